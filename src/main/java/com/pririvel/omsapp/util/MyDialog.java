/*
 * Provides a dialog with a title, optional content and up to two text buttons. The fields are
 * collected through the chained Builder setters, and create() inflates dialog_layout, fills it
 * from those fields and wires the buttons. A button whose text was never set is hidden. A click on
 * a shown button is passed to its listener with the dialog and the matching DialogInterface button
 * constant.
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

public class MyDialog extends Dialog {

    public MyDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Stores the values until create() is called; each setter returns the same builder so calls
     * can be chained, and a later call to the same setter overwrites the earlier value.
     */
    public static class Builder {
        private Context context;
        private String title;
        private String content;
        private String positiveText;
        private String negativeText;
        private OnClickListener positiveListener;
        private OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setPositiveButton(String text, OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        /**
         * Each call builds a new dialog and layout from the current builder values, so one builder
         * can create several dialogs.
         */
        public MyDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            //生成自定义对话框
            final MyDialog dialog = new MyDialog(context, R.style.BoxDialog);
            //获取布局
            View layout = inflater.inflate(R.layout.dialog_layout, null);
            // The layout is filled to the parent's width and wraps its content in height.
            dialog.addContentView(layout, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // 设置提示消息标题
            ((TextView) layout.findViewById(R.id.tv_title)).setText(title);
            // When no positive text is set the OK view is hidden; with text but no listener it
            // shows, but nothing here reacts to a tap.
            if (positiveText != null) {
                ((TextView) layout.findViewById(R.id.tv_ok)).setText(positiveText);

                if (positiveListener != null) {
                    ((TextView) layout.findViewById(R.id.tv_ok)).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // Clicking does not dismiss the dialog here; the listener gets the
                            // dialog and must dismiss it itself.
                            positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                }
            } else {
                layout.findViewById(R.id.tv_ok).setVisibility(View.GONE);
            }
            if (negativeText != null) {
                ((TextView) layout.findViewById(R.id.tv_cancel)).setText(negativeText);

                if (negativeListener != null) {
                    ((TextView) layout.findViewById(R.id.tv_cancel)).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        }
                    });
                }
            } else {
                layout.findViewById(R.id.tv_cancel).setVisibility(View.GONE);
            }
            // With no content set, the content view keeps whatever text the layout gives it.
            if (content != null) {
                ((TextView) layout.findViewById(R.id.content)).setText(content);
            }
            dialog.setContentView(layout);
            return dialog;
        }
    }

}
