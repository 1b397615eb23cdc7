/*
 * Describes one site linked to a user: a string ecSiteId, ints networkId, siteId and userId, and a
 * siteName. Its fields and accessors match LoadUserListSiteModel and the nested UserSiteListBean
 * types, but it is a distinct class, so an instance cannot stand in for those types without
 * copying values.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * Desc:   场地POJO类
 */

public class ListLoadUserSiteModelNormalCallCar implements BaseModel {
    private String ecSiteId;
    private int networkId;
    private int siteId;
    private String siteName;
    private int userId;

    public String getEcSiteId() {
        return ecSiteId;
    }

    public int getNetworkId() {
        return networkId;
    }

    public int getSiteId() {
        return siteId;
    }

    public String getSiteName() {
        return siteName;
    }

    public int getUserId() {
        return userId;
    }

    public void setEcSiteId(String ecSiteId) {
        this.ecSiteId = ecSiteId;
    }

    public void setNetworkId(int networkId) {
        this.networkId = networkId;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
