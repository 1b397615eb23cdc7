/*
 * Maps a payment type string to a pay action and starts it, comparing null-safely against each
 * PayEnum.PayType's getType value.
 */
package com.dorrodor.textile.user.pay.action;

import android.app.Activity;

import com.dorrodor.textile.user.pay.model.PayEnum;
import com.dorrodor.textile.user.pay.model.ZPayOrder;
import com.jalrator.android.framework.util.StringUtil;

/**
 * 类描述：支付管理类
 */
public class ZPayManage {

    public static void pay(Activity activity, String payType, ZPayOrder order, PayResultCallBack callBack) {
        ZPayAction payAction = null;

        // ALI_PAY and WX_PAY leave payAction null, as does a null or unmatched type, so for them
        // nothing starts and the callback is never called.
        if (StringUtil.equalsNullSafe(payType, PayEnum.PayType.ALI_PAY.getType())) {
            // 支付宝支付：此处不处理
        } else if (StringUtil.equalsNullSafe(payType, PayEnum.PayType.WX_PAY.getType())) {
            // 微信支付：此处不处理
        } else if (StringUtil.equalsNullSafe(payType, PayEnum.PayType.CARD_PAY.getType())) {
            // Card and balance both use BalancePayAction; only the enum passed differs, and
            // startPay later uses it to choose the direct passwordPay route.
            payAction = new BalancePayAction(activity, PayEnum.PayType.CARD_PAY, order, callBack);
        } else if (StringUtil.equalsNullSafe(payType, PayEnum.PayType.BALANCE_PAY.getType())) {
            payAction = new BalancePayAction(activity, PayEnum.PayType.BALANCE_PAY, order, callBack);
        }

        if (payAction != null) {
            payAction.startPay();
        }
    }
}
