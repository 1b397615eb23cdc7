/*
 * Holds a list of charging records together with a broadcast text, a remind battery level and a
 * total count. Each record is a nested bean with car, battery and timing fields, and Lombok
 * generates accessors for both classes.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.List;

import lombok.Data;

@Data
public class ChargingRecordListEightyModel implements BaseModel {
    @Data
    public static class ChargingRecordListBean implements BaseModel {
        private String carNo;
        private int carState;
        private String createAccount;
        private String createTime;
        private int endBattery;
        private String endChargingTime;
        private long id;
        private int isDeleted;
        private int realBattery;
        private int startBattery;
        private String startChargingTime;
        private String updateAccount;
        private String updateTime;
        private int vehicleId;
    }

    private String broadcastContent;
    private int remindBattery;

    /**
     * May be null when unset. totalCount is a separate field and is not derived from this list's
     * size.
     */
    private List<ChargingRecordListBean> chargingRecordList;
    private int totalCount;
}
