package com.dorrodor.textile.user.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.user.UserTestBase;
import com.dorrodor.textile.user.activities.UserCenterActivity;
import com.dorrodor.textile.user.pay.action.ZPayManage;
import com.dorrodor.textile.user.pay.model.PayResult;
import com.dorrodor.textile.user.pay.model.Payment;
import com.dorrodor.textile.user.pay.model.ZPayOrder;
import com.dorrodor.textile.user.pay.view.PayMainView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Nothing in the app opens the pay views, so the payment is started where they would start it. */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest extends UserTestBase {

    private final List<PayResult> results = new ArrayList<>();

    private ZPayOrder order(String payParams) {
        ZPayOrder order = new ZPayOrder();
        order.setPaySn("SN1");
        order.setPayKey("K9");
        order.setPayParams(payParams);
        ArrayMap<String, String> extension = new ArrayMap<>();
        extension.put("password", "246810");
        order.setExtension(extension);
        return order;
    }

    /** A balance payment sends the order's key, the pay type and the password; success is reported. */
    @Test
    public void balancePay() throws Exception {
        reply("v1/payment/passwordpay/SN1", "{\"code\":200,\"success\":true,\"msg\":\"支付成功\"}");
        phone.launch(UserCenterActivity.class);
        ZPayManage.pay(phone.top(), "balancepay", order("order_id=5"), results::add);
        phone.settle();
        String sent = waitForRequest("POST /v1/payment/passwordpay/SN1");
        assertTrue(sent, sent.contains("pay_key=K9") && sent.contains("paytype=balancepay") && sent.contains("password=246810"));
        assertEquals(1, results.size());
        assertTrue(toasts().contains("支付成功"));
    }

    /** The pay page pays the order it is given: WeChat is not handled here; a card payment sends the password. */
    @Test
    public void payPage() throws Exception {
        reply("v1/payment/passwordpay/SN1", "{\"code\":200,\"success\":true,\"msg\":\"支付成功\"}");
        phone.launch(UserCenterActivity.class);
        PayMainView page = new PayMainView(phone.top());
        page.setPayOrder(order(null), results::add);
        page.onClick(row("wxpay"));
        page.onClick(row("cardpay"));
        page.setBalancePay("246810");
        phone.settle();
        String sent = waitForRequest("POST /v1/payment/passwordpay/SN1");
        assertTrue(sent, sent.contains("paytype=cardpay") && sent.contains("password=246810"));
        assertEquals(1, results.size());
    }

    private View row(String code) {
        Payment payment = new Payment();
        payment.setPayment_code(code);
        payment.setPayment_params("order_id=5");
        View row = new View(app);
        row.setTag(payment);
        return row;
    }

    /** Rules: an order without pay params is refused with a toast; WeChat and Alipay are not handled here. */
    @Test
    public void payRules() throws Exception {
        phone.launch(UserCenterActivity.class);
        ZPayManage.pay(phone.top(), "cardpay", order(" "), results::add);
        phone.settle();
        assertTrue(toasts().contains("无法支付：订单信息不完整或已经丢失"));
        ZPayManage.pay(phone.top(), "wxpay", order("order_id=5"), results::add);
        phone.settle();
        assertNull(requestLine("POST /v1/payment"));
        assertTrue(results.isEmpty());
    }
}
