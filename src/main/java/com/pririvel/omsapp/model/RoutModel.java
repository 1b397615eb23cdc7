/*
 * Exposes a car id and status, three SiteInfo points and a list of CarLatLng as public mutable
 * fields, with no accessors.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.List;

public class RoutModel implements BaseModel {
    public int carId;
    public int carStatus;
    public SiteInfo current;
    public SiteInfo end;
    public SiteInfo begin;
    public List<CarLatLng> routePath;
}
