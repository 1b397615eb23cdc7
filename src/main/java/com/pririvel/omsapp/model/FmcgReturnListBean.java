/*
 * Holds one returnable item's unique code and purchase price, plus a selection flag for list
 * display.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class FmcgReturnListBean implements BaseModel{
	private String     uniqueCode;
	private BigDecimal purchasePrice;
	private boolean selectCode = false;


	/**
	 * Copies only the code and the price; selectCode is not carried, so the copy always starts
	 * unselected.
	 */
	public FmcgReturnListBean copy()
	{
		FmcgReturnListBean bean = new FmcgReturnListBean();
		bean.uniqueCode = uniqueCode;
		bean.purchasePrice = purchasePrice;
		return bean;
	}

	public BigDecimal getPurchasePrice() {
		// Null becomes 0.00; any other price rounds away from zero to two places, so 3.456 gives
		// 3.46, and the field itself is left unchanged.
		if(purchasePrice == null){
			return new BigDecimal("0.00");
		}
		return purchasePrice.setScale( 2,RoundingMode.UP);
	}

	public String getUniqueCode() {
		return uniqueCode;
	}

	public boolean isSelectCode() {
		return selectCode;
	}

	public void setPurchasePrice(BigDecimal purchasePrice) {
		this.purchasePrice = purchasePrice;
	}

	public void setSelectCode(boolean selectCode) {
		this.selectCode = selectCode;
	}

	public void setUniqueCode(String uniqueCode) {
		this.uniqueCode = uniqueCode;
	}
}
