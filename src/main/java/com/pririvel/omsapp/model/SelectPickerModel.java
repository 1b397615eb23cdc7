/*
 * One selectable entry with an account, an integer id, a name and a check flag, held as plain
 * mutable state. The flag starts false and changes only through setCheck, and id reads 0 until
 * set.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class SelectPickerModel implements BaseModel {

    private String account;
    private int id;
    private String name;
    private boolean check;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
