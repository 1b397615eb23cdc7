/*
 * Pairs a frame number with a success flag. The flag starts false, so an instance whose setSuccess
 * was never called reads as not successful.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class CageRegisterFinishModel implements BaseModel{

    private String cageFrameNo;
    private boolean success;

    public String getCageFrameNo() {
        return cageFrameNo;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCageFrameNo(String cageFrameNo) {
        this.cageFrameNo = cageFrameNo;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
