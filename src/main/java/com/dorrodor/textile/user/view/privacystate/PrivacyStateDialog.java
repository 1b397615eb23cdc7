/*
 * Builds a centred privacy-agreement dialog whose body text has two tappable ranges. The ranges
 * route to PrivacyStateDetailActivity with type=1 or type=2. The cancel button dismisses and then
 * runs cancelAction. The ok button runs okAction and then dismisses. Touches outside the dialog do
 * not cancel it, so the buttons are the intended way to close it.
 */
package com.dorrodor.textile.user.view.privacystate;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.jalrator.textile.common.R;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.ui.dialog.DialogView;

/**
 * 隐私协议弹框
 */
public class PrivacyStateDialog extends DialogView {
    /**
     * Protected; callers obtain a configured instance through createDialog.
     */
    protected PrivacyStateDialog(Context context, int themeResId, int layoutId) {
        super(context, themeResId, layoutId);
    }

    /**
     * Both actions are invoked with run() on tap, so a null action throws NullPointerException
     * when its button is pressed.
     */
    public static PrivacyStateDialog createDialog(final Context context, Runnable cancelAction, Runnable okAction) {
        PrivacyStateDialog dialog = new PrivacyStateDialog(context, R.style.DialogThemeDefalut,
                com.dorrodor.textile.user.R.layout.dialog_privacy_state);
        dialog.getContentView().findViewById(com.dorrodor.textile.user.R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                cancelAction.run();
            }
        });
        TextView tvContent = (TextView) dialog.getContentView().findViewById(com.dorrodor.textile.user.R.id.tv_content);
        // Without LinkMovementMethod the TextView would not dispatch taps to the ClickableSpans.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(buildAgreementText(context));
        dialog.getContentView().findViewById(com.dorrodor.textile.user.R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                okAction.run();
                dialog.dismiss();
            }
        });
        dialog.setWindowAnim(R.style.CenterFadeAnim);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setGravity(Gravity.CENTER);
        return dialog;
    }

    private static SpannableString buildAgreementText(Context context) {
        // Spans use fixed character offsets into the agreement string resource. If its wording
        // changes the ranges must be moved, and a string shorter than 84 characters makes setSpan
        // throw IndexOutOfBoundsException.
        SpannableString spannableString = new SpannableString(context.getString(com.dorrodor.textile.user.R.string.agreement));
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Router.openHref(context, "PrivacyStateDetailActivity?type=1");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Uses the paint's link colour and removes the default link underline.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, 65, 74, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A red colour span is laid over exactly the same range as the clickable span.
        spannableString.setSpan(new ForegroundColorSpan(Color.RED), 65, 74, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Router.openHref(context, "PrivacyStateDetailActivity?type=2");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, 75, 84, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.RED), 75, 84, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
