package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * A goods key with the count taken from it, kept so those goods can be removed after a refund.
 */
public class PolymerizationModel implements BaseModel {

    private String goodsKey;
    private int num;

    public PolymerizationModel(String goodsKey, int num) {
        this.goodsKey = goodsKey;
        this.num = num;
    }

    public String getGoodsKey() {
        return goodsKey;
    }
}
