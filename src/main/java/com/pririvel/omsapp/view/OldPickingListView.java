/*
 * Shows a pull-to-refresh picking screen. Each load runs two requests in one group: seller figures
 * keyed by pickMode, and a store list keyed by pickType and storeName. buildModel turns the two
 * results into a HomeListModel. bindModel fills a six-cell figure grid and one block of tappable
 * store labels per area, then reports a pending-store count to an optional listener. The filter
 * menu and StowageEvent both change pickType, which also drives the labels, the counting and the
 * type handed to TakeGoodsActivity.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.NestedScrollView;
import android.text.Html;
import android.util.AttributeSet;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.activity.TakeGoodsActivity;
import com.pririvel.omsapp.model.HomeListModel;
import com.pririvel.omsapp.model.SellerModel;
import com.pririvel.omsapp.model.StoreListModel;
import com.pririvel.omsapp.service.StowageMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.DataMinerGroup;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRDataView;
import com.jalrator.android.framework.ui.widget.FlowLayout;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.eventbus.StowageEvent;
import com.jalrator.textile.common.ui.SimpleGridView;
import com.jalrator.textile.common.ui.SortButton;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OldPickingListView extends PTRDataView {
    private SortButton sortButton;

    // 0 待拿货, 1 已配货, 2 拿货异常, 3 待采购
    private String pickType = "0";

    /**
     * Seller-figure mode sent to fetchTotal: set to "0" when pickType becomes "0" and to "1" when
     * it becomes "3". Types "1" and "2" keep whatever mode was set before.
     */
    private String pickMode = "0";

    /**
     * Holds the type carried by the last StowageEvent; it is only written here.
     */
    private String stowageId;

    private String storeName;

    /**
     * Optional; when null, bindModel skips the store-count report.
     */
    private OnSendStoreSum sendStoreSumListener;

    /**
     * Receives the text built at the end of bindModel: a labelled count for types "0" and "3", or
     * an empty string for other types.
     */
    public interface OnSendStoreSum {
        void onStoreSum(String num);
    }

    public OldPickingListView(Context context) {
        super(context);
    }

    public OldPickingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Used as a filter by the store list request on the next load. It does not reload by itself.
     */
    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    @Override
    protected View createContentView(Context context) {
        View view = View.inflate(context, R.layout.pick_list_view, null);
        // Registers this view so that Stowage receives StowageEvent; it runs while the content
        // view is being built.
        EventBusHelper.registerWithActivity(getContext(), this);

        sortButton = ViewUtil.findChildViewById(view, R.id.tv_type);
        // Sets the button title from the current pickType, which defaults to "0", so the first
        // title is 待拿货.
        if ((StringUtil.equalsNullSafe("0", pickType))) {
            sortButton.setTitle("待拿货");
        } else if (StringUtil.equalsNullSafe("1", pickType)) {
            sortButton.setTitle("已配货");
        } else if (StringUtil.equalsNullSafe("2", pickType)) {
            sortButton.setTitle("拿货异常");
        } else if (StringUtil.equalsNullSafe("3", pickType)) {
            sortButton.setTitle("待采购");
        }

        sortButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterMenu(sortButton);
            }
        });
        return view;
    }

    // 布局中有滚动视图时以其作为下拉刷新的目标
    @Override
    protected View getContentView(View view) {
        View scrollView = ViewUtil.findChildViewById(view, R.id.scroll_view);
        if (scrollView != null) {
            return (NestedScrollView) scrollView;
        } else {
            return super.findScrollView(view);
        }
    }

    @Override
    protected void bindData(View view, Object data) {
        bindModel(view, (HomeListModel) data);
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        // Children are added in order, so child 0 is the seller total and child 1 is the store
        // list. buildModel reads getChildResult(0) and (1) by these positions, so reordering the
        // creators would swap the casts there.
        DataMinerGroup dataMinerGroup = new DataMinerGroup(observer);
        // The seller figures depend on pickMode, not pickType. Both fields are read when the miner
        // is created, so a change takes effect only after reload().
        dataMinerGroup.addMinerCreator(new DataMinerGroup.MinerCreator() {
            @Override
            public DataMiner create(DataMiner miner, DataMiner.DataMinerObserver observer) {
                return ZData.createMiner(StowageMiners.class).fetchTotal(pickMode, observer);
            }
        });

        dataMinerGroup.addMinerCreator(new DataMinerGroup.MinerCreator() {
            @Override
            public DataMiner create(DataMiner miner, DataMiner.DataMinerObserver observer) {
                return ZData.createMiner(StowageMiners.class).fetchStoreList(pickType, storeName, observer);
            }
        });

        return dataMinerGroup;
    }

    @Override
    protected HomeListModel extractData(DataMiner dataMiner) {
        return buildModel(dataMiner);
    }

    /**
     * Builds a new popup on each tap. The chosen item's title becomes the button title, and its id
     * is mapped to pickType.
     */
    private void showFilterMenu(final SortButton sortButton) {
        PopupMenu popupMenu = new PopupMenu(getContext(), sortButton);
        MenuInflater menuInflater = popupMenu.getMenuInflater();
        menuInflater.inflate(R.menu.pending_filter_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                sortButton.setTitle(item.getTitle());
                if (item.getItemId() == R.id.pending) {
                    pickType = "0";
                } else if (item.getItemId() == R.id.allocation) {
                    pickType = "1";
                } else if (item.getItemId() == R.id.soldout) {
                    pickType = "2";
                } else if (item.getItemId() == R.id.purchase) {
                    pickType = "3";
                }

                // Keeps pickMode in step with the two types that have their own seller figures;
                // the other types leave it unchanged.
                if ((StringUtil.equalsNullSafe(pickType, "0"))) {
                    pickMode = "0";
                } else if (StringUtil.equalsNullSafe(pickType, "3")) {
                    pickMode = "1";
                }

                // Reloads through refresh() so both requests run again with the new type.
                refresh();
                return false;
            }
        });
        popupMenu.show();
    }

    /**
     * A null child result leaves the matching model field null. bindModel handles a null seller by
     * clearing the total and showing an empty grid.
     */
    protected HomeListModel buildModel(DataMiner dataMiner) {
        DataMinerGroup dataMinerGroup = (DataMinerGroup) dataMiner;
        StowageMiners.SellerEntity sellerEntity = (StowageMiners.SellerEntity) dataMinerGroup.getChildResult(0);
        StowageMiners.StoreListEntity storeListEntity = (StowageMiners.StoreListEntity) dataMinerGroup.getChildResult(1);
        HomeListModel model = new HomeListModel();

        if (sellerEntity != null) {
            model.seller = sellerEntity.getData();
        }
        if (storeListEntity != null) {
            // The cast assumes getData returns an ArrayList of StoreListModel.
            model.storeListModel = (ArrayList<StoreListModel>) storeListEntity.getData();
        }

        return model;
    }

    protected void bindModel(View view, HomeListModel model) {
        TextView mTotalPrice = ViewUtil.findChildViewById(view, R.id.tv_total_price);

        // Stays empty when seller is null, so the grid gets no entries in that case.
        final ArrayList<SellerModel> models = new ArrayList<>();
        if (model.seller == null) {
            mTotalPrice.setText("");
        } else if (StringUtil.equalsNullSafe(pickType, "3")) {
            mTotalPrice.setText("待采购总计：" + model.seller.getTakeGoods());
            models.add(new SellerModel("本月指派", model.seller.getMonthAssign()));
            models.add(new SellerModel("本月完成", model.seller.getMonthFinish()));
            models.add(new SellerModel("绩效", model.seller.getPerformance()));

            models.add(new SellerModel("当日指派", model.seller.getDayAssign()));
            models.add(new SellerModel("待采购", model.seller.getWaitTakeGoods()));
            models.add(new SellerModel("当日完成", model.seller.getDayFinish()));
        } else {
            mTotalPrice.setText("拿货总计：" + model.seller.getTakeGoods());
            models.add(new SellerModel("本月指派", model.seller.getMonthAssign()));
            models.add(new SellerModel("本月完成", model.seller.getMonthFinish()));
            models.add(new SellerModel("绩效", model.seller.getPerformance()));

            models.add(new SellerModel("当日指派", model.seller.getDayAssign()));
            models.add(new SellerModel("待拿货", model.seller.getWaitTakeGoods()));
            models.add(new SellerModel("当日完成", model.seller.getDayFinish()));
        }
        SimpleGridView gridView = ViewUtil.findChildViewById(view, R.id.grid_seller);
        // The adapter captures the final models list. With three columns, the six entries fill two
        // rows.
        gridView.setAdapter(new SimpleGridView.Adapter() {
            @Override
            public int getCount() {
                return ListUtil.sizeOf(models);
            }

            @Override
            public View getView(Context context, int position) {
                SellerModel sellerModel = models.get(position);

                View view = View.inflate(context, R.layout.item_seller_nh, null);
                TextView tvTitle = ViewUtil.findChildViewById(view, R.id.tv_title);
                TextView tvValue = ViewUtil.findChildViewById(view, R.id.tv_value);

                tvTitle.setText(sellerModel.title);
                tvValue.setText(sellerModel.value);
                return view;
            }

            @Override
            public int getColumnCount() {
                return 3;
            }
        });

        LinearLayout linearLayout = ViewUtil.findChildViewById(view, R.id.lv_store);
        // Clear the old area views first, or each reload would add the areas again.
        linearLayout.removeAllViews();
        int storeAreaSize = ListUtil.sizeOf(model.storeListModel);
        // A 5 dp spacing in pixels, reused for area margins, label padding and label margins (top
        // margin 10 dp).
        final int padding5 = DensityUtil.dip2px(getContext(), 5);
        int storeSum = 0;
        // Builds one inflated block per area, holding an area title, a store count and a flow
        // layout of store labels.
        for (int i = 0; i < storeAreaSize; i++) {
            final StoreListModel storeListData = model.storeListModel.get(i);

            LinearLayout.LayoutParams layoutParams;
            layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            final ViewGroup vgStoreArea = (ViewGroup) View.inflate(getContext(), R.layout.item_area_store_nh, null);
            layoutParams.setMargins(0, 0, 0, padding5);
            FlowLayout flStore = ViewUtil.findChildViewById(vgStoreArea, R.id.fl_store);
            TextView mAreaText = ViewUtil.findChildViewById(vgStoreArea, R.id.tv_area);
            TextView mStoreCount = ViewUtil.findChildViewById(vgStoreArea, R.id.tv_store_count);
            mAreaText.setText(storeListData.getShopArea() + "区");

            int storeSize = ListUtil.sizeOf(storeListData.getStores());
            mStoreCount.setText("共" + storeSize + "家店铺");
            // Stores are summed only for types "3" and "0". For example, areas with 3 and 2 stores
            // under type "0" give storeSum 5.
            if ((StringUtil.equalsNullSafe(pickType, "3")) || (StringUtil.equalsNullSafe(pickType, "0"))) {
                storeSum += storeSize;
            }
            flStore.removeAllViews();
            for (int j = 0; j < storeSize; j++) {
                final StoreListModel.DataBaseX store = storeListData.getStores().get(j);

                FlowLayout.LayoutParams layoutParam = new FlowLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                TextView mStoreText = new TextView(getContext());
                mStoreText.setTextColor(getResources().getColor(R.color.color_333333));
                mStoreText.setTextSize(14);
                mStoreText.setMinWidth(DensityUtil.dip2px(getContext(), 40));
                mStoreText.setBackgroundResource(R.color.common_white);
                // setCompoundDrawables uses the drawable's bounds as given, so the bounds are set
                // from its minimum size first.
                if (StringUtil.equalsNullSafe(store.getPrintFlag(), "1")) {
                    final Drawable drawable = getResources().getDrawable(R.mipmap.print_icon);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mStoreText.setCompoundDrawablePadding(4);
                    mStoreText.setCompoundDrawables(drawable, null, null, null);
                }
                // Uses 0 as the fallback value, so only a positive count adds a bracket. For
                // example, "12" gives "[12]", while "0" adds nothing.
                int goodsCount = NumberUtil.parseInt(store.getTotalGoodsNums(), 0);
                String number = "";
                if ((goodsCount > 0)) {
                    number = "[" + goodsCount + "]";
                }
                // The label is HTML text: the shop name and count, then coloured markers for the
                // WPH, JIT and delay flags. For example, shop "A" with count 3 and isWph "1" shows
                // "A[3]" followed by a pink "[唯]".
                StringBuilder stringBuilder = new StringBuilder(store.getShopName() + number);
                if (StringUtil.equalsNullSafe(store.getIsWph(), "1")) {
                    stringBuilder.append("<font color = '#E50083'>" + "[唯]" + "</font>");
                }
                if (StringUtil.equalsNullSafe(store.getIsJit(), "1")) {
                    stringBuilder.append("<font color = '#E50083'>" + "[JIT]" + "</font>");
                }
                if (StringUtil.equalsNullSafe(store.getDelayFlag(), "1")) {
                    stringBuilder.append("<font color = '#0FB983'>" + "[延]" + "</font>");
                }
                mStoreText.setText(Html.fromHtml(stringBuilder.toString()));
                // The listener reads the pickType field when it is clicked, not when it was bound.
                // A type change that has not yet reloaded is therefore passed on with the old
                // store.
                ViewUtil.setDebouncedClickListener(mStoreText, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getContext().startActivity(TakeGoodsActivity
                                .newIntent(getContext(), store, pickType));
                    }
                });

                mStoreText.setPadding(padding5, padding5, padding5, padding5);
                layoutParam.setMargins(padding5, padding5 * 2, padding5, 0);
                flStore.addView(mStoreText, layoutParam);
            }
            linearLayout.addView(vgStoreArea, layoutParams);
        }
        // Builds the report text, for example "待拿门店：5" for type "0". Types "1" and "2" send an
        // empty string.
        String storeNum = "";
        if (StringUtil.equalsNullSafe(pickType, "3")) {
            storeNum = "待采门店：" + storeSum;
        } else if ((StringUtil.equalsNullSafe(pickType, "0"))) {
            storeNum = "待拿门店：" + storeSum;
        } else {
            storeNum = "";
        }
        if (sendStoreSumListener != null) {
            sendStoreSumListener.onStoreSum(storeNum);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Stowage(StowageEvent event) {
        stowageId = event.getType();
        setPickType(stowageId);
    }

    /**
     * Maps types to titles the same way the menu does, but with reload() instead of refresh(). Any
     * other value, including null, is still stored, and the screen reloads with the title and
     * pickMode unchanged.
     */
    private void setPickType(String pickType) {
        this.pickType = pickType;
        if (("0").equals(pickType)) {
            pickMode = "0";
            sortButton.setTitle("待拿货");
        } else if (("1").equals(pickType)) {
            sortButton.setTitle("已配货");
        } else if (("2").equals(pickType)) {
            sortButton.setTitle("拿货异常");
        } else if (("3").equals(pickType)) {
            pickMode = "1";
            sortButton.setTitle("待采购");
        }
        reload();
    }

    /**
     * Replaces any earlier listener; passing null stops the reports.
     */
    public void setOnSendStoreSum(OnSendStoreSum listener) {
        this.sendStoreSumListener = listener;
    }

}
