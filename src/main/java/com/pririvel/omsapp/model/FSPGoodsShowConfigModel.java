/*
 * Holds a display configuration string and answers, for four fields of a goods item, whether each
 * should be shown. Each isShow method asks StringUtil.contains whether showConfig includes that
 * field's digit code, so one string can switch several fields on at once.
 */
package com.pririvel.omsapp.model;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

public class FSPGoodsShowConfigModel implements BaseModel {

    public static final String SHOW_GOODS_NO = "0";
    public static final String SHOW_GOODS_NAME = "1";
    public static final String SHOW_GOODS_SPCE = "2";
    public static final String SHOW_SPU_CODE = "3";

    private String showConfig;


    public String getShowConfig() {
        return showConfig;
    }

    public boolean isShowGoodsName(){
        return StringUtil.contains(showConfig, SHOW_GOODS_NAME);
    }

    public boolean isShowGoodsNo(){
        return StringUtil.contains(showConfig, SHOW_GOODS_NO);
    }

    public boolean isShowGoodsSpce(){
        return StringUtil.contains(showConfig, SHOW_GOODS_SPCE);
    }

    public boolean isShowSpuCode() {
        return StringUtil.contains(showConfig, SHOW_SPU_CODE);
    }

    public void setShowConfig(String showConfig) {
        this.showConfig = showConfig;
    }
}
