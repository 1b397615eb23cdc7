/*
 * A BaseModel with one boolean, exist, which stays false until setExist is called.
 */
package com.dorrodor.textile.user.model.account;

import com.jalrator.textile.common.model.BaseModel;

public class CheckAccountModel implements BaseModel {

    private boolean exist;

    public boolean isExist() {
        return exist;
    }

    public void setExist(boolean exist) {
        this.exist = exist;
    }
}
