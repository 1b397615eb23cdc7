/*
 * Carries one integer flag for returns, and an explicit no-argument constructor leaves it at 0.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * <p>描述：退货配置</p>
 */

public class ReturnConfigModel implements BaseModel {

      /**
       * Any int is accepted, and 0 is both the default and a possible stored value.
       */
      private int offlineRefundFlag;

      public ReturnConfigModel() {
      }

      public int getOfflineRefundFlag() {
            return offlineRefundFlag;
      }

      public void setOfflineRefundFlag(int offlineRefundFlag) {
            this.offlineRefundFlag = offlineRefundFlag;
      }
}
