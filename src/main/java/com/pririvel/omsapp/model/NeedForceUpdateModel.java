/*
 * Wraps one boolean flag with a getter and setter; a new instance reads false until the setter is
 * called.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class NeedForceUpdateModel implements BaseModel {

    private boolean needForceUpdate;

    public boolean isNeedForceUpdate() {
        return needForceUpdate;
    }

    public void setNeedForceUpdate(boolean needForceUpdate) {
        this.needForceUpdate = needForceUpdate;
    }
}
