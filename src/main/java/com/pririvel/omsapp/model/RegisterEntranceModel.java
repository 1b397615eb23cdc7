/*
 * Pairs a company name string with an int total, both passed through unchanged with no checks.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class RegisterEntranceModel implements BaseModel {
      private String logisticsCompany;
      /**
       * Plain int defaulting to 0, so a missing value reads the same as a zero count.
       */
      private int total;

      public String getLogisticsCompany() {
            return logisticsCompany;
      }

      public int getTotal() {
            return total;
      }

      public void setLogisticsCompany(String logisticsCompany) {
            this.logisticsCompany = logisticsCompany;
      }

      public void setTotal(int total) {
            this.total = total;
      }
}
