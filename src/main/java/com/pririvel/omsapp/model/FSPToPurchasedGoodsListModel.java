/*
 * Wraps three sections of a goods listing. takeGoods and fmcgReturnApp each hold a total count, a
 * price total and an ArrayList of FSPGoodsModel, while takeGoodsSupplier holds supplier amounts,
 * switches, address and phone. The sections are independent, none is computed from another, and
 * any may be null when not set. Only FmcgReturnAppBean normalizes its price total, so the two
 * price totals behave differently.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

/**
 * 待采购
 */
public class FSPToPurchasedGoodsListModel implements BaseModel {

	private TakeGoodsBean takeGoods;
	private TakeGoodsSupplierBean takeGoodsSupplier;

	private FmcgReturnAppBean fmcgReturnApp;

	public FmcgReturnAppBean getFmcgReturnApp() {
		return fmcgReturnApp;
	}

	public TakeGoodsBean getTakeGoods() {
		return takeGoods;
	}

	public TakeGoodsSupplierBean getTakeGoodsSupplier() {
		return takeGoodsSupplier;
	}

	public void setFmcgReturnApp( FmcgReturnAppBean fmcgReturnApp ) {
		this.fmcgReturnApp = fmcgReturnApp;
	}

	public void setTakeGoods( TakeGoodsBean takeGoods ) {
		this.takeGoods = takeGoods;
	}

	public void setTakeGoodsSupplier( TakeGoodsSupplierBean takeGoodsSupplier ) {
		this.takeGoodsSupplier = takeGoodsSupplier;
	}


	/**
	 * Its price total is a BigDecimal read through a null-safe rounding getter, while
	 * actualReturnPrice and purchasedCount are plain ints.
	 */
	public static class FmcgReturnAppBean {
		private int actualReturnPrice;
		private BigDecimal priceCount;
		private int purchasedCount;
		private ArrayList<FSPGoodsModel> list;

		public int getActualReturnPrice() {
			return actualReturnPrice;
		}

		public ArrayList<FSPGoodsModel> getList() {
			return list;
		}

		/**
		 * Null reads as 0.00; otherwise the value is rounded away from zero to two places, so
		 * 7.301 reads as 7.31.
		 */
		public BigDecimal getPriceCount() {
			if (priceCount == null) {
				return new BigDecimal("0.00");
			}
			return priceCount.setScale(2, RoundingMode.UP);
		}

		public int getPurchasedCount() {
			return purchasedCount;
		}

		public void setActualReturnPrice( int actualReturnPrice ) {
			this.actualReturnPrice = actualReturnPrice;
		}

		public void setList( ArrayList<FSPGoodsModel> list ) {
			this.list = list;
		}

		public void setPriceCount( BigDecimal priceCount ) {
			this.priceCount = priceCount;
		}

		public void setPurchasedCount( int purchasedCount ) {
			this.purchasedCount = purchasedCount;
		}
	}

	/**
	 * priceCount here is a double returned as stored, with no rounding or null handling; its unset
	 * value is 0.0.
	 */
	public static class TakeGoodsBean {

		private double priceCount;
		private int purchasedCount;

		private ArrayList<FSPGoodsModel> list;

		public ArrayList<FSPGoodsModel> getList() {
			return list;
		}

		public double getPriceCount() {
			return priceCount;
		}

		public int getPurchasedCount() {
			return purchasedCount;
		}

		public void setList( ArrayList<FSPGoodsModel> list ) {
			this.list = list;
		}

		public void setPriceCount( double priceCount ) {
			this.priceCount = priceCount;
		}

		public void setPurchasedCount( int purchasedCount ) {
			this.purchasedCount = purchasedCount;
		}
	}


	/**
	 * currentAmount is an int and currentAmountYuan a String; they are stored separately, and
	 * nothing here keeps them in step.
	 */
	public static class TakeGoodsSupplierBean {

		private int alipaySwitch;
		private int currentAmount;
		private String currentAmountYuan;
		private int deductionSwitch;
		private int purchaseCurrentAmount;
		private String supplierAddress;
		private String supplierPhone;

		public int getAlipaySwitch() {
			return alipaySwitch;
		}

		public int getCurrentAmount() {
			return currentAmount;
		}

		public String getCurrentAmountYuan() {
			return currentAmountYuan;
		}

		public int getDeductionSwitch() {
			return deductionSwitch;
		}

		public int getPurchaseCurrentAmount() {
			return purchaseCurrentAmount;
		}

		public String getSupplierAddress() {
			return supplierAddress;
		}

		public String getSupplierPhone() {
			return supplierPhone;
		}

		public void setAlipaySwitch( int alipaySwitch ) {
			this.alipaySwitch = alipaySwitch;
		}

		public void setCurrentAmount( int currentAmount ) {
			this.currentAmount = currentAmount;
		}

		public void setCurrentAmountYuan( String currentAmountYuan ) {
			this.currentAmountYuan = currentAmountYuan;
		}

		public void setDeductionSwitch( int deductionSwitch ) {
			this.deductionSwitch = deductionSwitch;
		}

		public void setPurchaseCurrentAmount( int purchaseCurrentAmount ) {
			this.purchaseCurrentAmount = purchaseCurrentAmount;
		}

		public void setSupplierAddress( String supplierAddress ) {
			this.supplierAddress = supplierAddress;
		}

		public void setSupplierPhone( String supplierPhone ) {
			this.supplierPhone = supplierPhone;
		}
	}
}
