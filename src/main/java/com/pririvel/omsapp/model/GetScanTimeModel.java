/*
 * Holds a selected option as an int and a time as a double, as in the sample values above the
 * fields; both use plain accessors.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class GetScanTimeModel implements BaseModel
{
	/**
	 * selected : 1
	 * time : 500.0
	 */

	private int selected;
	private double time;

	public int getSelected()
	{
		return selected;
	}

	public double getTime()
	{
		return time;
	}

	public void setSelected(int selected)
	{
		this.selected = selected;
	}

	public void setTime(double time)
	{
		this.time = time;
	}
}
