/*
 * Describes one vehicle inspection task and also supplies two static helpers used for grouping and
 * ordering tasks. sourcePriority turns a source string into a sort rank. homeportCodeOfSiteId
 * turns an inspection site id into one of the HOMEPORT codes. Neither helper reads instance state,
 * so both can be called on any raw value, including values never stored in a task. Instances are
 * Serializable under a fixed serialVersionUID.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.io.Serializable;

public class VehicleInspectionTaskModel implements BaseModel,Serializable {
    /**
     * The homeport group and the source group each use the string ALL as their catch-all, so
     * HOMEPORT_ALL.equals(SOURCE_ALL) is true. A bare value cannot show which group it came from.
     */
    public static final String HOMEPORT_ALL = "ALL";
    public static final String HOMEPORT_FEDERAL = "FEDERAL";
    public static final String HOMEPORT_HUB = "HUB";
    public static final String HOMEPORT_ZHENMENG = "ZHENMENG";
    /**
     * 告警触发
     */
    public static final String SOURCE_AUTO_ALERT = "AUTO_ALERT";
    /**
     * 周期性
     */
    public static final String SOURCE_PERIODIC = "PERIODIC";
    /**
     * 人工创建
     */
    public static final String SOURCE_MANUAL = "MANUAL";
    public static final String SOURCE_ALL = "ALL";

    /**
     * A fixed serial version means Java serialization accepts data written under the same value
     * even after fields change. Field edits must therefore stay compatible with data serialized
     * earlier.
     */
    private static final long serialVersionUID = 1L;
    private int taskId;
    private String vehicleCode;
    private int abnormalCount ;
    private String inspectionItem;
    private String source;
    private String sourceName;
    private int inspectionSiteId;
    private String inspectionSiteName;
    private String remark;

    /**
     * Sort rank of a task source: auto alert first, then periodic, then everything else.
     */
    public static int sourcePriority(String source) {
        // Calling equals on the constant first keeps a null source from throwing. A null source
        // simply fails both checks and gets rank 2.
        if (SOURCE_AUTO_ALERT.equals(source)) {
            return 0;
        }
        if (SOURCE_PERIODIC.equals(source)) {
            return 1;
        }
        // MANUAL, ALL, null and any other string all share rank 2. For example,
        // sourcePriority("MANUAL") and sourcePriority("ALL") both return 2, while "PERIODIC"
        // returns 1, so the sort alone decides the order within rank 2.
        return 2;
    }

    /**
     * Maps an inspection site id to its homeport code; unknown sites map to ALL.
     */
    public static String homeportCodeOfSiteId(int siteId) {
        // Only exact id matches are mapped. There are no ranges, so a neighbouring id such as 2
        // falls through to ALL.
        if (siteId == 1) {
            return HOMEPORT_FEDERAL;
        }
        // Two different site ids share the HUB code. For example, 1105 returns HUB while 1106
        // falls through to ALL.
        if (siteId == 1060 || siteId == 1105) {
            return HOMEPORT_HUB;
        }
        if (siteId == 2927) {
            return HOMEPORT_ZHENMENG;
        }
        // Any id not matched above, including 0 from an unset inspectionSiteId, maps to ALL.
        return HOMEPORT_ALL;
    }

    public int getAbnormalCount() {
        return abnormalCount;
    }

    public String getInspectionItem() {
        return inspectionItem;
    }

    public int getInspectionSiteId() {
        return inspectionSiteId;
    }

    public String getInspectionSiteName() {
        return inspectionSiteName;
    }

    public String getRemark() {
        return remark;
    }

    public String getSource() {
        return source;
    }

    public String getSourceName() {
        return sourceName;
    }

    public int getTaskId() {
        return taskId;
    }

    public String getVehicleCode() {
        return vehicleCode;
    }

    public void setAbnormalCount(int abnormalCount) {
        this.abnormalCount = abnormalCount;
    }

    public void setInspectionItem(String inspectionItem) {
        this.inspectionItem = inspectionItem;
    }

    public void setInspectionSiteId(int inspectionSiteId) {
        this.inspectionSiteId = inspectionSiteId;
    }

    public void setInspectionSiteName(String inspectionSiteName) {
        this.inspectionSiteName = inspectionSiteName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setVehicleCode(String vehicleCode) {
        this.vehicleCode = vehicleCode;
    }
}
