/*
 * Holds the amounts, goods lines and payment flags of a store validation result as a plain bean
 * implementing BaseModel. The monetary fields are BigDecimal, and their getters never return null:
 * a missing value reads as 0.00, and a set value is rounded HALF_UP to two decimals on every read.
 * The setters keep whatever was passed unchanged. The goods list, the int and Integer flags and
 * the nested CashierDeskAmountModel are returned as stored, so the list, the Integer and the model
 * can be null. No method depends on another being called first.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class PostStoreValidateModel implements BaseModel
{
    private BigDecimal alipayAmount;
    private BigDecimal balanceAmount;

    private BigDecimal canRefundAmount;
    private BigDecimal creditAmount;

    private BigDecimal daifaDeductionAmount;
    private BigDecimal deductionAmount;
    private BigDecimal goodsTaxAmount;
    private BigDecimal goodsTotalAmount;
    /**
     * Goods lines of the result. This stays null until setGoodss is called, and getGoodss returns
     * this same list object rather than a copy.
     */
    private ArrayList<GoodssBean> goodss;
    private int isDaifa;
    private BigDecimal offlineAmount;
    private BigDecimal totalAmount;
    /**
     * A boxed Integer, unlike the int flags, so it holds null when no value was set and callers
     * that unbox it must check first.
     */
    private Integer isPay;
    private int payType;
    private CashierDeskAmountModel cashierDeskAmountModel;

    public Integer getIsPay()
    {
        return this.isPay;
    }

    public void setIsPay(Integer isPay)
    {
        this.isPay = isPay;
    }

    public int getPayType()
    {
        return this.payType;
    }

    public void setPayType(int payType)
    {
        this.payType = payType;
    }

    /**
     * Accessor without the get prefix; it returns the stored model, or null if
     * setCashierDeskAmountModel was never called.
     */
    public CashierDeskAmountModel cashierDeskAmountModel()
    {
        return this.cashierDeskAmountModel;
    }

    public void setCashierDeskAmountModel(CashierDeskAmountModel cashierDeskAmountModel)
    {
        this.cashierDeskAmountModel = cashierDeskAmountModel;
    }

    /**
     * Reads as 0.00 when unset; otherwise rounds to two places HALF_UP, so a stored 12.345 reads
     * as 12.35 and 12.344 as 12.34. setScale returns a new BigDecimal, so the field keeps its full
     * precision and each later read rounds it again.
     */
    public BigDecimal getAlipayAmount()
    {
        return this.alipayAmount == null ? new BigDecimal("0.00").setScale(2,
                RoundingMode.HALF_UP) : this.alipayAmount.setScale(2,
                RoundingMode.HALF_UP);
    }

    /**
     * Follows the same null-to-0.00 and HALF_UP two-place rule as getAlipayAmount, so a stored 5
     * reads as 5.00.
     */
    public BigDecimal getBalanceAmount()
    {
        return this.balanceAmount == null ? new BigDecimal("0.00").setScale(2,
                RoundingMode.HALF_UP) : this.balanceAmount.setScale(2,
                RoundingMode.HALF_UP);
    }

    public BigDecimal getCanRefundAmount()
    {
        return this.canRefundAmount == null ? new BigDecimal("0.00").setScale(2,
                RoundingMode.HALF_UP) : this.canRefundAmount.setScale(2,
                RoundingMode.HALF_UP);
    }

    public BigDecimal getCreditAmount()
    {
        return this.creditAmount == null ? new BigDecimal("0.00").setScale(2,
                RoundingMode.HALF_UP) : this.creditAmount.setScale(2,
                RoundingMode.HALF_UP);
    }

    public BigDecimal getDaifaDeductionAmount()
    {
        return this.daifaDeductionAmount == null ? new BigDecimal("0.00").setScale(2,
                RoundingMode.HALF_UP) : this.daifaDeductionAmount.setScale(2,
                RoundingMode.HALF_UP);
    }

    public BigDecimal getDeductionAmount()
    {
        return this.deductionAmount == null ? new BigDecimal("0.00").setScale(2,
                RoundingMode.HALF_UP) : this.deductionAmount.setScale(2,
                RoundingMode.HALF_UP);
    }

    public BigDecimal getGoodsTaxAmount()
    {
        return this.goodsTaxAmount == null ? new BigDecimal("0.00").setScale(2,
                RoundingMode.HALF_UP) : this.goodsTaxAmount.setScale(2,
                RoundingMode.HALF_UP);
    }

    /**
     * Follows the same rounding rule as the other amount getters, so a stored 99.995 reads as
     * 100.00.
     */
    public BigDecimal getGoodsTotalAmount()
    {
        return this.goodsTotalAmount == null ? new BigDecimal("0.00").setScale(
                2,
                RoundingMode.HALF_UP) : this.goodsTotalAmount.setScale(2,
                RoundingMode.HALF_UP);
    }

    public ArrayList<GoodssBean> getGoodss()
    {
        return this.goodss;
    }

    public int getIsDaifa()
    {
        return this.isDaifa;
    }

    public BigDecimal getOfflineAmount()
    {
        return this.offlineAmount == null ? new BigDecimal("0.00").setScale(2,
                RoundingMode.HALF_UP) : this.offlineAmount.setScale(2,
                RoundingMode.HALF_UP);
    }

    public BigDecimal getTotalAmount()
    {
        return this.totalAmount == null ? new BigDecimal("0.00").setScale(2,
                RoundingMode.HALF_UP) : this.totalAmount.setScale(2,
                RoundingMode.HALF_UP);
    }

    /**
     * Stores the value as given, including null or more than two decimals; rounding happens only
     * when getAlipayAmount reads it.
     */
    public void setAlipayAmount(BigDecimal alipayAmount)
    {
        this.alipayAmount = alipayAmount;
    }

    public void setBalanceAmount(BigDecimal balanceAmount)
    {
        this.balanceAmount = balanceAmount;
    }

    public void setCanRefundAmount(BigDecimal canRefundAmount)
    {
        this.canRefundAmount = canRefundAmount;
    }

    public void setCreditAmount(BigDecimal creditAmount)
    {
        this.creditAmount = creditAmount;
    }

    public void setDaifaDeductionAmount(BigDecimal daifaDeductionAmount)
    {
        this.daifaDeductionAmount = daifaDeductionAmount;
    }

    public void setDeductionAmount(BigDecimal deductionAmount)
    {
        this.deductionAmount = deductionAmount;
    }

    public void setGoodsTaxAmount(BigDecimal goodsTaxAmount)
    {
        this.goodsTaxAmount = goodsTaxAmount;
    }

    public void setGoodsTotalAmount(BigDecimal goodsTotalAmount)
    {
        this.goodsTotalAmount = goodsTotalAmount;
    }

    public void setGoodss(ArrayList<GoodssBean> goodss)
    {
        this.goodss = goodss;
    }

    public void setIsDaifa(int isDaifa)
    {
        this.isDaifa = isDaifa;
    }

    public void setOfflineAmount(BigDecimal offlineAmount)
    {
        this.offlineAmount = offlineAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount)
    {
        this.totalAmount = totalAmount;
    }

    /**
     * One goods line of the result: a name and an int count, both returned exactly as set, with
     * the count defaulting to 0.
     */
    public static class GoodssBean implements BaseModel
    {
        private String goodsName;
        private int goodsNum;

        public String getGoodsName()
        {
            return this.goodsName;
        }

        public int getGoodsNum()
        {
            return this.goodsNum;
        }

        public void setGoodsName(String goodsName)
        {
            this.goodsName = goodsName;
        }

        public void setGoodsNum(int goodsNum)
        {
            this.goodsNum = goodsNum;
        }
    }
}
