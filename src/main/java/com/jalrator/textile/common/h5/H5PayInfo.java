/*
 * Holds a payment's pay type, status and a paymentcode JSON string. getPaymentCodeInfo parses that
 * string into PaymentCodeInfo on its first call and keeps the result. PaymentCodeInfo.getAppInfo
 * in turn RSA-decrypts its appinfo string and parses the plain text into AppInfo, kept once that
 * succeeds.
 */
package com.jalrator.textile.common.h5;

import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.RSAUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

/**
 * H5支付信息实体
 */
public class H5PayInfo implements BaseModel {

    private String paytype;
    private String status;
    private String paymentcode;
    private PaymentCodeInfo paymentCodeInfo;

    private static final String WX_PAY = "wxpay";
    private static final String ALI_PAY = "alipay";

    /**
     * The parsed object is cached in paymentCodeInfo, so a later setPaymentcode does not change
     * what this returns once it has been called.
     */
    public PaymentCodeInfo getPaymentCodeInfo() {
        if (paymentCodeInfo == null) {
            paymentCodeInfo = ZJson.parseObject(paymentcode, PaymentCodeInfo.class);
        }
        return paymentCodeInfo;
    }

    public String getPaymentcode() {
        return paymentcode;
    }

    public void setPaymentcode(String paymentcode) {
        this.paymentcode = paymentcode;
    }

    public String getPaytype() {
        return paytype;
    }

    /**
     * True only when paytype equals "wxpay" exactly, compared through StringUtil.equalsNullSafe.
     */
    public boolean isWxPay() {
        return StringUtil.equalsNullSafe(paytype, WX_PAY);
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class PaymentCodeInfo implements BaseModel {

        private String NonceStr;
        private long TimeStamp;
        private String AppSignature;
        private String appinfo;
        private String PrepayId;
        private String packageX;
        private String sign;
        private AppInfo appInfo;


        /**
         * The decrypted bytes become a String in the platform default charset before JSON parsing.
         * Any failure prints the stack trace and returns null, and since null is not cached, the
         * next call tries to decrypt again.
         */
        public AppInfo getAppInfo() {
            if (appInfo == null) {
                try {
                    appInfo = ZJson.parseObject(new String(RSAUtil.decrypt(appinfo)), AppInfo.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return appInfo;
        }

        public String getNonceStr() {
            return NonceStr;
        }

        public void setNonceStr(String NonceStr) {
            this.NonceStr = NonceStr;
        }

        public long getTimeStamp() {
            return TimeStamp;
        }

        public void setTimeStamp(long TimeStamp) {
            this.TimeStamp = TimeStamp;
        }

        public String getAppSignature() {
            return AppSignature;
        }

        public void setAppSignature(String AppSignature) {
            this.AppSignature = AppSignature;
        }

        public void setAppinfo(String appinfo) {
            this.appinfo = appinfo;
        }

        public String getPrepayId() {
            return PrepayId;
        }

        public void setPrepayId(String PrepayId) {
            this.PrepayId = PrepayId;
        }

        /**
         * The value is stored in packageX because package is a reserved word in Java and cannot
         * name a field.
         */
        public String getPackage() {
            return packageX;
        }

        public void setPackage(String Package) {
            this.packageX = Package;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }

    public static class AppInfo implements BaseModel {
        private String partnerid;
        private String appid;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }
    }

}
