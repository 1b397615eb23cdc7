/*
 * Collects a code from three sources and sends each one to reportCode. The first source is text
 * typed into the field and confirmed through the editor action. The second is a hardware scanner
 * callback, which is registered while the view is attached. The third is a camera scan started
 * from the scan icon. reportCode passes the string to the optional StatisticsListener and then
 * empties the field. The KeyUtil callback and the scanner callback are created in the constructor
 * but run only later, once the layout has been inflated and bound.
 */
package com.pririvel.omsapp.view.newunmannedcarview2;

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

public class NewUnmannedCarScanCodeView extends LinearLayout {
    @BindView(R.id.et_code)
    public EditText etCode;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    private KeyUtil keyUtil;
    /**
     * Kept in a field so that the same instance is passed to both register and unregister.
     */
    private ScannerHelper.OnCallBack scanCallBack;

    private StatisticsListener statisticsListener;

    public interface StatisticsListener {
        void onCodeScanned(String code);
    }

    public NewUnmannedCarScanCodeView(Context context) {
        this(context, null);
    }

    public NewUnmannedCarScanCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewUnmannedCarScanCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Created before the layout is inflated. Its callback reads etCode only when it is
        // invoked, and it reports whatever text the field holds at that moment.
        keyUtil = new KeyUtil(new KeyUtil.OnCallBack() {
            @Override
            public void onSingleClick(int keyCode) {
                if (etCode != null) {
                reportCode(etCode.getText().toString());
            }
            }
        });
        LayoutInflater.from(getContext()).inflate(R.layout.view_unmanned_car_scan_code_new, this);
        ButterKnife.bind(this);
        ReceivedCodeUtil.reserved();
        // editorActionListener is already set here, because field initializers run right after
        // super() returns and before the rest of this constructor body.
        etCode.setOnEditorActionListener(editorActionListener);
        // Focusing the field at once sends typed keystrokes into it from the start.
        etCode.requestFocus();
        // The scanner reaches this view only while it is on the screen (see onAttachedToWindow).
        scanCallBack = new ScannerHelper.OnCallBack() {
            @Override
            public void onScanResult(String barcode) {
                reportCode(barcode);
                // Devices whose model contains "5501" get an explicit beep after a scan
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
        // Unregistering uses the same callback instance, so a detached view stops receiving scans.
        ScannerHelper.unregister(getContext(), scanCallBack);
        super.onDetachedFromWindow();
    }

    @OnClick(R.id.iv_scan)
    public void onViewClicked() {
        // The context must be a BaseActivity, or the cast throws ClassCastException. Request code
        // 100 is checked again in the listener, so only this request's result is used.
        ActivityFunction.requestCameraScan((BaseActivity) getContext(), 100, new BaseActivity.OnActivityResultListener() {
            @Override
            public void deliverResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK && requestCode == 100) {
                    // The text is read from the "SCAN_RESULT" extra. A canceled scan, or any other
                    // result code, reports nothing.
                    String stringExtra = data.getStringExtra("SCAN_RESULT");
                    reportCode(stringExtra);
                }
            }
        });
    }

    public void setStatisticsListener(StatisticsListener statisticsListener) {
        this.statisticsListener = statisticsListener;
    }

    TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> onEditorAction(v, actionId, event);

    /**
     * KeyUtil's boolean goes back to the editor, where true marks the action as handled.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return keyUtil.onKey(actionId, event);
    }

    /**
     * Every input path ends here. Without a listener the code is dropped, but the field is still
     * cleared so the next scan or entry starts from empty text.
     */
    private void reportCode(String code) {
        if (statisticsListener != null) {
            statisticsListener.onCodeScanned(code);
        }
        if (etCode != null) {
            etCode.setText("");
        }
    }


}
