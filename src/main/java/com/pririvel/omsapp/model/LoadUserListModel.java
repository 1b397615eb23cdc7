/*
 * Describes one load-user destination: a destination type string, account, id, user name, uuid and
 * phone, plus the user's sites as nested UserSiteListBean rows. Fields are only stored and
 * returned. getUserSiteList hands back the same ArrayList that was set, so edits made through it
 * change this object.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class LoadUserListModel implements BaseModel {
    /**
     * Despite the Enum in its name, this field is a String, so any text is accepted and no enum
     * constant check happens here.
     */
    private String carDestTypeEnum;
    private String destinationAccount;
    private int destinationId;
    private String destinationUserName;
    /**
     * destinationUuid is an int like destinationId, so both read 0 until set.
     */
    private int destinationUuid;
    private String phone;
    /**
     * This list is null until set, with no empty-list default, so callers must null-check it
     * before iterating.
     */
    private ArrayList<UserSiteListBean> userSiteList;

    public String getCarDestTypeEnum() {
        return carDestTypeEnum;
    }

    public String getDestinationAccount() {
        return destinationAccount;
    }

    public int getDestinationId() {
        return destinationId;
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

    public ArrayList<UserSiteListBean> getUserSiteList() {
        return userSiteList;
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

    public void setDestinationUserName(String destinationUserName) {
        this.destinationUserName = destinationUserName;
    }

    public void setDestinationUuid(int destinationUuid) {
        this.destinationUuid = destinationUuid;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserSiteList(ArrayList<UserSiteListBean> userSiteList) {
        this.userSiteList = userSiteList;
    }

    /**
     * A site row nested in this class. LoadUserListModelNormalCallCar declares its own
     * UserSiteListBean with the same fields, but the two nested types are different classes.
     */
    public static class UserSiteListBean implements BaseModel {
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
}
