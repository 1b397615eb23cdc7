/*
 * Compound view that lists goods names with quantities for a stock-up remark. The constructor
 * inflates its layout into itself, binds the recycler view with ButterKnife, then builds an
 * adapter and attaches it with vertical dividers; setRemarkGoods later supplies the data. Only the
 * three-argument constructor does the setup, and the other two delegate to it.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.PostStoreValidateModel;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

import java.util.ArrayList;

public class RemarkStockUpView extends LinearLayout {

    /**
     * Assigned by ButterKnife.bind; null until then.
     */
    @BindView(R.id.rcv_remark_goods) ZRecyclerView rcvRemarkGoods;

    public RemarkStockUpView(Context context) {
        this(context, null);
    }

    public RemarkStockUpView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RemarkStockUpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context)
                .inflate(R.layout.dialog_content_remark_stockup, this);
        // Must run after inflation, since the binding looks up the recycler view among the
        // inflated children, and before rcvRemarkGoods is used below.
        ButterKnife.bind(this);

        adapter = new RecyclerViewBaseAdapter<PostStoreValidateModel.GoodssBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(),
                        R.layout.remark_stockup_item_view, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, PostStoreValidateModel.GoodssBean data,
                                    int position) {
                TextView tvGoodsName = (TextView) holder.itemView.findViewById(R.id.tv_goods_name);
                tvGoodsName.setText(data.getGoodsName());
                TextView tvGoodsNum = (TextView) holder.itemView.findViewById(R.id.tv_goods_num);
                // Quantity is shown with an x prefix, e.g. 3 becomes "x3".
                tvGoodsNum.setText("x" + data.getGoodsNum());
            }
        };
        RecyclerViewUtil.setupVerticalDivided(rcvRemarkGoods, 0);
        rcvRemarkGoods.setAdapter(adapter);
    }


    /**
     * Raw type, so setRemarkGoods can pass the goods list without a generic check; assigned in the
     * constructor before any caller can use it.
     */
    RecyclerViewBaseAdapter adapter;

    /**
     * Replaces the displayed list and refreshes the recycler view in one call.
     */
    public void setRemarkGoods(ArrayList<PostStoreValidateModel.GoodssBean> goodsList) {
        adapter.setDataAndNotify(goodsList);
    }
}
