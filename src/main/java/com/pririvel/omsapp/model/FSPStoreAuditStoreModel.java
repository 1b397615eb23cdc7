/*
 * Groups supplier rows under an area. The outer object holds the area code, the area name, a sort
 * text and an ArrayList of ListBean. Each row gives a supplier id and name, a product count, an
 * order-by text and two switch flags. All members are plain stored values with only Java's
 * defaults, so unset ints read 0 and unset strings and the list read null.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class FSPStoreAuditStoreModel implements BaseModel {

	private String areaCode;
	private String areaName;
	private ArrayList<ListBean> list;
	private String shopAreaSort;

	public String getAreaCode() {
		return areaCode;
	}

	public String getAreaName() {
		return areaName;
	}

	public ArrayList<ListBean> getList() {
		return list;
	}

	public String getShopAreaSort() {
		return shopAreaSort;
	}

	public void setAreaCode( String areaCode ) {
		this.areaCode = areaCode;
	}

	public void setAreaName( String areaName ) {
		this.areaName = areaName;
	}

	public void setList( ArrayList<ListBean> list ) {
		this.list = list;
	}

	public void setShopAreaSort( String shopAreaSort ) {
		this.shopAreaSort = shopAreaSort;
	}

	/**
	 * One supplier row within the area; its fields are set and read independently, with no checks.
	 */
	public static class ListBean implements BaseModel {

		private int alipaySwitch;
		private int deductionSwitch;
		private String orderBy;
		private int productCount;
		private long supplierId;
		private String supplierName;

		public int getAlipaySwitch() {
			return alipaySwitch;
		}

		public int getDeductionSwitch() {
			return deductionSwitch;
		}

		public String getOrderBy() {
			return orderBy;
		}

		public int getProductCount() {
			return productCount;
		}

		public long getSupplierId() {
			return supplierId;
		}

		public String getSupplierName() {
			return supplierName;
		}

		public void setAlipaySwitch( int alipaySwitch ) {
			this.alipaySwitch = alipaySwitch;
		}

		public void setDeductionSwitch( int deductionSwitch ) {
			this.deductionSwitch = deductionSwitch;
		}

		public void setOrderBy( String orderBy ) {
			this.orderBy = orderBy;
		}

		public void setProductCount( int productCount ) {
			this.productCount = productCount;
		}

		public void setSupplierId( long supplierId ) {
			this.supplierId = supplierId;
		}

		public void setSupplierName( String supplierName ) {
			this.supplierName = supplierName;
		}
	}


}
