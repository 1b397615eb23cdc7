/*
 * Holds a vehicle id and number plus a nested battery swap site record. Every value is set and
 * read through plain accessors, which store exactly what they are given, with no checks or
 * conversion.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class BatteryChargingScanVehicleModel implements BaseModel {

    /**
     * Stays null until setBatterySwapSite is called. The getter hands back this same object, so
     * edits made through it show up here too.
     */
    private BatterySwapSiteBean batterySwapSite;
    private int vehicleId;
    private String vehicleNo;

    public BatterySwapSiteBean getBatterySwapSite() {
        return batterySwapSite;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setBatterySwapSite(BatterySwapSiteBean batterySwapSite) {
        this.batterySwapSite = batterySwapSite;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    /**
     * Static nested, so instances can be built without an outer object. Its three fields are
     * independent and default to 0 or null.
     */
    public static class BatterySwapSiteBean implements BaseModel {

        private int batterySwapId;
        private String batterySwapName;
        private int batterySwapSiteId;

        public int getBatterySwapId() {
            return batterySwapId;
        }

        public String getBatterySwapName() {
            return batterySwapName;
        }

        public int getBatterySwapSiteId() {
            return batterySwapSiteId;
        }

        public void setBatterySwapId(int batterySwapId) {
            this.batterySwapId = batterySwapId;
        }

        public void setBatterySwapName(String batterySwapName) {
            this.batterySwapName = batterySwapName;
        }

        public void setBatterySwapSiteId(int batterySwapSiteId) {
            this.batterySwapSiteId = batterySwapSiteId;
        }
    }
}
