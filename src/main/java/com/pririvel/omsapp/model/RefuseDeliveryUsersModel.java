/*
 * Carries a single string of users passed through unchanged and null until set.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class RefuseDeliveryUsersModel implements BaseModel {
      /**
       * A single String, and no list splitting or parsing is done here.
       */
      private String refuseUsers;

      public String getRefuseUsers() {
            return refuseUsers;
      }

      public void setRefuseUsers(String refuseUsers) {
            this.refuseUsers = refuseUsers;
      }
}
