/*
 * Holds one record pairing an id and uuid with a list of integer device entries, plus create and
 * update time strings and a deletion marker, all set and read through plain accessors with no
 * validation or defaults.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

/**
 * <p>"desc":商家APP功能权限对象信息</p>
 * <p>"devices":功能权限列表</p>
 */

public class QueryMerchantAppDeviceModel implements BaseModel {
      private String createTime;
      /**
       * The getter returns this same list object, so a caller that edits it changes this record,
       * and it stays null until set.
       */
      private ArrayList<Integer> devices;
      private int id;
      /**
       * Declared as Object, so any value or null is accepted and readers must check its runtime
       * type before use.
       */
      private Object isDeleted;
      private String updateTime;
      private int uuid;

      public String getCreateTime() {
            return createTime;
      }

      public ArrayList<Integer> getDevices() {
            return devices;
      }

      public int getId() {
            return id;
      }

      public Object getIsDeleted() {
            return isDeleted;
      }

      public String getUpdateTime() {
            return updateTime;
      }

      public int getUuid() {
            return uuid;
      }

      public void setCreateTime(String createTime) {
            this.createTime = createTime;
      }

      public void setDevices(ArrayList<Integer> devices) {
            this.devices = devices;
      }

      public void setId(int id) {
            this.id = id;
      }

      public void setIsDeleted(Object isDeleted) {
            this.isDeleted = isDeleted;
      }

      public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
      }

      public void setUuid(int uuid) {
            this.uuid = uuid;
      }
}
