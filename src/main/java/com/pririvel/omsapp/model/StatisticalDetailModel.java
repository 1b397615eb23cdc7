/*
 * Holds four count figures and a user account as Strings, passed through unchanged by plain
 * getters and setters. Because the counts are text, a caller that needs arithmetic must parse
 * them. Any field left unset reads back as null.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class StatisticalDetailModel implements BaseModel {
    /**
     * Counts stay as the given text, and an unset value reads as null rather than zero.
     */
    private String toBeHandeCount;
    private String toReturnCount;
    private String todayHandeCount;
    private String todayReturnCount;
    private String userAccount;

    public String getToBeHandeCount() {
        return toBeHandeCount;
    }

    public void setToBeHandeCount(String toBeHandeCount) {
        this.toBeHandeCount = toBeHandeCount;
    }

    public String getToReturnCount() {
        return toReturnCount;
    }

    public void setToReturnCount(String toReturnCount) {
        this.toReturnCount = toReturnCount;
    }

    public String getTodayHandeCount() {
        return todayHandeCount;
    }

    public void setTodayHandeCount(String todayHandeCount) {
        this.todayHandeCount = todayHandeCount;
    }

    public String getTodayReturnCount() {
        return todayReturnCount;
    }

    public void setTodayReturnCount(String todayReturnCount) {
        this.todayReturnCount = todayReturnCount;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }
}
