/*
 * Holds seven figures as strings, each starting at "0", behind getters and setters that only read
 * and write the fields. A new instance never yields null until null is explicitly stored.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class Seller implements BaseModel {


    /**
     * dayAssign : 0
     * dayFinish : 0
     * monthAssign : 1
     * monthFinish : 1
     * performance : 1.00
     * takeGoods : 870
     * waitTakeGoods : 200
     */

    public String dayAssign = "0";
    /**
     * The fields are public, so code can assign them directly, bypassing the setters. Either route
     * can store null over the "0" default.
     */
    public String dayFinish = "0";
    public String monthAssign = "0";
    public String monthFinish = "0";
    /**
     * performance arrives as decimal text, such as "1.00" in the sample, while the counts look
     * whole. Integer.parseInt("1.00") throws NumberFormatException, so parse this field as a
     * decimal, for example with Double.parseDouble or BigDecimal.
     */
    public String performance = "0";
    public String takeGoods = "0";
    public String waitTakeGoods = "0";

    public String getDayAssign() {
        return dayAssign;
    }

    public String getDayFinish() {
        return dayFinish;
    }

    public String getMonthAssign() {
        return monthAssign;
    }

    public String getMonthFinish() {
        return monthFinish;
    }

    public String getPerformance() {
        return performance;
    }

    public String getTakeGoods() {
        return takeGoods;
    }

    public String getWaitTakeGoods() {
        return waitTakeGoods;
    }

    public void setDayAssign(String dayAssign) {
        this.dayAssign = dayAssign;
    }

    public void setDayFinish(String dayFinish) {
        this.dayFinish = dayFinish;
    }

    public void setMonthAssign(String monthAssign) {
        this.monthAssign = monthAssign;
    }

    public void setMonthFinish(String monthFinish) {
        this.monthFinish = monthFinish;
    }

    public void setPerformance(String performance) {
        this.performance = performance;
    }

    public void setTakeGoods(String takeGoods) {
        this.takeGoods = takeGoods;
    }

    public void setWaitTakeGoods(String waitTakeGoods) {
        this.waitTakeGoods = waitTakeGoods;
    }
}
