/*
 * Lets an operator enter a code in one of three ways and reports each code once through
 * StatisticsListener.onScanned. The three routes are typing into the text field and pressing the
 * editor action, a hardware scanner callback, and a camera scan started from the scan icon. All
 * three routes go through notifyAndClear, which passes the code to the listener and then empties
 * the field. The scanner callback is registered when the view is attached to a window and
 * unregistered when it is detached. The camera route needs the view's context to be a
 * BaseActivity.
 */
package com.pririvel.omsapp.view.newunmannedcarview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.util.KeyUtil;
import com.pririvel.omsapp.util.ReceivedCodeUtil;
import com.pririvel.omsapp.util.ScannerHelper;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.tools.ActivityFunction;

public class NewUnmannedCarScanCodeView2 extends LinearLayout {
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    //事件监听
    private StatisticsListener statisticsListener;
    /**
     * Built once in the constructor, so the same instance is passed to both register and
     * unregister.
     */
    private ScannerHelper.OnCallBack scanCallBack;

    /**
     * KeyUtil decides from each editor action whether onSingleClick fires. The null check is
     * needed because this field is initialised before the constructor body binds etCode.
     */
    private KeyUtil keyUtil = new KeyUtil(new KeyUtil.OnCallBack() {
        @Override
        public void onSingleClick(int keyCode) {
            if (etCode != null) {
                notifyAndClear(etCode.getText().toString());
            }
        }
    });

    /**
     * A field lambda that forwards every editor action to onEditorAction, so that KeyUtil sees it.
     */
    TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> onEditorAction(v, actionId, event);

    public NewUnmannedCarScanCodeView2(Context context) {
        this(context, null);
    }

    public NewUnmannedCarScanCodeView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewUnmannedCarScanCodeView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must be inflated into this view before ButterKnife.bind, because binding
        // looks up et_code and iv_scan among the children and etCode is used right after.
        LayoutInflater.from(getContext()).inflate(R.layout.view_unmanned_car_scan_code_new2, this);
        ButterKnife.bind(this);
        ReceivedCodeUtil.reserved();

        etCode.setOnEditorActionListener(editorActionListener);
        etCode.requestFocus();
        // The scanner reaches this view only while it is on the screen (see onAttachedToWindow).
        scanCallBack = new ScannerHelper.OnCallBack() {
            @Override
            public void onScanResult(String code) {
                notifyAndClear(code);

                // The beep plays only when the device model string contains "5501". On any other
                // model this callback plays no sound.
                if (Build.MODEL.contains("5501")) {
                    ScanBeepManager.playScanBeep();
                }

            }
        };
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ScannerHelper.register(getContext(), scanCallBack);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters the same callback instance that onAttachedToWindow registered, so a detached
        // view stops receiving scans.
        ScannerHelper.unregister(getContext(), scanCallBack);
        super.onDetachedFromWindow();
    }

    /**
     * 统计
     */
    public interface StatisticsListener {
        void onScanned(String s);
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return keyUtil.onKey(actionId, event);
    }

    /**
     * The listener is told first and the field is cleared after, so a typed code is read before it
     * is erased. With no listener set, the code is dropped and only the field is cleared.
     */
    private void notifyAndClear(String code) {
        if (this.statisticsListener != null) {
            statisticsListener.onScanned(code);
        }
        if (etCode != null) {
            etCode.setText("");
        }
    }

    @OnClick(R.id.iv_scan)
    public void onViewClicked() {
        // The cast fails unless the view's context is a BaseActivity. Request code 100 must match
        // the check in deliverResult, or the result is ignored.
        ActivityFunction.requestCameraScan((BaseActivity) getContext(), 100, new BaseActivity.OnActivityResultListener() {
            @Override
            public void deliverResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK && requestCode == 100) {
                    // The scanned text is read from the "SCAN_RESULT" extra of the returned
                    // intent.
                    String scanResult = data.getStringExtra("SCAN_RESULT");
                    notifyAndClear(scanResult);
                }
            }
        });
    }

    /**
     * Replaces any earlier listener, and passing null stops the reports.
     */
    public void setStatisticsListener(StatisticsListener statisticsListener) {
        this.statisticsListener = statisticsListener;
    }

}
