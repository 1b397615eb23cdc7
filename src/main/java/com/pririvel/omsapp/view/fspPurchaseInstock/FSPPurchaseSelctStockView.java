/*
 * Single-choice warehouse picker used as dialog content. The constructor inflates the layout,
 * binds recyclerViewPop with ButterKnife and installs an adapter whose rows show a warehouse name
 * and a check box. Clicking a row or its check box checks every warehouse whose id matches the
 * clicked one, clears all the others and rebinds. setData passes the list to the adapter, and
 * getSelectData returns the first checked warehouse, or null if none is checked.
 */
package com.pririvel.omsapp.view.fspPurchaseInstock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.FSPPurchaseInStockwarehouseListModel;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

import java.util.ArrayList;

public class FSPPurchaseSelctStockView extends LinearLayout {


    @BindView(R.id.recycler_view_pop)
    ZRecyclerView recyclerViewPop;
    /**
     * Shared by the click handlers and getSelectData, so setData must be called before either one
     * is used.
     */
    ArrayList<FSPPurchaseInStockwarehouseListModel> warehouseList;
    private RecyclerViewBaseAdapter<FSPPurchaseInStockwarehouseListModel, SimpleViewHolder> adapter;

    public FSPPurchaseSelctStockView(Context context) {
        this(context, null);

    }

    public FSPPurchaseInStockwarehouseListModel getSelectData() {
        // Returns the first non-null checked model in list order.
        for (FSPPurchaseInStockwarehouseListModel model : warehouseList) {
            if (model != null) {
                if (model.isChecked()) {
                    return model;
                }
            }
        }
        return null;
    }

    public void setData(ArrayList<FSPPurchaseInStockwarehouseListModel> warehouseList) {
        this.warehouseList = warehouseList;
        if (adapter != null) {
            adapter.setDataAndNotify(warehouseList);
        }
    }

    public FSPPurchaseSelctStockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FSPPurchaseSelctStockView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.dialog_content_fsp_purchase_selct_stock_view, this);
        // Must run after the inflate so the recycler view exists to be bound.
        ButterKnife.bind(this);
        adapter = new RecyclerViewBaseAdapter<FSPPurchaseInStockwarehouseListModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int i) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_fsp_purchase_selct_stock_view, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final FSPPurchaseInStockwarehouseListModel item, int position) {
                TextView popTypeName = holder.itemView.findViewById(R.id.pop_type_name);
                LinearLayout llLayout = holder.itemView.findViewById(R.id.ll_layout);
                CheckBox checkBox = holder.itemView.findViewById(R.id.checkbox);
                popTypeName.setText(item.getWarehouseName());
                checkBox.setChecked(item.isChecked());
                // Marking the name as selected lets its drawable or color state show the chosen
                // row.
                popTypeName.setSelected(item.isChecked());
                llLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (FSPPurchaseInStockwarehouseListModel model : warehouseList) {
                            if (model != null) {
                                // Every model with the same id as the clicked item becomes checked
                                // and all others are cleared, which leaves one selection when ids
                                // are unique.
                                model.setChecked(model.getId() == item.getId());
                            }
                        }
                        notifyDataSetChanged();

                    }
                });
                // The check box repeats the row's selection logic, so both click targets give the
                // same result.
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (FSPPurchaseInStockwarehouseListModel model : warehouseList) {
                            if (model != null) {
                                model.setChecked(model.getId() == item.getId());
                            }
                        }
                        notifyDataSetChanged();

                    }
                });
            }
        };
        recyclerViewPop.setAdapter(adapter);
        RecyclerViewUtil.setupVerticalDivided(recyclerViewPop, context.getResources().getColor(R.color.color_gray_d1));
    }
}
