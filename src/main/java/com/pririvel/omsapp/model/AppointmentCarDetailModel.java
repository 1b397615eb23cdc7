/*
 * Plain data holder for one booking record: the booker's id, the booking number, start and end
 * times kept as strings, the record id, a flag for being later than now, and a parking point's id
 * and name. Every field has a plain getter and setter with no checks or conversion.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class AppointmentCarDetailModel implements BaseModel {

    private long bookerId;//叫车人ID
    private int bookingNum;// 预约单号
    /**
     * Start and end times stay raw strings. Nothing here parses them or checks that the end comes
     * after the start.
     */
    private String endMoment;// 结束时间

    private long id; //叫车单ID
    /**
     * Stored exactly as set; this class never compares it with the clock, so it reflects only the
     * moment the value was produced.
     */
    private boolean isAfterNow;// 是否晚于当前时间

    private long portId;//停车点ID
    private String portName;//停车点名称

    private String startMoment;// 开始时间

    public long getBookerId() {
        return bookerId;
    }

    public int getBookingNum() {
        return bookingNum;
    }

    public String getEndMoment() {
        return endMoment;
    }

    public long getId() {
        return id;
    }

    public long getPortId() {
        return portId;
    }

    public String getPortName() {
        return portName;
    }

    public String getStartMoment() {
        return startMoment;
    }

    /**
     * The accessor pair is named isIsAfterNow and setIsAfterNow after the field isAfterNow; the
     * flag is false until set.
     */
    public boolean isIsAfterNow() {
        return isAfterNow;
    }

    public void setBookerId(long bookerId) {
        this.bookerId = bookerId;
    }

    public void setBookingNum(int bookingNum) {
        this.bookingNum = bookingNum;
    }

    public void setEndMoment(String endMoment) {
        this.endMoment = endMoment;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsAfterNow(boolean isAfterNow) {
        this.isAfterNow = isAfterNow;
    }

    public void setPortId(long portId) {
        this.portId = portId;
    }

    public void setPortName(String portName) {
        this.portName = portName;
    }

    public void setStartMoment(String startMoment) {
        this.startMoment = startMoment;
    }
}
