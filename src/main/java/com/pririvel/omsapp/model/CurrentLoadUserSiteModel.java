/*
 * Holds one site record tied to a load user: an account, an address, site names and several ids.
 * The class only stores and returns values; int ids default to 0 and strings to null when never
 * set.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class CurrentLoadUserSiteModel implements BaseModel {

    private String account;
    private String address;
    private int loadUserId;
    private String shortName;
    /**
     * siteEcId is a String and siteId is an int. They are separate fields, and neither is derived
     * from the other.
     */
    private String siteEcId;
    private int siteId;
    private String siteName;
    /**
     * uuid is an int that defaults to 0, so an unset value reads the same as a stored 0.
     */
    private int uuid;

    public String getAccount() {
        return account;
    }

    public String getAddress() {
        return address;
    }

    public int getLoadUserId() {
        return loadUserId;
    }

    public String getShortName() {
        return shortName;
    }

    public String getSiteEcId() {
        return siteEcId;
    }

    public int getSiteId() {
        return siteId;
    }

    public String getSiteName() {
        return siteName;
    }

    public int getUuid() {
        return uuid;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLoadUserId(int loadUserId) {
        this.loadUserId = loadUserId;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setSiteEcId(String siteEcId) {
        this.siteEcId = siteEcId;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public void setUuid(int uuid) {
        this.uuid = uuid;
    }

}
