/*
 * Carries one count of waybills not yet put into stock; the int reads as 0 until a value is set.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * 未入库面单 数目查询
 */
public class NotInstockNumModel implements BaseModel {
    /**
     * 未入库面单 数目查询
     */
    private int notInstockNum;

    public int getNotInstockNum() {
        return notInstockNum;
    }

    public void setNotInstockNum(int notInstockNum) {
        this.notInstockNum = notInstockNum;
    }
}
