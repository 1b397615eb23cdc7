package com.dorrodor.textile.user.pay.model;

public class PayEnum {

    /**
     * Pay methods. getType is the payment code the server sends and takes; "alipay" and "wxpay"
     * are the codes H5PayInfo uses too.
     */
    public enum PayType {
        ALI_PAY("alipay"),
        WX_PAY("wxpay"),
        CARD_PAY("cardpay"),
        BALANCE_PAY("balancepay");

        private final String type;

        PayType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    public enum PayStatus {
        PAY_SUCCEED,
        PAY_FAILURE
    }
}
