/*
 * Reports a battery check as a bean: the available and required amounts as ints, a source, a
 * reason text and an enough flag, all returned exactly as set.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class PreselectReturnCheckBatteryModel
        implements BaseModel
{
    private int availableBattery;
    /**
     * Stored separately and never computed from availableBattery and requiredBattery, so it
     * reflects only what was set; it defaults to false.
     */
    private boolean batteryEnough;
    private String batterySource;
    /**
     * Null until setReason is called; no getter here substitutes a default.
     */
    private String reason;
    private int requiredBattery;

    public int getAvailableBattery()
    {
        return this.availableBattery;
    }

    public String getBatterySource()
    {
        return this.batterySource;
    }

    public String getReason()
    {
        return this.reason;
    }

    public int getRequiredBattery()
    {
        return this.requiredBattery;
    }

    public boolean isBatteryEnough()
    {
        return this.batteryEnough;
    }

    public void setAvailableBattery(int availableBattery)
    {
        this.availableBattery = availableBattery;
    }

    public void setBatteryEnough(boolean batteryEnough)
    {
        this.batteryEnough = batteryEnough;
    }

    public void setBatterySource(String batterySource)
    {
        this.batterySource = batterySource;
    }

    public void setReason(String reason)
    {
        this.reason = reason;
    }

    public void setRequiredBattery(int requiredBattery)
    {
        this.requiredBattery = requiredBattery;
    }
}
