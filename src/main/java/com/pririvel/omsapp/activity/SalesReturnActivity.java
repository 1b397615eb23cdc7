/*
 * Hub screen for return handling: it shows a return list view, lets the user filter it by store
 * name, and opens the detail, seller-confirm, QR-code and scan screens. The list view reports the
 * selected return type through a callback, and that choice decides which scan screen the scan
 * button opens, or whether the button is shown at all. Search text reaches the list either on the
 * keyboard's search action, which also reloads, or when the field loses focus. Touching outside
 * the field clears its focus, so the keyboard closes.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.SalesReturnView;
import com.jalrator.android.framework.util.ContextUtil;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.user.LoginManager;

/**
 * 销退管理页
 */
public class SalesReturnActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_out)
    ImageView ivOut;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_salesreturn_detail)
    TextView tvSalesreturnDetail;
    @BindView(R.id.tv_seller_confirm)
    TextView tvSellerConfirm;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_qr_code_return)
    TextView tvQrCodeReturn;
    @BindView(R.id.sales_list_view)
    SalesReturnView salesListView;
    @BindView(R.id.btn_scan)
    ImageView btnScan;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    /**
     * 销退/采退/无单退货
     */
    private int returnType = 0;

    @Override
    protected void onParseIntent(Intent intent) {

    }


    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_return);
        ButterKnife.bind(this);
        ivOut.setOnClickListener(this);
        tvSalesreturnDetail.setOnClickListener(this);
        tvSellerConfirm.setOnClickListener(this);
        tvQrCodeReturn.setOnClickListener(this);
        btnScan.setOnClickListener(this);
        User user = LoginManager.getCurrentUser();
        // The QR-code entry is made visible only for a logged-in user whose getIs_zjf flag is
        // false; otherwise it keeps the visibility set in the layout.
        if (user != null && !user.getIs_zjf()) {
            tvQrCodeReturn.setVisibility(View.VISIBLE);
        }
        initSearchListeners();
        User currentUser = LoginManager.getCurrentUser();
        // A missing user or blank real name leaves the label as laid out; otherwise the name is
        // shown wrapped in parentheses.
        if (currentUser != null && StringUtil.isNotBlank(currentUser.getReal_name())) {
            tvUserName.setText("(" + currentUser.getReal_name() + ")");
        }
        // The list view reports the selected type here. Type 3 hides the scan button because
        // onClick has no scan screen for it, while types 0, 1 and 2 each map to one.
        salesListView.setCallback(new SalesReturnView.Callback() {
            @Override
            public void onSelected(int returnType) {
                SalesReturnActivity.this.returnType = returnType;
                if (returnType == 3) {
                    btnScan.setVisibility(View.GONE);
                } else {
                    btnScan.setVisibility(View.VISIBLE);
                }
            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen comes to the front, using whatever store name was last set.
        salesListView.reload();
    }

    /**
     * 初始化搜索相关扩展
     */
    private void initSearchListeners() {
        //软键盘搜索操作
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String storeName = StringUtil.trimOrNull(v.getText().toString());
                // Only the keyboard's search action applies the filter and reloads; returning true
                // marks it handled, while any other action returns false and gets default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    salesListView.setStoreName(storeName);
                    salesListView.reload();
                    KeyboardUtil.hideKeyboard(etSearch);
                    return true;
                }
                return false;
            }
        });
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus stores the current text as the filter but does not reload, so the
                // filter takes effect on the next reload, such as a search action or onResume.
                if (!hasFocus) {
                    String storeName = StringUtil.trimOrNull(etSearch.getText().toString());
                    salesListView.setStoreName(storeName);
                    InputMethodManager imm = (InputMethodManager) ContextUtil.getContext(SalesReturnActivity.this).getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                }
            }
        });
    }
    /**
     * 点击edittext以外区域时清除输入框焦点，从而隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN outside the focused EditText, clearing focus fires the focus listener
        // above, which saves the filter and hides the keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // imm is only null-checked here; the keyboard itself is hidden by the focus
                // listener.
                if (imm != null && etSearch != null) {
                    etSearch.clearFocus();
                }
            }
            return super.dispatchTouchEvent(ev);
        }

        // Other actions go to the window first and then to onTouchEvent, the same order the
        // platform Activity uses.
        return getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
    }

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_color), 0);
    }

    /**
     * 判断点击位置是否在获得焦点的输入框之外
     *
     * @param view  当前获得焦点的view
     * @param event 触摸事件
     * @return 点击在输入框之外时返回true
     */
    public boolean isTouchOutsideEditText(View view, MotionEvent event) {
        if ((view != null) && (view instanceof EditText)) {
            // Side effect: etSearch is pointed at whichever EditText holds focus, so later
            // clearFocus calls act on that field.
            etSearch = (EditText) view;
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            view.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            // Example: a field at left 20 and top 100, 300 wide and 50 high, spans x 20 to 320 and
            // y 100 to 150. A touch at (50, 120) returns false and one at (50, 200) returns true.
            // The checks are strict, so a touch exactly on an edge counts as outside.
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        // No focused EditText means there is nothing to clear.
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_out:
                finish();
                break;
            case R.id.tv_salesreturn_detail:
                startActivity(new Intent(this, SalesReturnDetailActivity.class));
                break;
            case R.id.tv_seller_confirm:
                startActivity(new Intent(this, SellerConfirmActivity.class));
                break;
            case R.id.tv_qr_code_return:
                startActivity(new Intent(this, QrCodeReturnActivity.class));
                break;
            case R.id.btn_scan:
                // Type 3 matches no branch, so a click does nothing; the callback already hides
                // the button for that type.
                if (returnType == 0) {//销售退扫描扫码退
                    startActivity(new Intent(this, SalesReturnScanListActivity.class));
                } else if (returnType == 1) {//采购退扫描扫码退
                    startActivity(new Intent(this, PurchaseReturnScanActivity.class));
                } else if (returnType == 2) {//无单退货扫描
                    startActivity(new Intent(this, NoOrderReturnScanListActivity.class));

                }
                break;
            default:
                break;
        }
    }
}
