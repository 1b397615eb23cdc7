/*
 * Bundles a vehicle count with two lists of strings, one of site names and one of times, each
 * stored as given.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class ReservationInfoModel implements BaseModel{
      /**
       * Nothing ties its length to usingTime or useCarCount, so pairing by index is up to the
       * caller.
       */
      private ArrayList<String> deliverySiteName;

      private int useCarCount;

      /**
       * Returned as the same list object by the getter, so caller edits change this record.
       */
      private ArrayList<String> usingTime;

      public ArrayList<String> getDeliverySiteName() {
            return deliverySiteName;
      }

      public int getUseCarCount() {
            return useCarCount;
      }

      public ArrayList<String> getUsingTime() {
            return usingTime;
      }

      public void setDeliverySiteName(ArrayList<String> deliverySiteName) {
            this.deliverySiteName = deliverySiteName;
      }

      public void setUseCarCount(int useCarCount) {
            this.useCarCount = useCarCount;
      }

      public void setUsingTime(ArrayList<String> usingTime) {
            this.usingTime = usingTime;
      }
}
