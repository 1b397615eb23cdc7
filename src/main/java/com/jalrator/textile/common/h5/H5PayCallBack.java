package com.jalrator.textile.common.h5;

/**
 * Told the outcome of a payment H5PayAction started: success, and the payment service's message.
 */
public interface H5PayCallBack {
    void onPayResult(boolean success, String msg);
}
