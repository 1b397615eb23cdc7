package com.dorrodor.textile.user.pay.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * One pay method offered for an order. payment_code is a PayEnum.PayType code; payment_params is
 * the query string sent on with the payment.
 */
public class Payment implements BaseModel {

    private String payment_code;

    private String payment_params;

    public String getPayment_code() {
        return payment_code;
    }

    public void setPayment_code(String payment_code) {
        this.payment_code = payment_code;
    }

    public String getPayment_params() {
        return payment_params;
    }

    public void setPayment_params(String payment_params) {
        this.payment_params = payment_params;
    }
}
