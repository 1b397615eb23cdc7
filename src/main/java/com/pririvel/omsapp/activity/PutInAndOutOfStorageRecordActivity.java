/*
 * Record screen that shows one PutInAndOutOfStorageRecordView per tab, in a pager that cannot be
 * swiped, linked to a Material TabLayout. Callers use createIntent to pass the starting tab.
 * onParseIntent stores it in fromPosition, and initViewPager selects it once the adapter and tabs
 * are set up. The tab name array sets the page count. It is replaced with another array when the
 * logged-in user's getIs_zjf is false.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.PutInAndOutOfStorageRecordView;
import com.jalrator.android.framework.ui.viewpager.BasePagerAdapter;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.user.LoginManager;

public class PutInAndOutOfStorageRecordActivity extends TitleBarActivity {

    /**
     * Tab 文字
     */
    @BindArray(R.array.scan_putin_outof_storage_tabs_record)
    String[] listTabNames;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ZViewPager viewPager;
    /**
     * 跳转后默认显示的位置
     */
    private int fromPosition = 0;

    /**
     * The extra key used here must match the one onParseIntent reads.
     */
    public static Intent createIntent(Context context, int fromPosition) {
        Intent intent = new Intent(context, PutInAndOutOfStorageRecordActivity.class);
        intent.putExtra("fromPosition", fromPosition);
        return intent;
    }

    private void initViewPager() {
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
                // Each page view receives its position and starts loading data as soon as it is
                // created.
                PutInAndOutOfStorageRecordView registerEntranceView = new PutInAndOutOfStorageRecordView(context, positioned);
                registerEntranceView.loadData();
                return registerEntranceView;
            }
        };
        viewPager.setAdapter(adapter);
        // Tabs take their titles from getPageTitle. fromPosition is selected after the tabs are
        // linked, so the tab selection follows the page change.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(fromPosition);
    }

    @Override
    protected void onParseIntent(Intent intent) {
        // A missing extra gives 0, the first tab. Values outside the page range are not checked
        // here.
        fromPosition = intent.getIntExtra("fromPosition", 0);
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
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_color), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_putin_and_outof_storage_record);
        ButterKnife.bind(this);
        User currentUser = LoginManager.getCurrentUser();
        // The array swap has to come after ButterKnife.bind, which writes the bound array into
        // listTabNames, and before initViewPager reads it.
        if (currentUser != null && !currentUser.getIs_zjf()) {
            listTabNames = getResources().getStringArray(R.array.scan_putin_storage_tabs_record);
        }
        setTitle("操作记录");
        initViewPager();
    }

}
