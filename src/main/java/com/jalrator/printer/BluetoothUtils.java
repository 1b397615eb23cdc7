/*
 * Helpers for finding Bluetooth printers: they match broadcast actions, turn a found-device
 * broadcast into a BluetoothDeviceBean, list paired devices and start discovery. The filter from
 * createDiscoveryFilter covers the broadcasts the is…Action helpers test for. toDeviceBean reads
 * an ACTION_FOUND intent, keeps only unpaired imaging-class devices and attaches a distance
 * estimated from signal strength. Paired devices come from getBondedDeviceBeans, either directly
 * or through getBondedDevicesAsync, which does the work on a background thread and reports on the
 * UI thread. Methods that query the adapter or a device catch SecurityException, log it, and fall
 * back to null, -1, an empty list or doing nothing.
 */
package com.jalrator.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.printer.models.BluetoothDeviceBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Set;

public class BluetoothUtils {
    /**
     * 配对状态变化
     */
    public static Boolean isBondStateChangedAction(final String action) {
        return StringUtil.equalsNullSafe(BluetoothDevice.ACTION_BOND_STATE_CHANGED, action);
    }

    /**
     * 扫描完成
     */
    public static Boolean isDiscoveryFinishedAction(final String action) {
        return StringUtil.equalsNullSafe(BluetoothAdapter.ACTION_DISCOVERY_FINISHED, action);
    }

    /**
     * 扫描到设备
     */
    public static Boolean isDeviceFoundAction(final String action) {
        return StringUtil.equalsNullSafe(BluetoothDevice.ACTION_FOUND, action);
    }

    /**
     * 蓝牙设备代理
     */
    public static BluetoothDeviceBean toDeviceBean(Intent intent) {
        // Returns null for a null intent, a missing device, a bond state other than BOND_NONE, a
        // non-imaging major class, or a SecurityException.
        if (intent != null) {
            try {
                BluetoothDevice device = getDeviceFromIntent(intent);
                //只处理未配对的成像类（打印机）设备
                if (device == null || (!isBondedState(device.getBondState()))) {
                    return null;
                }
    
                // Only the major class is compared, so every imaging device passes, printers or
                // not.
                if (device.getBluetoothClass().getMajorDeviceClass() != BluetoothClass.Device.Major.IMAGING) {
                    return null;
                }
    
                BluetoothDeviceBean result = new BluetoothDeviceBean(device);
                // The power field receives the formatted distance text from getDistanceFromRssi,
                // not the raw RSSI.
                result.setPower(getDistanceFromRssi(intent));
                return result;
            }
            catch (SecurityException e){
                Logger.logError("BlueTooth", "读取蓝牙设备失败: " + e.getMessage());
            }
        }

        return null;
    }

    /**
     * 获取蓝牙适配器
     */
    public static BluetoothAdapter getAdapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * 从意图中获取蓝牙设备
     */
    public static BluetoothDevice getDeviceFromIntent(Intent intent) {
        // An intent without EXTRA_DEVICE yields null.
        return intent == null ? null : (BluetoothDevice)intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
    }

    /**
     * 构建配对广播过滤器
     */
    public static IntentFilter createDiscoveryFilter() {
        // Besides the actions the is…Action helpers check, the receiver also gets pairing
        // requests, scan-mode changes and adapter on/off changes.
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);//每扫描到一个设备，系统都会发送此广播。
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);// 配对状态改变
        filter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);// 配对请求
        filter.addAction(BluetoothAdapter.ACTION_SCAN_MODE_CHANGED);// 扫描状态变化
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);// 蓝牙打开、关闭
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);// 扫描完成

        return filter;
    }

    /**
     * 状态转化：配对中为0，已配对为1，其余为-1
     */
    public static int getBondStateCode(BluetoothDevice bondState) {
        // The parameter is the device itself. BOND_BONDING maps to 0 and BOND_BONDED to 1;
        // BOND_NONE, a null device and a SecurityException all leave -1.
        if(bondState == null){
            return -1;
        }

        int result = -1;

        try{
            switch (bondState.getBondState()) {
                case BluetoothDevice.BOND_BONDING:
                    result = 0;
                    break;
                case BluetoothDevice.BOND_BONDED:
                    result = 1;
                    break;
            }
        }
        catch (SecurityException e){
            Logger.logError("BlueTooth", "获取蓝牙配对状态失败: " + e.getMessage());
        }

        return result;
    }

    /**
     * 根据信号强度估算距离
     */
    public static String getDistanceFromRssi(Intent intent) {
        if (intent == null) {
            return "";
        }
        Bundle bd = intent.getExtras();
        if (bd == null) {
            return "";
        }
        float distance = 0;
        // The RSSI extra is read untyped and parsed from its text, so it must be present: without
        // it the text is "null" and Integer.valueOf throws NumberFormatException.
        int rssi = Integer.valueOf(String.valueOf(bd.get(BluetoothDevice.EXTRA_RSSI)));
        rssi = Math.abs(rssi);

        // With the absolute RSSI r, distance = 10^((r-59)/20): an RSSI of -59 gives 1.00, -79
        // gives 10.00, and -49 gives 10^-0.5 ≈ 0.32.
        distance = (float) Math.pow(10, (float) ((rssi - 59) / 20.0));

        // Formats to two decimals with a leading zero; DecimalFormat uses the default locale's
        // symbols, so the separator can be a comma.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");

        return decimalFormat.format(distance);
    }

    /**
     * 已经配对的蓝牙
     */
    public static ArrayList<BluetoothDeviceBean> getBondedDeviceBeans(BluetoothAdapter adapter) {
        //配置初始数据
        ArrayList<BluetoothDeviceBean> result = new ArrayList<>();

        // A null adapter, no paired devices or a SecurityException all give an empty list, never
        // null.
        if(adapter == null){
            return result;
        }

        try {
            Set<BluetoothDevice> bondedDevices = adapter.getBondedDevices();
            //配置初始数据
            if (bondedDevices != null && bondedDevices.size() > 0) {
                for (BluetoothDevice bond : bondedDevices) {
                    result.add(new BluetoothDeviceBean(bond));
                }
            }
        }
        catch (SecurityException e){
            Logger.logError("BlueTooth", "获取已配对蓝牙失败: " + e.getMessage());
        }

        return result;
    }


    /**
     * The lookup runs off the UI thread and the list is delivered on the UI thread; because the
     * list is never null, the callback also runs when it is empty.
     */
    public static void getBondedDevicesAsync(final GetBluetoothCallBack callback, final BluetoothAdapter adapter) {
        TaskUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                final ArrayList<BluetoothDeviceBean> list = getBondedDeviceBeans(adapter);
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(list != null) {
                            callback.onResult(list);
                        }
                    }
                });
            }
        });
    }

    /**
     * 通过mac地址查找指定设备
     */
    public static BluetoothDeviceBean findDeviceByAddress(String mac, ArrayList<BluetoothDeviceBean> deviceBeans) {
        // Returns the first bean whose address equals mac exactly, case-sensitive. It returns null
        // for a blank mac, a null list or no match, and it skips null beans and beans without an
        // address.
        BluetoothDeviceBean result = null;

        if(deviceBeans == null){
            return result;
        }

        if (!StringUtil.isBlank(mac)) {
            for (int i = 0; i < deviceBeans.size(); i++) {
                BluetoothDeviceBean device = deviceBeans.get(i);
                if (device == null || device.getAddress() == null) {
                    continue;
                }
                if (mac.equals(device.getAddress())) {
                    result = device;
                    break;
                }

            }
        }
        return result;

    }

    /**
     * 开始扫描（异步）
     *
     */
    public static void startDiscoveryWithRetry(final BluetoothAdapter bluetoothAdapter) {
        TaskUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                // The null check runs inside the background task, so a null adapter just ends the
                // task quietly.
                if (bluetoothAdapter == null) {
                    return;
                }

                try {
                    // A scan already in progress is cancelled so the next start begins a fresh
                    // one.
                    if (bluetoothAdapter.isDiscovering()) {
                        bluetoothAdapter.cancelDiscovery();
                    }

                    int count = 0;
                    // startDiscovery is evaluated before the count check, so a run where every try
                    // fails calls it six times with five 100 ms pauses; the first call that
                    // returns true ends the loop.
                    while (!bluetoothAdapter.startDiscovery() && count < 5) {
                        Logger.logError("BlueTooth", "扫描尝试失败");
                        count = count + 1;
                        try {
                            // An interrupt only cuts that pause short; the retries continue.
                            Thread.sleep(100L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                catch (SecurityException e){
                    Logger.logError("BlueTooth", "扫描蓝牙失败: " + e.getMessage());
                }
            }
        });
    }

    /**
     * True only for BOND_NONE, meaning not paired; toDeviceBean uses this to drop paired devices.
     */
    public static boolean isBondedState(int status) {
        return status == BluetoothDevice.BOND_NONE;
    }

}
