/*
 * Holds the result of one scan-to-ship action: outcome state and error message, logistics company
 * and tracking number, order number, out number, two float amounts and a measured weight. Success
 * is read only through isSendSuccess, which tests the state field.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * @Package: com.pririvel.omsapp.model
 * @Description: 扫描发货实体类
 */

public class ScanSendOutGoodsModel implements BaseModel {
    private float billFreeAmount;
    private String errorMsg;
    /**
     * Starts at -1 so that an instance whose state was never set does not count as a successful
     * send.
     */
    private int state = -1;
    private String logisticsName;
    private String logisticsNo;
    private String orderSn;
    private String outNum;
    /**
     * Float amount with a default of 0.0; this model neither rounds nor scales it.
     */
    private float payFreeAmount;
    private float realWeight;

    public float getBillFreeAmount() {
        return billFreeAmount;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getLogisticsName() {
        return logisticsName;
    }

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getOutNum() {
        return outNum;
    }

    public float getPayFreeAmount() {
        return payFreeAmount;
    }

    public float getRealWeight() {
        return realWeight;
    }

    public int getState() {
        return state;
    }

    /**
     * True only when state equals exactly 0; the default -1 and any other code, positive or
     * negative, count as failure, and the reason text for a failure is then read from errorMsg.
     */
    public boolean isSendSuccess(){
        return state == 0;
    }


    public void setBillFreeAmount(float billFreeAmount) {
        this.billFreeAmount = billFreeAmount;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setLogisticsName(String logisticsName) {
        this.logisticsName = logisticsName;
    }

    public void setLogisticsNo(String logisticsNo) {
        this.logisticsNo = logisticsNo;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setOutNum(String outNum) {
        this.outNum = outNum;
    }

    public void setPayFreeAmount(float payFreeAmount) {
        this.payFreeAmount = payFreeAmount;
    }

    public void setRealWeight(float realWeight) {
        this.realWeight = realWeight;
    }

    public void setState(int state) {
        this.state = state;
    }
}
