/*
 * Shows the goods on one or more purchase orders so a user can record how many of each item are
 * received into stock, then submits that receipt. On creation it chains network loads: stock
 * config, then display config, then the goods list for the passed order numbers. Scanned codes
 * raise a row's input quantity and move it to the top, and a button fills untouched rows with
 * their waiting quantity. Every change calls refreshStatistics, which updates the totals and
 * enables or disables the confirm button. Submitting requires a chosen warehouse, confirmation in
 * a dialog, and a confirmReceipt request whose success closes the screen.
 */
package com.pririvel.omsapp.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.event.RefreshStockOrderListEvent;
import com.pririvel.omsapp.model.FSPPurchaseInStockConfig;
import com.pririvel.omsapp.model.FSPPurchaseInStockConfigModel;
import com.pririvel.omsapp.model.FSPPurchaseInStockOrderDetailesListModel;
import com.pririvel.omsapp.model.FSPPurchaseInStockShowConfigModel;
import com.pririvel.omsapp.model.FSPPurchaseInStockwarehouseListModel;
import com.pririvel.omsapp.service.FSPPurchaseInStockMiners;
import com.pririvel.omsapp.util.BaiDuAi;
import com.pririvel.omsapp.view.fspPurchaseInstock.FSPPurchaseInStockConfirmGoodsListView;
import com.pririvel.omsapp.view.fspPurchaseInstock.FSPPurchaseSelctStockView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.activity.titlebar.TitleBarMenu;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.ui.dialog.ZAlertBottomDialog;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>
 * description：采购入库确认商品列表
 */
public class FSPPurchaseInStockConfirmGoodsActivity extends TitleBarActivity {
    /**
     * Order numbers read from the intent; joined for the header and passed to the list view for
     * loading.
     */
    List<String> purchaseOrderNos;
    @BindView(R.id.tv_purchase_order_sn)
    TextView tvPurchaseOrderSn;
    @BindView(R.id.tv_select_stash)
    TextView tvSelectStash;
    @BindView(R.id.et_code)
    EditTextWithDelete etCode;
    @BindView(R.id.fsp_purchase_in_stock_confirm_goods_list_view)
    FSPPurchaseInStockConfirmGoodsListView fspPurchaseInStockConfirmGoodsListView;
    @BindView(R.id.tv_in_storage)
    TextView tvInStorage;
    @BindView(R.id.tv_in_all_storage)
    TextView tvInAllStorage;
    @BindView(R.id.tv_quote_num)
    TextView tvQuoteNum;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * -1 means no warehouse has been chosen yet; submitReceipt refuses to submit while it stays
     * -1. The dialog's OK listener sets this together with warehouseType.
     */
    private int warehouseId = -1;
    private int warehouseType;
    private FSPPurchaseInStockShowConfigModel showConfigModel;
    /**
     * True only when the loaded stock config's stock flag equals 1. When true, submitReceipt
     * rejects any row whose input exceeds its waiting quantity. Stays false if the config request
     * fails or its param cannot be parsed.
     */
    private boolean openInStock;

    /**
     * The list is stored as a Serializable but read back with getStringArrayListExtra, so callers
     * should pass an ArrayList.
     */
    public static Intent newIntent(Context context, List<String> purchaseOrderNos) {
        Intent intent = new Intent(context, FSPPurchaseInStockConfirmGoodsActivity.class);
        intent.putExtra("purchaseOrderNoList", (Serializable) purchaseOrderNos);
        return intent;
    }

    @Override
    protected void onParseIntent(Intent intent) {
        purchaseOrderNos = intent.getStringArrayListExtra("purchaseOrderNoList");
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    public void onCreateMenu(TitleBarMenu menu) {
        super.onCreateMenu(menu);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before any field below is used, and purchaseOrderNos is already set
        // by onParseIntent at this point.
        setContentView(R.layout.activity_fsp_purchase_in_stock_confirm_goods);
        ButterKnife.bind(this);
        setTitle("采购入库");
        setTitleBarOverlay(false);
        tvPurchaseOrderSn.setText(joinOrderNos(purchaseOrderNos));
        etCode.requestFocus();
        // Enter or an unknown key code triggers a submit. The read is posted so it runs after the
        // current key event has been handled. The listener does not filter by key action, so both
        // a down and an up event can post a read. Whichever runs second finds the field already
        // cleared by submitCode, and an empty code only refocuses the field. Returning false lets
        // normal key handling continue.
        etCode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_UNKNOWN) {
                    etCode.post(new Runnable() {
                        @Override
                        public void run() {
                            String code = etCode.getText().toString();
                            submitCode(code);
                        }
                    });

                }
                return false;
            }
        });
        fspPurchaseInStockConfirmGoodsListView.setStatisticsListener(new FSPPurchaseInStockConfirmGoodsListView.StatisticsListener() {
            @Override
            public void onDataChanged() {
                refreshStatistics();
            }
        });
        // Starts the stock config, then display config, then goods list chain that fills the list
        // view.
        loadStockConfig();
    }

    /**
     * Clears the input before processing so the next scan starts from an empty field.
     */
    public void submitCode(String code) {
        if (etCode != null) {
            etCode.setText("");
        }
        handleScanCode(code);
    }


    private void handleScanCode(String code) {
        processScanCode(code, null);
    }

    /**
     * 处理扫描到的条码：匹配的商品入库数量加一并移到列表顶部
     * @param code 扫描到的条码
     */
    private void processScanCode(String code, Runnable callback) {
        // An empty code changes no data and only returns focus to the input.
        if (StringUtil.isNotEmpty(code)) {
            ArrayList<FSPPurchaseInStockOrderDetailesListModel> data = fspPurchaseInStockConfirmGoodsListView.goodsList;
            if (data != null) {
                boolean isFind = false;
                FSPPurchaseInStockOrderDetailesListModel findData = null;
                int index = -1;
                // Each row whose sku code equals the scan gets its input quantity raised by one.
                // If several rows match, all are raised but only the last match's index is kept
                // for the move.
                for (int i = 0; i < data.size(); i++) {
                    FSPPurchaseInStockOrderDetailesListModel model = data.get(i);
                    if (model == null) {
                        continue;
                    }
                    if (code.equals(model.getSkuCode())) {
                        int num = model.getInPutNum();
                        num++;
                        model.setInPutNum(num);
                        findData = model;
                        index = i;
                        isFind = true;
                    }
                }
                // The matched row is removed and reinserted at position 0. For example, a match at
                // index 3 in five rows makes it the first row while the others keep their order.
                if (isFind) {
                    data.remove(index);
                    data.add(0, findData);
                    BaiDuAi.getInstance().speak(FSPPurchaseInStockConfirmGoodsActivity.this, "扫描成功");
                } else {
                    ToastUtil.showToastAsync(FSPPurchaseInStockConfirmGoodsActivity.this, "扫描商品不存在");
                    BaiDuAi.getInstance().speak(FSPPurchaseInStockConfirmGoodsActivity.this, "扫描失败");
                }
                RecyclerView.Adapter adapter = fspPurchaseInStockConfirmGoodsListView.getAdapter();
                if (adapter != null) {
                    // A full refresh is needed because the order of rows changed, not just one
                    // row's value.
                    adapter.notifyDataSetChanged();
                }

                refreshStatistics();
            }
        } else {
            etCode.requestFocus();
        }
    }


    @SuppressLint("SetTextI18n")
    private void refreshStatistics() {
        ArrayList<FSPPurchaseInStockOrderDetailesListModel> data = fspPurchaseInStockConfirmGoodsListView.goodsList;
        int inStoreNum = 0;
        int sumAllStoreNum = 0;
        if (data != null) {
            for (FSPPurchaseInStockOrderDetailesListModel model : data) {
                if (model == null) {
                    continue;
                }
                sumAllStoreNum += model.getInPutNum();
                if (model.getInPutNum() > 0) {
                    inStoreNum++;
                }
            }
        }
        tvInStorage.setText(inStoreNum + "");
        tvInAllStorage.setText(sumAllStoreNum + "");
        tvSure.setBackgroundResource(sumAllStoreNum > 0 ? R.drawable.shape_rectangle_0000_2_solid_fc4260 : R.drawable.shape_rectangle_0000_2_solid_999999);
        tvSure.setEnabled(sumAllStoreNum > 0);
    }

    /**
     * Joins with commas and no spaces: ["A","B","C"] gives "A,B,C", and an empty list gives "".
     * The list must not be null.
     */
    public String joinOrderNos(List<String> orderNos) {
        StringBuilder orderNosBuilder = new StringBuilder();
        for (int i = 0; i < orderNos.size(); i++) {
            orderNosBuilder.append(orderNos.get(i));
            if (i < orderNos.size() - 1) {
                orderNosBuilder.append(",");
            }
        }
        return orderNosBuilder.toString();
    }

    @OnClick({R.id.tv_select_stash, R.id.tv_quote_num, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_stash:
                showWarehouseDialog();
                break;
            // Sets each row whose input is still 0 to its waiting quantity; rows already given a
            // value are left alone. For example, rows with input/wait 0/5 and 2/4 become 5/5 and
            // 2/4.
            case R.id.tv_quote_num:
                ArrayList<FSPPurchaseInStockOrderDetailesListModel> data = fspPurchaseInStockConfirmGoodsListView.goodsList;
                if (data != null) {
                    for (FSPPurchaseInStockOrderDetailesListModel model : data) {
                        if (model == null) {
                            continue;
                        }
                        if (model.getInPutNum() == 0) {
                            model.setInPutNum(model.getWaitNum());
                        }
                    }
                    RecyclerView.Adapter adapter = fspPurchaseInStockConfirmGoodsListView.getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    refreshStatistics();
                }
                break;
            case R.id.tv_sure:
                submitReceipt();
                break;
        }
    }

    /**
     * Validates locally, builds the request, and sends it only after the user confirms the dialog.
     * The endpoint receives the comma-joined order numbers from the header text, a fixed type of
     * 1, the chosen warehouse, and one entry per row.
     */
    public void submitReceipt() {
        if (warehouseId == -1) {
            ToastUtil.showToastAsync(this, "请选择入库仓库");
            return;
        }
        Map<String, Object> params = new ArrayMap<>();
        List<Map<String, Object>> skuList = new ArrayList<>();
        params.put("codes", tvPurchaseOrderSn.getText().toString().trim());
        params.put("type", 1);
        params.put("warehouseId", warehouseId);
        params.put("warehouseName", tvSelectStash.getText().toString().trim());
        params.put("warehouseType", warehouseType);
        ArrayList<FSPPurchaseInStockOrderDetailesListModel> data = fspPurchaseInStockConfirmGoodsListView.goodsList;
        if (data != null) {
            for (FSPPurchaseInStockOrderDetailesListModel model : data) {
                if (model == null) {
                    continue;
                }
                // One over-limit row stops the whole submission before any request is made, but
                // only when openInStock is on.
                if (openInStock && model.getInPutNum() > model.getWaitNum()) {
                    ToastUtil.showToastAsync(this, "存在商品入库数量大于待入库数量，无法入库");
                    return;
                }
                // Rows with an input of 0 are still sent, with changeActualNum 0.
                Map<String, Object> skuParams = new ArrayMap<>();
                skuParams.put("changeActualNum", model.getInPutNum());
                skuParams.put("skuCode", model.getSkuCode());
                skuParams.put("skuId", model.getSkuId());
                skuParams.put("supplierId", model.getSupplierId());
                skuList.add(skuParams);

            }
        }
        params.put("skuConfirmReceiptDTO", skuList);
        ZAlertDialog.create(this).setTitle("提示").addMessage("是否确认收货").setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // params is captured by the listener, so it must already be complete when the
                // dialog is shown.
                DataMiner miner = ZData.createMiner(FSPPurchaseInStockMiners.class).confirmReceipt(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner dataMiner, final DataMiner.DataMinerError error) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToastAsync(FSPPurchaseInStockConfirmGoodsActivity.this, error.getMessage());
                            }
                        });
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Posting the refresh event before finishing lets other screens
                                // showing the order list reload it after a successful receipt.
                                EventBus.getDefault().post(new RefreshStockOrderListEvent());
                                ToastUtil.showToastAsync(FSPPurchaseInStockConfirmGoodsActivity.this, "收货成功!");
                                finish();
                            }
                        });
                    }
                });
                miner.showLoading(FSPPurchaseInStockConfirmGoodsActivity.this, "确认收货中...").execute();
            }
        }).show();
    }

    //获取仓库配置
    public void loadStockConfig() {
        Map<String, Object> queryParams = new ArrayMap<>();
        queryParams.put("name", "GoodsWarehouseOrder-StorageSetting");
        queryParams.put("type", "GoodsWarehouseOrder-StorageSetting");
        queryParams.put("page", "GoodsWarehouseOrder");
        queryParams.put("scope", 2);
        DataMiner miner = ZData.createMiner(FSPPurchaseInStockMiners.class).getPurchaseInStockConfig(queryParams, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, final DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On error openInStock keeps its default of false, and the list view is
                        // told the same before loading continues.
                        fspPurchaseInStockConfirmGoodsListView.setOpenInStock(false);
                        loadShowConfig();
                    }
                });
                return false;
            }
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FSPPurchaseInStockMiners.FSPPurchaseInStockConfigEntity data = (FSPPurchaseInStockMiners.FSPPurchaseInStockConfigEntity) dataMiner.getResponse();
                        FSPPurchaseInStockConfigModel configModel = data.getData();
                        if (configModel != null) {
                            FSPPurchaseInStockConfig fspPurchaseInStockConfig = ZJson.parseObject(configModel.getParam(), FSPPurchaseInStockConfig.class);
                            if (fspPurchaseInStockConfig != null) {
                                openInStock = fspPurchaseInStockConfig.getStock() == 1;
                            } else {
                                openInStock = false;
                            }
                            fspPurchaseInStockConfirmGoodsListView.setOpenInStock(openInStock);
                            loadShowConfig();
                        }
                    }
                });
            }
        });
        miner.execute();
    }

    //获取显示配置，然后加载入库单商品列表
    public void loadShowConfig() {
        DataMiner miner = ZData.createMiner(FSPPurchaseInStockMiners.class).getShowConfig(new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, final DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        fspPurchaseInStockConfirmGoodsListView.setFSPPurchaseInStockShowConfigModel(null);
                        fspPurchaseInStockConfirmGoodsListView.setPurchaseOrderNoList(purchaseOrderNos);
                        fspPurchaseInStockConfirmGoodsListView.refresh();
                    }
                });
                return false;
            }
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FSPPurchaseInStockMiners.FSPPurchaseInStockShowConfigEntity entity = (FSPPurchaseInStockMiners.FSPPurchaseInStockShowConfigEntity) dataMiner.getResponse();
                        showConfigModel = entity.getData();
                        if (showConfigModel != null) {
                            fspPurchaseInStockConfirmGoodsListView.setFSPPurchaseInStockShowConfigModel(showConfigModel);
                            fspPurchaseInStockConfirmGoodsListView.setPurchaseOrderNoList(purchaseOrderNos);
                            fspPurchaseInStockConfirmGoodsListView.refresh();
                        }

                    }
                });
            }
        });
        miner.execute();
    }

    /**
     * Requests the warehouse list with state 0 each time the selector is tapped, then shows it in
     * a bottom dialog.
     */
    public void showWarehouseDialog() {
        Map<String, Object> params = new ArrayMap<>();
        params.put("state", 0);
        DataMiner miner = ZData.createMiner(FSPPurchaseInStockMiners.class).getWarehouseList(params, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, final DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToastAsync(FSPPurchaseInStockConfirmGoodsActivity.this, error.getMessage());
                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FSPPurchaseInStockMiners.FSPPurchaseInStockwarehouseListEntity entity = (FSPPurchaseInStockMiners.FSPPurchaseInStockwarehouseListEntity) dataMiner.getResponse();
                        ArrayList<FSPPurchaseInStockwarehouseListModel> data = entity.getData();
                        if (data != null) {
                            FSPPurchaseSelctStockView warehouseView = new FSPPurchaseSelctStockView(FSPPurchaseInStockConfirmGoodsActivity.this);
                            warehouseView.setData(data);
                            ZAlertBottomDialog.create(FSPPurchaseInStockConfirmGoodsActivity.this)
                                    .setTitle("选择仓库")
                                    .addContentView(warehouseView).setOkListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            FSPPurchaseInStockwarehouseListModel selectData = warehouseView.getSelectData();
                                            if (selectData != null) {
                                                tvSelectStash.setText(selectData.getWarehouseName());
                                                warehouseId = selectData.getId();
                                                warehouseType = selectData.getType();
                                            }
                                        }
                                    }).show();
                        }
                    }
                });
            }
        });
        miner.execute();
    }


    @Override
    protected void onSaveState(Bundle outState) {

    }
}
