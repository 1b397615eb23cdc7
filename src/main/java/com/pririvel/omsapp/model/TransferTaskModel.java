/*
 * Summarises a transfer task as store and goods counts, plus batch numbers and user names held as
 * plain strings.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class TransferTaskModel implements BaseModel {
    /**
     * storeNum : 2
     * goodsNum : 551
     * batchNos : 20200103015593037
     */

    private int storeNum;
    private int goodsNum;
    /**
     * batchNos and userNames are single strings; no splitting into separate numbers or names
     * happens here.
     */
    private String batchNos;
    private String userNames;

    public int getStoreNum() {
        return storeNum;
    }

    public void setStoreNum(int storeNum) {
        this.storeNum = storeNum;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getBatchNos() {
        return batchNos;
    }

    public void setBatchNos(String batchNos) {
        this.batchNos = batchNos;
    }

    public String getUserNames() {
        return userNames;
    }

    public void setUserNames(String userNames) {
        this.userNames = userNames;
    }
}
