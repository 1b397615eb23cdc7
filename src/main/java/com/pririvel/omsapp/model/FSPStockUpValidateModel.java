/*
 * Carries a check flag and two money amounts. Both amount getters return 0.00 for null and
 * otherwise the value at two decimal places, rounded away from zero, so 5.004 reads as 5.01. The
 * stored values themselves are never changed.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class FSPStockUpValidateModel implements BaseModel {
	private int checkPayTime;
	private BigDecimal balancePrice;
	private BigDecimal paymentPeriodPrice;

	public BigDecimal getBalancePrice() {
		if (balancePrice == null) {
			return new BigDecimal("0.00");
		}
		return balancePrice.setScale(2, RoundingMode.UP);
	}

	public int getCheckPayTime() {
		return checkPayTime;
	}

	public BigDecimal getPaymentPeriodPrice() {
		if (paymentPeriodPrice == null) {
			return new BigDecimal("0.00");
		}
		return paymentPeriodPrice.setScale(2, RoundingMode.UP);
	}

	public void setBalancePrice( BigDecimal balancePrice ) {
		this.balancePrice = balancePrice;
	}

	public void setCheckPayTime( int checkPayTime ) {
		this.checkPayTime = checkPayTime;
	}

	public void setPaymentPeriodPrice( BigDecimal paymentPeriodPrice ) {
		this.paymentPeriodPrice = paymentPeriodPrice;
	}
}
