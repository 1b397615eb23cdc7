/*
 * Result of one price change: the new price, a status code and the takeGoodsDetailsId string. The
 * empty constructor and the setters fill it step by step, and the full constructor builds it in
 * one call; no value is checked.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class AlterPriceResultModel implements BaseModel {

    /**
     * These three constants match the status values documented on the field. setStatus and the
     * constructor accept any int, so a status outside 0–2 can still be stored.
     */
    public static final int UPDATE_PRICE_FAIL = 0;

    public static final int UPDATE_PRICE_SUCCESS = 1;

    public static final int UPDATE_PRICE_AUDIT = 2;

    /**
     * 修改后的信息
     */
    private double newPrice;

    /**
     * 状态 0修改失败 1修改成功 2待审核
     */
    private int status;

    private String takeGoodsDetailsId;

    /**
     * Leaves newPrice at 0.0, status at 0 (equal to UPDATE_PRICE_FAIL) and takeGoodsDetailsId null
     * until the setters run.
     */
    public AlterPriceResultModel() {
    }

    public AlterPriceResultModel(double newPrice, int status, String takeGoodsDetailsId) {
        this.newPrice = newPrice;
        this.status = status;
        this.takeGoodsDetailsId = takeGoodsDetailsId;
    }

    public double getNewPrice() {
        return newPrice;
    }

    public int getStatus() {
        return status;
    }

    public String getTakeGoodsDetailsId() {
        return takeGoodsDetailsId;
    }

    public void setNewPrice(double newPrice) {
        this.newPrice = newPrice;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTakeGoodsDetailsId(String takeGoodsDetailsId) {
        this.takeGoodsDetailsId = takeGoodsDetailsId;
    }
}
