/*
 * Pull-to-refresh list of logistics companies with their registration counts, loaded in a single
 * request with paging turned off. Each refresh builds a miner from AfterSaleMiners. parseData
 * hands the rows to the base class and posts the sum of all counts to the UI thread for the
 * Statistics listener. setStatistics has to be called before the first response arrives, because
 * the posted task calls the listener without a null check.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.RegisterEntranceModel;
import com.pririvel.omsapp.service.AfterSaleMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.TaskUtil;

import java.util.ArrayList;

public class RegisterEntranceView extends PTRListDataView<RegisterEntranceModel> {

    /**
     * Receives the sum of every row's count after each load.
     */
    public interface Statistics{
        void showTotal(int total);
    }

    private Statistics statistics;

    public RegisterEntranceView(Context context) {
        this(context, null);
    }

    public RegisterEntranceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only refresh loads data; createLoadMoreMiner returns null to match.
        setCanLoadMore(false);
    }

    @Override
    protected RecyclerViewBaseAdapter<RegisterEntranceModel, ?> createAdapter() {

        return new RecyclerViewBaseAdapter<RegisterEntranceModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(),
                        R.layout.register_entrance_list_view, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, RegisterEntranceModel data, int position) {
                TextView tvExpressName = (TextView) holder.itemView.findViewById(R.id.tv_express_name);//快递公司名称
                tvExpressName.setText(data.getLogisticsCompany());
                TextView tvExpressNum = (TextView) holder.itemView.findViewById(R.id.tv_express_num);//登记量
                // Appending a space makes the argument a String, so TextView.setText(CharSequence)
                // is used rather than the int overload, which would treat the count as a resource
                // ID.
                tvExpressNum.setText(data.getTotal() + " ");
            }
        };
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver callBack) {
        return null;
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver callBack) {
        return ZData.createMiner(AfterSaleMiners.class).
                searchRegisterLogistics(callBack);
    }

    @Override
    protected ArrayList<RegisterEntranceModel>
    parseData(final DataMiner dataMiner) {
        final ArrayList<RegisterEntranceModel> records = ((AfterSaleMiners.RegisterEntranceEntity)
                dataMiner.getResponse()).getData();
        // The sum is computed and reported on the UI thread so the listener can update views
        // directly; e.g. rows with counts 3 and 5 report 8, and an empty list reports 0.
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int total = 0;
                for (int i = 0; i < records.size(); i++) {
                    int num = records.get(i).getTotal();
                    total = total + num;
                }
                statistics.showTotal(total);
            }
        });
        // The displayed rows come from the base class parsing; records is read here only for the
        // total.
        return super.parseData(dataMiner);
    }

    public void setStatistics(Statistics statistics) {
        this.statistics = statistics;
    }
}
