/*
 * Shows per-account handover statistics as a list, each row holding the account and its today and
 * pending handover and return counts. A refresh calls getHandoverStatDetails with the id of the
 * user read when the view was created. Load-more is disabled, so one request fills the list.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.StatisticalDetailModel;
import com.pririvel.omsapp.service.OMSMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.user.LoginManager;

public class StatisticalDetailView extends PTRListDataView<StatisticalDetailModel> {
    /**
     * Read once when the view is created; the refresh miner keeps using this user's id even if the
     * logged-in user changes later.
     */
    User user = LoginManager.getCurrentUser();

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        return null;
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        // Each refresh requests the statistics for the stored user's id; a null user makes this
        // call throw.
        return ZData.createMiner(OMSMiners.class).getHandoverStatDetails(user.getUser_id(), observer);
    }

    public StatisticalDetailView(Context context) {
        this(context, null);
    }

    public StatisticalDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCanLoadMore(false);
    }

    @Override
    protected RecyclerViewBaseAdapter<StatisticalDetailModel, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<StatisticalDetailModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                SimpleViewHolder viewHolder = new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.statistics_detail_item, null));
                return viewHolder;
            }

            @Override
            protected void bindData(SimpleViewHolder holder, StatisticalDetailModel model, int position) {
                ((TextView) holder.itemView.findViewById(R.id.tv_user_account)).setText(model.getUserAccount());
                ((TextView) holder.itemView.findViewById(R.id.tv_todayHandeCount)).setText(model.getTodayHandeCount());
                ((TextView) holder.itemView.findViewById(R.id.tv_toBeHandeCount)).setText(model.getToBeHandeCount());
                ((TextView) holder.itemView.findViewById(R.id.tv_todayReturnCount)).setText(model.getTodayReturnCount());
                ((TextView) holder.itemView.findViewById(R.id.tv_toReturnCount)).setText(model.getToReturnCount());
            }
        };
    }
}
