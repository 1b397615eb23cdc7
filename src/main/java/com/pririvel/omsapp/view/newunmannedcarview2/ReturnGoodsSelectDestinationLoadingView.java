/*
 * A LinearLayout form for a goods return: the user picks a destination user and one of its sites,
 * sees a battery check for that site, types a remark of up to 100 characters and attaches up to
 * five images. loadVehicleDestinations fetches destinations for a vehicle QR code and either takes
 * the first one or fills the store popup. Choosing a destination fills userSiteList, and
 * selectStation then picks a site, which triggers loadBatteryCheck. Uploaded images arrive through
 * the EventBus subscriber and are kept in imageUrls, which the image grid displays.
 * getRequestModel gathers the choices; setVehicleAndOrderId should be called before any site is
 * chosen, because the battery check reads those ids.
 */
package com.pririvel.omsapp.view.newunmannedcarview2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.LoadUserListModel;
import com.pririvel.omsapp.model.PreselectReturnCheckBatteryModel;
import com.pririvel.omsapp.model.UploadImageModel;
import com.pririvel.omsapp.service.UnmannedCarMiners2;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.GifSizeFilter;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.tools.APKUtil;
import com.jalrator.textile.common.tools.FileTools;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.PermissionInterceptor;
import com.jalrator.textile.common.ui.PictureSelector.GridImageAdapter;
import com.jalrator.textile.common.ui.PictureSelector.GridSpacingItemDecoration;
import com.jalrator.textile.common.ui.PictureSelector.OnItemClickListener;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 退货-选择目的地视图
 */
public class ReturnGoodsSelectDestinationLoadingView extends LinearLayout {

    /**
     * Rows are destination users. A row click replaces the selection only when it differs from the
     * current one.
     */
    private RecyclerViewBaseAdapter<LoadUserListModel, SimpleViewHolder> storeAdapter;
    /**
     * The currently chosen destination. It is null until one is picked, and while it is null
     * getRequestModel returns null.
     */
    private LoadUserListModel loadingUserListModel;

    /**
     * Kept so that tapping the store label can reload the destination list for the same vehicle.
     */
    private String vehicleQrCode;
    private GridImageAdapter imageAdapter;
    /**
     * The limit passed to the grid adapter; addUploadedImage enforces the same cap of 5 with its
     * own literal.
     */
    private final int maxImageCount = 5;
    @BindView(R.id.tv_select_store)
    TextView tvSelectStore;
    @BindView(R.id.tv_select_station)
    TextView tvSelectStation;
    @BindView(R.id.tv_vehicle_qr_code)
    TextView tvVehicleQrCode;
    @BindView(R.id.ll_depart_tip)
    LinearLayout llDepartTip;
    @BindView(R.id.tv_battery_reason)
    TextView tvBatteryReason;
    @BindView(R.id.tv_arrival_battery)
    TextView tvArrivalBattery;
    @BindView(R.id.tv_return_need_battery)
    TextView tvReturnNeedBattery;
    @BindView(R.id.tv_depart_tip)
    TextView tvDepartTip;
    @BindView(R.id.cb_depart_confirm)
    CheckBox cbDepartConfirm;
    /**
     * Rows are the sites of the chosen destination. A row click selects that site and runs the
     * battery check.
     */
    private RecyclerViewBaseAdapter<LoadUserListModel.UserSiteListBean, SimpleViewHolder> stationAdapter;
    /**
     * Set either by auto-selecting the first site or by a row click. It is cleared when a
     * different destination is chosen.
     */
    private LoadUserListModel.UserSiteListBean selectedStation;
    /**
     * Comes from the chosen destination and feeds both the station popup and the auto-selection in
     * selectStation(0).
     */
    private ArrayList<LoadUserListModel.UserSiteListBean> userSiteList;
    /**
     * Both ids are sent by loadBatteryCheck; originalOrderId is included only when it is positive.
     */
    private long vehicleId;
    private long originalOrderId;
    /**
     * Lets the host react each time the departure confirmation checkbox changes state.
     */
    public interface OnDepartConfirmCheckedChangeListener {
        void onConfirmChanged(boolean checked);
    }

    @BindView(R.id.recycler_view_pop)
    ZRecyclerView storeRecyclerViewPop;
    @BindView(R.id.station_recycler_view_pop)
    ZRecyclerView stationRecyclerViewPop;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.image_recycler)
    ZRecyclerView imageRecycler;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_copy)
    TextView tvCopy;

    public ReturnGoodsSelectDestinationLoadingView(Context context) {
        this(context, null);
    }

    public ReturnGoodsSelectDestinationLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflation and ButterKnife binding must come before the init methods, because they all use
     * the bound views. The EventBus registration makes onUploadReceiptEvent receive
     * UploadImageModel events.
     */
    public ReturnGoodsSelectDestinationLoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(getContext()).inflate(R.layout.view_return_goods_select_destination_loading2, this);
        ButterKnife.bind(this);
        EventBusHelper.registerWithActivity(context, this);
        initStorePopup();
        initImageRecycler();
        initRemarkInput();
        initStationPopup();
    }

    /**
     * Both popups reuse the same row layout. Here each row shows a site name.
     */
    private void initStationPopup() {
        stationAdapter = new RecyclerViewBaseAdapter<LoadUserListModel.UserSiteListBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_add_goods_select_supplie_filter_popwindow, null));
            }

            @Override
            protected void bindData(SimpleViewHolder viewHolder, LoadUserListModel.UserSiteListBean site, int position) {
                TextView popTypeName = viewHolder.itemView.findViewById(R.id.pop_type_name);
                RelativeLayout rlLayout = viewHolder.itemView.findViewById(R.id.rl_layout);
                popTypeName.setText(site.getSiteName());
                rlLayout.setOnClickListener(new OnClickListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onClick(android.view.View v) {
                        // Picking a site updates the label and starts a new battery check before
                        // the list is hidden.
                        selectedStation = site;
                        tvSelectStation.setText(selectedStation.getSiteName());
                        loadBatteryCheck();
                        stationRecyclerViewPop.setVisibility(GONE);
                    }
                });
            }
        };
        stationRecyclerViewPop.setAdapter(stationAdapter);
        RecyclerViewUtil.setupVerticalDivided(stationRecyclerViewPop, getContext().getResources().getColor(R.color.color_gray_d1));
    }

    /**
     * Keeps the remark at 100 characters or fewer and shows the current length as "n/100".
     */
    private void initRemarkInput() {
        tvNum.setText(0 + "/" + 100);
        editText.addTextChangedListener(new TextWatcher() {
            private CharSequence previousText;
            private int selectionEnd;
            private int selectionStart;
            private int remaining;

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the raw length. For example, 101 characters make remaining -1,
                // so the counter reads 101/100 until the trimmed text is set again.
                remaining = 100 - editable.length();
                tvNum.setText(100 - remaining + "/" + 100);
                selectionStart = editText.getSelectionStart();
                selectionEnd = editText.getSelectionEnd();
                // When the text is too long, one character before the cursor (or the whole
                // selection) is removed. Setting the text again fires this watcher once more,
                // which refreshes the counter. The saved selectionEnd restores the cursor.
                if (previousText.length() > 100) {
                    //删除多余输入的字（不会显示出来）
                    editable.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    editText.setText(editable);
                    editText.setSelection(tempSelection);//恢复光标位置
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                previousText = charSequence;
            }
        });
    }

    /**
     * Sets up a 3-column image grid with 5dp spacing. The adapter's add tile opens the permission
     * flow and the picker.
     */
    private void initImageRecycler() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
        imageAdapter = new GridImageAdapter(getContext(), addPicClickListener);
        imageAdapter.setMaxCount(maxImageCount);
        imageAdapter.setDeleteListener(new GridImageAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                // The bounds check keeps imageUrls in step with the adapter and ignores positions
                // outside the list.
                if (position < imageUrls.size() && position >= 0) {
                    imageUrls.remove(position);
                }
            }
        });
        imageAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only positions that map to a stored URL open the preview, so taps beyond the
                // list do nothing.
                if (ListUtil.sizeOf(imageUrls) > position) {
                    getContext().startActivity(PreviewImageActivity.createIntent(getContext(), imageUrls.get(position)));
                }
            }
        });
        imageRecycler.setLayoutManager(layoutManager);
        imageRecycler.setAdapter(imageAdapter);
        imageRecycler.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dip2px(getContext(), 5.0F), false));
    }

    /**
     * The store popup lists destination users by name. A row click updates the phone line and the
     * site list.
     */
    private void initStorePopup() {
        storeAdapter = new RecyclerViewBaseAdapter<LoadUserListModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_add_goods_select_supplie_filter_popwindow, null));
            }

            @Override
            protected void bindData(SimpleViewHolder viewHolder, LoadUserListModel user, int position) {
                TextView popTypeName = viewHolder.itemView.findViewById(R.id.pop_type_name);
                RelativeLayout rlLayout = viewHolder.itemView.findViewById(R.id.rl_layout);
                popTypeName.setText(user.getDestinationUserName());
                rlLayout.setOnClickListener(new OnClickListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onClick(android.view.View v) {
                        // Re-selecting the same destinationId only closes the list, which keeps
                        // the chosen site and the battery result.
                        if (loadingUserListModel == null || loadingUserListModel.getDestinationId() != user.getDestinationId()) {
                            loadingUserListModel = user;
                            tvSelectStore.setText(loadingUserListModel.getDestinationUserName());
                            String phone = loadingUserListModel.getPhone();
                            if (StringUtil.isNotEmpty(phone)) {
                                tvPhone.setText("电话：" + phone);
                            } else {
                                tvPhone.setText("电话：--");
                            }
                            userSiteList = loadingUserListModel.getUserSiteList();
                            // The old site belongs to the previous destination, so it is cleared.
                            // selectStation(0) then picks the new destination's first site and
                            // rechecks the battery.
                            selectedStation = null;
                            tvSelectStation.setText("");
                            selectStation(0);
                        }
                        storeRecyclerViewPop.setVisibility(GONE);
                    }
                });
            }
        };
        storeRecyclerViewPop.setAdapter(storeAdapter);
        RecyclerViewUtil.setupVerticalDivided(storeRecyclerViewPop, getContext().getResources().getColor(R.color.color_gray_d1));
    }

    /**
     * Shows or hides the tip text and its container together. isDepartTipVisible reads only the
     * container.
     */
    public void setDepartTipVisible(boolean visible) {
        tvDepartTip.setVisibility(visible ? View.VISIBLE : View.GONE);
        llDepartTip.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Each call replaces the checkbox's previous listener. A null listener makes changes go
     * unreported.
     */
    public void setOnDepartConfirmCheckedChangeListener(final OnDepartConfirmCheckedChangeListener listener) {
        cbDepartConfirm.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (listener != null) {
                listener.onConfirmChanged(isChecked);
            }
        });
    }

    public boolean isDepartTipVisible() {
        return llDepartTip.getVisibility() == View.VISIBLE;
    }

    public boolean isDepartConfirmed() {
        return cbDepartConfirm.isChecked();
    }

    /**
     * Asks the server whether the vehicle has enough battery to reach the selected site. It does
     * nothing when no site is chosen.
     */
    private void loadBatteryCheck() {
        if (selectedStation == null) {
            return;
        }
        // The labels reset to "--" placeholders first, so a failed or slow request never shows
        // values for a previously chosen site.
        tvArrivalBattery.setText("预计到站电量: --");
        tvReturnNeedBattery.setText("退货所需电量: --");
        tvBatteryReason.setVisibility(View.GONE);
        tvBatteryReason.setText("");
        ArrayMap<String, Object> request = new ArrayMap<>();
        request.put("vehicleId", vehicleId);
        // 源单ID有效时才传入
        if (originalOrderId > 0) {
            request.put("originalOrderId", originalOrderId);
        }
        // With no destination chosen, consigneeUserId is sent as 0.
        request.put("consigneeUserId", loadingUserListModel == null ? 0 : loadingUserListModel.getDestinationUuid());
        request.put("merchantSiteSiteId", selectedStation.getSiteId());
        ZData.createMiner(UnmannedCarMiners2.class).checkPreselectReturnBattery(request, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // The response is applied on the UI thread. For example, availableBattery 40 and
                // requiredBattery 55 show "40%" and "55%".
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UnmannedCarMiners2.PreselectReturnCheckBatteryEntity entity = ((UnmannedCarMiners2.PreselectReturnCheckBatteryEntity) dataMiner.getResponse());
                        PreselectReturnCheckBatteryModel data = entity.getData();
                        if (data != null) {
                            tvArrivalBattery.setText("预计到站电量: " + data.getAvailableBattery() + "%");
                            tvReturnNeedBattery.setText("退货所需电量: " + data.getRequiredBattery() + "%");
                            // The reason line appears only when the server reports too little
                            // battery and gives a non-empty reason.
                            if (!data.isBatteryEnough()) {
                                if (StringUtil.isNotEmpty(data.getReason())) {
                                    tvBatteryReason.setText(data.getReason());
                                    tvBatteryReason.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                // Errors are silent here: loading and error toasts are turned off below, and the
                // labels keep their placeholders.
                return false;
            }
        }).setShowLoading(false).setShowErrorToast(false).execute();
    }

    /**
     * Opens a single-image picker with camera capture. The context must be an Activity or the cast
     * fails. The result goes to the hosting Activity under request code 1000, not to this view.
     */
    private void pickImages() {
        Matisse.from((Activity) getContext()).choose(MimeType.ofImage(), false)
                .countable(true)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, Config.providerAuthority))
                .maxSelectable(1)
                .addFilter(new GifSizeFilter(320, 320, 5242880))
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .originalEnable(true)
                .maxOriginalSize(10)
                .forResult(1000);
    }

    /**
     * Requests camera and storage permissions. The picker opens only when every permission is
     * granted, after the app directory is created.
     */
    GridImageAdapter.onAddPicClickListener addPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            String[] permissions = {
                    "android.permission.CAMERA",
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE"
            };
            XXPermissions.with((Activity) getContext())
                    .permission(permissions)
                    .interceptor(new PermissionInterceptor((Activity) getContext(), "权限使用说明：\n相册权限:用于选择图片等场景"))
                    .unchecked()
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onDenied(List<String> list, boolean all) {
                            // The callback's boolean chooses between a toast that points to the
                            // app settings and a generic failure toast.
                            if (all) {
                                ToastUtil.showToastAsync((Activity) getContext(), "请在设置中开启应用权限");
                            } else {
                                ToastUtil.showToastAsync((Activity) getContext(), "获取权限失败");
                            }
                        }

                        @Override
                        public void onGranted(List<String> list, boolean all) {
                            if (all) {
                                // 创建文件目录
                                FileTools.createDir("ExampleApp");
                                pickImages();
                            } else {
                                // A partial grant does not open the picker.
                                ToastUtil.showToastAsync(getContext(), "获取部分权限成功，但部分权限未正常授予");
                            }
                        }
                    });

        }
    };

    /**
     * The URLs shown in the grid, in order. The same list goes to the adapter, to getImageUrls and
     * into the request map.
     */
    ArrayList<String> imageUrls = new ArrayList<>();

    /**
     * Runs on the main thread for each uploaded-image event, so adapter updates are made on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadReceiptEvent(UploadImageModel model) {
        addUploadedImage(model);
    }

    /**
     * Builds the full URL by putting a host before the model's path. The host depends on whether
     * APKUtil reports a test environment.
     */
    private void addUploadedImage(UploadImageModel model) {
        String url = "";
        if (APKUtil.isTestEnv(getContext())) {
            url = "http://qiniutest.example/" + model.getFullPath();
        } else {
            url = "http://qiniu.example/" + model.getFullPath();
        }
        // A duplicate URL is ignored and a sixth URL is dropped. The adapter is refreshed either
        // way.
        if (!imageUrls.contains(url)) {
            if (imageUrls.size() < 5) {
                imageUrls.add(url);
            }
        }
        imageAdapter.setPictures(imageUrls);
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * Each selector label toggles its popup. Opening the store popup reloads destinations from the
     * server every time.
     */
    @OnClick({R.id.tv_select_station, R.id.tv_select_store, R.id.tv_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_copy:
                // Copying needs a chosen destination with a non-empty phone; otherwise the tap
                // does nothing.
                if (loadingUserListModel != null) {
                    /**手机号*/
                    String phone = loadingUserListModel.getPhone();
                    if (StringUtil.isNotEmpty(phone)) {
                        Utils.copyText(phone, getContext());
                        ToastUtil.showToastAsync(getContext(), "复制成功");
                    }
                }
                break;
            case R.id.tv_select_station:
                if (stationRecyclerViewPop.getVisibility() != VISIBLE) {
                    // Mode 1 opens the site list for the current destination without changing the
                    // selection.
                    selectStation(1);
                } else {
                    stationRecyclerViewPop.setVisibility(GONE);
                }
                break;
            case R.id.tv_select_store:
                if (storeRecyclerViewPop.getVisibility() != VISIBLE) {
                    loadVehicleDestinations(1, vehicleQrCode);
                } else {
                    storeRecyclerViewPop.setVisibility(GONE);
                }
                break;
        }
    }

    /**
     * @param mode 1:只显示店铺选择框；0：直接查询出目的地信息
     */
    public void loadVehicleDestinations(final int mode, String vehicleQrCode) {
        // Stores and shows the QR code, then asks for the destination list for a return.
        this.vehicleQrCode = vehicleQrCode;
        tvVehicleQrCode.setText(vehicleQrCode);
        ArrayMap<String, Object> request = new ArrayMap<>();
        request.put("vehicleQrCode", vehicleQrCode);
        // 标记为退货场景
        request.put("returnScene", true);
        ZData.createMiner(UnmannedCarMiners2.class).loadUserListByUnloadUser(request, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UnmannedCarMiners2.LoadUserListEntity entity = ((UnmannedCarMiners2.LoadUserListEntity) dataMiner.getResponse());
                        ArrayList<LoadUserListModel> data = entity.getData();
                        // Mode 0 takes the first destination automatically and chains to selecting
                        // its first site. Any other mode shows the store popup instead.
                        if (mode == 0) {
                            if (ListUtil.isNotEmptyList(data) && data.get(0) != null) {
                                loadingUserListModel = data.get(0);
                                tvSelectStore.setText(loadingUserListModel.getDestinationUserName());
                                String phone = loadingUserListModel.getPhone();
                                if (StringUtil.isNotEmpty(phone)) {
                                    tvPhone.setText("电话：" + phone);
                                } else {
                                    tvPhone.setText("电话：--");
                                }
                                userSiteList = loadingUserListModel.getUserSiteList();
                                selectStation(0);
                            }
                        } else {
                            // An empty result leaves the rows from the previous load, but the
                            // popup still opens.
                            if (ListUtil.isNotEmptyList(data)) {
                                storeAdapter.setDataAndNotify(data);
                            }
                            storeRecyclerViewPop.setVisibility(VISIBLE);
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                // This miner keeps its default loading and error-toast settings, unlike the
                // battery check.
                return false;
            }
        }).execute();

    }

    /**
     * Returns null until a destination is chosen. Otherwise it returns a map with one key,
     * "unloadingUserReturn", whose inner map is empty unless the chosen site has a non-zero siteId
     * and the destination has a non-zero uuid.
     */
    public ArrayMap<String, Object> getRequestModel() {
        if (loadingUserListModel == null) {
            return null;
        }
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        ArrayMap<String, Object> params = new ArrayMap<>();
        if (selectedStation != null && selectedStation.getSiteId() != 0 && loadingUserListModel != null && loadingUserListModel.getDestinationUuid() != 0) {
            // The remark is trimmed, as in getRemarks. imageList is the live imageUrls list.
            params.put("cancelReason", editText.getText().toString().trim());
            params.put("consigneeUserId", loadingUserListModel.getDestinationUuid());
            params.put("imageList", imageUrls);
            params.put("merchantSiteSiteId", selectedStation.getSiteId());
        }
        arrayMap.put("unloadingUserReturn", params);
        return arrayMap;
    }

    public LoadUserListModel getLoadingUserListModel() {
        return loadingUserListModel;
    }

    public LoadUserListModel.UserSiteListBean getSelectedStation() {
        return selectedStation;
    }

    /**
     * Returns the live list, so the caller sees later uploads and deletions.
     */
    public ArrayList<String> getImageUrls() {
        return imageUrls;
    }

    public String getRemarks() {
        return editText.getText().toString().trim();
    }

    /**
     * Only stores the ids. They are read by the next loadBatteryCheck, so setting them after a
     * site is chosen does not refresh the current result.
     */
    public void setVehicleAndOrderId(long vehicleId, long originalOrderId) {
        this.vehicleId = vehicleId;
        this.originalOrderId = originalOrderId;
    }

    /**
     * Mode 0 selects the first non-null site and runs the battery check; with no sites it changes
     * nothing. Any other mode opens the site popup, refreshing rows only when the list is
     * non-empty.
     */
    public void selectStation(int mode) {
        if (mode == 0) {
            if (ListUtil.isNotEmptyList(userSiteList) && userSiteList.get(0) != null) {
                selectedStation = userSiteList.get(0);
                tvSelectStation.setText(selectedStation.getSiteName());
                loadBatteryCheck();
            }
        } else {
            if (ListUtil.isNotEmptyList(userSiteList)) {
                stationAdapter.setDataAndNotify(userSiteList);
            }
            stationRecyclerViewPop.setVisibility(VISIBLE);
        }
    }
}
