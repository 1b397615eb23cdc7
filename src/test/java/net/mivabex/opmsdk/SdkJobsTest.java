/*
 * Opens the vehicle SDK's screens directly with their own extras. It checks what they show and the
 * requests they post, as recorded by the base's server. Replies are files under the test folder; a
 * test that needs other data rewrites a file, such as the vehicle detail or cabinet info, before
 * the screen requests it. setUp resets the SDK's double-tap guard, and waitFor polls a condition
 * while Phone follows the screens the SDK opens and closes.
 */
package net.mivabex.opmsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.jalrator.textile.common.tools.OpmSdkCompat;
import com.jalrator.textile.common.xsq.XSQActivity;
import com.pririvel.omsapp.start.Phone;
import com.pririvel.omsapp.start.ScreenTestBase;

import net.mivabex.opmsdk.detail.VehicleDetailActivity;
import net.mivabex.opmsdk.drive.MdTransparentViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

/**
 * The car SDK's own screens, opened with their own extras, against the server stand-in (replies under
 * src/test/resources/sdk): the vehicle detail, its door and battery cabin dialogs, the test
 * launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkJobsTest extends ScreenTestBase {
    private Phone phone;

    public SdkJobsTest() {
        super("sdk");
    }

    @Before
    public void setUp() throws Exception {
        phone = new Phone(server);
        // The SDK is set up against the test application before any of its screens opens.
        OpmSdkCompat.init(RuntimeEnvironment.getApplication());
        // The SDK's guard against double taps keeps its last tap across tests, while each test's
        // clock starts again.
        java.lang.reflect.Field last = util.FastClickUtil.class.getDeclaredField("last");
        last.setAccessible(true);
        // Half of Long.MIN_VALUE is far in the past, yet a current clock value minus it still fits
        // in a long. So the first tap of each test counts as new.
        last.setLong(null, Long.MIN_VALUE / 2);
    }

    @After
    public void tearDown() {
        phone.closeScreens();
    }

    /** Waits as the base does, while Phone follows the screens the SDK opens and closes. */
    @Override
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        // The loop asserts before each wait, so it fails after ten seconds instead of hanging.
        // Between polls, phone.settle runs queued work.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            phone.settle();
        }
    }

    private String request(String start) {
        // reduce keeps the last matching line, so a repeated request is judged by its latest one.
        // Null means none was made.
        return server.requests().stream().filter(l -> l.startsWith(start)).reduce((a, b) -> b).orElse(null);
    }

    private void openDetail() throws Exception {
        phone.launch(VehicleDetailActivity.class, new Intent().putExtra("vin", "LVIN001"));
        // MV-001 shows once the detail reply has been bound.
        waitFor(() -> phone.texts().contains("MV-001"));
    }

    private void openDetail(String vehicleJson) throws Exception {
        // The new body replaces the detail reply, inside the same code 10000 envelope.
        Files.write(new File(folder.getRoot(), "opm/vehicle/detail.json").toPath(),
                ("{\"code\":\"10000\",\"data\":" + vehicleJson + "}").getBytes(StandardCharsets.UTF_8));
        openDetail();
    }

    private String dialogTexts() {
        // An empty string when no dialog is open lets waitFor poll with contains and no null
        // check.
        return phone.topDialog() == null ? "" : Phone.texts(phone.topDialog().getWindow().getDecorView()).toString();
    }

    @Test
    public void detailShowsTheStandInsVehicle() throws Exception {
        openDetail();
        assertTrue(phone.texts().containsAll(java.util.Arrays.asList("x3p-0001", "一号园区", "80%", "120ms", "25.5℃", "自动驾驶", "科技园南门", "关机")));
        // The loading text must be gone, so every field came from the reply.
        assertFalse(phone.texts().contains("加载中"));
        assertTrue(request("POST /opm/vehicle/detail").contains("\"vin\":\"LVIN001\""));
    }

    @Test
    public void aVehicleWithoutACabinCodeShowsTheOtherPicture() throws Exception {
        String vehicle = new String(Files.readAllBytes(new File(folder.getRoot(), "opm/vehicle/detail.json").toPath()), StandardCharsets.UTF_8);
        // The data object is cut from the saved reply and its cabinCode field removed. The 7 skips
        // the length of "data": and lastIndexOf drops the outer brace.
        openDetail(vehicle.substring(vehicle.indexOf("\"data\":") + 7, vehicle.lastIndexOf('}')).replace("\"cabinCode\":\"A\",", ""));
        android.widget.ImageView picture = ((VehicleDetailActivity) phone.top()).vehicleImage;
        // The picture is checked by the resource it was created from.
        assertEquals(com.pririvel.omsapp.R.mipmap.img_vehicle_other, org.robolectric.Shadows.shadowOf(picture.getDrawable()).getCreatedFromResId());
        assertTrue(phone.texts().containsAll(java.util.Arrays.asList("25.5℃", "关机")));
    }

    @Test
    public void powerOffIsSentAfterThePromptIsConfirmed() throws Exception {
        openDetail();
        phone.tap("click_press_switch_rl");
        // Power off takes two steps: a confirm prompt, then a dialog naming the vehicle whose 关机
        // button sends the command.
        waitFor(() -> dialogTexts().contains("确定执行关机指令吗？"));
        phone.tap("确定");
        waitFor(() -> dialogTexts().contains("车辆 LVIN001"));
        phone.tap("关机");
        waitFor(() -> request("POST /opm/vehicle/command") != null);
        assertTrue(request("POST /opm/vehicle/command").contains("\"code\":\"poweroff\""));
    }

    @Test
    public void lightControlPageGetsTheVehiclesIdAndType() throws Exception {
        openDetail();
        phone.tap("control_light_ll");
        assertTrue(phone.top() instanceof net.mivabex.opmsdk.detail.h5manager.WebViewActivity);
        String page = phone.texts().toString();
        // The page's texts must show the URL with vin, vinId and vType as query parameters.
        assertTrue(page, page.contains("lightControl?vin=LVIN001") && page.contains("&vinId=x3p-0001&vType=D"));
    }

    @Test
    public void doorDialogOpensTheSideDoorAndClosesTheRoofDoor() throws Exception {
        openDetail();
        phone.tap("control_door_ll");
        waitFor(() -> dialogTexts().contains("顶柜门"));
        // The side door (first row) has no close button; only the roof door's shows.
        java.util.List<String> texts = Phone.texts(phone.topDialog().getWindow().getDecorView());
        // Two 开门 buttons and one 关门 mean both rows can open, but only the roof door can close.
        assertEquals(2, java.util.Collections.frequency(texts, "开门"));
        assertEquals(1, java.util.Collections.frequency(texts, "关门"));
        assertTrue(rowsShown((android.view.ViewGroup) phone.find("single_door_rv")) >= 2);
        phone.tap("开门");
        waitFor(() -> dialogTexts().contains("确定打开侧柜门吗？"));
        phone.tap("确定");
        waitFor(() -> request("POST /opm/cabinet/door") != null);
        // The side door is door 1 of cabin A, and action 1 opens it.
        assertTrue(request("POST /opm/cabinet/door").contains("{\"vin\":\"LVIN001\",\"cabCode\":\"A\",\"doors\":[1],\"action\":1}"));
        waitFor(() -> "开门指令已下发".equals(Phone.toast()));

        phone.tap("关门");
        waitFor(() -> dialogTexts().contains("确定关闭顶柜门吗？"));
        phone.tap("确定");
        waitFor(() -> request("POST /opm/cabinet/door").contains("\"action\":0"));
        // request returns the last door line, so this checks the close: door 4 with action 0.
        assertTrue(request("POST /opm/cabinet/door").contains("\"doors\":[4]"));
    }

    @Test
    public void doorStatesWithoutADoorListShowNoError() throws Exception {
        openDetail();
        // An empty data object replaces the cabinet info, so the dialog gets no door list.
        Files.write(new File(folder.getRoot(), "opm/cabinet/info.json").toPath(),
                "{\"code\":\"10000\",\"msg\":\"ok\",\"data\":{}}".getBytes(StandardCharsets.UTF_8));
        phone.tap("control_door_ll");
        waitFor(() -> request("POST /opm/cabinet/info") != null);
        phone.settle();
        // No toast means the missing list raised no error message.
        assertNull(Phone.toast());
    }

    private void openBatteryConfirm() throws Exception {
        phone.tap("control_battery_ll");
        waitFor(() -> phone.find("single_door_ll") != null);
        phone.tap("打开电池仓");
        waitFor(() -> dialogTexts().contains("确定打开电池仓吗？"));
        // ll_confirm confirms the prompt. What follows depends on the distance in the detail
        // reply.
        phone.tap("ll_confirm");
    }

    @Test
    public void batteryCabinOpensWhenTheVehicleIsNear() throws Exception {
        openDetail();
        openBatteryConfirm();
        waitFor(() -> "开锁指令已下发".equals(Phone.toast()));
        assertTrue(request("POST /opm/vehicle/command").contains("{\"vin\":\"LVIN001\",\"vinId\":\"x3p-0001\",\"code\":\"batterycabinopen0\"}"));
        // The prompt closes once the command is accepted.
        assertFalse(dialogTexts().contains("确定打开电池仓吗？"));
    }

    @Test
    public void batteryCabinIsRefusedFromAfarAndAFailedCommandIsSentOnceMore() throws Exception {
        String vehicle = new String(Files.readAllBytes(new File(folder.getRoot(), "opm/vehicle/detail.json").toPath()), StandardCharsets.UTF_8);
        // Changing the distance from 850m to 1.2km makes the vehicle too far, so no command goes
        // out.
        openDetail(vehicle.substring(vehicle.indexOf("\"data\":") + 7, vehicle.lastIndexOf('}')).replace("850m", "1.2km"));
        openBatteryConfirm();
        waitFor(() -> "车辆的距离太远,无法执行该操作".equals(Phone.toast()));
        assertNull(request("POST /opm/vehicle/command"));
        phone.back();

        openDetail(vehicle.substring(vehicle.indexOf("\"data\":") + 7, vehicle.lastIndexOf('}')));
        // The command reply now fails with a hint. The screen sends the command once more, two
        // command lines in all, then toasts the hint.
        Files.write(new File(folder.getRoot(), "opm/vehicle/command.json").toPath(),
                "{\"code\":\"fail\",\"hit\":\"电池仓未响应\"}".getBytes(StandardCharsets.UTF_8));
        openBatteryConfirm();
        waitFor(() -> server.requests().stream().filter(l -> l.startsWith("POST /opm/vehicle/command")).count() == 2);
        waitFor(() -> "电池仓未响应".equals(Phone.toast()));
        // After the failure the prompt stays open.
        assertTrue(dialogTexts().contains("确定打开电池仓吗？"));
    }

    @Test
    public void launcherHandsTheTokenOnAndOpensTheControlScreen() throws Exception {
        phone.launch(XSQActivity.class, new Intent().putExtra("vin", "LVIN001").putExtra("vinId", "x3p-0001")
                .putExtra("fallbackToken", "tok-1").putExtra("fallbackUserId", 7));
        // The launcher stores the fallback token in shared preferences under _TOKEN.
        assertEquals("tok-1", RuntimeEnvironment.getApplication().getSharedPreferences("preferences", 0).getString("_TOKEN", null));
        phone.tap("btn_control_vehicle");
        assertTrue(phone.top() instanceof MdTransparentViewActivity);
        // The control screen shows its extras one per line, with canCloseAeb false.
        assertTrue(phone.texts().toString().contains("canCloseAeb=false\nvin=LVIN001\nvinId=x3p-0001"));
    }

    @Test
    public void launcherClosesWithoutItsExtras() {
        phone.launch(XSQActivity.class, new Intent().putExtra("vin", "LVIN001").putExtra("vinId", "x3p-0001"));
        // Without the fallback token and user id the launcher toasts and closes, so top may be
        // null afterwards.
        assertEquals("缺少传参", Phone.toast());
        assertTrue(phone.top() == null || !(phone.top() instanceof XSQActivity));
    }
}
