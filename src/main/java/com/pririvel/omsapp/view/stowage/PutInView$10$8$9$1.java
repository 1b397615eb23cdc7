/*
 * Long-press handler on a unique-code row's text: it copies the code captured at bind time to the
 * clipboard through Utils.copyText, then posts a success toast, with the PutInView context reached
 * through the adapter chain.
 */
package com.pririvel.omsapp.view.stowage;

import android.view.View;

import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.Utils;

class PutInView$10$8$9$1 implements View.OnLongClickListener {
    final PutInView$10$8$9 codeAdapter;
    final String code;

    PutInView$10$8$9$1(PutInView$10$8$9 adapter, String code) {
        this.codeAdapter = adapter;
        this.code = code;
    }

    @Override
    public boolean onLongClick(View v) {
        Utils.copyText(this.code, this.codeAdapter.orderAdapter.goodsAdapter.putInView.getContext());
        ToastUtil.showToastAsync(this.codeAdapter.orderAdapter.goodsAdapter.putInView.getContext(), "复制成功");
        // Returning true consumes the long press, so the view does not treat it as unhandled.
        return true;
    }
}
