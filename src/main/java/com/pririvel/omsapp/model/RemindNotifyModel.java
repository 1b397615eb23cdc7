/*
 * Holds one message record with a long id, the target account, a cage frame number, message text,
 * an int app type, a deletion flag, and the accounts and time strings for creation and last
 * update. All fields are stored and returned as given with no checks or defaults beyond the
 * language defaults. Unlike the merchant models, the deletion marker here is a plain int, so it
 * defaults to 0 rather than null.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class RemindNotifyModel implements BaseModel{

      /**
       * Separate from createAccount and updateAccount, and nothing here ties the three together or
       * requires them to match.
       */
      private String account;
      /**
       * An int with no range check, and no mapping of its values to meanings is made here.
       */
      private int appType;
      private String cageFrameNo;
      private String createAccount;
      /**
       * Stored as text, so ordering by time needs parsing first, because string order matches time
       * order only for fixed-width formats.
       */
      private String createTime;
      /**
       * A long here, while several other models use int ids, so values wider than int fit only in
       * this one.
       */
      private long id;
      private int isDeleted;
      private String msg;
      private String updateAccount;
      private String updateTime;

      public String getAccount() {
            return account;
      }

      public int getAppType() {
            return appType;
      }

      public String getCageFrameNo() {
            return cageFrameNo;
      }

      public String getCreateAccount() {
            return createAccount;
      }

      public String getCreateTime() {
            return createTime;
      }

      public long getId() {
            return id;
      }

      public int getIsDeleted() {
            return isDeleted;
      }

      public String getMsg() {
            return msg;
      }

      public String getUpdateAccount() {
            return updateAccount;
      }

      public String getUpdateTime() {
            return updateTime;
      }

      public void setAccount(String account) {
            this.account = account;
      }

      public void setAppType(int appType) {
            this.appType = appType;
      }

      public void setCageFrameNo(String cageFrameNo) {
            this.cageFrameNo = cageFrameNo;
      }

      public void setCreateAccount(String createAccount) {
            this.createAccount = createAccount;
      }

      public void setCreateTime(String createTime) {
            this.createTime = createTime;
      }

      public void setId(long id) {
            this.id = id;
      }

      public void setIsDeleted(int isDeleted) {
            this.isDeleted = isDeleted;
      }

      public void setMsg(String msg) {
            this.msg = msg;
      }

      public void setUpdateAccount(String updateAccount) {
            this.updateAccount = updateAccount;
      }

      public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
      }
}
