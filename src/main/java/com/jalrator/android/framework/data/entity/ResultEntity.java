package com.jalrator.android.framework.data.entity;

/**
 * The envelope of every server reply: {"code": 200, "success": true, "msg": "..."}. A reply is a
 * success when its code is 200; responseError is filled by parsers of replies in another shape.
 */
public class ResultEntity {
    private int code;
    private boolean success;
    private String msg;
    private ErrorEntity responseError;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ErrorEntity getResponseError() {
        return responseError;
    }

    public void setResponseError(ErrorEntity responseError) {
        this.responseError = responseError;
    }
}
