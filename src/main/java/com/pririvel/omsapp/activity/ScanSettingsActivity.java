/*
 * Screen for setting up a Bluetooth scanner and choosing which fields a goods scan reads. onCreate
 * binds views, wires click handlers and loads the saved field choice from the server, then gets
 * the default adapter, lists bonded devices and registers one receiver for discovery events. The
 * scan button clears and restarts discovery, and the receiver appends unbonded devices whose name
 * contains HPRT to two parallel lists shown in searchResultList. Tapping a paired or found row
 * starts bonding and closes the screen. Field chips are rebuilt from the server value after each
 * successful save, and selectedFieldCount stops the last selected chip from being deselected.
 */
package com.pririvel.omsapp.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.ScanSettingGetValueModel;
import com.pririvel.omsapp.service.TallyingGoodsMiners;
import com.pririvel.omsapp.util.InitPermission;
import com.pririvel.omsapp.view.ListViewForScrollView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.widget.FlowLayout;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.printer.BluetoothUtils;
import com.jalrator.printer.GetBluetoothCallBack;
import com.jalrator.printer.models.BluetoothDeviceBean;
import com.jalrator.printer.view.bluetooth.PairedDeviceListView;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.printer.BluetoothPermissionHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ScanSettingsActivity extends TitleBarActivity implements View.OnClickListener {
    @BindView(R.id.tv_printer_close)
    TextView tvPrinterClose;
    @BindView(R.id.list_paired)
    PairedDeviceListView listPaired;
    @BindView(R.id.tv_scanning)
    TextView tvScanning;
    @BindView(R.id.tv_printer_ori)
    TextView tvPrinterOri;
    @BindView(R.id.tv_search_state)
    TextView tvSearchState;
    @BindView(R.id.vertical_divider)
    View verticalDivider;
    @BindView(R.id.flowlayout)
    FlowLayout flowlayout;
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Kept index-aligned with foundDeviceNames: both gain an entry together in the receiver and
     * are cleared together before a search, so a tapped row position maps straight to its device.
     */
    private List<BluetoothDevice> foundDevices = new ArrayList();
    /**
     * Reassigned to the device carried by each ACTION_FOUND broadcast and read only inside that
     * handler.
     */
    private BluetoothDevice currentDevice;
    /**
     * Not bound by annotation; initViews looks it up by id after binding.
     */
    ListViewForScrollView searchResultList;
    ArrayAdapter<String> searchResultAdapter;

    private List<String> foundDeviceNames = new ArrayList<>();
    /**
     * Count of selected scan-field chips. It is reset and recounted on each chip rebuild, changed
     * by each toggle, and used to refuse deselecting the last chip.
     */
    private int selectedFieldCount = 0; // 当前选择的条件数

    /**
     * Registered in initBluetooth under two filters: ACTION_FOUND adds matching devices and
     * ACTION_DISCOVERY_FINISHED updates the status text. Work is posted to the UI thread, so the
     * lists and the adapter change on the thread that draws them.
     */
    private final BroadcastReceiver discoveryReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, final Intent intent) {
            TaskUtil.runOnUiThread(new Runnable() {
                public void run() {
                    String action = intent.getAction();
                    if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                        // Found events are dropped while the helper reports missing Bluetooth
                        // permissions, before the device's name or bond state is read.
                        if (!BluetoothPermissionHelper.hasPermissions(ScanSettingsActivity.this)) {
                            return;
                        }

                        currentDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                        if (currentDevice == null) {
                            return;
                        }
                        try {
                            // 只添加未配对、名称含 HPRT 且尚未列出的设备
                            if (currentDevice.getBondState() != BluetoothDevice.BOND_BONDED) {
                                // Devices with no name are skipped. The contains check relies on
                                // BluetoothDevice equality, which compares hardware addresses.
                                if (currentDevice.getName() != null && currentDevice.getName().contains("HPRT") && !foundDevices.contains(currentDevice)) {
                                    foundDevices.add(currentDevice);
                                    // Row text is the name followed directly by the hardware
                                    // address, with no separator.
                                    foundDeviceNames.add(currentDevice.getName() + currentDevice.getAddress());
                                    searchResultAdapter.notifyDataSetChanged();
                                    Log.d("未配对", currentDevice.getName() + " " + currentDevice.getAddress());
                                }
                            }
                        } catch (SecurityException e) {
                            e.printStackTrace();
                        }
                    } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                        // 搜索完成后再次开启搜索动画及提示信息
                        ScanSettingsActivity.this.setProgressBarIndeterminateVisibility(true);
                        tvSearchState.setText("搜索完成!");
                    }
                }
            });

        }
    };

    /**
     * Left empty, like the next two hooks, because all setup runs in onCreate.
     */
    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onParseIntent(Intent intent) {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_settings);

        // Binding has to follow setContentView, because the annotated fields are looked up in the
        // content view that was just set.
        ButterKnife.bind(this);

        setTitle("扫描设置");

        // Requested before any Bluetooth setup below.
        InitPermission.requestLocationPermission(this);
        // Android 9.0（28）及以上未开启GPS时给出提示
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (!gps) {
                Toast.makeText(this, "请开启GPS！", Toast.LENGTH_SHORT).show();
            }
        }
        // initViews must run first: the receiver and callbacks registered in initBluetooth write
        // to searchResultAdapter and other views created there.
        initViews();
        initBluetooth();
    }

    /**
     * 加载可以配对的扫描枪设备
     *
     * @param callBack 定义接口回调
     */
    private void loadPairedDevices(final GetBluetoothCallBack callBack) {
        // Returns without loading when the helper reports that permissions are not granted.
        if (!BluetoothPermissionHelper.requestPermissions(this))
            return;
        TaskUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                // Bonded devices are read off the UI thread and passed to the callback back on the
                // UI thread. A null list skips the callback and leaves the shown list unchanged.
                final ArrayList<BluetoothDeviceBean> list = BluetoothUtils.getBondedDeviceBeans(bluetoothAdapter);
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (list != null) {
                            callBack.onResult(list);
                        }
                    }
                });
            }
        });
    }

    /**
     * Steps run in order: adapter, enable request, paired list, receiver registration. Any early
     * return (no permission, no adapter, or a SecurityException) also leaves discoveryReceiver
     * unregistered, because this is the only place it is registered.
     */
    private void initBluetooth() {
        if (!BluetoothPermissionHelper.requestPermissions(this))
            return;

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Without an adapter nothing on this screen can work, so the activity closes.
        if (bluetoothAdapter == null) {
            Toast.makeText(this, "设备不支持蓝牙", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        try {
            // When Bluetooth is off, both the system enable prompt and a direct enable call are
            // issued; a SecurityException from either stops setup here.
            if (!bluetoothAdapter.isEnabled()) {
                Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableIntent, 1);
                bluetoothAdapter.enable();
            }
        } catch (SecurityException e) {
            e.printStackTrace();
            return;
        }

        loadPairedDevices(new GetBluetoothCallBack() {
            @Override
            public void onResult(ArrayList<BluetoothDeviceBean> list) {
                listPaired.setData(list);
            }
        });

        // The same receiver instance is registered under two filters, so it gets both the
        // per-device and the search-finished broadcasts.
        IntentFilter discoveryFilter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        registerReceiver(discoveryReceiver, discoveryFilter);
        IntentFilter stoppedFilter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        registerReceiver(discoveryReceiver, stoppedFilter);
    }

    /**
     * 初始化View
     */
    private void initViews() {
        // Tapping a bonded row passes that row's device to pairDevice; null beans are ignored.
        listPaired.setOnItemClickCallBack(new RecyclerViewBaseAdapter.OnItemClickListener<BluetoothDeviceBean>() {
            @Override
            public void onItemClick(View v, BluetoothDeviceBean bean, int pos) {
                if (bean != null)
                    pairDevice(bean.getDevice());
            }
        });
        tvScanning.setOnClickListener(this);
        tvPrinterClose.setOnClickListener(this);
        // The adapter holds foundDeviceNames itself, so the receiver's adds and the scan button's
        // clear appear after notifyDataSetChanged.
        searchResultAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, foundDeviceNames);

        searchResultList = (ListViewForScrollView) findViewById(R.id.search_result);
        searchResultList.setAdapter(searchResultAdapter);
        setupSearchResultListener();

        loadScanFields();
    }

    /**
     * 加载所选定的扫描字段
     */
    private void loadScanFields() {
        // Reads config key TAKE_GOODS_SCAN_FIELDS, whose value is the comma-joined code string
        // written by saveScanFields.
        ArrayMap<String, Object> options = new ArrayMap<>();
        options.put("cfgKey", "TAKE_GOODS_SCAN_FIELDS");
        ZData.createMiner(TallyingGoodsMiners.class).getUserCommonConfigValue(options, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the UI thread because the chip views below are rebuilt from this
                        // response.
                        TallyingGoodsMiners.CanMultipleSupplierConfigEntity data = (TallyingGoodsMiners.CanMultipleSupplierConfigEntity) miner.getResponse();
                        String values = data.getData();
                        // Reset because this method runs again after every save and recounts from
                        // the fresh value.
                        selectedFieldCount = 0;
                        final ArrayList<ScanSettingGetValueModel> list = new ArrayList<>();
                        ScanSettingGetValueModel valueModel = new ScanSettingGetValueModel();
                        valueModel.setContent("商品唯一码");
                        valueModel.setValue("1");
                        // Codes are matched by substring: for a value ",1,3", the chips with codes
                        // 1 and 3 are selected and code 2 is not. With an empty value, each model
                        // keeps its default selection.
                        if (StringUtil.isNotEmpty(values)) {
                            valueModel.setSelected(values.contains("1") ? true : false);
                        }
                        final ScanSettingGetValueModel valueModel1 = new ScanSettingGetValueModel();
                        valueModel1.setContent("店铺订单号");
                        valueModel1.setValue("2");
                        if (StringUtil.isNotEmpty(values)) {
                            valueModel1.setSelected(values.contains("2") ? true : false);
                        }
                        ScanSettingGetValueModel valueModel2 = new ScanSettingGetValueModel();
                        valueModel2.setContent("外部商品标签");
                        valueModel2.setValue("3");
                        if (StringUtil.isNotEmpty(values)) {
                            valueModel2.setSelected(values.contains("3") ? true : false);
                        }
                        // Display and save order is code 1, then 3, then 2, so selecting all three
                        // saves ",1,3,2".
                        list.add(valueModel);
                        list.add(valueModel2);
                        list.add(valueModel1);
                        // Old chips are removed first; otherwise each reload would append another
                        // full set.
                        flowlayout.removeAllViews();
                        for (final ScanSettingGetValueModel model : list) {
                            if (model != null) {
                                if (model.isSelected()) {
                                    selectedFieldCount++;
                                }
                                ViewGroup.MarginLayoutParams params = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT);
                                final View view = LayoutInflater.from(ScanSettingsActivity.this).inflate(R.layout.item_scan_setting_text_select, null);
                                final TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
                                tvTitle.setText(model.getContent());
                                tvTitle.setSelected(model.isSelected());
                                tvTitle.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // A toggle that would leave no field selected is refused
                                        // with a toast. Because selectedFieldCount follows the
                                        // models, it equals 1 exactly when this chip is the only
                                        // one selected.
                                        if (model.isSelected()) { // 反向选择
                                            if (selectedFieldCount == 1) {
                                                ToastUtil.showToastAsync(ScanSettingsActivity.this, "至少选择一个字段");
                                                return;
                                            } else {
                                                model.setSelected(false);
                                                selectedFieldCount--;
                                            }
                                        } else {
                                            model.setSelected(true);
                                            selectedFieldCount++;
                                        }
                                        // 保存选择的字段
                                        String values = "";
                                        // The value is rebuilt from every model in list order,
                                        // with a comma before each selected code: codes 1 and 2
                                        // selected give ",1,2".
                                        for (ScanSettingGetValueModel model1 : list) {
                                            if (model1.isSelected()) {
                                                values += "," + model1.getValue();
                                            }
                                        }
                                        // The toggled model and the count change at once. The
                                        // chip's selected look is redrawn only when the reload
                                        // after a successful save rebuilds the chips.
                                        saveScanFields(values);
                                    }
                                });
                                // Gives each chip an 8 dp gap above and to its right, converted to
                                // pixels for the screen density.
                                params.setMargins(0, DensityUtil.dip2px(ScanSettingsActivity.this, 8),
                                        DensityUtil.dip2px(ScanSettingsActivity.this, 8), 0);
                                flowlayout.addView(view, params);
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
    }

    /**
     * 保存扫描设置
     *
     * @param value 选择的扫描字段
     */
    private void saveScanFields(String value) {
        // Writes under the same key that loadScanFields reads. On success it shows a toast and
        // reloads, which refreshes both the chips and the count.
        ArrayMap<String, Object> options = new ArrayMap<>();
        options.put("cfgKey", "TAKE_GOODS_SCAN_FIELDS");
        options.put("cfgValue", value);
        ZData.createMiner(TallyingGoodsMiners.class).postUpdateConfig(options, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToastAsync(ScanSettingsActivity.this, "操作成功，已保存");
                        loadScanFields();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }
        }).setShowLoading(false).execute();
    }

    /**
     * A row position indexes foundDevices directly, which holds because both lists change
     * together.
     */
    void setupSearchResultListener() {
        searchResultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pairDevice(foundDevices.get(position));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_printer_close:
                // The close option only shows a not-yet-available notice.
                ToastUtil.showToastAsync(this, "功能暂未开放");
                break;
            case R.id.tv_scanning:
                if (!BluetoothPermissionHelper.requestPermissions(this))
                    return;

                // Fetched here as well, because initBluetooth may have returned before assigning
                // it.
                if (bluetoothAdapter == null) {
                    bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                }
                if (bluetoothAdapter == null) {
                    Toast.makeText(this, "设备不支持蓝牙", Toast.LENGTH_SHORT).show();
                    return;
                }
                setProgressBarIndeterminateVisibility(true);
                tvSearchState.setVisibility(View.VISIBLE);
                tvSearchState.setText("正在搜索扫码枪…");
                // The list is emptied here, not when a search finishes, so the found rows stay
                // tappable until the next search and stay aligned with foundDevices.
                foundDevices.clear();
                foundDeviceNames.clear();
                searchResultAdapter.notifyDataSetChanged();

                try {
                    // A search that is already running is cancelled first, so each tap starts a
                    // new discovery against the freshly cleared list.
                    if (bluetoothAdapter.isDiscovering()) {
                        bluetoothAdapter.cancelDiscovery();
                    }
                    bluetoothAdapter.startDiscovery();
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 配对设备
     *
     * @param device 要配对的设备
     */
    private void pairDevice(BluetoothDevice device) {
        if (!BluetoothPermissionHelper.requestPermissions(this))
            return;
        if (device == null) return;
        // Bonding goes through a reflective call to BluetoothDevice.createBond. The activity
        // closes as soon as the call returns, whatever its boolean result, without waiting for
        // bonding to finish. Any exception is only logged, and the screen stays open.
        try {
            Method createBondMethod = BluetoothDevice.class.getMethod("createBond");
            createBondMethod.invoke(device);
            finish();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }
}
