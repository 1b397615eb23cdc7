/*
 * Shows the goods of one tallying record as a pull-to-refresh list that loads once through the
 * refresh miner, keyed by instockId, with load-more turned off. Each goods row shows the image,
 * name, code, price and a count, plus a nested list of its scanned codes that the row's toggle
 * shows or hides. The expand state is kept on the model item, so a row rebuilt after a toggle or
 * after recycling shows it again. showType picks which field of each scanned code is displayed,
 * and storeId completes image URLs, so both should be set before rows bind.
 */
package com.pririvel.omsapp.view.tallyinggoods;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.TallyingGoodsRecordDetailModel;
import com.pririvel.omsapp.service.TallyingGoodsMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.Utils;

public class TallyingGoodsRecordDetailGoodsView extends PTRListDataView<TallyingGoodsRecordDetailModel> {

    /**
     * Selects the scanned-code field shown in nested rows: 1 is the unique code, 2 the shop order
     * number, and any other value the external goods tag.
     */
    private int showType = 1;
    /**
     * Sent with the record-detail request and read when the refresh miner is created, so it must
     * be set before loadData.
     */
    private int instockId;
    /**
     * Only used to complete relative image paths in bindData.
     */
    private int storeId;

    public TallyingGoodsRecordDetailGoodsView(Context context) {
        this(context, null);
    }

    @Override
    protected RecyclerViewBaseAdapter<TallyingGoodsRecordDetailModel,?> createAdapter() {
        return new RecyclerViewBaseAdapter<TallyingGoodsRecordDetailModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.tallying_goods_record_detail_goods_item, null));
            }

            @Override
            protected void bindData(final SimpleViewHolder holder, final TallyingGoodsRecordDetailModel item, int position) {
                ZImageView zimg_sweep_goods = (ZImageView) ViewUtil.findChildViewById(holder.itemView, R.id.zimg_sweep_goods);
                TextView tv_sweep_product_name = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_sweep_product_name);
                TextView tv_goods_no = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_goods_no);
                TextView tv_goods_price = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_goods_price);
                TextView goods_code_open = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.goods_code_open);
                TextView tv_num = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_num);
                ZRecyclerView recycler_view_code_list = (ZRecyclerView) ViewUtil.findChildViewById(holder.itemView, R.id.recycler_view_code_list);
                String imgUrl = item.getGoodsImage();
                // A value already containing "http" is used as it is; anything else is treated as
                // a file name under the store's folder, e.g. storeId 12 and "a.jpg" give the fixed
                // prefix followed by "12/a.jpg".
                if (!imgUrl.contains("http")) {
                    imgUrl = "http://images.example/store/goods/" +storeId + "/" +imgUrl;
                }
                zimg_sweep_goods.loadImage(imgUrl);
                tv_sweep_product_name.setText(item.getGoodsName());
                tv_goods_no.setText("商品编码：" + item.getGoodsCode());
                SpannableStringBuilder ssb_count = new SpannableStringBuilder("采购单价：");
                // The price is appended after the plain label in color #FF2D51, so only the number
                // is colored.
                ssb_count.append(CharSequenceUtil.colorAll(item.getGoodsPrice().toString(), ColorUtil.parseColor("#FF2D51")));
                tv_goods_price.setText(ssb_count);
                // The flag is read from the model, not the holder, so a recycled holder shows the
                // state of the item it now binds.
                if (item.isExpand()) {
                    goods_code_open.setText("收起");
                    recycler_view_code_list.setVisibility(VISIBLE);
                } else {
                    goods_code_open.setText("展开");
                    recycler_view_code_list.setVisibility(GONE);
                }
                goods_code_open.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips the flag on the item and rebinds every row; the row picks up the
                        // new label and visibility through the branch above.
                        item.setExpand(!item.isExpand());
                        notifyDataSetChanged();
                    }
                });

                // The count is the number of scanned codes, e.g. three codes show "x3".
                tv_num.setText("x" + ListUtil.sizeOf(item.getScanCodeList()));
                // A new inner adapter is built on every bind and filled with this item's scan code
                // list, so the nested list always matches the item being bound.
                RecyclerViewBaseAdapter<TallyingGoodsRecordDetailModel.ItemBean, SimpleViewHolder> goodsAdapter = new RecyclerViewBaseAdapter<TallyingGoodsRecordDetailModel.ItemBean, SimpleViewHolder>() {
                    @Override
                    protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                        return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.tallying_goods_putinview_uniquecode_item_view, null));
                    }

                    @Override
                    protected void bindData(SimpleViewHolder holder, TallyingGoodsRecordDetailModel.ItemBean itemBean, int position) {
                        TextView tv_unique_code = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_unique_code);
                        String s="";
                        // showType is read at bind time, so setShowType only needs a rebind to
                        // switch every row.
                        if(showType==1){
                            s = itemBean.getUniqueCode();
                            tv_unique_code.setText("商品唯一码:" + s);
                        }else if(showType==2){
                            s = itemBean.getOutOrderSn();
                            tv_unique_code.setText("店铺订单号:" + s);
                        }else {
                            s = itemBean.getOutUniqueTag();
                            tv_unique_code.setText("外部商品标签:" + s);
                        }
                        // Held in a final local so the long-press listener copies the bare value
                        // without its label.
                        final String finalS = s;
                        tv_unique_code.setOnLongClickListener(new OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                Utils.copyText(finalS, TallyingGoodsRecordDetailGoodsView.this.getContext());
                                ToastUtil.showToastAsync(TallyingGoodsRecordDetailGoodsView.this.getContext(), "复制成功");
                                // Returning true consumes the long press.
                                return true;
                            }
                        });
                    }
                };
                goodsAdapter.setDataAndNotify(item.getScanCodeList());
                recycler_view_code_list.setAdapter(goodsAdapter);
                RecyclerViewUtil.setupVerticalDivided(recycler_view_code_list, 0);
            }
        };
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver l) {
        // Returns no miner; the constructor also turns load-more off, so only the refresh request
        // fetches data.
        return null;
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver l) {
        // Builds the record-detail request from the current instockId and turns off the miner's
        // own loading indicator.
        return ZData.createMiner(TallyingGoodsMiners.class)
                .getRecordDetail(instockId, l)
                .setShowLoading(false);
    }

    public void setInstockId(int instockId) {
        this.instockId = instockId;
    }

    public void setShowType(int showType){
        this.showType = showType;
        // With no data there are no rows to redraw; the new value is used when rows first bind.
        if(ListUtil.isNotEmptyList(adapter.getDataList())){
            adapter.notifyDataSetChanged();
        }
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public TallyingGoodsRecordDetailGoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMode(0);
        setCanLoadMore(false);
    }
}
