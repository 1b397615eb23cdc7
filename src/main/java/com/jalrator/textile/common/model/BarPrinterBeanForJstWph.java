/*
 * Carries the fields of one printed label, adding qmChannel and distributeLine to the
 * BarPrinterBeanForJST shape and dropping payTime and platType. As there, the constructor shortens
 * goodsSpce and ecSpuId while setters store values as given, getPrintTime adds a fixed label, and
 * getWaveType reduces waveType to 单, 多 or an empty string.
 */
package com.jalrator.textile.common.model;

import com.jalrator.android.framework.util.StringUtil;

public class BarPrinterBeanForJstWph implements BaseModel{
    public static final int JIT = 5;
    public static final int JITX = 16;
    private String diffDate;
    private String ecSkuId;//商品规格货号
    private String goodsUniqueCode;
    private String outOrderSn;
    private String waveName;
    private String waveType;
    private String ecSpuId;//产品编号 商品编码
    private String goodsNum;//商品件数
    private String goodsSpce;
    private String pickLabel;
    private String printTime;
    private String platform;
    private String distributeLine;
    private int qmChannel;

    /**
     * qmChannel comes first and platform and distributeLine last, unlike the BarPrinterBeanForJST
     * constructor, so arguments are easy to misplace when switching between the two.
     */
    public BarPrinterBeanForJstWph( int qmChannel, String goodsUniqueCode, String outOrderSn, String goodsNum,
                                String waveName, String waveType,String ecSpuId,String diffDate,String ecSkuId,
                                String goodsSpce,  String printTime,String pickLabel,String platform,String distributeLine) {
        this.qmChannel = qmChannel;
        this.goodsUniqueCode = goodsUniqueCode;
        this.outOrderSn = outOrderSn;
        this.goodsNum = goodsNum;
        this.waveName = waveName;
        this.waveType = waveType;
        this.diffDate=diffDate;
        this.ecSkuId=ecSkuId;
        this.goodsSpce=goodsSpce;
        this.printTime=printTime;
        this.pickLabel=pickLabel;
        this.platform=platform;
        this.distributeLine=distributeLine;
        // Cut limits here are 22 for goodsSpce and 33 for ecSpuId: a 30-character goodsSpce
        // becomes its first 22 characters plus "...", 25 in all; a blank goodsSpce keeps the copy
        // made above.
        if(!StringUtil.isBlank(goodsSpce)){
            if(goodsSpce.length()>22){
                this.goodsSpce=goodsSpce.substring(0,22)+"...";
            }else {
                this.goodsSpce=goodsSpce;
            }
        }
        // ecSpuId is only assigned inside this check, so a blank value leaves the field null.
        if(!StringUtil.isBlank(ecSpuId)){
            if(ecSpuId.length()>33){
                this.ecSpuId=ecSpuId.substring(0,33)+"...";
            }else {
                this.ecSpuId=ecSpuId;
            }
        }
    }

    public String getDiffDate() {
        return diffDate;
    }

    public String getDistributeLine() {
        return distributeLine;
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


    public String getPickLabel() {
        return pickLabel;
    }

    public String getPlatform() {
        return platform;
    }

    public String getPrintTime() {
        // A null printTime prints as the fixed label followed by "null".
        return "打印日期："+printTime;
    }

    public int getQmChannel() {
        return qmChannel;
    }

    public String getWaveName() {
        return waveName;
    }

    public String getWaveType() {
        // Only the exact string "0" gives 单; "00" or " 0" give 多, since the test is equals, not a
        // numeric parse.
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

    public void setDistributeLine(String distributeLine) {
        this.distributeLine = distributeLine;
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


    public void setPickLabel(String pickLabel) {
        this.pickLabel = pickLabel;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPrintTime(String printTime) {
        this.printTime = printTime;
    }

    public void setQmChannel(int qmChannel) {
        this.qmChannel = qmChannel;
    }

    public void setWaveName(String waveName) {
        this.waveName = waveName;
    }

    public void setWaveType(String waveType) {
        this.waveType = waveType;
    }
}
