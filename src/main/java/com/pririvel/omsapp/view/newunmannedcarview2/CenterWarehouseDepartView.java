/*
 * Inflates a panel holding a list and two text views and binds them with ButterKnife. setData
 * right-aligns the user text, hides the error memo, and fills the list with one row per order
 * showing its car number and unloading user name.
 */
package com.pririvel.omsapp.view.newunmannedcarview2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.SelectProceeingOrderModel;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;

public class CenterWarehouseDepartView extends LinearLayout {
    @BindView(R.id.recycler_view_pop)
    ZRecyclerView              recyclerViewPop;
    @BindView(R.id.tv_user)
    TextView                   tvUser;
    @BindView(R.id.tv_error_memo)
    TextView                   tvErrorMemo;
    private RecyclerViewBaseAdapter<SelectProceeingOrderModel, SimpleViewHolder> adapter;


    public CenterWarehouseDepartView(Context context) {
        this(context, null);
    }

    public CenterWarehouseDepartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CenterWarehouseDepartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is attached to this view first, because ButterKnife.bind looks up the ids
        // among the inflated children.
        LayoutInflater.from(getContext()).inflate(R.layout.center_warehouse_depart_view, this);
        ButterKnife.bind(this);
    }

    @SuppressLint("RtlHardcoded")
    public void setData(ArrayList<SelectProceeingOrderModel> orderModels) {
        // Gravity.RIGHT is fixed and does not follow layout direction, which is why the
        // RtlHardcoded lint check is suppressed.
        tvUser.setGravity(Gravity.RIGHT);
        tvErrorMemo.setVisibility(GONE);
        adapter = new RecyclerViewBaseAdapter<SelectProceeingOrderModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup viewGroup, int viewType) {
                return new SimpleViewHolder(View.inflate(viewGroup.getContext(), R.layout.item_center_warehouse_depart_list, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, SelectProceeingOrderModel item, int position) {
                TextView tvCarId = ViewUtil.findChildViewById(holder.itemView, R.id.tv_car_id);
                TextView tvName = ViewUtil.findChildViewById(holder.itemView, R.id.tv_name);
                tvCarId.setText(item.getCarNo());
                tvName.setText(item.getUnloadingUserName());
            }
        };
        recyclerViewPop.setAdapter(adapter);
        RecyclerViewUtil.setupVerticalDivided(recyclerViewPop, 0);
        adapter.addAllItemsAndNotify(orderModels);
    }
}
