/*
 * Holds one after-sale record for an unpack view as plain fields, with a getter and a setter for
 * each field and no logic of its own. Values go in through the setters and come back out of the
 * getters unchanged. Nothing is validated, defaulted or derived. Primitive int and boolean fields
 * read as 0 or false until they are set, while the String, List and Integer fields read as null.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds nothing to BaseModel beyond its accessors, so every rule about its content lives with
 * whoever fills and reads it.
 */
public class UnpackAfterSaleListModel implements BaseModel {

    /**
     * Numeric ids, types and states are primitive ints, so an id that was never set reads 0 and
     * cannot be told apart from a real 0.
     */
    private int afterSaleId;
    private String afterSaleSn;
    private int afterType;
    private String buyerName;
    private String buyerNickName;
    private String buyerPhone;
    private String ecStoreId;
    private String ecStoreName;
    private String outOrderSn;
    private String outboundNo;
    private int platRefundState;
    private String reason;
    private String refundLogisticsCode;
    private String refundLogisticsCompany;
    private int refundLogisticsId;
    private String refundLogisticsNo;
    private String refundRemarks;
    private String remark;
    private String sellerRemarks;
    private int sellerRemarksFlag;
    private int unPackStatus;
    /**
     * The accessors are isFeedBack() and setFeedBack(), so the bean property derived from them is
     * feedBack while the field itself is named isFeedBack. Mapping by field name and mapping by
     * accessor therefore see different names.
     */
    private boolean isFeedBack;
    /**
     * Lists are stored and returned as the same reference the setter received. Changing the list
     * obtained from getGoodsList() changes this object's list, and a null passed in comes back as
     * null.
     */
    private List<UnpackAfterSaleGoodsListModel> goodsList;
    private List<String> orderSn;
    /**
     * The wildcard element type lets the setter take a list of any element type, but readers of
     * the getter get the elements only as Object and must cast them themselves.
     */
    private List<?> outboundProductList;
    private String inputRefundLogisticsCompany;
    /**
     * Unlike the other numeric fields, this one is a boxed Integer, so it stays null when never
     * set. Unboxing it into an int without a null check throws NullPointerException.
     */
    private Integer orderChannel;

    public Integer getOrderChannel() {
        return orderChannel;
    }

    public void setOrderChannel(Integer orderChannel) {
        this.orderChannel = orderChannel;
    }


    /**
     * Declared and exposed as ArrayList rather than List, so setReissueGoodsList accepts only
     * ArrayList instances, not other List implementations.
     */
    private ArrayList<ReissueGoodsListModel> reissueGoodsList;

    public int getAfterSaleId() {
        return afterSaleId;
    }

    public String getAfterSaleSn() {
        return afterSaleSn;
    }

    public int getAfterType() {
        return afterType;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public String getBuyerNickName() {
        return buyerNickName;
    }

    public String getBuyerPhone() {
        return buyerPhone;
    }

    public String getEcStoreId() {
        return ecStoreId;
    }

    public String getEcStoreName() {
        return ecStoreName;
    }

    public String getOutOrderSn() {
        return outOrderSn;
    }

    public String getOutboundNo() {
        return outboundNo;
    }

    public int getPlatRefundState() {
        return platRefundState;
    }

    public String getReason() {
        return reason;
    }

    public String getRefundLogisticsCode() {
        return refundLogisticsCode;
    }

    public String getRefundLogisticsCompany() {
        return refundLogisticsCompany;
    }

    public int getRefundLogisticsId() {
        return refundLogisticsId;
    }

    public String getRefundLogisticsNo() {
        return refundLogisticsNo;
    }

    public String getRefundRemarks() {
        return refundRemarks;
    }

    public String getRemark() {
        return remark;
    }

    public String getSellerRemarks() {
        return sellerRemarks;
    }

    public int getSellerRemarksFlag() {
        return sellerRemarksFlag;
    }

    public int getUnPackStatus() {
        return unPackStatus;
    }

    public List<UnpackAfterSaleGoodsListModel> getGoodsList() {
        return goodsList;
    }

    public List<String> getOrderSn() {
        return orderSn;
    }

    public List<?> getOutboundProductList() {
        return outboundProductList;
    }

    public ArrayList<ReissueGoodsListModel> getReissueGoodsList() {
        return reissueGoodsList;
    }

    /**
     * Returns whatever setFeedBack last stored, or false on a fresh instance.
     */
    public boolean isFeedBack() {
        return isFeedBack;
    }

    public void setFeedBack(boolean feedBack) {
        isFeedBack = feedBack;
    }

    public void setAfterSaleId(int afterSaleId) {
        this.afterSaleId = afterSaleId;
    }

    public void setAfterSaleSn(String afterSaleSn) {
        this.afterSaleSn = afterSaleSn;
    }

    public void setAfterType(int afterType) {
        this.afterType = afterType;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public void setBuyerNickName(String buyerNickName) {
        this.buyerNickName = buyerNickName;
    }

    public void setBuyerPhone(String buyerPhone) {
        this.buyerPhone = buyerPhone;
    }

    public void setEcStoreId(String ecStoreId) {
        this.ecStoreId = ecStoreId;
    }

    public void setEcStoreName(String ecStoreName) {
        this.ecStoreName = ecStoreName;
    }

    public void setOutOrderSn(String outOrderSn) {
        this.outOrderSn = outOrderSn;
    }

    public void setOutboundNo(String outboundNo) {
        this.outboundNo = outboundNo;
    }

    public void setPlatRefundState(int platRefundState) {
        this.platRefundState = platRefundState;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRefundLogisticsCode(String refundLogisticsCode) {
        this.refundLogisticsCode = refundLogisticsCode;
    }

    public void setRefundLogisticsCompany(String refundLogisticsCompany) {
        this.refundLogisticsCompany = refundLogisticsCompany;
    }

    public void setRefundLogisticsId(int refundLogisticsId) {
        this.refundLogisticsId = refundLogisticsId;
    }

    public void setRefundLogisticsNo(String refundLogisticsNo) {
        this.refundLogisticsNo = refundLogisticsNo;
    }

    public void setRefundRemarks(String refundRemarks) {
        this.refundRemarks = refundRemarks;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSellerRemarks(String sellerRemarks) {
        this.sellerRemarks = sellerRemarks;
    }

    public void setSellerRemarksFlag(int sellerRemarksFlag) {
        this.sellerRemarksFlag = sellerRemarksFlag;
    }

    public void setUnPackStatus(int unPackStatus) {
        this.unPackStatus = unPackStatus;
    }

    public void setGoodsList(List<UnpackAfterSaleGoodsListModel> goodsList) {
        this.goodsList = goodsList;
    }

    public void setOrderSn(List<String> orderSn) {
        this.orderSn = orderSn;
    }

    public void setOutboundProductList(List<?> outboundProductList) {
        this.outboundProductList = outboundProductList;
    }

    public void setReissueGoodsList(ArrayList<ReissueGoodsListModel> reissueGoodsList) {
        this.reissueGoodsList = reissueGoodsList;
    }

    /**
     * Kept apart from refundLogisticsCompany: neither setter touches the other field, so the two
     * can hold different values at the same time.
     */
    public String getInputRefundLogisticsCompany() {
        return inputRefundLogisticsCompany;
    }

    public void setInputRefundLogisticsCompany(String inputRefundLogisticsCompany) {
        this.inputRefundLogisticsCompany = inputRefundLogisticsCompany;
    }
}
