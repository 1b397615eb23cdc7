/*
 * Plain latitude and longitude pair in public fields; unset reads 0.0, 0.0.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class CarLatLng implements BaseModel{

    public double lat;
    public double lng;
}
