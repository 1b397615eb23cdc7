/*
 * Holds two supplier settings as ints: an offline billing switch and a payment timeout counted in
 * seconds.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

/*
*供应商配置信息实体类
* */
public class SupplierConfigModel implements BaseModel {

    /**
     * 1：开账单，账单编号显示原来的编号；2：暂停开账单
     */
    private int offlinePaySwitch;

    /**
     * 支付多久未付款的关闭时间（时间格式：秒）
     */
    private int checkPayTime;

    /**
     * Counted in seconds, so 30 minutes is 1800. It reads 0 when unset.
     */
    public int getCheckPayTime() {
        return checkPayTime;
    }

    public int getOfflinePaySwitch() {
        return offlinePaySwitch;
    }

    public void setCheckPayTime(int checkPayTime) {
        this.checkPayTime = checkPayTime;
    }

    public void setOfflinePaySwitch(int offlinePaySwitch) {
        this.offlinePaySwitch = offlinePaySwitch;
    }
}
