/*
 * Holds one SKU row on the scan-check shelving view: SKU and supplier details, an error message, a
 * price, one current unique code and a list of codes. copy makes a new row for a given code.
 * getGroupCode joins the supplier id and the SKU code into one string key.
 */
package com.pririvel.omsapp.model;

import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

/**
 * 扫码盘点商品上架
 */
public class FspScanCheckGoodsPutInViewItemModel implements BaseModel
{
	private String    skuCode;
	private String    skuImage;
	private String    skuName;
	private String    skuSpec;
	private String    supplier;
	private String    errorMsg;
	private BigDecimal skuPrice;
	private int supplierId;
	private UniqueCode      uniqueCode;
	private ArrayList<UniqueCode> uniqueCodeList;


	/**
	 * Copies every scalar field, then sets the row's single code from the argument, not from this
	 * row's own uniqueCode. Passing null leaves the copy's uniqueCode null.
	 */
	public FspScanCheckGoodsPutInViewItemModel copy(UniqueCode code){
		FspScanCheckGoodsPutInViewItemModel model = new FspScanCheckGoodsPutInViewItemModel();
		model.skuCode = this.skuCode;
		model.skuImage = this.skuImage;
		model.skuName = this.skuName;
		model.skuSpec = this.skuSpec;
		model.supplier = this.supplier;
		model.errorMsg = this.errorMsg;
		model.skuPrice = this.skuPrice;
		model.supplierId = this.supplierId;
		if (code != null){
			// The passed code is itself copied, so later changes to the new row's code do not
			// touch the caller's object.
			model.uniqueCode = code.copy();
		}
		// A fresh list is always built, so adding or removing on the copy's list leaves this row's
		// list alone. The UniqueCode elements are still the same objects in both lists.
		ArrayList<UniqueCode> uniqueCodeList = new ArrayList<>();
		if(ListUtil.isNotEmptyList(this.uniqueCodeList)){
			uniqueCodeList.addAll(this.uniqueCodeList);
		}
		model.uniqueCodeList = uniqueCodeList;
		return model;
	}

	public String getErrorMsg()
	{
		return errorMsg;
	}

	public String getGroupCode()
	{
		// In Java an int plus a String is string concatenation, so supplier 12 and SKU code A01
		// give 12A01, and a null SKU code gives 12null.
		return getSupplierId() + getSkuCode();
	}

	public String getSkuCode()
	{
		return skuCode;
	}

	public String getSkuImage()
	{
		return skuImage;
	}

	public String getSkuName()
	{
		return skuName;
	}

	public BigDecimal getSkuPrice()
	{
		if (skuPrice == null)
		{
			// Null reads as 0.00, and any other price rounds away from zero to two places, so
			// 8.121 gives 8.13.
			return new BigDecimal("0.00").setScale(2, RoundingMode.UP);
		}
		return skuPrice.setScale(2, RoundingMode.UP);
	}

	public String getSkuSpec()
	{
		return skuSpec;
	}

	public String getSupplier()
	{
		return supplier;
	}

	public int getSupplierId()
	{
		return supplierId;
	}

	public UniqueCode getUniqueCode()
	{
		return uniqueCode;
	}

	public ArrayList<UniqueCode> getUniqueCodeList()
	{
		return uniqueCodeList;
	}

	public void setErrorMsg(String errorMsg)
	{
		this.errorMsg = errorMsg;
	}

	public void setSkuCode(String skuCode)
	{
		this.skuCode = skuCode;
	}

	public void setSkuImage(String skuImage)
	{
		this.skuImage = skuImage;
	}

	public void setSkuName(String skuName)
	{
		this.skuName = skuName;
	}

	public void setSkuPrice(BigDecimal skuPrice)
	{
		this.skuPrice = skuPrice;
	}

	public void setSkuSpec(String skuSpec)
	{
		this.skuSpec = skuSpec;
	}

	public void setSupplier(String supplier)
	{
		this.supplier = supplier;
	}

	public void setSupplierId(int supplierId)
	{
		this.supplierId = supplierId;
	}

	public void setUniqueCode(UniqueCode uniqueCode)
	{
		this.uniqueCode = uniqueCode;
	}

	public void setUniqueCodeList(ArrayList<UniqueCode> uniqueCodeList)
	{
		this.uniqueCodeList = uniqueCodeList;
	}

	/**
	 * One scanned code with its sorting box id and name; copy duplicates all three fields into a
	 * new object.
	 */
	public static class UniqueCode implements BaseModel
	{
		private String code;
		private String sortingBoxId;
		private String sortingBoxName;

		public UniqueCode copy(){
			UniqueCode code = new UniqueCode();
			code.code = this.code;
			code.sortingBoxId = this.sortingBoxId;
			code.sortingBoxName = this.sortingBoxName;
			return code;
		}

		public String getCode()
		{
			return code;
		}

		public String getSortingBoxId()
		{
			return sortingBoxId;
		}

		public String getSortingBoxName()
		{
			return sortingBoxName;
		}

		public void setCode(String code)
		{
			this.code = code;
		}

		public void setSortingBoxId(String sortingBoxId)
		{
			this.sortingBoxId = sortingBoxId;
		}

		public void setSortingBoxName(String sortingBoxName)
		{
			this.sortingBoxName = sortingBoxName;
		}
	}
}
