/*
 * Lists locally stored sorting records, one row per goods unique code. onCreate loads every record
 * from the database once, filters the list, hands the result to adapter, and attaches adapter to
 * the recycler view with a divider. The list does not refresh while the screen is open. bindData
 * fills each row's text views from one SortingRecordModel.
 */
package com.pririvel.omsapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.db.GDaoManager;
import com.jalrator.textile.common.model.SortingRecordModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RecordActivity extends TitleBarActivity {

    @BindView(R.id.zRecy_list)
    ZRecyclerView zRecyList;
    /**
     * Created together with the activity, so onCreate can fill it before it is attached to
     * zRecyList.
     */
    final RecyclerViewBaseAdapter<SortingRecordModel, SimpleViewHolder> adapter =
            new RecyclerViewBaseAdapter<SortingRecordModel, SimpleViewHolder>() {
        @Override
        protected SimpleViewHolder createDataViewHolder(ViewGroup viewGroup, int position) {
            // Inflated with a null parent, so the row is not attached here; the recycler view adds
            // it.
            SimpleViewHolder holder = new SimpleViewHolder(View.inflate(viewGroup.getContext(),
                    R.layout.record_item_view, null));
            return holder;
        }

        @Override
        protected void bindData(SimpleViewHolder viewHolder, final SortingRecordModel model, final int position) {

            // Child views are looked up again on every bind rather than cached in the holder.
            TextView tvProductIdView = (TextView) ViewUtil.findChildViewById(
                    viewHolder.itemView, R.id.tv_product_id);
            TextView tvOutOrderSn = (TextView) ViewUtil.findChildViewById(
                    viewHolder.itemView, R.id.tv_out_order_sn);
            tvProductIdView.setText("商品唯一码：" + model.getGoodsUniqueCode());
            tvOutOrderSn.setText("店铺订单号：" + model.getOutOrderSn());

            TextView tvTypeView = (TextView) ViewUtil.findChildViewById(
                    viewHolder.itemView, R.id.tv_type);

            TextView tvGoodsTag = (TextView) ViewUtil.findChildViewById(
                    viewHolder.itemView, R.id.tv_goods_tag);
            // Rows are reused, so the tag view is hidden explicitly when the tag is blank;
            // otherwise a recycled row would keep the previous record's tag.
            if(StringUtil.isNotBlank(model.getOutUniqueTag())) {
                tvGoodsTag.setText("外部商品标签: " + model.getOutUniqueTag());
                tvGoodsTag.setVisibility(View.VISIBLE);
            } else {
                tvGoodsTag.setVisibility(View.GONE);
            }

            // Only wave types "0" and "1" show a type text; other values clear it.
            if(StringUtil.equalsNullSafe(model.getWaveType(), "0")) {
                tvTypeView.setText("波次类型：单");
            } else if(StringUtil.equalsNullSafe(model.getWaveType(), "1")) {
                tvTypeView.setText("波次类型：多");
            } else {
                tvTypeView.setText("");
            }

            TextView tvSortingTime = (TextView) ViewUtil.findChildViewById(
                    viewHolder.itemView, R.id.tv_sorting_time);
            // time is read as milliseconds and shown in the given pattern.
            tvSortingTime.setText("分拣时间：" + DateTimeUtils.formatMillis(
                    model.getTime(), "yyyy-MM-dd HH:mm:ss"));

            TextView tvArtno = (TextView) ViewUtil.findChildViewById(
                    viewHolder.itemView, R.id.tv_artno);
            // Example: stockNum 12 gives "货号12号位".
            tvArtno.setText("货号" + model.getStockNum() + "号位");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        ButterKnife.bind(this);
        setTitle("操作记录");

        List<SortingRecordModel> list =
                GDaoManager.getInstance().getDaoSession().getSortingRecordModelDao().loadAll();
        ArrayList<SortingRecordModel> datas = new ArrayList<SortingRecordModel>();
        // keep only the first record of each goods unique code
        Set<String> preUniqueCodes = new HashSet<String>();
        // Records are scanned in loadAll order. Null entries and records without a unique code are
        // dropped, and later duplicates are skipped. Example: codes A, B, A, null yield rows A and
        // B, with A taken from the first record.
        for (SortingRecordModel model : list) {
            if(model == null) {
                continue;
            }

            String uniqueCode = model.getGoodsUniqueCode();
            if(uniqueCode != null && !preUniqueCodes.contains(uniqueCode)) {
                preUniqueCodes.add(uniqueCode);
                datas.add(model);
            }
        }
        preUniqueCodes.clear();
        // The data is set before the adapter is attached, so the first layout already has the
        // filtered rows.
        adapter.setDataAndNotify(datas);

        zRecyList.setAdapter(adapter);
        RecyclerViewUtil.setupVerticalDivided(
                zRecyList, getResources().getColor(R.color.color_gray_d1));
    }

    /**
     * Nothing is saved; a recreated activity reads the records again in onCreate.
     */
    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void onParseIntent(Intent intent) {

    }
}
