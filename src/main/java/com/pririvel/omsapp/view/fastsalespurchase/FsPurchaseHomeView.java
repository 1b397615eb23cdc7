/*
 * Home page listing stores for purchasing. A search box sets a store-name filter on the list and
 * reloads it. The header shows the logged-in user's real name and a store total that the list
 * reports through a callback. An exit icon finishes the hosting activity.
 */
package com.pririvel.omsapp.view.fastsalespurchase;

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
import com.jalrator.textile.common.model.SortingRecordModel;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;

public class FsPurchaseHomeView extends LinearLayout implements Page, View.OnClickListener {

    @BindView(R.id.fs_purchase_store_list_view)
    FsPurchaseStoreListView fsPurchaseStoreListView;
    @BindView(R.id.iv_out)
    ImageView ivOut;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.store_total)
    TextView storeTotal;
    private ArrayList<SortingRecordModel> sortingRecords = new ArrayList<>();

    public FsPurchaseHomeView(Context context) {
        this(context, null);
    }

    public FsPurchaseHomeView(Context context, AttributeSet attrs) {
        // A defStyleAttr of -1 is passed up to the LinearLayout constructor unchanged.
        this(context, attrs, -1);
    }

    public FsPurchaseHomeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_fs_purchase_list_home, this, true);
        ButterKnife.bind(this);
        ivOut.setOnClickListener(this);
        // The text is read and trimmed for every editor action, but only the search action uses
        // it.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String orderSn = StringUtil.trimOrNull(v.getText().toString());
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Clearing the field when the trimmed text is blank removes stray spaces, so
                    // the box shows empty while the search runs unfiltered.
                    if(StringUtil.isBlank(orderSn)){
                        etSearch.setText("");
                    }
                    fsPurchaseStoreListView.setStoreName(orderSn);
                    fsPurchaseStoreListView.reload();
                    KeyboardUtil.hideKeyboard(etSearch);
                    return true;
                }
                return false;
            }
        });
        User user = LoginManager.getCurrentUser();
        // The name shows only when a user is logged in and has a non-blank real name; otherwise
        // the layout's default text stays.
        if (user != null && StringUtil.isNotBlank(user.getReal_name())) {
            tvUserName.setText("(" + user.getReal_name() + ")");
        }
        // Registered before getTotal is called, so the sum has a receiver when the list reports
        // it.
        fsPurchaseStoreListView.setOnSendStoreSum(new FsPurchaseStoreListView.OnSendStoreSum() {
            @Override
            public void onSumReceived(String result) {
                storeTotal.setText(result);
            }
        });
        // Runs once, at construction, whereas the list itself reloads on every page show.
        fsPurchaseStoreListView.getTotal();
    }

    @Override
    public void onPageCreate() {
    }

    @Override
    public void onPageShow() {
        fsPurchaseStoreListView.reload();
    }

    @Override
    public void onPageDestroy() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_out:
                ((BaseActivity) getContext()).finish();
                break;
        }
    }
}
