/*
 * A mutable holder for one payment outcome: its pay type, a succeed-or-fail status, a message and
 * the PayInfo, each set and read through plain accessors.
 */
package com.dorrodor.textile.user.pay.model;

/**
 * The outcome of one payment, handed to the PayResultCallBack.
 */
public class PayResult {

    private PayEnum.PayType payType;

    /**
     * This is null until setStatus is called, so before then a result is neither PAY_SUCCEED nor
     * PAY_FAILURE.
     */
    private PayEnum.PayStatus status;

    private String msg;

    private PayInfo payInfo;

    public void setPayType(PayEnum.PayType payType) {
        this.payType = payType;
    }

    public void setStatus(PayEnum.PayStatus status) {
        this.status = status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPayInfo(PayInfo payInfo) {
        this.payInfo = payInfo;
    }

    public PayEnum.PayType getPayType() {
        return payType;
    }

    public PayEnum.PayStatus getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public PayInfo getPayInfo() {
        return payInfo;
    }
}
