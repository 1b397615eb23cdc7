/*
 * Shows return details as two tabs, one per module, switching a single content container between
 * their pages. onCreate puts a tab view for each module in the nav bar and shows the saved tab. A
 * tab click calls showTab, which detaches the other page, builds the chosen module's page on first
 * use, caches it in pageViews and attaches it. The selected index is saved under "tab", and pause
 * and resume are forwarded to the modules that have been initialized.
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
import com.pririvel.omsapp.module.salesreturnmodule.PurchaseSalesreturnDetailModule;
import com.pririvel.omsapp.module.salesreturnmodule.SalesreturnDetailModule;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.module.Module;

public class SalesReturnDetailActivity extends TitleBarActivity {
    /**
     * Array order sets the tab index, with index 0 for SalesreturnDetailModule; tabViews and
     * pageViews are sized 2 to match this array.
     */
    private Module[] modules = {
            new SalesreturnDetailModule(),
            new PurchaseSalesreturnDetailModule(),
    };

    private ViewGroup contentContainer;
    private int selectedTab = 0;
    private View[] tabViews = new View[2];
    private View[] pageViews = new View[2];

    /**
     * Builds one nav-bar tab from the layout, using the module's title as the text and the value
     * of getSortOrder() as the image resource id.
     */
    private View createTabView(Module module) {
        View view = View.inflate(this, R.layout.sales_return_list_tab_view, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.tab_iv);
        TextView textView = (TextView) view.findViewById(R.id.tab_tv);
        textView.setText(module.getTitle());
        imageView.setImageResource(module.getSortOrder());
        view.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * The loop removes every attached page except the chosen one and calls onPageHide on those
     * that are a Page. On reaching the chosen index while its page is attached, the loop returns
     * at once.
     */
    private void showTab(int tab) {
        selectedTab = tab;
        updateTabSelection(tab);

        for (int i = 0; i < modules.length; ++i) {
            View view = pageViews[i];
            // For example, tapping the tab already on screen only refreshes the tab selection and
            // returns without re-adding or re-showing its page.
            if (i == tab && view != null && view.getParent() != null) {
                return;
            }

            if (i != tab && view != null && view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
                if (view instanceof Page) {
                    ((Page) view).onPageHide();
                }
            }
        }

        View view = pageViews[tab];
        // A page is built once per tab: module.initialize(this) runs only here, and the view is
        // kept in pageViews so later switches reattach it without rebuilding.
        if (view == null) {
            Module module = modules[tab];
            module.initialize(this);
            view = module.getView();
            view.setLayoutParams(new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            pageViews[tab] = view;
            if (view instanceof Page) {
                ((Page) view).onPageCreate();
            }
        }

        // onPageShow follows each attach, while onPageCreate runs only on the first one.
        contentContainer.addView(view);
        if (view instanceof Page) {
            ((Page) view).onPageShow();
        }
    }

    /**
     * Marks exactly one tab as selected; every slot of tabViews must already be filled, which
     * onCreate does before its first showTab.
     */
    private void updateTabSelection(int selected) {
        for (int i = 0; i < tabViews.length; ++i) {
            tabViews[i].setSelected(i == selected);
        }
    }

    @Override
    protected void onParseIntent(Intent intent) {
    }

    @Override
    protected void onInitView(Bundle bundle) {
        // Restores the tab shown before the activity was recreated; without a bundle the initial 0
        // is kept.
        if (bundle != null) {
            selectedTab = bundle.getInt("tab");
        }
    }

    @Override
    protected void onSaveState(Bundle bundle) {
        if (bundle != null) {
            bundle.putInt("tab", selectedTab);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_return_detail);
        ButterKnife.bind(this);

        setTitle("退货明细");

        contentContainer = (ViewGroup) ViewUtil.findActivityViewById(this, R.id.main_content);

        for (int i = 0; i < modules.length; ++i) {
            // Modules get the application context here; the activity itself is passed to them
            // later through initialize in showTab.
            modules[i].context = getApplicationContext();
        }

        // One listener serves all tabs and finds the tapped index by comparing the clicked view
        // with each entry of tabViews.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < tabViews.length; ++i) {
                    if (view == tabViews[i]) {
                        showTab(i);
                    }
                }
            }
        };
        LinearLayout navBar = (LinearLayout) ViewUtil.findActivityViewById(this, R.id.main_nav_bar);
        for (int i = 0; i < modules.length; ++i) {
            tabViews[i] = createTabView(modules[i]);
            tabViews[i].setOnClickListener(listener);
            navBar.addView(tabViews[i]);
        }

        showTab(selectedTab);
        setTitleBarOverlay(false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        onParseIntent(intent);
        // onParseIntent does nothing here, so a new intent re-shows the current tab, which returns
        // early if its page is still attached.
        showTab(selectedTab);
    }

    @Override
    protected void onPause() {
        // Only modules whose pages have been built are notified; a tab that was never opened stays
        // uninitialized and gets neither onHide nor onShow.
        for (int i = 0; i < modules.length; ++i) {
            if (modules[i].isInitialized()) {
                modules[i].onHide();
            }
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (int i = 0; i < modules.length; ++i) {
            if (modules[i].isInitialized()) {
                modules[i].onShow();
            }
        }
    }
}
