/*
 * Event that carries one error message, set at construction and only read back.
 */
package com.pririvel.omsapp.event;

public class ErrorAlertDialogEvent {

    private String message;

    public ErrorAlertDialogEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
