/*
 * Shows stores awaiting purchase, grouped by area, as a pull-to-refresh view, with header totals,
 * a picker statistics grid and filter controls. The framework calls createDataMiner to fetch the
 * store list, extractData to unwrap it and onBindData to build one block of store chips per area.
 * getTotal separately fetches the summary totals and picker counts and caches them in fields.
 * Those fields are applied either at once, if the content views exist, or on the next bind. The
 * filter menus and popups write the purchase status, printer, distribution and display-type fields
 * that the next list request reads.
 */
package com.pririvel.omsapp.view.fastsalespurchase;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.widget.NestedScrollView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.activity.FSPGoodsActivity;
import com.pririvel.omsapp.model.FSPListTotalModel;
import com.pririvel.omsapp.model.FSPStoreModel;
import com.pririvel.omsapp.model.FiltrateTypeModel;
import com.pririvel.omsapp.model.PickerOperatedDataModel;
import com.pririvel.omsapp.model.SellerModel;
import com.pririvel.omsapp.model.SupplierShowTypeModel;
import com.pririvel.omsapp.service.FSPMiners;
import com.pririvel.omsapp.service.StowageMiners;
import com.pririvel.omsapp.view.OrderTypeFilterPopupView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.OnRefreshListener;
import com.jalrator.android.framework.ui.data.PTRDataView;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.ui.widget.FlowLayout;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.eventbus.StowageEvent;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.RxTextTool;
import com.jalrator.textile.common.ui.SimpleGridView;
import com.jalrator.textile.common.ui.SortButton;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Pull-to-refresh list of FSPStoreModel area groups; the status and filter fields below are shared
 * between the UI handlers and createDataMiner.
 */
public class FsPurchaseStoreListView extends PTRDataView<ArrayList<FSPStoreModel>> {
    /**
     * Supplier-name filter sent with every list request; it may be null and is sent as-is.
     */
    private String storeName;
    /**
     * Purchase status used for the list, the totals and the goods screen; the code handles 0
     * (pending) and 1 (abnormal), and the totals layout shows only for 0.
     */
    private int purchaseStatus = 0;
    private SortButton typeButton, storeShowTypeButton;
    /**
     * Last type string received from a StowageEvent.
     */
    private String stowageType;
    private OnSendStoreSum storeSumListener;
    /**
     * Totals from the last getSupplierStat reply; null until one arrives with data.
     */
    private FSPListTotalModel listTotal;
    /**
     * Formatted local time at which the last totals reply was handled, not a server time.
     */
    private String refreshTime;
    private SimpleGridView sellerGrid;
    /**
     * Picker counters from the last getPickerOperatedData reply; the grid is built only when this
     * is non-null.
     */
    private PickerOperatedDataModel pickerData;
    private TextView totalPriceView, printFilterView, totalRefreshTimeView, distributionFilterView;
    /**
     * Null means "no filter": createDataMiner omits the matching parameter. Otherwise each holds
     * the selected popup type, 1 or 0.
     */
    private Integer printerSwitch, distributionStatus;
    private LinearLayout allPriceLayout, printFilterLayout, distributionFilterLayout;
    private OrderTypeFilterPopupView printFilterPopup, distributionFilterPopup;
    private ImageView printFilterIcon, distributionFilterIcon;
    /**
     * Label of the chosen distribution option, kept so updateSummaryViews can restore it when the
     * content is rebound.
     */
    private String distributionFilterText;
    /**
     * Store label mode: 0 shows the name, 1 the stall number, any other value the short name; also
     * cached under the "displayTypeKX" setting.
     */
    private int supplierShowType = 0;

    public FsPurchaseStoreListView(Context context) {
        this(context, null);
    }

    public FsPurchaseStoreListView(Context context, AttributeSet attrs) {
        // The empty state is shown until the first data arrives. The refresh listener itself only
        // refetches the totals; load-more is a no-op because the list is not paged.
        super(context, attrs);
        showEmptyState();
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(SimpleDataView v) {
                getTotal();
            }

            @Override
            public void onLoadMore(SimpleDataView v) {
            }
        });
    }


    /**
     * Applies a status pushed by an event. Integer.parseInt throws on a null or non-numeric
     * string. A value other than 0 or 1 is still stored, but the button title is left unchanged.
     * Totals are requested before the list reload, and the two replies may arrive in either order.
     */
    private void applyPurchaseStatus(String type) {
        purchaseStatus = Integer.parseInt(type);
        if (purchaseStatus == 0) {
            typeButton.setTitle("待采购");
        } else if (purchaseStatus == 1) {
            typeButton.setTitle("采购异常");
        }
        getTotal();
        reload();
    }

    /**
     * Lets the user pick the store label mode. The three menu items map to 0, 1 and 2, and any
     * unmatched item falls to 2. The choice is saved to the server through updatePrintStatus
     * before showErrorState is called. Returning false leaves the click unconsumed as far as
     * PopupMenu is concerned.
     */
    private void showStoreShowTypeMenu(final SortButton sortButton) {
        PopupMenu popup = new PopupMenu(getContext(), sortButton);
        popup.getMenuInflater().inflate(R.menu.pending_fsp_show_store_type_filter_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                sortButton.setTitle(item.getTitle());
                if (item.getItemId() == R.id.store_name) {
                    supplierShowType = 0;
                } else if (item.getItemId() == R.id.store_no) {
                    supplierShowType = 1;
                } else {
                    supplierShowType = 2;
                }
                updatePrintStatus(supplierShowType);
                showErrorState();
                return false;
            }
        });
        popup.show();
    }

    /**
     * Switches between the pending and abnormal lists. An item matching neither id keeps the old
     * purchaseStatus, although the title still changes and both requests are reissued.
     */
    private void showPurchaseFilterMenu(final SortButton sortButton) {
        PopupMenu popup = new PopupMenu(getContext(), sortButton);
        popup.getMenuInflater().inflate(R.menu.fsp_purchase_filter_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                sortButton.setTitle(item.getTitle());
                if (item.getItemId() == R.id.pending) {
                    purchaseStatus = 0;
                } else if (item.getItemId() == R.id.allocation) {
                    purchaseStatus = 1;
                }
                getTotal();
                reload();
                return false;
            }
        });
        popup.show();
    }

    /**
     * Rebuilds the three-column statistics grid from pickerData: six cells, so two rows. Position
     * 1 is a blank placeholder made INVISIBLE rather than GONE, so it still takes its cell. The
     * first row is therefore monthly done, blank, daily appointed, and the second is to-pick-up,
     * daily done and daily cancelled. The counts become strings by concatenation with "".
     */
    private void updateSellerGrid() {
        final ArrayList<SellerModel> models = new ArrayList<>();
        models.add(new SellerModel("本月完成", pickerData.getMonthDoneCount() + ""));
        models.add(new SellerModel("", ""));
        models.add(new SellerModel("当日指派", pickerData.getDailyAppointedCount() + ""));
        models.add(new SellerModel("待备货", pickerData.getToPickUpCount() + ""));
        models.add(new SellerModel("当日完成", pickerData.getDailyDoneCount() + ""));
        models.add(new SellerModel("当日取消", pickerData.getDailyCancelCount() + ""));
        sellerGrid.setAdapter(new SimpleGridView.Adapter() {
            @Override
            public View getView(Context context, int position) {
                SellerModel model = models.get(position);
                // Each cell is inflated fresh on every getView call; nothing is recycled.
                View v = View.inflate(context, R.layout.item_seller_nh, null);
                TextView tv_title = (TextView) ViewUtil.findChildViewById(v, R.id.tv_title);
                TextView tv_value = (TextView) ViewUtil.findChildViewById(v, R.id.tv_value);
                tv_title.setText(model.title);
                tv_value.setText(model.value);
                if (position == 1) {
                    v.setVisibility(View.INVISIBLE);
                } else {
                    v.setVisibility(View.VISIBLE);
                }
                return v;
            }

            @Override
            public int getCount() {
                return ListUtil.sizeOf(models);
            }

            @Override
            public int getColumnCount() {
                return 3;
            }
        });
    }

    /**
     * Pushes cached summary state into the header views; it is safe to call repeatedly. Each part
     * is guarded so that a missing totals reply or refresh time leaves the view's previous text.
     */
    private void updateSummaryViews() {
        // The total amount block applies only to the pending list (status 0).
        allPriceLayout.setVisibility(purchaseStatus == 0 ? VISIBLE : GONE);
        if (refreshTime != null) {
            totalRefreshTimeView.setText("注：汇总数据更新于" + refreshTime);
        }
        if (listTotal != null) {
            totalPriceView.setText("¥" + listTotal.getTotalAmount());
        }
        // Restores the selected look of the distribution filter after a rebind. Nothing here
        // resets it when the filter is cleared, because the dismiss handler already does that.
        if (distributionStatus != null) {
            distributionFilterView.setText(distributionFilterText);
            distributionFilterLayout.setSelected(true);
            distributionFilterView.setSelected(true);
            distributionFilterIcon.setSelected(true);
        }
    }

    /**
     * The popup is built once, on first use, with the two options (distributed = 1, not
     * distributed = 0), and is reused afterwards. The selection is read in the dismiss listener,
     * so closing the popup in any way applies whatever is selected at that moment.
     */
    private void showDistributionFilter() {
        if (distributionFilterPopup == null) {
            ArrayList<FiltrateTypeModel> typeModels = new ArrayList<>();
            FiltrateTypeModel model1 = new FiltrateTypeModel();
            model1.setTypeStr("已配货");
            model1.setType(1);
            typeModels.add(model1);
            FiltrateTypeModel model2 = new FiltrateTypeModel();
            model2.setTypeStr("未配货");
            model2.setType(0);
            typeModels.add(model2);
            distributionFilterPopup = OrderTypeFilterPopupView.create(getContext());
            distributionFilterPopup.setData(typeModels);
            distributionFilterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    FiltrateTypeModel selectType = distributionFilterPopup.getSelectedType();
                    if (selectType != null) {
                        distributionFilterText = selectType.getTypeStr();
                        distributionFilterView.setText(selectType.getTypeStr());
                        distributionFilterLayout.setSelected(true);
                        distributionFilterView.setSelected(true);
                        distributionFilterIcon.setSelected(true);
                        distributionStatus = selectType.getType();
                    } else {
                        distributionFilterText = "是否配货";
                        distributionFilterView.setText("是否配货");
                        distributionFilterLayout.setSelected(false);
                        distributionFilterView.setSelected(false);
                        distributionFilterIcon.setSelected(false);
                        distributionStatus = null;
                    }
                    showErrorState();
                }
            });
        }
        distributionFilterPopup.showAsDropDown(distributionFilterLayout, 0, 0);
    }

    /**
     * Same lazy popup pattern as the distribution filter, for printer installed (1) or not
     * installed (0). Unlike the distribution filter, the chosen label is not cached, so
     * updateSummaryViews never restores it.
     */
    private void showPrintFilter() {
        if (printFilterPopup == null) {
            ArrayList<FiltrateTypeModel> typeModels = new ArrayList<>();
            FiltrateTypeModel model = new FiltrateTypeModel();
            model.setTypeStr("已安装");
            model.setType(1);
            typeModels.add(model);
            model = new FiltrateTypeModel();
            model.setTypeStr("未安装");
            model.setType(0);
            typeModels.add(model);
            printFilterPopup = OrderTypeFilterPopupView.create(getContext());
            printFilterPopup.setData(typeModels);
            printFilterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    FiltrateTypeModel selectType = printFilterPopup.getSelectedType();
                    if (selectType != null) {
                        printFilterView.setText(selectType.getTypeStr());
                        printFilterLayout.setSelected(true);
                        printFilterView.setSelected(true);
                        printFilterIcon.setSelected(true);
                        printerSwitch = selectType.getType();
                    } else {
                        printFilterView.setText("打印机状态");
                        printFilterLayout.setSelected(false);
                        printFilterView.setSelected(false);
                        printFilterIcon.setSelected(false);
                        printerSwitch = null;
                    }
                    showErrorState();
                }
            });
        }
        printFilterPopup.showAsDropDown(printFilterLayout, 0, 0);
    }

    /**
     * Saves the store label mode to the server. There is no loading indicator and no cache, and
     * the reply is ignored. The type parameter is the display mode, not a printer setting.
     */
    private void updatePrintStatus(int type) {
        ZData.createMiner(StowageMiners.class).updateSupplierShowType(type, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).setShowLoading(false).setCache(false).execute();
    }

    /**
     * Reads the locally cached display mode first, so that createContentView can title the button
     * immediately. It then asks the server for the stored mode, and the reply arrives later.
     */
    private void getDisplayType() {
        supplierShowType = SettingManager.getIntOrDefault("displayTypeKX", 0);
        ZData.createMiner(StowageMiners.class).fetchSupplierShowType(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        StowageMiners.SupplierShowTypeEntity entity = (StowageMiners.SupplierShowTypeEntity) dataMiner.getResponse();
                        SupplierShowTypeModel model = entity.getData();
                        // The reply handler acts only when the server value differs from the
                        // cached one. For example, with cache 0 and server 2, it stores 2,
                        // persists it, retitles the button with the short-name label and calls
                        // showErrorState.
                        if (supplierShowType != model.getSupplierShowType()) {
                            supplierShowType = model.getSupplierShowType();
                            SettingManager.putInt("displayTypeKX", supplierShowType);
                            if (supplierShowType == 0) {
                                storeShowTypeButton.setTitle("展示档口名称");
                            } else if (1 == supplierShowType) {
                                storeShowTypeButton.setTitle("展示档口号");
                            } else {
                                storeShowTypeButton.setTitle("展示档口简称");
                            }
                            showErrorState();
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).setShowLoading(false).execute();
    }

    /**
     * 填充listView
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onBindData(View rootView, ArrayList<FSPStoreModel> data) {
        // The badge drawables are created once per bind and shared by every store chip. All are
        // 15×15 dp except icon_yn, which is 25 dp wide.
        final Drawable di = getContext().getResources().getDrawable(R.mipmap.di_icon);
        di.setBounds(0, 0, DensityUtil.dip2px(getContext(), 15), DensityUtil.dip2px(getContext(), 15));
        final Drawable alipay = getContext().getResources().getDrawable(R.mipmap.alipay_icon);
        alipay.setBounds(0, 0, DensityUtil.dip2px(getContext(), 15), DensityUtil.dip2px(getContext(), 15));
        final Drawable print = getContext().getResources().getDrawable(R.mipmap.print_icon);
        print.setBounds(0, 0, DensityUtil.dip2px(getContext(), 15), DensityUtil.dip2px(getContext(), 15));
        final Drawable creditRepayment = getContext().getResources().getDrawable(R.mipmap.icon_zhangqi);
        creditRepayment.setBounds(0, 0, DensityUtil.dip2px(getContext(), 15), DensityUtil.dip2px(getContext(), 15));
        final Drawable icon_ph = getContext().getResources().getDrawable(R.mipmap.icon_ph);
        icon_ph.setBounds(0, 0, DensityUtil.dip2px(getContext(), 15), DensityUtil.dip2px(getContext(), 15));
        final Drawable icon_yn = getContext().getResources().getDrawable(R.mipmap.icon_yn);
        icon_yn.setBounds(0, 0, DensityUtil.dip2px(getContext(), 25), DensityUtil.dip2px(getContext(), 15));
        // Header totals and the grid sit inside the bound content, so they are refreshed here as
        // well as when their own replies arrive.
        updateSummaryViews();
        if (pickerData != null) {
            updateSellerGrid();
        }
        final LinearLayout storeListView = (LinearLayout) ViewUtil.findChildViewById(rootView, R.id.lv_store);
        // The list is rebuilt from scratch on every bind; without this, area blocks would pile up
        // on each reload.
        storeListView.removeAllViews();
        int count = ListUtil.sizeOf(data);
        int margins = DensityUtil.dip2px(getContext(), 5);
        for (int i = 0; i < count; i++) {
            final FSPStoreModel model = data.get(i);
            // Null area entries, and areas whose store list is null or empty, produce no block at
            // all.
            if (model == null) {
                continue;
            }
            final ArrayList<FSPStoreModel.ListBean> list = model.getList();
            if (list != null && list.size() > 0) {
                LinearLayout.LayoutParams areaLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                ViewGroup layout = (ViewGroup) View.inflate(getContext(),
                        R.layout.item_area_store_nh, null);
                // Each area block gets a 5 dp right and bottom margin.
                areaLp.setMargins(0, 0, margins, margins);
                FlowLayout storeFlowLayout = (FlowLayout) ViewUtil.findChildViewById(layout, R.id.fl_store);
                TextView txt_area = (TextView) ViewUtil.findChildViewById(layout, R.id.tv_area);
                TextView tv_store_count = (TextView) ViewUtil.findChildViewById(layout, R.id.tv_store_count);
                txt_area.setText(model.getAreaName() + "区");
                int storeCount = ListUtil.sizeOf(model.getList());
                tv_store_count.setText("共" + storeCount + "家店铺");
                storeFlowLayout.removeAllViews();
                for (int j = 0; j < storeCount; j++) {
                    final FSPStoreModel.ListBean store = model.getList().get(j);
                    FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.item_store_name_fsp, null);
                    TextView storeNameView = view.findViewById(R.id.tv_store_name);
                    int productCount = store.getProductCount();
                    int unDoneCount = store.getStockUpCount();
                    // Chip text is the supplier name plus "[productCount]" when productCount > 0.
                    // A positive stock-up count adds a red "[n]" and a red-outlined background;
                    // otherwise the outline is grey. For example, name S with 3 products and 2
                    // unfinished shows "S[3][2]", with "[2]" in red.
                    SpannableStringBuilder text = new SpannableStringBuilder(
                            store.getSupplierName() + (productCount > 0 ? "[" + productCount + "]" : ""));
                    if (unDoneCount > 0) {
                        text.append(CharSequenceUtil.colorAll("[" + unDoneCount + "]", ColorUtil.parseColor("#fc4260")));
                        view.setBackgroundResource(R.drawable.shape_rectangle_0000_5_stroke_fc4260_1_sloid_ffffff);
                    } else {
                        view.setBackgroundResource(R.drawable.shape_rectangle_0000_5_stroke_f8f8f8_1_sloid_ffffff);
                    }
                    // Each enabled switch (value 1) appends a placeholder text carrying its icon,
                    // in this order: Alipay, deduction, credit repayment, printer, picked. A
                    // disabled switch appends an empty string.
                    RxTextTool.Builder builder = RxTextTool.of(text)
                            .append(store.getAlipaySwitch() == 1 ? "图片" : "").setDrawable(alipay)
                            .append(store.getDeductionSwitch() == 1 ? "图片" : "").setDrawable(di)
                            .append(store.getCreditRepaymentSwitch() == 1 ? "图片" : "").setDrawable(creditRepayment)
                            .append(store.getPrinterSwitch() == 1 ? "图片" : "").setDrawable(print)
                            .append(store.getPickStatus() == 1 ? "图片" : "").setDrawable(icon_yn);
                    // The distribution icon appears only when the store is distributed but not yet
                    // picked. The same condition gates the long-press dialog below.
                    builder.append((store.getDistributionStatus() == 1 && store.getPickStatus() != 1) ? "图片" : "")
                            .setDrawable(icon_ph)
                            .into(storeNameView);
                    // The long press always returns true, so it consumes the gesture, and a long
                    // press never also opens the goods screen. It does this even when no dialog is
                    // shown.
                    storeNameView.setOnLongClickListener(new OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            if (store.getDistributionStatus() == 1 && store.getPickStatus() != 1) {
                                showDistributionDialog(store.getSupplierId()); //配货
                            }
                            return true;
                        }
                    });
                    // A debounced tap opens the goods screen for this supplier. It passes the
                    // supplier's Alipay and deduction switches and the purchaseStatus current at
                    // the moment of the tap, not at bind time.
                    ViewUtil.setDebouncedClickListener(storeNameView, new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getContext().startActivity(FSPGoodsActivity.createIntent(getContext(),
                                    store.getSupplierId(), store.getAlipaySwitch(), store.getDeductionSwitch(), purchaseStatus));
                        }
                    });
                    // Each chip gets a 10 dp top margin (twice the base margin) and a 5 dp right
                    // margin inside the flow layout.
                    lp.setMargins(0, margins * 2, margins, 0);
                    storeFlowLayout.addView(view, lp);
                }
                storeListView.addView(layout, areaLp);
            }
        }
    }

    /**
     * 提取data
     */
    @Override
    protected ArrayList<FSPStoreModel> extractData(DataMiner dataMiner) {
        // The cast assumes the miner built by createDataMiner, whose getSupplierList reply is a
        // StoreListEntity. The list returned by getData is bound as-is.
        FSPMiners.StoreListEntity storeListEntity = (FSPMiners.StoreListEntity) dataMiner.getResponse();
        return storeListEntity.getData();
    }

    /**
     * Asks for confirmation, then sends the supplier id to getTodayPickUpRecord. On success it
     * calls showErrorState on the UI thread. Cancelling sends nothing.
     */
    public void showDistributionDialog(final long subplierId) {
        DistrbutionDialogView view = new DistrbutionDialogView(getContext());
        ZAlertDialog.create(getContext()).setTitle("提示")
                .addContentView(view)
                .setOkText("确定")
                .setCancelText("取消")
                .setOkListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayMap<String, Object> params = new ArrayMap<>();
                        params.put("supplierId", subplierId);
                        ZData.createMiner(FSPMiners.class).getTodayPickUpRecord(params, new DataMiner.DataMinerObserver() {
                            @Override
                            public void onDataSuccess(DataMiner dataMiner) {
                                TaskUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showErrorState();
                                    }
                                });
                            }

                            @Override
                            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                                return false;
                            }
                        }).execute();
                    }
                }).show();
    }

    /**
     * 创建dataMiner
     */
    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        // Builds the supplier list query from the current filter fields. For example, pending
        // status, no popup filters and label mode 1 give supplierName, isPurchaseExc=0 and
        // supplierShowType=1. The printer and distribution keys are added only when a filter is
        // selected.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("supplierName", storeName);
        params.put("isPurchaseExc", purchaseStatus);
        if (printerSwitch != null) {
            params.put("printerSwitch", printerSwitch);
        }
        if (distributionStatus != null) {
            params.put("distributionStatus", distributionStatus);
        }
        params.put("supplierShowType", supplierShowType);
        return ZData.createMiner(FSPMiners.class).getSupplierList(params, dataMinerObserver);
    }

    /**
     * EventBus handler delivered on the main thread. It takes the event's type as the new purchase
     * status, which reloads both the totals and the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Stowage(StowageEvent stowageEvent) {
        stowageType = stowageEvent.getType();
        applyPurchaseStatus(stowageType);
    }

    @Override
    protected View createContentView(Context context) {
        // Runs when the content layout is created. It binds all views, sets the initial status
        // title and wires the filter buttons.
        View contentView = View.inflate(context, R.layout.fs_purchase_store_list_view, null);
        printFilterView = (TextView) ViewUtil.findChildViewById(contentView, R.id.tv_print_filter);
        printFilterIcon = (ImageView) ViewUtil.findChildViewById(contentView, R.id.iv_print_filter);
        totalPriceView = (TextView) ViewUtil.findChildViewById(contentView, R.id.tv_total_price);
        storeShowTypeButton = (SortButton) ViewUtil.findChildViewById(contentView, R.id.tv_store_show_type);
        totalRefreshTimeView = (TextView) ViewUtil.findChildViewById(contentView, R.id.tv_total_refresh_time);
        sellerGrid = (SimpleGridView) ViewUtil.findChildViewById(contentView, R.id.grid_seller);
        typeButton = (SortButton) ViewUtil.findChildViewById(contentView, R.id.tv_type);
        allPriceLayout = (LinearLayout) ViewUtil.findChildViewById(contentView, R.id.ll_all_price_layout);
        printFilterLayout = (LinearLayout) ViewUtil.findChildViewById(contentView, R.id.ll_print_filter_type);
        distributionFilterLayout = (LinearLayout) ViewUtil.findChildViewById(contentView, R.id.ll_distribution_filter_type);
        distributionFilterView = (TextView) ViewUtil.findChildViewById(contentView, R.id.tv_distribution_filter);
        distributionFilterIcon = (ImageView) ViewUtil.findChildViewById(contentView, R.id.iv_distribution_filter);
        // The print filter's visibility is set only here, from the status at the time of creation.
        if (purchaseStatus == 0) {
            typeButton.setTitle("待采购");
            printFilterLayout.setVisibility(VISIBLE);
        } else if (purchaseStatus == 1) {
            typeButton.setTitle("采购异常");
            printFilterLayout.setVisibility(GONE);
        }
        typeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPurchaseFilterMenu(typeButton);
            }
        });
        printFilterLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPrintFilter();
            }
        });
        distributionFilterLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showDistributionFilter();
            }
        });
        storeShowTypeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showStoreShowTypeMenu(storeShowTypeButton);
            }
        });
        // getDisplayType sets supplierShowType synchronously from the cached setting, so the title
        // chosen just below reflects the cache. A different server value retitles the button
        // later.
        getDisplayType();
        if (supplierShowType == 0) {
            storeShowTypeButton.setTitle("展示档口名称");
        } else if (1 == supplierShowType) {
            storeShowTypeButton.setTitle("展示档口号");
        } else {
            storeShowTypeButton.setTitle("展示档口简称");
        }
        return contentView;
    }

    @Override
    protected View getContentView(View root) {
        // Points the framework at the nested scroll view when the layout has one, and otherwise
        // falls back to the default content view.
        NestedScrollView contentView = (NestedScrollView) ViewUtil.findChildViewById(root, R.id.scroll_view);
        return contentView != null ? contentView : super.getContentView(root);
    }

    /**
     * Fires two independent requests, the totals for the current purchaseStatus and the picker
     * counters. Each reply is applied on the UI thread. The view references may still be null if
     * the reply beats content creation, so the results are cached for onBindData.
     */
    public void getTotal() {
        ZData.createMiner(FSPMiners.class).getSupplierStat(purchaseStatus, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }

            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                final FSPMiners.FSPListTotalEntity totalEntity = (FSPMiners.FSPListTotalEntity) dataMiner.getResponse();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The refresh time is stamped when the reply is handled, formatted to the
                        // minute. A reply with null data still clears listTotal and updates the
                        // time.
                        listTotal = totalEntity.getData();
                        long now = System.currentTimeMillis();
                        refreshTime = DateTimeUtils.formatMillis(now, "yyyy年MM月dd日 HH:mm");
                        if (listTotal != null) {
                            // The listener receives the store count as a prefixed label string,
                            // for example "…：12" for 12 stores, not as a bare number.
                            String sum = "备货门店：" + listTotal.getSupplierCount();
                            if (storeSumListener != null) {
                                storeSumListener.onSumReceived(sum);
                            }
                            // Before the first list reply there is no content yet; its bind
                            // shows the totals.
                            if (allPriceLayout != null) {
                                updateSummaryViews();
                            }
                        }
                    }
                });
            }
        }).execute();
        ZData.createMiner(FSPMiners.class).getPickerOperatedData(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                final FSPMiners.PickerOperatedDataEntity pickerEntity = (FSPMiners.PickerOperatedDataEntity) dataMiner.getResponse();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // sellerGrid exists only after createContentView. Until then pickerData is
                        // merely stored, and onBindData builds the grid from it.
                        pickerData = pickerEntity.getData();
                        if (pickerData != null && sellerGrid != null) {
                            updateSellerGrid();
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).execute();
    }

    /**
     * Registers the single receiver of the store-count label; a later call replaces the earlier
     * one.
     */
    public void setOnSendStoreSum(OnSendStoreSum sendStoreSum) {
        this.storeSumListener = sendStoreSum;
    }

    /**
     * Callback for the store-count summary produced by getTotal, invoked on the UI thread.
     */
    public interface OnSendStoreSum {
        void onSumReceived(String sum);
    }

    /**
     * Sets the name filter without reloading; it takes effect on the next createDataMiner call.
     */
    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
