/*
 * Plain data holder for a crossing lookup result: the crossing number, a flag for a missing frame,
 * and the bound operator as a nested user object. All members are direct getters and setters with
 * no checks, so unset fields read as null, false or 0.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class FindCageFrameCrossingModel implements BaseModel
{
	private String  crossingNo;//道口号
	private boolean frameNotExistError;//笼框不存在标识
	private UserBean user;//道口所绑定的操作人员信息

	public String getCrossingNo()
	{
		return crossingNo;
	}

	public UserBean getUser()
	{
		return user;
	}

	public boolean isFrameNotExistError()
	{
		return frameNotExistError;
	}

	public void setCrossingNo(String crossingNo)
	{
		this.crossingNo = crossingNo;
	}

	public void setFrameNotExistError(boolean frameNotExistError)
	{
		this.frameNotExistError = frameNotExistError;
	}

	public void setUser(UserBean user)
	{
		this.user = user;
	}

	/**
	 * Nested operator record with the same plain accessor pattern. Both int ids default to 0 and
	 * the string fields to null when not supplied.
	 */
	public static class UserBean implements BaseModel
	{
		private int    unLoadUserId;//出库员ID
		private int    uuid;//出库员ID
		private String account;//出库员账号
		private String address;//出库员地址
		private String shortName;//出库员姓名

		public String getAccount()
		{
			return account;
		}

		public String getAddress()
		{
			return address;
		}

		public String getShortName()
		{
			return shortName;
		}

		public int getUnLoadUserId()
		{
			return unLoadUserId;
		}

		public int getUuid()
		{
			return uuid;
		}

		public void setAccount(String account)
		{
			this.account = account;
		}

		public void setAddress(String address)
		{
			this.address = address;
		}

		public void setShortName(String shortName)
		{
			this.shortName = shortName;
		}

		public void setUnLoadUserId(int unLoadUserId)
		{
			this.unLoadUserId = unLoadUserId;
		}

		public void setUuid(int uuid)
		{
			this.uuid = uuid;
		}
	}
}
