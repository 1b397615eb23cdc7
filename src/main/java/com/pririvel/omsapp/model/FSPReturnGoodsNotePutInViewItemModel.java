/*
 * Wraps a list of FSPReturnGoodsNoteSummaryListBean entries under the name
 * fmcgReturnOrderSummaryList, which is stored and returned by reference and is null until set.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.List;

public class FSPReturnGoodsNotePutInViewItemModel implements BaseModel {

    private List<FSPReturnGoodsNoteSummaryListBean> fmcgReturnOrderSummaryList;


    public List<FSPReturnGoodsNoteSummaryListBean> getFmcgReturnOrderSummaryList() {
        return fmcgReturnOrderSummaryList;
    }
 
    public void setFmcgReturnOrderSummaryList(List<FSPReturnGoodsNoteSummaryListBean> fmcgReturnOrderSummaryList) {
        this.fmcgReturnOrderSummaryList = fmcgReturnOrderSummaryList;
    }
}
