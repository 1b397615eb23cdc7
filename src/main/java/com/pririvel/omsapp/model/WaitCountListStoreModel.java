/*
 * Groups the wait-count items of one supplier, with the supplier name and a countNum kept
 * alongside the item list.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.List;

public class WaitCountListStoreModel implements BaseModel {

    private List<WaitCountListItemModel> arrivalWaitCountDetailDTOS;
    /**
     * Set on its own and not computed from arrivalWaitCountDetailDTOS, so it may differ from the
     * sum of the items' counts.
     */
    private int countNum;
    private String supplierName;

    public List<WaitCountListItemModel> getArrivalWaitCountDetailDTOS() {
        return arrivalWaitCountDetailDTOS;
    }

    public void setArrivalWaitCountDetailDTOS(List<WaitCountListItemModel> arrivalWaitCountDetailDTOS) {
        this.arrivalWaitCountDetailDTOS = arrivalWaitCountDetailDTOS;
    }

    public int getCountNum() {
        return countNum;
    }

    public void setCountNum(int countNum) {
        this.countNum = countNum;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }
}
