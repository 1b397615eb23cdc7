/*
 * Lays out fixed-format labels on a single static print port and owns the Bluetooth connect
 * routine both printer managers use. connectPort connects on a background thread and reports on
 * the UI thread. Each print method first passes checkReady, then sets up a 580-wide page, draws
 * barcodes, QR codes and text at fixed coordinates through text and block, and ends with print.
 * Everything is static, so the port, the device and the connecting flag are process-wide.
 */
package com.jalrator.textile.common.printer;

import android.content.Context;

import com.application.print.PrintPort;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.printer.models.BluetoothDeviceBean;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.model.BarPrinterBean;
import com.jalrator.textile.common.model.BarPrinterBeanForJST;
import com.jalrator.textile.common.model.BarPrinterBeanForJstWph;
import com.jalrator.textile.common.model.BarPrinterBeanForPurchase;

/**
 * Default printing (mode 0): the app lays out each label itself and sends it to the label printer
 * through one print port. A label is printed only while the printer is connected and reports a
 * status; otherwise the user is told to connect one.
 */
public class OldPrinterManager {

    /**
     * Used by every print method here; CustomPrinterManager keeps a port of its own.
     */
    private static final PrintPort printPort = new PrintPort();

    /**
     * Updated only on a successful connect or through setDevice.
     */
    private static BluetoothDeviceBean device;

    /**
     * Stops a second connect while one is running (shared with CustomPrinterManager).
     */
    private static boolean connecting;

    public static boolean isReady() {
        // A connected port whose status comes back blank still counts as not ready.
        return printPort.isConnected() && StringUtil.isNotBlank(printPort.getPrinterStatus());
    }

    /**
     * 断开打印机连接；断开后打印机已关闭则为 true
     */
    public static boolean isPrinterClosed() {
        try {
            printPort.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
            // A disconnect that throws reports the printer as not closed.
            return false;
        }
        return !printPort.isConnected();
    }

    public static BluetoothDeviceBean getDevice() {
        return device;
    }

    public static void setDevice(BluetoothDeviceBean deviceBean) {
        device = deviceBean;
    }

    public static void connect(BaseActivity activity, final BluetoothDeviceBean deviceBean, boolean needWait, OnConnectBluetoothCallBack callback) {
        connectPort(printPort, activity, deviceBean, needWait, callback, new Runnable() {
            @Override
            public void run() {
                device = deviceBean;
            }
        });
    }

    /**
     * Connects port to the device's address off the UI thread (an open connection is closed
     * first). onConnected runs on success before the toast and the callback, which run on the UI
     * thread.
     */
    static void connectPort(final PrintPort port, final BaseActivity activity, BluetoothDeviceBean deviceBean, boolean needWait,
                            final OnConnectBluetoothCallBack callback, final Runnable onConnected) {
        // These early returns skip the dialog, the toast and the callback alike.
        if (activity == null || deviceBean == null) return;
        final String address = deviceBean.getAddress();
        if (StringUtil.isEmpty(address)) return;
        if (connecting) {
            ToastUtil.showToastAsync(activity, "已经在连接打印机了，请稍后...");
            return;
        }
        // Set before the background task starts, so a second call arriving before it finishes sees
        // the flag and stops.
        connecting = true;
        if (needWait) {
            // dismiss below is called whether or not the dialog was shown.
            LoadingDialog.show(activity, "正在连接蓝牙，请稍后");
        }
        TaskUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                boolean connected = false;
                try {
                    if (port.isConnected()) {
                        // Drops any current link so the port ends up connected only to the
                        // requested address.
                        port.disconnect();
                    }
                    connected = port.connect(address);
                } catch (Exception e) {
                    // An exception during disconnect or connect counts as a failed connect.
                    e.printStackTrace();
                }
                // Copied into a final local because the UI-thread runnable can only capture
                // effectively final values.
                final boolean success = connected;
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Cleared before onConnected and the callback run, so either of them may
                        // start another connect.
                        connecting = false;
                        LoadingDialog.dismiss();
                        if (success) {
                            onConnected.run();
                        }
                        ToastUtil.showToast(activity, success ? "蓝牙打印机连接成功" : "蓝牙打印机连接失败");
                        if (callback != null) {
                            callback.onConnectResult(success);
                        }
                    }
                });
            }
        });
    }

    /**
     * True when the printer can take a label; else the user is told to connect one.
     */
    private static boolean checkReady(Context context, Object label) {
        // A null model prints nothing and shows no toast.
        if (label == null) return false;
        if (isReady()) return true;
        // A null context still returns false, just without the toast.
        if (context != null) {
            ToastUtil.showToastAsync(context, "您还没有连接到打印设备，请先连接打印机");
        }
        return false;
    }

    /**
     * A line of text, skipped when blank.
     */
    private static void text(int x, int y, String text, int size, int bold) {
        if (StringUtil.isNotBlank(text)) {
            printPort.drawText(x, y, text, size, 0, bold, false, false);
        }
    }

    /**
     * A text wrapped within a block, skipped when blank.
     */
    private static void block(int x, int y, int width, int height, String text, int size) {
        if (StringUtil.isNotBlank(text)) {
            printPort.drawTextInBox(x, y, width, height, text, size, 0, 0, false, false);
        }
    }

    /**
     * 打印商品条码标签
     */
    public static void printBarcode(Context context, BarPrinterBean model) {
        if (!checkReady(context, model)) return;
        // 580 by 240 page, the same size as the purchase label.
        printPort.pageSetup(580, 240);
        // The unique code appears twice: as the barcode here and as text at y 103 below.
        printPort.drawBarCode(0, 15, model.getGoodsUniqueCode(), 1, 0, 2, 80);
        // The distribute line, followed by a space, is put in front of the wave name only when it
        // is not blank.
        text(320, 15, (StringUtil.isBlank(model.getDistributeLine()) ? "" : model.getDistributeLine() + " ")
                + StringUtil.emptyIfBlank(model.getWaveName()), 2, 1);
        text(350, 45, model.getWaveType(), 4, 1);
        // Skipped entirely when the unique code is blank, so the count and date are not printed
        // without it.
        if (StringUtil.isNotBlank(model.getGoodsUniqueCode())) {
            text(0, 103, model.getGoodsUniqueCode() + "【" + model.getGoodsNum() + "件】" + model.getDiffDate(), 2, 0);
        }
        text(400, 115, model.getBasketName(), 2, 1);
        text(0, 128, model.getOrderSn(), 2, 0);
        block(0, 153, 580, 240, model.getGoodsName(), 2);
        // 商品名称每行23字、行高25，货号打印在名称下方
        int nameLength = StringUtil.length(model.getGoodsName());
        // The item number is placed below the name's wrapped lines. For example, a 50-character
        // name takes ceil(50/23) = 3 lines, so it lands at y 153 + 75 + 5 = 233; an empty name
        // puts it at y 158.
        block(0, 153 + (int) Math.ceil(nameLength / 23.0F) * 25 + 5, 580, 240, model.getGoodsNo(), 2);
        printPort.print(0, 1);
    }

    /**
     * 打印聚水潭拣货标签
     */
    public static void printJst(Context context, BarPrinterBeanForJST model) {
        if (!checkReady(context, model)) return;
        // Taller 400-dot page; the box from (0,115) to (552,231) is split by a line at y 139 under
        // the headers and a line at x 245 into the style and colour columns.
        printPort.pageSetup(580, 400);
        printPort.drawBarCode(0, 15, model.getOutOrderSn(), 1, 0, 2, 80);
        text(50, 95, model.getOutOrderSn(), 1, 0);
        text(170, 25, model.getPickLabel(), 5, 0);
        text(440, 25, model.getPlatform(), 7, 1);
        printPort.drawBox(1, 0, 115, 552, 231);
        printPort.drawLine(1, 0, 139, 552, 139, true);
        printPort.drawLine(1, 245, 115, 245, 231, true);
        text(2, 118, "款式", 8, 0);
        // The style and colour texts wrap within their 72-high cells under the headers.
        block(2, 142, 245, 72, model.getEcSpuId(), 2);
        text(247, 118, "颜色", 8, 0);
        block(247, 142, 288, 72, model.getGoodsSpce(), 2);
        text(2, 234, model.getPayTime() + "  " + model.getPrintTime(), 1, 0);
        text(2, 253, model.getEcSkuId(), 2, 0);
        printPort.drawBarCode(10, 279, model.getGoodsUniqueCode(), 2, 0, 2, 80);
        text(50, 361, model.getGoodsUniqueCode() + "         " + model.getDiffDate(), 1, 0);
        text(398, 284, model.getWaveType(), 4, 1);
        text(398, 334, "[" + model.getGoodsNum() + "件]", 1, 0);
        // The QR code holds the same SKU id that is printed as text at y 253.
        printPort.drawQrCode(450, 241, model.getEcSkuId(), 0, 4, 3);
        printPort.print(0, 1);
    }

    /**
     * 打印聚水潭唯品会拣货标签
     */
    public static void printJstWph(Context context, BarPrinterBeanForJstWph model) {
        if (!checkReady(context, model)) return;
        printPort.pageSetup(580, 400);
        block(2, 25, 380, 105, model.getEcSpuId(), 3);
        text(420, 25, model.getPlatform(), 4, 0);
        text(385, 75, model.getPickLabel(), 4, 0);
        block(2, 140, 380, 70, model.getGoodsSpce(), 3);
        // 外部单号和打印时间只在渠道16打印
        if (model.getQmChannel() == 16) {
            text(250, 220, model.getOutOrderSn(), 2, 0);
            text(2, 245, model.getPrintTime(), 2, 0);
        }
        printPort.drawQrCode(385, 140, model.getGoodsUniqueCode(), 0, 4, 3);
        text(467, 140, model.getDistributeLine(), 3, 1);
        text(350, 245, model.getGoodsUniqueCode(), 2, 0);
        // The sixth argument drops from 2 to 1 when the SKU id is longer than 20 characters, e.g.
        // 21 characters give 1 and 20 give 2.
        printPort.drawBarCode(0, 275, model.getEcSkuId(), 1, 0, StringUtil.length(model.getEcSkuId()) > 20 ? 1 : 2, 80);
        text(50, 365, model.getEcSkuId() + "    " + model.getDiffDate(), 2, 0);
        printPort.print(0, 1);
    }

    /**
     * 打印采购标签
     */
    public static void printPurchase(Context context, BarPrinterBeanForPurchase model) {
        if (!checkReady(context, model)) return;
        printPort.pageSetup(580, 240);
        printPort.drawBarCode(0, 15, model.getSysGoodsCode(), 1, 0, 2, 80);
        // The label text prints only when the code is not blank; the barcode call above runs
        // either way.
        if (StringUtil.isNotBlank(model.getSysGoodsCode())) {
            text(0, 103, "系统商品编码：" + model.getSysGoodsCode(), 2, 0);
        }
        if (StringUtil.isNotBlank(model.getOrderSn())) {
            text(0, 128, "采购单号：" + model.getOrderSn(), 2, 0);
        }
        // Name and spec are joined with no separator, and a blank part adds nothing.
        block(0, 153, 580, 240, StringUtil.emptyIfBlank(model.getGoodsName()) + StringUtil.emptyIfBlank(model.getGoodsSpce()), 2);
        printPort.print(0, 1);
    }
}
