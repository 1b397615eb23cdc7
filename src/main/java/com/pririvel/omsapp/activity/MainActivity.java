/*
 * Main home screen that hosts the home menu and ties together location upload, Bluetooth printer
 * reconnection, app update checks and a lock-screen service switch. onCreate binds views,
 * registers for events, creates the location client and chooses the printer mode. Once the mode is
 * set, initBluetooth reconnects to the saved printer. Each onResume refreshes the menu, restarts
 * periodic location uploads and reloads the wait-charging notice, and onPause stops location
 * again. The menu's update button drives checkUpdate, an install-permission check and the update
 * dialog, and download progress events update the same dialog. A second back press within two
 * seconds kills the process.
 */
package com.pririvel.omsapp.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.hjq.permissions.XXPermissions;
import com.hzty.kmapi.km_bluetooth.Kmbluetooth;
import com.umeng.analytics.MobclickAgent;
import com.pririvel.omsapp.R;
import com.pririvel.omsapp.service.OMSMiners;
import com.pririvel.omsapp.view.HomeMenuView;
import com.pririvel.omsapp.view.newunmannedcarview2.LockScreenApiService;
import com.dorrodor.textile.user.activities.LoginActivity;
import com.dorrodor.textile.user.activities.UserCenterActivity;
import com.pririvel.omsapp.event.UpdateProgressEvent;
import com.pririvel.omsapp.event.UpdateVersionEvent;
import com.pririvel.omsapp.model.UpdateModel;
import com.dorrodor.textile.user.model.UserWaitChargingNoticeModel;
import com.dorrodor.textile.user.service.AppMiners;
import com.dorrodor.textile.user.update.OnCheckUpdateListener;
import com.dorrodor.textile.user.update.UpdateService;
import com.dorrodor.textile.user.update.ZVersionUpdate;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.eventbus.NotifyErrorEvent;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.VersionUtil;
import com.jalrator.printer.BluetoothUtils;
import com.jalrator.printer.GetBluetoothCallBack;
import com.jalrator.printer.models.BluetoothDataSaveBean;
import com.jalrator.printer.models.BluetoothDeviceBean;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.eventbus.ExitAppEvent;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.printer.BluetoothPermissionHelper;
import com.jalrator.textile.common.printer.OnConnectBluetoothCallBack;
import com.jalrator.textile.common.printer.PrinterManager;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.service.PrinterTempletMiners;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.tools.ActivitiesManager;
import com.jalrator.textile.common.tools.LogCatUtil;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.user.LoginManager;
import com.jalrator.textile.common.user.UserChangeEvent;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements View.OnClickListener, Page, OnCheckUpdateListener {


    /**
     * Comes from Kmbluetooth after init(), but only when Bluetooth permissions are already held,
     * so it can stay null; initBluetooth fills it lazily and onDestroy checks for null.
     */
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Null until the first successful update check; onActivityResult and the progress events only
     * act on it when it is non-null.
     */
    private ZVersionUpdate versionUpdate;
    /**
     * Kept after the check so onActivityResult can reopen the update dialog once the user returns
     * from the install-permission settings screen.
     */
    private UpdateModel updateModel;
    @BindView(R.id.home_menu)
    HomeMenuView homeMenu;
    /**
     * A cancelled Timer or TimerTask cannot be scheduled again, so stopHeartbeat nulls both and
     * startHeartbeat creates fresh ones.
     */
    private Timer heartbeatTimer;
    private TimerTask heartbeatTask;
    /**
     * Guards against scheduling the same TimerTask twice, which java.util.Timer rejects with
     * IllegalStateException.
     */
    private boolean heartbeatRunning = false;
    /**
     * Created once in initLocation, then changed in place by configLocationOption before every
     * start.
     */
    private AMapLocationClientOption locationOption;//声明定位参数对象
    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;
    /**
     * Request code for the unknown-sources settings screen; onActivityResult matches on it.
     */
    private final int unknownSourceRequestCode = 10086;
    /**
     * Last value from the server; 1 turns the home menu's lock-screen service on and any other
     * value turns it off.
     */
    private int waitChargingNotice;
    /**
     * True for two seconds after the first back press; a second press in that window exits.
     */
    private boolean exitPressed = false;
    @BindView(R.id.iv_user_header)
    ImageView  ivUserHeader;
    /**
     * A single shared instance, so OnNotifyErrorEvent can remove a pending post before re-posting
     * and a burst of need-login errors ends in one logout.
     */
    private Runnable loginRedirect = new Runnable() {
        @Override
        public void run() {
            LoginManager.logout();
            if (!ActivitiesManager.hasActivity(LoginActivity.class
                    .getName())) {
                Router.openHref(MainActivity.this, "LoginActivity");
            }
        }
    };
    /**
     * Set by any update event and cleared only when progress reaches 200; while true,
     * onCheckUpdate refuses to start a new check.
     */
    private boolean updatingApk = false;


    /**
     * 配置定位参数
     */
    private AMapLocationClientOption createLocationOption() {
        // The 5000 ms interval and cache setting chosen here are overwritten by
        // configLocationOption (180000 ms, cache off) before the client is started.
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置不优先返回GPS定位结果
        locationOption.setGpsFirst(false);
        //设置网络请求超时时间为30秒
        locationOption.setHttpTimeOut(30000);
        //设置定位间隔。单位毫秒。
        locationOption.setInterval(5000);
        //设置返回逆地址信息
        locationOption.setNeedAddress(true);
        //设置为持续定位
        locationOption.setOnceLocation(false);
        //设置不等待wifi刷新
        locationOption.setOnceLocationLatest(false);
        //设置网络请求协议为HTTP
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        //设置不使用传感器
        locationOption.setSensorEnable(false);
        //设置开启wifi扫描
        locationOption.setWifiScan(true);
        //设置使用缓存
        locationOption.setLocationCacheEnable(true);
        //设置定位语言为默认
        locationOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);
        return locationOption;
    }

    /**
     * Gives up silently when the permission helper returns false; otherwise it reads bonded
     * devices off the UI thread and calls back on the UI thread only with a non-null list.
     */
    private void getBluetoothDevices(final GetBluetoothCallBack callback) {
        if (!BluetoothPermissionHelper.requestPermissions(this)) {
            return;
        }
        TaskUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                final ArrayList<BluetoothDeviceBean> list = BluetoothUtils.getBondedDeviceBeans(bluetoothAdapter);
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (list != null) {
                            callback.onResult(list);
                        }
                    }
                });
            }
        });
    }

    /**
     * Users flagged 2 get printer mode 1 at once. Other users fetch the print template: a data
     * value of "1" selects mode 1 and anything else selects mode 0. If the fetch fails, the last
     * stored NetPrinterSdkType is reused. Every path sets the mode before calling initBluetooth on
     * the UI thread.
     */
    private void initPrinter() {
        User user = LoginManager.getCurrentUser();
        if (user != null && user.getIs_old_system_user() == 2) {//新系统用户
            PrinterManager.getInstance().setMode(1);
            SettingManager.putInt("NetPrinterSdkType", 1);
            initBluetooth();
        } else {
            DataMiner miner = ZData.createMiner(PrinterTempletMiners.class).getPrintTemplate(new DataMiner.DataMinerObserver() {
                @Override
                public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            PrinterManager.getInstance().setMode(SettingManager.getInt("NetPrinterSdkType"));
                            initBluetooth();
                        }
                    });
                    return false;
                }

                @Override
                public void onDataSuccess(DataMiner dataMiner) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            PrinterTempletMiners.PrintTemplateEntity entity = (PrinterTempletMiners.PrintTemplateEntity) dataMiner.getResponse();
                            if (StringUtil.equalsNullSafe(entity.getData(),
                                "1")) {
                            PrinterManager.getInstance().setMode(1);
                            SettingManager.putInt("NetPrinterSdkType", 1);
                        } else {
                            PrinterManager.getInstance().setMode(0);
                            SettingManager.putInt("NetPrinterSdkType", 0);
                        }
                            initBluetooth();
                        }
                    });
                }
            });

            // Loading indicator and error toast are turned off, so the template fetch never shows
            // UI.
            miner.with(this).setShowLoading(false).setShowErrorToast(false).execute();
        }
    }

    /**
     * Linear scan that returns the first bonded device whose address matches exactly, skipping
     * null entries; a null list or blank address returns null.
     */
    private BluetoothDeviceBean findDeviceByAddress(String address, ArrayList<BluetoothDeviceBean> deviceList) {
        if (deviceList == null || StringUtil.isBlank(address)) {
            return null;
        }
        for (int i = 0; i < deviceList.size(); i++) {
            BluetoothDeviceBean deviceBean = deviceList.get(i);
            if (deviceBean != null && deviceBean.getAddress() != null) {
                if (address.equals(deviceBean.getAddress()))
                    return deviceBean;
            }
        }
        return null;
    }

    /**
     * Creates and configures the client and its listener without starting it; onResume starts it.
     * Any exception is only printed and leaves locationClient as it was, which onResume guards
     * against by checking for null.
     */
    private void initLocation() {
        try {
            //初始化定位
            locationClient = new AMapLocationClient(this);
            //初始化定位参数
            locationOption = createLocationOption();
            //设置定位参数
            if (null != locationClient) {
                locationClient.setLocationOption(locationOption);
                //设置定位监听
                locationClient.setLocationListener(new AMapLocationListener() {
                    @Override
                    public void onLocationChanged(AMapLocation amapLocation) {
                        // Only successful fixes are uploaded; failed or null callbacks are
                        // dropped.
                        if (null != amapLocation && amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                            double tempLongitude = amapLocation.getLongitude();
                            double tempLatitude = amapLocation.getLatitude();
                            // Longitude comes first, e.g. longitude 120.15 and latitude 30.28 give
                            // "120.15,30.28".
                            String location = tempLongitude+","+tempLatitude;
                            uploadLocation(location);
                        }
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mutates the shared option, so initLocation must have run first; 180000 ms means one fix
     * every three minutes.
     */
    private void configLocationOption() {
        locationOption.setNeedAddress(true);
        locationOption.setLocationCacheEnable(false);
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setInterval(180000);
    }

    /**
     * 开启定位
     */
    private void startLocation() {
        try {
            configLocationOption();
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Started from the home menu's child-menu callback; the task logs immediately (delay 0) and
     * then every 10 seconds until stopHeartbeat.
     */
    private void startHeartbeat() {
        if (heartbeatRunning) {
            return;
        }
        if (heartbeatTimer == null) {
            heartbeatTimer = new Timer();
        }
        if (heartbeatTask == null) {
            heartbeatTask = new TimerTask() {
                @Override
                public void run() {
                    Logger.logDebug("MainActivity", "Log心跳");
                }
            };
        }
        heartbeatTimer.schedule(heartbeatTask, 0, 1000 * 10);//每次隔10s循环执行run方法
        heartbeatRunning = true;
    }

    /**
     * Cancelling the Timer also ends its background thread; a no-op when nothing is running.
     */
    private void stopHeartbeat() {
        if (!heartbeatRunning) {
            return;
        }
        if (heartbeatTimer != null) {
            heartbeatTimer.cancel();
            heartbeatTimer = null;
        }
        if (heartbeatTask != null) {
            heartbeatTask.cancel();
            heartbeatTask = null;
        }
        heartbeatRunning = false;
    }

    /**
     * ACTION_MANAGE_UNKNOWN_APP_SOURCES exists only from API 26, which is why the caller checks
     * the SDK level first; the outcome comes back through onActivityResult.
     */
    private void openUnknownSourcesSettings() {
        Uri packageUri = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
        startActivityForResult(intent, unknownSourceRequestCode);
    }

    /**
     * Remote-only fetch. A compareVersion result of 0 or more means up to date. Otherwise, when at
     * least one download URL is present, needUpdate 0 only shows a toast. Any other value shows
     * the dialog after the install permission check, and a missing or unparsable value counts as
     * 1. If both URLs are blank, nothing is shown.
     */
    private void checkUpdate() {
        ZData.createMiner(AppMiners.class).getUpdateInfo("3",
            new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(DataMiner dataMiner) {
                    final AppMiners.UpdateInfoEntity entity = (AppMiners.UpdateInfoEntity) dataMiner.getResponse();
                    // Assigned in the response callback before the UI-thread hop; a null payload
                    // ends in the "no update info" toast.
                    updateModel=entity.getData();
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (updateModel != null) {
                                versionUpdate = new ZVersionUpdate(MainActivity.this);
                                int needUpdate = NumberUtil.parseIntOrDefault(updateModel.needUpdate, 1);
                                int result = VersionUtil.compareVersion(VersionUtil.getVersionName(MainActivity.this), updateModel.appVersion);
                                if (result >= 0) {
                                    ToastUtil.showToast(MainActivity.this, "当前已经是最新版本,无需更新");
                                } else {
                                    if (!StringUtil.isBlank(updateModel.apkUrl) || !StringUtil.isBlank(updateModel.updateUrl)) {
                                        if(needUpdate == 0){
                                            ToastUtil.showToast(MainActivity.this, "无需更新");
                                        }else {
                                            if (checkInstallPermission()) {
                                                versionUpdate.showUpdateDialog(updateModel, true);
                                            }
                                        }
                                    }

                                }
                            } else {
                                ToastUtil.showToast(MainActivity.this, "未获取到更新信息,请稍后重试");
                            }

                        }
                    });
                }

                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                    // Errors produce no toast from this method.
                    return true;
                }
            }).fetch(DataMiner.FetchType.OnlyRemote);
    }

    /**
     * On a successful connection, the device's name and address are saved as JSON under
     * "BluetoothDataSaveBean", the key initBluetooth reads on the next start. After 500 ms the
     * bonded list is re-read only to log its size.
     */
    private void connectBluetoothPrinter(final BluetoothDeviceBean device){
        if (!BluetoothPermissionHelper.requestPermissions(this)) {
            return;
        }
        PrinterManager printerManager = PrinterManager.getInstance();
        printerManager.connect(this,device, true, new OnConnectBluetoothCallBack() {
            @Override
            public void onConnectResult(boolean connected) {
                if(device==null){
                    return;
                }
                if(connected){
                    BluetoothDataSaveBean dataSaveBean=new BluetoothDataSaveBean(device.getName(),device.getAddress());
                    SettingManager.putString("BluetoothDataSaveBean",ZJson.toJson(dataSaveBean));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getBluetoothDevices(new GetBluetoothCallBack() {
                                @Override
                                public void onResult(ArrayList<BluetoothDeviceBean> list) {
                                    Log.e("蓝牙", "连接蓝牙个数: "+list.size() );
                                }
                            });
                        }
                    },500);

                }
            }
        });
    }

    /**
     * Only checks permissions and never requests them; creates the adapter if onCreate could not.
     * Then it reconnects to the saved printer only if its address is among the bonded devices, and
     * does nothing otherwise.
     */
    private void initBluetooth() {
        if (!BluetoothPermissionHelper.hasPermissions(this)) {
            return;
        }
        if (bluetoothAdapter == null) {
            Kmbluetooth kmbluetooth;
            kmbluetooth = Kmbluetooth.getInstance();
            kmbluetooth.init();
            bluetoothAdapter = kmbluetooth.bluetoothAdapter;
        }
        getBluetoothDevices(new GetBluetoothCallBack() {
            @Override
            public void onResult(ArrayList<BluetoothDeviceBean> list) {
                String bluetoothDataSaveBeanStr = SettingManager.getString("BluetoothDataSaveBean");
                // A missing or unparsable saved record gives null, which skips reconnection.
                BluetoothDataSaveBean dataSaveBean = ZJson.parseObject(bluetoothDataSaveBeanStr, BluetoothDataSaveBean.class);
                if (dataSaveBean != null) {
                    BluetoothDeviceBean deviceBean = findDeviceByAddress(dataSaveBean.address, list);
                    if (deviceBean != null) {
                        connectBluetoothPrinter(deviceBean);
                    }
                }

            }
        });
    }

    /**
     * Sends the current user's id as the store id, or null when nobody is logged in. Runs silently
     * with no loading indicator or error toast. A null payload leaves both the field and the
     * service untouched.
     */
    public void loadWaitChargingNotice() {
        String storeId =null;
        User currentUser=LoginManager.getCurrentUser();
        if(currentUser!=null){
            storeId=currentUser.getUser_id();
        }
        DataMiner dataMiner = ZData.createMiner(AppMiners.class).getUserWaitChargingNotice(storeId,new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                AppMiners.UserWaitChargingNoticeEntity entity = (AppMiners.UserWaitChargingNoticeEntity) dataMiner.getResponse();
                final UserWaitChargingNoticeModel waitChargingNotice = entity.getData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (waitChargingNotice != null) {
                        MainActivity.this.waitChargingNotice = waitChargingNotice.getWaitChargingNotice();
                        homeMenu.toggleLockScreenService(MainActivity.this.waitChargingNotice==1);

                    }
                    }

                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        });
        dataMiner.setShowLoading(false).setShowErrorToast(false).execute();
    }

    /**
     * Always true below API 26. On API 26 and later without install permission, it returns false
     * at once and shows a dialog. OK opens the settings screen, whose result reaches
     * onActivityResult; cancel finishes the activity.
     */
    public boolean checkInstallPermission() {
        boolean result = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean b = getPackageManager().canRequestPackageInstalls();
            if (b) {
                //有安装未知来源应用权限
            } else {
                //没有安装未知来源应用权限，申请权限
                result = false;
                ZAlertDialog.create(this).setTitle("安装权限")
                    .addMessage("需要应用安装权限，请去设置中开启此权限")
                    .setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                openUnknownSourcesSettings();
                            }
                        }
                    })
                    .setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MainActivity.this.finish();
                        }
                    })
                    .show();
            }
        }
        return result;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnNotifyErrorEvent(NotifyErrorEvent event) {
        // Debounces need-login errors: each one pushes the logout 500 ms later, so only the last
        // of a burst runs.
        if (event.isNeedLogin()) {
            TaskUtil.removeCallbacks(loginRedirect);
            TaskUtil.postDelayed(loginRedirect, 500);
        }
    }

    /**
     * Any user change stops the lock-screen service; loadWaitChargingNotice on the next resume
     * decides whether the menu turns it back on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UserChangeEvent(UserChangeEvent event) {

        // 关闭锁屏服务
        Intent screenIntent = new Intent(this, LockScreenApiService.class);
        stopService(screenIntent);
    }

    /**
     * The first press consumes the event and arms a two-second window. A second press within it
     * releases the updater, notifies the analytics SDK and kills the process; the super call after
     * that is reached only if killing throws.
     */
    @Override
    protected boolean interceptBackPressed() {
        if (exitPressed) {
            ToastUtil.cancelToast();
            try {
                if (versionUpdate != null) versionUpdate.release();
                MobclickAgent.onKillProcess(getApplicationContext());
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return super.interceptBackPressed();
        } else {
            exitPressed = true;
            ToastUtil.showToast(getApplicationContext(), "再按一次退出程序");
            TaskUtil.postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitPressed = false;
                }
            }, 2000);
            return true;
        }
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void onSaveState(Bundle savedInstanceState) {

    }

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
        int color = getResources().getColor(R.color.main_color);
        // Colours the status bar with main_color at alpha 0.
        StatusBarUtil.setColor(this, color, 0);
    }


    @Override
    protected void onParseIntent(Intent intent) {

    }

    @Override
    public void onPageCreate() {

    }

    @Override
    public void onPageHide() {

    }

    @Override
    public void onPageShow() {
        homeMenu.refresh();

    }

    /**
     * Coming back from the install-permission settings screen: RESULT_OK reopens the update dialog
     * unless needUpdate is 0, and any other result closes the activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == unknownSourceRequestCode) {
            if (resultCode == RESULT_OK) {
                if (updateModel != null && versionUpdate != null) {
                    int needUpdate = NumberUtil.parseIntOrDefault(updateModel.needUpdate, 1);
                    if (needUpdate != 0) {
                        versionUpdate.showUpdateDialog(updateModel, true);
                    }
                }
            } else {
                finish();
            }
        }
    }

    /**
     * Only the header image is wired to this listener; it opens the user center when logged in and
     * otherwise shows a toast.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_user_header:
                if(LoginManager.isLoggedIn()) {
                    Intent intent = UserCenterActivity.getStartIntent(this);
                    startActivity(intent);
                }else{
                    ToastUtil.showToastAsync(this,"请先登录");
                }
                break;
        }
    }

    /**
     * ButterKnife.bind must run before homeMenu or ivUserHeader are touched, since they are null
     * until bound. The adapter is created here only with permissions, so initPrinter and
     * initBluetooth can reuse it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        ivUserHeader.setOnClickListener(this);
        EventBusHelper.registerWithActivity(this,this);
        User user = LoginManager.getCurrentUser();
        if (user != null) {
            Logger.logDebug("MainActivity", "userName：" + user.getUser_name() + "  userId：" + user.getUser_id());
        }
        homeMenu.setIonOpenChildMenu(new HomeMenuView.IonOpenChildMenu() {
            @Override
            public void onChildMenuOpened() {
                startHeartbeat();
            }
        });
        initLocation();//高德定位

        if (BluetoothPermissionHelper.hasPermissions(this)) {
            Kmbluetooth kmbluetooth = Kmbluetooth.getInstance();
            kmbluetooth.init();
            bluetoothAdapter=kmbluetooth.bluetoothAdapter;
        }
        initPrinter();
        homeMenu.setOnCheckUpdateListener(this);

    }

    /**
     * Tears down what onCreate started: heartbeat, the location client (stopped and destroyed),
     * Bluetooth discovery and the updater. cancelDiscovery can throw SecurityException when
     * Bluetooth permissions are not granted, so it is caught.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogCatUtil.getInstance().setLogging(false);
        stopHeartbeat();
        if (locationClient != null) {
            locationClient.stopLocation();//停止定位
            locationClient.onDestroy();//销毁定位客户端
        }
        if (bluetoothAdapter != null) {
            try {
                bluetoothAdapter.cancelDiscovery();
            }
            catch (SecurityException e) {
                e.printStackTrace();
            }
        }

        if (versionUpdate != null) {
            versionUpdate.release();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitAppEvent(ExitAppEvent event) {
        MainActivity.this.finish();
    }

    /**
     * Pairs with onResume, so locations are uploaded only while this screen is in the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    /**
     * Location restarts only when coarse location is granted and the client was created; the
     * charging notice reloads on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        homeMenu.refresh();
        if (XXPermissions.isGranted(this, "android.permission.ACCESS_COARSE_LOCATION") && locationClient != null) {
            startLocation();
        }
        loadWaitChargingNotice();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(UpdateVersionEvent event) {
        updatingApk = true;
    }

    /**
     * Progress is divided by 100 and compared with 2, so a value of exactly 200 marks completion.
     * For example, 50 gives 0.5 and only moves the bar, while 200 gives 2.0, clears updatingApk,
     * stops UpdateService and passes the APK location to the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateProgressChangedEvent(UpdateProgressEvent event) {
        updatingApk = true;
        int progress = event.progress;
        float totalProgress = (progress * 1.0f) / (100 * 1.0f);
        if (totalProgress == 2) {
            updatingApk = false;
        }
        if (versionUpdate != null) {
            versionUpdate.setProgress(progress);
            float percent = (event.progress * 1.0f) / (100 * 1.0f);
            if (percent == 2) {
                // 下载完成, 停止服务
                stopService(new Intent(this, UpdateService.class));
                versionUpdate.setApkInfo(event.apkUri, event.apkPath);
            }
        }
    }

    /**
     * Called by the home menu through the listener set in onCreate; blocked while a download is
     * running.
     */
    @Override
    public void onCheckUpdate() {
        if (updatingApk) {
            ToastUtil.showToast(this, "正在下载安装包,请稍后");
        } else {
            checkUpdate();
        }
    }

    public void uploadLocation(String location){
        // Returns early unless XXPermissions.isGranted gives true for ACCESS_COARSE_LOCATION.
        boolean hasPermission = XXPermissions.isGranted(this, "android.permission.ACCESS_COARSE_LOCATION");
        if(!hasPermission){
            return;
        }
        // Empty strings are not sent; the request runs without changing any loading or toast
        // settings.
        if(StringUtil.isNotEmpty(location)){
            DataMiner miner = ZData.createMiner(OMSMiners.class).updateUserLocation(location,
                    new DataMiner.DataMinerObserver() {
                        @Override
                        public void onDataSuccess(DataMiner dataMiner) {
                            TaskUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    BaseDataEntity entity = (BaseDataEntity) dataMiner.getResponse();
                                }
                            });
                        }
                        @Override
                        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                            return false;
                        }
                    });

            miner.execute();
        }

    }
}
