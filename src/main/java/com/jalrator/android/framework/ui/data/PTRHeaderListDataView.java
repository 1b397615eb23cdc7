package com.jalrator.android.framework.ui.data;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.DataMinerGroup;
import com.jalrator.android.framework.util.TaskUtil;

import java.util.ArrayList;

/**
 * A PTRListDataView with header views above the items. A refresh loads each header's data
 * (loadHeaderData, in header order) and then the list (loadListData, given the last header
 * miner) as one DataMinerGroup; bindHeader then fills each header from that group, in which the
 * list miner comes after the header miners.
 */
public abstract class PTRHeaderListDataView<Data> extends PTRListDataView<Data> {

    private final SparseArray<View> headers = new SparseArray<>();

    public PTRHeaderListDataView(Context context) {
        this(context, null);
    }

    public PTRHeaderListDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected abstract int getHeaderCount();

    protected abstract View createHeaderView(int index);

    protected abstract void bindHeader(int index, View headerView, DataMinerGroup group);

    /**
     * The header to keep in view while the list scrolls.
     */
    protected abstract int getStickHeaderPosition();

    /**
     * @return the miner of the header's data, or null when the header needs none
     */
    protected abstract DataMiner loadHeaderData(int index, DataMiner.DataMinerObserver observer);

    protected abstract DataMiner loadListData(DataMiner previous, DataMiner.DataMinerObserver observer);

    /**
     * Makes the header view of the index and puts it above the items, once.
     */
    public void initHeader(int index) {
        if (headers.get(index) == null) {
            View view = createHeaderView(index);
            headers.put(index, view);
            adapter.addHeader(view);
        }
    }

    @Override
    protected final DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        DataMinerGroup group = new DataMinerGroup(observer);
        for (int i = 0; i < getHeaderCount(); i++) {
            final int index = i;
            group.addMinerCreator(new DataMinerGroup.MinerCreator() {
                @Override
                public DataMiner create(DataMiner previous, DataMiner.DataMinerObserver childObserver) {
                    return loadHeaderData(index, childObserver);
                }
            });
        }
        group.addMinerCreator(new DataMinerGroup.MinerCreator() {
            @Override
            public DataMiner create(DataMiner previous, DataMiner.DataMinerObserver childObserver) {
                return loadListData(previous, childObserver);
            }
        });
        return group;
    }

    @Override
    protected ArrayList<Data> onExtractData(DataMiner dataMiner) {
        if (!(dataMiner instanceof DataMinerGroup)) {
            return super.onExtractData(dataMiner);
        }
        final DataMinerGroup group = (DataMinerGroup) dataMiner;
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < getHeaderCount(); i++) {
                    initHeader(i);
                    bindHeader(i, headers.get(i), group);
                }
            }
        });
        DataMiner list = group.getMiner(getHeaderCount());
        return list == null ? null : super.onExtractData(list);
    }

    @Override
    public void reset() {
        headers.clear();
        super.reset();
    }
}
