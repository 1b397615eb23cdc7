/*
 * Holds six values behind plain getters and setters with no checks or derived values, so each
 * getter returns the last value set, or the field default (0 for the int, null for the strings) if
 * it was never set.
 */
package com.dorrodor.textile.user.model;

import com.jalrator.textile.common.model.BaseModel;

public class FunctionParam implements BaseModel {
    /**
     * Stored as an int rather than a boolean, so any integer is kept as given and an unset value
     * reads back as 0.
     */
    private int allow_edit;
    private String href;
    private String op;
    private String order_sn;
    private String pay_key;
    private String pay_sn;

    public int getAllow_edit() {
        return allow_edit;
    }

    public String getHref() {
        return href;
    }

    public String getOp() {
        return op;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getPay_key() {
        return pay_key;
    }

    public String getPay_sn() {
        return pay_sn;
    }

    public void setAllow_edit(int allow_edit) {
        this.allow_edit = allow_edit;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setOp(String op) {
        this.op = op;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setPay_key(String pay_key) {
        this.pay_key = pay_key;
    }

    public void setPay_sn(String pay_sn) {
        this.pay_sn = pay_sn;
    }
}
