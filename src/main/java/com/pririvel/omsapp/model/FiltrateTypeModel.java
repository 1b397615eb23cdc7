/*
 * Pairs an integer type with its display text and a check flag that starts false; the two-argument
 * constructor fills the pair, while the empty one leaves both null.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class FiltrateTypeModel implements BaseModel {

    private Integer type;
    private String typeStr;
    private boolean check;

    public FiltrateTypeModel() {
    }

    /**
     * The int argument is boxed into the Integer field, so this path never leaves type null.
     */
    public FiltrateTypeModel(int type, String typeStr) {
        this.type = type;
        this.typeStr = typeStr;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
