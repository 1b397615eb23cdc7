/*
 * Groups a customer's name and long uuid with a list of RemindCageModel entries and an int
 * crossing count, forming the middle level between RemindLoopModel and RemindCageModel.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class RemindCustomerModel implements BaseModel{
      /**
       * The getter returns this same list, so caller edits change the record, and it is null until
       * set.
       */
      private ArrayList<RemindCageModel> cages;
      /**
       * Stored on its own and not computed from cages, so the two can disagree if only one is
       * updated.
       */
      private int crossingCount;
      private String customerName;
      private long customerUuid;

      public ArrayList<RemindCageModel> getCages() {
            return cages;
      }

      public int getCrossingCount() {
            return crossingCount;
      }

      public String getCustomerName() {
            return customerName;
      }

      public long getCustomerUuid() {
            return customerUuid;
      }

      public void setCages(ArrayList<RemindCageModel> cages) {
            this.cages = cages;
      }

      public void setCrossingCount(int crossingCount) {
            this.crossingCount = crossingCount;
      }

      public void setCustomerName(String customerName) {
            this.customerName = customerName;
      }

      public void setCustomerUuid(long customerUuid) {
            this.customerUuid = customerUuid;
      }
}
