/*
 * Describes one goods row on a return put-in screen: supplier, SKU data, a purchase price, a
 * count, a price type and a list of FSPUniqueCodeBean entries. copy produces a row carrying a
 * single code, and getUniqueCode and isOutOfStorage read only the first code. Per-code rows made
 * by copy therefore each answer for their own code. The price is read through getPurchasePrice,
 * which turns null into 0.00 and rounds to two places. Both getGroupCode and copy depend on that
 * normalized value.
 */
package com.pririvel.omsapp.model;

import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class FSPReturnGoodsPutInViewItemModel implements BaseModel {
	private int alipaySwitch;
	private int deductionSwitch;

	private long outboundProductId;
	/**
	 * Starts at -1 rather than 0 until a supplier is set, and copy carries the value over.
	 */
	private long supplierId = -1;
	private String skuCode;
	private long skuId;
	private String skuImage;
	private String skuName;

	private BigDecimal purchasePrice;
	private String skuSpec;

	private String spuCode;
	private int purchasedCount;
	private int priceType;
	private ArrayList<FSPUniqueCodeBean> uniqueCodeList;

	/**
	 * Builds a row for one code: shared fields are copied, and the list gets a copy of the
	 * argument or stays empty when the argument is null. The price goes through getPurchasePrice,
	 * so a null price becomes 0.00 and 12.341 becomes 12.35 in the copy. alipaySwitch and
	 * deductionSwitch are not copied and read 0 on the new row.
	 */
	public FSPReturnGoodsPutInViewItemModel copy(FSPUniqueCodeBean fspUniqueCodeBean) {
		FSPReturnGoodsPutInViewItemModel bean = new FSPReturnGoodsPutInViewItemModel();
		bean.outboundProductId = outboundProductId;
		bean.supplierId = supplierId;
		bean.skuCode = skuCode;
		bean.skuId = skuId;
		bean.skuImage = skuImage;
		bean.skuName = skuName;
		bean.purchasePrice = new BigDecimal(getPurchasePrice().toString());
		bean.skuSpec = skuSpec;
		bean.spuCode = spuCode;
		bean.outboundProductId = outboundProductId;
		ArrayList<FSPUniqueCodeBean> list = new ArrayList<>();
		if (fspUniqueCodeBean != null) {
			list.add(fspUniqueCodeBean.copy());
		}
		bean.uniqueCodeList = list;
		bean.purchasedCount = purchasedCount;
		bean.priceType = priceType;
		return bean;
	}

	public int getAlipaySwitch() {
		return alipaySwitch;
	}

	public int getDeductionSwitch() {
		return deductionSwitch;
	}

	/**
	 * Concatenates SKU code, two-place price and price type; for example "A1", 12.341 and 1 give
	 * "A112.351". A null SKU code becomes the text "null" in the key.
	 */
	public String getGroupCode() {
		return getSkuCode() + getPurchasePrice().toString() + getPriceType();
	}

	public long getOutboundProductId() {
		return outboundProductId;
	}

	public int getPriceType() {
		return priceType;
	}

	/**
	 * Returns a new value and leaves the stored field at its own scale. RoundingMode.UP rounds
	 * away from zero, so 3.001 becomes 3.01 and -3.001 becomes -3.01.
	 */
	public BigDecimal getPurchasePrice() {
		if (purchasePrice == null) {
			return new BigDecimal("0.00");
		}
		return purchasePrice.setScale(2, RoundingMode.UP);
	}

	public int getPurchasedCount() {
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

	public String getSpuCode() {
		return spuCode;
	}

	public long getSupplierId() {
		return supplierId;
	}

	public FSPUniqueCodeBean getUniqueCode() {

		if(ListUtil.isEmptyList(uniqueCodeList)) {
			return null;
		}
		return uniqueCodeList.get(0);
	}

	public ArrayList<FSPUniqueCodeBean> getUniqueCodeList() {
		return uniqueCodeList;
	}

	/**
	 * Returns false when the list is empty or its first element is null; otherwise the first code
	 * decides.
	 */
	public boolean isOutOfStorage() {
		if (ListUtil.isNotEmptyList(uniqueCodeList) && uniqueCodeList.get(0) != null) {
			return uniqueCodeList.get(0).isOutOfStorage();
		}
		return false;
	}

	public void setAlipaySwitch( int alipaySwitch ) {
		this.alipaySwitch = alipaySwitch;
	}

	public void setDeductionSwitch( int deductionSwitch ) {
		this.deductionSwitch = deductionSwitch;
	}

	public void setOutboundProductId( long outboundProductId ) {
		this.outboundProductId = outboundProductId;
	}

	public void setPriceType( int priceType ) {
		this.priceType = priceType;
	}

	public void setPurchasePrice( BigDecimal purchasePrice ) {
		this.purchasePrice = purchasePrice;
	}

	public void setPurchasedCount( int purchasedCount ) {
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

	public void setSpuCode( String spuCode ) {
		this.spuCode = spuCode;
	}

	public void setSupplierId( long supplierId ) {
		this.supplierId = supplierId;
	}

	public void setUniqueCodeList( ArrayList<FSPUniqueCodeBean> uniqueCodeList ) {
		this.uniqueCodeList = uniqueCodeList;
	}
}
