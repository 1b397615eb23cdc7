/*
 * Holds two estimated counts as int fields, so an unset count reads as 0.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import lombok.Data;

@Data
public class ChargingEstimatedCount implements BaseModel {
    private int count80;
    private int count90;
}
