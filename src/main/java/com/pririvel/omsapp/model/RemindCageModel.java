/*
 * Holds three strings for one cage: frame number, crossing number and a tag, each kept exactly as
 * set and null by default.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class RemindCageModel implements BaseModel{
      private String cageFrameNo;
      private String crossingNo;
      /**
       * Free text with no set of allowed values checked here.
       */
      private String tag;

      public String getCageFrameNo() {
            return cageFrameNo;
      }

      public String getCrossingNo() {
            return crossingNo;
      }

      public String getTag() {
            return tag;
      }

      public void setCageFrameNo(String cageFrameNo) {
            this.cageFrameNo = cageFrameNo;
      }

      public void setCrossingNo(String crossingNo) {
            this.crossingNo = crossingNo;
      }

      public void setTag(String tag) {
            this.tag = tag;
      }
}
