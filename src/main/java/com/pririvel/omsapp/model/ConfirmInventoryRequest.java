/*
 * Pairs a primitive long id, which reads 0 when unset, with a boxed Integer num, which may stay
 * null.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class ConfirmInventoryRequest implements BaseModel {

    private long id;
    private Integer num;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }
}
