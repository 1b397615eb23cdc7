/*
 * Stocktake data for one goods item: a code string, the linked GoodsSkuAndMatchInfoModel, and two
 * int counts, inventoryNum and saleableNum. Both counts default to 0. Nothing here relates the two
 * counts, so a saleable count above the inventory count is not rejected. The accessor names end in
 * VO even though the type is a Model.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * @describe 商品盘点数据类
 */

public class InventoryGoodsModel implements BaseModel {
    private String code;
    private GoodsSkuAndMatchInfoModel goodsSkuAndMatchInfoVO;
    private int inventoryNum;
    private int saleableNum;

    public String getCode() {
        return code;
    }

    public GoodsSkuAndMatchInfoModel getGoodsSkuAndMatchInfoVO() {
        return goodsSkuAndMatchInfoVO;
    }

    public int getInventoryNum() {
        return inventoryNum;
    }

    public int getSaleableNum() {
        return saleableNum;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setGoodsSkuAndMatchInfoVO(GoodsSkuAndMatchInfoModel goodsSkuAndMatchInfoVO) {
        this.goodsSkuAndMatchInfoVO = goodsSkuAndMatchInfoVO;
    }

    public void setInventoryNum(int inventoryNum) {
        this.inventoryNum = inventoryNum;
    }

    public void setSaleableNum(int saleableNum) {
        this.saleableNum = saleableNum;
    }
}
