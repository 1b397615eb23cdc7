/*
 * Runs one payment for a given order and reports success through a callback. startPay picks the
 * route from payType: BALANCE_PAY and CARD_PAY send a direct passwordPay request tagged 1, every
 * other type turns the order's payParams query string into a map and sends createPayment tagged 2.
 * Both routes show a loading dialog that PayInfoDataMiner dismisses on the UI thread when the
 * request ends. A tag 2 success hands the returned PayInfo to the subclass's onPayInfo, while any
 * other success builds a PAY_SUCCEED PayResult for the callback.
 */
package com.dorrodor.textile.user.pay.action;

import android.app.Activity;
import android.net.Uri;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.user.pay.model.PayEnum;
import com.dorrodor.textile.user.pay.model.PayInfo;
import com.dorrodor.textile.user.pay.model.PayResult;
import com.dorrodor.textile.user.pay.model.ZPayOrder;
import com.dorrodor.textile.user.pay.service.PayMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.data.entity.ResultEntity;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;

import java.util.Set;

public abstract class ZPayAction {

    protected Activity activity;

    private PayEnum.PayType payType;

    private ZPayOrder order;

    private PayResultCallBack callBack;

    public ZPayAction(Activity activity, PayEnum.PayType payType, ZPayOrder order, PayResultCallBack callBack) {
        this.activity = activity;
        this.payType = payType;
        this.order = order;
        this.callBack = callBack;
    }

    /**
     * 发起支付
     */
    private void requestPayInfo() {
        PayInfoDataMiner dataMiner = new PayInfoDataMiner();

        // Proceeds only when payParams is non-blank, although the request itself sends getPaySn,
        // getPayKey, the type string and getExtension; otherwise a toast is shown and no request
        // or callback follows.
        if (order != null && !StringUtil.isBlank(order.getPayParams())) {
            LoadingDialog.show(activity, "正在支付请稍后...");

            // tag 1: direct payment request
            ZData.createMiner(PayMiners.class)
                    .passwordPay(order.getPaySn(), order.getPayKey(), payType.getType(), order.getExtension(), dataMiner)
                    .setTag(1)
                    .execute();

        } else {
            ToastUtil.showToastAsync(activity, "无法支付：订单信息不完整或已经丢失");
        }
    }

    private void queryPayInfoByParams() {
        PayInfoDataMiner dataMiner = new PayInfoDataMiner();

        if (order != null && !StringUtil.isBlank(order.getPayParams())) {
            ArrayMap<String, String> stringMap = new ArrayMap<>();
            // Only the query part is used: for payParams "pay?a=1&b=&a=2" the loop yields {a=1},
            // since getQueryParameter returns the first value for a repeated name and b's empty
            // value is skipped.
            Uri uri = Uri.parse(order.getPayParams());
            Set<String> stringSet = uri.getQueryParameterNames();

            for (String var : stringSet) {
                String data = uri.getQueryParameter(var);
                if (StringUtil.isNotEmpty(data)) {
                    stringMap.put(var, data);
                }
            }

            LoadingDialog.show(activity, "正在获取支付信息请稍后...");

            // tag 2: third-party payment info request
            ZData.createMiner(PayMiners.class)
                    .createPayment("1", stringMap, dataMiner)
                    .setTag(2)
                    .execute();
        } else {
            ToastUtil.showToastAsync(activity, "无法支付：订单信息不完整或已经丢失");
        }
    }

    public void startPay() {
        if (payType == PayEnum.PayType.BALANCE_PAY || payType == PayEnum.PayType.CARD_PAY) {
            requestPayInfo();
        } else {
            queryPayInfoByParams();
        }
    }

    /**
     * A null callback is allowed; the result is then dropped.
     */
    protected void notifyPayResult(PayResult result) {
        if (callBack != null) {
            callBack.onPayResult(result);
        }
    }

    public abstract void onPayInfo(PayInfo payInfo);


    class PayInfoDataMiner implements DataMiner.DataMinerObserver {
        @Override
        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoadingDialog.dismiss();
                }
            });
            return false;
        }

        @Override
        public void onDataSuccess(final DataMiner dataMiner) {
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoadingDialog.dismiss();

                    // Tag 2 comes only from queryPayInfoByParams; any other tag, including 1, is
                    // taken as a completed payment.
                    if (dataMiner.getTag() == 2) {
                        // The response must be a PayMiners.PayInfoEntity; any other type throws
                        // ClassCastException here on the UI thread.
                        PayInfo payInfo = ((PayMiners.PayInfoEntity) dataMiner.getResponse()).getData();
                        ToastUtil.showToastAsync(activity, "正在调启第三方支付");
                        onPayInfo(payInfo);
                    } else {
                        // 支付成功
                        ResultEntity entity = (BaseDataEntity) dataMiner.getResponse();
                        ToastUtil.showToastAsync(activity, entity.getMsg());

                        PayResult result = new PayResult();
                        result.setPayType(payType);
                        result.setStatus(PayEnum.PayStatus.PAY_SUCCEED);

                        notifyPayResult(result);
                    }
                }
            });
        }
    }
}
