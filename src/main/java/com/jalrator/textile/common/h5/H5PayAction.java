/*
 * Lets an H5 page start a native payment from a URL. payByUrl decodes the URL's query into a
 * parameter map, then queries the pay info, either at once or, when no token exists, after the
 * login activity returns. queryPayInfo fetches the info through H5PayMiners and, on the UI thread,
 * either starts WeChat Pay or passes the payment code to startPollingThread. The WeChat path
 * follows the same flow as the app's other WeChat payment: register the API, send a request,
 * subscribe to EventBus, and let payResultDispose feed the returned intent back so that onResp
 * reports success and message to the callback stored by payByUrl.
 */
package com.jalrator.textile.common.h5;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.eventbus.WxPayEvent;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.service.H5PayMiners;
import com.jalrator.textile.common.tools.Generator;

import java.net.URLDecoder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * H5页面中，原生的支付代码
 */
public class H5PayAction implements IWXAPIEventHandler{
    /**
     * Used for toasts, the login result listener and SDK creation; when it is null, payByUrl does
     * nothing.
     */
    private Activity activity;
    /**
     * Set by payByUrl; while it is null, results are dropped silently.
     */
    private H5PayCallBack callBack;
    public H5PayAction(Activity activity) {
        this.activity = activity;
    }

    /**
     * Created in payByWeChat and read by payResultDispose.
     */
    private IWXAPI api;
    /**
     * 通过h5Url解析出需要的参数开启支付
     */
    public void payByUrl(String url,H5PayCallBack callBack) {
        // Returns before the callback is stored, so nothing is reported for a null activity or an
        // empty URL.
        if (activity == null || StringUtil.isEmpty(url)) {
            return;
        }
        this.callBack = callBack;
        final ArrayMap<String, String> params = new ArrayMap<>();
        // indexOf gives -1 when there is no '?', so the +1 turns this into 0 and the whole URL is
        // parsed; for "a.html?x=1&y=2" the index is 7 and the query is "x=1&y=2".
        int indexOf = url.indexOf("?") + 1;
        String subString = url.substring(indexOf, url.length() );
        String[] streams = subString.split("[&]");
        for (String stream : streams) {
            // Each pair is decoded, then split at its first '=' only, so a value keeps any later
            // '='; a bare key maps to "" and a repeated key keeps its last value.
            String[] split = URLDecoder.decode(stream).split("[=]", 2);
            params.put(split[0], split.length > 1 ? split[1] : "");
        }
        // An empty token sends the user through login before any query.
        if (StringUtil.isEmpty(ZData.getToken())) {
            // A fresh request code ties the listener to this single login launch.
            final int requestCode = Generator.nextId();
            if (activity instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) activity;
                baseActivity.addActivityResultListener(requestCode, new BaseActivity.OnActivityResultListener() {
                    @Override
                    public void deliverResult(BaseActivity activity, int req, int res, Intent data) {
                        // Runs for whatever result code and data come back.
                        queryPayInfo(params);
                    }
                });
            }
            // Login opens even when the activity is not a BaseActivity, but then no listener
            // exists, so no query follows.
            Router.openForResult(activity,"LoginActivity",requestCode);
        } else {
            queryPayInfo(params);
        }

    }

    /**
     * 根据支付需要的信息调起第三方的支付确认界面
     */
    private void queryPayInfo(ArrayMap<String, String> params) {
        ToastUtil.showToast(activity, "正在比对支付订单信息，请稍后");
        ZData.createMiner(H5PayMiners.class).getPayInfo(params, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                final H5PayMiners.OldPayInfoEntity entity = dataMiner.getResponse();
                // The SDK launch and toasts that follow run on the UI thread.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        H5PayInfo data = entity.getData();
                        // Null data ends the flow without a callback.
                        if (data == null) {
                            return;
                        }
                        // isWxPay selects WeChat; every other case passes the payment code on.
                        if (data.isWxPay()) {
                            payByWeChat(data.getPaymentCodeInfo());
                        } else {
                            startPollingThread(data.getPaymentcode());
                        }
                    }
                });
            }
        }).execute();


    }

    private void notifyResult(boolean suc,String msg) {
        if (callBack != null) {
            callBack.onPayResult(suc,msg);
        }
    }

    private void startPollingThread(final String paymentCode) {
        // A thread is started only for a non-empty code.
        if (StringUtil.isNotEmpty(paymentCode)) {
            Thread t = new Thread() {
                public void run() {
                }
            };

            t.start();
        }
    }
    /**
     * 微信支付的手段
     */
    private void payByWeChat(H5PayInfo.PaymentCodeInfo paymentCodeInfo) {
        if (paymentCodeInfo == null) {
            ToastUtil.showToast(activity, "无法支付：订单信息不完整或已经丢失");
            return;
        }
        api = WXAPIFactory.createWXAPI(activity, null);
        H5PayInfo.AppInfo appInfo = paymentCodeInfo.getAppInfo();
        String appId = appInfo == null ? "YOUR_WX_APP_ID" : appInfo.getAppid();
        api.registerApp(appId);
        boolean wxAppInstalled = api.isWXAppInstalled();
        // The installed WeChat must report at least the SDK's minimum pay-supporting level.
        boolean wxAppSupportAPI = api.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT;
        if (wxAppInstalled && wxAppSupportAPI) {
            PayReq request = buildPayReq(paymentCodeInfo);
            api.sendReq(request);
            // Subscribes only after a request is sent, so the next WxPayEvent reaches
            // payResultDispose.
            EventBus.getDefault().register(this);
        } else {
            Toast.makeText(activity, R.string.wx_no_pay_tips, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // A null response is therefore reported as failure with an empty message.
        boolean succ = false;
        String msg = "";
        if (baseResp != null) {
            // Only errCode 0 is success; any other code is failure with errStr as the message.
            succ = baseResp.errCode == 0 ? true : false;
            msg = baseResp.errStr;
        }
        notifyResult(succ,msg);
    }
    @Override
    public void onReq(BaseReq baseReq) {

    }

    /**
     * Maps the H5 payment code fields one to one into the SDK request; null input gives null, and
     * a missing appInfo uses fixed default ids.
     */
    private PayReq buildPayReq(final H5PayInfo.PaymentCodeInfo weChatPayInfo) {
        if (weChatPayInfo == null) {
            return null;
        }
        PayReq request = new PayReq();
        H5PayInfo.AppInfo appInfo = weChatPayInfo.getAppInfo();
        request.appId = appInfo == null ? "YOUR_WX_APP_ID" : appInfo.getAppid();
        request.partnerId = appInfo == null ? "YOUR_WX_PARTNER_ID" : appInfo.getPartnerid();
        request.prepayId = weChatPayInfo.getPrepayId();
        request.nonceStr = weChatPayInfo.getNonceStr();
        request.timeStamp = String.valueOf(weChatPayInfo.getTimeStamp());
        request.packageValue = weChatPayInfo.getPackage();
        request.sign = weChatPayInfo.getAppSignature();

        return request;
    }

    @Subscribe
    public void payResultDispose(WxPayEvent event) {
        // Unsubscribes before handling so one payment consumes one event; handleIntent then calls
        // onResp on this object.
        EventBus.getDefault().unregister(this);
        Intent intent = event.intent;
        api.handleIntent(intent,this);
    }

}
