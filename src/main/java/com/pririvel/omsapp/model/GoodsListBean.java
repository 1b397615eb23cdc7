/*
 * Holds a goods entry's id and name, plus a check flag that starts false. The flag is read through
 * getCheck rather than through an is-prefixed getter.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class GoodsListBean implements BaseModel
{
	private int     id;
	private String  name;
	private boolean isCheck = false;

	public boolean getCheck()
	{
		return isCheck;
	}

	public int getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public void setCheck(boolean check)
	{
		isCheck = check;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public void setName(String name)
	{
		this.name = name;
	}
}
