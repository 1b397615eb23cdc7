/*
 * Binds each purchased goods row of a recycler list, and nests inside every row a second list of
 * that goods item's unique codes. Selection lives in the models: a goods item has its own check
 * flag and each unique code has its own select flag. Toggling the row sets every code to match.
 * Toggling one code recomputes the row flag from all codes. Each toggle tells the
 * StatisticsListener set through setStatisticsListener, then calls notifyDataSetChanged, which
 * rebinds every row and rebuilds every nested code adapter. The same listener receives the
 * stock-up, stockout and other actions, and successful supplier changes from
 * FSPChangeStoreGoodsDialog.
 */
package com.pririvel.omsapp.view.fastsalespurchase.fspgoodsadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.FSPGoodsModel;
import com.pririvel.omsapp.model.FSPGoodsShowConfigModel;
import com.pririvel.omsapp.model.FSPUniqueCodeBean;
import com.pririvel.omsapp.view.FSPChangeStoreGoodsDialog;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.NoScrollLayoutManager;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.util.ArrayList;
import java.util.List;

public class FSPPurchaseGoodsAdapter extends RecyclerViewBaseAdapter<FSPGoodsModel, SimpleViewHolder> {

    /**
     * Receives selection, stock-action and supplier-change events; some click paths below check it
     * for null and others call it directly.
     */
    private StatisticsListener statisticsListener;
    /**
     * Only changes the stock-up button label: "线下备货" when true, "备货" otherwise.
     */
    private boolean offline;
    /**
     * Per-field visibility flags for name, spec, style code and goods code; when null, those views
     * keep their layout visibility.
     */
    FSPGoodsShowConfigModel showConfig;

    public FSPPurchaseGoodsAdapter(boolean offline, FSPGoodsShowConfigModel showConfig) {
        this.offline = offline;
        this.showConfig = showConfig;
    }

    /**
     * Sets the goods check flag to true only if every unique code is selected, so a single
     * unselected code clears it; an empty list leaves it true. Nothing happens, including no
     * listener call, when the list is null.
     */
    private void updateCheckState(FSPGoodsModel goodsModel) {
        if (goodsModel.getUniqueCodeList() != null) {
            boolean isAllCheck = true;
            for (int c = 0; c < goodsModel.getUniqueCodeList().size(); c++) {
                if (!goodsModel.getUniqueCodeList().get(c).isSelectCode()) {
                    isAllCheck = false;
                }
            }
            goodsModel.setCheck(isAllCheck);
            statisticsListener.onSelectionChanged();
        }
    }

    @Override
    protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.view_fsp_purchase_goods_list_item, null);
        SimpleViewHolder holder = new SimpleViewHolder(view);
        return holder;
    }

    @Override
    protected void bindData(SimpleViewHolder holder, final FSPGoodsModel goods, final int position) {
        final Context context = holder.itemView.getContext();

        //设置Holder不可回收
        holder.setIsRecyclable(false);

        ZImageView goodsImage = (ZImageView) ViewUtil.findChildViewById(holder.itemView, R.id.zimg_sweep_goods);
        TextView countView = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.count_view);
        TextView tvPrice = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_good_product_price);
        TextView tvPriceState = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_change_price_state);//改价状态
        TextView tvGoodsName = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_good_product_name);
        TextView tvGoodsNum = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_good_product_num);
        TextView tvGoodSpec = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_good_spec);
        TextView tvGoodsStyle = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_product_code);
        TextView tvGoodsNo = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_goods_code);
        ImageView selector = (ImageView) ViewUtil.findChildViewById(holder.itemView, R.id.selector_son);
        TextView tvAllSelect = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_all_select);
        TextView tvChangeStore = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_change_store);//换货
        TextView goodsCodeOpen = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.goods_code_open);//展开
        ZRecyclerView recyclerCode = (ZRecyclerView) ViewUtil.findChildViewById(holder.itemView, R.id.recycler_code_list);//唯一码列表
        TextView tv_stockUp = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_stock_up);//备货
        tv_stockUp.setText(offline ? "线下备货" : "备货");
        TextView tv_stockout = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_stockout);//断货
        TextView tv_other = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_other);//其他

        // The label "采购价" (price type 1) or "会员价" (any other type) is three characters, plus the
        // full-width colon, so index 4 is where "¥" begins. For "采购价：¥12.5", characters 0–3 stay
        // default and "¥12.5" is coloured red.
        SpannableStringBuilder builder = new SpannableStringBuilder((goods.getPriceType() == 1 ? "采购价" : "会员价") + "：¥" + goods.getSkuPrice() );
        ForegroundColorSpan redSpan = new ForegroundColorSpan(ColorUtil.parseColor("#ff2d51"));
        builder.setSpan(redSpan, 4, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrice.setText(builder );

        //改价状态 null不显示，0显示（审核中），1显示（已改价）
        Integer changePriceValue = goods.getFlg();
        if (changePriceValue == null) {
            tvPriceState.setVisibility(View.GONE);
        } else {
            tvPriceState.setVisibility(View.VISIBLE);
            // Any non-null value other than 0 shows "已改价", not just 1.
            tvPriceState.setText(goods.getFlg() == 0 ? "审核中" : "已改价");
        }

        CheckedTextView checkedTextView = (CheckedTextView) ViewUtil.findChildViewById(holder.itemView, R.id.ctv_check);
        tvAllSelect.setText("全选（" + goods.getPurchasedCount() + "）");
        // Counts selected codes against the purchased count, e.g. 2 of 5 selected shows "2/5".
        // With a null list the count view is not written.
        if (goods.getUniqueCodeList() != null) {
            int num = 0;
            List<FSPUniqueCodeBean> data = goods.getUniqueCodeList();
            if (data != null ) {
                for (FSPUniqueCodeBean uniqueCode : data) {
                    if (uniqueCode.isSelectCode()) {
                        num++;
                    }
                }
            }
            countView.setText(num + "/" + goods.getPurchasedCount());
        }

        checkedTextView.setChecked(goods.isCheck());
        // Inverts the checkbox, copies the new state to the goods flag and to every unique code,
        // then reports and refreshes all rows. The row state is therefore driven only from the
        // model on the next bind.
        checkedTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkedTextView.setChecked(!checkedTextView.isChecked());
                goods.setCheck(checkedTextView.isChecked());
                if (goods.getUniqueCodeList() != null) {
                    for (int c = 0; c < goods.getUniqueCodeList().size(); c++) {
                        goods.getUniqueCodeList().get(c).setSelectCode(goods.isCheck());
                    }
                }
                if (statisticsListener != null) {
                    statisticsListener.onSelectionChanged();
                }
                notifyDataSetChanged();
            }
        });

        // A second row toggle with the same effect as the checkbox, shown as an icon that reflects
        // the goods check flag.
        selector.setImageResource(goods.isCheck() ? R.mipmap.pitch_on_icon : R.mipmap.unselected_icon);
        selector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goods.setCheck(!goods.isCheck());
                if (goods.getUniqueCodeList() != null) {
                    for (int c = 0; c < goods.getUniqueCodeList().size(); c++) {
                        goods.getUniqueCodeList().get(c).setSelectCode(goods.isCheck());
                    }
                }
                statisticsListener.onSelectionChanged();
                notifyDataSetChanged();
            }
        });

        String goodsimg = goods.getSkuImage();
        // Images for which StringUtil.isMmecImageUrl is false go through ZImageView with a corner
        // radius of 10; the others are loaded by Glide with no rounding.
        if (!StringUtil.isMmecImageUrl(goodsimg)) {
            goodsImage.setCornerRadius(10).loadImage(goodsimg);
        } else {
            Glide.with(context).load(goodsimg).into(goodsImage);
        }
        // The preview gets a one-item list and opens at index 0, this row's image.
        final ArrayList<String> imgList = new ArrayList<>();
        imgList.add(goodsimg);

        goodsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(PreviewImageActivity.createIntentWithSave(context, imgList, 0, false));
            }
        });
        tvGoodsName.setText(goods.getSkuName());
        tvGoodsNum.setText("x" + goods.getPurchasedCount());
        tvGoodSpec.setText("规格：" + goods.getSkuSpec());
        tvGoodsStyle.setText("款式编码：" + goods.getSpuCode());
        tvGoodsNo.setText("商品编码：" + goods.getSkuCode());

        //根据配置设置是否显示商品信息
        if (showConfig != null){
            tvGoodsName.setVisibility(showConfig.isShowGoodsName() ? View.VISIBLE : View.GONE);
            tvGoodSpec.setVisibility(showConfig.isShowGoodsSpce() ? View.VISIBLE : View.GONE);
            tvGoodsStyle.setVisibility(showConfig.isShowSpuCode() ? View.VISIBLE : View.GONE);
            tvGoodsNo.setVisibility(showConfig.isShowGoodsNo() ? View.VISIBLE : View.GONE);
        }

        //设置唯一码列表是否展开
        if (goods.isCodeOpen()) {
            recyclerCode.setVisibility(View.VISIBLE);
            goodsCodeOpen.setText("收起");
        } else {
            recyclerCode.setVisibility(View.GONE);
            goodsCodeOpen.setText("展开");
        }
        //点击展开或收起
        goodsCodeOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the model flag and rebinds; the visibility and the "收起"/"展开" label are
                // applied by the branch above on that rebind.
                goods.setCodeOpen(!goods.isCodeOpen());
                notifyDataSetChanged();
            }
        });
        // 进行“换货”状态的判断,当为1的时候展示，当为0的时候隐藏
        if (goods.getDisplayChangeSupplier() == 1) {
            tvChangeStore.setVisibility(View.VISIBLE);
        } else {
            tvChangeStore.setVisibility(View.GONE);
        }
        //点击更换供应商
        tvChangeStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is given this goods item's unique code list. On success it shows a
                // toast and notifies the listener, but this adapter does not refresh its own data
                // here.
                FSPChangeStoreGoodsDialog
                        .create(context)
                        .setUniqueCodes(goods.getUniqueCodeList())
                        .setOnChangeGoodsListener(new FSPChangeStoreGoodsDialog.IOnChangeGoodsListener() {
                            @Override
                            public void onGoodsChanged() {
                                ToastUtil.showToast(context, "换货成功！");
                                if (statisticsListener != null) {
                                    statisticsListener.onChangeSucceeded();
                                }
                            }
                        }).show();
            }
        });
        //点击备货
        tv_stockUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (statisticsListener != null) {
                    statisticsListener.onStockAction(1, position);
                }
            }
        });
        //点击断货
        tv_stockout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (statisticsListener != null) {
                    statisticsListener.onStockAction(2, position);
                }
            }
        });
        //点击其他
        tv_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (statisticsListener != null) {
                    statisticsListener.onStockAction(3, position);
                }
            }
        });

        // A new inner adapter is created on every bind of the outer row. Its listeners capture the
        // enclosing goods item, so a code toggle can update the parent row's flag.
        RecyclerViewBaseAdapter<FSPUniqueCodeBean, MyCodeViewHolder> codeAdapter = new RecyclerViewBaseAdapter<FSPUniqueCodeBean, MyCodeViewHolder>() {
            @Override
            @SuppressLint("SetTextI18n")
            protected void bindData(MyCodeViewHolder holder, final FSPUniqueCodeBean codeBean, int position) {
                holder.goodsCode.setText("唯一码详情: " + codeBean.getCode());
                // Print and push markers each show only when their value is exactly 1.
                holder.printStatus.setVisibility(codeBean.getPrint() == 1 ? View.VISIBLE : View.GONE);
                holder.pushStatus.setVisibility(codeBean.getPushStatus() == 1 ? View.VISIBLE : View.GONE);
                // "1" shows the message text carried by the code itself, "2" to "4" all show "到货"
                // followed by the formatted time, "5" to "7" show fixed texts, and any other value
                // hides the message view.
                switch (codeBean.getAppExcType()) {
                    case "1":
                        holder.excMsg.setText(codeBean.getExcMsg());
                        holder.excMsg.setVisibility(View.VISIBLE);
                        break;
                    case "2":
                    case "3":
                    case "4":
                        holder.excMsg.setText("到货" + codeBean.getExcTimeFormat());
                        holder.excMsg.setVisibility(View.VISIBLE);
                        break;
                    case "5":
                        holder.excMsg.setText("不知何时有货");
                        holder.excMsg.setVisibility(View.VISIBLE);
                        break;
                    case "6":
                        holder.excMsg.setText("下架");
                        holder.excMsg.setVisibility(View.VISIBLE);
                        break;
                    case "7":
                        holder.excMsg.setText("门店未开门");
                        holder.excMsg.setVisibility(View.VISIBLE);
                        break;
                    default:
                        holder.excMsg.setVisibility(View.GONE);
                        break;
                }
                // Copies a non-empty code to the clipboard. Returning true consumes the long press
                // even when nothing was copied.
                holder.goodsCode.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (StringUtil.isNotEmpty(codeBean.getCode())) {
                            Utils.copyText(codeBean.getCode(), context);
                            ToastUtil.showToastAsync(context, "复制成功");
                        }
                        return true;
                    }
                });

                if (codeBean.isSelectCode()) {
                    holder.selector.setImageResource(R.mipmap.pitch_on_icon);
                } else {
                    holder.selector.setImageResource(R.mipmap.unselected_icon);
                }

                // Flips this code's selection, recomputes the parent goods check flag from all its
                // codes, and then refreshes the outer adapter. That refresh rebinds all goods rows
                // rather than only this code item.
                holder.selector.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        codeBean.setSelectCode(!codeBean.isSelectCode());
                        updateCheckState(goods);
                        FSPPurchaseGoodsAdapter.this.notifyDataSetChanged();
                    }
                });
            }

            @Override
            protected MyCodeViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                View itemView = View.inflate(parent.getContext(), R.layout.fsp_goods_code_view, null);
                MyCodeViewHolder holder = new MyCodeViewHolder(itemView);
                return holder;
            }
        };

        // Loads this goods item's code list into the nested adapter before attaching it. The list
        // object is the one held by the model, so code toggles write directly into the goods data.
        codeAdapter.setDataAndNotify((ArrayList<FSPUniqueCodeBean>) goods.getUniqueCodeList());
        recyclerCode.setAdapter(codeAdapter);
        RecyclerViewUtil.setupVerticalDivided(recyclerCode, 0);
        // The nested list uses NoScrollLayoutManager, set after the adapter and divider are in
        // place.
        recyclerCode.setLayoutManager(new NoScrollLayoutManager(context));
    }

    /**
     * The listener is stored by reference and replaces any earlier one; passing null leaves the
     * guarded click paths silent.
     */
    public void setStatisticsListener(StatisticsListener statisticsListener) {
        this.statisticsListener = statisticsListener;
    }

    /**
     * Callback for the screen hosting the list: onSelectionChanged after any row or code toggle,
     * onStockAction with mode 1–3 and the row position, and onChangeSucceeded after the supplier
     * dialog reports a change.
     */
    public interface StatisticsListener {
        void onSelectionChanged();

        void onStockAction(int mode, int position);

        void onChangeSucceeded();
    }

    /**
     * Holds the views of one unique code row, looked up once when the holder is created so
     * bindData only sets their content.
     */
    public static class MyCodeViewHolder extends SimpleViewHolder {
        ImageView selector;//唯一码选择
        TextView goodsCode;//唯一码
        TextView tag;
        TextView printStatus;
        TextView pushStatus;
        TextView excMsg;

        public MyCodeViewHolder(View itemView) {
            // Every view is looked up by id in the inflated fsp_goods_code_view item layout.
            super(itemView);
            selector = (ImageView) itemView.findViewById(R.id.selector_code);
            goodsCode = (TextView) itemView.findViewById(R.id.tv_goods_code);
            tag = (TextView) itemView.findViewById(R.id.tv_tag);
            excMsg = (TextView) itemView.findViewById(R.id.tv_exc_msg);
            printStatus = (TextView) itemView.findViewById(R.id.tv_print_status);
            pushStatus = (TextView) itemView.findViewById(R.id.tv_push_status);
        }
    }
}
