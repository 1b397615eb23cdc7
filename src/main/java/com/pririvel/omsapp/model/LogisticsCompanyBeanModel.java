/*
 * Carries a boolean, an int and a list of nested ExpressListBean entries, each pairing an int flag
 * with a company name string; values go in and out through plain setters and getters with no
 * checks.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class LogisticsCompanyBeanModel implements BaseModel {

    private boolean autoIdentify;
    private int weightMethod;
    /**
     * Null until setExpressList is called; the getter returns this same list object, so changes a
     * caller makes to it show up here.
     */
    private ArrayList<ExpressListBean> expressList;

    public boolean isAutoIdentify() {
        return autoIdentify;
    }

    public void setAutoIdentify(boolean autoIdentify) {
        this.autoIdentify = autoIdentify;
    }

    public int getWeightMethod() {
        return weightMethod;
    }

    public void setWeightMethod(int weightMethod) {
        this.weightMethod = weightMethod;
    }

    public ArrayList<ExpressListBean> getExpressList() {
        return expressList;
    }

    public void setExpressList(ArrayList<ExpressListBean> expressList) {
        this.expressList = expressList;
    }

    public static class ExpressListBean {

        /**
         * Kept as an int rather than a boolean; no range is enforced, so any value that is set is
         * returned as is.
         */
        private int isDefault;
        private String logisticsCompany;

        public int getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }

        public String getLogisticsCompany() {
            return logisticsCompany;
        }

        public void setLogisticsCompany(String logisticsCompany) {
            this.logisticsCompany = logisticsCompany;
        }
    }
}
