/*
 * Holds cashier amounts, refund preview values, payment flags and a trade number. Every BigDecimal
 * amount getter except getRefundPayment returns the stored value at scale 2, rounding up away from
 * zero, and returns 0.00 when nothing was set. Setters keep values exactly as passed, and the int
 * and boolean flags pass through unchanged.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class CashierDeskAmountModel implements BaseModel {

    private BigDecimal aliTotalAmount;
    private BigDecimal availBalance;
    private BigDecimal balanceTotalAmount;
    private BigDecimal creditTotalAmount;
    private BigDecimal deductionTotalAmount;
    /**
     * enough and takeOrReturn are plain flags that default to false. Nothing here computes enough
     * from availBalance and meetTotalAmount.
     */
    private boolean enough;
    /**
     * isAliOpen, isDeduction, isDeductionOpen and alipayUseState are raw ints stored as given;
     * nothing here restricts them to particular values.
     */
    private int isAliOpen;
    private int isDeduction;
    private int isDeductionOpen;
    private BigDecimal meetTotalAmount;
    private BigDecimal returnAmountTotal;
    private boolean takeOrReturn;
    private int alipayUseState;
    /**
     * Held as given and reads null until set.
     */
    private String tradeNo;
    // previewRefundV2: nothing was paid for the goods, so there is nothing to refund
    private boolean noRefund;
    // previewRefundV2: the refund is paid out as refundPayment
    private boolean refundPay;
    /**
     * Unlike the other amounts, getRefundPayment returns the stored value as is, with no scaling,
     * and returns null when unset.
     */
    private BigDecimal refundPayment;
    private String refundPaymentTips;

    public boolean isNoRefund() {
        return noRefund;
    }

    public boolean isRefundPay() {
        return refundPay;
    }

    public BigDecimal getRefundPayment() {
        return refundPayment;
    }

    public String getRefundPaymentTips() {
        return refundPaymentTips;
    }

    public void setNoRefund(boolean noRefund) {
        this.noRefund = noRefund;
    }

    public void setRefundPay(boolean refundPay) {
        this.refundPay = refundPay;
    }

    public void setRefundPayment(BigDecimal refundPayment) {
        this.refundPayment = refundPayment;
    }

    public void setRefundPaymentTips(String refundPaymentTips) {
        this.refundPaymentTips = refundPaymentTips;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public int getAlipayUseState() {
        return alipayUseState;
    }

    public void setAlipayUseState(int alipayUseState) {
        this.alipayUseState = alipayUseState;
    }

    /**
     * Returns a new BigDecimal on each call, while the field keeps its full precision.
     * RoundingMode.UP moves any extra digit away from zero: 12.341 gives 12.35, -12.341 gives
     * -12.35, and 12.3 gives 12.30.
     */
    public BigDecimal getAliTotalAmount() {
        // Null means never set and is reported as 0.00 rather than null, so callers cannot tell it
        // apart from a real zero.
        if (aliTotalAmount == null){
            return new BigDecimal("0.00").setScale(2, RoundingMode.UP);
        }
        return aliTotalAmount.setScale(2, RoundingMode.UP);
    }

    /**
     * Stores the value exactly; a later getter call rounds it, so setting 1.001 and then reading
     * gives 1.01.
     */
    public void setAliTotalAmount(BigDecimal aliTotalAmount) {
        this.aliTotalAmount = aliTotalAmount;
    }

    public BigDecimal getAvailBalance() {
        if (availBalance == null){
            return new BigDecimal("0.00").setScale(2, RoundingMode.UP);
        }
        // Same rule, so a stored 99.999 is shown as 100.00, and the balance can read higher than
        // the value held.
        return availBalance.setScale(2, RoundingMode.UP);

    }

    public void setAvailBalance(BigDecimal availBalance) {
        this.availBalance = availBalance;
    }

    public BigDecimal getBalanceTotalAmount() {
        if (balanceTotalAmount == null){
            return new BigDecimal("0.00").setScale(2, RoundingMode.UP);
        }
        return balanceTotalAmount.setScale(2, RoundingMode.UP);
    }

    public void setBalanceTotalAmount(BigDecimal balanceTotalAmount) {
        this.balanceTotalAmount = balanceTotalAmount;
    }

    public BigDecimal getCreditTotalAmount() {
        if (creditTotalAmount == null){
            return new BigDecimal("0.00").setScale(2, RoundingMode.UP);
        }
        // Same scale-2 round-up as the other amount getters; a value already at two places, such
        // as 5.20, is returned equal to it.
        return creditTotalAmount.setScale(2, RoundingMode.UP);
    }

    public void setCreditTotalAmount(BigDecimal creditTotalAmount) {
        this.creditTotalAmount = creditTotalAmount;
    }

    public BigDecimal getDeductionTotalAmount() {
        if (deductionTotalAmount == null){
            return new BigDecimal("0.00").setScale(2, RoundingMode.UP);
        }
        return deductionTotalAmount.setScale(2, RoundingMode.UP);
    }

    public void setDeductionTotalAmount(BigDecimal deductionTotalAmount) {
        this.deductionTotalAmount = deductionTotalAmount;
    }

    public boolean isEnough() {
        return enough;
    }

    public void setEnough(boolean enough) {
        this.enough = enough;
    }

    public int getIsAliOpen() {
        return isAliOpen;
    }

    public void setIsAliOpen(int isAliOpen) {
        this.isAliOpen = isAliOpen;
    }

    public int getIsDeduction() {
        return isDeduction;
    }

    public void setIsDeduction(int isDeduction) {
        this.isDeduction = isDeduction;
    }

    public int getIsDeductionOpen() {
        return isDeductionOpen;
    }

    public void setIsDeductionOpen(int isDeductionOpen) {
        this.isDeductionOpen = isDeductionOpen;
    }

    public BigDecimal getMeetTotalAmount() {
        if (meetTotalAmount == null){
            return new BigDecimal("0.00").setScale(2, RoundingMode.UP);
        }

        return meetTotalAmount.setScale(2, RoundingMode.UP);
    }

    public void setMeetTotalAmount(BigDecimal meetTotalAmount) {
        this.meetTotalAmount = meetTotalAmount;
    }

    public BigDecimal getReturnAmountTotal() {
        if (returnAmountTotal == null){
            return new BigDecimal("0.00").setScale(2, RoundingMode.UP);
        }
        // Same null-to-0.00 and round-up rule; a stored 0.001 reads 0.01, so a tiny nonzero
        // remainder never shows as zero.
        return returnAmountTotal.setScale(2, RoundingMode.UP);
    }

    public void setReturnAmountTotal(BigDecimal returnAmountTotal) {
        this.returnAmountTotal = returnAmountTotal;
    }

    public boolean isTakeOrReturn() {
        return takeOrReturn;
    }

    public void setTakeOrReturn(boolean takeOrReturn) {
        this.takeOrReturn = takeOrReturn;
    }
}
