package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * One title/value cell of a statistics grid.
 */
public class SellerModel implements BaseModel {

    public String title;
    public String value;

    public SellerModel(String title, String value) {
        this.title = title;
        this.value = value;
    }
}
