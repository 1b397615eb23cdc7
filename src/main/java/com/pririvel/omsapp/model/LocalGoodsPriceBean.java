/*
 * Keeps a total amount as a double with a total count, and also offers the amount as a BigDecimal
 * rounded to two places.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class LocalGoodsPriceBean implements BaseModel {

    private double aloneTotalAmount;
    private int aloneTotalNum;

    /**
     * The total amount as money: the double's printed digits rounded half-up to cents.
     */
    public BigDecimal getAloneTotalAmountBig() {
        // String.valueOf gives the shortest decimal for the double. So 2.675 rounds half-up to
        // 2.68, where new BigDecimal(2.675) would give 2.67. A NaN or infinite amount makes the
        // constructor throw NumberFormatException.
        return new BigDecimal(String.valueOf(aloneTotalAmount)).setScale(2, RoundingMode.HALF_UP);
    }

    public double getAloneTotalAmount() {
        return aloneTotalAmount;
    }

    public void setAloneTotalAmount(double aloneTotalAmount) {
        this.aloneTotalAmount = aloneTotalAmount;
    }

    public int getAloneTotalNum() {
        return aloneTotalNum;
    }

    public void setAloneTotalNum(int aloneTotalNum) {
        this.aloneTotalNum = aloneTotalNum;
    }
}
