/*
 * Pairs a price-change type code with a display name for a wheel picker. getPickerViewText returns
 * priceName, so the picker shows the name, and callers read goodsPriceType to learn which option
 * was picked.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;
import com.jalrator.textile.common.ui.wheelview.interfaces.IPickerViewData;

public class AlterPriceTypeBean implements IPickerViewData,BaseModel {

    private int goodsPriceType;

    private String priceName;

    /**
     * Intended values for goodsPriceType. Neither the constructor nor the setter restricts the
     * code to these three.
     */
    public static final int UPDATE_TO_PRICE = 0;

    public static final int UPDATE_UP_PRICE = 1;

    public static final int UPDATE_DOWN_PRICE = 2;

    public AlterPriceTypeBean(int goodsPriceType, String priceName) {
        this.goodsPriceType = goodsPriceType;
        this.priceName = priceName;
    }

    public int getGoodsPriceType() {
        return goodsPriceType;
    }

    @Override
    public String getPickerViewText() {
        return priceName;
    }

    public String getPriceName() {
        return priceName;
    }

    public void setGoodsPriceType(int goodsPriceType) {
        this.goodsPriceType = goodsPriceType;
    }

    public void setPriceName(String priceName) {
        this.priceName = priceName;
    }
}
