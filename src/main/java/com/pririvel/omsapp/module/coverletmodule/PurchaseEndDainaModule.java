/*
 * Wraps a PurchaseEndDainaView as a module and drives its eight text filters from one search key.
 * submitKey writes the key into exactly one filter chosen by the input type, blanks the other
 * seven, then sets the take date. The home-delivery stock value decides whether the view is shown
 * at all. createView builds the view and sets its take date to today. Every later call checks for
 * the view first, so calls made before createView do nothing.
 */
package com.pririvel.omsapp.module.coverletmodule;

import android.content.Context;
import android.view.View;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.activity.StowageActivity;
import com.pririvel.omsapp.view.coverlet.ForSingleKey;
import com.pririvel.omsapp.view.coverlet.PurchaseEndDainaView;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.textile.common.module.Module;

public class PurchaseEndDainaModule extends Module implements ForSingleKey, StowageActivity.IHomeDeliveryServiceStock {

    /**
     * Null until createView runs; each overridden method guards on it.
     */
    private PurchaseEndDainaView view3;

    @Override
    public void clearKey() {
        if (null != view3) {
            view3.clearFilters();
        }
    }

    /**
     * Input types 3 to 10 each map to one filter, in this order: pack number, CgSn, RkSn, store
     * name, system goods code, account, short name, remark. For example, type 5 with key "A1"
     * calls setRkSn("A1") and sets the other seven to "". A type outside 3..10 changes no filter,
     * but the date is still replaced.
     */
    @Override
    public void submitKey(int inputType, String key, String date) {
        if (null != view3) {
            if (inputType == 3) {
                view3.setPackNo(key);
                view3.setCgSn("");
                view3.setRkSn("");
                view3.setStoreName("");
                view3.setSysGoodsCode("");
                view3.setAccount("");
                view3.setShortName("");
                view3.setRemark("");

            } else if (inputType == 4) {

                view3.setPackNo("");
                view3.setCgSn(key);
                view3.setRkSn("");
                view3.setStoreName("");
                view3.setSysGoodsCode("");
                view3.setAccount("");
                view3.setShortName("");
                view3.setRemark("");
            } else if (inputType == 5) {
                view3.setPackNo("");
                view3.setCgSn("");
                view3.setRkSn(key);
                view3.setStoreName("");
                view3.setSysGoodsCode("");
                view3.setAccount("");
                view3.setShortName("");
                view3.setRemark("");

            } else if (inputType == 6) {
                view3.setPackNo("");
                view3.setCgSn("");
                view3.setRkSn("");
                view3.setStoreName(key);
                view3.setSysGoodsCode("");
                view3.setAccount("");
                view3.setShortName("");
                view3.setRemark("");

            } else if (inputType == 7) {
                view3.setPackNo("");
                view3.setCgSn("");
                view3.setRkSn("");
                view3.setStoreName("");
                view3.setSysGoodsCode(key);
                view3.setAccount("");
                view3.setShortName("");
                view3.setRemark("");

            } else if (inputType == 8) {
                view3.setPackNo("");
                view3.setCgSn("");
                view3.setRkSn("");
                view3.setStoreName("");
                view3.setSysGoodsCode("");
                view3.setAccount(key);
                view3.setShortName("");
                view3.setRemark("");

            } else if (inputType == 9) {
                view3.setPackNo("");
                view3.setCgSn("");
                view3.setRkSn("");
                view3.setStoreName("");
                view3.setSysGoodsCode("");
                view3.setAccount("");
                view3.setShortName(key);
                view3.setRemark("");
            } else if (inputType == 10) {
                view3.setPackNo("");
                view3.setCgSn("");
                view3.setRkSn("");
                view3.setStoreName("");
                view3.setSysGoodsCode("");
                view3.setAccount("");
                view3.setShortName("");
                view3.setRemark(key);
            }
            // Runs for every input type, including unmatched ones, so the view's take date always
            // follows the last submitted date.
            view3.setTakeDate(date);
        }
    }

    @Override
    public void setServiceStock(int serviceStock) {
        if (null != view3) {
            // Visible for stock values 0 and 2, gone for any other value. PurchaseEndModule shows
            // its view only on 0.
            view3.setVisibility((serviceStock == 0 || serviceStock == 2) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected View createView(Context context) {
        view3 = new PurchaseEndDainaView(context);
        // Sets the shared date pattern with today's date, so the view has a take date before any
        // key is submitted.
        String date = DateTimeUtils.formatNow(DateTimeUtils.datePattern);
        view3.setTakeDate(date);
        return view3;
    }

    @Override
    public int getSortOrder() {
        return R.drawable.selector_tab_cg;
    }

    @Override
    public String getTitle() {
        // Same title string as PurchaseEndModule.
        return "已采购";
    }

    @Override
    public void refresh() {
        if (null != view3) {
            view3.refresh();
        }
    }
}
