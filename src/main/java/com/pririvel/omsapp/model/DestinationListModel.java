/*
 * Holds one destination choice with an address name, a pick-up station name, an id, a phone and a
 * selection flag, and only stores and returns these values.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.io.Serializable;

/**
 * Implements Serializable alongside BaseModel, so an instance can pass through Java serialization.
 * Its fields are all strings or primitives, which serialize without extra work.
 */
public class DestinationListModel implements BaseModel, Serializable {

    private String addressName;
    private String ecPickUpStationName;
    private int id;
    private String phone;
    /**
     * Defaults to false, so a fresh instance starts unselected. It is read with isSelected and
     * written with setSelected.
     */
    private boolean isSelected;

    public String getAddressName() {
        return addressName;
    }

    public String getEcPickUpStationName() {
        return ecPickUpStationName;
    }

    public int getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public void setEcPickUpStationName(String ecPickUpStationName) {
        this.ecPickUpStationName = ecPickUpStationName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
