/*
 * Walks a user through departing an unmanned vehicle in three steps: a confirmation prompt, a scan
 * dialog for the vehicle code, and a departure request to the server. performAction opens the
 * prompt. Its OK button opens the scan dialog, and the scan listener picks departDirect or
 * departCloseBox by action type. Both request methods run the same sequence: a frequency check on
 * the scanned code, recording a time, showing a loading dialog, then submitting through a data
 * miner whose callbacks post UI work to the UI thread. A call order conflict can make either
 * method run itself again with the same parameters.
 */
package com.pririvel.omsapp.view.newunmannedcarview2.util;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.UnmannedCarControlModel;
import com.pririvel.omsapp.service.UnmannedCarMiners2;
import com.pririvel.omsapp.util.CallVehicleUseConfirmHelper;
import com.pririvel.omsapp.view.newunmannedcarview2.NewUnmannedCarScanCodeView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

import java.util.ArrayList;

@Deprecated
public class XH_WTH_DepartCarUtil extends IUtil {

    /**
     * Every step returns early when this is null, so no dialog or request is made without a
     * context.
     */
    private Context context;
    private ArrayList<String> vehicleCodes;
    /**
     * Holds the scan dialog from showDepartScanDialog, so the scan listener can dismiss it and a
     * later call can close one still showing.
     */
    private DialogView dialog;

    public XH_WTH_DepartCarUtil(Context context, ArrayList<String> vehicleCodes) {
        this.vehicleCodes = vehicleCodes;
        this.context = context;
    }

    @Override
    public void performAction(final int moduleType, final int actionType) {
        if (context == null) {
            return;
        }
        // The warning dialog is kept only in this local variable, not in the dialog field; only
        // pressing OK moves on to the scan step.
        DialogView dialog = ZAlertDialog.create(context)
                .setTitle("提示")
                .addMessage(Html.fromHtml("<font color='#FF4D4D'>请确认已清空笼框，避免货物遗失</font>"))
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDepartScanDialog(moduleType, actionType);
                    }
                });
        // Relabels the OK button by looking up R.id.tv_ok inside the dialog's content view, so
        // that layout must contain a TextView with that id.
        TextView okView = (TextView) dialog.getContentView().findViewById(R.id.tv_ok);
        okView.setText("确定");
        okView.setTextColor(context.getResources().getColor(R.color.color_4a94fd));
        dialog.show();
    }

    private void showDepartScanDialog(final int moduleType, final int actionType) {
        if (this.context == null) {
            return;
        }
        // Closes a scan dialog still open from an earlier call before a new one replaces the
        // field.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        NewUnmannedCarScanCodeView v = new NewUnmannedCarScanCodeView(this.context);
        // The red warning title appears only for the two departure action types; for any other
        // type the scan view keeps its default title.
        if (actionType == UnmannedCarControlModel.DEPART_CAR_ACTION_TYPE || actionType == UnmannedCarControlModel.CLOSE_BOX_DEPART_CAR_ACTION_TYPE) {
            String warningContent = "请注意，无退货发车请勿将货放进笼筐";
            CharSequence ssb = CharSequenceUtil.colorAll(warningContent, ColorUtil.parseColor("#EE1B1B"));
            v.tvTitle.setText(ssb);
            v.tvTitle.setVisibility(View.VISIBLE);
        }
        v.setStatisticsListener(new NewUnmannedCarScanCodeView.StatisticsListener() {
            @Override
            public void onCodeScanned(String vehicleScanCode) {
                // 判空
                if (StringUtil.isEmpty(vehicleScanCode)) {
                    // An empty or null scan leaves the dialog open so the user can scan or type
                    // again.
                    ToastUtil.showToastAsync(context, "请输入车辆编号");
                    return;
                }
                // 隐藏车辆管理Dialog
                dialog.dismiss();
                // The same map is passed to the request and reused unchanged on any conflict
                // retry.
                ArrayMap<String, Object> params = new ArrayMap<>();
                params.put("moduleType", moduleType);
                params.put("vehicleQrCode", vehicleScanCode);
                // Any action type other than these two only dismisses the dialog and sends
                // nothing.
                if (actionType == UnmannedCarControlModel.CLOSE_BOX_DEPART_CAR_ACTION_TYPE) {
                    departCloseBox(vehicleScanCode, params);
                } else if (actionType == UnmannedCarControlModel.DEPART_CAR_ACTION_TYPE) {
                    departDirect(vehicleScanCode, params);
                }
            }
        });
        // The listener reads this field when a code is scanned, which can only happen after show,
        // so the field is set by then.
        dialog = ZAlertDialog.create(this.context)
                .setTitle("提示")
                .addContentView(v)
                .hideAllButtons()
                .showCloseButton()
                .show();
    }

    private void departDirect(final String vehicleScanCode, final ArrayMap<String, Object> params) {
        if (context == null) {
            return;
        }
        // Repeated attempts on the same code stop here, before any loading dialog or request.
        if (isOperateTooFrequent(context, vehicleScanCode)) {
            return;
        }
        // Recorded before sending; the error path clears it and the success path records it again.
        recordDepartCarTime(vehicleScanCode);
        LoadingDialog.show(context, "loading...");
        // Runs on every attempt, including retries started by the conflict handler.
        CallVehicleUseConfirmHelper.markCallVehicleUseConfirmation(params);
        // The miner's own loading indicator is turned off because the LoadingDialog shown above is
        // dismissed by hand in both callbacks.
        ZData.createMiner(UnmannedCarMiners2.class)
                .submitDeparture(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {

                        // Cleanup is posted to the UI thread before the conflict check, so it is
                        // queued whether or not the handler below takes over.
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadingDialog.dismiss();
                                clearDepartCarTime(vehicleScanCode);
                            }
                        });
                        // On a call order conflict the helper may run this Runnable, which calls
                        // departDirect again with the same scan code and params; returning true
                        // tells the miner the error was handled.
                        if (CallVehicleUseConfirmHelper.handleCallOrderConflict(context, miner, error, params, new Runnable() {
                            @Override
                            public void run() {
                                departDirect(vehicleScanCode, params);
                            }
                        })) {
                            return true;
                        }
                        // Returning false leaves the error to the miner's own handling.
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner miner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadingDialog.dismiss();
                                if (context != null) {
                                    ToastUtil.showToastAsync(context, "发车成功");
                                }
                                // Records the time again after a successful departure, so the
                                // frequency check above still applies to an immediate repeat on
                                // the same vehicle.
                                recordDepartCarTime(vehicleScanCode);

                            }
                        });
                    }
                })
                .setShowLoading(false)
                .execute();
    }

    /**
     * 封箱发车
     */
    private void departCloseBox(final String vehicleScanCode, final ArrayMap<String, Object> params) {
        // Same guard, record, loading, submit and retry sequence as departDirect, but sent through
        // closeCageDeparture.
        if (context == null) {
            return;
        }
        if (isOperateTooFrequent(context, vehicleScanCode)) {
            return;
        }
        recordDepartCarTime(vehicleScanCode);
        LoadingDialog.show(context, "loading...");
        CallVehicleUseConfirmHelper.markCallVehicleUseConfirmation(params);
        ZData.createMiner(UnmannedCarMiners2.class)
                .closeCageDeparture(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadingDialog.dismiss();
                                clearDepartCarTime(vehicleScanCode);
                            }
                        });
                        // A conflict retry reruns departCloseBox, not departDirect, so the
                        // close-box request type is kept.
                        if (CallVehicleUseConfirmHelper.handleCallOrderConflict(context, miner, error, params, new Runnable() {
                            @Override
                            public void run() {
                                departCloseBox(vehicleScanCode, params);
                            }
                        })) {
                            return true;
                        }
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner miner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadingDialog.dismiss();
                                if (context != null) {
                                    ToastUtil.showToastAsync(context, "发车成功");
                                }
                                // Same time refresh as the direct path, after a successful
                                // close-box departure.
                                recordDepartCarTime(vehicleScanCode);
                            }
                        });
                    }
                })
                .setShowLoading(false)
                .execute();

    }
}
