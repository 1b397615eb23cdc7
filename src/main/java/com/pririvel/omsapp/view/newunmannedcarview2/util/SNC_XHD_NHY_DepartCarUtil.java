/*
 * Runs departure actions for one vehicle chosen by scanning or typing its code. performAction
 * opens a dialog with a NewUnmannedCarScanCodeView. When a code arrives, its listener builds a
 * request map with moduleType and vehicleQrCode. It then calls closeCageDeparture for the
 * close-box action or submitDeparture for the plain depart action. Both request paths share the
 * same throttle from IUtil: they stop if the vehicle acted within 30 seconds, record a timestamp
 * before the request, record it again on success and clear it on error.
 */
package com.pririvel.omsapp.view.newunmannedcarview2.util;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.pririvel.omsapp.model.UnmannedCarControlModel;
import com.pririvel.omsapp.service.UnmannedCarMiners2;
import com.pririvel.omsapp.view.newunmannedcarview2.NewUnmannedCarScanCodeView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

import java.util.ArrayList;

public class SNC_XHD_NHY_DepartCarUtil extends IUtil {
    private Context context;
    private ArrayList<String> userTypeList;
    /**
     * The scan dialog now on screen; reopening dismisses it first, and the scan listener dismisses
     * it before sending a request.
     */
    private DialogView dialog;

    public SNC_XHD_NHY_DepartCarUtil(Context context, ArrayList<String> userTypeList) {
        this.userTypeList = userTypeList;
        this.context = context;
    }

    /**
     * Recording the time before the request means a second tap while the request is still pending
     * is already blocked by the 30-second check.
     */
    private void doCloseBoxDepart(String vehicleQrCode, ArrayMap<String, Object> map) {
        if (isOperateTooFrequent(context, vehicleQrCode)) {
            return;
        }
        recordDepartCarTime(vehicleQrCode);
        LoadingDialog.show(context, "loading...");
        // The miner's own loading indicator is switched off below, since this method shows and
        // dismisses LoadingDialog itself.
        ZData.createMiner(UnmannedCarMiners2.class)
                .closeCageDeparture(map, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        // The result callbacks post their UI work to the main thread before
                        // touching the loading dialog or showing a toast.
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadingDialog.dismiss();
                                if (context != null)
                                    ToastUtil.showToast(context, "发车成功");
                                // On success the 30-second window is restarted from the time of
                                // the reply, not from the time of the tap.
                                recordDepartCarTime(vehicleQrCode);
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadingDialog.dismiss();
                                // On failure the timestamp is removed, so the user can retry at
                                // once instead of waiting out the window.
                                clearDepartCarTime(vehicleQrCode);
                            }
                        });
                        return false;
                    }
                })
                .setShowLoading(false)
                .execute();
    }

    /**
     * Follows the same throttle, loading and callback sequence as doCloseBoxDepart, but sends the
     * map with submitDeparture.
     */
    private void doDepart(String vehicleQrCode, ArrayMap<String, Object> map) {
        if (isOperateTooFrequent(context, vehicleQrCode)) {
            return;
        }
        recordDepartCarTime(vehicleQrCode);
        LoadingDialog.show(context, "loading...");
        ZData.createMiner(UnmannedCarMiners2.class)
                .submitDeparture(map, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadingDialog.dismiss();
                                if (context != null)
                                    ToastUtil.showToast(context, "发车成功");
                                recordDepartCarTime(vehicleQrCode);
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadingDialog.dismiss();
                                clearDepartCarTime(vehicleQrCode);
                            }
                        });
                        return false;
                    }
                })
                .setShowLoading(false)
                .execute();
    }

    /**
     * A null context shows nothing. moduleType and actionType are captured by the listener and
     * used only once a code arrives.
     */
    private void showScanCodeDialog(int moduleType, int actionType) {
        if (context == null) {
            return;
        }
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();

        NewUnmannedCarScanCodeView myView = new NewUnmannedCarScanCodeView(context);
        myView.setStatisticsListener(new NewUnmannedCarScanCodeView.StatisticsListener() {
            @Override
            public void onCodeScanned(String vehicleQrCode) {
                // A blank code keeps the dialog open and only shows a toast.
                if (StringUtil.isBlank(vehicleQrCode)) {
                    ToastUtil.showToastAsync(context, "请输入车辆编号");
                    return;
                }
                dialog.dismiss();
                ArrayMap<String, Object> map = new ArrayMap<>();
                map.put("moduleType", moduleType);
                map.put("vehicleQrCode", vehicleQrCode);
                // For any action type other than these two, the dialog has already closed and no
                // request is sent.
                if (actionType == UnmannedCarControlModel.CLOSE_BOX_DEPART_CAR_ACTION_TYPE) {
                    doCloseBoxDepart(vehicleQrCode, map);
                } else if (actionType == UnmannedCarControlModel.DEPART_CAR_ACTION_TYPE) {
                    doDepart(vehicleQrCode, map);
                }
            }
        });
        // The dialog has no action buttons, only a close button, so it ends either through a
        // scanned code or by the user closing it.
        dialog = ZAlertDialog.create(context)
                .setTitle("提示")
                .addContentView(myView)
                .hideAllButtons()
                .showCloseButton()
                .show();
    }

    @Override
    public void performAction(int moduleType, int actionType) {
        // A null context does nothing, so no dialog is opened.
        if (context == null) {
            return;
        }
        showScanCodeDialog(moduleType, actionType);
    }
}
