/*
 * Holds one returned-goods line from a note summary: product identity fields, display data, a
 * count, a total price string and a list of FmcgReturnListBean entries. copy builds a new summary
 * around at most one entry, and getUniqueCode reads back the first entry. A summary made by copy
 * therefore answers getUniqueCode with the entry it was given. getGroupCode keys items by SKU code
 * alone.
 */
package com.pririvel.omsapp.model;

import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class FSPReturnGoodsNoteSummaryListBean implements BaseModel {

	private int spuId;
	private String skuCode;
	private String skuName;
	private String spuCode;
	private String skuAbbreviation;
	private String image;
	private String colorSpecifications;
	private String note;
	private int returnGoodsNum;
	private String returnTotalPrice;

	/**
	 * Entries keep insertion order, and getUniqueCode reads only the element at index 0.
	 */
	private ArrayList<FmcgReturnListBean> fmcgReturnList;

	/**
	 * Copies the identity, display and count fields into a new object and gives it a fresh list.
	 * That list holds a copy of the passed entry, or is empty when the argument is null. note and
	 * returnTotalPrice are not set, so they are null in the result. The source's own list is never
	 * shared with the new object.
	 */
	public FSPReturnGoodsNoteSummaryListBean copy(FmcgReturnListBean fmcgReturnListBean) {
		FSPReturnGoodsNoteSummaryListBean bean = new FSPReturnGoodsNoteSummaryListBean();
		bean.spuId = spuId;
		bean.skuCode = skuCode;
		bean.skuName = skuName;
		bean.spuCode = spuCode;
		bean.skuAbbreviation = skuAbbreviation;
		bean.image = image;
		bean.colorSpecifications = colorSpecifications;
		bean.returnGoodsNum = returnGoodsNum;
		ArrayList<FmcgReturnListBean> fmcgReturnListBeans = new ArrayList<>();
		if ( fmcgReturnListBean != null) {
			fmcgReturnListBeans.add(fmcgReturnListBean.copy());
		}
		bean.fmcgReturnList = fmcgReturnListBeans;
		return bean;
	}

	public String getColorSpecifications() {
		return colorSpecifications;
	}

	public ArrayList<FmcgReturnListBean> getFmcgReturnList() {
		return fmcgReturnList;
	}

	/**
	 * Two items group together exactly when their SKU codes are equal; a null SKU code yields
	 * null.
	 */
	public String getGroupCode() {
		return getSkuCode();
	}

	public String getImage() {
		return image;
	}

	public String getNote() {
		return note;
	}

	public int getReturnGoodsNum() {
		return returnGoodsNum;
	}

	public String getReturnTotalPrice() {
		return returnTotalPrice;
	}

	public String getSkuAbbreviation() {
		return skuAbbreviation;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public String getSkuName() {
		return skuName;
	}

	public String getSpuCode() {
		return spuCode;
	}

	public int getSpuId() {
		return spuId;
	}

	/**
	 * Returns null when ListUtil reports the list empty, otherwise the first entry; any later
	 * entries are ignored.
	 */
	public FmcgReturnListBean getUniqueCode() {
		if(ListUtil.isEmptyList(fmcgReturnList)) {
			return null;
		}
		return fmcgReturnList.get(0);
	}

	public void setColorSpecifications( String colorSpecifications ) {
		this.colorSpecifications = colorSpecifications;
	}

	public void setFmcgReturnList( ArrayList<FmcgReturnListBean> fmcgReturnList ) {
		this.fmcgReturnList = fmcgReturnList;
	}

	public void setImage( String image ) {
		this.image = image;
	}

	public void setNote( String note ) {
		this.note = note;
	}

	public void setReturnGoodsNum( int returnGoodsNum ) {
		this.returnGoodsNum = returnGoodsNum;
	}

	public void setReturnTotalPrice( String returnTotalPrice ) {
		this.returnTotalPrice = returnTotalPrice;
	}

	public void setSkuAbbreviation( String skuAbbreviation ) {
		this.skuAbbreviation = skuAbbreviation;
	}

	public void setSkuCode( String skuCode ) {
		this.skuCode = skuCode;
	}

	public void setSkuName( String skuName ) {
		this.skuName = skuName;
	}

	public void setSpuCode( String spuCode ) {
		this.spuCode = spuCode;
	}

	public void setSpuId( int spuId ) {
		this.spuId = spuId;
	}
}
