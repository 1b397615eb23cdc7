/*
 * Shows the detail screen for one vehicle. A map holds the vehicle, its station and its route, and
 * a draggable bottom sheet below it holds status rows, battery, network delay, temperature, the
 * power switch and menu entries. VehiclePresenter is created in initData with the vin extra; it
 * reports back through onVehicleUpdated, onPolylineUpdate, onAutoDriveTravelData,
 * onDeliveryDataUpdated and onAutoPilotPolyline, and the activity asks it for work by posting
 * numbered messages to its uiHandle. The latest VehicleDetail, the route distance and arrival-time
 * strings, and the marker and polyline overlays live in fields, so later updates move or restyle
 * them instead of starting over. Menu taps go through handleMenuAction to web pages, bottom
 * dialogs or presenter commands, and navigation taps pass a NavInfo to MapNavigator for an
 * external map app. findViews has to run before setListeners, because it creates
 * bottomSheetBehavior through initBottomSheet and binds the views those listeners use.
 */
package net.mivabex.opmsdk.detail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.huawei.hms.ml.scan.HmsScan;
import com.mivabex.md.util.FileIOUtils;
import com.mivabex.md.util.LogNUtils;

import api.ApiClient;

import base.BaseActivity;
import base.WebConfig;

import dialog.BottomDialogBuilder;

import cabinet.ui.BatteryDialog;
import cabinet.ui.CageControlListener;
import cabinet.ui.CageControlPanel;
import cabinet.ui.ConfirmDialogHelper;
import cabinet.ui.DoorStateHandler;
import cabinet.ui.RoofDoorDialogHelper;
import cabinet.ui.RoofDoorDismissListener;
import cabinet.ui.RoofDoorListener;

import dialog.ActionChoiceDialog;
import dialog.MapNavigator;
import dialog.NavInfo;
import dialog.SecondActionDialog;
import dialog.UpgradeDialog;

import errors.ErrorMessageParser;

import power.ConfirmDialog;
import power.ControlItem;
import power.SwitchOffDialog;
import power.SwitchOnDialog;

import support.CageControlCallback;
import support.LogMessageBuilder;
import support.UpgradeCallback;

import util.ActivityUtil;
import util.ConfirmDialogFactory;
import util.DistanceUtil;
import util.ErrorToastUtil;
import util.FastClickUtil;
import util.LocationCache;
import util.PermissionUtil;
import util.TempFileCleaner;
import util.UserSession;
import util.VehicleTypeUtil;

import net.mivabex.opmsdk.OpmSDK;
import net.mivabex.opmsdk.R;
import net.mivabex.opmsdk.detail.h5manager.WebViewActivity;
import net.mivabex.opmsdk.drive.DriveController;
import net.mivabex.opmsdk.drive.DriveHelper;
import net.mivabex.opmsdk.models.ResponseResult;
import net.mivabex.opmsdk.models.VehicleCabinetDoorInfos;
import net.mivabex.opmsdk.models.VehicleDetail;
import net.mivabex.opmsdk.models.VehicleSmartCabinetInfos;
import net.mivabex.opmsdk.scan.ScanMivabexActivity;
import net.mivabex.opmsdk.utils.ZOSUploadUtil;
import net.mivabex.opmsdk.dorvotix.DorvoTixActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 车辆详情页面
 * <p>
 * 使用方法：Intent intent = new Intent(mContext,VehicleDetailActivity.class);
 * intent.putExtra("vin",vin);
 */
public class VehicleDetailActivity extends BaseActivity implements VehiclePresenter.Callback {
    // 车辆信息
    public TextView vehicleCodeText;
    /**
     * Close button at the top of the sheet; adjustBottomSheet adds the top of the visible window
     * frame to its top margin so it sits below the status area.
     */
    public View closeView;
    public TextView vehicleVinIdText;
    public ActionChoiceDialog mActionDialog;
    public TextView parkNameText;
    public SecondActionDialog mSecondActionDialog;
    public TextView speedZeroText;
    public SwitchOffDialog bottomSwitchOffDialog;
    public TextView speedIntText;
    public SwitchOnDialog switchOnDialog;
    public TextView speedDotText;
    public ConfirmDialog confirmDialog;
    public LinearLayout controlModeLayout;
    public TextView controlModeText;
    public TextView taskHintTitleText;
    public RelativeLayout taskBackgroundLayout;
    /**
     * Chooses who receives a confirmed scan in handleScanResult: 0 hands it to driveHelper, 1 to
     * driveController, and any other value only reports the scan event.
     */
    public int scanType;
    public TextView taskStatusText;
    public TextView taskAddressText;

    // --- Log上传数据 ---
    public String logFilePath;
    public String logFileName;

    public TextView distanceText;
    public RelativeLayout gotoMapLayout;
    public LinearLayout noFrontLayout;
    public LinearLayout frontLayout;
    public ImageView frontBatteryIcon;
    public TextView frontBatteryText;
    public ImageView wifiIcon;
    public TextView wifiStrengthText;
    public ImageView backBatteryIcon;
    public TextView backBatteryText;
    public LinearLayout temperatureLayout;
    public TextView temperatureText;
    /**
     * Vehicle id read from the "vin" intent extra in initData; it is given to the presenter, used
     * in log file names and attached to scan reports.
     */
    public String vin;
    public RelativeLayout pressSwitchLayout;

    // 地图与定位
    public MapView mapView;
    public ImageView pressSwitchIcon;
    /**
     * Map controller taken from mapView in initData; every marker, polyline and camera move in
     * this activity goes through it.
     */
    public AMap aMap;
    public TextView onlineStatusText;

    // --- 底部抽屉与交互面板 ---
    public BottomSheetBehavior<View> bottomSheetBehavior;
    public LinearLayout controlDoorLayout;
    public RelativeLayout subTitleLayout;
    public ImageView controlDoorIcon;
    /**
     * Lazily inflated marker_vehicle layout whose rendered bitmap becomes the vehicle marker icon
     * while a route is shown; onDeliveryDataUpdated replaces it with a fresh inflation on each
     * restyle.
     */
    public View markerView;
    public TextView controlDoorText;
    public View bottomSheetView;
    public LinearLayout controlBatteryLayout;
    /**
     * Presenter that polls vehicle data and computes routes; it also stores the last seen steer
     * type, mission status, busy flag and handle type so onVehicleUpdated can spot state changes.
     */
    public VehiclePresenter mPresenter;
    public LinearLayout controlRemoteLayout;

    // 车辆与站点标记
    public Marker vehicleMarker;
    public LinearLayout wifiLayout;
    /**
     * Station bubble marker; showStationMarker destroys the previous one before adding a new one,
     * so at most one is held here.
     */
    public Marker stationMarker;
    public LinearLayout monitorLayout;
    /**
     * Current route line; it is set to null whenever aMap.clear() wipes the map, so drawRoute and
     * onDeliveryDataUpdated know whether to add a new line or update the old one.
     */
    public Polyline routePolyline;
    public LinearLayout taskRecordLayout;
    public LinearLayout showSpeedLayout;

    // --- 对话框（多种业务弹窗） ---
    public RoofDoorDialogHelper cabinetDoorDialog;
    public TextView topVehicleCodeText;
    /**
     * Door-state helper created by startDoorStateQuery; each call replaces it with a new helper
     * and worker thread.
     */
    public RoofDoorDialogHelper doorStateDialog;
    public TextView topVehicleVinIdText;
    /**
     * Confirm dialog shared by showFarDistanceDialog and showOpenCabinetConfirm; while one is
     * showing, both methods return without opening another.
     */
    public ConfirmDialogHelper cabinetConfirmDialog;
    public TextView topParkNameText;

    // 驾驶控制器与辅助工具
    public DriveController driveController;
    public View lineView;
    /**
     * Receives scan confirmations when scanType is 0; onDestroy releases it and sets it to null.
     */
    public DriveHelper driveHelper;
    public TextView topSpeedZeroText;
    public BatteryDialog batteryDialog;
    public LinearLayout topShowSpeedLayout;
    public UpgradeDialog mUpdateDialog;
    public TextView topSpeedIntText;
    /**
     * Cage control panel for cabin code "W"; handleMenuAction opens a new one only when none is
     * showing, and onNearVehicleConfirmed closes it.
     */
    public CageControlPanel cageControlDialog;
    public TextView topSpeedDotText;
    /**
     * Cabin code captured when the cabinet menu is used; onCabinetConfirm and onBottomDoorOpen
     * send it with their door-open commands, so those paths rely on the menu having run first.
     */
    public String cabCode;
    public LinearLayout topControlModeLayout;
    /**
     * Top margin of the sheet, read in adjustBottomSheet; half of it is subtracted from sheetY to
     * get the camera scroll offset used when the sheet expands or collapses.
     */
    public int sheetTopMargin;
    public TextView topControlModeText;
    /**
     * Y position of the sheet view, read right after it is set to expanded in adjustBottomSheet;
     * it is the base of the camera scroll offset in scrollToVehicle and onStateChanged.
     */
    public float sheetY;
    public RelativeLayout cabinetShowLayout;
    public ImageView vehicleImage;
    public TextView cabinetNameText;

    // 车辆详细数据
    public VehicleDetail vehicleDetail = new VehicleDetail();

    // 状态与标志
    public String remainingDistance = "";
    /**
     * Both this and remainingDistance stay empty until route data arrives; the "remaining /
     * expected arrival" row shows only when both are non-empty and the status is 3 or 7.
     */
    public String arrivalTime = "";
    public String vehicleType = "";
    /**
     * Value that onCloseSuccess records after a power-off; onSwitchClick blocks new power actions
     * for 75 whole seconds after it. At 0 the elapsed time is huge, so the first tap passes.
     */
    public long lastOperationTime = 0L;
    public boolean canCloseAeb = true;
    /**
     * Created with no looper argument, so it runs on the looper of the thread that builds the
     * activity; it schedules hideCabinetTask and the temp-file cleanup.
     */
    public final Handler handler = new Handler();

    // 定时隐藏货箱名称
    public final Runnable hideCabinetTask = new Runnable() {
        @Override
        public final void run() {
            // Posted 2 s after a tap shows the cabin label; a second tap hides the label itself
            // and removes this task first, so this check only covers the timed path.
            if (cabinetShowLayout.getVisibility() == View.VISIBLE) {
                cabinetShowLayout.setVisibility(View.GONE);
            }
        }
    };

    /**
     * 高德地图导航到车辆当前位置
     */
    private void navigateAmapVehicle(VehicleDetail vehicleDetail) {
        // useKm follows the formatted user-to-vehicle distance: any text containing "km" sets it,
        // otherwise it stays false.
        boolean isMK = getDistanceText(vehicleDetail).contains("km");
        // A busy vehicle needs a station name and an idle one needs a short address; if the one
        // needed is empty, the method returns before dismissActionDialog, so the chooser stays
        // open for a retry.
        if (TextUtils.isEmpty(vehicleDetail.isVinBusy() ? vehicleDetail.getStationName() : vehicleDetail.getShortAddress())) {
            Toast.makeText(this, "车辆地址获取中，请稍候", Toast.LENGTH_SHORT).show();
            return;
        }

        // 高德地图
        if (MapNavigator.isInstalled(this, "com.autonavi.minimap")) {
            // Either coordinate equal to exactly 0.0 counts as invalid; each check builds a new
            // NavInfo from the same getters, so all three builds carry the same values.
            if (buildVehicleNavInfo(vehicleDetail, isMK).lng != 0.0
                    && buildVehicleNavInfo(vehicleDetail, isMK).lat != 0.0) {
                MapNavigator.navigateAmap(this, buildVehicleNavInfo(vehicleDetail, isMK));
            } else {
                Toast.makeText(this, "车辆经纬度无效", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "未安装高德地图，请下载后使用", Toast.LENGTH_SHORT).show();
        }

        // Reached after launching navigation and after either failure toast, but not after the
        // empty-address return above.
        dismissActionDialog();
    }

    /**
     * Centers on the cached user location at zoom 17; while LocationCache still holds 0,0 the
     * camera goes to that point.
     */
    private void onLocationButtonClick(View v) {
        moveCameraTo(LocationCache.getInstance().latitude, LocationCache.getInstance().longitude, 17);
    }

    /**
     * 百度地图导航到车辆当前位置
     */
    private void navigateBaiduVehicle(VehicleDetail vehicleDetail) {
        // Same steps as navigateAmapVehicle, but it checks for and launches the Baidu map app
        // instead; it is the first option in showVehicleNavChooser.
        boolean isMK = getDistanceText(vehicleDetail).contains("km");
        if (TextUtils.isEmpty(vehicleDetail.isVinBusy() ? vehicleDetail.getStationName() : vehicleDetail.getShortAddress())) {
            Toast.makeText(this, "车辆地址获取中，请稍候", Toast.LENGTH_SHORT).show();
            return;
        }

        // 百度地图
        if (MapNavigator.isInstalled(this, "com.baidu.BaiduMap")) {
            if (buildVehicleNavInfo(vehicleDetail, isMK).lng != 0.0
                    && buildVehicleNavInfo(vehicleDetail, isMK).lat != 0.0) {
                MapNavigator.navigateBaidu(this, buildVehicleNavInfo(vehicleDetail, isMK));
            } else {
                Toast.makeText(this, "车辆经纬度无效", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "未安装百度地图，请下载后使用", Toast.LENGTH_SHORT).show();
        }

        dismissActionDialog();
    }

    /**
     * 高德地图导航到车辆当前位置
     */
    private void navigateAmapVehicleRetry(VehicleDetail vehicleDetail) {
        // Second option of showVehicleNavChooser; its checks and launch match navigateAmapVehicle
        // step for step.
        boolean isMK = getDistanceText(vehicleDetail).contains("km");
        if (TextUtils.isEmpty(vehicleDetail.isVinBusy() ? vehicleDetail.getStationName() : vehicleDetail.getShortAddress())) {
            Toast.makeText(this, "车辆地址获取中，请稍候", Toast.LENGTH_SHORT).show();
            return;
        }

        // 高德地图
        if (MapNavigator.isInstalled(this, "com.autonavi.minimap")) {
            if (buildVehicleNavInfo(vehicleDetail, isMK).lng != 0.0
                    && buildVehicleNavInfo(vehicleDetail, isMK).lat != 0.0) {
                MapNavigator.navigateAmap(this, buildVehicleNavInfo(vehicleDetail, isMK));
            } else {
                Toast.makeText(this, "车辆经纬度无效", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "未安装高德地图，请下载后使用", Toast.LENGTH_SHORT).show();
        }

        dismissActionDialog();
    }

    /**
     * 显示车辆导航选择弹窗
     */
    private void showVehicleNavChooser(final VehicleDetail vehicleDetail) {
        // This chooser is opened from the two-level dialog, so that dialog is closed first and any
        // older map chooser is dropped before mActionDialog is replaced.
        dismissSecondDialog();
        dismissActionDialog();

        mActionDialog = new ActionChoiceDialog(this);

        // 第一：百度地图
        mActionDialog.onFirstListener = () -> navigateBaiduVehicle(vehicleDetail);
        // 第二：高德地图
        mActionDialog.onSecondListener = () -> navigateAmapVehicleRetry(vehicleDetail);
        // 第三：取消
        mActionDialog.onCancelListener = this::dismissActionDialog;

        mActionDialog.show();
    }

    /**
     * 百度地图导航到车辆停靠站点
     */
    private void navigateBaiduToStation(final VehicleDetail vehicleDetail) {
        // For station routes useKm comes from a raw DistanceUtil.distanceBetween result above 1.0,
        // not from the formatted text; the arguments go in the order station lat, user lat,
        // station lng, user lng.
        boolean isMK = DistanceUtil.distanceBetween(vehicleDetail.getStationLat(), LocationCache.getInstance().latitude,
                vehicleDetail.getStationLng(), LocationCache.getInstance().longitude) > 1.0;
        // Here an idle vehicle is checked by its short address, while navigateAmapToStation checks
        // the station address for the same case.
        if (TextUtils.isEmpty(vehicleDetail.isVinBusy() ? vehicleDetail.getStationName() : vehicleDetail.getShortAddress())) {
            Toast.makeText(this, "车辆地址获取中，请稍候", Toast.LENGTH_SHORT).show();
            return;
        }

        // 百度地图
        if (MapNavigator.isInstalled(this, "com.baidu.BaiduMap")) {
            // The station name comes from getStationDisplayName, which falls back to the station
            // address and then to "-", so the NavInfo always has some text; only zero coordinates
            // stop the launch.
            if (buildStationNavInfo(vehicleDetail, getStationDisplayName(vehicleDetail), isMK).lng != 0.0
                    && buildStationNavInfo(vehicleDetail, getStationDisplayName(vehicleDetail), isMK).lat != 0.0) {
                MapNavigator.navigateBaidu(this, buildStationNavInfo(vehicleDetail, getStationDisplayName(vehicleDetail), isMK));
            } else {
                Toast.makeText(this, "车辆经纬度无效", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "未安装百度地图，请下载后使用", Toast.LENGTH_SHORT).show();
        }

        dismissActionDialog();
    }

    private void onSwitchClick(View v) {
        // Drops taps that FastClickUtil reports as too quick, before any cooldown or dialog work.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        // Elapsed time is cut to whole seconds before the compare: 74.9 s gives 74 and is blocked,
        // 75.0 s gives 75 and passes.
        if (((System.currentTimeMillis() - lastOperationTime) / 1000L) < 75L) {
            Toast.makeText(VehicleDetailActivity.this, "请在1分钟后再执行操作", Toast.LENGTH_SHORT).show();
            return;
        }

        // Online vehicles get the power-off prompt and offline ones the power-on prompt. In both,
        // confirm opens the bottom sheet and cancel only closes the prompt.
        if (vehicleDetail.isOnline()) {
            dismissConfirmDialog();
            vehicleDetail.getVin();
            confirmDialog = ConfirmDialogFactory.create(this, "确定执行关机指令吗？");
            confirmDialog.onConfirmListener = id -> showSwitchOffDialog();
            confirmDialog.onCancelListener = this::dismissConfirmDialog;
        } else {
            dismissConfirmDialog();
            vehicleDetail.getVin();
            confirmDialog = ConfirmDialogFactory.create(this, "确定执行开机指令吗？");
            confirmDialog.onConfirmListener = id -> showSwitchOnDialog();
            confirmDialog.onCancelListener = this::dismissConfirmDialog;
        }
        // Whichever prompt was built above is shown; both branches first dismiss any earlier
        // prompt, so only one confirmDialog exists at a time.
        confirmDialog.show();
    }

    /**
     * 高德地图导航到车辆停靠站点
     */
    private void navigateAmapToStation(final VehicleDetail vehicleDetail) {
        boolean isMK = DistanceUtil.distanceBetween(vehicleDetail.getStationLat(), LocationCache.getInstance().latitude,
                vehicleDetail.getStationLng(), LocationCache.getInstance().longitude) > 1.0;

        // Idle vehicles are checked here by station address rather than short address, which
        // matches the station target of this route.
        if (TextUtils.isEmpty(vehicleDetail.isVinBusy() ? vehicleDetail.getStationName() : vehicleDetail.getStationAddress())) {
            Toast.makeText(this, "车辆地址获取中，请稍候", Toast.LENGTH_SHORT).show();
            return;
        }

        // 高德地图
        if (MapNavigator.isInstalled(this, "com.autonavi.minimap")) {
            if (buildStationNavInfo(vehicleDetail, getStationDisplayName(vehicleDetail), isMK).lng != 0.0
                    && buildStationNavInfo(vehicleDetail, getStationDisplayName(vehicleDetail), isMK).lat != 0.0) {
                MapNavigator.navigateAmap(this, buildStationNavInfo(vehicleDetail, getStationDisplayName(vehicleDetail), isMK));
            } else {
                Toast.makeText(this, "车辆经纬度无效", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "未安装高德地图，请下载后使用", Toast.LENGTH_SHORT).show();
        }

        dismissActionDialog();
    }

    private void onNearVehicleConfirmed(int action, VehicleDetail vehicleDetail, VehicleSmartCabinetInfos infos) {
        // Runs when the user says they are already in front of the vehicle: the far-distance
        // prompt closes, any open cage panel closes, and the action is passed on with 1 as the
        // last argument.
        cabinetConfirmDialog.dismiss();
        if (cageControlDialog != null && cageControlDialog.dialog != null && cageControlDialog.dialog.getShowsDialog()) {
            cageControlDialog.dismiss();
        }
        if (mPresenter != null) {
            mPresenter.performVehicleAction(action, vehicleDetail, 1);
        }
    }

    /**
     * 车辆图片点击，显示货箱类型
     */
    private void onVehicleImageClick(View view) {
        // Clears any hide still pending from an earlier tap, so a timer started before cannot hide
        // a label shown just now.
        handler.removeCallbacks(hideCabinetTask);

        if (cabinetShowLayout.getVisibility() == View.GONE) {
            // The label hides by itself 2000 ms after being shown, unless another tap hides it
            // first.
            handler.postDelayed(hideCabinetTask, 2000L);
            cabinetShowLayout.setVisibility(View.VISIBLE);
            cabinetNameText.setText(vehicleDetail.getCabinTypeName());

            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) cabinetShowLayout.getLayoutParams();
            int left_MARGIN;
            int top_MARGIN;
            // Cabin codes F, D, E and G, C with more than 30 cabins, and S on a vinId starting
            // with "x3p" get the small dp_8/dp_45 offset; all others get dp_25/dp_75. For example,
            // C with 36 cabins takes the small offset and C with 29 the large one. getVinId is
            // read only for code "S".
            if (vehicleDetail.getCabinCode() != null && ("F".equals(vehicleDetail.getCabinCode()) || ("C".equals(vehicleDetail.getCabinCode()) && vehicleDetail.getCabinNums() > 30) || "D".equals(vehicleDetail.getCabinCode()) || "E".equals(vehicleDetail.getCabinCode()) || "G".equals(vehicleDetail.getCabinCode()) || ("S".equals(vehicleDetail.getCabinCode()) && vehicleDetail.getVinId().toLowerCase().startsWith("x3p")))) {
                top_MARGIN = (int) getResources().getDimension(R.dimen.dp_8);
                left_MARGIN = (int) getResources().getDimension(R.dimen.dp_45);
            } else {
                top_MARGIN = (int) getResources().getDimension(R.dimen.dp_25);
                left_MARGIN = (int) getResources().getDimension(R.dimen.dp_75);
            }
            layoutParams.setMargins(left_MARGIN, top_MARGIN, 0, 0);
            cabinetShowLayout.setLayoutParams(layoutParams);
        } else {
            cabinetShowLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 显示站点导航选择弹窗
     */
    private void showStationNavChooser(final VehicleDetail vehicleDetail) {
        // Opened from the two-level dialog's second option; it closes that dialog and any earlier
        // chooser before offering the two map apps for the station.
        dismissSecondDialog();
        dismissActionDialog();
        mActionDialog = new ActionChoiceDialog(this);
        // 第一：百度地图
        mActionDialog.onFirstListener = () -> navigateBaiduToStation(vehicleDetail);
        // 第二：高德地图
        mActionDialog.onSecondListener = () -> navigateAmapToStation(vehicleDetail);
        // 第三：取消
        mActionDialog.onCancelListener = this::dismissActionDialog;
        mActionDialog.show();
    }

    /**
     * 上传日志目录中的文件，删除空文件
     */
    private void uploadLogFiles() {
        // Files are scanned in MivabexLog/md under the app files dir. Empty regular files are
        // deleted and non-empty ones uploaded. Directories and null entries are skipped. This runs
        // on the thread started by startLogUpload.
        String logFilePath = getFilesDir().getPath() + "/MivabexLog/md/";
        File dir = new File(logFilePath);
        if (dir.exists() && dir.isDirectory()) {
            File[] tempList = dir.listFiles();
            if (tempList != null) {
                for (File item : tempList) {
                    if (null == item || item.isDirectory() || (item.exists() && item.length() <= 0)) {
                        if (null == item || item.isDirectory() || item.length() > 0 || !item.exists()) {
                            continue;
                        }
                        item.delete();
                    } else {
                        String itemPath = item.getAbsolutePath();
                        String[] tmpList = itemPath.split("/");
                        String tmpFileStr = tmpList[tmpList.length - 1];
                        if (!TextUtils.isEmpty(tmpFileStr)) {
                            // split always gives at least one element for a non-empty name, so a
                            // name with no '@' is sent whole as the third argument.
                            String[] logFileMame = tmpFileStr.split("@");
                            if (logFileMame.length > 0) {
                                ZOSUploadUtil.getInstance().preSignPost(item.getAbsolutePath(), tmpFileStr, logFileMame[0]);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 显示错误Toast
     */
    private void showError(Throwable error) {
        // Prints the stack trace, then shows the message that ErrorMessageParser takes from the
        // error as a short toast.
        error.printStackTrace();
        Toast.makeText(this, ErrorMessageParser.parse(error).message, Toast.LENGTH_SHORT).show();
    }

    private void adjustBottomSheet() {
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // rect.top is where the visible window frame starts, and it is added to the close button's
        // top margin; the code uses +=, so this relies on running only once, from
        // initBottomSheet's post.
        int topMargin = rect.top;

        // 调整关闭按钮
        ((CoordinatorLayout.LayoutParams) closeView.getLayoutParams()).topMargin += topMargin;

        // The subtitle row is measured by now because this runs from a post after layout; the
        // collapsed sheet then shows exactly that row.
        int subTitleHeight = subTitleLayout.getMeasuredHeight();

        // 调整抽屉高度
        bottomSheetBehavior.setPeekHeight(subTitleHeight);

        // The sheet is set to expanded before its margin and Y are read, and those values become
        // the base for every later camera scroll.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        sheetTopMargin = ((CoordinatorLayout.LayoutParams) bottomSheetView.getLayoutParams()).topMargin;
        sheetY = bottomSheetView.getY();

        ViewGroup.MarginLayoutParams layoutParams1 = (CoordinatorLayout.LayoutParams) findViewById(R.id.avd_position)
                .getLayoutParams();
        double height = subTitleHeight;
        // The location button sits 1.3 times the subtitle height above the bottom; for example, a
        // 200 px subtitle gives a 260 px margin.
        layoutParams1.bottomMargin = (int) (0.3 * height + height);
    }

    public static void openScanKitActivity(VehicleDetailActivity activity) {
        // Reports a scan event of type 1 for this vin, then opens the scanner with request code 1;
        // onActivityResult passes the result to handleScanResult.
        LogNUtils.i("VehicleDetailActivity", "openScanKitActivity");
        activity.mPresenter.reportScanEvent(activity, 1, activity.vin);
        activity.startActivityForResult(new Intent(activity, ScanMivabexActivity.class), 1);
    }

    private void showSwitchOffDialog() {
        // The power-off prompt is closed first and any earlier switch-off sheet is dropped, so
        // only one of them is on screen.
        dismissConfirmDialog();
        if (bottomSwitchOffDialog != null) {
            bottomSwitchOffDialog.dismiss();
            bottomSwitchOffDialog = null;
        }

        String vinCode = vehicleDetail.getVin();
        SwitchOffDialog.Builder builder = new SwitchOffDialog.Builder(this);
        // The theme is set and read in one statement; a real style resource id is not -1, so the
        // themed constructor is the one taken.
        int themeResId = builder.themeResId = R.style.BottomDialog;
        builder.cancelable = true;
        builder.layoutResId = R.layout.dialog_bottom_switch_off_vehicle;
        builder.vin = vinCode;
        SwitchOffDialog dialog;
        if (themeResId != -1) {
            dialog = new SwitchOffDialog(builder, builder.themeResId);
        } else {
            dialog = new SwitchOffDialog(builder);
        }
        bottomSwitchOffDialog = dialog;
        // Confirm only closes the sheet; the close listener calls onCloseSuccess, which records
        // the value used by the 75 s cooldown in onSwitchClick.
        dialog.onConfirmListener = this::dismissSwitchOffDialog;
        bottomSwitchOffDialog.onCloseListener = this::onCloseSuccess;
        bottomSwitchOffDialog.show();
    }

    //显示开机弹层
    private void showSwitchOnDialog() {
        // Like showSwitchOffDialog, it closes the prompt and any older power-on sheet first, so
        // only one is shown.
        dismissConfirmDialog();
        if (switchOnDialog != null) {
            switchOnDialog.dismiss();
            switchOnDialog = null;
        }

        // The sheet gets three ControlItems in the order power, gps, pdu, each starting at state
        // 1.
        ArrayList<ControlItem> items = new ArrayList<>();
        ControlItem powerItem = new ControlItem();
        powerItem.key = "power";
        powerItem.state = 1;
        ControlItem gpsItem = new ControlItem();
        gpsItem.key = "gps";
        gpsItem.state = 1;
        ControlItem pduItem = new ControlItem();
        pduItem.key = "pdu";
        pduItem.state = 1;
        items.add(powerItem);
        items.add(gpsItem);
        items.add(pduItem);

        String vinCode = vehicleDetail.getVin();
        SwitchOnDialog.Builder builder = new SwitchOnDialog.Builder(this);
        int themeResId = builder.themeResId = R.style.BottomDialog;
        builder.cancelable = true;
        builder.layoutResId = R.layout.dialog_bottom_switch_on_vehicle;
        builder.controlList = items;
        builder.vin = vinCode;
        SwitchOnDialog dialog;
        if (themeResId != -1) {
            dialog = new SwitchOnDialog(builder, builder.themeResId);
        } else {
            dialog = new SwitchOnDialog(builder);
        }
        switchOnDialog = dialog;
        dialog.onConfirmListener = this::dismissSwitchOnDialog;
        switchOnDialog.show();
    }

    /**
     * 导航选择：车辆执行任务中可选择车辆位置或站点位置
     */
    private void showNavigationChooser(final VehicleDetail vehicleDetail, View view) {
        // Traced: not busy gives 0; busy with handle type 1 gives 2 when mission status is 1, else
        // 1; busy with handle type 8 gives 8 when mission status is 1, else 1; busy with handle
        // type -1 stays -1; any other busy type gives 0. Only 2 leads to the two-level dialog.
        int intPopType = -1;
        if (vehicleDetail.isVinBusy()) {
            if (vehicleDetail.getHandleTypeId() == 1) {
                if (vehicleDetail.getMissionStatus() == 1) {
                    intPopType = 2;
                } else {
                    intPopType = 1;
                }
            } else if (vehicleDetail.getHandleTypeId() != 8) {
                if (vehicleDetail.getHandleTypeId() != -1) {
                    intPopType = 0;
                }
            } else if (vehicleDetail.getMissionStatus() == 1) {
                intPopType = 8;
            } else {
                intPopType = 1;
            }
        } else {
            intPopType = 0;
        }
        // Every value except 2 goes straight to the map-app chooser for the vehicle's own
        // position. For example, busy, handle type 8 and mission status 1 gives 8 and lands here.
        if (intPopType != 2) {
            dismissActionDialog();
            mActionDialog = new ActionChoiceDialog(this);
            // 第一：百度地图
            mActionDialog.onFirstListener = () -> navigateBaiduVehicleRetry(vehicleDetail);
            // 第二：高德地图
            mActionDialog.onSecondListener = () -> navigateAmapVehicle(vehicleDetail);
            // 第三：取消
            mActionDialog.onCancelListener = this::dismissActionDialog;

            mActionDialog.show();
            return;
        }

        // For value 2 the user first picks vehicle or station position; each choice then opens its
        // own map-app chooser.
        dismissSecondDialog();

        mSecondActionDialog = new SecondActionDialog(this);
        // 第一：车辆位置
        mSecondActionDialog.onFirstListener = () -> showVehicleNavChooser(vehicleDetail);
        // 第二：站点位置
        mSecondActionDialog.onSecondListener = () -> showStationNavChooser(vehicleDetail);
        // 第三：取消
        mSecondActionDialog.onCancelListener = this::dismissSecondDialog;

        mSecondActionDialog.show();
    }

    private void onCheckVehicleResult(VehicleDetail vehicle, ResponseResult result) {
        // "10000" is the success code; with it, data null shows the server message or a retry
        // text, false opens the upgrade dialog, and true says an upgrade is running. Any other
        // code shows the server message.
        if (result.getCode().equals("10000")) {
            String toastMsg;
            // Data null and an empty message show the fixed retry text; a non-empty message is
            // shown as it is.
            if (result.getData() == null) {
                toastMsg = TextUtils.isEmpty(result.getMsg()) ? "检查车辆失败，请重试" : result.getMsg();
            } else if (!(Boolean) result.getData()) {
                if (mUpdateDialog != null) {
                    mUpdateDialog.dismiss();
                    mUpdateDialog = null;
                }

                UpgradeDialog dialog = new UpgradeDialog(this);
                mUpdateDialog = dialog;
                dialog.callback = new UpgradeCallback(this, vehicle);
                dialog.show();
                return;
            } else {
                toastMsg = "车辆升级中，请稍后";
            }

            Toast.makeText(this, toastMsg, Toast.LENGTH_SHORT).show();
            return;
        }
        // A result code other than "10000" shows the server message.
        Toast.makeText(this, result.getMsg(), Toast.LENGTH_SHORT).show();
    }

    private void dismissSwitchOnDialog(long id) {
        // The id passed in is not used; the sheet is closed and the field cleared, so the next
        // showSwitchOnDialog starts fresh.
        if (switchOnDialog != null) {
            switchOnDialog.dismiss();
            switchOnDialog = null;
        }
    }

    /**
     * 百度地图导航到车辆当前位置
     */
    private void navigateBaiduVehicleRetry(VehicleDetail vehicleDetail) {
        // First option of the direct map chooser in showNavigationChooser; it follows the same
        // address, install and zero-coordinate checks as the other vehicle-position routes.
        boolean isMK = getDistanceText(vehicleDetail).contains("km");
        if (TextUtils.isEmpty(vehicleDetail.isVinBusy() ? vehicleDetail.getStationName() : vehicleDetail.getShortAddress())) {
            Toast.makeText(this, "车辆地址获取中，请稍候", Toast.LENGTH_SHORT).show();
            return;
        }

        // 百度地图
        if (MapNavigator.isInstalled(this, "com.baidu.BaiduMap")) {
            if (buildVehicleNavInfo(vehicleDetail, isMK).lng != 0.0
                    && buildVehicleNavInfo(vehicleDetail, isMK).lat != 0.0) {
                MapNavigator.navigateBaidu(this, buildVehicleNavInfo(vehicleDetail, isMK));
            } else {
                Toast.makeText(this, "车辆经纬度无效", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "未安装百度地图，请下载后使用", Toast.LENGTH_SHORT).show();
        }

        dismissActionDialog();
    }

    private void dismissSwitchOffDialog(long why) {
        // The value passed in is not used; the sheet closes and the field clears.
        if (bottomSwitchOffDialog != null) {
            bottomSwitchOffDialog.dismiss();
            bottomSwitchOffDialog = null;
        }
    }

    /**
     * 构建车辆--站点导航信息
     */
    public final NavInfo buildStationNavInfo(VehicleDetail vehicleDetail, String stationName, boolean isMk) {
        // The target is the station's coordinates with the given display name; the result is a new
        // object on each call.
        NavInfo navInfo = new NavInfo();
        navInfo.address = stationName;
        navInfo.lat = vehicleDetail.getStationLat();
        navInfo.lng = vehicleDetail.getStationLng();
        navInfo.useKm = isMk;
        return navInfo;
    }

    /**
     * 构建车辆当前位置导航信息
     *
     * @param vehicleDetail 车辆详情
     * @param isMk          是否使用公里模式
     * @return NavInfo
     */
    public final NavInfo buildVehicleNavInfo(VehicleDetail vehicleDetail, boolean isMk) {
        // The target is the vehicle's current coordinates and short address; it is rebuilt on each
        // call, so callers comparing coordinates read the same getters each time.
        NavInfo navInfo = new NavInfo();
        navInfo.address = vehicleDetail.getShortAddress();
        navInfo.lat = vehicleDetail.getLat();
        navInfo.lng = vehicleDetail.getLng();
        navInfo.useKm = isMk;
        return navInfo;
    }

    /**
     * 开始轮询舱门状态
     */
    public final void startDoorStateQuery(int mode, String vinCode) {
        // Creates a new helper, starts a HandlerThread named door_state_thread, and gives its
        // looper to a DoorStateHandler for this vin before asking for the door states.
        RoofDoorDialogHelper helper = new RoofDoorDialogHelper();
        doorStateDialog = helper;
        helper.activity = this;
        helper.refreshPending = true;
        if (helper.workerThread == null) {
            (helper.workerThread = new HandlerThread("door_state_thread")).start();
            helper.timeoutHandler = new DoorStateHandler(helper, helper.workerThread.getLooper(), vinCode);
            helper.requestDoorStates(vinCode);
        }
        // The helper's callback hands on the door and the action only, no side name with them.
        doorStateDialog.doorCallback = (infos, state) -> onDoorStateResult(vinCode, infos, state, null);
    }

    /**
     * 距离过远提示弹窗
     */
    public final void showFarDistanceDialog(int action, VehicleDetail vehicleDetail) {
        // Returns quietly while a cabinet confirm is on screen, so repeated triggers do not stack
        // prompts.
        if (cabinetConfirmDialog != null && cabinetConfirmDialog.isShowing()) {
            return;
        }
        ConfirmDialogHelper dialog = new ConfirmDialogHelper();
        cabinetConfirmDialog = dialog;
        // The 10 m figure is only the prompt text; this method does no distance check itself.
        dialog.tipsText = "距离过远(超过10米)\n请离近车辆后继续操作";
        dialog.cancelText = "取消操作";
        dialog.confirmText = "已在车前";
        // On confirm the chosen cabinet info passes through with the action and vehicle captured
        // here to onNearVehicleConfirmed.
        dialog.callback = (ConfirmDialogHelper.ConfirmCallback<VehicleSmartCabinetInfos>) infos -> onNearVehicleConfirmed(action, vehicleDetail, infos);
        cabinetConfirmDialog.show(this, null);
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // Asks for Bluetooth scan and connect, network state and both location permissions before
        // the map turns on its location layer.
        PermissionUtil.requestPermissions(this, new String[]{
                "android.permission.BLUETOOTH_SCAN",
                "android.permission.BLUETOOTH_CONNECT",
                "android.permission.ACCESS_NETWORK_STATE",
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION"
        });

        // vin comes from the launch intent, as in the class comment; the presenter below is built
        // with it.
        vin = getIntent().getStringExtra("vin");
        // Defaults to true when the extra is absent.
        canCloseAeb = getIntent().getBooleanExtra("canCloseAeb", true);
        // 背景地图设置
        mapView = findViewById(R.id.avd_mapview);

        //创建地图
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();

        // 设置自己当前位置定制化
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // Location refresh every 5000 ms; the stroke and fill are transparent, so only the custom
        // icon shows.
        myLocationStyle.interval(5000L);
        myLocationStyle.showMyLocation(true);                    // 显示我的位置
        myLocationStyle.strokeColor(Color.TRANSPARENT);          // 定位圆圈边框颜色
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);      // 定位圈填充背景
        // This location type rotates the icon but does not move the camera to the user, so the
        // camera stays where the vehicle code puts it.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_current_location));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);

        // The presenter is built after the map exists, because its callbacks draw on aMap.
        mPresenter = new VehiclePresenter(this, vin, this);
        // Any queued message 1 is removed before a new one is sent 500 ms later, so a restart does
        // not queue two first polls.
        if (null != mPresenter.uiHandle) {
            mPresenter.uiHandle.removeMessages(1);
            mPresenter.uiHandle.sendEmptyMessageDelayed(1, 500L);
        }
    }

    /**
     * 创建日志文件，文件名为 vin@时间戳.txt
     */
    public final String createLogFile() {
        // The name is vin, '@' and the current millis with .txt, in the same MivabexLog/md folder
        // that uploadLogFiles scans, so leftover files are picked up on the next screen start.
        logFileName = vin + "@" + System.currentTimeMillis() + ".txt";
        String dirPath = getFilesDir().getPath() + "/MivabexLog/md/";
        logFilePath = dirPath + logFileName;
        FileIOUtils.createFile(new File(logFilePath));
        return logFilePath;
    }

    public final void onVehicleUpdated(VehicleDetail vehicle) {
        // The first update hides the loading cover; hideLoadingIfNeeded does this only while the
        // cover is still visible.
        hideLoadingIfNeeded();
        vehicleDetail = vehicle;

        // 设置车辆编号等基本信息
        if (vehicleDetail.getVinCode() == null || "".equals(vehicleDetail.getVinCode())) {
            // With no vin code, the divider and both vinId labels hide and the vinId becomes the
            // main code; if the vinId is also empty, the code texts keep their earlier values.
            lineView.setVisibility(View.GONE);
            if (vehicleDetail.getVinId() != null && !"".equals(vehicleDetail.getVinId())) {
                vehicleCodeText.setText(vehicleDetail.getVinId());
                vehicleVinIdText.setVisibility(View.GONE);
                topVehicleVinIdText.setVisibility(View.GONE);
                topVehicleCodeText.setText(vehicleDetail.getVinId());
            }
        } else {
            vehicleCodeText.setText(vehicleDetail.getVinCode());
            vehicleVinIdText.setVisibility(View.VISIBLE);
            vehicleVinIdText.setText(vehicleDetail.getVinId());
            topVehicleCodeText.setText(vehicleDetail.getVinCode());
            topVehicleVinIdText.setVisibility(View.VISIBLE);
            topVehicleVinIdText.setText(vehicleDetail.getVinId());
        }
        // 停车区域
        parkNameText.setText(vehicleDetail.getParkName());
        topParkNameText.setText(vehicleDetail.getParkName());

        // 根据车辆类型适配车辆图片
        int width = vehicleImage.getLayoutParams().width;
        // The width is kept from the current params and the height is fixed at dp_200 before the
        // picture changes.
        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(width, (int) getResources().getDimension(R.dimen.dp_200));
        vehicleImage.setLayoutParams(layoutParams1);

        // Order matters: empty vinId, then the x3r checks, then the X6 large-box check, and only
        // then the switch on cabin code. A vehicle matching isX3rVehicle never reaches the H or C
        // x3r pictures.
        int vehicleImageRes;
        if (TextUtils.isEmpty(vehicleDetail.getVinId())) {
            vehicleImageRes = R.mipmap.img_vehicle_other;
        } else if (VehicleTypeUtil.isX3rVehicle(vehicleDetail.getVType(), vehicleDetail.getCabinCode())) {
            vehicleImageRes = R.mipmap.img_vehicle_x3r;
        } else if (VehicleTypeUtil.isX3rType(vehicleDetail.getVType()) && "H".equalsIgnoreCase(vehicleDetail.getCabinCode())) {
            vehicleImageRes = R.mipmap.img_vehicle_x3r_h;
        } else if (VehicleTypeUtil.isX3rType(vehicleDetail.getVType()) && "C".equalsIgnoreCase(vehicleDetail.getCabinCode())) {
            vehicleImageRes = R.mipmap.img_vehicle_x3r_c;
        } else if (VehicleTypeUtil.isX6LargeBox(vehicleDetail.getVType(), vehicleDetail.getCabinCode())) {
            if (!"J".equalsIgnoreCase(vehicleDetail.getCabinCode())) {
                vehicleImageRes = R.mipmap.img_vehicle_x6_large_box;
            } else {
                vehicleImageRes = R.mipmap.x6new_25_j;
            }
        } else {
            // A missing cabin code shows the other picture, as a code that no case names does.
            switch (vehicleDetail.getCabinCode() == null ? "" : vehicleDetail.getCabinCode()) {
                case "A": {
                    String vType = vehicleDetail.getVType();
                    vehicleImageRes = (!TextUtils.isEmpty(vType) && "F".equalsIgnoreCase(vType))
                            ? R.mipmap.x8_large_container : R.mipmap.img_vehicle_a;
                    break;
                }
                case "C":
                    // More than 30 cabins picks the 36c picture, 21 to 30 the 29c one, and 20 or
                    // fewer the 20c one; for example, 25 cabins shows 29c.
                    vehicleImageRes = vehicleDetail.getCabinNums() > 30 ? R.mipmap.img_vehicle_36c
                            : vehicleDetail.getCabinNums() > 20 ? R.mipmap.img_vehicle_29c : R.mipmap.img_vehicle_20c;
                    break;
                case "D":
                    vehicleImageRes = VehicleTypeUtil.isX6New(vehicleDetail.getVType()) ? R.mipmap.x6new_25_l : R.mipmap.img_vehicle_d;
                    break;
                case "E":
                    vehicleImageRes = R.mipmap.img_vehicle_e;
                    break;
                case "F":
                    vehicleImageRes = R.mipmap.img_vehicle_f;
                    break;
                case "G":
                    vehicleImageRes = R.mipmap.img_vehicle_g;
                    break;
                case "H":
                    vehicleImageRes = VehicleTypeUtil.isX3p(vehicleDetail.getVType()) ? R.mipmap.img_vehicle_x3ph
                            : R.mipmap.img_vehicle_x3h;
                    break;
                case "J":
                    vehicleImageRes = R.mipmap.x6new_25_j;
                    break;
                case "M":
                case "O":
                case "U":
                    vehicleImageRes = R.mipmap.img_vehicle_u;
                    break;
                case "S":
                    vehicleImageRes = VehicleTypeUtil.isX3p(vehicleDetail.getVType()) ? R.mipmap.img_vehicle_s_x3p
                            : R.mipmap.img_vehicle_s_x3;
                    break;
                case "W":
                    vehicleImageRes = R.mipmap.img_vehicle_cage;
                    break;
                case "Z":
                    vehicleImageRes = R.mipmap.x6_large_box;
                    break;
                default:
                    vehicleImageRes = R.mipmap.img_vehicle_other;
                    break;
            }
        }
        vehicleImage.setImageResource(vehicleImageRes);

        // 车速显示
        if (vehicleDetail.getVehicleSpeed() > 0.0) {
            speedZeroText.setVisibility(View.GONE);
            topSpeedZeroText.setVisibility(View.GONE);
            showSpeedLayout.setVisibility(View.VISIBLE);
            topShowSpeedLayout.setVisibility(View.VISIBLE);
            // The integer part goes in the large text; for 12.34 this is "12".
            int speedText = (int) vehicleDetail.getVehicleSpeed();
            speedIntText.setText("" + speedText);
            topSpeedIntText.setText("" + speedText);
            // 小数处理
            String doubleText = "" + vehicleDetail.getVehicleSpeed();
            if (doubleText.contains(".")) {
                speedDotText.setText(doubleText.substring(doubleText.indexOf(".")));
                topSpeedDotText.setText(doubleText.substring(doubleText.indexOf(".")));
            } else {
                speedDotText.setText(".0");
                topSpeedDotText.setText(".0");
            }
        } else {
            speedZeroText.setVisibility(View.VISIBLE);
            showSpeedLayout.setVisibility(View.GONE);
            topSpeedZeroText.setVisibility(View.VISIBLE);
            topShowSpeedLayout.setVisibility(View.GONE);
        }

        // 控制模式
        controlModeLayout.setBackgroundResource(mPresenter.getControlModeBackground(vehicleDetail));
        controlModeText.setTextColor(ContextCompat.getColor(this, mPresenter.getControlModeColor(vehicleDetail)));
        controlModeText.setText(vehicleDetail.getControlModeMsg());
        topControlModeLayout.setBackgroundResource(mPresenter.getControlModeBackground(vehicleDetail));
        topControlModeText.setTextColor(ContextCompat.getColor(this, mPresenter.getControlModeColor(vehicleDetail)));
        topControlModeText.setText(vehicleDetail.getControlModeMsg());

        // 车辆状态显示
        updateVehicleLocation(vehicleDetail);

        // 前仓
        int textColor = R.color.color_6D7B85;
        if (vehicleDetail.getFrontBattery() != null) {
            int iconRes;
            int frontTextColor;
            float alpha;
            // 是否使用前仓电池
            if (vehicleDetail.getUseBattery() == 1) {
                iconRes = vehicleDetail.getFrontBattery().intValue() > 50 ? R.mipmap.icon_battery_front_high
                        : vehicleDetail.getFrontBattery().intValue() > 20 ? R.mipmap.icon_battery_front_medium
                        : R.mipmap.icon_battery_front_low;
                frontTextColor = textColor;
                alpha = 1.0F;
            } else {
                iconRes = R.mipmap.icon_battery_front_high;
                frontTextColor = R.color.color_336D7B85;
                alpha = 0.2F;
            }

            frontLayout.setVisibility(View.VISIBLE);
            noFrontLayout.setVisibility(View.INVISIBLE);
            frontBatteryIcon.setImageResource(iconRes);
            frontBatteryIcon.setAlpha(alpha);
            frontBatteryText.setText(vehicleDetail.getFrontBattery() + "%");
            frontBatteryText.setTextColor(ContextCompat.getColor(this, frontTextColor));
        } else {
            noFrontLayout.setVisibility(View.VISIBLE);
            frontLayout.setVisibility(View.INVISIBLE);
        }

        // 后仓
        if (vehicleDetail.getFrontBattery() != null) {
            int iconRes;
            float alpha;
            // 使用前仓电池时后仓置灰
            if (vehicleDetail.getUseBattery() == 1) {
                // When the front pack is in use, the rear one is drawn as high at 0.2 alpha with
                // the faded color.
                iconRes = R.mipmap.icon_battery_back_high;
                textColor = R.color.color_336D7B85;
                alpha = 0.2F;
            } else {
                // Rear icon levels follow getBattery with the same 50/20 cut-offs, for example 60
                // gives high.
                iconRes = vehicleDetail.getBattery() > 50 ? R.mipmap.icon_battery_back_high
                        : vehicleDetail.getBattery() > 20 ? R.mipmap.icon_battery_back_medium
                        : R.mipmap.icon_battery_back_low;
                alpha = 1.0F;
            }
            backBatteryIcon.setImageResource(iconRes);
            backBatteryIcon.setAlpha(alpha);
            backBatteryText.setText(vehicleDetail.getBattery() + "%");
            backBatteryText.setTextColor(ContextCompat.getColor(this, textColor));
        } else {
            // Without a front battery, only the icon and percent text are set; the rear icon's
            // alpha and text color keep whatever an earlier update left.
            int iconRes = vehicleDetail.getBattery() > 50 ? R.mipmap.icon_battery_back_high
                    : vehicleDetail.getBattery() > 20 ? R.mipmap.icon_battery_back_medium
                    : R.mipmap.icon_battery_back_low;
            backBatteryIcon.setImageResource(iconRes);
            backBatteryText.setText(vehicleDetail.getBattery() + "%");
        }

        // WIFI状态根据延时显示不同的图标
        if (null == vehicleDetail.getNetworkDelay()) {
            // No delay value hides the whole Wi-Fi row.
            wifiLayout.setVisibility(View.INVISIBLE);
        } else {
            wifiLayout.setVisibility(View.VISIBLE);
            // Above 500 ms is bad, above 200 normal, above 0 fine, and 0 or less disconnected; for
            // example, 350 gives normal.
            int wifiRes = vehicleDetail.getNetworkDelay().intValue() > 500 ? R.mipmap.icon_wifi_status_bad
                    : vehicleDetail.getNetworkDelay().intValue() > 200 ? R.mipmap.icon_wifi_status_normal
                    : vehicleDetail.getNetworkDelay().intValue() > 0 ? R.mipmap.icon_wifi_status_fine
                    : R.mipmap.icon_wifi_status_disconnected;

            // The Wi-Fi icon shows only for online vehicles, though the row and the ms text can
            // still show when offline.
            if (vehicleDetail.isOnline()) {
                wifiIcon.setVisibility(View.VISIBLE);
                wifiIcon.setImageResource(wifiRes);
            } else {
                wifiIcon.setVisibility(View.INVISIBLE);
            }

            // The ms text shows only for a positive delay.
            if (vehicleDetail.getNetworkDelay().intValue() > 0) {
                wifiStrengthText.setVisibility(View.VISIBLE);
                wifiStrengthText.setText(vehicleDetail.getNetworkDelay() + "ms");
            } else {
                wifiStrengthText.setVisibility(View.INVISIBLE);
            }
        }
        // 温度
        if (vehicleDetail.getTemperature() == null || !vehicleDetail.isOnline() || "G".equals(vehicleDetail.getCabinCode()) || "C".equals(vehicleDetail.getCabinCode()) || "D".equals(vehicleDetail.getCabinCode()) || "F".equals(vehicleDetail.getCabinCode())) {
            // Hidden when there is no reading, when the vehicle is offline, or for cabin codes G,
            // C, D and F.
            temperatureLayout.setVisibility(View.INVISIBLE);
        } else {
            temperatureLayout.setVisibility(View.VISIBLE);
            if (vehicleDetail.getTemperature() != null) {
                temperatureText.setText(vehicleDetail.getTemperature() + "℃");
            }
        }
        // 开关机
        if (vehicleDetail.isOnline()) {
            // The label names the action the switch offers: power-off while online and power-on
            // while offline, which matches the prompt onSwitchClick opens.
            onlineStatusText.setText("关机");
            pressSwitchLayout.setBackgroundResource(R.drawable.shape_switch_vehicle_open_bg);
            pressSwitchIcon.setImageResource(R.mipmap.icon_open_vehicle_online);
        } else {
            onlineStatusText.setText("开机");
            pressSwitchLayout.setBackgroundResource(R.drawable.shape_switch_vehicle_close_bg);
            pressSwitchIcon.setImageResource(R.mipmap.icon_close_vehicle_online);
        }
        // Vehicle types B and C lose the battery menu entry; its animation is cleared before it is
        // hidden.
        if (controlBatteryLayout != null && ("B".equalsIgnoreCase(vehicleDetail.getVType()) || "C".equalsIgnoreCase(vehicleDetail.getVType()))) {
            controlBatteryLayout.clearAnimation();
            controlBatteryLayout.setVisibility(View.GONE);
        }
        // Cabin "W" turns the door entry into cage control; handleMenuAction sends the same code
        // to the cage panel.
        if (controlBatteryLayout != null && "W".equals(vehicleDetail.getCabinCode())) {
            controlDoorIcon.setImageResource(R.mipmap.cage_control_icon);
            controlDoorText.setText("笼箱控制");
        }

        // 车辆状态发生变化时清除车辆标记
        if (mPresenter.actualSteerType != vehicleDetail.getActualSteerType() || mPresenter.missionStatus != vehicleDetail.getMissionStatus() || mPresenter.vinBusy != vehicleDetail.isVinBusy() || mPresenter.handleTypeId != vehicleDetail.getHandleTypeId()) {
            // A change in any of the four tracked fields throws away the vehicle marker, so the
            // block below rebuilds the map for the new mode.
            if (null != vehicleMarker) {
                vehicleMarker.destroy();
                vehicleMarker = null;
            }
        }
        // Stored after the compare, so the next update compares against this one.
        mPresenter.actualSteerType = vehicleDetail.getActualSteerType();
        mPresenter.missionStatus = vehicleDetail.getMissionStatus();
        mPresenter.vinBusy = vehicleDetail.isVinBusy();
        mPresenter.handleTypeId = vehicleDetail.getHandleTypeId();

        // 初始化车辆标记
        if (vehicleMarker == null) {
            // Mode 2 takes the mission path, with the station marker and a route; any other mode
            // draws a plain idle marker. In the mission path vehicleMarker stays null until route
            // data arrives, so the update block below is skipped this time.
            if (mPresenter.getVehicleMode(vehicleDetail) == 2) {
                Log.i("VehicleDetailActivity", LogMessageBuilder.start("showSingleVehicleByMission: ").append(vehicleDetail.toString()).toString());
                LatLng stationPos = new LatLng(vehicleDetail.getStationLat(), vehicleDetail.getStationLng());
                LatLng vehiclePos = new LatLng(vehicleDetail.getLat(), vehicleDetail.getLng());

                // Steer type 1 records the pilot order and posts message 3; other steer types post
                // message 2. Both replace any queued copy first.
                if (vehicleDetail.getActualSteerType() == 1) {
                    Log.i("VehicleDetailActivity", LogMessageBuilder.start("showSingleVehicleByAPMission vehicle: ")
                            .append(vehiclePos.toString()).append(" station: ").append(stationPos.toString()).toString());
                    // clear removes every overlay, including the route, so routePolyline is nulled
                    // to make the next route add a new line instead of touching a removed one.
                    aMap.clear();
                    routePolyline = null;
                    // 自动到站
                    int pilotOrderId = vehicleDetail.getPilotOrderId();
                    mPresenter.setPilotOrderId(pilotOrderId);
                    mPresenter.vehiclePos = vehiclePos;
                    mPresenter.stationPos = stationPos;
                    if (null != mPresenter.uiHandle) {
                        mPresenter.uiHandle.removeMessages(3);
                        mPresenter.uiHandle.sendEmptyMessage(3);
                    }
                    // The station bubble is added and the camera is fitted to both points, before
                    // any vehicle marker exists for this mode.
                    showStationMarker(stationPos, mPresenter.getStationLabel(vehicleDetail));
                    fitCameraBetween(vehiclePos, stationPos);
                } else {
                    Log.i("VehicleDetailActivity", LogMessageBuilder.start("showSingleVehicleBySDMission vehicle: ")
                            .append(vehiclePos.toString()).append(" station: ").append(stationPos.toString()).toString());
                    aMap.clear();
                    routePolyline = null;
                    mPresenter.vehiclePos = vehiclePos;
                    mPresenter.stationPos = stationPos;
                    if (null != mPresenter.uiHandle) {
                        mPresenter.uiHandle.removeMessages(2);
                        mPresenter.uiHandle.sendEmptyMessage(2);
                    }
                    showStationMarker(stationPos, mPresenter.getStationLabel(vehicleDetail));
                    fitCameraBetween(vehiclePos, stationPos);
                }
            } else {
                // 车辆空闲
                LatLng vehiclePos = new LatLng(vehicleDetail.getLat(), vehicleDetail.getLng());
                Log.i("VehicleDetailActivity", LogMessageBuilder.start("showSingleVehicleByFree: ").append(vehiclePos.toString()).toString());
                aMap.clear();
                routePolyline = null;
                // The idle marker reuses the bubble layout with its popup hidden, so only the
                // vehicle picture shows.
                View markView = View.inflate(mapView.getContext(), R.layout.map_bubble, null);
                ((FrameLayout) markView.findViewById(R.id.pop_window_layout)).setVisibility(View.INVISIBLE);
                ((ImageView) markView.findViewById(R.id.img_mark)).setImageResource(R.mipmap.img_vehicle_single);
                BitmapDescriptor icon = BitmapDescriptorFactory.fromView(markView);
                MarkerOptions markerOptions = new MarkerOptions()
                        .icon(icon)
                        .position(vehiclePos);

                vehicleMarker = aMap.addMarker(markerOptions);
                // Idle vehicles are shown at zoom 16, then moved up by the sheet offset so they
                // are not hidden behind the sheet.
                moveCameraTo(vehiclePos.latitude, vehiclePos.longitude, 16);

                scrollToVehicle();
            }
        }

        // 更新车辆标记
        if (vehicleMarker != null) {
            // Existing markers only move; steer type 1 posts message 5 and other steer types post
            // message 4, with no map clear. In idle mode this also runs right after the marker is
            // created, with the same position.
            if (mPresenter.getVehicleMode(vehicleDetail) == 2) {
                LatLng stationPos = new LatLng(vehicleDetail.getStationLat(), vehicleDetail.getStationLng());
                LatLng vehiclePos = new LatLng(vehicleDetail.getLat(), vehicleDetail.getLng());
                if (vehicleDetail.getActualSteerType() == 1) {
                    if (vehicleMarker != null) {
                        vehicleMarker.setPosition(vehiclePos);
                    }
                    mPresenter.vehiclePos = vehiclePos;
                    mPresenter.stationPos = stationPos;
                    if (null != mPresenter.uiHandle) {
                        mPresenter.uiHandle.removeMessages(5);
                        mPresenter.uiHandle.sendEmptyMessage(5);
                    }
                } else {
                    if (vehicleMarker != null) {
                        vehicleMarker.setPosition(vehiclePos);
                    }
                    mPresenter.vehiclePos = vehiclePos;
                    mPresenter.stationPos = stationPos;
                    if (null != mPresenter.uiHandle) {
                        mPresenter.uiHandle.removeMessages(4);
                        mPresenter.uiHandle.sendEmptyMessage(4);
                    }
                }
            } else {
                LatLng vehiclePos = new LatLng(vehicleDetail.getLat(), vehicleDetail.getLng());
                Log.i("VehicleDetailActivity", "updateSingleVehicleByFree: ");
                // 更新车辆位置
                if (vehicleMarker != null) {
                    vehicleMarker.setPosition(vehiclePos);
                }
            }
        }
    }

    @Override
    public final void findViews() {
        // Binds every view before the click binders below use them; initBottomSheet must run here
        // because setListeners reads bottomSheetBehavior.
        closeView = findViewById(R.id.avd_close);
        cabinetShowLayout = findViewById(R.id.cabinet_show_rl);
        cabinetNameText = findViewById(R.id.cabinet_name_tv);

        lineView = findViewById(R.id.line_view);
        topVehicleCodeText = findViewById(R.id.top_vehicle_code_tv);
        topVehicleVinIdText = findViewById(R.id.top_vehicle_vin_id_tv);
        topParkNameText = findViewById(R.id.top_park_name_tv);
        topSpeedZeroText = findViewById(R.id.top_vehicle_speed_zero_tv);
        topShowSpeedLayout = findViewById(R.id.top_show_speed_ll);
        topSpeedIntText = findViewById(R.id.top_speed_int_tv);
        topSpeedDotText = findViewById(R.id.top_speed_dot_tv);
        topControlModeLayout = findViewById(R.id.top_control_mode_ll);
        topControlModeText = findViewById(R.id.top_control_mode_tv);

        speedIntText = findViewById(R.id.speed_int_tv);
        speedDotText = findViewById(R.id.speed_dot_tv);
        showSpeedLayout = findViewById(R.id.show_speed_ll);
        wifiLayout = findViewById(R.id.wifi_ll);
        noFrontLayout = findViewById(R.id.no_front_ll);
        controlDoorLayout = findViewById(R.id.control_door_ll);
        controlDoorIcon = findViewById(R.id.control_door_iv);
        controlDoorText = findViewById(R.id.control_door_tv);
        controlBatteryLayout = findViewById(R.id.control_battery_ll);
        //控制远程
        controlRemoteLayout = findViewById(R.id.control_remote_ll);
        // 车辆信息
        vehicleImage = findViewById(R.id.vehicle_image_iv);
        vehicleCodeText = findViewById(R.id.vehicle_code_tv);
        vehicleVinIdText = findViewById(R.id.vehicle_vin_id_tv);
        parkNameText = findViewById(R.id.park_name_tv);
        speedZeroText = findViewById(R.id.vehicle_speed_zero_tv);
        controlModeLayout = findViewById(R.id.control_mode_ll);
        controlModeText = findViewById(R.id.control_mode_tv);
        // 车辆状态
        taskHintTitleText = findViewById(R.id.task_hint_title_tv);
        taskBackgroundLayout = findViewById(R.id.task_background_rl);
        taskStatusText = findViewById(R.id.task_status_tv);
        taskAddressText = findViewById(R.id.task_address_tv);
        distanceText = findViewById(R.id.distance_tv);
        gotoMapLayout = findViewById(R.id.goto_map_rl);
        frontLayout = findViewById(R.id.front_ll);
        frontBatteryIcon = findViewById(R.id.battery_front_iv);
        frontBatteryText = findViewById(R.id.front_battery_power_tv);
        wifiIcon = findViewById(R.id.wifi_iv);
        wifiStrengthText = findViewById(R.id.wifi_strength_tv);
        backBatteryIcon = findViewById(R.id.back_battery_iv);
        backBatteryText = findViewById(R.id.back_battery_power_tv);
        temperatureLayout = findViewById(R.id.temperature_ll);
        temperatureText = findViewById(R.id.temperature_number_tv);
        pressSwitchLayout = findViewById(R.id.click_press_switch_rl);
        pressSwitchIcon = findViewById(R.id.press_switch_iv);
        onlineStatusText = findViewById(R.id.vehicle_is_online_tv);
        monitorLayout = findViewById(R.id.monitor_ll);
        taskRecordLayout = findViewById(R.id.task_record_ll);
        // 点击事件
        bindMenuClicks();
        // 车辆图片点击
        bindVehicleImageClick();
        // These four binders and the calls around them only set click listeners on views bound
        // above, plus the sheet setup and log thread.
        bindClickListeners();
        // 开关机
        bindPowerClick();
        // 抽屉
        initBottomSheet();
        // 上传目录数据
        startLogUpload();
    }

    /**
     * 添加车辆标记
     */
    public final void addSingleVehicleMarker(LatLng pos, String distanceStr, String timeStr) {
        // Any old vehicle marker is destroyed first, so each call leaves exactly one vehicle
        // marker on the map.
        Log.i("VehicleDetailActivity", "addSingleVehicleMarkerByMission: ");
        // 清除已有标记
        if (null != vehicleMarker) {
            vehicleMarker.destroy();
            vehicleMarker = null;
        }

        // Inflated once and kept; later calls reuse the same view to render a new bitmap.
        if (markerView == null) {
            markerView = View.inflate(mapView.getContext(), R.layout.marker_vehicle, null);
        }

        // 构建带样式的文本
        SpannableString sp1 = new SpannableString("距离站点 " + distanceStr);
        SpannableString sp2 = new SpannableString("预计 " + timeStr + " 抵达");

        // Index 4 is the space after the four-character prefix, so the colored run covers the
        // space and the distance text.
        sp1.setSpan(
                new ForegroundColorSpan(Color.parseColor("#436EFF")),
                4,
                sp1.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        // For a time text "5min", "预计 5min 抵达" has length 11, and the span 2 to 9 colors " 5min "
        // while leaving the two-character suffix plain.
        sp2.setSpan(
                new ForegroundColorSpan(Color.parseColor("#436EFF")),
                2,
                sp2.length() - 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        markerView.<TextView>findViewById(R.id.tv_line1).setText(sp1);
        markerView.<TextView>findViewById(R.id.tv_line2).setText(sp2);
        markerView.<ImageView>findViewById(R.id.img_mark).setImageResource(R.mipmap.img_vehicle_single);

        BitmapDescriptor icon = BitmapDescriptorFactory.fromView(markerView);

        MarkerOptions markerOptions = new MarkerOptions()
                .icon(icon)
                .position(pos);

        // The marker holds a bitmap of the view, so later text changes need a new descriptor, as
        // onDeliveryDataUpdated does.
        vehicleMarker = aMap.addMarker(markerOptions);
    }

    /**
     * 更新任务状态显示
     */
    public final void updateTaskStatus(VehicleDetail vehicleDetail) {
        // 设置任务提示标题
        if (vehicleDetail.getShowStatus() != 3 && vehicleDetail.getShowStatus() != 7) {
            // Status 3 and 7 mean heading to a target; every other status shows the current
            // position.
            taskHintTitleText.setText("当前位置");
        } else {
            taskHintTitleText.setText("正在前往");
        }

        // 设置任务状态背景和文本
        if (vehicleDetail.getShowStatus() != 0) {
            // Any non-zero status shows the status chip, with background and color from the
            // presenter; status 0 hides it.
            taskBackgroundLayout.setVisibility(View.VISIBLE);
            taskBackgroundLayout.setBackgroundResource(mPresenter.getTaskBackground(vehicleDetail));
            taskStatusText.setTextColor(ContextCompat.getColor(this, mPresenter.getTaskColor(vehicleDetail)));
            taskStatusText.setText(vehicleDetail.getShowStatusMessage());
        } else {
            taskBackgroundLayout.setVisibility(View.GONE);
        }

        // This waiting text stays whenever the address needed for the status is null or empty.
        String address = "车辆地址获取中，请稍后…";
        String distance = "";
        boolean isDistance;
        boolean isTime;

        // Status 3 shows the station name and status 7 the vehicle's short address; either way the
        // distance row is hidden.
        if (vehicleDetail.getShowStatus() != 3 && vehicleDetail.getShowStatus() != 7) {
            String shortAddress = vehicleDetail.getShortAddress();
            if (shortAddress != null && !shortAddress.isEmpty()) {
                address = shortAddress;
            }
            // The distance is always computed here, but the next check shows it only when the user
            // and vehicle coordinates are all non-zero.
            distance = DistanceUtil.formatDistance(
                    DistanceUtil.calculateDistance(
                            LocationCache.getInstance().latitude,
                            vehicleDetail.getLat(),
                            LocationCache.getInstance().longitude,
                            vehicleDetail.getLng()
                    )
            );
            // A 0.0 in any of the four coordinates hides the "distance from you" row, so an
            // unfixed location does not show a false distance.
            isDistance = LocationCache.getInstance().latitude != 0.0
                    && LocationCache.getInstance().longitude != 0.0
                    && vehicleDetail.getLat() != 0.0
                    && vehicleDetail.getLng() != 0.0;
            isTime = false;
        } else {
            String stationName = vehicleDetail.getShowStatus() == 3 ?
                    vehicleDetail.getStationName() : vehicleDetail.getShortAddress();
            if (stationName != null && !stationName.isEmpty()) {
                address = stationName;
            }
            isDistance = false;
            // The remaining-and-arrival row needs both strings filled in by the route callbacks;
            // before the first route they stay empty and the row stays hidden.
            isTime = !TextUtils.isEmpty(remainingDistance) && !TextUtils.isEmpty(arrivalTime);
        }

        // 设置任务地址
        taskAddressText.setText(address);

        // 设置距离显示
        if (isDistance) {
            distanceText.setVisibility(View.VISIBLE);
            distanceText.setText(String.format("距你 %s", distance));
        } else {
            distanceText.setVisibility(View.GONE);
        }

        // 设置到达时间显示
        findViewById(R.id.show_distance_time).setVisibility(View.GONE);
        // The row is hidden first and shown again only when time data exists, so an older row
        // cannot linger after the status changes.
        if (isTime) {
            findViewById(R.id.show_distance_time).setVisibility(View.VISIBLE);
            // Index 2 is after the two-character prefix, so the remaining distance and its leading
            // space are colored.
            SpannableString sp1 = new SpannableString("剩余 " + remainingDistance);
            SpannableString sp2 = new SpannableString(LogMessageBuilder.start("预计 ").append(arrivalTime).append(" 抵达")
                    .toString());
            sp1.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#436EFF")),
                    2,
                    sp1.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            sp2.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#436EFF")),
                    2,
                    sp2.length() - 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            ((TextView) findViewById(R.id.plus_tv)).setText(sp1);
            ((TextView) findViewById(R.id.arrive_time_tv)).setText(sp2);
        }
    }

    /**
     * 显示检测失败状态
     */
    public final void showCheckFailure(String message, String code) {
        // Stops and hides the spinner, then shows the failure icon and text; an empty code adds
        // nothing, while "E1" adds ",code=E1" after the message.
        findViewById(R.id.lbc_progress_bar).clearAnimation();
        findViewById(R.id.lbc_progress_bar).setVisibility(View.GONE);
        ImageView hintImage = findViewById(R.id.lbc_hint_image);
        hintImage.clearAnimation();
        hintImage.setVisibility(View.VISIBLE);
        hintImage.setImageResource(R.mipmap.icon_check_failure);
        ((TextView) findViewById(R.id.lbc__hingt_text))
                .setText(LogMessageBuilder.start(message).append(code.isEmpty() ? "" : ",code=" + code).toString());
    }

    //展示电池控制弹窗
    public final void showBatteryDialog(VehicleDetail vehicle) {
        // Returns while a battery dialog is showing, so repeated taps open nothing more.
        if (batteryDialog != null && batteryDialog.dialog != null && batteryDialog.dialog.getShowsDialog()) {
            return;
        }

        // A new dialog holder gets the vehicle's distance as text plus its vin and vinId before
        // the sheet is built.
        batteryDialog = new BatteryDialog();
        batteryDialog.distance = String.valueOf(vehicle.getDistance());
        batteryDialog.vin = vehicle.getVin();
        batteryDialog.vinId = vehicle.getVinId();
        BatteryDialog dialog = batteryDialog;
        if (dialog.dialog != null) {
            dialog.dialog.dismiss();
            dialog.dialog = null;
        }
        // Built as a bottom dialog at 90 % width, tagged "BottomDialog"; the binder receives the
        // holder and this activity, and the cancel listener receives the holder.
        BottomDialogBuilder builder = BottomDialogBuilder.newInstance(getSupportFragmentManager());
        builder.viewBinder = new RoofDoorListener(dialog, this);
        builder.cancelListener = new RoofDoorDismissListener(dialog);
        builder.layoutId = R.layout.open_roof_side_door_view_dialog;
        builder.widthRatio = 0.9F;
        builder.tag = "BottomDialog";
        dialog.dialog = builder.show();
    }

    /**
     * 处理菜单项操作
     */
    public final void handleMenuAction(String type, VehicleDetail vehicleDetail) {
        // A fast second tap on any menu entry is dropped before the type is read.
        if (FastClickUtil.isFastClick()) {
            return;
        }

        switch (type) {
            case "lightControl":    //小灯控制
                openWebPage("lightControl", vehicleDetail);
                break;
            case "gotoMonitor":    // 查看监控
                // The monitor needs an online vehicle and both vin and vinId; a missing id shows
                // an error toast instead.
                if (!vehicleDetail.isOnline()) {
                    Toast.makeText(this, "车辆未上电或未连接网络，请检查后重试", Toast.LENGTH_SHORT).show();
                } else if (!TextUtils.isEmpty(vehicleDetail.getVin()) && !TextUtils.isEmpty(vehicleDetail.getVinId())) {
                    //下发指令唤醒摄像头
                    if (4 == vehicleDetail.getPcuPowerState()) {
                        // A PCU power state of 4 first asks the presenter to wake the camera; the
                        // monitor screen opens in either case.
                        mPresenter.wakeUpCamera(vehicleDetail);
                    }
                    Intent intent = new Intent(this, DorvoTixActivity.class);
                    intent.putExtra("vin", vehicleDetail.getVin());
                    intent.putExtra("vinId", vehicleDetail.getVinId());
                    startActivity(intent);
                } else {
                    ErrorToastUtil.show(this, "无法获取到车辆vin或vinId");
                }
                break;
            case "batteryControl":  //电池管理
                Log.e("VehicleDetailActivity", LogMessageBuilder.start("VehicleDetail:").append(vehicleDetail.toString()).toString());
                // Battery control needs a vinId starting with "x3p", case-insensitive, and a
                // stopped vehicle; either check failing shows a toast.
                if (!vehicleDetail.getVinId().toLowerCase().startsWith("x3p")) {
                    Toast.makeText(this, "此功能仅对X3P以上车型开放，敬请谅解！", Toast.LENGTH_SHORT).show();
                } else if (vehicleDetail.getVehicleSpeed() > 0.0) {
                    Toast.makeText(this, "当前车辆移动中，请勿操作", Toast.LENGTH_SHORT).show();
                } else {
                    showBatteryDialog(vehicleDetail);
                }
                break;
            case "openCabinet": // 货舱管理
                if (!vehicleDetail.isOnline()) {
                    Toast.makeText(this, "车辆未上电或未连接网络，请检查后重试", Toast.LENGTH_SHORT).show();
                } else if (!TextUtils.isEmpty(vehicleDetail.getCabinCode())) {
                    // The cabin code and vehicle type are saved before routing, because the door
                    // callbacks read cabCode later.
                    cabCode = vehicleDetail.getCabinCode();
                    vehicleType = vehicleDetail.getVType();
                    // Vehicle types C and D open the roof door, cabin G opens the gate door, cabin
                    // W opens the cage panel, and any other code gets a "not yet available" toast.
                    if (TextUtils.equals(vehicleType, "C") || TextUtils.equals(vehicleType, "D")) {
                        if (mPresenter != null) {
                            mPresenter.openRoofDoor(vehicleDetail.getVin());
                        }
                    } else if (TextUtils.equals(vehicleDetail.getCabinCode(), "G")) {
                        if (mPresenter != null) {
                            mPresenter.openGateDoor(vehicleDetail.getVin());
                        }
                    } else if (TextUtils.equals(vehicleDetail.getCabinCode(), "W")) {
                        Log.e("VehicleDetailActivity", LogMessageBuilder.start("cageControl: ").append(vehicleDetail.toString()).toString());
                        // The cage panel needs a stopped vehicle; when a panel is already showing,
                        // nothing happens.
                        if (vehicleDetail.getVehicleSpeed() > 0.0) {
                            Toast.makeText(this, "当前车辆移动中，请勿操作", Toast.LENGTH_SHORT).show();
                        } else if (cageControlDialog == null || cageControlDialog.dialog == null
                                || !cageControlDialog.dialog.getShowsDialog()) {
                            // The panel's listener is a CageControlCallback for this vehicle, and
                            // the sheet is built at 90 % width with the cage layout.
                            CageControlPanel panel = new CageControlPanel();
                            cageControlDialog = panel;
                            panel.listener = new CageControlCallback(this, vehicleDetail);
                            panel.dismiss();
                            BottomDialogBuilder builder = BottomDialogBuilder.newInstance(getSupportFragmentManager());
                            builder.viewBinder = new CageControlListener(panel);
                            builder.layoutId = R.layout.cage_control_dialog;
                            builder.widthRatio = 0.9F;
                            builder.tag = "BottomDialog";
                            panel.dialog = builder.show();
                        }
                    } else {
                        Toast.makeText(this, "暂未开放，敬请期待！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "货箱类型不能为空！", Toast.LENGTH_SHORT).show();
                }
                break;
            case "taskRecord":  //任务记录
                openWebPage("taskRecord", vehicleDetail);
                break;
            case "moveCar":
                openWebPage("moveCar", vehicleDetail);
                break;
            case "remoteControl":   //远程控制
                if (!vehicleDetail.isOnline()) {
                    Toast.makeText(this, "车辆未上电或不在线，请检查车辆状态", Toast.LENGTH_SHORT).show();
                } else if (vehicleDetail.getVehicleSpeed() > 5.0) {
                    Toast.makeText(this, "车辆速度较快，不允许接管", Toast.LENGTH_SHORT).show();
                } else {
                    requestRemoteControl(vehicleDetail);
                }
                break;
            case "interaction":   // 交互
                openWebPage("interaction", vehicleDetail);
                break;
            default:
                break;
        }
    }

    /**
     * 更新车辆位置与任务信息，并绑定导航点击
     */
    @SuppressLint("SetTextI18n")
    public final void updateVehicleLocation(VehicleDetail vehicleDetail) {
        // Fills the status and address rows the same way updateTaskStatus does, and also binds the
        // navigation tap to the detail passed in.
        if (vehicleDetail.getShowStatus() != 3 && vehicleDetail.getShowStatus() != 7) {
            taskHintTitleText.setText("当前位置");
        } else {
            taskHintTitleText.setText("正在前往");
        }

        if (vehicleDetail.getShowStatus() != 0) {
            taskBackgroundLayout.setVisibility(View.VISIBLE);
            taskBackgroundLayout.setBackgroundResource(mPresenter.getTaskBackground(vehicleDetail));
            taskStatusText.setTextColor(ContextCompat.getColor(this, mPresenter.getTaskColor(vehicleDetail)));
            taskStatusText.setText(vehicleDetail.getShowStatusMessage());
        } else {
            taskBackgroundLayout.setVisibility(View.GONE);
        }

        String address = "车辆地址获取中，请稍后…";
        String distance = "";
        boolean isDistance;
        boolean isTime;

        if (vehicleDetail.getShowStatus() != 3 && vehicleDetail.getShowStatus() != 7) {
            String shortAddress = vehicleDetail.getShortAddress();
            if (shortAddress != null && !shortAddress.isEmpty()) {
                address = shortAddress;
            }
            distance = DistanceUtil.formatDistance(
                    DistanceUtil.calculateDistance(
                            LocationCache.getInstance().latitude,
                            vehicleDetail.getLat(),
                            LocationCache.getInstance().longitude,
                            vehicleDetail.getLng()
                    )
            );
            isDistance = LocationCache.getInstance().latitude != 0.0
                    && LocationCache.getInstance().longitude != 0.0
                    && vehicleDetail.getLat() != 0.0
                    && vehicleDetail.getLng() != 0.0;
            isTime = false;
        } else {
            String stationName = vehicleDetail.getShowStatus() == 3 ?
                    vehicleDetail.getStationName() : vehicleDetail.getShortAddress();
            if (stationName != null && !stationName.isEmpty()) {
                address = stationName;
            }
            // The time row depends only on the stored route strings, which the route callbacks
            // fill in; the distance row is off in the heading-to case.
            isTime = !TextUtils.isEmpty(remainingDistance) && !TextUtils.isEmpty(arrivalTime);
            isDistance = false;
        }

        taskAddressText.setText(address);

        if (isDistance) {
            distanceText.setVisibility(View.VISIBLE);
            distanceText.setText("距你 " + distance);
        } else {
            distanceText.setVisibility(View.GONE);
        }

        findViewById(R.id.show_distance_time).setVisibility(View.GONE);
        if (isTime) {
            findViewById(R.id.show_distance_time).setVisibility(View.VISIBLE);
            SpannableString sp1 = new SpannableString("剩余 " + remainingDistance);
            SpannableString sp2 = new SpannableString(LogMessageBuilder.start("预计 ").append(arrivalTime).append(" 抵达")
                    .toString());
            sp1.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#436EFF")),
                    2,
                    sp1.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            sp2.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#436EFF")),
                    2,
                    sp2.length() - 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            ((TextView) findViewById(R.id.plus_tv)).setText(sp1);
            ((TextView) findViewById(R.id.arrive_time_tv)).setText(sp2);
        }

        // 点击后选择导航方式
        gotoMapLayout.setOnClickListener(v -> showNavigationChooser(vehicleDetail, v));
    }

    /**
     * Type 1 needs a non-empty point list: an empty one returns before the marker and status rows
     * are touched. Other types skip the route but still update the marker.
     */
    public final void onDeliveryDataUpdated(List<LatLng> polylines, float distance, long duration, int type) {
        Log.i("VehicleDetailActivity", "onUpdateTravelData: ");
        if (type == 1) {
            if (polylines == null || polylines.isEmpty()) {
                Log.i("VehicleDetailActivity", "onUpdateTravelData: by SD mission failure");
                return;
            }
            // An existing line gets new points in place; otherwise drawRoute adds one.
            if (routePolyline != null) {
                routePolyline.setPoints(polylines);
            } else {
                drawRoute(polylines);
            }
        }

        Log.i("VehicleDetailActivity", "updateVehicleMarkerIcon distance: " + distance);
        LatLng pos = new LatLng(vehicleDetail.getLat(), vehicleDetail.getLng());
        // The strings are stored in fields before the marker is built, so updateTaskStatus at the
        // end can show the same values.
        remainingDistance = DistanceUtil.formatTravelDistance(distance);
        Log.i("VehicleDetailActivity", LogMessageBuilder.start("updateVehicleMarkerIcon distanceStr: ").append(remainingDistance).toString());
        String timeStr = arrivalTime = DistanceUtil.formatArrivalTime(duration);

        // With a marker present, its position and icon are updated in place; without one,
        // addSingleVehicleMarker creates it.
        if (null != vehicleMarker) {
            if (markerView == null) {
                markerView = View.inflate(mapView.getContext(), R.layout.marker_vehicle, null);
            }
            SpannableString sp1 = new SpannableString("距离站点 " + remainingDistance);
            SpannableString sp2 = new SpannableString(LogMessageBuilder.start("预计 ").append(arrivalTime).append(" 抵达")
                    .toString());

            sp1.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#436EFF")),
                    4,
                    sp1.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );

            sp2.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#436EFF")),
                    2,
                    sp2.length() - 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            // A fresh view is inflated for each restyle and kept in markerView, so the bitmap
            // comes from a newly filled layout.
            markerView = View.inflate(mapView.getContext(), R.layout.marker_vehicle, null);
            markerView.<TextView>findViewById(R.id.tv_line1).setText(sp1);
            markerView.<TextView>findViewById(R.id.tv_line2).setText(sp2);
            markerView.<ImageView>findViewById(R.id.img_mark).setImageResource(R.mipmap.img_vehicle_single);
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(markerView);
            Log.i("VehicleDetailActivity", "updateVehicleMarkerIcon markerIcon: " + descriptor);
            vehicleMarker.setPosition(pos);
            vehicleMarker.setIcon(descriptor);
        } else {
            addSingleVehicleMarker(pos, remainingDistance, timeStr);
        }

        // Runs on both marker paths, refreshing the remaining-and-arrival row with the strings
        // stored above.
        updateTaskStatus(vehicleDetail);
    }

    /**
     * 打开柜门确认弹窗
     */
    public final void showOpenCabinetConfirm(VehicleCabinetDoorInfos info) {
        // Returns while another cabinet confirm is showing; on confirm, onCabinetConfirm sends the
        // open command for this info's vin.
        if (cabinetConfirmDialog != null && cabinetConfirmDialog.isShowing()) {
            return;
        }
        ConfirmDialogHelper dialog = new ConfirmDialogHelper();
        cabinetConfirmDialog = dialog;
        dialog.tipsText = "确定打开柜门吗？";
        dialog.callback = (ConfirmDialogHelper.ConfirmCallback<VehicleSmartCabinetInfos>) cabinet -> onCabinetConfirm(info, cabinet);
        cabinetConfirmDialog.show(this, null);
    }

    public final void requestRemoteControl(VehicleDetail vehicle) {
        // The check runs on the io scheduler and the result comes back on the main thread, where
        // onCheckVehicleResult may open the upgrade dialog. Errors are printed and shown as a
        // toast by showError.
        ApiClient.getInstance().service.checkVehicle(vehicle.getVin())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(Throwable::printStackTrace)
                .subscribe(result -> onCheckVehicleResult(vehicle, result), throwable -> showError(throwable));
    }

    /**
     * 计算用户与车辆的距离并格式化为文本
     */
    public final String getDistanceText(VehicleDetail vehicleDetail) {
        // The arguments go in the order user lat, vehicle lat, user lng, vehicle lng; the
        // navigation methods search this text for "km" to set useKm.
        return DistanceUtil.formatDistance(
                DistanceUtil.calculateDistance(
                        LocationCache.getInstance().latitude,
                        vehicleDetail.getLat(), LocationCache.getInstance().longitude,
                        vehicleDetail.getLng()
                )
        );
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // All five message kinds this activity posts are removed, and uiHandle is set to null so
        // later posts guarded by its null check are skipped.
        if (mPresenter != null) {
            if (mPresenter.uiHandle != null) {
                mPresenter.uiHandle.removeMessages(1);
                mPresenter.uiHandle.removeMessages(2);
                mPresenter.uiHandle.removeMessages(3);
                mPresenter.uiHandle.removeMessages(4);
                mPresenter.uiHandle.removeMessages(5);
                mPresenter.uiHandle = null;
            }
            // The route search listener is removed so route results no longer reach this activity.
            if (mPresenter.routeSearch != null) {
                mPresenter.routeSearch.setRouteSearchListener(null);
            }
        }
        // The map view is destroyed here, and both drive helpers are released and nulled.
        mapView.onDestroy();
        if (driveController != null) {
            driveController.release();
            driveController = null;
        }
        if (driveHelper != null) {
            driveHelper.release();
            driveHelper = null;
        }
    }

    @Override
    public final void onPause() {
        // The presenter is told about pause and resume through its paused flag; the map view gets
        // matching lifecycle calls.
        super.onPause();
        if (mPresenter != null) {
            mPresenter.paused = true;
        }
        mapView.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.paused = false;
        }
        mapView.onResume();
    }

    /**
     * 获取车辆可跳转页面url
     */
    public final void openWebPage(String type, VehicleDetail vehicleDetail) {
        Log.e("VehicleDetailActivity", LogMessageBuilder.start("VehicleDetail:").append(vehicleDetail.toString()).toString());
        // The H5 base URL is joined with a page path and query. The token comes from the
        // "preferences" store under "_TOKEN", empty if absent, and the user id from UserSession.
        String baseUrl = WebConfig.h5BaseUrl;
        String vinCode = vehicleDetail.getVin();
        SharedPreferences preferences = OpmSDK.getInstance().applicationContext.getSharedPreferences("preferences", MODE_PRIVATE);
        String destinationUrl = "";
        String token = preferences.getString("_TOKEN", "");
        int userId = UserSession.getInstance().getUserId();
        switch (type) {
            case "lightControl":    //小灯控制
                destinationUrl = baseUrl + "lightControl?" + "vin=" + vinCode + "&token=" + token
                        + "&userId=" + userId + "&vinId=" + vehicleDetail.getVinId() + "&vType="
                        + vehicleDetail.getVType();
                break;
            case "taskRecord":  //任务记录
                destinationUrl = baseUrl + "taskRecord?" + "vin=" + vinCode + "&token=" + token
                        + "&userId=" + userId;
                break;
            case "moveCar":     //车辆移动
                // Vehicles that can move use the on-site parking page, which needs a park code;
                // without one a toast shows and the method returns before any page opens.
                if (vehicleDetail.isCanMoveCar()) {
                    if (TextUtils.isEmpty(vehicleDetail.getParkCode())) {
                        Toast.makeText(this, "当前车辆无区域码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    destinationUrl = baseUrl + "onSiteParking?" + "vin=" + vinCode + "&token=" + token
                            + "&userId=" + userId + "&parkCode=" + vehicleDetail.getParkCode();
                } else {
                    destinationUrl = baseUrl + "Parking?" + "vin=" + vinCode + "&token=" + token
                            + "&userId=" + userId;
                }
                break;
            case "interaction":   // 交互
                // Cabin "H" uses the security page and all other cabins the voice page; both carry
                // volume, cabin and vehicle type, and a new random uuid on each call.
                if ("H".equals(vehicleDetail.getCabinCode())) {
                    destinationUrl = baseUrl + "SecurityVehicle?vin=" + vinCode + "&token=" + token
                            + "&userId=" + userId + "&volume=" + vehicleDetail.getVolumeValue()
                            + "&cabinetType=" + vehicleDetail.getCabinCode() + "&VinType="
                            + vehicleDetail.getVType() + "&uuidWeb=" + UUID.randomUUID().toString();
                } else {
                    destinationUrl = baseUrl + "voice?vin=" + vinCode + "&token=" + token
                            + "&userId=" + userId + "&volume=" + vehicleDetail.getVolumeValue()
                            + "&cabinetType=" + vehicleDetail.getCabinCode() + "&VinType="
                            + vehicleDetail.getVType() + "&uuidWeb=" + UUID.randomUUID().toString();
                }
                break;
            default:
                break;
        }

        // The finished URL goes to WebViewActivity under the "loadUrl" extra.
        Intent viewPageIntent = new Intent(this, WebViewActivity.class);
        viewPageIntent.putExtra("loadUrl", destinationUrl);
        startActivity(viewPageIntent);
    }

    /**
     * 自动驾驶-路线数据更新，无路线时重新请求
     */
    public final void onAutoPilotPolyline(List polylines) {
        Log.i("VehicleDetailActivity", "onAutoPilotPolyline: ");
        // A non-empty route replaces any old line with a new green textured line.
        if (polylines != null && !polylines.isEmpty()) {
            if (routePolyline != null) {
                routePolyline.remove();
                routePolyline = null;
            }

            routePolyline = aMap.addPolyline(new PolylineOptions()
                    .addAll(polylines)
                    .width(getResources().getDimension(R.dimen.dp_18))
                    .setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.texture_green)));
            return;
        }
        // With no route, the current vehicle and station positions go to the presenter and message
        // 2 is posted again to request a new route.
        LatLng vehiclePos = new LatLng(vehicleDetail.getLat(), vehicleDetail.getLng());
        LatLng stationPos = new LatLng(vehicleDetail.getStationLat(), vehicleDetail.getStationLng());
        mPresenter.vehiclePos = vehiclePos;
        mPresenter.stationPos = stationPos;
        if (null != mPresenter.uiHandle) {
            mPresenter.uiHandle.removeMessages(2);
            mPresenter.uiHandle.sendEmptyMessage(2);
        }
    }

    /**
     * 货柜舱门弹窗，轮询舱门状态
     */
    public final void showCabinetDoorDialog(VehicleCabinetDoorInfos info) {
        // Returns while a door dialog is showing; otherwise a new helper with its own
        // door_state_thread polls this info's vin.
        if (cabinetDoorDialog != null && cabinetDoorDialog.dialog != null && cabinetDoorDialog.dialog.getShowsDialog()) {
            return;
        }
        RoofDoorDialogHelper helper = new RoofDoorDialogHelper();
        cabinetDoorDialog = helper;
        String vinCode = info.getVin();
        helper.activity = this;
        helper.refreshPending = true;
        if (helper.workerThread == null) {
            (helper.workerThread = new HandlerThread("door_state_thread")).start();
            helper.timeoutHandler = new DoorStateHandler(helper, helper.workerThread.getLooper(), vinCode);
            helper.requestDoorStates(vinCode);
        }
        // The door callback hands the chosen cabinet and index to onBottomDoorOpen with this info.
        cabinetDoorDialog.doorCallback = (cabinet, selectIndex) -> onBottomDoorOpen(info, cabinet, selectIndex);
    }

    private void onCloseClick(View view) {
        // Leaves the screen; onDestroy then clears the presenter messages and releases the map.
        finish();
    }

    /**
     * 点击查看监控
     */
    private void onMonitorClick(View view) {
        handleMenuAction("gotoMonitor", vehicleDetail);
    }

    /**
     * 点击查看任务
     */
    private void onTaskRecordClick(View view) {
        handleMenuAction("taskRecord", vehicleDetail);
    }

    /**
     * 点击交互
     */
    private void onInteractionClick(View view) {
        handleMenuAction("interaction", vehicleDetail);
    }

    private void onCloseSuccess(long code) {
        Log.e("VehicleDetailActivity", "close vehicle success");
        // onSwitchClick subtracts this value from System.currentTimeMillis, so the switch-off
        // dialog's value acts as a millisecond time here.
        lastOperationTime = code;
    }

    /**
     * 点击舱门管理
     */
    private void onOpenCabinetClick(View view) {
        handleMenuAction("openCabinet", vehicleDetail);
    }

    private void hideLoading() {
        // Dragging was turned off in initBottomSheet and comes back only when the loading cover
        // goes away.
        bottomSheetBehavior.setDraggable(true);
        findViewById(R.id.avd_loading_show).clearAnimation();
        findViewById(R.id.avd_loading_show).setVisibility(View.GONE);
    }

    /**
     * 根据舱门位置打开对应舱门
     */
    private void onDoorStateResult(String vinCode, VehicleSmartCabinetInfos infos, int state, String side) {
        // Needs cabinet info, vin, presenter and a side name; if any is null nothing is sent.
        if (infos != null && vinCode != null && mPresenter != null && side != null) {
            int[] doors;
            // A cabinet side of -1 opens all three doors, 0, 1 and 2, whatever side name was
            // given.
            if (infos.getSide() == -1) {
                doors = new int[]{0, 1, 2};
            } else if (side.equalsIgnoreCase("backDoor")) {
                doors = new int[]{0};
            } else if (side.equalsIgnoreCase("sideLeft")) {
                doors = new int[]{1};
            } else {
                // Names other than backDoor, sideLeft and sideRight (case-insensitive) return
                // without a command.
                if (!side.equalsIgnoreCase("sideRight")) {
                    return;
                }
                doors = new int[]{2};
            }
            // The same index array is passed as both door arguments.
            mPresenter.openCabinetDoors(vinCode, doors, doors);
        }
    }

    private void showScanEmptyHint() {
        // Both hints are posted 500 ms after the scan result through mapView.postDelayed.
        ErrorToastUtil.show(this, "扫描结果为空");
    }

    private void showScanQrHint() {
        ErrorToastUtil.show(this, "请扫描所选车辆二维码");
    }

    /**
     * 上传当前日志文件
     */
    private void uploadLogFile() {
        // Uses the path and name from createLogFile with vin as the third argument;
        // onActivityResult runs it on its own thread.
        ZOSUploadUtil.getInstance().preSignPost(logFilePath, logFileName, vin);
    }

    private void onCabinetConfirm(VehicleCabinetDoorInfos info, VehicleSmartCabinetInfos cabinet) {
        // The cabinet choice is not used; the open command uses cabCode saved by the cabinet menu.
        cabinetConfirmDialog.dismiss();
        if (mPresenter != null) {
            mPresenter.sendDoorOpen(info.getVin(), cabCode);
        }
    }

    private void onBottomDoorOpen(VehicleCabinetDoorInfos info, VehicleSmartCabinetInfos cabinet, int selectIndex) {
        // Side 1 sends a plain open and side 4 sends the chosen index too; any other side sends
        // nothing.
        if (cabinet.getSide() == 1) {
            if (mPresenter != null) {
                mPresenter.sendDoorOpen(info.getVin(), cabCode);
            }
        } else if (cabinet.getSide() == 4) {
            if (mPresenter != null) {
                mPresenter.sendDoorOpenWithSide(info.getVin(), cabCode, selectIndex);
            }
        }
    }

    /**
     * 点击电池管理
     */
    private void onBatteryClick(View view) {
        handleMenuAction("batteryControl", vehicleDetail);
    }

    /**
     * 点击远程控制
     */
    private void onRemoteClick(View view) {
        handleMenuAction("remoteControl", vehicleDetail);
    }

    /**
     * 点击小灯控制
     */
    private void onLightClick(View view) {
        handleMenuAction("lightControl", vehicleDetail);
    }

    public final void bindClickListeners() {
        // Binds the door, battery, remote and light entries; each only forwards its type to
        // handleMenuAction.
        controlDoorLayout.setOnClickListener(this::onOpenCabinetClick);
        controlBatteryLayout.setOnClickListener(this::onBatteryClick);
        controlRemoteLayout.setOnClickListener(this::onRemoteClick);
        findViewById(R.id.control_light_ll).setOnClickListener(this::onLightClick);
    }

    public final void hideLoadingIfNeeded() {
        if (vehicleDetail != null) {
            // Hides the cover 10 ms later on the cover view's queue, and only while it is still
            // visible.
            if (findViewById(R.id.avd_loading_show).getVisibility() == View.VISIBLE) {
                findViewById(R.id.avd_loading_show).postDelayed(this::hideLoading, 10L);
            }
        }
    }

    // 上传日志文件
    public final void startLogUpload() {
        // The folder scan runs on its own thread, started from findViews on each screen creation.
        new Thread(this::uploadLogFiles).start();
    }

    public final void dismissActionDialog() {
        if (mActionDialog != null) {
            mActionDialog.dismiss();
            mActionDialog = null;
        }
    }

    /**
     * 地图移动到指定中心点
     */
    public final void moveCameraTo(double latitude, double longitude, int zoom) {
        // Moves the camera at once, without animation, to the given point and zoom.
        Log.i("VehicleDetailActivity", "changeCameraPosition: latitude :  longitude : " + longitude + " zoom: " + zoom);
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(new LatLng(latitude, longitude), zoom)));
    }

    public final void dismissConfirmDialog() {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
    }

    /**
     * 更新自动驾驶行程数据与界面
     */
    public final void onAutoDriveTravelData(float distance, long duration) {
        // Always rebuilds the vehicle marker through addSingleVehicleMarker, which destroys any
        // earlier one.
        Log.i("VehicleDetailActivity", "onADTravelData: ");
        LatLng pos = new LatLng(vehicleDetail.getLat(), vehicleDetail.getLng());
        remainingDistance = DistanceUtil.formatTravelDistance(distance);
        String timeStr = arrivalTime = DistanceUtil.formatArrivalTime(duration);
        // Marker first, then the status rows read the strings just stored.
        addSingleVehicleMarker(pos, remainingDistance, timeStr);
        updateTaskStatus(vehicleDetail);
    }

    public final void dismissSecondDialog() {
        if (mSecondActionDialog != null) {
            mSecondActionDialog.dismiss();
            mSecondActionDialog = null;
        }
    }

    @Override
    public final int getLayoutId() {
        // The status bar is styled here, before the layout id is returned.
        ActivityUtil.applyStatusBar(this);
        return R.layout.activity_vehicle_detail;
    }

    /**
     * 按两点距离缩放地图
     */
    public final void fitCameraBetween(LatLng point1, LatLng point2) {
        // 计算中点
        double centerLat = (Math.min(point1.latitude, point2.latitude) + Math.max(point1.latitude, point2.latitude)) / 2.0;
        // Adding min and max and halving gives the plain average of the two values.
        double centerLon = (Math.min(point1.longitude, point2.longitude) + Math.max(point1.longitude, point2.longitude)) / 2.0;
        LatLng center = new LatLng(centerLat, centerLon);

        // 估算合适的缩放级别
        float distanceInMeters = AMapUtils.calculateLineDistance(point1, point2);
        // Below 500 m gives 17, from 500 m gives 15, 1800 m 14, 3000 m 13, 5000 m 12, 6000 m 11,
        // and 7000 m or more 10; for example, 2500 m picks 14.
        int zoomLevel = 17;
        if (distanceInMeters >= 8000.0F || distanceInMeters >= 7000.0F) {
            zoomLevel = 10;
        } else if (distanceInMeters >= 6000.0F) {
            zoomLevel = 11;
        } else if (distanceInMeters >= 5000.0F) {
            zoomLevel = 12;
        } else if (distanceInMeters >= 3000.0F) {
            zoomLevel = 13;
        } else if (distanceInMeters >= 1800.0F) {
            zoomLevel = 14;
        } else if (distanceInMeters >= 500.0F) {
            zoomLevel = 15;
        }

        // 设置地图中心和缩放级别
        aMap.moveCamera(
                CameraUpdateFactory.newCameraPosition(
                        CameraPosition.fromLatLngZoom(center, zoomLevel)
                )
        );
    }

    /**
     * 显示站点标记
     *
     * @param stationPos  站点位置
     * @param stationName 站点名称
     */
    public final void showStationMarker(LatLng stationPos, String stationName) {
        // Only one station marker is kept: the old one is destroyed before the new one is added.
        if (null != stationMarker) {
            stationMarker.destroy();
            stationMarker = null;
        }

        // The bubble's popup is shown with the station name as its title, which the idle vehicle
        // marker hides.
        View markView = View.inflate(mapView.getContext(), R.layout.map_bubble, null);
        ((FrameLayout) markView.findViewById(R.id.pop_window_layout)).setVisibility(View.VISIBLE);
        ((TextView) markView.findViewById(R.id.title)).setText(stationName);
        ((ImageView) markView.findViewById(R.id.img_mark)).setImageResource(R.mipmap.img_station_common);
        BitmapDescriptor icon = BitmapDescriptorFactory.fromView(markView);
        MarkerOptions markerOptions = new MarkerOptions()
                .icon(icon)
                .position(stationPos);

        stationMarker = aMap.addMarker(markerOptions);
    }

    /**
     * 初始化抽屉
     */
    public final void initBottomSheet() {
        // Looks up the root, subtitle row and sheet view, then creates the sheet behavior that
        // setListeners needs.
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) findViewById(R.id.avd_root);
        findViewById(R.id.avd_topbar);
        subTitleLayout = findViewById(R.id.sub_title);

        bottomSheetView = coordinatorLayout.findViewById(R.id.standard_bottom_sheet);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView);
        // Dragging stays off until hideLoading turns it on, so the sheet cannot move under the
        // loading cover.
        bottomSheetBehavior.setDraggable(false);
        // Posted so adjustBottomSheet runs after layout, when the subtitle height and sheet
        // position are measured.
        bottomSheetView.post(this::adjustBottomSheet);
    }

    @Override
    public final void setListeners() {
        // Camera and subtitle follow the sheet: the slide fades the subtitle, and the end states
        // scroll the map.
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public final void onSlide(View bottomSheet, float slideOffset) {
                // The subtitle fades as the sheet opens: offset 0 gives alpha 1, 0.25 gives 0.75,
                // and 1 gives 0.
                subTitleLayout.setAlpha(Math.abs(1.0F - slideOffset));
            }

            @Override
            public final void onStateChanged(View bottomSheet, int newState) {
                // Expanding scrolls by the sheet offset and collapsing scrolls by its negative, so
                // one cancels the other.
                if (aMap != null && vehicleDetail != null) {
                    if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                        scrollToVehicle();
                    } else if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                        aMap.animateCamera(CameraUpdateFactory.scrollBy(0.0F, -(sheetY - sheetTopMargin * 1.0F / 2.0F)));
                    }
                }
            }
        });
        // The close button finishes the screen and the location button centers on the user.
        closeView.setOnClickListener(this::onCloseClick);
        findViewById(R.id.avd_position).setOnClickListener(this::onLocationButtonClick);
    }

    @Override
    public final void onPostCreateHook() {
    }

    /**
     * 处理扫码结果，扫到当前车辆后继续执行操作
     */
    public final void handleScanResult(String result) {
        // An empty result shows "scan result empty" 500 ms later; a result matching the vehicle's
        // vin is reported with type 0, and any other value shows the "scan this vehicle" hint.
        LogNUtils.i("VehicleDetailActivity", "handleScanResult:" + result);
        if (TextUtils.isEmpty(result)) {
            mapView.postDelayed(this::showScanEmptyHint, 500L);
            return;
        }
        // Only an exact match with the current detail's vin passes, case-sensitive.
        if (result.equals(vehicleDetail.getVin())) {
            mPresenter.reportScanEvent(this, 0, vin);
            // scanType 0 confirms to driveHelper and 1 to driveController; other values only
            // report the scan.
            if (scanType == 0) {
                driveHelper.onScanConfirmed();
                return;
            }
            if (scanType == 1) {
                driveController.onScanConfirmed();
            }
            return;
        }
        mapView.postDelayed(this::showScanQrHint, 500L);
    }

    /**
     * 绘制实线路线
     *
     * @param path 路线点数据
     */
    public final void drawRoute(List<LatLng> path) {
        // Any old line is removed first, so a single route line exists, drawn dp_18 wide with the
        // green texture.
        if (routePolyline != null) {
            routePolyline.remove();
            routePolyline = null;
        }

        PolylineOptions options = new PolylineOptions()
                .addAll(path)
                .width(getResources().getDimension(R.dimen.dp_18))
                .setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.texture_green));

        routePolyline = aMap.addPolyline(options);
    }

    public final void onPolylineUpdate(List<LatLng> polyline, float distance, long duration) {
        Log.i("VehicleDetailActivity", "onPolyline: ");
        // An empty or null list changes nothing, not even the marker or status; a non-empty one
        // redraws the route, rebuilds the marker and refreshes the rows.
        if (polyline != null && !polyline.isEmpty()) {

            if (routePolyline != null) {
                routePolyline.remove();
                routePolyline = null;
            }

            drawRoute(polyline);

            LatLng pos = new LatLng(vehicleDetail.getLat(), vehicleDetail.getLng());

            remainingDistance = DistanceUtil.formatTravelDistance(distance);
            String timeStr = arrivalTime = DistanceUtil.formatArrivalTime(duration);

            addSingleVehicleMarker(pos, remainingDistance, timeStr);

            updateTaskStatus(vehicleDetail);
        }
    }

    public final void bindMenuClicks() {
        // Binds monitor, task record and interaction entries to their handleMenuAction types.
        monitorLayout.setOnClickListener(this::onMonitorClick);
        taskRecordLayout.setOnClickListener(this::onTaskRecordClick);
        findViewById(R.id.interact_ll).setOnClickListener(this::onInteractionClick);
    }

    public final void scrollToVehicle() {
        // Scrolls by sheetY minus half the top margin: a sheetY of 800 px and margin of 100 px
        // scroll 750 px.
        aMap.animateCamera(CameraUpdateFactory.scrollBy(0.0F, sheetY - sheetTopMargin * 1.0F / 2.0F));
    }

    public final void bindPowerClick() {
        pressSwitchLayout.setOnClickListener(this::onSwitchClick);
    }

    public final void bindVehicleImageClick() {
        vehicleImage.setOnClickListener(this::onVehicleImageClick);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 1 is the scanner started by openScanKitActivity; code 2 ends file logging,
        // uploads the log on a new thread and cleans temp files 1500 ms later.
        if (1 == requestCode) {
            if (intent != null && intent.getParcelableExtra("scanResult") != null) {
                // Only a non-null parcelable scan result is read, and its original value is passed
                // on.
                handleScanResult(((HmsScan) intent.getParcelableExtra("scanResult")).getOriginalValue());
            }
        } else if (2 == requestCode) {
            // File logging is stopped before the upload thread starts.
            LogNUtils.stopFileLog();
            new Thread(this::uploadLogFile).start();
            // The cleanup waits 1500 ms on handler.
            handler.postDelayed(TempFileCleaner::clean, 1500L);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // The map view saves its state together with the activity.
        mapView.onSaveInstanceState(bundle);
    }

    /**
     * 获取站点显示名称
     */
    public final String getStationDisplayName(VehicleDetail vehicleDetail) {
        // The station name is used first and the station address second.
        if (!TextUtils.isEmpty(vehicleDetail.getStationName())) {
            return vehicleDetail.getStationName();
        } else if (!TextUtils.isEmpty(vehicleDetail.getStationAddress())) {
            return vehicleDetail.getStationAddress();
        }
        // Returned when both are empty, so navigation still has a label.
        return "-";
    }
}
