/*
 * Carries the picked supplier's code and name, which are set once in the constructor and only read
 * back through the getters.
 */
package com.pririvel.omsapp.event;

/**
 * The supplier picked in the supplier picker.
 */
public class SelectStoreEvent {

    private String supplierCode;

    private String supplierName;

    public SelectStoreEvent(String supplierCode, String supplierName) {
        this.supplierCode = supplierCode;
        this.supplierName = supplierName;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public String getSupplierName() {
        return supplierName;
    }
}
