/*
 * Carries two integer counts, one for checks and one for stock, each defaulting to 0 until its
 * setter is called.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class StockCheckStaticsModel implements BaseModel {

    private int check;
    private int stock;

    public int getCheck() {
        return this.check;
    }

    public int getStock() {
        return this.stock;
    }

    public void setCheck(int param) {
        this.check = param;
    }

    public void setStock(int param) {
        this.stock = param;
    }

}
