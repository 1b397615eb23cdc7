/*
 * Shows a pull-to-refresh list of SelectPickerModel rows, each a checkbox with a name and account
 * label, loaded by one getChildUsers request. createRefreshMiner sends the username last given to
 * setUsername along with a fixed businessType of 3, so the name must be set before refreshing for
 * it to take effect. Checkbox clicks write into the models themselves, and getSelectData reads
 * those flags back from getData().
 */
package com.pririvel.omsapp.view.fspPurchaseInstock;

import android.content.Context;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.SelectPickerModel;
import com.pririvel.omsapp.service.FSPPurchaseInStockMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;

import java.util.ArrayList;

public class SelectPickerListView extends PTRListDataView<SelectPickerModel> {
    private String username;
    public SelectPickerListView(Context context) {
        this(context, null);
    }

    public SelectPickerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Paging is off, so rows come only from the refresh request, and createLoadMoreMiner
        // returns no miner.
        setCanLoadMore(false);
    }

    @Override
    protected RecyclerViewBaseAdapter<SelectPickerModel, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<SelectPickerModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_fsp_purchase_selct_stock_view, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, SelectPickerModel pickerModel, int position) {
                TextView textView = holder.itemView.findViewById(R.id.pop_type_name);
                CheckBox checkBox = holder.itemView.findViewById(R.id.checkbox);
                // Name A with account 42 shows A(42); a null part prints as the text null.
                textView.setText(pickerModel.getName() + "(" +  pickerModel.getAccount() + ")");
                checkBox.setChecked(pickerModel.isCheck());
                textView.setSelected(pickerModel.isCheck());
                // This is a click listener, not a checked-change one, so the setChecked call
                // above, which runs each time a recycled row is rebound, never writes back into
                // the model.
                checkBox.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerModel.setCheck(checkBox.isChecked());
                    }
                });

            }
        };
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        return null;
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("businessType", 3);
        params.put("username", username);
        return ZData.createMiner(FSPPurchaseInStockMiners.class).getChildUsers(params,observer);
    }

    /**
     * Builds a new list of the checked rows in list order, skipping null entries; the list is
     * empty when nothing is checked.
     */
    public ArrayList<SelectPickerModel> getSelectData() {
        ArrayList<SelectPickerModel> addData = new ArrayList<>();
        ArrayList<SelectPickerModel> data = getData();
        for (SelectPickerModel datum : data) {
            if (datum != null){
                if (datum.isCheck()){
                    addData.add(datum);
                }
            }
        }
        return addData;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
