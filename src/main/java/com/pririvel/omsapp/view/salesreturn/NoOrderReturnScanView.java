package com.pririvel.omsapp.view.salesreturn;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.NoOrderReturnListModel;
import com.pririvel.omsapp.model.NoOrderReturnOfGoodsModel;
import com.pririvel.omsapp.model.NoOrderReturnScanModel;
import com.pririvel.omsapp.model.PreRefundModel;
import com.pririvel.omsapp.model.RefuseTypeEnumsModel;
import com.pririvel.omsapp.model.SalesReturnStoreInfoModel;
import com.pririvel.omsapp.service.AfterSaleMiners;
import com.pririvel.omsapp.util.EncodingUtils;
import com.pririvel.omsapp.util.SalesReturnDialog;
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
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.ui.dialog.QrCodeReturnDialog;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * List of headless-goods return rows scanned without an order; newest scan is first. Rows are
 * refunded to deduction, refunded by QR code payment or refused, and every change is reported
 * through StatisticsListener.
 */
public class NoOrderReturnScanView extends LinearLayout {
    @BindView(R.id.rcv_scan)
    ZRecyclerView rcvScan;
    private StatisticsListener statisticsListener;
    /**
     * Empty means no store yet: the first successful scan takes its store from the scanned item,
     * and removing the last row resets it to empty.
     */
    private String storeId = "";
    /**
     * Defaults to 0 until a type is picked in the refuse popup; the last pick is kept for later
     * refuse dialogs in this view.
     */
    private int refuseType;//拒绝类型
    private String refuseReason;
    private ArrayList<RefuseTypeEnumsModel> refuseTypes;
    private ArrayList<NoOrderReturnListModel> listData = new ArrayList<>();

    public NoOrderReturnScanView(Context context) {
        this(context, null);
    }

    public NoOrderReturnScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_no_order_return_scan, this);
        ButterKnife.bind(this);
        // The adapter field is initialised before the constructor body runs, so it already exists
        // here.
        rcvScan.setAdapter(adapter);
        RecyclerViewUtil.setupVerticalDivided(rcvScan, 0);
        // Refuse types load asynchronously; until they arrive the type picker in the refuse dialog
        // does not open.
        getRefuseType();
    }

    private int deductionSwitch;

    public void setDeductionSwitch(int deductionSwitch) {
        this.deductionSwitch = deductionSwitch;
    }

    public void setStatisticsListener(StatisticsListener statisticsListener) {
        this.statisticsListener = statisticsListener;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /**
     * An empty list returns before notifying, so no statistics are sent.
     */
    public void setAllChecked(boolean allChecked) {
        if (ListUtil.isEmptyList(listData)) {
            return;
        }
        for (NoOrderReturnListModel listModel : listData) {
            if (listModel != null) {
                listModel.setCheck(allChecked);
            }
        }
        adapter.notifyDataSetChanged();
        notifyStatistics();
    }


    /**
     * Sums checked rows starting from BigDecimal(0), whose scale is 0, so the dialog shows the
     * amounts' own scale: 10.5 + 4.5 shows as 15.0.
     */
    public void refundSelected() {
        ArrayList<Long> ids = new ArrayList<>();
        BigDecimal totalAmount = new BigDecimal(0);
        ArrayList<NoOrderReturnListModel> dataList = listData;
        if (ListUtil.isNotEmptyList(dataList)) {
            for (NoOrderReturnListModel model : dataList) {
                if (model.isCheck()) {
                    ids.add(model.getId());
                    BigDecimal refundAmount = model.getRefundAmount();
                    totalAmount = totalAmount.add(refundAmount);
                }
            }
        }
        if (ids.size() == 0) {
            ToastUtil.showToastAsync(getContext(), "请选择商品！");
            return;
        }
        showRefundConfirm(ids, totalAmount);
    }


    /**
     * Used for the whole checked selection and for a single row's deduction button. The dialog
     * closes as soon as the request starts, without waiting for the result.
     */
    private void showRefundConfirm(ArrayList<Long> ids, BigDecimal totalAmount) {
        SalesReturnDialog.Builder dialogBuilder = new SalesReturnDialog.Builder(getContext());
        dialogBuilder.setContent("退款金额：" + totalAmount);
        dialogBuilder.setTitle("退货");
        SpannableStringBuilder builder = new SpannableStringBuilder("确认后这部分金额将成为");
        builder.append(CharSequenceUtil.colorAll("退货抵扣金额", ColorUtil.parseColor("#fc4260")));
        builder.append("，下次备货时可以抵扣。提交后无需商户审核，所以请和商户确认金额无误");
        dialogBuilder.setDeductionTip(builder);
        dialogBuilder.setOkButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ArrayMap<String, Object> params = new ArrayMap<>();
                params.put("ids", ids);
                params.put("storeId", storeId);
                ZData.createMiner(AfterSaleMiners.class).noOrderRefundByDeduction(params, new DataMiner.DataMinerObserver() {

                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                AfterSaleMiners.NoOrderReturnOfGoodsEntity data = dataMiner.getResponse();
                                NoOrderReturnOfGoodsModel noOrderOfGoodsModel = data.getData();
                                if (noOrderOfGoodsModel != null) {
                                    // Code 1 shows the storage fee warning and keeps the rows; any
                                    // other code counts as success and removes them. A null result
                                    // does neither.
                                    if (noOrderOfGoodsModel.getCode() == 1) {
                                        showStorageFeeWarning();
                                        return;
                                    }
                                    ToastUtil.showToast(getContext(), "成功");
                                    removeByIds(ids);
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        return false;
                    }
                }).execute();
                dialog.dismiss();
            }
        });
        dialogBuilder.setCancelButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialogBuilder.create().show();
    }

    private void showStorageFeeWarning() {
        ZAlertDialog.create(getContext()).
                setTitle("提示").
                addMessage("商品的仓储服务费高于商品退货金额，请与用户确认后再重新发起退货！")
                .hideCancelButton()
                .show();
    }

    /**
     * ids may be the checked rows or a single row from its own refuse button.
     */
    private void showRefuseDialog(ArrayList<Long> ids) {
        View view2 = View.inflate(getContext(), R.layout.edittext_dialog_layout, null);
        TextView tv_title = (TextView) view2.findViewById(R.id.tv_title);
        LinearLayout layout = (LinearLayout) view2.findViewById(R.id.layout);
        TextView tv_name = (TextView) view2.findViewById(R.id.tv_name);
        EditText editText = (EditText) view2.findViewById(R.id.editText);
        TextView tv_cancel = (TextView) view2.findViewById(R.id.tv_cancel);
        TextView ok = (TextView) view2.findViewById(R.id.tv_ok);
        tv_title.setText("拒退");
        PopupWindow window = new PopupWindow(view2,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.showAtLocation(view2, Gravity.CENTER, 0, 0);
        window.showAsDropDown(view2, 100, 100);
        window.setOutsideTouchable(false);
        window.setFocusable(true);
        layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ListUtil.isNotEmptyList(refuseTypes)) {
                    showRefuseTypePopup(tv_name);
                }
            }
        });
        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reason may be empty; it is sent together with whichever refuseType was last
                // picked.
                refuseReason = editText.getText().toString();
                ArrayMap<String, Object> params = new ArrayMap<>();
                params.put("ids", ids);
                params.put("refuseReason", refuseReason);
                params.put("refuseType", refuseType);
                // Rows are removed only after the server answers successfully; on error the popup
                // is already closed and the list stays as it was.
                ZData.createMiner(AfterSaleMiners.class).refuse(params, new DataMiner.DataMinerObserver() {

                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(getContext(), "拒退成功");
                                removeByIds(ids);
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        return false;
                    }
                }).execute();
                window.dismiss();
            }
        });
    }

    public void refuseSelected() {
        ArrayList<Long> ids = new ArrayList<>();
        ArrayList<NoOrderReturnListModel> dataList = listData;
        if (ListUtil.isNotEmptyList(dataList)) {
            for (NoOrderReturnListModel model : dataList) {
                if (model.isCheck()) {
                    ids.add(model.getId());
                }
            }
        }
        if (ids.size() == 0) {
            ToastUtil.showToastAsync(getContext(), "请选择商品！");
            return;
        }
        showRefuseDialog(ids);
    }

    private QrCodeReturnDialog qrCodeDialog;
    private int pollInterval = 1000;

    /**
     * QR refund requires every row to be checked. An empty list is turned away before that check
     * and no code is requested.
     */
    public void refundByQrCode() {
        // Starting at "0.00" keeps two decimals: 0.00 + 10.5 = 10.50.
        BigDecimal totalAmount = new BigDecimal("0.00");
        ArrayList<Long> ids = new ArrayList<>();
        if (ListUtil.isNotEmptyList(listData)) {
            for (NoOrderReturnListModel model : listData) {
                if (model.isCheck()) {
                    totalAmount = totalAmount.add(model.getRefundAmount());
                    ids.add(model.getId());
                }
            }
        }
        if (ListUtil.isEmptyList(listData)) {
            ToastUtil.showToastAsync(getContext(), "请选择商品！");
            return;
        }
        if (ListUtil.sizeOf(ids) < ListUtil.sizeOf(listData)) {
            ToastUtil.showToastAsync(getContext(), "请全选商品操作二维码退货！");
            return;
        }
        requestQrCode(ids, totalAmount);
    }

    private void requestQrCode(ArrayList<Long> ids, final BigDecimal totalAmount) {
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.put("storeId", storeId);
        param.put("ids", ids);
        param.put("payMeth", 2);
        ZData.createMiner(AfterSaleMiners.class).noOrderPreRefund(param, new DataMiner.DataMinerObserver() {

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AfterSaleMiners.PreRefundEntity data = dataMiner.getResponse();
                        PreRefundModel model = data.getData();
                        if (model != null) {
                            // Kept for pollPayState, which queries payment state by this task
                            // number.
                            taskNo = model.getTaskNo();
                            Bitmap qrCode = EncodingUtils.createQrCode(model.getDimensionalCode(), 200, 200, null);
                            qrCodeDialog = QrCodeReturnDialog.create(getContext());
                            qrCodeDialog.setPrice(String.valueOf(totalAmount)).
                                    setQrCode(qrCode).
                                    setCancelListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Closing the dialog either way removes the pending poll. A
                                    // poll already in flight then finds the dialog not showing and
                                    // schedules nothing new.
                                    handler.removeCallbacks(pollRunnable);
                                }
                            }).show().
                                    setOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    handler.removeCallbacks(pollRunnable);
                                }
                            });
                            // Starts the payment poll loop, one request roughly every pollInterval
                            // (1000 ms) plus network time.
                            handler.postDelayed(pollRunnable, pollInterval);
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).showLoading(getContext(), "正在生成...").execute();
    }

    /**
     * Created when the view is constructed, so posted polls run on that thread's looper, normally
     * the UI thread.
     */
    Handler handler = new Handler();
    Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // The dialog being shown is the loop's stop condition; once it is dismissed the
                // chain ends here.
                if (qrCodeDialog != null && qrCodeDialog.isShowing()) {
                    pollPayState();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    private String taskNo;

    public void pollPayState() {
        ZData.createMiner(AfterSaleMiners.class).getPayState(taskNo, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                // Errors keep polling so a temporary failure does not end the loop.
                handler.postDelayed(pollRunnable, pollInterval);
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The next poll is queued before the state is read, then removed again if
                        // the state is final.
                        handler.postDelayed(pollRunnable, pollInterval);
                        AfterSaleMiners.GetPayStateEntity firstEntity = miner.getResponse();
                        Integer state = firstEntity.getData();
                        // State 3 is the only value that stops polling and marks the dialog paid.
                        // The list is cleared locally, storeId is reset and onListCleared is
                        // called.
                        if (state == 3) {
                            handler.removeCallbacks(pollRunnable);
                            qrCodeDialog.setPayState("支付成功");
                            qrCodeDialog.setCancelText("确定");
                            listData.clear();
                            storeId = "";
                            adapter.notifyDataSetChanged();
                            if (statisticsListener != null) {
                                statisticsListener.onListCleared();
                                statisticsListener.onStatisticsChanged(new BigDecimal("0.00").setScale(2, RoundingMode.UP), 0, false);
                            }
                        }
                    }
                });
            }
        }).execute();
    }

    /**
     * The input is cleared first so the next scan starts empty. Focus is returned to it on every
     * path to keep the scanner feeding it.
     */
    public void onScanCode(final EditTextWithDelete editText, String scanResult) {
        if (editText != null) {
            editText.setText("");
        }
        if (scanResult == null || scanResult.equals("")) {
            editText.requestFocus();
            return;
        }
        ZData.createMiner(AfterSaleMiners.class).noOrderScannCodeRefundGoods(storeId, scanResult, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ScanBeepManager.playSound(ScanBeepManager.scanFailureSoundId);
                        editText.requestFocus();
                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AfterSaleMiners.NoOrderReturnScanEntity data = dataMiner.getResponse();
                        NoOrderReturnScanModel model = data.getData();
                        if (model != null) {
                            handleScanResult(model);
                        }
                        editText.requestFocus();
                    }
                });
            }
        }).execute();
    }

    boolean duplicateFound = false;

    private void handleScanResult(NoOrderReturnScanModel scanModel) {
        duplicateFound = false;
        // The store comes from the first scanned item only when none is set. getStoreInfo runs
        // whenever storeId was empty, even if the scan gave no usable store id (-1).
        if (StringUtil.isEmpty(storeId)) {
            if (scanModel.getNoOrderRefundGoodsAppVO() != null && scanModel.getNoOrderRefundGoodsAppVO().getStoreId() != -1) {
                storeId = scanModel.getNoOrderRefundGoodsAppVO().getStoreId() + "";
            }
            getStoreInfo();
        }
        // An id of -1 means nothing usable came back, and the scan is ignored.
        if (scanModel.getNoOrderRefundGoodsAppVO() != null && scanModel.getNoOrderRefundGoodsAppVO().getId() != -1) {
            NoOrderReturnListModel model = scanModel.getNoOrderRefundGoodsAppVO();
            for (NoOrderReturnListModel innerModel : listData) {
                if (innerModel != null) {
                    // Duplicates are detected by head code, not by id; the first match plays the
                    // repeat sound and leaves the list unchanged.
                    if (StringUtil.equalsNullSafe(innerModel.getHeadCode(), model.getHeadCode())) {
                        ToastUtil.showToast(getContext(), "已扫描选择，请勿重复搜索");
                        ScanBeepManager.playSound(ScanBeepManager.scanRepeatSoundId);
                        duplicateFound = true;
                        return;
                    }
                }
            }
            if (!duplicateFound) {
                ScanBeepManager.playSound(ScanBeepManager.scanSuccessSoundId);
                // A new scan is checked and placed at the top, and totals are updated before the
                // adapter redraws.
                model.setCheck(true);
                listData.add(0, model);
                notifyStatistics();
                adapter.setDataAndNotify(listData);
            }
        }
    }


    private void getStoreInfo() {
        ZData.createMiner(AfterSaleMiners.class).getRefundStoreByStoreId(storeId, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AfterSaleMiners.SalesReturnStoreInfoEntity data = dataMiner.getResponse();
                        SalesReturnStoreInfoModel model = data.getData();
                        if (model != null) {
                            // Stored for bindData, which reads it when each row is bound; rows
                            // already drawn keep their buttons until rebound.
                            deductionSwitch = model.getDeductionSwitch();
                            if (statisticsListener != null) {
                                statisticsListener.onStoreInfoLoaded(model);
                            }
                        }
                    }
                });

            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).execute();
    }

    /**
     * Reports the checked total, the checked count and whether every non-null row is checked. For
     * 3 rows with 2 checked at 10.50 and 4.50 this gives 15.00, 2, false. An empty list reports
     * 0.00, 0, false and returns; without a listener nothing is reported.
     */
    private void notifyStatistics() {
        BigDecimal totalAmount = new BigDecimal("0.00");
        if (ListUtil.isEmptyList(listData)) {
            if (statisticsListener != null) {
                statisticsListener.onStatisticsChanged(totalAmount, 0, false);
                return;
            }
        }
        int aeraNum = 0;
        // Starts true so that a list whose rows are all checked reports full selection.
        boolean maxSelection = true;
        for (NoOrderReturnListModel model : listData) {
            if (model != null) {
                if (!model.isCheck()) {
                    maxSelection = false;
                    continue;
                }
                aeraNum++;
                totalAmount = totalAmount.add(model.getRefundAmount());
            }
        }
        if (statisticsListener != null) {
            statisticsListener.onStatisticsChanged(totalAmount, aeraNum, maxSelection);
        }
    }

    /**
     * Removes rows whose id is in ids. When that empties the list, storeId is reset so the next
     * scan may come from a different store.
     */
    private void removeByIds(List<Long> ids) {

        Iterator<NoOrderReturnListModel> iterator = listData.iterator();
        while (iterator.hasNext()) {
            NoOrderReturnListModel next = iterator.next();
            for (Long id : ids) {
                if (next != null && id != null && id == next.getId()) {
                    iterator.remove();
                }
            }
        }
        if (ListUtil.isEmptyList(listData)) {
            storeId = "";
            statisticsListener.onListCleared();
        }
        adapter.notifyDataSetChanged();
        notifyStatistics();
    }

    final RecyclerViewBaseAdapter<NoOrderReturnListModel, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<NoOrderReturnListModel, SimpleViewHolder>() {

        @Override
        protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
            return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.view_no_order_return_list_item, null));
        }

        @Override
        protected void bindData(final SimpleViewHolder holder, final NoOrderReturnListModel model, final int position) {
            // Each bind attaches new listeners that capture this model, and holders are kept out
            // of reuse.
            holder.setIsRecyclable(false);
            final TextView tv_product_price = ViewUtil.findChildViewById(holder.itemView, R.id.tv_good_product_price);
            TextView tv_goods_code = ViewUtil.findChildViewById(holder.itemView, R.id.tv_goods_code);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append("退款价格：");
            SpannableStringBuilder temp = new SpannableStringBuilder("¥" + model.getRefundAmount());
            temp.setSpan(new ForegroundColorSpan(ColorUtil.parseColor("#FC4260")), 0, temp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(temp);
            tv_product_price.setText(spannableStringBuilder);


            final CheckedTextView checkBox = ViewUtil.findChildViewById(holder.itemView, R.id.ctv_check);
            checkBox.setChecked(model.isCheck());
            checkBox.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The checkbox state is flipped here, then copied into the model, and totals
                    // are recomputed without rebinding the row.
                    checkBox.setChecked(!checkBox.isChecked());
                    model.setCheck(checkBox.isChecked());
                    notifyStatistics();
                }
            });
            String url;
            ZImageView imgUrl = ViewUtil.findChildViewById(holder.itemView, R.id.zimg_goods);
            TextView tv_product_Name = ViewUtil.findChildViewById(holder.itemView, R.id.tv_good_product_name);
            TextView spec = ViewUtil.findChildViewById(holder.itemView, R.id.tv_good_spec);
            TextView tv_goods_code_value = ViewUtil.findChildViewById(holder.itemView, R.id.tv_product_code);
            // A value containing "http" (which also matches https) is used as given; otherwise it
            // is treated as a file name under the current store's image path.
            if (model.getGoodsImage().contains("http")) {
                url = model.getGoodsImage();
            } else {
                url = "http://img.example/store/goods/" + storeId + "/" + model.getGoodsImage();
            }
            imgUrl.loadImage(url);
            final String imageUrl = url;
            imgUrl.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtil.isNotBlank(imageUrl))
                        getContext().startActivity(PreviewImageActivity.createIntent(getContext(), imageUrl));
                }
            });
            tv_product_Name.setText(model.getGoodsName());
            spec.setText(model.getGoodsSpce());
            tv_goods_code_value.setText("商品编码：" + model.getGoodsCode());
            tv_goods_code.setText("无头件编码：" + model.getHeadCode());
            tv_goods_code.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Utils.copyText(model.getHeadCode(), getContext());
                    ToastUtil.showToastAsync(getContext(), "复制成功");
                    return true;
                }
            });
            ViewUtil.findChildViewById(holder.itemView, R.id.tv_qr_code_return).setVisibility(GONE);
            ViewUtil.findChildViewById(holder.itemView, R.id.divider).setVisibility(GONE);
            ViewUtil.findChildViewById(holder.itemView, R.id.tv_refusal).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<Long> ids = new ArrayList<>();
                    ids.add(model.getId());
                    showRefuseDialog(ids);
                }
            });
            TextView tv_discount = ViewUtil.findChildViewById(holder.itemView, R.id.tv_discount_return);
            View divider2 = ViewUtil.findChildViewById(holder.itemView, R.id.divider2);
            // The deduction refund button and its divider show only when deductionSwitch is 1.
            tv_discount.setVisibility(deductionSwitch == 1 ? VISIBLE : GONE);
            divider2.setVisibility(deductionSwitch == 1 ? VISIBLE : GONE);
            tv_discount.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<Long> ids = new ArrayList<>();
                    ids.add(model.getId());
                    showRefundConfirm(ids, model.getRefundAmount());
                }
            });
        }
    };

    public void showRefuseTypePopup(TextView tv_refuse) {
        View view = View.inflate(getContext(), R.layout.deposit_bank_pop, null);
        RecyclerView recyclerView = (ZRecyclerView) view.findViewById(R.id.zrecy_list);
        // The popup has a fixed height of 200 px and scrolls through the type list.
        final PopupWindow popup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, 200, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        popup.showAtLocation(view, Gravity.CENTER, 0, 50);
        popup.showAsDropDown(view, 100, 150);
        final TextView finalTv_refuse = tv_refuse;
        RecyclerViewBaseAdapter<RefuseTypeEnumsModel, SimpleViewHolder> typeAdapter = new RecyclerViewBaseAdapter<RefuseTypeEnumsModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.pop_type_list, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final RefuseTypeEnumsModel model, int position) {
                TextView tv_bank = (TextView) holder.itemView.findViewById(R.id.pop_type_name);
                tv_bank.setText(model.getDesc());
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finalTv_refuse.setText(model.getDesc());
                        // Sets the view-level refuseType that the refuse request sends.
                        refuseType = model.getCode();
                        popup.dismiss();
                    }
                });
            }
        };
        typeAdapter.setDataAndNotify(refuseTypes);
        recyclerView.setAdapter(typeAdapter);
        RecyclerViewUtil.setupVerticalDivided(recyclerView, getResources().getColor(R.color.line_color));
    }

    public ArrayList<NoOrderReturnListModel> getListData() {
        return listData;
    }

    /**
     * onStatisticsChanged gets the checked amount, the checked row count and whether every row is
     * checked. onListCleared is called when removing rows or a completed QR payment empties the list.
     */
    public interface StatisticsListener {
        void onStatisticsChanged(BigDecimal payAmount, int tobeConfirmed, boolean isMaxSelection);

        void onStoreInfoLoaded(SalesReturnStoreInfoModel model);

        void onListCleared();
    }

    public void getRefuseType() {
        ZData.createMiner(AfterSaleMiners.class).refuseTypeEnums(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AfterSaleMiners.RefuseTypeEnumsEntity entity = miner.getResponse();
                        // Replaces the types used by the refuse popup; it stays null until this
                        // succeeds.
                        refuseTypes = entity.getData();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }
        }).execute();

    }
}
