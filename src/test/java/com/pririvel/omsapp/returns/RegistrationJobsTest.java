/*
 * Drives the return registration screen through the Phone that ReturnsTestBase signs in with. On
 * the waybill tab, each scan is posted together with the courier picked from a popup. On the
 * in-warehouse tab, each scan is registered as a unique code. A user with is_old_system_user set
 * to 1 posts to another path and sends the courier's id instead of its name. A refusal from the
 * server is shown in a dialog, and the two statistics screens list the day's registrations.
 */
package com.pririvel.omsapp.returns;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.pririvel.omsapp.activity.RegisterEntranceActivity;
import com.pririvel.omsapp.activity.ReturnRegistrationActivity;
import com.pririvel.omsapp.activity.WarehouseStatisticsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Return registration. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationJobsTest extends ReturnsTestBase {

    @Test
    public void registersAScannedWaybillWithThePickedCompanyAndAScannedUniqueCode() throws Exception {
        // Opening the screen fetches the couriers, and their rows fill the popup list.
        openMenu("退货登记");
        assertTop(ReturnRegistrationActivity.class);
        request(phone.newRequests(), "GET /blade-logistics/express/list");
        tap("tv_select_name");
        assertNotNull(findText(popup().getContentView(), "中通快递"));
        assertTrue(rowsShown((ViewGroup) view(popup().getContentView(), "zRecy_list")) >= 2);
        tapInPopup("顺丰速运");
        assertShows("顺丰速运");
        // A scanned waybill is saved at once with src 2 and listed with its number. A second scan
        // adds a second row.
        scan("SF1234567890");
        request(phone.newRequests(), "POST /new-wms/stockrefundlogisticsreg/save",
                "\"logisticsCompany\":\"顺丰速运\"", "\"logisticsNo\":\"SF1234567890\"", "\"src\":2");
        assertShows("1.快递单号：", "SF1234567890", "登记成功");
        scan("SF1234567891");
        assertTrue(rowsShown("zRecy_express") >= 2);

        // The radio button switches to in-warehouse registration, where a scan is sent as a unique
        // code.
        tap("rb_storage");
        scan("U3001");
        request(phone.newRequests(), "GET /zjf-wms/appRefund/uniqueCodeRegistration", "uniqueCode=U3001");
        assertShows("1.唯一码：", "U3001", "成功");
        scan("U3002");
        assertTrue(rowsShown("zRecy_warehouse") >= 2);
    }

    @Test
    public void aWaybillNeedsACompanyAndOldSystemUsersRegisterByCompanyId() throws Exception {
        openMenu("退货登记");
        // A waybill scanned before a courier is picked is refused with a toast.
        scan("SF1");
        assertToast("请选择物流快递！");
        // The signed-in user becomes an old-system user, so the next waybill goes to the other
        // path and carries the courier id 12.
        com.jalrator.textile.common.user.LoginManager.getCurrentUser().setIs_old_system_user(1);
        tap("tv_select_name");
        tapInPopup("中通快递");
        // Drops the requests made so far, so the check below finds the registration request.
        phone.newRequests();
        scan("ZT9");
        request(phone.newRequests(), "POST /zjf-wms/appRefund/logisticsRegistration",
                "\"logisticsId\":\"12\"", "\"logisticsNo\":\"ZT9\"");
    }

    @Test
    public void aRefusedRegistrationShowsTheServersMessage() throws Exception {
        // A reply with code 400 and success false shows its message in a dialog, and no success
        // text appears.
        reply("new-wms/stockrefundlogisticsreg/save", "{\"code\":400,\"success\":false,\"msg\":\"该单号已登记\",\"data\":null}");
        openMenu("退货登记");
        tap("tv_select_name");
        tapInPopup("顺丰速运");
        scan("SF1");
        assertDialogShows("该单号已登记");
        assertTrue(!phone.texts().contains("登记成功"));
    }

    @Test
    public void showsTheWaybillAndInWarehouseRegistrations() throws Exception {
        openMenu("退货登记");
        // The waybill statistics show the day's package count and the count for each courier. The
        // header must stay within the window while the rows are listed.
        tap("tv_register_entrance");
        assertTop(RegisterEntranceActivity.class);
        assertShows("今日登记包裹数：5", "顺丰速运", "3", "中通快递");
        assertTrue(rowsShown("register_entrance") >= 2 && onScreen("今日登记包裹数：5"));
        phone.back();
        // The in-warehouse statistics open from the other tab's entrance.
        tap("rb_storage");
        tap("tv_storage_entrance");
        assertTop(WarehouseStatisticsActivity.class);
        assertShows("仓内登记统计：2", "U3001", "2026-12-15 10:00");
        assertTrue(rowsShown("register_entrance") >= 2 && onScreen("仓内登记统计：2"));
    }
}
