/*
 * Drives the shipping, printer, scanner and serial-printer screens under Robolectric. Bluetooth
 * devices, sockets and broadcasts are fed through the shadows, and requests and printer calls are
 * read back with requests() and printed(). Setup grants the Bluetooth permissions, empties the
 * bonded set and resets the printer managers, because their mode and connection last for the whole
 * process. Most tests sign in, open a menu entry and act through scans, taps or injected device
 * data. They then wait for a toast, text or request and check what was saved in SettingManager. A
 * few tests call PrinterManager, PrinterHelperForKM360 and PrintUtils directly, to check label
 * paging, printer status handling and the bytes built from a bitmap.
 */
package com.pririvel.omsapp.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.print.PrintPort;
import com.jalrator.textile.common.electronicweigher.WeigherDeviceListActivity;
import com.jalrator.textile.common.model.BarPrinterBeanForPurchase;
import com.jalrator.textile.common.model.PrintDataModel;
import com.jalrator.textile.common.printer.ConnectBluetoothActivity;
import com.jalrator.textile.common.printer.CustomPrinterManager;
import com.jalrator.textile.common.printer.OldPrinterManager;
import com.jalrator.textile.common.printer.PrinterHelperForKM360;
import com.jalrator.textile.common.printer.PrinterManager;
import com.jalrator.textile.common.printer.PrinterSettingDialog;
import com.jalrator.textile.common.setting.SettingManager;
import com.pririvel.omsapp.activity.ScanSendOutGoodsActivity;
import com.pririvel.omsapp.activity.ScanSettingsActivity;
import com.qs.wiget.PrintUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.UUID;

/**
 * Shipping scan and weighing with the scale pick, printer connection and test print,
 * reconnecting the saved printer, the barcode-scanner settings, the label API.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest extends AreaTestBase {
    /**
     * The default adapter, set before each test. The scanner tests use it to get remote devices to
     * broadcast as found.
     */
    private BluetoothAdapter adapter;

    @Before
    public void bluetooth() {
        // Granted up front, so the screens' connect and discovery calls pass the platform's
        // runtime permission check.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        adapter = BluetoothAdapter.getDefaultAdapter();
        // Starts every test with no bonded devices, so the lists show only what that test adds
        // through bonded().
        shadowOf(adapter).setBondedDevices(new HashSet<>());
        // The printer managers keep their connection for the process.
        PrinterManager.getInstance().setMode(0);
        OldPrinterManager.isPrinterClosed();
        // Drops any connection the custom-mode manager kept from an earlier test.
        CustomPrinterManager.getInstance().disconnect();
    }

    /**
     * Builds a device with the given name and address through Phone.device, so the screens can
     * find it by those values.
     */
    private BluetoothDevice bonded(String address, String name, int deviceClass) {
        BluetoothDevice device = com.pririvel.omsapp.start.Phone.device(name, address);
        // The device class goes in as a raw int through BluetoothClass's int constructor, reached
        // by reflection.
        shadowOf(device).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                ReflectionHelpers.ClassParameter.from(int.class, deviceClass)));
        return device;
    }

    @Test
    public void weighedParcelIsShippedOnceAndNeedsAWeight() throws Exception {
        // isOldSystemUser 1, as in all sign-ins in this class.
        login(1);
        ScanSendOutGoodsActivity screen = openMenu("ScanSendOutGoodsActivity", ScanSendOutGoodsActivity.class);
        scan("SF100");
        // With the weight field empty, the scan is refused before any request is made; the next
        // line proves nothing reached the delivery path.
        waitForToast("未获取到重量，不能发货");
        assertEquals(null, requestLine("POST /zjf-wms/weight/scanDelivery"));

        ((EditText) view(screen, "et_weight")).setText("2.5");
        scan("SF100");
        waitForText(screen, "快递单号：SF100");
        // The shown 1.25kg differs from the entered 2.5 that the request carries, so the weight
        // line does not echo the field.
        assertShows(screen, "发货成功", "系统订单号：W1", "发货快递：顺丰", "实际重量：1.25kg");
        String line = requestLine("POST /zjf-wms/weight/scanDelivery");
        assertTrue(line, line.contains("barCode=SF100") && line.contains("weight=2.5"));

        // The same number a second time is refused on the screen. The count check below shows the
        // delivery request was still sent only once.
        scan("SF100");
        waitForToast("该订单已称重");
        assertEquals(1, requests().stream().filter(l -> l.startsWith("POST /zjf-wms/weight/scanDelivery")).count());

        // From here the delivery path answers with another parcel in state 0, so SF101 is accepted
        // and the list gets a second row.
        reply("zjf-wms/weight/scanDelivery", "{\"code\":200,\"success\":true,\"data\":{\"logisticsNo\":\"SF101\",\"state\":0}}");
        scan("SF101");
        waitForText(screen, "快递单号：SF101");
        assertTrue(rowsShown((ViewGroup) view(screen, "zRecy_list")) >= 2);

        // A failing reply's msg is what the user sees as the toast.
        reply("zjf-wms/weight/scanDelivery", "{\"code\":500,\"success\":false,\"msg\":\"运单未揽收\"}");
        scan("SF200");
        waitForToast("运单未揽收");
    }

    @Test
    public void andP4TheScalePickedFromTheListFillsTheWeight() throws Exception {
        // Two scales share the name HC-06 and differ only in address. Only the first one's socket
        // is used later.
        BluetoothDevice scale = bonded("98:D3:31:00:00:01", "HC-06", 0x1F00);
        bonded("98:D3:31:00:00:02", "HC-06", 0x1F00);
        login(1);
        ScanSendOutGoodsActivity screen = openMenu("ScanSendOutGoodsActivity", ScanSendOutGoodsActivity.class);
        tap(screen, "tv_weigher_connect");
        Activity list = startNext();
        assertTrue(list instanceof WeigherDeviceListActivity);
        ListView devices = (ListView) view(list, "paired_devices");
        waitFor(() -> devices.getAdapter().getCount() == 2);
        assertTrue(rowsShown(devices) >= 2);
        // Bonded devices come back as a set with no fixed order, so the row of the chosen scale is
        // found by its text rather than assumed to be row 0.
        int at = "HC-06\n98:D3:31:00:00:01".equals(devices.getAdapter().getItem(0)) ? 0 : 1;
        View row = devices.getAdapter().getView(at, null, devices);
        assertEquals("HC-06\n98:D3:31:00:00:01", ((TextView) row).getText().toString());
        // Picking a row ends the list screen at once, with the chosen device in its result intent.
        devices.performItemClick(row, at, 0);
        assertTrue(list.isFinishing());
        // Robolectric does not hand a finished activity's result back to its caller by itself, so
        // the list's result intent is delivered to the shipping screen here.
        shadowOf(screen).receiveResult(new Intent(screen, WeigherDeviceListActivity.class), Activity.RESULT_OK,
                shadowOf(list).getResultIntent());

        waitForText(screen, "HC-06");
        // This reaches the socket the screen opened, by asking the same device for the same serial
        // port profile UUID.
        BluetoothSocket socket = scale.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        InputStream sent = shadowOf(socket).getOutputStreamSink();
        byte[] command = new byte[5];
        // Right after connecting, the screen sends the scale one 5-byte command, RN1 followed by
        // CR LF.
        assertEquals(5, sent.read(command));
        assertEquals("RN1\r\n", new String(command, StandardCharsets.US_ASCII));
        // The reading line ST,GS,+  2.50kg must end up as 2.5 in the field, with the sign, spaces,
        // unit and trailing zero removed.
        shadowOf(socket).getInputStreamFeeder().write("ST,GS,+  2.50kg\r\n".getBytes(StandardCharsets.US_ASCII));
        EditText weight = (EditText) view(screen, "et_weight");
        waitFor(() -> "2.5".equals(weight.getText().toString()));
        // The connected scale's address is saved under its own key, apart from the printer's
        // BluetoothDataSaveBean.
        assertTrue(SettingManager.getString("BluetoothDataSaveBeanWeigher").contains("98:D3:31:00:00:01"));

        // An OL line raises the overweight toast but leaves the last good weight in the field.
        shadowOf(socket).getInputStreamFeeder().write("OL\r\n".getBytes(StandardCharsets.US_ASCII));
        waitForToast("电子秤已超重");
        assertEquals("2.5", weight.getText().toString());

        scan("SF100");
        // The weight that came from the scale is what the delivery request sends.
        waitForRequest("POST /zjf-wms/weight/scanDelivery");
        assertTrue(requestLine("POST /zjf-wms/weight/scanDelivery").contains("weight=2.5"));
        // The scale hangs up, which ends the app's reading thread.
        shadowOf(socket).getInputStreamFeeder().close();
    }

    /**
     * Bonds an imaging-class KM-360, signs in and opens the print menu, then waits until the
     * printer is listed. Callers may bond more devices first.
     */
    private ConnectBluetoothActivity openPrinterScreen() throws Exception {
        bonded("66:55:44:33:22:11", "KM-360", BluetoothClass.Device.Major.IMAGING);
        login(1);
        ConnectBluetoothActivity screen = openMenu("print", ConnectBluetoothActivity.class);
        waitForText(screen, "KM-360");
        return screen;
    }

    /**
     * Clicks the first row of the paired list. When only the KM-360 is bonded, that row is the
     * KM-360. idle() lets the work posted by the click run.
     */
    private void tapPairedPrinter(Activity screen) {
        RecyclerView list = (RecyclerView) view(screen, "list_paired");
        list.getChildAt(0).performClick();
        idle();
    }

    @Test
    public void connectTestPrintAndDisconnectThePrinter() throws Exception {
        bonded("66:55:44:33:22:12", "QR-386", BluetoothClass.Device.Major.IMAGING);
        ConnectBluetoothActivity screen = openPrinterScreen();
        // Both the QR-386 and the KM-360 are listed. With the default template reply, the default
        // mode is ticked.
        assertTrue(rowsShown((ViewGroup) view(screen, "list_paired")) >= 2);
        assertTrue(((CheckedTextView) view(screen, "ct_default_model")).isChecked());
        assertFalse(((CheckedTextView) view(screen, "ct_custom_model")).isChecked());
        // Opening the printer screen asks the server for the template type at once.
        assertTrue(requestLine("GET /zjf-wms/kuaimaiprint/getPrintTemplate") != null);

        tapText(screen, "KM-360");
        waitForToast("蓝牙打印机连接成功");
        // A connect writes the printer's address to the print log, saves it in
        // BluetoothDataSaveBean and marks the manager connected.
        assertTrue(printed().contains("PrintPort connect 66:55:44:33:22:11"));
        assertTrue(SettingManager.getString("BluetoothDataSaveBean").contains("66:55:44:33:22:11"));
        assertTrue(PrinterManager.getInstance().isConnected());

        tap(screen, "tv_printer_test");
        String out = printed();
        // The test page is laid out at 580 by 240, and each quoted text is one printed field.
        assertTrue(out, out.contains("PrintPort page w=580 h=240"));
        assertTrue(out, out.contains("'522654408610204028'"));
        assertTrue(out, out.contains("'分拣线 南通仓多件波次'"));
        assertTrue(out, out.contains("'订单号W2021040909090276225844'"));
        assertTrue(out, out.contains("PrintPort print 0 1"));

        tap(screen, "tv_printer_close");
        waitForToast("断开成功");
        // Disconnecting logs the address and clears the saved printer, so the next opening does
        // not reconnect.
        assertTrue(printed().contains("PrintPort disconnect 66:55:44:33:22:11"));
        assertFalse(PrinterManager.getInstance().isConnected());
        assertEquals(null, SettingManager.getString("BluetoothDataSaveBean"));
    }

    @Test
    public void customModePrintsTheServersTemplate() throws Exception {
        // A template reply with data 1 picks the custom mode, and the screen saves it as
        // NetPrinterSdkType 1.
        reply("zjf-wms/kuaimaiprint/getPrintTemplate", "{\"code\":200,\"success\":true,\"data\":\"1\"}");
        ConnectBluetoothActivity screen = openPrinterScreen();
        assertTrue(((CheckedTextView) view(screen, "ct_custom_model")).isChecked());
        assertEquals(1, SettingManager.getInt("NetPrinterSdkType"));
        tapPairedPrinter(screen);
        waitForToast("蓝牙打印机连接成功");
        tap(screen, "tv_printer_test");
        // In custom mode, the test page prints the server's template instead of the default sample
        // fields.
        assertTrue(printed(), printed().contains("'模板1634957153'"));
    }

    @Test
    public void aFailedTemplateRequestShowsTheSavedCustomMode() throws Exception {
        // When the template request fails, the screen falls back to the NetPrinterSdkType saved
        // beforehand and sets the manager's mode from it.
        reply("zjf-wms/kuaimaiprint/getPrintTemplate", "{\"code\":500,\"success\":false,\"msg\":\"服务繁忙\"}");
        SettingManager.putInt("NetPrinterSdkType", 1);
        ConnectBluetoothActivity screen = openPrinterScreen();
        assertEquals(1, PrinterManager.getInstance().getMode());
        assertTrue(((CheckedTextView) view(screen, "ct_custom_model")).isChecked());
        assertFalse(((CheckedTextView) view(screen, "ct_default_model")).isChecked());
    }

    @Test
    public void testPrintAndDisconnectNeedAPrinter() throws Exception {
        // With nothing connected, each button gives its own toast, and no page reaches the
        // printer.
        ConnectBluetoothActivity screen = openPrinterScreen();
        tap(screen, "tv_printer_test");
        waitForToast("请链接打印机");
        tap(screen, "tv_printer_close");
        waitForToast("您还没有链接打印机");
        assertFalse(printed().contains("PrintPort page"));
    }

    @Test
    public void theSavedPrinterIsReconnectedOnOpening() throws Exception {
        // The saved bean is JSON with name and address. Opening the screen reconnects to it
        // without a tap.
        SettingManager.putString("BluetoothDataSaveBean", "{\"name\":\"KM-360\",\"address\":\"66:55:44:33:22:11\"}");
        openPrinterScreen();
        waitForToast("蓝牙打印机连接成功");
        assertTrue(printed().contains("PrintPort connect 66:55:44:33:22:11"));
    }

    @Test
    public void scannerFieldsAreSavedAndAScannerIsPaired() throws Exception {
        login(1);
        ScanSettingsActivity screen = openMenu("barcodescanner", ScanSettingsActivity.class);
        waitForText(screen, "店铺订单号");
        // Tapping a field saves the whole field list to the server at once, as
        // TAKE_GOODS_SCAN_FIELDS with the value ending in ,1,3,2.
        tapText(screen, "店铺订单号");
        waitForToast("操作成功，已保存");
        String line = requestLine("POST /zjf-wms/userCommonConfig/updateConfig");
        assertTrue(line, line.contains("TAKE_GOODS_SCAN_FIELDS") && line.contains(",1,3,2"));

        // The next opening reads the field list from the server, now 1. Unticking 商品唯一码 is then
        // refused with the at-least-one-field toast.
        reply("zjf-wms/userCommonConfig/getValue", "{\"code\":200,\"success\":true,\"data\":\"1\"}");
        ScanSettingsActivity again = openMenu("barcodescanner", ScanSettingsActivity.class);
        waitForText(again, "商品唯一码");
        idle();
        tapText(again, "商品唯一码");
        waitForToast("至少选择一个字段");

        tap(again, "tv_scanning");
        assertShows(again, "正在搜索扫码枪…");
        BluetoothDevice gun = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(gun).setName("HPRT-N31");
        // Each ACTION_FOUND broadcast adds one device to the search results. Two devices give two
        // rows.
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, gun));
        BluetoothDevice other = adapter.getRemoteDevice("00:11:22:33:44:56");
        shadowOf(other).setName("HPRT-N32");
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, other));
        idle();
        ListView found = (ListView) view(again, "search_result");
        waitFor(() -> found.getAdapter().getCount() == 2);
        assertTrue(rowsShown(found) >= 2);
        // Picking a found scanner ends the settings screen.
        found.performItemClick(found.getAdapter().getView(0, null, found), 0, 0);
        assertTrue(again.isFinishing());
    }

    @Test
    public void aScannerFoundAgainBySecondSearchIsListedOnceAndPaired() throws Exception {
        login(1);
        ScanSettingsActivity screen = openMenu("barcodescanner", ScanSettingsActivity.class);
        BluetoothDevice gun = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(gun).setName("HPRT-N31");
        ListView found = (ListView) view(screen, "search_result");
        // The same scanner is found in two searches, and each search ends with
        // ACTION_DISCOVERY_FINISHED. The row text joins name and address with no separator.
        for (int search = 0; search < 2; search++) {
            tap(screen, "tv_scanning");
            app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, gun));
            app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
            idle();
            assertShows(screen, "搜索完成!", "HPRT-N3100:11:22:33:44:55");
        }
        // A device found again in a later search is not added a second time.
        assertEquals(1, found.getAdapter().getCount());
        found.performItemClick(found.getAdapter().getView(0, null, found), 0, 0);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void labelsNeedAConnectedPrinterAndPrintDataPrintsEachLabel() throws Exception {
        ConnectBluetoothActivity screen = openPrinterScreen();
        BarPrinterBeanForPurchase label = new BarPrinterBeanForPurchase();
        label.setSysGoodsCode("SYS-9");
        label.setOrderSn("CG-1");
        label.setGoodsName("衬衫");
        label.setGoodsSpce("蓝 M");
        // The static label call checks the connection first and only warns when there is none.
        PrinterManager.printPurchaseLabel(screen, label);
        waitForToast("您还没有连接到打印设备，请先连接打印机");
        assertFalse(printed().contains("PrintPort page"));

        tapPairedPrinter(screen);
        waitForToast("蓝牙打印机连接成功");
        PrinterManager.printPurchaseLabel(screen, label);
        String out = printed();
        // Goods name and spec are printed together with no separator, as 衬衫蓝 M.
        assertTrue(out, out.contains("'SYS-9'") && out.contains("'采购单号：CG-1'") && out.contains("'衬衫蓝 M'"));

        // The connected device is kept so it can be connected again after the switch to mode 1.
        com.jalrator.printer.models.BluetoothDeviceBean printer = PrinterManager.getInstance().getDevice();
        PrinterManager.getInstance().setMode(1);
        PrintDataModel data = new PrintDataModel();
        PrinterManager.getInstance().printData(screen, data);
        // In mode 1 the earlier connection does not count, so printData asks for a printer until
        // connect is called again.
        waitForToast("请链接打印机");
        PrinterManager.getInstance().connect(screen, printer, false, null);
        waitFor(() -> PrinterManager.getInstance().isConnected());
        // Splitting with limit -1 gives one more piece than there are print calls. Counting only
        // the difference from before ignores pages printed earlier.
        int before = printed().split("PrintPort print ", -1).length;
        data.setRenderDataArray("[{\"code\":\"U1\"},{\"code\":\"U2\"}]");
        data.setPrintTimes(2);
        PrinterManager.getInstance().printData(screen, data);
        out = printed();
        // Two render items times printTimes 2 give 4 new print calls.
        assertEquals(4, out.split("PrintPort print ", -1).length - before);
        assertTrue(out, out.contains("'code：U1'") && out.contains("'code：U2'"));
    }

    /** H5Activity (the dialog's host, moretype=100) is not built yet; the dialog is shown as it shows it. */
    @Test
    public void printerSettingsAreSavedWithinTheirRules() throws Exception {
        ConnectBluetoothActivity screen = openPrinterScreen();
        PrinterSettingDialog.create(screen).show();
        idle();
        ((EditText) dialogView("et_code_width")).setText("2");
        ((EditText) dialogView("et_text_size")).setText("4");
        ((EditText) dialogView("et_speed")).setText("9");
        // Text size 4 is saved as a line height of 32. The entered speed 9 ends up stored as 4,
        // the same value a non-numeric speed leaves.
        tapInDialog("tv_sure");
        waitForToast("修改完毕");
        assertEquals("2", SettingManager.getString("etBarcodeWidth"));
        assertEquals("32", SettingManager.getString("etTextLineHeight"));
        assertEquals("4", SettingManager.getString("etSpeed"));
    }

    @Test
    public void anEnteredTextWidthIsSavedAlongWithTheTextSize() throws Exception {
        ConnectBluetoothActivity screen = openPrinterScreen();
        PrinterSettingDialog.create(screen).show();
        idle();
        ((EditText) dialogView("et_text_width")).setText("600");
        tapInDialog("tv_sure");
        waitForToast("修改完毕");
        // The text width goes under its own key, etTextWidth.
        assertEquals("600", SettingManager.getString("etTextWidth"));
    }

    @Test
    public void aSpeedThatIsNoNumberIsNotSaved() throws Exception {
        ConnectBluetoothActivity screen = openPrinterScreen();
        PrinterSettingDialog.create(screen).show();
        idle();
        ((EditText) dialogView("et_speed")).setText("快");
        tapInDialog("tv_sure");
        waitForToast("修改完毕");
        assertEquals("4", SettingManager.getString("etSpeed"));
    }

    /**
     * split with limit -1 keeps the trailing piece, so n occurrences give n + 1 pieces. For
     * example, one print call gives 2 pieces and a result of 1.
     */
    private int pagesPrinted() {
        return printed().split("PrintPort print ", -1).length - 1;
    }

    @Test
    public void theKm360HelperPrintsOnAReadyOrBusyPrinterAndWarnsOfAnOpenCover() throws Exception {
        ConnectBluetoothActivity screen = openPrinterScreen();
        // The status sits in an array so the anonymous PrintPort can read values the test changes
        // between calls.
        String[] status = {"OK"};
        PrintPort port = new PrintPort() {
            @Override
            public synchronized String getPrinterStatus() {
                return status[0];
            }
        };
        port.connect("66:55:44:33:22:11");
        PrinterHelperForKM360 helper = PrinterHelperForKM360.getInstance();
        // The test port replaces the helper's private printPort, so every call below sees the
        // status set here.
        ReflectionHelpers.setField(helper, "printPort", port);
        BarPrinterBeanForPurchase label = new BarPrinterBeanForPurchase();
        label.setSysGoodsCode("SYS-9");
        label.setOrderSn("CG-1");
        label.setGoodsName("衬衫");
        label.setGoodsSpce("蓝 M");
        helper.printPurchaseLabel(screen, label);
        assertEquals(1, pagesPrinted());
        status[0] = "Printing";
        helper.printPurchaseLabel(screen, label);
        // A busy Printing status still lets the label print.
        assertEquals(2, pagesPrinted());

        status[0] = "CoverOpened";
        helper.printPurchaseLabel(screen, label);
        waitForDialogText("打印机开盖,请断开后重新连接");
        // An open cover shows a dialog and prints nothing, so the page count stays at 2.
        assertEquals(2, pagesPrinted());
        // Dismissed so the helper's dialog does not outlive the test.
        helper.alertDialog.dismiss();
    }

    @Test
    public void aTallPictureBecomesTheSerialPrintersBandsWithTheLastOneCutShort() {
        // 4000 rows in bands of 24 dots give 166 full bands plus one band of 16 rows, 167 bands in
        // all.
        Bitmap picture = Bitmap.createBitmap(384, 4000, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLACK);
        byte[] data = PrintUtils.bitmapToBytes(picture);
        // ESC 3 0, then 167 bands of ESC * 33 (5 bytes), 384 columns of 3 bytes and a line feed
        int lastBand = 3 + 166 * (5 + 384 * 3 + 1);
        // 27 and 42 are the ESC and * bytes that open each band.
        assertEquals(27, data[lastBand]);
        assertEquals(42, data[lastBand + 1]);
        // Skips the 5-byte band header and 383 columns of 3 bytes to reach the last column.
        int lastColumn = lastBand + 5 + 383 * 3;
        // 4000 = 166 * 24 + 16: the last band has two bytes of dots and one empty byte
        assertEquals((byte) 0xFF, data[lastColumn]);
        assertEquals((byte) 0xFF, data[lastColumn + 1]);
        assertEquals(0, data[lastColumn + 2]);
        assertEquals(10, data[lastColumn + 3]);
    }

    /**
     * Looks among the live threads for one whose class is nested in PrintUtils, meaning its name
     * starts with PrintUtils$.
     */
    private static boolean serialReaderRuns() {
        return Thread.getAllStackTraces().keySet().stream()
                .anyMatch(t -> t.getClass().getName().startsWith(PrintUtils.class.getName() + "$"));
    }

    @Test
    public void releasingTheSerialPrinterEndsItsReadingThread() throws Exception {
        PrintUtils.init(app);
        // Opening the serial port goes through the main looper, so it is only logged after the
        // looper has run 2 seconds ahead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(printed().contains("CommonApi openCom"));
        assertTrue(serialReaderRuns());
        PrintUtils.release();
        assertTrue(printed().contains("CommonApi closeCom 1"));
        // The thread ends on its own after closeCom, so the test waits instead of checking at
        // once.
        waitFor(() -> !serialReaderRuns());
    }
}
