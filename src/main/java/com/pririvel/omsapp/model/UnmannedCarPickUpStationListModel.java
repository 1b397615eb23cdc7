/*
 * Holds one pick-up station entry: an int id, an address name, a station name and a free-text info
 * string, each stored and returned as given, with no checks or defaults.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class UnmannedCarPickUpStationListModel implements BaseModel {

    private String addressName;
    private String ecPickUpStationName;
    /**
     * An unset id reads 0, so a 0 here may mean the field was never filled.
     */
    private int id;
    private String outPickUpStationInfo;

    public String getAddressName() {
        return addressName;
    }

    public String getEcPickUpStationName() {
        return ecPickUpStationName;
    }

    public int getId() {
        return id;
    }

    public String getOutPickUpStationInfo() {
        return outPickUpStationInfo;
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

    public void setOutPickUpStationInfo(String outPickUpStationInfo) {
        this.outPickUpStationInfo = outPickUpStationInfo;
    }
}
