/*
 * Shows a pull-to-refresh list of stores awaiting return-goods audit, grouped by area, with a
 * return total above it. A load runs createDataMiner, which sends the storeName filter and the
 * display mode, then extractData, then onBindData, which rebuilds one block per area with a
 * tappable chip per store. The display mode is shared state: createContentView seeds it from a
 * cached setting and syncs it from the server, while the popup menu changes it, pushes it to the
 * server and reloads. Each pull-to-refresh also fetches the total through getTotal, which
 * refreshTotalPrice renders.
 */
package com.pririvel.omsapp.view.FsReturnGoodsView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.activity.FSPStoreAuditGoodsListActivity;
import com.pririvel.omsapp.model.FSPReturnGoodsListTotalModel;
import com.pririvel.omsapp.model.FSPStoreAuditStoreModel;
import com.pririvel.omsapp.model.SupplierShowTypeModel;
import com.pririvel.omsapp.service.FSPReturnGoodsMiners;
import com.pririvel.omsapp.service.StowageMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.OnRefreshListener;
import com.jalrator.android.framework.ui.data.PTRDataView;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.ui.widget.FlowLayout;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.ui.SortButton;

import java.util.ArrayList;

public class FSPStoreAuditStoreListView extends PTRDataView<ArrayList<FSPStoreAuditStoreModel>> {
    private TextView totalPriceText;
    private String storeName;
    //供应商列表展示类型，0为展示档口名称，1为展示档口号，2为展示简称
    private int displayType=0;
    /**
     * Latest result of getTotal; a null server result replaces an earlier value with null, after
     * which refreshTotalPrice leaves the old text on screen.
     */
    private FSPReturnGoodsListTotalModel totalModel;
    /**
     * Assigned in createContentView before getDisplayType starts, so that method's server callback
     * can retitle it.
     */
    private SortButton showTypeButton;

    public FSPStoreAuditStoreListView(Context context) {
        this(context, null);

    }

    //  供应商展示类型检查
    private void getDisplayType() {
        // The cached value is read first so the title that createContentView sets right after this
        // call shows the last known mode without waiting for the server.
        displayType = SettingManager.getIntOrDefault("displayTypeKX",0);
        ZData.createMiner(StowageMiners.class).fetchSupplierShowType(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner miner) {
                // The observer's result is posted to the UI thread because the field write, the
                // button title and the reload all touch the view.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SupplierShowTypeModel supplierShowTypeModel = ((StowageMiners.SupplierShowTypeEntity) miner.getResponse()).getData();
                        // Only a changed mode is cached, retitled and reloaded. For example,
                        // cached 0 and server 1 stores 1, shows the shop-number title and reloads,
                        // while an equal value does nothing, so no second load happens.
                        if (displayType != supplierShowTypeModel.getSupplierShowType()) {
                            displayType = supplierShowTypeModel.getSupplierShowType();
                            SettingManager.putInt("displayTypeKX", displayType);
                            if(displayType ==0){
                                showTypeButton.setTitle("展示档口名称");
                            } else if(1 == displayType){
                                showTypeButton.setTitle("展示档口号");
                            } else{
                                showTypeButton.setTitle("展示档口简称");
                            }
                            reload();
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                // On error the cached mode simply stays in effect.
                return false;
            }
        }).setShowLoading(false).execute();
    }

    private void showTypeMenu(final SortButton button) {
        // Menu ids map to modes: store_name to 0, store_no to 1 and any other item to 2, matching
        // the three titles used elsewhere.
        final PopupMenu popupMenu = new PopupMenu(getContext(), button);
        popupMenu.getMenuInflater().inflate(R.menu.pending_fsp_show_store_type_filter_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                button.setTitle(item.getTitle());
                if (item.getItemId() == R.id.store_name) {
                    displayType = 0;
                } else if (item.getItemId() == R.id.store_no) {
                    displayType = 1;
                } else {
                    displayType = 2;
                }
                // The choice is sent to the server and the list is reloaded at once without
                // waiting for that update, since createDataMiner passes displayType with every
                // request anyway.
                loadStoresByType(displayType);
                reload();
                return false;
            }
        });
        popupMenu.show();

    }

    @SuppressLint("SetTextI18n")
    private void refreshTotalPrice() {
        // A null model leaves the previous total text in place. The content view is made on the
        // first list data; totals that come earlier are shown by onBindData.
        if(totalModel!=null && totalPriceText!=null){
            totalPriceText.setText("退货总价: ¥" + totalModel.getTotalAmount());
        }

    }

    private void loadStoresByType(int type) {
        // Stores the chosen mode on the server with no loading indicator or error toast; both
        // callbacks are empty, so nothing on screen reflects the outcome.
        ZData.createMiner(StowageMiners.class).updateSupplierShowType(type, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {

            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {

                return false;
            }
        }).setShowLoading(false).setShowErrorToast(false).execute();
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver minerObserver) {
        // Both filters are read when the request is built, so a new storeName or mode only applies
        // on the next load or reload.
        return ZData.createMiner(FSPReturnGoodsMiners.class).getAuditStoreList(storeName, displayType,minerObserver);
    }

    @Override
    protected View createContentView(Context context) {
        View view = View.inflate(context, R.layout.fsp_store_audit_store_list_view, null);


        totalPriceText = (TextView) ViewUtil.findChildViewById(view, R.id.tv_total_price);
        showTypeButton = (SortButton) ViewUtil.findChildViewById(view, R.id.tv_store_show_type);
        // Called only after showTypeButton is found, because its success callback retitles the
        // button.
        getDisplayType();
        showTypeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showTypeMenu(showTypeButton);
            }
        });
        // Titles the button from the cached mode; the asynchronous server check started above may
        // retitle it later.
        if(displayType ==0){
            showTypeButton.setTitle("展示档口名称");
        } else if(1 == displayType){
            showTypeButton.setTitle("展示档口号");
        } else{
            showTypeButton.setTitle("展示档口简称");
        }

        return view;
    }

    @Override
    protected View getContentView(View rootView) {
        // Returns the layout's nested scroll view when one exists, so the base class works with it
        // instead of its default content view; otherwise the default lookup applies.
        NestedScrollView scrollView = (NestedScrollView) ViewUtil.findChildViewById(rootView, R.id.scroll_view);
        if (scrollView != null) {
            return scrollView;
        }
        return super.getContentView(rootView);
    }

    /**
     * Runs on every pull-to-refresh through the listener set in the constructor; the result is
     * written to totalModel on the UI thread.
     */
    public void getTotal(){
        ZData.createMiner(FSPReturnGoodsMiners.class).getAuditStat(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                final FSPReturnGoodsMiners.FSPListTotalEntity entity=(FSPReturnGoodsMiners.FSPListTotalEntity)miner.getResponse();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        totalModel=entity.getData();
                        if(totalModel!=null){
                            refreshTotalPrice();
                        }

                    }
                });

            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }
        }).execute();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onBindData(View contentView, ArrayList<FSPStoreAuditStoreModel> data) {
        // Shows a total that arrived before the content view existed, or repeats the current one.
        refreshTotalPrice();
        final LinearLayout linearLayout = (LinearLayout) ViewUtil.findChildViewById(contentView, R.id.lv_store);
        // Old area blocks are removed first, so a reload replaces rather than appends, and null
        // data leaves the list empty.
        linearLayout.removeAllViews();
        if (data == null) {
            return;
        }
        int localDataSize = ListUtil.sizeOf(data);
        // 5dp is converted to pixels once. Area blocks get it as right and bottom margin, and
        // store chips get twice it on top and once on the right.
        int margin = DensityUtil.dip2px(getContext(), 5f);
        for (int i = 0; i < localDataSize; i++) {

            final FSPStoreAuditStoreModel areaStoreModel = data.get(i);
            if (areaStoreModel == null) {
                continue;
            }
            final ArrayList<FSPStoreAuditStoreModel.ListBean> listBeans=areaStoreModel.getList();
            // Areas with no stores are skipped, so no empty area header is shown.
            if(listBeans==null||listBeans.size()<=0){
                continue;
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            ViewGroup storeLayout = (ViewGroup) View.inflate(getContext(), R.layout.item_area_store_nh, null);

            params.setMargins(0, 0, margin, margin);

            FlowLayout flowLayout = (FlowLayout) ViewUtil.findChildViewById(storeLayout, R.id.fl_store);
            TextView tvArea = (TextView) ViewUtil.findChildViewById(storeLayout, R.id.tv_area);
            TextView tvStoreCount = (TextView) ViewUtil.findChildViewById(storeLayout, R.id.tv_store_count);
            tvArea.setText(areaStoreModel.getAreaName() + "区");
            // Equals the list size and is never zero here, because empty lists were skipped above.
            int storeSize = ListUtil.sizeOf(areaStoreModel.getList());
            tvStoreCount.setText("共" + storeSize + "家店铺");

            flowLayout.removeAllViews();

            for (int j = 0; j < storeSize; j++) {
                final   FSPStoreAuditStoreModel.ListBean listBean = areaStoreModel.getList().get(j);

                ViewGroup.MarginLayoutParams flParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                View storeTextView = LayoutInflater.from(getContext()).inflate(R.layout.item_store_name_fsp, null);
                TextView tvStoreName = storeTextView.findViewById(R.id.tv_store_name);
                final int prosuctCount = listBean.getProductCount();
                // The product count is appended only when positive. For example, supplier "A" with
                // 3 products shows "A[3]", and with 0 it shows just "A".
                tvStoreName.setText(listBean.getSupplierName()+ (prosuctCount>0?("["+ prosuctCount + "]"):""));

                // The debounced listener keeps rapid taps from opening the goods screen several
                // times; the captured listBean is handed to the activity.
                ViewUtil.setDebouncedClickListener(tvStoreName, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getContext().startActivity(FSPStoreAuditGoodsListActivity.createIntent(getContext(),listBean));
                    }
                });
                flParams.setMargins(0, 2 * margin, margin, 0);
                flowLayout.addView(storeTextView, flParams);
            }

            linearLayout.addView(storeLayout, params);
        }
    }

    @Override
    protected ArrayList<FSPStoreAuditStoreModel> extractData(DataMiner dataMiner) {
        // Raw cast: the response entity's data is taken to be the list of area-grouped store
        // models, and any other response type fails with a ClassCastException.
        return (ArrayList) ((FSPReturnGoodsMiners.AuditStoreListEntity) dataMiner.getResponse()).getData();
    }




    /**
     * Only stores the filter; a reload is needed before it reaches a request.
     */
    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public FSPStoreAuditStoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts in the empty state until the first data arrives.
        showEmptyState();
        // The listener adds the total fetch to each refresh; load-more is left empty.
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(SimpleDataView dataView) {
                getTotal();
            }

            @Override
            public void onLoadMore(SimpleDataView dataView) {

            }
        });
    }
}
