/*
 * Holds the detail record of one vehicle for the app: its identity, state and business-status
 * codes, bound user and administrator, start, current and destination sites, and live figures such
 * as distance, remaining minutes, mileage and battery level. Every getter returns its field as
 * stored except getDistanceStr, which turns the distance into display text. Booleans are read
 * through is-prefixed getters, and the class travels as a BaseModel.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NewUnmannedCarDetailesModel implements BaseModel {

    private String  adminName;//任务管理员姓名
    private String adminPhone;//任务管理员手机号
    private int bindUserId;
    private String  bindUserName; //绑定者
    private String bindUserShortName;//绑定者简称
    private boolean canSelectDestination;//是否允许分配业务员领货
    private int cancelTaskTime; //0非无人车取消1分钟内 1取消超过1分钟
    private int carBusinessStatus;//超级管理员车辆操业务状态0-1 取消卡货中 2-1取消回仓 3 前往卡货点 4卡货中 5前往目标地 6到达目标地 7回仓中 8现场操作icon=没有数字等 9下一个任务请回库 10下一任务是分拣中心 11 下一任务是前置仓或分销仓 12顺路任务请到达api=3-4 顺路任务请注意去api=3-6
    private String carId; // 车辆id
    private String carModel;// 车辆型号
    private String carNo; // 车辆编号
    private String carPlateNumber;// 车牌号
    private int carState; // 0 正在创建 2 未绑定货柜 3 已绑定货柜 4 装货中 5 待发车 6 配送中 7 正在回仓 8 车辆维护中
    /**
     * Kept apart from carState. Nothing in this class derives the name from the code, so the two
     * must be set together to stay consistent.
     */
    private String carStatusName;
    private int carType; // 1 前置仓 2 无人车
    private int currentSiteId; //当前站点id
    private String currentSiteName;//当前站点名称
    private int destSiteId; // 目的地站点id
    private String destSiteName;//目的地站点名称
    /**
     * Read by getDistanceStr, which treats any negative value as unknown and switches from metres
     * to kilometres at 1.0.
     */
    private double distance;// 距离目标点 公里为单位
    /**
     * Whole minutes only. Unlike distance, it has no formatted getter in this class.
     */
    private int eta; //剩余时间 分钟
    private int id;
    private boolean lessThenLoadUser2CarParkLowBattery;//是否允许大于1km但是电量不足10%连线回仓0是1否如果是1按原有逻辑进入8
    private String location;//当前位置
    private String locationName;//定位详细地址

    /**
     * Independent of distance: setting one does not change the other.
     */
    private double mile; //在途里程 km
    private boolean nextTaskBackParking;//下个任务是否是回仓0不是
    private String outCode;//第三方编号
    /**
     * Stored as a plain number, with no rounding or range check on set or get.
     */
    private double powerBattLevel;// 电量 80.0 代表80%
    private boolean recallFlag;//是否显示召回无人车0否1是 召回时如下：1.执行中的有人车不显示 2.去分拣中心不显示
    private String refundShortName;//退款人
    private int running; // 运行状态
    private int startSiteId;//出发地站点id
    private String  startSiteName;//出发地站点名称
    /**
     * Numeric type code. userTypeName is a separate field and is not computed from it here.
     */
    private int userType;
    private String userTypeName;//无人车类型
    private int volume;//容积量

    public String getAdminName() {
        return adminName;
    }

    public String getAdminPhone() {
        return adminPhone;
    }

    public int getBindUserId() {
        return bindUserId;
    }

    public String getBindUserName() {
        return bindUserName;
    }

    public String getBindUserShortName() {
        return bindUserShortName;
    }

    public int getCancelTaskTime() {
        return cancelTaskTime;
    }

    public int getCarBusinessStatus() {
        return carBusinessStatus;
    }

    public String getCarId() {
        return carId;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getCarPlateNumber() {
        return carPlateNumber;
    }

    public int getCarState() {
        return carState;
    }

    public String getCarStatusName() {
        return carStatusName;
    }

    public int getCarType() {
        return carType;
    }

    public int getCurrentSiteId() {
        return currentSiteId;
    }

    public String getCurrentSiteName() {
        return currentSiteName;
    }

    public int getDestSiteId() {
        return destSiteId;
    }

    public String getDestSiteName() {
        return destSiteName;
    }

    public double getDistance() {
        return distance;
    }

    /**
     * Formats distance in three cases, checked in order. A negative value gives "-km". A value of
     * 1 or more is rounded up to one decimal place with a "km" suffix, so 2.31 gives "2.4km" and
     * 1.0 gives "1.0km". Anything else is shown in whole metres. A NaN distance fails both tests
     * and ends in the metre branch, where the int cast turns it into "0m".
     */
    public String getDistanceStr() {
        if (distance < 0) {
            return "-km";
        }
        if (distance >= 1) {
            // The BigDecimal is built from the double's shortest decimal text rather than its
            // exact binary value. The exact value of 2.1 lies slightly above 2.1, so rounding it
            // UP would give 2.2, while the text "2.1" stays "2.1". RoundingMode.UP moves away from
            // zero, so any digit past the first decimal raises the result. A positive infinite
            // distance gives the text "Infinity", which the constructor rejects with
            // NumberFormatException.
            return new BigDecimal("" + distance).setScale(1, RoundingMode.UP).toString() + "km";
        } else {
            // The cast truncates toward zero instead of rounding. So 0.4567 km becomes 456.7 and
            // is shown as "456m", and 0.9999 becomes "999m" rather than reaching the km branch.
            return ((int) (distance * 1000)) + "m";
        }

    }

    public int getEta() {
        return eta;
    }

    public int getId() {
        return id;
    }

    public String getLocation() {
        return location;
    }

    public String getLocationName() {
        return locationName;
    }

    public double getMile() {
        return mile;
    }

    public String getOutCode() {
        return outCode;
    }

    public double getPowerBattLevel() {
        return powerBattLevel;
    }

    public String getRefundShortName() {
        return refundShortName;
    }

    public int getRunning() {
        return running;
    }

    public int getStartSiteId() {
        return startSiteId;
    }

    public String getStartSiteName() {
        return startSiteName;
    }

    public int getUserType() {
        return userType;
    }

    public String getUserTypeName() {
        return userTypeName;
    }

    public int getVolume() {
        return volume;
    }

    public boolean isCanSelectDestination() {
        return canSelectDestination;
    }

    public boolean isLessThenLoadUser2CarParkLowBattery() {
        return lessThenLoadUser2CarParkLowBattery;
    }

    public boolean isNextTaskBackParking() {
        return nextTaskBackParking;
    }

    public boolean isRecallFlag() {
        return recallFlag;
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    public void setAdminPhone(String adminPhone) {
        this.adminPhone = adminPhone;
    }

    public void setBindUserId(int bindUserId) {
        this.bindUserId = bindUserId;
    }

    public void setBindUserName(String bindUserName) {
        this.bindUserName = bindUserName;
    }

    public void setBindUserShortName(String bindUserShortName) {
        this.bindUserShortName = bindUserShortName;
    }

    public void setCanSelectDestination(boolean canSelectDestination) {
        this.canSelectDestination = canSelectDestination;
    }

    public void setCancelTaskTime(int cancelTaskTime) {
        this.cancelTaskTime = cancelTaskTime;
    }

    public void setCarBusinessStatus(int carBusinessStatus) {
        this.carBusinessStatus = carBusinessStatus;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setCarPlateNumber(String carPlateNumber) {
        this.carPlateNumber = carPlateNumber;
    }

    /**
     * Any int is accepted; the codes listed on the field are not checked.
     */
    public void setCarState(int carState) {
        this.carState = carState;
    }

    public void setCarStatusName(String carStatusName) {
        this.carStatusName = carStatusName;
    }

    public void setCarType(int carType) {
        this.carType = carType;
    }

    public void setCurrentSiteId(int currentSiteId) {
        this.currentSiteId = currentSiteId;
    }

    public void setCurrentSiteName(String currentSiteName) {
        this.currentSiteName = currentSiteName;
    }

    public void setDestSiteId(int destSiteId) {
        this.destSiteId = destSiteId;
    }

    public void setDestSiteName(String destSiteName) {
        this.destSiteName = destSiteName;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setEta(int eta) {
        this.eta = eta;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLessThenLoadUser2CarParkLowBattery(boolean lessThenLoadUser2CarParkLowBattery) {
        this.lessThenLoadUser2CarParkLowBattery = lessThenLoadUser2CarParkLowBattery;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setMile(double mile) {
        this.mile = mile;
    }

    public void setNextTaskBackParking(boolean nextTaskBackParking) {
        this.nextTaskBackParking = nextTaskBackParking;
    }

    public void setOutCode(String outCode) {
        this.outCode = outCode;
    }

    public void setPowerBattLevel(double powerBattLevel) {
        this.powerBattLevel = powerBattLevel;
    }

    public void setRecallFlag(boolean recallFlag) {
        this.recallFlag = recallFlag;
    }

    public void setRefundShortName(String refundShortName) {
        this.refundShortName = refundShortName;
    }

    public void setRunning(int running) {
        this.running = running;
    }

    public void setStartSiteId(int startSiteId) {
        this.startSiteId = startSiteId;
    }

    public void setStartSiteName(String startSiteName) {
        this.startSiteName = startSiteName;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setUserTypeName(String userTypeName) {
        this.userTypeName = userTypeName;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }
}
