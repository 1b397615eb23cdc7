/*
 * Matches UnLoadUserListModel field for field, but declares its site list as ArrayList and has its
 * own UserSiteListBean. Because the nested types differ, a list from one class cannot be passed to
 * the other's setter without copying each item into the other bean type. Getters return stored
 * values and the list reference unchanged.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class UnLoadUserListModelNormalCallCar implements BaseModel {
    private String account;
    private String address;
    private String shortName;
    private int unLoadUserId;
    private int uuid;
    /**
     * Typed as ArrayList rather than List, so setUserSiteList accepts only an ArrayList and
     * getUserSiteList always hands back one.
     */
    private ArrayList<UserSiteListBean> userSiteList;
    /**
     * Selection state, false until setSelected(true).
     */
    private boolean isSelected;


    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getAccount() {
        return account;
    }

    public String getAddress() {
        return address;
    }

    public String getShortName() {
        return shortName;
    }

    public int getUnLoadUserId() {
        return unLoadUserId;
    }

    public int getUuid() {
        return uuid;
    }

    /**
     * Returns the stored list itself; adding or removing items through it edits this model.
     */
    public ArrayList<UserSiteListBean> getUserSiteList() {
        return userSiteList;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setUnLoadUserId(int unLoadUserId) {
        this.unLoadUserId = unLoadUserId;
    }

    public void setUuid(int uuid) {
        this.uuid = uuid;
    }

    public void setUserSiteList(ArrayList<UserSiteListBean> userSiteList) {
        this.userSiteList = userSiteList;
    }

    /**
     * Static nested holder for one site; its fields and accessors mirror
     * UnLoadUserListModel.UserSiteListBean.
     */
    public static class UserSiteListBean implements BaseModel {
        /**
         * ecSiteId : 3100426
         * networkId : 3
         * siteId : 99
         * siteName : 杭州仓
         * userId : 145751
         */

        private String ecSiteId;
        /**
         * networkId, siteId and userId are ints and read as 0 when unset; ecSiteId above is a
         * string and reads as null.
         */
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
