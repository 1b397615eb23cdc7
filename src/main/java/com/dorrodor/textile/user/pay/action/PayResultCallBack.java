package com.dorrodor.textile.user.pay.action;

import com.dorrodor.textile.user.pay.model.PayResult;

/**
 * Told the outcome of a payment started through ZPayManage.
 */
public interface PayResultCallBack {

    void onPayResult(PayResult result);
}
