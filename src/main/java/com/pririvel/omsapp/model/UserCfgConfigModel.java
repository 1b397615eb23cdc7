/*
 * Carries one user configuration record as plain fields, with a getter and a setter for each
 * field. The setters store values exactly as given and the getters return them, with no range
 * checks or defaults. Settings that behave like flags and switches are all typed int, so any int
 * value, including negative ones, is accepted and an unset one reads 0. Timestamps and account
 * fields are raw strings, and an unset one reads null.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * 注释：供应工作台实体
 */
public class UserCfgConfigModel implements BaseModel {

    private int id;
    /**
     * Both times are kept as unparsed strings. Comparing or ordering them as dates is up to the
     * caller, and no format is checked here.
     */
    private String createTime;
    private String updateTime;
    private String createAccount;
    private String updateAccount;
    private String note;
    /**
     * No check limits this or the following int settings to particular values.
     * setIndustrialBeltFlag(5) stores 5 as readily as 0 or 1.
     */
    private int industrialBeltFlag;
    private int syncSysGoods;
    private int offlinePaySwitch;
    private int commonChannelId;
    /**
     * Typed int, so it holds only 32-bit integer values and defaults to 0.
     */
    private int uuid;
    private int alarmAvg;
    private int balanceFreeze;
    private int carryOut;
    private int salesFollower;
    private int offlineRecharge;
    private int goodsCodeSwitch;
    private int sendOrderCount;
    /**
     * Both this field and isOpen are ints, so their accessors are getIsGetGoods and getIsOpen
     * rather than boolean-style is methods. The property names derived from those accessors stay
     * isGetGoods and isOpen.
     */
    private int isGetGoods;
    private int isOpen;

    public int getId() {
        return id;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getCreateAccount() {
        return createAccount;
    }

    public String getUpdateAccount() {
        return updateAccount;
    }

    public String getNote() {
        return note;
    }

    public int getIndustrialBeltFlag() {
        return industrialBeltFlag;
    }

    public int getSyncSysGoods() {
        return syncSysGoods;
    }

    public int getOfflinePaySwitch() {
        return offlinePaySwitch;
    }

    public int getCommonChannelId() {
        return commonChannelId;
    }

    public int getUuid() {
        return uuid;
    }

    public int getAlarmAvg() {
        return alarmAvg;
    }

    public int getBalanceFreeze() {
        return balanceFreeze;
    }

    public int getCarryOut() {
        return carryOut;
    }

    public int getSalesFollower() {
        return salesFollower;
    }

    public int getOfflineRecharge() {
        return offlineRecharge;
    }

    public int getGoodsCodeSwitch() {
        return goodsCodeSwitch;
    }

    public int getSendOrderCount() {
        return sendOrderCount;
    }

    public int getIsGetGoods() {
        return isGetGoods;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setCreateAccount(String createAccount) {
        this.createAccount = createAccount;
    }

    public void setUpdateAccount(String updateAccount) {
        this.updateAccount = updateAccount;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setIndustrialBeltFlag(int industrialBeltFlag) {
        this.industrialBeltFlag = industrialBeltFlag;
    }

    public void setSyncSysGoods(int syncSysGoods) {
        this.syncSysGoods = syncSysGoods;
    }

    public void setOfflinePaySwitch(int offlinePaySwitch) {
        this.offlinePaySwitch = offlinePaySwitch;
    }

    public void setCommonChannelId(int commonChannelId) {
        this.commonChannelId = commonChannelId;
    }

    public void setUuid(int uuid) {
        this.uuid = uuid;
    }

    public void setAlarmAvg(int alarmAvg) {
        this.alarmAvg = alarmAvg;
    }

    public void setBalanceFreeze(int balanceFreeze) {
        this.balanceFreeze = balanceFreeze;
    }

    public void setCarryOut(int carryOut) {
        this.carryOut = carryOut;
    }

    public void setSalesFollower(int salesFollower) {
        this.salesFollower = salesFollower;
    }

    public void setOfflineRecharge(int offlineRecharge) {
        this.offlineRecharge = offlineRecharge;
    }

    public void setGoodsCodeSwitch(int goodsCodeSwitch) {
        this.goodsCodeSwitch = goodsCodeSwitch;
    }

    public void setSendOrderCount(int sendOrderCount) {
        this.sendOrderCount = sendOrderCount;
    }

    public void setIsGetGoods(int isGetGoods) {
        this.isGetGoods = isGetGoods;
    }
}
