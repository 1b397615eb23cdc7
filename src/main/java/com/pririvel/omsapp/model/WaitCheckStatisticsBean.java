/*
 * Holds a product count and a total price, built either empty (0 and 0.0) or from both values at
 * once, with a setter for each.
 */
package com.pririvel.omsapp.model;

/**
 * 待调节统计实体类
 */
public class WaitCheckStatisticsBean {

    //产品数量
    private int curPurchaseNum;
    //产品总价
    private double curPurchaseAmount;
    public WaitCheckStatisticsBean(){};

    public double getCurPurchaseAmount() {
        return curPurchaseAmount;
    }

    public int getCurPurchaseNum() {
        return curPurchaseNum;
    }

    /**
     * The amount is a double, so decimal prices can carry binary rounding. For example, 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    public void setCurPurchaseAmount(double curPurchaseAmount) {
        this.curPurchaseAmount = curPurchaseAmount;
    }

    public void setCurPurchaseNum(int curPurchaseNum) {
        this.curPurchaseNum = curPurchaseNum;
    }

    /**
     * Sets both fields in one step. Neither value is checked, so negative counts or amounts are
     * stored as given.
     */
    public WaitCheckStatisticsBean(int curPurchaseNum, double curPurchaseAmount) {
        this.curPurchaseNum = curPurchaseNum;
        this.curPurchaseAmount = curPurchaseAmount;
    }
}
