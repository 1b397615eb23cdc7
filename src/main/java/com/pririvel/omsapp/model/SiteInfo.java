/*
 * Carries one site's id, name, status text, car id, short user name and location as public fields.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class SiteInfo implements BaseModel {
    public int siteId;
    public String siteName;
    public String statusDesc;
    public String ecCarId;
    public String userShortName;
    public CarLatLng location;
}
