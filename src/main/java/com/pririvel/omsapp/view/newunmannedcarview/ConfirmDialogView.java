/*
 * Content view for a confirmation dialog: it inflates an icon-and-text layout into itself and
 * offers setters for the icon resource and the message.
 */
package com.pririvel.omsapp.view.newunmannedcarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;

public class ConfirmDialogView extends LinearLayout {
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_content)
    TextView tvContent;

    public ConfirmDialogView(Context context) {
        this(context, null);
    }

    public ConfirmDialogView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConfirmDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflating must come before ButterKnife.bind; otherwise ivIcon and tvContent stay null and
     * both setters throw NullPointerException.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_confirm_dialog_view, this);
        ButterKnife.bind(this);

    }

    public void setIvIcon(int resId) {
        ivIcon.setImageResource(resId);
    }

    public void setTvContent(String content) {
        tvContent.setText(content);
    }
}
