/*
 * Describes one battery swap group with its charging and pending counts, a list of battery items
 * and a UI flag isOpen that starts true. The nested ItemsBean holds per-battery data. Its two
 * BigDecimal battery getters replace a null field with zero, writing that zero back, and round to
 * a whole number.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.util.ArrayList;

public class BatteryChargingListModel implements BaseModel {

    private int batterySwapId;
    private String batterySwapName;
    private int batterySwapSiteId;
    private int chargingCount;
    private int pendingCount;
    /**
     * Starts true, so a group is shown expanded until setOpen(false) is called.
     */
    private boolean isOpen = true;// 展开标识
    /**
     * May be null if never set; the getter returns this same list, so edits through it change the
     * model.
     */
    private ArrayList<ItemsBean> items;

    public int getBatterySwapId() {
        return batterySwapId;
    }

    public String getBatterySwapName() {
        return batterySwapName;
    }

    public int getBatterySwapSiteId() {
        return batterySwapSiteId;
    }

    public int getChargingCount() {
        return chargingCount;
    }

    public ArrayList<ItemsBean> getItems() {
        return items;
    }

    public int getPendingCount() {
        return pendingCount;
    }

    public boolean isOpen() {
        return isOpen;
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

    public void setChargingCount(int chargingCount) {
        this.chargingCount = chargingCount;
    }

    public void setItems(ArrayList<ItemsBean> items) {
        this.items = items;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setPendingCount(int pendingCount) {
        this.pendingCount = pendingCount;
    }

    /**
     * Static nested type, so items can be built without an outer instance; status is a raw int
     * with no constants defined here.
     */
    public static class ItemsBean implements BaseModel {

        private String batteryNo;
        /**
         * Kept as a preformatted string; nothing here converts it to a duration.
         */
        private String chargeDurationstr;
        private BigDecimal estimatedBattery;
        private int id;
        private BigDecimal startBattery;
        private int status;

        public String getBatteryNo() {
            return batteryNo;
        }

        public String getChargeDurationstr() {
            return chargeDurationstr;
        }

        public BigDecimal getEstimatedBattery() {
            // On read, a null field is replaced in place by BigDecimal.ZERO, so after the first
            // call the field itself is no longer null.
            if (estimatedBattery == null) {
                estimatedBattery = BigDecimal.ZERO;
            }
            // ROUND_HALF_UP at scale 0 gives a whole number: 79.5 becomes 80, and 79.49 becomes
            // 79. The stored field keeps its unrounded value.
            return estimatedBattery.setScale(0, BigDecimal.ROUND_HALF_UP);
        }

        public int getId() {
            return id;
        }

        public BigDecimal getStartBattery() {
            // Same in-place null-to-zero replacement as getEstimatedBattery, so reading this
            // getter changes the field.
            if (startBattery == null) {
                startBattery = BigDecimal.ZERO;
            }
            // Rounds half up to a whole number, as for the estimated value, so 12.5 becomes 13.
            return startBattery.setScale(0, BigDecimal.ROUND_HALF_UP);
        }

        public int getStatus() {
            return status;
        }

        public void setBatteryNo(String batteryNo) {
            this.batteryNo = batteryNo;
        }

        public void setChargeDurationstr(String chargeDurationstr) {
            this.chargeDurationstr = chargeDurationstr;
        }

        public void setEstimatedBattery(BigDecimal estimatedBattery) {
            this.estimatedBattery = estimatedBattery;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setStartBattery(BigDecimal startBattery) {
            this.startBattery = startBattery;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
