/*
 * Runs the dialog-driven flow for departing an unmanned vehicle. performAction opens a scan
 * dialog, and each scan starts a backend lookup whose callback opens the next dialog, until one of
 * three departure requests is sent. In the per-cage flow the cage code is checked first, then the
 * vehicle code is scanned and looked up, then the cage is queried again for its bound user before
 * confirmation. The vehicle-only flows scan the vehicle and go straight to confirmation. The
 * delivery user comes from the cage binding or from SelectUnloadingUserListActivity, and the
 * dialog fields and extras carry state between these steps.
 */
package com.pririvel.omsapp.view.newunmannedcarview2.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.activity.SelectUnloadingUserListActivity;
import com.pririvel.omsapp.model.FindCageFrameCrossingModel;
import com.pririvel.omsapp.model.UnmannedCarControlModel;
import com.pririvel.omsapp.model.UnmannedCarVehicleInfoModel;
import com.pririvel.omsapp.service.UnmannedCarMiners2;
import com.pririvel.omsapp.view.newunmannedcarview2.DepartCarConfirmDialogView;
import com.pririvel.omsapp.view.newunmannedcarview2.NewUnmannedCarScanCodeView;
import com.pririvel.omsapp.view.newunmannedcarview2.UnmannedCarMemoDialogView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.tools.Generator;
import com.jalrator.textile.common.tools.RxTextTool;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

import java.util.ArrayList;

/**
 * Apart from the constructor, performAction is the only public method; every other method here is
 * private and is reached through dialog listeners, activity results or network callbacks started
 * from it.
 */
public class SNC_ZHD_DepartCarUtil extends IUtil {


    /**
     * Cast to BaseActivity wherever an activity is launched, so it must be a BaseActivity; most
     * methods return early when it is null.
     */
    private Context context;

    /**
     * Shared by the cage-error dialog and the unbound-user dialog; each call replaces the
     * reference with the dialog it just built.
     */
    private ZAlertDialog memoDialog;
    /**
     * Kept so that opening a new scan dialog can dismiss one still showing, and so the scan
     * listener can close its own dialog.
     */
    private DialogView scanDialog;
    /**
     * Referenced from inside its own OK listener, which dismisses it by hand because the dialog is
     * built with setDismissOnOk(false).
     */
    ZAlertDialog confirmDialog;
    private ArrayList<String> pendingCodes;
    /**
     * Result bundle from the user picker opened inside the confirm dialog; it is reset to null
     * whenever a confirm dialog is built, so a pick made in an earlier dialog is never reused.
     */
    private Bundle extras;

    /**
     * Keeps the given list reference as passed, along with the context used for every dialog and
     * request.
     */
    public SNC_ZHD_DepartCarUtil(Context context, ArrayList<String> existingCodes) {
        this.pendingCodes = existingCodes;
        this.context = context;
    }

    /**
     * Builds the request body for the chosen departure kind and hands it to the matching sender.
     * Close-box and plain departure nest deliveryUserId in a map under
     * "hubWarehouseDeliveryClerkParam", while per-cage departure puts it at top level next to
     * cageFrameNo. Example: a per-cage action with user 30 and cage "C1" sends {deliveryUserId:
     * 30, vehicleQrCode, moduleType, cageFrameNo: "C1"}. Any other action type sends nothing.
     */
    private void dispatchDepartRequest(int moduleType, int actionType, String vehicleQrCode, int deliveryUserId, String cageFrameNo) {
        try {
            if (actionType == UnmannedCarControlModel.CLOSE_BOX_DEPART_CAR_ACTION_TYPE) {
                //关闭发车
                SimpleArrayMap<String, Object> clerkMap = new ArrayMap<>();
                clerkMap.put("deliveryUserId", deliveryUserId);
                ArrayMap<String, Object> params = new ArrayMap<>();
                params.put("hubWarehouseDeliveryClerkParam", clerkMap);
                params.put("vehicleQrCode", vehicleQrCode);
                params.put("moduleType", moduleType);

                departCloseBox(vehicleQrCode, params);
            } else if (actionType == UnmannedCarControlModel.DEPART_CAR_ACTION_TYPE) {
                SimpleArrayMap<String, Object> clerkMap = new ArrayMap<>();
                clerkMap.put("deliveryUserId", deliveryUserId);
                ArrayMap<String, Object> params = new ArrayMap<>();
                params.put("hubWarehouseDeliveryClerkParam", clerkMap);
                params.put("vehicleQrCode", vehicleQrCode);
                params.put("moduleType", moduleType);

                departVehicle(vehicleQrCode, params);
            } else if (actionType == UnmannedCarControlModel.BOX_DEPART_CAR_ACTION_TYPE) {
                //按笼发车
                ArrayMap<String, Object> params = new ArrayMap<>();
                params.put("deliveryUserId", deliveryUserId);
                params.put("vehicleQrCode", vehicleQrCode);
                params.put("moduleType", moduleType);
                params.put("cageFrameNo", cageFrameNo);

                departCageFrame(vehicleQrCode, params);
            }
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a red-highlighted error with the scanned text echoed below it. Type 7, the only value
     * passed here from fetchCageFrame, reports a missing cage and offers only OK. Type 5 reports a
     * wrong vehicle code, labels OK as contacting support and keeps Cancel. Any other type leaves
     * the title text unset.
     */
    private void showErrorDialog(int errorType, String scanResult) {
        if (context == null) {
            return;
        }
        final int finalErrorType = errorType;
        UnmannedCarMemoDialogView contentView = new UnmannedCarMemoDialogView(context);
        if (finalErrorType == 5) {
            RxTextTool.of("车辆编码错误").setForegroundColor(Color.parseColor("#ff4d4d")).append("，请确认车辆编号并重新扫码").into(contentView.tvTitle);
            contentView.tvSubTitle.setVisibility(View.VISIBLE);
            contentView.tvSubTitle.setTextSize(16);
            RxTextTool.of("扫码结果：").setForegroundColor(Color.parseColor("#333333")).append(scanResult).setForegroundColor(Color.parseColor("#ff4d4d")).into(contentView.tvSubTitle);
        } else if (finalErrorType == 7) {
            RxTextTool.of("笼筐不存在").setForegroundColor(Color.parseColor("#ff4d4d")).append("，请确认笼筐并重新扫码").setForegroundColor(Color.parseColor("#333333")).into(contentView.tvTitle);
            contentView.tvSubTitle.setVisibility(View.VISIBLE);
            contentView.tvSubTitle.setTextSize(16);
            RxTextTool.of("扫码结果：").setForegroundColor(Color.parseColor("#333333")).append(scanResult).setForegroundColor(Color.parseColor("#ff4d4d")).into(contentView.tvSubTitle);
        }
        memoDialog = ZAlertDialog.create(context)
                .setTitle("提示")
                .addContentView(contentView)
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the wrong-vehicle-code variant acts on OK, by calling the inherited
                        // showContactServiceDialog.
                        if (finalErrorType == 5) {
                            showContactServiceDialog(context);
                        }

                    }
                });
        TextView tvOk = memoDialog.getContentView().findViewById(R.id.tv_ok);
        if (errorType == 5) {
            tvOk.setText("联系客服");
        } else {
            tvOk.setText("确定");
        }
        tvOk.setTextColor(context.getResources().getColor(R.color.color_4a94fd));
        // Cancel stays visible only for type 5, where OK leads to support rather than a plain
        // acknowledgement.
        if (errorType != 5) {
            memoDialog.hideCancelButton();
        }
        memoDialog.show();
    }

    /**
     * Used when the cage has no bound user. Opens the picker for this vehicle's id with a fresh
     * request code from Generator.nextId() and sends the departure as soon as a user comes back,
     * with no confirm dialog in between. A cancelled pick or a result without extras does nothing.
     */
    private void startSelectDeliveryUser(String vehicleQrCode, String cageFrameNo, int moduleType, int actionType, UnmannedCarVehicleInfoModel vehicleInfo) {
        if (context == null) {
            return;
        }
        ((BaseActivity) context).startActivityWithListener(
                SelectUnloadingUserListActivity.createIntent(context, vehicleInfo.getId()),
                Generator.nextId(),
                new BaseActivity.OnActivityResultListener() {

                    @Override
                    public void deliverResult(BaseActivity baseActivity, int requestCode, int resultCode, Intent data) {
                        if (resultCode == Activity.RESULT_OK) {
                            Bundle extras = data.getExtras();
                            if (extras != null) {
                                int deliveryUserId = extras.getInt("deliveryUserId", -1);
                                // -1 is the default when the picker returns no deliveryUserId, so
                                // the departure is withheld and the user is prompted instead.
                                if (deliveryUserId == -1) {
                                    ToastUtil.showToast(context, "请选择送货用户");
                                    return;
                                }
                                dispatchDepartRequest(moduleType, actionType, vehicleQrCode, deliveryUserId, cageFrameNo);
                            }
                        }
                    }
                });
    }

    /**
     * Tells the operator the cage is not bound to a user and shows its number. OK opens the picker
     * through startSelectDeliveryUser. Its only caller passes BOX_DEPART_CAR_ACTION_TYPE, so the
     * eventual request goes to departCageFrame.
     */
    private void showUnboundUserDialog(int moduleType, int actionType, String vehicleQrCode, String cageFrameNo, UnmannedCarVehicleInfoModel vehicleInfo) {
        if (context == null) {
            return;
        }
        UnmannedCarMemoDialogView contentView = new UnmannedCarMemoDialogView(context);
        RxTextTool.of("笼筐未绑定用户，请手动选择发货目的地").setForegroundColor(Color.parseColor("#ff4d4d")).into(contentView.tvTitle);
        contentView.tvSubTitle.setVisibility(View.VISIBLE);
        contentView.tvSubTitle.setTextSize(16);
        RxTextTool.of("笼筐编号：" + cageFrameNo).setBold().setForegroundColor(Color.parseColor("#333333")).into(contentView.tvSubTitle);
        memoDialog = ZAlertDialog.create(context)
                .setTitle("提示")
                .addContentView(contentView)
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startSelectDeliveryUser(vehicleQrCode, cageFrameNo, moduleType, actionType, vehicleInfo);
                    }
                });
        TextView tvOk = memoDialog.getContentView().findViewById(R.id.tv_ok);
        tvOk.setText("确定");
        tvOk.setTextColor(context.getResources().getColor(R.color.color_4a94fd));

        memoDialog.show();
    }

    /**
     * Sends the per-cage departure through hubCageDeparture, using the flat parameter map built in
     * dispatchDepartRequest.
     */
    private void departCageFrame(String vehicleQrCode, ArrayMap<String, Object> params) {
        if (context == null) {
            return;
        }
        // The inherited frequency check for this vehicle code runs before anything is shown; when
        // it reports too frequent, the request is skipped silently.
        if (isOperateTooFrequent(context, vehicleQrCode)) {
            return;
        }
        // The departure time is stored before the request starts, refreshed on success and cleared
        // on error, so a failed attempt leaves no stored time for this vehicle code.
        recordDepartCarTime(vehicleQrCode);

        // Loading is shown here and setShowLoading(false) is set below, so both callbacks must
        // dismiss it themselves.
        LoadingDialog.show(context, "loading...");
        ZData.createMiner(UnmannedCarMiners2.class)
                .hubCageDeparture(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadingDialog.dismiss();
                                if (context != null) {
                                    ToastUtil.showToastAsync(context, "发车成功");
                                }
                                recordDepartCarTime(vehicleQrCode);
                            }
                        });

                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {

                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadingDialog.dismiss();
                                clearDepartCarTime(vehicleQrCode);
                            }
                        });

                        // Unlike queryVehicleInfo, no message is shown here and false is returned,
                        // leaving error display to the framework's default setting.
                        return false;
                    }
                })
                .setShowLoading(false)
                .execute();
    }

    /**
     * Looks up the scanned vehicle code and continues the flow on the UI thread. In the per-cage
     * flow it queries the cage again, now with vehicle info, to find its bound user. For close-box
     * and plain departure it opens the confirm dialog with no preset user and the empty cage
     * number passed from the scan dialog. A null result, or any other action type, ends the flow
     * silently.
     */
    private void queryVehicleInfo(int moduleType, int actionType, String vehicleQrCode, String cageFrameNo) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("vehicleQrCode", vehicleQrCode);
        ZData.createMiner(UnmannedCarMiners2.class)
                .getUnmannedVehicleInfo(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The response is cast to the vehicle-info entity;
                                // getUnmannedVehicleInfo is expected to produce this type.
                                UnmannedCarMiners2.UnmannedCarVehicleInfoEntity result = (UnmannedCarMiners2.UnmannedCarVehicleInfoEntity) dataMiner.getResponse();
                                UnmannedCarVehicleInfoModel vehicleInfo = result.getData();
                                if (vehicleInfo == null) {
                                    return;
                                }
                                if (actionType == UnmannedCarControlModel.BOX_DEPART_CAR_SCAN_CAR) {
                                    fetchCageFrame(vehicleQrCode, cageFrameNo, moduleType, actionType, vehicleInfo);
                                } else if (actionType == UnmannedCarControlModel.CLOSE_BOX_DEPART_CAR_ACTION_TYPE) {
                                    showConfirmDepartDialog(moduleType, actionType, vehicleQrCode, cageFrameNo, vehicleInfo, null);
                                } else if (actionType == UnmannedCarControlModel.DEPART_CAR_ACTION_TYPE) {
                                    showConfirmDepartDialog(moduleType, actionType, vehicleQrCode, cageFrameNo, vehicleInfo, null);
                                }
                            }
                        });

                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (context != null) {
                                    ToastUtil.showToastAsync(context, dataMinerError.getMessage());
                                }
                            }
                        });

                        // Errors are reported here instead of by the framework:
                        // setShowErrorToast(false) is set below, the server message is toasted,
                        // and true is returned.
                        return true;
                    }
                })
                .setShowLoading(false)
                .setShowErrorToast(false)
                .execute();
    }

    /**
     * Sends the close-box departure through closeCageDeparture, with deliveryUserId nested under
     * the clerk map. It uses the same frequency guard, stored-time and loading pattern as
     * departCageFrame.
     */
    private void departCloseBox(String vehicleQrCode, ArrayMap<String, Object> params) {

        if (context == null) {
            return;
        }
        if (isOperateTooFrequent(context, vehicleQrCode)) {
            return;
        }
        recordDepartCarTime(vehicleQrCode);

        LoadingDialog.show(context, "loading...");
        ZData.createMiner(UnmannedCarMiners2.class)
                .closeCageDeparture(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {

                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadingDialog.dismiss();
                                if (context != null) {
                                    ToastUtil.showToastAsync(context, "发车成功");
                                }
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
     * Opens the single scan dialog for the current step. The per-cage action asks for a cage code,
     * the scan-car step asks for the vehicle code and carries cageFrameNo from the previous step,
     * and any other action falls through to a vehicle scan titled "提示". Example: a cage scan of
     * "C1" calls fetchCageFrame("", "C1", moduleType, actionType, null), because only the cage's
     * existence is checked at that stage.
     */
    private void showScanDialog(int moduleType, int actionType, String cageFrameNo) {
        if (context == null) {
            return;
        }
        // fetchCageFrame reopens this dialog for the vehicle step, so any scan dialog still
        // showing is closed first to keep only one on screen.
        if (scanDialog != null && scanDialog.isShowing()) {
            scanDialog.dismiss();
        }
        NewUnmannedCarScanCodeView contentView = new NewUnmannedCarScanCodeView(context);
        String title = "扫描车辆编号";
        if (actionType == UnmannedCarControlModel.BOX_DEPART_CAR_ACTION_TYPE) {
            contentView.etCode.setHint("扫描笼筐编号");
            title = "扫描笼筐编号";
            contentView.tvTitle.setVisibility(View.VISIBLE);
            RxTextTool.of("发车请先扫描笼筐编号（注意是否还有遗漏货物）").into(contentView.tvTitle);
        } else if (actionType == UnmannedCarControlModel.BOX_DEPART_CAR_SCAN_CAR) {
            contentView.etCode.setHint("扫描车辆编号");
            title = "扫描车辆编号";
            contentView.tvTitle.setVisibility(View.VISIBLE);
            RxTextTool.of("将笼筐推入无人车笼箱").setForegroundColor(Color.parseColor("#ff4d4d")).append("，扫描车辆编号，笼筐关闭后自动发车").into(contentView.tvTitle);
        } else {
            title = "提示";
        }
        contentView.setStatisticsListener(new NewUnmannedCarScanCodeView.StatisticsListener() {
            @Override
            public void onCodeScanned(String code) {

                // The dialog closes before the code is validated, so blank input only shows a
                // toast and the operator must start the action again.
                scanDialog.dismiss();
                if (actionType == UnmannedCarControlModel.BOX_DEPART_CAR_ACTION_TYPE) {
                    if (StringUtil.isBlank(code)) {
                        ToastUtil.showToastAsync(context, "请输入笼筐编号");
                        return;
                    }
                    fetchCageFrame("", code, moduleType, actionType, null);
                } else if (actionType == UnmannedCarControlModel.BOX_DEPART_CAR_SCAN_CAR) {
                    if (StringUtil.isBlank(code)) {
                        ToastUtil.showToastAsync(context, "请输入车辆编号");
                        return;
                    }
                    queryVehicleInfo(moduleType, actionType, code, cageFrameNo);
                } else {
                    if (StringUtil.isBlank(code)) {
                        ToastUtil.showToastAsync(context, "请输入车辆编号");
                        return;
                    }
                    queryVehicleInfo(moduleType, actionType, code, "");
                }

            }
        });
        // With all buttons hidden and only the close button shown, the dialog can only move
        // forward through a scan.
        scanDialog = ZAlertDialog.create(context)
                .setTitle(title)
                .addContentView(contentView)
                .hideAllButtons()
                .showCloseButton()
                .show();
    }

    /**
     * Sends the plain departure through submitDeparture, with the nested clerk map. It uses the
     * same frequency guard, stored-time and loading pattern as the other two senders.
     */
    private void departVehicle(String vehicleQrCode, ArrayMap<String, Object> param) {
        if (context == null) {
            return;
        }
        if (isOperateTooFrequent(context, vehicleQrCode)) {
            return;
        }
        recordDepartCarTime(vehicleQrCode);

        LoadingDialog.show(context, "loading...");
        ZData.createMiner(UnmannedCarMiners2.class)
                .submitDeparture(param, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadingDialog.dismiss();
                                if (context != null) {
                                    ToastUtil.showToast(context, "发车成功");
                                }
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
     * The last step before a departure request. userBean is non-null only in the per-cage flow
     * when the cage is bound, and its short name is then preset. The operator can open the picker
     * to pick another user, and OK resolves the delivery user and sends the request.
     */
    private void showConfirmDepartDialog(int moduleType, int actionType, String vehicleQrCode, String cageFrameNo, UnmannedCarVehicleInfoModel vehicleInfo, FindCageFrameCrossingModel.UserBean userBean) {
        if (context == null) {
            return;
        }

        BaseActivity baseActivity = ((BaseActivity) context);
        DepartCarConfirmDialogView contentView = new DepartCarConfirmDialogView(context);
        // Clears any picker result left from a previous confirm dialog, so OK reads only a pick
        // made in this one.
        extras = null;
        // The cage row is hidden when cageFrameNo is empty, which is always the case in the
        // close-box and plain departure flows.
        contentView.tvCageframe.setVisibility(StringUtil.isNotEmpty(cageFrameNo) ? View.VISIBLE : View.GONE);
        contentView.tvCageframe.setText("笼筐编号: " + cageFrameNo);
        String name = "";
        if (userBean != null && StringUtil.isNotEmpty(userBean.getShortName())) {
            name = userBean.getShortName();
        }
        contentView.tvName.setText(name);
        contentView.tvSelectUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseActivity.startActivityWithListener(
                        SelectUnloadingUserListActivity.createIntent(context, vehicleInfo.getId()),
                        Generator.nextId(),
                        new BaseActivity.OnActivityResultListener() {

                            @Override
                            public void deliverResult(BaseActivity baseActivity, int requestCode, int resultCode, Intent data) {
                                if (resultCode == Activity.RESULT_OK) {
                                    // The whole bundle is kept even if it lacks shortName; on OK
                                    // it takes precedence over the cage's bound user.
                                    extras = data.getExtras();
                                    if (extras != null) {
                                        try {
                                            // shortName is read through getSerializable and cast
                                            // to String; if the cast fails, the exception is
                                            // caught and the name shown before stays.
                                            String name2 = (String) extras.getSerializable("shortName");
                                            contentView.tvName.setText(!StringUtil.isNotEmpty(name2) ? "" : name2);
                                        } catch (ClassCastException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        });
            }
        });

        confirmDialog = ZAlertDialog.create(context)
                .setTitle("发车确认")
                .addContentView(contentView)
                .setOkListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // A picker result wins over the bound user. Example: a cage bound to uuid
                        // 12 with no manual pick gives 12, and picking a user whose extras hold
                        // deliveryUserId 30 gives 30. A picker bundle without deliveryUserId
                        // yields -1 even when a bound user exists.
                        int deliveryUserId = -1;
                        try {
                            if (extras != null) {
                                deliveryUserId = extras.getInt("deliveryUserId", -1);
                            } else if (userBean != null) {
                                deliveryUserId = userBean.getUuid();
                            }
                            // Because the dialog is built with setDismissOnOk(false), it stays
                            // open here so the operator can still pick a user.
                            if (deliveryUserId == -1) {
                                ToastUtil.showToast(context, "请选择送货用户");
                                return;
                            }
                            // The dialog is closed only once a valid user id exists, just before
                            // the request is sent.
                            confirmDialog.dismiss();

                            dispatchDepartRequest(moduleType, actionType, vehicleQrCode, deliveryUserId, cageFrameNo);


                        } catch (ClassCastException e) {
                            e.printStackTrace();
                        }
                    }
                });
        TextView tvOk = confirmDialog.getContentView().findViewById(R.id.tv_ok);
        tvOk.setText("确定");
        tvOk.setTextColor(context.getResources().getColor(R.color.color_4a94fd));
        confirmDialog.setDismissOnOk(false)
                .show();
    }

    /**
     * Queries the cage by code only; vehicleQrCode and vehicleInfo are just passed through. The
     * per-cage flow calls this twice: first with the per-cage action to check that the cage
     * exists, and then with the scan-car step after the vehicle lookup to read its bound user.
     * Both later steps pass BOX_DEPART_CAR_ACTION_TYPE onward, so the final request goes to
     * departCageFrame.
     */
    private void fetchCageFrame(String vehicleQrCode, String cageFrameNo, int moduleType, int actionType, UnmannedCarVehicleInfoModel vehicleInfo) {
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.put("cageFrameNo", cageFrameNo);
        ZData.createMiner(UnmannedCarMiners2.class)
                .findCageFrameCrossing(param, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                UnmannedCarMiners2.FindCageFrameCrossingEntity entity = (UnmannedCarMiners2.FindCageFrameCrossingEntity) dataMiner.getResponse();
                                FindCageFrameCrossingModel data = entity.getData();
                                // A null payload ends the flow with no message, and the error
                                // callback below also does nothing beyond returning false.
                                if (data == null) {
                                    return;
                                }
                                if (actionType == UnmannedCarControlModel.BOX_DEPART_CAR_ACTION_TYPE) {
                                    if (data.isFrameNotExistError()) {
                                        showErrorDialog(7, cageFrameNo);
                                    } else {
                                        // The cage exists, so the vehicle scan opens next and
                                        // carries the cage number forward.
                                        showScanDialog(moduleType, UnmannedCarControlModel.BOX_DEPART_CAR_SCAN_CAR, cageFrameNo);
                                    }
                                } else if (actionType == UnmannedCarControlModel.BOX_DEPART_CAR_SCAN_CAR) {
                                    FindCageFrameCrossingModel.UserBean user = data.getUser();
                                    // A missing user, or a uuid of 0 or less, counts as unbound
                                    // and sends the operator to the manual picker.
                                    if (user != null && user.getUuid() > 0) {
                                        showConfirmDepartDialog(moduleType, UnmannedCarControlModel.BOX_DEPART_CAR_ACTION_TYPE,
                                                vehicleQrCode, cageFrameNo, vehicleInfo, user);
                                    } else {
                                        //笼筐没有绑定到用户
                                        showUnboundUserDialog(moduleType, UnmannedCarControlModel.BOX_DEPART_CAR_ACTION_TYPE,
                                                vehicleQrCode, cageFrameNo, vehicleInfo);
                                    }
                                }
                            }
                        });

                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        return false;
                    }
                })
                .setShowLoading(false)
                .execute();
    }

    /**
     * Entry point: every action starts with the scan dialog and an empty cage number, and
     * actionType decides which flow follows.
     */
    @Override
    public void performAction(int moduleType, int actionType) {
        if (context == null) {
            return;
        }
        showScanDialog(moduleType, actionType, "");
    }
}
