/*
 * Holds a single text field, content, with a plain getter and setter and no other logic.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class ChargingRecordMsgModel implements BaseModel {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
