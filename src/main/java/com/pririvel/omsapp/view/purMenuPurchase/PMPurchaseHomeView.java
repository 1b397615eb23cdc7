/*
 * Purchase home page that inflates its layout, binds its views and passes search input and totals
 * between the search box and a PMPurchaseStoreListView. A search submitted from the keyboard sets
 * the list's store-name filter and reloads the list. The list reports a store-count text back
 * through its OnSendStoreSum callback, which fills storeTotal, and getTotal starts that first
 * request. Showing the page calls finishLoading on the list, and the exit icon finishes the host
 * activity.
 */
package com.pririvel.omsapp.view.purMenuPurchase;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.user.LoginManager;

public class PMPurchaseHomeView extends LinearLayout implements Page, View.OnClickListener {

    @BindView(R.id.iv_out)
    ImageView ivOut;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.purchase_store_list_view)
    PMPurchaseStoreListView purchaseStoreListView;
    @BindView(R.id.store_total)
    TextView storeTotal;

    public PMPurchaseHomeView(Context context) {
        this(context, null);
    }

    public PMPurchaseHomeView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PMPurchaseHomeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    private void initView(Context context) {
        // Inflating with attachToRoot true makes the layout this view's children. ButterKnife.bind
        // must run after this so the ids can be found.
        LayoutInflater.from(getContext()).inflate(R.layout.view_pm_purchase_home, this, true);
        ButterKnife.bind(this);

        ivOut.setOnClickListener(this);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String storeName = StringUtil.trimOrNull(v.getText().toString());
                // Only the search action is handled and consumed; other actions return false and
                // keep their default handling. Whitespace-only input clears the box, and the
                // trimmed value becomes the list's filter before the reload.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (StringUtil.isBlank(storeName)) {
                        etSearch.setText("");
                    }
                    purchaseStoreListView.setStoreName(storeName);
                    purchaseStoreListView.reload();
                    KeyboardUtil.hideKeyboard(etSearch);
                    return true;
                }
                return false;
            }
        });

        // The name is shown in parentheses, and only when a user is logged in and the name is not
        // blank.
        User user = LoginManager.getCurrentUser();
        if (user != null) {
            if (StringUtil.isNotBlank(user.getReal_name())) {
                tvUserName.setText("(" + user.getReal_name() + ")");
            }
        }
        // The callback is set before getTotal so the totals reply has somewhere to send its
        // store-count text.
        purchaseStoreListView.setOnSendStoreSum(new PMPurchaseStoreListView.OnSendStoreSum() {
            @Override
            public void onStoreSum(String s) {
                storeTotal.setText(s);
            }
        });
        purchaseStoreListView.getTotal();
    }

    @Override
    public void onPageCreate() {

    }

    @Override
    public void onPageShow() {
        purchaseStoreListView.finishLoading();
    }

    @Override
    public void onPageDestroy() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The cast requires the view to have been inflated with a BaseActivity as its context.
            case R.id.iv_out:
                ((BaseActivity) getContext()).finish();
                break;
        }
    }

}
