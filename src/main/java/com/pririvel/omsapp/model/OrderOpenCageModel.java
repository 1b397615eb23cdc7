/*
 * Groups values about a return: an int booked state, two booleans for return and show-return, and
 * the return customer name and reason as strings.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class OrderOpenCageModel implements BaseModel {

    /**
     * isBooked is an int, not a boolean, so values other than zero and one pass through unchecked.
     */
    private int isBooked;
    private boolean isReturn;
    private String returnCustomerName;
    private String returnReason;
    private boolean allowShowReturn;

    public int getIsBooked() {
        return isBooked;
    }

    public void setIsBooked(int isBooked) {
        this.isBooked = isBooked;
    }

    /**
     * This boolean getter uses the get prefix while allowShowReturn uses is, so JavaBeans-style
     * property naming sees the property as isReturn rather than return.
     */
    public boolean getIsReturn() {
        return isReturn;
    }

    public void setIsReturn(boolean isReturn) {
        this.isReturn = isReturn;
    }

    public String getReturnCustomerName() {
        return returnCustomerName;
    }

    public void setReturnCustomerName(String returnCustomerName) {
        this.returnCustomerName = returnCustomerName;
    }

    public String getReturnReason() {
        return returnReason;
    }

    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
    }

    public boolean isAllowShowReturn() {
        return allowShowReturn;
    }

    public void setAllowShowReturn(boolean allowShowReturn) {
        this.allowShowReturn = allowShowReturn;
    }
}
