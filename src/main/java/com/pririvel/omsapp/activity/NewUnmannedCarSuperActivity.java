/*
 * Shows a panel of unmanned-car action cards built from the user's roles, along with order links
 * in the footer and a banner counting running orders. Creation sends two separate requests. One
 * decides whether the normal-call-car order link is shown. The other checks remote-control
 * permission and passes the answer into the role request, so the cards are built only after both
 * answers arrive. When the roles include both ZH and SNC, a poll that reschedules itself every
 * minute keeps the banner up to date until onDestroy sets pollStopped. Images picked for request
 * code 1000 are compressed off the UI thread, uploaded, and the upload result is posted on the
 * default EventBus.
 */
package com.pririvel.omsapp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.IsLoadUserModelNormalCallCar;
import com.pririvel.omsapp.model.SelectProceeingOrderModel;
import com.pririvel.omsapp.model.UnmannedCarControlModel;
import com.pririvel.omsapp.model.UnmannedCarMemoViewModel;
import com.pririvel.omsapp.model.UploadImageModel;
import com.pririvel.omsapp.model.UserRoleModel;
import com.pririvel.omsapp.service.ExExternalReturnGoodsMiners;
import com.pririvel.omsapp.service.TakeGoodsCarNewMiners2NormalCallCar;
import com.pririvel.omsapp.service.UnmannedCarMiners2;
import com.pririvel.omsapp.view.newunmannedcarview2.UnmannedCarMemoView;
import com.pririvel.omsapp.view.newunmannedcarview2.UnmannedCarSuperAdapter;
import com.zhihu.matisse.Matisse;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.UploadFile;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.ui.widget.SwitchView;
import com.jalrator.android.framework.util.ImageUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.tools.OpmSdkCompat;
import com.jalrator.textile.common.tools.RxTextTool;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewUnmannedCarSuperActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Footer inflated in onCreate and attached to the adapter; switchView and myOrderView are
     * looked up inside this footer, not in the activity layout.
     */
    View footerView;
    SwitchView switchView;
    TextView myOrderView;
    /**
     * Found in the activity layout rather than the footer, and stays hidden unless the load-user
     * check returns true.
     */
    TextView myOrderNormalCallCarView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.vg_title)
    LinearLayout vgTitle;
    @BindView(R.id.rcv_content)
    ZRecyclerView rcvContent;
    @BindView(R.id.vf_list)
    UnmannedCarMemoView vfList;
    /**
     * Receives the card list from buildControlConfig; the footer is attached to it in onCreate
     * before any card data arrives.
     */
    UnmannedCarSuperAdapter adapter = new UnmannedCarSuperAdapter();
    /**
     * Roles from the successful role request, used only for the ZH plus SNC check that starts
     * polling.
     */
    private ArrayList<String> userTypeList;
    private final int pollIntervalMillis = 60000;
    /**
     * Set only in onDestroy; each poll call checks it first, so the poll chain ends at its next
     * scheduled call rather than at once.
     */
    private boolean pollStopped;

    @Override
    protected void onParseIntent(Intent savedInstanceState) {

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onInitView(Bundle bundle) {

    }

    /**
     * Order matters: ButterKnife.bind must run before rcvContent or vfList are used, and the
     * footer must be inflated and attached before its child views are looked up and given
     * listeners. The two network loads start last because their callbacks write to views set up
     * here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_unmanned_car_super);
        ButterKnife.bind(this);
        rcvContent.setAdapter(adapter);
        // Inflated with a null parent, so the footer is created without layout params from a
        // parent.
        footerView = LayoutInflater.from(this).inflate(R.layout.view_footer_new_unmanned_car_super, null);
        adapter.addFooter(footerView);
        switchView = footerView.findViewById(R.id.switchview);
        myOrderView = footerView.findViewById(R.id.tv_my_order);
        RecyclerViewUtil.setupVerticalDivided(rcvContent, 0);
        ivBack.setOnClickListener(this);
        switchView.setOnClickListener(this);
        myOrderView.setOnClickListener(this);
        myOrderNormalCallCarView = (TextView) this.findViewById(R.id.tv_my_order_normal_call_car);
        myOrderNormalCallCarView.setOnClickListener(this);
        OpmSdkCompat.init2(this);
        loadRemoteControlPermission();
        loadIsLoadUser();

    }

    /**
     * Shows the normal-call-car order link only when the response carries a load-user flag of
     * true. A missing entity or data, a false flag, or a request error all leave the link GONE,
     * and because error toasts are off, a failure is silent.
     */
    private void loadIsLoadUser() {
        ZData.createMiner(TakeGoodsCarNewMiners2NormalCallCar.class)
                .getIsLoadUser(new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError e) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                myOrderNormalCallCarView.setVisibility(View.GONE);
                            }
                        });

                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                TakeGoodsCarNewMiners2NormalCallCar.IsLoadUserEntity entity = (TakeGoodsCarNewMiners2NormalCallCar.IsLoadUserEntity) dataMiner.getResponse();
                                // Defaults to false, so a null entity or null data both hide the
                                // link.
                                boolean isDiaoshen = false;
                                if (entity != null) {
                                    IsLoadUserModelNormalCallCar data = entity.getData();
                                    if (data != null) {
                                        isDiaoshen = data.isIsLoadUser();

                                    }
                                }

                                myOrderNormalCallCarView.setVisibility(isDiaoshen ? View.VISIBLE : View.GONE);
                            }
                        });


                    }
                }).setShowErrorToast(false).execute();
    }


    /**
     * First step of the role chain: loadUserRoles is called from both callbacks, with false on
     * error or when the data is null. A failed permission check therefore still produces the
     * role-based cards, just without remote control.
     */
    private void loadRemoteControlPermission() {
        ZData.createMiner(UnmannedCarMiners2.class)
                .isAllowRemoteControl(new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError e) {
                        loadUserRoles(false);
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        UnmannedCarMiners2.IsAllowRemoteControlEntity entity = (UnmannedCarMiners2.IsAllowRemoteControlEntity) dataMiner.getResponse();
                        Boolean data = entity.getData();
                        // A null Boolean counts as not allowed, which avoids unboxing null.
                        boolean isAllowRemoteControl = (data != null && data);
                        loadUserRoles(isAllowRemoteControl);

                    }
                }).execute();

    }

    /**
     * Fetches the user's roles and builds the control cards on the UI thread. A missing or empty
     * role list leaves the adapter untouched, and a request error does nothing, so no cards appear
     * in either case.
     */
    private void loadUserRoles(final boolean isAllowRemoteControl) {
        ZData.createMiner(UnmannedCarMiners2.class)
                .getUserRole(new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError e) {
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                UnmannedCarMiners2.UserRoleEntity entity = (UnmannedCarMiners2.UserRoleEntity) dataMiner.getResponse();
                                UserRoleModel data = entity.getData();
                                if (data != null && ListUtil.isNotEmptyList(data.getRoleList())) {
                                    //拥有的权限列表
                                    userTypeList = data.getRoleList();
                                    //同时拥有 ZH 和 SNC 角色时，进行订单轮询
                                    if (ListUtil.isNotEmptyList(userTypeList) && ListUtil.containsItem(userTypeList, "ZH") && ListUtil.containsItem(userTypeList, "SNC")) {
                                        // Polling starts only after a successful role load;
                                        // loadUserRoles is reached only through the one permission
                                        // request sent in onCreate, so each activity starts at
                                        // most one poll chain.
                                        pollProceedingOrders();
                                    }
                                    buildControlConfig(data.getRoleList(), isAllowRemoteControl);
                                }
                            }
                        });

                    }
                }).execute();
    }


    /**
     * 根据角色构建控制面板数据
     */
    private void buildControlConfig(ArrayList<String> roleList, boolean isAllowRemoteControl) {
        // The LKCZ card always comes first. The three SNC cards are added only for users holding
        // both ZH and SNC, each gated by one more role, and they appear in a fixed order whatever
        // the role list order. Example: roles [SHY, SNC, ZH] give two cards, LKCZ then SNC_XHD_FC;
        // roles [ZH] give only LKCZ.
        ArrayList<UnmannedCarControlModel> controlModels = new ArrayList<>();
        controlModels.add(buildLkczControlModel(roleList, isAllowRemoteControl));
        if (ListUtil.containsItem(roleList, "ZH") && ListUtil.containsItem(roleList, "SNC")) {
            if (ListUtil.containsItem(roleList, "FHY")) {
                controlModels.add(buildSncZhdFcControlModel(roleList));
            }
            if (ListUtil.containsItem(roleList, "SHY")) {
                controlModels.add(buildSncXhdFcControlModel(roleList));
            }
            if (ListUtil.containsItem(roleList, "NHY") || ListUtil.containsItem(roleList, "DNNHY")) {
                controlModels.add(buildSncNhyFcControlModel(roleList));
            }
        }
        adapter.setDataAndNotify(controlModels);
    }

    /**
     * Picks the actions on the first card. With ZH and SNC the list is box-association crossing
     * for FHY, then open box always, then close box and booking car for NHY or DNNHY, and remote
     * control last when allowed. Without both roles it holds only open box, plus remote control
     * when allowed. Example: [ZH, SNC, NHY] with remote control allowed gives OPEN_BOX, CLOSE_BOX,
     * BOOKING_CAR, REMOTE_CONTROL_CAR.
     */
    private UnmannedCarControlModel buildLkczControlModel(ArrayList<String> roleList, boolean isAllowRemoteControl) {
        UnmannedCarControlModel controlModel = new UnmannedCarControlModel();
        controlModel.modelType = UnmannedCarControlModel.LKCZ_MODEL;
        ArrayList<UnmannedCarControlModel.ActionTypeModel> actionTypeList = new ArrayList<>();
        if (ListUtil.containsItem(roleList, "ZH") && ListUtil.containsItem(roleList, "SNC")) {
            if (ListUtil.containsItem(roleList, "FHY")) {
                actionTypeList.add(new UnmannedCarControlModel.ActionTypeModel(UnmannedCarControlModel.BOX_ASSOCIATION_CROSSING_ACTION_TYPE));
            }

            actionTypeList.add(new UnmannedCarControlModel.ActionTypeModel(UnmannedCarControlModel.OPEN_BOX_ACTION_TYPE));
            if (ListUtil.containsItem(roleList, "NHY") || ListUtil.containsItem(roleList, "DNNHY")) {
                actionTypeList.add(new UnmannedCarControlModel.ActionTypeModel(UnmannedCarControlModel.CLOSE_BOX_ACTION_TYPE));
                actionTypeList.add(new UnmannedCarControlModel.ActionTypeModel(UnmannedCarControlModel.BOOKING_CAR_ACTION_TYPE));
            }

            if (isAllowRemoteControl) {
                actionTypeList.add(new UnmannedCarControlModel.ActionTypeModel(UnmannedCarControlModel.REMOTE_CONTROL_CAR_ACTION_TYPE));
            }


        } else {
            actionTypeList.add(new UnmannedCarControlModel.ActionTypeModel(UnmannedCarControlModel.OPEN_BOX_ACTION_TYPE));
            if (isAllowRemoteControl) {
                actionTypeList.add(new UnmannedCarControlModel.ActionTypeModel(UnmannedCarControlModel.REMOTE_CONTROL_CAR_ACTION_TYPE));
            }
        }

        controlModel.actionTypeList = actionTypeList;
        // Each card carries the role list it was built from, next to its action list.
        controlModel.userTypeList = roleList;
        return controlModel;
    }


    /**
     * Card for FHY users with three departure actions; the SHY and NHY builders below differ from
     * it only in model type and in leaving out BOX_DEPART_CAR.
     */
    private UnmannedCarControlModel buildSncZhdFcControlModel(ArrayList<String> roleList) {
        UnmannedCarControlModel controlModel = new UnmannedCarControlModel();
        controlModel.modelType = UnmannedCarControlModel.SNC_ZHD_FC_MODEL;
        ArrayList<UnmannedCarControlModel.ActionTypeModel> actionTypeList = new ArrayList<>();
        actionTypeList.add(new UnmannedCarControlModel.ActionTypeModel(UnmannedCarControlModel.BOX_DEPART_CAR_ACTION_TYPE));
        actionTypeList.add(new UnmannedCarControlModel.ActionTypeModel(UnmannedCarControlModel.CLOSE_BOX_DEPART_CAR_ACTION_TYPE));
        actionTypeList.add(new UnmannedCarControlModel.ActionTypeModel(UnmannedCarControlModel.DEPART_CAR_ACTION_TYPE));
        controlModel.actionTypeList = actionTypeList;
        controlModel.userTypeList = roleList;
        return controlModel;
    }


    private UnmannedCarControlModel buildSncXhdFcControlModel(ArrayList<String> roleList) {
        UnmannedCarControlModel controlModel = new UnmannedCarControlModel();
        controlModel.modelType = UnmannedCarControlModel.SNC_XHD_FC_MODEL;
        ArrayList<UnmannedCarControlModel.ActionTypeModel> actionTypeList = new ArrayList<>();
        actionTypeList.add(new UnmannedCarControlModel.ActionTypeModel(UnmannedCarControlModel.CLOSE_BOX_DEPART_CAR_ACTION_TYPE));
        actionTypeList.add(new UnmannedCarControlModel.ActionTypeModel(UnmannedCarControlModel.DEPART_CAR_ACTION_TYPE));
        controlModel.actionTypeList = actionTypeList;
        controlModel.userTypeList = roleList;
        return controlModel;
    }

    /**
     * Used for either NHY or DNNHY; it has the same two actions as the SHY card but its own model
     * type.
     */
    private UnmannedCarControlModel buildSncNhyFcControlModel(ArrayList<String> roleList) {
        UnmannedCarControlModel controlModel = new UnmannedCarControlModel();
        controlModel.modelType = UnmannedCarControlModel.SNC_NHY_FC_MODEL;
        ArrayList<UnmannedCarControlModel.ActionTypeModel> actionTypeList = new ArrayList<>();
        actionTypeList.add(new UnmannedCarControlModel.ActionTypeModel(UnmannedCarControlModel.CLOSE_BOX_DEPART_CAR_ACTION_TYPE));
        actionTypeList.add(new UnmannedCarControlModel.ActionTypeModel(UnmannedCarControlModel.DEPART_CAR_ACTION_TYPE));
        controlModel.actionTypeList = actionTypeList;
        controlModel.userTypeList = roleList;
        return controlModel;
    }



    /***
     * 查询我的订单数量
     */
    private void loadMyOrderTotal() {
        // Sets the footer's order link text. A null entity or an empty count gives plain "我的订单",
        // while a count of "3" gives "我的订单(3)". Called from onResume, so the count refreshes each
        // time the screen returns; errors are ignored silently.
        ZData.createMiner(UnmannedCarMiners2.class)
                .getMyOrderTotal(new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError e) {
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                UnmannedCarMiners2.SelectMyOrderTotalEntity entity = (UnmannedCarMiners2.SelectMyOrderTotalEntity) dataMiner.getResponse();
                                String data = entity == null ? null : entity.getData();
                                myOrderView.setText(TextUtils.isEmpty(data) ? "我的订单" : ("我的订单(" + data + ")"));
                            }
                        });
                    }
                }).setShowErrorToast(false).execute();
    }

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_color), 0);
    }

    /*****
     * 轮询订单 - 1分钟轮询
     */
    public void pollProceedingOrders() {
        // Each call sends one request and schedules the next call 60 seconds after the response
        // arrives. Requests therefore never overlap, and the real period is one minute plus the
        // request time.
        if (pollStopped) {
            return;
        }
        // Sent with no entries, so the request carries no filters.
        ArrayMap<String, Object> paramsMap = new ArrayMap<>();
        ZData.createMiner(UnmannedCarMiners2.class)
                .selectProceedingOrder(paramsMap, new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError e) {
                        // On failure the banner is cleared only when the delayed task runs,
                        // together with the retry, so the last orders stay visible for up to a
                        // minute after an error.
                        TaskUtil.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showProceedingOrders(null);
                                pollProceedingOrders();
                            }
                        }, 60 * 1000L);
                        return true;
                    }

                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                UnmannedCarMiners2.SelectProceeingOrderEntity entity = (UnmannedCarMiners2.SelectProceeingOrderEntity) dataMiner.getResponse();
                                ArrayList<SelectProceeingOrderModel> data = entity.getData();
                                // The banner is updated first, and the one-minute delay for the
                                // next poll is counted from here.
                                showProceedingOrders(data);
                                TaskUtil.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        pollProceedingOrders();
                                    }
                                }, 60 * 1000L);
                            }
                        });


                    }
                }).setShowErrorToast(false).execute();
    }

    /*****
     * 展示发车中的订单数量
     */
    private void showProceedingOrders(ArrayList<SelectProceeingOrderModel> data) {
        // Turns the order list into at most one banner entry. A list of 3 orders gives "3 辆发车中"
        // with the count part coloured #ff4d4d. A null or empty list produces no entry, and the
        // banner view is hidden instead of being given an empty list.
        UnmannedCarMemoViewModel memoViewModel = null;
        if (ListUtil.isNotEmptyList(data)) {
            SpannableStringBuilder memoContent = RxTextTool.of(ListUtil.sizeOf(data) + " ")
                    .setForegroundColor(Color.parseColor("#ff4d4d"))
                    .append("辆发车中")
                    .create();
            memoViewModel = new UnmannedCarMemoViewModel(1, memoContent);
        }

        List<UnmannedCarMemoViewModel> list = new ArrayList<>();
        if (memoViewModel != null)
            list.add(memoViewModel);

        if (ListUtil.isEmptyList(list)) {
            vfList.setVisibility(View.GONE);
        } else {
            vfList.setVisibility(View.VISIBLE);
            vfList.setVfData(list);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; both order links start their list screens with no extras and no
        // request code.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.switchview:

                break;
            case R.id.tv_my_order:
                Intent intent = new Intent(this, MyOrderActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_my_order_normal_call_car:
                Intent intent2 = new Intent(this, MyOrderActivityNormalCallCar.class);
                startActivity(intent2);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 1000 with RESULT_OK; any other result, including a cancel, is
        // ignored.
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                // Compression runs on a background thread, and the upload is then posted back to
                // the UI thread because uploadImage shows a dialog.
                TaskUtil.runInBackground(new Runnable() {
                    @Override
                    public void run() {
                        if (ListUtil.isNotEmptyList(Matisse.obtainPathResult(data)) || ListUtil.isNotEmptyList(Matisse.obtainResult(data))) {
                            String path = null;
                            Uri uri = null;
                            // Uses only the first selection, as both a file path and a content
                            // Uri; either may stay null, and both are passed to compressImage.
                            if (ListUtil.isNotEmptyList(Matisse.obtainPathResult(data))) {
                                path = Matisse.obtainPathResult(data).get(0);
                            }
                            if (ListUtil.isNotEmptyList(Matisse.obtainResult(data))) {
                                uri = Matisse.obtainResult(data).get(0);
                            }
                            String imagePath = ImageUtil.compressImage(NewUnmannedCarSuperActivity.this, path, uri);
                            // When compression returns null, the loading dialog is dismissed, a
                            // toast is shown, and no upload starts.
                            if (imagePath == null) {
                                TaskUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        LoadingDialog.dismiss();
                                    }
                                });

                                ToastUtil.showToastAsync(NewUnmannedCarSuperActivity.this, "压缩图片失败，请清理内存后重试。");
                                return;
                            }
                            TaskUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    uploadImage(imagePath);
                                }
                            });
                        }
                    }
                });

            }
        }
    }

    /**
     * 上传图片
     */
    public void uploadImage(String imagePath) {
        // Shows a loading dialog and uploads the file as image/jpeg with the "QINIU" argument. On
        // success it posts the returned UploadImageModel on the default EventBus for whichever
        // subscriber handles it, and posts nothing when the data is null.
        LoadingDialog.show(this, "正在解析图片,请稍等");
        UploadFile entity = new UploadFile("image/jpeg", new File(imagePath));
        ZData.createMiner(ExExternalReturnGoodsMiners.class).uploadFile("QINIU", entity, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError e) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                        // An error with code 0 is still read as a usable response, and its
                        // UploadImageModel is posted just as on success; any other code only
                        // dismisses the dialog.
                        if (e.getCode() == 0) {
                            ExExternalReturnGoodsMiners.UploadImageEntity entity = (ExExternalReturnGoodsMiners.UploadImageEntity) dataMiner.getResponse();
                            UploadImageModel data = entity.getData();
                            if (data != null) {
                                EventBus.getDefault()
                                        .post(data);
                            }
                        }
                    }
                });

                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                        ExExternalReturnGoodsMiners.UploadImageEntity entity = (ExExternalReturnGoodsMiners.UploadImageEntity) dataMiner.getResponse();
                        UploadImageModel data = entity.getData();
                        if (data != null) {
                            EventBus.getDefault()
                                    .post(data);
                        }
                    }
                });

            }

        }).showLoading(NewUnmannedCarSuperActivity.this, "正在上传图片请稍后...").execute();
    }

    @Override
    protected void onResume() {
        // Restarts the banner's loading, refreshes the order count and runs the SDK init again on
        // every resume; onPause undoes the banner part with resetAllLoading.
        super.onResume();
        vfList.startAllLoading();
        loadMyOrderTotal();
        OpmSdkCompat.init2(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        vfList.resetAllLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a flag is set here: a request already in flight may still complete and schedule one
        // more call, which then returns at once.
        pollStopped = true;
        vfList.stopAllLoading();
        OpmSdkCompat.stopLocation();
    }
}
