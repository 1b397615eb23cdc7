/*
 * Describes one order line of a sales return: order number, refund account and mobile, refund
 * count and amount, a return-status flag, and the unique codes of the returned pieces. The codes
 * appear twice, as plain strings in uniqueCodes and as UniqueCodeListModel entries that also carry
 * a print state. The class does nothing to keep the two lists in step. Unlike the BigDecimal
 * models nearby, the amount is a primitive float, so it has no null case and is neither rounded
 * nor scaled.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.List;

/**
 * @Description: 销售退货单列表实体类
 */

public class SalesReturnOrderListModel implements BaseModel {

    private int goodsFlag;
    private String orderSn;
    private String refundAccount;
    /**
     * A float amount defaults to 0.0 and keeps binary floating-point error; a value such as 0.1
     * cannot be held exactly, so format it before showing it as money.
     */
    private float refundAmount;
    private int refundCount;
    private String refundMobile;
    private int refundUuid;
    private boolean returnStatus;
    /**
     * Each entry pairs a code with its print state; the getter hands out this list object, not a
     * copy.
     */
    private List<UniqueCodeListModel> uniqueCodeList;
    /**
     * Plain-string form of the codes, held separately from uniqueCodeList.
     */
    private List<String> uniqueCodes;

    public int getGoodsFlag() {
        return goodsFlag;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getRefundAccount() {
        return refundAccount;
    }

    public float getRefundAmount() {
        return refundAmount;
    }

    public int getRefundCount() {
        return refundCount;
    }

    public String getRefundMobile() {
        return refundMobile;
    }

    public int getRefundUuid() {
        return refundUuid;
    }

    public List<UniqueCodeListModel> getUniqueCodeList() {
        return uniqueCodeList;
    }

    public List<String> getUniqueCodes() {
        return uniqueCodes;
    }

    public boolean isReturnStatus() {
        return returnStatus;
    }

    public void setGoodsFlag(int goodsFlag) {
        this.goodsFlag = goodsFlag;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setRefundAccount(String refundAccount) {
        this.refundAccount = refundAccount;
    }

    public void setRefundAmount(float refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setRefundCount(int refundCount) {
        this.refundCount = refundCount;
    }

    public void setRefundMobile(String refundMobile) {
        this.refundMobile = refundMobile;
    }

    public void setRefundUuid(int refundUuid) {
        this.refundUuid = refundUuid;
    }

    public void setReturnStatus(boolean returnStatus) {
        this.returnStatus = returnStatus;
    }

    public void setUniqueCodeList(List<UniqueCodeListModel> uniqueCodeList) {
        this.uniqueCodeList = uniqueCodeList;
    }

    public void setUniqueCodes(List<String> uniqueCodes) {
        this.uniqueCodes = uniqueCodes;
    }

    /**
     * A code paired with a print state; it does not implement BaseModel, unlike the outer class.
     */
    public static class UniqueCodeListModel{

        /**
         * The print state is typed as Object, so readers must check its runtime type before using
         * it as a number, string or flag.
         */
        private Object printState;
        private String uniqueCode;

        public Object getPrintState() {
            return printState;
        }

        public String getUniqueCode() {
            return uniqueCode;
        }

        public void setPrintState(Object printState) {
            this.printState = printState;
        }

        public void setUniqueCode(String uniqueCode) {
            this.uniqueCode = uniqueCode;
        }
    }
}
