/*
 * Renders each GoodsListModel as a row of the take-goods list, and turns that row's taps into
 * calls on the owning TakeGoodsListView. bindData rebuilds the whole row from the model each time,
 * because holders are recycled. The display settings, store id, pay mode and offline flag are all
 * read from listView. The click handlers change flags on the model (open, checked, loaded orders)
 * and then call notifyDataSetChanged, so the next bind shows the new state. Expanding a row whose
 * orders are not loaded yet fetches them through StowageMiners and stores them on the model. Each
 * bind also installs a fresh order adapter on listView for the row's nested order list.
 */
package com.pririvel.omsapp.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.GoodsListModel;
import com.pririvel.omsapp.model.OrderListModel;
import com.pririvel.omsapp.service.StowageMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.printer.PrinterManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 待拿货详情列表(商品)
 */

class TakeGoodsListView$6 extends RecyclerViewBaseAdapter<GoodsListModel, SimpleViewHolder> {
    /**
     * Owning view: it supplies the configuration, the pay mode, the shared goodsAdapter and every
     * action method that the handlers below call.
     */
    final TakeGoodsListView listView;

    TakeGoodsListView$6(TakeGoodsListView view){
        super();
        listView = view;
    }

    @Override
    protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent; the RecyclerView attaches it later.
        return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.take_goods_list_view, null));
    }

    /**
     * Runs on every bind, including rebinds caused by the notifyDataSetChanged calls in the
     * handlers. All state that must survive recycling (expanded, checked, loaded orders) lives on
     * the model, not on the holder.
     */
    @Override
    protected void bindData(SimpleViewHolder viewHolder, final GoodsListModel model, final int position) {
        ZImageView goodsSkuImage = (ZImageView) viewHolder.itemView.findViewById(R.id.zimg_sweep_goods);
        TextView goodProductName = (TextView) viewHolder.itemView.findViewById(R.id.tv_good_product_name);
        //变更货源
        TextView tv_change_store = (TextView) viewHolder.itemView.findViewById(R.id.tv_change_store);
        // Only the value 1 shows the change-supplier action; any other value hides it.
        tv_change_store.setVisibility(model.getCanChangeSupplier() == 1?View.VISIBLE:View.GONE);
        //商品编码
        TextView tv_goods_no = (TextView) viewHolder.itemView.findViewById(R.id.tv_goods_no);
        //款式编码
        TextView tv_good_style_code = (TextView) viewHolder.itemView.findViewById(R.id.tv_good_style_code);
        String SkuImageUrl = null;
        // A goods image that already contains "http" is used as is. Otherwise it is appended to a
        // fixed image host prefix plus the store id. For example, "a.jpg" with store id 12 becomes
        // prefix + "12/a.jpg".
        if((model.getGoodsImage()).contains("http")){
            SkuImageUrl = model.getGoodsImage();
        }else {
            SkuImageUrl =  "http://img.example/store/goods/" + listView.getStoreId() + "/" + model.getGoodsImage();
        }
        goodsSkuImage.loadImage(SkuImageUrl);
        //大图浏览
        List<String> skuImageUrl = new ArrayList<String>();
        skuImageUrl.add(SkuImageUrl);
        goodsSkuImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GlideImageLoader.toPublicShowImageOption(skuImageUrl,0);
            }
        });

        tv_change_store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //获取相同商品的货源用于替换的列表
                listView.getChangeSourceGoodsList(listView.getContext(),model.getSkuCode(),model.getSkuImage());;
            }
        });

        // The display settings apply only when a config exists and its show string is not blank.
        // Otherwise the fallback below shows name plus spec and hides the goods code.
        if (listView.getOrderConfig() != null && StringUtil.isNotBlank(listView.getOrderConfig().getShowConfig())) {
            if (listView.getOrderConfig().isShowGoodsName() && listView.getOrderConfig().isShowGoodsSpce()) {
                // Name and spec are joined with no separator between them.
                goodProductName.setText(model.getGoodsName() + model.getGoodsSpec());
                goodProductName.setVisibility(View.VISIBLE);
            } else if (listView.getOrderConfig().isShowGoodsName() && !listView.getOrderConfig().isShowGoodsSpce()) {
                goodProductName.setText(model.getGoodsName());
                goodProductName.setVisibility(View.VISIBLE);
            } else if (!listView.getOrderConfig().isShowGoodsName() && listView.getOrderConfig().isShowGoodsSpce()) {
                goodProductName.setText(model.getGoodsSpec());
                goodProductName.setVisibility(View.VISIBLE);
            } else {
                goodProductName.setVisibility(View.GONE);
            }

            if (listView.getOrderConfig().isShowGoodsCode()) {
                tv_goods_no.setText("编码：" + model.getGoodsCode());
                tv_goods_no.setVisibility(View.VISIBLE);
            } else {
                tv_goods_no.setVisibility(View.GONE);
            }

            if (listView.getOrderConfig().isShowGoodsStyleCode()) {
                tv_good_style_code.setText("款式编码：" + model.getStyleCode());
                tv_good_style_code.setVisibility(View.VISIBLE);
            } else {
                tv_good_style_code.setVisibility(View.GONE);
            }
        } else {
            goodProductName.setText(model.getGoodsName() + model.getGoodsSpec());
            goodProductName.setVisibility(View.VISIBLE);
            tv_goods_no.setVisibility(View.GONE);
        }
      ((TextView) viewHolder.itemView.findViewById(R.id.tv_good_product_num)).setText("×" + model.getGoodsNum());

        TextView tv_good_product_price = (TextView) viewHolder.itemView.findViewById(R.id.tv_good_product_price);
        if (model.getGoodsTotalPrice() != null) {
            // The total goes through String.valueOf before BigDecimal, so the decimal text is
            // rounded rather than the exact binary double. For example, 12.345 becomes 12.35 with
            // HALF_UP, and 3 pieces totalling 59.9 show "3件共计：￥59.90".
            BigDecimal goodsTotalPrices = new BigDecimal(String.valueOf(model.getGoodsTotalPrice())).setScale(2, BigDecimal.ROUND_HALF_UP);
            tv_good_product_price.setText(model.getGoodsNum() + "件共计：￥" + goodsTotalPrices);
        } else {
            tv_good_product_price.setText("");
        }
        final ZRecyclerView mRecyclerView = (ZRecyclerView) viewHolder.itemView.findViewById(R.id.ll_linear);
        TextView unfold = (TextView) viewHolder.itemView.findViewById(R.id.tv_unfold);
        LinearLayout linear_unfold = (LinearLayout) viewHolder.itemView.findViewById(R.id.linear_unfold);
        final ImageView selector_button = (ImageView) viewHolder.itemView.findViewById(R.id.selector_button);
        ImageView iv_icon = (ImageView) viewHolder.itemView.findViewById(R.id.iv_icon);
        // Runs on every bind, so the list totals are recomputed whenever any row is bound.
        listView.callRefreshTotalSum();

        // The open flag on the model decides the label, the icon and whether the nested order list
        // is visible.
        if (model.isOpen()) {
            unfold.setText("收起");
            mRecyclerView.setVisibility(View.VISIBLE);
            iv_icon.setImageResource(R.mipmap.pack_up_icon);
        } else {
            unfold.setText("展开");
            iv_icon.setImageResource(R.mipmap.unfold_icon);
            mRecyclerView.setVisibility(View.GONE);
        }

        //修改全选按钮的状态
        if (model.isGoodCheck()) {
            selector_button.setImageResource(R.mipmap.pitch_on_icon);
        } else {
            // Binding any unchecked row tells the listener that not everything is selected.
            if (listView.getOnSendItemData() != null) {
                listView.getOnSendItemData().onAllSelected(false);
            }
            selector_button.setImageResource(R.mipmap.unselected_icon);
        }
        //商品选择按钮监听事件
        selector_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the check flag, then rebinds every row so the icons change.
                // calculateSelectStatus then recomputes the overall selection.
                if (model.isGoodCheck() == false) {
                    model.setGoodCheck(true);
                } else {
                    model.setGoodCheck(false);
                }
                notifyDataSetChanged();
                listView.calculateSelectStatus(false);
            }
        });
        //调价按钮
        TextView tv_alter_the_price = (TextView) viewHolder.itemView.findViewById(R.id.tv_alter_the_price);
        tv_alter_the_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<OrderListModel> list = model.getOrderModels();
                // A blank limit means no price-adjust permission, so a toast is shown. Next, a
                // paused order blocks the action; only the first order's status is compared,
                // against the full message text. Only the limit value "不限制" goes on to
                // selectOrder. Any other non-blank limit does nothing.
                if (StringUtil.isBlank(Settings.getUpdatePricesLimit())) {
                    ToastUtil.showToastAsync(listView.getContext(), "您的账号暂未开通调价权限，如有需要，请联系客服经理。");
                    return;
                }
                if (list != null && list.size() > 0) {
                    if ("订单暂停中，请恢复订单后操作".equals(list.get(0).getStatus())) {
                        ToastUtil.showToastAsync(listView.getContext(), "订单暂停中，请恢复订单后操作");
                        return;
                    }
                }
                if ("不限制".equals(Settings.getUpdatePricesLimit())) {
                    listView.selectOrder(position);
                }
            }
        });
        //上架按钮
        TextView tv_goods_count = (TextView) viewHolder.itemView.findViewById(R.id.tv_goods_count);
        tv_goods_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The on-shelf button submits action code 4; the off-shelf button below submits 3
                // and the stock button submits 1.
                listView.callSubmitStockAction(model,4);
            }
        });

        //下架按钮
        TextView tv_off_the_shelf = (TextView) viewHolder.itemView.findViewById(R.id.tv_off_the_shelf);
        tv_off_the_shelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //下架
                listView.callSubmitStockAction(model,3);
            }
        });

        //缺货按钮
        TextView tv_outofstock = (TextView) viewHolder.itemView.findViewById(R.id.tv_outofstock);
        // The label follows the offline flag first, then the pay mode (0, 1 or 4). Any other mode
        // leaves whatever text the recycled view already had.
        if (listView.isOffline()) {
            tv_outofstock.setText("线下备货");
        } else {
            if (listView.getCheckPayTime() == 0) {
                tv_outofstock.setText("备货");
            } else if(listView.getCheckPayTime() == 1){
                tv_outofstock.setText("仓内结算");
            }else if(listView.getCheckPayTime() == 4){
                tv_outofstock.setText("汇总付款");
            }
        }
        tv_outofstock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Offline, or pay mode 0, submits code 1 right away. Mode 1 submits only when
                // isTake is 1; otherwise it sums this single item and opens the pay dialog with
                // that total. Mode 4 always sums and opens the dialog. Other modes do nothing.
                if (listView.isOffline()) {
                    listView.callSubmitStockAction(model, 1);
                } else {
                    if (listView.getCheckPayTime() == 0) {
                        listView.callSubmitStockAction(model, 1);
                    } else if (listView.getCheckPayTime() == 1) {
                        if (listView.getIsTake() == 1) {
                            listView.callSubmitStockAction(model, 1);
                        } else {
                            List<GoodsListModel> goodsList = new ArrayList<>();
                            goodsList.add(model);
                            listView.calculateSum(goodsList, new TakeGoodsListView.OnSumListener() {
                                @Override
                                public void onSum(int payGoodsCount, BigDecimal totalPrice) {
                                    listView.showSumPayDialog(totalPrice);
                                }
                            });
                        }
                    } else if (listView.getCheckPayTime() == 4) {
                        List<GoodsListModel> goodsList = new ArrayList<>();
                        goodsList.add(model);
                        listView.calculateSum(goodsList, new TakeGoodsListView.OnSumListener() {
                            @Override
                            public void onSum(int payGoodsCount, BigDecimal totalPrice) {
                                listView.showSumPayDialog(totalPrice);
                            }
                        });
                    }
                }
            }
        });

        //拣货
        TextView tv_prepare_goods = (TextView) viewHolder.itemView.findViewById(R.id.tv_prepare_goods);
        tv_prepare_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Printing needs a connected printer. Mode 0 builds barcode label requests from
                // the model; any other mode builds generic print items.
                if (!PrinterManager.getInstance().isConnected()) {
                    ToastUtil.showToastAsync(listView.getContext(), "请链接打印机");
                    return;
                }
                if (PrinterManager.getInstance().getMode() == 0){
                    //标签打印
                    List requestDatas = listView.callBuildPrintBarCodeMaps(model);
                    listView.callPrintBarCodeRequest(requestDatas);
                }else {
                    List items = listView.callBuildPrintRequestItems(model);
                    listView.callPrintRequestItems(items);
                }
            }
        });

        //展开/收起订单列表，未加载时先请求订单数据
        linear_unfold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The flag is toggled before any loading. A row that was never loaded fetches its
                // orders even when it is being collapsed.
                model.setOpen(!model.isOpen());
                if (model.getOrderModels() == null) {
                    // A fromType of 2 is passed on as 2; every other fromType is sent as 0.
                    ZData.createMiner(StowageMiners.class)
                            .getOrderList(listView.getFromType() != 2 ? 0 : 2,
                                    model.getTakeGoodsDetailsIds(),
                                    listView.getIsMatchGoods(),
                                    "",
                                    listView.getPrintState(),
                                    listView.getTimeSort(),
                                    new DataMiner.DataMinerObserver() {

                                        @Override
                                        public void onDataSuccess(final DataMiner dataMiner) {
                                            // The response is handled on the UI thread. The orders
                                            // are stored on the model and the whole goods list is
                                            // refreshed, so the new rows are bound from the model.
                                            TaskUtil.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ArrayList<OrderListModel> orderModels = (ArrayList<OrderListModel>) ((StowageMiners.OrderListEntity) dataMiner.getResponse()).getData();
                                                    model.setOrderModels(orderModels);
                                                    listView.goodsAdapter.notifyDataSetChanged();
                                                }
                                            });
                                        }

                                        @Override
                                        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                                            return false;
                                        }
                                    }).execute();
                } else {
                    // When orders are already loaded, every order's code section is opened again.
                    for (int i = 0; i < model.getOrderModels().size(); i++) {
                        model.getOrderModels().get(i).setCodeOpen(true);
                    }
                }
                notifyDataSetChanged();
                // After a collapse, the list scrolls so this row sits at the top. The last row and
                // negative positions are skipped.
                if (!model.isOpen()) {
                    try {
                        if (position >= 0 && position < (listView.goodsAdapter.getItemCount() - 1)) {
                            LinearLayoutManager layoutManager = (LinearLayoutManager) listView.getRecyclerView()
                                    .getLayoutManager();
                            layoutManager.scrollToPositionWithOffset(position, 0);
                        }
                    }catch (Exception e){

                    }
                }
            }
        });

        //订单列表
        listView.setOrderAdapter(new WaitTakeGoodsListBuyGoodsOrderListViewAdapter(listView.getContext(),model) {
            @Override
            public void onItemClicked(int index) {
                // Tapping an order submits code 1 for that order's take-goods detail id and its
                // index in the nested list.
                listView.callSubmitStockAction(this.getDatas().get(index).getTakeGoodsDetailsId(), index, 1);
            }

            @Override
            public void onGetDetail(OrderListModel orderModel) {
                listView.callGetOrderDetail(orderModel);
            }
        });
        // The orders may still be null before the first expand; the adapter is given whatever the
        // model holds at bind time.
        listView.getOrderAdapter().setDataAndNotify(model.getOrderModels());
        mRecyclerView.setAdapter(listView.getOrderAdapter());
        RecyclerViewUtil.setupVerticalDivided(mRecyclerView, 0);

    }
}
