/*
 * Groups supplier entries under an area name in the same shape as FSPReturnGoodsStoreModel, but
 * with more per-supplier data. Each ListBean carries a long supplierId, a name, two counts and
 * several int status and switch codes. The outer list is stored and returned by reference, and no
 * member derives one field from another. Counts are kept per entry, so any area-wide figure has to
 * be summed by the caller.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class FSPStoreModel implements BaseModel {

    private String areaName;
    /**
     * Null until setList is called, and the getter hands back this same list.
     */
    private ArrayList<FSPStoreModel.ListBean> list;

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public ArrayList<FSPStoreModel.ListBean> getList() {
        return list;
    }

    public void setList(ArrayList<FSPStoreModel.ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements BaseModel {

        /**
         * These int switches and status codes have no range checks, and each reads 0 until set,
         * which looks the same as a 0 that was actually set.
         */
        private int alipaySwitch;
        private int creditRepaymentSwitch;
        private int deductionSwitch;
        private int distributionStatus;
        private int pickStatus;
        private int printerSwitch;
        /**
         * productCount and stockUpCount are independent ints, and nothing keeps stockUpCount at or
         * below productCount.
         */
        private int productCount;
        private int stockUpCount;
        /**
         * A long here, unlike the int supplierId in FSPReturnGoodsStoreModel.ListBean, so casting
         * 2147483648L to int for that type wraps it to -2147483648.
         */
        private long supplierId;
        private String supplierName;

        public int getAlipaySwitch() {
            return alipaySwitch;
        }

        public void setAlipaySwitch(int alipaySwitch) {
            this.alipaySwitch = alipaySwitch;
        }

        public int getCreditRepaymentSwitch() {
            return creditRepaymentSwitch;
        }

        public void setCreditRepaymentSwitch(int creditRepaymentSwitch) {
            this.creditRepaymentSwitch = creditRepaymentSwitch;
        }

        public int getDeductionSwitch() {
            return deductionSwitch;
        }

        public void setDeductionSwitch(int deductionSwitch) {
            this.deductionSwitch = deductionSwitch;
        }

        public int getDistributionStatus() {
            return distributionStatus;
        }

        public void setDistributionStatus(int distributionStatus) {
            this.distributionStatus = distributionStatus;
        }

        public int getPickStatus() {
            return pickStatus;
        }

        public void setPickStatus(int pickStatus) {
            this.pickStatus = pickStatus;
        }

        public int getPrinterSwitch() {
            return printerSwitch;
        }

        public void setPrinterSwitch(int printerSwitch) {
            this.printerSwitch = printerSwitch;
        }

        public int getProductCount() {
            return productCount;
        }

        public void setProductCount(int productCount) {
            this.productCount = productCount;
        }

        public int getStockUpCount() {
            return stockUpCount;
        }

        public void setStockUpCount(int stockUpCount) {
            this.stockUpCount = stockUpCount;
        }

        public long getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(long supplierId) {
            this.supplierId = supplierId;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }
    }
}
