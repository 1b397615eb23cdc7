/*
 * Holds the count totals for a merged goods list, with the colour and size summaries kept as
 * ready-made text, as the sample above the fields shows.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * 波次整合商品列表数量
 */
public class GoodsListTotalModel implements BaseModel
{

	/**
	 * colours : 花色:9
	 * expGoodsNums : 1
	 * expPurchaseNums : 2
	 * matchGoodsNums : 5
	 * purchaseNums : 3
	 * sizes : 尺码:1（F:1）
	 * takeGoodsNums : 4
	 */

	private String  colours;
	/**
	 * The five counts are ints that read as 0 when absent, while colours and sizes stay null, so
	 * code that shows those two needs its own fallback.
	 */
	private int     expGoodsNums;
	private int     expPurchaseNums;
	private int     matchGoodsNums;
	private int     purchaseNums;
	private String  sizes;
	private int     takeGoodsNums;

	/**
	 * Returns the stored text unchanged, label included as in the sample, with no parsing into a
	 * number.
	 */
	public String getColours()
	{
		return colours;
	}

	public int getExpGoodsNums()
	{
		return expGoodsNums;
	}

	public int getExpPurchaseNums()
	{
		return expPurchaseNums;
	}

	public int getMatchGoodsNums()
	{
		return matchGoodsNums;
	}

	public int getPurchaseNums()
	{
		return purchaseNums;
	}

	public String getSizes()
	{
		return sizes;
	}

	public int getTakeGoodsNums()
	{
		return takeGoodsNums;
	}

	public void setColours(String colours)
	{
		this.colours = colours;
	}

	public void setExpGoodsNums(int expGoodsNums)
	{
		this.expGoodsNums = expGoodsNums;
	}

	public void setExpPurchaseNums(int expPurchaseNums)
	{
		this.expPurchaseNums = expPurchaseNums;
	}

	public void setMatchGoodsNums(int matchGoodsNums)
	{
		this.matchGoodsNums = matchGoodsNums;
	}

	public void setPurchaseNums(int purchaseNums)
	{
		this.purchaseNums = purchaseNums;
	}

	public void setSizes(String sizes)
	{
		this.sizes = sizes;
	}

	public void setTakeGoodsNums(int takeGoodsNums)
	{
		this.takeGoodsNums = takeGoodsNums;
	}
}
