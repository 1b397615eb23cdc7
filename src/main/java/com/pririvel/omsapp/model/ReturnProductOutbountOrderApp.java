/*
 * Holds a return price, an item count and a list of FSPUniqueCodeBean.ProductOutboundInfo entries.
 * Reading the price replaces a null with zero and always returns it at two decimal places. The
 * two-argument constructor leaves the price null, so the first read returns 0.00.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class ReturnProductOutbountOrderApp implements BaseModel , Serializable {
      public ReturnProductOutbountOrderApp() {
      }

      /**
       * May hold any scale or null, and only the getter normalises it for output.
       */
      private BigDecimal returnPrice;
      private int num;

      private ArrayList<FSPUniqueCodeBean.ProductOutboundInfo> productOutboundInfoList;


      public int getNum() {
            return num;
      }

      public ArrayList<FSPUniqueCodeBean.ProductOutboundInfo> getProductOutboundInfoList() {
            return productOutboundInfoList;
      }

      public BigDecimal getReturnPrice() {
            // Writes 0.00 back into the field, so after one read the value is no longer null even
            // though no setter ran.
            if (returnPrice==null){
                  returnPrice =  new BigDecimal("0.00");
            }
            // Rounds away from zero at two places without changing the stored value: 1.231 gives
            // 1.24 and -1.231 gives -1.24, while 1.2 gives 1.20.
            return returnPrice.setScale(2 , RoundingMode.UP);
      }

      public void setNum(int num) {
            this.num = num;
      }

      public void setProductOutboundInfoList(ArrayList<FSPUniqueCodeBean.ProductOutboundInfo> productOutboundInfoList) {
            this.productOutboundInfoList = productOutboundInfoList;
      }

      public void setReturnPrice(BigDecimal returnPrice) {
            this.returnPrice = returnPrice;
      }

      /**
       * Leaves returnPrice null, which the getter later reads as 0.00.
       */
      public ReturnProductOutbountOrderApp(int num, ArrayList<FSPUniqueCodeBean.ProductOutboundInfo> productOutboundInfoList) {
            this.num = num;
            this.productOutboundInfoList = productOutboundInfoList;
      }

      public ReturnProductOutbountOrderApp(BigDecimal returnPrice, int num, ArrayList<FSPUniqueCodeBean.ProductOutboundInfo> productOutboundInfoList) {
            this.returnPrice = returnPrice;
            this.num = num;
            this.productOutboundInfoList = productOutboundInfoList;
      }
}
