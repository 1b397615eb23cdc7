/*
 * Carries a payment QR code response: the code content, pay amount, pay order number, code id and
 * trade number, matching the JSON shape in the comment above the class. Only the amount getter
 * changes its value; the other getters return fields as stored.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

//"{""dimensionalCode"":"""",""payAmount"":0,""payOrderSn"":"""",""qrCodeId"":"""",""tradeNo"":""""}"
public class FmcgreturnQrCodeModel implements BaseModel {
	private BigDecimal payAmount;
	private String dimensionalCode;
	private String payOrderSn;
	private String qrCodeId;
	private String tradeNo;

	public String getDimensionalCode() {
		return dimensionalCode;
	}
	public BigDecimal getPayAmount() {
		// Null becomes 0.00; any other amount rounds away from zero to two places, so 9.9 reads as
		// 9.90 and 9.901 as 9.91.
		if(payAmount == null){
			return new BigDecimal("0.00");
		}
		return payAmount.setScale(2, RoundingMode.UP);
	}
	public String getPayOrderSn() {
		return payOrderSn;
	}
	public String getQrCodeId() {
		return qrCodeId;
	}
	public String getTradeNo() {
		return tradeNo;
	}
	public void setDimensionalCode(String dimensionalCode) {
		this.dimensionalCode = dimensionalCode;
	}
	public void setPayAmount(BigDecimal payAmount) {
		this.payAmount = payAmount;
	}
	public void setPayOrderSn(String payOrderSn) {
		this.payOrderSn = payOrderSn;
	}
	public void setQrCodeId(String qrCodeId) {
		this.qrCodeId = qrCodeId;
	}
	public void setTradeNo(String tradeNo) {
		this.tradeNo = tradeNo;
	}
}
