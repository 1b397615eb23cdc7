/*
 * Describes one SKU line waiting to be counted: SKU and supplier details, a group code, the
 * counted numbers, and the unique codes behind the line. The copy method turns one item into
 * several rows that share the same data but each carry their own code.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class WaitCountListItemModel implements BaseModel {

    private String code;
    /**
     * Holds every unique code of the item, while code holds the single code of one row.
     */
    private ArrayList<String> codes;
    private int countNum;
    /**
     * Kept apart from countNum, as is supplierNameStore from supplierName; each pair is set
     * independently and nothing here keeps the two in step.
     */
    private int countNumStore;
    private String groupCode;
    private String skuCode;
    private String skuImage;
    private String skuName;
    private String skuSpec;
    private int supplierId;
    private String supplierName;
    private String supplierNameStore;

    /**
     * A copy of this item carrying the given unique code; the codes list itself is shared.
     */
    public WaitCountListItemModel copy(String code) {
        // Each field is copied by hand, so a new field must also be added here or copies come back
        // without it.
        WaitCountListItemModel copy = new WaitCountListItemModel();
        copy.code = code;
        // The list is assigned, not cloned. For example, an item with codes [A, B] copied once per
        // code gives two rows, with code A and code B, that hold one shared list; removing B from
        // either row's list removes it from both rows.
        copy.codes = codes;
        copy.countNum = countNum;
        copy.countNumStore = countNumStore;
        copy.groupCode = groupCode;
        copy.skuCode = skuCode;
        copy.skuImage = skuImage;
        copy.skuName = skuName;
        copy.skuSpec = skuSpec;
        copy.supplierId = supplierId;
        copy.supplierName = supplierName;
        copy.supplierNameStore = supplierNameStore;
        return copy;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ArrayList<String> getCodes() {
        return codes;
    }

    public void setCodes(ArrayList<String> codes) {
        this.codes = codes;
    }

    public int getCountNum() {
        return countNum;
    }

    public void setCountNum(int countNum) {
        this.countNum = countNum;
    }

    public int getCountNumStore() {
        return countNumStore;
    }

    public void setCountNumStore(int countNumStore) {
        this.countNumStore = countNumStore;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSkuImage() {
        return skuImage;
    }

    public void setSkuImage(String skuImage) {
        this.skuImage = skuImage;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getSkuSpec() {
        return skuSpec;
    }

    public void setSkuSpec(String skuSpec) {
        this.skuSpec = skuSpec;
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

    public String getSupplierNameStore() {
        return supplierNameStore;
    }

    public void setSupplierNameStore(String supplierNameStore) {
        this.supplierNameStore = supplierNameStore;
    }
}
