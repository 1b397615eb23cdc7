/*
 * A pager page holding a store search box over a store-audit list. Pressing the keyboard search
 * action or tapping the clear icon sets the list's store-name filter and reloads it. Showing the
 * page reloads the list and also asks it for its total. A back icon closes the hosting activity.
 */
package com.pririvel.omsapp.view.FsReturnGoodsView;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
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

public class FSPStoreAuditHomeView extends LinearLayout implements Page, View.OnClickListener {
    @BindView(R.id.iv_out)
    ImageView ivOut;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.fsp_store_audit_store_list_view)
    FSPStoreAuditStoreListView fspStoreAuditStoreListView;


    public FSPStoreAuditHomeView(Context context) {
        this(context, null);
    }

    public FSPStoreAuditHomeView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public FSPStoreAuditHomeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates first and then binds, so that the listeners below attach to views that are already
     * bound.
     */
    private void initView(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_fsp_store_audit_home, this, true);
        ButterKnife.bind(this);
        ivOut.setOnClickListener(this);
        ivClear.setOnClickListener(this);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Whitespace-only input trims to null or empty. The field is then cleared, and
                // that value is passed on as the store-name filter.
                String search = StringUtil.trimOrNull(v.getText().toString());
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (StringUtil.isEmpty(search)) {
                        etSearch.setText("");
                    }
                    fspStoreAuditStoreListView.setStoreName(search);
                    fspStoreAuditStoreListView.reload();
                    KeyboardUtil.hideKeyboard(etSearch);
                    // Returning true consumes only the search action. Other editor actions fall
                    // through to their default handling.
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while the box holds text, including after
                // setText("") calls.
                ivClear.setVisibility(StringUtil.isEmpty(s.toString()) ? GONE : VISIBLE);
            }
        });
    }


    @Override
    public void onPageHide() {

    }

    /**
     * reload refetches the list, and getTotal separately requests the overall count.
     */
    public void refresh() {
        fspStoreAuditStoreListView.reload();
        fspStoreAuditStoreListView.getTotal();
    }


    @Override
    public void onPageDestroy() {

    }

    @Override
    public void onPageShow() {
        refresh();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Closing requires the view's context to be a BaseActivity, since the context is cast
        // before finish is called.
        if (id == R.id.iv_out) {
            ((BaseActivity) getContext()).finish();
        } else if (id == R.id.iv_clear) {
            // Clearing resets the filter to "" and reloads the list, matching an empty
            // search.
            etSearch.setText("");
            fspStoreAuditStoreListView.setStoreName("");
            fspStoreAuditStoreListView.reload();
        }
    }
}
