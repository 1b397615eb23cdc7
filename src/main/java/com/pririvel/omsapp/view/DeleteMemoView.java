/*
 * Inflates view_dialog_delete_memo into this LinearLayout and binds its single text view, which
 * setContent fills with the message to show.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;

public class DeleteMemoView extends LinearLayout {
    @BindView(R.id.tv_content)
    TextView tvContent;

    public DeleteMemoView(Context context) {
        this(context, null);
    }

    public DeleteMemoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeleteMemoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(getContext()).inflate(R.layout.view_dialog_delete_memo, this);
        // Binding must follow inflation, otherwise tv_content cannot be found and tvContent stays
        // unset.
        ButterKnife.bind(this);
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }
}
