/*
 * Holds two int totals that read 0 until set, with no check that excProductTotal stays within
 * productTotal.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class FSPGoodsListTotalModel implements BaseModel {

    private int excProductTotal;
    private int productTotal;

    public int getExcProductTotal() {
        return excProductTotal;
    }

    public void setExcProductTotal(int excProductTotal) {
        this.excProductTotal = excProductTotal;
    }

    public int getProductTotal() {
        return productTotal;
    }

    public void setProductTotal(int productTotal) {
        this.productTotal = productTotal;
    }
}
