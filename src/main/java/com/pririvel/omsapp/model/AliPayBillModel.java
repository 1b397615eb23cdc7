/*
 * Bill record with a getter and setter for each field; it only holds data and runs no logic of its
 * own.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.util.ArrayList;

public class AliPayBillModel implements BaseModel {

    /**
     * BigDecimal's equals also compares scale, so 1.0 and 1.00 are not equal under equals but
     * compare as equal with compareTo.
     */
    private BigDecimal amount;
    private String billType;
    private String failMsg;
    /**
     * Null until set; the getter returns the stored list itself, so changes made through it change
     * this model.
     */
    private ArrayList<String> failUniqueCodes;
    private String getMoneyPerson;
    private String goodsDesc;
    private String payMeth;
    private String payTime;
    private String storeName;
    private String taskNo;
    /**
     * A primitive, so it reads false when never set, while every object field here reads null.
     */
    private boolean aliPay;

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getFailMsg() {
        return failMsg;
    }

    public void setFailMsg(String failMsg) {
        this.failMsg = failMsg;
    }

    public ArrayList<String> getFailUniqueCodes() {
        return failUniqueCodes;
    }

    public void setFailUniqueCodes(ArrayList<String> failUniqueCodes) {
        this.failUniqueCodes = failUniqueCodes;
    }

    public String getGetMoneyPerson() {
        return getMoneyPerson;
    }

    public void setGetMoneyPerson(String getMoneyPerson) {
        this.getMoneyPerson = getMoneyPerson;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public String getPayMeth() {
        return payMeth;
    }

    public void setPayMeth(String payMeth) {
        this.payMeth = payMeth;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getTaskNo() {
        return taskNo;
    }

    public void setTaskNo(String taskNo) {
        this.taskNo = taskNo;
    }

    public boolean isAliPay() {
        return aliPay;
    }

    public void setAliPay(boolean aliPay) {
        this.aliPay = aliPay;
    }
}
