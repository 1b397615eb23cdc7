/*
 * Plain record of one sorted piece: the scanned goods code, its out-order and wave type, a stock
 * number, an out tag and a time value, with getters and setters only.
 */
package com.jalrator.textile.common.model;

/**
 * One sorted piece, stored in the local table when a scan on the sorting screen succeeds.
 */
public class SortingRecordModel {

    /**
     * A boxed Long, so a record can have no id at all; the other numeric field, time, is a
     * primitive long that defaults to 0.
     */
    private Long id;
    private String goodsUniqueCode;
    private String outOrderSn;
    private String waveType;
    private long time;
    private String stockNum;
    private String outUniqueTag;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGoodsUniqueCode() {
        return goodsUniqueCode;
    }

    public void setGoodsUniqueCode(String goodsUniqueCode) {
        this.goodsUniqueCode = goodsUniqueCode;
    }

    public String getOutOrderSn() {
        return outOrderSn;
    }

    public void setOutOrderSn(String outOrderSn) {
        this.outOrderSn = outOrderSn;
    }

    public String getWaveType() {
        return waveType;
    }

    public void setWaveType(String waveType) {
        this.waveType = waveType;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getStockNum() {
        return stockNum;
    }

    public void setStockNum(String stockNum) {
        this.stockNum = stockNum;
    }

    public String getOutUniqueTag() {
        return outUniqueTag;
    }

    public void setOutUniqueTag(String outUniqueTag) {
        this.outUniqueTag = outUniqueTag;
    }
}
