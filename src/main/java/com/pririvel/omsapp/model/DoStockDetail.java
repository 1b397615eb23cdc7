/*
 * A data holder for one stock detail entry (goodsId, goosName, ids, takeNum), filled either
 * through setters or all at once through the four-argument constructor.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class DoStockDetail implements BaseModel {
    private long goodsId;
    private String goosName;
    private String ids;
    private int takeNum;

    /**
     * Leaves goodsId and takeNum at 0 and the strings at null until setters run.
     */
    public DoStockDetail() {
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoosName() {
        return goosName;
    }

    public void setGoosName(String goosName) {
        this.goosName = goosName;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public int getTakeNum() {
        return takeNum;
    }

    public void setTakeNum(int takeNum) {
        this.takeNum = takeNum;
    }

    /**
     * Argument order (goosName, ids, takeNum, goodsId) differs from field declaration order, so
     * positional calls must follow this signature.
     */
    public DoStockDetail(String goosName, String ids, int takeNum, long goodsId) {
        this.goosName = goosName;
        this.ids = ids;
        this.takeNum = takeNum;
        this.goodsId = goodsId;
    }
}
