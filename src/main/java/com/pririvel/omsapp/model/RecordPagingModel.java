/*
 * Holds one order line with its order numbers, unique codes, SKU, state text, quantity and price,
 * plus three int flags. Reads and writes go through plain accessors, except for one derived check
 * that reports whether the offline payment flag is set. Quantity is a String and price a double,
 * so neither is parsed, rounded or range checked here.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class RecordPagingModel implements BaseModel {
      /**
       * Kept as a String, so numeric use needs parsing by the caller, and it is null until set.
       */
      private String goodsNum;
      /**
       * A double with no rounding, so values such as 0.1 plus 0.2 are kept with binary error and
       * need formatting before display.
       */
      private double goodsPrice;
      private int isJd;//是否为JD订单:0:否 1:是
      private int offlinePay;//线下支付标识0:否 1:是
      private String orderAccount;
      private String orderSn;
      private String outOrderSn;
      private String outUniqueCode;
      private String skuId;
      /**
       * Free text with no values checked or enumerated here.
       */
      private String state;
      private String uniqueCode;
      private int vphFlag;//唯品会订单标识:0:否 1:是

      public String getGoodsNum() {
            return goodsNum;
      }

      public double getGoodsPrice() {
            return goodsPrice;
      }

      public int getIsJd() {
            return isJd;
      }

      public int getOfflinePay() {
            return offlinePay;
      }

      public String getOrderAccount() {
            return orderAccount;
      }

      /** 订单单号*/
      public String getOrderSn() {
            return orderSn;
      }

      /**外部订单号*/
      public String getOutOrderSn() {
            return outOrderSn;
      }
      /**退货外部编码集合*/
      public String getOutUniqueCode() {
            return outUniqueCode;
      }

      public String getSkuId() {
            return skuId;
      }

      public String getState() {
            return state;
      }


      /** 单品编码*/
      public String getUniqueCode() {
            return uniqueCode;
      }

      public int getVphFlag() {
            return vphFlag;
      }

      /**
       * Derived only from offlinePay and true for exactly 1: a value of 1 gives true, while 0, 2
       * or -1 all give false. It stores nothing of its own, so changing offlinePay through its
       * setter changes this result at once.
       */
      public boolean isNoPayTakeGoods(){
            return offlinePay==1 ;
      }

      public void setGoodsNum(String goodsNum) {
            this.goodsNum = goodsNum;
      }

      public void setGoodsPrice(double goodsPrice) {
            this.goodsPrice = goodsPrice;
      }

      public void setIsJd(int isJd) {
            this.isJd = isJd;
      }

      public void setOfflinePay(int offlinePay) {
            this.offlinePay = offlinePay;
      }

      public void setOrderAccount(String orderAccount) {
            this.orderAccount = orderAccount;
      }

      public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
      }

      public void setOutOrderSn(String outOrderSn) {
            this.outOrderSn = outOrderSn;
      }

      public void setOutUniqueCode(String outUniqueCode) {
            this.outUniqueCode = outUniqueCode;
      }

      public void setSkuId(String skuId) {
            this.skuId = skuId;
      }

      public void setState(String state) {
            this.state = state;
      }

      public void setUniqueCode(String uniqueCode) {
            this.uniqueCode = uniqueCode;
      }

      public void setVphFlag(int vphFlag) {
            this.vphFlag = vphFlag;
      }
}
