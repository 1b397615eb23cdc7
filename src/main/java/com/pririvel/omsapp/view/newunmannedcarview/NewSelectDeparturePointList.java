/*
 * Paged, pull-to-refresh list of departure sites with single selection. Refresh and load-more each
 * build a miner for one page filtered by keyWord. The admin site query is used when userType
 * equals NH_ADMIN, and the start-site query otherwise. parseData marks as selected the record
 * whose id equals selectedAddressId. Tapping a row or its checkbox moves the selection to that
 * record, but only the checkbox reports it through CallBack. The setters only store values, so
 * they must run before the load that should use them.
 */
package com.pririvel.omsapp.view.newunmannedcarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.StartSitePageModel;
import com.pririvel.omsapp.service.UnmannedCarMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;

import java.util.ArrayList;

public class NewSelectDeparturePointList extends PTRListDataView<StartSitePageModel.RecordsBean> {
    /**
     * A 1-based page number sent to the miners. It resets on refresh and is recomputed from the
     * loaded row count on load-more.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    String keyWord;
    /**
     * The site id marked when a page is parsed. It defaults to 0, which marks any record whose id
     * is 0.
     */
    int selectedAddressId;
    CallBack callBack;
    private String userType;

    public NewSelectDeparturePointList(Context context) {
        super(context);
    }

    @Override
    protected RecyclerViewBaseAdapter<StartSitePageModel.RecordsBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<StartSitePageModel.RecordsBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_car_select_address_popwindow, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final StartSitePageModel.RecordsBean record, int position) {
                TextView tvTitle = (TextView) holder.itemView.findViewById(R.id.tv_title);
                CheckBox selectCheckBox = (CheckBox) holder.itemView.findViewById(R.id.select_get_goods);
                tvTitle.setText(record.getSiteName());
                // The checked state comes from the model, so a recycled row shows the current
                // selection rather than its previous state.
                selectCheckBox.setChecked(record.isSelected());

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every other record is cleared so the selection moves to this site id,
                        // then the whole list redraws. Records sharing that id would all stay
                        // selected.
                        for (StartSitePageModel.RecordsBean bean : getDataList()) {
                            if (bean.getSiteId() == record.getSiteId()) {
                                bean.setSelected(true);
                            } else {
                                bean.setSelected(false);
                            }
                        }

                        notifyDataSetChanged();
                    }
                });
                selectCheckBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (StartSitePageModel.RecordsBean bean : getDataList()) {
                            if (bean.getSiteId() == record.getSiteId()) {
                                bean.setSelected(true);
                            } else {
                                bean.setSelected(false);
                            }
                        }
                        // Unlike a row tap, a checkbox tap notifies the callback, if one is set.
                        if (callBack != null) {
                            callBack.onSelect(record);
                        }

                        notifyDataSetChanged();
                    }
                });
            }
        };
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        // Derived from the rows already loaded, so the first load-more after a refresh asks for page 2.
        pageIndex = ListUtil.sizeOf(getData()) / pageSize + 1;
        // Both branches differ only in the query. For example, with 20 rows loaded, pageIndex
        // becomes 20 / 10 + 1 = 3.
        if (StringUtil.equalsNullSafe(userType, "NH_ADMIN")) {
            return ZData.createMiner(UnmannedCarMiners.class).adminSitePage(pageIndex, pageSize, keyWord, observer).setShowLoading(false);
        } else {
            return ZData.createMiner(UnmannedCarMiners.class).startSitePage(pageIndex, pageSize, keyWord, observer).setShowLoading(false);
        }
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        pageIndex = 1;
        if (StringUtil.equalsNullSafe(userType, "NH_ADMIN")) {
            return ZData.createMiner(UnmannedCarMiners.class).adminSitePage(pageIndex, pageSize, keyWord, observer).setShowLoading(false);
        } else {
            return ZData.createMiner(UnmannedCarMiners.class).startSitePage(pageIndex, pageSize, keyWord, observer).setShowLoading(false);
        }
    }

    @Override
    protected boolean hasMoreData(ArrayList<StartSitePageModel.RecordsBean> arrayList) {
        // A page shorter than pageSize ends paging, while a full page of 10 keeps it open. When
        // the total is a multiple of 10, one more load runs and returns fewer rows.
        return ListUtil.sizeOf(arrayList) >= pageSize;
    }

    @Override
    protected ArrayList<StartSitePageModel.RecordsBean> parseData(DataMiner dataMiner) {
        // The same cast is applied to the admin and the start-site response, so both are read as
        // StartSitePageEntity.
        UnmannedCarMiners.StartSitePageEntity entity = (UnmannedCarMiners.StartSitePageEntity) dataMiner.getResponse();
        StartSitePageModel model = entity.getData();
        ArrayList<StartSitePageModel.RecordsBean> arrayList = model.getRecords();
        // The selection is reapplied from selectedAddressId on every parsed page. A row tapped
        // earlier loses its mark on refresh, because taps do not update selectedAddressId.
        if (ListUtil.isNotEmptyList(arrayList)) {
            for (StartSitePageModel.RecordsBean bean : arrayList) {
                if (bean.getSiteId() == selectedAddressId) {
                    bean.setSelected(true);
                } else {
                    bean.setSelected(false);
                }
            }
        }
        return arrayList;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setSelectedAddressId(int selectedAddressId) {
        this.selectedAddressId = selectedAddressId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public interface CallBack {
        void onSelect(StartSitePageModel.RecordsBean record);
    }
    @Override
    public ArrayList<StartSitePageModel.RecordsBean> getData() {
        // Returns the adapter's live list, which the click handlers mutate and the owning view
        // scans for the selection.
        return adapter.getDataList();
    }

    public NewSelectDeparturePointList(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor sets mode 0; the one-argument constructor leaves the base default.
        setMode(0);
    }
}
