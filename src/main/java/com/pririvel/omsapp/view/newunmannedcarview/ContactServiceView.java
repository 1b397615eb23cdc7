/*
 * Service contact panel with two taps. The copy label passes the number shown in tvPhone to
 * Utils.copyText and shows a toast. Tapping the number hands it to Utils.callPhone.
 */
package com.pririvel.omsapp.view.newunmannedcarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.Utils;

public class ContactServiceView extends LinearLayout {
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    public ContactServiceView(Context context) {
        this(context, null);
    }

    public ContactServiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContactServiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.dialog_contact_service_view, this);
        ButterKnife.bind(this);
    }

    /**
     * Both actions read tvPhone's current trimmed text, so the number must be set by the layout or
     * the host before a tap.
     */
    @OnClick({R.id.tv_copy, R.id.tv_phone})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_copy:
                String phone = tvPhone.getText().toString().trim();
                // Copy and toast happen only for a non-empty number; a blank label does nothing.
                if (StringUtil.isNotEmpty(phone)) {
                    Utils.copyText(phone, getContext());
                    ToastUtil.showToastAsync(getContext(), "复制成功");
                }
                break;
            case R.id.tv_phone:
                // This branch has no emptiness check of its own, so a blank label is passed on as
                // an empty string.
                Utils.callPhone(getContext(), tvPhone.getText().toString().trim());
                break;
        }
    }
}
