/*
 * Plain data holder for a crossing lookup: an error flag for a missing crossing, a short name and
 * a frame-binding flag. Each value is read and written straight through with no checks, and both
 * flags default to false.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class FindCrossingModel implements BaseModel
{
	private boolean crossingExistError;//道口不存在
	private String  shortName;
	private boolean bindFrame;//道口是否绑定笼筐

	public String getShortName()
	{
		return shortName;
	}

	public boolean isBindFrame()
	{
		return bindFrame;
	}

	public boolean isCrossingExistError()
	{
		return crossingExistError;
	}

	public void setBindFrame(boolean bindFrame)
	{
		this.bindFrame = bindFrame;
	}

	public void setCrossingExistError(boolean crossingExistError)
	{
		this.crossingExistError = crossingExistError;
	}

	public void setShortName(String shortName)
	{
		this.shortName = shortName;
	}
}
