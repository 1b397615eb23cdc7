package com.pririvel.omsapp.view.newunmannedcarview2.normalcallcarorderlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pririvel.omsapp.R;

/**
 * Dialog body that asks the user to confirm calling another car while one is on its way or booked.
 */
public class MultipleCallNoticeViewNormalCallCar extends LinearLayout {
    private final TextView tvContent;

    public MultipleCallNoticeViewNormalCallCar(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_multiple_call_notice_normal_call_car, this);
        tvContent = findViewById(R.id.tv_content);
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }
}
