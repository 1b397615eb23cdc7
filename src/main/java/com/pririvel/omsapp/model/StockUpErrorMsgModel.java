/*
 * Holds an exception code and an exception message as plain strings, both null until set, with no
 * mapping between the two.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class StockUpErrorMsgModel implements BaseModel {

    private String exceptionCode;
    private String exceptionMsg;

    public String getExceptionCode() {
        return this.exceptionCode;
    }

    public String getExceptionMsg() {
        return this.exceptionMsg;
    }

    public void setExceptionCode(String param) {
        this.exceptionCode = param;
    }

    public void setExceptionMsg(String param) {
        this.exceptionMsg = param;
    }

}
