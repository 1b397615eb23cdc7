/*
 * Screen for finding, pairing and connecting a Bluetooth printer through the shared
 * PrinterManager. onCreate binds the two device lists, registers the discovery receiver, asks for
 * permissions and schedules a scan after 500 ms. It then calls loadPrinterModel, which sets print
 * mode 0 or 1 from the current user or a fetched print template, then loads the bonded devices and
 * reconnects to the device saved under "BluetoothDataSaveBean". Discovered devices go to listNew,
 * deduplicated through the addresses string. A successful connect saves the device and refreshes
 * listPaired with it marked selected, while a successful disconnect removes the saved entry.
 */
package com.jalrator.textile.common.printer;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hzty.kmapi.km_bluetooth.Kmbluetooth;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.printer.BluetoothUtils;
import com.jalrator.printer.GetBluetoothCallBack;
import com.jalrator.printer.models.BluetoothDataSaveBean;
import com.jalrator.printer.models.BluetoothDeviceBean;
import com.jalrator.printer.view.bluetooth.NewDeviceListView;
import com.jalrator.printer.view.bluetooth.PairedDeviceListView;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.R2;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.model.BarPrinterBean;
import com.jalrator.textile.common.model.PrintDataModel;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.service.PrinterTempletMiners;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;

public class ConnectBluetoothActivity extends TitleBarActivity {


    @BindView(R2.id.list_paired)
    PairedDeviceListView listPaired;

    @BindView(R2.id.list_new)
    NewDeviceListView listNew;

    @BindView(R2.id.ct_default_model)
    CheckedTextView ctDefaultModel;

    @BindView(R2.id.ct_custom_model)
    CheckedTextView ctCustomModel;

    /**
     * Set in onCreate only when permissions are already held, otherwise by startScan once they are
     * granted. It can therefore still be null in onDestroy.
     */
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Comma-joined addresses of devices already added to listNew. The receiver appends to it and
     * checks it before adding.
     */
    private String addresses = "";


    /**
     * 接收：发现新设备 / 绑定状态变化 / 扫描结束。
     */
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothUtils.isDeviceFoundAction(action)) {
                // Found events are dropped while permissions are missing; the try block below also
                // catches SecurityException from reading device data.
                if (!BluetoothPermissionHelper.hasPermissions(ConnectBluetoothActivity.this)) {
                    return;
                }
                BluetoothDevice device = BluetoothUtils.getDeviceFromIntent(intent);
                BluetoothDeviceBean found = BluetoothUtils.toDeviceBean(intent);
                // Intents that toDeviceBean cannot turn into a bean are skipped.
                if (found == null) return;
                try {
                    // A device is added only if its address is not yet in addresses. For example,
                    // with addresses "X," a second found event for X is skipped, while Y is added
                    // and addresses becomes "X,Y,".
                    if (device != null && !StringUtil.contains(ConnectBluetoothActivity.this.addresses, found.getAddress())) {
                        ConnectBluetoothActivity.this.addresses += device.getAddress() + ",";
                        listNew.addDevice(found);
                    }
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
            } else if (BluetoothUtils.isBondStateChangedAction(action)) {
                // Only code 1 (the pairing-complete toast) and code -1 (the pairing-cancelled
                // toast) give feedback; any other bond code is silent.
                int state = BluetoothUtils.getBondStateCode(BluetoothUtils.getDeviceFromIntent(intent));
                if (state == 1) {
                    ToastUtil.showToastAsync(context, "完成配对");
                } else if (state == -1) {
                    ToastUtil.showToastAsync(context, "取消配对");
                }
            } else if (BluetoothUtils.isDiscoveryFinishedAction(action)) {
                // This branch closes the loading dialog that startScan opened.
                ToastUtil.showToastAsync(context, "扫描完成");
                LoadingDialog.dismiss();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.connect_bluetooth_activity);
        ButterKnife.bind(this);
        setTitle("蓝牙连接");

        // 已有权限时先初始化蓝牙适配器
        if (BluetoothPermissionHelper.hasPermissions(this)) {
            Kmbluetooth.getInstance().init();
            bluetoothAdapter = Kmbluetooth.getInstance().bluetoothAdapter;
        }

        IntentFilter filter = BluetoothUtils.createDiscoveryFilter();
        // 注册广播接收者
        registerReceiver(receiver, filter);

        // 绑定设备点击事件
        listPaired.setOnItemClickCallBack(new RecyclerViewBaseAdapter.OnItemClickListener<BluetoothDeviceBean>() {
            @Override
            public void onItemClick(View view, BluetoothDeviceBean bean, int position) {
                connectDevice(bean);
            }
        });

        // 查找设备点击事件
        listNew.setOnItemClickCallBack(new RecyclerViewBaseAdapter.OnItemClickListener<BluetoothDeviceBean>() {
            @Override
            public void onItemClick(View view, BluetoothDeviceBean bean, int position) {
                connectDevice(bean);
            }
        });

        // 扫描
        ViewUtil.findActivityViewById(this,R.id.tv_scanning).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startScan();
            }
        });

        // 关闭(断开连接)
        ViewUtil.findActivityViewById(this,R.id.tv_printer_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disconnect is attempted only while PrinterManager reports a live connection;
                // otherwise a toast says no printer is connected.
                if(!PrinterManager.getInstance().isConnected()){
                    ToastUtil.showToastAsync(ConnectBluetoothActivity.this,"您还没有链接打印机");
                    return ;
                }
                disconnectPrinter();
            }
        });

        // 测试打印（按打印机模式走对应测试任务）
        ViewUtil.findActivityViewById(this,R.id.tv_printer_test).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PrinterManager.getInstance().isConnected()) {
                    printTest(ConnectBluetoothActivity.this);
                } else {
                    ToastUtil.showToastAsync(ConnectBluetoothActivity.this,"请链接打印机");
                }
            }
        });

        // 请求使用蓝牙权限
        requestPermissionsFor(this);

        // 延迟0.5秒后自动扫描
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startScan();
            }
        }, 500);


        // The checkboxes first show the mode PrinterManager already holds; loadPrinterModel may
        // overwrite them once the user or the server decides the mode.
        ctDefaultModel.setChecked(PrinterManager.getInstance().getMode() == 0);
        ctCustomModel.setChecked(PrinterManager.getInstance().getMode() == 1);


        loadPrinterModel();

    }

    /**
     * 打印测试小标（按当前打印机模式分流）。
     */
    private void printTestLabel() {
        // Mode 0 prints a barcode label built from fixed sample fields. Any other mode sends a
        // PrintDataModel that carries only a template id.
        if (PrinterManager.getInstance().getMode() == 0) {
            BarPrinterBean bean = new BarPrinterBean("522654408610204028",
                    "订单号W2021040909090276225844",
                    "A888",
                    "4",
                    "南通仓多件波次",
                    "单",
                    "新款水洗棉活性印花系列四件套安迪绿绿绿绿新款水洗棉活性印花系列四件套安迪绿绿绿绿",
                    "延1",
                    "编码编码编码编码编码编码编码编码",
                    "淘",
                    "家",
                    "[标]",
                    "分拣线");
            PrinterManager.getInstance().printBarcode(this, bean);
        } else {
            PrintDataModel data = new PrintDataModel();
            data.setTemplateId(1634957153);
            PrinterManager.getInstance().printData(this, data);
        }
    }

    public void requestPermissionsFor(Activity activity) {
        BluetoothPermissionHelper.requestPermissions(activity);
    }

    /**
     * Static entry to the test print; the test button calls it only after checking that a printer
     * is connected.
     */
    static void printTest(ConnectBluetoothActivity activity) {
        activity.printTestLabel();
    }


    /**
     * 注销广播
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            try {
                // Catching IllegalArgumentException lets destruction continue even if the receiver
                // is not registered.
                unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        if (bluetoothAdapter != null) {
            try {
                // Stops any discovery still running from startScan. SecurityException is caught
                // because cancelDiscovery needs scan permission on API 31 and above.
                bluetoothAdapter.cancelDiscovery();
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 断开当前的蓝牙链接
     */
    private boolean disconnectPrinter() {
        // The toast always reports the result. The selection mark, the current device and the
        // saved BluetoothDataSaveBean are cleared only on success while PrinterManager still holds
        // a device, so loadPairedDevices will not reconnect to it next time.
        boolean b = PrinterManager.getInstance().disconnect();
        // 提示
        ToastUtil.showToastAsync(this, b ? "断开成功" : "断开失败");
        BluetoothDeviceBean device = PrinterManager.getInstance().getDevice();
        if (b && device != null) {
            listPaired.clearSelection(device.getAddress());
            // 清空当前打印机设备
            PrinterManager.getInstance().setDevice(null);
            SettingManager.remove("BluetoothDataSaveBean");
        }
        return b;
    }


    /**
     * 连接设备
     */
    private void connectDevice(final BluetoothDeviceBean bean) {
		// 请求蓝牙权限
		boolean granted = BluetoothPermissionHelper.requestPermissions(this);
		// When permission is missing, requestPermissions has just prompted the user, so the device
		// must be tapped again after granting.
		if (!granted) {
			return;
		}

        // The outcome arrives through the callback. On failure nothing here changes, so both lists
        // keep their current state.
        PrinterManager.getInstance().connect(this, bean, true, new OnConnectBluetoothCallBack() {
            @Override
            public void onConnectResult(boolean success) {
                if (bean == null) {
                    return;
                }
                if (success) {
                    // 链接成功
                    SettingManager.putString("BluetoothDataSaveBean", ZJson.toJson(new BluetoothDataSaveBean(bean.getName(),bean.getAddress())));
                    // 连接成功后延时0.5s再刷新已配对列表
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            fetchDevices(ConnectBluetoothActivity.this, new GetBluetoothCallBack() {
                                @Override
                                public void onResult(ArrayList<BluetoothDeviceBean> list) {
                                    listPaired.setData(markSelectedStatic(ConnectBluetoothActivity.this, bean.getAddress(), list));
                                    Log.e("蓝牙", "连接蓝牙个数: " + list.size());
                                }
                            });
                        }
                    }, 500);
                    // The device leaves listNew at once, but its entry in addresses stays, so
                    // later scans do not add it back.
                    listNew.removeDevice(bean.getAddress());
                }
            }
        });
    }


    /**
     * 更新蓝牙设备列表
     */
    private void loadPairedDevices() {
        // Shows the bonded devices, then reconnects only if the saved device's address is still
        // among them. With no saved device, or no match, nothing is connected.
        fetchBluetoothDevices(new GetBluetoothCallBack() {
            @Override
            public void onResult(ArrayList<BluetoothDeviceBean> list) {
                listPaired.setData(list);
                BluetoothDataSaveBean connected = ZJson.parseObject(SettingManager.getString("BluetoothDataSaveBean"), BluetoothDataSaveBean.class);
                if (connected != null) {
                    BluetoothDeviceBean found = findDeviceByAddressStatic(ConnectBluetoothActivity.this, connected.address, list);
                    if (found != null) {
                        connect(ConnectBluetoothActivity.this, found);
                    }
                }
            }
        });
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, ConnectBluetoothActivity.class);
        return intent;
    }

    /**
     * These static helpers forward to private instance members; callbacks in this class reach some
     * of them, such as fetchDevices and reloadPairedDevices, through these helpers.
     */
    static BluetoothAdapter getAdapter(ConnectBluetoothActivity activity) {
        return activity.bluetoothAdapter;
    }

    static String getAddresses(ConnectBluetoothActivity activity) {
        return activity.addresses;
    }

    static void setAddresses(ConnectBluetoothActivity activity, String addresses) {
        activity.addresses = addresses;
    }

    static boolean disconnect(ConnectBluetoothActivity activity) {
        return activity.disconnectPrinter();
    }

    static void connect(ConnectBluetoothActivity activity, BluetoothDeviceBean bean) {
        activity.connectDevice(bean);
    }

    static void reloadPairedDevices(ConnectBluetoothActivity activity) {
        activity.loadPairedDevices();
    }

    static void startScanning(ConnectBluetoothActivity activity) {
        activity.startScan();
    }

    static void fetchDevices(ConnectBluetoothActivity activity, GetBluetoothCallBack callBack) {
        activity.fetchBluetoothDevices(callBack);
    }

    static BluetoothDeviceBean findDeviceByAddressStatic(ConnectBluetoothActivity activity, String address, ArrayList<BluetoothDeviceBean> devices) {
        return activity.findDeviceByAddress(address, devices);
    }

    static ArrayList<BluetoothDeviceBean> markSelectedStatic(ConnectBluetoothActivity activity, String address, ArrayList<BluetoothDeviceBean> devices) {
        return activity.markSelected(address, devices);
    }

    /**
     * 开始扫描 startScan
     */
    private void startScan() {
        // 请求蓝牙权限
        boolean granted = BluetoothPermissionHelper.requestPermissions(this);
        if (!granted) {
            return ;
        }

        // The adapter is still null if onCreate ran without permissions, so it is initialized here
        // once they are granted.
        if (bluetoothAdapter == null) {
            Kmbluetooth.getInstance().init();
            bluetoothAdapter = Kmbluetooth.getInstance().bluetoothAdapter;
        }
        // The dialog is dismissed by the receiver's discovery-finished branch.
        LoadingDialog.show(this, "正在查找打印机请稍后");
        BluetoothUtils.startDiscoveryWithRetry(bluetoothAdapter);

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Reads bonded devices on a background thread and hands them to callBack on the UI thread. The
     * callback never fires when permission is missing or the list comes back null.
     */
    private void fetchBluetoothDevices(final GetBluetoothCallBack callBack) {
        // 请求蓝牙权限
        boolean granted = BluetoothPermissionHelper.requestPermissions(this);
        if (!granted) {
            return;
        }
        TaskUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                // 获取已绑定设备
                final ArrayList<BluetoothDeviceBean> pairedDevices = BluetoothUtils.getBondedDeviceBeans(getAdapter(ConnectBluetoothActivity.this));

                // 将配对的设备数据传输到界面显示
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (pairedDevices != null) {
                            callBack.onResult(pairedDevices);
                        }
                    }
                });
            }
        });
    }

    private void loadPrinterModel() {
        User user = LoginManager.getCurrentUser();
        // Users whose getIs_old_system_user() is 2 skip the template request and are fixed to mode
        // 1. NetPrinterSdkType stores the mode as the fallback for a later failed request.
        if (user != null && user.getIs_old_system_user() == 2) {
            // 直接使用自定义打印
            PrinterManager.getInstance().setMode(1);
            SettingManager.putInt("NetPrinterSdkType", 1);
            ctDefaultModel.setChecked(false);
            ctCustomModel.setChecked(true);

            loadPairedDevices();

        } else {
            // Otherwise the server's print template decides the mode. Both outcomes switch to the
            // UI thread before touching the checkboxes and only then load the paired devices, so
            // auto-reconnect happens after the mode is set.
            ZData.createMiner(PrinterTempletMiners.class).getPrintTemplate(new DataMiner.DataMinerObserver() {
                @Override
                public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {

                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 获取失败
                            PrinterManager.getInstance().setMode(SettingManager.getInt("NetPrinterSdkType"));
                            ctDefaultModel.setChecked(PrinterManager.getInstance().getMode() == 0);
                            ctCustomModel.setChecked(PrinterManager.getInstance().getMode() == 1);
                            reloadPairedDevices(ConnectBluetoothActivity.this);
                        }
                    });

                    return false;
                }

                @Override
                public void onDataSuccess(DataMiner miner) {

                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            PrinterTempletMiners.PrintTemplateEntity entity = (PrinterTempletMiners.PrintTemplateEntity) miner.getResponse();
                            // A data value of "1" selects mode 1; any other value, including null,
                            // selects mode 0.
                            if (StringUtil.equalsNullSafe(entity.getData(), "1")) {
                                // 自定义打印
                                PrinterManager.getInstance().setMode(1);
                                SettingManager.putInt("NetPrinterSdkType", 1);
                                ctDefaultModel.setChecked(false);
                                ctCustomModel.setChecked(true);

                            } else {
                                // 默认打印
                                PrinterManager.getInstance().setMode(0);
                                SettingManager.putInt("NetPrinterSdkType", 0);
                                ctDefaultModel.setChecked(true);
                                ctCustomModel.setChecked(false);
                            }
                            reloadPairedDevices(ConnectBluetoothActivity.this);
                        }
                    });
                }
            }).with(this).setShowLoading(false).setShowErrorToast(false).execute();
        }

    }

    /**
     * Linear search by exact, case-sensitive address. Returns the first match, or null for a null
     * list, a blank address or no match.
     */
    private BluetoothDeviceBean findDeviceByAddress(String address, ArrayList<BluetoothDeviceBean> list) {
        if (list == null || StringUtil.isBlank(address)) {
            return null;
        }

        for (int i = 0; i < list.size(); i++) {
            BluetoothDeviceBean device = list.get(i);
            if (device != null && device.getAddress() != null && address.equals(device.getAddress())) {
                return device;
            }
        }
        return null;
    }

    /**
     * Changes the given beans in place and returns the same list. Only the entry whose address
     * equals address gets select true, and the others get false. Entries with a null address are
     * left untouched, and a null list or blank address returns the list unchanged.
     */
    private ArrayList<BluetoothDeviceBean> markSelected(final String address, ArrayList<BluetoothDeviceBean> list) {

        if (list == null || StringUtil.isBlank(address)) {
            return list;
        }

        for (int i = 0; i < list.size(); i++) {
            BluetoothDeviceBean device = list.get(i);
            if (device != null && device.getAddress() != null) {
                if (address.equals(device.getAddress())) {
                    device.setSelect(true);
                } else {
                    device.setSelect(false);
                }
            }
        }

        return list;
    }

    /**
     * These base-class hooks stay empty because all setup happens in onCreate.
     */
    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onParseIntent(Intent intent) {

    }
}
