/*
 * Holds a list of groups, each pairing a groupId string with a list of code strings. The outer
 * list and every inner codeList are stored and returned by reference and are null until set, so
 * callers must allow for null at both levels.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class ConfirmReceiptForAppModel implements BaseModel {

    private List<SalesOrderDisposeCodeListBean> salesOrderDisposeCodeList;

    public List<SalesOrderDisposeCodeListBean> getSalesOrderDisposeCodeList() {
        return salesOrderDisposeCodeList;
    }

    public void setSalesOrderDisposeCodeList(List<SalesOrderDisposeCodeListBean> salesOrderDisposeCodeList) {
        this.salesOrderDisposeCodeList = salesOrderDisposeCodeList;
    }

    /**
     * Unlike the outer class, this nested class does not implement BaseModel, so code that
     * requires a BaseModel cannot take it directly.
     */
    public static class SalesOrderDisposeCodeListBean {
        /**
         * Declared as ArrayList, while the outer field is a List, so setCodeList accepts only an
         * ArrayList or a subclass of it.
         */
        private ArrayList<String> codeList;
        private String groupId;

        public ArrayList<String> getCodeList() {
            return codeList;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setCodeList(ArrayList<String> codeList) {
            this.codeList = codeList;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }
    }
}
