package com.pririvel.omsapp.returns;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.pririvel.omsapp.activity.SalesReturnActivity;
import com.pririvel.omsapp.activity.SalesReturnListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** Sales returns: jobs I1 to I12. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w400dp-h1600dp")
public class SalesReturnJobsTest extends ReturnsTestBase {

    @Test
    public void i1ShowsTheTotalsAndTheStoresWithPendingReturns() throws Exception {
        openMenu("销售退货");
        assertTop(SalesReturnActivity.class);
        List<String> lines = phone.newRequests();
        request(lines, "GET /zjf-wms/appRefund/returnForm");
        request(lines, "GET /zjf-wms/appRefund/returnFormStore", "refundDisplayType=1");
        assertShows("1280.50", "本月指派", "40", "待退货", "9", "A区", "共1家店铺", "(张三)");
    }

    @Test
    public void i2RefundsTheCheckedOrderReturnsOfAStore() throws Exception {
        openMenu("销售退货");
        phone.tap("鑫鑫服饰[2]图片");
        assertTop(SalesReturnListActivity.class);
        request(phone.newRequests(), "GET /zjf-wms/appRefund/returnList", "storeId=301");
        assertShows("鑫鑫服饰", "A区1号", "纯棉T恤", "1件共计：￥59.00");
        phone.tap("ct_all");
        phone.tap("but_sales_return");
        assertDialogShows("退款金额：59.00");
        phone.tap("tv_ok");
        request(phone.newRequests(), "POST /zjf-wms/appRefund/returnOfGoods",
                "\"appReturnGoodss\":[{\"orderSn\":\"SO8001\"", "\"skuId\":5001");
        assertToast("成功");
    }
}
