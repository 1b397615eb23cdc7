package com.jalrator.textile.common.printer;

/**
 * Told, on the UI thread, whether connecting to a printer succeeded.
 */
public interface OnConnectBluetoothCallBack {
    void onConnectResult(boolean success);
}
