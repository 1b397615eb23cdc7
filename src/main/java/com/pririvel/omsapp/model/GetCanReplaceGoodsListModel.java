/*
 * Wraps a bill number and the list of replaceable goods for it. The list is stored and returned
 * exactly as given, and it stays null if never set.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

/**
 * 可换储商品列表
 */
public class GetCanReplaceGoodsListModel implements BaseModel
{
	private String billSn;
	private ArrayList<ChangeStoreGoodsModel> list;

	public String getBillSn()
	{
		return billSn;
	}

	public ArrayList<ChangeStoreGoodsModel> getList()
	{
		return list;
	}

	public void setBillSn(String billSn)
	{
		this.billSn = billSn;
	}

	public void setList(ArrayList<ChangeStoreGoodsModel> list)
	{
		this.list = list;
	}
}
