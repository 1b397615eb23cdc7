/*
 * Provides a screen for putting scanned goods into a warehouse without a purchase order. Each code
 * typed or scanned into the input is sent with the selected warehouse's id. The returned goods are
 * grouped in storeModels as a three-level tree: store, then goods, then unique codes. The adapter,
 * the select-all state, the totals bar and the submit and clear actions all read and change that
 * one list. Startup runs in a fixed order: inflate and bind the views, register for supplier
 * events, then start requests for the supplier/remark flag, the warehouse list and the input hint.
 * Once the warehouse list arrives, the saved warehouse is selected and goods already scanned on
 * the server are reloaded. saveScanRecords and the history button write the list to and read it
 * from the local database, and the chosen warehouse id is kept per user in SettingManager.
 */
package com.pririvel.omsapp.view.nopurchaseintostorage;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.activity.NoPurchaseSelectStoreActivity;
import com.pririvel.omsapp.event.SelectStoreEvent;
import com.pririvel.omsapp.model.GetWarehouseListModel;
import com.pririvel.omsapp.model.SearchTypeBean;
import com.pririvel.omsapp.service.NoPurchaseIntoStorageMiners;
import com.pririvel.omsapp.service.OMSMiners;
import com.pririvel.omsapp.service.TallyingGoodsMiners;
import com.pririvel.omsapp.util.BaiDuAi;
import com.pririvel.omsapp.view.SearchTypePopupWindow;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.db.GDaoManager;
import com.jalrator.textile.common.db.NoPurchaseIntoStorageStoreModelDao;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.model.nopurchaseintostorage.NoPurchaseIntoStorageGoodsModel;
import com.jalrator.textile.common.model.nopurchaseintostorage.NoPurchaseIntoStorageStoreModel;
import com.jalrator.textile.common.model.nopurchaseintostorage.NoPurchaseIntoStorageUniqueCodeModel;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.dialog.ZDiscountEditDialog;
import com.jalrator.textile.common.user.LoginManager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.AbstractDao;

//无采购单生成入库单页面
public class NoPurchaseIntoStorageView extends LinearLayout implements View.OnClickListener {
    @BindView(R.id.selector_all_button)
    ImageView selectorAllButton;//全选按钮
    @BindView(R.id.btn_all_clear)
    TextView btnAllClear;//清空按钮
    @BindView(R.id.btn_into_storage)
    TextView btnIntoStorage;//入库按钮
    @BindView(R.id.rcv_no_purchase_into_storage)
    RecyclerView rcvNoPurchaseIntoStorage;//无采购单入库 集合
    @BindView(R.id.et_code)
    EditText etSearch;//输入框
    /**
     * The adapter is handed storeModels once in initView; after that, code here changes
     * storeModels in place and calls notifyDataSetChanged instead of passing the list again.
     */
    private NoPurchaseIntoStorageStoreAdapter adapter;//无采购单列表适配器
    @BindView(R.id.iv_out)
    ImageView ivOut;
    @BindView(R.id.tv_load_history_code)
    TextView tvLoadHistoryCode;//载入上次退出前的扫描记录
    @BindView(R.id.tv_ware_house_name)
    TextView tvWareHouse;//仓库名称
    @BindView(R.id.iv_ware_house)
    ImageView ivWareHouse;//下拉仓库框
    @BindView(R.id.rl_layout)
    RelativeLayout rlLayout;//提示信息
    @BindView(R.id.tv_memo)
    TextView tvMemo;//进度条 提示信息
    @BindView(R.id.tv_sum_price)
    TextView tvSumPrice;//总价格
    @BindView(R.id.tv_isall_check)
    TextView tvIsallCheck;//查看是否全选
    @BindView(R.id.et_remark)
    TextView etRemark;//备注
    //无采购单数据列表集合
    ArrayList<NoPurchaseIntoStorageStoreModel> storeModels = new ArrayList<>();
    /**
     * Stays null until the warehouse list has loaded and one is picked. searchByCode and
     * submitIntoStorage refuse to run without it, and its id is written under
     * "NoPurchaseIntoStorageWarehouseId" plus the user id.
     */
    private GetWarehouseListModel selectedWarehouse;//选择的仓库
    private User user;
    /**
     * Set in the warehouse-list success callback. selectWarehouseById and the popup listener look
     * entries up in it by id.
     */
    private ArrayList<GetWarehouseListModel> warehouseList;
    /**
     * Rebuilt by selectWarehouseById with one entry per non-null warehouse. It is handed to the
     * popup each time the popup opens.
     */
    private ArrayList<SearchTypeBean> searchTypes = new ArrayList<>();//下拉框选择项
    SearchTypePopupWindow searchTypePopup;//下拉框实现
    /**
     * Starts true. updateAllCheckState recomputes it, the select-all button toggles it, and a
     * refreshing delete sets it to false. updateSelectAllIcon only reads it.
     */
    boolean allChecked=true;
    /**
     * Set to false by addScannedGoods after each scan is merged.
     */
    boolean firstScan=true;
    /**
     * Changes only through the remark dialog, which rejects blank text. It is sent with a
     * submission only when non-empty and reset to empty after a successful submission.
     */
    private String remark;//备注
    @BindView(R.id.iv_store)
    ImageView ivStore;//箱头
    @BindView(R.id.tv_store)
    TextView tvStore; //供应商
    @BindView(R.id.rl_store)
    RelativeLayout rlStore;//供应商选择
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;//供应商名称
    /**
     * Filled from SelectStoreEvent together with supplierCode. Each is sent with a submission only
     * when non-empty, and a submission does not reset them.
     */
    private String supplierName;//供应商名称
    private String supplierCode;//供应商code


    public NoPurchaseIntoStorageView(Context context) {
        this(context, null);
    }

    public NoPurchaseIntoStorageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors chain into this one, so initView runs exactly once whichever
     * constructor the framework or caller uses.
     */
    public NoPurchaseIntoStorageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 更新全选按钮背景
     */
    private void updateSelectAllIcon() {
        // Reads only the allChecked flag, so callers must update the flag first, as the adapter
        // callbacks do through updateAllCheckState.
        if (allChecked) {
            selectorAllButton.setImageResource(R.mipmap.pitch_on_icon);
        } else {
            selectorAllButton.setImageResource(R.mipmap.unselected_icon);
        }
    }
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_no_purchase_into_storage, this);
        // Binding must come after inflation because the annotated fields are looked up in the
        // inflated layout; any field use before this line would find null.
        ButterKnife.bind(this);
        // Registers this view as a subscriber, so onSwitchPositionEvent receives the supplier
        // picked in the selection activity.
        EventBusHelper.registerWithActivity(getContext(),this);
        user = LoginManager.getCurrentUser();
        selectorAllButton.setOnClickListener(this);
        ivOut.setOnClickListener(this);
        updateSelectAllIcon();
        // At this point storeModels is still empty, so the summary starts as a count of 0 and a
        // total of 0.00.
        refreshSummary();//更新底部文本内容
        tvWareHouse.setOnClickListener(this);
        btnAllClear.setOnClickListener(this);
        btnIntoStorage.setOnClickListener(this);
        ivStore.setOnClickListener(this);
        tvStore.setOnClickListener(this);
        etRemark.setOnClickListener(this);
        getShowSelectStoreAndRemark();
        etSearch.requestFocus();
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Both Enter and an unknown key code start a search. The lookup is posted so the
                // text is read after the current key event has finished dispatching.
                if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_UNKNOWN) {
                    etSearch.post(new Runnable() {
                        @Override
                        public void run() {
                            String code = etSearch.getText().toString();
                            Logger.logDebug("NoPurchaseIntoStorageView", Utils.getIdentityHash(NoPurchaseIntoStorageView.this) + " etSearch  code:  " + code);
                            searchByCode(code);
                        }
                    });
                }
                // Returning false does not consume the key, so the edit text still handles it
                // normally.
                return false;
            }
        });
        //连接适配器
        adapter = new NoPurchaseIntoStorageStoreAdapter();
        adapter.setCallBack(new NoPurchaseIntoStorageStoreAdapter.OnCallBack() {
            @Override
            public void onItemsChanged() {
                // The order matters: the select-all flag is recomputed first, because the icon and
                // the summary both read the updated state.
                updateAllCheckState();
                updateSelectAllIcon();
                refreshSummary();
            }

            @Override
            public void onCheckChanged() {
                updateAllCheckState();
                updateSelectAllIcon();
                refreshSummary();
                // A check change also clears the tip bar and redraws the list. Warehouse selection
                // is unlocked again only once the list is empty.
                showTipBar(null,null);
                adapter.notifyDataSetChanged();
                if (ListUtil.isEmptyList(storeModels)) {
                    tvWareHouse.setEnabled(true);
                }
            }
        });
        rcvNoPurchaseIntoStorage.setAdapter(adapter);
        // Later code changes storeModels directly and then calls notifyDataSetChanged, relying on
        // this one hand-off of the list.
        adapter.setData2(storeModels);//连接此类的数据集合和列表适配器设置的数据集合
        RecyclerViewUtil.setupVerticalDivided(rcvNoPurchaseIntoStorage, 0);
        // On success this request selects the saved warehouse and then reloads the goods already
        // scanned on the server, so that reload never runs without a warehouse.
        getWarehouseList();
        loadScanHint();

    }

    /**
     * Needs a selected warehouse first, otherwise it shows a toast and stops. A blank code only
     * returns focus to the input. A non-blank code is sent with the warehouse id. A null result
     * plays the failure beep. Results flagged with one of the listed error codes ask for
     * confirmation; all others are merged straight away with sound.
     */
    private void searchByCode(final String s) {
        if (selectedWarehouse == null) {
            ToastUtil.showToast(getContext(), "需要先选择仓库");
            return;
        }
        // The input is cleared before the request so the next scan starts empty. The code was
        // already captured in s, so clearing the field does not change this search.
        if (etSearch != null){
            etSearch.setText("");
        }
        if(StringUtil.isNotBlank(s)){
            ZData.createMiner(NoPurchaseIntoStorageMiners.class).scanCode(s, selectedWarehouse.getId(), new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(DataMiner miner) {
                    final NoPurchaseIntoStorageGoodsModel data = ((NoPurchaseIntoStorageMiners.NoPurchaseScanCodeEntity) miner.getResponse()).getData();
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(data == null){
                                ScanBeepManager.playSound(ScanBeepManager.scanFailureSoundId);
                            }else{
                                List<Integer> errorCodes = data.getErrorCodes();
                                // Goods are added directly when the error list is empty or
                                // contains none of -1, 1, 7, 8, 9 or 14. For example, errors [3]
                                // add directly, while [3, 8] open the dialog.
                                if (ListUtil.isEmptyList(errorCodes) || !(errorCodes.contains(-1)||errorCodes.contains(1)||errorCodes.contains(7)||errorCodes.contains(8)||errorCodes.contains(9)||errorCodes.contains(14))) {
                                    addScannedGoods(data,true);
                                }else{
                                    // The spoken text differs only when -1 is present; every other
                                    // listed code gets the same generic message.
                                    BaiDuAi.getInstance().speak(getContext(),errorCodes.contains(-1) ? "订单作废" : "商品异常");
                                    ZAlertDialog alertDialog = ZAlertDialog.create(getContext());
                                    // The dialog cannot be dismissed by cancelling, so the user
                                    // must choose OK or Cancel before scanning on.
                                    alertDialog.setCancelable(false);
                                    alertDialog.setTitle("提示")
                                            .addMessage("此商品状态为异常的商品，是否继续入库？")
                                            .setOkListener(new OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Confirming merges the goods exactly like an
                                                    // unflagged scan, with the tip bar and sound.
                                                    addScannedGoods(data,true);
                                                }
                                            }).setCancelListener(new OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Cancel sends only this scanned code to
                                                    // deleteUniqueCodes with refresh false, so nothing
                                                    // in the local list changes.
                                                    List<String> codes = new ArrayList<String>();
                                                    codes.add(s);
                                                    deleteUniqueCodes(codes,false);
                                                }
                                            })
                                            .show();
                                }
                            }
                        }
                    });
                }

                @Override
                public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // After a failed request the failure beep plays and focus returns to
                            // the input so the next scan can be entered.
                            ScanBeepManager.playSound(ScanBeepManager.scanFailureSoundId);
                            etSearch.requestFocus();
                        }
                    });
                    return false;
                }
            }).execute();
        } else {
            // Blank input sends no request and only restores focus to the input.
            etSearch.requestFocus();//请求焦点
        }
    }

    /**
     * 显示提示语
     */
    private void loadScanHint() {
        // Builds the input hint from the config value under "TAKE_GOODS_SCAN_FIELDS". Each of "1",
        // "2" and "3" found by contains appends one label after the prefix, in that fixed order.
        // For example, "1,3" gives the unique-code label followed by "/" and the external-tag
        // label, while "2" alone gives the prefix followed directly by "/" and the order-number
        // label.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("cfgKey", "TAKE_GOODS_SCAN_FIELDS");
        ZData.createMiner(TallyingGoodsMiners.class).getUserCommonConfigValue(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                final TallyingGoodsMiners.CanMultipleSupplierConfigEntity data = (TallyingGoodsMiners.CanMultipleSupplierConfigEntity) miner.getResponse();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String value = data.getData();
                        // A null value keeps whatever hint the layout defines.
                        if (value != null) {
                            String result = "请输入";
                            if (value.contains("1")) {
                                result += "唯一码";
                            }
                            if (value.contains("2")) {
                                result += "/店铺订单号";
                            }
                            if (value.contains("3")) {
                                result += "/外部商品标签";
                            }
                            etSearch.setHint(result);
                        }
                    }
                });
            }

            // A failure leaves the current hint in place, and the error toast is turned off below.
            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }
        }).setShowErrorToast(false).execute();
    }

    /**
     *下拉框的实现
     */
    private void showSearchTypePopup(View anchor) {
        // The listener is created only once, on the first call, so it keeps the userId captured at
        // that first call.
        final String userId = user != null ? user.getUser_id() : "";
        // The popup is created lazily, but its options are set again on every show because
        // selectWarehouseById may have rebuilt searchTypes.
        if (searchTypePopup == null) {
            searchTypePopup = new SearchTypePopupWindow(getContext());
            searchTypePopup.setOnItemClickListener(new SearchTypePopupWindow.OnItemClickListener() {
                @Override
                public void onItemClick(View v, SearchTypeBean item) {
                    if (item != null) {
                        tvWareHouse.setText(item.getSearchTypeStr());
                        // Maps the picked option back to its warehouse by id, then stores that id
                        // for the user so the next startup selects it again.
                        for (GetWarehouseListModel model : warehouseList) {
                            if (model != null && model.getId() == item.getId()) {
                                selectedWarehouse = model;
                                SettingManager.putLong("NoPurchaseIntoStorageWarehouseId" + userId, selectedWarehouse.getId());
                                break;
                            }
                        }
                    }
                }
            });
        }
        searchTypePopup.setSearchTypes(searchTypes);//设置下拉选项
        searchTypePopup.show(anchor);
    }
    /**
     * 载入上次退出前的扫描记录
     */
    private void getHistoryData() {
        // Restores this user's rows from the local database and appends them to storeModels. It
        // then selects the warehouse of the first restored row, hides the history button and locks
        // warehouse selection. The query runs on the calling thread while the loading dialog is
        // shown.
        if (user == null){return;}
        LoadingDialog.show(getContext());
        List<NoPurchaseIntoStorageStoreModel> result = GDaoManager.getInstance()
                .getDaoSession()
                .getNoPurchaseIntoStorageStoreModelDao()
                .queryBuilder()
                .where(NoPurchaseIntoStorageStoreModelDao.Properties.User_id.eq(user.getUser_id()))
                .list();

        if (ListUtil.isNotEmptyList(result)) {
            try {
                for (int i = 0; i < result.size(); i++) {
                    NoPurchaseIntoStorageStoreModel storeModel = result.get(i);
                    // With a null key, greenDAO's save inserts a new row instead of updating one,
                    // which matches saveScanRecords deleting every row before it saves.
                    storeModel.set_id(null);//重新添加的数据
                }
                // Appended, not replaced, so anything already scanned in this session stays in
                // front of the restored rows.
                storeModels.addAll(result);
                adapter.notifyDataSetChanged();
                NoPurchaseIntoStorageStoreModel model = result.get(0);//记录中的第一个仓库
                if (model != null) {
                    selectWarehouseById(model.getWarehouseId());
                }
            } catch (Exception ignore) {
            }
        }
        updateSelectAllIcon();
        refreshSummary();
        tvLoadHistoryCode.setVisibility(GONE);//载入上次退出前的扫描记录隐藏
        // Warehouse selection is locked even when no history rows were found.
        tvWareHouse.setEnabled(false);//仓库不可否选择
        LoadingDialog.dismiss();
    }

    /**
     *页面刷新时，更新之前扫码的记录
     */
    private void getSearchCodeTakingList() {
        // Fetches goods already scanned on the server for the selected warehouse; without a
        // selected warehouse nothing happens. A non-empty result replaces the whole local list and
        // is merged silently through addScannedGoods, so grouping follows the same rules as live
        // scans. An empty result may show the history button instead.
        if (selectedWarehouse != null) {
            ZData.createMiner(NoPurchaseIntoStorageMiners.class).getScanCodeGoods(selectedWarehouse.getId(), new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(DataMiner miner) {
                    final NoPurchaseIntoStorageMiners.NoPurchaseScanCodeDataEntity entity = (NoPurchaseIntoStorageMiners.NoPurchaseScanCodeDataEntity) miner.getResponse();
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ArrayList<NoPurchaseIntoStorageGoodsModel> goodsModel = entity.getData();
                            if (goodsModel != null && goodsModel.size() > 0) {
                                // Clearing first stops the server's goods from being added again
                                // on top of rows already in the list.
                                storeModels.clear();
                                for (NoPurchaseIntoStorageGoodsModel model : goodsModel) {
                                    if (model != null){
                                        // Each goods is marked as fully checked before merging.
                                        // addScannedGoods also marks every new unique code as
                                        // checked.
                                        model.setCheckAll(true);
                                        addScannedGoods(model, false);
                                    }
                                }
                            } else {
                                // 全部移除，显示载入历史记录按钮
                                updateHistoryVisibility();
                            }
                        }
                    });

                }

                @Override
                public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                    return false;
                }
            }).setShowLoading(false).execute();
        }

    }
    /**
     * 获取是否展播选择供应商
     */
    private void getShowSelectStoreAndRemark() {
        ZData.createMiner(OMSMiners.class).getSupplierNoteIsOpen(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                final Integer data = ((OMSMiners.SupplierNoteIsOpenEntity) miner.getResponse()).getData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only an exact value of 1 shows the remark field and the supplier row;
                        // null or any other value hides both together.
                        if (data != null && data.intValue() == 1) {
                            etRemark.setVisibility(VISIBLE);
                            rlStore.setVisibility(VISIBLE);
                        } else {
                            etRemark.setVisibility(GONE);
                            rlStore.setVisibility(GONE);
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
    /**
     * 获取无采购单仓库
     */
    private void getWarehouseList() {
        ZData.createMiner(OMSMiners.class).getWarehouseList(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                final OMSMiners.GetWarehouseListEntity entity = (OMSMiners.GetWarehouseListEntity) miner.getResponse();
                // Stored before posting, so selectWarehouseById in the posted runnable can see the
                // list.
                warehouseList = entity.getData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // When no id was saved the default is 0. Unless some warehouse has id 0,
                        // selectWarehouseById then falls back to the first warehouse.
                        long warehouseId = SettingManager.getLongOrDefault("NoPurchaseIntoStorageWarehouseId" + (user != null ? user.getUser_id() : ""), 0L);
                        selectWarehouseById(warehouseId);
                        // Runs after the selection so that getSearchCodeTakingList has a
                        // selectedWarehouse to query.
                        getSearchCodeTakingList();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }
        }).execute();

    }
    /**
     * 全选按钮的切换
     * 设置model内的选中属性变化和页面刷新
     */
    private void setAllChecked() {
        // Pushes allChecked down through all three levels. The child lists are not null-checked,
        // so every store and goods row must carry a non-null child list, as createStoreModel and
        // addScannedGoods build them.
        for (NoPurchaseIntoStorageStoreModel item : storeModels) {
            item.setCheckAll(allChecked);
            for (NoPurchaseIntoStorageGoodsModel storeModel : item.getNoPurchaseIntoStorageGoodsModelList()) {
                storeModel.setCheckAll(allChecked);
                for (NoPurchaseIntoStorageUniqueCodeModel codeModel : storeModel.getNoPurchaseIntoStorageUniqueCodeModelList()) {
                    codeModel.setCheck(allChecked);
                }
            }
        }
        // Only the list is redrawn here; callers update the icon and the summary afterwards.
        adapter.notifyDataSetChanged();
    }

    //删除入库成功的数据
    private void removeScannedCodes(List<String> codes) {

        // Prunes the tree from the bottom up with iterators, so removing items while walking is
        // allowed. Matching codes go first, then goods left without codes, then stores left
        // without goods. For example, store A with goods G1 {c1, c2} and G2 {c3} and codes [c1,
        // c2] loses G1, while A stays with G2.
        if (ListUtil.isEmptyList(codes)) {
            return;
        }
        Iterator<NoPurchaseIntoStorageStoreModel> iterator1 = storeModels.iterator();
        while (iterator1 != null && iterator1.hasNext()) {
            NoPurchaseIntoStorageStoreModel storeModel = iterator1.next();
            if (storeModel != null && ListUtil.isNotEmptyList(storeModel.getNoPurchaseIntoStorageGoodsModelList())) {
                Iterator<NoPurchaseIntoStorageGoodsModel> iterator2 = storeModel.getNoPurchaseIntoStorageGoodsModelList().iterator();
                while (iterator2 != null && iterator2.hasNext()) {
                    NoPurchaseIntoStorageGoodsModel goodsModel = iterator2.next();
                    if (goodsModel != null && ListUtil.isNotEmptyList(goodsModel.getNoPurchaseIntoStorageUniqueCodeModelList())) {
                        Iterator<NoPurchaseIntoStorageUniqueCodeModel> iterator3 = goodsModel.getNoPurchaseIntoStorageUniqueCodeModelList().iterator();
                        while (iterator3 != null && iterator3.hasNext()) {
                            NoPurchaseIntoStorageUniqueCodeModel uniqueCodeModel = iterator3.next();
                            if (uniqueCodeModel != null && ListUtil.containsItem(codes, uniqueCodeModel.getUniqueCode())) {
                                iterator3.remove();
                            }
                        }
                    }
                    // Goods whose code list was already null or empty are removed here as well.
                    if (goodsModel != null  && ListUtil.isEmptyList(goodsModel.getNoPurchaseIntoStorageUniqueCodeModelList())) {
                        iterator2.remove();
                    }
                }
            }
            // Stores whose goods list was already null or empty are also dropped.
            if (storeModel != null && ListUtil.isEmptyList(storeModel.getNoPurchaseIntoStorageGoodsModelList())) {
                iterator1.remove();
            }
        }
    }

    /**
     *选好仓库进行入库
     */
    private void submitIntoStorage() {
        // Collects every checked unique code from the tree and refuses to submit when none are
        // checked. The request carries the warehouse id, the codes, and the remark and supplier
        // fields only when they are non-empty. On success the submitted codes leave the list; on
        // failure the server's message is shown.
        if (selectedWarehouse == null){
            ToastUtil.showToast(getContext(),"请先选择仓库");
            return;
        }
        // Declared final so the callback uses this same list for the spoken count and for pruning.
        final List<String> codes = new ArrayList<>();
        for(NoPurchaseIntoStorageStoreModel item:storeModels){
            if(item != null && ListUtil.isNotEmptyList(item.getNoPurchaseIntoStorageGoodsModelList())){
                for(NoPurchaseIntoStorageGoodsModel storeModel:item.getNoPurchaseIntoStorageGoodsModelList()){
                    if(storeModel != null && ListUtil.isNotEmptyList(storeModel.getNoPurchaseIntoStorageUniqueCodeModelList())){
                        for(NoPurchaseIntoStorageUniqueCodeModel codeModel:storeModel.getNoPurchaseIntoStorageUniqueCodeModelList()){
                            if(codeModel != null && codeModel.isCheck()){
                                codes.add(codeModel.getUniqueCode());
                            }
                        }
                    }
                }
            }
        }

        if(ListUtil.isEmptyList(codes)){
            ToastUtil.showToast(getContext(),"请先扫描添加入库的商品");
            return;
        }

        Logger.logDebug("NoPurchaseIntoStorageView","仓库id: " + selectedWarehouse.getId() + " 唯一码集合: " + ZJson.toJson(codes));
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("warehouseId", selectedWarehouse.getId());
        params.put("uniqueCodes", codes);
        // Empty remark and supplier fields are left out of the request entirely instead of being
        // sent as empty strings.
        if (StringUtil.isNotEmpty(remark)) {
            params.put("remark", remark);
        }
        if (StringUtil.isNotEmpty(supplierCode)) {
            params.put("supplierCode", supplierCode);
        }
        if (StringUtil.isNotEmpty(supplierName)) {
            params.put("supplierName", supplierName);
        }
        ZData.createMiner(NoPurchaseIntoStorageMiners.class).submitInStock(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        remark = "";//备注
                        etRemark.setText("");
                        // The spoken count is the number of submitted codes; for example, three
                        // checked codes produce "成功入库3件".
                        BaiDuAi.getInstance().speak(getContext(),"成功入库" + codes.size() + "件");
                        // Pruning runs before the notify and the summary refresh, so both show
                        // only the codes that were not submitted.
                        removeScannedCodes(codes);
                        showTipBar(null,null);
                        adapter.notifyDataSetChanged();
                        refreshSummary();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, final DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BaiDuAi.getInstance().speak(getContext(),"入库失败");
                        ZAlertDialog.create(getContext())
                                .setTitle("温馨提示")
                                .hideCancelButton()
                                .setOkText("知道了")
                                .addMessage(error.getMessage())
                                .show();
                    }
                });
                return false;
            }
        }).setShowLoading(false).execute();
    }
    /**
     * Wraps one scanned goods in a new store group. The goods becomes the group's only goods row
     * and gets a one-element code list built from its own scan fields, checked by default. The
     * warehouse and the user id are stamped on the group so saved rows can later be restored per
     * user.
     */
    private NoPurchaseIntoStorageStoreModel createStoreModel(NoPurchaseIntoStorageGoodsModel goods){
        NoPurchaseIntoStorageStoreModel model = new NoPurchaseIntoStorageStoreModel();
        model.setStoreId(goods.getStoreId());
        model.setStoreName(goods.getStoreName());


        ArrayList<NoPurchaseIntoStorageGoodsModel> models1 = new ArrayList<>();
        ArrayList<NoPurchaseIntoStorageUniqueCodeModel> models2 = new ArrayList<>();
        NoPurchaseIntoStorageUniqueCodeModel model2 = new NoPurchaseIntoStorageUniqueCodeModel();
        model2.setUniqueCode(goods.getUniqueCode());
        model2.setErrorCodes(goods.getErrorCodes());
        model2.setCheck(true);
        model2.setOutOrderSn(goods.getOutOrderSn());
        model2.setScanType(goods.getScanType());
        model2.setOutUniqueTag(goods.getOutUniqueTag());
        models2.add(model2);
        // The passed goods object itself gets the new code list and is placed in the group; no
        // copy is made here.
        goods.setNoPurchaseIntoStorageUniqueCodeModelList(models2);
        models1.add(goods);
        model.setNoPurchaseIntoStorageGoodsModelList(models1);
        if(selectedWarehouse != null) {
            model.setWarehouseId(selectedWarehouse.getId());
            model.setWarehouseName(selectedWarehouse.getWarehouseName());
        }
        if (user != null) {
            model.setUser_id(user.getUser_id());
        }
        return model;
    }
    /**
     * 更新页面底部文本内容的
     */
    private void refreshSummary() {
        // Counts the checked codes and adds the goods' price once per checked code. For example,
        // goods at 12.50 with 3 checked codes plus goods at 8.00 with 1 checked code give a count
        // of 4 and a total of 45.50. The sum starts at scale 2 so an empty list shows 0.00, and
        // setScale drops no digits here.
        BigDecimal bigDecimal = new BigDecimal("0.00").setScale(2, RoundingMode.UP);
        int allCount = 0;
        Iterator<NoPurchaseIntoStorageStoreModel> iterator = storeModels.iterator();
        while (iterator.hasNext()) {
            NoPurchaseIntoStorageStoreModel storeModel = iterator.next();
            List<NoPurchaseIntoStorageGoodsModel> goodsModels = storeModel.getNoPurchaseIntoStorageGoodsModelList();
            // The child lists are iterated without null checks, so every row must have non-null
            // goods and code lists.
            for (NoPurchaseIntoStorageGoodsModel goodsModel: goodsModels) {
                List<NoPurchaseIntoStorageUniqueCodeModel> uniqueCodeModels = goodsModel.getNoPurchaseIntoStorageUniqueCodeModelList();
                for (NoPurchaseIntoStorageUniqueCodeModel uniqueCodeModel: uniqueCodeModels) {
                    if (uniqueCodeModel.isCheck()) {
                        allCount++;
                        bigDecimal = bigDecimal.add(goodsModel.getGoodsPrice());
                    }
                }

            }
        }
        tvIsallCheck.setText("全选(" + allCount + ")");
        tvSumPrice.setText("合计¥：" + bigDecimal.toString());
    }

    //每次确认扫码内容要和以往内容核对
    private void addScannedGoods(NoPurchaseIntoStorageGoodsModel model, boolean play) {
        // Merges one scan into the tree. It finds the store with the same store id, then the goods
        // that goodsModel.equal matches, then checks whether the unique code is already there. A
        // duplicate code counts as a failure and shows a toast. A new code goes to the front of
        // its goods, an unknown goods goes to the front of its store, and an unknown store goes to
        // the front of the list.
        tvLoadHistoryCode.setVisibility(GONE);
        // Any merged scan locks warehouse selection. Only an empty list, after the clear button or
        // a check change, unlocks it again.
        tvWareHouse.setEnabled(false);
        boolean isSuccess = true;
        if(!ListUtil.isEmptyList(storeModels)){
            Iterator<NoPurchaseIntoStorageStoreModel> iterator = storeModels.iterator();
            boolean isContainsStoreItem = false;//是否店铺在保存的数组里面
            while(iterator.hasNext()){
                NoPurchaseIntoStorageStoreModel item = iterator.next();
                if(item.getStoreId() == model.getStoreId()){//判断店铺是否相同
                    isContainsStoreItem = true;
                    List<NoPurchaseIntoStorageGoodsModel> goodsModels = item.getNoPurchaseIntoStorageGoodsModelList();
                    boolean isContainsGoodItem = false;//判断是聚合那一个商品
                    Iterator<NoPurchaseIntoStorageGoodsModel> iterator1 = goodsModels.iterator();
                    while(iterator1.hasNext()){
                        NoPurchaseIntoStorageGoodsModel goodsModel = iterator1.next();
                        //判断是否聚合
                        if (goodsModel.equal(model)) {

                            isContainsGoodItem = true;
                            List<NoPurchaseIntoStorageUniqueCodeModel> codeModels = goodsModel.getNoPurchaseIntoStorageUniqueCodeModelList();
                            boolean isContainsCode = false;
                            for(NoPurchaseIntoStorageUniqueCodeModel codeModel:codeModels){
                                // The loop has no break, but a single equal code is enough to mark
                                // the scan as a duplicate.
                                if(StringUtil.equalsNullSafe(codeModel.getUniqueCode(),model.getUniqueCode())){
                                    isContainsCode = true;
                                }
                            }
                            //唯一码是否重复
                            if(isContainsCode){
                                isSuccess = false;
                                ToastUtil.showToast(getContext(), "该商品唯一码已扫描，无需重复扫码");
                            }else{
                                NoPurchaseIntoStorageUniqueCodeModel codeModel = new NoPurchaseIntoStorageUniqueCodeModel();
                                codeModel.setUniqueCode(model.getUniqueCode());
                                codeModel.setErrorCodes(model.getErrorCodes());
                                codeModel.setOutOrderSn(model.getOutOrderSn());
                                codeModel.setScanType(model.getScanType());
                                codeModel.setOutUniqueTag(model.getOutUniqueTag());
                                codeModel.setCheck(true);
                                // Inserted at index 0 so the newest code appears first under its
                                // goods.
                                codeModels.add(0,codeModel);
                            }
                            // Stops after the first matching goods, so later goods in the same
                            // store are never examined.
                            break;
                        }
                    }
                    //不聚合新增
                    if(!isContainsGoodItem){
                        NoPurchaseIntoStorageUniqueCodeModel codeModel = new NoPurchaseIntoStorageUniqueCodeModel();
                        codeModel.setUniqueCode(model.getUniqueCode());
                        codeModel.setErrorCodes(model.getErrorCodes());
                        codeModel.setCheck(true);
                        codeModel.setOutOrderSn(model.getOutOrderSn());
                        codeModel.setScanType(model.getScanType());
                        codeModel.setOutUniqueTag(model.getOutUniqueTag());
                        ArrayList<NoPurchaseIntoStorageUniqueCodeModel> noPurchaseIntoStorageUniqueCodeModels = new ArrayList<>();
                        noPurchaseIntoStorageUniqueCodeModels.add(0,codeModel);
                        // The scanned model itself becomes the new goods row, with a list holding
                        // just its own code.
                        model.setNoPurchaseIntoStorageUniqueCodeModelList(noPurchaseIntoStorageUniqueCodeModels);
                        goodsModels.add(0,model);
                    }
                    // Only the first store with a matching id takes the scan.
                    break;
                }
            }
            //店铺不聚合
            if(!isContainsStoreItem){
                NoPurchaseIntoStorageStoreModel storeModel = createStoreModel(model);
                // A new store goes to the front of a non-empty list, the same newest-first order
                // used for goods and codes.
                storeModels.add(0,storeModel);
            }
        }else{
            NoPurchaseIntoStorageStoreModel storeModel = createStoreModel(model);
            // With an empty list, appending and inserting at the front give the same result.
            storeModels.add(storeModel);
        }
        // The tip bar and sounds are used only for live scans. The server reload passes false, so
        // restoring many rows stays silent.
        if(play){
            showTipBar(model.getTipColor(),model.getRuleTip());
            if(isSuccess){
                // A non-empty voice text from the server is spoken in place of the success beep.
                // Duplicates always get the repeat beep instead.
                if(StringUtil.isNotEmpty(model.getVoice())){
                    BaiDuAi.getInstance().speak(getContext(),model.getVoice());
                }else{
                    ScanBeepManager.playSound(ScanBeepManager.scanSuccessSoundId);
                }
            }else{
                ScanBeepManager.playSound(ScanBeepManager.scanRepeatSoundId);
            }
        }
        adapter.notifyDataSetChanged();
        refreshSummary();
        firstScan = false;
        // Focus returns to the input so the next scan can be entered without touching the screen.
        etSearch.requestFocus();
    }

    /**
     * 更新全选按钮的状态
     */
    private void updateAllCheckState() {
        boolean allChecked = true;
        for (NoPurchaseIntoStorageStoreModel item : storeModels) {
            if (!item.isCheckAll()) {
                allChecked = false;
            }
        }
        this.allChecked = ListUtil.isEmptyList(storeModels) ? false : allChecked;
    }
    /**
     * 根据前一次输入或操作的仓库记录进入对应的仓库页面
     */
    private void selectWarehouseById(long warehouseId) {
        // Rebuilds the popup options and selects the warehouse with the given id, falling back to
        // index 0 when none matches. For example, ids [5, 9, 12] with 9 saved select index 1,
        // while 0 saved selects index 0. The chosen id is stored again for the user. A null or
        // empty warehouse list leaves everything unchanged.
        if (warehouseList != null && warehouseList.size() > 0) {
            searchTypes.clear();//清空型号列表集合
            final String userId = user != null ? user.getUser_id() : "";
            int selectedIndex = 0;
            for (int i = 0; i < warehouseList.size(); i++) {
                GetWarehouseListModel model = warehouseList.get(i);
                if (model != null) {
                    if (warehouseId == model.getId()) {//和缓存存储的仓库信息比较
                        // There is no break, so with duplicate ids the last matching index wins.
                        selectedIndex = i;
                    }
                    SearchTypeBean typeBean = new SearchTypeBean(model.getWarehouseName(), model.getId());
                    searchTypes.add(typeBean);
                }
            }
            // Null entries are left out of the options but can still be picked through the index,
            // which is why the next line checks for null.
            selectedWarehouse = warehouseList.get(selectedIndex);
            if (selectedWarehouse != null) {
                SettingManager.putLong("NoPurchaseIntoStorageWarehouseId" + userId, selectedWarehouse.getId());

                tvWareHouse.setText(selectedWarehouse.getWarehouseName());
            }
        }
    }

    private void updateHistoryVisibility() {
        // Attaches the history click listener and shows the history button only when this user has
        // saved rows. This method never hides the button; getHistoryData and addScannedGoods do
        // that.
        if (user == null){return;}
        tvLoadHistoryCode.setOnClickListener(this);
        //1、统计记录条数
        List<NoPurchaseIntoStorageStoreModel> result = GDaoManager.getInstance()
                .getDaoSession()
                .getNoPurchaseIntoStorageStoreModelDao()
                .queryBuilder()
                .where(NoPurchaseIntoStorageStoreModelDao.Properties.User_id.eq(user.getUser_id()))
                .list();

        //2、大于0条则显示载入历史记录按钮
        if (ListUtil.isNotEmptyList(result)) {
            tvLoadHistoryCode.setVisibility(VISIBLE);

        }
    }
    /**
     * 保存之前的扫码记录
     */
    public void saveScanRecords() {

        // Replaces every row held by this DAO with the current list, since deleteAll has no user
        // filter, and stores the warehouse id. It then sends all listed codes to deleteUniqueCodes
        // without refresh, so the server entries are removed while the local list stays as it is.
        AbstractDao abstractDao = GDaoManager.getInstance().getDaoSession().getNoPurchaseIntoStorageStoreModelDao();
        abstractDao.deleteAll();
        // saveInTx writes all the rows in one transaction.
        abstractDao.saveInTx(storeModels);
        if (user != null) {
            if (selectedWarehouse != null) {
                SettingManager.putLong("NoPurchaseIntoStorageWarehouseId" + user.getUser_id(), selectedWarehouse.getId());//存储仓库信息
            }
        }
        List<String> codes = new ArrayList<>();
        for(NoPurchaseIntoStorageStoreModel item:storeModels){
            if(item != null && ListUtil.isNotEmptyList(item.getNoPurchaseIntoStorageGoodsModelList())){
                for(NoPurchaseIntoStorageGoodsModel storeModel:item.getNoPurchaseIntoStorageGoodsModelList()){
                    if(storeModel != null && ListUtil.isNotEmptyList(storeModel.getNoPurchaseIntoStorageUniqueCodeModelList())){
                        for(NoPurchaseIntoStorageUniqueCodeModel codeModel:storeModel.getNoPurchaseIntoStorageUniqueCodeModelList()){
                            if(codeModel != null){
                                codes.add(codeModel.getUniqueCode());
                            }
                        }
                    }
                }
            }
        }
                        deleteUniqueCodes(codes,false);
    }

    /**
     * 标签删除
     * @param codes
     */
    public void deleteUniqueCodes(List<String> codes,final boolean refresh) {
        // A null or empty code list sends nothing. The warehouse id is included only when one is
        // selected. With refresh true, success empties the local list, tip bar, select-all state
        // and totals, and unlocks warehouse choice. With false, nothing local changes. Failures
        // are ignored.
        if(ListUtil.isEmptyList(codes)){return;}
        ArrayMap<String, Object> params = new ArrayMap<>();
        if(selectedWarehouse != null){
            params.put("warehouseId", selectedWarehouse.getId());
        }
        params.put("uniqueCodes", codes);
        ZData.createMiner(NoPurchaseIntoStorageMiners.class).submitNoScanInStock(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                // Only the refreshing path touches views, and it posts to the UI thread before
                // doing so.
                if(refresh){
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            storeModels.clear();
                            showTipBar(null,null);
                            adapter.notifyDataSetChanged();
                            allChecked = false;
                            updateSelectAllIcon();
                            refreshSummary();
                            //清空后可重新选择仓库
                            tvWareHouse.setEnabled(true);
                        }
                    });
                }
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }
        }).setShowLoading(false).execute();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.selector_all_button:
                // The select-all button does nothing while the list is empty, so allChecked stays
                // false in that case.
                if (ListUtil.isEmptyList(storeModels)) {
                    return;
                }
                // Toggles the flag first, pushes it down the tree, then redraws the icon and the
                // totals from the new state.
                allChecked = !allChecked;
                setAllChecked();
                updateSelectAllIcon();
                refreshSummary();
                break;
            case R.id.tv_ware_house_name:
                showSearchTypePopup(ivWareHouse);
                break;
            case R.id.iv_out:
                ((Activity)getContext()).finish();
                break;
            // Asks for confirmation first. On OK the current list is written to local storage, so
            // the history button can still bring these rows back. The server is then asked to
            // remove every listed code with refresh true, so the screen empties only after the
            // server succeeds.
            case R.id.btn_all_clear:
                //提示用户是否确定清空记录
                ZAlertDialog.create(getContext())
                        .setTitle("清空")
                        .addMessage("是否确定清空扫描记录")
                        .setOkListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //清空记录
                                AbstractDao abstractDao = GDaoManager.getInstance().getDaoSession().getNoPurchaseIntoStorageStoreModelDao();
                                abstractDao.deleteAll();
                                abstractDao.saveInTx(storeModels);
                                if (user != null) {
                                    if (selectedWarehouse != null) {
                                        SettingManager.putLong("NoPurchaseIntoStorageWarehouseId" + user.getUser_id(), selectedWarehouse.getId());//存储仓库信息
                                    }
                                }
                                List<String> codes = new ArrayList<>();
                                for(NoPurchaseIntoStorageStoreModel item:storeModels){
                                    if(item != null && ListUtil.isNotEmptyList(item.getNoPurchaseIntoStorageGoodsModelList())){
                                        for(NoPurchaseIntoStorageGoodsModel storeModel:item.getNoPurchaseIntoStorageGoodsModelList()){
                                            if(storeModel != null && ListUtil.isNotEmptyList(storeModel.getNoPurchaseIntoStorageUniqueCodeModelList())){
                                                for(NoPurchaseIntoStorageUniqueCodeModel codeModel:storeModel.getNoPurchaseIntoStorageUniqueCodeModelList()){
                                                    if(codeModel != null){
                                                        codes.add(codeModel.getUniqueCode());
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Refresh true makes the success callback clear the local list and
                                // unlock warehouse selection.
                                deleteUniqueCodes(codes,true);
                            }
                        }).show();
                break;
            case R.id.btn_into_storage:
                submitIntoStorage();
                break;
            case R.id.tv_load_history_code:
                getHistoryData();
                break;
            case R.id.et_remark:
                // Opens the remark editor with the current remark filled in.
                ZDiscountEditDialog.create(getContext(), 100)
                        .setTitle("备注")
                        .setInputText(remark)
                        .setHint2("请输入备注内容")
                        .setSureListener(new ZDiscountEditDialog.OnSureClickListener() {
                            @Override
                            public void onSure(View v, String text) {
                                // Blank text is rejected with a toast, and the previous remark is
                                // kept.
                                if (StringUtil.isBlank(text)) {
                                    ToastUtil.showToast(getContext(), "备注内容不能为空");
                                    return;
                                }
                                remark = text;
                                etRemark.setText(remark);
                            }
                        }).show();
                break;
            case R.id.tv_store:
            case R.id.iv_store:
                // The supplier choice comes back through SelectStoreEvent, which
                // onSwitchPositionEvent handles.
                getContext().startActivity(NoPurchaseSelectStoreActivity.createIntent(getContext()));
                break;
        }
    }
    /**
     * Delivered on the main thread, so the handler can set the supplier label directly. A null
     * event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchPositionEvent(SelectStoreEvent event) {
        if (event != null) {
            supplierCode = event.getSupplierCode();//供应商code
            supplierName = event.getSupplierName();//供应商名称
            tvStoreName.setText(supplierName);
        }
    }
    /**
     * The color key is also handed to the adapter. Keys "1" to "5" each set a background and a
     * label style and show the content. Any other non-empty key leaves the bar as it was. A null
     * or empty key hides the label.
     */
    public void showTipBar(String color,String content){
        adapter.setKeyword(color);
        if (!TextUtils.isEmpty(color)) {
            switch (color) {
                case "1":
                    rlLayout.setBackgroundResource(R.color.color_33f03d29);
                    tvMemo.setText(content);
                    tvMemo.setBackgroundResource(R.drawable.shape_rectangle_0000_5_solid_ff4d4d);
                    tvMemo.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    rlLayout.setBackgroundResource(R.color.color_33ff8d1a);
                    tvMemo.setText(content);
                    tvMemo.setBackgroundResource(R.drawable.shape_rectangle_0000_5_solid_ff8d1a);
                    tvMemo.setVisibility(View.VISIBLE);
                    break;
                case "3":
                    rlLayout.setBackgroundResource(R.color.color_3343cf7c);
                    tvMemo.setText(content);
                    tvMemo.setBackgroundResource(R.drawable.shape_rectangle_0000_5_solid_00bc75);
                    tvMemo.setVisibility(View.VISIBLE);
                    break;
                case "4":
                    rlLayout.setBackgroundResource(R.color.color_332a82e4);
                    tvMemo.setText(content);
                    tvMemo.setBackgroundResource(R.drawable.shape_rectangle_0000_5_solid_2a82e4);
                    tvMemo.setVisibility(View.VISIBLE);
                    break;
                case "5":
                    rlLayout.setBackgroundResource(R.color.color_33ac33c1);
                    tvMemo.setText(content);
                    tvMemo.setBackgroundResource(R.drawable.shape_rectangle_0000_5_solid_ac33c1);
                    tvMemo.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            // Resource id 0 removes the background set by an earlier tip.
            rlLayout.setBackgroundResource(0);
            tvMemo.setVisibility(View.GONE);
        }

    }
}
