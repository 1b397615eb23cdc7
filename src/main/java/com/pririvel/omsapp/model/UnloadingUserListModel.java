/*
 * Describes one unloading user's assignment: the account and short name, the car and site the user
 * is tied to, and a drag flag for the list. Three separate int identifiers (id, unLoadUserId,
 * uuid) are kept side by side, and no code here links them or keeps them consistent.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class UnloadingUserListModel implements BaseModel {

    private String account;
    /**
     * Along with siteId, an int that reads 0 when unset, so 0 also stands for a missing value.
     */
    private int carId;
    private int id;
    private String shortName;
    private int siteId;
    private String siteName;
    private int unLoadUserId;
    private int uuid;
    /**
     * Local state that starts false; it is not tied to any of the other fields.
     */
    private boolean drag;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getCarId() {
        return carId;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public int getSiteId() {
        return siteId;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public int getUnLoadUserId() {
        return unLoadUserId;
    }

    public void setUnLoadUserId(int unLoadUserId) {
        this.unLoadUserId = unLoadUserId;
    }

    public int getUuid() {
        return uuid;
    }

    public void setUuid(int uuid) {
        this.uuid = uuid;
    }

    public boolean isDrag() {
        return drag;
    }

    public void setDrag(boolean drag) {
        this.drag = drag;
    }
}
