/*
 * Event that pairs an int error code with a message; both are fixed at construction and exposed
 * only through getters.
 */
package com.pririvel.omsapp.event;

public class ErrorRepeatAlertDialogEvent {

    private int  code;

    private String message;

    public ErrorRepeatAlertDialogEvent(int code,String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
