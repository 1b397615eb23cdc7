/*
 * Shows the sales-return home screen as a pull-to-refresh data view: a total, a grid of six
 * statistics, then stores grouped by area, all for one of four refund types. createDataMiner runs
 * two requests chosen by refundType, extractData pairs their results by index into a
 * ReturnHomeModel, and onBindData turns that model into views whose store labels open
 * SalesReturnListActivity. Two popup menus change refundType and refundDisplayType and then call
 * reload, so each change refetches both requests. The constructor also starts a store-config fetch
 * that may override the cached display type, and a pending-refund fetch whose flags add a warning
 * mark to the type button and menu items; both results are applied on the UI thread.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.activity.SalesReturnListActivity;
import com.pririvel.omsapp.model.HasPendingRefundModel;
import com.pririvel.omsapp.model.ReturnFormStoreModel;
import com.pririvel.omsapp.model.ReturnHomeModel;
import com.pririvel.omsapp.model.ReturnModel;
import com.pririvel.omsapp.model.StoreConfigModel;
import com.pririvel.omsapp.service.AfterSaleMiners;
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
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.tools.RxTextTool;
import com.jalrator.textile.common.ui.SimpleGridView;
import com.jalrator.textile.common.ui.SortButton;

import java.util.ArrayList;

/**
 * 销售退货
 */
public class SalesReturnView extends PTRDataView<ReturnHomeModel>
{

    /**
     * 0：订单的，1：采购退货，2:无订单退货,3:线下退货
     */
    private int refundType = 0;
    /**
     * How store labels are named: 1 uses the store name, 2 the shop code, and any other value the
     * short name. It starts as the cached setting and can then be replaced by the server config or
     * by the display menu.
     */
    private int refundDisplayType = 1;
    /**
     * Refund-type button; it stays null until createContentView runs, which is why
     * updateTypeButtonTitle checks it before use.
     */
    private SortButton typeButton;
    private SortButton storeShowTypeButton;
    private Callback callback;
    private String storeName;
    /**
     * Latest pending-refund flags; null before the first successful fetch, and while null no type
     * counts as pending.
     */
    private HasPendingRefundModel pendingRefundModel;

    /**
     * Told the new refundType each time an item of the refund-type menu is clicked, before the
     * list reloads.
     */
    public interface Callback
    {
        void onSelected(int type);
    }

    public SalesReturnView(Context context)
    {
        this(context, null);
    }

    /**
     * Both fetches start here, before any content view exists; their results arrive later and only
     * retitle buttons that have already been created.
     */
    public SalesReturnView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        showEmptyState();
        getRefundDisplayType();
        loadPendingRefund();
    }

    /**
     * Uses the cached setting (default 1) so the first load has a value without waiting, then asks
     * the server for the store config. When the server value differs, it is written back to
     * settings, the display button is retitled if it exists, and the list reloads; an equal value
     * changes nothing. Errors return false and leave the cached value in place.
     */
    private void getRefundDisplayType() {
        refundDisplayType = SettingManager.getIntOrDefault("refundDisplayType", 1);
        ZData.createMiner(StowageMiners.class)
                .fetchUserStoreConfig(new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner miner) {
                        // Field changes, the setTitle calls and reload are posted to the UI thread
                        // rather than run inside the observer callback.
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                StowageMiners.StoreConfigEntity entity =
                                        (StowageMiners.StoreConfigEntity) miner.getResponse();
                                StoreConfigModel storeConfigModel = entity.getData();
                                if(refundDisplayType != storeConfigModel.getRefundDisplayType()){
                                    SettingManager.putInt("refundDisplayType", storeConfigModel.getRefundDisplayType());
                                    refundDisplayType = storeConfigModel.getRefundDisplayType();
                                    if(storeShowTypeButton == null){
                                        // createContentView sets the title once the button exists.
                                    }else if(1 == refundDisplayType){
                                        storeShowTypeButton.setTitle("展示档口名称");
                                    }else if(2 == refundDisplayType){
                                        storeShowTypeButton.setTitle("展示档口编码");
                                    }else{
                                        storeShowTypeButton.setTitle("展示档口简称");
                                    }
                                    reload();
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        return false;
                    }
                })
                .execute();
    }

    /**
     * Marks the title when any of the four types (0 to 3) has pending refunds, not only the
     * selected one, so the button also warns about work under other types.
     */
    private CharSequence markIfAnyPending(CharSequence normalText) {
        for (int type = 0; type < 4; type++) {
            if (isPendingType(type)) {
                return applyPendingMark(normalText, true);
            }
        }
        return normalText;
    }

    /**
     * Marks a title only for its own type; this is the variant used for the individual menu items.
     */
    private CharSequence markIfPending(CharSequence normalText, int type) {
        return applyPendingMark(normalText, isPendingType(type));
    }

    /**
     * Returns the text unchanged when nothing is pending; otherwise appends a "!" segment that
     * carries the 15dp pending icon.
     */
    private CharSequence applyPendingMark(CharSequence normalText, boolean pending) {
        if (!pending) {
            return normalText;
        }
        return RxTextTool.of(normalText)
                .append("!")
                .setDrawable(getPendingMarkIcon())
                .create();
    }

    /**
     * The clicked item's title becomes the button title, and its id maps to refundDisplayType:
     * store_name gives 1, store_no gives 2, any other item gives 3. The choice is held only in the
     * field, not in settings, and reload refetches the store list with it.
     */
    private void showStoreTypeMenu(final SortButton view) {
        PopupMenu popupMenu = new PopupMenu(getContext(), view);
        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.pending_show_store_type_filter_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                view.setTitle(menuItem.getTitle());
                if(menuItem.getItemId() == R.id.store_name){
                    refundDisplayType = 1;
                }
                else if(menuItem.getItemId() == R.id.store_no){
                    refundDisplayType = 2;
                }
                else{
                    refundDisplayType = 3;
                }
                reload();
                return false;
            }
        });
        popupMenu.show();
    }

    private void showRefundTypeMenu(final SortButton view) {
        PopupMenu popupMenu = new PopupMenu(getContext(), view);
        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.sales_return_filter_menu, popupMenu.getMenu());
        // Pairs each menu id with the refundType value it selects, in the same order as the
        // refundType field comment.
        int[][] menuTypePairs = new int[][]{
                {R.id.order_refund, 0},
                {R.id.purchase_refund, 1},
                {R.id.no_order_refund, 2},
                {R.id.offline_refund, 3}
        };
        for (int i = 0; i < menuTypePairs.length; i++) {
            int[] pair = menuTypePairs[i];
            MenuItem item = popupMenu.getMenu().findItem(pair[0]);
            // findItem returns null for an id the inflated menu does not contain; such pairs are
            // skipped rather than marked.
            if (item != null) {
                item.setTitle(markIfPending(item.getTitle(), pair[1]));
            }
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener()
        {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem)
            {
                // The clicked title, including its own pending mark, becomes the button title only
                // until the next bind: onBindData calls loadPendingRefund, whose result resets the
                // title through markIfAnyPending.
                view.setTitle(menuItem.getTitle());
                if (menuItem.getItemId() == R.id.order_refund)
                {
                    refundType = 0;
                }
                else if (menuItem.getItemId() == R.id.purchase_refund)
                {
                    refundType = 1;
                }
                else if(menuItem.getItemId() == R.id.no_order_refund)
                {
                    refundType = 2;
                }else if(menuItem.getItemId() == R.id.offline_refund)
                {
                    refundType = 3;
                }
                // An id outside the four leaves refundType unchanged, yet the callback and reload
                // still run with the old value.
                if(callback!=null)
                {
                    callback.onSelected(refundType);
                }
                reload();
                return false;
            }
        });
        popupMenu.show();
    }

    /**
     * Maps 0, 1 and 2 to the order, purchase and no-order flags; every other value, 3 included,
     * reads the offline flag.
     */
    private boolean isPendingType(int type) {
        if (pendingRefundModel == null) {
            return false;
        }
        if (type == 0) {
            return pendingRefundModel.isOrderRefund();
        }
        if (type == 1) {
            return pendingRefundModel.isPurchaseRefund();
        }
        if (type == 2) {
            return pendingRefundModel.isNoOrderRefund();
        }
        return pendingRefundModel.isOfflineRefund();
    }

    /**
     * Loads a new drawable on each call and gives it 15dp-square bounds, since a drawable placed
     * in text is drawn at its bounds.
     */
    private Drawable getPendingMarkIcon() {
        Drawable drawable = getContext().getResources().getDrawable(R.mipmap.icon_call_car_error_memo);
        int size = DensityUtil.dip2px(getContext(), 15);
        drawable.setBounds(0, 0, size, size);
        return drawable;
    }

    /**
     * Fetches the pending flags and, on the UI thread, stores them and refreshes the type button
     * title. It runs from the constructor and again on every bind, so the flags follow each
     * refresh; an error keeps the previous flags.
     */
    private void loadPendingRefund() {
        ZData.createMiner(AfterSaleMiners.class)
                .listHasPendingRefund(new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner miner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                AfterSaleMiners.HasPendingRefundEntity entity =
                                        (AfterSaleMiners.HasPendingRefundEntity) miner.getResponse();
                                pendingRefundModel = entity.getData();
                                updateTypeButtonTitle();
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        return false;
                    }
                })
                .execute();
    }

    /**
     * Rebuilds the title from refundType through markIfAnyPending. Before createContentView this
     * does nothing, and createContentView calls it again once the button exists.
     */
    private void updateTypeButtonTitle() {
        if (typeButton == null) {
            return;
        }
        if (refundType == 0) {
            typeButton.setTitle(markIfAnyPending("订单退货"));
        } else if (refundType == 1) {
            typeButton.setTitle(markIfAnyPending("采购退货"));
        } else if (refundType == 2) {
            typeButton.setTitle(markIfAnyPending("无订单退货"));
        } else if (refundType == 3) {
            typeButton.setTitle(markIfAnyPending("线下退货"));
        }
    }

    /**
     * The creators read storeName and refundDisplayType when they run, not when they are added, so
     * values set just before a reload are the ones sent.
     */
    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer)
    {
        DataMinerGroup dataMinerG = new DataMinerGroup(observer);
        // Each branch adds exactly two creators, the summary first and the store list second,
        // because extractData reads them by index. A refundType outside 0 to 3 adds no children.
        if (refundType == 0)
        {
            dataMinerG.addMinerCreator(new DataMinerGroup.MinerCreator()
            {
                @Override
                public DataMiner create(DataMiner dataMiner, DataMiner.DataMinerObserver observer)
                {
                    return ZData.createMiner(AfterSaleMiners.class)
                            .getReturnForm(observer);
                }
            });
            dataMinerG.addMinerCreator(new DataMinerGroup.MinerCreator()
            {
                @Override
                public DataMiner create(DataMiner dataMiner, DataMiner.DataMinerObserver observer)
                {
                    return ZData.createMiner(AfterSaleMiners.class)
                            .getReturnFormStore(storeName,refundDisplayType,observer);
                }
            });
        }
        else if(refundType == 1)
        {
            dataMinerG.addMinerCreator(new DataMinerGroup.MinerCreator()
            {
                @Override
                public DataMiner create(DataMiner dataMiner, DataMiner.DataMinerObserver observer)
                {
                    return ZData.createMiner(AfterSaleMiners.class)
                            .onlinePurchaseRefundTotal(observer);
                }
            });
            dataMinerG.addMinerCreator(new DataMinerGroup.MinerCreator()
            {
                @Override
                public DataMiner create(DataMiner dataMiner, DataMiner.DataMinerObserver observer)
                {
                    return ZData.createMiner(AfterSaleMiners.class)
                            .refundStoreList(storeName,refundDisplayType,observer);
                }
            });
        }else if(refundType == 2){

            dataMinerG.addMinerCreator(new DataMinerGroup.MinerCreator()
            {
                @Override
                public DataMiner create(DataMiner dataMiner, DataMiner.DataMinerObserver observer)
                {
                    return ZData.createMiner(AfterSaleMiners.class)
                            .noOrderReturnForm(observer);
                }
            });
            dataMinerG.addMinerCreator(new DataMinerGroup.MinerCreator()
            {
                @Override
                public DataMiner create(DataMiner dataMiner, DataMiner.DataMinerObserver observer)
                {
                    return ZData.createMiner(AfterSaleMiners.class)
                            .noOrderRefundStores(storeName,refundDisplayType,observer);
                }
            });
        }
        else if(refundType == 3){

            dataMinerG.addMinerCreator(new DataMinerGroup.MinerCreator()
            {
                @Override
                public DataMiner create(DataMiner dataMiner, DataMiner.DataMinerObserver observer)
                {
                    return ZData.createMiner(AfterSaleMiners.class)
                            .purchaseRefundTotal(observer);
                }
            });
            dataMinerG.addMinerCreator(new DataMinerGroup.MinerCreator()
            {
                @Override
                public DataMiner create(DataMiner dataMiner, DataMiner.DataMinerObserver observer)

                {
                    return ZData.createMiner(AfterSaleMiners.class)
                            .returnFormStore(storeName, refundDisplayType, observer);

                }
            });
        }
        return dataMinerG;
    }

    /**
     * The type title is set here because pending flags may already have arrived before the button
     * existed. The display title follows whatever refundDisplayType holds at this point, either
     * the cached setting or a server value.
     */
    @Override
    protected View createContentView(Context context)
    {
        View view = View.inflate(context, R.layout.return_sales_list_view, null);
        typeButton = (SortButton) view.findViewById(R.id.tv_type);
        storeShowTypeButton = (SortButton) ViewUtil.findChildViewById(view, R.id.tv_store_show_type);
        updateTypeButtonTitle();
        //筛选状态
        typeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
               showRefundTypeMenu(typeButton);
            }
        });

        storeShowTypeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStoreTypeMenu(storeShowTypeButton);
            }
        });
        // Same three-way title mapping as the store-config callback uses: 1 for name, 2 for code,
        // anything else for short name.
        if(1 == refundDisplayType){
            storeShowTypeButton.setTitle("展示档口名称");
        }else if(2 == refundDisplayType){
            storeShowTypeButton.setTitle("展示档口编码");
        }else{
            storeShowTypeButton.setTitle("展示档口简称");
        }
        return view;
    }

    /**
     * Binds one ReturnHomeModel: starts a fresh pending fetch, fills the total and a three-column
     * grid of six statistics, then rebuilds the area and store list from scratch.
     */
    @Override
    protected void onBindData(View convertView, final ReturnHomeModel entity)
    {
        loadPendingRefund();
        TextView price = (TextView) ViewUtil.findChildViewById(convertView, R.id.tv_total_price);
        price.setText(entity.formModel.getTotalReturns());
        // Six cells in a fixed order; with three columns they form two rows.
        final ArrayList<ReturnModel> items = new ArrayList<ReturnModel>();
        items.add(new ReturnModel("本月指派",entity.formModel.getAssignedThisMonth(),R.mipmap.assign_month_icon));
        items.add(new ReturnModel("本月完成",entity.formModel.getCompletedThisMonth(),R.mipmap.month_complete_iocn));
        items.add(new ReturnModel("绩效",entity.formModel.getPerformance(),R.mipmap.performance_icon));
        items.add(new ReturnModel("当日指派",entity.formModel.getAssignedOnTheDay(),R.mipmap.day_appointed_icon));
        items.add(new ReturnModel("待退货",entity.formModel.getPendingReturn(),R.mipmap.for_a_refund_icon));
        items.add(new ReturnModel("当日完成",entity.formModel.getCompletedOnTheSameDay(),R.mipmap.day_completion_icon));

        SimpleGridView gridView = (SimpleGridView) ViewUtil.findChildViewById(convertView, R.id.grid_return);
        gridView.setAdapter(new SimpleGridView.Adapter()
        {
            @Override
            public View getView(Context context, int position)
            {
                ReturnModel model = items.get(position);
                View view = View.inflate(context, R.layout.item_return_sales_nh, null);
                TextView title = (TextView) ViewUtil.findChildViewById(view, R.id.tv_title);
                TextView value = (TextView) ViewUtil.findChildViewById(view, R.id.tv_value);
                ImageView icon = (ImageView) ViewUtil.findChildViewById(view, R.id.img_icon);
                title.setText(model.title);
                value.setText(model.value);
                icon.setImageResource(model.icon);
                return view;
            }

            @Override
            public int getCount()
            {
                return ListUtil.sizeOf(items);
            }

            @Override
            public int getColumnCount()
            {
                return 3;
            }
        });

        // Both icons are built once per bind, each with 15dp bounds, and shared by every store
        // label drawn below.
        Drawable dIcon = getContext().getResources().getDrawable(R.mipmap.di_icon);
        dIcon.setBounds(0,0, DensityUtil.dip2px(getContext(),15), DensityUtil.dip2px(getContext(),15));
        Drawable aliIcon = getContext().getResources().getDrawable(R.mipmap.alipay_icon);
        aliIcon.setBounds(0,0,DensityUtil.dip2px(getContext(),15),DensityUtil.dip2px(getContext(),15));

        LinearLayout store = (LinearLayout) ViewUtil.findChildViewById(convertView, R.id.lv_store);

        // Cleared first so that a rebind does not add new area rows after the old ones.
        store.removeAllViews();

        // Number of area groups; each becomes one item_area_store_nh row holding a flow layout of
        // its stores.
        int s = ListUtil.sizeOf(entity.storeModels);


        int value5 = DensityUtil.dip2px(getContext(), 5);

        for (int i = 0; i < s; i++)
        {
            final ReturnFormStoreModel item = entity.storeModels.get(i);
            LinearLayout.LayoutParams lvLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            ViewGroup view = (ViewGroup) View.inflate(getContext(), R.layout.item_area_store_nh, null);
            // Each area row gets 5dp margins on the right and bottom.
            lvLp.setMargins(0,0,value5,value5);
            FlowLayout flowLayout = (FlowLayout) ViewUtil.findChildViewById(view, R.id.fl_store);
            TextView area = (TextView) ViewUtil.findChildViewById(view, R.id.tv_area);
            TextView storeCount = (TextView) ViewUtil.findChildViewById(view, R.id.tv_store_count);

            // Area text is the shop area plus a fixed suffix, and the count line shows how many
            // entries the area's detail list holds.
            area.setText(item.getShopArea()+"区");
            int size = ListUtil.sizeOf(item.getDetail());

            storeCount.setText("共"+size+"家店铺");
            flowLayout.removeAllViews();
            for (int j = 0; j < size; j++)
            {
                final ReturnFormStoreModel.DetailBean bean = item.getDetail().get(j);

                FlowLayout.LayoutParams flowLp = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                View storeView = LayoutInflater.from(getContext()).inflate(R.layout.item_store_name, null);
                // Inside this loop storeName is the label TextView, which hides the filter field
                // of the same name.
                TextView storeName = (TextView) storeView.findViewById(R.id.tv_store_name);
                // A non-numeric sku count parses to 0, and 0 hides the bracket suffix.
                int sku = NumberUtil.parseIntOrDefault(bean.getSkuCount(),0);
                String storeNameShow;
                // The label source follows refundDisplayType; the short-name case falls back to
                // the store name when the short name is empty.
                if(refundDisplayType == 1)
                {
                    storeNameShow = bean.getStoreName();
                }
                else if(refundDisplayType == 2)
                {
                    storeNameShow = bean.getShopCode();
                }else
                {
                    if(StringUtil.isEmpty(bean.getShortName())){
                        storeNameShow = bean.getStoreName();
                    }else{
                        storeNameShow = bean.getShortName();
                    }

                }
                // For store "A" with sku 3 the text starts as "A[3]"; an icon segment is then
                // appended for each switch that equals 1, deduction first and Alipay second.
                RxTextTool.of(storeNameShow + (sku > 0?"[" + sku + "]":""))
                        .append(bean.getDeductionSwitch() == 1?"图片":"").setDrawable(dIcon)
                        .append(bean.getAliPaySwitch() == 1?"图片":"").setDrawable(aliIcon)
                        .into(storeName);
                ViewUtil.setDebouncedClickListener(storeName, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // refundType is read when the label is clicked, not when it was bound, so
                        // the type current at click time is passed on.
                        getContext().startActivity(SalesReturnListActivity.createIntent(getContext(),bean, refundType));
                    }
                });

                // Store labels get 5dp left and right spacing and 10dp above inside the flow
                // layout.
                flowLp.setMargins(value5,value5 * 2,value5,0);
                flowLayout.addView(storeView, flowLp);
            }

            store.addView(view,lvLp);
        }
    }

    /**
     * Reads child 0 as the summary and child 1 as the store list, matching the order in which
     * createDataMiner adds them. A null child result leaves the matching model field unset.
     */
    @Override
    protected ReturnHomeModel extractData(DataMiner miner)
    {
        DataMinerGroup dataMinerG = (DataMinerGroup) miner;
        AfterSaleMiners.ReturnFormEntity rfDataEntity = (AfterSaleMiners.ReturnFormEntity) dataMinerG.getChildResult(0);
        AfterSaleMiners.ReturnFormStoreEntity rfsEntity = (AfterSaleMiners.ReturnFormStoreEntity) dataMinerG.getChildResult(1);
        ReturnHomeModel model = new ReturnHomeModel();
        if (rfDataEntity != null)
        {
            model.formModel = rfDataEntity.getData();
        }
        if (rfsEntity != null)
        {
            model.storeModels = rfsEntity.getData();
        }
        return model;
    }

    /**
     * Holds a single listener; a later call replaces the earlier one, and null stops
     * notifications.
     */
    public void setCallback(Callback callback)
    {
        this.callback = callback;
    }

    /**
     * Filter passed to the store-list requests. It takes effect on the next load, since this
     * setter does not reload.
     */
    public void setStoreName(String storeName){
        this.storeName = storeName;
    }
}
