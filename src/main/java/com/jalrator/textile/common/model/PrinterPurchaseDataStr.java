/*
 * Groups a list of purchase label entries with the print count and template id that go with them,
 * both kept as strings rather than numbers. The getter hands back the stored list itself, so
 * changes made through it show up in this object, and a list never set reads as null.
 */
package com.jalrator.textile.common.model;

import java.util.List;

public class PrinterPurchaseDataStr {
    private String kmPrintTimes;
    private String kmTemplateId;
    /**
     * Field name kept with its underscores; its getter and setter follow it as
     * getZjf_purchase_label and setZjf_purchase_label.
     */
    private List<PrinterData> zjf_purchase_label;

    public String getKmPrintTimes() {
        return kmPrintTimes;
    }

    public String getKmTemplateId() {
        return kmTemplateId;
    }

    public List<PrinterData> getZjf_purchase_label() {
        return zjf_purchase_label;
    }

    public void setKmPrintTimes(String kmPrintTimes) {
        this.kmPrintTimes = kmPrintTimes;
    }

    public void setKmTemplateId(String kmTemplateId) {
        this.kmTemplateId = kmTemplateId;
    }

    public void setZjf_purchase_label(List<PrinterData> zjf_purchase_label) {
        this.zjf_purchase_label = zjf_purchase_label;
    }

    /**
     * One entry of that list: order and store, plus the goods name beside the system goods code
     * and system goods name, all plain strings with no checks.
     */
    public static class PrinterData {
        private String goodsName;
        private String orderSn;
        private String storeName;
        private String sysGoodsCode;
        private String sysGoodsName;

        public String getGoodsName() {
            return goodsName;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getSysGoodsCode() {
            return sysGoodsCode;
        }

        public String getSysGoodsName() {
            return sysGoodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setSysGoodsCode(String sysGoodsCode) {
            this.sysGoodsCode = sysGoodsCode;
        }

        public void setSysGoodsName(String sysGoodsName) {
            this.sysGoodsName = sysGoodsName;
        }
    }
}
