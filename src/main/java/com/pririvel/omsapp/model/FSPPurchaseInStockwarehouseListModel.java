/*
 * Describes one warehouse entry with an int id, two int codes, a name and a checked flag, all
 * plain fields with accessors.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class FSPPurchaseInStockwarehouseListModel implements BaseModel {

    private int id;
    /**
     * kind and type are unchecked int codes that read 0 until set.
     */
    private int kind;
    private int type;
    private String warehouseName;
    /**
     * Starts false and changes only through setChecked.
     */
    private boolean checked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
