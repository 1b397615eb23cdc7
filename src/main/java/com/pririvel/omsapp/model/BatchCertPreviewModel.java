/*
 * Data holder for a batch preview: account, income method, a count, original and paid amounts, a
 * list of payment methods and string fields for times, record numbers, trade numbers, remarks and
 * store name. Most getters return the stored value as is. The two amount getters treat null as
 * zero and always return scale 2, so display code gets a non-null, two-place value.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class BatchCertPreviewModel implements BaseModel{

    private String account;

    private String incomeMethod;

    private int num;

    /**
     * Both amount fields can stay null when unset; reading them through the getters yields a
     * scaled, non-null BigDecimal instead.
     */
    private BigDecimal oriAmount;

    private BigDecimal payAmount;

    private ArrayList<String> payMeths;

    private String payTime;

    private String recordNos;

    private String remarks;

    private String storeName;

    private String takeTime;

    private String tradeNos;

    public String getAccount() {
        return account;
    }

    public String getIncomeMethod() {
        return incomeMethod;
    }

    public int getNum() {
        return num;
    }

    public BigDecimal getOriAmount() {
        // A missing amount becomes 0.00; the setScale call keeps it at two places, matching the
        // non-null branch.
        if(oriAmount == null){
            return new BigDecimal("0.00").setScale(2, RoundingMode.UP);
        }
        // RoundingMode.UP rounds away from zero, so 10.001 becomes 10.01 and 10.5 becomes 10.50.
        // setScale returns a new BigDecimal, and the field keeps its full precision.
        return oriAmount.setScale(2, RoundingMode.UP);
    }

    public BigDecimal getPayAmount() {
        // Same rule as getOriAmount: null gives 0.00, and a value such as 99.995 rounds up to
        // 100.00.
        if(payAmount == null){
            return new BigDecimal("0.00").setScale(2, RoundingMode.UP);
        }
        return payAmount.setScale(2, RoundingMode.UP);
    }

    /**
     * Returns the stored list itself, possibly null, so changes made by a caller show up in this
     * model.
     */
    public ArrayList<String> getPayMeths() {
        return payMeths;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getRecordNos() {
        return recordNos;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getTakeTime() {
        return takeTime;
    }

    public String getTradeNos() {
        return tradeNos;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setIncomeMethod(String incomeMethod) {
        this.incomeMethod = incomeMethod;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOriAmount(BigDecimal oriAmount) {
        this.oriAmount = oriAmount;
    }

    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayMeths(ArrayList<String> payMeths) {
        this.payMeths = payMeths;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setRecordNos(String recordNos) {
        this.recordNos = recordNos;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setTakeTime(String takeTime) {
        this.takeTime = takeTime;
    }

    public void setTradeNos(String tradeNos) {
        this.tradeNos = tradeNos;
    }
}
