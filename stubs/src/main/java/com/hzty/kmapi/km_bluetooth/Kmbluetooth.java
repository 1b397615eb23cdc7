// Stand-in for the KM printer vendor's Kmbluetooth (com.hzty.kmapi.km_bluetooth, not served by Maven
// Central): init() takes the platform's BluetoothAdapter; each command is printed as one line.
package com.hzty.kmapi.km_bluetooth;

import android.bluetooth.BluetoothAdapter;

public class Kmbluetooth {

    private static final Kmbluetooth INSTANCE = new Kmbluetooth();

    public BluetoothAdapter bluetoothAdapter;

    public static Kmbluetooth getInstance() {
        return INSTANCE;
    }

    public void init() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        System.out.println("Kmbluetooth init adapter=" + (bluetoothAdapter == null ? "none" : "present"));
    }
}
