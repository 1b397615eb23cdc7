/*
 * Forwards a click on the third stock-up option of a search-code row to
 * PutInView.callStockUpSelected with option number 3, the row's model and its position. All choice
 * handling happens there.
 */
package com.pririvel.omsapp.view.stowage;

import android.view.View;

import com.pririvel.omsapp.model.SearchCodeModel;

class StockUpThirdClickListener implements View.OnClickListener {
    final SearchCodeAdapter adapter;

    final SearchCodeModel model;

    final int position;

    StockUpThirdClickListener (SearchCodeAdapter adapter, SearchCodeModel model, int position) {
        this.adapter = adapter;
        this.model = model;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        PutInView.callStockUpSelected(adapter.putInView, model, 3, position);
    }
}
