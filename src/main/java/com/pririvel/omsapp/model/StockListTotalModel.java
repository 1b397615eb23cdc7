/*
 * Holds a store count and a total amount, and renders the amount as text with exactly two
 * decimals.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class StockListTotalModel implements BaseModel {
    private int storeNum;
    private double totalAmount;

    public int getStoreNum() {
        return storeNum;
    }

    public void setStoreNum(int storeNum) {
        this.storeNum = storeNum;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTotalAmountStr(){
        // BigDecimal.valueOf uses the double's shortest decimal form, then rounding UP moves away
        // from zero. For example, 12.341 gives "12.35", -1.231 gives "-1.24" and 5.0 gives "5.00".
        // A NaN or infinite total makes valueOf throw NumberFormatException.
        return BigDecimal.valueOf(totalAmount).setScale(2, RoundingMode.UP).toString();
    }
}
