/*
 * Shows a store's returnable goods as a single-page pull-to-refresh list and runs the return
 * actions on them. Each row binds one PurchaseReturnListModel, and the row's counter and checkbox
 * edit that model's curNum and check flag in place. updateStatistics then sums the checked rows
 * and reports the totals through StatisticsListener. Row buttons and the public submit methods
 * turn rows into PurchaseGoodsRequest lists and open a dialog or send a request, and each return
 * action calls refresh() when it succeeds. setStoreId must come before loading, because the list
 * request and the pay-method request both read storeId. A QR refund starts a poll on the Handler
 * every pollInterval ms that runs until the paid state arrives or the dialog is cancelled.
 */
package com.pririvel.omsapp.view.salesreturn;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.PreRefundModel;
import com.pririvel.omsapp.model.PurchaseGoodsRequest;
import com.pririvel.omsapp.model.PurchaseReturnListModel;
import com.pririvel.omsapp.service.AfterSaleMiners;
import com.pririvel.omsapp.util.EncodingUtils;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.CountView;
import com.jalrator.textile.common.ui.CountView3;
import com.jalrator.textile.common.ui.dialog.QrCodeReturnDialog;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class PurchaseReturnListView extends PTRListDataView<PurchaseReturnListModel>{

    /**
     * Read when the list is requested, when the pay method is requested, when a relative image
     * path is built, and in every return request; getRefundPayMeth does nothing while it is null
     * or empty.
     */
    private String storeId;

    /**
     * May be null; every call site checks it before use.
     */
    private StatisticsListener statisticsListener;

    /**
     * 支付方式
     ** 付款方式 2:扫码支付 6:账期 9:采购抵扣
     */
    private int payMethod=1;
    /**
     * 二维码支付弹窗
     */
    private QrCodeReturnDialog qrCodeReturnDialog;
    /**
     * 任务单号
     */
    private String taskNo;

    /**
     * Delay in milliseconds before the first poll and between each later poll round.
     */
    private int pollInterval=1000;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the view; the poll
     * runnable is posted to it and removed from it.
     */
    Handler handler = new Handler();
    /**
     * Wraps pollPayState in try/catch so an exception is printed instead of leaving the handler's
     * dispatch. The next round is scheduled only from the request callbacks, so an exception
     * thrown here ends the poll loop.
     */
    Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // 执行轮询操作
                pollPayState();
            } catch (Exception e) {
                // 处理异常情况
                e.printStackTrace();
            }
        }
    };

    public PurchaseReturnListView(Context context) {
        this(context, null);
    }

    /**
     * Load-more is turned off and createLoadMoreMiner returns null, so the list is one page that
     * only refresh() loads.
     */
    public PurchaseReturnListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCanLoadMore(false);
        setMode(0);
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        return null;
    }

    @Override
    protected RecyclerViewBaseAdapter<PurchaseReturnListModel, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<PurchaseReturnListModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.view_purchase_return_list_item, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final PurchaseReturnListModel item, int position) {
                // The holder is marked not recyclable, so a bound row view is not reused for
                // another item while its listeners still capture this item.
                holder.setIsRecyclable(false);
                final ZImageView zimg_sweep_goods = ViewUtil.findChildViewById(holder.itemView, R.id.zimg_sweep_goods);
                final CountView3 count_view = ViewUtil.findChildViewById(holder.itemView, R.id.count_view);
                final TextView tv_good_product_price = ViewUtil.findChildViewById(holder.itemView, R.id.tv_good_product_price);
                final TextView tv_good_product_name = ViewUtil.findChildViewById(holder.itemView, R.id.tv_good_product_name);
                final TextView tv_good_product_num = ViewUtil.findChildViewById(holder.itemView, R.id.tv_good_product_num);
                final TextView tv_good_spec = ViewUtil.findChildViewById(holder.itemView, R.id.tv_good_spec);
                final TextView tv_goods_code = ViewUtil.findChildViewById(holder.itemView, R.id.tv_goods_code);
                final TextView tv_total_refund_amount = ViewUtil.findChildViewById(holder.itemView, R.id.tv_total_refund_amount);

                // Raises curNum to 1 to match the counter's minimum set below; parseData normally
                // seeds curNum with refundNum already.
                if(item.getCurNum()<1){
                    item.setCurNum(1);
                }
                SpannableStringBuilder goodPrice = new SpannableStringBuilder();
                goodPrice.append("退货单价：");
                SpannableStringBuilder refundPrice=new SpannableStringBuilder("¥"+item.getRefundPrice().toString());
                refundPrice.setSpan(new ForegroundColorSpan(ColorUtil.parseColor("#FC4260")),0,refundPrice.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                goodPrice.append(refundPrice);
                tv_good_product_price.setText(goodPrice);

                SpannableStringBuilder refundAmount = new SpannableStringBuilder();
                refundAmount.append("本次退货总额：");
                // Row total is the unit price times curNum, rounded up to 2 places. For example,
                // 12.345 × 3 = 37.035 becomes 37.04. updateStatistics and the submit methods use
                // the same formula, so the row and the footer totals agree.
                SpannableStringBuilder refundAmountPrice=new SpannableStringBuilder("¥"+item.getRefundPrice().multiply(new BigDecimal(item.getCurNum())).setScale(2, RoundingMode.UP));
                refundAmountPrice.setSpan(new ForegroundColorSpan(ColorUtil.parseColor("#FC4260")),0,refundAmountPrice.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                refundAmount.append(refundAmountPrice);
                tv_total_refund_amount.setText(refundAmount);

                final CheckedTextView ctv_check=ViewUtil.findChildViewById(holder.itemView, R.id.ctv_check);
                // The counter is limited to 1..refundNum, so curNum can never exceed the
                // returnable quantity through this control.
                count_view.setCount(item.getCurNum());
                count_view.setMin(1);
                count_view.setMax(item.getRefundNum());
                // A count change writes back to the model, redraws only this row's total text and
                // recomputes the footer totals; no adapter notify is needed.
                count_view.setOnCountChangedListener(new CountView.OnCountChangedListener() {
                    @Override
                    public void onCountChanged(int count) {
                        item.setCurNum(count);

                        SpannableStringBuilder refundAmount = new SpannableStringBuilder();
                        refundAmount.append("本次退货总额：");
                        SpannableStringBuilder refundAmountPrice=new SpannableStringBuilder("¥"+item.getRefundPrice().multiply(new BigDecimal(item.getCurNum())).setScale(2, RoundingMode.UP));
                        refundAmountPrice.setSpan(new ForegroundColorSpan(ColorUtil.parseColor("#FC4260")),0,refundAmountPrice.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        refundAmount.append(refundAmountPrice);
                        tv_total_refund_amount.setText(refundAmount);

                        updateStatistics();
                    }
                });
                ctv_check.setChecked(item.isCheck());
                // Flips the view first and then copies its state into the model, so setAllChecked
                // and the submit methods read the same flag the user sees.
                ctv_check.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ctv_check.setChecked(!ctv_check.isChecked());
                        item.setCheck(ctv_check.isChecked());

                        updateStatistics();
                    }
                });

                final String imageUrl;
                // A value that already contains "http" is used as a full address; otherwise it is
                // treated as a file name under the store's image folder keyed by storeId.
                if(item.getGoodsImage().contains("http")){
                    imageUrl = item.getGoodsImage();
                }else{
                    imageUrl = "http://images.example/store/goods/" + storeId + "/" + item.getGoodsImage();
                }
                zimg_sweep_goods.loadImage(imageUrl);
                // The preview list holds only this one image and opens at index 0.
                final ArrayList<String> imgLIst = new ArrayList<>();
                imgLIst.add(imageUrl);
                zimg_sweep_goods.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //查看大图
                        PurchaseReturnListView.this.getContext().startActivity(PreviewImageActivity.createIntentWithSave(PurchaseReturnListView.this.getContext(), imgLIst, 0, false));
                    }
                });
                tv_good_product_name.setText(item.getGoodsName());
                // Shows refundNum, the maximum returnable quantity, not the chosen curNum.
                tv_good_product_num.setText("x" + item.getRefundNum());
                tv_good_spec.setText("规格：" + item.getGoodsSpec());
                tv_goods_code.setText("商品编码：" + item.getGoodsCode());

                /**
                 * 线下退货
                 */
                TextView tv_offline_return= ViewUtil.findChildViewById(holder.itemView, R.id.tv_offline_return);
                // Acts on this row alone whether or not it is checked, and passes the unit price
                // to the unit-price offline dialog.
                tv_offline_return.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int number=item.getCurNum();
                        List<PurchaseGoodsRequest> goodDetails=new ArrayList<>();
                        PurchaseGoodsRequest goodDetail=new PurchaseGoodsRequest(item.getGoodsName(),number,item.getRefundGoodsIds());
                        goodDetails.add(goodDetail);

                        showOfflineReturnWithDeductDialog(number,item.getRefundPrice(),goodDetails);
                    }
                });
                /**
                 * 拒绝退货
                 */
                final TextView tv_refusal=ViewUtil.findChildViewById(holder.itemView, R.id.tv_refusal);
                // Rejects this row's current quantity only, independent of its check state.
                tv_refusal.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int number=item.getCurNum();

                        List<PurchaseGoodsRequest> goodDetails=new ArrayList<>();
                        PurchaseGoodsRequest goodDetail=new PurchaseGoodsRequest(item.getGoodsName(),number,item.getRefundGoodsIds());
                        goodDetails.add(goodDetail);

                        showRejectReturnDialog(goodDetails);
                    }
                });
                /**
                 * 退货
                 */
                final TextView tv_return_of_goods=ViewUtil.findChildViewById(holder.itemView, R.id.tv_return_of_goods);
                // Passes the rounded row total, not the unit price, so the confirm dialog shows
                // the same amount as the row.
                tv_return_of_goods.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int number=item.getCurNum();
                        List<PurchaseGoodsRequest> goodDetails=new ArrayList<>();
                        PurchaseGoodsRequest goodDetail=new PurchaseGoodsRequest(item.getGoodsName(),number,item.getRefundGoodsIds());
                        goodDetails.add(goodDetail);

                        BigDecimal refundPrice=item.getRefundPrice().multiply(new BigDecimal(number)).setScale(2,RoundingMode.UP);
                        showDeductConfirmDialog(number,refundPrice,goodDetails);
                    }
                });
                /**
                 * 折扣退货
                 */
                TextView tv_discount_return=ViewUtil.findChildViewById(holder.itemView, R.id.tv_discount_return);
                // Like offline return, the discount dialog receives the unit price and the current
                // quantity.
                tv_discount_return.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int number=item.getCurNum();

                        List<PurchaseGoodsRequest> goodDetails=new ArrayList<>();
                        PurchaseGoodsRequest goodDetail=new PurchaseGoodsRequest(item.getGoodsName(),number,item.getRefundGoodsIds());
                        goodDetails.add(goodDetail);
                        showDiscountReturnDialog(number,item.getRefundPrice(),goodDetails);
                    }
                });
            }
        };
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        // Uses storeId as it is at refresh time.
        return ZData.createMiner(AfterSaleMiners.class).onlineRefundGoodsList(storeId, observer);
    }

    @Override
    protected ArrayList<PurchaseReturnListModel> parseData(DataMiner dataMiner) {
        // Clears the footer to 0, 0, false on the UI thread each time new data arrives. Check
        // flags that come in the response are not summed here.
        AfterSaleMiners.PurchaseReturnListEntity entity = (AfterSaleMiners.PurchaseReturnListEntity)dataMiner.getResponse();
        ArrayList<PurchaseReturnListModel> data = entity.getData();
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (statisticsListener != null) {
                    statisticsListener.onStatisticsChanged(new BigDecimal("0.00"), 0, false);
                }
            }
        });
        if(ListUtil.isNotEmptyList(data)){
            for (PurchaseReturnListModel model : data) {
                if (model != null) {
                    // Every row starts at its full returnable quantity; the counter can lower it
                    // afterward.
                    model.setCurNum(model.getRefundNum());
                }
            }
        }
        return data;
    }

    /**
     * Must be called before loadData or refresh, since the list and pay-method requests read it.
     */
    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /**
     * Recomputes the selected quantity and amount from all rows. Each row's amount is rounded up
     * to 2 places before it is added, as the rows show it. Any unchecked row makes allChecked
     * false, and null rows are ignored. An empty list reports 0, 0, false.
     */
    private void updateStatistics() {
        BigDecimal refundTotal = new BigDecimal("0.00");
        if (ListUtil.isEmptyList(getData())) {
            if (statisticsListener != null) {
                statisticsListener.onStatisticsChanged(refundTotal, 0, false);
            }
            return;
        }
        // Starts true and turns false on the first unchecked non-null row, so a list where every
        // row is null still reports true.
        boolean allChecked = true;
        int refundGoodsTotal = 0;
        for (PurchaseReturnListModel model : getData()) {
            if (model != null) {
                if (!model.isCheck()) {
                    allChecked = false;
                } else {
                    refundGoodsTotal+=model.getCurNum();
                    refundTotal = refundTotal.add(model.getRefundPrice().multiply(new BigDecimal(model.getCurNum())).setScale(2, RoundingMode.UP));
                }
            }
        }
        if (statisticsListener != null) {
            statisticsListener.onStatisticsChanged(refundTotal, refundGoodsTotal, allChecked);
        }
    }

    /**
     * Receives the checked amount, the checked quantity and whether every non-null row is checked.
     * It is called from updateStatistics and reset from parseData.
     */
    public interface StatisticsListener {
        void onStatisticsChanged(BigDecimal refundMoney, int refundNum, boolean isAllCheck);
    }

    public void setStatisticsListener(StatisticsListener statisticsListener) {
        this.statisticsListener = statisticsListener;
    }

    /**
     * Does nothing on an empty list, and the listener is not notified then. Otherwise
     * notifyDataSetChanged rebinds the rows so their checkboxes show the new flag, and the totals
     * are recomputed.
     */
    public void setAllChecked(boolean checked) {
        if (ListUtil.isEmptyList(getData())) {
            return;
        }
        for (PurchaseReturnListModel model : getData()) {
            if (model != null) {
                model.setCheck(checked);
            }
        }
        adapter.notifyDataSetChanged();
        updateStatistics();
    }
    /**
     * 退货提交
     */
    public void submitReturn() {
        // Does nothing on an empty list. Toasts and stops when no row is checked.
        if (ListUtil.isEmptyList(getData())) {
            return;
        }
        List<PurchaseGoodsRequest> goodDetails=new ArrayList<>();
        int number=0;
        BigDecimal goodPrice=new BigDecimal(0).setScale(2, RoundingMode.UP);
        BigDecimal refundPrice=new BigDecimal(0).setScale(2, RoundingMode.UP);

        for (PurchaseReturnListModel model : getData()) {
            if (model==null||!model.isCheck()) {
                continue;
            }
            number+=model.getCurNum();

            PurchaseGoodsRequest goodDetail=new PurchaseGoodsRequest(model.getGoodsName(),model.getCurNum(),model.getRefundGoodsIds());
            goodDetails.add(goodDetail);
            // Ends up as the last checked row's unit price; it is used only when exactly one row
            // is checked.
            goodPrice=model.getRefundPrice();
            //总额
            refundPrice=refundPrice.add(goodPrice.multiply(new BigDecimal(model.getCurNum())).setScale(2, RoundingMode.UP));
        }
        if(ListUtil.isEmptyList(goodDetails)){
            ToastUtil.showToastAsync(getContext(),"请先选中商品");
            return;
        }

        //退货生成线下退货记录
        if(ListUtil.sizeOf(goodDetails)==1){
            // With one checked row, its unit price and quantity go to the unit-price offline
            // dialog.
            showOfflineReturnWithDeductDialog(number,goodPrice,goodDetails);
        }else{
            // With two or more rows, the sum of the rounded row totals goes to the fixed-amount
            // dialog. For example, 2 × 10.00 plus 1 × 5.555 (rounded to 5.56) gives 25.56.
            showOfflineReturnDialog(number,refundPrice,goodDetails);
        }
    }

    /**
     * 退货
     */
    public void showRefundConfirm(){
        // Sums the checked rows the same way as updateStatistics and opens the confirm dialog for
        // all of them together.
        List<PurchaseGoodsRequest> goodDetails=new ArrayList<>();
        BigDecimal refundPrice=new BigDecimal("0.00");
        ArrayList<PurchaseReturnListModel> dataList=getData();
        if(ListUtil.isEmptyList(dataList)){
            return;
        }
        int number=0;
        for(PurchaseReturnListModel purchaseReturnListModel:dataList){
            if(purchaseReturnListModel==null||!purchaseReturnListModel.isCheck()){
                continue;
            }
            int n=purchaseReturnListModel.getCurNum();
            refundPrice=refundPrice.add(purchaseReturnListModel.getRefundPrice().multiply(new BigDecimal(n)).setScale(2, RoundingMode.UP));
            number+=n;

            PurchaseGoodsRequest goodDetail=new PurchaseGoodsRequest(purchaseReturnListModel.getGoodsName(),n,purchaseReturnListModel.getRefundGoodsIds());
            goodDetails.add(goodDetail);
        }
        // Zero means no checked row with a positive quantity, so the toast is shown and no dialog
        // opens.
        if(number==0){
            ToastUtil.showToastAsync(getContext(),"请选择商品！");
            return;
        }
        showDeductConfirmDialog(number,refundPrice,goodDetails);
    }

    /**
     * 拒绝退货
     */
    public void submitRejectReturn(){
        // Collects every checked row's current quantity into one rejection request.
        List<PurchaseGoodsRequest> goodDetails=new ArrayList<>();
        ArrayList<PurchaseReturnListModel> dataList=getData();
        if(ListUtil.isEmptyList(dataList)){
            return;
        }
        for(PurchaseReturnListModel purchaseReturnListModel:dataList){
            if(purchaseReturnListModel==null||!purchaseReturnListModel.isCheck()){
                continue;
            }
            int n=purchaseReturnListModel.getCurNum();
            PurchaseGoodsRequest goodDetail=new PurchaseGoodsRequest(purchaseReturnListModel.getGoodsName(),n,purchaseReturnListModel.getRefundGoodsIds());
            goodDetails.add(goodDetail);
        }
        if(ListUtil.isEmptyList(goodDetails)){
            ToastUtil.showToastAsync(getContext(),"请选择商品！");
            return;
        }
        showRejectReturnDialog(goodDetails);
    }

    /**
     * 二维码支付
     */
    public void showQrCodePayment(){
        // Builds the same checked-row list. refundPrice is summed here but is not sent with the
        // request.
        List<PurchaseGoodsRequest> goodDetails=new ArrayList<>();
        BigDecimal refundPrice=new BigDecimal("0.00");
        ArrayList<PurchaseReturnListModel> dataList=getData();
        if(ListUtil.isEmptyList(dataList)){
            return ;
        }
        for(PurchaseReturnListModel purchaseReturnListModel:dataList){
            if(purchaseReturnListModel==null||!purchaseReturnListModel.isCheck()){
                continue;
            }
            int n=purchaseReturnListModel.getCurNum();
            refundPrice=refundPrice.add(purchaseReturnListModel.getRefundPrice().multiply(new BigDecimal(n)).setScale(2, RoundingMode.UP));

            PurchaseGoodsRequest goodDetail=new PurchaseGoodsRequest(purchaseReturnListModel.getGoodsName(),n,purchaseReturnListModel.getRefundGoodsIds());
            goodDetails.add(goodDetail);
        }
        if(ListUtil.isEmptyList(goodDetails)){
            ToastUtil.showToastAsync(getContext(),"请选择商品！");
            return ;
        }

        ArrayMap<String, Object> filteredParams = new ArrayMap<>();
        filteredParams.put("storeId", storeId);
        // The pay method is always 2 here, independent of the payMethod field.
        filteredParams.put("payMeth", 2);
        filteredParams.put("goodsDetails", goodDetails);

        ZData.createMiner(AfterSaleMiners.class).qrCodeRefund(filteredParams, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AfterSaleMiners.PreRefundEntity entity = (AfterSaleMiners.PreRefundEntity)dataMiner.getResponse();
                        final PreRefundModel preRefundModel=entity.getData();
                        if(preRefundModel!=null){
                            // taskNo identifies the active poll loop; pollPayState reschedules
                            // only while it still matches.
                            taskNo=preRefundModel.getTaskNo();
                            // Encodes the returned code into a 200 × 200 bitmap for the dialog.
                            Bitmap qrCode= EncodingUtils.createQrCode(preRefundModel.getDimensionalCode(),200,200,null);
                            qrCodeReturnDialog=QrCodeReturnDialog.create(getContext());
                            // Both the cancel button and dialog cancel clear taskNo first, so any
                            // poll response still in flight no longer reschedules. They then drop
                            // the pending runnable and reload the list.
                            qrCodeReturnDialog.setQrCode(qrCode).setCancelListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    taskNo = null;
                                    handler.removeCallbacks(pollRunnable);
                                    refresh();
                                }
                            }).show().setOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    taskNo = null;
                                    handler.removeCallbacks(pollRunnable);
                                    refresh();
                                }
                            });

                            // Starts the first poll one interval after the dialog shows. If the
                            // response holds no model, no dialog opens and no polling starts.
                            handler.postDelayed(pollRunnable, pollInterval); // 每隔1秒轮询一次
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).showLoading(getContext(),"正在生成...").execute();
    }

    /**
     * 获取退货支付方式
     */
    private void getRefundPayMeth(){
        // Without a store id no request is made, and payMethod keeps its current value.
        if(storeId==null||storeId.equals("")){
            return;
        }
        ArrayMap<String, Object> filteredParams = new ArrayMap<>();
        filteredParams.put("storeId", storeId);

        ZData.createMiner(AfterSaleMiners.class).getRefundPayMeth(filteredParams, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                AfterSaleMiners.RefundPayMethEntity entity=(AfterSaleMiners.RefundPayMethEntity)dataMiner.getResponse();
                if(entity!=null&&entity.getData()!=null){
                    // Updated only when the response carries a value; otherwise the default of 1
                    // or the previous result stays.
                    payMethod=entity.getData();
                }
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).execute();
    }

    /**
     * 二维码支付轮询
     */
    public void pollPayState(){
        // Snapshots the task number so the callbacks can tell whether the dialog was cancelled or
        // a new task began before they ran.
        final String requestTaskNo = taskNo;
        ZData.createMiner(AfterSaleMiners.class).getPayState(taskNo, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Reschedules only while the same task is still active; after a cancel,
                        // taskNo is null and the loop stops here.
                        if (TextUtils.equals(requestTaskNo, taskNo)) {
                            handler.postDelayed(pollRunnable, pollInterval); // 每隔1秒轮询一次
                        }
                        AfterSaleMiners.GetPayStateEntity entity=(AfterSaleMiners.GetPayStateEntity)dataMiner.getResponse();
                        // State 3 is handled as paid. The runnable posted just above is removed,
                        // the dialog switches to success text with a confirm button, and the list
                        // reloads.
                        if(entity.getData().intValue()==3){
                            //停止轮询
                            handler.removeCallbacks(pollRunnable);
                            qrCodeReturnDialog.setPayState("支付成功");
                            qrCodeReturnDialog.setCancelText("确定");
                            refresh();
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed poll reschedules under the same task check, so network errors
                        // do not end the loop.
                        if (TextUtils.equals(requestTaskNo, taskNo)) {
                            handler.postDelayed(pollRunnable, pollInterval); // 每隔1秒轮询一次
                        }
                    }
                });
                return false;
            }
        }).execute();
    }
    @Override
    public void loadData() {
        // The pay method is requested alongside the list. payMethod keeps its previous value until
        // that response arrives.
        getRefundPayMeth();
        super.loadData();
    }
    /**
     * 线下退货
     */
    private void showOfflineReturnDialog(int number,BigDecimal refundPrice,List<PurchaseGoodsRequest> goodDetails){
        // Passes a fixed total amount; used when several rows are submitted together.
        OfflineReturnDialog.create(getContext()).setFixedGoodsRefund(number,refundPrice,storeId,goodDetails)
            .setSuccessListener(new OfflineReturnDialog.OfflineReturnSuccessListener() {
                @Override
                public void onRefundSuccess(List<String> code) {
                    // 线下退货成功
                    refresh();
                    ToastUtil.showToastAsync(getContext(), "成功");
                }
            }).show();
    }
    /**
     * 线下退货
     */
    private void showOfflineReturnWithDeductDialog(int number,BigDecimal refundPrice,List<PurchaseGoodsRequest> goodDetails){
        // Passes a unit price with its quantity; used for a single row.
        OfflineReturnDialog.create(getContext()).setUnitPriceGoodsRefund(number,refundPrice,storeId,goodDetails)
            .setSuccessListener(new OfflineReturnDialog.OfflineReturnSuccessListener() {
                @Override
                public void onRefundSuccess(List<String> code) {
                    // 线下退货成功
                    refresh();
                    ToastUtil.showToastAsync(getContext(), "成功");
                }
            }).show();
    }
    /**
     * 抵扣退货
     */
    private void showDeductConfirmDialog(final int number,BigDecimal refundPrice,final List<PurchaseGoodsRequest> goodDetails){
        // The dialog shows the quantity and amount it is given. The tip text and the title depend
        // on payMethod.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.purchase_return_layout, null);
        TextView tv_num=v.findViewById(R.id.tv_num);
        TextView tv_price=v.findViewById(R.id.tv_price);
        TextView tv_tip=v.findViewById(R.id.tv_tip);

        tv_num.setText("退货数量：" + number);
        tv_price.setText("退货金额：" + refundPrice.toString() );
        String title="退货";;
        // 9 gives the deduction title and tip, 6 the account-period tip, and any other value,
        // including the default 1, the balance tip.
        if(payMethod==9){
            title="退货生成抵扣";
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder("确认后这部分金额将成为");
            stringBuilder.append(CharSequenceUtil.colorAll("采购抵扣金额", com.jalrator.textile.common.tools.ColorUtil.parseColor("#fc4260")));
            stringBuilder.append("，下次采购可以抵扣。提交后无需商户审核，所以请和商户确认金额无误！");
            tv_tip.setText(stringBuilder);
        }else if (payMethod == 6) {
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder("确定并");
            stringBuilder.append(CharSequenceUtil.colorAll("等待商户同意", com.jalrator.textile.common.tools.ColorUtil.parseColor("#fc4260")));
            stringBuilder.append( "后，系统将自动将退款记入账期中！");
            tv_tip.setText(stringBuilder);
        }else {
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder("确定并");
            stringBuilder.append(CharSequenceUtil.colorAll("等待商户同意", com.jalrator.textile.common.tools.ColorUtil.parseColor("#fc4260")));
            stringBuilder.append( "后，系统将自动从商家余额中扣款！");
            tv_tip.setText(stringBuilder);
        }

        ZAlertDialog.create(getContext())
                .setTitle(title)
                .addContentView(v)
                .setOkListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The request sends only storeId and the goods list; number and
                        // refundPrice are used for display only.
                        ArrayMap<String, Object> filteredParams = new ArrayMap<>();
                        filteredParams.put("storeId", storeId);
                        filteredParams.put("goodsDetails", goodDetails);

                        ZData.createMiner(AfterSaleMiners.class).onlineRefund(filteredParams, new DataMiner.DataMinerObserver() {
                            @Override
                            public void onDataSuccess(final DataMiner dataMiner) {
                                // The success handling is posted to the UI thread before the list
                                // refreshes and the toast shows.
                                TaskUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // 退货成功
                                        refresh();
                                        ToastUtil.showToastAsync(getContext(), "成功");
                                    }
                                });
                            }

                            @Override
                            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                                return false;
                            }
                        }).execute();

                    }
                })
                .show();
    }
    /**
     * 退货拒绝
     */
    private void showRejectReturnDialog(List<PurchaseGoodsRequest> goodDetails){
        // Sends storeId and the selected goods; on success the list reloads and a toast shows.
        RejectReturnDialog.create(getContext()).setStoreAndGoods(storeId,goodDetails)
                .setSuccessListener(new RejectReturnDialog.RejectReturnSuccessListener() {
                    @Override
                    public void onSuccess() {
                        // 退货拒绝成功
                        refresh();
                        ToastUtil.showToastAsync(getContext(), "成功");
                    }
                }).show();
    }

    /**
     * 折扣退货
     */
    private void showDiscountReturnDialog(int number,BigDecimal refundPrice,List<PurchaseGoodsRequest> goodDetails){
        // Also passes payMethod so the discount dialog can follow the store's refund method.
        DiscountReturnDialog.create(getContext()).setData(number,refundPrice,storeId,goodDetails,payMethod)
                .setSuccessListener(new DiscountReturnDialog.DiscountReturnSuccessListener() {
                    @Override
                    public void onSuccess() {
                        // 折扣退货成功
                        refresh();
                        ToastUtil.showToastAsync(getContext(), "成功");
                    }
                }).show();
    }
}
