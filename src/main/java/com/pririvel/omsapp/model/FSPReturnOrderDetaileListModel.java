/*
 * Holds supplier contact text, an int supplier id and a list of FSPReturnGoodsNoteSummaryListBean
 * summaries, each reached through a direct field accessor.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class FSPReturnOrderDetaileListModel implements BaseModel {

    /**
     * The property is named goodsSkuSummaryVOS, not after its element type, and the accessors
     * follow that name; the list is null until set and returned by reference.
     */
    private ArrayList<FSPReturnGoodsNoteSummaryListBean> goodsSkuSummaryVOS;
    private String supplierAddress;
    /**
     * An int supplier id, unlike the long in FSPStoreModel entries, so a value above 2147483647
     * cannot be stored here.
     */
    private int supplierId;
    private String supplierName;
    private String supplierPhone;

    public ArrayList<FSPReturnGoodsNoteSummaryListBean> getGoodsSkuSummaryVOS() {
        return goodsSkuSummaryVOS;
    }

    public void setGoodsSkuSummaryVOS(ArrayList<FSPReturnGoodsNoteSummaryListBean> goodsSkuSummaryVOS) {
        this.goodsSkuSummaryVOS = goodsSkuSummaryVOS;
    }

    public String getSupplierAddress() {
        return supplierAddress;
    }

    public void setSupplierAddress(String supplierAddress) {
        this.supplierAddress = supplierAddress;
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

    public String getSupplierPhone() {
        return supplierPhone;
    }

    public void setSupplierPhone(String supplierPhone) {
        this.supplierPhone = supplierPhone;
    }
}
