/*
 * Describes one candidate product for a store change, with ids, supplier and SKU details, several
 * prices and a UI check flag. All accessors pass values straight through except the purchase price
 * getter. That getter never returns null and always gives two decimal places.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 换仓商品列表实体
 */
public class FspChangeStoreGoodsModel implements BaseModel
{
	private int id;
	private int isDefault;
	private int matchType;
	/**
	 * memberPrice and supplierSkuPrice are ints while purchasePrice is a BigDecimal, so only the
	 * purchase price can hold fractional amounts and gets the two-place rounding.
	 */
	private int memberPrice;
	private BigDecimal purchasePrice;
	private String shopCode;
	private int skuId;
	private int supplierId;
	private String supplierName;
	private String supplierSkuCode;
	private int supplierSkuId;
	private String supplierSkuImage;
	private String supplierSkuName;
	private int supplierSkuPrice;
	private String supplierSkuSpecs;
	private String supplierSpuCode;
	/**
	 * Defaults to false. It is read through isCheck and written through setCheck, so
	 * JavaBeans-style tools see the property as check rather than isCheck.
	 */
	private boolean isCheck;

	public int getId()
	{
		return id;
	}

	public int getIsDefault()
	{
		return isDefault;
	}

	public int getMatchType()
	{
		return matchType;
	}

	public int getMemberPrice()
	{
		return memberPrice;
	}

	public BigDecimal getPurchasePrice()
	{
		// Null yields a new 0.00, so callers can add the price up or show it without a check.
		if (purchasePrice == null)
		{
			return new BigDecimal("0.00");
		}
		// RoundingMode.UP rounds away from zero: 15.2001 becomes 15.21 and 15 becomes 15.00. The
		// stored value keeps its own scale.
		return purchasePrice.setScale(2, RoundingMode.UP);
	}

	public String getShopCode()
	{
		return shopCode;
	}

	public int getSkuId()
	{
		return skuId;
	}

	public int getSupplierId()
	{
		return supplierId;
	}

	public String getSupplierName()
	{
		return supplierName;
	}

	public String getSupplierSkuCode()
	{
		return supplierSkuCode;
	}

	public int getSupplierSkuId()
	{
		return supplierSkuId;
	}

	public String getSupplierSkuImage()
	{
		return supplierSkuImage;
	}

	public String getSupplierSkuName()
	{
		return supplierSkuName;
	}

	public int getSupplierSkuPrice()
	{
		return supplierSkuPrice;
	}

	public String getSupplierSkuSpecs()
	{
		return supplierSkuSpecs;
	}

	public String getSupplierSpuCode()
	{
		return supplierSpuCode;
	}

	public boolean isCheck()
	{
		return isCheck;
	}

	/**
	 * Only updates the UI flag; no other field in this class depends on it.
	 */
	public void setCheck(boolean check)
	{
		isCheck = check;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public void setIsDefault(int isDefault)
	{
		this.isDefault = isDefault;
	}

	public void setMatchType(int matchType)
	{
		this.matchType = matchType;
	}

	public void setMemberPrice(int memberPrice)
	{
		this.memberPrice = memberPrice;
	}

	public void setPurchasePrice(BigDecimal purchasePrice)
	{
		this.purchasePrice = purchasePrice;
	}

	public void setShopCode(String shopCode)
	{
		this.shopCode = shopCode;
	}

	public void setSkuId(int skuId)
	{
		this.skuId = skuId;
	}

	public void setSupplierId(int supplierId)
	{
		this.supplierId = supplierId;
	}

	public void setSupplierName(String supplierName)
	{
		this.supplierName = supplierName;
	}

	public void setSupplierSkuCode(String supplierSkuCode)
	{
		this.supplierSkuCode = supplierSkuCode;
	}

	public void setSupplierSkuId(int supplierSkuId)
	{
		this.supplierSkuId = supplierSkuId;
	}

	public void setSupplierSkuImage(String supplierSkuImage)
	{
		this.supplierSkuImage = supplierSkuImage;
	}

	public void setSupplierSkuName(String supplierSkuName)
	{
		this.supplierSkuName = supplierSkuName;
	}

	public void setSupplierSkuPrice(int supplierSkuPrice)
	{
		this.supplierSkuPrice = supplierSkuPrice;
	}

	public void setSupplierSkuSpecs(String supplierSkuSpecs)
	{
		this.supplierSkuSpecs = supplierSkuSpecs;
	}

	public void setSupplierSpuCode(String supplierSpuCode)
	{
		this.supplierSpuCode = supplierSpuCode;
	}

}
