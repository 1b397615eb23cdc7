/*
 * Groups supplier entries under an area name: the outer model holds areaName and a list of
 * ListBean, and each entry carries a supplier id and name, a product count and two int codes. All
 * members are plain accessors, so the list is stored and returned by reference and no count is
 * summed across entries.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class FSPReturnGoodsStoreModel implements BaseModel {

    private String areaName;
    /**
     * Null until setList is called, so an area with no suppliers may show up as either null or an
     * empty list, and callers should handle both.
     */
    private ArrayList<FSPReturnGoodsStoreModel.ListBean> list;

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public ArrayList<FSPReturnGoodsStoreModel.ListBean> getList() {
        return list;
    }

    public void setList(ArrayList<FSPReturnGoodsStoreModel.ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements BaseModel {

        private int alipaySwitch;
        private int deductionSwitch;
        /**
         * Per-supplier int that reads 0 until set; an area total must be summed by the caller, for
         * example entries of 2 and 5 give 7.
         */
        private int productCount;
        /**
         * An int here, while the similarly shaped entry in FSPStoreModel uses a long.
         */
        private int supplierId;
        private String supplierName;

        public int getAlipaySwitch() {
            return alipaySwitch;
        }

        public void setAlipaySwitch(int alipaySwitch) {
            this.alipaySwitch = alipaySwitch;
        }

        public int getDeductionSwitch() {
            return deductionSwitch;
        }

        public void setDeductionSwitch(int deductionSwitch) {
            this.deductionSwitch = deductionSwitch;
        }

        public int getProductCount() {
            return productCount;
        }

        public void setProductCount(int productCount) {
            this.productCount = productCount;
        }

        public int getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(int supplierId) {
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
