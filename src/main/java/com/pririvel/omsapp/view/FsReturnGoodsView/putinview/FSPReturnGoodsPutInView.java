/*
 * Runs the screen where staff scan returned goods, pick which scanned items to return, and then
 * settle the refund. A scan sends the key to the server through searchUniqueCode, and
 * addScannedItem merges the result into nodeList, the tree of parent and child nodes that the
 * adapter draws. Selection changes always lead to updateTotals and updateCheckAllState. The action
 * buttons build unique-code and outbound-order payloads from the checked nodes and go to one of
 * four flows: return with refund preview, reject with reasons, batch price change, or a refund QR
 * code. The QR flow starts a Handler polling loop that is tied to tradeNo and ends on payment, on
 * dialog cancel or on page destroy.
 */
package com.pririvel.omsapp.view.FsReturnGoodsView.putinview;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.event.ErrorAlertDialogEvent;
import com.pririvel.omsapp.event.ErrorRepeatAlertDialogEvent;
import com.pririvel.omsapp.event.PutInRefreshEvent;
import com.pririvel.omsapp.model.AlterPriceTypeBean;
import com.pririvel.omsapp.model.ChangeRefundPriceModel;
import com.pririvel.omsapp.model.FSPGoodsShowConfigModel;
import com.pririvel.omsapp.model.FSPReturnGoodsPutInViewItemModel;
import com.pririvel.omsapp.model.FSPUniqueCodeBean;
import com.pririvel.omsapp.model.FmcgreturnQrCodeModel;
import com.pririvel.omsapp.model.FspPreviewRefundModel;
import com.pririvel.omsapp.model.FspRefundModel;
import com.pririvel.omsapp.model.RefreturnReasonModel;
import com.pririvel.omsapp.service.FSPMiners;
import com.pririvel.omsapp.service.FSPReturnGoodsMiners;
import com.pririvel.omsapp.util.BaiDuAi;
import com.pririvel.omsapp.util.ClickUtils;
import com.pririvel.omsapp.util.EncodingUtils;
import com.pririvel.omsapp.util.SalesReturnDialog;
import com.pririvel.omsapp.view.AlterPriceDialog;
import com.pririvel.omsapp.view.ErrorAlertDialog;
import com.pririvel.omsapp.view.FsReturnGoodsView.FSPReturnGoodsRejectReturnDialog;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.ui.dialog.QrCodeReturnDialog;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.treerecycler.Node;
import com.jalrator.textile.common.ui.wheelview.view.WheelView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as a pager Page, so onPageHide and onPageDestroy control its lifetime, and it is the single
 * click listener for all five action views.
 */
public class FSPReturnGoodsPutInView extends LinearLayout implements Page, View.OnClickListener {
    @BindView(R.id.zRecy_list)
    ZRecyclerView zRecyclerView;
    @BindView(R.id.et_search)
    EditTextWithDelete etSearch;
    @BindView(R.id.tv_isall_check)
    TextView tvSumNum;
    @BindView(R.id.tv_sum_price)
    TextView tvSumPrice;
    @BindView(R.id.selector_button)
    CheckedTextView ctAll;
    @BindView(R.id.btn_reject_return)
    Button btnRejectReturn;
    @BindView(R.id.but_change_price)
    Button butChangePrice;
    @BindView(R.id.but_return)
    Button butReturn;
    @BindView(R.id.but_qr_code_return)
    Button butQrCodeReturn;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.content)
    FrameLayout content;
    @BindView(R.id.ll_layout_taking_Tip)
    LinearLayout llLayoutTakingTip;

    private boolean allChecked = true; // 全选按钮是否已被选中的状态
    /**
     * Shared with the adapter by reference. Type 1 nodes are parents with children, and type 2
     * nodes carry the FSPUniqueCodeBean that totals and price changes read. Code in this class
     * changes the list in place and then calls adapter.setNodes or notifyDataSetChanged.
     */
    List<Node<String, FSPReturnGoodsPutInViewItemModel>> nodeList = new ArrayList<>();


    /**
     * -1 means no supplier is bound yet. In that state searchUniqueCode leaves supplierId out of
     * the request. The first successful scan sets it, and clearList and onPageHide reset it.
     */
    private long supplierId = -1;
    /**
     * Group code of the most recently added item, passed on to the adapter on each successful
     * scan.
     */
    private String groupCode;
    /**
     * Position returned by the last successful insert or merge, used to scroll the list to the
     * scanned row.
     */
    private int selectedPosition = 0;
    private int deductionSwitch; //1:开启
    /**
     * Copied from the scanned item whenever the bound supplier changes, together with
     * deductionSwitch.
     */
    private int alipaySwitch;

    private BigDecimal totalRefundAmount;//总退款金额

    boolean pending = false;
    private int pollIntervalMs = 1000; // 轮询间隔毫秒
    /**
     * Trade number of the QR payment being polled. Null means no payment is active. pollPayState
     * compares responses against it to decide whether to schedule the next poll.
     */
    private String tradeNo;

    FSPRetuenGoodsPutInViewRecyclerAdapter adapter;
    ErrorAlertDialog errorDialog;
    /**
     * Created with no looper argument on the constructing thread, so pollTask and its reposts run
     * on that thread's looper, the UI thread for a view.
     */
    Handler handler = new Handler();
    /**
     * Each run sends one status request. The next run is posted only from that request's
     * callbacks, so if pollPayState throws before the request goes out, the exception is printed
     * and polling stops.
     */
    Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            try {
                pollPayState();
            } catch (Exception err) {
                err.printStackTrace();
            }
        }
    };
    /**
     * Kept so the polling callback can update the open dialog's pay state, cancel text and spoken
     * price.
     */
    private QrCodeReturnDialog qrCodeDialog;

    public FSPReturnGoodsPutInView(Context context) {
        this(context, null);
    }

    public FSPReturnGoodsPutInView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout, binds the views, registers for bus events, wires up scanning and
     * clicks, connects the adapter to nodeList, and starts the asynchronous load of the display
     * config.
     */
    public FSPReturnGoodsPutInView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.fsp_return_goods_put_in_view, this, true);
        ButterKnife.bind(this);
        // Registration is needed for the two @Subscribe handlers near the end of the class to
        // receive ErrorAlertDialogEvent and ErrorRepeatAlertDialogEvent.
        EventBusHelper.registerWithActivity(context, this);

        //搜索框获取焦点
        etSearch.requestFocus();
        //设置搜索框键盘输入事件监听
        etSearch.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // KEYCODE_UNKNOWN is treated as end of input in the same way as Enter. The search
                // is posted so it runs after the key event has finished, and it reads whatever
                // text the field holds at that point.
                if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_UNKNOWN) {//响应回车
                    etSearch.post(new Runnable() {
                        @Override
                        public void run() {
                            String searchKey = etSearch.getText().toString();
                            // Reads the key before resetAndSearch empties the field, so the search
                            // uses the text as it was when the post ran.
                            resetAndSearch(searchKey);
                        }
                    });
                }

                // Returning false leaves the key event unconsumed, so the EditText still handles
                // it normally.
                return false;
            }
        });

        ctAll.setOnClickListener(this);
        butQrCodeReturn.setOnClickListener(this);
        btnRejectReturn.setOnClickListener(this);
        butReturn.setOnClickListener(this);
        butChangePrice.setOnClickListener(this);

        // The adapter gets the same list instance, so in-place changes to nodeList show up after
        // the next notify.
        adapter = new FSPRetuenGoodsPutInViewRecyclerAdapter(context, nodeList);
        zRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        zRecyclerView.setAdapter(adapter);

        adapter.setListener(new FSPRetuenGoodsPutInViewRecyclerAdapter.OnPutInViewRecyclerListener() {
            @Override
            public void onFooterAction(int position, Node<String, FSPReturnGoodsPutInViewItemModel> bean) {
            }

            // Order matters: redraw first, then derive the select-all checkbox from the nodes,
            // then recompute totals from the same checked flags.
            @Override
            public void onItemChecked(int position) {
                adapter.notifyDataSetChanged();
                updateCheckAllState();
                updateTotals();
            }
        });


        // The result arrives later on the UI thread. searchWithCallback requests it again if it is
        // still null when a scan happens.
        getGoodsShowConfig();


    }

    private FSPGoodsShowConfigModel goodsShowConfig;

    /**
     * insertOrMergeNode returns the affected position, or -1 when the item is not added. On
     * success the position and group code are stored, the adapter is refreshed, the success beep
     * plays, and totals and the select-all state are recomputed. On -1 only the failure beep plays
     * and nothing else changes.
     */
    private void addScannedItem(FSPReturnGoodsPutInViewItemModel goodsBean, String searchKey) {
        int pos = FSPReturnGoodsPutInViewDataUtil.insertOrMergeNode(getContext(), nodeList, goodsBean, searchKey);
        if (pos != -1) {
            selectedPosition = pos;
            groupCode = goodsBean.getGroupCode();
            adapter.setGroupCode(groupCode);
            adapter.setNodes(nodeList);
            ScanBeepManager.playSound(ScanBeepManager.returnGoodsScanSuccessSoundId);
            updateTotals();
            updateCheckAllState();
        } else {
            ScanBeepManager.playSound(ScanBeepManager.returnGoodsScanFailureSoundId);
        }

    }


    /**
     * Opens the reject dialog in mode 1 with the supplier id as text and the selected code maps
     * and outbound orders. After a successful reject the list is cleared and a toast is shown.
     */
    private void showRejectReturnDialog(ArrayList<RefreturnReasonModel> data, List<Map<String, Object>> codeList, List<ArrayMap<String, Object>> returnProductOutbountOrders) {
        FSPReturnGoodsRejectReturnDialog.create(getContext())
                .setSupplierCodesAndOrders(String.valueOf(supplierId),
                        codeList,
                        returnProductOutbountOrders)
                .setMode(1)
                .setReasons(data)
                .setSuccessListener(new FSPReturnGoodsRejectReturnDialog.RejectReturnSuccessListener() {
                    @Override
                    public void onSuccess() {
                        clearList();
                        ToastUtil.showToast(getContext(), "成功");
                    }
                })
                .show();
    }

    /**
     * Plain search with no completion callback. searchUniqueCode then refocuses the search field
     * instead of running a callback.
     */
    private void search(String searchKey) {
        searchWithCallback(searchKey, null);
    }

    /**
     * An empty key only returns focus to the field and sends no request. A non-empty key first
     * closes any open error dialog, which is how scanning the next code dismisses it. The config
     * fetch started here is not awaited.
     */
    private void searchWithCallback(String searchKey, final Runnable finallyCallback) {
        if (goodsShowConfig == null) {
            getGoodsShowConfig();
        }
        if (!StringUtil.isNotEmpty(searchKey)) {
            etSearch.requestFocus();
            return;
        } else {
            if (errorDialog != null) {
                errorDialog.dismiss();
            }
        }
        searchUniqueCode(supplierId, searchKey, finallyCallback);
    }


    /**
     * Confirmation shown when the preview allows an immediate refund. The deduction notice is
     * added only when the bound supplier's deductionSwitch is 1. OK is guarded against fast double
     * taps and submits the same code and order lists the preview used.
     */
    private void showRefundConfirmDialog(BigDecimal refundAmount, final List<String> codes, final List<ArrayMap<String, Object>> returnProductOutbountOrders) {
        SalesReturnDialog.Builder builder = new SalesReturnDialog.Builder(getContext());
        builder.setContent("退款金额：" + refundAmount);
        builder.setTitle("退货");
        if (deductionSwitch == 1) {//展示退货抵扣
            SpannableStringBuilder deductionTip = new SpannableStringBuilder("确认后这部分金额将成为");
            deductionTip.append(CharSequenceUtil.colorAll("退货抵扣金额", ColorUtil.parseColor("#fc4260")));
            deductionTip.append("，下次备货时可以抵扣。提交后无需商户审核，所以请和商户确认金额无误");
            builder.setDeductionTip(deductionTip);
        }
        builder.setOkButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                submitRefund(codes, returnProductOutbountOrders);
                dialog.dismiss();
            }
        });
        builder.setCancelButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        builder.create().show();
    }


    /**
     * Shown when the preview reports no refund amount. It warns that nothing will be refunded and,
     * on OK, submits the same payload through submitRefund anyway.
     */
    private void showNoRefundAmountDialog(final List<String> codes, final List<ArrayMap<String, Object>> returnProductOutbountOrders) {
        SpannableStringBuilder tips = new SpannableStringBuilder();
        tips.append("当前商品");
        tips.append(CharSequenceUtil.colorAll("拿货未支付", ColorUtil.parseColor("#fc4260")));
        tips.append("，退货后");
        tips.append(CharSequenceUtil.colorAll("没有退款金额到账", ColorUtil.parseColor("#fc4260")));
        tips.append("，是否退货");
        final ZAlertDialog dialog = ZAlertDialog.create(getContext());
        dialog.setTitle("提示")
                .addMessage(tips)
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtils.isFastClick()) {
                            return;
                        }
                        submitRefund(codes, returnProductOutbountOrders);
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Sums only checked type 2 nodes that have a unique-code bean. An outbound-order line adds
     * returnPrice times inPutCount and counts inPutCount, while a single unique code adds its
     * returnPrice and counts 1. For example, an order line at 12.50 with count 3 plus one code at
     * 8.00 gives 45.50 and 4. The amount is shown through BigDecimal.toString, so its scale
     * follows the summed prices.
     */
    private void updateTotals() {

        BigDecimal sumPrice = new BigDecimal(0);
        int sumNum = 0;
        for (Node<String, FSPReturnGoodsPutInViewItemModel> node : nodeList) {
            if (node == null || node.type != 2) {
                continue;
            }
            if (node.bean == null) {
                continue;
            }
            if (node.isChecked()) {
                FSPUniqueCodeBean codeBean = node.bean.getUniqueCode();
                if (codeBean != null) {
                    //出库单
                    if (codeBean.isOutOfStorage()) {
                        sumPrice = sumPrice.add(codeBean.getReturnPrice().multiply(new BigDecimal(codeBean.getInPutCount())));
                        sumNum = sumNum + codeBean.getInPutCount();
                    } else {//唯一码
                        sumPrice = sumPrice.add(codeBean.getReturnPrice());
                        sumNum++;
                    }
                }
            }
        }
        // Kept for the QR return button, which passes this last computed amount straight to
        // generateRefundQrCode.
        totalRefundAmount = sumPrice;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("退货总金额：");
        SpannableStringBuilder tipSsb = new SpannableStringBuilder("¥" + sumPrice);
        tipSsb.setSpan(new ForegroundColorSpan(ColorUtil.parseColor("#FC4260")), 0, tipSsb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(tipSsb);

        tvSumPrice.setText(builder);

        builder = new SpannableStringBuilder();
        builder.append("退货总数：");
        tipSsb = new SpannableStringBuilder("" + sumNum);
        tipSsb.setSpan(new ForegroundColorSpan(ColorUtil.parseColor("#FC4260")), 0, tipSsb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(tipSsb);
        tvSumNum.setText(builder);
    }

    /**
     * Loads the goods display config. On success the model is stored and handed to the adapter on
     * the UI thread. The error callback does nothing here and returns false.
     */
    private void getGoodsShowConfig() {
        ZData.createMiner(FSPMiners.class)
                .getGoodsShowConfig(new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        return false;
                    }

                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                FSPMiners.FSPGoodsShowConfigEntity entity = (FSPMiners.FSPGoodsShowConfigEntity) dataMiner.getResponse();
                                FSPGoodsShowConfigModel data = entity.getData();
                                goodsShowConfig = data;
                                adapter.setShowConfig(data);
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                })
                .execute();
    }

    /**
     * Each node is passed to collectOutboundInfo, which decides per node what, if anything, is
     * appended. The result is a new list on every call.
     */
    private List<ArrayMap<String, Object>> getReturnProductOutbountOrders() {
        List<ArrayMap<String, Object>> returnProductOutbountOrders = new ArrayList<>();
        for (Node<String, FSPReturnGoodsPutInViewItemModel> node : nodeList) {
            FSPReturnGoodsPutInViewDataUtil.collectOutboundInfo(returnProductOutbountOrders, node);
        }
        return returnProductOutbountOrders;
    }

    @Override
    public void onPageShow() {

    }

    /**
     * Only sets the flag. Nodes and the checkbox are left alone until setCheckAll applies it.
     */
    public void setAll(boolean isAll) {
        allChecked = isAll;
    }

    /**
     * Applies one checked value to every non-null node, parents and children alike, and then
     * mirrors it on the checkbox.
     */
    private void setCheckAll(boolean checked) {
        if (ListUtil.isNotEmptyList(nodeList)) {
            for (Node<String, FSPReturnGoodsPutInViewItemModel> node : nodeList) {
                if (node != null) {
                    node.setChecked(checked);
                }
            }
        }
        ctAll.setChecked(checked);
    }


    /**
     * The select-all flag becomes true only when every non-null node is checked, and it stays
     * false for an empty list. For example, with three nodes of which one is unchecked the loop
     * breaks at that node and the flag is false.
     */
    private void updateCheckAllState() {
        if (ListUtil.isNotEmptyList(nodeList)) {
            boolean isChecked = true;
            for (Node<String, FSPReturnGoodsPutInViewItemModel> item2 : nodeList) {
                if (item2 != null) {
                    if (!item2.isChecked()) {
                        isChecked = false;
                        break;
                    }
                }
            }
            allChecked = isChecked;

        } else {
            allChecked = false;
        }
        ctAll.setChecked(allChecked);
    }


    /**
     * Each list is sent only when non-empty. The server's reply decides the next step: leftover
     * unique codes, or outbound orders that were not refunded automatically, lead to a QR code,
     * and otherwise the return is finished and the list is cleared.
     */
    private void submitRefund(final List<String> uniqueCodes, final List<ArrayMap<String, Object>> returnProductOutbountOrders) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("supplierId", supplierId);
        if (ListUtil.isNotEmptyList(uniqueCodes)) {
            params.put("uniqueCodes", uniqueCodes);
        }
        if (ListUtil.isNotEmptyList(returnProductOutbountOrders)) {
            params.put("returnProductOutbountOrders", returnProductOutbountOrders);
        }
        ZData.createMiner(FSPReturnGoodsMiners.class)
                .submitRefund(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                FSPReturnGoodsMiners.FspRefundEntity entity = (FSPReturnGoodsMiners.FspRefundEntity) dataMiner.getResponse();
                                FspRefundModel data = entity.getData();
                                List<String> uniqueCodes1 = data.getUniqueCodes();
                                //有唯一码或出库单未自动退款时生成二维码
                                if (ListUtil.isNotEmptyList(uniqueCodes1) || !data.isOutboundRefundResult()) {
                                    // Outbound orders go into the QR request only when the server
                                    // did not already refund them, and the amount comes from the
                                    // server's reply rather than the local total.
                                    generateRefundQrCode(data.getRefundAmount(),
                                            data.getUniqueCodes(), data.isOutboundRefundResult() ? null : returnProductOutbountOrders,
                                            "请使用二维码退款");
                                } else { //出库单不需要生成二维码，直接退货成功

                                    clearList();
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
     * Sends the scanned key, plus supplierId once a supplier is bound. Only the first returned
     * item is used. A different supplier on that item rebinds the page and replaces both switches,
     * and nodes already in the list are kept.
     */
    public void searchUniqueCode(long supplierId, final String searchKey, final Runnable finallyCallback) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        if (supplierId != -1) {
            params.put("supplierId", supplierId);
        }
        params.put("searchKey", searchKey);
        ZData.createMiner(FSPReturnGoodsMiners.class)
                .scanCodeV2(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                FSPReturnGoodsMiners.SearchCodeEntity entity = (FSPReturnGoodsMiners.SearchCodeEntity) dataMiner.getResponse();
                                ArrayList<FSPReturnGoodsPutInViewItemModel> data = entity.getData();
                                // When the returned list is empty, or its first entry is null,
                                // nothing follows: no item is added, no callback runs and focus is
                                // not restored.
                                if (ListUtil.isNotEmptyList(data)) {
                                    FSPReturnGoodsPutInViewItemModel goodsBean = data.get(0);
                                    if (goodsBean == null) {
                                        return;
                                    }
                                    if (ListUtil.isNotEmptyList(data) && goodsBean != null && goodsBean.getUniqueCode() != null) {
                                        // Switches are refreshed only when the supplier id
                                        // changes, so repeated scans from the same supplier keep
                                        // the values from that supplier's first scan.
                                        if (FSPReturnGoodsPutInView.this.supplierId != goodsBean.getSupplierId()) {
                                            FSPReturnGoodsPutInView.this.supplierId = goodsBean.getSupplierId();
                                            deductionSwitch = goodsBean.getDeductionSwitch();
                                            alipaySwitch = goodsBean.getAlipaySwitch();
                                        }
                                        addScannedItem(goodsBean, searchKey);
                                        try {
                                            // The bounds check keeps scrollToPositionWithOffset
                                            // within the adapter's current item count.
                                            if (selectedPosition >= 0 && selectedPosition <= adapter.getItemCount() - 1) {
                                                LinearLayoutManager layoutManager = (LinearLayoutManager) zRecyclerView.getLayoutManager();
                                                layoutManager.scrollToPositionWithOffset(selectedPosition, 0);
                                            }
                                        } catch (Exception e) {
                                            // 滚动失败时忽略
                                        } finally {
                                            // Runs in finally, so the callback, or the refocus
                                            // when there is no callback, happens even if the
                                            // scroll throws.
                                            if (finallyCallback != null) {
                                                finallyCallback.run();
                                            } else {
                                                etSearch.requestFocus();
                                            }
                                        }
                                    } else {
                                        // 无唯一码时也继续扫码
                                        if (finallyCallback != null) {
                                            finallyCallback.run();
                                        } else {
                                            etSearch.requestFocus();
                                        }
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, final DataMiner.DataMinerError dataMinerError) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (finallyCallback != null) {
                                    finallyCallback.run();
                                } else {
                                    etSearch.requestFocus();
                                }
                                errorDialog = new ErrorAlertDialog(getContext()).create().
                                        setTitle("提示(扫描唯一码关闭弹窗)");
                                errorDialog.setMsg("" + dataMinerError.getMessage())
                                        .setMsg2("" + searchKey)
                                        .setCancelableFlag(true)
                                        .setPositiveButton("确定", new OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                etSearch.requestFocus();
                                                etSearch.setText("");
                                            }
                                        })
                                        .setCopyListener(new OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                if (StringUtil.isNotEmpty("" + searchKey)) {
                                                    Utils.copyText("" + searchKey, getContext());
                                                    ToastUtil.showToastAsync(getContext(), "唯一码复制成功");
                                                }
                                            }
                                        })
                                        .show();
                            }
                        });
                        // Runs on the callback thread right away, not inside the UI runnable
                        // posted above.
                        ScanBeepManager.playSound(ScanBeepManager.returnGoodsScanFailureSoundId);
                        return false;
                    }
                }).setShowErrorToast(false).execute();
    }

    /**
     * Empties the field so the next scan starts clean, then searches with the key that was passed
     * in.
     */
    public void resetAndSearch(String searchKey) {
        if (etSearch != null) {
            etSearch.setText("");
        }
        search(searchKey);
    }

    public boolean isPending() {
        return pending;
    }

    /**
     * Supplier binding, deduction switch and adapter are reset only when the list had content.
     * Totals are always recomputed, so the summary shows zero after an empty call.
     */
    public void clearList() {
        List<Map<String, Object>> uniqueCodes = new ArrayList<>();
        if (ListUtil.isNotEmptyList(nodeList)) {
            for (Node<String, FSPReturnGoodsPutInViewItemModel> node1 : nodeList) {
                if (node1 != null && node1.type == 1) {
                    FSPReturnGoodsPutInViewDataUtil.collectUniqueCodes(false, uniqueCodes, node1);
                }
            }
            nodeList.clear();
            supplierId = -1;
            deductionSwitch = 0;
            adapter.setNodes(nodeList);
        }
        updateTotals();
    }

    /**
     * Refuses with a toast when there are neither codes nor orders. Otherwise it requests a
     * payment QR code under a loading indicator, draws it as a 200 by 200 bitmap in a dialog, and
     * starts polling one interval later.
     */
    public void generateRefundQrCode(final BigDecimal refundAmount, List<String> codeList, List<ArrayMap<String, Object>> returnProductOutbountOrders, final String tEmpTip) {
        if (ListUtil.isEmptyList(codeList) && ListUtil.isEmptyList(returnProductOutbountOrders)) {
            ToastUtil.showToastAsync(getContext(), "请选择退货商品！");
            return;
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("supplierId", supplierId);
        if (ListUtil.isNotEmptyList(codeList)) {
            params.put("uniqueCodes", codeList);
        }
        if (ListUtil.isNotEmptyList(returnProductOutbountOrders)) {
            params.put("returnProductOutbountOrders", returnProductOutbountOrders);
        }
        ZData.createMiner(FSPReturnGoodsMiners.class)
                .getPayQrCodeV2(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        return false;
                    }

                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                FSPReturnGoodsMiners.FmcgreturnQrCodeEntity entity = (FSPReturnGoodsMiners.FmcgreturnQrCodeEntity) dataMiner.getResponse();
                                FmcgreturnQrCodeModel entityData = entity.getData();
                                if (entityData != null) {
                                    // Set before the first poll is posted, so the poll and its
                                    // responses all match this trade number.
                                    tradeNo = entityData.getTradeNo();
                                    // 生成二维码
                                    Bitmap bitmap = EncodingUtils.createQrCode(entityData.getDimensionalCode(), 200, 200, null);
                                    qrCodeDialog = QrCodeReturnDialog.create(getContext());

                                    qrCodeDialog.setQrCode(bitmap)
                                            .setPrice(String.valueOf(refundAmount))
                                            .setTopTip(tEmpTip)
                                            .setMemo("注：请使用支付宝或者微信进行扫码付款")
                                            .setCancelListener(new OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Clearing tradeNo stops a poll response already on
                                                    // its way from posting another poll, and
                                                    // removeCallbacks drops any poll already queued.
                                                    tradeNo = null;
                                                    handler.removeCallbacks(pollTask);
                                                }
                                            })
                                            .show().setOnCancelListener(new DialogInterface.OnCancelListener() {
                                        @Override
                                        public void onCancel(DialogInterface dialog) {
                                            // Same stop as the cancel button, for a dialog
                                            // dismissed by back or outside touch.
                                            tradeNo = null;
                                            handler.removeCallbacks(pollTask);
                                        }
                                    });

                                    // Only the first poll is posted here. Later polls are posted
                                    // from pollPayState's callbacks.
                                    handler.postDelayed(pollTask, pollIntervalMs);
                                }
                            }
                        });
                    }
                }).showLoading(getContext(), "正在生成...").execute();
    }

    /**
     * Captures the trade number at request time. A response reposts only if tradeNo still equals
     * that value, so cancelling (tradeNo null) or opening a new QR code (a new tradeNo) ends the
     * old loop. For example, a reply for "A" that arrives after a cancel sees null and stops.
     * Errors retry on the same terms.
     */
    public void pollPayState() {
        final String requestTradeNo = tradeNo;
        ZData.createMiner(FSPReturnGoodsMiners.class)
                .getFmcgReturnPayStatus(tradeNo, new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner dataminer, DataMiner.DataMinerError dataminerError) {
                        // A failed status request is retried after the same interval while the
                        // trade is still current, so network errors do not end polling.
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (TextUtils.equals(requestTradeNo, tradeNo)) {
                                    handler.postDelayed(pollTask, pollIntervalMs);
                                }
                            }
                        });
                        return false;
                    }

                    @Override
                    public void onDataSuccess(final DataMiner dataminer) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The next poll is queued before the status is checked, so every
                                // non-final answer keeps the loop running. When the status is 3
                                // the removeCallbacks below cancels the task just queued, which
                                // makes this the only place besides the dialog's cancel paths and
                                // page destroy that ends polling.
                                if (TextUtils.equals(requestTradeNo, tradeNo)) {
                                    handler.postDelayed(pollTask, pollIntervalMs);
                                }
                                FSPReturnGoodsMiners.GetPayStateEntity entity = (FSPReturnGoodsMiners.GetPayStateEntity) dataminer.getResponse();
                                if (entity.getData() == 3) {
                                    handler.removeCallbacks(pollTask);
                                    // 退货已支付
                                    qrCodeDialog.setPayState("支付成功");
                                    qrCodeDialog.setCancelText("确定");

                                    //退款成功，语音播报
                                    if (!TextUtils.isEmpty(qrCodeDialog.getPrice())) {
                                        BaiDuAi.getInstance().speak(getContext(), "已收到退款"
                                                + qrCodeDialog.getPrice() + "元");
                                    }

                                    //扫码支付退款成功并，退款成功，退货列表刷新
                                    clearList();
                                }
                            }
                        });
                    }
                }).execute();
    }


    @Override
    public void onPageHide() {
        // Unlike clearList, this leaves the switches and the totals text as they are. The supplier
        // binding is dropped so the next scan decides it again.
        nodeList.clear();
        supplierId = -1;
        adapter.setNodes(nodeList);
    }

    @Override
    public void onPageDestroy() {
        // tradeNo is cleared before removing the callbacks, so a status response still in flight
        // cannot post a new poll after the page is gone.
        tradeNo = null;
        handler.removeCallbacks(pollTask);
        clearList();
        // Posts a PutInRefreshEvent on the default bus after the list has been cleared.
        EventBus.getDefault().post(new PutInRefreshEvent());
    }

    /**
     * 已选中商品 Code 全部的集合
     *
     * @return
     */
    public List<String> getCodeAllList() {
        List<String> UniqueCodes = new ArrayList<>();
        List<String> stockNoList = new ArrayList<>();
        for (Node<String, FSPReturnGoodsPutInViewItemModel> node : nodeList) {
            FSPReturnGoodsPutInViewDataUtil.collectInStockCodes(UniqueCodes, stockNoList, node);
        }

        return UniqueCodes;
    }

    /**
     * 已选中商品数据全部的集合
     *
     * @return
     */
    public List<Map<String, Object>> getDataAllList() {
        List<Map<String, Object>> codeRecord = new ArrayList<>();
        List<String> stockNoList = new ArrayList<>();
        for (Node<String, FSPReturnGoodsPutInViewItemModel> node : nodeList) {
            FSPReturnGoodsPutInViewDataUtil.collectCodeMaps(codeRecord, stockNoList, node);

        }

        return codeRecord;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.but_qr_code_return:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                generateRefundQrCode(totalRefundAmount, getCodeAllList(), getReturnProductOutbountOrders(), "");
                break;
            case R.id.selector_button:
                //全选按钮的真正执行 在此
                if (allChecked) {
                    setAll(false);
                } else {
                    setAll(true);
                }
                //处理全选
                setCheckAll(allChecked);
                updateTotals();
                adapter.notifyDataSetChanged();
                break;
            case R.id.but_return:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                submitReturn();
                break;
            case R.id.btn_reject_return:
                if (ClickUtils.isFastClick()) {
                    return;
                }

                rejectReturn();
                break;
            case R.id.but_change_price:
                if (ClickUtils.isFastClick()) {
                    return;
                }

                showAlterPriceDialog();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanSendOutFinishEvent(ErrorAlertDialogEvent event) {
        if (errorDialog != null) {
            errorDialog.dismiss();
        }
        etSearch.setText("" + event.getMessage());
        etSearch.requestFocus();
        resetAndSearch(event.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanSendOutFinishEvent(final ErrorRepeatAlertDialogEvent event) {
        errorDialog = new ErrorAlertDialog(getContext()).create().
                setTitle("提示(扫描唯一码关闭弹窗)");

        if (event.getCode() == 1) {//退货最大数量
            errorDialog.create().
                    setTitle("提示(扫描唯一码关闭弹窗)")
                    .setMsg("超出库存商品最大退货数量")
                    .setMsg2("" + event.getMessage())
                    .setCancelableFlag(true)
                    .setPositiveButton("确定", new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            etSearch.requestFocus();
                            etSearch.setText("");
                        }
                    })
                    .setCopyListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (StringUtil.isNotEmpty("" + event.getMessage())) {
                                Utils.copyText("" + event.getMessage(), getContext());
                                ToastUtil.showToastAsync(getContext(), "唯一码复制成功");
                            }
                        }
                    })
                    .show();
        } else if (event.getCode() == 2) {//重复扫码
            errorDialog.create().
                    setTitle("提示(扫描唯一码关闭弹窗)")
                    .setMsg("唯一码已扫描，请勿重复拿货")
                    .setMsg2("" + event.getMessage())
                    .setCancelableFlag(true)
                    .setPositiveButton("确定", new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            etSearch.requestFocus();
                            etSearch.setText("");
                        }
                    })
                    .setCopyListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (StringUtil.isNotEmpty("" + event.getMessage())) {
                                Utils.copyText("" + event.getMessage(), getContext());
                                ToastUtil.showToastAsync(getContext(), "唯一码复制成功");
                            }
                        }
                    })
                    .show();
        }

    }

    /**
     * Counts checked type 1 parents as product kinds and walks their checked type 2 children. An
     * order line adds its outbound info and its inPutCount, and a unique code adds its code and
     * counts 1. The lowest child returnPrice becomes the dialog's default. For example, children
     * at 15.00, 12.00 and 13.50 give 12.00.
     */
    public void showAlterPriceDialog() {
        List<FSPUniqueCodeBean.ProductOutboundInfo> returnProductOutbountOrders = new ArrayList<>();
        List<String> uniqueCodeList = new ArrayList<>();
        int productSums = 0;
        int codeSums = 0;
        BigDecimal price = null;
        for (Node<String, FSPReturnGoodsPutInViewItemModel> node : nodeList) {
            if (node == null || !node.isChecked() || node.type != 1 || node.bean == null) {
                continue;
            }
            productSums = productSums + 1;
            List<Node<String, FSPReturnGoodsPutInViewItemModel>> children = node.getChildren();

            for (Node<String, FSPReturnGoodsPutInViewItemModel> node1 : children) {
                if (node1 == null || node1.type != 2 || !node1.isChecked() || node1.bean == null
                        || node1.bean.getUniqueCode() == null) {
                    continue;
                }
                FSPUniqueCodeBean codeBean = node1.bean.getUniqueCode();

                if (codeBean != null) {
                    if (codeBean.isOutOfStorage()) {//出库单
                        returnProductOutbountOrders.addAll(codeBean.getProductOutboundInfoList());
                        codeSums = codeSums + codeBean.getInPutCount();
                    } else {//唯一码
                        uniqueCodeList.add(codeBean.getCode());
                        codeSums++;
                    }

                    //最低退货价格
                    if (price == null) {
                        price = codeBean.getReturnPrice();
                    } else if (price.compareTo(codeBean.getReturnPrice()) == 1) {
                        price = codeBean.getReturnPrice();
                    }
                }
            }

        }
        // Stops with a toast when no checked child was found, so the dialog never opens without
        // targets.
        if (ListUtil.isEmptyList(uniqueCodeList) && ListUtil.isEmptyList(returnProductOutbountOrders)) {
            ToastUtil.showToast(getContext(), "请选择改价商品");
            return;
        }
        List<AlterPriceTypeBean> dataList = new ArrayList<>();
        dataList.add(new AlterPriceTypeBean(AlterPriceTypeBean.UPDATE_TO_PRICE, "统一改为"));
        dataList.add(new AlterPriceTypeBean(AlterPriceTypeBean.UPDATE_UP_PRICE, "统一上调"));
        dataList.add(new AlterPriceTypeBean(AlterPriceTypeBean.UPDATE_DOWN_PRICE, "统一下调"));
        AlterPriceDialog.create(getContext())
                .setPriceTypes(dataList)
                .setTypeAndCost(3, price)
                .setTitle("批量修改价格")
                .setSubTitle("商品种类:" + productSums + "          " + "唯一码数:" + codeSums)
                .setCyclic2(false)
                .setCurrentIndex(0)
                .setUniqueCodesAndOutbounds(uniqueCodeList, returnProductOutbountOrders)
                .setVisibleItemCount(dataList.size())
                .setTextColorCenter2(ColorUtil.parseColor("#333333"))
                .setTextColorOut2(ColorUtil.parseColor("#999999"))
                .setSelectBgColor2(ColorUtil.parseColor("#ffffebef"))
                .setDividerColor2(ColorUtil.parseColor("#00ffffff"))
                .setTextSize2(16)
                .setDividerType2(WheelView.DividerType.FILL)
                .setLineSpacing(2.5f)
                .setRefundPriceListener(new AlterPriceDialog.FSPRetuenGoodsPriceSuccessListener() {
                    @Override
                    public void onSuccess(ArrayList<ChangeRefundPriceModel> list) {
                        // 更新本地 nodeList 中对应唯一码/出库单明细的退款金额展示
                        FSPReturnGoodsPutInViewDataUtil.applyRefundPriceChanges(getContext(), nodeList, list);
                        adapter.setNodes(nodeList);
                        updateTotals();
                    }
                })
                .show();
    }

    /**
     * Builds code maps and outbound orders from the current selection, stops with a toast when
     * both are empty, and otherwise fetches the reasons before opening the dialog.
     */
    public void rejectReturn() {
        final List<Map<String, Object>> codeList = getDataAllList();
        final List<ArrayMap<String, Object>> returnProductOutbountOrders = getReturnProductOutbountOrders();

        if (ListUtil.isEmptyList(codeList) && ListUtil.isEmptyList(returnProductOutbountOrders)) {
            ToastUtil.showToastAsync(getContext(), "请选择退货商品！");
            return;
        }
        fetchRejectReasons(codeList, returnProductOutbountOrders);
    }

    /**
     * Asks the server for a refund preview first. A positive amount with showMode opens the
     * confirm dialog, and a positive amount without it goes straight to a QR code. A null amount
     * or one of zero or less shows the no-refund dialog. compareTo ignores scale, so 0 and 0.00
     * both count as zero. The final lists are reused by the submit that follows.
     */
    public void submitReturn() {
        final List<String> codeList = getCodeAllList();
        final List<ArrayMap<String, Object>> returnProductOutbountOrders = getReturnProductOutbountOrders();

        if (ListUtil.isEmptyList(codeList) && ListUtil.isEmptyList(returnProductOutbountOrders)) {
            ToastUtil.showToastAsync(getContext(), "请选择商品！");
            return;
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("supplierId", supplierId);
        if (ListUtil.isNotEmptyList(codeList)) {
            params.put("uniqueCodes", codeList);
        }
        if (ListUtil.isNotEmptyList(returnProductOutbountOrders)) {
            params.put("returnProductOutbountOrders", returnProductOutbountOrders);
        }
        ZData.createMiner(FSPReturnGoodsMiners.class)
                .previewRefund(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                FSPReturnGoodsMiners.FspPreviewRefundEntity entity = (FSPReturnGoodsMiners.FspPreviewRefundEntity) dataMiner.getResponse();
                                FspPreviewRefundModel previewRefundModel = entity.getData();


                                if (previewRefundModel.getRefundAmount() != null
                                        && previewRefundModel.getRefundAmount().compareTo(new BigDecimal("0.00")) > 0) {
                                    BigDecimal refundAmount = previewRefundModel.getRefundAmount();
                                    if (previewRefundModel.isShowMode()) {
                                        // 有剩余可退
                                        showRefundConfirmDialog(refundAmount, codeList, returnProductOutbountOrders);
                                    } else {
                                        // 剩余可退不足,生成二维码
                                        generateRefundQrCode(refundAmount, codeList, returnProductOutbountOrders, "剩余可退金额不足，请使用二维码退款");
                                    }
                                } else {
                                    // 无退款金额
                                    showNoRefundAmountDialog(codeList, returnProductOutbountOrders);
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
     * Loads the reject reasons. The dialog opens only when at least one reason comes back, and
     * otherwise nothing visible happens.
     */
    public void fetchRejectReasons(final List<Map<String, Object>> codeList, final List<ArrayMap<String, Object>> returnProductOutbountOrders) {
        ZData.createMiner(FSPReturnGoodsMiners.class)
                .getRefreturnReasonList(new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                FSPReturnGoodsMiners.RefreturnReasonEntity entity = (FSPReturnGoodsMiners.RefreturnReasonEntity) dataMiner.getResponse();
                                ArrayList<RefreturnReasonModel> data = entity.getData();
                                if (ListUtil.isNotEmptyList(data)) {
                                    showRejectReturnDialog(data, codeList, returnProductOutbountOrders);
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
}
