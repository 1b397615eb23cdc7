/*
 * Holds a total goods count and a total money amount whose getter never returns null.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class StoredTotalModel implements BaseModel {

    /**
     * 总数量
     */
    private int totalGoodsNum;

    /**
     * 总成本金额
     */
    private BigDecimal totalMoney;

    public int getTotalGoodsNum() {
        return totalGoodsNum;
    }

    /**
     * Null gives a fresh 0.00. Otherwise the value is scaled to 2 places with RoundingMode.UP,
     * away from zero: 12.341 gives 12.35 and -1.231 gives -1.24. The field itself is left
     * unchanged.
     */
    public BigDecimal getTotalMoney() {
        if(this.totalMoney == null) {
            return  new BigDecimal("0.00");
        }
        return totalMoney.setScale(2, RoundingMode.UP);
    }

    public void setTotalGoodsNum(int totalGoodsNum) {
        this.totalGoodsNum = totalGoodsNum;
    }

    public void setTotalMoney(BigDecimal totalMoney) {
        this.totalMoney = totalMoney;
    }
}
