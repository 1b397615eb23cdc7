/*
 * Holds three string values: a business code, a message and a phone number. Each is null until
 * set, the class only stores and returns them, and nothing checks their format.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class CloseCageDepartCarModel implements BaseModel{

    private String businessCode;
    private String msg;
    private String phone;

    public String getBusinessCode() {
        return businessCode;
    }

    public String getMsg() {
        return msg;
    }

    public String getPhone() {
        return phone;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

}
