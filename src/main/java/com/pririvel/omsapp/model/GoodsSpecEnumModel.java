/*
 * Plain BaseModel data holder for a goods item's colours, sizes and order goods ids. Each of the
 * three String fields is stored and returned unchanged by its getter and setter, and stays null
 * until set.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * @describe 商品颜色和尺寸信息
 */

public class GoodsSpecEnumModel implements BaseModel {
    private String colours;
    private String orderGoodsIds;
    private String sizes;

    public String getColours() {
        return colours;
    }

    public String getOrderGoodsIds() {
        return orderGoodsIds;
    }

    public String getSizes() {
        return sizes;
    }

    public void setColours(String colours) {
        this.colours = colours;
    }

    public void setOrderGoodsIds(String orderGoodsIds) {
        this.orderGoodsIds = orderGoodsIds;
    }

    public void setSizes(String sizes) {
        this.sizes = sizes;
    }
}
