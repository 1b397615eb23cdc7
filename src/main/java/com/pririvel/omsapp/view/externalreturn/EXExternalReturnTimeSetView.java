/*
 * Shows the scan-time options as a pull-to-refresh list and saves the user's choice. A refresh
 * loads the options through the getScanTime miner, and paging is turned off. Each row is a
 * checkable label that shows the time in seconds. It is checked when the model's selected flag
 * equals 1. Tapping a row makes it the only selected entry, then sends the whole list back through
 * the setScanTime miner.
 */
package com.pririvel.omsapp.view.externalreturn;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.collection.ArrayMap;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.GetScanTimeModel;
import com.pririvel.omsapp.service.ExExternalReturnGoodsMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;

import java.util.ArrayList;

public class EXExternalReturnTimeSetView extends PTRListDataView<GetScanTimeModel> {
    public EXExternalReturnTimeSetView(Context context) {
        this(context, null);
    }

    public EXExternalReturnTimeSetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Paging is disabled here, which is why createLoadMoreMiner can return null.
        setCanLoadMore(false);
        setMode(4);
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        // No load-more miner is supplied, since the constructor disabled loading more.
        return null;
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        // The observer is passed through so the base list view receives the loaded options on
        // refresh.
        return ZData.createMiner(ExExternalReturnGoodsMiners.class).getScanTime(observer);
    }

    /**
     * Sends the full option list, not just the chosen entry, under the "data" key. It runs without
     * waiting, and neither the success callback nor the error callback acts on the result.
     */
    private void setScanTime(ArrayList<GetScanTimeModel> models) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("data", models);
        ZData.createMiner(ExExternalReturnGoodsMiners.class).setScanTime(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {

            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }
        }).execute();
    }

    @Override
    protected RecyclerViewBaseAdapter<GetScanTimeModel, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<GetScanTimeModel, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int type) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.ex_external_rturn_time_set_item_view, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, GetScanTimeModel model, int position) {
                CheckedTextView view = (CheckedTextView) holder.itemView.findViewById(R.id.ctv_time);
                // Only the value 1 counts as checked; 0 or any other value leaves the row
                // unchecked.
                view.setChecked(model.getSelected() == 1);
                // A time of 5 is shown as "5s".
                view.setText(model.getTime() + "s");
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every entry is cleared before the clicked one is set, so at most this
                        // one model is left at 1 in the list that is sent.
                        for (GetScanTimeModel getScanTimeModel : getDataList()) {
                            getScanTimeModel.setSelected(0);
                        }
                        notifyDataSetChanged();
                        model.setSelected(1);
                        // The tapped view is checked directly, so it shows the new state without
                        // waiting for the rows to be rebound.
                        view.setChecked(true);
                        setScanTime(getDataList());
                    }
                });

            }
        };
    }
}
