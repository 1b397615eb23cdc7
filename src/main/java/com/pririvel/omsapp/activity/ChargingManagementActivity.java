/*
 * Hosts four charging tabs (vehicle direct charging, battery charging, energy board, vehicle
 * inspection) in a ViewPager linked to a TabLayout. setupTabs installs the pager adapter, replaces
 * each tab's label with a styled TextView and adds a listener. On each selection the listener
 * restyles the tab, shows the bottom navigation only on the battery charging page and refreshes
 * the energy board when it is selected. The page indices 1 and 2 are fixed in that code, so they
 * must match the tabTitles order. Bottom navigation clicks either close the screen or open
 * ChangeBatteryActivity.
 */
package com.pririvel.omsapp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.newunmannedcarview2.fragment.BatteryChargingFragment;
import com.pririvel.omsapp.view.newunmannedcarview2.fragment.CarChargingFragment;
import com.pririvel.omsapp.view.newunmannedcarview2.fragment.EnergyBoardFragment;
import com.pririvel.omsapp.view.newunmannedcarview2.fragment.VehicleInspectionFragment;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.textile.common.activity.BaseActivity;

public class ChargingManagementActivity extends BaseActivity {

    @BindView(R.id.ll_bottom_nav)
    LinearLayout llBottomNav;

    @BindView(R.id.tab_layout_main)
    TabLayout tabLayoutMain;

    @BindView(R.id.viewpager_main)
    ViewPager viewpagerMain;

    /**
     * The array order fixes the page indices used by getItem, updateBottomNav and
     * notifyPageSelected, and its length sets both the page count and the offscreen limit.
     */
    private static final String[] tabTitles = {"车辆直充", "电池充电", "补能看板", "车辆巡检"};
    // 补能看板（索引 2）的 Fragment，单独持有以便切到该页时刷新
    private EnergyBoardFragment energyBoardFragment;

    /**
     * 主页签适配器：顺序为 车辆直充 / 电池充电 / 补能看板 / 车辆巡检。
     * 补能看板的 Fragment 只创建一次并复用。
     */
    private class MainChargingPagerAdapter extends FragmentPagerAdapter {

        MainChargingPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        /**
         * Any position other than 0, 1 or 3 falls through to the energy board, so adding a tab
         * needs a new branch here.
         */
        @NonNull
        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return CarChargingFragment.newInstance();
            } else if (position == 1) {
                return BatteryChargingFragment.newInstance();
            } else if (position == 3) {
                return VehicleInspectionFragment.newInstance();
            }
            // position == 2：补能看板
            if (energyBoardFragment == null) {
                energyBoardFragment = EnergyBoardFragment.newInstance();
            }
            return energyBoardFragment;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // FragmentPagerAdapter can reattach a fragment already held by the FragmentManager
            // without calling getItem, for example after the activity is recreated. Capturing it
            // here keeps energyBoardFragment pointing at the instance actually shown.
            Object item = super.instantiateItem(container, position);
            if (position == 2 && item instanceof EnergyBoardFragment) {
                energyBoardFragment = (EnergyBoardFragment) item;
            }
            return item;
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    /**
     * 初始化主页签，为每个 tab 设置自定义文本视图并监听选中状态切换样式。
     * 第一个页签（车辆直充，position 0）默认显示为选中样式。
     */
    private void setupTabs() {
        viewpagerMain.setAdapter(new MainChargingPagerAdapter(getSupportFragmentManager()));
        // A limit of 4 covers the three other pages, so no page is torn down while switching tabs
        // and each fragment keeps its state.
        viewpagerMain.setOffscreenPageLimit(tabTitles.length);
        // setupWithViewPager creates the tabs from getPageTitle, so the custom views below can be
        // attached only after this call.
        tabLayoutMain.setupWithViewPager(viewpagerMain);

        for (int i = 0; i < tabLayoutMain.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayoutMain.getTabAt(i);
            if (tab != null) {
                //自定义选项卡样式
                TextView tab_textView = new TextView(this);
                tab_textView.setText(tab.getText());
                tab_textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tab_textView.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                tab_textView.setGravity(Gravity.LEFT);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                tab_textView.setLayoutParams(layoutParams);
                // Converts 6 dp to pixels for the current screen; at a density of 2.0 this gives
                // 12 px of padding on each side.
                int dp6 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
                tab_textView.setPadding(dp6, 0, dp6, 0);
                tab_textView.setSingleLine(true);
                tab_textView.setEllipsize(TextUtils.TruncateAt.END);
                tab.setCustomView(tab_textView);
            }
        }

        // The listener is added after the tabs exist, so it does not fire for the initial
        // selection; the first tab is styled by hand further down.
        tabLayoutMain.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                applyTabStyle(tab, true);
                updateBottomNav(tab.getPosition());
                // The energy board refreshes each time its tab is selected, not only the first
                // time.
                notifyPageSelected(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                applyTabStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // 第一个页签（车辆直充）默认显示为选中样式
        TabLayout.Tab firstTabForSelect = tabLayoutMain.getTabAt(0);
        // Without this, tab 0 would show the unselected style until the user tapped another tab
        // and came back.
        if (firstTabForSelect != null) {
            applyTabStyle(firstTabForSelect, true);
        }
        // 按当前页初始化底部导航可见性
        updateBottomNav(viewpagerMain.getCurrentItem());
    }

    /**
     * 切到补能看板（索引 2）时触发刷新。
     */
    private void notifyPageSelected(int position) {
        // energyBoardFragment stays null until the pager has built page 2, and in that case no
        // refresh runs.
        if (position == 2 && energyBoardFragment != null) {
            energyBoardFragment.refresh();
        }
    }

    /**
     * 根据当前选中页切换底部导航可见性：仅电池充电（索引 1）显示，其余页隐藏。
     */
    private void updateBottomNav(int position) {
        if (position == 1) {
            llBottomNav.setVisibility(View.VISIBLE);
        } else {
            llBottomNav.setVisibility(View.GONE);
        }
    }

    /**
     * Tabs whose custom view is not a TextView are left unchanged; the two branches switch between
     * the 15 sp bold selected style and the 14 sp plain style.
     */
    private void applyTabStyle(TabLayout.Tab tab, boolean selected) {
        View customView = tab.getCustomView();
        if (customView instanceof TextView) {
            TextView tvTab = (TextView) customView;
            if (selected) {
                tvTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tvTab.setTextColor(Color.parseColor("#057dff"));
                tvTab.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                tvTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tvTab.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                tvTab.setTypeface(Typeface.DEFAULT);
            }
        }
    }

    @Override
    protected void onParseIntent(Intent intent) {}

    @Override
    protected void onInitView(Bundle savedInstanceState) {}

    @Override
    protected void onSaveState(Bundle outState) {}

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_color), 0);
    }

    /**
     * Both ids are handled by this one method, and each switch case must match an id listed in the
     * annotation.
     */
    @OnClick({R.id.iv_out, R.id.ll_bottom_battery_swap})
    public void onBottomNavClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_out:
                finish();
                break;
            case R.id.ll_bottom_battery_swap:
                startActivity(ChangeBatteryActivity.createStartIntent(this));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charging_management);
        ButterKnife.bind(this);
        // setupTabs needs the views bound by ButterKnife, so it must run after bind.
        setupTabs();
    }
}
