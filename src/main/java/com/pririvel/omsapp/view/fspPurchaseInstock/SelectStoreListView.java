/*
 * Shows a paged, pull-to-refresh list of store records from fetchFuzzyQueryPage, ten per request,
 * with each row a checkbox labelled with the store name. Refresh restarts at page 1, and load-more
 * asks for the page after pageNum. parseData commits that page number only once a response is
 * parsed. The username from setUsername is sent with both requests. Check state lives on each
 * record: checkbox clicks set it and getSelectData collects it.
 */
package com.pririvel.omsapp.view.fspPurchaseInstock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.FuzzyQueryPageModel;
import com.pririvel.omsapp.service.ExExternalReturnGoodsMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ListUtil;

import java.util.ArrayList;

public class SelectStoreListView extends PTRListDataView<FuzzyQueryPageModel.RecordsBean> {

    private String username;
    /**
     * Pages are 1-based. Refresh resets to 1, and each load-more advances the page once its
     * requested page is parsed.
     */
    private int pageNum = 1;
    /**
     * Holds the page of the request in flight, apart from pageNum. A load-more for page 3 that
     * never reaches parseData leaves pageNum at 2, so the next load-more asks for page 3 again.
     */
    private int loadingPageNum = 1;
    /**
     * Rows asked for per request; hasMoreData also compares against this value.
     */
    private int pageSize = 10;
    public SelectStoreListView(Context context) {
        this(context, null);
    }

    public SelectStoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCanLoadMore(true);
    }

    @Override
    protected RecyclerViewBaseAdapter<FuzzyQueryPageModel.RecordsBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<FuzzyQueryPageModel.RecordsBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_fsp_purchase_selct_stock_view, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, FuzzyQueryPageModel.RecordsBean pickerModel, int position) {
                TextView textView = holder.itemView.findViewById(R.id.pop_type_name);
                CheckBox checkBox = holder.itemView.findViewById(R.id.checkbox);
                textView.setText(pickerModel.getStoreName());
                checkBox.setChecked(pickerModel.isCheck());
                textView.setSelected(pickerModel.isCheck());
                // Only clicks write the record's state; setChecked above does not fire this
                // listener, so rebinding a recycled row keeps each record's own state.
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
        // Asks for the page after the last parsed one, so the first load-more after a refresh asks
        // for page 2.
        loadingPageNum = pageNum + 1;
        return ZData.createMiner(ExExternalReturnGoodsMiners.class).fetchFuzzyQueryPage(
                username,
                pageSize,
                loadingPageNum,
                observer);
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        // Both counters go back to 1 because parseData copies loadingPageNum into pageNum, so this
        // response is recorded as page 1.
        pageNum = 1;
        loadingPageNum = 1;
        return ZData.createMiner(ExExternalReturnGoodsMiners.class).fetchFuzzyQueryPage(
                username,
                pageSize,
                pageNum,
                observer);
    }

    @Override
    protected boolean hasMoreData(ArrayList<FuzzyQueryPageModel.RecordsBean> dataSet) {
        // A full list reports more: 10 records keeps load-more on, while 7 turns it off. A last
        // page holding exactly 10 still reports more.
        return ListUtil.sizeOf(dataSet) >= pageSize;
    }

    @Override
    protected ArrayList<FuzzyQueryPageModel.RecordsBean> parseData(DataMiner dataMiner) {
        FuzzyQueryPageModel model = ((ExExternalReturnGoodsMiners.FuzzyQueryPageEntity) dataMiner.getResponse()).getData();
        // For example, a loadingPageNum of 3 makes pageNum 3 here, so the next load-more asks for
        // page 4.
        pageNum = loadingPageNum;
        return model.getRecords();
    }

    /**
     * Returns a new list of the checked records in list order, skipping nulls; it is empty when
     * none are checked.
     */
    public ArrayList<FuzzyQueryPageModel.RecordsBean> getSelectData() {
        ArrayList<FuzzyQueryPageModel.RecordsBean> addData = new ArrayList<>();
        ArrayList<FuzzyQueryPageModel.RecordsBean> data = getData();
        for (FuzzyQueryPageModel.RecordsBean datum : data) {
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
