/*
 * Declares no fields, so an instance carries nothing beyond its own type.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class UnmannedCarModel implements BaseModel {
}
