/*
 * Shows one unmanned vehicle chosen by the carId extra: its status card, a map with its route, and
 * a bar of actions (dispatch, cancel, recall, power, door and cage, volume, task record).
 * loadCarDetail fetches the detail into carDetail, and refreshCarInfo renders it, sets the
 * dispatch button's label and calls loadRouteAndMarkers. Once a route with both a start and an end
 * arrives, a Timer re-fetches the route every 10 seconds and moves only the current-position
 * marker, until onDestroy stops it. Most action requests go through UnmannedCarMiners, switch to
 * the UI thread in their callbacks, and end by calling loadCarDetail so the screen reflects the
 * server. userType from the intent decides which status field drives the UI and which dispatch
 * request is used.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.CarInfoModel;
import com.pririvel.omsapp.model.CarLatLng;
import com.pririvel.omsapp.model.NewUnmannedCarDetailesModel;
import com.pririvel.omsapp.model.RefuseDeliveryUsersModel;
import com.pririvel.omsapp.model.RoutModel;
import com.pririvel.omsapp.model.UnmannedCarNewModel;
import com.pririvel.omsapp.service.UnmannedCarMiners;
import com.pririvel.omsapp.util.BaiDuAi;
import com.pririvel.omsapp.view.DrivingRouteOverlay;
import com.pririvel.omsapp.view.MapUtil;
import com.pririvel.omsapp.view.newunmannedcarview.ConfirmDialogView;
import com.pririvel.omsapp.view.newunmannedcarview.NewUnmannedCarScanCodeView2;
import com.pririvel.omsapp.view.newunmannedcarview.NewVoiceView;
import com.pririvel.omsapp.view.newunmannedcarview.UnmannedCarMemoDialogView;
import com.pririvel.omsapp.view.newunmannedcarview2.NewUnmannedCarScanCodeView;
import com.pririvel.omsapp.view.unmannedcarview.BoxOperationView;
import com.pririvel.omsapp.view.unmannedcarview.OpenBoxConfirmDialogView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.CountDownTimer;
import com.jalrator.textile.common.tools.Generator;
import com.jalrator.textile.common.tools.RxTextTool;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertBottomDialog;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 新无人车详情
 */
public class NewUnmannedCarDetailesActivity extends TitleBarActivity implements AMapLocationListener,
        LocationSource, RouteSearch.OnRouteSearchListener, AMap.OnMapClickListener, GeocodeSearch.OnGeocodeSearchListener {
    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.tv_low_battery)
    TextView tvLowBattery;
    @BindView(R.id.tv_car_code)
    TextView tvCarCode;
    @BindView(R.id.tv_electric_quantity)
    TextView tvElectricQuantity;
    @BindView(R.id.tv_mileage)
    TextView tvMileage;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.iv_car_logo)
    ImageView ivCarLogo;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.ll_task_record_layout)
    LinearLayout llTaskRecordLayout;
    @BindView(R.id.map_view)
    TextureMapView mapView;
    @BindView(R.id.ll_depart_car_layout)
    LinearLayout llDepartCarLayout;
    /**
     * The text set here by refreshCarInfo is read back by the dispatch click handler,
     * chooseDestination and submitBundleRequest to decide what to do, so the label strings act as
     * state.
     */
    @BindView(R.id.tv_depart_car)
    TextView tvDepartCar;
    @BindView(R.id.ll_open_off_layout)
    LinearLayout llOpenOffLayout;
    @BindView(R.id.tv_open_off)
    TextView tvOpenOff;
    @BindView(R.id.iv_open_off)
    ImageView ivOpenOff;
    @BindView(R.id.ll_open_box_layout)
    LinearLayout llOpenBoxLayout;
    @BindView(R.id.ll_voice_layout)
    RelativeLayout llVoiceLayout;
    @BindView(R.id.ll_box_operation_layout)
    LinearLayout llBoxOperationLayout;
    /**
     * Bottom sheet holding the car info; its expand and collapse callbacks re-frame the map camera
     * around routeBounds.
     */
    @BindView(R.id.ar_bottom_sheet)
    NestedScrollView ar_bottom_sheet;
    /**
     * Shown only when the detail carries a refund short name, with text built in refreshCarInfo.
     */
    @BindView(R.id.tv_refund)
    TextView tv_refund;
    // ==== state ====
    private int carId;
    private UiSettings uiSettings;
    /**
     * Latest detail from getCarInfo; it stays null until the first reply, and most click paths
     * return early while it is null.
     */
    private NewUnmannedCarDetailesModel carDetail;
    /**
     * First scan dialog; kept so scanCodeRequest can dismiss it once the server recognises the
     * code.
     */
    private DialogView scanDialog;
    /**
     * Second scan dialog, opened when the cage is not confirmed closed; checkCarByScanCode
     * dismisses it.
     */
    private DialogView scanDialog2;
    /**
     * Pickup confirmation dialog; its OK button does not dismiss it, so openBoxByScanCode closes
     * it only after the door opens successfully.
     */
    private DialogView openBoxDialog;
    /**
     * Cage operation bottom sheet; each of its three actions dismisses it through this reference.
     */
    private DialogView bottomDialog;
    /**
     * 25-second cool-down started after a successful power on or off; its ticks hold
     * operationEnabled false.
     */
    private CountDownTimer countDownTimer;
    /**
     * Read by confirmPowerToggle; while false, another power toggle is refused with the remaining
     * time.
     */
    private boolean operationEnabled=true;
    /**
     * Remaining cool-down text such as "12秒", rebuilt on each tick as milliseconds / 1000.
     */
    private String countdownText;
    BottomSheetBehavior<NestedScrollView> bottomSheetBehavior;

    /**
     * onParseIntent replaces this with the extra, which can be null, so every role check uses
     * equalsNullSafe.
     */
    private String userType = "";
    private String title;
    public AMapLocationClientOption locationOption = null;
    public AMapLocationClient locationClient = null;
    /**
     * Route search with this activity as listener; drive results are drawn with
     * DrivingRouteOverlay in onDriveRouteSearched.
     */
    private RouteSearch routeSearch;
    private AMap aMap = null;
    /**
     * Style for the device location dot, set up in initMap with the gps_point icon.
     */
    private MyLocationStyle locationStyle = new MyLocationStyle();
    /**
     * AMap's callback, handed over in activate and cleared in deactivate; location fixes are
     * forwarded to it.
     */
    private LocationSource.OnLocationChangedListener locationListener;
    /**
     * Route points built from the server path in drawRoute; their bounds become routeBounds.
     */
    List<LatLng> routePoints;
    /**
     * Set only when a reset draw has at least one route point; the bottom sheet callback frames
     * the camera with it.
     */
    LatLngBounds routeBounds;
    Polyline routeLine;
    /**
     * Overlays owned by this screen: a reset draw removes and re-adds them, and a polling draw
     * moves only currentMarker.
     */
    Marker startMarker, endMarker, currentMarker;
    /**
     * Text views inside the view-based current marker, kept so polling can change its labels
     * without rebuilding it.
     */
    TextView markerTextView, markerAddressView;
    View markerView;
    /**
     * Server message saved by a successful dispatch and shown by showStartingDialog when its delay
     * ends, then cleared.
     */
    private String message;//操作的回调提示内容
    private Timer refreshTimer;
    private TimerTask refreshTimerTask;
    /**
     * Guards against scheduling the refresh task twice; set by startRefreshTimer and cleared by
     * stopRefreshTimer.
     */
    private boolean isPolling = false;

    /**
     * The extra keys here must match those read in onParseIntent: "title", "CarID" and "userType".
     */
    public static Intent createIntent(Context context, String title, int carId, String userType) {
        Intent intent = new Intent(context, NewUnmannedCarDetailesActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("CarID", carId);
        intent.putExtra("userType", userType);
        return intent;
    }

    @Override
    protected void onInitView(Bundle inState) {

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onParseIntent(Intent intent) {
        title = intent.getStringExtra("title");
        userType = intent.getStringExtra("userType");
        // A missing CarID extra gives 0, and that id is still sent to getCarInfo and carRouting.
        carId = intent.getIntExtra("CarID", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unmanned_car_detailes_new);
        // Views must be bound before initMap and any data callback touch them.
        ButterKnife.bind(this);
        setTitle(title);
        // The map is set up before the first detail request because that reply leads to drawing on
        // aMap.
        initMap(savedInstanceState);
        loadCarDetail();
        // 只有 NH_ADMIN 用户才展示绑定用户
        tvUserName.setVisibility(StringUtil.equalsNullSafe(userType, "NH_ADMIN") ? View.VISIBLE : View.GONE);
        // 用户角色身份过滤
        if (!StringUtil.equalsNullSafe(userType, "ZXC_ADMIN") && !StringUtil.equalsNullSafe(userType, "ZXC_FHY")&& !StringUtil.equalsNullSafe(userType, "ZXC_SHY")&& !StringUtil.equalsNullSafe(userType, "ZXC_NHY_FHY")&& !StringUtil.equalsNullSafe(userType, "ZXC_NHY_SHY")&& !StringUtil.equalsNullSafe(userType, "ZXC_NHY_FHY_SHY")&& !StringUtil.equalsNullSafe(userType, "ZXC_NHY")) { // 装箱专员权限，隐藏动作栏
            // The action bar shows only when userType matches none of the seven ZXC_ roles; for
            // example "NH_ADMIN" or a null role shows it, and "ZXC_FHY" hides it.
            llDepartCarLayout.setVisibility(View.VISIBLE);
        } else {
            llDepartCarLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // TextureMapView needs the activity lifecycle forwarded to it, here and in onPause,
        // onSaveInstanceState and onDestroy.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Polling is stopped first so the Timer thread does not start more route requests after
        // the screen is gone.
        stopRefreshTimer();
        if (countDownTimer != null) {
            countDownTimer = null;
        }
        mapView.onDestroy();
    }

    // =================================== 地图相关 ===================================
    // ================ 地图初始化 ================
    private void initMap(Bundle savedInstanceState) {
        // The sheet starts expanded; the callback below re-frames the route to suit each state.
        bottomSheetBehavior = BottomSheetBehavior.from(ar_bottom_sheet);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    // When expanded, the bottom padding is 150dp converted to pixels so the route
                    // stays above the sheet; when collapsed it drops to 100 px. The four numbers
                    // are left, right, top and bottom padding.
                    aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(routeBounds, 100, 120, 100, DensityUtil.dip2px
                            (NewUnmannedCarDetailesActivity.this, 150)));
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(routeBounds, 100, 120, 100, 100));
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        });
        // The map view receives onCreate before getMap is used below.
        mapView.onCreate(savedInstanceState);
        try {
            // If the RouteSearch constructor throws AMapException, only the stack trace is printed
            // and routeSearch stays null.
            routeSearch = new RouteSearch(this);
            routeSearch.setRouteSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }

        aMap = mapView.getMap();
        // Zoom cannot go out past level 3.
        aMap.setMinZoomLevel(3F);
        aMap.showIndoorMap(true);
        uiSettings = aMap.getUiSettings();
        // 缩放按钮与比例尺
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setScaleControlsEnabled(true);//控制比例尺控件是否显示

        // 地图定位点
        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.gps_point));
        aMap.setMyLocationStyle(locationStyle);
        // With this activity as the location source, AMap calls activate and deactivate as the
        // location layer turns on and off.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
    }

    // ================ 地图绘制路线 ================
    private void drawRoute(RoutModel model, boolean reset) {
        // With reset true, every overlay is removed and rebuilt and the camera is fitted to the
        // route. With reset false, which is the polling path, only the current-position marker is
        // created or moved.
        if (reset) {
            if (startMarker != null) {
                startMarker.remove();
            }
            if (endMarker != null) {
                endMarker.remove();
            }
            if (currentMarker != null) {
                currentMarker.remove();
            }
            if (routeLine != null) {
                routeLine.remove();
            }
            // The old list is emptied so that a reply without a path leaves no stale points, and
            // the bounds step below is then skipped.
            if (routePoints != null) {
                routePoints.clear();
            }

            // A polyline is drawn only when the server path has points; each CarLatLng becomes one
            // LatLng in order.
            if (ListUtil.isNotEmptyList(model.routePath)) {
                routePoints = new ArrayList<>();
                for (CarLatLng latLng : model.routePath) {
                    routePoints.add(new LatLng(latLng.lat, latLng.lng));
                }
                PolylineOptions routeLineOptions = new PolylineOptions();
                routeLineOptions.addAll(routePoints);
                routeLineOptions.width(15);
                routeLineOptions.color(R.color.lite_blue);
                routeLineOptions.geodesic(true);
                routeLine = aMap.addPolyline(routeLineOptions);
            }

            // Start and end markers are added only when both the point and its location exist, so
            // a partial reply simply leaves that marker out.
            if (model.begin != null && model.begin.location != null) {
                startMarker = aMap.addMarker(new MarkerOptions()
                        .position(new LatLng(model.begin.location.lat, model.begin.location.lng))
                        .icon(MapUtil.createIconMarker(this, model.begin, R.drawable.amap_start)));
            }

            if (model.end != null && model.end.location != null) {
                endMarker = aMap.addMarker(new MarkerOptions()
                        .position(new LatLng(model.end.location.lat, model.end.location.lng))
                        .icon(MapUtil.createIconMarker(this, model.end, R.drawable.amap_end)));
            }

            // In a reset draw the current marker uses a bitmap icon, so markerTextView stays unset
            // and a later polling tick can only move this marker, not change its text.
            if (model.current != null && model.current.location != null) {
                currentMarker = aMap.addMarker(new MarkerOptions()
                        .position(new LatLng(model.current.location.lat, model.current.location.lng))
                        .icon(MapUtil.createStatusMarker(this, model.current)));
            }

            // Bounds are the smallest box holding every point. For example, (30.0, 120.0) and
            // (30.1, 120.2) give south-west (30.0, 120.0) and north-east (30.1, 120.2), which the
            // camera fits with 100 px padding on each side.
            if (ListUtil.isNotEmptyList(routePoints)) {
                LatLngBounds.Builder bounds = LatLngBounds.builder();
                for (LatLng p : routePoints) {
                    bounds.include(p);
                }
                routeBounds = bounds.build();
                aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(routeBounds, 100, 100, 100, 100));
            }
        } else {
            // A polling reply without a current location leaves the map unchanged.
            if (model.current != null && model.current.location != null) {
                if (currentMarker == null) {
                    // The first polling draw builds a view-based marker and keeps its text views,
                    // so later ticks can change the status text in place.
                    markerView = MapUtil.createStatusMarkerView(this, model.current);
                    markerTextView = markerView.findViewById(R.id.tv_marker_text);
                    markerAddressView = markerView.findViewById(R.id.tv_marker_address);
                    markerAddressView.setVisibility(View.GONE);
                    currentMarker = aMap.addMarker(new MarkerOptions()
                            .position(new LatLng(model.current.location.lat, model.current.location.lng))
                            .icon(BitmapDescriptorFactory.fromView(markerView)));
                } else {
                    // The text views are set only when this branch created the marker; otherwise
                    // only the position is updated.
                    if (markerTextView != null && markerAddressView != null) {
                        markerAddressView.setText(model.current.siteName);
                        markerAddressView.setVisibility(View.GONE);
                        markerTextView.setText(model.current.statusDesc);
                    }
                    currentMarker.setPosition(new LatLng(model.current.location.lat, model.current.location.lng));
                }
            }
        }
    }

    //========================定位监听接口实现 start======================
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // Location starts only when locationClient exists.
        locationListener = onLocationChangedListener;
        if (locationClient != null) {
            locationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // The client is stopped, destroyed and dropped, so a later activate restarts nothing until
        // a new client is assigned.
        locationListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // Failed fixes are ignored. After the first successful fix, updates stop and the fix
            // is passed to AMap so it can draw the dot.
            if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                double mLat = amapLocation.getLatitude();
                double mLng = amapLocation.getLongitude();
                locationClient.stopLocation();
                if (locationListener != null) {
                    locationListener.onLocationChanged(amapLocation);
                }
            }
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    //========================定位监听接口实现 end======================

    //========================路线回调方法实现 start======================
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // 1000 is AMap's success code for route searches; only the first returned path is drawn.
        if (errorCode == 1000) {
            final DrivePath drivePath = result.getPaths().get(0);
            if (drivePath == null) {
                return;
            }
            DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                    this, aMap, drivePath,
                    result.getStartPos(),
                    result.getTargetPos(), null);
            // The overlay clears its own items before drawing, then zooms the camera to span the
            // path from the start position to the target position.
            drivingRouteOverlay.removeFromMap();
            drivingRouteOverlay.addToMap();
            drivingRouteOverlay.zoomToSpan();
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {

    }

    //========================路线回调方法实现 end======================
    // =================================== 从网络获取数据 ===================================
    @OnClick({R.id.ll_task_record_layout, R.id.ll_depart_car_layout, R.id.ll_open_off_layout, R.id.ll_open_box_layout, R.id.ll_voice_layout,R.id.ll_box_operation_layout})
    public void onViewClicked(View view) {
        // One handler serves the six bar buttons, told apart by view id.
        switch (view.getId()) {
            case R.id.ll_task_record_layout:
                if (carDetail == null) {
                    return;
                }
                // The record screen needs the car id and the bound user id, so nothing opens
                // before the detail has loaded.
                startActivity(NewUnmannedCarTaskRecordActivity.createIntent(this, carDetail.getId(), carDetail.getBindUserId()));
                break;
            case R.id.ll_depart_car_layout:
                // 实时获取carStatus
                ZData.createMiner(UnmannedCarMiners.class).getCarInfo(carId, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner miner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                UnmannedCarMiners.NewUnmannedCarDetailesEntity dto = (UnmannedCarMiners.NewUnmannedCarDetailesEntity) miner.getResponse();
                                carDetail = dto.getData();
                                if (carDetail == null) {
                                    return;
                                }
                                refreshCarInfo();
                                // 取消任务
                                if ("取消任务".equals(tvDepartCar.getText().toString().trim())) {
                                    promptCancelTask();
                                } else if ("撤回送货车辆".equals(tvDepartCar.getText().toString().trim())) {
                                    recallCar();
                                } else {
                                    // NH_ADMIN 调度车辆
                                    if (StringUtil.equalsNullSafe(userType, "NH_ADMIN")) {
                                        // For NH_ADMIN, checkOperateCar runs with operation code
                                        // 40 first, and the destination picker opens only if that
                                        // request succeeds.
                                        runAfterCommand(new Runnable() {
                                            @Override
                                            public void run() {
                                                chooseDestination();
                                            }
                                        }, 40);
                                    } else {
                                        // 可以在动作栏设置目的地，则需要验证箱子状态
                                        if (carDetail.isCanSelectDestination()) {
                                            // When the car lets this user pick a destination, the
                                            // server first checks that the cage is closed at the
                                            // loading point.
                                            verifyBoxLocked();
                                        } else {
                                            // State 3 is the powered-off case in refreshCarInfo,
                                            // so a dispatch is refused until the car is switched
                                            // on.
                                            if (carDetail.getCarState() == 3) {
                                                ToastUtil.showToastAsync(NewUnmannedCarDetailesActivity.this, "车辆未开机，请先开机");
                                                return;
                                            }

                                            // A car whose next task is returning to parking needs
                                            // a confirmation; otherwise the request carries only
                                            // carId.
                                            if (carDetail.isNextTaskBackParking()) {
                                                confirmRecycleCar();
                                            } else {
                                                ArrayMap<String, Object> map = new ArrayMap<>();
                                                map.put("carId", carDetail.getId());
                                                submitCarRequest(map);
                                            }
                                        }
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        return false;
                    }
                }).setShowLoading(false).execute();

                break;
            case R.id.ll_open_off_layout:
                // Power toggling is checked and confirmed inside confirmPowerToggle.
                confirmPowerToggle();
                break;
            //开箱
            case R.id.ll_open_box_layout:
                if(carDetail==null){
                    return;
                }
                // Type 2 is the open-door command; operateDoor still refuses while the car state
                // is 1.
                operateDoor(2);
                break;
            //音量调节
            case R.id.ll_voice_layout:
                showVolumeDialog();
                break;
            //箱子操作
            case R.id.ll_box_operation_layout:
                if(carDetail==null){
                    return;
                }
                // State 1 means the car is still on task, so cage operations wait until it has
                // docked.
                if(carDetail.getCarState()==1){
                    ToastUtil.showToastAsync(this, "车辆还未停靠完成，请稍后操作");
                    return;
                }
                showBoxOperationDialog();
                break;
        }
    }

    /**
     * Fetches the detail for carId and re-renders it. Many successful actions end by calling this,
     * so this one request keeps the card, the labels and the route in sync with the server.
     */
    private void loadCarDetail() {

        ZData.createMiner(UnmannedCarMiners.class).getCarInfo(carId, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UnmannedCarMiners.NewUnmannedCarDetailesEntity dto = (UnmannedCarMiners.NewUnmannedCarDetailesEntity) miner.getResponse();
                        // A null payload still replaces carDetail; refreshCarInfo then returns
                        // without touching the views.
                        carDetail = dto.getData();
                        refreshCarInfo();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }
        }).setShowLoading(false).execute();
    }

    // ================ 刷新车辆数据 ==============
    private void refreshCarInfo() {
        // Fills the card and bar from carDetail; each status case also starts a fresh route load
        // that resets the overlays.
        if (carDetail == null) {
            return;
        }
        // For example, refund short name "A" gives "来自【A】的退货车辆，请及时收货", with "【A】" in color
        // common_10.
        if (!TextUtils.isEmpty(carDetail.getRefundShortName())) {
            tv_refund.setVisibility(View.VISIBLE);
            SpannableStringBuilder publicText = new SpannableStringBuilder("来自");
            SpannableStringBuilder nameText=new SpannableStringBuilder("【"+carDetail.getRefundShortName()+"】");
            nameText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.common_10)), 0, nameText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder refundText=publicText.append(nameText).append("的退货车辆，请及时收货");
            tv_refund.setText(refundText);
        } else {
            tv_refund.setVisibility(View.GONE);
        }
        // The low-battery flag also swaps the card frame between the red-edged and green-edged
        // drawables.
        if (carDetail.isLessThenLoadUser2CarParkLowBattery()) {
            tvLowBattery.setVisibility(View.VISIBLE);
            llLayout.setBackgroundResource(R.drawable.shape_rectangle_0000_5_stroke_ffffff_1_sloid_fc4260);
        } else {
            tvLowBattery.setVisibility(View.GONE);
            llLayout.setBackgroundResource(R.drawable.shape_rectangle_0000_5_stroke_ffffff_1_sloid_62af62);
        }
        tvCarCode.setText(carDetail.getCarNo());
        tvElectricQuantity.setText(carDetail.getPowerBattLevel() + "%");
        // The threshold is inclusive: 35% shows red "#ff2d51", and 36% shows green "#00BC75".
        tvElectricQuantity.setTextColor(ColorUtil.parseColor(carDetail.getPowerBattLevel() <= 35.0 ? "#ff2d51" : "#00BC75"));
        tvMileage.setText(carDetail.getMile() + "km");
        // The short name is preferred, then the full name; if both are empty the text is "未关联".
        if (StringUtil.isEmpty(carDetail.getBindUserShortName()) &&  StringUtil.isEmpty(carDetail.getBindUserName())){
            tvUserName.setText("未关联");
        }else{
            tvUserName.setText(StringUtil.isNotEmpty(carDetail.getBindUserShortName())  ?  carDetail.getBindUserShortName() : carDetail.getBindUserName());

        }
        int mStatus;
        // NH_ADMIN is driven by carState and other roles by carBusinessStatus; both use the codes
        // in the cases below (1 on task, 2 available, 3 off, 4 unavailable). Any other value
        // leaves the earlier labels as they were and loads no route.
        if (StringUtil.equalsNullSafe(userType, "NH_ADMIN")) {
            mStatus = carDetail.getCarState();
        } else {
            mStatus = carDetail.getCarBusinessStatus();
        }
        switch (mStatus) {
            case 1: //任务中
                loadRouteAndMarkers(true);
                ivState.setImageResource(R.mipmap.icon_car_tasking);
                tvOpenOff.setText("关机");
                tvOpenOff.setTextColor(getResources().getColor(R.color.color_999999));
                ivOpenOff.setImageResource(R.mipmap.icon_car_gj);
                // With cancelTaskTime below 1, NH_ADMIN gets an unselected "取消任务" and other roles
                // get "撤回送货车辆", selected only when recallFlag is set. Otherwise every role gets a
                // selected "取消任务".
                if (carDetail.getCancelTaskTime() < 1) {
                    if (StringUtil.equalsNullSafe(userType, "NH_ADMIN")) {
                        tvDepartCar.setText("取消任务");
                        llDepartCarLayout.setSelected(false);
                    } else {
                        llDepartCarLayout.setSelected(carDetail.isRecallFlag());
                        tvDepartCar.setText("撤回送货车辆");
                    }
                } else {
                    tvDepartCar.setText("取消任务");
                    llDepartCarLayout.setSelected(true);
                }
                ivState.setImageResource(R.mipmap.icon_car_tasking);
                break;
            case 2: // 可用
                loadRouteAndMarkers(true);
                ivState.setImageResource(R.mipmap.icon_car_available);
                tvDepartCar.setText("发车");
                llDepartCarLayout.setSelected(true);
                tvOpenOff.setText("关机");
                tvOpenOff.setTextColor(getResources().getColor(R.color.color_333333));
                ivOpenOff.setImageResource(R.mipmap.icon_car_gj);
                ivState.setImageResource(R.mipmap.icon_car_available);
                break;
            case 4: // 不可用
                loadRouteAndMarkers(true);
                ivState.setImageResource(R.mipmap.icon_car_unavailable);
                tvDepartCar.setText("发车");
                llDepartCarLayout.setSelected(false);
                tvOpenOff.setText("关机");
                tvOpenOff.setTextColor(getResources().getColor(R.color.color_333333));
                ivOpenOff.setImageResource(R.mipmap.icon_car_gj);
                ivState.setImageResource(R.mipmap.icon_car_unavailable);
                break;
            case 3: // 关机
                loadRouteAndMarkers(true);
                ivState.setImageResource(R.mipmap.icon_car_power_off);
                tvDepartCar.setText("发车");
                llDepartCarLayout.setSelected(false);
                tvOpenOff.setText("开机");
                tvOpenOff.setTextColor(getResources().getColor(R.color.color_333333));
                ivOpenOff.setImageResource(R.mipmap.icon_car_kj);
                ivState.setImageResource(R.mipmap.icon_car_power_off);
                break;
        }
        //X3 车型修改icon并展示笼箱操作
        if ("X3".equals(carDetail.getCarModel())) {
            ivCarLogo.setImageResource(R.mipmap.icon_detailes_car);
            llBoxOperationLayout.setVisibility(View.VISIBLE);
            llOpenBoxLayout.setVisibility(View.GONE);
        } else {//其他车型
            ivCarLogo.setImageResource(R.mipmap.icon_detailes_car_x6);
            llBoxOperationLayout.setVisibility(View.GONE);
            llOpenBoxLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Opens the destination picker with the car's id, mileage, start site and state; a RESULT_OK
     * with extras goes on to the refused-receiver check.
     */
    private void openDestinationSelector() {
        if (carDetail == null) {
            return;
        }
        startActivityWithListener(SelectDestinationActivity.createIntent(this, false, carDetail.getId(), carDetail.getMile(), carDetail.getStartSiteId(), carDetail.getStartSiteName(), carDetail.getCarState()), Generator.nextId(), new OnActivityResultListener() {
            @Override
            public void deliverResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
                if (resultCode != RESULT_OK) {
                    return;
                }
                Bundle bundle = data.getExtras();
                if (bundle == null) return;
                checkRefuseDelivery(bundle);
            }
        });
    }

    // ==== 底部操作条目操作成功后提示 ====
    private void showStartingDialog() {
        // The cancelable loading stays for a fixed 30 s. It is then dismissed and any message
        // stored by a successful dispatch is shown and cleared. A failed dispatch dismisses it
        // sooner.
        LoadingDialog.showCancelable(this, "正在启动车辆，预计60秒左右", true);
        TaskUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                LoadingDialog.dismiss();
                if (StringUtil.isNotEmpty(message)) {
                    ToastUtil.showToastAsync(NewUnmannedCarDetailesActivity.this, message);
                }
                message = "";
            }
        }, 30000);
    }

    // ==== 轮询 ====
    private void startRefreshTimer() {
        // Calling this again while polling does nothing, so each route reply can call it safely.
        if (isPolling) {
            return;
        }
        if (refreshTimer == null) {
            refreshTimer = new Timer();
        }
        if (refreshTimerTask == null) {
            refreshTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // The task runs on the Timer thread; with no network the tick is skipped, and
                    // otherwise only the current marker is refreshed.
                    if (!NetworkUtils.isAvailable(NewUnmannedCarDetailesActivity.this))
                        return;
                    loadRouteAndMarkers(false);
                }
            };
        }
        // The first run is immediate, then one every 10,000 ms.
        refreshTimer.schedule(refreshTimerTask, 0, 10000);
        isPolling = true;
    }

    // ==== 停止轮询 ====
    private void stopRefreshTimer() {
        if (!isPolling) {
            return;
        }
        if (refreshTimer != null) {
            // A cancelled Timer or TimerTask cannot be scheduled again, so both are dropped and
            // startRefreshTimer creates new ones.
            refreshTimer.cancel();
            refreshTimer = null;
        }
        if (refreshTimerTask != null) {
            refreshTimerTask.cancel();
            refreshTimerTask = null;
        }
        isPolling = false;
    }

    // ==== 定时关门 ====
    private void scheduleCloseBox(){
        // After a close command, waits 60 s behind a loading dialog before asking whether the cage
        // really closed.
        if (carDetail == null) {
            return;
        }
        LoadingDialog.show(this, "loading..");
        TaskUtil.postDelayed(()->closeBox(), 60000);
    }

    // ==== 关门逻辑 ====
    private void closeBox() {
        // Dismisses the loading from scheduleCloseBox and asks the server about the cage closing
        // status.
        LoadingDialog.dismiss();
        ZData.createMiner(UnmannedCarMiners.class).verifyVehicleCloseCageStatus(carDetail.getId(), new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                UnmannedCarMiners.UnmannedCarNewEntity dto = (UnmannedCarMiners.UnmannedCarNewEntity) miner.getResponse();
                UnmannedCarNewModel respDto = dto.getData();
                // 检查关门动作的执行情况
                TaskUtil.runOnUiThread(()->handleCloseResult(respDto));
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToastAsync(NewUnmannedCarDetailesActivity.this, error.getMessage());
                    }
                });
                // Returning true with the miner's error toast turned off means this observer shows
                // the message itself.
                return true;
            }
        }).setShowLoading(false).setShowErrorToast(false).execute();
    }

    /**
     * The result depends only on businessCode "0000": that shows a success toast, and any other
     * code shows the fixed failure warning.
     */
    private void handleCloseResult(UnmannedCarNewModel model) {
        String msg = model.getMsg();
        String phone = model.getPhone();
        if (StringUtil.isNotEmpty(phone)) {
            msg += "\n(" + phone + ")";
        }

        if (StringUtil.equalsNullSafe(model.getBusinessCode(), "0000")) {
            ToastUtil.showToastAsync(this, "关笼成功，请尽快发车");
        } else {
            ZWarnDialog.create(NewUnmannedCarDetailesActivity.this).setDialogTitle("注意")
                    .setContent("关笼失败，请打开笼箱确认笼框位置后重试")
                    .setCloseListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }).show();
        }
    }

    // =================================== 操作条目点击 ===================================
    // ==== 关开机操作 ====

    private void confirmPowerToggle() {
        // Refuses during the post-toggle cool-down, naming the remaining time; for example,
        // countdownText "12秒" after powering off gives "关机后无法立即开机，请12秒后重试".
        if (carDetail != null) {
            if (!operationEnabled) {
                ToastUtil.showToastAsync(this, carDetail.getCarState()==3?
                        "关机后无法立即开机，请"+countdownText+"后重试":"开机后无法立即关机，请"+countdownText+"后重试");
                return;
            }
            // A car on task (state 1) cannot be powered off from here.
            if(carDetail.getCarState()==1){
                ToastUtil.showToastAsync(this, "任务中状态不允许关机");
                return;
            }
            String message = carDetail.getCarState() == 3 ? "是否确认开机" : "是否确认关机";
            ZAlertDialog.create(this).addMessage(message).setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // State is read again when OK is tapped: 3 sends type 1 (power on), and any
                    // other state sends type 2 (power off).
                    int type = carDetail.getCarState() == 3 ? 1 : 2;// 1 开机 2 关机
                    powerCar(type);
                }
            }).show();
        }
    }

    // ==== 扫码信息提示 ====
    private void showOpenBoxConfirm(String scanCode) {
        // Confirmation for a pickup code. OK stays open on tap and is disabled during a 4000 ms
        // countdown in 1000 ms steps before it can send the open-door request.
        OpenBoxConfirmDialogView contentView = new OpenBoxConfirmDialogView(this);
        openBoxDialog = ZAlertDialog.create(this)
            .setTitle("提示")
            .addContentView(contentView)
            .setDismissOnOk(false)
            .setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openBoxByScanCode(scanCode);
                }
        });
        TextView tvOk = (TextView) openBoxDialog.getContentView().findViewById(R.id.tv_ok);
        CountDownTimer countDownTimer = new CountDownTimer(4000, 1000) {

            @Override
            public void onFinish() {
                tvOk.setText("确定");
                tvOk.setTextColor(getResources().getColor(R.color.common_13));
                tvOk.setEnabled(true);
            }

            @Override
            public void onTick(long l) {
                // The remaining milliseconds are shown in whole seconds; for example, 3000 ms
                // gives "确定(3S)".
                tvOk.setText("确定" + "(" + l / 1000 + "S" + ")");
                tvOk.setTextColor(getResources().getColor(R.color.color_666666));
                tvOk.setEnabled(false);
            }
        };
        countDownTimer.start();
        openBoxDialog.show();
    }

    // ==== 开机关机接口请求 ====
    private void powerCar(int type) {
        // Type 1 powers on and type 2 powers off; only the loading text differs, and the request
        // carries id and type.
        if(type==1){
            LoadingDialog.show(this, "正在开机");
        }else if(type==2){
            LoadingDialog.show(this, "正在关机");
        }
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("id", carDetail.getId());
        map.put("type", type);
        ZData.createMiner(UnmannedCarMiners.class).openCloseCar(map, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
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
                UnmannedCarMiners.UnmannedCarNewEntity dto = (UnmannedCarMiners.UnmannedCarNewEntity) miner.getResponse();
                UnmannedCarNewModel respDto = dto.getData();

                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                        String msg = respDto.getMsg();
                        String phone = respDto.getPhone();
                        // The phone is added on its own line, so msg "X" with phone "123" becomes
                        // "X\n(123)".
                        if (StringUtil.isNotEmpty(phone)) {
                            msg += "\n" + "(" + phone + ")";
                        }
                        if (respDto.isSuccess()) {
                            ToastUtil.showToastAsync(NewUnmannedCarDetailesActivity.this, msg);
                            // After success the detail reloads, and a 25 s cool-down blocks the
                            // next toggle through operationEnabled.
                            loadCarDetail();
                            //添加限定开机时长
                            countDownTimer=new CountDownTimer(25000,1000){
                                @Override
                                public void onFinish() {
                                    operationEnabled=true;

                                }

                                @Override
                                public void onTick(long l) {
                                    countdownText=l/1000+"秒";
                                    operationEnabled=false;
                                }
                            }.start();
                        } else {
                            // Closing the warning copies the phone number to the clipboard when
                            // one was returned.
                            ZWarnDialog.create(NewUnmannedCarDetailesActivity.this).setDialogTitle("注意").setContent(msg).setCloseListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (StringUtil.isNotEmpty(phone)) {
                                        Utils.copyText(phone, NewUnmannedCarDetailesActivity.this);
                                        ToastUtil.showToastAsync(NewUnmannedCarDetailesActivity.this, "复制成功");
                                    }
                                }
                            }).show();
                        }
                    }
                });
            }
        }).setShowLoading(false).execute();
    }
    // ==== 箱门操作接口请求 ====
    private void operateDoor(int type) {
        // Door commands are refused while the car state is 1. Types are 0 pause, 1 close and 2
        // open, as the loading texts show.
        if(carDetail.getCarState()==1){
            ToastUtil.showToastAsync(this, "车辆还未停靠完成，请稍后操作");
            return;
        }
        if(type==0){
            LoadingDialog.show(this, "正在暂停");
        }else if(type==1){
            LoadingDialog.show(this, "正在关门");
        }else if(type==2){
            LoadingDialog.show(this, "正在开门");
        }
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("id", carDetail.getId());
        map.put("type", type);

        ZData.createMiner(UnmannedCarMiners.class).openClosePauseDoor(map, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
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
                UnmannedCarMiners.UnmannedCarNewEntity dto = (UnmannedCarMiners.UnmannedCarNewEntity) miner.getResponse();
                UnmannedCarNewModel respDto = dto.getData();

                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A close command always leads to the 60 s delayed check, whether or not
                        // the server accepted it; the other types dismiss the loading at once.
                        if(type==1){//关门 定时操作
                            scheduleCloseBox();
                        }else{
                            LoadingDialog.dismiss();
                        }
                        String msg = respDto.getMsg();
                        String phone = respDto.getPhone();
                        if (StringUtil.isNotEmpty(phone)) {
                            msg += "\n" + "(" + phone + ")";
                        }
                        if (respDto.isSuccess()) {
                            //关门操作成功不弹框
                            if(type!=1){
                                ToastUtil.showToastAsync(NewUnmannedCarDetailesActivity.this, msg);
                            }
                            loadCarDetail();
                        } else {
                            if(type!=1){
                                ZWarnDialog.create(NewUnmannedCarDetailesActivity.this).setDialogTitle("注意").setContent(msg).setCloseListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (StringUtil.isNotEmpty(phone)) {
                                            Utils.copyText(phone, NewUnmannedCarDetailesActivity.this);
                                            ToastUtil.showToastAsync(NewUnmannedCarDetailesActivity.this, "复制成功");
                                        }
                                    }
                                }).show();
                            }

                        }
                    }
                });
            }
        }).setShowLoading(false).execute();
    }
    // ==== 箱门二维码开门接口请求 ====
    private void openBoxByScanCode(String scanCode) {
        // Opens the door for a scanned pickup code. On success the pickup confirmation is
        // dismissed; on failure a warning offers to copy the phone.
        LoadingDialog.show(this, "扫描成功,正在开门");

        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("scanCode", scanCode);
        ZData.createMiner(UnmannedCarMiners.class).scanCodeOpenDoor(map, new DataMiner.DataMinerObserver() {

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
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
                UnmannedCarMiners.UnmannedCarNewEntity dto = (UnmannedCarMiners.UnmannedCarNewEntity) miner.getResponse();
                UnmannedCarNewModel respDto = dto.getData();

                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                        String msg = respDto.getMsg();
                        String phone = respDto.getPhone();
                        if (StringUtil.isNotEmpty(phone)) {
                            msg += "\n" + "(" + phone + ")";
                        }
                        if (respDto.isSuccess()) {
                            ToastUtil.showToastAsync(NewUnmannedCarDetailesActivity.this, msg);
                            if (openBoxDialog != null) {
                                openBoxDialog.dismiss();
                            }
                        } else {
                            ZWarnDialog.create(NewUnmannedCarDetailesActivity.this).setDialogTitle("注意").setContent(msg).setCloseListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (StringUtil.isNotEmpty(phone)) {
                                        Utils.copyText(phone, NewUnmannedCarDetailesActivity.this);
                                        ToastUtil.showToastAsync(NewUnmannedCarDetailesActivity.this, "复制成功");
                                    }
                                }
                            }).show();
                        }
                    }
                });
            }
        }).setShowLoading(false).execute();
    }

    // ============== 动作栏队员选择目的地 ===================
    // 动作栏调度车辆前置条件校验
    private void runAfterCommand(Runnable runnable, int operation) {
        // Runs the given step on the UI thread only when checkOperateCar succeeds for this car
        // number and operation; on error nothing runs.
        ZData.createMiner(UnmannedCarMiners.class).checkOperateCar(carDetail.getCarNo(), operation, new
                DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                runnable.run();
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        return false;
                    }
                }).setShowLoading(false).execute();
    }

    //动作栏选目的地验证箱子
    private void verifyBoxLocked() {
        // Checks that the car is on and that the cage is closed at the current loading point
        // before a destination is chosen.
        if (carDetail == null) {
            return;
        }
        if(carDetail.getCarState()==3){
            ToastUtil.showToastAsync(this,"车辆未开机，请先开机");
            return;
        }
        ZData.createMiner(UnmannedCarMiners.class).verifyVehicleAtCurrentLoadingPoint(carDetail.getId(), new
                DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                UnmannedCarMiners.VolumeControlEntity dto = (UnmannedCarMiners.VolumeControlEntity) dataMiner.getResponse();
                Boolean result = dto.getData();

                // The server's Boolean decides the next step in handleBoxLocked.
                TaskUtil.runOnUiThread(()->handleBoxLocked(result));
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                // On error the user gets both a toast with the server message and a spoken prompt
                // through BaiDuAi.
                TaskUtil.runOnUiThread(()->dismissLoading());

                ToastUtil.showToastAsync(NewUnmannedCarDetailesActivity.this, dataMinerError.getMessage());
                BaiDuAi.getInstance().speak(NewUnmannedCarDetailesActivity.this,"笼箱未关，请检查笼框位置并重试发车");
                return true;
            }
        }).setShowLoading(false).setShowErrorToast(false).execute();
    }

    // ==== handleBoxLocked ====
    private void handleBoxLocked(boolean result) {
        // 1.笼框关闭，选择目的地
        if (result) {
            // A closed cage goes straight to destination selection; otherwise a second code scan
            // is asked for.
            openDestinationSelector();
        } else {
            // 2.笼框未关闭，二次扫码
            showSecondScanCodeDialog();
        }
    }

    // ==== 隐藏Loading ====
    private static void dismissLoading() {
        // Static wrapper so the error lambda in verifyBoxLocked can dismiss the loading dialog.
        LoadingDialog.dismiss();
    }

    private void chooseDestination() {
        if (carDetail == null) {
            return;
        }
        // NH_ADMIN picker, given mileage and the current site; its "map" extra becomes the manager
        // dispatch request.
        startActivityWithListener(UnmannedCarAdminSelectDestinationActivity.createIntent(this, carDetail.getMile(), carDetail.getCurrentSiteName(), carDetail.getCurrentSiteId()), Generator.nextId(), new OnActivityResultListener() {
            @Override
            public void deliverResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
                if (resultCode != RESULT_OK) {
                    return;
                }
                Bundle bundle = data.getExtras();
                if (bundle == null) return;
                try {
                    // The picker's HashMap is copied into an ArrayMap with carId added. If "map"
                    // is not a HashMap, the ClassCastException is caught and nothing is sent.
                    HashMap<String, Object> map0 = (HashMap) bundle.getSerializable("map");
                    ArrayMap<String, Object> map = new ArrayMap<>();
                    if (map0 != null) {
                        map.putAll(map0);
                        map.put("carId", carDetail.getId());
                        // Sent only while the label still reads "发车", so a status change during
                        // picking cancels the dispatch.
                        if ("发车".equals(tvDepartCar.getText().toString().trim())) {
                            submitDispatch(map);
                        }
                    }
                } catch (ClassCastException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // ==== 装箱专员回收车辆 ====
    private void confirmRecycleCar() {
        // Warns that the car will be taken back for charging; confirming sends a dispatch carrying
        // only carId.
        ConfirmDialogView view = new ConfirmDialogView(this);
        view.setIvIcon(R.mipmap.icon_th);
        view.setTvContent("车辆将被收回充电（确定后启动）。\n如需继续使用请联系管理员");
        ZAlertDialog.create(this)
                .setTitle("提示")
                .addContentView(view)
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayMap<String, Object> map = new ArrayMap<>();
                        map.put("carId", carDetail.getId());
                        submitCarRequest(map);
                    }
                }).show();
    }

    // ==== 发车取消任务 ====
    private void promptCancelTask() {
        // Uses the same status field as refreshCarInfo. Only status 1 acts: a cancelTaskTime below
        // 1 gives a refusal toast, and otherwise a safety confirmation leads to cancelTask.
        int status;
        if (StringUtil.equalsNullSafe(userType, "NH_ADMIN")) {
            status = carDetail.getCarState();
        } else {
            status = carDetail.getCarBusinessStatus();
        }
        // 任务中
        if (status == 1) {
            if (carDetail.getCancelTaskTime() < 1) {
                ToastUtil.showToastAsync(this, "车辆行驶过程中无法取消，请联系管理员");
            } else {
                ZAlertDialog.create(this).addMessage("请确认车辆周围是否安全，取消任务后发车需重新选择目的地发车").setOkListener(new View
                        .OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (carDetail == null) {
                            return;
                        }
                        cancelTask();
                    }
                }).show();
            }
        }
    }

    /**
     * Sends the cancel by car id with the miner's loading shown; loadCarDetail posts its own UI
     * work, so it is called straight from the callback.
     */
    private void cancelTask() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("id", carDetail.getId());
        ZData.createMiner(UnmannedCarMiners.class).cancelTaskById(map, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner miner) {
                loadCarDetail();
            }
        }).setShowLoading(true).execute();
    }

    // ==== 二维码提货 ====
    public void scanCodeRequest(String scanCode) {
        // Checks a pickup code. A non-null reply closes the scan dialog; running 1 needs the
        // delayed confirmation, and any other value opens the door at once. A null reply leaves
        // the dialog open.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("scanCode", scanCode);
        ZData.createMiner(UnmannedCarMiners.class).checkCarStatusV2(map, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner miner) {
                UnmannedCarMiners.GetCarInfoEntity dto = (UnmannedCarMiners.GetCarInfoEntity) miner.getResponse();
                CarInfoModel respDto = dto.getData();

                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (respDto != null) {
                            if (scanDialog != null) {
                                scanDialog.dismiss();
                            }
                            //自提状态
                            if(respDto.getRunning()==1){
                                showOpenBoxConfirm(scanCode);
                            }else{
                                //非自提状态直接开门
                                openBoxByScanCode(scanCode);
                            }
                        }
                    }
                });
            }
        }).setShowLoading(false).execute();
    }


    // 二次扫码
    private void checkCarByScanCode(String scanCode){
        // Second scan after the cage check failed: a non-null reply closes the dialog, and only a
        // running value other than 1 continues to destination selection.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("scanCode", scanCode);
        ZData.createMiner(UnmannedCarMiners.class).checkCarStatusV2(map, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner miner) {
                UnmannedCarMiners.GetCarInfoEntity dto = (UnmannedCarMiners.GetCarInfoEntity) miner.getResponse();
                CarInfoModel respDto = dto.getData();

                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (respDto != null) {
                            if (scanDialog2 != null) {
                                scanDialog2.dismiss();
                            }
                            // 非自提状态下选择目的地
                            if (respDto.getRunning() != 1) {
                                openDestinationSelector();
                            }
                        }
                    }
                });
            }
        }).setShowLoading(false).execute();
    }

    // ==== 接口配送提货 ====
    private void submitCarRequest(ArrayMap<String, Object> map) {
        // The 30 s starting dialog opens before the request, so success can leave it up and hand
        // its message over through the message field.
        showStartingDialog();

        ZData.createMiner(UnmannedCarMiners.class).deputePurchaseDepartCar(map, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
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
                UnmannedCarMiners.UnmannedCarNewEntity dto = (UnmannedCarMiners.UnmannedCarNewEntity) miner.getResponse();
                UnmannedCarNewModel respDto = dto.getData();

                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String msg = respDto.getMsg();
                        String phone = respDto.getPhone();
                        if (StringUtil.isNotEmpty(phone)) {
                            msg += "\n" + "(" + phone + ")";
                        }
                        if (respDto.isSuccess()) {
                            // Stored rather than shown, because showStartingDialog shows it when
                            // its delay ends.
                            message = msg;
                            loadCarDetail();
                        } else {
                            // On failure the starting dialog is closed early, before the warning
                            // is shown.
                            LoadingDialog.dismiss();
                            ZWarnDialog.create(NewUnmannedCarDetailesActivity.this).setDialogTitle("注意").setContent(msg).setCloseListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (StringUtil.isNotEmpty(phone)) {
                                        Utils.copyText(phone, NewUnmannedCarDetailesActivity.this);
                                        ToastUtil.showToastAsync(NewUnmannedCarDetailesActivity.this, "复制成功");
                                    }
                                }
                            }).show();
                        }
                    }
                });
            }
        }).setShowLoading(false).execute();
    }

    // ==== 队员或装箱退货验证(检查收货人状态) ====
    private void checkRefuseDelivery(Bundle bundle) {
        // Asks which receivers in the picked "uuids" have stopped receiving. If any are named, the
        // user can cancel or continue; otherwise dispatch goes ahead directly.
        try {
            ArrayMap<String, Object> map = new ArrayMap<>();
            map.put("uuids", (ArrayList<String>) bundle.getSerializable("uuids"));
            ZData.createMiner(UnmannedCarMiners.class).getRefuseDeliveryUsers(map, new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(DataMiner miner) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            UnmannedCarMiners.RefuseDeliveryUsersEntity dto = (UnmannedCarMiners.RefuseDeliveryUsersEntity)
                                    miner.getResponse();
                            RefuseDeliveryUsersModel respDto = dto.getData();

                            if (respDto != null && StringUtil.isNotEmpty(respDto.getRefuseUsers())) {
                                UnmannedCarMemoDialogView contentView = new UnmannedCarMemoDialogView(NewUnmannedCarDetailesActivity.this);

                                RxTextTool.of("【" + respDto.getRefuseUsers() + "】已停止收货，请联系确认").into(contentView
                                        .tvTitle);
                                contentView.tvSubTitle.setVisibility(View.GONE);
                                DialogView dialogView = ZAlertDialog.create(NewUnmannedCarDetailesActivity.this).setTitle
                                        ("提示").setCancelText("取消发车").addContentView(contentView).setOkListener(new View
                                        .OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        submitBundleRequest(bundle);
                                    }
                                });

                                View contentView1 = dialogView.getContentView();
                                TextView ok = (TextView) contentView1.findViewById(R.id.tv_ok);
                                // The OK button is relabeled "继续发车" so that confirming clearly
                                // continues the dispatch.
                                ok.setText("继续发车");
                                ok.setTextColor(getResources().getColor(R.color.color_4a94fd));
                                dialogView.show();
                            } else {
                                submitBundleRequest(bundle);
                            }
                        }
                    });
                }

                @Override
                public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                    return false;
                }
            }).setShowLoading(false).execute();
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    // ==== 选择目的地后提交发车 ====
    private void submitBundleRequest(Bundle bundle) {
        try {
            // Same conversion as in chooseDestination, but sent through submitCarRequest; it is
            // skipped unless the label is still "发车".
            HashMap<String, Object> map0 = (HashMap) bundle.getSerializable("map");
            ArrayMap<String, Object> map = new ArrayMap<>();
            if (map0 != null) {
                map.putAll(map0);
                map.put("carId", carDetail.getId());
                if ("发车".equals(tvDepartCar.getText().toString().trim())) {
                    submitCarRequest(map);
                }
            }
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    /**
     * NH_ADMIN dispatch through managerDepartCar, with the same message handover and early
     * dismissal on failure as submitCarRequest.
     */
    private void submitDispatch(ArrayMap<String, Object> map) {
        showStartingDialog();

        ZData.createMiner(UnmannedCarMiners.class).managerDepartCar(map, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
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
                        UnmannedCarMiners.UnmannedCarNewEntity dto = (UnmannedCarMiners.UnmannedCarNewEntity) miner.getResponse();
                        UnmannedCarNewModel respDto = dto.getData();

                        String msg = respDto.getMsg();
                        String phone = respDto.getPhone();
                        if (StringUtil.isNotEmpty(phone)) {
                            msg += "\n" + "(" + phone + ")";
                        }
                        if (respDto.isSuccess()) {
                            message = msg;
                            loadCarDetail();
                        } else {
                            LoadingDialog.dismiss();
                            ZWarnDialog.create(NewUnmannedCarDetailesActivity.this).setDialogTitle("注意").setContent(msg).setCloseListener(new View
                                    .OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (StringUtil.isNotEmpty(phone)) {
                                        Utils.copyText(phone, NewUnmannedCarDetailesActivity.this);
                                        ToastUtil.showToastAsync(NewUnmannedCarDetailesActivity.this, "复制成功");
                                    }
                                }
                            }).show();
                        }

                    }
                });
            }
        }).setShowLoading(false).execute();
    }

    // ==== 撤回送货车辆 ====
    private void recallCar() {
        if (carDetail == null) {
            return;
        }

        // recallFlag false means the car has already reached an unloading user, so only a toast is
        // shown; otherwise a confirmation layout precedes the recall.
        if (!carDetail.isRecallFlag()) {
            ToastUtil.showToastAsync(this, "无法操作，车辆已到达卸货用户");
        } else {
            View dia = LayoutInflater.from(this).inflate(R.layout.view_recall_car_submit_dialog, null);
            ZAlertDialog.create(this).addContentView(dia).setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submitRecallCar();
                }
            }).show();
        }
    }

    /**
     * Sends the recall by car id; success shows a dialog with "操作成功" in green and reloads the
     * detail.
     */
    private void submitRecallCar() {
        if (carDetail == null) {
            return;
        }

        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("id", carDetail.getId());
        ZData.createMiner(UnmannedCarMiners.class).recall(map, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        View dia = LayoutInflater.from(NewUnmannedCarDetailesActivity.this).inflate(R.layout.view_recall_car_success_dialog, null);
                        TextView mTvSubmitStatus = (TextView) dia.findViewById(R.id.tv_submit_status);
                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        builder.append(CharSequenceUtil.colorAll("操作成功", ColorUtil.parseColor("#05c46d")));
                        builder.append("，请注意车辆后续动态");
                        mTvSubmitStatus.setText(builder);
                        ZAlertDialog.create(NewUnmannedCarDetailesActivity.this).addContentView(dia).hideCancelButton().show();
                        loadCarDetail();
                    }
                });
            }
        }).setShowLoading(false).execute();
    }

    // ==== 选择提货方式 ====
    public void showScanCodeDialog() {
        // Blank input is refused with a toast; otherwise the code is checked, and the dialog,
        // which has only a close icon, is kept in scanDialog so the reply can dismiss it.
        NewUnmannedCarScanCodeView scanCodeView = new NewUnmannedCarScanCodeView(this);
        scanCodeView.setStatisticsListener(new NewUnmannedCarScanCodeView.StatisticsListener() {
            @Override
            public void onCodeScanned(String scanCode) {
                if (StringUtil.isBlank(scanCode)) {
                    ToastUtil.showToastAsync(NewUnmannedCarDetailesActivity.this, "请输入拿货车编号");
                    return;
                }
                scanCodeRequest(scanCode);
            }
        });
        scanDialog = ZAlertDialog.create(this)
                .setTitle("提示")
                .addContentView(scanCodeView)
                .hideAllButtons()
                .showCloseButton()
                .show();
    }
    // ==== 选择提货方式二次弹框 ====
    public void showSecondScanCodeDialog() {
        // Same flow as showScanCodeDialog but for the second scan; the dialog is kept in
        // scanDialog2.
        NewUnmannedCarScanCodeView2 scanCodeView = new NewUnmannedCarScanCodeView2(this);
        scanCodeView.setStatisticsListener(new NewUnmannedCarScanCodeView2.StatisticsListener() {
            @Override
            public void onScanned(String scanCode) {
                if (StringUtil.isBlank(scanCode)) {
                    ToastUtil.showToastAsync(NewUnmannedCarDetailesActivity.this, "请输入拿货车编号");
                    return;
                }
                checkCarByScanCode(scanCode);
            }
        });
        scanDialog2 = ZAlertDialog.create(this)
                .setTitle("提示")
                .addContentView(scanCodeView)
                .hideAllButtons()
                .showCloseButton()
                .show();
    }
    // ==== 音量调节 ====

    public void showVolumeDialog() {
        NewVoiceView newVoiceView = new NewVoiceView(this);
        // The slider starts at the car's stored volume only when the detail has loaded.
        if(carDetail!=null){
            newVoiceView.setSeekBar(carDetail.getVolume());
        }
        newVoiceView.setStatisticsListener(new NewVoiceView.StatisticsListener() {
            @Override
            public void onVolumeChanged(int seek) {
                setVolume(seek);
            }
        });
        ZAlertBottomDialog.create(this).setTitle("音量调节").addContentView(newVoiceView).hideButtons().showCloseIcon().show();
    }
    // ==== 音量设置 ====
    private void setVolume(int volume) {
        // Sends the new level for this car; success reloads the detail so the next dialog opens at
        // the stored volume.
        if (carDetail == null) {
            return;
        }
        ZData.createMiner(UnmannedCarMiners.class).volumeControl(carDetail.getId(),volume, new
                DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner miner) {
                        UnmannedCarMiners.VolumeControlEntity dto = (UnmannedCarMiners.VolumeControlEntity)
                                miner.getResponse();
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadCarDetail();
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        return false;
                    }
                }).setShowLoading(true).execute();
    }
    // ==== 箱子操作 ====
    public void showBoxOperationDialog(){
        // Open leads to the pickup scan dialog, pause sends door type 0 and close sends type 1;
        // each then dismisses the sheet saved in bottomDialog.
        BoxOperationView boxOperationView = new BoxOperationView(this);
        boxOperationView.setStatisticsListener(new BoxOperationView.StatisticsListener() {
            @Override
            public void onOpen() {
                showScanCodeDialog();
                bottomDialog.dismiss();
            }

            @Override
            public void onPause() {
                operateDoor(0);
                bottomDialog.dismiss();
            }

            @Override
            public void onClose() {
                operateDoor(1);
                bottomDialog.dismiss();
            }
        });
        bottomDialog=ZAlertBottomDialog.create(this).setTitle("笼箱操作").addContentView(boxOperationView).hideButtons().showCloseIcon().show();
    }

    // ==== 路线图 ====
    public void loadRouteAndMarkers(boolean fitBounds) {
        // Called from the UI thread with fitBounds true after each render, and from the Timer
        // thread with false while polling; the reply is handled on the UI thread.
        ZData.createMiner(UnmannedCarMiners.class).carRouting(carId, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                UnmannedCarMiners.RoutEntity dto = (UnmannedCarMiners.RoutEntity) dataMiner.getResponse();
                RoutModel respDto = dto.getData();

                TaskUtil.runOnUiThread(()-> handleRoute(respDto, fitBounds));
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                    }
                });
                // Returning true after showing the message here marks the error as handled by this
                // observer.
                ToastUtil.showToastAsync(NewUnmannedCarDetailesActivity.this, dataMinerError.getMessage());
                return true;
            }
        }).setShowLoading(false).execute();
    }
    // ==== handleRoute ====
    private void handleRoute(RoutModel respDto, boolean fitBounds) {
        // A reply that comes after onDestroy is dropped, so it starts no polling that nothing stops.
        if (isDestroyed()) {
            // (no further comment)
            return;
        }
        // Without a complete start and end, any old overlays are cleared and only the current
        // position is shown at zoom 15. Polling is not started from this path.
        if (respDto == null || respDto.begin == null || respDto.end == null || respDto.begin.location == null || respDto.end.location == null) {
            // 起终点不完整时只显示车辆当前位置
            if (respDto != null && respDto.current != null && respDto.current.location != null) {
                // aMap.clear removes the drawn overlays, but the marker and line fields still hold
                // their old references.
                aMap.clear();
                LatLng currentPoint = new LatLng(respDto.current.location.lat, respDto.current.location.lng);
                aMap.addMarker(new MarkerOptions()
                        .position(currentPoint)
                        .icon(MapUtil.createStatusMarker(NewUnmannedCarDetailesActivity.this, respDto.current)));
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(currentPoint, 15));
            }
            return;
        }
        // 起终点完整时绘制路线并开始轮询
        drawRoute(respDto, fitBounds);

        // Polling starts after the first complete route and later calls do nothing; with fitBounds
        // false each tick only moves the current marker.
        startRefreshTimer();
    }
}
