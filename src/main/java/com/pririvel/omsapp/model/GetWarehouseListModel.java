/*
 * Holds one warehouse as a long id and a name; the id reads 0 and the name null until set.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class GetWarehouseListModel implements BaseModel {

    private long id;
    private String warehouseName;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }
}
