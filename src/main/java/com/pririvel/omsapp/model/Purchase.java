/*
 * Carries a purchase order summary: an id, an order serial, the total purchased count, and the
 * count and amount not yet received, all returned exactly as set. It implements Serializable as
 * well as BaseModel, so instances can be written through Java object serialization.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.io.Serializable;

public class Purchase
        implements BaseModel, Serializable
{
    private long id;
    private String orderSn;
    private int purchaseTotalNum;
    /**
     * A double rather than a BigDecimal, so the unreceived amount is binary floating point and its
     * getter does not round it.
     */
    private double unReceiveAmount;
    private int unReceiveNum;

    public long getId()
    {
        return this.id;
    }

    public String getOrderSn()
    {
        return this.orderSn;
    }

    public int getPurchaseTotalNum()
    {
        return this.purchaseTotalNum;
    }

    public double getUnReceiveAmount()
    {
        return this.unReceiveAmount;
    }

    public int getUnReceiveNum()
    {
        return this.unReceiveNum;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public void setOrderSn(String orderSn)
    {
        this.orderSn = orderSn;
    }

    public void setPurchaseTotalNum(int purchaseTotalNum)
    {
        this.purchaseTotalNum = purchaseTotalNum;
    }

    public void setUnReceiveAmount(double unReceiveAmount)
    {
        this.unReceiveAmount = unReceiveAmount;
    }

    public void setUnReceiveNum(int unReceiveNum)
    {
        this.unReceiveNum = unReceiveNum;
    }
}
