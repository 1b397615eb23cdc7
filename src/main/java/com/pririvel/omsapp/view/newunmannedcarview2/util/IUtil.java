/*
 * Gives each unmanned-car model type its own action handler through a factory, and holds the
 * helpers those handlers share. create maps the model's modelType to a concrete subclass, and
 * callers then drive it through performAction. The other helpers keep a per-vehicle timestamp in
 * SettingManager under "DEPART_CAR_TIME" plus the vehicle code. A handler checks that timestamp
 * with isOperateTooFrequent, records a new one before sending a request, and removes it when the
 * request fails.
 */
package com.pririvel.omsapp.view.newunmannedcarview2.util;

import android.content.Context;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.UnmannedCarControlModel;
import com.pririvel.omsapp.view.newunmannedcarview2.ContactServiceView;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertBottomDialog;

public abstract class IUtil {

    /**
     * Compares modelType against the model constants in order and passes the context and
     * userTypeList to the chosen handler; any type that matches none of them also gets a
     * SNC_XHD_NHY_DepartCarUtil.
     */
    public static IUtil create(Context context, UnmannedCarControlModel model) {
        if (model.modelType == UnmannedCarControlModel.LKCZ_MODEL) {
            return new BoxOperationUtil(context, model.userTypeList);
        } else if (model.modelType == UnmannedCarControlModel.XH_WTH_FC_MODEL) {
            return new XH_WTH_DepartCarUtil(context, model.userTypeList);
        } else if (model.modelType == UnmannedCarControlModel.XH_YTH_FC_MODEL) {
            return new XH_YTH_DepartCarUtil(context, model.userTypeList);
        } else if (model.modelType == UnmannedCarControlModel.SNC_ZHD_FC_MODEL) {
            return new SNC_ZHD_DepartCarUtil(context, model.userTypeList);
        } else if (model.modelType == UnmannedCarControlModel.SNC_XHD_FC_MODEL) {
            return new SNC_XHD_NHY_DepartCarUtil(context, model.userTypeList);
        } else {
            return new SNC_XHD_NHY_DepartCarUtil(context, model.userTypeList);
        }
    }

    public abstract void performAction(int moduleType, int actionType);

    /**
     * Shows a bottom dialog titled "联系客服" that holds a ContactServiceView and has no OK button; a
     * null context shows nothing.
     */
    protected void showContactServiceDialog(Context context) {
        ContactServiceView contactServiceView;
        DialogView dialog;
        if (context == null) {
            return;
        }
        contactServiceView = new ContactServiceView(context);
        dialog = ZAlertBottomDialog.create(context)
                .setTitle("联系客服")
                .addContentView(contactServiceView)
                .hideOkButton();
        dialog.show();
        // The cancel view is looked up in the dialog's content view only after show() has been
        // called, then its background is cleared.
        TextView tv_cancel = dialog.getContentView().findViewById(R.id.tv_cancel);
        tv_cancel.setBackgroundResource(0);
    }

    // Blocks a repeated operation on the same vehicle within 30 seconds of the last recorded one
    protected boolean isOperateTooFrequent(Context context, String vehicleQrCode) {
        long nowTime = System.currentTimeMillis();
        long recordTime = SettingManager.getLongOrDefault("DEPART_CAR_TIME" + vehicleQrCode, 0L);
        // Seconds are truncated by the division, so 29.9 s counts as 29 and is still blocked; with
        // a record 12 s old the toast asks to wait 18 s. With no record the default 0 gives a huge
        // interval, so the call is allowed.
        long interval = Math.abs((nowTime - recordTime) / 1000);
        if (interval < 30) {
            ToastUtil.showToast(context, "请" + (30 - interval) + "秒后操作！");
            return true;
        }
        return false;
    }

    /**
     * Removes the vehicle's timestamp so the next attempt passes the 30-second check at once.
     */
    protected void clearDepartCarTime(String vehicleQrCode) {
        SettingManager.remove("DEPART_CAR_TIME" + vehicleQrCode);
    }

    /**
     * Restarts the 30-second window for this vehicle from the current time.
     */
    protected void recordDepartCarTime(String vehicleQrCode) {
        long nowTime = System.currentTimeMillis();
        SettingManager.putLong("DEPART_CAR_TIME" + vehicleQrCode, nowTime);
    }
}
