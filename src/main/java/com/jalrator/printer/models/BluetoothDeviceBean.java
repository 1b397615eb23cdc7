package com.jalrator.printer.models;

import android.bluetooth.BluetoothDevice;

/**
 * A Bluetooth device shown in the device lists. Name and address are read once from the device;
 * power holds the distance estimated from the signal strength; select marks the connected one.
 */
public class BluetoothDeviceBean {
    private BluetoothDevice device;
    private String name;
    private String address;
    private String power;
    private boolean select;

    public BluetoothDeviceBean(BluetoothDevice device) {
        this.device = device;
        this.name = device.getName();
        this.address = device.getAddress();
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
