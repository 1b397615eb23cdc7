/*
 * Holds two string values, a bind time text and a frame number, both null until set.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class CageRegisterCheckModel implements BaseModel{

    public String getBindAt() {
        return bindAt;
    }

    public void setBindAt(String bindAt) {
        this.bindAt = bindAt;
    }

    public String getCageFrameNo() {
        return cageFrameNo;
    }

    public void setCageFrameNo(String cageFrameNo) {
        this.cageFrameNo = cageFrameNo;
    }

    /**
     * Declared after the accessors; in Java, field order has no effect on access here.
     */
    private String bindAt;
    private String cageFrameNo;
}
