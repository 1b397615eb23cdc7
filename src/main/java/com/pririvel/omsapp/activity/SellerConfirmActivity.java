/*
 * Shows two tabbed confirmation pages, one for sales returns and one for purchase returns, each
 * supplied by a Module. onCreate builds one nav tab per module, and all the tabs share a click
 * listener that maps the clicked view to its index and calls selectTab. Each page is created on
 * its first selection and cached in pageViews. Switching tabs detaches the other pages from
 * contentView and calls the Page hide, create and show hooks. The selected index is saved to the
 * state bundle and read back in onInitView. Initialized modules get onShow and onHide on resume
 * and pause.
 */
package com.pririvel.omsapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.module.salesreturnmodule.PurchaseReturnConfirmModule;
import com.pririvel.omsapp.module.salesreturnmodule.SalesReturnConfirmModule;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.module.Module;

public class SellerConfirmActivity extends TitleBarActivity {

    private ViewGroup contentView;

    /**
     * Tab order follows this array. navTabViews and pageViews have a fixed size of 2, so adding a
     * module also means resizing both arrays.
     */
    private Module[] modules = {
            new SalesReturnConfirmModule(),
            new PurchaseReturnConfirmModule()
    };

    private int currentTab = 0;
    private View[] navTabViews = new View[2];
    private View[] pageViews = new View[2];

    private View createTabView(Module module) {
        View tabView = View.inflate(this, R.layout.sales_return_list_tab_view, null);
        ImageView iv_tab = (ImageView)tabView.findViewById(R.id.tab_iv);
        TextView tv_tab = (TextView)tabView.findViewById(R.id.tab_tv);
        tv_tab.setText(module.getTitle());
        // The module's sort order value is used as the drawable resource id for the tab icon.
        iv_tab.setImageResource(module.getSortOrder());

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        tabView.setLayoutParams(lp);

        return tabView;
    }

    private void selectTab(int index) {
        currentTab = index;

        updateTabSelection(currentTab);

        // detach the pages of the other tabs
        for (int i = 0; i < modules.length; i++) {
            // If the chosen page is already attached, the method returns here. Reselecting the
            // current tab then only refreshes the tab highlight and does not call onPageShow
            // again.
            if (i == index && pageViews[i] != null && pageViews[i].getParent() != null) {
                // selected tab's page is already attached
                return;
            }

            if (i != index && pageViews[i] != null && pageViews[i].getParent() != null) {
                ViewGroup vp = (ViewGroup) pageViews[i].getParent();
                vp.removeView(pageViews[i]);

                // Only Page views get the hide callback; other views are just detached.
                if (pageViews[i] instanceof Page) {
                    Page page = ((Page)pageViews[i]);
                    page.onPageHide();
                }
            }
        }

        // On first selection the module is initialized with this activity and its view is cached.
        // Later selections reuse the same view.
        if (pageViews[index] == null) {
            Module module = modules[index];
            module.initialize(this);
            View innerPageView = module.getView();
            innerPageView.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));
            pageViews[index] = innerPageView;

            if (innerPageView instanceof Page) {
                Page temp = (Page)innerPageView;
                temp.onPageCreate();
            }
        }
        // The page is added again on every selection, because switching away removed it from its
        // parent.
        contentView.addView(pageViews[index]);

        if (pageViews[index] instanceof Page) {
            Page page = ((Page)pageViews[index]);
            page.onPageShow();

        }
    }

    private void updateTabSelection(int currentTab) {
        for (int i=0;i<navTabViews.length;i++) {
            // Only the current index is marked selected. For example, currentTab 1 sets tab 0 to
            // false and tab 1 to true.
            navTabViews[i].setSelected(i == currentTab);
        }
    }


    @Override
    protected void onInitView(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Restores the last shown tab. Without saved state, currentTab stays 0 and the first
            // module is shown.
            currentTab = savedInstanceState.getInt("tab");
        }
    }

    @Override
    protected void onSaveState(Bundle outState) {
        if (outState != null) {
            outState.putInt("tab", currentTab);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_confirm);
        ButterKnife.bind(this);


        setTitle("待商家确认");

        contentView = ViewUtil.findActivityViewById(this, R.id.main_content);

        for (int i=0;i<modules.length;i++) {
            // Modules get the application context here; the activity itself is passed later
            // through initialize in selectTab.
            modules[i].context = getApplicationContext();
        }

        // when nav tab clicked
        View.OnClickListener onClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Matching by reference maps the clicked view back to its tab index.
                for (int i=0; i<navTabViews.length;i++) {
                    if (v == navTabViews[i]) {
                        selectTab(i);
                    }
                }
            }
        };

        // add nav tab
        LinearLayout main_nav_bar = ViewUtil.findActivityViewById(this, R.id.main_nav_bar);
        for (int i=0;i<modules.length;i++) {
            navTabViews[i] = createTabView(modules[i]);
            navTabViews[i].setOnClickListener(onClickListener);
            main_nav_bar.addView(navTabViews[i]);
        }

        selectTab(currentTab);


        setTitleBarOverlay(false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        onParseIntent(intent);
        // onParseIntent does nothing in this class, so a new intent only reapplies the current
        // tab.
        selectTab(currentTab);
    }

    @Override
    protected void onPause() {
        // Modules that have never been opened are not initialized, so they get neither onHide nor
        // onShow.
        for (int i=0;i<modules.length;i++) {
            if (modules[i].isInitialized())
                modules[i].onHide();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (int i=0;i<modules.length;i++) {
            if (modules[i].isInitialized())
                modules[i].onShow();
        }
    }

    @Override
    protected void onParseIntent(Intent data) {

    }
}
