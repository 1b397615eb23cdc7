/*
 * One unique-code entry with a count, a selection flag, a type and a price. copy carries over only
 * uniqueCode, type and sysGoodsPrice, so a copy starts with allNum 0 and selectCode false.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class EXUniqueCodeBean implements BaseModel {
    private int allNum;
    //唯一码
    private String uniqueCode;
    //是否选中
    private boolean selectCode = false;
    //类型 0 唯一 1 非唯一
    private int type;

    private BigDecimal sysGoodsPrice;

    public EXUniqueCodeBean copy() {
        EXUniqueCodeBean exUniqueCodeBean = new EXUniqueCodeBean();

        exUniqueCodeBean.uniqueCode = this.uniqueCode;
        exUniqueCodeBean.type = this.type;
        // Copies the raw field rather than the getter, so a null price stays null in the copy and
        // still reads as 0.00 through getSysGoodsPrice.
        exUniqueCodeBean.sysGoodsPrice = this.sysGoodsPrice;
        return exUniqueCodeBean;
    }

    public int getAllNum() {
        return allNum;
    }

    public void setAllNum(int allNum) {
        this.allNum = allNum;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public boolean isSelectCode() {
        return selectCode;
    }

    public void setSelectCode(boolean selectCode) {
        this.selectCode = selectCode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public BigDecimal getSysGoodsPrice() {
        if (sysGoodsPrice == null) {
            return new BigDecimal("0.00");
        }
        // Rounds away from zero at two places on each read; the stored value keeps its original
        // scale.
        return sysGoodsPrice.setScale(2, RoundingMode.UP);
    }

    public void setSysGoodsPrice(BigDecimal sysGoodsPrice) {
        this.sysGoodsPrice = sysGoodsPrice;
    }
}
