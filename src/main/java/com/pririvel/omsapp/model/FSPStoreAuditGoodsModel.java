/*
 * Describes one goods line in a store audit: SKU and supplier details, money amounts, a purchased
 * count, a list of per-code UniqueCodeBean records and a codeOpen flag. Every BigDecimal money
 * getter, in both the outer class and UniqueCodeBean, returns 0.00 for a null field. Otherwise it
 * returns the value rounded away from zero to two decimal places, so callers never get null or a
 * longer fraction from these getters. The stored fields keep whatever the setters received.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class FSPStoreAuditGoodsModel implements BaseModel {
	private BigDecimal actualReturnPrice; //实退金额
	private int alipaySwitch;
	private String colour;
	private int deductionSwitch;
	/**
	 * Read only through getDiscountAmount, which normalizes it to two places.
	 */
	private BigDecimal discountAmount;
	private BigDecimal purchasePrice;
	private long skuId;
	private String skuName;
	private String spuCode;
	private String specs; //规格
	/**
	 * Unlike the money fields, this has no null fallback or rounding, so getPurchasedCount returns
	 * null when nothing was set.
	 */
	private BigDecimal purchasedCount;
	private String skuCode;
	private String skuImage;
	private String skuSpec;
	private long supplierId;  //供应商id
	private String supplierName;  //供应商名字

	private List<UniqueCodeBean> uniqueCodeList;
	/**
	 * A plain flag starting false; within this class only setCodeOpen changes it.
	 */
	private boolean codeOpen = false;

	/**
	 * Rounding is away from zero: 9.991 reads as 10.00, 9.99 stays 9.99, and null reads as 0.00.
	 */
	public BigDecimal getActualReturnPrice() {
		if (actualReturnPrice == null) {
			return new BigDecimal("0.00");
		}
		return actualReturnPrice.setScale(2, RoundingMode.UP);
	}

	public int getAlipaySwitch() {
		return alipaySwitch;
	}

	public String getColour() {
		return colour;
	}

	public int getDeductionSwitch() {
		return deductionSwitch;
	}

	public BigDecimal getDiscountAmount() {
		if (discountAmount == null) {
			return new BigDecimal("0.00");
		}
		return discountAmount.setScale(2, RoundingMode.UP);
	}

	public BigDecimal getPurchasePrice() {
		if (purchasePrice == null) {
			return new BigDecimal("0.00");
		}
		return purchasePrice.setScale(2, RoundingMode.UP);
	}

	/**
	 * May return null, so callers doing arithmetic with it must check first.
	 */
	public BigDecimal getPurchasedCount() {
		return purchasedCount;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public long getSkuId() {
		return skuId;
	}

	public String getSkuImage() {
		return skuImage;
	}

	public String getSkuName() {
		return skuName;
	}

	public String getSkuSpec() {
		return skuSpec;
	}

	public String getSpecs() {
		return specs;
	}

	public String getSpuCode() {
		return spuCode;
	}

	public long getSupplierId() {
		return supplierId;
	}

	public String getSupplierName() {
		return supplierName;
	}

	/**
	 * Returns the stored list itself, so a caller's changes affect this model; it is null if never
	 * set.
	 */
	public List<UniqueCodeBean> getUniqueCodeList() {
		return uniqueCodeList;
	}

	public boolean isCodeOpen() {
		return codeOpen;
	}

	public void setActualReturnPrice( BigDecimal actualReturnPrice ) {
		this.actualReturnPrice = actualReturnPrice;
	}

	public void setAlipaySwitch( int alipaySwitch ) {
		this.alipaySwitch = alipaySwitch;
	}

	public void setCodeOpen( boolean codeOpen ) {
		this.codeOpen = codeOpen;
	}

	public void setColour( String colour ) {
		this.colour = colour;
	}

	public void setDeductionSwitch( int deductionSwitch ) {
		this.deductionSwitch = deductionSwitch;
	}

	public void setDiscountAmount( BigDecimal discountAmount ) {
		this.discountAmount = discountAmount;
	}

	public void setPurchasePrice( BigDecimal purchasePrice ) {
		this.purchasePrice = purchasePrice;
	}

	public void setPurchasedCount( BigDecimal purchasedCount ) {
		this.purchasedCount = purchasedCount;
	}

	public void setSkuCode( String skuCode ) {
		this.skuCode = skuCode;
	}

	public void setSkuId( long skuId ) {
		this.skuId = skuId;
	}

	public void setSkuImage( String skuImage ) {
		this.skuImage = skuImage;
	}

	public void setSkuName( String skuName ) {
		this.skuName = skuName;
	}

	public void setSkuSpec( String skuSpec ) {
		this.skuSpec = skuSpec;
	}

	public void setSpecs( String specs ) {
		this.specs = specs;
	}

	public void setSpuCode( String spuCode ) {
		this.spuCode = spuCode;
	}

	public void setSupplierId( long supplierId ) {
		this.supplierId = supplierId;
	}

	public void setSupplierName( String supplierName ) {
		this.supplierName = supplierName;
	}

	public void setUniqueCodeList( List<UniqueCodeBean> uniqueCodeList ) {
		this.uniqueCodeList = uniqueCodeList;
	}

	/**
	 * One code record under a goods line, with its id, quantity, status text, error fields and two
	 * money amounts. payPrice and returnPrice follow the same null-to-0.00 and two-place rounding
	 * rule as the outer model.
	 */
	public static class UniqueCodeBean implements BaseModel{
		private String code;
		private int errorType;
		private String errorTypeInfo;
		private long id;
		private int num;
		private BigDecimal payPrice;
		private BigDecimal returnPrice;
		private int returnPriceChanged;
		private String returnStatus;
		private int type;
		private long uniqueCodeId;

		public String getCode() {
			return code;
		}

		public int getErrorType() {
			return errorType;
		}

		public String getErrorTypeInfo() {
			return errorTypeInfo;
		}

		public long getId() {
			return id;
		}

		public int getNum() {
			return num;
		}

		/**
		 * For example, 4.125 reads as 4.13 while the stored payPrice stays 4.125.
		 */
		public BigDecimal getPayPrice() {
			if (payPrice == null) {
				return new BigDecimal("0.00");
			}
			return payPrice.setScale(2, RoundingMode.UP);
		}

		/**
		 * A null returnPrice reads as 0.00, so callers cannot tell a missing value from an
		 * explicit zero.
		 */
		public BigDecimal getReturnPrice() {
			if (returnPrice == null) {
				return new BigDecimal("0.00");
			}
			return returnPrice.setScale(2, RoundingMode.UP);
		}

		public int getReturnPriceChanged() {
			return returnPriceChanged;
		}

		public String getReturnStatus() {
			return returnStatus;
		}

		public int getType() {
			return type;
		}

		public long getUniqueCodeId() {
			return uniqueCodeId;
		}

		public void setCode( String code ) {
			this.code = code;
		}

		public void setErrorType( int errorType ) {
			this.errorType = errorType;
		}

		public void setErrorTypeInfo( String errorTypeInfo ) {
			this.errorTypeInfo = errorTypeInfo;
		}

		public void setId( long id ) {
			this.id = id;
		}

		public void setNum( int num ) {
			this.num = num;
		}

		public void setPayPrice( BigDecimal payPrice ) {
			this.payPrice = payPrice;
		}

		public void setReturnPrice( BigDecimal returnPrice ) {
			this.returnPrice = returnPrice;
		}

		public void setReturnPriceChanged( int returnPriceChanged ) {
			this.returnPriceChanged = returnPriceChanged;
		}

		public void setReturnStatus( String returnStatus ) {
			this.returnStatus = returnStatus;
		}

		public void setType( int type ) {
			this.type = type;
		}

		public void setUniqueCodeId( long uniqueCodeId ) {
			this.uniqueCodeId = uniqueCodeId;
		}
	}



}
