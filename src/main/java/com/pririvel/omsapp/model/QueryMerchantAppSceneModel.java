/*
 * Holds one record pairing an id and uuid with a list of integer scene entries, plus create and
 * update time strings and a deletion marker, all kept in plain fields behind accessors that
 * neither copy nor check values.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

/**
 * <p>"desc":商家APP功能权限对象信息</p>
 * <p>"scenes":功能权限列表</p>
 */

public class QueryMerchantAppSceneModel implements BaseModel {
      private String createTime;
      private int id;
      /**
       * Typed as Object, so its contents can be of any type or null and callers must test before
       * casting.
       */
      private Object isDeleted;
      /**
       * The getter hands back this same list, so edits by a caller show up here, and it stays null
       * until set.
       */
      private ArrayList<Integer> scenes;
      private String updateTime;
      private int uuid;

      public String getCreateTime() {
            return createTime;
      }

      public int getId() {
            return id;
      }

      public Object getIsDeleted() {
            return isDeleted;
      }

      public ArrayList<Integer> getScenes() {
            return scenes;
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

      public void setId(int id) {
            this.id = id;
      }

      public void setIsDeleted(Object isDeleted) {
            this.isDeleted = isDeleted;
      }

      public void setScenes(ArrayList<Integer> scenes) {
            this.scenes = scenes;
      }

      public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
      }

      public void setUuid(int uuid) {
            this.uuid = uuid;
      }
}
