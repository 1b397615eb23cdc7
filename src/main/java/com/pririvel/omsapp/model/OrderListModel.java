/*
 * Holds one order-goods line for the order list: identifiers, remarks, payment data, unit price
 * and count, an optional adjusted price, a price-change status and unique codes. Prices are kept
 * as a double and turned into BigDecimal on read. When afterDiffGoodsPrice is set, the Has-named
 * getters use it in place of goodsPrice. getOrderCodeList flattens the nested UniqueCodeListModel
 * list into plain code strings, separate from the uniqueCodes field.
 */
package com.pririvel.omsapp.model;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;

public class OrderListModel implements BaseModel {

  private String          orderSn;
  private Date            payTime;
  private double          goodsPrice;
  private String          id;
  private String          orderId;
  private String          orderGoodsId;
  private String          orderRemark;
  private String          sellerRemark;
  private String          jstSellerRemark;
  private String          buyerMessage;
  private String          omsUuid;
  private int             payMeth;
  private int             goodsCount;
  private boolean         orderCheck = false;
  private int             vphFlag;
  private int             jitFlag;
  private String          shortName;
  private String          account;
  private String          mobile;
  private boolean         contentOrder = false;

  private int             isJd;
  private boolean         isVipPrice;
  private String          uuid;
  /**
   * Starts true, unlike the other boolean flags here, which start false.
   */
  private boolean         codeOpen     = true;
  private BigDecimal      diffPrice;
  private BigDecimal      afterDiffGoodsPrice;
  private ArrayList<UniqueCodeListModel> uniqueCodeList;
  private ArrayList<String> uniqueCodes;


  // 0：无改价信息，1.待商家审批订单改价，2.已同意订单改价，3已拒绝订单改价
  private int             mAlterPriceStatus = -1;

  public int getAlterPriceStatus() {
    return mAlterPriceStatus;
  }

  public void setAlterPriceStatus(int alterPriceStatus) {
    this.mAlterPriceStatus = alterPriceStatus;
  }

  public BigDecimal getDiffPrice() {
    // Null reads as 0.00. Other values round to two places with RoundingMode.UP, so -1.234 becomes
    // -1.24, because UP moves away from zero.
    return diffPrice == null ? new BigDecimal("0.00").setScale(2, RoundingMode.UP) : diffPrice.setScale(2, RoundingMode.UP);
  }

  public void setDiffPrice(BigDecimal diffPrice) {
    this.diffPrice = diffPrice;
  }

  /**
   * Builds a new list on each call by walking uniqueCodeList in order. It keeps an entry's
   * uniqueCode only when the entry is non-null and StringUtil.isNotBlank accepts the code. For
   * entries holding "X", null and "Y", the result is [X, Y]. A null or empty uniqueCodeList yields
   * an empty list, never null, and duplicate codes are kept. The uniqueCodes field is not
   * consulted.
   */
  public ArrayList<String> getOrderCodeList() {
    ArrayList<String> list = new ArrayList<>();
    if (uniqueCodeList != null && uniqueCodeList.size() > 0) {
      for (UniqueCodeListModel model : uniqueCodeList) {
        if (model != null) {
          if (StringUtil.isNotBlank(model.getUniqueCode())) {
            list.add(model.getUniqueCode());
          }
        }
      }
    }

    return list;
  }

  /**
   * One unique code of the order with its outer order number, outer code and print state.
   * selectCode starts false and scanType starts at 1.
   */
  public static class UniqueCodeListModel implements BaseModel {
    private String outOrderSn;
    private String uniqueCode;
    private String outUniqueCode;
    private int printState;
    private boolean selectCode = false;
    private int scanType = 1;

    public String getOutOrderSn() {
      return outOrderSn;
    }

    public void setOutOrderSn(String outOrderSn) {
      this.outOrderSn = outOrderSn;
    }

    public String getOutUniqueCode() {
      return outUniqueCode;
    }

    public void setOutUniqueCode(String outUniqueCode) {
      this.outUniqueCode = outUniqueCode;
    }

    public String getUniqueCode() {
      return uniqueCode;
    }

    public void setUniqueCode(String uniqueCode) {
      this.uniqueCode = uniqueCode;
    }

    public int getPrintState() {
      return printState;
    }

    public void setPrintState(int printState) {
      this.printState = printState;
    }

    public boolean isSelectCode() {
      return selectCode;
    }

    public void setSelectCode(boolean selectCode) {
      this.selectCode = selectCode;
    }

    public int getScanType() {
      return scanType;
    }

    public void setScanType(int scanType) {
      this.scanType = scanType;
    }
  }

  public ArrayList<UniqueCodeListModel> getUniqueCodeList() {
    return uniqueCodeList;
  }

  public void setUniqueCodeList(ArrayList<UniqueCodeListModel> uniqueCodeList) {
    this.uniqueCodeList = uniqueCodeList;
  }

  public String getUuid() {
    return uuid;
  }

  public void setUuid(String uuid) {
    this.uuid = uuid;
  }

  public boolean isCodeOpen() {
    return codeOpen;
  }

  public void setCodeOpen(boolean codeOpen) {
    this.codeOpen = codeOpen;
  }

  public int getIsJd() {
    return isJd;
  }

  public void setIsJd(int isJd) {
    this.isJd = isJd;
  }

  public String getAccount() {
    return account;
  }

  public void setAccount(String account) {
    this.account = account;
  }

  public String getMobile() {
    return mobile;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  public boolean isContentOrder() {
    return contentOrder;
  }

  public void setContentOrder(boolean contentOrder) {
    this.contentOrder = contentOrder;
  }

  public String getShortName() {
    return shortName;
  }

  public void setShortName(String shortName) {
    this.shortName = shortName;
  }

  public int getVphFlag() {
    return vphFlag;
  }

  public void setVphFlag(int vphFlag) {
    this.vphFlag = vphFlag;
  }

  public int getJitFlag() {
    return jitFlag;
  }

  public void setJitFlag(int jitFlag) {
    this.jitFlag = jitFlag;
  }

  public String getOrderSn() {
    return orderSn;
  }

  public void setOrderSn(String orderSn) {
    this.orderSn = orderSn;
  }

  public Date getPayTime() {
    return payTime;
  }

  public void setPayTime(Date payTime) {
    this.payTime = payTime;
  }

  public void setAfterDiffGoodsPrice(BigDecimal afterDiffGoodsPrice) {
    this.afterDiffGoodsPrice = afterDiffGoodsPrice;
  }

  /**
   * Returns the raw field, which may be null, unlike the rounded getters below.
   */
  public BigDecimal getAfterDiffGoodsPrice() {
    return afterDiffGoodsPrice;
  }

  public BigDecimal getGoodsPrice_BigDecimal() {
    // Goes through String.valueOf, so the BigDecimal carries the double's shortest decimal text,
    // 19.9 rather than its long binary expansion. No scale is set, so 20.0 stays 20.0.
    return new BigDecimal(String.valueOf(goodsPrice));
  }

  /**
   * Uses the adjusted price when present, otherwise goodsPrice, and rounds either to two places
   * with RoundingMode.UP, so a price of 19.901 reads as 19.91.
   */
  public BigDecimal getHasAfterDiffGoodsPrice_BigDecimal() {
    return afterDiffGoodsPrice == null ? new BigDecimal(String.valueOf(goodsPrice)).setScale(2, RoundingMode.UP) : afterDiffGoodsPrice.setScale(2, RoundingMode.UP);
  }

  /**
   * The fallback multiplies in double before conversion, so binary error can appear: 0.1 × 3 gives
   * 0.30000000000000004. With an adjusted price the product is exact BigDecimal arithmetic, so
   * 9.95 × 3 gives 29.85. Neither branch sets a scale.
   */
  public BigDecimal getHasAfterDiffGoodsAmount() {
    return afterDiffGoodsPrice == null ? new BigDecimal(String.valueOf(goodsPrice * goodsCount)) : (afterDiffGoodsPrice.multiply(new BigDecimal(goodsCount)));
  }

  /**
   * Ignores afterDiffGoodsPrice and uses the same double product as the fallback above, so 2.5 × 4
   * gives 10.0.
   */
  public BigDecimal getGoodsAmount() {
    return new BigDecimal(String.valueOf(goodsPrice * goodsCount));
  }

  public void setGoodsPrice(double goodsPrice) {
    this.goodsPrice = goodsPrice;
  }

  public double getGoodsPrice() {
    return goodsPrice;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getOrderId() {
    return orderId;
  }

  public void setOrderId(String orderId) {
    this.orderId = orderId;
  }

  public String getOrderGoodsId() {
    return orderGoodsId;
  }

  public void setOrderGoodsId(String orderGoodsId) {
    this.orderGoodsId = orderGoodsId;
  }

  public String getOrderRemark() {
    return orderRemark;
  }

  public void setOrderRemark(String orderRemark) {
    this.orderRemark = orderRemark;
  }

  public String getSellerRemark() {
    return sellerRemark;
  }

  public void setSellerRemark(String sellerRemark) {
    this.sellerRemark = sellerRemark;
  }

  public String getBuyerMessage() {
    return buyerMessage;
  }

  public void setBuyerMessage(String buyerMessage) {
    this.buyerMessage = buyerMessage;
  }

  public String getJstSellerRemark() {
    return jstSellerRemark;
  }

  public void setJstSellerRemark(String jstSellerRemark) {
    this.jstSellerRemark = jstSellerRemark;
  }

  public String getOmsUuid() {
    return omsUuid;
  }

  public void setOmsUuid(String omsUuid) {
    this.omsUuid = omsUuid;
  }

  public int getPayMeth() {
    return payMeth;
  }

  public void setPayMeth(int payMeth) {
    this.payMeth = payMeth;
  }

  public int getGoodsCount() {
    return goodsCount;
  }

  public void setGoodsCount(int goodsCount) {
    this.goodsCount = goodsCount;
  }

  public boolean isOrderCheck() {
    return orderCheck;
  }

  public void setOrderCheck(boolean orderCheck) {
    this.orderCheck = orderCheck;
  }

  public boolean isVipPrice() {
    return isVipPrice;
  }

  public void setVipPrice(boolean vipPrice) {
    isVipPrice = vipPrice;
  }

  /**
   * Held separately from uniqueCodeList; getOrderCodeList neither reads nor fills it.
   */
  public ArrayList<String> getUniqueCodes() {
    return uniqueCodes;
  }

  public void setUniqueCodes(ArrayList<String> uniqueCodes) {
    this.uniqueCodes = uniqueCodes;
  }
}
