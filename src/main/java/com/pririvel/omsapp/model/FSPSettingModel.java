/*
 * Wraps one String param that is null until setParam stores it, with no parsing or checks.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class FSPSettingModel implements BaseModel {

    private String param;

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }
}
