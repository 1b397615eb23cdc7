/*
 * Describes one configured terminal with its SN string, integer type and status, enable and delete
 * flags, supplier and user ids, and time strings for creation, update and last ping. Every field
 * is a primitive int or a String passed through unchanged, so int fields default to 0 and strings
 * to null until a setter runs. No setter checks ranges, formats or how fields relate to each
 * other, so a record can hold any combination.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * <p>"desc":包裹声音播报终端配置</p>
 * <p>"sn":终端的SN号</p>
 * <p>"type":终端类型</p>
 * <p>"status":在线状态</p>
 */

public class QueryVoiceBroadcastSettingModel implements BaseModel {

      private String createTime;
      private int createUser;
      /**
       * Plain int with no range check, so 0 is both the default and whatever a caller stores, and
       * unset cannot be told apart from zero.
       */
      private int deleted;
      /**
       * Same as deleted: an int flag with no range check, so values other than 0 or 1 are kept as
       * given.
       */
      private int enabled;
      private int id;
      /**
       * Kept as text and never parsed here, so its format is whatever the source supplied and
       * comparisons must parse it first.
       */
      private String lastPingTime;
      private String sn;
      /**
       * Stored without interpretation, and no code here maps its values to meanings.
       */
      private int status;
      private int supplierId;
      private int type;
      private String updateTime;
      private int updateUser;

      public String getCreateTime() {
            return createTime;
      }

      public int getCreateUser() {
            return createUser;
      }

      public int getDeleted() {
            return deleted;
      }

      public int getEnabled() {
            return enabled;
      }

      public int getId() {
            return id;
      }

      public String getLastPingTime() {
            return lastPingTime;
      }

      public String getSn() {
            return sn;
      }

      public int getStatus() {
            return status;
      }

      public int getSupplierId() {
            return supplierId;
      }

      public int getType() {
            return type;
      }

      public String getUpdateTime() {
            return updateTime;
      }

      public int getUpdateUser() {
            return updateUser;
      }

      public void setCreateTime(String createTime) {
            this.createTime = createTime;
      }

      public void setCreateUser(int createUser) {
            this.createUser = createUser;
      }

      public void setDeleted(int deleted) {
            this.deleted = deleted;
      }

      public void setEnabled(int enabled) {
            this.enabled = enabled;
      }

      public void setId(int id) {
            this.id = id;
      }

      public void setLastPingTime(String lastPingTime) {
            this.lastPingTime = lastPingTime;
      }

      public void setSn(String sn) {
            this.sn = sn;
      }

      public void setStatus(int status) {
            this.status = status;
      }

      public void setSupplierId(int supplierId) {
            this.supplierId = supplierId;
      }

      public void setType(int type) {
            this.type = type;
      }

      public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
      }

      public void setUpdateUser(int updateUser) {
            this.updateUser = updateUser;
      }
}
