/*
 * Holds one unique item code with its return, print, push, count, price and error fields, plus a
 * list of outbound records. Most getters return fields as stored. The code getter turns an empty
 * code into "", and the two money getters turn null into 0.00 and fix any other value to two
 * decimal places. isOutOfStorage is worked out from the code getter. copy builds a partial clone
 * whose outbound list is always a new list of copied records.
 */
package com.pririvel.omsapp.model;

import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class FSPUniqueCodeBean implements BaseModel
{
	private long    uniqueCodeId;
	private String  code;
	private String  status;
	/**
	 * Defaults to false, and copy does not carry it over, so a cloned bean always starts
	 * unselected.
	 */
	private boolean selectCode = false;//uniqueCode选择
	private int     returnStatus;//唯一码退货状态, 返回状态， 0表示未退货, 23表示已退货, 27当前uniquecode存在相同且已退货的code
	private int     print;//打印状态:0表示未打印，1表示已打印

	private int    errorType;//退货验证码错误码 1、重复码 2、多余码  3、作废码 4、错误码 5、未入库码 6、销售码 7、问题码
	private String errorTypeInfo;//退货验证码错误码信息
	private BigDecimal returnPrice;
	/**
	 * Stored as an int, not a boolean; copy carries it together with returnPrice, so a cloned row
	 * keeps both.
	 */
	private int returnPriceChanged;
	private int pushStatus;//推送状态 0表示未推送 1表示已推送
	private int num;//商品数量
	private int inPutCount;//已盘点数
	private BigDecimal inPutPurchasePrice;//已盘点总价

	private int type;// 1 普通码 2 问题码 3 假冒码
	private String     excTime;
	private String     excTimeFormat;
	private String         excMsg;
	private String         appExcType;// 0 OUT_OF_STORAGE 1 REPEAT 2 REDUNDANT 3 INVOID 4 ERROR
	
	/**
	 * Null until set; copy never leaves the clone's list null and gives an empty list instead.
	 */
	private ArrayList<ProductOutboundInfo> productOutboundInfoList;//出库记录

	public FSPUniqueCodeBean() {
	}

	public boolean isSelectCode() {
		return selectCode;
	}

	public void setSelectCode(boolean selectCode) {
		this.selectCode = selectCode;
	}

	public long getUniqueCodeId() {
		return uniqueCodeId;
	}

	public void setUniqueCodeId(long uniqueCodeId) {
		this.uniqueCodeId = uniqueCodeId;
	}

	public String getCode() {
		// Callers never get null here: when StringUtil.isEmpty reports the stored code empty, ""
		// is returned. The field itself keeps its raw value, and copy passes that raw value on.
		return StringUtil.isEmpty(code)?"":code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public int getPrint() {
		return print;
	}

	public void setPrint(int prt) {
		print = prt;
	}

	public int getErrorType() {
		return errorType;
	}

	public void setErrorType(int errorType) {
		this.errorType = errorType;
	}

	public String getErrorTypeInfo() {
		return errorTypeInfo;
	}

	public void setErrorTypeInfo(String errorTypeInfo) {
		this.errorTypeInfo = errorTypeInfo;
	}


	public BigDecimal getReturnPrice() {
		// Null maps to a fresh 0.00 rather than null, so callers can do arithmetic or display the
		// value without a check.
		if(returnPrice == null){
			return new BigDecimal("0.00");
		}
		// Scale 2 with RoundingMode.UP rounds away from zero on any extra digit: 12.341 becomes
		// 12.35, 12.3 becomes 12.30 and -1.231 becomes -1.24. The stored field is not changed.
		return returnPrice.setScale(2, RoundingMode.UP);
	}

	public void setReturnPrice(BigDecimal returnPrice) {
		this.returnPrice = returnPrice;
	}

	public int getReturnPriceChanged() {
		return returnPriceChanged;
	}

	/**
	 * 退货金额是否修改了
	 */
	public void setReturnPriceChanged(int returnPriceChanged) {
		this.returnPriceChanged = returnPriceChanged;
	}

	public int getPushStatus() {
		return pushStatus;
	}

	public void setPushStatus(int pushStatus) {
		this.pushStatus = pushStatus;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public int getInPutCount() {
		return inPutCount;
	}

	public void setInPutCount(int inPutCount) {
		this.inPutCount = inPutCount;
	}

	public boolean isOutOfStorage() {
		// True when the code getter yields an empty string, which covers both a null and an empty
		// stored code; no other field is looked at.
		return StringUtil.isEmpty(getCode());
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public BigDecimal getInPutPurchasePrice() {
		if(inPutPurchasePrice == null){
			return new BigDecimal("0.00");
		}
		// Same rule as the return price: null yields 0.00, and any other value rounds away from
		// zero to two places, so 7.001 gives 7.01.
		return inPutPurchasePrice.setScale(2, RoundingMode.UP);
	}

	public void setInPutPurchasePrice(BigDecimal inPutPurchasePrice) {
		this.inPutPurchasePrice = inPutPurchasePrice;
	}

	public int getReturnStatus() {
		return returnStatus;
	}

	public void setReturnStatus(int returnStatus) {
		this.returnStatus = returnStatus;
	}

	public ArrayList<ProductOutboundInfo> getProductOutboundInfoList() {
		return productOutboundInfoList;
	}

	public void setProductOutboundInfoList(ArrayList<ProductOutboundInfo> productOutboundInfoList) {
		this.productOutboundInfoList = productOutboundInfoList;
	}

	public String getExcTime() {
		return excTime;
	}

	public void setExcTime(String excTime) {
		this.excTime = excTime;
	}

	public String getExcTimeFormat() {
		return excTimeFormat;
	}

	public void setExcTimeFormat(String excTimeFormat) {
		this.excTimeFormat = excTimeFormat;
	}

	public String getExcMsg() {
		return excMsg;
	}

	public void setExcMsg(String excMsg) {
		this.excMsg = excMsg;
	}

	public String getAppExcType() {
		return appExcType;
	}

	public void setAppExcType(String appExcType) {
		this.appExcType = appExcType;
	}

	/**
	 * Copies the id, code, status, return price and its changed flag, num and inPutCount. Every
	 * other field, including the selection, print, push, error and exception fields, keeps its
	 * default in the new bean.
	 */
	public FSPUniqueCodeBean copy(){
		FSPUniqueCodeBean bean = new FSPUniqueCodeBean();
		bean.uniqueCodeId = this.uniqueCodeId;
		bean.code = this.code;
		bean.status = this.status;
		// The BigDecimal reference is shared, but BigDecimal is immutable, so the two beans cannot
		// change each other's price.
		bean.returnPrice = this.returnPrice;
		bean.returnPriceChanged = this.returnPriceChanged;
		bean.num = this.num;
		bean.inPutCount = this.inPutCount;
		// A new list is always built, so the clone never shares list structure with this bean. It
		// is non-null even when the source list is null or empty.
		ArrayList<ProductOutboundInfo> productOutboundInfoList = new ArrayList<>();
		if(ListUtil.isNotEmptyList(this.productOutboundInfoList)){
			for (int i = 0; i < this.productOutboundInfoList.size(); i++){
				ProductOutboundInfo productOutboundInfo = this.productOutboundInfoList.get(i);
				// Null entries are dropped rather than copied, so a source list of a, null, b
				// yields a two-element list holding copies of a and b.
				if(productOutboundInfo != null){
					productOutboundInfoList.add(productOutboundInfo.copy());
				}
			}
		}
		bean.productOutboundInfoList = productOutboundInfoList;
		return bean;
	}

	/**
	 * Outbound record holding a single detail id, which reads as 0 until set.
	 */
	public static class ProductOutboundInfo implements BaseModel, Serializable{
		private int productOutboundDetailsId;

		public int getProductOutboundDetailsId() {
			return productOutboundDetailsId;
		}

		public void setProductOutboundDetailsId(int productOutboundDetailsId) {
			this.productOutboundDetailsId = productOutboundDetailsId;
		}

		/**
		 * Field-by-field copy that the outer copy uses, so each clone gets its own record objects.
		 */
		public ProductOutboundInfo copy(){
			ProductOutboundInfo info = new ProductOutboundInfo();
			info.productOutboundDetailsId = this.productOutboundDetailsId;
			return info;
		}
	}
}
