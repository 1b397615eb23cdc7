/*
 * Drives a return-goods vehicle departure through a chain of dialogs: performAction opens a scan
 * dialog, a scanned code triggers a vehicle-info query, and a successful query opens a
 * supplier-selection dialog followed by a second confirmation dialog. Confirming the second dialog
 * fills the selection's request map with the module type and vehicle code, then sends one of two
 * departure requests, chosen by the action type. The vehicle info and the supplier dialog are kept
 * in fields, so cancelling the confirmation reopens the earlier selection instead of rebuilding
 * it. Each departure is gated by a frequency check keyed on the vehicle code, and a failed request
 * clears that record and hands the error to the vehicle-use conflict helper, which can retry it.
 */
package com.pririvel.omsapp.view.newunmannedcarview2.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.LoadUserListModel;
import com.pririvel.omsapp.model.UnmannedCarControlModel;
import com.pririvel.omsapp.model.UnmannedCarVehicleInfoModel;
import com.pririvel.omsapp.service.UnmannedCarMiners2;
import com.pririvel.omsapp.util.CallVehicleUseConfirmHelper;
import com.pririvel.omsapp.view.newunmannedcarview2.NewUnmannedCarScanCodeView;
import com.pririvel.omsapp.view.newunmannedcarview2.ReturnGoodsSelectDestinationLoadingView;
import com.pririvel.omsapp.view.newunmannedcarview2.ReturnGoodsSelectDestinationSecondView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.CountDownTimer;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

import java.util.ArrayList;

/**
 * Every entry point and UI callback checks context before showing dialogs or toasts, and the
 * dialog fields carry state from one user step to the next.
 */
@Deprecated
public class XH_YTH_DepartCarUtil extends IUtil {
    private ArrayList<String> qrCodes;
    private Context context;
    /**
     * Holds the most recent scan dialog, so a new one can replace an open one and the scan
     * callback can close it.
     */
    private DialogView scanDialog;
    /**
     * Set on each successful vehicle query, and null when the response carried no entity. It is
     * reused when the confirmation is cancelled, so the reopened supplier dialog keeps the same
     * vehicle.
     */
    private UnmannedCarVehicleInfoModel vehicleInfo;
    /**
     * Built on first use or when forced, then reused, so reopening it keeps the destination view
     * and whatever was selected in it.
     */
    ZAlertDialog supplierDialog;

    public XH_YTH_DepartCarUtil(Context context, ArrayList<String> qrCodes) {
        this.qrCodes = qrCodes;
        this.context = context;
    }

    /**
     * Looks up the vehicle for the scanned code and module type. Loading and the framework's error
     * toast are both turned off, so a failure is reported only through the toast below.
     */
    private void queryVehicleInfo(final int moduleType, final int actionType, final String vehicleQrCode) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("vehicleQrCode", vehicleQrCode);
        params.put("moduleType", Integer.valueOf(moduleType));
        ZData.createMiner(UnmannedCarMiners2.class).getUnmannedVehicleInfo(params, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(final DataMiner dataMiner, final DataMiner.DataMinerError dataMinerError) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (XH_YTH_DepartCarUtil.this.context != null) {
                            ToastUtil.showToastAsync(XH_YTH_DepartCarUtil.this.context, dataMinerError.getMessage());
                        }
                    }
                });
                // On failure no supplier dialog opens, so after the toast the flow ends and the
                // user must start again.
                return true;
            }

            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UnmannedCarVehicleInfoModel unmannedCarVehicleInfoModel;
                        UnmannedCarMiners2.UnmannedCarVehicleInfoEntity unmannedCarVehicleInfoEntity = (UnmannedCarMiners2.UnmannedCarVehicleInfoEntity) dataMiner.getResponse();
                        // A missing entity is not treated as an error: the supplier dialog still
                        // opens with a null model, which makes the vehicle id passed to the
                        // destination view 0.
                        if (unmannedCarVehicleInfoEntity == null) {
                            unmannedCarVehicleInfoModel = null;
                        } else {
                            unmannedCarVehicleInfoModel = unmannedCarVehicleInfoEntity.getData();
                        }
                        XH_YTH_DepartCarUtil.this.vehicleInfo = unmannedCarVehicleInfoModel;
                        // force is true, so each new scan rebuilds the supplier dialog for this
                        // code rather than reusing one built for an earlier vehicle.
                        XH_YTH_DepartCarUtil.this.showSupplierDialog(vehicleQrCode, moduleType, actionType, true, unmannedCarVehicleInfoModel);
                    }
                });
            }
        }).setShowLoading(false).setShowErrorToast(false).execute();
    }

    /**
     * Entry point from the confirmation dialog. It returns silently when context is null or when
     * isOperateTooFrequent reports true for this vehicle code; otherwise it sends the close-cage
     * departure.
     */
    private void tryDepartCar(final String vehicleQrCode, final ArrayMap<String, Object> params) {
        if (this.context == null || isOperateTooFrequent(this.context, vehicleQrCode)) {
            return;
        }
        departCarRequest(vehicleQrCode, params);
    }

    /**
     * Sends the close-cage departure without the frequency check. The conflict retry calls this
     * method directly, so a confirmed retry does not pass through isOperateTooFrequent again.
     */
    private void departCarRequest(final String vehicleQrCode, final ArrayMap<String, Object> params) {
        if (this.context == null) {
            return;
        }
        // The time is recorded before sending, so the frequency check in tryDepartCar sees this
        // attempt while the request is in flight. It is cleared on error so the user can try
        // again.
        recordDepartCarTime(vehicleQrCode);
        LoadingDialog.show(this.context, "loading...");
        // The params are marked before the first send, and the retry reuses the same map.
        CallVehicleUseConfirmHelper.markCallVehicleUseConfirmation(params);
        ZData.createMiner(UnmannedCarMiners2.class).closeCageDeparture(params, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(final DataMiner dataMiner, final DataMiner.DataMinerError dataMinerError) {
                // The loading dialog is closed and the time record cleared on the UI thread. The
                // conflict helper is called at once on the callback's thread, and its result is
                // what this method returns.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                        clearDepartCarTime(vehicleQrCode);
                    }
                });
                // Retries the request once the user has confirmed the vehicle use
                return CallVehicleUseConfirmHelper.handleCallOrderConflict(XH_YTH_DepartCarUtil.this.context, dataMiner, dataMinerError, params, new Runnable() {
                    @Override
                    public void run() {
                        XH_YTH_DepartCarUtil.this.departCarRequest(vehicleQrCode, params);
                    }
                });
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                        if (XH_YTH_DepartCarUtil.this.context != null) {
                            ToastUtil.showToastAsync(XH_YTH_DepartCarUtil.this.context, "发车成功");
                        }
                        recordDepartCarTime(vehicleQrCode);
                    }
                });
            }
        }).setShowLoading(false).execute();
    }

    /**
     * Same gate as tryDepartCar, but it leads to the submit-departure request used for the plain
     * depart action type.
     */
    private void tryDepartCarPost(final String vehicleQrCode, final ArrayMap<String, Object> params) {
        if (this.context == null || isOperateTooFrequent(this.context, vehicleQrCode)) {
            return;
        }
        departCarPost(vehicleQrCode, params);
    }

    /**
     * Mirrors departCarRequest step for step and differs only in calling submitDeparture. A change
     * to the error or success handling of either path should be made in both to keep them alike.
     */
    private void departCarPost(final String vehicleQrCode, final ArrayMap<String, Object> params) {
        if (this.context == null) {
            return;
        }
        recordDepartCarTime(vehicleQrCode);
        LoadingDialog.show(this.context, "loading...");
        CallVehicleUseConfirmHelper.markCallVehicleUseConfirmation(params);
        ZData.createMiner(UnmannedCarMiners2.class).submitDeparture(params, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(final DataMiner dataMiner, final DataMiner.DataMinerError dataMinerError) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                        clearDepartCarTime(vehicleQrCode);
                    }
                });
                // Retries the request once the user has confirmed the vehicle use
                return CallVehicleUseConfirmHelper.handleCallOrderConflict(XH_YTH_DepartCarUtil.this.context, dataMiner, dataMinerError, params, new Runnable() {
                    @Override
                    public void run() {
                        XH_YTH_DepartCarUtil.this.departCarPost(vehicleQrCode, params);
                    }
                });
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                        if (XH_YTH_DepartCarUtil.this.context != null) {
                            ToastUtil.showToastAsync(XH_YTH_DepartCarUtil.this.context, "发车成功");
                        }
                        recordDepartCarTime(vehicleQrCode);
                    }
                });
            }
        }).setShowLoading(false).execute();
    }

    /**
     * Validates the supplier view before confirming. With no request map the user is told to pick
     * a supplier, and with a map but no loading-user model the departure is reported as failed.
     * Only when both are present does the confirmation open, showing the destination name, remarks
     * and images.
     */
    private void showSecondConfirm(final String vehicleQrCode, final int moduleType, final int actionType, final ReturnGoodsSelectDestinationLoadingView returnGoodsSelectDestinationLoadingView) {
        if (this.context == null) {
            return;
        }
        final ArrayMap<String, Object> requestModel = returnGoodsSelectDestinationLoadingView.getRequestModel();
        LoadUserListModel loadingUserListModel = returnGoodsSelectDestinationLoadingView.getLoadingUserListModel();
        if (requestModel == null) {
            ToastUtil.showToastAsync(this.context, "请先选择退货供应商");
        } else if (loadingUserListModel == null) {
            ToastUtil.showToastAsync(this.context, "发车失败,请重试");
        } else {
            ReturnGoodsSelectDestinationSecondView returnGoodsSelectDestinationSecondView = new ReturnGoodsSelectDestinationSecondView(this.context);
            returnGoodsSelectDestinationSecondView.setReturnInfo(loadingUserListModel.getDestinationUserName(), returnGoodsSelectDestinationLoadingView.getRemarks(), returnGoodsSelectDestinationLoadingView.getImageUrls());
            DialogView build = ZAlertDialog.create(this.context).setTitle("退货二次确认").addContentView(returnGoodsSelectDestinationSecondView).setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancel goes back one step: force is false, so the cached supplier dialog
                    // reopens with its selections, and the stored vehicleInfo is passed along.
                    XH_YTH_DepartCarUtil.this.showSupplierDialog(vehicleQrCode, moduleType, actionType, false, XH_YTH_DepartCarUtil.this.vehicleInfo);
                }
            }).setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The map is read again at click time instead of reusing the one checked
                    // above, so what is sent is whatever the view returns at confirmation, and it
                    // needs its own null check.
                    ArrayMap<String, Object> requestModel2 = returnGoodsSelectDestinationLoadingView.getRequestModel();
                    if (requestModel2 == null) {
                        ToastUtil.showToastAsync(XH_YTH_DepartCarUtil.this.context, "请先选择退货供应商");
                        return;
                    }
                    // The module type and vehicle code are written into the view's own map, so
                    // they travel with the supplier fields in a single request.
                    requestModel2.put("moduleType", Integer.valueOf(moduleType));
                    requestModel2.put("vehicleQrCode", vehicleQrCode);
                    // The action type picks the request: close-box departure goes to
                    // closeCageDeparture, plain departure to submitDeparture, and any other value
                    // sends nothing.
                    if (actionType == UnmannedCarControlModel.CLOSE_BOX_DEPART_CAR_ACTION_TYPE) {
                        XH_YTH_DepartCarUtil.this.tryDepartCar(vehicleQrCode, requestModel2);
                    } else if (actionType == UnmannedCarControlModel.DEPART_CAR_ACTION_TYPE) {
                        XH_YTH_DepartCarUtil.this.tryDepartCarPost(vehicleQrCode, requestModel2);
                    }
                }
            });
            // The OK button is looked up by tv_ok in the dialog's content view so the timer below
            // can relabel and disable it.
            final TextView textView = (TextView) build.getContentView().findViewById(R.id.tv_ok);
            // Keeps the OK button disabled for three seconds
            new CountDownTimer(3000L, 1000L) {
                @Override
                public void onFinish() {
                    // When the countdown ends, the button returns to its plain label, turns blue
                    // and is enabled, so confirmation is possible from then on.
                    textView.setText("确定");
                    textView.setTextColor(XH_YTH_DepartCarUtil.this.context.getResources().getColor(R.color.color_4a94fd));
                    textView.setEnabled(true);
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    // Shows the whole seconds left by integer division; for example, 2400 ms
                    // remaining shows 2. The grey colour and disabled state are set again on every
                    // tick.
                    textView.setText("确定(" + (millisUntilFinished / 1000) + "S)");
                    textView.setTextColor(XH_YTH_DepartCarUtil.this.context.getResources().getColor(R.color.color_666666));
                    textView.setEnabled(false);
                }
            }.start();
            build.show();
        }
    }

    /**
     * Builds the supplier dialog when none exists or when force is true; otherwise it reshows the
     * cached one. OK advances to the second confirmation with this dialog's destination view.
     */
    private void showSupplierDialog(final String vehicleQrCode, final int moduleType, final int actionType, boolean force, UnmannedCarVehicleInfoModel unmannedCarVehicleInfoModel) {
        if (this.supplierDialog == null || force) {
            final ReturnGoodsSelectDestinationLoadingView returnGoodsSelectDestinationLoadingView = new ReturnGoodsSelectDestinationLoadingView(this.context);
            // The order id is always 0 here.
            returnGoodsSelectDestinationLoadingView.setVehicleAndOrderId(unmannedCarVehicleInfoModel == null ? 0 : unmannedCarVehicleInfoModel.getId(), 0);
            // Destinations are loaded for the scanned code when the dialog is built, not each time
            // it is shown.
            returnGoodsSelectDestinationLoadingView.loadVehicleDestinations(0, vehicleQrCode);
            this.supplierDialog = ZAlertDialog.create(this.context).setTitle("请选择退货供应商").addContentView(returnGoodsSelectDestinationLoadingView).setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    XH_YTH_DepartCarUtil.this.showSecondConfirm(vehicleQrCode, moduleType, actionType, returnGoodsSelectDestinationLoadingView);
                }
            });
        }
        this.supplierDialog.show();
    }

    /**
     * Replaces any open scan dialog with a fresh scan view. For both departure action types, a red
     * warning title is made visible above the scanner.
     */
    private void showScanDialog(final int moduleType, final int actionType) {
        if (this.context == null) {
            return;
        }
        if (this.scanDialog != null && this.scanDialog.isShowing()) {
            this.scanDialog.dismiss();
        }
        final NewUnmannedCarScanCodeView newUnmannedCarScanCodeView = new NewUnmannedCarScanCodeView(this.context);
        if (actionType == UnmannedCarControlModel.CLOSE_BOX_DEPART_CAR_ACTION_TYPE || actionType == UnmannedCarControlModel.DEPART_CAR_ACTION_TYPE) {
            newUnmannedCarScanCodeView.tvTitle.setText(CharSequenceUtil.colorAll("请注意，有退货发车请放入退供货品并选择正确供应商", ColorUtil.parseColor("#EE1B1B")));
            newUnmannedCarScanCodeView.tvTitle.setVisibility(View.VISIBLE);
        }
        newUnmannedCarScanCodeView.setStatisticsListener(new NewUnmannedCarScanCodeView.StatisticsListener() {
            @Override
            public void onCodeScanned(final String vehicleQrCode) {
                // A blank code keeps the scan dialog open and shows a prompt. A non-blank code
                // closes the dialog before the vehicle query starts.
                if (StringUtil.isBlank(vehicleQrCode)) {
                    ToastUtil.showToastAsync(XH_YTH_DepartCarUtil.this.context, "请输入车辆编号");
                    return;
                }
                XH_YTH_DepartCarUtil.this.scanDialog.dismiss();
                queryVehicleInfo(moduleType, actionType, vehicleQrCode);
            }
        });
        // The dialog has no OK or cancel buttons, only a close button, so the scan callback is the
        // only way forward.
        this.scanDialog = ZAlertDialog.create(this.context).setTitle("提示").addContentView(newUnmannedCarScanCodeView).hideAllButtons().showCloseButton().show();
    }

    /**
     * Here moduleType is sent as "moduleType" and actionType is the action type that later selects
     * the departure request.
     */
    @Override
    public void performAction(int moduleType, int actionType) {
        // Does nothing when no context is held. Otherwise it opens the scan dialog, which starts
        // the whole departure flow.
        if (this.context == null) {
            return;
        }
        showScanDialog(moduleType, actionType);
    }
}
