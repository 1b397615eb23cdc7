/*
 * Builds a centred warning dialog through the static create method, which finds the close and copy
 * views in the layout and attaches click handlers to them. The handlers read closeListener and
 * copyListener at click time, so listeners can be set with the chained setters after create
 * returns. Closing always dismisses the dialog after calling the optional listener; the copy
 * button never dismisses it.
 */
package com.jalrator.textile.common.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.jalrator.textile.common.R;

public class ZWarnDialog extends DialogView {

    private View.OnClickListener closeListener;
    private View.OnClickListener copyListener;

    /**
     * Package-private, so code outside this package goes through create, which wires the buttons.
     */
    ZWarnDialog(Context context, int styleId, int layoutId) {
        super(context, styleId, layoutId);
    }

    public static ZWarnDialog create(Context context) {
        final ZWarnDialog dialog = new ZWarnDialog(context, R.style.DialogThemeDefalut, R.layout.dialog_warn);
        final View cancelButton = dialog.getContentView().findViewById(R.id.iv_close);
        final TextView copyBtn = (TextView) dialog.getContentView().findViewById(R.id.tv_copy);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.closeListener != null) {
                    dialog.closeListener.onClick(v);
                }
                // Dismissal happens even when no close listener is set.
                dialog.dismiss();
            }
        });

        copyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.copyListener != null) {
                    dialog.copyListener.onClick(v);
                }
            }
        });

        dialog.setWindowAnim(R.style.CenterFadeAnim);
        dialog.setGravity(Gravity.CENTER);
        return dialog;
    }

    public ZWarnDialog setCloseListener(View.OnClickListener listener) {
        this.closeListener = listener;
        return this;
    }

    public ZWarnDialog setContent(CharSequence message) {
        TextView contentView = (TextView) getContentView().findViewById(R.id.tv_content);
        contentView.setText(message);
        return this;
    }
    
    public ZWarnDialog setCopyVisible(boolean visible) {
        TextView copyView = (TextView) getContentView().findViewById(R.id.tv_copy);
        // GONE rather than INVISIBLE, so a hidden copy button takes no layout space.
        copyView.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ZWarnDialog setCopyListener(View.OnClickListener listener) {
        this.copyListener = listener;
        return this;
    }

    public ZWarnDialog setDialogTitle(String newTitle) {
        TextView titleView = (TextView) getContentView().findViewById(R.id.tv_title);
        titleView.setText(newTitle);
        return this;
    }
}
