/*
 * Holds a previewed refund amount and a display-mode flag that defaults to false.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 预览退款
 */
public class FspPreviewRefundModel implements BaseModel
{
	private BigDecimal refundAmount;//预览退款
	private boolean    showMode = false;//展示模式

	public BigDecimal getRefundAmount()
	{
		// A missing amount reads as 0.00, and any other value rounds away from zero to two places,
		// so 4.005 gives 4.01.
		if (refundAmount == null)
		{
			return new BigDecimal("0.00").setScale(2, RoundingMode.UP);
		}
		return refundAmount.setScale(2, RoundingMode.UP);
	}

	public boolean isShowMode()
	{
		return showMode;
	}

	public void setRefundAmount(BigDecimal refundAmount)
	{
		this.refundAmount = refundAmount;
	}

	public void setShowMode(boolean showMode)
	{
		this.showMode = showMode;
	}
}
