/*
 * Holds a single InventoryGoodsModel, null until setGoods is called, behind a plain getter and
 * setter.
 */
package com.pririvel.omsapp.view.FsReturnGoodsView.outofstorageputinview;

import com.pririvel.omsapp.model.InventoryGoodsModel;

public class NewCreateOutOfStorageAddGoodsEvent {
    private InventoryGoodsModel goods;

    public InventoryGoodsModel getGoods() {
        return goods;
    }

    public void setGoods(InventoryGoodsModel goods) {
        this.goods = goods;
    }
}
