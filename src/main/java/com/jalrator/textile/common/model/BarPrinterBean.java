/*
 * Holds the fields of one printed goods label and shapes two of them for printing: the full
 * constructor shortens long goods names from the front, and getWaveType composes a wave label from
 * several fields. The no-argument constructor leaves every field null for setters to fill, and the
 * setters store values unchanged, so only the full constructor applies the shortening.
 */
package com.jalrator.textile.common.model;

import com.jalrator.android.framework.util.StringUtil;

public class BarPrinterBean {
   private String basketName;
   private String diffDate;
   private String distributeLine;
   private String ecStoreName;
   private String goodsName;
   private String goodsNo;
   private String goodsNum;
   private String goodsUniqueCode;
   private String orderChannel;
   private String orderSn;
   private String waveName;
   private String waveType;
   /**
    * Only set by the full constructor; it is read only as the leading part of getWaveType's label.
    */
   private String printMark;

    public BarPrinterBean() {

    }

    public String getBasketName() {
        return basketName;
    }

    public String getDiffDate() {
        return diffDate;
    }

    public String getDistributeLine() {
        return distributeLine;
    }

    public String getEcStoreName() {
        return ecStoreName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public String getGoodsUniqueCode() {
        return goodsUniqueCode;
    }

    public String getOrderChannel() {
        return orderChannel;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getWaveName() {
        return waveName;
    }

    public String getWaveType() {
        // Blank waveType gives an empty label; otherwise "0" selects 单 and any other value 多,
        // placed after printMark and before orderChannel and ecStoreName, each part passed through
        // StringUtil.emptyIfBlank, so printMark "P", waveType "3", orderChannel "A", ecStoreName
        // "B" gives "P多AB".
        if(StringUtil.isBlank(waveType)){
            return "";
        }
        if(waveType.equals("0")){
            return StringUtil.emptyIfBlank(printMark)+"单"+StringUtil.emptyIfBlank(orderChannel)+StringUtil.emptyIfBlank(ecStoreName);
        }else {
            return StringUtil.emptyIfBlank(printMark)+"多"+StringUtil.emptyIfBlank(orderChannel)+StringUtil.emptyIfBlank(ecStoreName);
        }
    }

    public void setBasketName(String basketName) {
        this.basketName = basketName;
    }

    public void setDiffDate(String diffDate) {
        this.diffDate = diffDate;
    }

    public void setDistributeLine(String distributeLine) {
        this.distributeLine = distributeLine;
    }

    public void setEcStoreName(String ecStoreName) {
        this.ecStoreName = ecStoreName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setGoodsUniqueCode(String goodsUniqueCode) {
        this.goodsUniqueCode = goodsUniqueCode;
    }

    public void setOrderChannel(String orderChannel) {
        this.orderChannel = orderChannel;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setWaveName(String waveName) {
        this.waveName = waveName;
    }

    public void setWaveType(String waveType) {
        this.waveType = waveType;
    }

    /**
     * Parameter order differs from the field order: goodsName comes seventh and distributeLine
     * last.
     */
    public BarPrinterBean(String goodsUniqueCode, String orderSn, String basketName, String goodsNum, String waveName, String waveType,String goodsName,String diffDate,String goodsNo,String orderChannel,String ecStoreName,String printMark, String distributeLine) {
        this.goodsUniqueCode = goodsUniqueCode;
        this.orderSn = orderSn;
        this.basketName = basketName;
        this.goodsNum = goodsNum;
        this.waveName = waveName;
        this.waveType = waveType;
        this.diffDate=diffDate;
        this.goodsNo=goodsNo;
        // Keeps only the last 66 characters of a longer name, behind "...": a 70-character name
        // gives positiontemp 4 and becomes "..." plus characters 4 to 69, 69 characters in all.
        // Names of 66 characters or fewer, and blank ones, are stored as given.
        int  positiontemp=0;
        if(!StringUtil.isBlank(goodsName)  &&  goodsName.length()>66){
            positiontemp =  goodsName.length()-66;
        }
        if(positiontemp!=0){
            this.goodsName = "..."+goodsName.substring(positiontemp);
        }else {
            this.goodsName=goodsName;
        }
        this.orderChannel = orderChannel;
        this.ecStoreName = ecStoreName;
        this.printMark = printMark;
        this.distributeLine = distributeLine;
    }
}
