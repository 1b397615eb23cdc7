/*
 * Holds the fields used to print one barcode label: order and platform identifiers, goods details,
 * wave and basket names, and print times, all set through setters. Almost every getter returns the
 * stored value unchanged, including null. The exceptions are getBasketName, which substitutes an
 * empty string for null, and getDiffDateStr, which derives display text from the int diffDate.
 * Times and the goods count are kept as Strings, so no parsing or validation happens in this
 * class.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class PrintBarCodesModel implements BaseModel
{
    private String basketName;
    /**
     * An int that defaults to 0; only positive values produce text in getDiffDateStr.
     */
    private int diffDate;
    private String distributeLine;
    private String ecSkuId;
    private String ecSpuId;
    private String ecStoreName;
    private String goodsCode;
    private String goodsName;
    /**
     * Kept as a String, so it goes to the label as given and is never checked to be numeric.
     */
    private String goodsNum;
    private String goodsSpce;
    private String goodsUniqueCode;
    private String orderChannel;
    private String orderSn;
    private String outOrderSn;
    /**
     * A time stored as an unparsed String; its format is whatever the setter received, and
     * printTime is handled the same way.
     */
    private String payTime;
    private String pickLabel;
    private int platType;
    private String platform;
    private String printMark;
    private String printTime;
    private int qmChannel;
    private String storeName;
    private String waveName;
    private String waveType;

    /**
     * Returns an empty string instead of null, so callers can print or concatenate the basket name
     * without a null check; a set value is returned unchanged.
     */
    public String getBasketName()
    {
        return this.basketName == null ? "" : this.basketName;
    }

    public int getDiffDate()
    {
        return this.diffDate;
    }

    /**
     * Adds a fixed character before the day difference only when it is above zero, so diffDate 3
     * gives 延3, while 0 or -2 give an empty string and no marker is printed.
     */
    public String getDiffDateStr()
    {
        if (this.diffDate > 0)
        {
            return "延" + this.diffDate;
        }
        return "";
    }

    public String getDistributeLine()
    {
        return this.distributeLine;
    }

    public String getEcSkuId()
    {
        return this.ecSkuId;
    }

    public String getEcSpuId()
    {
        return this.ecSpuId;
    }

    public String getEcStoreName()
    {
        return this.ecStoreName;
    }

    public String getGoodsCode()
    {
        return this.goodsCode;
    }

    public String getGoodsName()
    {
        return this.goodsName;
    }

    public String getGoodsNum()
    {
        return this.goodsNum;
    }

    public String getGoodsSpce()
    {
        return this.goodsSpce;
    }

    public String getGoodsUniqueCode()
    {
        return this.goodsUniqueCode;
    }

    public String getOrderChannel()
    {
        return this.orderChannel;
    }

    public String getOrderSn()
    {
        return this.orderSn;
    }

    public String getOutOrderSn()
    {
        return this.outOrderSn;
    }

    public String getPayTime()
    {
        return this.payTime;
    }

    public String getPickLabel()
    {
        return this.pickLabel;
    }

    public int getPlatType()
    {
        return this.platType;
    }

    public String getPlatform()
    {
        return this.platform;
    }

    public String getPrintMark()
    {
        return this.printMark;
    }

    public String getPrintTime()
    {
        return this.printTime;
    }

    public int getQmChannel()
    {
        return this.qmChannel;
    }

    public String getStoreName()
    {
        return this.storeName;
    }

    public String getWaveName()
    {
        return this.waveName;
    }

    public String getWaveType()
    {
        return this.waveType;
    }

    /**
     * Null may be stored here; getBasketName turns it into an empty string on read.
     */
    public void setBasketName(String basketName)
    {
        this.basketName = basketName;
    }

    /**
     * Accepts any int, including negatives, which getDiffDateStr renders as an empty string.
     */
    public void setDiffDate(int diffDate)
    {
        this.diffDate = diffDate;
    }

    public void setDistributeLine(String distributeLine)
    {
        this.distributeLine = distributeLine;
    }

    public void setEcSkuId(String ecSkuId)
    {
        this.ecSkuId = ecSkuId;
    }

    public void setEcSpuId(String ecSpuId)
    {
        this.ecSpuId = ecSpuId;
    }

    public void setEcStoreName(String ecStoreName)
    {
        this.ecStoreName = ecStoreName;
    }

    public void setGoodsCode(String goodsCode)
    {
        this.goodsCode = goodsCode;
    }

    public void setGoodsName(String goodsName)
    {
        this.goodsName = goodsName;
    }

    /**
     * Stores the count text as given, without conversion.
     */
    public void setGoodsNum(String goodsNum)
    {
        this.goodsNum = goodsNum;
    }

    public void setGoodsSpce(String goodsSpce)
    {
        this.goodsSpce = goodsSpce;
    }

    public void setGoodsUniqueCode(String goodsUniqueCode)
    {
        this.goodsUniqueCode = goodsUniqueCode;
    }

    public void setOrderChannel(String orderChannel)
    {
        this.orderChannel = orderChannel;
    }

    public void setOrderSn(String orderSn)
    {
        this.orderSn = orderSn;
    }

    public void setOutOrderSn(String outOrderSn)
    {
        this.outOrderSn = outOrderSn;
    }

    public void setPayTime(String payTime)
    {
        this.payTime = payTime;
    }

    public void setPickLabel(String pickLabel)
    {
        this.pickLabel = pickLabel;
    }

    /**
     * Like qmChannel, this is an int that reads as 0 when never set.
     */
    public void setPlatType(int platType)
    {
        this.platType = platType;
    }

    public void setPlatform(String platform)
    {
        this.platform = platform;
    }

    public void setPrintMark(String printMark)
    {
        this.printMark = printMark;
    }

    public void setPrintTime(String printTime)
    {
        this.printTime = printTime;
    }

    public void setQmChannel(int qmChannel)
    {
        this.qmChannel = qmChannel;
    }

    public void setStoreName(String storeName)
    {
        this.storeName = storeName;
    }

    public void setWaveName(String waveName)
    {
        this.waveName = waveName;
    }

    public void setWaveType(String waveType)
    {
        this.waveType = waveType;
    }
}
