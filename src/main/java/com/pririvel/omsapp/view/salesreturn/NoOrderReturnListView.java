package com.pririvel.omsapp.view.salesreturn;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.NoOrderReturnListModel;
import com.pririvel.omsapp.model.NoOrderReturnOfGoodsModel;
import com.pririvel.omsapp.model.PreRefundModel;
import com.pririvel.omsapp.model.RefuseTypeEnumsModel;
import com.pririvel.omsapp.service.AfterSaleMiners;
import com.pririvel.omsapp.util.EncodingUtils;
import com.pririvel.omsapp.util.SalesReturnDialog;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.dialog.QrCodeReturnDialog;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * A store's pending no-order (headless goods) returns, loaded from noOrderRefundGoodsList. Checked
 * rows are refunded to deduction, refused with a type and reason, or refunded by a payment QR code
 * that is polled until paid. Each change of the selection is reported through StatisticsListener.
 */
public class NoOrderReturnListView extends PTRListDataView<NoOrderReturnListModel> {

    private String storeId;
    private int deductionSwitch;
    private StatisticsListener statisticsListener;
    private ArrayList<RefuseTypeEnumsModel> refuseTypes;
    private int refuseType;
    private QrCodeReturnDialog qrCodeDialog;
    private String taskNo;
    private final int pollInterval = 1000;
    private final Handler handler = new Handler();
    private final Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            if (qrCodeDialog != null && qrCodeDialog.isShowing()) {
                pollPayState();
            }
        }
    };

    public NoOrderReturnListView(Context context) {
        this(context, null);
    }

    public NoOrderReturnListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCanLoadMore(false);
        setMode(0);
        loadRefuseTypes();
    }

    public interface StatisticsListener {
        void onStatisticsChanged(BigDecimal refundMoney, int num, boolean isAllChecked);
    }

    public void setStatisticsListener(StatisticsListener statisticsListener) {
        this.statisticsListener = statisticsListener;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setDeductionSwitch(int deductionSwitch) {
        this.deductionSwitch = deductionSwitch;
    }

    public void refreshList() {
        refresh();
    }

    public void stopPolling() {
        handler.removeCallbacks(pollRunnable);
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        return ZData.createMiner(AfterSaleMiners.class).noOrderRefundGoodsList(storeId, observer);
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        return null;
    }

    @Override
    protected ArrayList<NoOrderReturnListModel> parseData(DataMiner dataMiner) {
        AfterSaleMiners.NoOrderReturnListEntity entity = dataMiner.getResponse();
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (statisticsListener != null) {
                    statisticsListener.onStatisticsChanged(new BigDecimal("0.00"), 0, false);
                }
            }
        });
        return entity.getData();
    }

    public void checkAll(boolean checked) {
        if (ListUtil.isEmptyList(getData())) {
            return;
        }
        for (NoOrderReturnListModel model : getData()) {
            if (model != null) {
                model.setCheck(checked);
            }
        }
        adapter.notifyDataSetChanged();
        updateStatistics();
    }

    private void updateStatistics() {
        BigDecimal total = new BigDecimal("0.00");
        int num = 0;
        boolean allChecked = ListUtil.isNotEmptyList(getData());
        if (allChecked) {
            for (NoOrderReturnListModel model : getData()) {
                if (model == null) {
                    continue;
                }
                if (model.isCheck()) {
                    num++;
                    total = total.add(model.getRefundAmount());
                } else {
                    allChecked = false;
                }
            }
        }
        if (statisticsListener != null) {
            statisticsListener.onStatisticsChanged(total, num, allChecked);
        }
    }

    private ArrayList<Long> checkedIds() {
        ArrayList<Long> ids = new ArrayList<>();
        if (ListUtil.isNotEmptyList(getData())) {
            for (NoOrderReturnListModel model : getData()) {
                if (model != null && model.isCheck()) {
                    ids.add(model.getId());
                }
            }
        }
        return ids;
    }

    private BigDecimal checkedAmount() {
        BigDecimal total = new BigDecimal("0.00");
        for (NoOrderReturnListModel model : getData()) {
            if (model != null && model.isCheck()) {
                total = total.add(model.getRefundAmount());
            }
        }
        return total;
    }

    /**
     * 退货抵扣
     */
    public void refundSelected() {
        ArrayList<Long> ids = checkedIds();
        if (ids.isEmpty()) {
            ToastUtil.showToastAsync(getContext(), "请选择商品！");
            return;
        }
        showRefundConfirm(ids, checkedAmount());
    }

    private void showRefundConfirm(final ArrayList<Long> ids, BigDecimal totalAmount) {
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
                    public void onDataSuccess(final DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                AfterSaleMiners.NoOrderReturnOfGoodsEntity entity = dataMiner.getResponse();
                                NoOrderReturnOfGoodsModel model = entity.getData();
                                if (model != null && model.getCode() == 1) {
                                    ZAlertDialog.create(getContext()).setTitle("提示")
                                            .addMessage("商品的仓储服务费高于商品退货金额，请与用户确认后再重新发起退货！")
                                            .hideCancelButton().show();
                                    return;
                                }
                                ToastUtil.showToast(getContext(), "成功");
                                refresh();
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

    /**
     * 拒绝退货
     */
    public void refuseSelected() {
        ArrayList<Long> ids = checkedIds();
        if (ids.isEmpty()) {
            ToastUtil.showToastAsync(getContext(), "请选择商品！");
            return;
        }
        showRefuseDialog(ids);
    }

    private void showRefuseDialog(final ArrayList<Long> ids) {
        View content = View.inflate(getContext(), R.layout.edittext_dialog_layout, null);
        ((TextView) content.findViewById(R.id.tv_title)).setText("拒退");
        final TextView tvName = content.findViewById(R.id.tv_name);
        final EditText editText = content.findViewById(R.id.editText);
        final PopupWindow window = new PopupWindow(content,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.showAtLocation(this, android.view.Gravity.CENTER, 0, 0);
        content.findViewById(R.id.layout).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ListUtil.isNotEmptyList(refuseTypes)) {
                    showRefuseTypePopup(tvName);
                }
            }
        });
        content.findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        content.findViewById(R.id.tv_ok).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayMap<String, Object> params = new ArrayMap<>();
                params.put("ids", ids);
                params.put("refuseReason", editText.getText().toString());
                params.put("refuseType", refuseType);
                ZData.createMiner(AfterSaleMiners.class).refuse(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(getContext(), "拒退成功");
                                refresh();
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

    private void showRefuseTypePopup(final TextView tvName) {
        View content = View.inflate(getContext(), R.layout.deposit_bank_pop, null);
        androidx.recyclerview.widget.RecyclerView recyclerView = content.findViewById(R.id.zrecy_list);
        final PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, 200, true);
        popup.showAtLocation(this, android.view.Gravity.CENTER, 0, 50);
        RecyclerViewBaseAdapter<RefuseTypeEnumsModel, SimpleViewHolder> typeAdapter = new RecyclerViewBaseAdapter<RefuseTypeEnumsModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.pop_type_list, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final RefuseTypeEnumsModel model, int position) {
                ((TextView) holder.itemView.findViewById(R.id.pop_type_name)).setText(model.getDesc());
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvName.setText(model.getDesc());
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

    private void loadRefuseTypes() {
        ZData.createMiner(AfterSaleMiners.class).refuseTypeEnums(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                AfterSaleMiners.RefuseTypeEnumsEntity entity = miner.getResponse();
                refuseTypes = entity.getData();
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return true;
            }
        }).execute();
    }

    /**
     * 二维码退货: the code is asked for the checked rows, shown in QrCodeReturnDialog, and the pay
     * state is polled until it reads 3 (paid) or the dialog is closed.
     */
    public void qrCodeReturnSelected() {
        final ArrayList<Long> ids = checkedIds();
        if (ids.isEmpty()) {
            ToastUtil.showToastAsync(getContext(), "请选择商品！");
            return;
        }
        final BigDecimal totalAmount = checkedAmount();
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.put("storeId", storeId);
        param.put("ids", ids);
        param.put("payMeth", 2);
        ZData.createMiner(AfterSaleMiners.class).noOrderPreRefund(param, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AfterSaleMiners.PreRefundEntity entity = dataMiner.getResponse();
                        PreRefundModel model = entity.getData();
                        if (model == null) {
                            return;
                        }
                        taskNo = model.getTaskNo();
                        Bitmap qrCode = EncodingUtils.createQrCode(model.getDimensionalCode(), 200, 200, null);
                        qrCodeDialog = QrCodeReturnDialog.create(getContext());
                        qrCodeDialog.setPrice(String.valueOf(totalAmount)).setQrCode(qrCode)
                                .setCancelListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        stopPolling();
                                        refresh();
                                    }
                                }).show().setOnCancelListener(new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialog) {
                                        stopPolling();
                                        refresh();
                                    }
                                });
                        handler.postDelayed(pollRunnable, pollInterval);
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).showLoading(getContext(), "正在生成...").execute();
    }

    private void pollPayState() {
        ZData.createMiner(AfterSaleMiners.class).getPayState(taskNo, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AfterSaleMiners.GetPayStateEntity entity = miner.getResponse();
                        Integer state = entity.getData();
                        if (state != null && state == 3) {
                            qrCodeDialog.setPayState("支付成功");
                            qrCodeDialog.setCancelText("确定");
                            refresh();
                        } else {
                            handler.postDelayed(pollRunnable, pollInterval);
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                handler.postDelayed(pollRunnable, pollInterval);
                return true;
            }
        }).execute();
    }

    @Override
    protected RecyclerViewBaseAdapter<NoOrderReturnListModel, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<NoOrderReturnListModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.view_no_order_return_list_item, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final NoOrderReturnListModel model, int position) {
                holder.setIsRecyclable(false);
                View item = holder.itemView;
                TextView price = ViewUtil.findChildViewById(item, R.id.tv_good_product_price);
                price.setText(new SpannableStringBuilder("退款价格：").append(
                        CharSequenceUtil.colorAll("¥" + model.getRefundAmount(), ColorUtil.parseColor("#FC4260"))));
                final CheckedTextView check = ViewUtil.findChildViewById(item, R.id.ctv_check);
                check.setChecked(model.isCheck());
                check.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        check.setChecked(!check.isChecked());
                        model.setCheck(check.isChecked());
                        updateStatistics();
                    }
                });
                String image = model.getGoodsImage() == null ? "" : model.getGoodsImage();
                final String url = image.contains("http") ? image
                        : "http://img.example/store/goods/" + storeId + "/" + image;
                ZImageView imgGoods = ViewUtil.findChildViewById(item, R.id.zimg_goods);
                imgGoods.loadImage(url);
                imgGoods.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getContext().startActivity(PreviewImageActivity.createIntent(getContext(), url));
                    }
                });
                ((TextView) ViewUtil.findChildViewById(item, R.id.tv_good_product_name)).setText(model.getGoodsName());
                ((TextView) ViewUtil.findChildViewById(item, R.id.tv_good_spec)).setText(model.getGoodsSpce());
                ((TextView) ViewUtil.findChildViewById(item, R.id.tv_product_code)).setText("商品编码：" + model.getGoodsCode());
                ((TextView) ViewUtil.findChildViewById(item, R.id.tv_goods_code)).setText("无头件编码：" + model.getHeadCode());
                final ArrayList<Long> ids = new ArrayList<>();
                ids.add(model.getId());
                ViewUtil.findChildViewById(item, R.id.tv_refusal).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showRefuseDialog(ids);
                    }
                });
                View discount = ViewUtil.findChildViewById(item, R.id.tv_discount_return);
                discount.setVisibility(deductionSwitch == 1 ? VISIBLE : GONE);
                ViewUtil.findChildViewById(item, R.id.divider2).setVisibility(deductionSwitch == 1 ? VISIBLE : GONE);
                discount.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showRefundConfirm(ids, model.getRefundAmount());
                    }
                });
                ViewUtil.findChildViewById(item, R.id.tv_qr_code_return).setVisibility(GONE);
                ViewUtil.findChildViewById(item, R.id.divider).setVisibility(GONE);
            }
        };
    }
}
