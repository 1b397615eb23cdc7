/*
 * Holds a user id and a waitChargingNotice int with plain accessors; unset fields read back as 0.
 */
package com.dorrodor.textile.user.model;

import com.jalrator.textile.common.model.BaseModel;

public class UserWaitChargingNoticeModel implements BaseModel {
    private int userId;
    private int waitChargingNotice;

    public int getUserId() {
        return userId;
    }

    public int getWaitChargingNotice() {
        return waitChargingNotice;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setWaitChargingNotice(int waitChargingNotice) {
        this.waitChargingNotice = waitChargingNotice;
    }
}
