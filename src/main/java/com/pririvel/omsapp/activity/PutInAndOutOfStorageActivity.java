/*
 * Scanning screen that holds put-in, out-of and put-in collate pages in a pager that cannot be
 * swiped. It has two sets of tab controls: a ZTabLayout that follows the pager through a tab
 * provider, and three hand-built tab rows whose clicks restyle themselves and switch the page.
 * onCreate binds the views and stops early for a logged-out user; otherwise it builds the pager
 * before the tab layout, because the tab layout attaches to that pager. The tab name array sets
 * how many pages exist, and a user whose getIs_zjf is false gets a different array with two of the
 * rows hidden.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.util.ReceivedCodeUtil;
import com.pririvel.omsapp.view.PutInAndOutOfStorageView.ScanOutOfStorageView;
import com.pririvel.omsapp.view.PutInAndOutOfStorageView.ScanPutInStorageCollateView;
import com.pririvel.omsapp.view.PutInAndOutOfStorageView.ScanPutInStorageView;
import com.jalrator.android.framework.ui.viewpager.BasePagerAdapter;
import com.jalrator.android.framework.ui.viewpager.ZTabLayout;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.user.LoginManager;

public class PutInAndOutOfStorageActivity extends BaseActivity {


    /**
     * These are the views of the custom title bar; a click on ivBack closes the screen through
     * onViewClicked.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_reset)
    ImageView ivReset;
    @BindView(R.id.vg_title)
    LinearLayout vgTitle;
    @BindView(R.id.view_pager)
    ZViewPager viewPager;
    @BindView(R.id.tab_view)
    ZTabLayout tabView;
    /**
     * Each hand-built tab is a row (ll*) that holds a label (tv*) and an indicator image (iv*).
     * onViewClicked restyles all three rows together on every tab click.
     */
    @BindView(R.id.tv_tab_putin)
    TextView tvTabPutin;
    @BindView(R.id.iv_tab_putin)
    ImageView ivTabPutin;
    @BindView(R.id.ll_tab_putin)
    LinearLayout llTabPutin;
    @BindView(R.id.tv_tab_outof)
    TextView tvTabOutof;
    @BindView(R.id.iv_tab_outof)
    ImageView ivTabOutof;
    @BindView(R.id.ll_tab_outof)
    LinearLayout llTabOutof;
    @BindView(R.id.tv_tab_putin_collate)
    TextView tvTabPutinCollate;
    @BindView(R.id.iv_tab_putin_collate)
    ImageView ivTabPutinCollate;
    @BindView(R.id.ll_tab_putin_collate)
    LinearLayout llTabPutinCollate;
    /**
     * Tab 文字
     */
    @BindArray(R.array.scan_putin_outof_storage_tabs)
    String[] listTabNames;


    /**
     * Sets up the ZTabLayout with a 50dp orange indicator and plain, centered 16sp TextViews as
     * tabs. The tab text turns dark when selected and gray when not. setupWithViewPage comes after
     * the provider is set, and it relies on the adapter that initViewPager has already installed.
     */
    private void initTabLayout() {

        tabView.setIndicatorWidth(DensityUtil.dip2px(this, 50f));
        tabView.setSelectIndicatorColor(getResources().getColor(R.color.common_orange));
        ZTabLayout.BqTabProvider bqTabProvider = new ZTabLayout.BqTabProvider() {
            @Override
            public View createTabView(Context context, int index) {
                TextView textView = new TextView(context);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                textView.setGravity(Gravity.CENTER);
                return textView;
            }

            @Override
            public void bindTitle(View view, int index, CharSequence title) {
                // The views passed to these callbacks come from createTabView above, so the
                // TextView cast matches them.
                TextView textView = (TextView) view;
                textView.setText(title);
            }

            @Override
            public void onSelected(View view, int index) {
                TextView textView = (TextView) view;
                textView.setTextColor(getResources().getColor(R.color.color_333333));
            }

            @Override
            public void onUnselected(View view, int index) {
                TextView textView = (TextView) view;
                textView.setTextColor(getResources().getColor(R.color.common_text_gray));
            }

        };
        tabView.setTabProvider(bqTabProvider);
        tabView.setupWithViewPage(viewPager);

    }

    /**
     * Builds the pager adapter, which takes its page count and titles from listTabNames. Binding
     * fills that field with the in-and-out tab array. For a logged-in user whose getIs_zjf is
     * false, it is replaced with the record tab array and the out-of and collate rows are hidden.
     * With no current user, the bound array stays as it is.
     */
    private void initViewPager() {
        User currentUser = LoginManager.getCurrentUser();
        if (currentUser != null && !currentUser.getIs_zjf()) {
            listTabNames = getResources().getStringArray(R.array.scan_putin_storage_tabs_record);
            llTabOutof.setVisibility(View.GONE);
            llTabPutinCollate.setVisibility(View.GONE);
        }
        // Swiping is turned off, so the page changes only through the tab controls.
        viewPager.setScrollable(false);
        BasePagerAdapter adapter = new BasePagerAdapter() {
            @Override
            public int getCount() {
                return listTabNames.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return listTabNames[position];
            }

            @Override
            protected View createView(Context context, int positioned) {
                // Positions 0, 1 and 2 map to the put-in, out-of and put-in collate views. Any
                // other position returns null.
                if (positioned == 0) {
                    return new ScanPutInStorageView(context);
                } else if (positioned == 1) {
                    return new ScanOutOfStorageView(context);
                } else if (positioned == 2) {
                    return new ScanPutInStorageCollateView(context);
                }
                return null;
            }
        };
        viewPager.setAdapter(adapter);

    }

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
    protected void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_color),0);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_putin_and_outof_storage);
        ButterKnife.bind(this);
        // For a logged-out user the screen only shows a toast and returns. The pager is left
        // without an adapter and the tabs are not configured.
        if (LoginManager.isLoggedOut()) {
            ToastUtil.showToastAsync(this,"请先登录");
            return ;
        }
        ReceivedCodeUtil.reserved();
        // initViewPager must run first: it may replace listTabNames, and it installs the adapter
        // that initTabLayout attaches to.
        initViewPager();
        initTabLayout();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent delivered to a running instance goes through the same parsing hook, which is
        // empty here.
        onParseIntent(intent);
    }

    /**
     * A click on a tab row gives that row dark 18sp text and a visible indicator. The other two
     * rows get gray 16sp text and an indicator set to INVISIBLE, which keeps its space in the
     * layout. The pager then shows page 0, 1 or 2 to match.
     */
    @OnClick({R.id.iv_back, R.id.iv_reset, R.id.ll_tab_putin, R.id.ll_tab_outof, R.id.ll_tab_putin_collate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_tab_putin:
                tvTabPutin.setTextColor(getResources().getColor(R.color.color_333333));
                tvTabPutin.setTextSize(18);
                ivTabPutin.setVisibility(View.VISIBLE);
                tvTabOutof.setTextColor(getResources().getColor(R.color.color_999999));
                tvTabOutof.setTextSize(16);
                ivTabOutof.setVisibility(View.INVISIBLE);
                tvTabPutinCollate.setTextColor(getResources().getColor(R.color.color_999999));
                tvTabPutinCollate.setTextSize(16);
                ivTabPutinCollate.setVisibility(View.INVISIBLE);
                viewPager.setCurrentItem(0);
                break;
            case R.id.ll_tab_outof:
                tvTabPutin.setTextColor(getResources().getColor(R.color.color_999999));
                tvTabPutin.setTextSize(16);
                ivTabPutin.setVisibility(View.INVISIBLE);
                tvTabOutof.setTextColor(getResources().getColor(R.color.color_333333));
                tvTabOutof.setTextSize(18);
                ivTabOutof.setVisibility(View.VISIBLE);
                tvTabPutinCollate.setTextColor(getResources().getColor(R.color.color_999999));
                tvTabPutinCollate.setTextSize(16);
                ivTabPutinCollate.setVisibility(View.INVISIBLE);
                viewPager.setCurrentItem(1);
                break;
            case R.id.ll_tab_putin_collate:
                tvTabPutin.setTextColor(getResources().getColor(R.color.color_999999));
                tvTabPutin.setTextSize(16);
                ivTabPutin.setVisibility(View.INVISIBLE);
                tvTabOutof.setTextColor(getResources().getColor(R.color.color_999999));
                tvTabOutof.setTextSize(16);
                ivTabOutof.setVisibility(View.INVISIBLE);
                tvTabPutinCollate.setTextColor(getResources().getColor(R.color.color_333333));
                tvTabPutinCollate.setTextSize(18);
                ivTabPutinCollate.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(2);
                break;

            default:
                break;
        }
    }
}
