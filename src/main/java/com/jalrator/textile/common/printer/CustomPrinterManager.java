/*
 * Prints server-supplied label data on a Bluetooth printer through one shared manager instance.
 * connect goes through OldPrinterManager.connectPort with this class's own print port. The two
 * managers therefore hold separate connections but share that routine's one-connect-at-a-time
 * guard. print turns the print data into a list of labels and hands each to printLabel, which lays
 * its text out as one page and prints it.
 */
package com.jalrator.textile.common.printer;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.application.print.PrintPort;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.printer.models.BluetoothDeviceBean;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.model.PrintDataModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Custom printing (mode 1): the server renders the labels from its print templates and sends the
 * print data; each label of it is printed as a page of lines on the connected printer.
 */
public class CustomPrinterManager {

    /**
     * Volatile so the double-checked lock in getInstance never hands out a partly built instance.
     */
    private static volatile CustomPrinterManager instance;

    /**
     * Separate from OldPrinterManager's port, so connecting here does not affect the default print
     * mode's connection.
     */
    private final PrintPort printPort = new PrintPort();

    /**
     * Set only after a successful connect, or directly through setDevice.
     */
    private BluetoothDeviceBean device;

    private CustomPrinterManager() {
    }

    public static CustomPrinterManager getInstance() {
        if (instance == null) {
            synchronized (CustomPrinterManager.class) {
                if (instance == null) {
                    instance = new CustomPrinterManager();
                }
            }
        }
        return instance;
    }

    public boolean isConnected() {
        return printPort.isConnected();
    }

    public void disconnect() {
        printPort.disconnect();
    }

    public BluetoothDeviceBean getDevice() {
        return device;
    }

    public void setDevice(BluetoothDeviceBean device) {
        this.device = device;
    }

    /**
     * Returns without calling the callback when a connect is already running, or when the
     * activity, device or address is missing.
     */
    public void connect(BaseActivity activity, final BluetoothDeviceBean deviceBean, boolean needWait, OnConnectBluetoothCallBack callback) {
        OldPrinterManager.connectPort(printPort, activity, deviceBean, needWait, callback, new Runnable() {
            @Override
            public void run() {
                // Runs on the UI thread after the port has connected.
                device = deviceBean;
            }
        });
    }

    /**
     * Prints every label of the data (renderDataArray is a JSON array of labels, renderData one
     * label) printTimes times, at least once; with no data the template alone is printed.
     */
    public void print(Activity activity, PrintDataModel data) {
        // No toast for null data; only a missing connection is reported to the user.
        if (data == null) return;
        if (!isConnected()) {
            ToastUtil.showToastAsync(activity, "请链接打印机");
            return;
        }
        List<Object> labels = new ArrayList<>();
        if (StringUtil.isNotBlank(data.getRenderDataArray())) {
            Object parsed = parse(data.getRenderDataArray());
            // A JSON array adds each element as its own label, e.g. "[{..},{..}]" gives two
            // labels.
            if (parsed instanceof JSONArray) {
                labels.addAll((JSONArray) parsed);
            } else {
                labels.add(parsed);
            }
        }
        if (StringUtil.isNotBlank(data.getRenderData())) {
            // renderData is added after the array's labels, so with both present it prints last in
            // each round.
            labels.add(parse(data.getRenderData()));
        }
        if (labels.isEmpty()) {
            // A single null label still prints a page, carrying only the template line.
            labels.add(null);
        }
        // printTimes of 0 or below still prints once. With 3 labels and printTimes 2, six pages
        // print in the order L1 L2 L3 L1 L2 L3.
        for (int time = 0; time < Math.max(1, data.getPrintTimes()); time++) {
            for (Object label : labels) {
                printLabel(data.getTemplateId(), label);
            }
        }
    }

    /**
     * Text that does not parse as JSON is kept as the raw string, and printLabel then splits it
     * into lines.
     */
    private static Object parse(String json) {
        try {
            return JSON.parse(json);
        } catch (Exception e) {
            return json;
        }
    }

    private void printLabel(long templateId, Object label) {
        List<String> lines = new ArrayList<>();
        if (templateId != 0) {
            lines.add("模板" + templateId);
        }
        // A JSON object prints one "key：value" line per entry. Nested arrays, numbers and plain
        // strings print as their text, split on newlines.
        if (label instanceof JSONObject) {
            for (Map.Entry<String, Object> entry : ((JSONObject) label).entrySet()) {
                lines.add(entry.getKey() + "：" + entry.getValue());
            }
        } else if (label != null) {
            for (String line : String.valueOf(label).split("\n")) {
                lines.add(line);
            }
        }
        // Each line takes 25 dots, plus 20 of padding, with 240 as the minimum. For example, 3
        // lines give 95 and stay at 240, while 10 lines give 270.
        printPort.pageSetup(580, Math.max(240, lines.size() * 25 + 20));
        for (int i = 0; i < lines.size(); i++) {
            // Line i is drawn at y = 10 + i*25, so the first line sits at 10, the second at 35.
            printPort.drawText(0, 10 + i * 25, lines.get(i), 2, 0, 0, false, false);
        }
        printPort.print(0, 1);
    }
}
