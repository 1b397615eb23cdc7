/*
 * Runs on the UI thread after the car-info request succeeds. It uses the car model, the user type
 * read from the activity and the requested operation to choose which activity step or dialog
 * follows the scan. The checks run in a fixed order: the XH authority check, then operation 6,
 * then the busy-car guard, and only then the per-operation dispatch. When an earlier check
 * returns, none of the later ones run.
 */
package com.pririvel.omsapp.activity;

import android.util.ArrayMap;

import com.pririvel.omsapp.model.CarInfoModel;
import com.pririvel.omsapp.service.UnmannedCarMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;

class NewUnmannedCarActivity$12$2 implements Runnable {

    final DataMiner miner;
    final NewUnmannedCarActivity$12 parent;

    NewUnmannedCarActivity$12$2(NewUnmannedCarActivity$12 observer, DataMiner dataMiner) {
        parent = observer;
        miner = dataMiner;
    }

    @Override
    public void run() {
        // The response is cast to the car-info entity without a check. A null model skips the
        // whole decision, so the scan dialog stays open and nothing else happens.
        UnmannedCarMiners.GetCarInfoEntity entity = (UnmannedCarMiners.GetCarInfoEntity) miner.getResponse();
        CarInfoModel model = entity.getData();
        if (model != null) {
            // For XH users the scan dialog is closed up front, except when cancelling with
            // operation 3. A car without operation authority then gets status case 1 and goes no
            // further, while an authorised car falls through to the checks below.
            if (StringUtil.isNotEmpty(NewUnmannedCarActivity.getUserType(parent.activity)) && NewUnmannedCarActivity.getUserType(parent.activity).equals("XH") && parent.operation != 3) {
                NewUnmannedCarActivity.getScanDialog(parent.activity).dismiss();
                if (!model.isHasVehicleOperationAuthority()) {
                    parent.activity.showCarStatusDialog(parent.operation, 1, "", model);
                    return;
                }
            }
            // Operation 6 is settled here for every user type. A car in state 3 has its task
            // submitted by car id, any other state shows status case 7, and the scan dialog is
            // closed in both cases.
            if (parent.operation == 6) {
                if (model.getCarState() == 3) {
                    NewUnmannedCarActivity.invokeSubmitTaskOperation(parent.activity, model.getId());
                } else {
                    parent.activity.showCarStatusDialog(parent.operation, 7, "", model);
                }
                NewUnmannedCarActivity.getScanDialog(parent.activity).dismiss();
                return;
            }
            // car is running or in state 3
            if (model.getRunning() == 1 || model.getCarState() == 3) {
                // On a busy car, users other than NH_ADMIN, including an empty user type, can only
                // open the box with operation 0 or cancel with operation 3. Any other operation
                // shows a warning that the car is on a task or powered off, and stops there.
                if (!StringUtil.isNotEmpty(NewUnmannedCarActivity.getUserType(parent.activity)) || !NewUnmannedCarActivity.getUserType(parent.activity).equals("NH_ADMIN")) {
                    if (parent.operation == 0) {
                        NewUnmannedCarActivity.invokeShowOpenBoxConfirm(parent.activity, parent.scanCode);
                        NewUnmannedCarActivity.getScanDialog(parent.activity).dismiss();
                        return;
                    } else if (parent.operation == 3) {
                        NewUnmannedCarActivity.invokeCancelTask(parent.activity, model, parent.scanCode);
                        NewUnmannedCarActivity.getScanDialog(parent.activity).dismiss();
                        return;
                    }
                    ZWarnDialog.create(parent.activity).setDialogTitle("提示").setContent("车辆任务中或关机，请确认车辆状态后重试").show();
                    return;
                } else {
                    // NH_ADMIN users on a busy car get status case 4 unless they are cancelling. A
                    // cancel falls through to the operation 3 branch below.
                    if (parent.operation != 3) {
                        parent.activity.showCarStatusDialog(parent.operation, 4, "", model);
                        return;
                    }
                }
            }
            // From here on the car has passed the busy guard, or NH_ADMIN is cancelling it, so the
            // scan dialog is closed before dispatching.
            NewUnmannedCarActivity.getScanDialog(parent.activity).dismiss();
            if (parent.operation == 1) {
                // Operation 1 goes by user type. DN checks its low-battery flag, then either picks
                // a destination in a new screen or departs with the caller's params. HD picks from
                // a dialog. XH needs the cage-opened flag and then departs after a load check.
                // NH_ADMIN uses the admin destination picker. An empty or other user type does
                // nothing more. Example: an XH user with an authorised, idle car whose cage was
                // opened ends in invokeDepartAfterLoadCheck with a map holding only scanCode.
                if (StringUtil.isNotEmpty(NewUnmannedCarActivity.getUserType(parent.activity))) {
                    if (NewUnmannedCarActivity.getUserType(parent.activity).equals("DN")) {
                        if (model.isLessThenDeputePurchaseDepartCarLowBattery()) {
                            parent.activity.showCarStatusDialog(parent.operation, 3, parent.scanCode, model);
                        } else {
                            if (model.isCanSelectDestination()) {
                                NewUnmannedCarActivity.invokeStartSelectDestinationActivity(parent.activity, parent.scanCode, parent.operation, model);
                            } else {
                                NewUnmannedCarActivity.invokeDepartRefundCar(parent.activity, parent.params);
                            }
                        }
                    } else if (NewUnmannedCarActivity.getUserType(parent.activity).equals("HD")) {
                        NewUnmannedCarActivity.invokeShowSelectDestinationDialog(parent.activity, parent.scanCode, parent.operation, model);
                    } else if (NewUnmannedCarActivity.getUserType(parent.activity).equals("XH")) {
                        if (!model.isCageBeenOpenedFlag()) {
                            parent.activity.showCarStatusDialog(parent.operation, 6, parent.scanCode, model);
                        } else {
                            ArrayMap map = new ArrayMap<>();
                            map.put("scanCode", parent.scanCode);
                            NewUnmannedCarActivity.invokeDepartAfterLoadCheck(parent.activity, map);
                        }
                    } else if (NewUnmannedCarActivity.getUserType(parent.activity).equals("NH_ADMIN")) {
                        NewUnmannedCarActivity.invokeStartAdminSelectDestination(parent.activity, parent.scanCode, parent.operation, model);
                    }
                }
            }
            else if (parent.operation == 2) {
                // Operation 2 follows operation 1, except two paths. DN without a destination
                // choice and XH with an opened cage both go to invokeCheckBoxStateAndDepart with
                // the car id and null extra data.
                if (StringUtil.isNotEmpty(NewUnmannedCarActivity.getUserType(parent.activity))) {
                    if (NewUnmannedCarActivity.getUserType(parent.activity).equals("DN")) {
                        if (model.isLessThenDeputePurchaseDepartCarLowBattery()) {
                            parent.activity.showCarStatusDialog(parent.operation, 3, parent.scanCode, model);
                        } else {
                            if (model.isCanSelectDestination()) {
                                NewUnmannedCarActivity.invokeStartSelectDestinationActivity(parent.activity, parent.scanCode, parent.operation, model);
                            } else {
                                NewUnmannedCarActivity.invokeCheckBoxStateAndDepart(parent.activity, parent.operation, model.getId(), parent.scanCode, null);
                            }
                        }
                    } else if (NewUnmannedCarActivity.getUserType(parent.activity).equals("HD")) {
                        NewUnmannedCarActivity.invokeShowSelectDestinationDialog(parent.activity, parent.scanCode, parent.operation, model);
                    } else if (NewUnmannedCarActivity.getUserType(parent.activity).equals("XH")) {
                        if (!model.isCageBeenOpenedFlag()) {
                            parent.activity.showCarStatusDialog(parent.operation, 6, parent.scanCode, model);
                        } else {
                            NewUnmannedCarActivity.invokeCheckBoxStateAndDepart(parent.activity, parent.operation, model.getId(), parent.scanCode, null);
                        }
                    } else if (NewUnmannedCarActivity.getUserType(parent.activity).equals("NH_ADMIN")) {
                        NewUnmannedCarActivity.invokeStartAdminSelectDestination(parent.activity, parent.scanCode, parent.operation, model);
                    }
                }
            }
            else if (parent.operation == 3) {
                // The cancel gets the whole model and the scan code.
                NewUnmannedCarActivity.invokeCancelTask(parent.activity, model, parent.scanCode);
            }
            else if (parent.operation == 4) {
                // Operations 4 and 5 take the same path. An unopened cage shows case 6, a set
                // user-return low-battery flag shows case 2, and otherwise the return-goods
                // supplier dialog opens with true.
                if (!model.isCageBeenOpenedFlag()) {
                    parent.activity.showCarStatusDialog(parent.operation, 6, parent.scanCode, model);
                } else {
                    if (model.isLessThenUserReturnDepartCarLowBattery()) {
                        parent.activity.showCarStatusDialog(parent.operation, 2, parent.scanCode, model);
                    } else {
                        NewUnmannedCarActivity.invokeShowReturnGoodsSupplierDialog(parent.activity, parent.scanCode, parent.operation, model, true);
                    }
                }
            }
            else if (parent.operation == 5) {
                if (!model.isCageBeenOpenedFlag()) {
                    parent.activity.showCarStatusDialog(parent.operation, 6, parent.scanCode, model);
                } else {
                    if (model.isLessThenUserReturnDepartCarLowBattery()) {
                        parent.activity.showCarStatusDialog(parent.operation, 2, parent.scanCode, model);
                    } else {
                        NewUnmannedCarActivity.invokeShowReturnGoodsSupplierDialog(parent.activity, parent.scanCode, parent.operation, model, true);
                    }
                }
            } else {
                // Every other operation value unlocks the box by scan code. This includes
                // operation 0 on a car that is neither running nor in state 3.
                NewUnmannedCarActivity.invokeUnlockBoxByScanCode(parent.activity, parent.scanCode);
            }
        }
    }
}
