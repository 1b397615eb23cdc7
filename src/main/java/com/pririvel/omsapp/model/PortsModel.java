/*
 * Describes a port by a long id and a name, with an int car dispatch duration.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class PortsModel implements BaseModel {

    /**
     * carDispatchDuration is a whole-number int with no unit or range check here; it is zero until
     * set.
     */
    private int carDispatchDuration;
    private long portId;
    private String portName;

    public int getCarDispatchDuration() {
        return carDispatchDuration;
    }

    public void setCarDispatchDuration(int carDispatchDuration) {
        this.carDispatchDuration = carDispatchDuration;
    }

    public long getPortId() {
        return portId;
    }

    public void setPortId(long portId) {
        this.portId = portId;
    }

    public String getPortName() {
        return portName;
    }

    public void setPortName(String portName) {
        this.portName = portName;
    }
}
