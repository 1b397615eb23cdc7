/*
 * Shows one page at a time of completed stock-up records as a pull-to-refresh list of store rows,
 * each expanding into a nested list of goods or a reconciliation panel. Refresh and load-more both
 * build a getStockedPage request from the shared page, size, date and filter fields; parseData
 * commits the loaded page number, and hasMoreData compares it against the reported total. Row
 * buttons start server requests that toggle today's pickup, show a payment voucher, cancel stock
 * or recall a cancel request, and most then refresh the list. Printing takes either one item or
 * every checked item across loaded rows. A cancel that needs online payment shows a QR code dialog
 * and polls the payment state through a Handler until it is paid or the dialog is dismissed.
 */
package com.pririvel.omsapp.view.fastsalespurchase;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.bumptech.glide.Glide;
import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.FSPCompletedModel;
import com.pririvel.omsapp.model.FSPPayTypeModel;
import com.pririvel.omsapp.service.FSPMiners;
import com.pririvel.omsapp.service.FSPReturnGoodsMiners;
import com.pririvel.omsapp.util.EncodingUtils;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.model.PrintDataModel;
import com.jalrator.textile.common.printer.PrinterManager;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.RxTextTool;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.dialog.QrCodeReturnDialog;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Pull-to-refresh list of completed stock-up records, one row per store with its goods in a nested
 * list. `current` is the 1-based page last loaded and `size` is the page size; both feed the
 * paging requests and `hasMoreData`.
 */
public class FSPCompletedListView extends PTRListDataView<FSPCompletedModel.RecordsBean> {
    /**
     * Page number of the last page that parseData accepted; load-more requests ask for current + 1
     * and hasMoreData multiplies it by size.
     */
    private int current = 1;
    /**
     * Page number of the request in flight, copied into current only when its response is parsed,
     * so a failed load-more leaves current unchanged.
     */
    private int loadingPage = 1;
    private int size = 10;
    /**
     * Optional unique code filter; when non-empty it is sent with every page request and makes
     * parseData expand all returned rows.
     */
    private String uniqueCode;
    /**
     * Optional status filter, sent only when non-null.
     */
    private Integer status;
    /**
     * Last parsed response model, kept so hasMoreData can read its total.
     */
    private FSPCompletedModel data;
    /**
     * Pickup date sent with every request, defaulting to today's date in the date pattern when the
     * view is created.
     */
    private String pickUpTime = DateTimeUtils.formatNow(DateTimeUtils.datePattern);
    /**
     * Bound to the looper of the thread that constructs the view, which is where refreshRunnable
     * is posted and removed.
     */
    Handler handler = new Handler();
    /**
     * Delay in milliseconds between payment-state polls, and before the first poll after the QR
     * dialog opens.
     */
    private int refreshDelay = 1000;
    /**
     * Trade number of the current QR payment, set by showQrCodeDialog and read by pollPayState.
     */
    private String tradeNo;
    private QrCodeReturnDialog qrCodeDialog;
    /**
     * While true, each poll result schedules another poll; cleared when the QR dialog is closed or
     * cancelled.
     */
    private boolean polling;
    // Polls the payment state while the QR code dialog is shown
    Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // An exception thrown while starting a poll is only printed, and the loop then ends,
            // because rescheduling happens only in the request callbacks.
            try {
                pollPayState();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Field initializers run after the super constructor returns, so getContext() is already
     * available here; bounds are set in the constructor.
     */
    Drawable diDrawable = getContext().getResources().getDrawable(R.mipmap.di_icon);
    Drawable alipayDrawable = getContext().getResources().getDrawable(R.mipmap.alipay_icon);

    public FSPCompletedListView(Context context) {
        this(context, null);
    }

    public FSPCompletedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A drawable needs bounds before it is drawn inside text, so both icons are fixed at a 15
        // dp square here once instead of on every bind.
        diDrawable.setBounds(0, 0, DensityUtil.dip2px(getContext(), 15), DensityUtil.dip2px(getContext(), 15));
        alipayDrawable.setBounds(0, 0, DensityUtil.dip2px(getContext(), 15), DensityUtil.dip2px(getContext(), 15));
    }

    @Override
    protected RecyclerViewBaseAdapter<FSPCompletedModel.RecordsBean, SimpleViewHolder> createAdapter() {
        // Outer adapter with one row per store record; each bind also builds a fresh inner adapter
        // for that store's goods.
        return new RecyclerViewBaseAdapter<FSPCompletedModel.RecordsBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.fsp_base_head_view, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final FSPCompletedModel.RecordsBean bean, int position) {
                // Kept so listeners declared below can notify this adapter, since this inside an
                // anonymous listener would refer to the listener itself.
                final RecyclerViewBaseAdapter headAdapter = this;
                ZImageView headImg = ViewUtil.findChildViewById(holder.itemView, R.id.img_seller_head);
                ImageView selectButton = ViewUtil.findChildViewById(holder.itemView, R.id.selector_button);
                TextView tvPaymentVoucher = ViewUtil.findChildViewById(holder.itemView, R.id.tv_payment_voucher);
                tvPaymentVoucher.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The record id is sent as the pickup record id for the voucher lookup.
                        showPaymentVoucher(bean.getId());
                    }
                });

                selectButton.setVisibility(View.VISIBLE);
                // The checkbox image reflects the record's check flag, which is also kept in step
                // with its goods by the two select listeners.
                if (bean.isCheck()) {
                    selectButton.setImageResource(R.mipmap.pitch_on_icon);
                } else {
                    selectButton.setImageResource(R.mipmap.unselected_icon);
                }
                headImg.loadResource(R.mipmap.ic_buck);
                TextView tvName = ViewUtil.findChildViewById(holder.itemView, R.id.tv_seller_name);
                // Each switch equal to 1 appends a placeholder segment for setDrawable to pair
                // with its icon; otherwise the appended segment is empty.
                RxTextTool.of("" + bean.getStoreName())
                        .append(bean.getAlipaySwitch() == 1 ? "图片" : "")
                        .setDrawable(alipayDrawable)
                        .append(bean.getDeductionSwitch() == 1 ? "图片" : "")
                        .setDrawable(diDrawable)
                        .into(tvName);
                TextView tvTime = ViewUtil.findChildViewById(holder.itemView, R.id.tv_time);
                tvTime.setText(bean.getStoreTime());
                TextView tvShow = ViewUtil.findChildViewById(holder.itemView, R.id.tv_show);
                TextView tvTotalAmount = ViewUtil.findChildViewById(holder.itemView, R.id.tv_total_amount);
                tvTotalAmount.setText("总: " + bean.getGoodsPrice());
                ZRecyclerView goodsList = ViewUtil.findChildViewById(holder.itemView, R.id.list);
                View rlReconciliation = ViewUtil.findChildViewById(holder.itemView, R.id.rl_reconciliation);
                TextView tvRealAmountTitle = ViewUtil.findChildViewById(holder.itemView, R.id.tv_real_amount_title);
                TextView tvRealAmount = ViewUtil.findChildViewById(holder.itemView, R.id.tv_real_amount);
                TextView tvRepayment = ViewUtil.findChildViewById(holder.itemView, R.id.tv_repayment);
                TextView todayTake = ViewUtil.findChildViewById(holder.itemView, R.id.tv_today_take);
                TextView noTodayTake = ViewUtil.findChildViewById(holder.itemView, R.id.tv_no_today_take);

                tvRealAmount.setText("¥" + bean.getGoodsPrice());
                // A pay node of 1 labels the amount as the store billing amount; any other value
                // labels it as the amount actually paid.
                tvRealAmountTitle.setText(bean.getPayNode() == 1 ? "门市开单金额：" : "实付金额：");
                tvRepayment.setVisibility(bean.getPaymeth() == 6 ? View.VISIBLE : View.GONE);
                // Both today-pickup buttons share one flag, so they are shown or hidden together
                // and the user chooses between type 1 and type 0.
                todayTake.setVisibility(bean.getIsShowTopickUpIcon() == 1 ? View.VISIBLE : View.GONE);
                noTodayTake.setVisibility(bean.getIsShowTopickUpIcon() == 1 ? View.VISIBLE : View.GONE);

                todayTake.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateTodayPick(bean.getStoreId(), 1);
                    }
                });
                noTodayTake.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateTodayPick(bean.getStoreId(), 0);
                    }
                });
                // The expand flag lives on the record, so the expanded state survives rebinding
                // and scrolling.
                tvShow.setText(bean.isShow() ? "收起" : "展开");

                // Reconciliation records never show the goods list; expanding them shows the
                // reconciliation panel instead, and the voucher link appears only when its own
                // flag is 1.
                if (bean.getIsReconciliation() == 1) {
                    rlReconciliation.setVisibility(bean.isShow() ? View.VISIBLE : View.GONE);
                    tvPaymentVoucher.setVisibility(bean.getIsShowPaymentVoucher() == 1 ? View.VISIBLE : View.GONE);
                    goodsList.setVisibility(View.GONE);
                } else {
                    rlReconciliation.setVisibility(View.GONE);
                    goodsList.setVisibility(bean.isShow() ? View.VISIBLE : View.GONE);
                }
                // The click repeats the visibility rules from the bind so that toggling updates
                // this row in place without a rebind.
                tvShow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bean.setShow(!bean.isShow());
                        tvShow.setText(bean.isShow() ? "收起" : "展开");
                        if (bean.getIsReconciliation() == 1) {
                            rlReconciliation.setVisibility(bean.isShow() ? View.VISIBLE : View.GONE);
                            goodsList.setVisibility(View.GONE);
                        } else {
                            rlReconciliation.setVisibility(View.GONE);
                            goodsList.setVisibility(bean.isShow() ? View.VISIBLE : View.GONE);
                        }

                    }
                });

                selectButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggling a store applies the new state to every non-null goods item, and
                        // notifying the outer adapter rebinds all rows, which rebuilds the inner
                        // lists with the new checks.
                        bean.setCheck(!bean.isCheck());
                        if (bean != null && ListUtil.isNotEmptyList(bean.getStockedGoodsVOS())) {
                            for (FSPCompletedModel.RecordsBean.StockedGoodsVOSBean b : bean.getStockedGoodsVOS()) {
                                if (b != null) {
                                    b.setCheck(bean.isCheck());
                                }
                            }
                        }
                        headAdapter.notifyDataSetChanged();
                    }
                });

                // A new inner adapter is created on every bind; its bean is the captured store
                // record, used for the image path and for syncBeanCheck.
                RecyclerViewBaseAdapter<FSPCompletedModel.RecordsBean.StockedGoodsVOSBean, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<FSPCompletedModel.RecordsBean.StockedGoodsVOSBean, SimpleViewHolder>() {
                    @Override
                    protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                        return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.complete_item_view, null));
                    }

                    @Override
                    protected void bindData(SimpleViewHolder holder, FSPCompletedModel.RecordsBean.StockedGoodsVOSBean data, int position) {
                        ZImageView imageView = holder.itemView.findViewById(R.id.zimg_picture);
                        ImageView selectButton = holder.itemView.findViewById(R.id.selector_button);
                        if (data.isCheck()) {
                            selectButton.setImageResource(R.mipmap.pitch_on_icon);
                        } else {
                            selectButton.setImageResource(R.mipmap.unselected_icon);
                        }
                        selectButton.setVisibility(View.VISIBLE);
                        // A name containing http is used as is; otherwise the store id and file
                        // name are appended to a fixed base, so store 12 with a.jpg gives a path
                        // ending in /12/a.jpg.
                        String url = data.getGoodsImg().contains("http") ? data.getGoodsImg() : "http://images.example/store/goods/" + bean.getStoreId() + "/" + data.getGoodsImg();
                        // URLs that the isMmecImageUrl check rejects load through ZImageView with
                        // a 10 px corner radius; URLs it accepts load through Glide.
                        if (!StringUtil.isMmecImageUrl(url)) {
                            imageView.setCornerRadius(10).loadImage(url);
                        } else {
                            Glide.with(imageView.getContext()).load(url).into(imageView);
                        }

                        // A one-element list, so the preview opens at index 0 on this single
                        // image.
                        final ArrayList<String> picArr = new ArrayList<>();
                        picArr.add(url);
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getContext().startActivity(PreviewImageActivity.createIntentWithSave(getContext(), picArr, 0, false));
                            }
                        });
                        TextView tvProductId = holder.itemView.findViewById(R.id.tv_product_id);
                        tvProductId.setText("商品唯一码:" + data.getUniqueCode());
                        tvProductId.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                Utils.copyText(data.getUniqueCode(), getContext());
                                ToastUtil.showToastAsync(getContext(), "复制成功");
                                return true;
                            }
                        });
                        TextView tvName = holder.itemView.findViewById(R.id.tv_barcode_name);
                        TextView tvGoodsNo = holder.itemView.findViewById(R.id.tv_goods_no);
                        TextView tvPutStorageIcon = holder.itemView.findViewById(R.id.tv_into_storage_icon);
                        TextView tvPostIcon = holder.itemView.findViewById(R.id.tv_sorting_icon);
                        TextView tvCancelStockIcon = holder.itemView.findViewById(R.id.tv_cancel_stock_icon);
                        // Counted and sorted flags each switch between a green done label and a
                        // grey not-done label.
                        if (data.isCounts()) {
                            tvPutStorageIcon.setText("已清点");
                            tvPutStorageIcon.setBackgroundResource(R.drawable.shape_rectangle_0000_5_solid_36bc9b);
                        } else {
                            tvPutStorageIcon.setText("未清点");
                            tvPutStorageIcon.setBackgroundResource(R.drawable.bg_rect_gary2);
                        }
                        if (data.isSortingState()) {
                            tvPostIcon.setText("已分拣");
                            tvPostIcon.setBackgroundResource(R.drawable.shape_rectangle_0000_5_solid_36bc9b);
                        } else {
                            tvPostIcon.setText("未分拣");
                            tvPostIcon.setBackgroundResource(R.drawable.bg_rect_gary2);
                        }
                        tvCancelStockIcon.setVisibility(data.getCancelStockStatus() == 1 ? View.VISIBLE : View.GONE);
                        tvName.setText(data.getGoodsName());
                        tvGoodsNo.setText("编码：" + data.getGoodsCode());
                        TextView tvSalePrice = holder.itemView.findViewById(R.id.tv_barcode_price);
                        tvSalePrice.setText("￥" + data.getGoodsPrice().toString());
                        TextView tvPrint = holder.itemView.findViewById(R.id.tv_print);
                        final TextView tvStock = holder.itemView.findViewById(R.id.tv_stock);
                        // Cancel-stock status 0 or 3 shows the cancel button, while status 1 shows
                        // the recall button and the cancel icon, so the two buttons never appear
                        // together.
                        tvStock.setVisibility((data.getCancelStockStatus() == 0 || data.getCancelStockStatus() == 3) ? View.VISIBLE : View.GONE);
                        tvStock.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Counted goods cannot be cancelled and only show a toast;
                                // otherwise the pay type is fetched first to decide which
                                // confirmation to show.
                                if (data.isCounts()) {
                                    ToastUtil.showToast(getContext(), "商品已清点，无法取消备货");
                                } else {
                                    loadPayType(data.getUniqueCode());
                                }

                            }
                        });
                        TextView tvRecall = holder.itemView.findViewById(R.id.tv_recall);
                        tvRecall.setText("取消申请");
                        tvRecall.setVisibility(data.getCancelStockStatus() == 1 ? View.VISIBLE : View.GONE);
                        tvRecall.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Recall sends only the unique code; the server resets the cancel
                                // request and the list is refreshed to show the new status.
                                completeCancelStock(data.getUniqueCode());
                            }
                        });
                        ImageView imagePayment = holder.itemView.findViewById(R.id.image_payment);
                        if (data.getPayMeth() == 6) {
                            imagePayment.setVisibility(View.VISIBLE);
                        } else {
                            imagePayment.setVisibility(View.GONE);
                        }
                        tvPrint.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Printing needs a connected printer in any mode other than 0;
                                // mode 0 only shows a toast asking for a custom template.
                                if (PrinterManager.getInstance().isConnected()) {
                                    if (PrinterManager.getInstance().getMode() == 0) {
                                        ToastUtil.showToastAsync(getContext(), "请使用自定义模版打印");
                                    } else {
                                        printSingleGoods(data);
                                    }
                                } else {
                                    ToastUtil.showToastAsync(getContext(), "请链接打印机");
                                }
                            }
                        });
                        selectButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // After an item changes, syncBeanCheck recomputes the store flag
                                // from all of its goods.
                                data.setCheck(!data.isCheck());
                                syncBeanCheck(bean);
                            }
                        });
                    }
                };
                // The data is set on the new adapter before it is attached to the recycler view.
                adapter.setDataAndNotify(bean.getStockedGoodsVOS());
                goodsList.setAdapter(adapter);
                RecyclerViewUtil.setupVerticalDivided(goodsList, 0);
            }
        };
    }

    /**
     * Sends the cancel request with the unique code and the pay type chosen in loadPayType; pay
     * type 1 reports a completed cancel, any other reports a submitted application.
     */
    private void updateStockStatus(String uniqueCode, int payType) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("code", uniqueCode);
        map.put("payType", payType);
        ZData.createMiner(FSPMiners.class).applyCancelStocked(map, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Refreshing reloads from page 1 so the cancelled item's new status and
                        // buttons appear.
                        refresh();
                        ToastUtil.showToast(getContext(), payType == 1 ? "取消备货成功" : "提交申请成功");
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
     * Asks the server how the item was paid and picks the confirmation: pay type 1 shows the
     * offline amount with a warning, 2 shows a plain confirmation, and any other value opens the
     * QR payment dialog.
     */
    private void loadPayType(final String uniqueCode) {
        ZData.createMiner(FSPMiners.class).getPayType(uniqueCode, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FSPMiners.FSPGetPayTypeEntity fspGetPayTypeEntity = miner.getResponse();
                        final FSPPayTypeModel payTypeModel = fspGetPayTypeEntity.getData();
                        // The offline message colours the amount and the no-merchant-consent note,
                        // reminding the user to return the goods and money themselves.
                        if (payTypeModel.getPayType() == 1) {
                            SpannableStringBuilder ssb = new SpannableStringBuilder();
                            ssb.append("线下金额：").append(CharSequenceUtil.colorAll(payTypeModel.getPayAmount().toString() + "元", ColorUtil.parseColor("#fc4260")))
                                    .append("\n").append("是否确定取消备货")
                                    .append("\n\n")
                                    .append("注意：线下支付的商品，取消备货后").append(CharSequenceUtil.colorAll("无需商户同意", ColorUtil.parseColor("#fc4260"))).append("，记得和商户退还商品和退回金额");
                            ZAlertDialog.create(getContext()).setTitle("取消备货")
                                    .addMessage(ssb)
                                    .setOkListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // The request goes out only when the user confirms;
                                            // dismissing the dialog sends nothing.
                                            updateStockStatus(uniqueCode, payTypeModel.getPayType());
                                        }
                                    }).show();
                        } else if (payTypeModel.getPayType() == 2) {
                            ZAlertDialog.create(getContext()).setTitle("取消备货")
                                    .addMessage("是否确定取消备货")
                                    .setOkListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            updateStockStatus(uniqueCode, payTypeModel.getPayType());
                                        }
                                    }).show();
                        } else {
                            // The pay amount is passed separately from the model only for display
                            // as the dialog price.
                            showQrCodeDialog(payTypeModel, payTypeModel.getPayAmount());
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
     * The store id is sent as the supplier id; type 1 comes from the today-pickup button and type
     * 0 from the not-today button, and success refreshes the list.
     */
    private void updateTodayPick(long storeId, int type) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("supplierId", storeId);
        map.put("todayPickerType", type);
        ZData.createMiner(FSPMiners.class).changePickStatus(map, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(getContext(), "操作成功");
                        refresh();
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
     * Looks up the voucher image for a pickup record and opens a preview only when a non-empty URL
     * is returned, so an empty answer does nothing visible.
     */
    private void showPaymentVoucher(int pickUpRecordId) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("pickUpRecordId", pickUpRecordId);
        ZData.createMiner(FSPMiners.class).getSummaryPaymentVoucher(map, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FSPMiners.SummaryPaymentVoucherEntity paymentVoucherEntity = miner.getResponse();
                        String imgUrl = paymentVoucherEntity.getData();
                        if (StringUtil.isNotEmpty(imgUrl)) {
                            getContext().startActivity(PreviewImageActivity.createIntent(getContext(), imgUrl));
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
     * Sets the store flag to true only when every non-null goods item is checked; with three items
     * of which two are checked it becomes false, and null items are skipped.
     */
    private void syncBeanCheck(FSPCompletedModel.RecordsBean bean) {
        if (bean != null && ListUtil.isNotEmptyList(bean.getStockedGoodsVOS())) {
            boolean isAllCheck = true;
            for (FSPCompletedModel.RecordsBean.StockedGoodsVOSBean b : bean.getStockedGoodsVOS()) {
                if (b != null && !b.isCheck()) {
                    isAllCheck = false;
                }
            }
            bean.setCheck(isAllCheck);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Wraps one unique code in a list so single and batch printing send the same codes payload.
     */
    private void printSingleGoods(FSPCompletedModel.RecordsBean.StockedGoodsVOSBean bean) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        List<String> strings = new ArrayList<>();
        strings.add(bean.getUniqueCode());
        map.put("codes", strings);
        requestPrint(map);
    }

    /**
     * Collects checked goods from every loaded store, skipping null stores, null lists and null
     * items; store check flags are not read directly, only the item flags they propagate.
     */
    private void printCheckedGoods() {
        if (ListUtil.isEmptyList(getData())) {
            return;
        }
        List<String> uniqueCodes = new ArrayList<>();
        for (FSPCompletedModel.RecordsBean bean : getData()) {
            if (bean != null && bean.getStockedGoodsVOS() != null) {
                for (FSPCompletedModel.RecordsBean.StockedGoodsVOSBean goodsBean : bean.getStockedGoodsVOS()) {
                    if (goodsBean != null && goodsBean.isCheck()) {
                        uniqueCodes.add(goodsBean.getUniqueCode());
                    }
                }
            }
        }
        // With nothing checked, a warning dialog is shown and no request is sent.
        if (uniqueCodes.size() <= 0) {
            ZWarnDialog.create(getContext()).setContent("请选中打印商品!").show();
            return;
        }
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("codes", uniqueCodes);
        requestPrint(map);
    }

    /**
     * Fetches render data for the given codes from the server and prints it only when the result
     * is non-empty; the context is cast to Activity, so the view must be hosted in one.
     */
    private void requestPrint(ArrayMap<String, Object> map) {
        ZData.createMiner(FSPMiners.class)
                .getPrintTemplate(map, new DataMiner.DataMinerObserver() {
                    @Override
                    public     boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        ToastUtil.showToastAsync(getContext(), "打印请求失败，请重新打印");
                        return    false;
                    }
                    @Override
                    public void onDataSuccess(DataMiner miner) {
                        FSPMiners.FSPPrintEntity fspPrintEntity = miner.getResponse();
                        String renderDataArray = fspPrintEntity.getData();
                        if (StringUtil.isNotEmpty(renderDataArray)) {
                            PrintDataModel data = new PrintDataModel();
                            data.setRenderDataArray(renderDataArray);
                            PrinterManager.getInstance().printData((Activity) getContext(), data);
                        }
                    }
                }).showLoading(getContext(), "正在请求打印请稍后").execute();
    }

    /**
     * Keeps the trade number for polling, renders the QR code at 200 by 200, and starts the poll
     * loop after one delay; a null model leaves the dialog unshown and polling off.
     */
    private void showQrCodeDialog(final FSPPayTypeModel payTypeModel, BigDecimal payAmount) {
        if (payTypeModel != null) {
            tradeNo = payTypeModel.getTradeNo();
            Bitmap bitmap = EncodingUtils.createQrCode(payTypeModel.getDimensionalCode(), 200, 200, null);
            qrCodeDialog = QrCodeReturnDialog.create(getContext());
            qrCodeDialog
                    .setQrCode(bitmap)
                    .setPrice(String.valueOf(payAmount))
                    .setMemo("注：请使用支付宝或者微信进行扫码付款")
                    .setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Both the cancel button and a dialog cancel stop the loop the same
                            // way: clear the flag, remove any pending poll and refresh.
                            polling = false;
                            handler.removeCallbacks(refreshRunnable);
                            refresh();
                        }
                    }).show().setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    polling = false;
                    handler.removeCallbacks(refreshRunnable);
                    refresh();
                }
            });
            // The flag is set before the first post so the first poll's callback reschedules the
            // next one.
            polling = true;
            handler.postDelayed(refreshRunnable, refreshDelay);
        }

    }

    /**
     * Sends the unique code to reset a pending cancel request, then refreshes so the recall button
     * is replaced by the cancel button.
     */
    private void completeCancelStock(String uniqueCode) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("code", uniqueCode);
        ZData.createMiner(FSPMiners.class).resetStockedCancel(map, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(getContext(), "操作成功");
                        refresh();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }
        }).execute();
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        // The request asks for the next page; the page number is advanced once that page is
        // parsed. A refresh resets it to 1.
        loadingPage = current + 1;
        ArrayMap<String, Object> map = new ArrayMap<>();
        // Filters below are sent only when set, matching the refresh request, so paging stays
        // within the same filtered result.
        map.put("page", loadingPage);
        map.put("size", size);
        map.put("pickUpTime", pickUpTime);
        if (StringUtil.isNotEmpty(uniqueCode)) {
            map.put("uniqueCode", uniqueCode);
        }
        if (status != null) {
            map.put("status", status);
        }
        return ZData.createMiner(FSPMiners.class).getStockedPage(map, observer);
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        // Both counters go back to 1 so parseData commits page 1 and the next load-more asks for
        // page 2.
        current = 1;
        loadingPage = 1;
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("page", current);
        map.put("size", size);
        map.put("pickUpTime", pickUpTime);
        if (StringUtil.isNotEmpty(uniqueCode)) {
            map.put("uniqueCode", uniqueCode);
        }
        if (status != null) {
            map.put("status", status);
        }
        return ZData.createMiner(FSPMiners.class).getStockedPage(map, observer);
    }

    /**
     * Reads data stored by parseData, so it relies on parseData having run for this response; with
     * size 10 and total 25, page 2 gives 20 < 25 and more is loaded, while page 3 gives 30 and
     * stops.
     */
    @Override
    protected boolean hasMoreData(ArrayList<FSPCompletedModel.RecordsBean> dataArr) {
        int total = NumberUtil.parseInt(data.getTotal());
        return current * size < total;
    }

    /**
     * Public entry for batch printing, with the same printer and mode checks as the per-item print
     * button.
     */
    public void startPrint() {
        if (PrinterManager.getInstance().isConnected()) {
            if (PrinterManager.getInstance().getMode() == 0) {
                ToastUtil.showToastAsync(getContext(), "请使用自定义模版打印");
            } else {
                printCheckedGoods();
            }
        } else {
            ToastUtil.showToastAsync(getContext(), "请链接打印机");
        }
    }

    /**
     * The next load-more requests current + 1; a refresh still resets it to 1.
     */
    public void setCurrent(int current) {
        this.current = current;
    }

    /**
     * Setters take effect on the next request built by the refresh or load-more miners.
     */
    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public void setPickUpTime(String pickUpTime) {
        this.pickUpTime = pickUpTime;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    @Override
    protected ArrayList<FSPCompletedModel.RecordsBean> parseData(DataMiner miner) {
        FSPMiners.FSPCompletedEntity fspStoredEntity = miner.getResponse();
        data = fspStoredEntity.getData();
        // Commits the requested page, so a load-more from page 2 sets loadingPage to 3 and current
        // becomes 3 here.
        current = loadingPage;
        // With a unique code filter, every returned record is expanded so matching goods are
        // visible without tapping.
        if (StringUtil.isNotEmpty(uniqueCode)) {
            for (FSPCompletedModel.RecordsBean bean : data.getRecords()) {
                if (bean != null) {
                    bean.setShow(true);
                }
            }
        }
        return data.getRecords();
    }

    /**
     * Checks the state of the stored trade number; both success and error schedule the next poll
     * while polling is true, so one failed request does not stop the loop.
     */
    public void pollPayState() {
        ZData.createMiner(FSPReturnGoodsMiners.class).getFmcgReturnPayStatus(tradeNo, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (polling) {
                            handler.postDelayed(refreshRunnable, refreshDelay);
                        }
                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (polling) {
                            handler.postDelayed(refreshRunnable, refreshDelay);
                        }
                        FSPReturnGoodsMiners.GetPayStateEntity getPayStateEntity = miner.getResponse();
                        // 3 means the payment has completed
                        if (getPayStateEntity.getData().intValue() == 3) {
                            // Removing callbacks after the repost above cancels that pending poll,
                            // which ends the loop; the dialog then shows success and its button
                            // changes to confirm.
                            handler.removeCallbacks(refreshRunnable);
                            qrCodeDialog.setPayState("支付成功");
                            qrCodeDialog.setCancelText("确定");
                            refresh();
                        }
                    }
                });
            }
        }).execute();
    }
}
