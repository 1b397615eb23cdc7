/*
 * Keeps a list of purchase-return goods built up by scanning codes, shows it in a RecyclerView,
 * and sends checked or single rows to return, reject, offline-return or discount dialogs and
 * requests. scanGoods queries the server with the code. addScannedGoods then merges the results
 * into goodsList, adding one piece per scan or a new row at the top. The first scan while storeId
 * is empty takes storeId from the result and fetches the pay mode and store info. Each change to a
 * row's count or check state runs refreshTotal, which reports through CallBack. A successful
 * action removes the matching rows via removeGoods, and an emptied list resets storeId and mode.
 */
package com.pririvel.omsapp.view.salesreturn;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.PolymerizationModel;
import com.pririvel.omsapp.model.PurchaseGoodsRequest;
import com.pririvel.omsapp.model.PurchaseReturnListModel;
import com.pririvel.omsapp.model.SalesReturnStoreInfoModel;
import com.pririvel.omsapp.service.AfterSaleMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.CountView;
import com.jalrator.textile.common.ui.CountView3;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Inflates its own layout in the constructor, so it can be used from XML or code; a CallBack
 * should be set before any removal can empty the list, because removeGoods calls onListEmptied
 * directly.
 */
public class PurchaseReturnScanView extends LinearLayout {

    /**
     * Bound by ButterKnife in initView; it is null before the constructor reaches that call.
     */
    @BindView(R.id.rcv_scan)
    ZRecyclerView rcvScan;
    private CallBack callBack;
    /**
     * An empty string means no store is fixed yet; addScannedGoods sets it from the first scan
     * result, every request sends it, and removeGoods clears it once the list is empty.
     */
    private String storeId;
    /**
     * Starts at 1 and is overwritten by the getRefundPayMethod response; showConfirmDialog picks
     * its title and tip text from it, and it is passed on to DiscountReturnDialog.
     */
    private int mode;
    /**
     * The same list object is handed to the adapter by setDataAndNotify and returned by
     * getListData; newly scanned goods are inserted at index 0, so the newest row is shown first.
     */
    private ArrayList<PurchaseReturnListModel> goodsList;

    /**
     * Delegates with null attributes, so both constructors set the same defaults.
     */
    public PurchaseReturnScanView(Context context) {
        this(context,null);
    }

    /**
     * The adapter field initializer has already run at this point, because field initializers run
     * before the constructor body, so initView can attach it.
     */
    public PurchaseReturnScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        storeId = "";
        mode = 1;
        goodsList = new ArrayList<>();
        initView();
    }

    /**
     * Returns the live list rather than a copy; onBatchConfirm and onBatchReject read the rows
     * through it.
     */
    public ArrayList<PurchaseReturnListModel> getListData(){
        return goodsList;
    }

    /**
     * Only the model flags change here; notifyDataSetChanged rebinds the rows so the checkboxes
     * match, and refreshTotal sends the host the new sum and select-all state.
     */
    public void setAllChecked(boolean checked){
        if(ListUtil.isEmptyList(goodsList)){
            return;
        }
        for(PurchaseReturnListModel model : goodsList){
            if(model != null){
                model.setCheck(checked);
            }
        }
        adapter.notifyDataSetChanged();
        refreshTotal();
    }


    /**
     * 批量线下退货
     */
    public void onBatchOfflineReturn() {
        // Only checked, non-null rows are collected; each becomes one key/quantity pair, used
        // later by removeGoods, and one request entry sent to the dialog.
        List<PolymerizationModel> polymerizations = new ArrayList<>();
        List<PurchaseGoodsRequest> goodsRequests = new ArrayList<>();
        // After the loop this holds the unit price of the last checked row; it is only used when
        // exactly one row is checked, where that is the sole row's price.
        BigDecimal refundPrice = new BigDecimal(0).setScale(2, RoundingMode.UP); //退货单价
        BigDecimal refundTotal = new BigDecimal(0).setScale(2, RoundingMode.UP); //退货总价

        if (ListUtil.isEmptyList(goodsList)) {
            return;
        }
        // Sums pieces rather than rows, e.g. two checked rows with quantities 2 and 3 give 5.
        int num = 0;
        for (PurchaseReturnListModel model : goodsList) {
            if(model == null || !model.isCheck()){
                continue;
            }
            int curNum = model.getCurNum();

            num += curNum;
            polymerizations.add(new PolymerizationModel(model.getGoodsKey(), curNum));
            goodsRequests.add(new PurchaseGoodsRequest(model.getGoodsName(), curNum, model.getRefundGoodsIds()));
            // For three checked rows, 1.003 × 3 is 3.009 and rounds up to 3.01, so each row adds
            // at least what it shows on its own line.
            refundPrice = model.getRefundPrice();
            // Each line is rounded up to 2 decimals before it is added, as in onBatchConfirm.
            refundTotal = refundTotal.add(refundPrice.multiply(new BigDecimal(model.getCurNum())).setScale(2, RoundingMode.UP));
        }
        // Empty when nothing is checked or every row is null; the user gets a prompt to select
        // goods and no dialog opens.
        if (ListUtil.isEmptyList(goodsRequests)) {
            ToastUtil.showToastAsync(getContext(),"请选择商品！");
            return;
        }

        // One checked row goes to the unit-price dialog with its own price; several rows go to the
        // fixed-total dialog. For example, 2 × 1.005 = 2.01 plus 1 × 3.00 gives 5.01.
        if (ListUtil.sizeOf(goodsRequests) == 1) {
            showUnitPriceGoodsRefundDialog(num, refundPrice, goodsRequests, polymerizations);
        } else {
            showFixedGoodsRefundDialog(num, refundTotal, goodsRequests, polymerizations);
        }
    }

    /**
     * 显示退货确认dialog
     */
    private void showConfirmDialog(int num, BigDecimal refundPrice, List<PurchaseGoodsRequest> goodsRequests, List<PolymerizationModel> polymerizations) {
        // The amount is only displayed here and is not put in the request. On OK, storeId and
        // goodsDetails go to onlineRefund, and a success removes the rows named in
        // polymerizations.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.purchase_return_layout, null);
        TextView tvNum = view.findViewById(R.id.tv_num);
        TextView tvPrice = view.findViewById(R.id.tv_price);
        TextView tvTip = view.findViewById(R.id.tv_tip);

        tvNum.setText("退货数量：" + num);
        tvPrice.setText("退货金额：" + refundPrice.toString());
        String dialogTitle = "退货";
        // The mode loaded from the server chooses the texts: 9 changes the title and the deduction
        // tip, 6 and every other value keep the title and differ only in the tip sentence.
        if (mode == 9) {
            dialogTitle = "退货生成抵扣";
            SpannableStringBuilder builder = new SpannableStringBuilder("确认后这部分金额将成为");
            builder.append(CharSequenceUtil.colorAll("采购抵扣金额", ColorUtil.parseColor("#fc4260")));
            builder.append("，下次采购可以抵扣。提交后无需商户审核，所以请和商户确认金额无误！");
            tvTip.setText(builder);
        } else if (mode == 6) {
            SpannableStringBuilder builder = new SpannableStringBuilder("确定并");
            builder.append(CharSequenceUtil.colorAll("等待商户同意", ColorUtil.parseColor("#fc4260")));
            builder.append("后，系统将自动将退款记入账期中！");
            tvTip.setText(builder);
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder("确定并");
            builder.append(CharSequenceUtil.colorAll("等待商户同意", ColorUtil.parseColor("#fc4260")));
            builder.append("后，系统将自动从商家余额中扣款！");
            tvTip.setText(builder);
        }
        ZAlertDialog.create(getContext())
                .setTitle(dialogTitle)
                .addContentView(view)
                .setOkListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The body carries just the store and the per-goods requests; the shown
                        // quantity and amount are derived from the same rows but are not sent.
                        ArrayMap<String, Object> map = new ArrayMap<>();
                        map.put("storeId", storeId);
                        map.put("goodsDetails", goodsRequests);
                        ZData.createMiner(AfterSaleMiners.class)
                                .onlineRefund(map, new DataMiner.DataMinerObserver() {
                                    @Override
                                    public void onDataSuccess(final DataMiner dataMiner) {
                                        // removeGoods touches the adapter and shows a toast, so
                                        // the success work is posted to the UI thread instead of
                                        // running inline in the callback.
                                        TaskUtil.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                removeGoods(polymerizations);
                                                ToastUtil.showToast(getContext(), "成功");
                                            }
                                        });
                                    }

                                    @Override
                                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                                        return false;
                                    }
                                }).execute();
                    }
                })
                .show();
    }

    /**
     * 批量确认
     */
    public void onBatchConfirm() {
        // Unlike onBatchOfflineReturn, refundPrice here accumulates a total: each checked row's
        // price × quantity is rounded up to 2 decimals and added, e.g. 0.333 × 2 = 0.666 → 0.67.
        List<PolymerizationModel> polymerizations = new ArrayList<>();
        List<PurchaseGoodsRequest> goodsRequests = new ArrayList<>();
        BigDecimal refundPrice = new BigDecimal("0.00"); //退货单价
        ArrayList<PurchaseReturnListModel> list = getListData();
        int num = 0;
        if (ListUtil.isEmptyList(list)) {
            return;
        }
        for (PurchaseReturnListModel model : list) {
            if(model == null || !model.isCheck()){
                continue;
            }
            int curNum = model.getCurNum();
            polymerizations.add(new PolymerizationModel(model.getGoodsKey(), curNum));
            refundPrice = refundPrice.add(model.getRefundPrice().multiply(new BigDecimal(curNum)).setScale(2, RoundingMode.UP));
            num += curNum;
            goodsRequests.add(new PurchaseGoodsRequest(model.getGoodsName(), curNum, model.getRefundGoodsIds()));
        }

        // num stays 0 only when no non-null row is checked, because scanned and bound rows hold at
        // least one piece.
        if (num == 0) {
            ToastUtil.showToastAsync(getContext(),"请选择商品！");
        } else {
            showConfirmDialog(num, refundPrice, goodsRequests, polymerizations);
        }
    }

    /**
     * 批量拒绝
     */
    public void onBatchReject() {
        // Reject needs no amounts, so only the requests and the keys for later removal are
        // collected from checked rows.
        List<PurchaseGoodsRequest> goodsRequests = new ArrayList<>();
        ArrayList<PurchaseReturnListModel> list = getListData();
        List<PolymerizationModel> polymerizations = new ArrayList<>();
        if (ListUtil.isEmptyList(list)) {
            return;
        }
        for (PurchaseReturnListModel model : list) {
            if(model == null || !model.isCheck()){
                continue;
            }
            int curNum = model.getCurNum();
            polymerizations.add(new PolymerizationModel(model.getGoodsKey(), curNum));
            goodsRequests.add(new PurchaseGoodsRequest(model.getGoodsName(), curNum, model.getRefundGoodsIds()));
        }
        if (ListUtil.isEmptyList(goodsRequests)) {
            ToastUtil.showToastAsync(getContext(),"请选择商品！");
            return;
        }
        showRejectReturnDialog(goodsRequests, polymerizations);
    }

    /**
     * Asks for the store's details by storeId and hands them to the host on the UI thread, but
     * only when the response carries data and a CallBack is set.
     */
    private void getStoreInfo() {
        ZData.createMiner(AfterSaleMiners.class)
                .getRefundStoreByStoreId(storeId, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                AfterSaleMiners.SalesReturnStoreInfoEntity entity = (AfterSaleMiners.SalesReturnStoreInfoEntity) dataMiner.getResponse();
                                if (entity.getData() != null && callBack != null) {
                                    callBack.onPurchseStoreInfo(entity.getData());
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
     * Does nothing until a store is known. The response is applied in the success callback without
     * posting to the UI thread, and later dialogs read the updated mode.
     */
    private void getRefundPayMethod() {
        if (StringUtil.isEmpty(storeId)) {
            return;
        }
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("storeId", storeId);
        ZData.createMiner(AfterSaleMiners.class)
                .getRefundPayMeth(map, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        AfterSaleMiners.RefundPayMethEntity model =
                                (AfterSaleMiners.RefundPayMethEntity) dataMiner.getResponse();
                        if (model == null || model.getData() == null) {
                            return;
                        }
                        // The server's value is cast to int and stored as it is; a response with
                        // missing data leaves the previous mode in place.
                        mode = (int) model.getData();
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner,
                                     DataMiner.DataMinerError dataMinerError) {
                        return false;
                    }
                })
                .execute();
    }

    /**
     * 刷新总额
     */
    private void refreshTotal() {
        // Sums quantity and price × quantity, rounded up per row, over checked rows. allChecked
        // becomes false on the first unchecked non-null row; null rows are ignored.
        BigDecimal totalRefund = new BigDecimal("0.00");
        boolean allChecked = true;
        int refundNum = 0;
        // An empty list still notifies the host with zero quantity, zero total and false, so the
        // footer and select-all state clear after the last row is removed.
        if (ListUtil.isEmptyList(goodsList)) {
            if(callBack != null){
                callBack.onTotalChanged(totalRefund, refundNum, false);
            }
            return;
        }
        for (PurchaseReturnListModel model : goodsList) {
            if(model == null){
                continue;
            }
            if(!model.isCheck()){
                allChecked = false;
                continue;
            }
            refundNum += model.getCurNum();
            totalRefund = totalRefund.add(model.getRefundPrice().multiply(new BigDecimal(model.getCurNum())).setScale(2, RoundingMode.UP));
        }
        if(callBack != null){
            callBack.onTotalChanged(totalRefund, refundNum, allChecked);
        }
    }

    /**
     * Passes the count, amount, store, requests and current mode to DiscountReturnDialog; on
     * success the listed rows are removed and a toast is shown.
     */
    private void showDiscountReturnDialog(int num, BigDecimal refundTotal, List<PurchaseGoodsRequest> goodsRequests, List<PolymerizationModel> polymerizations) {
        DiscountReturnDialog.create(getContext())
                .setData(num, refundTotal, storeId, goodsRequests, mode)
                .setSuccessListener(new DiscountReturnDialog.DiscountReturnSuccessListener() {
                    @Override
                    public void onSuccess() {
                        removeGoods(polymerizations);
                        ToastUtil.showToast(getContext(), "成功");
                    }
                })
                .show();
    }

    /**
     * Removes every row whose goods key matches any key in polymerizations, whole rows regardless
     * of the quantity carried in each PolymerizationModel.
     */
    private void removeGoods(List<PolymerizationModel> polymerizations) {
        Iterator<PurchaseReturnListModel> iterator = goodsList.iterator();
        while (iterator.hasNext()) {
            PurchaseReturnListModel model = iterator.next();
            for (PolymerizationModel polymerization : polymerizations) {
                if(model != null && polymerization != null && StringUtil.equalsNullSafe(model.getGoodsKey(), polymerization.getGoodsKey())) {
                    iterator.remove();
                }
            }
        }
        // Once nothing is left, storeId and mode go back to their defaults, so the next scan can
        // fix a new store and fetch its pay mode again.
        if (ListUtil.isEmptyList(goodsList)) {
            storeId = "";
            mode = 1;
            callBack.onListEmptied();
        }
        // Redraws and recomputes totals after each removal, so the footer no longer counts the
        // removed rows.
        adapter.notifyDataSetChanged();
        refreshTotal();

    }

    /**
     * Each call adds at most one piece or one new row, because the first increment or insert
     * returns at once. Example: a row with refundNum 3 and curNum 2 goes to 3. Scanning it again
     * then clamps it to 3, counts a match, and shows the over-quantity toast.
     */
    private void addScannedGoods(List<PurchaseReturnListModel> models) {
        if (!ListUtil.isNotEmptyList(models)) {
            return;
        }
        // The first non-null result fixes the store; concatenating with an empty string turns the
        // store id into text. The pay mode and store info are then fetched in the background.
        if (models.get(0) != null && StringUtil.isEmpty(storeId)) {
            storeId = "" + models.get(0).getStoreId(); //从扫描结果中获取门店id
            getRefundPayMethod();
            getStoreInfo();
        }

        // Counts results whose row is already at its maximum; compared with the result count after
        // the loop.
        int matchCount = 0;

        //开始匹配已扫描商品
        for (PurchaseReturnListModel model : models) {
            if(model == null){
                continue;
            }
            boolean findInListData = false;
            // Rows are matched by goods key; rows with a null model never match.
            for (PurchaseReturnListModel listModel : goodsList) {
                if(listModel != null && StringUtil.equalsNullSafe(listModel.getGoodsKey(), model.getGoodsKey())){
                    findInListData = true;
                    // The allowed maximum is refreshed from the latest scan result before it is
                    // compared with the current count.
                    listModel.setRefundNum(model.getRefundNum());
                    if(listModel.getCurNum() < listModel.getRefundNum()){
                        ScanBeepManager.playSound(ScanBeepManager.scanSuccessSoundId);
                        listModel.setCurNum(listModel.getCurNum() + 1);
                        adapter.setDataAndNotify(goodsList);
                        refreshTotal();
                        // Returning here stops processing the remaining results, so one scan
                        // increments only the first row that still has room.
                        return;
                    }else {
                        // Clamps the count to the maximum in case the new refundNum is lower than
                        // the count already scanned.
                        listModel.setCurNum(listModel.getRefundNum());
                        matchCount ++;
                        break;
                    }
                }
            }
            //未扫描的就添加到队列最前面
            if(!findInListData){
                ScanBeepManager.playSound(ScanBeepManager.scanSuccessSoundId);
                model.setCurNum(1);
                model.setCheck(true);
                goodsList.add(0,model);
                adapter.setDataAndNotify(goodsList);
                refreshTotal();
                return;
            }
        }

        // The toast and failure beep fire only when every result matched a full row; a null entry
        // in the results adds to the size but never to matchCount, so it prevents the warning.
        if(matchCount >= ListUtil.sizeOf(models)){
            ToastUtil.showToast(getContext(),"超出待退货数量");
            ScanBeepManager.playSound(ScanBeepManager.scanFailureSoundId);
        }
    }

    /**
     * Inflates directly into this layout, binds rcvScan, then attaches the adapter; the binding
     * has to come before setAdapter, since rcvScan is null until bind.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_purchase_return_scan, this);
        ButterKnife.bind(this);
        rcvScan.setAdapter(adapter);
        RecyclerViewUtil.setupVerticalDivided(rcvScan, 0);
    }

    /**
     * 显示指定金额退货dialog
     *
     * @param refundTotal 退货总额
     */
    private void showFixedGoodsRefundDialog(int num, BigDecimal refundTotal, List<PurchaseGoodsRequest> goodsRequests, List<PolymerizationModel> polymerizations) {
        // The fixed-total variant receives the summed amount from onBatchOfflineReturn; on success
        // it shows a toast and then removes the rows.
        OfflineReturnDialog.create(getContext())
                .setFixedGoodsRefund(num, refundTotal, storeId, goodsRequests)
                .setSuccessListener(new OfflineReturnDialog.OfflineReturnSuccessListener() {
                    @Override
                    public void onRefundSuccess(List<String> data) {
                        ToastUtil.showToast(getContext(), "成功");
                        removeGoods(polymerizations);
                    }
                }).show();
    }

    /**
     * 显示单价退货dialog
     */
    private void showUnitPriceGoodsRefundDialog(int num, BigDecimal refundPrice, List<PurchaseGoodsRequest> goodsRequests, List<PolymerizationModel> polymerizations) {
        // Used for a single row, either from the batch path with one checked row or from a row's
        // offline-return button, with that row's unit price.
        OfflineReturnDialog.create(getContext())
                .setUnitPriceGoodsRefund(num, refundPrice, storeId, goodsRequests)
                .setSuccessListener(new OfflineReturnDialog.OfflineReturnSuccessListener() {
                    @Override
                    public void onRefundSuccess(List<String> data) {
                        ToastUtil.showToast(getContext(), "成功");
                        removeGoods(polymerizations);
                    }
                })
                .show();
    }


    /**
     * 显示拒绝退货dialog
     */
    private void showRejectReturnDialog(List<PurchaseGoodsRequest> goodsRequests, List<PolymerizationModel> polymerizations) {
        // On a confirmed rejection the listed rows leave the list the same way as after a return.
        RejectReturnDialog.create(getContext())
                .setStoreAndGoods(storeId, goodsRequests)
                .setSuccessListener(new RejectReturnDialog.RejectReturnSuccessListener() {
                    @Override
                    public void onSuccess() {
                        ToastUtil.showToast(getContext(), "成功");
                        removeGoods(polymerizations);
                    }
                }).show();
    }


    /**
     * Created before the constructor body runs. Each bind rebuilds every listener, each capturing
     * its own item, so changes made in a row are written straight to that model.
     */
    final RecyclerViewBaseAdapter<PurchaseReturnListModel, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<PurchaseReturnListModel, SimpleViewHolder>() {
        @Override
        protected SimpleViewHolder createDataViewHolder(ViewGroup parent,
                                                        int viewType) {
            return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.view_purchase_return_list_item, null));
        }

        @Override
        protected void bindData(SimpleViewHolder holder,
                                final PurchaseReturnListModel item, int pos) {
            // Holders are not recycled, so a row's views and listeners are not reused for another
            // item while it is shown.
            holder.setIsRecyclable(false);
            final ZImageView img = ViewUtil.findChildViewById(holder.itemView, R.id.zimg_sweep_goods);
            final CountView3 countView = ViewUtil.findChildViewById(holder.itemView, R.id.count_view);
            TextView tvGoodPrice = ViewUtil.findChildViewById(holder.itemView, R.id.tv_good_product_price);
            TextView tvGoodsName = ViewUtil.findChildViewById(holder.itemView, R.id.tv_good_product_name);
            TextView tvGoodsNum = ViewUtil.findChildViewById(holder.itemView, R.id.tv_good_product_num);
            TextView tvGoodsSpec = ViewUtil.findChildViewById(holder.itemView, R.id.tv_good_spec);
            TextView tvGoodsCode = ViewUtil.findChildViewById(holder.itemView, R.id.tv_goods_code);
            final TextView tvRefundTotal = ViewUtil.findChildViewById(holder.itemView, R.id.tv_total_refund_amount);
            TextView tvOfflineReturn = ViewUtil.findChildViewById(holder.itemView, R.id.tv_offline_return);
            TextView tvRefusal = ViewUtil.findChildViewById(holder.itemView, R.id.tv_refusal);
            TextView tvReturnGoods = ViewUtil.findChildViewById(holder.itemView, R.id.tv_return_of_goods);
            TextView tvPurchaseOffset = ViewUtil.findChildViewById(holder.itemView, R.id.tv_discount_return);
            // Binding changes the model itself: a count below 1 becomes 1, so a shown row never
            // counts zero pieces toward the totals.
            if(item.getCurNum() < 1){
                item.setCurNum(1);
            }
            SpannableStringBuilder priceStr = new SpannableStringBuilder();
            priceStr.append("退货单价：");
            SpannableStringBuilder builder = new SpannableStringBuilder("¥" + item.getRefundPrice().toString());
            builder.setSpan(new ForegroundColorSpan(ColorUtil.parseColor("#FC4260")), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceStr.append(builder);
            tvGoodPrice.setText(priceStr);

            // Kept as a final local so the count listener below can reuse the same TextView.
            final SpannableStringBuilder refundTotalStr = new SpannableStringBuilder();
            refundTotalStr.append("本次退货总额：");
            // A row's own total is rounded up to 2 decimals, as each line of the footer total from
            // refreshTotal is.
            SpannableStringBuilder builder1 = new SpannableStringBuilder("¥" + item.getRefundPrice().multiply(new BigDecimal(item.getCurNum())).setScale(2, RoundingMode.UP));
            builder1.setSpan(new ForegroundColorSpan(ColorUtil.parseColor("#FC4260")), 0, builder1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            refundTotalStr.append(builder1);
            tvRefundTotal.setText(refundTotalStr);

            final CheckedTextView checkedTextView = ViewUtil.findChildViewById(holder.itemView, R.id.ctv_check);
            // The stepper runs from 1 up to the row's refundNum, so quantities typed here stay
            // within what the scan allowed.
            countView.setCount(item.getCurNum()); //重置数量
            countView.setMin(1);
            countView.setMax(item.getRefundNum());
            // A count change updates the model, redraws only this row's total text with the same
            // per-row rounding, and recomputes the footer without a full rebind.
            countView.setOnCountChangedListener(new CountView.OnCountChangedListener() {
                @Override
                public void onCountChanged(int count) {
                    item.setCurNum(count);
                    SpannableStringBuilder refundTotalStr = new SpannableStringBuilder();
                    refundTotalStr.append("本次退货总额：");
                    SpannableStringBuilder builder1 = new SpannableStringBuilder("¥" + item.getRefundPrice().multiply(new BigDecimal(item.getCurNum())).setScale(2, RoundingMode.UP));
                    builder1.setSpan(new ForegroundColorSpan(ColorUtil.parseColor("#FC4260")), 0, builder1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    refundTotalStr.append(builder1);
                    tvRefundTotal.setText(refundTotalStr);
                    refreshTotal();
                }
            });
            checkedTextView.setChecked(item.isCheck());
            // The view's state is flipped first and then copied into the model, so refreshTotal
            // sees the new check state.
            checkedTextView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkedTextView.setChecked(!checkedTextView.isChecked());
                    item.setCheck(checkedTextView.isChecked());
                    refreshTotal();
                }
            });

            // An image path that already contains http is used as it is; otherwise a fixed base
            // path is joined with storeId and the image name.
            String url = item.getGoodsImage().contains("http") ?
                    item.getGoodsImage() : "http://images.example/store/goods/" + storeId + "/" + item.getGoodsImage();
            img.loadImage(url);
            final ArrayList<String> list = new ArrayList<String>();
            list.add(url);
            img.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the preview on the single image of this row, at index 0.
                    Intent intent = PreviewImageActivity.createIntentWithSave(
                            PurchaseReturnScanView.this.getContext(), list, 0,
                            false);
                    PurchaseReturnScanView.this.getContext().startActivity(intent);
                }
            });
            tvGoodsName.setText(item.getGoodsName());
            // Shows the maximum returnable quantity from the scan, not the current count.
            tvGoodsNum.setText("x" + item.getRefundNum());
            tvGoodsSpec.setText("规格：" + item.getGoodsSpec()); //商品规格
            tvGoodsCode.setText("商品编码：" + item.getGoodsCode()); //商品编码
            // A per-row offline return always uses the unit-price dialog with this row's price and
            // current count.
            tvOfflineReturn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int curNum = item.getCurNum();
                    PolymerizationModel polymerizationModel = new PolymerizationModel(item.getGoodsKey(), curNum);
                    List<PolymerizationModel> polymerizations = new ArrayList<>();
                    polymerizations.add(polymerizationModel);
                    List<PurchaseGoodsRequest> goodsRequests = new ArrayList<>();
                    goodsRequests.add(new PurchaseGoodsRequest(item.getGoodsName(), curNum, item.getRefundGoodsIds()));
                    showUnitPriceGoodsRefundDialog(curNum, item.getRefundPrice(), goodsRequests, polymerizations);
                }
            });
            // Rejects just this row at its current count; success removes the row by its key.
            tvRefusal.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int curNum = item.getCurNum();
                    List<PurchaseGoodsRequest> goodsRequests = new ArrayList<>();
                    goodsRequests.add(new PurchaseGoodsRequest(
                            item.getGoodsName(),
                            curNum,
                            item.getRefundGoodsIds()));
                    PolymerizationModel model = new PolymerizationModel(item.getGoodsKey(), curNum);
                    List<PolymerizationModel> polymerizations = new ArrayList<>();
                    polymerizations.add(model);
                    showRejectReturnDialog(goodsRequests, polymerizations);
                }
            });
            // The total is rounded up to 2 decimals, matching the row text and the footer, before
            // the confirm dialog shows it.
            tvReturnGoods.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int curNum = item.getCurNum();
                    List<PurchaseGoodsRequest> goodsRequests = new ArrayList<>();
                    goodsRequests.add(new PurchaseGoodsRequest(item.getGoodsName(), curNum, item.getRefundGoodsIds()));
                    BigDecimal totalRefund = item.getRefundPrice().multiply(new BigDecimal(curNum)).setScale(2, RoundingMode.UP);
                    PolymerizationModel model = new PolymerizationModel(item.getGoodsKey(), curNum);
                    List<PolymerizationModel> polymerizations = new ArrayList<>();
                    polymerizations.add(model);
                    showConfirmDialog(curNum, totalRefund, goodsRequests, polymerizations);
                }
            });
            // The row's unit price is passed to showDiscountReturnDialog as its amount argument,
            // together with the current count.
            tvPurchaseOffset.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int curNum = item.getCurNum();
                    List<PurchaseGoodsRequest> goodsRequests = new ArrayList<>();
                    goodsRequests.add(new PurchaseGoodsRequest(
                            item.getGoodsName(),
                            curNum,
                            item.getRefundGoodsIds()));
                    PolymerizationModel model = new PolymerizationModel(item.getGoodsKey(), curNum);
                    List<PolymerizationModel> polymerizations = new ArrayList<>();
                    polymerizations.add(model);
                    showDiscountReturnDialog(curNum, item.getRefundPrice(), goodsRequests, polymerizations);
                }
            });
        }
    };

    /**
     * refreshTotal and getStoreInfo skip notifying when this is null.
     */
    public void setCallBack(CallBack callBack){
        this.callBack = callBack;
    }

    /**
     * Clears the input first so the next scan starts empty. An empty code only refocuses the
     * field; any other code is looked up for the current store.
     */
    public void scanGoods(final EditTextWithDelete input, final String goodsCode) {
        if(input != null) {
            input.setText("");
        }
        if (goodsCode == null || goodsCode.equals(""))
            input.requestFocus();
        else
            ZData.createMiner(AfterSaleMiners.class)
                    .checkscannCodeRefundGoods(storeId + "", goodsCode,
                            new DataMiner.DataMinerObserver() {

                                @Override
                                public void onDataSuccess(final DataMiner dataMiner) {
                                    TaskUtil.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            AfterSaleMiners.PurchaseReturnScanEntity itemGoods = (AfterSaleMiners.PurchaseReturnScanEntity) dataMiner
                                                    .getResponse();
                                            ArrayList<PurchaseReturnListModel> datas = itemGoods
                                                    .getData();
                                            // A null or empty result list makes addScannedGoods
                                            // return without a sound; focus goes back to the input
                                            // either way.
                                            addScannedGoods(datas);
                                            input.requestFocus();
                                        }
                                    });
                                }

                                @Override
                                public boolean onDataError(DataMiner dataMiner,
                                                 DataMiner.DataMinerError dataMinerError) {
                                    // On a failed lookup a failure beep plays and focus returns to
                                    // the input, so the next scan can follow without touching the
                                    // screen.
                                    TaskUtil.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ScanBeepManager.playSound(ScanBeepManager.scanFailureSoundId);
                                            input.requestFocus();
                                        }
                                    });
                                    return false;
                                }
                            }).execute();
    }

    /**
     * onTotalChanged gets the total of checked rows, their summed quantity, and whether
     * every non-null row is checked. onListEmptied is called after a removal leaves no rows.
     */
    public interface CallBack{
        /**
         * Called after each count or check change, after select-all and after removals;
         * refreshTotal supplies these values.
         */
        void onTotalChanged(BigDecimal refundTotal,int itemCount,boolean isAllChoose);
        /**
         * Called only from getStoreInfo, and only when the response carries data.
         */
        void onPurchseStoreInfo(SalesReturnStoreInfoModel model);
        /**
         * Called from removeGoods after storeId and mode have been reset.
         */
        void onListEmptied();
    }

}
