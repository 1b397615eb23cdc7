/*
 * Shows a service phone number with two actions. Tapping the number dials it, and tapping copy
 * puts it on the clipboard and shows a toast. Both actions use the number's text trimmed of
 * spaces, and ButterKnife routes both clicks to onViewClicked.
 */
package com.pririvel.omsapp.view.newunmannedcarview2;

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
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_copy)
    TextView tvCopy;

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
     * The binding class calls this through debouncing click listeners. The switch picks the action
     * by the clicked view's id.
     */
    @OnClick({R.id.tv_phone, R.id.tv_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_phone:
                // The call is made even when the number text is empty; only the copy branch checks
                // it.
                Utils.callPhone(getContext(), tvPhone.getText().toString().trim());
                break;
            case R.id.tv_copy:
                String phoneStr = tvPhone.getText().toString().trim();
                // Empty text after trimming skips both the copy and the toast.
                if (StringUtil.isNotEmpty(phoneStr)) {
                    Utils.copyText(phoneStr, getContext());
                    ToastUtil.showToastAsync(getContext(), "复制成功");
                }
                break;
            default:
                break;
        }
    }

}
