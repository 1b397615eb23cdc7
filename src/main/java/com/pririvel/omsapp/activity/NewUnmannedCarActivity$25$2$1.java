/*
 * Close listener for the failure dialog built in NewUnmannedCarActivity$25$2. Closing that dialog
 * copies the model's phone number to the clipboard and shows a toast that the copy succeeded, and
 * does nothing when the phone is empty.
 */
package com.pririvel.omsapp.activity;

import android.view.View;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.Utils;

class NewUnmannedCarActivity$25$2$1 implements View.OnClickListener {
    final NewUnmannedCarActivity$25$2 parent;
    NewUnmannedCarActivity$25$2$1(NewUnmannedCarActivity$25$2 NewUnmannedCarActivity$25$2_this) {
        parent = NewUnmannedCarActivity$25$2_this;
    }
    @Override
    public void onClick(View view) {
        if (StringUtil.isNotEmpty(parent.model.getPhone())) {
            // parent.parent reaches the activity held by NewUnmannedCarActivity$25.
            Utils.copyText(parent.model.getPhone(),parent.parent.activity);
            ToastUtil.showToastAsync(parent.parent.activity, "复制成功");
        }
    }
}
