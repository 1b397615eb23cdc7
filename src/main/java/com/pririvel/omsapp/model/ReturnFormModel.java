/*
 * Holds seven statistic values, all as Strings with no parsing, so each is null until set and must
 * be converted before arithmetic.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * <p>描述：退货流水</p>
 */

public class ReturnFormModel implements BaseModel {

      /**绩效*/
      private String performance;
      /**总退货*/
      private String totalReturns;
      /**本月已完成数*/
      private String completedThisMonth;
      /**当天完成数*/
      private String completedOnTheSameDay;
      /**当月已分派数*/
      private String assignedThisMonth;
      /**当天已分派数*/
      private String assignedOnTheDay;
      /**当天待退货数*/
      private String pendingReturn;

      /**
       * Leaves every field null, so readers must handle missing values before parsing.
       */
      public ReturnFormModel() {
      }

      public String getPerformance() {
            return performance;
      }

      public void setPerformance(String performance) {
            this.performance = performance;
      }

      public String getTotalReturns() {
            return totalReturns;
      }

      public void setTotalReturns(String totalReturns) {
            this.totalReturns = totalReturns;
      }

      public String getCompletedThisMonth() {
            return completedThisMonth;
      }

      public void setCompletedThisMonth(String completedThisMonth) {
            this.completedThisMonth = completedThisMonth;
      }

      public String getCompletedOnTheSameDay() {
            return completedOnTheSameDay;
      }

      public void setCompletedOnTheSameDay(String completedOnTheSameDay) {
            this.completedOnTheSameDay = completedOnTheSameDay;
      }

      public String getAssignedThisMonth() {
            return assignedThisMonth;
      }

      public void setAssignedThisMonth(String assignedThisMonth) {
            this.assignedThisMonth = assignedThisMonth;
      }

      public String getAssignedOnTheDay() {
            return assignedOnTheDay;
      }

      public void setAssignedOnTheDay(String assignedOnTheDay) {
            this.assignedOnTheDay = assignedOnTheDay;
      }

      public String getPendingReturn() {
            return pendingReturn;
      }

      public void setPendingReturn(String pendingReturn) {
            this.pendingReturn = pendingReturn;
      }
}
