/*
 * Wraps the single no-order return record obtained by a scan, holding one NoOrderReturnListModel
 * that the getter hands back as stored, null if never set.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * Description:无退货单 扫码拉单
 */
public class NoOrderReturnScanModel implements BaseModel {

    private NoOrderReturnListModel noOrderRefundGoodsAppVO;

    public NoOrderReturnListModel getNoOrderRefundGoodsAppVO() {
        return noOrderRefundGoodsAppVO;
    }

    public void setNoOrderRefundGoodsAppVO(NoOrderReturnListModel noOrderRefundGoodsAppVO) {
        this.noOrderRefundGoodsAppVO = noOrderRefundGoodsAppVO;
    }
}
