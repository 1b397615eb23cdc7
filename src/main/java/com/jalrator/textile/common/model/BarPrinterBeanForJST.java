/*
 * Carries the fields of one printed label and fixes their printed form: the constructor cuts long
 * goodsSpce and ecSpuId values, and some getters add fixed labels or turn waveType into a
 * one-character mark. Setters store values unchanged, so only constructor input is shortened, and
 * platType stays 0 unless setPlatType is called, since the constructor does not take it.
 */
package com.jalrator.textile.common.model;

import com.jalrator.android.framework.util.StringUtil;

public class BarPrinterBeanForJST implements BaseModel{
    private String diffDate;
    private String ecSkuId;//商品规格货号
    private String goodsUniqueCode;
    private String outOrderSn;
    private String waveName;
    private String waveType;
    private String ecSpuId;//产品编号 商品编码
    private String goodsNum;//商品件数
    private String goodsSpce;
    private String payTime;
    private String pickLabel;
    private String printTime;
    private String platform;
    private int platType;

    public BarPrinterBeanForJST(String goodsUniqueCode, String outOrderSn, String goodsNum,
                                String waveName, String waveType,String ecSpuId,String diffDate,String ecSkuId,
                                String goodsSpce,String platform, String payTime, String printTime,String pickLabel) {
        this.goodsUniqueCode = goodsUniqueCode;
        this.outOrderSn = outOrderSn;
        this.goodsNum = goodsNum;
        this.waveName = waveName;
        this.waveType = waveType;
        this.diffDate=diffDate;
        this.ecSkuId=ecSkuId;
        this.goodsSpce=goodsSpce;
        this.platform=platform;
        this.payTime=payTime;
        this.printTime=printTime;
        this.pickLabel=pickLabel;
        // goodsSpce keeps its head: a 40-character value becomes its first 33 characters plus
        // "...", 36 in all; 33 or fewer stay whole, and a blank value keeps the copy assigned
        // above.
        if(!StringUtil.isBlank(goodsSpce)){
            if(goodsSpce.length()>33){
                this.goodsSpce=goodsSpce.substring(0,33)+"...";
            }else {
                this.goodsSpce=goodsSpce;
            }
        }
        // ecSpuId is cut the same way at 27 characters, but it is only assigned inside this check,
        // so a blank ecSpuId leaves the field null.
        if(!StringUtil.isBlank(ecSpuId)){
            if(ecSpuId.length()>27){
                this.ecSpuId=ecSpuId.substring(0,27)+"...";
            }else {
                this.ecSpuId=ecSpuId;
            }
        }
    }

    public String getDiffDate() {
        return diffDate;
    }

    public String getEcSkuId() {
        return ecSkuId;
    }

    public String getEcSpuId() {
        return ecSpuId;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public String getGoodsSpce() {
        return goodsSpce;
    }

    public String getGoodsUniqueCode() {
        return goodsUniqueCode;
    }

    public String getOutOrderSn() {
        return outOrderSn;
    }

    public String getPayTime() {
        // Prefixes a fixed label; a null payTime prints as the label followed by "null" under Java
        // string concatenation.
        return "付款时间："+payTime;
    }

    public String getPickLabel() {
        return pickLabel;
    }

    public int getPlatType() {
        return platType;
    }

    public String getPlatform() {
        return platform;
    }

    public String getPrintTime() {
        // Same fixed-label pattern as getPayTime, with its own label.
        return "打印日期："+printTime;
    }

    public String getWaveName() {
        return waveName;
    }

    public String getWaveType() {
        // Blank gives an empty string, "0" gives 单, and any other value, such as "1" or "x", gives
        // 多.
        if(StringUtil.isBlank(waveType)){
            return "";
        }
        if(waveType.equals("0")){
            return "单";
        }else {
            return "多";
        }
    }

    public void setDiffDate(String diffDate) {
        this.diffDate = diffDate;
    }

    public void setEcSkuId(String ecSkuId) {
        this.ecSkuId = ecSkuId;
    }

    public void setEcSpuId(String ecSpuId) {
        this.ecSpuId = ecSpuId;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setGoodsSpce(String goodsSpce) {
        this.goodsSpce = goodsSpce;
    }

    public void setGoodsUniqueCode(String goodsUniqueCode) {
        this.goodsUniqueCode = goodsUniqueCode;
    }

    public void setOutOrderSn(String outOrderSn) {
        this.outOrderSn = outOrderSn;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setPickLabel(String pickLabel) {
        this.pickLabel = pickLabel;
    }

    public void setPlatType(int platType) {
        this.platType = platType;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPrintTime(String printTime) {
        this.printTime = printTime;
    }

    public void setWaveName(String waveName) {
        this.waveName = waveName;
    }

    public void setWaveType(String waveType) {
        this.waveType = waveType;
    }
}
