/*
 * Holds the reply of a payment request: pay type, status and a raw payment-code JSON string.
 * getPaymentCodeInfo parses that string into PaymentCodeInfo on first use and keeps the result.
 * PaymentCodeInfo in turn carries an encrypted appinfo string. getAppInfo decrypts it with
 * RSAUtil, parses it into AppInfo and caches that too. Once a cache is filled, a later setter call
 * does not change what the lazy getter returns.
 */
package com.dorrodor.textile.user.pay.model;

import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.RSAUtil;
import com.jalrator.textile.common.model.BaseModel;

public class PayInfo implements BaseModel {
    private String paytype;
    private String paymentcode;
    private String status;
    private PaymentCodeInfo paymentCodeInfo;

    public PaymentCodeInfo getPaymentCodeInfo(){
        // The cache is only filled while it is null, so a parse that yields null is tried again on
        // the next call.
        if (paymentCodeInfo == null){
            paymentCodeInfo = ZJson.parseObject(paymentcode, PaymentCodeInfo.class);
        }
        return paymentCodeInfo;
    }

    public String getPaymentcode() {
        return paymentcode;
    }

    public String getPaytype() {
        return paytype;
    }

    public String getStatus() {
        return status;
    }

    public void setPaymentcode(String paymentcode) {
        this.paymentcode = paymentcode;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class PaymentCodeInfo implements BaseModel {
        private String appinfo;
        /**
         * Field names keep their exact mixed case, and the getters and setters map onto them one
         * to one.
         */
        private String AppSignature;
        private String NonceStr;
        /**
         * Named packageX because package is a Java keyword; getPackage and setPackage expose it
         * under the plain name.
         */
        private String packageX;
        private String PrepayId;
        private String sign;
        private long TimeStamp;
        /**
         * The decoded form of appinfo, cached here; the two fields differ only in the case of one
         * letter.
         */
        private AppInfo appInfo;

        public AppInfo getAppInfo(){
            // Without encrypted text there is nothing to decrypt, so the method returns null at
            // once and leaves the cache alone.
            if (appinfo == null){
                return null;
            }
            if (appInfo == null){
                try {
                    // Decrypts to bytes, turns them into a String with the platform default
                    // charset, then parses JSON. Any exception is printed and swallowed, so the
                    // cache stays null, the call returns null and the next call retries.
                    appInfo = ZJson.parseObject(new String(RSAUtil.decrypt(appinfo)), AppInfo.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return appInfo;
        }

        public String getAppSignature() {
            return AppSignature;
        }

        public String getNonceStr() {
            return NonceStr;
        }

        public String getPackage() {
            return packageX;
        }

        public String getPrepayId() {
            return PrepayId;
        }

        public String getSign() {
            return sign;
        }

        public long getTimeStamp() {
            return TimeStamp;
        }

        public void setAppSignature(String appSignature) {
            AppSignature = appSignature;
        }

        public void setAppinfo(String appinfo) {
            this.appinfo = appinfo;
        }

        public void setNonceStr(String nonceStr) {
            NonceStr = nonceStr;
        }

        public void setPackage(String packageX) {
            this.packageX = packageX;
        }

        public void setPrepayId(String prepayId) {
            PrepayId = prepayId;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setTimeStamp(long timeStamp) {
            TimeStamp = timeStamp;
        }
    }

    /**
     * Decrypted app identity: an app id and a partner id.
     */
    public static class AppInfo implements BaseModel{

        private String appid;
        private String partnerid;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }
    }
}
