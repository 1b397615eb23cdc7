/*
 * A pull-to-refresh list view over GoodsListModel items, built on the framework's PTRListDataView,
 * with paging by load-more switched off.
 */
package com.pririvel.omsapp.view.takeview;

import android.content.Context;
import android.util.AttributeSet;

import com.pririvel.omsapp.model.GoodsListModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;

public class GoodsListLowestView extends PTRListDataView<GoodsListModel> {

    public GoodsListLowestView(Context context) {
        // Delegates with null attributes, so views built in code and views inflated from XML go
        // through the same setup.
        this(context, null);
    }

    public GoodsListLowestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only pull-to-refresh stays active, since load-more is disabled.
        setCanLoadMore(false);
    }

    @Override
    protected RecyclerViewBaseAdapter<GoodsListModel, ?> createAdapter() {
        return null;
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        return null;
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        return null;
    }
}
