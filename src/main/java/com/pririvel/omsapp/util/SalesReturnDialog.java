/*
 * Builds a confirmation dialog through a fluent Builder: the setters only store text and click
 * listeners, and create() inflates dialog_layout, fills its views and returns the dialog without
 * showing it. Each button is hidden when its text was never set. A listener is attached only when
 * one was given, so text without a listener gives a button that does nothing.
 */
package com.pririvel.omsapp.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pririvel.omsapp.R;

/**
 * <pre>
 *     desc   : 通用确认弹窗
 * </pre>
 */
public class SalesReturnDialog extends Dialog {
    public SalesReturnDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Holds the values until create(). Setters return this so calls chain, and they may come in
     * any order before create().
     */
    public static class Builder {
        private Context context;
        private String title;
        private String content;
        private String okText;
        private String cancelText;
        private OnClickListener okListener;
        private OnClickListener cancelListener;
        private CharSequence tip;
        private CharSequence deductionTip;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelButton(String text, OnClickListener listener) {
            this.cancelText = text;
            cancelListener = listener;
            return this;
        }

        public Builder setOkButton(String text, OnClickListener listener) {
            this.okText = text;
            okListener = listener;
            return this;
        }

        public Builder setTip(CharSequence tip) {
            this.tip = tip;
            return this;
        }

        public Builder setDeductionTip(CharSequence tip) {
            this.deductionTip = tip;
            return this;
        }

        /**
         * Each call makes a new dialog and a new inflated view from the stored values, so one
         * Builder can produce several independent dialogs.
         */
        public SalesReturnDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The theme is fixed to R.style.BoxDialog; the Builder cannot change it.
            final SalesReturnDialog dialog = new SalesReturnDialog(context, R.style.BoxDialog);
            final View layout = inflater.inflate(R.layout.dialog_layout, null);
            dialog.addContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            ((TextView) layout.findViewById(R.id.tv_title)).setText(title);

            if (okText != null) {

                ((TextView) layout.findViewById(R.id.tv_ok)).setText(okText);
                // The click handler only forwards to the listener with BUTTON_POSITIVE and does
                // not dismiss, so the listener must call dismiss() itself if the dialog should
                // close.
                if (okListener != null) {
                    ((TextView) layout.findViewById(R.id.tv_ok)).setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    okListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                                }
                            });
                }
            } else {
                layout.findViewById(R.id.tv_ok).setVisibility(View.GONE);
            }

            if (cancelText != null) {

                ((TextView) layout.findViewById(R.id.tv_cancel)).setText(cancelText);
                if (cancelListener != null) {
                    ((TextView) layout.findViewById(R.id.tv_cancel)).setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Same as the OK button, but reports BUTTON_NEGATIVE.
                                    cancelListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                                }
                            });
                }
            } else {
                layout.findViewById(R.id.tv_cancel).setVisibility(View.GONE);
            }

            // Without content, the view keeps whatever text the layout defines.
            if (content != null) {
                ((TextView) layout.findViewById(R.id.content)).setText(content);
            }
            dialog.setContentView(layout);
            // The deduction tip is the one optional view switched both ways: shown with its text
            // when set, hidden otherwise.
            if (deductionTip != null) {
                layout.findViewById(R.id.tv_deduction_tip).setVisibility(View.VISIBLE);
                ((TextView) layout.findViewById(R.id.tv_deduction_tip)).setText(deductionTip);
            } else {
                layout.findViewById(R.id.tv_deduction_tip).setVisibility(View.GONE);
            }
            // Unlike the deduction tip, this view's visibility is left as the layout sets it; only
            // its text changes.
            if (tip != null) {
                ((TextView) layout.findViewById(R.id.tv_tip)).setText(tip);
            }
            return dialog;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
