/*
 * Carries one vehicle's state as flat values: site and route ids and names, mileage and battery
 * level, several integer status codes, and low-battery thresholds with matching flags. It also
 * holds permission and cage flags. Each accessor stores or returns its field unchanged, so the
 * class makes no decisions itself.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class CarInfoModel implements BaseModel {

    /**
     * Public static but not final, so an assignment anywhere changes what every reader sees.
     * Compare String values against these with equals, since == only matches the same object.
     */
    public static String LOADING = "LOADING";       //出库车辆
    public static String UNLOADING = "UNLOADING";   //入库车辆

    private boolean cageBeenOpenedFlag;
    /**
     * cageStatus, carState and running are raw int codes stored as given. No valid range is
     * enforced, and each reads 0 until set.
     */
    private int cageStatus;
    private boolean canSelectDestination;
    /**
     * Stored as an int with no unit conversion; reads 0 until set.
     */
    private int cancelTaskTime;
    /**
     * Held as a String rather than an enum type, so any text is accepted and an unset value is
     * null.
     */
    private String carDestTypeEnum;
    private int carState;
    /**
     * currentSiteId, startId and destId each pair with a name field. An unset id reads 0 while its
     * name reads null, so check both when deciding whether a site was given.
     */
    private int currentSiteId;
    private String currentSiteName;
    private int deputePurchaseDepartCarLowBattery;
    private int destId;
    private String destName;
    private boolean hasVehicleOperationAuthority;
    private int id;
    /**
     * This flag and the threshold deputePurchaseDepartCarLowBattery are set separately. Nothing
     * here compares powerBattLevel with the threshold, so the flag holds whatever value was last
     * set.
     */
    private boolean lessThenDeputePurchaseDepartCarLowBattery;
    /**
     * Likewise, this flag is not derived from userReturnDepartCarLowBattery or from
     * powerBattLevel.
     */
    private boolean lessThenUserReturnDepartCarLowBattery;
    /**
     * loadUser2CarParkLowBattery and userDepartCarLowBattery have no matching flag, and this class
     * offers no comparison for them.
     */
    private int loadUser2CarParkLowBattery;
    /**
     * mile and powerBattLevel are doubles stored as given with no rounding. An unset value reads
     * 0.0, the same as a real zero.
     */
    private double mile;
    private boolean nextTaskBackParking;
    private double powerBattLevel;
    private int running;
    private int startId;
    private String startName;
    private String unloadNotice;
    private int userDepartCarLowBattery;
    private int userReturnDepartCarLowBattery;
    /**
     * Defaults to false, so an instance never filled in reports no vehicle.
     */
    private boolean vehicleExistsFlag;

    public int getCageStatus() {
        return cageStatus;
    }

    public int getCancelTaskTime() {
        return cancelTaskTime;
    }

    public String getCarDestTypeEnum() {
        return carDestTypeEnum;
    }

    public int getCarState() {
        return carState;
    }

    public int getCurrentSiteId() {
        return currentSiteId;
    }

    public String getCurrentSiteName() {
        return currentSiteName;
    }

    public int getDeputePurchaseDepartCarLowBattery() {
        return deputePurchaseDepartCarLowBattery;
    }

    public int getDestId() {
        return destId;
    }

    public String getDestName() {
        return destName;
    }

    public int getId() {
        return id;
    }

    public int getLoadUser2CarParkLowBattery() {
        return loadUser2CarParkLowBattery;
    }

    public double getMile() {
        return mile;
    }

    public double getPowerBattLevel() {
        return powerBattLevel;
    }

    public int getRunning() {
        return running;
    }

    public int getStartId() {
        return startId;
    }

    public String getStartName() {
        return startName;
    }

    public String getUnloadNotice() {
        return unloadNotice;
    }

    public int getUserDepartCarLowBattery() {
        return userDepartCarLowBattery;
    }

    public int getUserReturnDepartCarLowBattery() {
        return userReturnDepartCarLowBattery;
    }

    /**
     * Boolean getters keep the field name after the is prefix, so bean tools see properties such
     * as cageBeenOpenedFlag and hasVehicleOperationAuthority.
     */
    public boolean isCageBeenOpenedFlag() {
        return cageBeenOpenedFlag;
    }

    public boolean isCanSelectDestination() {
        return canSelectDestination;
    }

    public boolean isHasVehicleOperationAuthority() {
        return hasVehicleOperationAuthority;
    }

    public boolean isLessThenDeputePurchaseDepartCarLowBattery() {
        return lessThenDeputePurchaseDepartCarLowBattery;
    }

    public boolean isLessThenUserReturnDepartCarLowBattery() {
        return lessThenUserReturnDepartCarLowBattery;
    }

    public boolean isNextTaskBackParking() {
        return nextTaskBackParking;
    }

    public boolean isVehicleExistsFlag() {
        return vehicleExistsFlag;
    }

    public void setCageBeenOpenedFlag(boolean cageBeenOpenedFlag) {
        this.cageBeenOpenedFlag = cageBeenOpenedFlag;
    }

    public void setCageStatus(int cageStatus) {
        this.cageStatus = cageStatus;
    }

    public void setCanSelectDestination(boolean canSelectDestination) {
        this.canSelectDestination = canSelectDestination;
    }

    public void setCancelTaskTime(int cancelTaskTime) {
        this.cancelTaskTime = cancelTaskTime;
    }

    public void setCarDestTypeEnum(String carDestTypeEnum) {
        this.carDestTypeEnum = carDestTypeEnum;
    }

    public void setCarState(int carState) {
        this.carState = carState;
    }

    public void setCurrentSiteId(int currentSiteId) {
        this.currentSiteId = currentSiteId;
    }

    public void setCurrentSiteName(String currentSiteName) {
        this.currentSiteName = currentSiteName;
    }

    /**
     * Setting a threshold does not update lessThenDeputePurchaseDepartCarLowBattery; that flag
     * must be set on its own.
     */
    public void setDeputePurchaseDepartCarLowBattery(int deputePurchaseDepartCarLowBattery) {
        this.deputePurchaseDepartCarLowBattery = deputePurchaseDepartCarLowBattery;
    }

    public void setDestId(int destId) {
        this.destId = destId;
    }

    public void setDestName(String destName) {
        this.destName = destName;
    }

    public void setHasVehicleOperationAuthority(boolean hasVehicleOperationAuthority) {
        this.hasVehicleOperationAuthority = hasVehicleOperationAuthority;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLessThenDeputePurchaseDepartCarLowBattery(boolean lessThenDeputePurchaseDepartCarLowBattery) {
        this.lessThenDeputePurchaseDepartCarLowBattery = lessThenDeputePurchaseDepartCarLowBattery;
    }

    public void setLessThenUserReturnDepartCarLowBattery(boolean lessThenUserReturnDepartCarLowBattery) {
        this.lessThenUserReturnDepartCarLowBattery = lessThenUserReturnDepartCarLowBattery;
    }

    public void setLoadUser2CarParkLowBattery(int loadUser2CarParkLowBattery) {
        this.loadUser2CarParkLowBattery = loadUser2CarParkLowBattery;
    }

    public void setMile(double mile) {
        this.mile = mile;
    }

    public void setNextTaskBackParking(boolean nextTaskBackParking) {
        this.nextTaskBackParking = nextTaskBackParking;
    }

    public void setPowerBattLevel(double powerBattLevel) {
        this.powerBattLevel = powerBattLevel;
    }

    public void setRunning(int running) {
        this.running = running;
    }

    public void setStartId(int startId) {
        this.startId = startId;
    }

    public void setStartName(String startName) {
        this.startName = startName;
    }

    public void setUnloadNotice(String unloadNotice) {
        this.unloadNotice = unloadNotice;
    }

    public void setUserDepartCarLowBattery(int userDepartCarLowBattery) {
        this.userDepartCarLowBattery = userDepartCarLowBattery;
    }

    public void setUserReturnDepartCarLowBattery(int userReturnDepartCarLowBattery) {
        this.userReturnDepartCarLowBattery = userReturnDepartCarLowBattery;
    }

    public void setVehicleExistsFlag(boolean vehicleExistsFlag) {
        this.vehicleExistsFlag = vehicleExistsFlag;
    }
}
