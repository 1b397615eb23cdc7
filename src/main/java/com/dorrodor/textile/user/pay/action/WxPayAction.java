/*
 * Starts a WeChat Pay payment for one order and reports the outcome through the ZPayAction base
 * class. onPayInfo stores the pay info, creates and registers the WeChat API, sends a PayReq built
 * from the payment code info, and then subscribes to EventBus. When a WxPayEvent arrives,
 * payResultDispose unsubscribes and passes the event's intent to the API, which calls back onResp.
 * onResp turns the response into a PayResult that carries the stored pay info and hands it to
 * notifyPayResult. onPayInfo must have created the api before any event is delivered.
 */
package com.dorrodor.textile.user.pay.action;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.pay.model.PayEnum;
import com.dorrodor.textile.user.pay.model.PayInfo;
import com.dorrodor.textile.user.pay.model.PayResult;
import com.dorrodor.textile.user.pay.model.ZPayOrder;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.eventbus.WxPayEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 微信支付实现
 */

public class WxPayAction extends ZPayAction implements IWXAPIEventHandler {
    /**
     * Created in onPayInfo and reused by payResultDispose; it stays null until onPayInfo receives
     * non-null info.
     */
    private IWXAPI api;
    /**
     * Holds the info from the latest onPayInfo call, even when that was null, and is attached to
     * every PayResult built in onResp.
     */
    private PayInfo payInfo;


    public WxPayAction(Activity payActivity, PayEnum.PayType payFrom, ZPayOrder payOrder, PayResultCallBack payCallBack) {
        super(payActivity, payFrom, payOrder, payCallBack);
    }

    /**
     * 微信回调，处理支付结果
     */
    @Override
    public void onResp(BaseResp baseResp) {
        PayResult payResult = new PayResult();
        if (baseResp != null) {
            // Only errCode 0 counts as success; for example, errCode -2 gives PAY_FAILURE with
            // errStr as the message.
            payResult.setStatus(baseResp.errCode == 0 ? PayEnum.PayStatus.PAY_SUCCEED : PayEnum.PayStatus.PAY_FAILURE);
            payResult.setMsg(baseResp.errStr);
        } else {
            // A null response is reported as a failure that carries no message.
            payResult.setStatus(PayEnum.PayStatus.PAY_FAILURE);
        }
        payResult.setPayType(PayEnum.PayType.WX_PAY);
        payResult.setPayInfo(payInfo);
        notifyPayResult(payResult);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    /**
     * Copies the server-signed fields one to one into the SDK request and returns null for null
     * input; a missing appInfo falls back to fixed default app and partner ids.
     */
    private PayReq buildPayReq(final PayInfo.PaymentCodeInfo weChatPayInfo) {
        if (weChatPayInfo == null) {
            return null;
        }
        PayReq request = new PayReq();
        PayInfo.AppInfo appInfo = weChatPayInfo.getAppInfo();
        request.appId = appInfo == null ? "YOUR_WX_APP_ID" : appInfo.getAppid();
        request.partnerId =  appInfo == null ? "YOUR_WX_PARTNER_ID" : appInfo.getPartnerid();
        request.prepayId = weChatPayInfo.getPrepayId();
        request.nonceStr = weChatPayInfo.getNonceStr();
        request.timeStamp = String.valueOf(weChatPayInfo.getTimeStamp());
        request.packageValue = weChatPayInfo.getPackage();
        request.sign = weChatPayInfo.getAppSignature();

        return request;
    }


    @Override
    public void onPayInfo(final PayInfo payInfo) {
        // Stored before the null check, so onResp always reports the info from the most recent
        // call.
        this.payInfo = payInfo;
        if (payInfo == null) {
            return;
        }
        api = WXAPIFactory.createWXAPI(activity, null);
        PayInfo.PaymentCodeInfo paymentCodeInfo = payInfo.getPaymentCodeInfo();
        if (paymentCodeInfo == null) {
            ToastUtil.showToast(activity, "无法支付：订单信息不完整或已经丢失");
            return;
        }
        PayInfo.AppInfo appInfo = paymentCodeInfo.getAppInfo();
        String appId = appInfo == null ? "YOUR_WX_APP_ID" : appInfo.getAppid();
        // The app is registered under the resolved id before the install check and sendReq.
        api.registerApp(appId);
        // If WeChat is missing or too old, only a tip is shown: no request is sent and no EventBus
        // subscription is made.
        if (api.isWXAppInstalled() && api.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT) {
            PayReq request = buildPayReq(payInfo.getPaymentCodeInfo());
            api.sendReq(request);
            // Subscribing after sendReq routes the next WxPayEvent to payResultDispose.
            EventBus.getDefault().register(this);
        } else {
            Toast.makeText(activity, R.string.wx_no_pay_tips, Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe
    public void payResultDispose(WxPayEvent event) {
        // Unsubscribing first means each subscription handles a single event; handleIntent then
        // dispatches onResp on this object.
        EventBus.getDefault().unregister(this);
        Intent intent = event.intent;
        api.handleIntent(intent,this);
    }

}
