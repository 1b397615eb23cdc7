/*
 * Tops the reminder nesting: one loop number with a list of RemindCustomerModel entries, each of
 * which holds RemindCageModel entries, plus a pending cage count and an expanded flag.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class RemindLoopModel implements BaseModel{
      private ArrayList<RemindCustomerModel> customers;
      /**
       * Defaults to false and is only changed through its setter, and nothing here reads it.
       */
      private boolean expanded;
      private String loopNo;
      /**
       * Set directly and never recalculated from customers or their cages, so it stays as given
       * even if the lists change.
       */
      private int pendingCageCount;

      public ArrayList<RemindCustomerModel> getCustomers() {
            return customers;
      }

      public String getLoopNo() {
            return loopNo;
      }

      public int getPendingCageCount() {
            return pendingCageCount;
      }

      public boolean isExpanded() {
            return expanded;
      }

      public void setCustomers(ArrayList<RemindCustomerModel> customers) {
            this.customers = customers;
      }

      public void setExpanded(boolean expanded) {
            this.expanded = expanded;
      }

      public void setLoopNo(String loopNo) {
            this.loopNo = loopNo;
      }

      public void setPendingCageCount(int pendingCageCount) {
            this.pendingCageCount = pendingCageCount;
      }
}
