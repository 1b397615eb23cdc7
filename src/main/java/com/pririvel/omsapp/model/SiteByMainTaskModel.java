/*
 * Holds a task summary with a list of event records, plus an enum that maps record-type codes to
 * display labels and back. Each EventRecordsBean stores its recordType as a plain String, which
 * recordTypeEnum.getNameByCode can turn into the matching label. Unknown codes fall back to "--".
 * Two record getters substitute fixed text for empty values, so callers never receive null from
 * them.
 */
package com.pririvel.omsapp.model;

import android.text.TextUtils;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class SiteByMainTaskModel implements BaseModel {

    private String arrivalTimeStr;
    private String departurePerson;
    private String departureTime;
    private String destination;
    private String ecCarId;
    /**
     * Typed int, so getRemainingDistanceStr returns a number rather than a String.
     */
    private int remainingDistanceStr;
    private String taskNo;
    private int taskStatus;
    /**
     * Null until setEventRecords runs; the getter hands back the same list reference, not a copy.
     */
    private ArrayList<EventRecordsBean> eventRecords;
    private String endUserName;
    private int carId;

    public String getArrivalTimeStr() {
        return arrivalTimeStr;
    }

    public int getCarId() {
        return carId;
    }

    public String getDeparturePerson() {
        return departurePerson;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getDestination() {
        return destination;
    }

    public String getEcCarId() {
        return ecCarId;
    }

    public String getEndUserName() {
        return endUserName;
    }

    public ArrayList<EventRecordsBean> getEventRecords() {
        return eventRecords;
    }

    public int getRemainingDistanceStr() {
        return remainingDistanceStr;
    }

    public String getTaskNo() {
        return taskNo;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setArrivalTimeStr(String arrivalTimeStr) {
        this.arrivalTimeStr = arrivalTimeStr;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public void setDeparturePerson(String departurePerson) {
        this.departurePerson = departurePerson;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setEcCarId(String ecCarId) {
        this.ecCarId = ecCarId;
    }

    public void setEndUserName(String endUserName) {
        this.endUserName = endUserName;
    }

    public void setEventRecords(ArrayList<EventRecordsBean> eventRecords) {
        this.eventRecords = eventRecords;
    }

    public void setRemainingDistanceStr(int remainingDistanceStr) {
        this.remainingDistanceStr = remainingDistanceStr;
    }

    public void setTaskNo(String taskNo) {
        this.taskNo = taskNo;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public static class EventRecordsBean implements BaseModel{

        private int carTaskEventId;
        private int id;
        private String operatorAccount;
        private int operatorUuid;
        private String photoUrl;
        private String recordDescription;
        private String recordTime;
        /**
         * A plain String. recordTypeEnum.getNameByCode maps a matching code to its label and
         * returns "--" for anything else.
         */
        private String recordType;
        private String remarks;

        public int getCarTaskEventId() {
            return carTaskEventId;
        }

        public int getId() {
            return id;
        }

        public String getOperatorAccount() {
            // TextUtils.isEmpty covers both null and "", so either yields a single space, and the
            // getter never returns null or an empty string. A non-empty value such as " x" is
            // returned untouched.
            if(TextUtils.isEmpty(operatorAccount)){
                return " ";
            }
            return operatorAccount;
        }

        public int getOperatorUuid() {
            return operatorUuid;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public String getRecordDescription() {
            return recordDescription;
        }

        public String getRecordTime() {
            return recordTime;
        }

        public String getRecordType() {
            return recordType;
        }

        public String getRemarks() {
            // Null or empty remarks come back as the fixed label "未备注", so this getter never
            // returns null; setRemarks still stores the raw value.
            if(TextUtils.isEmpty(remarks)){
                return "未备注";
            }
            return remarks;
        }

        public void setCarTaskEventId(int carTaskEventId) {
            this.carTaskEventId = carTaskEventId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOperatorAccount(String operatorAccount) {
            this.operatorAccount = operatorAccount;
        }

        public void setOperatorUuid(int operatorUuid) {
            this.operatorUuid = operatorUuid;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public void setRecordDescription(String recordDescription) {
            this.recordDescription = recordDescription;
        }

        public void setRecordTime(String recordTime) {
            this.recordTime = recordTime;
        }

        public void setRecordType(String recordType) {
            this.recordType = recordType;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }
    }

    /**
     * Each constant pairs a code, identical to its constant name, with a display label. Both
     * lookups below scan values() in declaration order.
     */
    public enum recordTypeEnum{
        //退货发车成功
        RETURN_SUCCESS("RETURN_SUCCESS","退货发车成功"),
        //退货发车取消
        RETURN_CANCEL("RETURN_CANCEL","退货发车取消"),
        //到达供应商站点
        RETURN_ARRIVER_LOAD("RETURN_ARRIVER_LOAD","退货车辆-到达供应商站点"),
        //商户打开笼箱
        RETURN_LOAD_OPEN_DOOR("RETURN_LOAD_OPEN_DOOR","退货发车-商户打开笼箱"),
        //商户上传凭证
        RETURN_LOAD_UPLOAD_VOUCHER("RETURN_LOAD_UPLOAD_VOUCHER","退货发车-商户上传凭证"),
        //商户将车发走
        RETURN_LOAD_DEPART("RETURN_LOAD_DEPART","退货发车-商户将车发走");

        private String code;
        private String name;

        private recordTypeEnum(String code,String name){
            this.code = code;
            this.name = name;
        }

        /**
         * Linear scan by label using exact, case-sensitive equals; it returns the first matching
         * code or "--". Example: passing RETURN_CANCEL's label returns "RETURN_CANCEL". A null
         * name matches nothing, because equals(null) is false, so it also gives "--".
         */
        public static String getCodeByName(String name){
            for(recordTypeEnum item : values()){
                if(item.getName().equals(name)){
                    return item.getCode();
                }
            }
            return "--";
        }

        /**
         * Mirror of getCodeByName, keyed on code. Example: "RETURN_LOAD_DEPART" returns that
         * constant's label, while "return_load_depart" or null returns "--". Codes and labels are
         * each distinct across the six constants, so the first match is the only match.
         */
        public static String getNameByCode(String code){
            for(recordTypeEnum item : values()){
                if(item.getCode().equals(code)){
                    return item.getName();
                }
            }
            return "--";
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
