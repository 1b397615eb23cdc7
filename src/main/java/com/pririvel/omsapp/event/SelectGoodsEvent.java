/*
 * Event that carries a list of selected goods records. It stores the caller's list reference, and
 * the getter returns that same list, so a change made by either side is visible to the other.
 */
package com.pririvel.omsapp.event;

import com.pririvel.omsapp.model.SelectGoodsListModel;

import java.util.ArrayList;

public class SelectGoodsEvent {
    ArrayList<SelectGoodsListModel.RecordsBean> goodsList;

    public SelectGoodsEvent(ArrayList<SelectGoodsListModel.RecordsBean> goodsList) {
        this.goodsList = goodsList;
    }

    public ArrayList<SelectGoodsListModel.RecordsBean> getGoodsList() {
        return goodsList;
    }
}
