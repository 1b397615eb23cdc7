/*
 * Holds a count and two double prices with plain accessors. Doubles carry binary rounding error
 * (0.1 + 0.2 gives 0.30000000000000004), so totals built from these need rounding before they are
 * shown as money.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class LocalPurchaseBean implements BaseModel {

    private int count;
    private double goodsVipPrice;
    private double price;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getGoodsVipPrice() {
        return goodsVipPrice;
    }

    public void setGoodsVipPrice(double goodsVipPrice) {
        this.goodsVipPrice = goodsVipPrice;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
