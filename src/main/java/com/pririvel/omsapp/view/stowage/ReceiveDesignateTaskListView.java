/*
 * Pull-to-refresh list of transfer task details grouped by store. createRefreshMiner requests the
 * details, filtered by source user when one is set. parseData returns the response list and
 * re-arms expansion of the first group. Each store row shows its total goods count and a nested
 * goods list that its toggle expands or collapses. Load-more is disabled, so a refresh brings the
 * whole list. getBatchNos joins the batch numbers of all goods across all stores into one
 * comma-separated string.
 */
package com.pririvel.omsapp.view.stowage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.TransferTaskDetailModel;
import com.pririvel.omsapp.service.StowageMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.tools.RxTextTool;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ReceiveDesignateTaskListView extends PTRListDataView<TransferTaskDetailModel> {

    /**
     * Zero means no filter, and createRefreshMiner then leaves the parameter out.
     */
    private int sourceUserId;
    // the first store group is expanded once after each load
    boolean expandFirstItem = true;

    public ReceiveDesignateTaskListView(Context context, int sourceUserId, String orderSn) {
        this(context, null);
        // Assigned after the chained constructor finishes; createRefreshMiner reads it each time a
        // refresh builds its request.
        this.sourceUserId = sourceUserId;
    }

    public ReceiveDesignateTaskListView(Context context) {
        this(context, null);
    }

    public ReceiveDesignateTaskListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // No divider is drawn between store groups, and paging is turned off so the single refresh
        // supplies all rows.
        setDividerHeight(0);
        setCanLoadMore(false);

    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        // Returns null because load-more is switched off in the constructor.
        return null;
    }

    @Override
    protected RecyclerViewBaseAdapter<TransferTaskDetailModel, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<TransferTaskDetailModel, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.receive_designate_task_list_item, null));
            }

            @SuppressLint("SetTextI18n")
            @Override
            protected void bindData(SimpleViewHolder holder, final TransferTaskDetailModel item, int position) {
                TextView tv_store_name = ViewUtil.findChildViewById(holder.itemView, R.id.tv_store_name);
                TextView tv_num = ViewUtil.findChildViewById(holder.itemView, R.id.tv_num);
                TextView tv_is_open = ViewUtil.findChildViewById(holder.itemView, R.id.tv_is_open);
                ZRecyclerView zRecy_list = ViewUtil.findChildViewById(holder.itemView, R.id.zRecy_list);

                tv_store_name.setText(item.getStoreName());
                List<TransferTaskDetailModel.GoodsDetailVOSBean> goodsDetailVOS = item.getGoodsDetailVOS();
                // The first group opens only once per load. The flag is cleared here and reset in
                // parseData, so if the user collapses that group, a later rebind does not reopen
                // it.
                if (expandFirstItem && position == 0) {
                    item.setChecked(true);
                    expandFirstItem = false;
                }
                if (goodsDetailVOS != null) {
                    // The count is the sum of each entry's goodsNum, not the number of entries;
                    // entries of 2 and 3 show 5.
                    int goodNum = 0;
                    for (TransferTaskDetailModel.GoodsDetailVOSBean bean : goodsDetailVOS) {
                        goodNum += bean.getGoodsNum();
                    }
                    tv_num.setText(goodNum + "件");
                    // A new nested adapter is built on every bind of the store row, so the goods
                    // list always matches the item now bound.
                    RecyclerViewBaseAdapter<TransferTaskDetailModel.GoodsDetailVOSBean, SimpleViewHolder> goodsAdapter = new RecyclerViewBaseAdapter<TransferTaskDetailModel.GoodsDetailVOSBean, SimpleViewHolder>() {
                        @Override
                        protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                            return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.receive_designate_task_list_goods_item, null));
                        }

                        @Override
                        protected void bindData(SimpleViewHolder holder, TransferTaskDetailModel.GoodsDetailVOSBean goods, int position) {
                            ZImageView zimg_sweep_goods = (ZImageView) holder.itemView.findViewById(R.id.zimg_sweep_goods);
                            TextView tv_good_product_name = (TextView) holder.itemView.findViewById(R.id.tv_good_product_name);
                            TextView tv_goods_no = (TextView) holder.itemView.findViewById(R.id.tv_goods_no);
                            TextView tv_good_product_num = (TextView) holder.itemView.findViewById(R.id.tv_good_product_num);
                            TextView tv_good_product_price = (TextView) holder.itemView.findViewById(R.id.tv_good_product_price);

                            tv_good_product_num.setText("×" + goods.getGoodsNum());

                            // Same image rule as the goods picker: a value containing "http" is
                            // used as is; otherwise the file name is joined under the CDN path
                            // with the outer store item's id.
                            zimg_sweep_goods.loadImage(goods.getGoodsImage().contains("http") ? goods.getGoodsImage() : "http://cdn.example/store/goods/" + item.getStoreId() + "/" + goods.getGoodsImage());
                            tv_good_product_name.setText(goods.getGoodsName() + goods.getGoodsSpec());
                            tv_goods_no.setText("编码：" + goods.getGoodsCode());
                            // The line total is unit price times count in BigDecimal, so 12.50
                            // with 3 pieces shows ¥ 37.50.
                            RxTextTool.of(goods.getGoodsNum() + "件共计: ").append("¥ " + goods.getGoodsPrice()
                                    .multiply(new BigDecimal(goods.getGoodsNum())))
                                    .setForegroundColor(Color.parseColor("#FC4260")).into(tv_good_product_price);

                        }
                    };
                    goodsAdapter.setDataAndNotify((ArrayList<TransferTaskDetailModel.GoodsDetailVOSBean>) goodsDetailVOS);
                    zRecy_list.setAdapter(goodsAdapter);
                    RecyclerViewUtil.setupVerticalDivided(zRecy_list, 0);
                } else {
                    // Without a goods list, the count is blanked and the nested adapter removed,
                    // so a recycled row shows nothing left from the store it showed before.
                    tv_num.setText("");
                    zRecy_list.setAdapter(null);
                }

                // The toggle label and the nested list's visibility both follow the item's checked
                // flag. A click flips the flag and rebinds every row, which also rebuilds the
                // nested adapters.
                tv_is_open.setText(item.isChecked() ? "收起" : "展开");
                zRecy_list.setVisibility(item.isChecked() ? VISIBLE : GONE);
                tv_is_open.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.setChecked(!item.isChecked());
                        notifyDataSetChanged();
                    }
                });
            }
        };
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        // The map stays empty when sourceUserId is zero, so the request is sent unfiltered.
        ArrayMap<String,Object> arrayMap = new ArrayMap<>();
        if (sourceUserId != 0) {
            arrayMap.put("sourceUserId", sourceUserId);
        }
        return ZData.createMiner(StowageMiners.class)
                .fetchTransferTaskDetail(arrayMap, observer)
                .setShowLoading(false);
    }

    @Override
    protected ArrayList<TransferTaskDetailModel> parseData(DataMiner dataminer) {
        StowageMiners.TransferTaskDetailEntity entity = (StowageMiners.TransferTaskDetailEntity) dataminer.getResponse();
        // Reset here, before the rows are bound to the new data, so the first store of each fresh
        // load opens.
        expandFirstItem = true;
        return entity.getData();

    }

    /**
     * Values are joined in list order, store by store, with a comma before each value except while
     * the result is still empty; "A1" then "B2" give "A1,B2". Stores whose goods list is null are
     * skipped, and an empty or unloaded list returns "".
     */
    public String getBatchNos() {
        String writeBatchNos = "";
        ArrayList<TransferTaskDetailModel> dataList = getData();
        if (!ListUtil.isEmptyList(dataList)) {
            for (TransferTaskDetailModel model : dataList) {
                List<TransferTaskDetailModel.GoodsDetailVOSBean> detailVOSBeans = model.getGoodsDetailVOS();
                if (detailVOSBeans == null) continue;
                for (TransferTaskDetailModel.GoodsDetailVOSBean bean : detailVOSBeans) {
                    writeBatchNos += TextUtils.isEmpty(writeBatchNos) ? bean.getBatchNos() : "," + bean.getBatchNos();
                }
            }
        }
        return writeBatchNos;
    }
}
