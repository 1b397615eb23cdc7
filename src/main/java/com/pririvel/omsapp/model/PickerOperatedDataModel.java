/*
 * Holds five counts for a picker: appointed, cancelled and done for the day, done for the month,
 * and waiting to be picked up.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class PickerOperatedDataModel implements BaseModel {

    /**
     * All five counts are Strings, so they can be shown as text directly. Before any sum or
     * comparison they must be parsed, with null and non-numeric text handled.
     */
    private String dailyAppointedCount;
    private String dailyCancelCount;
    private String dailyDoneCount;
    private String monthDoneCount;
    private String toPickUpCount;

    public String getDailyAppointedCount() {
        return dailyAppointedCount;
    }

    public void setDailyAppointedCount(String dailyAppointedCount) {
        this.dailyAppointedCount = dailyAppointedCount;
    }

    public String getDailyCancelCount() {
        return dailyCancelCount;
    }

    public void setDailyCancelCount(String dailyCancelCount) {
        this.dailyCancelCount = dailyCancelCount;
    }

    public String getDailyDoneCount() {
        return dailyDoneCount;
    }

    public void setDailyDoneCount(String dailyDoneCount) {
        this.dailyDoneCount = dailyDoneCount;
    }

    public String getMonthDoneCount() {
        return monthDoneCount;
    }

    public void setMonthDoneCount(String monthDoneCount) {
        this.monthDoneCount = monthDoneCount;
    }

    public String getToPickUpCount() {
        return toPickUpCount;
    }

    public void setToPickUpCount(String toPickUpCount) {
        this.toPickUpCount = toPickUpCount;
    }
}
