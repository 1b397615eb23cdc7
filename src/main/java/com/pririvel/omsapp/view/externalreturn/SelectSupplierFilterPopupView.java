/*
 * A popup list of supplier stores from which the user picks one. create inflates the popup layout
 * and the private constructor sets up the list, and setStores then fills it. A tap on a row
 * rewrites every model's check flag according to multiSelect, refreshes the list and dismisses the
 * popup. Afterwards getSelectedStore reports the first checked store from the same adapter data,
 * which the popup and its rows share.
 */
package com.pririvel.omsapp.view.externalreturn;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.SelectSupplierStoresModel;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.textile.common.ui.dialog.ZPopwindow;

import java.util.ArrayList;

public class SelectSupplierFilterPopupView extends ZPopwindow {

    private RecyclerViewBaseAdapter<SelectSupplierStoresModel, SimpleViewHolder> adapter;
    /**
     * Defaults to false, which takes the toggle branch in the row click handler.
     */
    boolean multiSelect = false;

    private SelectSupplierFilterPopupView(Context context, View contentView) {
        super(context, contentView);
        initViews(context, contentView);
    }

    private void initViews(Context context, View contentView) {
        ZRecyclerView recyclerView = (ZRecyclerView) contentView.findViewById(R.id.recycler_view_pop);
        getContentView().findViewById(R.id.cover_view).setBackgroundColor(Color.TRANSPARENT);
        // 16 dp is converted to pixels for the current screen density and applied as padding on
        // all four sides.
        int padding = DensityUtil.dip2px(context, 16);
        getContentView().setPadding(padding, padding, padding, padding);
        setOutsideTouchable(false);
        setFocusable(true);
        adapter = new RecyclerViewBaseAdapter<SelectSupplierStoresModel, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int type) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_select_supplie_filter_popwindow, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final SelectSupplierStoresModel model, final int position) {
                final TextView nameText = (TextView) holder.itemView.findViewById(R.id.pop_type_name);
                RelativeLayout relativeLayout = (RelativeLayout) holder.itemView.findViewById(R.id.rl_layout);
                final CheckedTextView imageView = (CheckedTextView) holder.itemView.findViewById(R.id.iv_select_status);
                nameText.setText(model.getStoreName());
                imageView.setChecked(model.isCheck());
                relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This reads the adapter's own list, so changing check flags here also
                        // changes what getSelectedStore later returns.
                        ArrayList<SelectSupplierStoresModel> selectSupplierStoresModels = adapter.getDataList();
                        if (multiSelect) {
                            // Only the clicked store stays checked
                            for (SelectSupplierStoresModel m : selectSupplierStoresModels) {
                                // Null entries are skipped in both branches.
                                if ((m != null)) {
                                    m.setCheck(m.getStoreId() == model.getStoreId());
                                }
                            }
                        } else {
                            // The clicked store toggles, all others are cleared
                            for (SelectSupplierStoresModel m : selectSupplierStoresModels) {
                                if ((m != null)) {
                                    if (m.getStoreId() == model.getStoreId()) {
                                        // The tapped row's checkbox is flipped directly, as well
                                        // as the model.
                                        imageView.setChecked(!imageView.isChecked());
                                        m.setCheck(!m.isCheck());
                                    } else {
                                        m.setCheck(false);
                                    }
                                }
                            }
                        }

                        // Every tap refreshes the list and closes the popup, so only one choice is
                        // made each time it is shown.
                        adapter.notifyDataSetChanged();
                        dismiss();
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        // Draws dividers between the rows in the color_gray_d1 color.
        RecyclerViewUtil.setupVerticalDivided(recyclerView, context.getResources().getColor(R.color.color_gray_d1));
    }

    /**
     * The only way to build the popup, since the constructor is private.
     */
    public static SelectSupplierFilterPopupView create(Context context) {
        View contentView = View.inflate(context, R.layout.select_supplier_filter_popwindow, null);
        return new SelectSupplierFilterPopupView(context, contentView);
    }

    /**
     * Returns the first non-null checked store. It returns null when the list is empty or when no
     * store is checked, for example after the tapped store was toggled off.
     */
    public SelectSupplierStoresModel getSelectedStore() {
        ArrayList<SelectSupplierStoresModel> dataList = adapter.getDataList();
        if (ListUtil.isNotEmptyList(dataList)) {
            for (SelectSupplierStoresModel model : dataList) {
                if (model != null && model.isCheck()) {
                    return model;
                }
            }
        }
        return null;
    }

    /**
     * A null list is ignored and the previous stores stay shown. The method returns this so calls
     * can be chained after create.
     */
    public SelectSupplierFilterPopupView setStores(ArrayList<SelectSupplierStoresModel> stores) {
        if (adapter != null && stores != null) {
            adapter.setDataAndNotify(stores);
        }
        return this;
    }

    /**
     * Returns this so it can be chained with create and setStores.
     */
    public SelectSupplierFilterPopupView setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
        return this;
    }
}
