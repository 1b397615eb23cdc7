/*
 * Stacks two scanning pages in one frame and shows the page for the current tab. The tab bar
 * appears only when the service stock value is 2, and any other value falls back to tab 0. A tap
 * goes through selectTab, which can refuse it, then confirmSwitch, which asks before scanned data
 * is discarded, then switchTab. switchTab updates visibility and the title controls and, only
 * while this container is shown, moves onPageHide and onPageShow from the old page to the new one.
 * The container owns the title views and hands them to the first page.
 */
package com.pririvel.omsapp.view.stowage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.takeview.dainaflat.ToPurchaseDainaPutInView;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

public class PutInVieContain extends LinearLayout implements Page {
    /**
     * The array length sizes tabViews; getPage maps index 0 to putInView and index 1 to
     * purchaseView.
     */
    private static final String[] tabTitles = new String[]{"唯一码扫描", "包裹码扫描"};
    private final View[] tabViews = new View[PutInVieContain.tabTitles.length];
    private PutInView putInView;
    private ToPurchaseDainaPutInView purchaseView;
    private FrameLayout contentLayout;
    private LinearLayout tabBar;
    private RelativeLayout titleLayout;
    private TextView titleView;
    private TextView loadHistoryView;
    private TextView sortView;
    private TextView filterView;
    private int currentTab = 0;
    /**
     * True between onPageShow and onPageHide; switchTab forwards page callbacks only while it is
     * set.
     */
    private boolean pageShown;
    private int serviceStock = 0;

    public PutInVieContain(Context context) {
        this(context, null);
    }

    public PutInVieContain(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PutInVieContain(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.put_in_vie_contain, this, true);
        titleLayout = findViewById(R.id.rl_title);
        tabBar = findViewById(R.id.put_in_tab_bar);
        contentLayout = findViewById(R.id.put_in_content);
        titleView = findViewById(R.id.tv_title);
        loadHistoryView = findViewById(R.id.tv_load_history_code);
        sortView = findViewById(R.id.tv_sort);
        filterView = findViewById(R.id.tv_common_filter);
        putInView = new PutInView(context);
        putInView.setTitleViews(titleView, loadHistoryView, sortView, filterView);
        purchaseView = new ToPurchaseDainaPutInView(context);
        // Both pages fill the frame, and switchTab leaves exactly one of them visible.
        contentLayout.addView(putInView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentLayout.addView(purchaseView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addTabs();
        // animate is false here, so no page callbacks run during construction; serviceStock is
        // still 0, so updateTabs then hides the tab bar.
        switchTab(0, false);
        updateTabs(false);
    }

    /**
     * With the value 2 the bar is shown and the current tab is kept. Otherwise the bar is hidden
     * and the view returns to tab 0, or, if it is already there, only the title controls and the
     * tab selection are refreshed.
     */
    private void updateTabs(boolean animate) {
        if (serviceStock == 2) {
            tabBar.setVisibility(VISIBLE);
        } else {
            tabBar.setVisibility(GONE);
            if (currentTab != 0) {
                switchTab(0, animate);
            } else {
                updateVisibility(0);
                updateTabSelection(0);
            }
        }
    }

    private View createTab(String title) {
        View view = inflate(getContext(), R.layout.take_goods_tab_view, null);
        TextView tabTv = view.findViewById(R.id.tab_tv);
        tabTv.setText(title);
        // Zero width with weight 1 gives each tab an equal share of the bar.
        view.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return view;
    }

    /**
     * Returns null for any other position, and hidePage and showPage skip a null page.
     */
    private Page getPage(int position) {
        if (position == 0) {
            return this.putInView;
        } else if (position == 1) {
            return this.purchaseView;
        }
        return null;
    }

    private void addTabs() {
        OnClickListener l = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finds the tapped tab by comparing view identity.
                for (int i = 0; i < tabViews.length; i++) {
                    if (v == tabViews[i]) {
                        selectTab(i);
                    }
                }
            }
        };
        for (int i = 0; i < tabTitles.length; i++) {
            this.tabViews[i] = createTab(tabTitles[i]);
            this.tabViews[i].setOnClickListener(l);
            this.tabBar.addView(this.tabViews[i]);
        }
    }

    private void confirmSwitch(final int targetTab) {
        // Switches at once when nothing is pending; otherwise only the dialog's OK button performs
        // the switch.
        if (!hasPendingData()) {
            switchTab(targetTab, true);
            return;
        }
        DialogView dialogView = ZAlertDialog.create(getContext())
                .setTitle("提示")
                .addMessage("确定要退出当前页面么？退出将导致已扫描数据清空，可能造成拿货数据不准确！请谨慎选择！")
                .setOkListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switchTab(targetTab, true);
                    }
                });
        dialogView.setCanceledOnTouchOutside(false);
        dialogView.show();
    }

    private void selectTab(int index) {
        // Taps are ignored unless the value is 2, and a tap on the tab that is already current is
        // ignored too.
        if (this.serviceStock != 2 || this.currentTab == index) {
            return;
        }
        // Leaving the first tab is refused with a toast while its stock-up is running.
        if (this.currentTab == 0 && this.putInView.isStockUpInProgress()) {
            ToastUtil.showToast(getContext(), "您有商品正在备货中,请稍后操作!");
            return;
        }
        confirmSwitch(index);
    }

    private void switchTab(int index, boolean animate) {
        // The old page gets onPageHide before currentTab changes, and the new page gets onPageShow
        // after the views are updated.
        if (animate && pageShown) {
            hidePage(this.currentTab);
        }
        this.currentTab = index;
        updateVisibility(this.currentTab);
        this.putInView.setVisibility(this.currentTab == 0 ? VISIBLE : GONE);
        this.purchaseView.setVisibility(this.currentTab == 1 ? VISIBLE : GONE);
        updateTabSelection(this.currentTab);
        if (animate && pageShown) {
            showPage(this.currentTab);
        }
    }

    private void hidePage(int tab) {
        Page page = getPage(tab);
        if (page != null) {
            page.onPageHide();
        }
    }

    private void showPage(int tab) {
        Page page = getPage(tab);
        if (page != null) {
            page.onPageShow();
        }
    }

    private void updateTabSelection(int i) {
        for (int j = 0; j < this.tabViews.length; j++) {
            this.tabViews[j].setSelected(j == i);
        }
    }

    /**
     * Tab 0 shows all title controls, tab 1 shows only the title, and any other index hides the
     * whole title bar.
     */
    private void updateVisibility(int index) {
        if (index == 0) {
            titleLayout.setVisibility(VISIBLE);
            titleView.setVisibility(VISIBLE);
            loadHistoryView.setVisibility(VISIBLE);
            sortView.setVisibility(VISIBLE);
            filterView.setVisibility(VISIBLE);
        } else if (index == 1) {
            titleLayout.setVisibility(VISIBLE);
            titleView.setVisibility(VISIBLE);
            loadHistoryView.setVisibility(GONE);
            sortView.setVisibility(GONE);
            filterView.setVisibility(GONE);
        } else {
            titleLayout.setVisibility(GONE);
        }
    }

    /**
     * Pending data means scanned codes on tab 0 or goods on tab 1; any other index reports none.
     */
    public boolean hasPendingData() {
        int i = this.currentTab;
        if (i == 0) {
            return putInView != null && this.putInView.hasSearchCodes();
        } else if (i != 1) {
            return false;
        } else {
            return this.purchaseView != null && this.purchaseView.hasGoods();
        }
    }

    public boolean isSavingInProgress() {
        return this.currentTab == 0 && this.putInView.isStockUpInProgress();
    }

    public boolean isPutInTab() {
        return this.currentTab == 0;
    }

    /**
     * Clears both pages regardless of which tab is current.
     */
    public void resetPages() {
        this.putInView.clearSearchCodes();
        this.purchaseView.reset();
    }

    /**
     * Codes are dropped while tab 1 is current.
     */
    public void searchPutIn(String ecode) {
        if (this.currentTab == 0) {
            this.putInView.onSearchCode(ecode);
        }
    }

    /**
     * Only putInView receives the value. updateTabs animates only while the container is shown, so
     * a forced return to tab 0 sends page callbacks only then.
     */
    public void setHomeDeliveryServiceStock(int homeDeliveryServiceStock) {
        this.serviceStock = homeDeliveryServiceStock;
        this.putInView.setHomeDeliveryServiceStock(homeDeliveryServiceStock);
        updateTabs(pageShown);
    }

    /**
     * Forwards only to the current tab's page.
     */
    @Override
    public void onPageHide() {
        pageShown = false;
        hidePage(currentTab);
    }

    @Override
    public void onPageShow() {
        pageShown = true;
        showPage(currentTab);
    }

    /**
     * Both pages are destroyed, not only the current one.
     */
    @Override
    public void onPageDestroy() {
        this.putInView.onPageDestroy();
        this.purchaseView.onPageDestroy();
    }
}
