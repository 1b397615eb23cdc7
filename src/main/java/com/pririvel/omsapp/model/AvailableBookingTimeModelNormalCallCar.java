/*
 * Holds whether booking is allowed plus two boundary times, gtAvailableBookingTime and
 * ltAvailableBookingTime, kept as strings. Values are stored and returned without parsing, so the
 * class does not check whether the two times form a valid range.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class AvailableBookingTimeModelNormalCallCar implements BaseModel {

    private String gtAvailableBookingTime;

    /**
     * False until setCanBooking(true) is called; the accessor pair is isCanBooking and
     * setCanBooking.
     */
    private boolean isCanBooking;

    private String ltAvailableBookingTime;

    public String getGtAvailableBookingTime() {
        return gtAvailableBookingTime;
    }

    public String getLtAvailableBookingTime() {
        return ltAvailableBookingTime;
    }

    public boolean isCanBooking() {
        return isCanBooking;
    }

    public void setCanBooking(boolean canBooking) {
        isCanBooking = canBooking;
    }

    public void setGtAvailableBookingTime(String gtAvailableBookingTime) {
        this.gtAvailableBookingTime = gtAvailableBookingTime;
    }

    public void setLtAvailableBookingTime(String ltAvailableBookingTime) {
        this.ltAvailableBookingTime = ltAvailableBookingTime;
    }
}
