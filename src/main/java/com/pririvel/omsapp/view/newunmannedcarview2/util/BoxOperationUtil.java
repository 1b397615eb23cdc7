/*
 * Drives unmanned-car device actions from one entry point: performAction maps an action type to a
 * scan-code dialog, the reservation screen or remote control. Scanned codes feed asynchronous
 * UnmannedCarMiners2 requests, whose success callbacks switch to the UI thread and open result
 * dialogs. Those dialogs can call back into the same requests to retry an open or close, rescan a
 * crossing or rebind. Cage-to-crossing linking runs as a chain: scan a cage, look up its crossing,
 * scan a crossing, check it, then bind. Dialog fields are shared between methods, so a new scan
 * dialog closes the previous one and a supplier pre-selection can update the open result dialog.
 */
package com.pririvel.omsapp.view.newunmannedcarview2.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.activity.MyReservationActivity;
import com.pririvel.omsapp.model.CageFrameCrossingBindModel;
import com.pririvel.omsapp.model.FindCageFrameCrossingModel;
import com.pririvel.omsapp.model.FindCrossingModel;
import com.pririvel.omsapp.model.LoadUserListModel;
import com.pririvel.omsapp.model.ObtainXsqAuthModel;
import com.pririvel.omsapp.model.OrderOpenCageModel;
import com.pririvel.omsapp.model.UnmannedCarControlModel;
import com.pririvel.omsapp.service.UnmannedCarMiners2;
import com.pririvel.omsapp.view.newunmannedcarview2.NewUnmannedCarScanCodeView;
import com.pririvel.omsapp.view.newunmannedcarview2.PreSelectReturnSupplierView;
import com.pririvel.omsapp.view.newunmannedcarview2.UnmannedCarMemoDialogView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.OpmSdkCompat;
import com.jalrator.textile.common.tools.RxTextTool;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

import java.util.ArrayList;

import net.mivabex.opmsdk.OpmSDK;
import net.mivabex.opmsdk.drive.MdTransparentViewActivity;

/**
 * @tag 设备操作类
 */
public class BoxOperationUtil extends IUtil {
    public final String TAG = "BoxOperationUtil";
    private Context context;
    /**
     * Holds the single scan dialog. Each show method dismisses the old one before reassigning this
     * field, and each scan callback closes the dialog through this field.
     */
    private DialogView scanDialog;
    /**
     * Holds the latest crossing association result dialog. Each call to
     * showCrossingAssociationResult overwrites it.
     */
    private ZAlertDialog alertDialog;
    /**
     * Result view of the latest open/close dialog. preSelectReturnSupplier writes the chosen
     * supplier name into its subtitle, so it must refer to the dialog that is on screen.
     */
    private UnmannedCarMemoDialogView memoDialogView;
    private ArrayList<String> pendingCodes;

    /**
     * Context backs every dialog, toast and activity start here. Most entry points return early
     * without doing anything when it is null.
     */
    public BoxOperationUtil(Context context, ArrayList<String> pendingCodes) {
        this.context = context;
        this.pendingCodes = pendingCodes;
    }

    /**
     * Dispatches on actionType alone; an action type that matches none of the branches does
     * nothing.
     */
    @Override
    public void performAction(int unmannedCarWay, int actionType) {
        if (context == null) {
            return;
        }
        if (actionType == UnmannedCarControlModel.BOX_ASSOCIATION_CROSSING_ACTION_TYPE) {
            // At this first step no cage has been scanned yet, so an empty cage code is passed.
            // The BOX_ASSOCIATION branch of showCrossingScanDialog does not display it.
            showCrossingScanDialog(actionType, "");
        } else if (actionType == UnmannedCarControlModel.OPEN_BOX_ACTION_TYPE || actionType == UnmannedCarControlModel.CLOSE_BOX_ACTION_TYPE) {
            showVehicleScanDialog(actionType);
        } else if (actionType == UnmannedCarControlModel.BOOKING_CAR_ACTION_TYPE) {//我的预约
            // The reservation action sends no request; it only starts MyReservationActivity.
            context.startActivity(new Intent(context, MyReservationActivity.class));
        } else if (actionType == UnmannedCarControlModel.REMOTE_CONTROL_CAR_ACTION_TYPE) {//远程控制车辆
            showRemoteControlScanDialog();
        }
    }

    /**
     * The callback rejects blank input with a toast and leaves the dialog open. Otherwise it
     * closes the dialog and routes the code to openBox or closeBox, based on the actionType
     * captured when the dialog was built.
     */
    private void showVehicleScanDialog(final int actionType) {
        if (context == null) {
            return;
        }
        // Dismissing the old dialog before the field is overwritten prevents an earlier dialog
        // from staying on screen with no reference left to close it.
        if (scanDialog != null && scanDialog.isShowing()) {
            scanDialog.dismiss();
        }
        NewUnmannedCarScanCodeView scanCodeView = new NewUnmannedCarScanCodeView(context);
        scanCodeView.setStatisticsListener(new NewUnmannedCarScanCodeView.StatisticsListener() {
            @Override
            public void onCodeScanned(String result) {
                if (StringUtil.isBlank(result)) {
                    ToastUtil.showToastAsync(context, "请输入车辆编号");
                    return;
                }
                // The field is read when the scan arrives, so by then it points at the dialog
                // assigned below, not at an older one.
                scanDialog.dismiss();
                if (actionType == UnmannedCarControlModel.OPEN_BOX_ACTION_TYPE) {
                    openBox(result);
                } else if (actionType == UnmannedCarControlModel.CLOSE_BOX_ACTION_TYPE) {
                    closeBox(result);
                }
            }
        });
        // With all buttons hidden, the dialog closes only through the close button or a non-blank
        // scan.
        scanDialog = ZAlertDialog.create(context)
                .setTitle("提示")
                .addContentView(scanCodeView)
                .hideAllButtons()
                .showCloseButton()
                .show();
    }

    /**
     * Same flow as showVehicleScanDialog, except that a non-blank code goes to requestXsqAuth
     * instead of opening or closing a cage.
     */
    private void showRemoteControlScanDialog() {
        if (context == null) {
            return;
        }
        if (scanDialog != null && scanDialog.isShowing()) {
            scanDialog.dismiss();
        }
        NewUnmannedCarScanCodeView scanCodeView = new NewUnmannedCarScanCodeView(context);
        scanCodeView.setStatisticsListener(new NewUnmannedCarScanCodeView.StatisticsListener() {
            @Override
            public void onCodeScanned(String result) {
                if (StringUtil.isBlank(result)) {
                    ToastUtil.showToastAsync(context, "请输入车辆编号");
                    return;
                }
                scanDialog.dismiss();
                requestXsqAuth(result);
            }
        });
        scanDialog = ZAlertDialog.create(context)
                .setTitle("提示")
                .addContentView(scanCodeView)
                .hideAllButtons()
                .showCloseButton()
                .show();
    }

    /**
     * Sends the vehicle code and, on success, passes the response data to authorizeAndLaunch on
     * the UI thread. A null entity becomes a null model, which authorizeAndLaunch reports with its
     * failure toast.
     */
    public void requestXsqAuth(final String qrCode) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("vehicleQrCode", qrCode);

        ZData.createMiner(UnmannedCarMiners2.class)
                .obtainXsqAuth(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner miner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                BaseDataEntity entity = ((UnmannedCarMiners2.ObtainXsqAuthEntity) miner.getResponse());
                                ObtainXsqAuthModel data = entity == null ? null : (ObtainXsqAuthModel) entity.getData();
                                authorizeAndLaunch(context, data);
                            }
                        });
                    }

                    // No loading dialog is shown for this request, so the error path has nothing
                    // to close.
                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        return false;
                    }
                })
                .setShowLoading(false)
                .execute();
    }

    /**
     * Turns blank or non-numeric text into 0. For example, "42" gives 42, while "abc" gives 0. The
     * caller's positive check then also rejects explicit values such as "0" or "-5".
     */
    private int parseIntSafe(String value) {
        if (StringUtil.isBlank(value)) return 0;
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Launches only when the VIN, vehicle number and token are all non-blank and the parsed user
     * id is above 0. Every other case, including a null context or model, ends in the same failure
     * toast. For example, a user id of "x12" parses to 0 and is refused.
     */
    public void authorizeAndLaunch(Context context, ObtainXsqAuthModel model) {
        if (context == null || model == null) {
            ToastUtil.showToastAsync(context, "获取授权失败");
            return;
        }
        String vehicleVin = model.getVehicleVin();
        String vehicleNo = model.getVehicleNo();
        String token = model.getToken();
        int userId = parseIntSafe(model.getUserId());
        if (!StringUtil.isBlank(vehicleVin) && !StringUtil.isBlank(vehicleNo) && !StringUtil.isBlank(token) && userId > 0) {
            launchTransparentView(context, model);
            return;
        }
        ToastUtil.showToastAsync(context, "获取授权失败");
    }

    /**
     * Public, and it re-checks the VIN and vehicle number itself, so it can be called without
     * going through authorizeAndLaunch. It does not re-check the token or the user id.
     */
    public void launchTransparentView(Context context, ObtainXsqAuthModel model) {
        if (StringUtil.isBlank(model.getVehicleVin())) {
            ToastUtil.showToastAsync(context, "车辆信息获取失败");
            return;
        }
        if (StringUtil.isBlank(model.getVehicleNo())) {
            ToastUtil.showToastAsync(context, "车辆信息获取失败");
            return;
        }
        Log.d("BoxOperationUtil", "OpmSDK.getInstance().setToken USERID:" + model.getUserId());
        // The SDK is initialized and given the token and user id before the activity starts. The
        // user id is parsed here with NumberUtil, not with parseIntSafe.
        OpmSdkCompat.init2(context);
        OpmSDK.getInstance().setToken(model.getToken(), NumberUtil.parseInt(model.getUserId()));
        Intent intent2 = new Intent(context, MdTransparentViewActivity.class);
        // The VIN goes under the "vin" key and the vehicle number under "vinId"; canCloseAeb is
        // always sent as false.
        intent2.putExtra("vin", model.getVehicleVin());
        intent2.putExtra("vinId", model.getVehicleNo());
        intent2.putExtra("canCloseAeb", false);
        Log.d("BoxOperationUtil", "跳转MdTransparentViewActivity vin:" + model.getVehicleVin() + " vinId:" + model.getVehicleNo());
        context.startActivity(intent2);
    }

    /**
     * Shows a blocking loading dialog, then requests the cage opening. Both outcomes close the
     * loading dialog on the UI thread; success also opens the result dialog with the returned
     * model.
     */
    private void openBox(String qrCode) {
        if (context == null) {
            return;
        }
        LoadingDialog.show(context, "正在开门");

        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("vehicleQrCode", qrCode);

        ZData.createMiner(UnmannedCarMiners2.class)
                .scanCodeOpenCage(params, new DataMiner.DataMinerObserver() {

                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        // The error path also closes the loading dialog, otherwise it would stay
                        // on screen after a failed request. The call is posted to the UI thread in
                        // the same way as on success.
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadingDialog.dismiss();
                            }
                        });
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner miner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadingDialog.dismiss();
                                // The response is cast to OrderOpenCageEntity. Its data may be
                                // null, and showOpenCloseResult falls back to defaults in that
                                // case.
                                OrderOpenCageModel data = ((UnmannedCarMiners2.OrderOpenCageEntity) miner.getResponse()).getData();
                                showOpenCloseResult(UnmannedCarControlModel.OPEN_BOX_ACTION_TYPE, qrCode, data);
                            }
                        });
                    }
                })
                .setShowLoading(false)
                .execute();
    }

    /**
     * Mirrors openBox, but always passes a null model, so a close result never shows booking,
     * return or supplier information.
     */
    private void closeBox(String qrCode) {
        if (context == null) {
            return;
        }
        LoadingDialog.show(context, "正在关门");
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("vehicleQrCode", qrCode);
        ZData.createMiner(UnmannedCarMiners2.class)
                .scanCodeCloseCage(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadingDialog.dismiss();
                            }
                        });
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner miner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadingDialog.dismiss();
                                showOpenCloseResult(UnmannedCarControlModel.CLOSE_BOX_ACTION_TYPE, qrCode, null);
                            }
                        });
                    }
                })
                .setShowLoading(false)
                .execute();
    }

    /**
     * With a null model the defaults apply: isBooked -1, no return text and no supplier link. This
     * is always the case for closing. Each call builds a new memo view and stores it in
     * memoDialogView.
     */
    private void showOpenCloseResult(final int actionType, final String qrCode, OrderOpenCageModel data) {
        String closeReturnStr = "";
        int isBooked = -1;
        boolean allowShowReturn = false;
        boolean isReturn = false;
        if (data != null) {
            isBooked = data.getIsBooked();//1:已被预占
            allowShowReturn = data.isAllowShowReturn();//是否允许展示选退货商户
            isReturn = data.getIsReturn();
            if (isReturn) {
                String returnUserName = StringUtil.emptyIfBlank(data.getReturnCustomerName());
                String returnReason = StringUtil.emptyIfBlank(data.getReturnReason());
                // Built only when isReturn is true. For example, customer A with reason R gives
                // 【退货：A家的货】R; a blank name or reason contributes empty text.
                closeReturnStr = "【退货：" + returnUserName + "家的货】" + returnReason;
            }
        }
        // The icon is sized to a 15dp square before being set as an inline drawable in the title
        // text.
        Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_call_car_error_yelloe);
        drawable.setBounds(0, 0, DensityUtil.dip2px(context, 15.0F), DensityUtil.dip2px(context, 15.0F));
        memoDialogView = new UnmannedCarMemoDialogView(context);
        memoDialogView.ivIcon.setVisibility(View.GONE);

        // The booked warning appears only when opening and isBooked equals 1. The -1 default from
        // a null model falls to the plain opening text.
        String bookStatusStr = isBooked == 1 ? "正在开笼,车辆已被预占请勿操作退货发车\n\n" : "正在开笼\n\n";
        // The title shows the vehicle code in red, then the status line, the inline icon and a
        // retry hint. The return line is appended only when opening and isReturn is true.
        RxTextTool.of("车辆").append(qrCode)
                .setForegroundColor(Color.parseColor("#ff4d4d"))
                .append(actionType == UnmannedCarControlModel.OPEN_BOX_ACTION_TYPE ? bookStatusStr : "正在关笼\n\n")
                .append("图片").setDrawable(drawable)
                .append(actionType == UnmannedCarControlModel.OPEN_BOX_ACTION_TYPE ? " 若开笼失败，请重试" : " 若关笼失败，请重试")
                .append(actionType == UnmannedCarControlModel.OPEN_BOX_ACTION_TYPE && isReturn ? "\n" + closeReturnStr : "")
                .into(memoDialogView.tvTitle);

        // The supplier link is offered only when the server allows it and the cage is not booked.
        // Passing first=true means each tap builds a new supplier dialog.
        if (allowShowReturn && isBooked != 1) {//如果未被预占则可以选择发车退货商户
            memoDialogView.tvSubTitle.setVisibility(View.VISIBLE);
            memoDialogView.tvSubTitle.setTextSize(16);
            memoDialogView.tvSubTitle.setTextColor(context.getResources().getColor(R.color.color_4a94fd));
            memoDialogView.tvSubTitle.setText("选退货商户");
            memoDialogView.tvSubTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPreSelectSupplierDialog(qrCode, true);
                }
            });
        }
        // Cancel acts as retry: it repeats the same open or close request with the same code. That
        // opens a new result dialog, which replaces memoDialogView.
        DialogView dialogView = ZAlertDialog.create(context).setTitle("提示").addContentView(memoDialogView).setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionType == UnmannedCarControlModel.OPEN_BOX_ACTION_TYPE) {//开笼
                    openBox(qrCode);
                } else if (actionType == UnmannedCarControlModel.CLOSE_BOX_ACTION_TYPE) {//关笼
                    closeBox(qrCode);
                }
            }
        });
        // The cancel button is relabelled and recoloured as the retry action and explicitly
        // enabled.
        TextView tvCancel = dialogView.getContentView().findViewById(R.id.tv_cancel);
        tvCancel.setText("重试");
        tvCancel.setTextColor(context.getResources().getColor(R.color.color_ff4d4d));
        tvCancel.setEnabled(true);
        // The OK button is relabelled as "done"; no OK listener is attached here.
        TextView tvSubmit = dialogView.getContentView().findViewById(R.id.tv_ok);
        tvSubmit.setText("完成");
        tvSubmit.setTextColor(context.getResources().getColor(R.color.color_4a94fd));
        dialogView.show();
    }


    /**
     * One scan dialog serves three steps of the crossing flow, chosen by actionType: scanning the
     * cage, scanning a crossing for that cage, and rescanning after an unknown crossing.
     * vehicleQrCode carries the cage number into the last two steps.
     */
    private void showCrossingScanDialog(final int actionType, final String vehicleQrCode) {
        if (context == null) {
            return;
        }
        if (scanDialog != null && scanDialog.isShowing()) {
            scanDialog.dismiss();
        }
        NewUnmannedCarScanCodeView scanCodeView = new NewUnmannedCarScanCodeView(context);
        String title = "提示";
        if (actionType == UnmannedCarControlModel.BOX_ASSOCIATION_CROSSING_ACTION_TYPE) {
            title = "扫描笼筐编号";
            scanCodeView.tvTitle.setVisibility(View.VISIBLE);
            scanCodeView.tvTitle.setText("请先扫描笼筐编号后再扫描道口编号");
            scanCodeView.etCode.setHint("扫描笼筐编号");
        } else if (actionType == UnmannedCarControlModel.CROSSING_GO_LINKED) {
            title = "扫描道口编号";
            scanCodeView.etCode.setHint("扫描道口编号");
            scanCodeView.tvTitle.setVisibility(View.VISIBLE);
            // The current cage number is shown in red so the user can see which cage the crossing
            // will be bound to.
            RxTextTool.of("将笼筐推入道口").setForegroundColor(Color.parseColor("#ff4d4d"))
                    .append("，再扫描道口编号，扫描成功后自动关闭")
                    .append("\n当前笼筐：").append(vehicleQrCode).setForegroundColor(Color.parseColor("#ff4d4d"))
                    .into(scanCodeView.tvTitle);
        } else if (actionType == UnmannedCarControlModel.CROSSING_EXIST) {
            title = "提示";
            scanCodeView.etCode.setHint("扫描道口编号");
            scanCodeView.tvTitle.setVisibility(View.VISIBLE);
            RxTextTool.of("扫码结果：").append(vehicleQrCode)
                    .setForegroundColor(Color.parseColor("#ff4d4d"))
                    .append("\n道口不存在")
                    .setForegroundColor(Color.parseColor("#ff4d4d"))
                    .append("，请重新扫码")
                    .into(scanCodeView.tvTitle);
        }

        // Blank input gets a toast and keeps the dialog open. Cage scans go to
        // findCageFrameCrossing; crossing scans go to queryCrossingExists together with the
        // captured cage number.
        scanCodeView.setStatisticsListener(new NewUnmannedCarScanCodeView.StatisticsListener() {
            @Override
            public void onCodeScanned(String result) {
                if (actionType == UnmannedCarControlModel.BOX_ASSOCIATION_CROSSING_ACTION_TYPE) {
                    if (StringUtil.isBlank(result)) {
                        ToastUtil.showToastAsync(context, "请输入笼筐编号");
                        return;
                    }
                    scanDialog.dismiss();
                    findCageFrameCrossing(result, actionType);
                } else if (actionType == UnmannedCarControlModel.CROSSING_GO_LINKED || actionType == UnmannedCarControlModel.CROSSING_EXIST) {
                    if (StringUtil.isBlank(result)) {
                        ToastUtil.showToastAsync(context, "请输入道口编号");
                        return;
                    }
                    scanDialog.dismiss();
                    queryCrossingExists(vehicleQrCode, result);
                }
            }
        });
        scanDialog = ZAlertDialog.create(context).setTitle(title).addContentView(scanCodeView).hideAllButtons().showCloseButton().show();
    }

    /**
     * Looks up the cage and picks the next step. A missing cage shows type 7, a cage already
     * linked shows type 8, and otherwise the crossing scan dialog opens. A null model ends the
     * chain with nothing shown.
     */
    private void findCageFrameCrossing(final String vehicleQrCode, final int actionType) {

        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("cageFrameNo", vehicleQrCode);

        ZData.createMiner(UnmannedCarMiners2.class)
                .findCageFrameCrossing(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner miner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                FindCageFrameCrossingModel model = ((UnmannedCarMiners2.FindCageFrameCrossingEntity) miner.getResponse()).getData();
                                if (model == null) {
                                    return;
                                }
                                // Only the cage-scan step continues the chain from here.
                                if (actionType == UnmannedCarControlModel.BOX_ASSOCIATION_CROSSING_ACTION_TYPE) {
                                    if (model.isFrameNotExistError()) {//笼筐不存在
                                        showCrossingAssociationResult(7, vehicleQrCode, "", "");
                                        return;
                                    }
                                    if (StringUtil.isNotEmpty(model.getCrossingNo())) {//笼筐已关联道口
                                        String userName = "";
                                        // The customer short name is optional. A null user leaves
                                        // it empty, so the type 8 dialog shows the crossing number
                                        // without a name.
                                        FindCageFrameCrossingModel.UserBean user = model.getUser();
                                        if (user != null) {
                                            userName = user.getShortName();
                                        }
                                        showCrossingAssociationResult(8, vehicleQrCode, model.getCrossingNo(), userName);
                                        return;
                                    }
                                    //笼筐存在并且未关联道口
                                    showCrossingScanDialog(UnmannedCarControlModel.CROSSING_GO_LINKED, vehicleQrCode);
                                }
                            }
                        });
                    }
                })
                .setShowLoading(false)
                .execute();
    }

    /**
     * Checks the scanned crossing against the given cage. An unknown crossing reopens the scan
     * dialog in CROSSING_EXIST mode. A crossing bound to another cage shows type 10. Otherwise
     * binding starts at once, with no confirmation step.
     */
    private void queryCrossingExists(final String vehicleQrCode, final String crossingQrCode) {

        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("cageFrameNo", vehicleQrCode);
        params.put("crossingNo", crossingQrCode);

        ZData.createMiner(UnmannedCarMiners2.class)
                .findCrossing(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner miner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                FindCrossingModel model = ((UnmannedCarMiners2.FindCrossingEntity) miner.getResponse()).getData();
                                if (model == null) {
                                    return;
                                }
                                if (model.isCrossingExistError()) {//道口不存在
                                    showCrossingScanDialog(UnmannedCarControlModel.CROSSING_EXIST, vehicleQrCode);
                                    return;
                                }
                                if (model.isBindFrame()) {//道口已关联其他笼筐
                                    showCrossingAssociationResult(10, vehicleQrCode, crossingQrCode, model.getShortName());
                                    return;
                                }
                                //道口可用
                                bindCageFrameCrossing(vehicleQrCode, crossingQrCode);
                            }
                        });
                    }
                })
                .setShowLoading(false)
                .execute();
    }

    /**
     * A non-null model counts as a successful bind and shows type 9 with the returned short name.
     * This method is also reached from the type 10 dialog's OK button, which binds despite the
     * existing link.
     */
    private void bindCageFrameCrossing(final String vehicleQrCode, final String crossingQrCode) {

        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("cageFrameNo", vehicleQrCode);
        params.put("crossingNo", crossingQrCode);

        ZData.createMiner(UnmannedCarMiners2.class)
                .bindCageFrameCrossing(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner miner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CageFrameCrossingBindModel bindModel = ((UnmannedCarMiners2.CageFrameCrossingBindEntity) miner.getResponse()).getData();
                                if (bindModel != null) { //关联成功
                                    showCrossingAssociationResult(9, vehicleQrCode, crossingQrCode, bindModel.getShortName());
                                }
                            }
                        });
                    }
                })
                .setShowLoading(false)
                .execute();
    }

    /**
     * Builds a result dialog whose text and buttons depend on type: 1 and 5 offer contacting
     * service, 7 is a missing cage, 8 a cage already linked, 9 a successful bind, 10 a crossing
     * linked elsewhere. An unmatched type keeps the empty default view.
     */
    private void showCrossingAssociationResult(final int type, final String vehicleQrCode, String crossingQrCode, String cusName) {
        if (context == null) {
            return;
        }
        // A local memo view is used here, so the memoDialogView field of the open/close dialog is
        // left untouched.
        UnmannedCarMemoDialogView memoDialogView = new UnmannedCarMemoDialogView(context);
        String title = "提示";
        if (type == 1) {//无权限操作此车辆
            RxTextTool.of("无法操作！").setForegroundColor(Color.parseColor("#ff4d4d"))
                    .append("您暂无权限操作这辆车，请确认扫码账号")
                    .into(memoDialogView.tvTitle);
            memoDialogView.tvSubTitle.setText("扫码账号必须与收货账号一致");
            memoDialogView.tvSubTitle.setVisibility(View.VISIBLE);
        } else if (type == 5) {
            RxTextTool.of("车辆编码错误")
                    .setForegroundColor(Color.parseColor("#ff4d4d"))
                    .append("，请确认车辆编号并重新扫码").into(memoDialogView.tvTitle);
            memoDialogView.tvSubTitle.setVisibility(View.VISIBLE);
            memoDialogView.tvSubTitle.setTextSize(16);
            RxTextTool.of("扫码结果：").setForegroundColor(Color.parseColor("#333333"))
                    .append(vehicleQrCode)
                    .setForegroundColor(Color.parseColor("#ff4d4d"))
                    .into(memoDialogView.tvSubTitle);
        } else if (type == 7) {//笼筐不存在
            RxTextTool.of("笼筐不存在").setForegroundColor(Color.parseColor("#ff4d4d"))
                    .append("，请确认笼筐并重新扫码")
                    .setForegroundColor(Color.parseColor("#333333"))
                    .into(memoDialogView.tvTitle);
            memoDialogView.tvSubTitle.setVisibility(View.VISIBLE);
            memoDialogView.tvSubTitle.setTextSize(16);
            RxTextTool.of("扫码结果：").setForegroundColor(Color.parseColor("#333333"))
                    .append(vehicleQrCode)
                    .setForegroundColor(Color.parseColor("#ff4d4d"))
                    .into(memoDialogView.tvSubTitle);
        } else if (type == 8) {//笼筐已关联道口
            RxTextTool.of("笼筐已关联道口").setForegroundColor(Color.parseColor("#ff4d4d"))
                    .append("，是否关联其它道口")
                    .into(memoDialogView.tvTitle);
            memoDialogView.tvSubTitle.setVisibility(View.VISIBLE);
            memoDialogView.tvSubTitle.setTextSize(16);
            // The customer name is appended in parentheses when present. For example, crossing C12
            // with name N shows C12(N).
            String crossingStr = crossingQrCode;
            if (StringUtil.isNotEmpty(cusName)) {
                crossingStr = crossingQrCode + "(" + cusName + ")";
            }
            RxTextTool.of("当前笼筐：" + vehicleQrCode).setBold().setForegroundColor(Color.parseColor("#333333"))
                    .append("\n已关联道口：" + crossingStr).setBold().setForegroundColor(Color.parseColor("#333333"))
                    .into(memoDialogView.tvSubTitle);
        } else if (type == 9) {//笼筐与道口关联成功
            RxTextTool.of("关联成功").setForegroundColor(Color.parseColor("#ff4d4d"))
                    .append("，关联结果如下")
                    .into(memoDialogView.tvTitle);
            memoDialogView.tvSubTitle.setVisibility(View.VISIBLE);
            memoDialogView.tvSubTitle.setTextSize(16);
            if (StringUtil.isNotEmpty(cusName)) {
                // Unlike types 8 and 10, this branch rewrites the parameter itself, so
                // finalCrossingQrCode holds the decorated value. The type 9 OK action does not
                // read it.
                crossingQrCode = crossingQrCode + "(" + cusName + ")";
            }
            RxTextTool.of("笼筐编号：" + vehicleQrCode).setBold().setForegroundColor(Color.parseColor("#333333"))
                    .append("\n道口编号：" + crossingQrCode).setBold().setForegroundColor(Color.parseColor("#333333"))
                    .into(memoDialogView.tvSubTitle);
            title = "确认关联结果";
        } else if (type == 10) {//道口已关联其他笼筐
            RxTextTool.of("道口已关联其他笼筐").setForegroundColor(Color.parseColor("#ff4d4d"))
                    .append("，是否关联到当前笼筐")
                    .into(memoDialogView.tvTitle);
            memoDialogView.tvSubTitle.setVisibility(View.VISIBLE);
            memoDialogView.tvSubTitle.setTextSize(16);
            String crossingStr = crossingQrCode;
            if (StringUtil.isNotEmpty(cusName)) {
                crossingStr = crossingQrCode + "(" + cusName + ")";
            }
            RxTextTool.of("当前道口：" + crossingStr).setBold().setForegroundColor(Color.parseColor("#333333"))
                    .into(memoDialogView.tvSubTitle);
        }
        // Captured for the OK listener. For type 10 it is still the plain crossing number, because
        // that branch decorates only a local copy.
        final String finalCrossingQrCode = crossingQrCode;
        // OK moves the flow on: contact service for types 1 and 5, rescan a crossing for type 8,
        // and force a bind for type 10. For types 7 and 9 it has no action.
        alertDialog = ZAlertDialog.create(context).setTitle(title).addContentView(memoDialogView).setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1 || type == 5) {//无权限操作 || 车辆编码错误
                    showContactServiceDialog(context);
                } else if (type == 8) {//笼筐已关联道口
                    showCrossingScanDialog(UnmannedCarControlModel.CROSSING_GO_LINKED, vehicleQrCode);
                } else if (type == 10) {//道口已关联其他笼筐
                    bindCageFrameCrossing(vehicleQrCode, finalCrossingQrCode);
                }
            }
        });
        TextView tvSubmit = alertDialog.getContentView().findViewById(R.id.tv_ok);
        if (type == 1 || type == 5) {
            tvSubmit.setText("联系客服");
        } else {
            tvSubmit.setText("确定");
        }
        tvSubmit.setTextColor(context.getResources().getColor(R.color.color_4a94fd));
        // Cancel is kept only for types 1, 5, 8 and 10, where OK leads to a further step, so the
        // user can back out. Types 7 and 9 show only the OK button.
        if (type == 8 || type == 5 || type == 10 || type == 1) {
            //笼筐已关联道口 || 车辆编码错误 || 道口已关联其他笼筐 || 无权限操作
        } else {
            alertDialog.hideCancelButton();
        }
        alertDialog.show();
    }

    /**
     * 预选退货弹框
     *
     * @param qrCode 车辆编码
     * @param first  为true时重新创建弹框
     */
    private void showPreSelectSupplierDialog(String qrCode, boolean first) {
        // With first set to true, a new view and dialog are always built, discarding the cached
        // one. With false, a cached dialog is reused together with its earlier list and selection.
        if (preSelectDialog == null
                || first) {
            // 避免重复创建
            final PreSelectReturnSupplierView view = new PreSelectReturnSupplierView(context);
            // The store list is loaded with 0 and the vehicle code before the dialog is shown.
            view.loadStores(0, qrCode);
            // OK does not close the dialog, so it stays open during the submit.
            // preSelectReturnSupplier closes it only after a successful response.
            preSelectDialog = ZAlertDialog.create(context)
                    .setTitle("请选择退货供应商")
                    .addContentView(view)
                    .setDismissOnOk(false) // 点击不关闭
                    .setOkListener(v -> preSelectReturnSupplier(qrCode, view));
        }
        preSelectDialog.show();
    }

    /**
     * Cached supplier dialog, shared between showPreSelectSupplierDialog and the submit success
     * callback that closes it.
     */
    ZAlertDialog preSelectDialog;

    /**
     * 预选退货商户
     *
     * @param qrCode 车辆编码
     * @param view   视图
     */
    private void preSelectReturnSupplier(String qrCode, PreSelectReturnSupplierView view) {
        if (context == null) {
            return;
        }
        LoadUserListModel loadingUserListModel = view.getLoadingUserListModel();
        LoadUserListModel.UserSiteListBean selectedStation = view.getSelectedStation();
        // A supplier and one of its stations are required before submitting.
        if (loadingUserListModel == null) {
            ToastUtil.showToastAsync(context, "请先选择退货供应商");
            return;
        }
        if (selectedStation == null) {
            ToastUtil.showToastAsync(context, "请先选择商户站点");
            return;
        }
        LoadingDialog.show(context, "loading...");
        ArrayMap<String, Object> params = new ArrayMap<>();
        // The supplier is sent by its destination id and the station by its site id, together with
        // the vehicle code.
        params.put("loadUserId", loadingUserListModel.getDestinationId());
        params.put("vehicleQrCode", qrCode);
        params.put("siteId", selectedStation.getSiteId());

        ZData.createMiner(UnmannedCarMiners2.class)
                .submitPreSelectReturn(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        // On error only the loading dialog closes; the picker stays open, so the
                        // user can submit again.
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadingDialog.dismiss();
                            }
                        });
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner miner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadingDialog.dismiss();
                                // The picker is dismissed only if it is still showing.
                                if (preSelectDialog != null
                                        && preSelectDialog.isShowing()) {
                                    preSelectDialog.dismiss();
                                }
                                // The subtitle of the open/close result dialog changes from the
                                // link text to the chosen supplier name. Its click listener stays
                                // attached, so tapping it opens the picker again.
                                if (memoDialogView != null) {
                                    memoDialogView.tvSubTitle.setText(loadingUserListModel.getDestinationUserName());
                                }
                                ToastUtil.showToastAsync(context, "预选成功");
                            }
                        });
                    }
                })
                .setShowLoading(false)
                .execute();
    }
}
