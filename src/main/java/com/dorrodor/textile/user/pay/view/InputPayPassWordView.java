/*
 * A white vertical panel for typing a payment password, reporting through InputPassWordCallBack.
 * Back passes null and moves a parent ZViewPager to page 0. Confirm passes the typed text unless
 * it is blank. Forget-password opens a web page through Router.
 */
package com.dorrodor.textile.user.pay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.R2;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class InputPayPassWordView extends LinearLayout {
    @BindView(R2.id.et_password)
    EditTextWithDelete etPassWord;
    private InputPassWordCallBack passWordCallBack;

    public InputPayPassWordView(Context context) {
        this(context, null);
    }

    public InputPayPassWordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_input_password, this);
        // Binding has to follow inflate, or et_password would not yet exist for ButterKnife to
        // find.
        ButterKnife.bind(this);
        setBackgroundResource(R.color.common_text_white);
    }

    @OnClick({R2.id.iv_back, R2.id.tv_sure,R2.id.tv_forget_password})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            if (passWordCallBack != null){
                // A null password tells the listener the entry was cancelled rather than
                // confirmed.
                passWordCallBack.onPasswordEntered(null);
            }
            // Only a direct ZViewPager parent is switched; any other host is left as it is.
            if (getParent() instanceof ZViewPager){
                ((ZViewPager)getParent()).setCurrentItem(0);
            }
            KeyboardUtil.hideKeyboard(etPassWord);
        } else if (id == R.id.tv_sure) {
            String item = etPassWord.getText().toString();
            // Blank input shows a toast and returns early, so the callback is not called and the
            // keyboard stays open.
            if (StringUtil.isBlank(item)){
                ToastUtil.showToastAsync(getContext(), "请填写支付密码");
                return;
            }
            if (passWordCallBack != null){
                // Unlike back, confirm does not switch the pager page; that is left to the
                // listener.
                passWordCallBack.onPasswordEntered(item);
            }
            KeyboardUtil.hideKeyboard(etPassWord);
        } else if (id == R.id.tv_forget_password) {
            // Opens an H5Activity route whose target page address is URL-encoded into the query,
            // with issetpay=1 appended.
            Router.open(getContext(), "apphref://H5Activity?zresource=n&phtml5url=" + "http%3A%2F%2Fwww.shop.example%2Fwap%2Ftmpl%2Fmember%2Fusercenter.html%3F1%3D1" + "&issetpay=1");
        }
    }

    /**
     * May stay unset; each call site checks for null before calling it.
     */
    public void setInputPassWordCallBack(InputPassWordCallBack passWordCallBack) {
        this.passWordCallBack = passWordCallBack;
    }

    public interface InputPassWordCallBack{
        void onPasswordEntered(String password);
    }
}
