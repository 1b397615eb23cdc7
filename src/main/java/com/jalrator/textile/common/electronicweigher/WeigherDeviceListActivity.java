/*
 * Lets the user pick a Bluetooth weighing scale and hands its MAC address back to the calling
 * activity as a result extra. onCreate asks for permissions, builds the list and then registers a
 * discovery receiver, fills the list with bonded devices with the last-saved scale moved to the
 * top, and starts a scan. The receiver appends newly found devices, skipping repeats through a
 * comma-joined address string, and hides the progress bar when scanning ends. Tapping a row takes
 * the address from the row text and finishes with RESULT_OK, and onDestroy stops discovery and
 * unregisters the receiver.
 */
package com.jalrator.textile.common.electronicweigher;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.printer.BluetoothUtils;
import com.jalrator.printer.GetBluetoothCallBack;
import com.jalrator.printer.models.BluetoothDataSaveBean;
import com.jalrator.printer.models.BluetoothDeviceBean;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.printer.BluetoothPermissionHelper;
import com.jalrator.textile.common.setting.SettingManager;

import java.util.ArrayList;
import java.util.Collections;

public class WeigherDeviceListActivity extends BaseActivity {

    /**
     * Key of the result extra that carries the chosen address; being public static and non-final,
     * any code can reassign it.
     */
    public static String EXTRA_DEVICE_ADDRESS = "device_address";

    private BluetoothAdapter bluetoothAdapter;
    private ArrayAdapter<String> deviceAdapter;
    private ProgressBar progressBar;
    /**
     * Addresses already listed by the discovery receiver, each followed by a comma; a substring
     * check against it keeps a device reported twice in one scan from getting two rows.
     */
    private String seenAddresses = "";

    private AdapterView.OnItemClickListener deviceClickListener
            = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> av, View v, int position, long id) {
            try {
                // Android advises cancelling discovery before connecting because an ongoing scan
                // slows connections; a SecurityException is only logged so the selection still
                // completes.
                bluetoothAdapter.cancelDiscovery();
            } catch (SecurityException e) {
                e.printStackTrace();
            }

            // The list entry ends with the 17-character MAC address
            String info = ((TextView) v).getText().toString();
            // Rows are built as name, newline, address, e.g. "Scale\n00:11:22:33:44:55" has length
            // 23 and substring(6) leaves the 17-character address; a row shorter than 17
            // characters would throw StringIndexOutOfBoundsException.
            String address = info.substring(info.length() - 17);
            Intent intent = new Intent();
            intent.putExtra(EXTRA_DEVICE_ADDRESS, address);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    };

    /**
     * Handles the broadcasts of the filter registered in loadBluetoothDevices: a device found, a
     * bond state change, and the end of discovery.
     */
    public final BroadcastReceiver discoveryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (BluetoothUtils.isDeviceFoundAction(action)) {
                // Found devices are dropped while permissions are missing, since reading their
                // name and address needs them.
                if (!BluetoothPermissionHelper.hasPermissions(WeigherDeviceListActivity.this)) {
                    return;
                }

                BluetoothDevice bluetoothDevice = BluetoothUtils.getDeviceFromIntent(intent);
                if (bluetoothDevice == null) {
                    return;
                }
                try {
                    // The address is recorded with a trailing comma before its row is added, so
                    // later reports of the same device are skipped.
                    if (!StringUtil.contains(seenAddresses, bluetoothDevice.getAddress())) {
                        seenAddresses += bluetoothDevice.getAddress() + ",";
                        deviceAdapter.add(bluetoothDevice.getName() + "\n" + bluetoothDevice.getAddress());
                    }
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
            } else if (BluetoothUtils.isBondStateChangedAction(action)) {
                BluetoothDevice bluetoothDevice = BluetoothUtils.getDeviceFromIntent(intent);
                int state = BluetoothUtils.getBondStateCode(bluetoothDevice);
                // Only codes 1 and -1 raise a toast; any other code from getBondStateCode is
                // ignored.
                if (state == 1) {
                    // 完成配对
                    ToastUtil.showToastAsync(context, "完成配对");
                } else if (state == -1) {
                    // 取消配对
                    ToastUtil.showToastAsync(context, "取消配对");
                }
            } else if (BluetoothUtils.isDiscoveryFinishedAction(action)) {
                // 蓝牙扫描结束
                ToastUtil.showToastAsync(context, "扫描完成");
                // This is the only place the progress bar is hidden again after startDiscovery
                // shows it.
                progressBar.setVisibility(View.GONE);
            }
        }
    };

    private void startDiscovery() {
        // When permissions are not granted the scan is skipped and the progress bar is not shown.
        if (!BluetoothPermissionHelper.requestPermissions(WeigherDeviceListActivity.this)) {
            return;
        }

        progressBar.setVisibility(View.VISIBLE);
        BluetoothUtils.startDiscoveryWithRetry(bluetoothAdapter);
    }

    private void loadBluetoothDevices() {
        if (!BluetoothPermissionHelper.requestPermissions(this)) {
            return;
        }

        IntentFilter filter = BluetoothUtils.createDiscoveryFilter();
        // The receiver is registered before the bonded list and the scan so no discovery broadcast
        // is missed; onDestroy tolerates IllegalArgumentException for the case where the
        // permission check returned before this line.
        this.registerReceiver(discoveryReceiver, filter);

        // bluetoothAdapter is assigned only here, after the permission check, which is why
        // onDestroy tests it for null.
        bluetoothAdapter = BluetoothUtils.getAdapter();
        BluetoothUtils.getBondedDevicesAsync(new GetBluetoothCallBack() {
            @Override
            public void onResult(ArrayList<BluetoothDeviceBean> bluetoothDeviceBeans) {
                if (ListUtil.isNotEmptyList(bluetoothDeviceBeans)) {
                    //先将上一次的选择的电子称排到第一位
                    BluetoothDataSaveBean savedBean = ZJson.parseObject(SettingManager.getString("BluetoothDataSaveBeanWeigher"),
                            BluetoothDataSaveBean.class);
                    if (savedBean != null) {
                        BluetoothDeviceBean userSelectBean = BluetoothUtils.findDeviceByAddress(savedBean.address, bluetoothDeviceBeans);
                        if (userSelectBean != null) {
                            // The loop keeps the last index whose address matches the saved one,
                            // then swaps that entry with index 0; e.g. bonded [A, B, C] with C
                            // saved gives index 2 and the order [C, B, A].
                            int targetIndex = -1;
                            for (int i = 0; i < bluetoothDeviceBeans.size(); i++) {
                                if (bluetoothDeviceBeans.get(i) == null) {
                                    continue;
                                }
                                if (StringUtil.equalsNullSafe(userSelectBean.getAddress(), bluetoothDeviceBeans.get(i).getAddress())) {
                                    targetIndex = i;
                                }
                            }
                            if (-1 != targetIndex) {
                                Collections.swap(bluetoothDeviceBeans, targetIndex, 0);
                            }
                        }
                    }
                    for (BluetoothDeviceBean bt : bluetoothDeviceBeans) {
                        deviceAdapter.add(bt.getName() + "\n" + bt.getAddress());
                    }
                }
            }
        }, bluetoothAdapter);
        // startDiscovery repeats the permission check before showing the progress bar and
        // scanning.
        startDiscovery();
    }

    private void checkPermission() {
        // The result is ignored here; loadBluetoothDevices asks again and stops when permissions
        // are still missing.
        BluetoothPermissionHelper.requestPermissions(this);
    }

    private void initViews() {
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 监听点击
        deviceAdapter = new ArrayAdapter<String>(this, R.layout.device_name);
        ListView pairedListView = (ListView) findViewById(R.id.paired_devices);
        pairedListView.setAdapter(deviceAdapter);
        pairedListView.setOnItemClickListener(deviceClickListener);
    }

    @Override
    protected void onParseIntent(Intent intent) {

    }

    @Override
    protected void onSaveState(Bundle outState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_weigher_device_list);

        checkPermission();

        // initViews must run before loadBluetoothDevices because both the bonded-device callback
        // and the receiver add rows to deviceAdapter and the scan shows progressBar.
        initViews();

        loadBluetoothDevices();
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Discovery is cancelled only when the adapter was obtained; with permissions missing it
        // stays null.
        if (bluetoothAdapter != null) {
            try {
                bluetoothAdapter.cancelDiscovery();
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }

        try {
            // Unregistering matches the registration in loadBluetoothDevices so the receiver does
            // not outlive the activity.
            unregisterReceiver(discoveryReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
