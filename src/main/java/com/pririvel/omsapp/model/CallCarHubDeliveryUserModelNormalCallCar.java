/*
 * Holds a hub site id and name plus one nested unloading user record. All accessors store and
 * return values unchanged, and the nested record is reached only through getUnloadingUser.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class CallCarHubDeliveryUserModelNormalCallCar implements BaseModel {

    private int hubSiteId;
    private String hubSiteName;
    /**
     * Null until set, so callers reading names through getUnloadingUser must handle a missing
     * user. The getter returns the stored object itself, not a copy.
     */
    private UnloadingUserBean unloadingUser;

    public int getHubSiteId() {
        return hubSiteId;
    }

    public String getHubSiteName() {
        return hubSiteName;
    }

    public UnloadingUserBean getUnloadingUser() {
        return unloadingUser;
    }

    public void setHubSiteId(int hubSiteId) {
        this.hubSiteId = hubSiteId;
    }

    public void setHubSiteName(String hubSiteName) {
        this.hubSiteName = hubSiteName;
    }

    public void setUnloadingUser(UnloadingUserBean unloadingUser) {
        this.unloadingUser = unloadingUser;
    }

    /**
     * Static nested type with an id, a name and an int-valued uuid. Each field defaults to 0 or
     * null, and none is checked against the others.
     */
    public static class UnloadingUserBean implements BaseModel {

        private int unloadingUserId;
        private String unloadingUserName;
        private int unloadingUserUuid;

        public int getUnloadingUserId() {
            return unloadingUserId;
        }

        public String getUnloadingUserName() {
            return unloadingUserName;
        }

        public int getUnloadingUserUuid() {
            return unloadingUserUuid;
        }

        public void setUnloadingUserId(int unloadingUserId) {
            this.unloadingUserId = unloadingUserId;
        }

        public void setUnloadingUserName(String unloadingUserName) {
            this.unloadingUserName = unloadingUserName;
        }

        public void setUnloadingUserUuid(int unloadingUserUuid) {
            this.unloadingUserUuid = unloadingUserUuid;
        }
    }
}
