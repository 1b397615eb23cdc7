/*
 * Lists the goods of a store's returns awaiting confirmation, loaded in one checkGoodsList
 * request, and lets each row be cancelled. Rows only display values: the unit price, the returned
 * count and the total amount come straight from the PurchasecheckGoodsListModel, with nothing
 * recomputed here. A cancel sends the row's refund goods ids through cancelRefund, and success
 * reloads the whole list. setStoreId must be called before loading, since both the request and
 * relative image paths use storeId.
 */
package com.pririvel.omsapp.view.salesreturn;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.PurchasecheckGoodsListModel;
import com.pririvel.omsapp.service.AfterSaleMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.util.ArrayList;

public class PurchaseConfirmListView extends PTRListDataView<PurchasecheckGoodsListModel> {
    /**
     * Store whose pending returns are listed. It is null until setStoreId and is used by the list
     * request and image paths.
     */
    private String storeId;

    public PurchaseConfirmListView(Context context) {
        this(context, null);
    }

    public PurchaseConfirmListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The list comes from one unpaged request, so load-more is off and createLoadMoreMiner
        // returns null.
        setCanLoadMore(false);
    }

    @Override
    protected RecyclerViewBaseAdapter<PurchasecheckGoodsListModel, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<PurchasecheckGoodsListModel, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(
                        View.inflate(parent.getContext(), R.layout.view_purchase_confirm_list_item, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final PurchasecheckGoodsListModel
                    model, int position) {
                ZImageView zImageView = (ZImageView) ViewUtil.findChildViewById(holder.itemView, R.id.zimg_sweep_goods);
                // The variable names differ from the views they hold: tvPrice shows the goods
                // name, tvGoodsName the spec, and tvRefundNum the goods code.
                TextView tvPrice = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_good_product_name);
                TextView tvGoodsName = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_good_spec);
                TextView tvRefundNum = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_goods_code);
                TextView tvGoodsPrice = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_good_product_price);
                TextView tvGoodsNum = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_good_num);
                TextView tvCancel = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_cancel);

                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append("退货单价：");
                SpannableStringBuilder priceSpannableStringBuilder = new SpannableStringBuilder("¥" + model
                        .getRefundPrice().toString());
                priceSpannableStringBuilder.setSpan(new ForegroundColorSpan(ColorUtil.parseColor("#FC4260")), 0,
                        priceSpannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.append(priceSpannableStringBuilder);
                tvGoodsPrice.setText(spannableStringBuilder);

                SpannableStringBuilder totalAmountBuilder = new SpannableStringBuilder();
                // The count and total are both taken from the model, so the label shows the
                // server's totalRefundAmount, not price × count.
                totalAmountBuilder.append(model.getRefundNum() + "件共计：");
                SpannableStringBuilder refundAmountSpannableStringBuilder = new SpannableStringBuilder("¥" +
                        model.getTotalRefundAmount().toString());
                refundAmountSpannableStringBuilder
                        .setSpan(new ForegroundColorSpan(ColorUtil.parseColor("#FC4260")), 0,
                                refundAmountSpannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                totalAmountBuilder.append(refundAmountSpannableStringBuilder);
                tvGoodsNum.setText(totalAmountBuilder);

                String imageUrl;
                // A value containing "http" is used as a full URL; anything else is treated as a
                // file name under a fixed store path built from storeId.
                if (model.getGoodsImage().contains("http")) {
                    imageUrl = model.getGoodsImage();
                } else {
                    imageUrl = "http://images.example/store/goods/" + storeId + "/" + model.getGoodsImage();
                }
                zImageView.loadImage(imageUrl);
                // The preview screen gets a one-item list with this row's resolved URL, opened at
                // index 0.
                final ArrayList<String> tempList = new ArrayList<>();
                tempList.add(imageUrl);
                zImageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getContext().startActivity(PreviewImageActivity.createIntentWithSave(getContext(),
                                tempList, 0, false));
                    }
                });

                tvPrice.setText(model.getGoodsName());
                tvGoodsName.setText("规格：" + model.getGoodsSpec());
                tvRefundNum.setText("商品编码：" + model.getGoodsCode());

                // Cancel fires at once with no confirmation. On success the list reloads on the UI
                // thread, so the cancelled row disappears if the server no longer returns it;
                // errors leave the list unchanged.
                tvCancel.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ZData.createMiner(AfterSaleMiners.class).cancelRefund(model.getRefundGoodsIds(),
                                new DataMiner.DataMinerObserver() {
                                    @Override
                                    public void onDataSuccess(final DataMiner miner) {
                                        TaskUtil.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                refresh();
                                            }
                                        });
                                    }

                                    @Override
                                    public boolean onDataError(DataMiner miner,
                                                           DataMiner.DataMinerError error) {
                                        return false;
                                    }
                                }).execute();
                    }
                });
            }
        };
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        // Fetches all pending-confirmation goods for storeId in one request.
        return ZData
                .createMiner(AfterSaleMiners.class)
                .checkGoodsList(storeId, dataMinerObserver);
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        return null;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
