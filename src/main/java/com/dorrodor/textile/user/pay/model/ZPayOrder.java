package com.dorrodor.textile.user.pay.model;

import androidx.collection.ArrayMap;

import com.jalrator.textile.common.model.BaseModel;

/**
 * The order being paid. payParams is the chosen payment's query string ("a=1&b=2"); extension
 * holds extra request parameters such as the pay password.
 */
public class ZPayOrder implements BaseModel {

    private String paySn;

    private String payKey;

    private String payParams;

    private ArrayMap<String, String> extension;

    public String getPaySn() {
        return paySn;
    }

    public void setPaySn(String paySn) {
        this.paySn = paySn;
    }

    public String getPayKey() {
        return payKey;
    }

    public void setPayKey(String payKey) {
        this.payKey = payKey;
    }

    public String getPayParams() {
        return payParams;
    }

    public void setPayParams(String payParams) {
        this.payParams = payParams;
    }

    public ArrayMap<String, String> getExtension() {
        return extension;
    }

    public void setExtension(ArrayMap<String, String> extension) {
        this.extension = extension;
    }
}
