/*
 * Walks the returns menus end to end through the phone helper: after-sale parcel unpacking with
 * receipt and label printing, supplier choice, exchanges, custom and added goods and the scan
 * settings; outsourced processing returns with their scan time; and express waybill registration
 * with its courier lookup. Tests check a step's requests through newRequests, which they call
 * before the step to set earlier lines aside, so an empty result shows that step sent nothing.
 * Replies are changed by taking the shipped reply and replacing a fragment before the screen
 * opens. The printer's mode and connection are reset after each test, since connectLabelPrinter
 * changes them.
 */
package com.pririvel.omsapp.returns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.jalrator.printer.models.BluetoothDeviceBean;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.printer.PrinterManager;

import com.pririvel.omsapp.activity.EXExternalReturnActivity;
import com.pririvel.omsapp.activity.EXExternalReturnTimeSetActivity;
import com.pririvel.omsapp.activity.FSPAfterSaleScanActivity;
import com.pririvel.omsapp.activity.FSPAfterSaleScanSettingActivity;
import com.pririvel.omsapp.activity.FSPAfterSaleSelectGoodsActivity;
import com.pririvel.omsapp.activity.FSPExchangeGoodsActivity;
import com.pririvel.omsapp.activity.FSPExpressRegistrationActivity;
import com.pririvel.omsapp.activity.FSPExpressRegistrationStatisticsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** Outsourced returns and after-sales. */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleJobsTest extends ReturnsTestBase {
    @After
    public void disconnectPrinter() {
        PrinterManager.getInstance().disconnect();
        // Puts back mode 0 after connectLabelPrinter set mode 1.
        PrinterManager.getInstance().setMode(0);
    }

    /** Connects the custom-template label printer stand-in from the top screen; it prints its lines. */
    private void connectLabelPrinter() {
        // Mode 1 selects the custom-template label printer before connecting; settle lets the
        // connection finish so isConnected holds.
        PrinterManager.getInstance().setMode(1);
        PrinterManager.getInstance().connect((BaseActivity) phone.top(), new BluetoothDeviceBean(
                android.bluetooth.BluetoothAdapter.getDefaultAdapter().getRemoteDevice("66:55:44:33:22:11")), false, null);
        phone.settle();
        assertTrue(PrinterManager.getInstance().isConnected());
    }

    @Test
    public void unpacksAParcelScansItsGoodsAndConfirmsReceiptWithLabels() throws Exception {
        openMenu("售后揽件");
        assertTop(FSPAfterSaleScanActivity.class);
        connectLabelPrinter();
        scan("et_filter", "SF900");
        List<String> lines = phone.newRequests();
        request(lines, "POST /new-common/common/config/get", "\"name\":\"FSPAfterSaleScanSetting\"");
        // Scanning the waybill reads the scan settings, then asks for the unpack list by logistics
        // number with searchType 1.
        request(lines, "POST /new-wms/salesAfter/getUnpackAfterSaleList", "\"logisticsNo\":\"SF900\"", "\"searchType\":1");
        // 0/1 and an unpacked total of 0 show nothing unpacked yet out of one applied for.
        assertShows("AS7001", "旗舰店", "卫衣", "商品编码: SKU9001", "0/1", "申请总数: 1", "本次拆包总数: 0");
        scan("et_code", "A9001");
        request(phone.newRequests(), "GET /new-wms/uniquecodes/selectByCodeForAfter", "code=A9001");
        // Scanning the goods' unique code raises the count to 1/1 and the unpacked total to 1.
        assertShows("1/1", "本次拆包总数: 1");
        tap("确认收货");
        lines = phone.newRequests();
        // Receipt sends the after-sale number with the unpacked code, then the print list request
        // carries A9001 together with R9001, and the label text is printed.
        request(lines, "POST /new-wms/salesAfter/confirmReceiptForApp", "\"salesAfterOrderNo\":\"AS7001\"", "\"normalUniqueCodes\":[\"A9001\"]");
        request(lines, "POST /new-wms/kuaimai/getProductReturnPrintListForApp", "\"afterSaleSn\":\"AS7001\"", "\"codes\":[\"A9001\",\"R9001\"]");
        assertTrue(printed(), printed().contains("'text：AS7001'"));
        // After receipt the after-sale leaves the list and the applied total drops to 0.
        assertShows("申请总数: 0");
        assertFalse(phone.texts().contains("AS7001"));
    }

    @Test
    public void nothingUnpackedIsNotConfirmedAndAnUnknownParcelIsSaid() throws Exception {
        openMenu("售后揽件");
        scan("et_filter", "SF900");
        // Setting earlier lines aside here lets the empty check after the tap show that a zero
        // unpacked count blocks the receipt request.
        phone.newRequests();
        tap("确认收货");
        assertToast("本次拆包数不能为0");
        assertTrue(phone.newRequests().isEmpty());
        tap("更多");
        tapInPopup("重置");
        // An empty data array after the reset makes the next waybill scan end in the not-found
        // toast.
        reply("new-wms/salesAfter/getUnpackAfterSaleList", "{\"code\":200,\"success\":true,\"data\":[]}");
        scan("et_filter", "SF999");
        assertToast("未找到相关联的售后单");
    }

    @Test
    public void aGoodsSupplierPickedAndRememberedIsSavedForItsSku() throws Exception {
        // Goods going back to their supplier offer the supplier picker. The parcel holds two after-sales.
        String list = shipped("new-wms/salesAfter/getUnpackAfterSaleList").replace("\"returnDestination\":1", "\"returnDestination\":2");
        // The text between the first '[' and the last ']' is the after-sale entry; a copy with
        // number, id 71 to 72 and code changed is appended so the two rows differ.
        String afterSale = list.substring(list.indexOf('[') + 1, list.lastIndexOf(']'));
        reply("new-wms/salesAfter/getUnpackAfterSaleList", list.replace(afterSale, afterSale + "," + afterSale
                .replace("AS7001", "AS7002").replace("\"afterSaleId\":71", "\"afterSaleId\":72").replace("A9001", "A9002")));
        openMenu("售后揽件");
        scan("et_filter", "SF900");
        // The second after-sale shows once the list is swiped up, as a user does.
        androidx.recyclerview.widget.RecyclerView afterSales = (androidx.recyclerview.widget.RecyclerView) phone.find("zRecy_list");
        // Scrolling by half the first row's height lays out the second row.
        afterSales.scrollBy(0, afterSales.getChildAt(0).getHeight() / 2);
        phone.settle();
        assertTrue(rowsShown(afterSales) >= 2);
        tap("tv_supplier");
        assertDialogShows("修改供应商");
        // Typing a character searches suppliers; settle lets the matches show before one is
        // tapped.
        phone.type("et_select_supplier", "乙");
        phone.settle();
        tap("加工厂乙");
        tap("记住供应商");
        phone.newRequests();
        tap("tv_ok");
        // Remembering the supplier saves supplier 601 against SKU 9001.
        request(phone.newRequests(), "POST /new-wms/returnSupplierConfiguration/saveOrUpdate", "\"skuId\":\"9001\"", "\"supplierId\":601");
        assertShows("加工厂乙");
    }

    @Test
    public void anExchangeShowsItsGoodsAndTheSellerMemoGoesWithTheReceipt() throws Exception {
        // afterType 3 with a reissue list makes the after-sale an exchange whose new goods show on
        // the exchange screen, and the empty seller remark is given a value.
        reply("new-wms/salesAfter/getUnpackAfterSaleList", shipped("new-wms/salesAfter/getUnpackAfterSaleList")
                .replace("\"afterType\":1", "\"afterType\":3,\"reissueGoodsList\":[{\"ecGoodsName\":\"卫衣换款\",\"ecSkuId\":\"EC31\"}]")
                .replace("\"sellerRemarks\":\"\"", "\"sellerRemarks\":\"轻放\""));
        // The seller's memo shows where the settings ask for it.
        reply("new-common/common/config/get", shipped("new-common/common/config/get")
                .replace("\\\"autoIdentify\\\"", "\\\"showSellerRemarks\\\":true,\\\"autoIdentify\\\""));
        openMenu("售后揽件");
        scan("et_filter", "SF900");
        tap("更换货品");
        assertTop(FSPExchangeGoodsActivity.class);
        assertShows("卫衣换款", "商品编码：EC31");
        phone.back();
        tap("图片");
        assertDialogShows("卖家备注");
        phone.type("et_content", "外包装破损");
        // The receipt then carries the typed memo in place of the seller's and isFeedBack true.
        tap("反馈");
        tap("保存");
        scan("et_code", "A9001");
        phone.newRequests();
        tap("确认收货");
        request(phone.newRequests(), "POST /new-wms/salesAfter/confirmReceiptForApp", "\"sellerRemarks\":\"外包装破损\"", "\"isFeedBack\":true");
    }

    @Test
    public void customGoodsNeedCodeQuantityAndSupplierAndGoBackToThatSupplier() throws Exception {
        openMenu("售后揽件");
        scan("et_filter", "SF900");
        tap("更多");
        tapInPopup("添加自定义商品");
        // The custom-goods dialog checks its fields in this order: code, a quantity of at least 1,
        // then supplier, each stopping with its own toast.
        tap("tv_ok");
        assertToast("自定义商品的商品编码不能为空");
        phone.type("et_goods_code", "DIY1");
        tap("tv_ok");
        assertToast("数量不能小于1");
        phone.type("et_num", "2");
        tap("tv_ok");
        assertToast("自定义商品的供应商不能为空");
        phone.type("et_select_supplier", "乙");
        phone.settle();
        tap("加工厂乙");
        tap("tv_ok");
        assertShows("DIY1", "本次拆包总数: 2");
        scan("et_code", "A9001");
        phone.newRequests();
        tap("确认收货");
        // The unpacked count no longer matches the applied count, so receipt asks for confirmation
        // first.
        assertDialogShows("拆包数量与申请退货数量不一致，是否确认收货");
        tap("tv_ok");
        List<String> lines = phone.newRequests();
        request(lines, "POST /new-wms/salesAfter/confirmReceiptForApp", "\"isCustomizedProducts\":true", "\"supplierId\":601",
                "\"unpackingNum\":2");
        // The chosen supplier is then looked up by its id 601.
        request(lines, "POST /new-wms/supplierInfo/listV2", "\"ids\":[601]");
    }

    @Test
    public void aSwitchedSettingIsSavedAtOnce() throws Exception {
        openMenu("售后揽件");
        View setting = phone.find("iv_setting");
        // The settings icon must be visible on screen, not merely present, before it is tapped.
        assertTrue("the settings entry shows", setting.isShown() && setting.getGlobalVisibleRect(new android.graphics.Rect()));
        tap("iv_setting");
        assertTop(FSPAfterSaleScanSettingActivity.class);
        request(phone.newRequests(), "POST /new-common/common/config/get", "\"name\":\"FSPAfterSaleScanSetting\"");
        assertTrue(rowsShown("rcv_setting") >= 2);
        // Each switch is found through its label's parent row; turning on auto-fill saves the
        // setting at once with inputGoodsNum true.
        view((View) phone.find("自动填充拆包数量").getParent(), "btn_switch").performClick();
        phone.settle();
        request(phone.newRequests(), "POST /new-common/common/config/saveOrUpdate", "\"name\":\"FSPAfterSaleScanSetting\"",
                "inputGoodsNum\\\":true");
        // Receipt on a full count is saved only once its risk is confirmed.
        View whole = view((View) phone.find("完全拆包自动确认收货").getParent(), "btn_switch");
        whole.performClick();
        phone.settle();
        // Cancelling the risk warning leaves the switch off and sends nothing; only confirming
        // saves wholeGoodsNumSubmit true.
        assertDialogShows("开启后，拆包数量≥申请退货数量时自动收货与自动填充拆包数量配置同时开启存在立即退款风险，请慎用！");
        tap("tv_cancel");
        assertFalse(((com.jalrator.android.framework.ui.widget.SwitchButton) whole).isChecked());
        assertTrue(phone.newRequests().isEmpty());
        whole.performClick();
        phone.settle();
        tap("tv_ok");
        request(phone.newRequests(), "POST /new-common/common/config/saveOrUpdate", "wholeGoodsNumSubmit\\\":true");
        // Auto refund on receipt shows its four refund types by their words; a tick saves all ticked ones.
        view((View) phone.find("确认收货自动退款").getParent(), "btn_switch").performClick();
        phone.settle();
        assertShows("商品无误", "有次品", "货多", "部分收货");
        phone.newRequests();
        tap("商品无误");
        // Refund types are saved as the list of ticked indexes: the first alone gives [0], and
        // adding the third gives [0,2].
        request(phone.newRequests(), "POST /new-common/common/config/saveOrUpdate", "type\\\":[0]");
        tap("货多");
        request(phone.newRequests(), "POST /new-common/common/config/saveOrUpdate", "type\\\":[0,2]");
    }

    @Test
    public void addsTheSelectedGoodsToTheParcel() throws Exception {
        openMenu("售后揽件");
        scan("et_filter", "SF900");
        tap("更多");
        tapInPopup("添加商品");
        assertTop(FSPAfterSaleSelectGoodsActivity.class);
        // The goods picker asks for the first page of SKUs.
        request(phone.newRequests(), "POST /new-goods/goods/sku/list", "\"pageNum\":1");
        assertShows("卫裤", "商品编码：SKU9101");
        assertTrue(rowsShown("goods_list_view") >= 2);
        tap("确定");
        // Confirming with nothing ticked is refused; once one row is ticked, the picked goods join
        // the parcel next to the existing goods.
        assertToast("请先选择添加商品");
        tap("ctv_check");
        tap("确定");
        assertTop(FSPAfterSaleScanActivity.class);
        assertShows("卫裤", "卫衣");
    }

    @Test
    public void returnsAScannedCodeToItsSupplier() throws Exception {
        openMenu("外发加工退货");
        assertTop(EXExternalReturnActivity.class);
        // Opening the screen reads the saved scan time.
        request(phone.newRequests(), "GET /zjf-wms/appExternalRefundGoods/getScanTime");
        scan("et_code", "E1001");
        request(phone.newRequests(), "POST /zjf-wms/appExternalRefundGoods/scanCode", "\"code\":\"E1001\"");
        assertShows("商品编码：SG100", "规格：白/S", "退货总金额:¥45.00", "加工厂甲");
        assertTrue(rowsShown("zRecy_list") >= 2);
        // Scanning the same code again is refused locally with a toast, and no second scanCode
        // request is sent.
        scan("et_code", "E1001");
        assertToast("唯一码已添加，无法重复操作");
        assertFalse(phone.newRequests().toString().contains("scanCode"));
        tap("tv_sure");
        tap("供应商退货");
        tap("tv_ok");
        // A supplier return sends refundType 2 with store 501 and amount 45.00, after which the
        // goods leave the screen.
        request(phone.newRequests(), "POST /zjf-wms/appExternalRefundGoods/create", "\"uniqueCode\":\"E1001\"", "\"refundType\":2",
                "\"storeId\":501", "\"refundAmount\":45.00");
        assertFalse(phone.texts().contains("加工厂甲"));
    }

    @Test
    public void aScannedCodeWithNoSupplierStoresIsListed() throws Exception {
        // With an empty supplier store list in the scan reply, the code still lists its goods code
        // and total.
        reply("zjf-wms/appExternalRefundGoods/scanCode", shipped("zjf-wms/appExternalRefundGoods/scanCode")
                .replace("[{\"storeId\":501,\"storeName\":\"加工厂甲\",\"amount\":45.00}]", "[]"));
        openMenu("外发加工退货");
        scan("et_code", "E1001");
        assertShows("商品编码：SG100", "退货总金额:¥45.00");
    }

    @Test
    public void addsUnknownGoodsOnlyWithCodeQuantityAndSupplier() throws Exception {
        openMenu("外发加工退货");
        tap("添加商品");
        // Adding goods checks the code, then a quantity of at least 1, then the supplier; the
        // price is typed but never checked.
        tap("tv_ok");
        assertToast("请输入商品编码");
        phone.type("et_name", "NEW1");
        tap("tv_ok");
        assertToast("数量不能小于1");
        phone.type("et_num", "2");
        phone.type("et_price", "12.5");
        tap("tv_ok");
        assertToast("请选择供应商");
        phone.newRequests();
        phone.type("et_select_supplier", "乙");
        phone.settle();
        // The supplier search sends the typed text URL-encoded as storeName.
        request(phone.newRequests(), "POST /blade-goods/zjfstore/list/fuzzyQueryPageApp", "storeName=%E4%B9%99");
        tap("加工厂乙");
        tap("上传图片");
        File photo = folder.newFile("goods.jpg");
        // A JPEG's start and end markers: small JPEGs are uploaded as they are.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 0, (byte) 0xFF, (byte) 0xD9});
        // The photo comes back as a picker result with request code 1000 and the file's uri;
        // settle lets the upload run.
        shadowOf(phone.top()).callOnActivityResult(1000, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        phone.settle();
        String upload = request(phone.newRequests(), "POST /zjf-oms/files/uploadFile");
        assertTrue(upload, upload.contains("QINIU") && upload.contains("filename=\"goods.jpg\""));
        // After the upload the upload control offers deletion instead.
        assertEquals("删除", ((TextView) phone.find("tv_upload")).getText().toString());
        tap("tv_ok");
        List<String> lines = phone.newRequests();
        // Saving sends supplier 601, the typed code as spuId and the uploaded image path, then
        // scans NEW1 so the new goods join the list.
        request(lines, "POST /blade-goods/sysGoodsCommon/saveInApp", "\"storeId\":601", "\"spuId\":\"NEW1\"", "goods/n1.jpg\"");
        request(lines, "POST /zjf-wms/appExternalRefundGoods/scanCode", "\"code\":\"NEW1\"");
    }

    @Test
    public void savesTheChosenScanTime() throws Exception {
        openMenu("外发加工退货");
        tap("设置");
        assertTop(EXExternalReturnTimeSetActivity.class);
        request(phone.newRequests(), "GET /zjf-wms/appExternalRefundGoods/getScanTime");
        assertShows("3.0s", "10.0s");
        assertTrue(rowsShown("exexternal_return_time_set_view") >= 2);
        // Tapping the second option saves the whole list of options with only that one selected.
        tap("10.0s");
        request(phone.newRequests(), "POST /zjf-wms/appExternalRefundGoods/setScanTime",
                "\"data\":[{\"selected\":0,\"time\":3.0},{\"selected\":1,\"time\":10.0}]");
    }

    @Test
    public void registersAScannedWaybillWithTheCompanyItsNumberBelongsTo() throws Exception {
        openMenu("快递入库登记");
        assertTop(FSPExpressRegistrationActivity.class);
        // Opening reads the return weight setting.
        request(phone.newRequests(), "POST /new-common/common/config/get", "\"type\":\"receiptReturnWeightSetting\"");
        scan("et_code", "SF123");
        List<String> lines = phone.newRequests();
        request(lines, "GET /new-oms-ec/afterSale/getCompanyByLogisticsNo", "logisticsNo=SF123");
        // The courier found for SF123 is the one it is registered under, with src 2.
        request(lines, "POST /new-wms/stockrefundlogisticsreg/save", "\"logisticsCompany\":\"顺丰快递\"", "\"logisticsNo\":\"SF123\"", "\"src\":2");
        assertShows("1.顺丰快递：SF123", "登记成功");
        scan("et_code", "SF124");
        // The second scan adds a second row to the list.
        assertTrue(rowsShown("zRecy_list") >= 2);

        tap("统计查询");
        assertTop(FSPExpressRegistrationStatisticsActivity.class);
        request(phone.newRequests(), "GET /new-wms/stockrefundlogisticsreg/registToDay");
        // The statistics screen reads today's registrations, and its count of 2 matches the two
        // scans above.
        assertShows("1.单号：SF123", "顺丰快递", "今日登记包裹数：2");
        assertTrue(rowsShown("express_registration_view") >= 2);
    }

    @Test
    public void aWaybillWhoseLookupFailsIsNotRegisteredUnderTheLastCompany() throws Exception {
        // The @YT777 suffix gives the failing reply only to the lookup of that number, so SF123
        // still finds its courier while YT777 must be saved as other, not under the courier before
        // it.
        reply("new-oms-ec/afterSale/getCompanyByLogisticsNo@YT777", "{\"code\":500,\"success\":false,\"msg\":\"查询失败\",\"data\":null}");
        openMenu("快递入库登记");
        scan("et_code", "SF123");
        request(phone.newRequests(), "POST /new-wms/stockrefundlogisticsreg/save", "\"logisticsCompany\":\"顺丰快递\"");
        scan("et_code", "YT777");
        request(phone.newRequests(), "POST /new-wms/stockrefundlogisticsreg/save", "\"logisticsCompany\":\"其他\"", "\"logisticsNo\":\"YT777\"");
    }

    @Test
    public void withoutAutoIdentifyNoLookupIsMadeAndAParcelGoesAsOtherOrAsThePickedCourier() throws Exception {
        // Turning autoIdentify off means scans make no courier lookup and register as other until
        // a courier is picked.
        reply("new-common/common/config/get", shipped("new-common/common/config/get").replace("\\\"autoIdentify\\\":true", "\\\"autoIdentify\\\":false"));
        openMenu("快递入库登记");
        phone.newRequests();
        scan("et_code", "ZT555");
        List<String> lines = phone.newRequests();
        request(lines, "POST /new-wms/stockrefundlogisticsreg/save", "\"logisticsCompany\":\"其他\"", "\"logisticsNo\":\"ZT555\"");
        assertFalse(lines.toString().contains("getCompanyByLogisticsNo"));
        // A courier picked by a tap on its row goes with the next parcels.
        tap("快递名称");
        tapInPopup("中通快递");
        assertShows("中通快递");
        scan("et_code", "ZT556");
        request(phone.newRequests(), "POST /new-wms/stockrefundlogisticsreg/save", "\"logisticsCompany\":\"中通快递\"", "\"logisticsNo\":\"ZT556\"");
    }
}
