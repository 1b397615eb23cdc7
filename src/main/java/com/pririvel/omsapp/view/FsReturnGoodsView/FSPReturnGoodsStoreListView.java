/*
 * Loads return-goods stores grouped by area and draws them as one block per area, each holding a
 * flow of tappable store labels, under a header with the total return price. A single mode flag,
 * fromType, chooses between the V2 and plain server calls for both the store list and the total,
 * and also chooses which return-goods list screen a tapped store opens. The store display mode,
 * showType, is read from a local setting and then checked against the server when the content view
 * is built. The user can also change it from a popup, and each change reloads the list because
 * createDataMiner sends showType. The total is fetched separately on each pull-to-refresh and
 * written into the header once both the total and the header view exist.
 */
package com.pririvel.omsapp.view.FsReturnGoodsView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.pririvel.omsapp.activity.FSPOutOfStorageReturnGoodsListActivity;
import com.pririvel.omsapp.activity.FSPReturnGoodsListActivity;
import com.pririvel.omsapp.model.FSPReturnGoodsListTotalModel;
import com.pririvel.omsapp.model.FSPReturnGoodsStoreModel;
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
import com.jalrator.textile.common.tools.RxTextTool;
import com.jalrator.textile.common.ui.SortButton;

import java.util.ArrayList;

/**
 * 带货退货点击店铺列表
 */
public class FSPReturnGoodsStoreListView extends PTRDataView<ArrayList<FSPReturnGoodsStoreModel>> {


    private OnSendStoreSum sendStoreSumListener;
    private TextView totalPriceView;
    private SortButton showTypeButton;
    /**
     * Last total returned by getTotal, set inside the Runnable that getTotal posts, and read by
     * updateTotalPrice both when the total arrives and on every list bind.
     */
    private FSPReturnGoodsListTotalModel totalModel;
    /**
     * 0 selects the V2 requests and FSPReturnGoodsListActivity; any other value selects the plain
     * requests and FSPOutOfStorageReturnGoodsListActivity. It is read at each request and each
     * tap, so a change applies from the next one.
     */
    private int fromType = 0; //数据来源
    /**
     * 0, 1 and 2 match the popup items store_name, store_no and the remaining item, and the three
     * button titles set in createContentView and getDisplayType.
     */
    private  int showType =0; //店铺显示类型
    /**
     * Sent with every store list request; it stays null until setStoreName is called.
     */
    private String storeName;
    /**
     * Delegates with null attributes, so both constructors end in the two-argument one that
     * installs the refresh listener.
     */
    public FSPReturnGoodsStoreListView(Context context) {
        this(context, null);
    }


    /**
     * Applies the locally cached mode at once, then asks the server for its stored mode without a
     * loading indicator. When the server value differs, the cache and the button title are updated
     * and the list is reloaded with the new mode; an equal value changes nothing, and onDataError
     * only returns false.
     */
    private void getDisplayType() {
        // This read is synchronous, so createContentView can title the button from this value
        // right after the call returns.
        showType = SettingManager.getIntOrDefault("displayTypeKX", 0);
        ZData.createMiner(StowageMiners.class)
                .fetchSupplierShowType(new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        // The server result is applied through TaskUtil.post because it writes
                        // showTypeButton and calls reload().
                        TaskUtil.post(new Runnable() {
                            @Override
                            public void run() {
                        StowageMiners.SupplierShowTypeEntity entity = dataMiner.getResponse();
                        SupplierShowTypeModel supplierShowTypeModelList = entity.getData();
                        // For example, a cached 0 and a server value of 2 store 2, give the button
                        // the short-name title and reload; a server value of 0 does nothing.
                        if (showType != supplierShowTypeModelList.getSupplierShowType()) {
                            showType = supplierShowTypeModelList.getSupplierShowType();
                            SettingManager.putInt("displayTypeKX", showType);
                            if (showType ==0) {
                                showTypeButton.setTitle("展示档口名称");
                            } else if (1 == showType) {
                                showTypeButton.setTitle("展示档口号");
                            } else {
                                showTypeButton.setTitle("展示档口简称");
                            }
                                    reload();
                                }
                            }});
                    }

                    @Override
                    public boolean onDataError(final DataMiner dataMiner, final DataMiner.DataMinerError dataMinerError) {
                        return false;
                    }
                }).setShowLoading(false)
                .execute();
    }

    /**
     * Chooses the list request by fromType. Both variants take the current storeName and showType,
     * so a reload is needed after changing either one to refetch.
     */
    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        if (fromType == 0 ) {
            return ZData.createMiner(FSPReturnGoodsMiners.class).getSupplierListV2(storeName, showType, dataMinerObserver);
        }
        return ZData.createMiner(FSPReturnGoodsMiners.class).getSupplierList(storeName, showType, dataMinerObserver);
    }


    /**
     * Builds the display-mode popup anchored to the button. A pick retitles the button from the
     * menu item, maps the item to showType, sends it to the server and reloads. The local setting
     * is not written here; getDisplayType writes it when it next finds the server value different.
     */
    private void showFilterMenu(final SortButton button) {
        PopupMenu popupMenu = new PopupMenu(getContext(), button);
        popupMenu.getMenuInflater().inflate(R.menu.pending_fsp_show_store_type_filter_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                button.setTitle(menuItem.getTitle());
                if (menuItem.getItemId() == R.id.store_name) {
                    showType = 0;
                } else if (menuItem.getItemId() == R.id.store_no) {
                    showType = 1;
                } else {
                    showType = 2;
                }
                // The reload does not wait for this request, because the new showType travels with
                // the list request itself.
                updateSupplierShowType(showType);
                reload();
                return false;
            }
        });
        popupMenu.show();
    }

    @Override
    protected View createContentView(Context context) {
        View contentView = View.inflate(context, R.layout.fsp_return_goods_store_list_view, null);
        totalPriceView = ViewUtil.findChildViewById(contentView, R.id.tv_total_price);
        showTypeButton = ViewUtil.findChildViewById(contentView, R.id.tv_store_show_type);
        // Must run after showTypeButton is found, because the server callback retitles it, and
        // before the title block below, which reads the cached mode this call loads.
        getDisplayType();
        showTypeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showFilterMenu(showTypeButton);
            }
        });
        if (showType ==0) {
            showTypeButton.setTitle("展示档口名称");
        } else if (1 == showType) {
            showTypeButton.setTitle("展示档口号");
        } else {
            showTypeButton.setTitle("展示档口简称");
        }

        return contentView;
    }

    /**
     * Returns the scroll view when the layout has one, otherwise falls back to the default lookup.
     */
    @Override
    protected View getContentView(View rootView) {
        NestedScrollView scrollView = ViewUtil.findChildViewById(rootView, R.id.scroll_view);
        if (null != scrollView) {
            return scrollView;
        } else {
            return super.getContentView(rootView);
        }
    }
    /**
     * Fetches the total for the current fromType. It is called from the refresh listener, not by
     * the list load. A success with null data sets totalModel to null and leaves the header text
     * as it was.
     */
    public void getTotal() {
        DataMiner.DataMinerObserver totalObserver = new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                final FSPReturnGoodsMiners.FSPListTotalEntity entity = dataMiner.getResponse();
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        totalModel = entity.getData();
                        if (totalModel != null) {
                            updateTotalPrice();
                        }

                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        };
        if (fromType == 0) {
            ZData.createMiner(FSPReturnGoodsMiners.class)
                    .getSupplierStatV2( totalObserver)
                    .execute();
        } else {
            ZData.createMiner(FSPReturnGoodsMiners.class)
                    .getSupplierStat( totalObserver)
                    .execute();
        }
    }

    private void updateTotalPrice() {
        // The content view is made on the first list data; totals that come earlier are shown
        // by onBindData.
        if (totalModel != null && totalPriceView != null) {
            // With a total amount of 320 the header reads 退货单总价: ¥320; the amount is concatenated
            // as returned, with no formatting.
            String value = "退货单总价: ¥" +totalModel.getTotalAmount();
            totalPriceView.setText(value);
        }
    }

    /**
     * Takes effect from the next request or store tap.
     */
    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void onBindData(View rootView, final ArrayList<FSPReturnGoodsStoreModel> modelList) {
        updateTotalPrice();

        // Both icons are sized to 15dp squares once per bind and shared by every store label drawn
        // in this pass.
        Drawable diDrawable = getContext().getResources().getDrawable(R.mipmap.di_icon);
        diDrawable.setBounds(0, 0, DensityUtil.dip2px(getContext(), 15), DensityUtil.dip2px(getContext(), 15));

        Drawable alipayDrawable = getContext().getResources().getDrawable(R.mipmap.alipay_icon);
        alipayDrawable.setBounds(0, 0, DensityUtil.dip2px(getContext(), 15), DensityUtil.dip2px(getContext(), 15));


        final LinearLayout storeContainer = ViewUtil.findChildViewById(rootView, R.id.lv_store);
        // The container is cleared on each bind, so every area block is rebuilt from modelList
        // rather than reused.
        storeContainer.removeAllViews();
        final int listSize = ListUtil.sizeOf(modelList);
        int padding = DensityUtil.dip2px(getContext(), 5);

        for (int type = 0; type < listSize; type++) {
            FSPReturnGoodsStoreModel pendingReturnStoreModel = modelList.get(type);
            // Null areas and areas with no stores are skipped, so the container holds only areas
            // that have at least one store.
            if (null == pendingReturnStoreModel) {
                continue;
            }
            ArrayList<FSPReturnGoodsStoreModel.ListBean> listBeans = pendingReturnStoreModel.getList();
            if (null == listBeans || listBeans.size() <= 0) {
                continue;
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ViewGroup itemView = (ViewGroup) View.inflate(getContext(), R.layout.item_area_store_nh, null);
            // Area blocks get 5dp right and bottom margins; the store labels inside them get a
            // 10dp top margin and a 5dp right margin.
            layoutParams.setMargins(0, 0, padding, padding);
            final FlowLayout storeFlowLayout = ViewUtil.findChildViewById(itemView, R.id.fl_store);
            final TextView areaView = ViewUtil.findChildViewById(itemView, R.id.tv_area);
            final TextView storeCount = ViewUtil.findChildViewById(itemView, R.id.tv_store_count);
            areaView.setText(pendingReturnStoreModel.getAreaName() + "区");
            final int storeListSize = ListUtil.sizeOf(pendingReturnStoreModel.getList());
            // The count is the number of entries in the area's list, e.g. 3 stores give 共3家店铺.
            storeCount.setText("共" + storeListSize + "家店铺");
            storeFlowLayout.removeAllViews();
            for (int i = 0; i < storeListSize; i++) {
                final FSPReturnGoodsStoreModel.ListBean listBean = pendingReturnStoreModel.getList().get(i);
                ViewGroup.MarginLayoutParams lp = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                View statusView = LayoutInflater.from(getContext()).inflate(R.layout.item_store_name_fsp, null);
                TextView storeNameTextView = statusView.findViewById(R.id.tv_store_name);

                int productCount = listBean.getProductCount();

                // The label is the supplier name plus the product count in brackets when the count
                // is above zero, e.g. name A with 4 products gives A[4] and with 0 gives A. Each
                // icon text is appended only when its switch equals 1; otherwise an empty string
                // is appended and the drawable is still set on it.
                RxTextTool.of(listBean.getSupplierName() + (productCount > 0 ? "[" + productCount + "]" : ""))
                        .append(listBean.getAlipaySwitch() == 1 ? "图片" : "").setDrawable(alipayDrawable)
                        .append(listBean.getDeductionSwitch() == 1 ? "图片" : "").setDrawable(diDrawable)
                        .into(storeNameTextView);

                // The listener captures this store's listBean and passes it, with fromType, to the
                // screen that fromType selects.
                ViewUtil.setDebouncedClickListener(storeNameTextView, new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (fromType == 0) {
                            getContext().startActivity(
                                    FSPReturnGoodsListActivity.createIntent(getContext(), listBean,fromType));
                        } else {
                            getContext().startActivity(
                                    FSPOutOfStorageReturnGoodsListActivity.createIntent(getContext(), listBean,fromType));

                        }
                    }
                });

                lp.setMargins(0, padding * 2, padding, 0);
                storeFlowLayout.addView(statusView, lp);
            }
            storeContainer.addView(itemView, layoutParams);
        }
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * Returns the response data as it is, without copying or checking it.
     */
    @Override
    protected ArrayList<FSPReturnGoodsStoreModel> extractData(DataMiner dataMiner) {
        FSPReturnGoodsMiners.StoreListEntity entity = dataMiner.getResponse();
        ArrayList<FSPReturnGoodsStoreModel> list = entity.getData();
        return list;
    }

    /**
     * Saves the chosen mode with no loading indicator and no error toast; both callbacks do
     * nothing, so neither showType nor the button changes whatever the result.
     */
    private void updateSupplierShowType(int showType) {
        ZData.createMiner(StowageMiners.class)
                .updateSupplierShowType(showType, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        return false;
                    }
                }).setShowLoading(false)
                .setShowErrorToast(false)
                .execute();
    }


    public void setOnSendStoreSum(OnSendStoreSum onSendStoreSum) {
        sendStoreSumListener = onSendStoreSum;
    }
    public interface OnSendStoreSum {

    }
    /**
     * Starts in the empty state and hooks getTotal to pull-to-refresh, so the total is refetched
     * on each refresh; load-more is ignored.
     */
    public FSPReturnGoodsStoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        showEmptyState();
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(SimpleDataView simpleDataView) {
                getTotal();
            }
            @Override
            public void onLoadMore(SimpleDataView simpleDataView) {
            }
        });
    }
}
