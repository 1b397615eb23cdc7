/*
 * Pairs a code with a value, both as text, in a mutable holder that applies no checks; either
 * stays null until its setter runs.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class RefreturnReasonModel implements BaseModel {

    private String code;
    private String value;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
