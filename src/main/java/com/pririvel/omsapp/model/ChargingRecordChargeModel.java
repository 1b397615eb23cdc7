/*
 * Holds a single boolean flag that reads false until it is set, and Lombok exposes it as
 * isInSwapSite.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import lombok.Data;

@Data
public class ChargingRecordChargeModel implements BaseModel {
    private boolean inSwapSite;
}
