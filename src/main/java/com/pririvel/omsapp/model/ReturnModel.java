package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * One cell of the after-sale statistics grid: a title, its value and an icon resource.
 */
public class ReturnModel implements BaseModel {

    public String title;
    public String value;
    public int icon;

    public ReturnModel(String title, String value, int icon) {
        this.title = title;
        this.value = value;
        this.icon = icon;
    }
}
