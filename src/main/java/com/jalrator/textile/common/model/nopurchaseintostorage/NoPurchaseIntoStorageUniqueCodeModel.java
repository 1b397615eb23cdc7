/*
 * A plain bean for one scanned code: a list of integer error codes, its out-order and out tag, a
 * scan type and a check flag. It has accessors only, with no validation.
 */
package com.jalrator.textile.common.model.nopurchaseintostorage;

import com.jalrator.textile.common.model.BaseModel;

import java.util.List;

/**
 * One scanned unique code of a goods row on the no-purchase put-in screen.
 */
public class NoPurchaseIntoStorageUniqueCodeModel implements BaseModel {

    private String uniqueCode;
    /**
     * Null until set. The getter returns the stored list itself, so a caller that changes that
     * list changes this model.
     */
    private List<Integer> errorCodes;
    private String outOrderSn;
    private int scanType;
    private String outUniqueTag;
    /**
     * Primitive, so it is false until set; its accessor pair is isCheck and setCheck.
     */
    private boolean check;

    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public List<Integer> getErrorCodes() {
        return errorCodes;
    }

    public void setErrorCodes(List<Integer> errorCodes) {
        this.errorCodes = errorCodes;
    }

    public String getOutOrderSn() {
        return outOrderSn;
    }

    public void setOutOrderSn(String outOrderSn) {
        this.outOrderSn = outOrderSn;
    }

    public int getScanType() {
        return scanType;
    }

    public void setScanType(int scanType) {
        this.scanType = scanType;
    }

    public String getOutUniqueTag() {
        return outUniqueTag;
    }

    public void setOutUniqueTag(String outUniqueTag) {
        this.outUniqueTag = outUniqueTag;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
