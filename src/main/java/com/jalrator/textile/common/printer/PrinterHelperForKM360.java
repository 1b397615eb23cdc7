/*
 * Prints four kinds of label on a Bluetooth printer through the one PrintPort, after
 * connectBluetooth has opened a connection. connectBluetooth makes the attempt on a background
 * thread and posts the result, a toast and the callback back to the UI thread. Each print method
 * lays out barcodes, text, boxes and QR codes at fixed page coordinates, then calls print.
 * runWhenPrinterReady either runs that layout at once or shows one shared alert dialog that leads
 * to ConnectBluetoothActivity, and reruns the job when that screen returns RESULT_OK. Exceptions
 * thrown while drawing or printing are only logged, so the caller is never told that a label
 * failed.
 */
package com.jalrator.textile.common.printer;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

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
import com.jalrator.textile.common.tools.Generator;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

/**
 * Singleton with one print port and one connect-in-progress flag. Every label method goes through
 * runWhenPrinterReady, so a job runs only once a connection and a non-blank status that is no
 * fault are both seen.
 */
@Deprecated
public class PrinterHelperForKM360 {

    /**
     * Stays non-null while a readiness dialog exists, and the dismiss listener set in
     * runWhenPrinterReady puts it back to null. Until then, repeated not-ready calls reuse this
     * dialog instead of building another.
     */
    public ZAlertDialog alertDialog;

    /**
     * Must be volatile for the double-checked locking in getInstance, so that no thread sees a
     * partly built instance.
     */
    private static volatile PrinterHelperForKM360 instance;

    private PrintPort printPort;

    /**
     * Set when a connect starts and cleared when it ends or fails, so that a second
     * connectBluetooth call cannot start an overlapping attempt.
     */
    private boolean connecting;

    private PrinterHelperForKM360() {
        connecting = false;
        printPort = new PrintPort();
    }

    public static PrinterHelperForKM360 getInstance() {
        // The first check skips the lock once the instance exists; the second check, inside the
        // lock, stops two threads that passed the first check together from both creating one.
        if (instance == null) {
            synchronized (PrinterHelperForKM360.class) {
                if (instance == null) {
                    instance = new PrinterHelperForKM360();
                }
            }
        }
        return instance;
    }

    /**
     * 获取打印机状态
     */
    private String getPrinterStatus() {
        // Any exception from the port becomes an empty string. runWhenPrinterReady treats that as
        // not ready, and statusToMessage maps it to the lost-connection text.
        try {
            return printPort.getPrinterStatus();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    private String statusToMessage(String status) {
        // Five exact status values have their own text; null, blank or any other value falls
        // through to the lost-connection message.
        if (StringUtil.equalsNullSafe("OK", status))
            return "打印机准备就绪";
        else if (StringUtil.equalsNullSafe("CoverOpened", status))
            return "打印机开盖";
        else if (StringUtil.equalsNullSafe("NoPaper", status))
            return "打印机缺纸";
        else if (StringUtil.equalsNullSafe("Printing", status))
            return "打印机打印中";
        else if (StringUtil.equalsNullSafe("BatteryLow", status))
            return "打印机低电压";
        return "打印机失去连接";
    }

    private boolean checkBluetoothPermission(BaseActivity activity) {
        // A false result makes runWhenPrinterReady return at once, with no job run and no dialog
        // shown.
        return BluetoothPermissionHelper.requestPermissions(activity);
    }


    /**
     * 断开打印机连接
     */
    public boolean disconnectPrinter() {
        // true only means disconnect threw nothing; false means it threw and the exception was
        // logged.
        try {
            printPort.disconnect();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取打印机连接状态
     */
    public boolean isPrinterConnected() {
        return printPort.isConnected();
    }

    /**
     * 连接蓝牙打印机
     */
    public void connectBluetooth(final BaseActivity activity, BluetoothDeviceBean deviceBean, boolean needWait, final OnConnectBluetoothCallBack callback) {
        // A null activity or device returns before connecting is set, so no toast, dialog or
        // callback follows.
        if (activity == null) return;
        if (deviceBean == null) return;
        // An overlapping call only gets a toast; its callback is never invoked.
        if (connecting) {
            ToastUtil.showToastAsync(activity, "已经在连接打印机了，请稍后...");
            return;
        }
        connecting = true;
        if (needWait) {
            LoadingDialog.show(activity, "正在连接蓝牙，请稍后");
        }

        final String address = deviceBean.getAddress();

        // The flag and the loading dialog set just above are undone, and the method returns
        // without calling the callback.
        if (StringUtil.isEmpty(address)) {
            connecting = false;
            LoadingDialog.dismiss();
            return;
        }

        TaskUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                // 如果已连接，则先断开连接
                if (PrinterHelperForKM360.this.isPrinterConnected()) {
                    PrinterHelperForKM360.this.disconnectPrinter();
                }
                try {
                    // A false return still takes this normal path and shows the failure text; only
                    // an exception goes to the catch branch.
                    final boolean success = printPort.connect(address);
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Cleared inside the posted runnable, so a new connect is refused
                            // until this UI-thread step has run.
                            connecting = false;
                            LoadingDialog.dismiss();
                            ToastUtil.showToastAsync(activity, getConnectResultText(success));
                            if (callback != null)
                                callback.onConnectResult(success);
                        }
                    });

                } catch (Exception e) {
                    // On an exception the flag is cleared here on the background thread, the
                    // loading dialog is dismissed and the callback gets a failed result. No toast
                    // is shown.
                    connecting = false;
                    e.printStackTrace();
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialog.dismiss();
                            if (callback != null)
                                callback.onConnectResult(false);
                        }
                    });
                }
            }
        });
    }


    /**
     * 打印
     */
    public void printBarcode(Context context, final BarPrinterBean model) {
        // A null model prints nothing. The context is cast to BaseActivity, so the caller must
        // pass one.
        if (model == null) return;
        runWhenPrinterReady((BaseActivity) context, new Runnable() {
            @Override
            public void run() {
                try {
                    // The layout below uses a page 580 wide and 240 high; the later y values, up
                    // to the goods number, assume this height.
                    int areaWidth = 580; //宽度
                    int areaHeight = 240;//高度

                    printPort.pageSetup(areaWidth, areaHeight);
                    String barCode = model.getGoodsUniqueCode();
                    // The barcode is drawn whatever the unique code holds, while each text line
                    // below is skipped when its field is blank.
                    printPort.drawBarCode(0, 15, barCode,
                            1, 0, 2, 80);

                    // Distribution line and wave name share one line at x=320, with a space only
                    // after a present line; for example "A3" and "W1" give "A3 W1", and "W1" alone
                    // gives "W1".
                    StringBuilder topInfo = new StringBuilder();
                    if (!StringUtil.isBlank(model.getDistributeLine())) {
                        topInfo.append(model.getDistributeLine() + " ");
                    }
                    if (!StringUtil.isBlank(model.getWaveName())) {
                        topInfo.append(model.getWaveName());
                    }
                    // topInfo holds only non-blank parts, so it is empty only when both fields are
                    // blank, and then nothing is drawn.
                    if (StringUtil.isNotEmpty(topInfo.toString())) {
                        printPort.drawText(320, 15, topInfo.toString(),
                                2, 0, 1,
                                false, false);
                    }
                    if (!StringUtil.isBlank(model.getWaveType())) {
                        printPort.drawText(350, 45, model.getWaveType(),
                                4, 0, 1,
                                false, false);
                    }
                    if (!StringUtil.isBlank(model.getGoodsUniqueCode())) {
                        // Code, count and date difference form one line; for example code "G1",
                        // count 3 and diffDate "X" give "G1【3件】X".
                        printPort.drawText(0, 103, model.getGoodsUniqueCode() + "【" + model.getGoodsNum() + "件】" + model.getDiffDate(),
                                2, 0, 0,
                                false, false);
                    }
                    if (!StringUtil.isBlank(model.getBasketName())) {
                        printPort.drawText(400, 115, model.getBasketName(),
                                2, 0, 1,
                                false, false);
                    }
                    if (!StringUtil.isBlank(model.getOrderSn())) {
                        printPort.drawText(0, 128, model.getOrderSn(),
                                2, 0, 0,
                                false, false);
                    }
                    if (StringUtil.isNotBlank(model.getGoodsName())) {
                        printPort.drawTextInBox(0, 153,
                                areaWidth, areaHeight,
                                model.getGoodsName(),
                                2, 0, 0,
                                false, false);
                    }
                    // 商品名称每行23字、行高25，货号打印在名称下方
                    String goodsName = model.getGoodsName();
                    // A null name counts as length 0, so the goods number still gets a y position.
                    int nameLength = goodsName == null ? 0 : goodsName.length();
                    // Float division gives a partial last line; for example 30 characters give
                    // ceil(30/23)=2 lines, so y = 153 + 2*25 + 5 = 208, and an empty name gives
                    // 158.
                    int goodsNoY = 153 + ((int) Math.ceil(nameLength / 23.0F) * 25 + 5);

                    if (StringUtil.isNotBlank(model.getGoodsNo())) {
                        printPort.drawTextInBox(0, goodsNoY,
                                areaWidth, areaHeight,
                                model.getGoodsNo(),
                                2, 0, 0,
                                false, false);
                    }
                    printPort.print(0, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 打印拣货单
     */
    public void printJstLabel(Context context, final BarPrinterBeanForJST model) {
        // A null model prints nothing. The 580 by 400 page has a header with the out-order
        // barcode, a two-cell style and colour table, and a lower part with the unique-code
        // barcode, wave type, count and a QR code.
        if (model == null) return;
        runWhenPrinterReady((BaseActivity) context, new Runnable() {
            @Override
            public void run() {
                try {
                    int areaWidth = 580;//宽度
                    int areaHeight = 400;//高度

                    printPort.pageSetup(areaWidth, areaHeight);

                    // This barcode and the platform text drawn below have no blank check, unlike
                    // the caption text under the barcode.
                    printPort.drawBarCode(0, 15, model.getOutOrderSn(), 1, 0, 2, 80);

                    if (!StringUtil.isBlank(model.getOutOrderSn()))
                        printPort.drawText(50, 95,
                                model.getOutOrderSn(), 1, 0, 0, false, false);
                    if (!StringUtil.isBlank(model.getPickLabel()))
                        printPort.drawText(170, 25,
                                model.getPickLabel(), 5, 0, 0, false, false);

                    printPort.drawText(440, 25,
                            model.getPlatform(), 7, 0, 1, false, false);

                    // The box spans y 115 to 231, the same range as the vertical line at x=245,
                    // which splits it into the style and colour cells. The line at y=139 separates
                    // the headings from the value boxes below them.
                    printPort.drawBox(1, 0, 115, 552, 231);
                    printPort.drawLine(1, 0, 139, 552, 139, true);
                    printPort.drawLine(1, 245, 115, 245, 231, true);

                    printPort.drawText(2, 118, "款式", 8, 0, 0, false, false);
                    printPort.drawTextInBox(2, 142,
                            245, 72,
                            model.getEcSpuId(),
                            2, 0, 0,
                            false, false);

                    printPort.drawText(247, 118, "颜色", 8, 0, 0, false, false);
                    printPort.drawTextInBox(247, 142,
                            288, 72,
                            model.getGoodsSpce(),
                            2, 0, 0,
                            false, false);

                    // Pay time and print time are joined by two spaces on one line under the
                    // table.
                    printPort.drawText(2, 234,
                            model.getPayTime() + "  " + model.getPrintTime(),
                            1, 0, 0,
                            false, false);
                    printPort.drawText(2, 253, model.getEcSkuId(),
                            2, 0, 0,
                            false, false);

                    printPort.drawBarCode(10, 279, model.getGoodsUniqueCode(), 2, 0, 2, 80);
                    printPort.drawText(50, 361, model.getGoodsUniqueCode() + "         " + model.getDiffDate(),
                            1, 0, 0,
                            false, false);
                    printPort.drawText(398, 284,
                            model.getWaveType(),
                            4, 0, 1,
                            false, false);
                    printPort.drawText(398, 334,
                            "[" + model.getGoodsNum() + "件]",
                            1, 0, 0,
                            false, false);

                    // The QR code holds the same SKU id printed as text at y=253.
                    printPort.drawQrCode(450, 241,
                            model.getEcSkuId(),
                            0, 4, 3);

                    printPort.print(0, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 打印拣货单
     */
    public void printJstWphLabel(Context context, final BarPrinterBeanForJstWph model) {
        // A null model prints nothing. On the 580 by 400 page the SPU id and spec sit in wrapped
        // boxes on the left, platform and pick label on the right, then a QR code of the unique
        // code and a SKU barcode at the bottom.
        if (model == null) return;
        runWhenPrinterReady((BaseActivity) context, new Runnable() {
            @Override
            public void run() {
                try {
                    int areaWidth = 580;//宽度
                    int areaHeight = 400;//高度
                    printPort.pageSetup(areaWidth, areaHeight);

                    printPort.drawTextInBox(2, 25,
                            380, 105,
                            model.getEcSpuId(),
                            3, 0, 0,
                            false, false);

                    // The platform text is drawn only when it is non-blank, while the pick label
                    // on the next line is drawn without any check.
                    if (StringUtil.isNotBlank(model.getPlatform())) {
                        printPort.drawText(420, 25,
                                model.getPlatform(), 4, 0, 0, false, false);
                    }

                    printPort.drawText(385, 75, model.getPickLabel(), 4, 0, 0, false, false);
                    printPort.drawTextInBox(2, 140,
                            380, 70,
                            model.getGoodsSpce(),
                            3, 0, 0,
                            false, false);

                    // Only channel 16 adds the out-order number and the print time; the two checks
                    // test the same value, so both lines appear or neither does.
                    if (model.getQmChannel() == 16) {
                        printPort.drawText(250, 220,
                                model.getOutOrderSn(),
                                2, 0, 0,
                                false, false);
                    }
                    if (model.getQmChannel() == 16) {
                        printPort.drawText(2, 245,
                                model.getPrintTime(),
                                2, 0, 0,
                                false, false);
                    }

                    printPort.drawQrCode(385, 140,
                            model.getGoodsUniqueCode(),
                            0, 4, 3);


                    // isNotEmpty is used here, so a distribution line made only of spaces is still
                    // drawn.
                    if (StringUtil.isNotEmpty(model.getDistributeLine())) {
                        printPort.drawText(467, 140,
                                model.getDistributeLine(),
                                3, 0, 1,
                                false, false);
                    }
                    printPort.drawText(350, 245,
                            model.getGoodsUniqueCode(),
                            2, 0, 0,
                            false, false);

                    // A SKU id longer than 20 characters, for example 21, lowers the barcode's
                    // third parameter from 2 to 1; an id of 20 or fewer keeps 2.
                    int barcodeLevel = 2;
                    if (StringUtil.length(model.getEcSkuId()) > 20) {
                        barcodeLevel = 1;
                    }
                    printPort.drawBarCode(0, 275,
                            model.getEcSkuId(),
                            1, 0, barcodeLevel, 80);

                    printPort.drawText(50, 365,
                            model.getEcSkuId() + "    " + model.getDiffDate(),
                            2, 0, 0,
                            false, false);

                    printPort.print(0, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 采购单打印
     */
    public void printPurchaseLabel(Context context, final BarPrinterBeanForPurchase model) {
        // A null model prints nothing. The page size and barcode position match printBarcode, with
        // the system goods code and purchase order number as labelled lines.
        if (model == null) return;
        runWhenPrinterReady((BaseActivity) context, new Runnable() {
            @Override
            public void run() {
                try {
                    int areaWidth = 580;//宽度
                    int areaHeight = 240;//高度
                    printPort.pageSetup(areaWidth, areaHeight);
                    printPort.drawBarCode(0, 15,
                            model.getSysGoodsCode(),
                            1, 0, 2, 80);
                    if (!StringUtil.isBlank(model.getSysGoodsCode()))
                        printPort.drawText(0, 103,
                                "系统商品编码：" + model.getSysGoodsCode(),
                                2, 0, 0,
                                false, false);
                    if (!StringUtil.isBlank(model.getOrderSn()))
                        printPort.drawText(0, 128,
                                "采购单号：" + model.getOrderSn(),
                                2, 0, 0,
                                false, false);

                    // Name and spec are joined with no separator and drawn without a check; by
                    // Java string concatenation, a null part prints as "null".
                    printPort.drawTextInBox(0, 153,
                            areaWidth, areaHeight,
                            model.getGoodsName() + model.getGoodsSpce(),
                            2, 0, 0,
                            false, false);

                    printPort.print(0, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 确保打印机连接好了
     */
    public void runWhenPrinterReady(final BaseActivity activity, final Runnable r) {
        // r runs at most once for each call: at once when ready, later when the connect screen
        // returns RESULT_OK, or never. Status and connection are both read on the calling thread.
        if (activity == null) return;
        if (!checkBluetoothPermission(activity)) {
            return;
        }
        String status = getPrinterStatus();
        boolean connected = isPrinterConnected();
        // A non-blank status counts as ready unless it is CoverOpened, NoPaper or BatteryLow. r
        // then runs synchronously on the calling thread.
        if (connected && !StringUtil.isBlank(status) && !StringUtil.equalsNullSafe("CoverOpened", status)
                && !StringUtil.equalsNullSafe("NoPaper", status) && !StringUtil.equalsNullSafe("BatteryLow", status)) {
            if (r != null) {
                r.run();
            }
            return;
        }

        // Only a missing dialog is built with the current status. An existing one keeps its
        // earlier message and is just shown again if hidden.
        if (alertDialog == null) {
            String message = statusToMessage(status);
            // When connected, a fault gives its own text and a blank status the lost-connection
            // text, followed by the reconnect hint.
            if (!connected)
                message = "您还没有连接到打印设备，点击确定前往连接";
            else
                message = message + ",请断开后重新连接";
            // The OK button dismisses the dialog and opens ConnectBluetoothActivity under a new
            // request id from Generator.nextId(). r runs in deliverResult only for RESULT_OK, and
            // without a second status check; any other result drops the job.
            alertDialog = ZAlertDialog.create(activity)
                    .addMessage(message).setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                            activity.startActivityWithListener(ConnectBluetoothActivity.createIntent(activity),
                                    Generator.nextId(),
                                    new BaseActivity.OnActivityResultListener() {
                                        @Override
                                        public void deliverResult(BaseActivity activity,
                                                                  int requestCode,
                                                                  int resultCode,
                                                                  Intent data) {
                                            if (resultCode == Activity.RESULT_OK) {
                                                if (r != null) {
                                                    r.run();
                                                }
                                            }
                                        }
                                    });
                        }
                    });
            // The dialog is created before getDialog is called here. Its dismiss listener then
            // clears the field, so the next not-ready call builds a dialog with a fresh message.
            alertDialog.createDialog();
            alertDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    alertDialog = null;
                }
            });
        }
        // Repeated calls while the dialog is visible do not show it a second time.
        if (!alertDialog.isShowing())
            alertDialog.show();
    }


    /**
     * Used for the toast after a connect attempt that returned without an exception.
     */
    public String getConnectResultText(boolean success) {
        return success ? "蓝牙打印机连接成功" : "蓝牙打印机连接失败";
    }
}
