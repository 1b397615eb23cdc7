/*
 * Runs the dialog flows for sending an unmanned car on its way from an order screen, and for
 * choosing or cancelling a self-selected return supplier. Departure starts in performAction with a
 * scan dialog. The scanned code goes to getUnmannedVehicleInfo, and the returned canSelect flag
 * leads either to a checkbox-gated close-cage confirmation, or to a return question that branches
 * into a supplier picker or an empty-cage warning. Every departure branch ends in
 * closeCageDeparture with its own parameter map; the first attempt passes the inherited
 * isOperateTooFrequent gate, and recordDepartCarTime/clearDepartCarTime calls surround the
 * request. The self-select, cancel-select and completeOrder entry points post their own requests
 * and notify the OnRefreshListener on success, always after switching to the UI thread through
 * TaskUtil.
 */
package com.pririvel.omsapp.view.newunmannedcarview2.util;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.LoadUserListModel;
import com.pririvel.omsapp.model.SelectPageByUserModel;
import com.pririvel.omsapp.model.UnmannedCarControlModel;
import com.pririvel.omsapp.model.UnmannedCarVehicleInfoModel;
import com.pririvel.omsapp.service.UnmannedCarMiners2;
import com.pririvel.omsapp.util.CallVehicleUseConfirmHelper;
import com.pririvel.omsapp.view.newunmannedcarview2.CloseBoxDepartCarConfirmView;
import com.pririvel.omsapp.view.newunmannedcarview2.HasReturnGoodsConfirmView;
import com.pririvel.omsapp.view.newunmannedcarview2.NewUnmannedCarScanCodeView;
import com.pririvel.omsapp.view.newunmannedcarview2.ReturnGoodsSelectDestinationLoadingView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

import java.util.ArrayList;

/**
 * 我的订单发车工具类
 * 1. 关笼并发车：扫码 -> 查询车辆信息 -> 可自选时确认关笼发车，否则询问是否退货
 * 2. 自选退货：选择退货供应商并提交，或取消自选
 */
public class MyOrderDepartCarUtil extends IUtil {

    /**
     * Dialog and request methods return at once when this is null, so a null context turns them
     * into silent no-ops. It is only assigned in the constructor.
     */
    private Context context;
    private ArrayList<String> vehicleCodes;
    /**
     * Optional. It is notified only after completeOrder, submitReturnGoods or cancelReturnOrder
     * succeeds, not after a departure request.
     */
    private OnRefreshListener refreshListener;
    /**
     * Holds only the scan dialog, so a repeated performAction can close the previous scan dialog
     * before opening another.
     */
    private DialogView currentDialog;

    /**
     * Implemented by the hosting screen. Each call comes from inside a TaskUtil.runOnUiThread
     * block.
     */
    public interface OnRefreshListener {
        void onRefresh();
    }

    public MyOrderDepartCarUtil(Context context, ArrayList<String> vehicleCodes) {
        this.vehicleCodes = vehicleCodes;
        this.context = context;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    /**
     * Does nothing when no listener has been set, so callers never need their own null check.
     */
    private void notifyRefresh() {
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    // ======================== 对外暴露的核心方法 ========================

    /**
     * 动作类型为关笼发车时显示扫码弹窗
     */
    @Override
    public void performAction(int id, int actionType) {
        if (context == null) {
            return;
        }
        // Any other action type falls through without showing anything.
        if (actionType == UnmannedCarControlModel.CLOSE_BOX_DEPART_CAR_ACTION_TYPE) {
            // 关笼发车：弹扫码框
            show关箱Dialog();
        }
    }

    /**
     * 发起关笼并发车流程
     */
    private void show关箱Dialog() {
        if (context == null) {
            return;
        }
        // 如果已有弹窗显示，先关闭
        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
        }

        // The scan view reports each entered or scanned code through
        // StatisticsListener.onCodeScanned, which drives the rest of the flow.
        NewUnmannedCarScanCodeView codeView = new NewUnmannedCarScanCodeView(context);
        codeView.setStatisticsListener(new NewUnmannedCarScanCodeView.StatisticsListener() {
            @Override
            public void onCodeScanned(String carCode) {
                // A blank code keeps the scan dialog open and shows a toast, so the user can try
                // again without reopening it.
                if (StringUtil.isBlank(carCode)) {
                    ToastUtil.showToastAsync(context, "请输入车辆编号");
                    return;
                }
                // The listener fires only after a code is entered in the shown dialog, and by then
                // the dialog has been stored in currentDialog. This line therefore closes the scan
                // dialog before the lookup starts.
                currentDialog.dismiss();
                // 根据车辆编号查询车辆信息
                query关箱判断(carCode);
            }
        });
        // With all buttons hidden and only the close button shown, the dialog can end only by
        // closing it or by scanning a valid code.
        currentDialog = ZAlertDialog.create(context)
                .setTitle("提示")
                .addContentView(codeView)
                .hideAllButtons()
                .showCloseButton()
                .show();
    }

    /**
     * 查询车辆信息，判断 canSelect 字段：
     * - canSelect=true：弹出关笼并发车确认
     * - canSelect=false：提示是否退货
     */
    private void query关箱判断(final String carCode) {
        if (context == null) {
            return;
        }
        // The lookup uses the same moduleType as the close-cage and return departure requests that
        // may follow it.
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("vehicleQrCode", carCode);
        arrayMap.put("moduleType", UnmannedCarControlModel.XH_YTH_FC_MODEL);
        // Loading and error toasts are switched off on the miner. The only feedback on failure is
        // the message toast posted in onDataError.
        ZData.createMiner(UnmannedCarMiners2.class)
                .getUnmannedVehicleInfo(arrayMap, new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        // Returning true after showing error.getMessage() keeps the miner from
                        // handling the error a second time.
                        TaskUtil.runOnUiThread((Runnable) () -> ToastUtil.showToastAsync(context, error.getMessage()));
                        return true;
                    }

                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.runOnUiThread((Runnable) () -> {
                            UnmannedCarMiners2.UnmannedCarVehicleInfoEntity entity =
                                    (UnmannedCarMiners2.UnmannedCarVehicleInfoEntity) dataMiner.getResponse();
                            UnmannedCarVehicleInfoModel data = entity.getData();
                            // A response without data ends the flow silently. The scan dialog is
                            // already closed, so the user has to start again from performAction.
                            if (data == null) {
                                return;
                            }
                            // For example, canSelect=true opens the checkbox confirmation with
                            // data's returnOrderId, and canSelect=false asks whether goods are
                            // being returned.
                            boolean canSelect = data.isCanSelect();
                            if (canSelect) {
                                showCloseBoxDepartConfirm(carCode, data);
                            } else {
                                showHasReturnConfirm(carCode, data);
                            }
                        });
                    }
                }).setShowLoading(false).setShowErrorToast(false).execute();
    }

    /**
     * 关笼并发车确认弹窗，勾选确认后才能发车
     */
    private void showCloseBoxDepartConfirm(final String carCode, final UnmannedCarVehicleInfoModel data) {
        if (context == null) {
            return;
        }
        final CloseBoxDepartCarConfirmView confirmView = new CloseBoxDepartCarConfirmView(context);
        // 优先显示接口返回的车辆编号，为空时用扫码内容
        confirmView.setVehicleInfo(StringUtil.isNotBlank(data.getVehicleNo()) ? data.getVehicleNo() : carCode,
                data.getReturnReservation());
        // The dialog title, button texts and check logic below are all configured before show() is
        // called.
        final ZAlertDialog alertDialog = ZAlertDialog.create(context)
                .setTitle("关笼并发车")
                .addContentView(confirmView);
        alertDialog.setCancelText("取消");
        alertDialog.setOkText("确认发车");
        // The dialog stays open when OK is clicked. The OK listener dismisses it only after the
        // confirmation check passes.
        alertDialog.setDismissOnOk(false);
        // The OK button starts disabled and grey (color_666666). It stays that way until the
        // view's checkbox is ticked.
        final TextView okTv = alertDialog.getContentView().findViewById(R.id.tv_ok);
        okTv.setEnabled(false);
        okTv.setTextColor(context.getResources().getColor(R.color.color_666666));
        // Each checkbox change flips both the enabled state and the colour, blue when ticked and
        // grey when not, so the button always matches the checked state.
        confirmView.setOnCheckedChangeListener(new CloseBoxDepartCarConfirmView.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                okTv.setEnabled(checked);
                okTv.setTextColor(context.getResources()
                        .getColor(checked ? R.color.color_4a94fd : R.color.color_666666));
            }
        });
        alertDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A second guard on the view's confirmed state, in case a click arrives while the
                // box is unchecked.
                if (!confirmView.isConfirmed()) {
                    return;
                }
                alertDialog.dismiss();
                // Passes the vehicle's returnOrderId as an int. The next method decides whether it
                // is sent at all.
                checkAndSubmitCloseBoxDepart(carCode, data.getReturnOrderId());
            }
        });
        alertDialog.show();
    }

    /**
     * 检查并提交关笼发车（returnOrderId 为 0 时不传）
     */
    private void checkAndSubmitCloseBoxDepart(String carCode, int returnOrderId) {
        if (context == null) {
            return;
        }
        // When the inherited frequency check returns true, nothing is sent and the confirmation
        // dialog is already closed.
        if (isOperateTooFrequent(context, carCode)) {
            return;
        }
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("moduleType", UnmannedCarControlModel.XH_YTH_FC_MODEL);
        arrayMap.put("vehicleQrCode", carCode);
        // For example, returnOrderId 0 gives a map with only moduleType and vehicleQrCode, while
        // 57 adds returnOrderId=57.
        if (returnOrderId != 0) {
            arrayMap.put("returnOrderId", returnOrderId);
        }
        submitCloseBoxDepart(carCode, arrayMap);
    }

    /**
     * 提交关笼发车
     */
    private void submitCloseBoxDepart(final String carCode, final ArrayMap<String, Object> arrayMap) {
        if (context == null) {
            return;
        }
        // The departure time is recorded before the request and recorded again on success.
        // onDataError clears it, so a failed attempt leaves no record for this code.
        recordDepartCarTime(carCode);
        LoadingDialog.show(context, "loading...");
        // The helper is applied to the same map object that is sent and that the retry below
        // reuses.
        CallVehicleUseConfirmHelper.markCallVehicleUseConfirmation(arrayMap);
        ZData.createMiner(UnmannedCarMiners2.class)
                .closeCageDeparture(arrayMap, new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        // Dismissing the loading dialog and clearing the record run on the UI
                        // thread, whatever the conflict handler decides next.
                        TaskUtil.runOnUiThread((Runnable) () -> {
                            LoadingDialog.dismiss();
                            clearDepartCarTime(carCode);
                        });
                        // On a conflict the helper gets a retry that calls this method again with
                        // the same map. That repeats the record, loading and mark steps but does
                        // not pass through isOperateTooFrequent again.
                        if (CallVehicleUseConfirmHelper.handleCallOrderConflict(context, dataMiner, error, arrayMap,
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        submitCloseBoxDepart(carCode, arrayMap);
                                    }
                                })) {
                            return true;
                        }
                        // Errors the conflict helper does not handle return false to the miner.
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.runOnUiThread((Runnable) () -> {
                            LoadingDialog.dismiss();
                            if (context != null) {
                                ToastUtil.showToastAsync(context, "发车成功");
                            }
                            // Recording again after success updates the entry written before the
                            // request for the same code.
                            recordDepartCarTime(carCode);
                        });
                    }
                })
                .setShowLoading(false)
                .execute();
    }

    /**
     * 提示是否已清空笼框，避免货物遗失
     * 确认后按无退货发车
     */
    private void showClearBoxConfirm(final String carCode) {
        if (context == null) {
            return;
        }
        // The warning text is built as HTML so it shows in red inside the message area.
        DialogView alertDialog = ZAlertDialog.create(context)
                .setTitle("提示")
                .addMessage(Html.fromHtml("<font color='#FF4D4D'>请确认已清空笼框，避免货物遗失</font>"))
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 无退货直接发车
                        prepare发车(carCode);
                    }
                });
        // The OK button text and blue colour are changed after creation through the shared tv_ok
        // view.
        TextView okTv = alertDialog.getContentView().findViewById(R.id.tv_ok);
        okTv.setText("确定");
        okTv.setTextColor(context.getResources().getColor(R.color.color_4a94fd));
        alertDialog.show();
    }

    /**
     * 准备无退货发车
     */
    private void prepare发车(final String carCode) {
        if (context == null) {
            return;
        }
        // Same gate as the other departure branches. A rejected attempt ends here with the warning
        // dialog already acted on.
        if (isOperateTooFrequent(context, carCode)) {
            return;
        }
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        // Unlike the close-cage and return branches, this branch uses XH_WTH_FC_MODEL and never
        // sends returnOrderId.
        arrayMap.put("moduleType", UnmannedCarControlModel.XH_WTH_FC_MODEL);
        arrayMap.put("vehicleQrCode", carCode);
        submit发车(carCode, arrayMap);
    }

    /**
     * 提交无退货发车
     */
    private void submit发车(final String carCode, final ArrayMap<String, Object> arrayMap) {
        if (context == null) {
            return;
        }
        // Same sequence as submitCloseBoxDepart: record, loading, mark, then request. Its conflict
        // retry re-enters this method with the same map.
        recordDepartCarTime(carCode);
        LoadingDialog.show(context, "loading...");
        CallVehicleUseConfirmHelper.markCallVehicleUseConfirmation(arrayMap);
        ZData.createMiner(UnmannedCarMiners2.class)
                .closeCageDeparture(arrayMap, new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        TaskUtil.runOnUiThread((Runnable) () -> {
                            LoadingDialog.dismiss();
                            clearDepartCarTime(carCode);
                        });
                        if (CallVehicleUseConfirmHelper.handleCallOrderConflict(context, dataMiner, error, arrayMap,
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        submit发车(carCode, arrayMap);
                                    }
                                })) {
                            return true;
                        }
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.runOnUiThread((Runnable) () -> {
                            LoadingDialog.dismiss();
                            if (context != null) {
                                ToastUtil.showToastAsync(context, "发车成功");
                            }
                            recordDepartCarTime(carCode);
                        });
                    }
                })
                .setShowLoading(false)
                .execute();
    }

    /**
     * 有待退货：提示是否退货
     * - 是 -> 弹出选择供应商弹窗 -> 确认发车
     * - 否 -> 提示是否已清空笼框 -> 确认发车
     */
    private void showHasReturnConfirm(final String carCode, final UnmannedCarVehicleInfoModel data) {
        if (context == null) {
            return;
        }
        // The confirmation view receives only the scanned code. The vehicle data is kept for the
        // supplier picker if the user chooses to return goods.
        HasReturnGoodsConfirmView confirmView = new HasReturnGoodsConfirmView(context);
        confirmView.setData(carCode);
        ZAlertDialog alertDialog = ZAlertDialog.create(context)
                .setTitle("是否退货")
                .addContentView(confirmView);
        alertDialog.setCancelText("否，不退货");
        alertDialog.setOkText("是，要退货");
        ((TextView) alertDialog.getContentView().findViewById(R.id.tv_ok))
                .setTextColor(context.getResources().getColor(R.color.color_ff4d4d));
        // Neither button closes the dialog by itself. Each listener dismisses it first and then
        // opens the next dialog, so only one dialog is on screen at a time.
        alertDialog.setDismissOnCancel(false);
        alertDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                // 不退货：提示是否已清空笼框
                showClearBoxConfirm(carCode);
            }
        });
        alertDialog.setDismissOnOk(false);
        alertDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                // 退货：显示选择供应商
                showSelectDestinationDialog(carCode, data);
            }
        });
        alertDialog.show();
    }

    /**
     * 显示选择退货供应商弹窗（有退货路径）
     */
    private void showSelectDestinationDialog(final String carCode, final UnmannedCarVehicleInfoModel data) {
        if (context == null) {
            return;
        }
        // 用于展示供应商选择的 View
        final ReturnGoodsSelectDestinationLoadingView view = new ReturnGoodsSelectDestinationLoadingView(context);
        // The order id is always 0 on this path. Null data maps to vehicle id 0.
        view.setVehicleAndOrderId(data == null ? 0 : data.getId(), 0);
        // 显示发车提示
        view.setDepartTipVisible(true);
        // Destinations are loaded with the scanned code, not with a vehicle number from the
        // lookup.
        view.loadVehicleDestinations(0, carCode);
        final ZAlertDialog dialogView = ZAlertDialog.create(context)
                .setTitle("请选择退货供应商")
                .addContentView(view);
        dialogView.setCancelText("暂不发车");
        dialogView.setOkText("确认退货发车");
        // A click without a chosen supplier leaves the picker open with a toast, instead of
        // closing it.
        dialogView.setDismissOnOk(false);

        // The clicked view is ignored. This listener runs either directly from OK or from the
        // "return complete" confirmation.
        View.OnClickListener okClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                // A null model means no supplier is selected yet. Otherwise the view's own map is
                // extended in place with the two keys below and sent as the request.
                ArrayMap<String, Object> arrayMap = view.getRequestModel();
                if (arrayMap == null) {
                    ToastUtil.showToastAsync(context, "请先选择退货供应商");
                    return;
                }
                // For example, a map from the view with supplier fields gains moduleType
                // XH_YTH_FC_MODEL and vehicleQrCode=carCode, the same module type used by the
                // close-cage branch.
                arrayMap.put("moduleType", UnmannedCarControlModel.XH_YTH_FC_MODEL);
                arrayMap.put("vehicleQrCode", carCode);
                dialogView.dismiss();
                // The picker closes before the frequency check, so a rejected attempt does not
                // reopen it.
                checkAndSubmit发车(carCode, arrayMap);
            }
        };

        dialogView.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 判断是否需要二次确认退货完成
                if (view.isDepartTipVisible() && !view.isDepartConfirmed()) {
                    // The confirmation's OK runs okClickListener, which still checks the supplier
                    // choice before submitting.
                    showReturnCompleteDialog(okClickListener);
                    return;
                }
                okClickListener.onClick(v);
            }
        });
        dialogView.show();
    }

    /**
     * 检查并提交退货发车（包含防频繁操作检查）
     */
    private void checkAndSubmit发车(String carCode, ArrayMap<String, Object> arrayMap) {
        if (context == null) {
            return;
        }
        // When the check returns true, the return departure is dropped and nothing is sent.
        if (isOperateTooFrequent(context, carCode)) {
            return;
        }
        submit发车Inner(carCode, arrayMap);
    }

    /**
     * 提交退货发车
     */
    private void submit发车Inner(final String carCode, final ArrayMap<String, Object> arrayMap) {
        if (context == null) {
            return;
        }
        // Same record, loading, mark and request sequence as the other submit methods. The
        // conflict retry re-enters this method with the same map and skips the frequency check.
        recordDepartCarTime(carCode);
        LoadingDialog.show(context, "loading...");
        CallVehicleUseConfirmHelper.markCallVehicleUseConfirmation(arrayMap);
        ZData.createMiner(UnmannedCarMiners2.class)
                .closeCageDeparture(arrayMap, new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        TaskUtil.runOnUiThread((Runnable) () -> {
                            LoadingDialog.dismiss();
                            clearDepartCarTime(carCode);
                        });
                        if (CallVehicleUseConfirmHelper.handleCallOrderConflict(context, dataMiner, error, arrayMap,
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        submit发车Inner(carCode, arrayMap);
                                    }
                                })) {
                            return true;
                        }
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.runOnUiThread((Runnable) () -> {
                            LoadingDialog.dismiss();
                            if (context != null) {
                                ToastUtil.showToastAsync(context, "发车成功");
                            }
                            recordDepartCarTime(carCode);
                        });
                    }
                })
                .setShowLoading(false)
                .execute();
    }

    /**
     * "退货完成"二次确认弹窗（退货发车/自选退货时使用）
     */
    private void showReturnCompleteDialog(final View.OnClickListener onConfirm) {
        if (context == null) {
            return;
        }
        // Shared by the scan-based return picker and the self-select dialog as the extra "return
        // complete" check.
        ZAlertDialog alertDialog = ZAlertDialog.create(context)
                .setTitle("提示")
                .addMessage("收到的货已取完，要退的货已装入，人员已远离车辆");
        alertDialog.setCancelText("取消");
        alertDialog.setOkText("确定");
        // OK dismisses this dialog itself and then hands the click to onConfirm. A null onConfirm
        // just closes the dialog.
        alertDialog.setDismissOnOk(false);
        alertDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                if (onConfirm != null) {
                    onConfirm.onClick(v);
                }
            }
        });
        alertDialog.show();
    }

    /**
     * 按订单 id 提交请求，成功后刷新
     */
    public void completeOrder(long orderId) {
        if (context == null) {
            return;
        }
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        // The id is stored as a long in the map.
        arrayMap.put("orderId", orderId);
        ZData.createMiner(UnmannedCarMiners2.class)
                .pauseOrder(arrayMap, new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.runOnUiThread((Runnable) () -> {
                            notifyRefresh();
                        });
                    }
                }).setShowLoading(true).execute();
    }

    // ======================== 自选退货供应商部分 ========================

    /**
     * 显示自选退货弹窗
     */
    public void showSelfSelectDialog(final SelectPageByUserModel.RecordsBean bean) {
        if (context == null) {
            return;
        }
        final ReturnGoodsSelectDestinationLoadingView destinationView = new ReturnGoodsSelectDestinationLoadingView(context);
        // Unlike the scan branch, which passes order id 0, this uses the bean's own vehicle id and
        // order id.
        destinationView.setVehicleAndOrderId(bean.getVehicleId(), bean.getId());
        // Destinations are loaded by the bean's vehicle number, because no code was scanned here.
        destinationView.loadVehicleDestinations(0, bean.getVehicleNo());
        final ZAlertDialog dialogView = ZAlertDialog.create(context)
                .setTitle("自选退货")
                .addContentView(destinationView);
        dialogView.setCancelText("暂不选择");
        dialogView.setOkText("确认选用");
        // The dialog stays open after OK and is closed only by a successful submitReturnGoods, so
        // validation failures keep the selection on screen.
        dialogView.setDismissOnOk(false);
        final View.OnClickListener okClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitReturnGoods(dialogView, destinationView, bean);
            }
        };
        dialogView.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This method never sets the depart tip, so the extra confirmation appears only if
                // the view itself has made the tip visible.
                if (destinationView.isDepartTipVisible() && !destinationView.isDepartConfirmed()) {
                    showReturnCompleteDialog(okClickListener);
                    return;
                }
                okClickListener.onClick(v);
            }
        });
        dialogView.show();
    }

    /**
     * 提交自选退货供应商请求
     */
    private void submitReturnGoods(final ZAlertDialog dialogView,
                                     final ReturnGoodsSelectDestinationLoadingView destinationView,
                                     final SelectPageByUserModel.RecordsBean bean) {
        if (context == null) {
            return;
        }
        // Both selections are read from the view. The supplier check runs first, so when both are
        // missing only the supplier toast appears.
        final LoadUserListModel loadingUserListModel = destinationView.getLoadingUserListModel();
        final LoadUserListModel.UserSiteListBean selectedStation = destinationView.getSelectedStation();
        if (loadingUserListModel == null) {
            ToastUtil.showToastAsync(context, "请先选择退货供应商");
            return;
        }
        if (selectedStation == null) {
            ToastUtil.showToastAsync(context, "请先选择商户站点");
            return;
        }
        final ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        // The request combines the bean's vehicle and order ids with the chosen destination uuid
        // and station site id.
        arrayMap.put("vehicleId", bean.getVehicleId());
        arrayMap.put("originalOrderId", bean.getId());
        arrayMap.put("consigneeUserId", loadingUserListModel.getDestinationUuid());
        arrayMap.put("merchantSiteSiteId", selectedStation.getSiteId());
        // The remarks typed in the view are sent as cancelReason, and its image URLs are sent next
        // to them.
        arrayMap.put("cancelReason", destinationView.getRemarks());
        // imageList：图片 URL 数组
        arrayMap.put("imageList", destinationView.getImageUrls());
        // No loading or toast settings are changed here, so the miner's own defaults apply to this
        // request.
        ZData.createMiner(UnmannedCarMiners2.class)
                .submitPreselectReturn(arrayMap, new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.runOnUiThread((Runnable) () -> {
                            // The isShowing check covers the case where the user has already
                            // closed the dialog before the response arrives.
                            if (dialogView != null && dialogView.isShowing()) {
                                dialogView.dismiss();
                            }
                            notifyRefresh();
                        });
                    }
                }).execute();
    }

    /**
     * 取消自选退货
     */
    public void showCancelSelfSelectDialog(final SelectPageByUserModel.RecordsBean bean) {
        if (context == null) {
            return;
        }
        final ZAlertDialog alertDialog = ZAlertDialog.create(context)
                .setTitle("取消自选")
                .addMessage("确认取消 " + bean.getVehicleNo() + " 的退货安排？");
        alertDialog.setCancelText("保留自选");
        alertDialog.setOkText("确认取消");
        // The dialog stays open after OK. cancelReturnOrder closes it only after the request
        // succeeds.
        alertDialog.setDismissOnOk(false);
        alertDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelReturnOrder(alertDialog, bean);
            }
        });
        alertDialog.show();
    }

    /**
     * 调用接口取消自选退货
     */
    private void cancelReturnOrder(final ZAlertDialog dialogView, final SelectPageByUserModel.RecordsBean bean) {
        if (context == null) {
            return;
        }
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        // Only the bean's return order id is sent. No vehicle or order id goes with it.
        arrayMap.put("returnOrderId", bean.getReturnOrderId());
        ZData.createMiner(UnmannedCarMiners2.class)
                .cancelPreselectReturn(arrayMap, new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.runOnUiThread((Runnable) () -> {
                            // As with submitReturnGoods, the dialog is closed only if it is still
                            // showing, and then the listener refreshes the screen.
                            if (dialogView != null && dialogView.isShowing()) {
                                dialogView.dismiss();
                            }
                            notifyRefresh();
                        });
                    }
                }).execute();
    }

}
