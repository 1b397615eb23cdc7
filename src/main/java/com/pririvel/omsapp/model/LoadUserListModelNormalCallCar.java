/*
 * Carries the same destination fields as LoadUserListModel: type string, account, id, user name,
 * uuid and phone. Its site rows use this class's own UserSiteListBean. Accessors only store and
 * return values, and getUserSiteList returns the stored list itself, not a copy, so this object
 * shares the list with whoever set it.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

/**
 * Desc:   装车用户信息
 */

public class LoadUserListModelNormalCallCar implements BaseModel {
    /**
     * This field is a plain String despite its Enum suffix, and its values are not matched against
     * any enum in this class.
     */
    private String carDestTypeEnum;
    private String destinationAccount;
    private int destinationId;
    private String destinationUserName;
    /**
     * Both destination ids are ints, so a missing id reads as 0 and cannot be told apart from a
     * real 0.
     */
    private int destinationUuid;
    private String phone;
    /**
     * This list stays null unless setUserSiteList is called, so for callers an empty list and no
     * list are different states.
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
     * This UserSiteListBean is a separate type from LoadUserListModel.UserSiteListBean even though
     * their fields match, so a list of one cannot be assigned to a field of the other.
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
