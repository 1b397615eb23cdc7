package com.jalrator.printer.models;

/**
 * The last connected device, saved as JSON in the settings so it can be reconnected.
 */
public class BluetoothDataSaveBean {
    public String name;
    public String address;

    public BluetoothDataSaveBean() {
    }

    public BluetoothDataSaveBean(String name, String address) {
        this.name = name;
        this.address = address;
    }
}
