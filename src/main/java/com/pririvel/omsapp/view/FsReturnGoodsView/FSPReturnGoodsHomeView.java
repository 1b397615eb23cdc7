/*
 * Runs a page that lets the user search return-goods stores, shows the logged-in user's name, and
 * opens store audit or closes the host activity. The constructor inflates the layout and binds the
 * annotated fields before any listener is attached. Searching from the keyboard passes the keyword
 * into the embedded store list and reloads it. Each time the page is shown, the stored fromType is
 * pushed into the list, the list total is requested and the audit count is fetched, in that order.
 */
package com.pririvel.omsapp.view.FsReturnGoodsView;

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
import com.pririvel.omsapp.activity.FSPStoreAuditHomeActivity;
import com.pririvel.omsapp.service.FSPReturnGoodsMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.user.LoginManager;

public class FSPReturnGoodsHomeView extends LinearLayout implements Page, View.OnClickListener {
    @BindView(R.id.iv_out)
    ImageView ivOut;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.fsp_return_goods_store_list_view)
    FSPReturnGoodsStoreListView fspReturnGoodsStoreListView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.vg_title)
    LinearLayout vgTitle;
    @BindView(R.id.store_audit)
    TextView storeAudit;
    /**
     * Defaults to 0, so the title stays as the layout has it until setFromType is called with 2.
     */
    private int fromType = 0;

    public FSPReturnGoodsHomeView(Context context) {
        this(context, null);
    }

    public FSPReturnGoodsHomeView(Context context, AttributeSet attrs) {
        // A defStyle of -1 is passed on to the three-argument constructor, which is the only one
        // that calls initView.
        this(context, attrs, -1);
    }

    public FSPReturnGoodsHomeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_home_fsp_return_goods, this, true);
        // The @BindView fields stay null until this runs, so the listeners below must be attached
        // after it.
        ButterKnife.bind(this);

        ivOut.setOnClickListener(this);
        storeAudit.setOnClickListener(this);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The text is trimmed before use, so leading and trailing spaces never reach the
                // list's store-name filter.
                String keyword = StringUtil.trimOrNull(v.getText().toString());

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A blank query also empties the field, so leftover spaces are removed; the
                    // list is still given the keyword and reloaded below.
                    if (StringUtil.isBlank(keyword)) {
                        etSearch.setText("");
                    }
                    fspReturnGoodsStoreListView.setStoreName(keyword);
                    fspReturnGoodsStoreListView.reload();

                    KeyboardUtil.hideKeyboard(etSearch);
                    return true;
                }
                // Any action other than search is not consumed, so the editor's default handling
                // still runs for it.
                return false;
            }
        });

        User user = LoginManager.getCurrentUser();
        // The name is shown in parentheses only when a user is logged in and has a non-blank real
        // name; otherwise the layout's text is kept.
        if (user != null && StringUtil.isNotBlank(user.getReal_name())) {
            tvUserName.setText("(" + user.getReal_name() + ")");
        }
    }


    /**
     * Requests the number of stores under audit without a loading indicator or error toast and
     * writes it into the audit button's label; on error the label keeps its previous text.
     */
    private void loadAuditCount() {
        ZData.createMiner(FSPReturnGoodsMiners.class).getAuditCount(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                final FSPReturnGoodsMiners.AuditCountEntity entity = (FSPReturnGoodsMiners.AuditCountEntity) miner.getResponse();
                // The label is changed through TaskUtil.runOnUiThread because widgets are updated
                // here from the data callback.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Integer count = entity.getData();
                        // A null count is shown as 0; for example, a count of 3 gives the label
                        // 商户审核中(3).
                        storeAudit.setText("商户审核中(" + (count == null ? 0 : count.intValue()) + ")");
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError e) {
                return false;
            }
        }).setShowLoading(false).setShowErrorToast(false).execute();
    }

    @Override
    public void onPageShow() {
        // The list gets the stored type before its total is requested, so a type set while the
        // page was hidden applies on the next show.
        fspReturnGoodsStoreListView.setFromType(fromType);
        fspReturnGoodsStoreListView.finishLoading();
        fspReturnGoodsStoreListView.getTotal();
        loadAuditCount();
    }

    @Override
    public void onPageDestroy() {
    }

    @Override
    public void onPageHide() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_out:// 退出
                ((BaseActivity) getContext()).finish();
                break;
            case R.id.store_audit:
                getContext().startActivity(FSPStoreAuditHomeActivity.createIntent(getContext()));
                break;
        }
    }

    /**
     * The value is stored so onPageShow can apply it again later. Only 2 changes the title;
     * any other value keeps the layout's title.
     */
    public void setFromType(int fromType) {
        this.fromType = fromType;
        if (fspReturnGoodsStoreListView != null) {
            fspReturnGoodsStoreListView.setFromType(fromType);
            if (fromType == 2) {
                tvTitle.setText("代拿货");
            }
        }
    }

}
