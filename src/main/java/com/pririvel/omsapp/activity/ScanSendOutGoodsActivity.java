/*
 * Shipping scan screen that pairs each courier number with a parcel weight and hands both to
 * ScanSendOutGoodsView.submitScan. Numbers come from the scanner broadcast or from the Enter key
 * in etCourierNumber. The weight is parsed from etWeight, which the user types or a Bluetooth
 * scale fills through HC06WeigherUtil and a Handler. The weightInputEnabled flag decides whether
 * scale readings may overwrite etWeight: focusing the field turns it off, while a scale connection
 * or a ScanSendOutGoodsFinishEvent turns it back on. The last chosen scale is saved in
 * SettingManager, so the next start reconnects to it if it is still bonded.
 */
package com.pririvel.omsapp.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.event.ScanSendOutGoodsFinishEvent;
import com.pririvel.omsapp.util.ScannerHelper;
import com.pririvel.omsapp.view.ScanSendOutGoodsView;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.printer.BluetoothUtils;
import com.jalrator.printer.GetBluetoothCallBack;
import com.jalrator.printer.models.BluetoothDataSaveBean;
import com.jalrator.printer.models.BluetoothDeviceBean;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.electronicweigher.HC06WeigherUtil;
import com.jalrator.textile.common.electronicweigher.WeigherDeviceListActivity;
import com.jalrator.textile.common.electronicweigher.WeightBean;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.printer.BluetoothPermissionHelper;
import com.jalrator.textile.common.setting.SettingManager;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScanSendOutGoodsActivity extends TitleBarActivity implements View.OnClickListener {

    private static final String TAG = ScanSendOutGoodsActivity.class.getSimpleName();
    @BindView(R.id.et_courier_number)
    EditText etCourierNumber;
    @BindView(R.id.et_weight)
    EditText etWeight;
    @BindView(R.id.tv_weigher_connect)
    TextView tvWeigherConnect;

    private BluetoothAdapter bluetoothAdapter;

    /**
     * Created in initBluetooth before the permission check, so it exists whenever
     * connectWeigherDevice builds an HC06WeigherUtil.
     */
    Handler handler;
    Bundle receivedData;
    /**
     * One instance is passed to decodeWeight for every reading, and its fields are read right
     * after.
     */
    WeightBean weightBean = new WeightBean();

    private HC06WeigherUtil weigherUtil = null;

    private BluetoothDevice weigherDevice; //电子秤



    /**
     * While false, incoming scale readings are ignored so they do not overwrite a weight the user
     * is typing.
     */
    private boolean weightInputEnabled = true;

    @BindView(R.id.scan_send_out_goods_view)
    ScanSendOutGoodsView scanSendOutGoodsView;

    @Override
    protected void onParseIntent(Intent intent) {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    /**
     * Address of the scale to connect to. Both callers of connectWeigherDevice set it first, and
     * it must not be null there.
     */
    String weigherAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_send_out_goods);
        ButterKnife.bind(this);

        setTitle("扫描发货");

        // Registration lets onScanSendOutGoodsFnishEvent receive finish events on the main thread.
        EventBusHelper.registerWithActivity(this, this);


        setupListeners();
        initBluetooth();


    }

    private void setupListeners() {
        tvWeigherConnect.setOnClickListener(this);


        etCourierNumber.requestFocus();



        // Focusing the weight field means the user is about to type a weight, so scale readings
        // stop updating it until the flag is re-enabled.
        etWeight.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.e("OnFocus", "et_weight OnFocus: " + hasFocus);
                if (hasFocus) {
                    setWeightInputEnabled(false);
                }
            }
        });


        etWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp;
                if (s.toString() != null) {
                    temp = s.toString().trim();
                } else {
                    temp = "";
                }


                // A leading dot gets a 0 prefix, so '.5' becomes '0.5'. The setText call runs this
                // watcher again with the new text, and the cursor is then moved to the end.
                if (s.toString().startsWith(".")) {
                    etWeight.setText("0" + temp);
                    etWeight.setSelection(etWeight.getText().length());
                }

                // At most two decimals are kept. For '1.2345' the dot is at index 1 and four
                // digits follow, so characters from index 4 onward are deleted, leaving '1.23'. A
                // dot at index 0 is skipped here.
                int posDot = temp.indexOf(".");
                if (posDot > 0) {
                    if (temp.length() - posDot - 1 > 2) {
                        s.delete(posDot + 3, temp.length());
                    }
                }
            }
        });


        etCourierNumber.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of Enter submits, so one press does not submit twice. The work
                // is posted so it runs after the current key event has been processed.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    etCourierNumber.post(new Runnable() {
                        @Override
                        public void run() {
                            String courierNumber = etCourierNumber.getText().toString();
                            float weight = parseWeight(etWeight.getText().toString());
                            scanSendOutGoodsView.submitScan(courierNumber, weight);
                        }
                    });

                }
                // Returning false lets the field's default key handling run as well.
                return false;
            }
        });
        // Scanner results are submitted directly, without passing through etCourierNumber,
        // together with the current weight.
        ScannerHelper.registerScanReceiver(this, new ScannerHelper.OnCallBack() {
            @Override
            public void onScanResult(String result) {
                float weight = parseWeight(etWeight.getText().toString());
                scanSendOutGoodsView.submitScan(result, weight);
            }
        });
    }

    private void initBluetooth() {
        // 初始化蓝牙管理者
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // 判断设备蓝牙是否可用
        if (bluetoothAdapter == null) {
            // Without a Bluetooth adapter the screen shows a toast and closes.
            Toast.makeText(this, "本设备不支持蓝牙", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // Connection state changes update the connect button text.
                    case HC06WeigherUtil.MESSAGE_STATE:
                        if (msg.arg1 == HC06WeigherUtil.STATE_CONNECTED) {
                            // The device name is shown only when connect permission is held.
                            // Reading it can throw SecurityException, which is caught.
                            if (weigherDevice != null && BluetoothPermissionHelper.hasConnectPermission(ScanSendOutGoodsActivity.this)) {
                                try {
                                    tvWeigherConnect.setText(weigherDevice.getName());
                                } catch (SecurityException e) {
                                    e.printStackTrace();
                                }
                            }
                            // Once connected, a fixed command string is written to the scale, and
                            // scale readings may fill etWeight again.
                            weigherUtil.write("RN1\r\n".getBytes());
                            setWeightInputEnabled(true);
                        } else if (msg.arg1 == HC06WeigherUtil.STATE_FAILED) {
                            tvWeigherConnect.setText("连接失败");
                        } else {
                            tvWeigherConnect.setText("连接蓝牙电子秤");
                        }
                        break;
                    // Readings arrive as raw bytes under the 'weight' key and are decoded into
                    // weightBean.
                    case HC06WeigherUtil.MESSAGE_WEIGHT:
                        receivedData = msg.getData();
                        weigherUtil.decodeWeight(weightBean, receivedData.getByteArray("weight"));
                        if (weightBean.bOverFlag) {
                            ToastUtil.showToast(ScanSendOutGoodsActivity.this, "电子秤已超重");
                        } else {
                            // The net weight string is normalised through parseWeight before it is
                            // shown. Setting it also runs the etWeight TextWatcher.
                            if (isWeightInputEnabled()) {
                                String weightStr = weightBean.formatNetWeightStr;
                                weightStr = parseWeight(weightStr) + "";
                                etWeight.setText(weightStr);
                            }
                        }
                        break;
                }
            }
        };

        // Without granted Bluetooth permissions, setup stops here. weigherUtil stays null, and
        // connectWeigherDevice creates it later.
        if (!BluetoothPermissionHelper.requestPermissions(this)) {
            return;
        }


        // 打开蓝牙
        try {
            bluetoothAdapter.enable();
        } catch (SecurityException e) {
            e.printStackTrace();
        }


        weigherUtil = new HC06WeigherUtil(this, handler);


        // The saved scale is reconnected only if its address is still among the bonded devices. An
        // empty list, a missing setting or an unknown address leaves it unconnected.
        BluetoothUtils.getBondedDevicesAsync(new GetBluetoothCallBack() {
            @Override
            public void onResult(ArrayList<BluetoothDeviceBean> bluetoothDevices) {
                if (ListUtil.isNotEmptyList(bluetoothDevices)) {
                    String json = SettingManager.getString("BluetoothDataSaveBeanWeigher");
                    BluetoothDataSaveBean bluetoothDataSaveBean = ZJson.parseObject(json, BluetoothDataSaveBean.class);
                    if (bluetoothDataSaveBean != null) {
                        BluetoothDeviceBean bluetoothDeviceBean = BluetoothUtils.findDeviceByAddress(bluetoothDataSaveBean.address, bluetoothDevices);
                        if (bluetoothDeviceBean != null) {
                            weigherAddress = bluetoothDeviceBean.getAddress();
                            connectWeigherDevice();
                        }
                    }
                }
            }
        }, bluetoothAdapter);
    }

    /**
     * Every connection attempt first drops the current one. After that, an empty address does
     * nothing further.
     */
    private void connectWeigherDevice() {
        if (!BluetoothPermissionHelper.requestPermissions(this)) {
            return;
        }

        if (weigherUtil == null) {
            weigherUtil = new HC06WeigherUtil(this, handler);
        }
        this.weigherUtil.disconnect();
        if (weigherAddress.length() > 0) { //根据地址获取电子秤设备
            weigherDevice = bluetoothAdapter.getRemoteDevice(weigherAddress);
            try {
                if (weigherDevice.getBluetoothClass() != null) {
                    int i = weigherDevice.getBluetoothClass().getMajorDeviceClass();
                    Log.e(TAG, i + "");
                }
                if (weigherDevice != null) {
                    weigherUtil.connect(weigherDevice, ScanSendOutGoodsActivity.this);
                    // The chosen device's name and address are saved under the same key that
                    // initBluetooth reads, so the next launch reconnects automatically.
                    BluetoothDataSaveBean bluetoothDataSaveBean = new BluetoothDataSaveBean(weigherDevice.getName(), weigherDevice.getAddress());
                    SettingManager.putString("BluetoothDataSaveBeanWeigher", ZJson.toJson(bluetoothDataSaveBean));
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 0 matches the one onClick uses to open the scale list.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            weigherAddress = bundle.getString(WeigherDeviceListActivity.EXTRA_DEVICE_ADDRESS);
            connectWeigherDevice();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_weigher_connect) {
            Intent intent = new Intent(this, WeigherDeviceListActivity.class);
            startActivityForResult(intent, 0);
        }
    }


    @Override
    protected void onDestroy() {
        if (weigherUtil != null) {
            // The scale connection is closed before the activity is torn down.
            weigherUtil.disconnect();
        }
        super.onDestroy();
    }

    private boolean isWeightInputEnabled() {
        return weightInputEnabled;
    }

    private void setWeightInputEnabled(boolean enabled) {
        weightInputEnabled = enabled;
    }

    // 提交发布后，恢复到可以接收输入的状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanSendOutGoodsFnishEvent(ScanSendOutGoodsFinishEvent event) {
        // Re-enabling the flag lets scale readings fill etWeight again for the next parcel.
        weightInputEnabled = true;
        etCourierNumber.requestFocus();
        etCourierNumber.setText("");
    }

    /**
     * Returns 0 for blank input and for any input containing '-'. It also returns 0 for anything
     * that still fails to parse after every character except digits and dots is removed, such as
     * '1.2.3'. Otherwise the value is rounded half up to two decimals: ' 3.456 kg' becomes '3.456'
     * and then 3.46.
     */
    private float parseWeight(String weiStr) {

        if (StringUtil.isBlank(weiStr) || weiStr.contains("-")) {

            return 0;
        }

        weiStr = weiStr.replaceAll("[^\\d.]", "");

        float weight = 0;

        try {
            weight = Float.parseFloat(weiStr);

            BigDecimal b = new BigDecimal(weight);

            weight = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        } catch (Exception e) {
        }

        return weight;
    }
}
