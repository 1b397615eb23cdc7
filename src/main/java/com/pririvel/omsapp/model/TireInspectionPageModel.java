/*
 * Holds one page of VehicleInspectionTaskModel records plus a total as a long.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class TireInspectionPageModel implements BaseModel {

    private ArrayList<VehicleInspectionTaskModel> records;
    /**
     * Set independently of records; nothing here ties it to the list's size.
     */
    private long total;

    public ArrayList<VehicleInspectionTaskModel> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<VehicleInspectionTaskModel> records) {
        this.records = records;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
