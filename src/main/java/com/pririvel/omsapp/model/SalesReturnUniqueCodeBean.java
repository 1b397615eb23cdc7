/*
 * Holds one selectable unique code (numeric id, code text, status) for a code-picking list, with a
 * selectCode flag that tracks whether the user has ticked it. copy() makes a fresh instance with
 * the same id, code and status but leaves selectCode at its default of false, so a copied entry
 * always starts unticked whatever the state of the original.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * @Description: 选择唯一码的实体类
 */

public class SalesReturnUniqueCodeBean implements BaseModel {

    private long uniqueCodeId;
    private String code;
    private String status;
    /**
     * Starts false on every new instance, including those made by copy().
     */
    private boolean selectCode = false;

    /**
     * The copy carries over only uniqueCodeId, code and status; selectCode is not copied.
     */
    public SalesReturnUniqueCodeBean copy() {
        SalesReturnUniqueCodeBean bean = new SalesReturnUniqueCodeBean();
        bean.setUniqueCodeId(this.uniqueCodeId);
        bean.setCode(this.code);
        bean.setStatus(this.status);
        return bean;
    }

    public String getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public long getUniqueCodeId() {
        return uniqueCodeId;
    }

    public boolean isSelectCode() {
        return selectCode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setSelectCode(boolean selectCode) {
        this.selectCode = selectCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUniqueCodeId(long uniqueCodeId) {
        this.uniqueCodeId = uniqueCodeId;
    }
}
