/*
 * Concrete pay action that ZPayManage builds for both CARD_PAY and BALANCE_PAY; request and result
 * handling is inherited from ZPayAction.
 */
package com.dorrodor.textile.user.pay.action;

import android.app.Activity;

import com.dorrodor.textile.user.pay.model.PayEnum;
import com.dorrodor.textile.user.pay.model.PayInfo;
import com.dorrodor.textile.user.pay.model.ZPayOrder;

/**
 * 类描述：余额支付
 */
public class BalancePayAction extends ZPayAction {

    public BalancePayAction(Activity activity, PayEnum.PayType payType, ZPayOrder order, PayResultCallBack callBack) {
        super(activity, payType, order, callBack);
    }

    /**
     * Left empty: these two types take the tag 1 route, which never calls onPayInfo.
     */
    @Override
    public void onPayInfo(PayInfo payInfo) {

    }
}
