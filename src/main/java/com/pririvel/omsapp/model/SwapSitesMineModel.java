/*
 * Holds one battery swap site's name and int id, with plain accessors and no checks.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

/*
*我的换电站实体类
* */
public class SwapSitesMineModel implements BaseModel {

    /**
     * 换电站名称
     */
    private String batterySwapName;

    /**
     * 换电站id
     */
    private int swapSiteId;

    public String getBatterySwapName() {
        return batterySwapName;
    }

    /**
     * Because the id is an int, an unset instance reports 0 rather than null.
     */
    public int getSwapSiteId() {
        return swapSiteId;
    }

    public void setBatterySwapName(String batterySwapName) {
        this.batterySwapName = batterySwapName;
    }

    public void setSwapSiteId(int swapSiteId) {
        this.swapSiteId = swapSiteId;
    }
}
