/*
 * Holds one type string. The getter returns an empty string when StringUtil.isEmpty reports the
 * stored value as empty, and the value itself otherwise.
 */
package com.pririvel.omsapp.model;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

public class AppUerTypeModel implements BaseModel {

    private String type;

    public String getType() {
        return StringUtil.isEmpty(type)?"":type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
