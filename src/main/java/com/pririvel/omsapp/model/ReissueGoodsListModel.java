/*
 * Describes one goods entry by SKU id, name, spec, image reference and price, all kept as given
 * through plain accessors.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.io.Serializable;

/**
 * Implements Serializable with no declared serialVersionUID, so the runtime derives one from the
 * class structure and adding, removing or renaming fields changes it.
 */
public class ReissueGoodsListModel implements Serializable,BaseModel {
      private String ecGoodsImage;
      private String ecGoodsName;
      /**
       * A double with no rounding or scale, so display needs explicit formatting.
       */
      private double ecGoodsPrice;
      private String ecGoodsSpec;
      private String ecSkuId;

      public String getEcGoodsImage() {
            return ecGoodsImage;
      }

      public String getEcGoodsName() {
            return ecGoodsName;
      }

      public double getEcGoodsPrice() {
            return ecGoodsPrice;
      }

      public String getEcGoodsSpec() {
            return ecGoodsSpec;
      }

      public String getEcSkuId() {
            return ecSkuId;
      }

      public void setEcGoodsImage(String ecGoodsImage) {
            this.ecGoodsImage = ecGoodsImage;
      }

      public void setEcGoodsName(String ecGoodsName) {
            this.ecGoodsName = ecGoodsName;
      }

      public void setEcGoodsPrice(double ecGoodsPrice) {
            this.ecGoodsPrice = ecGoodsPrice;
      }

      public void setEcGoodsSpec(String ecGoodsSpec) {
            this.ecGoodsSpec = ecGoodsSpec;
      }

      public void setEcSkuId(String ecSkuId) {
            this.ecSkuId = ecSkuId;
      }
}
