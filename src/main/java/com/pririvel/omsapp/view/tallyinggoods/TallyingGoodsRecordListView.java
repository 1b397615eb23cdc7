/*
 * Lists tallying records for one store within a start and end date as a pull-to-refresh list that
 * loads once, with load-more off. The refresh request carries both dates and, unless storeId is
 * -1, the store id. Each row shows the store name, goods count, creation time and purchase amount,
 * and tapping a row opens the record detail screen with that record.
 */
package com.pririvel.omsapp.view.tallyinggoods;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.activity.TallyingGoodsRecordDetailActivity;
import com.pririvel.omsapp.model.TallyingGoodsRecordModel;
import com.pririvel.omsapp.service.TallyingGoodsMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.tools.ColorUtil;

public class TallyingGoodsRecordListView extends PTRListDataView<TallyingGoodsRecordModel> {
    /**
     * -1 means no store filter; the combined tab passes this value.
     */
    private int storeId = -1;
    private String startTime;
    private String endTime;

    /**
     * this(context, null) runs the base setup first and the fields are assigned afterwards, so
     * loadData has to be called after this constructor for the request to see them.
     */
    public TallyingGoodsRecordListView(Context context, int storeId, String startTime, String endTime) {
        this(context, null);
        this.storeId = storeId;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    protected RecyclerViewBaseAdapter<TallyingGoodsRecordModel, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<TallyingGoodsRecordModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.tallying_goods_record_list_item, null));
            }

            @SuppressLint("SetTextI18n")
            @Override
            protected void bindData(SimpleViewHolder holder, TallyingGoodsRecordModel item, int position) {
                TextView tv_user_name = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_user_name);
                TextView tv_time = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_time);
                TextView tv_amount = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_amount);
                TextView tv_click_goods_num = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_click_goods_num);
                tv_user_name.setText(item.getStoreName());//店铺名称
                // Appending an empty string passes the count as text.
                tv_click_goods_num.setText(item.getGoodsNum() + "");//商品数量
                tv_time.setText(item.getCreateTime());//创建时间
                //拼接采购金额
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("采购金额：");
                // Only the "¥" and the amount are colored #FF2D51; e.g. an amount whose text is
                // 12.50 shows as the label followed by ¥12.50 in that color.
                spannableStringBuilder.append(CharSequenceUtil.colorAll("¥" + item.getGoodsAmount().toString(), ColorUtil.parseColor("#FF2D51")));
                tv_amount.setText(spannableStringBuilder);//采购金额
            }
        }.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<TallyingGoodsRecordModel>() {
            @Override
            public void onItemClick(View view, TallyingGoodsRecordModel data, int position) {
                // The clicked record is passed whole to the detail screen's intent.
                getContext().startActivity(TallyingGoodsRecordDetailActivity.createIntent(getContext(), (data)));
            }
        });
    }
    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver l) {
        // Returns no miner; the constructor also turns load-more off, so one refresh returns the
        // whole list.
        return null;
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver l) {
        // Dates are put in as given, including null when one of the shorter constructors left them
        // unset.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        // Without a chosen store, the key is left out of the request entirely.
        if (storeId != -1) {
            map.put("storeId", storeId);
        }
        return ZData.createMiner(TallyingGoodsMiners.class)
                .postStoreRecord(map, l)
                .setShowLoading(false);
    }

    public TallyingGoodsRecordListView(Context context) {
        this(context, null);
    }

    public TallyingGoodsRecordListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMode(0);
        setCanLoadMore(false);
    }
}
