package com.pririvel.omsapp.returns;

import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.pririvel.omsapp.activity.EXExternalReturnActivity;
import com.pririvel.omsapp.activity.EXExternalReturnTimeSetActivity;
import com.pririvel.omsapp.activity.FSPExpressRegistrationActivity;
import com.pririvel.omsapp.activity.FSPExpressRegistrationStatisticsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** Outsourced returns and after-sales: jobs I28 to I33. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w400dp-h1600dp")
public class AfterSaleJobsTest extends ReturnsTestBase {

    @Test
    public void i28ReturnsAScannedCodeToItsSupplier() throws Exception {
        openMenu("外发加工退货");
        assertTop(EXExternalReturnActivity.class);
        request(phone.newRequests(), "GET /zjf-wms/appExternalRefundGoods/getScanTime");
        typeAndEnter("et_code", "E1001");
        request(phone.newRequests(), "POST /zjf-wms/appExternalRefundGoods/scanCode", "\"code\":\"E1001\"");
        assertShows("商品编码：SG100", "规格：白/S", "退货总金额:¥45.00", "加工厂甲");
        typeAndEnter("et_code", "E1001");
        assertToast("唯一码已添加，无法重复操作");
        assertFalse(phone.newRequests().toString().contains("scanCode"));
        tap("tv_sure");
        tap("供应商退货");
        tap("tv_ok");
        request(phone.newRequests(), "POST /zjf-wms/appExternalRefundGoods/create", "\"uniqueCode\":\"E1001\"", "\"refundType\":2",
                "\"storeId\":501", "\"refundAmount\":45.00");
        assertFalse(phone.texts().contains("加工厂甲"));
    }

    @Test
    public void i28AddsUnknownGoodsOnlyWithCodeQuantityAndSupplier() throws Exception {
        openMenu("外发加工退货");
        tap("添加商品");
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
        settle();
        request(phone.newRequests(), "POST /blade-goods/zjfstore/list/fuzzyQueryPageApp", "storeName=%E4%B9%99");
        tap("加工厂乙");
        tap("tv_ok");
        List<String> lines = phone.newRequests();
        request(lines, "POST /blade-goods/sysGoodsCommon/saveInApp", "\"storeId\":601", "\"spuId\":\"NEW1\"");
        request(lines, "POST /zjf-wms/appExternalRefundGoods/scanCode", "\"code\":\"NEW1\"");
    }

    @Test
    public void i29SavesTheChosenScanTime() throws Exception {
        openMenu("外发加工退货");
        tap("iv_set");
        assertTop(EXExternalReturnTimeSetActivity.class);
        request(phone.newRequests(), "GET /zjf-wms/appExternalRefundGoods/getScanTime");
        assertShows("3.0s", "10.0s");
        tap("10.0s");
        request(phone.newRequests(), "POST /zjf-wms/appExternalRefundGoods/setScanTime",
                "\"data\":[{\"selected\":0,\"time\":3.0},{\"selected\":1,\"time\":10.0}]");
    }

    @Test
    public void i33RegistersAScannedWaybillWithTheCompanyItsNumberBelongsTo() throws Exception {
        openMenu("快递入库登记");
        assertTop(FSPExpressRegistrationActivity.class);
        request(phone.newRequests(), "POST /new-common/common/config/get", "\"type\":\"receiptReturnWeightSetting\"");
        typeAndEnter("et_code", "SF123");
        List<String> lines = phone.newRequests();
        request(lines, "GET /new-oms-ec/afterSale/getCompanyByLogisticsNo", "logisticsNo=SF123");
        request(lines, "POST /new-wms/stockrefundlogisticsreg/save", "\"logisticsCompany\":\"顺丰快递\"", "\"logisticsNo\":\"SF123\"", "\"src\":2");
        assertShows("1.顺丰快递：SF123", "登记成功");

        tap("统计查询");
        assertTop(FSPExpressRegistrationStatisticsActivity.class);
        request(phone.newRequests(), "GET /new-wms/stockrefundlogisticsreg/registToDay");
        assertShows("1.单号：SF123", "顺丰快递", "今日登记包裹数：1");
    }
}
