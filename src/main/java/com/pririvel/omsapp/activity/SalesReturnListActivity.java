/*
 * Lists returns still pending for one store across four tabs, each backed by a module whose page
 * is built lazily and swapped into one content container. createIntent packs the store's id, name,
 * address, phone, deduction switch and starting tab into extras. onParseIntent reads them back
 * into fields that the public getters expose. onCreate creates the modules, bounds the tab, fills
 * the nav bar and shows the tab; onNewIntent re-reads the extras and switches tab the same way.
 * The current tab is also saved to and restored from the bundle under "tab".
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.ReturnFormStoreModel;
import com.pririvel.omsapp.module.salesreturnmodule.NoOrderReturnModule;
import com.pririvel.omsapp.module.salesreturnmodule.OfflineReturnModule;
import com.pririvel.omsapp.module.salesreturnmodule.PurchaseReturnModule;
import com.pririvel.omsapp.module.salesreturnmodule.SalesReturnModule;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.module.Module;

public class SalesReturnListActivity extends TitleBarActivity {

    /**
     * Assigned in initModules from onCreate, so it is null before then; onNewIntent checks for
     * that.
     */
    private Module[] modules;
    private ViewGroup contentContainer;
    private int currentTab = 0;
    private View[] tabViews;
    private View[] pageViews;
    private int deductionSwitch;

    String storeId; // 商店id
    String shopName;
    String storeAddress;
    String shopPhone;

    /**
     * Detaches every other attached page and calls onPageHide on it, and stops early if the chosen
     * page is already attached. Otherwise it initializes the chosen module on first use, caches
     * its view in pageViews and attaches it, calling onPageCreate once and onPageShow on each
     * attach.
     */
    private void showTab(int tab) {
        currentTab = tab;
        updateTabSelection(tab);

        for (int i = 0; i < modules.length; ++i) {
            View view = pageViews[i];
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

        contentContainer.addView(view);
        if (view instanceof Page) {
            ((Page) view).onPageShow();
        }
    }

    private void updateTabSelection(int selected) {
        for (int i = 0; i < tabViews.length; ++i) {
            tabViews[i].setSelected(i == selected);
        }
    }

    /**
     * Builds a nav-bar tab from the layout, taking its text from the module title and using
     * getSortOrder() as the image resource id.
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
     * These extra keys must match those read in onParseIntent exactly, including "nameOfShop" for
     * the store name and the capital in "ShopPhone". tab is the index of the module shown first.
     */
    public static Intent createIntent(Context context, ReturnFormStoreModel.DetailBean reModel, int tab) {
        Intent intent = new Intent(context, SalesReturnListActivity.class);
        intent.putExtra("storeId", reModel.getStoreId());
        intent.putExtra("nameOfShop", reModel.getStoreName());
        intent.putExtra("storeAddress", reModel.getStoreAddress());
        intent.putExtra("ShopPhone", reModel.getStorePhone());
        intent.putExtra("deductionSwitch", reModel.getDeductionSwitch());
        intent.putExtra("tab", tab);
        return intent;
    }

    /**
     * Tab order follows this array, so tab 0 is SalesReturnModule and tab 3 is
     * OfflineReturnModule. Both view arrays take its length, giving each module one tab slot and
     * one page slot.
     */
    private void initModules() {
        modules = new Module[]{
                new SalesReturnModule(),
                new PurchaseReturnModule(),
                new NoOrderReturnModule(),
                new OfflineReturnModule(),
        };
        tabViews = new View[modules.length];
        pageViews = new View[modules.length];
    }

    @Override
    protected void onInitView(Bundle bundle) {
        if (bundle != null) {
            currentTab = bundle.getInt("tab");
        }
    }

    @Override
    protected void onSaveState(Bundle bundle) {
        if (bundle != null) {
            bundle.putInt("tab", currentTab);
        }
    }

    @Override
    protected void onParseIntent(Intent intent) {
        storeId = intent.getStringExtra("storeId");
        shopName = intent.getStringExtra("nameOfShop");
        storeAddress = intent.getStringExtra("storeAddress");
        shopPhone = intent.getStringExtra("ShopPhone");
        // A missing deduction switch reads as 0, and a missing tab reads as the first tab.
        deductionSwitch = intent.getIntExtra("deductionSwitch", 0);
        currentTab = intent.getIntExtra("tab", 0);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_return_list);
        setTitle("待退货列表");

        initModules();

        // Guards against an out-of-range tab from the extras or the bundle: with four modules, a
        // tab of 4 or more falls back to 0 before any array is indexed.
        if (currentTab >= modules.length) {
            currentTab = 0;
        }

        contentContainer = (ViewGroup) ViewUtil.findActivityViewById(this, R.id.main_content);

        for (int i = 0; i < modules.length; ++i) {
            // Each module gets the application context here, and the activity is handed over later
            // through initialize in showTab.
            modules[i].context = getApplicationContext();
        }

        // The shared listener maps a clicked view back to its index in tabViews and shows that
        // tab.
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
        // Fills tabViews before showTab runs, because updateTabSelection touches every entry.
        for (int i = 0; i < modules.length; ++i) {
            tabViews[i] = createTabView(modules[i]);
            tabViews[i].setOnClickListener(listener);
            navBar.addView(tabViews[i]);
        }

        showTab(currentTab);
        setTitleBarOverlay(false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // New extras replace the store fields and the tab, and the same bound check as in onCreate
        // applies before switching.
        onParseIntent(intent);
        if (modules != null && currentTab >= modules.length) {
            currentTab = 0;
        }
        showTab(currentTab);
    }

    @Override
    protected void onPause() {
        // Only modules whose pages have been built get onHide; tabs never opened are skipped.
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
        // Calls onDestroy2 on each module whose page has been built, skipping tabs never opened.
        for (int i = 0; i < modules.length; ++i) {
            if (modules[i].isInitialized()) {
                modules[i].onDestroy2();
            }
        }
    }

    /**
     * These getters return the store data parsed from the intent, which is null for a missing
     * string extra and 0 for a missing switch.
     */
    public String getStoreAddress() {
        return storeAddress;
    }

    public int getDeductionSwitch() {
        return deductionSwitch;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopPhone() {
        return shopPhone;
    }

    public String getStoreId() {
        return storeId;
    }
}
