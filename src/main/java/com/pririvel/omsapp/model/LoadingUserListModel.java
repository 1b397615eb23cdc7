/*
 * A flattened destination record. Like LoadUserListModel it has a type string, account, id, user
 * name, uuid and phone, but instead of a site list it carries one destination site as
 * destinationSiteId and destinationSiteName. No accessor changes a value: each returns exactly
 * what was set, with null strings and 0 ints until then.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class LoadingUserListModel implements BaseModel {
    private String carDestTypeEnum;
    private String destinationAccount;
    private int destinationId;
    /**
     * The site id and site name are set separately, so nothing keeps them consistent; a record can
     * have a name while its siteId is still 0. carDestTypeEnum above is a String, not an enum.
     */
    private int destinationSiteId;
    private String destinationSiteName;
    private String destinationUserName;
    private int destinationUuid;
    private String phone;

    public String getCarDestTypeEnum() {
        return carDestTypeEnum;
    }

    public String getDestinationAccount() {
        return destinationAccount;
    }

    public int getDestinationId() {
        return destinationId;
    }

    public int getDestinationSiteId() {
        return destinationSiteId;
    }

    public String getDestinationSiteName() {
        return destinationSiteName;
    }

    public String getDestinationUserName() {
        return destinationUserName;
    }

    public int getDestinationUuid() {
        return destinationUuid;
    }

    public String getPhone() {
        return phone;
    }

    public void setCarDestTypeEnum(String carDestTypeEnum) {
        this.carDestTypeEnum = carDestTypeEnum;
    }

    public void setDestinationAccount(String destinationAccount) {
        this.destinationAccount = destinationAccount;
    }

    public void setDestinationId(int destinationId) {
        this.destinationId = destinationId;
    }

    public void setDestinationSiteId(int destinationSiteId) {
        this.destinationSiteId = destinationSiteId;
    }

    public void setDestinationSiteName(String destinationSiteName) {
        this.destinationSiteName = destinationSiteName;
    }

    public void setDestinationUserName(String destinationUserName) {
        this.destinationUserName = destinationUserName;
    }

    public void setDestinationUuid(int destinationUuid) {
        this.destinationUuid = destinationUuid;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
