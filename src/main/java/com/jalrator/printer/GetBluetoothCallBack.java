package com.jalrator.printer;

import com.jalrator.printer.models.BluetoothDeviceBean;

import java.util.ArrayList;

/**
 * Receives the Bluetooth devices a lookup found (on the UI thread).
 */
public interface GetBluetoothCallBack {
    void onResult(ArrayList<BluetoothDeviceBean> list);
}
