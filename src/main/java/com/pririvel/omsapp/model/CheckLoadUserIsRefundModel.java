/*
 * Wraps one String, msg, with a getter and setter and carries no logic.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class CheckLoadUserIsRefundModel implements BaseModel {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
