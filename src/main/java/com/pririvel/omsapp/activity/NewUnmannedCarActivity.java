/*
 * Drives a screen where an operator scans a car code to open its box, close the cage and depart,
 * depart, cancel a task or record a charging start. The tapped entry picks the flow, and so does
 * the user type fetched from the server on each resume. Every scan goes through submitScanResult,
 * which looks up the car and then branches to confirmation dialogs, destination pickers started as
 * activities, and a set of depart calls that each end in handleDepartResult. The shared fields
 * userType, scanDialog, confirmDialog, alertDialog, supplierDialog and lastMessage tie the steps
 * together in the order scan, lookup, choose, verify, depart. For "XH" users a 60-second poll
 * refreshes a task list that a 3-second carousel cycles through in tv_xh.
 */
package com.pririvel.omsapp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.AppUerTypeModel;
import com.pririvel.omsapp.model.CarInfoModel;
import com.pririvel.omsapp.model.ChargingRecordListEightyModel;
import com.pririvel.omsapp.model.CheckLoadUserIsRefundModel;
import com.pririvel.omsapp.model.CurrentLoadUserSiteModel;
import com.pririvel.omsapp.model.LoadingUserListModel;
import com.pririvel.omsapp.model.TaskingListingModel;
import com.pririvel.omsapp.model.UnmannedCarNewModel;
import com.pririvel.omsapp.model.UploadImageModel;
import com.pririvel.omsapp.service.ExExternalReturnGoodsMiners;
import com.pririvel.omsapp.service.PackingReturnMiners;
import com.pririvel.omsapp.service.UnmannedCarMiners;
import com.pririvel.omsapp.util.BaiDuAi;
import com.pririvel.omsapp.view.newunmannedcarview.ContactServiceView;
import com.pririvel.omsapp.view.newunmannedcarview.ReturnGoodsSelectDestinationLoadingView;
import com.pririvel.omsapp.view.newunmannedcarview.ReturnGoodsSelectDestinationSecondView;
import com.pririvel.omsapp.view.newunmannedcarview.SelectDestinationLoadingView;
import com.pririvel.omsapp.view.newunmannedcarview.UnmannedCarMemoDialogView;
import com.pririvel.omsapp.view.newunmannedcarview2.NewUnmannedCarScanCodeView;
import com.pririvel.omsapp.view.unmannedcarview.OpenBoxConfirmDialogView;
import com.zhihu.matisse.Matisse;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.UploadFile;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.widget.SwitchView;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ImageUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.CountDownTimer;
import com.jalrator.textile.common.tools.Generator;
import com.jalrator.textile.common.tools.RxTextTool;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertBottomDialog;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class NewUnmannedCarActivity extends BaseActivity {
    /**
     * The views below are bound by ButterKnife.bind in onCreate, so none may be touched before
     * that call. Most are sections whose visibility and titles loadUserType switches per user
     * type. Several are click targets routed through onViewClicked.
     */
    @BindView(R.id.ll_open_layout)
    LinearLayout llOpenLayout;
    @BindView(R.id.rl_open_box)
    RelativeLayout rlOpenBox;
    @BindView(R.id.ll_open_layout2)
    LinearLayout llOpenLayout2;
    @BindView(R.id.ll_close_layout)
    LinearLayout llCloseLayout;
    @BindView(R.id.ll_depart_layout)
    LinearLayout llDepartLayout;
    @BindView(R.id.ll_memo_layout)
    LinearLayout llMemoLayout;
    @BindView(R.id.ll_xh_layout)
    LinearLayout llXhLayout;
    @BindView(R.id.ll_start_charg_layout)
    LinearLayout llStartChargLayout;
    @BindView(R.id.ll_cancel_task)
    LinearLayout llCancelTask;
    @BindView(R.id.tv_look_list)
    TextView tvLookList;
    @BindView(R.id.tv_look_list_xh)
    TextView tvLookListXh;
    @BindView(R.id.tv_packing_return_record)
    TextView tvPackingReturnRecord;
    @BindView(R.id.tv_memo)
    TextView tvMemo;
    @BindView(R.id.switchview)
    SwitchView switchview;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ll_parent2)
    LinearLayout llParent2;
    @BindView(R.id.tv_open_box_title2)
    TextView tvOpenBoxTitle2;
    @BindView(R.id.tv_depart_title1)
    TextView tvDepartTitle1;
    @BindView(R.id.tv_depart_title2)
    TextView tvDepartTitle2;
    @BindView(R.id.tv_depart_title_has_goods)
    TextView tvDepartTitleHasGoods;
    @BindView(R.id.ll_return_goods_close_box_and_depart)
    LinearLayout llReturnGoodsCloseBoxAndDepart;
    @BindView(R.id.ll_return_goods_depart)
    LinearLayout llReturnGoodsDepart;
    @BindView(R.id.ll_return_goods_layout)
    LinearLayout llReturnGoodsLayout;
    @BindView(R.id.ll_box_layout)
    LinearLayout llBoxLayout;
    @BindView(R.id.ll_checkbox_layout)
    LinearLayout llCheckboxLayout;
    @BindView(R.id.iv_close_box_depart_car_xh_has_goods)
    ImageView ivCloseBoxDepartCarXhHasGoods;
    @BindView(R.id.iv_close_box_depart_car_xh_no_goods)
    ImageView ivCloseBoxDepartCarXhNoGoods;
    @BindView(R.id.iv_depart_car_xh_has_goods)
    ImageView ivDepartCarXhHasGoods;
    @BindView(R.id.iv_depart_car_xh_no_goods)
    ImageView ivDepartCarXhNoGoods;
    @BindView(R.id.vf_list)
    ViewFlipper vfList;
    @BindView(R.id.vg_title)
    LinearLayout vgTitle;
    /**
     * Target of the task carousel. startCarouselLoop rewrites it every 3 seconds with one task's
     * car id, status wording and time text.
     */
    @BindView(R.id.tv_xh)
    TextView  tv_xh;
    /**
     * Role code set by loadUserType. The flows compare it against "DN", "HD", "XH" and "NH_ADMIN".
     * Until the first reply arrives it is null, so the role-specific branches of a scan match
     * nothing and do nothing.
     */
    private String userType;
    /**
     * Last status or refund-warning dialog. showCarStatusDialog and showLoadUserRefundWarning both
     * overwrite it, so it refers only to the most recent one built.
     */
    private ZAlertDialog alertDialog;
    /**
     * The current scan prompt. showScanDialog dismisses an open one before creating the next, and
     * submitScanResult dismisses it when the car lookup replies.
     */
    private DialogView scanDialog;
    /**
     * Open-box confirmation that stays up on OK. unlockBoxByScanCode dismisses it when the door
     * opens, and handleDepartResult dismisses it on a successful depart.
     */
    private DialogView confirmDialog;
    /**
     * Passed as is to ChargingListActivity.createIntent. No line in this activity assigns it, so
     * it keeps the int default of 0.
     */
    private int chargingType;
    @Override
    protected void onParseIntent(Intent intent) {

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }
    private List<ChargingRecordListEightyModel.ChargingRecordListBean>chargingRecords=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unmanned_car_new);
        // Binding has to come after setContentView, because ButterKnife finds the annotated ids in
        // the inflated layout. Data loading is left to onResume so the role and the delivery
        // switch are fetched again whenever the screen returns.
        ButterKnife.bind(this);

    }

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_color), 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending refresh and carousel runnables stops a loadTaskingList request or a
        // tv_xh update from starting after the activity is gone.
        mainHandler.removeCallbacksAndMessages(null);
        carouselHandler.removeCallbacksAndMessages(null);
        handler.removeCallbacks(pendingTask);
        handler=null;
        pendingTask=null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, so a role or delivery-setting change made elsewhere
        // shows when the user comes back. For "XH" the role reply also restarts task polling. Its
        // rescheduling replaces the pending refresh rather than adding a second one.
        loadUserType();
        loadDeliverySetting();
    }

    /**
     * Mirrors the server's delivery setting on the switch. Only the exact string "enable" checks
     * it, so null or any other value leaves it unchecked. The error callback does nothing, so the
     * switch keeps its previous state.
     */
    private void loadDeliverySetting() {
        ZData.createMiner(UnmannedCarMiners.class).getDeliverySetting(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                         String data=((UnmannedCarMiners.DeliverySettingEntity)dataMiner.getResponse()).getData();
                         switchview.setChecked(StringUtil.equalsNullSafe("enable",data));
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).execute();
    }

    @OnClick({R.id.iv_back, R.id.ll_open_layout, R.id.ll_close_layout, R.id.ll_depart_layout, R.id.ll_cancel_task, R.id.ll_return_goods_close_box_and_depart, R.id.ll_return_goods_depart, R.id.switchview, R.id.ll_open_layout2, R.id.tv_look_list, R.id.ll_start_charg_layout, R.id.tv_packing_return_record, R.id.tv_look_list_xh})
    public void onViewClicked(View view) {
        // Each entry maps to a scan type that the rest of the flow keys on: 0 open box, 1 close
        // layout, 2 depart layout, 3 cancel task, 4 and 5 the return-goods close-and-depart and
        // depart entries, 6 start charging. The lookup passes that int through to choose the
        // follow-up step.
        switch (view.getId()) {
            case R.id.ll_open_layout:
            case R.id.ll_open_layout2:
                showScanDialog(0);
                break;
            case R.id.ll_close_layout:
                // XH users first confirm that the cage has been emptied before the type-1 scan
                // prompt appears. The OK label and colour are restyled after creation by finding
                // tv_ok in the dialog's content view.
                if ("XH".equals(userType)) {
                    DialogView dialogView = ZAlertDialog.create(this)
                            .setTitle("无退货发车提示")
                            .addMessage("请确认已清空笼框，避免货物遗失！")
                            .setOkListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showScanDialog(1);
                                }
                            });
                    TextView tvOk = dialogView.getContentView().findViewById(R.id.tv_ok);
                    tvOk.setText("确定");
                    tvOk.setTextColor(getResources().getColor(R.color.color_4a94fd));
                    dialogView.show();
                } else {
                    showScanDialog(1);
                }

                break;
            case R.id.ll_depart_layout:
                showScanDialog(2);
                break;
            case R.id.ll_start_charg_layout:
                showScanDialog(6);
                break;
            case R.id.tv_packing_return_record:

                startActivity(new Intent(this, PackingReturnRecordActivity.class));
                break;
            case R.id.tv_look_list:
                Intent intent=ChargingListActivity.createIntent(this, chargingType);
                   startActivity(intent);
                break;
            case R.id.tv_look_list_xh:
                   Intent intent1=new Intent(this,TaskingListActivity.class);
                   startActivity(intent1);
                break;
            case R.id.ll_return_goods_close_box_and_depart:
                showScanDialog(4);
                break;
            case R.id.ll_return_goods_depart:
                showScanDialog(5);
                break;
            case R.id.ll_cancel_task:
                showScanDialog(3);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.switchview:
                // The value passed is the opposite of the current state. The switch itself only
                // changes once the user confirms in toggleDeliverySwitch.
                toggleDeliverySwitch(!switchview.isChecked());
                break;
            default:
        }
    }

    /**
     * Builds a new scan view for each prompt and sets its title from type and role; types 0 and 3
     * keep the view's own title. The listener rejects a blank code with a toast. Otherwise it
     * hands type and code to submitScanResult and leaves this prompt open until that lookup
     * replies.
     */
    public void showScanDialog(int type) {
        if (scanDialog != null && scanDialog.isShowing()) {
            scanDialog.dismiss();
        }
        final NewUnmannedCarScanCodeView scanCodeView = new NewUnmannedCarScanCodeView(this);
        switch (type) {
            case 0:
                break;
            case 1:
            case 2:
                // Types 1 and 2 share titles chosen by role. "HD" and unknown roles keep the
                // view's default title.
                if ("DN".equals(userType)) {
                    SpannableStringBuilder spannable = new SpannableStringBuilder();
                    spannable.append(CharSequenceUtil.colorAll("“代拿仓发车”", ColorUtil.parseColor("#EE1B1B"))).append("，请扫描车辆编号");
                    scanCodeView.tvTitle.setText(spannable);
                    scanCodeView.tvTitle.setVisibility(View.VISIBLE);
                } else if ("XH".equals(userType)) {
                    CharSequence charSequence = CharSequenceUtil.colorAll("请注意，无退货发车请勿将货放进笼筐", ColorUtil.parseColor("#EE1B1B"));
                    scanCodeView.tvTitle.setText(charSequence);
                    scanCodeView.tvTitle.setVisibility(View.VISIBLE);
                } else if ("NH_ADMIN".equals(userType)) {
                    scanCodeView.tvTitle.setText("请扫描车辆编号");
                    scanCodeView.tvTitle.setVisibility(View.VISIBLE);
                }
                break;
            case 4:
            case 5:
                CharSequence charSequence = CharSequenceUtil.colorAll("请注意，有退货发车请放入退供货品并选择正确供应商", ColorUtil.parseColor("#EE1B1B"));
                scanCodeView.tvTitle.setText(charSequence);
                scanCodeView.tvTitle.setVisibility(View.VISIBLE);
                break;
            case 6:
                scanCodeView.tvTitle.setText("请确认车辆已关机并开始充电");
                break;
            case 3:
                break;
        }
        scanCodeView.setStatisticsListener(new NewUnmannedCarScanCodeView.StatisticsListener() {
            @Override
            public void onCodeScanned(String code) {
                if (StringUtil.isBlank(code)) {
                    ToastUtil.showToastAsync(NewUnmannedCarActivity.this, "请输入拿货车编号");
                    return;
                }
                Logger.logInfo("NewUnmannedCarActivity", "scanCode()---type:" + type);
                submitScanResult(type, code);
            }
        });
        // With all buttons hidden, the prompt closes through its close button or when the lookup
        // reply dismisses it.
        scanDialog = ZAlertDialog
                .create(NewUnmannedCarActivity.this)
                .setTitle("提示")
                .addContentView(scanCodeView)
                .hideAllButtons()
                .showCloseButton()
                .show();
    }

    /**
     * Sends the code as "scanCode" to checkCarStatusV2 with no loading dialog and no error toast,
     * so a failed request leaves the scan prompt open without a message. The same arrayMap is
     * later reused as the whole body of the XH type-1 depart.
     */
    public void submitScanResult(final int type, final String code) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("scanCode", code);
        ZData.createMiner(UnmannedCarMiners.class)
                .checkCarStatusV2(arrayMap, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        // getActualInfo/v2 answers with the car itself, as the car list and the detail
                        // screen read it; a code with no car gives no data.
                        CarInfoModel carInfoModel = ((UnmannedCarMiners.GetCarInfoEntity) dataMiner.getResponse()).getData();
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Closes whichever prompt scanDialog holds now, before the next
                                // step opens its own dialog.
                                scanDialog.dismiss();
                                if (carInfoModel != null) {
                                    // Type picks the follow-up: 0 opens the box after a countdown
                                    // confirmation, 3 cancels the task, 4 and 5 pick a return
                                    // supplier, 6 records charging for the car id. Types 1 and 2
                                    // go to the role-specific destination flow below.
                                    switch (type) {
                                        case 0:
                                            showOpenBoxConfirm(code);
                                            break;
                                        case 3:
                                            cancelTask(carInfoModel, code);
                                            break;
                                        case 4:
                                        case 5:
                                            // Passing true forces a new supplier picker for every
                                            // new scan, so choices from an earlier car are not
                                            // carried over.
                                            showReturnGoodsSupplierDialog(code, type, carInfoModel, true);
                                            break;
                                        case 6:
                                            submitTaskOperation(carInfoModel.getId());
                                            break;
                                        default:
                                            // close-box / depart flows differ per user type
                                            if ("DN".equals(userType)) {
                                                startSelectDestinationActivity(code, type, carInfoModel);
                                            } else if ("HD".equals(userType)) {
                                                showSelectDestinationDialog(code, type, carInfoModel);
                                            } else if ("NH_ADMIN".equals(userType)) {
                                                startAdminSelectDestination(code, type, carInfoModel);
                                            } else if ("XH".equals(userType)) {
                                                // For XH, type 1 departs with only the scan code
                                                // after a battery pre-check. Type 2 first verifies
                                                // that the cage is closed and then departs with no
                                                // destination map.
                                                if (type == 1) {
                                                    departAfterLoadCheck(arrayMap);
                                                } else {
                                                    checkBoxStateAndDepart(type, carInfoModel.getId(), code, null);
                                                }
                                            }
                                    }

                                } else {
                                    // No car for the code: the wrong-code dialog (5).
                                    showCarStatusDialog(type, 5, code, null);
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        return false;
                    }

                }).setShowErrorToast(false).setShowLoading(false).execute();
    }

    /**
     * Fills a memo view with a red-highlighted message for errorType 1 to 7 and shows it in an
     * alert. Types 2, 3 and 6 read fields of carInfoModel, so callers must pass a car for them.
     * Type 5 needs only the code, which is why the lookup-miss path passes null.
     */
    public void showCarStatusDialog(int type, int errorType, String code, CarInfoModel carInfoModel) {
        final UnmannedCarMemoDialogView dialogView = new UnmannedCarMemoDialogView(this);
        if (errorType == 1) {
            RxTextTool.of("无法操作！")
                    .setForegroundColor(Color.parseColor("#ff4d4d"))
                    .append("您暂无权限操作这辆车，请确认扫码账号").into(dialogView.tvTitle);
            dialogView.tvSubTitle.setText("扫码账号必须与收货账号一致");
            dialogView.tvSubTitle.setVisibility(View.VISIBLE);
        } else if (errorType == 2) {
            RxTextTool.of("无人车电量 ")
                    .append("剩余不足" + carInfoModel.getUserReturnDepartCarLowBattery() + "%")
                    .setForegroundColor(Color.parseColor("#ff4d4d"))
                    .append("，请选择无退货发车")
                    .append(" （")
                    .append(" 注意将笼筐中的货物取出")
                    .setForegroundColor(Color.parseColor("#ff4d4d"))
                    .append("）")
                    .into(dialogView.tvTitle);
            dialogView.tvSubTitle.setVisibility(View.GONE);
        } else if (errorType == 3) {
            RxTextTool.of("无人车电量 ")
                    .append("剩余不足" + carInfoModel.getDeputePurchaseDepartCarLowBattery() + "%")
                    .setForegroundColor(Color.parseColor("#ff4d4d"))
                    .append("，请将车退回停车场")
                    .append(" （")
                    .append(" 注意将笼筐中的货物取出")
                    .setForegroundColor(Color.parseColor("#ff4d4d"))
                    .append("）")
                    .into(dialogView.tvTitle);
            dialogView.tvSubTitle.setVisibility(View.GONE);
        } else if (errorType == 4) {
            RxTextTool.of("车辆")
                    .append("“任务中或关机”")
                    .setForegroundColor(Color.parseColor("#ff4d4d"))
                    .append("，无法操作，请确认车辆状态")
                    .into(dialogView.tvTitle);
            dialogView.tvSubTitle.setVisibility(View.GONE);
        } else if (errorType == 5) {
            RxTextTool.of("车辆编码错误")
                    .setForegroundColor(Color.parseColor("#ff4d4d"))
                    .append("，请确认车辆编号并重新扫码")
                    .into(dialogView.tvTitle);
            dialogView.tvSubTitle.setVisibility(View.VISIBLE);
            // The subtitle repeats the raw scanned code so the operator can compare it with the
            // car's label.
            dialogView.tvSubTitle.setTextSize(16);
            RxTextTool.of("扫码结果：")
                    .append(code)
                    .setForegroundColor(Color.parseColor("#ff4d4d"))
                    .into(dialogView.tvSubTitle);
        } else if (errorType == 6) {
            RxTextTool.of("车辆有来自")
                    .append("[" + carInfoModel.getUnloadNotice() + "]")
                    .setForegroundColor(Color.parseColor("#ff4d4d"))
                    .append("的货物")
                    .append("还未卸货")
                    .setForegroundColor(Color.parseColor("#ff4d4d"))
                    .append("，请先打开笼箱收货；")
                    .into(dialogView.tvTitle);
            dialogView.tvSubTitle.setVisibility(View.GONE);
        } else if (errorType == 7) {
            RxTextTool.of("车辆未关机")
                    .setForegroundColor(Color.parseColor("#ff4d4d"))
                    .append("，请先关机充电后再扫描")
                    .into(dialogView.tvTitle);
            dialogView.tvSubTitle.setVisibility(View.GONE);
        }
        alertDialog = ZAlertDialog.create(this)
                .setTitle("提示")
                .addContentView(dialogView)
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click test looks only at errorType. For errorType 1 or 5, OK opens
                        // the contact-service sheet even when a type-6 scan gave it the plain
                        // label.
                        if (errorType == 1 || errorType == 5) {
                            showContactService();
                        }
                    }
                });
        TextView tv_ok = alertDialog.getContentView().findViewById(R.id.tv_ok);
        // Example: a type-2 scan with an unknown code (errorType 5) gets "联系客服" plus a cancel
        // button. The same miss during a type-6 charging scan gets a single blue "确定" with no
        // cancel.
        if (type != 6 && (errorType == 1 || errorType == 5)) {
            tv_ok.setText("联系客服");
        } else {
            alertDialog.hideCancelButton();
            tv_ok.setText("确定");
            tv_ok.setTextColor(getResources().getColor(R.color.color_4a94fd));
        }
        alertDialog.show();

    }

    /**
     * HD destination step. The picker view loads candidate users and the car's current site
     * itself. OK goes ahead only when both a selection and the current load-user site are present,
     * then adds loader account, uuid, start site, passNum 1 and scanCode. Type 1 departs at once
     * through departNewBatch; the other types verify the cage first.
     */
    private void showSelectDestinationDialog(final String code, final int type, final CarInfoModel carInfoModel) {
        final SelectDestinationLoadingView dialogView = new SelectDestinationLoadingView(this);
        dialogView.setData(carInfoModel);
        dialogView.loadUserList(0);
        dialogView.loadCurrentSite(carInfoModel.getId());
        ZAlertDialog.create(this)
                .setTitle("请选择目的地")
                .addContentView(dialogView).setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayMap<String, Object> requestModel = dialogView.getRequestModel();
                CurrentLoadUserSiteModel loadUserSiteData = dialogView.getLoadUserSiteData();
                // A missing selection is reported before a missing site reply, so the user is
                // asked to pick first even if the site lookup also failed.
                if (requestModel == null) {
                    ToastUtil.showToast(NewUnmannedCarActivity.this, "请先选择目的地");
                    return;
                }
                if (loadUserSiteData == null) {
                    ToastUtil.showToast(NewUnmannedCarActivity.this, "发车失败,请重试");
                    return;
                }
                requestModel.put("loadUserAccount", loadUserSiteData.getAccount());
                requestModel.put("loadUserUuid", loadUserSiteData.getUuid());
                requestModel.put("startSiteId", loadUserSiteData.getSiteId());
                requestModel.put("startSiteName", loadUserSiteData.getSiteName());
                requestModel.put("passNum", 1);
                requestModel.put("scanCode", code);
                if (StringUtil.isNotEmpty(userType)&&userType.equals("HD")){
                    if (type==1){
                        departNewBatch(requestModel);
                    }else {
                        checkBoxStateAndDepart(type, carInfoModel.getId(), code, requestModel);
                    }
                }
            }
        }).show();
    }

    /**
     * DN destination step, run in a separate activity with a new request code from Generator. Only
     * RESULT_OK with extras continues, so backing out sends nothing. The returned bundle carries
     * "uuids" and "map", which handleSelectedUuids and then handleMapResult consume.
     */
    private void startSelectDestinationActivity(final String code, final int type, final CarInfoModel carInfoModel) {
        startActivityWithListener(SelectDestinationActivity.createIntent(this, true, carInfoModel.getId(), carInfoModel.getMile(), carInfoModel.getStartId(), carInfoModel.getStartName(), carInfoModel.getCarState()), Generator.nextId(), new OnActivityResultListener() {
            @Override
            public void deliverResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
                if (resultCode == RESULT_OK) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        handleSelectedUuids(code, type, carInfoModel, extras);
                    }
                }
            }
        });
    }

    /**
     * NH_ADMIN variant. The picker gets the car's mileage and current site, and its "map" result
     * becomes the request body once carId and scanCode are added. Type 1 departs through
     * departAdminCar; other types verify the cage and pass the same map on.
     */
    private void startAdminSelectDestination(final String code, final int type, final CarInfoModel carInfoModel) {
        startActivityWithListener(UnmannedCarAdminSelectDestinationActivity.createIntent(this, carInfoModel.getMile(), carInfoModel.getCurrentSiteName(), carInfoModel.getCurrentSiteId()), Generator.nextId(), new OnActivityResultListener() {
            @Override
            public void deliverResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
                if (resultCode == RESULT_OK) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        try {
                            // The cast is unchecked. Because generic types are erased, it throws
                            // only if the extra is not a HashMap at all; the catch then swallows
                            // the exception and nothing is sent.
                            HashMap<String, Object> deliveryMap = (HashMap<String, Object>) extras.getSerializable("map");
                            ArrayMap<String, Object> param = new ArrayMap<>();
                            // When the "map" extra is absent the flow ends here with no request
                            // and no message.
                            if (deliveryMap != null) {
                                param.putAll(deliveryMap);
                                param.put("carId", carInfoModel.getId());
                                param.put("scanCode", code);
                                if (type == 1) {
                                    departAdminCar(param);
                                } else {
                                    checkBoxStateAndDepart(type, carInfoModel.getId(), code, param);
                                }
                            }
                        } catch (ClassCastException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * OK is held disabled by a 4-second countdown. setDismissOnOk(false) keeps the dialog up while
     * unlockBoxByScanCode runs. That method closes it only when the door reports success, so a
     * failed open can be retried from the same dialog.
     */
    private void showOpenBoxConfirm(String code) {
        final OpenBoxConfirmDialogView openBoxConfirmDialogView = new OpenBoxConfirmDialogView(this);
        confirmDialog = ZAlertDialog.create(this).
                setTitle("提示").addContentView(openBoxConfirmDialogView)
                .setDismissOnOk(false)
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        unlockBoxByScanCode(code);
                    }
                });
        TextView tv_ok = confirmDialog.getContentView().findViewById(R.id.tv_ok);
        new CountDownTimer(4000, 1000) {
            @Override
            public void onFinish() {
                tv_ok.setText("确定");
                tv_ok.setTextColor(getResources().getColor(R.color.color_4a94fd));
                tv_ok.setEnabled(true);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 3500 ms left shows as 确定(3S).
                tv_ok.setText("确定(" + millisUntilFinished / 1000 + "S)");
                tv_ok.setTextColor(getResources().getColor(R.color.color_666666));
                tv_ok.setEnabled(false);
            }
        }.start();
        confirmDialog.show();

    }

    /**
     * Fetches the role and reshapes the screen: titles, the return-goods and checkbox sections,
     * and the XH task strip. For HD it also swaps rlOpenBox for llBoxLayout. userType is stored
     * before the branches, so later scans see the new role even when no branch matches. Of the
     * branches, only XH starts task polling.
     */
    public void loadUserType() {
        ZData.createMiner(UnmannedCarMiners.class).getAppUerType(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AppUerTypeModel data = ((UnmannedCarMiners.AppUerTypeEntity) dataMiner.getResponse()).getData();
                        Log.e("data用户", new Gson().toJson(data));
                        if (data != null) {
                              userType=data.getType();
                            Log.e("用户类型", "" + userType);
                            if (userType.equals("DN")) {
                                tvDepartTitle1.setText("代拿仓发车");
                                tvDepartTitle2.setText("选择操作，点击后扫描无人车编号");
                                llReturnGoodsLayout.setVisibility(View.GONE);
                                llCheckboxLayout.setVisibility(View.GONE);
                                llXhLayout.setVisibility(View.GONE);
                            } else if (userType.equals("HD")) {
                                tvDepartTitle1.setText("换电站发车");
                                tvDepartTitle2.setText("选择操作，点击后扫描无人车编号");
                                llReturnGoodsLayout.setVisibility(View.GONE);
                                llCheckboxLayout.setVisibility(View.GONE);
                                rlOpenBox.setVisibility(View.GONE);
                                llBoxLayout.setVisibility(View.VISIBLE);
                                llXhLayout.setVisibility(View.GONE);
                            } else if (userType.equals("XH")) {
                                SpannableStringBuilder tv_depart_title1 = new SpannableStringBuilder();
                                tv_depart_title1.append(CharSequenceUtil.colorAll("无退货", ColorUtil.parseColor("#EE1B1B"))).append("发车");
                                tvDepartTitle1.setText(tv_depart_title1);
                                CharSequence tv_depart_title2 = CharSequenceUtil.colorAll("请勿将货放进笼筐", ColorUtil.parseColor("#EE1B1B"));
                                tvDepartTitle2.setText(tv_depart_title2);
                                SpannableStringBuilder tv_depart_title_has_goods = new SpannableStringBuilder();
                                tv_depart_title_has_goods.append(CharSequenceUtil.colorAll("有退货", ColorUtil.parseColor("#EE1B1B"))).append("发车");
                                tvDepartTitleHasGoods.setText(tv_depart_title_has_goods);
                                llReturnGoodsLayout.setVisibility(View.VISIBLE);
                                llCheckboxLayout.setVisibility(View.VISIBLE);
                                llXhLayout.setVisibility(View.VISIBLE);
                                ivCloseBoxDepartCarXhNoGoods.setBackgroundResource(R.mipmap.icon_big_scan_close_box_xh_no_goods);
                                ivDepartCarXhNoGoods.setBackgroundResource(R.mipmap.icon_big_scan_depart_car_xh_no_goods);
                                ivCloseBoxDepartCarXhHasGoods.setBackgroundResource(R.mipmap.icon_big_scan_close_box_xh_has_goods);
                                ivDepartCarXhHasGoods.setBackgroundResource(R.mipmap.icon_big_scan_depart_car_xh_has_goods);
                                // Starts the 60-second polling chain. Repeated resumes do not
                                // stack refreshes, because scheduleStatusRefresh removes the
                                // pending one before posting the next.
                                loadTaskingList();
                            } else if (userType.equals("NH_ADMIN")) {
                                tvDepartTitle1.setText("发车");
                                tvDepartTitle2.setText("点击后扫描无人车编号");
                                llReturnGoodsLayout.setVisibility(View.GONE);
                                llCheckboxLayout.setVisibility(View.GONE);
                                llXhLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).setShowErrorToast(false).execute();
    }

    /**
     * Shows a blocking loading text and asks the server to open the door for the code. A success
     * flag closes the countdown confirmation and opens the retry dialog. A failure flag only
     * toasts the server message and leaves the confirmation open for another try. The error
     * callback only drops the loading dialog, since the error toast is off.
     */
    private void unlockBoxByScanCode(String code) {
        LoadingDialog.show(this, "扫描成功,正在开门");
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("scanCode", code);
        ZData.createMiner(UnmannedCarMiners.class).scanCodeOpenDoor(arrayMap, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                        UnmannedCarNewModel data = ((UnmannedCarMiners.UnmannedCarNewEntity) dataMiner.getResponse()).getData();
                        if (data.isSuccess()) {
                            if (confirmDialog != null) {
                                confirmDialog.dismiss();
                            }
                            showRetryStartDialog(code);
                        } else {
                            ToastUtil.showToast(NewUnmannedCarActivity.this, data.getMsg());
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                    }
                });
                return false;
            }
        }).setShowErrorToast(false).execute();
    }

    /**
     * Reports that the car is opening and offers a retry on the cancel button, held disabled for 4
     * seconds so repeated open commands are spaced out. Retry calls unlockBoxByScanCode again with
     * the same code, which opens another of these dialogs on success. The OK button, relabelled
     * "完成", just closes.
     */
    private void showRetryStartDialog(final String code) {

        Drawable drawable = getResources().getDrawable(R.mipmap.icon_call_car_error_yelloe);
        // A drawable shown inside text is drawn at its bounds, so they are set here to 15dp square
        // before it is handed to RxTextTool.
        drawable.setBounds(0, 0, DensityUtil.dip2px(this, 15), DensityUtil.dip2px(this, 15));

        final UnmannedCarMemoDialogView memoDialogView = new UnmannedCarMemoDialogView(this);
        memoDialogView.ivIcon.setVisibility(View.GONE);
        RxTextTool.of("车辆")
                .append(code).setForegroundColor(Color.parseColor("#ff4d4d"))
                .append("正在开笼\n\n")
                .append("")
                .append("图片").setDrawable(drawable)
                .append(" 若开笼失败，请重试")
                .into(memoDialogView.tvTitle);
        DialogView dialogView = ZAlertDialog.create(this)
                .setTitle("提示")
                .addContentView(memoDialogView)
                .setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        unlockBoxByScanCode(code);
                    }
                });
        final TextView cancelButton = dialogView.getContentView().findViewById(R.id.tv_cancel);
        final TextView okButton = dialogView.getContentView().findViewById(R.id.tv_ok);
        new CountDownTimer(4000, 1000) {
            @Override
            public void onFinish() {
                cancelButton.setText("重试");
                cancelButton.setTextColor(getResources().getColor(R.color.color_ff4d4d));
                cancelButton.setEnabled(true);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                cancelButton.setText("重试(" + millisUntilFinished / 1000 + "S)");
                cancelButton.setTextColor(getResources().getColor(R.color.color_666666));
                cancelButton.setEnabled(false);
            }
        }.start();
        okButton.setText("完成");
        okButton.setTextColor(getResources().getColor(R.color.color_4a94fd));
        dialogView.show();

    }

    /**
     * Request code 1000 carries a Matisse picker result. Compression runs in the background. The
     * first path and the first Uri are both passed so compressImage can use whichever the picker
     * supplied. A null compressed path dismisses the loading dialog and toasts; otherwise the
     * upload starts back on the UI thread.
     */
    @Override
    protected void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            TaskUtil.runInBackground(new Runnable() {
                @Override
                public void run() {
                    String imgPath = null;
                    Uri imgUri = null;
                    // Matisse can return paths, Uris or both, and either non-empty list is enough
                    // to proceed. With neither, nothing happens.
                    if (ListUtil.isNotEmptyList(Matisse.obtainPathResult(data)) || ListUtil.isNotEmptyList(Matisse.obtainResult(data))) {
                        if (ListUtil.isNotEmptyList(Matisse.obtainPathResult(data))) {
                            imgPath = Matisse.obtainPathResult(data).get(0);
                        }
                        if (ListUtil.isNotEmptyList(Matisse.obtainResult(data))) {
                            imgUri = Matisse.obtainResult(data).get(0);
                        }
                        String holdImgPath = ImageUtil.compressImage(NewUnmannedCarActivity.this, imgPath, imgUri);
                        if (holdImgPath == null) {
                            TaskUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LoadingDialog.dismiss();
                                }
                            });

                            ToastUtil.showToastAsync(NewUnmannedCarActivity.this, "压缩图片失败，请清理内存后重试。");
                            return;
                        }
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                uploadReturnImage(holdImgPath);
                            }
                        });
                    }
                }
            });

        }

    }

    boolean autoRefreshEnabled=true;
    /**
     * Uploads the compressed JPEG and posts the resulting UploadImageModel on the default EventBus
     * instead of returning it, so any subscriber for that type receives it. An error whose code is
     * 0 is still read as carrying data and posted the same way; a null model is never posted.
     */
    public void uploadReturnImage(final String holdImgPath) {
        LoadingDialog.show(NewUnmannedCarActivity.this, "正在解析图片,请稍等");
        ZData.createMiner(ExExternalReturnGoodsMiners.class)
                .uploadFile("QINIU", new UploadFile("image/jpeg", new File(holdImgPath)), new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadingDialog.dismiss();
                                UploadImageModel data = ((ExExternalReturnGoodsMiners.UploadImageEntity) dataMiner.getResponse()).getData();
                                if (data != null) {
                                    EventBus.getDefault().post(data);
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, final DataMiner.DataMinerError error) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadingDialog.dismiss();
                                if (error.getCode() == 0) {
                                    UploadImageModel data = ((ExExternalReturnGoodsMiners.UploadImageEntity) dataMiner.getResponse()).getData();
                                    if (data != null) {
                                        EventBus.getDefault().post(data);
                                    }
                                }
                            }

                        });
                        return false;
                    }
                }).showLoading(NewUnmannedCarActivity.this, "正在上传图片请稍后...").execute();
    }

    /**
     * Refuses when getCancelTaskTime() is below 1 (for example 0) and shows a notice with a single
     * button. Otherwise it asks the operator to confirm the surroundings are safe, and only OK
     * sends the cancel.
     */
    private void cancelTask(CarInfoModel carInfoModel, final String code) {
        if (carInfoModel.getCancelTaskTime() < 1) {
            ZAlertDialog.create(this).hideCancelButton()
                    .addMessage("取消失败，车辆已行驶超过60秒").show();
            return;
        } else {
            ZAlertDialog.create(this).addMessage("请确认车辆周围是否安全，取消任务后车辆将停车")
                    .setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            notifyScanCode(code);
                        }
                    }).show();
        }
    }

    /**
     * Sends the cancel for the scanned code and explicitly turns the error toast on, so a failure
     * is shown. Success gives no feedback on this screen.
     */
    private void notifyScanCode(String code) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("scanCode", code);
        ZData.createMiner(UnmannedCarMiners.class).cancelTask(arrayMap, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {

            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).setShowErrorToast(true).execute();
    }

    /**
     * Type-6 follow-up: records a charging entry for the car id the lookup returned and toasts on
     * success. The error callback adds nothing, and the error toast is off.
     */
    private void submitTaskOperation(int id) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("id", id);
        ZData.createMiner(UnmannedCarMiners.class).saveChargingRecord(arrayMap, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToastAsync(NewUnmannedCarActivity.this, "操作成功");
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).setShowErrorToast(false).execute();
    }

    /**
     * Return-goods gate before departing. It asks about the chosen destination user, sent as
     * account and uuid; with no LoadingUserListModel it sends a null account and uuid 0. A
     * non-empty msg opens showLoadUserRefundWarning. An empty one continues directly: type 4 to
     * departWithLoadUser, type 5 to the cage check. A null model ends the flow.
     */
    private void checkLoadUserRefund(final ArrayMap<String, Object> requestModel, LoadingUserListModel loadingUserListModel, final int type, final String code, final int carId) {
        String loadUserAccount = null;
        int loadUserUuid = 0;
        if (loadingUserListModel != null) {
            loadUserAccount = loadingUserListModel.getDestinationAccount();
            loadUserUuid = loadingUserListModel.getDestinationUuid();
        }
        final String finalLoadUserAccount = loadUserAccount;
        final int finalLoadUserUuid = loadUserUuid;
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("loadUserAccount", finalLoadUserAccount);
        arrayMap.put("loadUserUuid", finalLoadUserUuid);
        ZData.createMiner(UnmannedCarMiners.class).checkLoadUserIsRefund(arrayMap, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                final CheckLoadUserIsRefundModel model = ((UnmannedCarMiners.CheckLoadUserIsRefundEntity) dataMiner.getResponse()).getData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (model != null) {
                            if (StringUtil.isNotEmpty(model.getMsg())) {
                                showLoadUserRefundWarning(model.getMsg(), requestModel, type, code, carId, loadingUserListModel);
                            } else {
                                if (type == 4) {
                                    departWithLoadUser(requestModel, code, loadingUserListModel);
                                } else if (type == 5) {
                                    checkBoxStateAndDepart(type, carId, code, requestModel);
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).setShowErrorToast(false).execute();
    }

    /**
     * Shows the returned text in brackets with a closed-shop notice. "继续发车" runs the same type-4
     * or type-5 continuation that checkLoadUserRefund would have run. "取消发车" only closes the
     * dialog, so the depart is dropped.
     */
    public void showLoadUserRefundWarning(String msg, final ArrayMap<String, Object> requestModel, final int type, final String code, final int carId, final LoadingUserListModel loadingUserListModel) {
        final UnmannedCarMemoDialogView dialogView = new UnmannedCarMemoDialogView(this);
        RxTextTool.of("【").append(msg).setForegroundColor(Color.parseColor("#ff4d4d"))
                .append("】已打烊，请联系确认").into(dialogView.tvTitle);
        alertDialog = ZAlertDialog.create(this)
                .setTitle("提示")
                .addContentView(dialogView)
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (type == 4) {
                            departWithLoadUser(requestModel, code, loadingUserListModel);
                        } else if (type == 5) {

                            checkBoxStateAndDepart(type, carId, code, requestModel);
                        }
                    }
                });
        TextView okButton = alertDialog.getContentView().findViewById(R.id.tv_ok);
        TextView cancelButton = alertDialog.getContentView().findViewById(R.id.tv_cancel);
        okButton.setText("继续发车");
        cancelButton.setText("取消发车");
        okButton.setTextColor(getResources().getColor(R.color.color_4a94fd));
        alertDialog.show();

    }

    /**
     * Type-4 depart. The destination-site check runs first, and only its success starts the
     * 60-second loading with its later status sync, plus the returnCloseCageDepart request. An
     * error drops the loading early, but the delayed sync set up by startCarLoading still runs.
     */
    private void departWithLoadUser(final ArrayMap<String, Object> arrayMap, final String code, final LoadingUserListModel loadingUserListModel) {
        checkDestinationSite(code, loadingUserListModel, new Runnable() {
            @Override
            public void run() {
                startCarLoading(arrayMap, true);
                ZData.createMiner(UnmannedCarMiners.class).returnCloseCageDepart(arrayMap, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        final UnmannedCarNewModel carInfoData = ((UnmannedCarMiners.UnmannedCarNewEntity) dataMiner.getResponse()).getData();
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                handleDepartResult(carInfoData);
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadingDialog.dismiss();
                            }
                        });
                        return false;
                    }
                }).setShowErrorToast(false).execute();
            }
        });
    }

    /**
     * Validates the destination site together with the scan code. performDepart runs only on a
     * success flag; otherwise the server message is toasted. Without a LoadingUserListModel it
     * sends site id 0 and a null name.
     */
    private void checkDestinationSite(final String code, LoadingUserListModel loadingUserListModel, final Runnable performDepart) {
        String destinationName = null;
        int destinationUuid = 0;
        if (loadingUserListModel != null) {
            destinationName = loadingUserListModel.getDestinationSiteName();
            destinationUuid = loadingUserListModel.getDestinationSiteId();
        }
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("destinationSiteId", destinationUuid);
        arrayMap.put("destinationSiteName", destinationName);
        arrayMap.put("scanCode", code);
        ZData.createMiner(UnmannedCarMiners.class).checkReturnCloseCageDepartCar(arrayMap, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UnmannedCarNewModel info = ((UnmannedCarMiners.UnmannedCarNewEntity) dataMiner.getResponse()).getData();
                        if (info.isSuccess()) {
                            if (performDepart != null) {
                                performDepart.run();
                            }
                        } else {
                            ToastUtil.showToast(NewUnmannedCarActivity.this, info.getMsg());
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).setShowErrorToast(false).execute();
    }

    /**
     * Called 60 seconds after a close-and-depart starts, to fetch the car's actual depart status.
     * Success toasts the server message. Failure shows a warning dialog and, when businessCode is
     * "1007", also speaks a cage-not-closed prompt. Closing the warning copies the returned phone
     * to the clipboard if there is one.
     */
    private void submitScanCode(final String code) {
        ZData.createMiner(UnmannedCarMiners.class).getSyncDepartCarStatus(code, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                final UnmannedCarNewModel unmannedCarNewModel=((UnmannedCarMiners.UnmannedCarNewEntity) dataMiner.getResponse()).getData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String msg = unmannedCarNewModel.getMsg();
                        if (unmannedCarNewModel.isSuccess()) {
                            ToastUtil.showToastAsync(NewUnmannedCarActivity.this, msg);
                        } else {
                            if ("1007".equals(unmannedCarNewModel.getBusinessCode())) {
                                BaiDuAi.getInstance().speak(NewUnmannedCarActivity.this, "笼箱未关，请检查笼筐位置并重试发车");
                            }
                            ZWarnDialog.create(NewUnmannedCarActivity.this).setDialogTitle("注意")
                                    .setContent(msg).setCloseListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (StringUtil.isNotEmpty(unmannedCarNewModel.getPhone())) {
                                        Utils.copyText(unmannedCarNewModel.getPhone(), NewUnmannedCarActivity.this);
                                        ToastUtil.showToastAsync(NewUnmannedCarActivity.this, "复制成功");
                                    }
                                }
                            }).show();
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).setShowErrorToast(false).execute();
    }


    /**
     * DN type-1 depart with the destination map from SelectDestinationActivity. It uses the
     * loading with a later status sync and hands the reply to handleDepartResult.
     */
    private void departRefundCar(ArrayMap<String, Object> requestModel) {
        startCarLoading(requestModel, true);
        ZData.createMiner(UnmannedCarMiners.class).deputePurchaseCloseCageDepartCar(requestModel, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                final UnmannedCarNewModel carInfoData = ((UnmannedCarMiners.UnmannedCarNewEntity) dataMiner.getResponse()).getData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        handleDepartResult(carInfoData);
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                    }
                });
                return false;
            }
        }).setShowErrorToast(false).execute();
    }

    /**
     * Common end of every depart request. A phone, when present, is appended on its own line: msg
     * "ok" with phone "123" becomes "ok\n(123)". On success the loading stays up and the text is
     * stored in lastMessage for startCarLoading's delayed step. On failure the loading is dropped
     * at once and the text is shown in a warning whose close copies the phone.
     */
    public void handleDepartResult(UnmannedCarNewModel carInfoData) {
        String msg = carInfoData.getMsg();

        if (StringUtil.isNotEmpty(carInfoData.getPhone())) {
            msg = msg + "\n" + "(" + carInfoData.getPhone() + ")";
        }
        if (carInfoData.isSuccess()) {
            lastMessage=msg;
            if (confirmDialog!=null){
                confirmDialog.dismiss();
            }
        } else {
            LoadingDialog.dismiss();
            ZWarnDialog.create(this).setDialogTitle("注意")
                    .setContent(msg).setCloseListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtil.isNotEmpty(carInfoData.getPhone())) {
                        Utils.copyText(carInfoData.getPhone(), NewUnmannedCarActivity.this);
                        ToastUtil.showToastAsync(NewUnmannedCarActivity.this, "复制成功");
                    }
                }
            }).show();
        }
    }
    private int pollIntervalMs = 5000;

    Runnable pendingTask = new Runnable() {
        @Override
        public void run() {

        }
    };
    /**
     * Keeps at most one refresh pending on mainHandler: the previous runnable is removed by
     * reference, then a new one is stored and posted 60 seconds out. Every loadTaskingList reply
     * calls this, which turns the refresh into a repeating chain that onDestroy breaks by clearing
     * mainHandler.
     */
    private void scheduleStatusRefresh() {
        mainHandler.removeCallbacks(refreshTask);
        refreshTask=new Runnable() {
            @Override
            public void run() {
                loadTaskingList();
            }
        };
        mainHandler.postDelayed(refreshTask, 60000);
        Log.d("定时任务", "下一次网络请求已规划，将在60秒后执行");
    }

    Runnable refreshTask;
    /**
     * Tasks the carousel shows. loadTaskingList replaces this list and never changes it in place,
     * so an iterator over an older list keeps walking that list unaffected.
     */
    private ArrayList<TaskingListingModel> taskingList=new ArrayList<>();
    Runnable placeholderTask = new Runnable() {
        @Override
        public void run() {
        }
    };

    private Runnable carouselTask;
    /**
     * Cursor into the list being shown. It survives restarts, so a refresh does not jump back to
     * the first task, and it is set to null when both the reply and the old list are empty.
     */
    private Iterator<TaskingListingModel> carouselIterator;
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Separate main-looper handlers let stopCarousel and scheduleStatusRefresh cancel their own
     * runnables without touching the other's.
     */
    private Handler carouselHandler = new Handler(Looper.getMainLooper());
    /**
     * Restarts the carousel after each refresh. Calling stopCarousel first keeps a single carousel
     * runnable posted. An iterator with items left is kept and resumes on the list it came from; a
     * missing or exhausted one is rebuilt from taskingList. Example: tasks A, B and C show at 0, 3
     * and 6 s, the wrap happens at 9 s, and A shows again at 12 s.
     */
    private void startCarouselLoop() {
        stopCarousel();
        if (carouselIterator == null || !carouselIterator.hasNext()) {
            Log.d("UI轮播", "重置数据迭代器");
            carouselIterator = taskingList.iterator();
        }
        if (!carouselIterator.hasNext()) {
            Log.e("UI轮播", "数据列表为空，无法开始轮播");
            return;
        }
        carouselTask = new Runnable() {
            @Override
            public void run() {
                if (carouselIterator != null && carouselIterator.hasNext()) {
                    TaskingListingModel item = carouselIterator.next();
                    String taskTag=buildTaskStatusText(item);
                    String timeText=buildTaskTimeText(item);
                    RxTextTool.of(item.getEcCarId()+"")
                            .setForegroundColor(Color.parseColor("#ff4d4d"))
                            .append(" "+taskTag)
                            .append(timeText+"")
                            .setForegroundColor(Color.parseColor("#ff4d4d"))
                            .into(tv_xh);
                    // Marking the item as shown lets mergeTaskLists drop it at the next refresh
                    // unless the server returns it again.
                    item.setShowTag(true);
                    Log.d("UI轮播", "更新显示一条数据: " + item.getEcCarId() + " " + taskTag);
                    carouselHandler.postDelayed(this, 3000);
                } else {
                    Log.d("UI轮播", "当前数据列表已展示完毕，等待下一次循环");
                    // Wrapping rebuilds from the current taskingList, which is how tasks merged in
                    // by the last refresh join the rotation. If that list is empty, nothing is
                    // reposted and the loop ends.
                    carouselIterator = taskingList.iterator();
                    if (carouselIterator.hasNext()) {
                        carouselHandler.postDelayed(this, 3000);
                    }
                }
            }
        };
        carouselHandler.post(carouselTask);
    }

    /**
     * Only the runnable is removed. The iterator is kept so the next start can resume where this
     * one stopped.
     */
    private void stopCarousel() {
        if (carouselTask != null) {
            carouselHandler.removeCallbacks(carouselTask);
            carouselTask = null;
        }
    }

    /**
     * Shared cage check for types 2 and 5 and for non-type-1 destination flows. It asks the server
     * whether the car's cage is closed, then continues on the UI thread in handleVerifyResult with
     * the same code, map and type. deliveryMap is null when the scan alone is enough. The error
     * callback does nothing, so a failed request ends the flow.
     */
    private void checkBoxStateAndDepart(int type,int carId, String code,ArrayMap<String, Object> deliveryMap) {
        ZData.createMiner(UnmannedCarMiners.class)
                .verifyVehicleCloseCageStatus(carId, new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner dataMiner,
                                     DataMiner.DataMinerError error) {
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        UnmannedCarNewModel unmannedCarNewModel = ((UnmannedCarMiners.UnmannedCarNewEntity) dataMiner.getResponse()).getData();
                        TaskUtil.runOnUiThread(() -> handleVerifyResult(unmannedCarNewModel, code,deliveryMap,type));
                    }
                })
                .setShowErrorToast(false)
                .execute();

    }
    /**
     * Only businessCode "0000" counts as closed. Anything else, null included, shows the
     * cage-not-closed warning and sends nothing. On "0000" the role picks the depart call, using
     * deliveryMap when given and otherwise a map holding only scanCode. XH type 2 always sends
     * just the scan code, and NH_ADMIN passes deliveryMap as it is.
     */
    private void handleVerifyResult(UnmannedCarNewModel unmannedCarNewModel, String code, ArrayMap<String, Object> deliveryMap, int type) {
        if (StringUtil.equalsNullSafe(unmannedCarNewModel.getBusinessCode(), "0000")) {
            ArrayMap<String, Object> requestMap = new ArrayMap<>();
            requestMap.put("scanCode", code);
            if (StringUtil.isNotEmpty(userType)){
                if (userType.equals("DN")){
                    departWithoutRefund(deliveryMap==null?requestMap:deliveryMap);
                }else if (userType.equals("HD")){
                    departWithDeliveryMap(deliveryMap==null?requestMap:deliveryMap);
                }else if (userType.equals("XH")){
                    if (type==5){
                        departCarByMap(deliveryMap==null?requestMap:deliveryMap);
                    }else if (type==2){
                        departAdminNoRefund(requestMap);
                    }
                }else if (userType.equals("NH_ADMIN")){
                    departAdminNoLoad(deliveryMap);
                }
            }
        } else {
            ZWarnDialog.create(this).setDialogTitle("注意")
                    .setContent("笼箱未关，请确认是否放入笼筐并重试发车")
                    .show();
        }
    }
    /**
     * XH type-5 (return goods) depart through returnDepartCar. The loading has no status sync, so
     * lastMessage is toasted once 60 seconds pass.
     */
    private void departCarByMap(ArrayMap<String, Object> deliveryMap) {
        startCarLoading(deliveryMap,false);
        ZData.createMiner(UnmannedCarMiners.class).returnDepartCar(deliveryMap, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                final UnmannedCarNewModel carInfoData = ((UnmannedCarMiners.UnmannedCarNewEntity) dataMiner.getResponse()).getData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        handleDepartResult(carInfoData);
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                    }
                });
                return false;
            }
        }).setShowErrorToast(false).execute();
    }

    /**
     * DN depart for non-type-1 scans, reached after the cage check. It uses the loading without a
     * status sync.
     */
    private void departWithoutRefund(ArrayMap<String, Object> requestModel) {
        startCarLoading(requestModel,false);
        ZData.createMiner(UnmannedCarMiners.class).deputePurchaseDepartCar(requestModel, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                final UnmannedCarNewModel carInfoData = ((UnmannedCarMiners.UnmannedCarNewEntity) dataMiner.getResponse()).getData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        handleDepartResult(carInfoData);
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                    }
                });
                return false;
            }
        }).setShowErrorToast(false).execute();
    }

    /**
     * HD depart for non-type-1 scans after the cage check. The map comes from
     * showSelectDestinationDialog, and there is no status sync.
     */
    private void departWithDeliveryMap(ArrayMap<String, Object> deliveryMap) {
        startCarLoading(deliveryMap,false);
        ZData.createMiner(UnmannedCarMiners.class).batterySwapDepartCar(deliveryMap, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                final UnmannedCarNewModel carInfoData = ((UnmannedCarMiners.UnmannedCarNewEntity) dataMiner.getResponse()).getData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        handleDepartResult(carInfoData);
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                    }
                });
                return false;
            }
        }).setShowErrorToast(false).execute();
    }

    /**
     * HD type-1 close-and-depart straight from the destination dialog. It uses the loading with a
     * later status sync through submitScanCode.
     */
    private void departNewBatch(ArrayMap<String, Object> requestModel) {
        startCarLoading(requestModel,true);
        ZData.createMiner(UnmannedCarMiners.class).batterySwapCloseCageDepart(requestModel, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                final UnmannedCarNewModel carInfoData = ((UnmannedCarMiners.UnmannedCarNewEntity) dataMiner.getResponse()).getData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        handleDepartResult(carInfoData);
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                    }
                });
                return false;
            }
        }).setShowErrorToast(false).execute();
    }

    // Shows the start-up loading for 60s; afterwards either checks the depart status of the scanned car or shows the last result message
    private void startCarLoading(final ArrayMap<String, Object> deliveryMap,boolean isNeedCheckScanRecord) {
        LoadingDialog.showCancelable(this, "正在启动车辆，预计60秒左右", true);
        // Callers passing true (the type-1 and type-4 close-and-depart flows) query the real
        // status through submitScanCode. Callers passing false (the depart flows after the cage
        // check) toast the lastMessage left by a successful handleDepartResult. They then empty it
        // so the next depart starts clean.
        TaskUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                LoadingDialog.dismiss();
                // The scan code is read back from the map, so a caller passing true must have put
                // "scanCode" in it. A missing or empty code skips the sync.
                if (deliveryMap!=null&&isNeedCheckScanRecord){
                    String scanCode = (String) deliveryMap.get("scanCode");
                    if (StringUtil.isNotEmpty(scanCode)){
                        submitScanCode(scanCode);
                    }
                }else {
                    if (StringUtil.isNotEmpty(lastMessage)){
                        ToastUtil.showToast(NewUnmannedCarActivity.this,lastMessage);
                    }
                    lastMessage="";
                }
            }
        }, 60 * 1000);
    }

    /**
     * Success text from handleDepartResult, kept until startCarLoading's delayed step toasts it
     * and empties it.
     */
    private String lastMessage;
    /**
     * XH type-1 close-and-depart. checkLoadUserThen must succeed before the 60-second loading and
     * closeCageDepartCar start. The map holds only the scanCode put in by submitScanResult.
     */
    private void departAfterLoadCheck(final ArrayMap<String, Object> arrayMap) {
        checkLoadUserThen(arrayMap, new Runnable() {
            @Override
            public void run() {
               startCarLoading(arrayMap,true);
                ZData.createMiner(UnmannedCarMiners.class).closeCageDepartCar(arrayMap, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        final UnmannedCarNewModel carInfoData = ((UnmannedCarMiners.UnmannedCarNewEntity) dataMiner.getResponse()).getData();
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                handleDepartResult(carInfoData);
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadingDialog.dismiss();
                            }
                        });
                        return false;
                    }
                }).setShowErrorToast(false).execute();
            }
        });
    }

    /**
     * Runs the checkBatteryBeforeCloseCageDepartCar request with the same map. Only a success flag
     * runs the continuation; otherwise the server message is toasted. The error callback does
     * nothing further.
     */
    private void checkLoadUserThen(ArrayMap<String, Object> requestModel, final Runnable ranable) {
        ZData.createMiner(UnmannedCarMiners.class).checkBatteryBeforeCloseCageDepartCar(requestModel, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UnmannedCarNewModel carInfoModel = ((UnmannedCarMiners.UnmannedCarNewEntity) dataMiner.getResponse()).getData();
                        if (carInfoModel.isSuccess()) {
                            if (ranable != null) {
                                ranable.run();
                            }
                        } else {
                            ToastUtil.showToast(NewUnmannedCarActivity.this, carInfoModel.getMsg());
                        }
                    }
                });

            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).setShowErrorToast(false).execute();
    }

    /**
     * Fetches the first page of up to 10 tasks (current 1, size 10). A non-empty reply shows the
     * strip, merges with the old list if there is one, and restarts the carousel. An empty reply
     * hides the strip and stops the carousel only when no earlier tasks remain, so unshown old
     * tasks keep cycling.
     */
    public void loadTaskingList() {
        ArrayMap<String, Object> arrayMap=new ArrayMap<>();
        arrayMap.put("current",1);
        arrayMap.put("size",10);
        ZData.createMiner(PackingReturnMiners.class)
                .getMyCarTaskIngList(arrayMap, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A reply that comes after onDestroy schedules no refresh that nothing stops.
                                if (isDestroyed()) {
                                    return;
                                }
                                ArrayList<TaskingListingModel>latestList= ((PackingReturnMiners.TaskingListingEntity) dataMiner.getResponse()).getData();
                                Log.e("数据源","请求成功，数据为: "+new Gson().toJson(latestList));
                                if (ListUtil.isNotEmptyList(latestList)){
                                    llXhLayout.setVisibility(View.VISIBLE);
                                    // Merging instead of replacing keeps tasks the carousel has
                                    // not reached yet.
                                    if (ListUtil.isNotEmptyList(taskingList)){
                                        taskingList=mergeTaskLists(taskingList,latestList);
                                    }else {
                                        taskingList=latestList;
                                    }
                                    startCarouselLoop();
                                }else{
                                    Log.e("数据源","新数据为空");
                                    if (ListUtil.isEmptyList(taskingList)){
                                        llXhLayout.setVisibility(View.GONE);
                                        stopCarousel();
                                        carouselIterator=null;
                                    }
                                }
                                // Runs after both branches, so an empty reply still keeps the
                                // 60-second polling going.
                                scheduleStatusRefresh();
                            }
                        });

                    }
                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.e("数据源","请求失败: "+error.getCode()+"++++"+error.getMessage());
                                // On failure the next refresh is still scheduled, so one network
                                // error does not end polling; after onDestroy none is.
                                if (!isDestroyed()) {
                                    scheduleStatusRefresh();
                                }
                            }
                        });
                        return false;
                    }
                }).setShowErrorToast(false).setShowLoading(false).execute();
    }
    // Keeps old tasks not yet shown in the carousel; new tasks with the same car id replace them
    public ArrayList<TaskingListingModel> mergeTaskLists(ArrayList<TaskingListingModel> oldList, ArrayList<TaskingListingModel> newList) {
        // Keyed by car id in a LinkedHashMap: unshown old tasks go in first, then every new task.
        // Putting an existing key replaces the value but keeps its first position. Example: old [A
        // shown, B unshown] and new [B2, C], where B2 shares B's car id, give [B2, C]. Old [A
        // unshown] and new [C] give [A, C]. Null tasks and tasks without a car id are dropped.
        Map<String, TaskingListingModel> taskMap = new LinkedHashMap<>();

        if (oldList != null) {
            for (TaskingListingModel task : oldList) {
                if (task != null && task.getEcCarId() != null && !task.isShowTag()) {
                    taskMap.put(task.getEcCarId(), task);
                }
            }
        }

        if (newList != null) {
            for (TaskingListingModel task : newList) {
                if (task != null && task.getEcCarId() != null) {
                    taskMap.put(task.getEcCarId(), task);
                }
            }
        }

        return new ArrayList<>(taskMap.values());
    }

    /**
     * Time suffix for the carousel line. Status 10 uses the remaining-time text of the first
     * detail object, 70 the stay time of the second, 80 adds nothing, and any other status gives
     * the unknown-status text. The matching detail object is read without a null check, so items
     * with status 10 or 70 must carry it.
     */
    private String buildTaskTimeText(TaskingListingModel item) {
        TaskingListingModel.Ongoing1DetailVOBean ongoing1DetailVO = item.getOngoing1DetailVO();
        TaskingListingModel.Ongoing2DetailVOBean ongoing2DetailVO = item.getOngoing2DetailVO();
        int taskStatus = item.getTaskStatus();
        String text="";
        switch (taskStatus) {
            case 10:
                String t = "" + ongoing1DetailVO.getRemainingTimeStr();
                text=""+t;
                break;
            case 70:
                String  tocarouse= ""+ongoing2DetailVO.getStayTime();
                text=""+tocarouse;
                break;
            case 80:
                break;
            default:
                text="未知状态";
                break;
        }
        return text;
    }


    /**
     * Status prefix. Statuses 10, 70 and 80 each have a return wording when taskType is 3 and a
     * delivery wording otherwise. Example: status 10, taskType 3 and remaining text "5分钟" make the
     * line "<car id> 正在退货,剩余 5分钟".
     */
    private String buildTaskStatusText(TaskingListingModel item) {
        String mz="";
        int taskStatus = item.getTaskStatus();
        switch (taskStatus) {
            case 10:
                mz = item.getTaskType()==3?"正在退货,剩余 ":"正在配送,剩余 ";
                break;
            case 70:
                mz = item.getTaskType()==3?"退货完成,停留 ":"配送到达,停留 ";
                break;
            case 80:
                mz = item.getTaskType()==3?"退货取消":"配送取消";
                break;
            default:
                mz = "未知状态";
                break;
        }
        return mz;
    }

    Handler handler=new Handler();


    /**
     * NH_ADMIN depart for non-type-1 scans after the cage check. It uses the map from
     * startAdminSelectDestination, which already holds carId and scanCode, and has no status sync.
     */
    private void departAdminNoLoad(ArrayMap<String, Object> arrayMap) {
        startCarLoading(arrayMap,false);
        ZData.createMiner(UnmannedCarMiners.class).managerDepartCar(arrayMap, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                final UnmannedCarNewModel carInfoData = ((UnmannedCarMiners.UnmannedCarNewEntity) dataMiner.getResponse()).getData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        handleDepartResult(carInfoData);
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                    }
                });
                return false;
            }
        }).setShowErrorToast(false).execute();
    }
    /**
     * NH_ADMIN type-1 close-and-depart with the admin destination map. It uses the loading with a
     * later status sync.
     */
    private void departAdminCar(ArrayMap<String, Object> arrayMap) {
        startCarLoading(arrayMap,true);
        ZData.createMiner(UnmannedCarMiners.class).managerCloseCageDepart(arrayMap, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                final UnmannedCarNewModel carInfoData = ((UnmannedCarMiners.UnmannedCarNewEntity) dataMiner.getResponse()).getData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        handleDepartResult(carInfoData);
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                    }
                });
                return false;
            }
        }).setShowErrorToast(false).execute();
    }
    /**
     * XH type-2 depart after the cage check. It sends only the scan code and has no status sync.
     */
    private void departAdminNoRefund(ArrayMap<String, Object> arrayMap) {
        startCarLoading(arrayMap,false);
        ZData.createMiner(UnmannedCarMiners.class).departCar(arrayMap, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                final UnmannedCarNewModel carInfoData = ((UnmannedCarMiners.UnmannedCarNewEntity) dataMiner.getResponse()).getData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        handleDepartResult(carInfoData);
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                    }
                });
                return false;
            }
        }).setShowErrorToast(false).execute();

    }

    /**
     * Asks the user to confirm turning the delivery status on or off. Only OK moves the switch and
     * sends "enable" or "disable". The switch is set before the request and the reply is ignored,
     * so the new state stays shown until loadDeliverySetting reads it again on the next resume.
     */
    public void toggleDeliverySwitch(final boolean isOpen) {
        final UnmannedCarMemoDialogView memoDialogView = new UnmannedCarMemoDialogView(this);
        RxTextTool.of("是否确定")
                .append(isOpen ? "开启" : "关闭").setForegroundColor(Color.parseColor("#ff4d4d"))
                .append("可送货状态").into(memoDialogView.tvTitle);
        memoDialogView.tvSubTitle.setVisibility(View.GONE);
        DialogView dialogView = ZAlertDialog.create(this)
                .setTitle("提示")
                .addContentView(memoDialogView)
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switchview.setChecked(isOpen);
                        ZData.createMiner(UnmannedCarMiners.class)
                                .deliverySetting(isOpen?"enable":"disable", new DataMiner.DataMinerObserver() {
                                    @Override
                                    public void onDataSuccess(DataMiner dataMiner) {

                                    }

                                    @Override
                                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                                        return false;
                                    }
                                }).execute();
                    }
                });
        TextView okButton = dialogView.getContentView().findViewById(R.id.tv_ok);
        okButton.setText("确定");
        okButton.setTextColor(getResources().getColor(R.color.color_4a94fd));
        dialogView.show();
    }

    /**
     * Shows contact options in a bottom sheet with the OK button hidden. The cancel button's
     * background is cleared after the sheet is shown.
     */
    public void showContactService() {
        final ContactServiceView customersView = new ContactServiceView(this);
        DialogView dialogView = ZAlertBottomDialog.create(this).setTitle("联系客服")
                .addContentView(customersView)
                .hideOkButton();
        dialogView.show();
        TextView cancelButton = dialogView.getContentView().findViewById(R.id.tv_cancel);
        cancelButton.setBackgroundResource(0);
    }

    /**
     * First step of handling the DN result: sends the picked "uuids" to getRefuseDeliveryUsers.
     * Once it answers, handleMapResult runs with the same bundle; the reply body is not read, only
     * its arrival matters. The error callback does nothing, so a failed request ends the flow. The
     * cast throws only if the extra is not an ArrayList.
     */
    private void handleSelectedUuids(final String code, final int type, final CarInfoModel carInfoModel, final Bundle bundle) {
        try {
            final ArrayMap<String, Object> param = new ArrayMap<>();
            param.put("uuids", (ArrayList<String>) bundle.getSerializable("uuids"));
            ZData.createMiner(UnmannedCarMiners.class).getRefuseDeliveryUsers(param, new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(DataMiner dataMiner) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            handleMapResult(code, type, carInfoModel, bundle);
                        }
                    });
                }

                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                    return false;
                }

            }).setShowErrorToast(false).execute();

        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }
    /**
     * Cached supplier picker, so cancelling the second confirmation returns to the same selections
     * instead of a blank form.
     */
    private ZAlertDialog supplierDialog;
    /**
     * A new picker is built when none exists or isRefresh is true, as on every fresh scan. With
     * false the cached dialog is shown again as it was, and its OK still uses the code, type and
     * car captured when it was built.
     */
    private void showReturnGoodsSupplierDialog(final String code, final int type, final CarInfoModel carInfoModel,boolean isRefresh) {
        if (supplierDialog==null||isRefresh){
            final ReturnGoodsSelectDestinationLoadingView dialogView = new ReturnGoodsSelectDestinationLoadingView(this);
            dialogView.setData(carInfoModel);
            dialogView.loadDestinationUsers(0);
            dialogView.loadCurrentLoadUserSite(carInfoModel.getId());
            supplierDialog = ZAlertDialog.create(this)
                    .setTitle("请选择退货供应商")
                    .addContentView(dialogView).setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmReturnGoodsDepart(code, type, carInfoModel, dialogView);
                }
            });
        }
        supplierDialog.show();
    }

    /**
     * First OK of the supplier picker. It requires a selection, the current load-user site and the
     * chosen destination user, then opens a second confirmation listing the supplier name, remarks
     * and images. That OK stays disabled for 3 seconds, and cancel returns to the cached picker.
     */
    private void confirmReturnGoodsDepart(final String code, int type, final CarInfoModel carInfoModel, final ReturnGoodsSelectDestinationLoadingView dialogView) {
        final ArrayMap<String, Object> requestModel = dialogView.getRequestModel();
        final CurrentLoadUserSiteModel loadUserSiteData = dialogView.getLoadUserSiteData();
        final LoadingUserListModel loadingUserListModel = dialogView.getLoadingUserListModel();
        if(requestModel == null){
            ToastUtil.showToast(this, "请先选择退货供应商");
            return;
        }
        if (loadUserSiteData == null || loadingUserListModel == null ) {
            ToastUtil.showToast(this, "发车失败,请重试");
            return;
        }
        ReturnGoodsSelectDestinationSecondView returnGoodsSelectDestinationSecondView = new ReturnGoodsSelectDestinationSecondView(this);
        returnGoodsSelectDestinationSecondView.setReturnGoodsInfo(loadingUserListModel.getDestinationUserName(), dialogView.getRemarks(), dialogView.getImageUrls());
        DialogView secondConfirmView = ZAlertDialog.create(this)
                .setTitle("退货二次确认")
                .addContentView(returnGoodsSelectDestinationSecondView)
                .setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showReturnGoodsSupplierDialog(code, type, carInfoModel,false);
                    }
                })
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The values are read from the picker again on OK. Load-user fields,
                        // passNum 1 and scanCode are added to the map the picker returns before
                        // the refund check runs.
                        ArrayMap<String, Object> requestModel = dialogView.getRequestModel();
                        CurrentLoadUserSiteModel loadUserSiteData = dialogView.getLoadUserSiteData();
                        if(requestModel == null){
                            ToastUtil.showToast(NewUnmannedCarActivity.this, "请先选择退货供应商");
                            return;
                        }
                        if (loadUserSiteData == null ) {
                            ToastUtil.showToast(NewUnmannedCarActivity.this, "发车失败,请重试");
                            return;
                        }
                        requestModel.put("loadUserAccount", loadUserSiteData.getAccount());
                        requestModel.put("loadUserUuid", loadUserSiteData.getUuid());
                        requestModel.put("startSiteId", loadUserSiteData.getSiteId());
                        requestModel.put("startSiteName", loadUserSiteData.getSiteName());
                        requestModel.put("passNum", 1);
                        requestModel.put("scanCode", code);
                        LoadingUserListModel loadingUserListModel = dialogView.getLoadingUserListModel();
                        checkLoadUserRefund(requestModel, loadingUserListModel, type, code, carInfoModel.getId());
                    }
                });

        TextView okButton = secondConfirmView.getContentView().findViewById(R.id.tv_ok);
        new CountDownTimer(3000, 1000) {
            @Override
            public void onFinish() {
                okButton.setText("确定");
                okButton.setTextColor(getResources().getColor(R.color.color_4a94fd));
                okButton.setEnabled(true);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                okButton.setText("确定(" + (millisUntilFinished / 1000) + "S)");
                okButton.setTextColor(getResources().getColor(R.color.color_666666));
                okButton.setEnabled(false);
            }

        }.start();
        secondConfirmView.show();
    }

    /**
     * Second step of handling the DN result: the "map" extra plus scanCode becomes the request.
     * Type 1 departs at once through departRefundCar; other types verify the cage first. Roles
     * other than DN, a null map or an extra that is not a HashMap all end here without a request.
     */
    private void handleMapResult(String code, int type, CarInfoModel carInfoModel, Bundle bundle) {
        try {
            HashMap<String, Integer> deliveryMap = (HashMap<String, Integer>) bundle.getSerializable("map");
            ArrayMap<String, Object> param = new ArrayMap<>();
            if (deliveryMap != null) {
                param.putAll(deliveryMap);
                param.put("scanCode", code);
                if (StringUtil.isNotEmpty(userType)) {
                    if (userType.equals("DN")){
                        if (type==1){
                            departRefundCar(param);
                        }else {
                            checkBoxStateAndDepart(type,carInfoModel.getId(), code, param);
                        }
                    }
                }
            }
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }
}
