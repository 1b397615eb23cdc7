/*
 * Wraps a ForSingleView as a tab module and passes search keys, filter clearing, refresh and
 * home-delivery stock values into it. createView builds the view and sets its store date to today.
 * Every other method writes to that same field. Calls made before createView are skipped by the
 * null checks, except applyState and applyWarehouseState, which need the view to exist.
 */
package com.pririvel.omsapp.module.coverletmodule;

import android.content.Context;
import android.view.View;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.activity.StowageActivity;
import com.pririvel.omsapp.view.coverlet.ForSingleKey;
import com.pririvel.omsapp.view.coverlet.ForSingleView;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.textile.common.module.Module;

public class ForSingleModule extends Module implements ForSingleKey, StowageActivity.IHomeDeliveryServiceStock {
    private ForSingleView view2;
    @Override
    public void clearKey() {
        if (null != view2) {
            view2.clearFilters();
        }
    }

    @Override
    public void submitKey(int inputType, String key, String date) {
        if (null != view2) {
            // Type 1 puts the key in the unique code and blanks the store name. Type 2 does the
            // reverse, so only one of the two filters holds the key. Any other type keeps both
            // filters but still replaces the date.
            if (inputType == 1) {
                view2.setUniqueCode(key);
                view2.setStoreName("");
            } else if (inputType == 2) {
                view2.setStoreName(key);
                view2.setUniqueCode("");
            }
            view2.setStoreDate(date);
        }

    }

    @Override
    public void setServiceStock(int serviceStock) {
        if (null != view2) {
            view2.setHomeDeliveryServiceStock(serviceStock);
        }

    }

    @Override
    protected View createView(Context context) {
        view2 = new ForSingleView(context);
        String date = DateTimeUtils.formatNow(DateTimeUtils.datePattern);
        view2.setStoreDate(date);
        return view2;
    }

    /**
     * This method and applyWarehouseState have no null check, so they may only be called after
     * createView.
     */
    public void applyState(Integer type){
        view2.setState(type);
    }

    public void applyWarehouseState(Integer type){
        view2.setWarehouseState(type);
    }

    @Override
    public int getSortOrder() {
        // Returns a drawable resource id. PurchaseEndDainaModule and PurchaseEndModule return the
        // same id.
        return R.drawable.selector_tab_cg;
    }

    @Override
    public String getTitle() {
        return "已备单";
    }

    @Override
    public void refresh() {
        if (null != view2) {
            view2.refresh();
        }
    }
}
