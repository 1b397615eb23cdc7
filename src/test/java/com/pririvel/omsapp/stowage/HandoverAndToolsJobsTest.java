/*
 * Exercises the stowage screens that move work between pickers, plus two tools. A picker accepts a
 * task handed over by another picker, or hands a store's goods to a chosen picker. The tools
 * reprint a scanned code's label and change an order's price. Handover tests first set the
 * whitelist reply to list 900 and set the pending transfer task, then open the stowage menu. Every
 * test taps by visible text or view id. It then checks exact request lines, toasts, dialog text
 * and printed output.
 */
package com.pririvel.omsapp.stowage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.pririvel.omsapp.activity.BarCodeActivity;
import com.pririvel.omsapp.activity.ReceiveDesignateTaskActivity;
import com.pririvel.omsapp.activity.TakeGoodsDesignateActivity;
import com.pririvel.omsapp.view.stowage.SelectStoreTagPopupView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Accept handed-over tasks, hand over stores, reprint a label, change a price. */
@RunWith(RobolectricTestRunner.class)
public class HandoverAndToolsJobsTest extends StowageTestBase {

    /** The picker is on the handover whitelist; the home tab asks at once. */
    private void openAsWhitelistedPicker(String transferTask) throws Exception {
        // Both replies must be in place before openMenu, because the home tab asks for the
        // whitelist and the transfer task as it opens. Passing "null" as transferTask gives a
        // reply with no pending task.
        reply("zjf-wms/merchant/app/v2/whiteList", "{\"code\":200,\"success\":true,\"msg\":\"ok\",\"data\":[\"900\"]}");
        reply("zjf-wms/appTakeGoods/transfer/getTransferTask", "{\"code\":200,\"success\":true,\"msg\":\"ok\",\"data\":" + transferTask + "}");
        openMenu("stowage");
    }

    @Test
    public void handedOverTaskIsAcceptedFromThePrompt() throws Exception {
        openAsWhitelistedPicker("{\"storeNum\":1,\"goodsNum\":2,\"batchNos\":\"B1\",\"userNames\":\"老赵\"}");
        // The prompt is built from the task's fields: userNames 老赵, storeNum 1 and goodsNum 2 give
        // “1家2件”.
        assertTrue(dialogText(), dialogText().contains("“老赵”向你转交 “1家2件”的采购任务，是否接受"));
        tap("同意");
        // Accepting posts the task's batchNos as JSON, with no query parameters.
        assertEquals("POST /zjf-wms/appTakeGoods/transfer/batchAccept params= body={\"batchNos\":\"B1\"}",
                requestLine("POST /zjf-wms/appTakeGoods/transfer/batchAccept"));
    }

    @Test
    public void taskDetailsListTheGoodsAndAreAccepted() throws Exception {
        openAsWhitelistedPicker("{\"storeNum\":1,\"goodsNum\":2,\"batchNos\":\"B1\",\"userNames\":\"老赵\"}");
        tap("查看详情");
        // 查看详情 opens the task detail screen. Its tabs count goods per sender, here 2 under both 全部
        // and 老赵. The detail is fetched with sourceUserId 31.
        assertTrue(phone.top() instanceof ReceiveDesignateTaskActivity);
        assertTrue(shownText(phone.top()), shownText(phone.top()).contains("全部(2)") && shownText(phone.top()).contains("老赵(2)") && shownText(phone.top()).contains("南门店"));
        assertTrue(requestLine("GET /zjf-wms/appTakeGoods/transfer/bTransferTaskDetail params=sourceUserId=31") != null);
        assertTrue(rowsShown("zRecy_list") >= 2);
        // Accepting from the detail screen sends the same batch B1 as accepting from the prompt.
        tap("tv_accept");
        assertTrue(requestLine("POST /zjf-wms/appTakeGoods/transfer/batchAccept").contains("B1"));
    }

    @Test
    public void storeIsHandedToAChosenPicker() throws Exception {
        // With no pending task no prompt covers the home tab, so iv_designate can be tapped
        // straight away.
        openAsWhitelistedPicker("null");
        tap("iv_designate");
        assertTrue(phone.top() instanceof TakeGoodsDesignateActivity);
        assertTrue(shownText(phone.top()).contains("南门店") && shownText(phone.top()).contains("已选 0 家 0 件"));
        assertTrue(rowsShown("take_goods_designate_list") >= 2);
        tap("转交");
        // 转交 with nothing ticked is refused with a toast.
        assertEquals("请选择供应商", lastToast());
        // With all ticked, 取消选择 shows and 供应商标签 stays on screen: it opens the labels (back closes only them), and a label reloads the list.
        tap("全选");
        assertTrue(shownText(phone.top()).contains("取消选择"));
        tap("供应商标签");
        phone.back();
        assertTrue(phone.popup() == null && phone.top() instanceof TakeGoodsDesignateActivity);
        tap("供应商标签");
        assertTrue(phone.popup() instanceof SelectStoreTagPopupView);
        tap("A");
        // Picking label A posts labelName A to reload the store list. On failure the message lists
        // every recorded request.
        assertTrue(requests().toString(), requestLine("body={\"labelName\":\"A\"") != null);
        tap(view(phone.find("take_goods_designate_list"), "checkbox"));
        // Ticking the one store counts its two take-goods details, giving 1 store and 2 pieces.
        assertTrue(shownText(phone.top()).contains("已选 1 家 2 件"));
        tap("转交");
        tap("确定");
        // Confirming the handover without choosing a picker is refused, and no transferTo request
        // is recorded.
        assertEquals("请选择拿货员", lastToast());
        assertNull(requestLine("POST /zjf-wms/appTakeGoods/transfer/transferTo"));
        tap("请选择拿货员");
        tap("老赵");
        tap("确定");
        // The handover body carries the chosen picker's id 31 and name, isMatchGoods 0, and per
        // store its take-goods detail ids, here 7 and 8 for 南门店.
        assertEquals("POST /zjf-wms/appTakeGoods/transfer/transferTo params= body={\"transferTo\":31,\"isMatchGoods\":0,"
                + "\"storeItems\":[{\"storeId\":7,\"storeName\":\"南门店\",\"takeGoodsList\":[{\"takeGoodsDetailsId\":7},"
                + "{\"takeGoodsDetailsId\":8}]}],\"transferToName\":\"老赵\"}", requestLine("POST /zjf-wms/appTakeGoods/transfer/transferTo"));
        assertEquals("转交成功", lastToast());
    }

    @Test
    public void scannedCodeIsReprinted() {
        openMenu("stowage");
        tap("设置");
        tap("tv_bar_code");
        assertTrue(phone.top() instanceof BarCodeActivity);
        tap("but_sold_out");
        // Reprinting before any scan is refused, because no unique code is held yet.
        assertEquals("请输入商品唯一码", lastToast());
        scan("U101");
        assertTrue(requestLine("GET /zjf-wms/goodsCode/searchCode/v3").contains("scanParam=U101"));
        assertTrue(shownText(phone.top()).contains("纯棉T恤白色 L") && shownText(phone.top()).contains("￥20.00/件"));
        // The printer is connected before the reprint. The label data is then fetched by
        // uniqueCode, and the order number and the PrintPort call show up in printed().
        connectPrinter();
        tap("but_sold_out");
        assertTrue(requestLine("GET /zjf-wms/goodsCode/printBarCodeByUniqueCode").contains("uniqueCode=U101"));
        assertTrue(printed().contains("'订单号SN001'") && printed().contains("PrintPort print 0 1"));
    }

    @Test
    public void aFailedSearchLeavesNothingToReprint() throws Exception {
        // The @U999 suffix gives that one code its own failing search reply, while U101 keeps the
        // normal reply.
        reply("zjf-wms/goodsCode/searchCode/v3@U999", "{\"code\":500,\"success\":false,\"msg\":\"唯一码不存在\",\"data\":null}");
        openMenu("stowage");
        tap("设置");
        tap("tv_bar_code");
        scan("U101");
        assertTrue(shownText(phone.top()).contains("纯棉T恤白色 L"));
        scan("U999");
        assertTrue(requests().stream().anyMatch(l -> l.contains("scanParam=U999")));
        connectPrinter();
        tap("but_sold_out");
        // After the failed search the earlier U101 is no longer held. Reprint asks for a code
        // again and sends no print request.
        assertEquals("请输入商品唯一码", lastToast());
        assertNull(requestLine("GET /zjf-wms/goodsCode/printBarCodeByUniqueCode"));
    }

    @Test
    public void orderPriceIsChangedWithinItsLimits() {
        openMenu("stowage");
        tap("东门店[5]");
        tap("改价");
        assertEquals("请选择商品", lastToast());
        // 改价 is below the first order's rows: the list was scrolled to it, and the second order's row shows.
        tap("selector_son");
        tap("改价");
        tap("confirm_pop");
        assertEquals("请输入金额", lastToast());
        type("edit_price", "0");
        tap("confirm_pop");
        // A price of 0 is refused in a dialog before any update request.
        assertTrue(dialogText().contains("商品价格不能为0元"));
        assertNull(requestLine("POST /zjf-oms/wavesPick/v2/updatePrice"));

        // iv_close dismisses the price popup so that 改价 can open it again.
        tap("iv_close");
        tap("改价");
        type("edit_price", "25");
        tap("confirm_pop");
        // The update targets the ticked order D2. The typed price goes as the string "25", with
        // goodsPriceType 0 and diffPriceModifyFlag true.
        assertEquals("POST /zjf-oms/wavesPick/v2/updatePrice params= body={\"goodsPriceType\":0,\"diffPriceModifyFlag\":true,"
                + "\"goodsPrice\":\"25\",\"orderIdArr\":\"D2\"}", requestLine("POST /zjf-oms/wavesPick/v2/updatePrice"));
    }
}
