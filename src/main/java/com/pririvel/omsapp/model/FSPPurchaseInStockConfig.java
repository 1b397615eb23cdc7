/*
 * Wraps a single int stock value that reads 0 until setStock is called.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class FSPPurchaseInStockConfig implements BaseModel {

    private int stock;

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }
}
