/*
 * Holds one option of a scan setting: display content, the stored value, and whether it is
 * currently selected.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class ScanSettingGetValueModel implements BaseModel {
    private String content;
    private String value;
    /**
     * Its accessors are named isSelected and setSelected, not after the field's own name.
     */
    private boolean isSelected;

    public String getContent() {
        return content;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
