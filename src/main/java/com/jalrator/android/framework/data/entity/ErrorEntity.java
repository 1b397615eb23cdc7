/*
 * Holds the error code and message of an error reply, read and written through plain getters and
 * setters.
 */
package com.jalrator.android.framework.data.entity;

/**
 * An error reply in the OAuth shape: {"error": "...", "error_description": "..."}.
 */
public class ErrorEntity {
    private String error;
    private String errorMsg;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
