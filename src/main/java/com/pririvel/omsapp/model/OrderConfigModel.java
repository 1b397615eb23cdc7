/*
 * Holds two configuration strings, one choosing which goods fields are printed and one choosing
 * which are shown, and answers yes/no questions about them. Each is-method passes its field and a
 * one-character code to StringUtil.contains, so a field is on when that call finds its code in the
 * string. The print and show codes reuse the same digits, so "1" stands for the spec in either
 * string. Style code "3" exists only for display.
 */
package com.pririvel.omsapp.model;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

public class OrderConfigModel implements BaseModel {

    public static final String PRINT_GOODS_NAME="0";
    public static final String PRINT_GOODS_SPCE="1";
    public static final String PRINT_GOODS_CODE="2";
    public static final String SHOW_GOODS_NAME="0";
    public static final String SHOW_GOODS_SPCE="1";
    public static final String SHOW_GOODS_CODE="2";
    public static final String SHOW_GOODS_STYLE_CODE="3";


    /**
     * Read through the getter and the is-methods; the setter stores it as given, with no parsing
     * or validation.
     */
    private String printConfig;
    private String showConfig;

    public String getPrintConfig() {
        return printConfig;
    }

    public String getShowConfig() {
        return showConfig;
    }

    public boolean isPrintGoodsName() {
        return StringUtil.contains(printConfig, PRINT_GOODS_NAME);
    }
    public boolean isPrintGoodsSpce() {
        return StringUtil.contains(printConfig, PRINT_GOODS_SPCE);
    }
    public boolean isPrintGoodsCode() {
        return StringUtil.contains(printConfig, PRINT_GOODS_CODE);
    }

    public boolean isShowGoodsName() {
        return StringUtil.contains(showConfig, SHOW_GOODS_NAME);
    }

    public boolean isShowGoodsSpce() {
        return StringUtil.contains(showConfig, SHOW_GOODS_SPCE);
    }

    public boolean isShowGoodsCode() {
        return StringUtil.contains(showConfig, SHOW_GOODS_CODE);
    }

    public boolean isShowGoodsStyleCode() {
        return StringUtil.contains(showConfig, SHOW_GOODS_STYLE_CODE);
    }



    public void setPrintConfig(String printConfig) {
        this.printConfig = printConfig;
    }

    public void setShowConfig(String showConfig) {
        this.showConfig = showConfig;
    }
}
