/*
 * Shows a centered QR code dialog from a fixed layout. Each chained setter writes straight into
 * the content view: price, pay state, memo, top tip and QR bitmap. create() wires the cancel
 * button to the cancel listener and, unless autoDismiss is off, closes the dialog afterwards.
 * startCountDown reveals the time row and starts a timer with a 1000 ms interval that writes
 * minutes and seconds. When the timer ends it calls onRefresh and replaces the time text with an
 * expired label plus a tappable refresh link that calls onClick2. dismiss also cancels that timer.
 */
package com.jalrator.textile.common.ui.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.tools.CountDownTimer;
import com.jalrator.textile.common.tools.LinkMovementClickMethod;
import com.jalrator.textile.common.tools.RxTextTool;

public class QrCodeReturnDialog extends DialogView {

    /**
     * When false, the cancel button only notifies cancelListener and leaves closing the dialog to
     * the caller.
     */
    boolean autoDismiss = true;
    private CountDownTimer countDownTimer;
    /**
     * Holds the last value passed to setPrice; null until then.
     */
    private String price;
    private TextView timeText;
    private View.OnClickListener cancelListener;
    private UpDateQrCodeClicklistener updateListener;

    /**
     * Package-private, so code outside this package obtains instances through create().
     */
    QrCodeReturnDialog(Context context, int themeResId, int layoutResId) {
        super(context, themeResId, layoutResId);
    }

    public static QrCodeReturnDialog create(Context context) {

        final QrCodeReturnDialog qrDialog = new QrCodeReturnDialog(context, R.style.DialogThemeDefalut, R.layout.dialog_qr_code_return);
        qrDialog.getContentView().findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (qrDialog.cancelListener != null) {
                    qrDialog.cancelListener.onClick(v);
                }
                // The listener runs before the dismiss, so it still sees the dialog open.
                if (qrDialog.autoDismiss) {
                    qrDialog.dismiss();
                }
            }
        });
        qrDialog.setWindowAnim(R.style.CenterFadeAnim);
        qrDialog.setGravity(Gravity.CENTER);
        return qrDialog;
    }

    public void startCountDown(long time) {
        LinearLayout activeTimeLayout = getContentView().findViewById(R.id.ll_active_time);

        activeTimeLayout.setVisibility(View.VISIBLE);
        timeText = getContentView().findViewById(R.id.tv_time);

        countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onFinish() {
                if (updateListener != null) {
                    updateListener.onRefresh();
                }
                // The clickable span set below relies on this movement method to receive taps on
                // the text.
                timeText.setMovementMethod(LinkMovementClickMethod.getInstance());

                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (updateListener != null) {
                            updateListener.onClick2();
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Sets the link color without calling super, so the span's default link
                        // styling is not applied.
                        ds.setColor(Color.parseColor("#0052d9"));
                    }//改变文字颜色

                };
                // Replaces the countdown text with the expiry label in its own color, followed by
                // the refresh link that carries the span.
                RxTextTool.of("")
                        .append("已失效")
                        .setForegroundColor(Color.parseColor("#dc1f41"))
                        .append("   刷新二维码")
                        .setClickSpan(clickableSpan)
                        .into(timeText);

            }

            @Override
            public void onTick(long millLis) {
                // Truncates to whole seconds. For example, 125500 ms gives 125 s, shown as 02分05秒;
                // minutes are not capped at 59.
                long tt = millLis / 1000;
                long minute = tt / 60;
                long second = tt % 60;
                timeText.setText(String.format("%02d分%02d秒", minute, second));
            }
        }.start();
    }

    @Override
    public void dismiss() {
        // The timer is cancelled after the window closes; nothing is cancelled if startCountDown
        // was never called.
        super.dismiss();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public String getCancelText() {
        TextView cancel = getContentView().findViewById(R.id.tv_cancel);
        // Returns the trimmed text of the cancel button, whether it comes from the layout or from
        // setCancelText.
        return cancel.getText().toString().trim();
    }

    public String getPrice() {
        return price;
    }

    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    public QrCodeReturnDialog setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public QrCodeReturnDialog setCancelText(String text) {
        ((TextView) getContentView().findViewById(R.id.tv_cancel)).setText(text);
        return this;
    }

    public QrCodeReturnDialog setMemo(String msg) {
        ((TextView) getContentView().findViewById(R.id.tv_memo)).setText(msg);
        return this;
    }


    public QrCodeReturnDialog setPayState(String payState) {
        TextView payStateTV = getContentView().findViewById(R.id.tv_pay_state);
        // The pay state label is always made visible here, even for an empty string.
        payStateTV.setVisibility(View.VISIBLE);
        payStateTV.setText(payState);
        return this;
    }

    public QrCodeReturnDialog setPrice(String price) {
        // Makes the price row visible and also keeps the string for getPrice.
        getContentView().findViewById(R.id.ll_price_layout).setVisibility(View.VISIBLE);
        ((TextView) getContentView().findViewById(R.id.tv_price)).setText(price);
        this.price = price;
        return this;
    }

    public QrCodeReturnDialog setQrCode(Bitmap qrCode) {
        ((ZImageView) getContentView().findViewById(R.id.ziv_qr_code)).setImageBitmap(qrCode);
        return this;
    }

    public QrCodeReturnDialog setTopTip(String tip) {
        TextView textView = ((TextView) getContentView().findViewById(R.id.tv_top_tip));
        // An empty tip hides the row instead of leaving blank space.
        textView.setVisibility(StringUtil.isNotEmpty(tip) ? View.VISIBLE : View.GONE);
        textView.setText(tip);
        return this;
    }

    public QrCodeReturnDialog setUpdateListener(UpDateQrCodeClicklistener updateListener) {
        this.updateListener = updateListener;
        return this;
    }

    /**
     * onRefresh is called when the countdown ends, and onClick2 when the refresh link is tapped.
     */
    public interface UpDateQrCodeClicklistener {
        void onRefresh();

        void onClick2();

    }


}
