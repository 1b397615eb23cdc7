/*
 * Wraps a PurchaseEndView as a module. A search key fills either the system goods code or the
 * store name filter, and each submit resets the take date. The home-delivery stock value toggles
 * the view's visibility. createView makes the view and sets its take date to today. Calls made
 * before then are ignored by the null checks.
 */
package com.pririvel.omsapp.module.coverletmodule;

import android.content.Context;
import android.view.View;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.activity.StowageActivity;
import com.pririvel.omsapp.view.coverlet.ForSingleKey;
import com.pririvel.omsapp.view.coverlet.PurchaseEndView;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.textile.common.module.Module;

public class PurchaseEndModule extends Module implements ForSingleKey, StowageActivity.IHomeDeliveryServiceStock {

    private PurchaseEndView view4;

    @Override
    public void clearKey() {
        if (null != view4) {
            view4.clearFilters();
        }
    }

    @Override
    public void submitKey(int inputType, String key, String date) {
        if (null != view4) {
            // Type 1 filters by system goods code and type 2 by store name, each clearing the
            // other. Any other type keeps both filters and only changes the date.
            if (inputType == 1) {
                view4.setSysGoodsCode(key);
                view4.setStoreName("");
            } else if (inputType == 2) {
                view4.setStoreName(key);
                view4.setSysGoodsCode("");
            }
            view4.setTakeDate(date);
        }
    }

    @Override
    public void setServiceStock(int serviceStock) {
        if (null != view4) {
            // Shown only when the stock value is 0; any other value hides the view.
            view4.setVisibility(serviceStock == 0 ? View.VISIBLE : View.GONE);
        }

    }

    @Override
    protected View createView(Context context) {
        view4 = new PurchaseEndView(context);
        String date = DateTimeUtils.formatNow(DateTimeUtils.datePattern);
        view4.setTakeDate(date);
        return view4;
    }

    @Override
    public int getSortOrder() {
        return R.drawable.selector_tab_cg;
    }

    @Override
    public String getTitle() {
        return "已采购";
    }

    @Override
    public void refresh() {
        if (null != view4) {
            view4.refresh();
        }
    }
}
