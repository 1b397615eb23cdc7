/*
 * Shows the goods a supplier has pending for store audit, fetched as a single unpaged list. Each
 * row shows the item's image, name, spec and codes, plus a count of its unique codes and their
 * summed return price, with a list of those codes that can be expanded or collapsed. Callers set
 * the supplier and an optional search key, then call loadData. The refresh miner builds the
 * request from those fields. When the response is parsed, the goods are kept in goodsList and
 * totals over every unique code are posted to the statistics listener.
 */
package com.pririvel.omsapp.view.FsReturnGoodsView;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.FSPStoreAuditGoodsModel;
import com.pririvel.omsapp.service.FSPReturnGoodsMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.math.BigDecimal;
import java.util.ArrayList;

public class FSPStoreAuditGoodsListView extends PTRListDataView<FSPStoreAuditGoodsModel> {
    private OnStatisticsListener statisticsListener;

    private long supplierId;
    private String searchKey;
    private ArrayList<FSPStoreAuditGoodsModel> goodsList;

    /**
     * This one-argument constructor does not switch off load-more and adds no divider; only the
     * XML constructor below does both.
     */
    public FSPStoreAuditGoodsListView(Context context) {
        super(context);
    }

    public FSPStoreAuditGoodsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCanLoadMore(false);
        // Rows are separated by a 10dp divider in a fully transparent colour, which works as a
        // plain gap.
        setItemDecoration(new ListDivider(context, LinearLayoutManager.VERTICAL, DensityUtil.dip2px(context, 10.0F), ColorUtil.parseColor("#00000000")));
    }

    @Override
    protected RecyclerViewBaseAdapter<FSPStoreAuditGoodsModel, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<FSPStoreAuditGoodsModel, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.view_fsp_store_audit_goods_item, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final FSPStoreAuditGoodsModel model, int position) {
                // Rows are never recycled. Each holder is bound for one model only, so its nested
                // adapter and click listeners never carry over to another item.
                holder.setIsRecyclable(false);
                // 商品图片，名称，规格，数量，退货总价，商品编码，款式编码
                ZImageView imageView = (ZImageView) ViewUtil.findChildViewById(holder.itemView, R.id.zimg_sweep_goods);
                TextView tv_good_product_price = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_good_product_price);
                TextView tv_good_product_name = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_good_product_name);
                TextView tv_good_product_num = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_good_product_num);
                TextView tv_good_spec = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_good_spec);
                TextView tv_product_code = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_product_code);
                TextView tv_goods_code = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_goods_code);
                TextView goods_code_open = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.goods_code_open);
                ZRecyclerView recyclerView = (ZRecyclerView) ViewUtil.findChildViewById(holder.itemView, R.id.recycler_code_list);

                // The row's count and total cover only the non-null unique codes. For example,
                // codes priced 12.50 and 8.00 give a count of 2 and a total of 20.50. A row with
                // no codes shows 0 and 0.00.
                int skuCount = 0;
                BigDecimal price = new BigDecimal("0.00");
                if (ListUtil.isNotEmptyList(model.getUniqueCodeList())) {
                    for (FSPStoreAuditGoodsModel.UniqueCodeBean bean : model.getUniqueCodeList()
                    ) {
                        if (bean != null) {
                            skuCount++;
                            price = price.add(bean.getReturnPrice());
                        }
                    }
                }

                SpannableStringBuilder builder = new SpannableStringBuilder("退货总价：¥" + price);
                // The span starts at index 5, just past the five-character label. Only the "¥" and
                // the amount are drawn in red.
                builder.setSpan(new ForegroundColorSpan(ColorUtil.parseColor("#ff2d51")), 5, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                tv_good_product_price.setText(builder);
                tv_good_product_num.setText(String.valueOf(skuCount));

                final String url = model.getSkuImage();
                imageView.setCornerRadius(10).loadImage(url);
                // The preview screen gets a one-image list that opens at index 0.
                final ArrayList<String> imageUrls = new ArrayList<>();
                imageUrls.add(url);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getContext().startActivity(PreviewImageActivity.createIntentWithSave(getContext(), imageUrls, 0, false));
                    }
                });
                tv_good_product_name.setText(model.getSkuName());
                tv_good_spec.setText("规格：" + model.getSkuSpec());
                tv_product_code.setText("款式编码：" + model.getSpuCode());
                tv_goods_code.setText("商品编码：" + model.getSkuCode());

                // The expanded state is stored on the model, not on the view, so it survives
                // rebinding.
                if (model.isCodeOpen()) {//是否展开唯一码信息
                    recyclerView.setVisibility(View.VISIBLE);
                    goods_code_open.setText("收起");
                } else {
                    recyclerView.setVisibility(View.GONE);
                    goods_code_open.setText("展开");
                }

                goods_code_open.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flipping the flag and calling notifyDataSetChanged rebinds every row.
                        // This row then picks up the new visibility and button text.
                        model.setCodeOpen(!model.isCodeOpen());
                        notifyDataSetChanged();
                    }
                });


                // A new nested adapter is built on every bind. It shows each code with its own
                // unit return price.
                final RecyclerViewBaseAdapter<FSPStoreAuditGoodsModel.UniqueCodeBean, SimpleViewHolder> codeAdapter = new RecyclerViewBaseAdapter<FSPStoreAuditGoodsModel.UniqueCodeBean, SimpleViewHolder>() {

                    @Override
                    protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                        return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.fsp_store_audit_code_item, null));
                    }

                    @Override
                    protected void bindData(SimpleViewHolder holder, FSPStoreAuditGoodsModel.UniqueCodeBean entity, int position) {
                        //唯一码，退货商品单价
                        TextView tv_goods_price = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_goods_price);
                        TextView tv_goods_code = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_goods_code);

                        tv_goods_price.setText("¥" + entity.getReturnPrice());
                        tv_goods_code.setText("唯一码详情: " + entity.getCode());
                    }
                };

                // The nested list gets an adapter and a divider only when the model has codes.
                // Otherwise it is left empty.
                if (ListUtil.isNotEmptyList(model.getUniqueCodeList())) {
                    codeAdapter.setDataAndNotify((ArrayList<FSPStoreAuditGoodsModel.UniqueCodeBean>) model.getUniqueCodeList());
                    recyclerView.setAdapter(codeAdapter);
                    RecyclerViewUtil.setupVerticalDivided(recyclerView, 0);
                }

            }
        };
    }

    /**
     * loadData relies on refresh() to pick up any supplier and search key set beforehand.
     */
    @Override
    public void loadData() {
        // Reloads from the first page and re-reads supplierId and searchKey through
        // createRefreshMiner.
        refresh();
    }


    /**
     * No load-more miner is supplied. The XML constructor turns load-more off, so one refresh
     * returns the whole list.
     */
    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        return null;
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // supplierId is always sent, and it is 0 if setSupplierId was never called. searchKey is
        // sent only when it is non-empty, so an empty or null key asks for the unfiltered list.
        params.put("supplierId", supplierId);//供应商ID
        if (StringUtil.isNotEmpty(searchKey))
            params.put("searchKey", searchKey);
        return ZData.createMiner(FSPReturnGoodsMiners.class).getAuditGoodsList(params, observer);
    }

    /**
     * The parsed list is stored in goodsList before the statistics task is posted. The UI-thread
     * task then reads the latest response.
     */
    @Override
    protected ArrayList<FSPStoreAuditGoodsModel> parseData(DataMiner miner) {
        FSPReturnGoodsMiners.AuditGoodsListEntity entity = (FSPReturnGoodsMiners.AuditGoodsListEntity) miner.getResponse();
        goodsList = entity.getData();
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dispatchStatistics();
            }
        });
        return goodsList;
    }

    /**
     * Sums across every good, skipping null goods and null codes. For example, one good with codes
     * at 5.00 and 7.00 plus another with a code at 3.00 report 15.00 and 3 to the listener.
     */
    private void dispatchStatistics() {
        int totalNum = 0;
        BigDecimal price = new BigDecimal("0.00");
        if (ListUtil.isNotEmptyList(goodsList)) {
            for (FSPStoreAuditGoodsModel model : goodsList
            ) {
                if (model != null) {
                    if (ListUtil.isNotEmptyList(model.getUniqueCodeList())) {
                        for (FSPStoreAuditGoodsModel.UniqueCodeBean bean : model.getUniqueCodeList()
                        ) {
                            if (bean != null) {
                                totalNum++;
                                price = price.add(bean.getReturnPrice());
                            }
                        }
                    }
                }
            }
        }
        // Without a listener, the totals are worked out and then dropped.
        if (statisticsListener != null) {
            statisticsListener.onStatistics(price, totalNum);
        }
    }

    /**
     * Setting the supplier does not trigger a fetch. Call loadData afterwards.
     */
    public void setSupplierId(long supplierId) {
        this.supplierId = supplierId;
    }

    /**
     * Stores the search key used by the next refresh.
     */
    public void setText(String searchKey) {
        this.searchKey = searchKey;
    }

    /**
     * Receives the summed return price and the unique-code count for the whole loaded list.
     */
    public interface OnStatisticsListener {
        void onStatistics(BigDecimal price, int totalNum);
    }

    public void setOnStatisticsListener(OnStatisticsListener listener) {
        this.statisticsListener = listener;
    }
}
