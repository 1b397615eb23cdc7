/*
 * A BaseModel for one address: the address text, its id, a default flag, a mobile phone and a
 * name, each behind a plain getter and setter.
 */
package com.dorrodor.textile.user.model.address;

import com.jalrator.textile.common.model.BaseModel;

public class Address implements BaseModel {

    private String address;
    private String address_id;
    /**
     * is_default is an int, not a boolean, so it is 0 until set. This class gives no meaning to
     * any value.
     */
    private int is_default;
    private String mob_phone;
    private String true_name;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public String getMob_phone() {
        return mob_phone;
    }

    public void setMob_phone(String mob_phone) {
        this.mob_phone = mob_phone;
    }

    public String getTrue_name() {
        return true_name;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }
}
