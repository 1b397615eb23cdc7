/*
 * Provides a "send code" label for a phone number that, once the request succeeds, shows a
 * countdown and blocks further sends. sendCode and sendCodeByPhone validate the phone, disable the
 * view and start an AccountMiners request with this view as observer. The result comes back
 * through onDataSuccess, which starts the countdown, or onDataError, which restores the label;
 * both hand their view work to TaskUtil.runOnUiThread. Each countdown tick rewrites the label
 * until a zero tick resets it. Detaching stops a running countdown and attaching starts it again.
 */
package com.dorrodor.textile.user.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.service.AccountMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.Validator;
import com.jalrator.textile.common.tools.CountDownLogic;

public class SendCodeView extends FrameLayout implements DataMiner.DataMinerObserver {

    private TextView codeText;
    /**
     * Non-null only while a countdown is running; the zero tick nulls it, so onAttachedToWindow
     * restarts only an interrupted countdown.
     */
    private CountDownLogic countDown;
    /**
     * One builder is reused for every tick and cleared before each new value.
     */
    private StringBuilder countText = new StringBuilder();

    public SendCodeView(Context context) {
        this(context, null);
    }

    public SendCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SendCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the layout inside this frame, so tv_code is searched
        // within the inflated layout.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_send_code, this);
        codeText = (TextView) rootView.findViewById(R.id.tv_code);
    }

    /**
     * 开始倒计时
     */
    private void startCountDown() {
        setEnabled(false);
        codeText.setTextColor(Color.parseColor("#707070"));
        // The countdown is constructed with 60, and the remaining value it reports in onTick is
        // what the label shows.
        countDown = new CountDownLogic(60L);
        countDown.setCallback(
                new CountDownLogic.Callback() {

                    @Override
                    public void onTick(long nowTimer) {
                        // A zero tick ends the countdown: stop it, drop the reference so a later
                        // attach cannot restart it, then restore the send label and colour.
                        if (nowTimer == 0) {
                            if (countDown != null) {
                                countDown.stop();
                                countDown = null;
                            }
                            resetCodeButton();
                            return;
                        }
                        // Example: a tick of 42 clears the builder and leaves "42s" in the label.
                        countText.delete(0, countText.length());
                        countText.append(nowTimer).append("s");
                        codeText.setText(countText);
                    }

                    @Override
                    public void onMinuteTick(int day, int hour, int minute) {

                    }

                    @Override
                    public void onSecondTick(int day, int hour, int minute, int second) {

                    }
                }
        );

        countDown.start();
    }

    /**
     * 重置倒计时按钮
     */
    private void resetCodeButton() {
        // Together with the zero tick and error paths, this is what re-enables a view disabled in
        // sendCode or sendCodeByPhone.
        setEnabled(true);
        codeText.setText(R.string.text_send_code);
        codeText.setTextColor(Color.parseColor("#1981FB"));
    }

    @Override
    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
        // Only the label is reset; no countdown has started at this point.
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                resetCodeButton();
            }
        });
        return false;
    }

    @Override
    public void onDataSuccess(DataMiner dataMiner) {
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                startCountDown();
            }
        });

    }

    /**
     * 发送验证码
     */
    public void sendCodeByPhone(final String phone, String state, String validate, String seccode) {
        //         发送验证码
        if (StringUtil.isEmpty(phone)) {
            ToastUtil.showToastResAsync(getContext(), R.string.tip_phone_empty);
            return;
        }
        // The empty check comes first, so an empty number gets the empty-phone toast rather than
        // the format toast.
        if (!Validator.isChinaMobile(phone)) {
            ToastUtil.showToastResAsync(getContext(), R.string.tip_phone_error);
            return;
        }
        // The view stays disabled while the request is pending, blocking repeat taps, until an
        // error or the end of the countdown re-enables it.
        setEnabled(false);
        // Same flow as sendCode, but it also forwards the validate and seccode values to
        // getCodeWithCaptcha.
        ZData.createMiner(AccountMiners.class).getCodeWithCaptcha(state, phone, "2", validate, seccode, this).execute();
    }

    public void sendCode(final String phone, String state) {
        //         发送验证码
        if (StringUtil.isEmpty(phone)) {
            ToastUtil.showToastResAsync(getContext(), R.string.tip_phone_empty);
            return;
        }
        if (!Validator.isChinaMobile(phone)) {
            ToastUtil.showToastResAsync(getContext(), R.string.tip_phone_error);
            return;
        }
        setEnabled(false);
        ZData.createMiner(AccountMiners.class).getPhoneCode(state, phone, "2", this).execute();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 重新开始倒计时
        if (countDown != null) {
            countDown.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (countDown != null) {
            // The countdown object is kept rather than cleared, so onAttachedToWindow can start it
            // again.
            countDown.stop();
        }
        super.onDetachedFromWindow();
    }
}
