/*
 * Gives one entry point for Bluetooth printing and connection. The four static label methods
 * always forward to OldPrinterManager, and printData always forwards to CustomPrinterManager.
 * Connect, disconnect, status and device calls use OldPrinterManager when mode is 0 and
 * CustomPrinterManager for any other value. The static print methods lock on the class and
 * printData on the instance, so a label print and a printData call are not serialized against each
 * other.
 */
package com.jalrator.textile.common.printer;

import android.app.Activity;
import android.content.Context;

import com.jalrator.printer.models.BluetoothDeviceBean;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.model.BarPrinterBean;
import com.jalrator.textile.common.model.BarPrinterBeanForJST;
import com.jalrator.textile.common.model.BarPrinterBeanForJstWph;
import com.jalrator.textile.common.model.BarPrinterBeanForPurchase;
import com.jalrator.textile.common.model.PrintDataModel;

public class PrinterManager {

    private static volatile PrinterManager instance;

    /**
     * Starts at 0. setMode stores any int without a check, and every nonzero value selects the
     * custom manager.
     */
    private int mode = 0;

    private PrinterManager() {
    }

    public static PrinterManager getInstance() {
        if (instance == null) {
            synchronized (PrinterManager.class) {
                if (instance == null) {
                    instance = new PrinterManager();
                }
            }
        }
        return instance;
    }

    public synchronized static void printBarcode(Context context, BarPrinterBean labels) {
        OldPrinterManager.printBarcode(context, labels);
    }


    public synchronized static void printJstLabel(Context context, BarPrinterBeanForJST labels) {
        OldPrinterManager.printJst(context, labels);
    }

    public synchronized static void printJstWphLabel(Context context, BarPrinterBeanForJstWph labels) {
        OldPrinterManager.printJstWph(context, labels);
    }

    public synchronized static void printPurchaseLabel(Context context, BarPrinterBeanForPurchase labels) {
        OldPrinterManager.printPurchase(context, labels);
    }

    public boolean isConnected() {
        if (mode == 0) {
            return OldPrinterManager.isReady();
        } else {
            return CustomPrinterManager.getInstance().isConnected();
        }
    }

    public boolean disconnect() {
        if (mode == 0) {
            // Mode 0 returns whatever OldPrinterManager.isPrinterClosed gives. Other modes call
            // disconnect and return true no matter how it went.
            return OldPrinterManager.isPrinterClosed();
        } else {
            CustomPrinterManager.getInstance().disconnect();
            return true;
        }
    }

    public void connect(BaseActivity activity, BluetoothDeviceBean device, boolean needWait, final OnConnectBluetoothCallBack callback) {
        if (mode == 0) {
            OldPrinterManager.connect(activity, device, needWait, callback);
        } else {
            CustomPrinterManager.getInstance().connect(activity, device, needWait, callback);
        }
    }

    public BluetoothDeviceBean getDevice() {
        if (mode == 0) {
            return OldPrinterManager.getDevice();
        } else {
            return CustomPrinterManager.getInstance().getDevice();
        }
    }

    public int getMode() {
        return mode;
    }

    /**
     * Ignores mode and always prints through CustomPrinterManager.
     */
    public synchronized void printData(Activity activity, PrintDataModel data) {
        CustomPrinterManager.getInstance().print(activity, data);
    }

    public void setDevice(BluetoothDeviceBean device) {
        if (mode == 0) {
            OldPrinterManager.setDevice(device);
        } else {
            CustomPrinterManager.getInstance().setDevice(device);
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
