/*
 * Holds one stockPending setting, boxed so that an unset value can be told from a set one.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class FSPPurchaseInStockSetting implements BaseModel {
    private Integer stockPending;

    //未设置时默认为 2
    public int getStockPending() {
        return stockPending == null ? 2 : stockPending;
    }
    /**
     * Takes an int, so once set the value cannot return to null.
     */
    public void setStockPending(int stockPending) {
        this.stockPending = stockPending;
    }
}
