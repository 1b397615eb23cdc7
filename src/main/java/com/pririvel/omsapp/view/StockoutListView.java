/*
 * Shows a pull-to-refresh list of stock-out goods, where each goods row expands into its orders
 * and each order expands into its unique codes. Selection flags live on the goods, order and code
 * models themselves, so every click handler changes the models, recomputes the select-all state
 * and the running count/amount, and redraws. reload() first fetches the order display/print config
 * and only then reloads the list. createRefreshMiner builds the goods-list request from the filter
 * fields the host sets, and parseData keeps the returned list in goodsList so that totals and
 * batch actions can walk it. Row buttons start price changes through a dialog, print labels
 * through one of two server paths chosen by printer mode, and cancel detail records through an
 * endpoint chosen by fromType.
 */
package com.pririvel.omsapp.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.AlterPriceResultModel;
import com.pririvel.omsapp.model.AlterPriceTypeBean;
import com.pririvel.omsapp.model.GoodsListModel;
import com.pririvel.omsapp.model.OrderConfigModel;
import com.pririvel.omsapp.model.OrderListModel;
import com.pririvel.omsapp.model.PrintBarCodesModel;
import com.pririvel.omsapp.model.PrintRequestItem;
import com.pririvel.omsapp.service.OMSMiners;
import com.pririvel.omsapp.service.StowageMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.eventbus.TakeGoodsEvent;
import com.jalrator.textile.common.model.BarPrinterBean;
import com.jalrator.textile.common.model.BarPrinterBeanForJST;
import com.jalrator.textile.common.model.BarPrinterBeanForJstWph;
import com.jalrator.textile.common.model.PrintDataModel;
import com.jalrator.textile.common.printer.PrinterManager;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.dialog.ZDiscountEditDialog;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;
import com.jalrator.textile.common.ui.wheelview.view.WheelView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Stockout list view
 */
public class StockoutListView extends PTRListDataView<GoodsListModel> {
    /**
     * Receives the select-all state and the running totals. calcTotal and the goods-row binding
     * call it without a null check, so setOnSendItemData must be called before any row is bound.
     */
    private OnSendItemData sendItemListener;
    /**
     * Chooses which search field createRefreshMiner sends: 1 sends goodsName, 2 sends goodsCode,
     * and any other value sends neither.
     */
    int goodsInfoType = 1;
    /**
     * Search text. It is sent only when it is non-empty and matches goodsInfoType.
     */
    private String goodsCode, goodsName;
    /**
     * Stays null until loadOrderConfig succeeds. While it is null, or while its show/print config
     * is blank, rows show name plus spec and hide the code, and labels print name plus spec with
     * no code.
     */
    private OrderConfigModel orderConfig;
    /**
     * Passed unchanged as the delayFlag request parameter on each refresh.
     */
    private int delayFlag;
    /**
     * Sent both in the goods-list request and in the lazy per-goods order fetch made when a row is
     * first expanded.
     */
    private Integer isMatchGoods;
    /**
     * Used as a list request parameter and also as a path segment when an image name is not
     * already a full URL.
     */
    private String storeId;
    private Integer orderType;
    /**
     * Reassigned on every goods-row bind, so it refers only to the nested adapter of the most
     * recently bound row. Each row's nested list keeps its own adapter through setAdapter.
     */
    private RecyclerViewBaseAdapter<OrderListModel, SimpleViewHolder> orderAdapter;
    /**
     * When this is 2, it switches the order-fetch type, the cancel endpoint and its payload key,
     * the list request's "type", and the price dialog's submit mode. Click handlers read it when
     * clicked, so a change applies at once.
     */
    private int fromType = 0;// 2 异常
    /**
     * Holds the list from the latest refresh response, as set in parseData, and is null before the
     * first one. setAllChecked and cancelAbnormalGoods check for null; calcTotal and
     * refreshAllChecked walk it without a check.
     */
    private ArrayList<GoodsListModel> goodsList;

    /**
     * Delegates with null attributes so that both constructors run the same setup.
     */
    public StockoutListView(Context context) {
        this(context, null);
    }


    public StockoutListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Load-more is switched off and createLoadMoreMiner returns null, so the whole list comes
        // from one refresh request.
        setCanLoadMore(false);
        setMode(0);
    }

    /**
     * Sums the selection top-down. A checked goods adds its whole total price and goods count.
     * Otherwise each checked order adds its amount and count, and each remaining selected code
     * adds one piece at its order's unit price. Because a checked level skips the levels below it,
     * nothing is counted twice. Example: an unchecked goods with one checked order (amount 30,
     * count 3) and another order with 2 codes selected at unit price 10 gives count 5 and price
     * 50.
     */
    private void calcTotal() {
        BigDecimal totalPrice = new BigDecimal(0);
        int totalCount = 0;
        for (int i = 0; i < goodsList.size(); i++) {
            GoodsListModel goodsListModel = goodsList.get(i);
            if (goodsListModel.isGoodCheck()) {
                totalPrice = totalPrice.add(goodsListModel.getGoodsTotalPrice());
                totalCount += goodsListModel.getGoodsNum();
            } else {
                // Orders stay null until the row is first expanded, so a goods that was never
                // expanded adds nothing unless it is checked as a whole.
                if (goodsListModel.getOrderModels() != null) {
                    for (int j = 0; j < goodsListModel.getOrderModels().size(); j++) {
                        OrderListModel orderListModel = goodsListModel.getOrderModels().get(j);
                        if (orderListModel.isOrderCheck()) {
                            totalPrice = totalPrice.add(orderListModel.getGoodsAmount());
                            totalCount += orderListModel.getGoodsCount();
                        } else {
                            // The code list is iterated without a null check, so any order
                            // reaching this branch must carry a list, even an empty one.
                            for (int k = 0; k < orderListModel.getUniqueCodeList().size(); k++) {
                                if (orderListModel.getUniqueCodeList().get(k).isSelectCode()) {
                                    // A missing unit price adds nothing to the amount, but the
                                    // code still counts as one piece.
                                    if (orderListModel.getGoodsPrice_BigDecimal()!=null){
                                        totalPrice = totalPrice.add(orderListModel.getGoodsPrice_BigDecimal());
                                    }
                                    totalCount += 1;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reports the raw, unscaled sum; rounding and formatting are left to the listener.
        sendItemListener.onTotalChanged(totalCount, (totalPrice));
    }


    @Override
    protected RecyclerViewBaseAdapter<GoodsListModel, ?> createAdapter() {
        // Adapter for goods rows. Each bind also builds a fresh nested order adapter, and each
        // order bind builds a fresh code adapter, so the nested lists are rebuilt whenever the
        // goods adapter is notified.
        return new RecyclerViewBaseAdapter<GoodsListModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                // Inflated without a parent, so layout params from the item's root XML are not
                // applied.
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.stock_out_list_view, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final GoodsListModel model, final int position) {
                ZImageView imageView = (ZImageView) holder.itemView.findViewById(R.id.zimg_sweep_goods);
                TextView name = (TextView) holder.itemView.findViewById(R.id.tv_good_product_name);
                TextView goodCode = (TextView) holder.itemView.findViewById(R.id.tv_goods_no);
                TextView styleCode = (TextView) holder.itemView.findViewById(R.id.tv_good_style_code);

                String url = null;
                // Any value containing "http" is used as-is. Any other value is treated as a file
                // name under a fixed image path keyed by storeId.
                if (model.getGoodsImage().contains("http")) {
                    url = model.getGoodsImage();
                } else {
                    url = "http://img.example/store/goods/" + storeId + "/" + model.getGoodsImage();
                }
                imageView.loadImage(url);
                // The preview gets a one-element list and opens at index 0, showing the same URL
                // that was loaded.
                final ArrayList<String> photoList = new ArrayList<>();
                photoList.add(url);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StockoutListView.this.getContext().startActivity(PreviewImageActivity.createIntentWithSave(StockoutListView.this.getContext(), photoList, 0, false));
                    }
                });
                // Display flags apply only when showConfig is non-blank. The four name/spec flag
                // combinations show name plus spec, name only, spec only, or hide the line.
                if (orderConfig != null && StringUtil.isNotBlank(orderConfig.getShowConfig())) {
                    if (orderConfig.isShowGoodsName() && orderConfig.isShowGoodsSpce()) {
                        name.setText(model.getGoodsName() + model.getGoodsSpec());
                        name.setVisibility(View.VISIBLE);
                    } else if (orderConfig.isShowGoodsName() && !orderConfig.isShowGoodsSpce()) {
                        name.setText(model.getGoodsName());
                        name.setVisibility(View.VISIBLE);
                    } else if (!orderConfig.isShowGoodsName() && orderConfig.isShowGoodsSpce()) {
                        name.setText(model.getGoodsSpec());
                        name.setVisibility(View.VISIBLE);
                    } else {
                        name.setVisibility(View.GONE);
                    }
                    if (orderConfig.isShowGoodsCode()) {
                        goodCode.setText("编码：" + model.getGoodsCode());
                        goodCode.setVisibility(View.VISIBLE);
                    } else {
                        goodCode.setVisibility(View.GONE);
                    }
                    if (orderConfig.isShowGoodsStyleCode()) {
                        styleCode.setText("款式编码：" + model.getStyleCode());
                        styleCode.setVisibility(View.VISIBLE);
                    } else {
                        styleCode.setVisibility(View.GONE);
                    }
                } else {
                    // Without config, this branch does not touch the style-code view's visibility,
                    // so a recycled holder keeps whatever state it last had.
                    name.setText(model.getGoodsName() + model.getGoodsSpec());
                    name.setVisibility(View.VISIBLE);

                    goodCode.setVisibility(View.GONE);
                }
                TextView goodsNum = (TextView) holder.itemView.findViewById(R.id.tv_good_product_num);
                goodsNum.setText("×" + model.getGoodsNum());
                TextView goodsPrice = (TextView) holder.itemView.findViewById(R.id.tv_good_product_price);
                // Rounds through the string form to 2 places, half-up. Example: a total of 12.345
                // for 3 pieces shows the count followed by 12.35.
                if (model.getGoodsTotalPrice() != null) {
                    BigDecimal bigDecimal = new BigDecimal(String.valueOf(model.getGoodsTotalPrice()));
                    bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
                    goodsPrice.setText(model.getGoodsNum() + "件共计：￥" + bigDecimal);
                }

                final TextView unfold = (TextView) holder.itemView.findViewById(R.id.tv_unfold);
                LinearLayout unfoldLinear = (LinearLayout) holder.itemView.findViewById(R.id.linear_unfold);
                final ZRecyclerView orderRecycler = (ZRecyclerView) holder.itemView.findViewById(R.id.ll_linear);
                ImageView imgselect = (ImageView) holder.itemView.findViewById(R.id.selector_button);
                ImageView ivIcon = (ImageView) holder.itemView.findViewById(R.id.iv_icon);

                // isOpen controls the nested order list's visibility along with the
                // collapse/expand label and icon.
                if (model.isOpen()) {
                    unfold.setText("收起");
                    orderRecycler.setVisibility(View.VISIBLE);
                    ivIcon.setImageResource(R.mipmap.pack_up_icon);
                } else {
                    unfold.setText("展开");
                    orderRecycler.setVisibility(View.GONE);
                    ivIcon.setImageResource(R.mipmap.unfold_icon);
                }
                // An unchecked goods clears the host's select-all flag during binding. A checked
                // goods leaves the flag alone, so select-all turns on only through
                // refreshAllChecked.
                if (model.isGoodCheck()) {
                    imgselect.setImageResource(R.mipmap.pitch_on_icon);
                } else {
                    sendItemListener.onAllCheckChanged(false);
                    imgselect.setImageResource(R.mipmap.unselected_icon);
                }

                // Recomputes totals over the whole goodsList on every row bind, so the footer
                // follows any model change that led to a redraw.
                calcTotal();
                // Flips the goods flag and cascades it to every loaded order and to each order's
                // codes, then rederives select-all and totals. If orders were never loaded, only
                // the goods flag changes, and calcTotal then uses the whole goods total.
                imgselect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        model.setGoodCheck(!model.isGoodCheck());
                        if (model.getOrderModels() != null) {
                            for (int i = 0; i < model.getOrderModels().size(); i++) {
                                model.getOrderModels().get(i).setOrderCheck(model.isGoodCheck());
                                for (int j = 0; j < model.getOrderModels().get(i).getUniqueCodeList().size(); j++) {
                                    model.getOrderModels().get(i).getUniqueCodeList().get(j).setSelectCode(model.getOrderModels().get(i).isOrderCheck());
                                }
                            }
                        }
                        refreshAllChecked(goodsList);
                        calcTotal();
                        // Inside the goods adapter, this notifies the goods adapter itself, so
                        // every row rebinds and rebuilds its nested lists.
                        notifyDataSetChanged();
                    }
                });
                final TextView alterPrice = (TextView) holder.itemView.findViewById(R.id.tv_alter_the_price);
                alterPrice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //改价
                        if(!model.isOpen()){
                            ToastUtil.showToastAsync(getContext(),"请展开订单再进行改价");
                            return;
                        }
                        // Builds the request from checked orders: comma-joined detail ids and
                        // distinct omsUuid values. The comma-joined order ids stay local and are
                        // later used to match results. The map is rewritten on each checked order,
                        // so the final entries cover all of them. Example: orders A and B both
                        // carrying uuid u1 give takeGoodsDetailsIds "idA,idB" and omsUuid "u1".
                        ArrayMap<String, Object> params = new ArrayMap<>();
                        boolean isError = false;
                        String omsUuid = "";
                        String orderIdList = "";
                        if (model != null && model.getOrderModels() != null) {
                            String takeGoodsDetailsIds = "";
                            for (int i = 0; i < model.getOrderModels().size(); i++) {
                                OrderListModel orderModel = model.getOrderModels().get(i);
                                if (orderModel.isOrderCheck()) {
                                    orderIdList += StringUtil.isNotEmpty(orderIdList) ? "," + orderModel.getOrderId() : orderModel.getOrderId();
                                    takeGoodsDetailsIds += StringUtil.isNotEmpty(takeGoodsDetailsIds) ? "," + orderModel.getId() : orderModel.getId();
                                    if (orderModel.getOmsUuid() != null) {
                                        // Checks for duplicates with contains on the joined
                                        // string, not with exact matching.
                                        if (!omsUuid.contains(orderModel.getOmsUuid())) {
                                            omsUuid += StringUtil.isNotEmpty(omsUuid) ? "," + orderModel.getOmsUuid() : orderModel.getOmsUuid();
                                        }
                                    } else {
                                        ToastUtil.showToastAsync(getContext(), "参数缺失");
                                        return;
                                    }
                                    params.put("takeGoodsDetailsIds", takeGoodsDetailsIds);
                                    params.put("omsUuid", omsUuid);
                                    params.put("diffPrice", model.getDiffPrice());
                                } else {
                                    // An unchecked order that has some selected codes sets
                                    // isError, and the request is refused after the loop because
                                    // price changes work only on whole orders.
                                    for (int j = 0; j < orderModel.getUniqueCodeList().size(); j++) {
                                        OrderListModel.UniqueCodeListModel selectedIcon = orderModel.getUniqueCodeList().get(j);
                                        if (selectedIcon.isSelectCode()) {
                                            isError = true;
                                        }
                                    }

                                }
                            }
                        }
                        if (isError) {
                            ToastUtil.showToastAsync(getContext(), "请勾选全选按钮后操作改价");
                            return;
                        }
                        // An empty map means no order was checked, because entries are written
                        // only inside the checked-order branch.
                        if (params.size() == 0) {
                            ToastUtil.showToastAsync(getContext(), "请先选中订单");
                            return;
                        }

                        showAlterPriceDialog(params, model, orderIdList, orderRecycler, alterPrice);

                    }
                });

                TextView goodNow = (TextView) holder.itemView.findViewById(R.id.tv_prepare_goods);
                goodNow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Printing needs a connected printer. Mode 0 uses printGoodsBarCodes,
                        // where the server returns per-label models printed locally. Any other
                        // mode uses printGoods, where the server returns render data handed to the
                        // printer manager.
                        if (!PrinterManager.getInstance().isConnected()) {
                            ToastUtil.showToastAsync(getContext(), "请链接打印机");
                            return;
                        }
                        if (PrinterManager.getInstance().getMode() == 0) {
                            printGoodsBarCodes(model);
                        } else {
                            printGoods(model);
                        }
                    }
                });
                TextView unusual = (TextView) holder.itemView.findViewById(R.id.tv_goods_sold);
                unusual.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancels for this row only. A checked goods sends its stored detail-id
                        // string; otherwise the comma-joined ids of its checked orders are sent.
                        // Selected codes in unchecked orders are ignored. The single map is
                        // wrapped in a list to match the request shape used by
                        // cancelAbnormalGoods.
                        ArrayList<SimpleArrayMap<String, Object>> takeGoodsDataList = new ArrayList<>();
                        if (model != null) {

                            SimpleArrayMap<String, Object> takeGoodsDataMap = new ArrayMap<>();
                            if (model.isGoodCheck()) {
                                takeGoodsDataMap.put("takeGoodsDetailsIds", model.getTakeGoodsDetailsIds());
                            } else {
                                if (model.getOrderModels() != null) {
                                    String takeGoodsDetailsIds = "";
                                    for (int i = 0; i < model.getOrderModels().size(); i++) {
                                        OrderListModel orderModel = model.getOrderModels().get(i);
                                        if (orderModel.isOrderCheck()) {
                                            takeGoodsDetailsIds += StringUtil.isNotEmpty(takeGoodsDetailsIds) ? "," + orderModel.getId() : orderModel.getId();
                                            takeGoodsDataMap.put("takeGoodsDetailsIds", takeGoodsDetailsIds);
                                        }
                                    }
                                }
                            }
                            if (takeGoodsDataMap.size() > 0) {
                                takeGoodsDataList.add(takeGoodsDataMap);
                            }
                        }
                        if (takeGoodsDataList.size() == 0) {
                            ToastUtil.showToastAsync(StockoutListView.this.getContext(), "请选择要取消异常商品！");
                            return;
                        }
                        ArrayMap<String, Object> params = new ArrayMap();
                        // The key must match the endpoint cancelTakeGoods picks:
                        // "cancelExceptionDetailList" when fromType is 2, "data" otherwise.
                        params.put(fromType == 2 ? "cancelExceptionDetailList" : "data", takeGoodsDataList);
                        cancelTakeGoods(params);
                    }
                });

                // Toggles expansion. The first expansion fetches this goods' orders by its detail
                // ids and rebinds on the UI thread; later toggles mark every loaded order's code
                // list open. If the fetch fails, orders stay null, so the next toggle fetches
                // again.
                unfoldLinear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        model.setOpen(!model.isOpen());
                        if (model.getOrderModels() == null) {
                            // Fetch type is 2 for the exception list and 0 otherwise, with
                            // isMatchGoods passed through.
                            ZData.createMiner(StowageMiners.class).fetchOrderList(fromType == 2 ? 2 : 0, model.getTakeGoodsDetailsIds(), isMatchGoods, "", null, null, new DataMiner.DataMinerObserver() {
                                @Override
                                public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                                    return false;
                                }

                                @Override
                                public void onDataSuccess(DataMiner miner) {
                                    TaskUtil.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ArrayList<OrderListModel> orderList = ((StowageMiners.OrderListEntity) miner.getResponse()).getData();
                                            model.setOrderModels(orderList);
                                            // Rebinding the goods rows lets the new nested adapter
                                            // pick up the loaded orders.
                                            adapter.notifyDataSetChanged();
                                        }
                                    });
                                }
                            }).execute();
                        } else {
                            for (int i = 0; i < model.getOrderModels().size(); i++) {
                                model.getOrderModels().get(i).setCodeOpen(true);
                            }
                        }
                        // Redraws at once to show the open or closed state. The order list stays
                        // empty until the fetch returns.
                        notifyDataSetChanged();
                        // On collapse, scrolls the list so this row sits at the top and stays
                        // visible after its content shrinks. The last row is skipped, and any
                        // exception, such as a different layout manager type, is swallowed.
                        if (!model.isOpen()) {
                            try {
                                if (position >= 0 && position < adapter.getItemCount() - 1) {
                                    ((LinearLayoutManager) getRecyclerView().getLayoutManager()).scrollToPositionWithOffset(position, 0);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                });

                // Built fresh on each goods bind. Its handlers capture both the goods (model) and
                // the order, so code and order clicks can update the goods-level flag.
                orderAdapter = new RecyclerViewBaseAdapter<OrderListModel, SimpleViewHolder>() {
                    @Override
                    protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                        return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.stock_out_order_view, null));
                    }

                    @Override
                    protected void bindData(final SimpleViewHolder holder, final OrderListModel orderModel, final int position) {
                        final ZRecyclerView orderCodeRecycler = (ZRecyclerView) holder.itemView.findViewById(R.id.recycler_code_list);
                        final TextView codeOpen = (TextView) holder.itemView.findViewById(R.id.goods_code_open);

                        TextView ivJit = holder.itemView.findViewById(R.id.tv_wph_icon);
                        // Flags 1 and 2 each show the badge with their own text and background;
                        // any other value hides it.
                        if (orderModel.getVphFlag() == 1) {
                            ivJit.setVisibility(View.VISIBLE);
                            ivJit.setText("唯jit");
                            ivJit.setBackgroundResource(R.drawable.bg_round_0000_5_solid_6c63ff);
                        } else if (orderModel.getVphFlag() == 2) {
                            ivJit.setVisibility(View.VISIBLE);
                            ivJit.setText("唯jitx");
                            ivJit.setBackgroundResource(R.drawable.bg_round_0000_5_solid_1981fb);
                        } else {
                            ivJit.setVisibility(View.GONE);
                        }
                        TextView userName = (TextView) holder.itemView.findViewById(R.id.tv_sweep_user_name);
                        String name = orderModel.getAccount();
                        // Shows the short name when it is not blank and falls back to the account
                        // otherwise.
                        if (!StringUtil.isBlank(orderModel.getShortName())) {
                            userName.setText(orderModel.getShortName());
                        } else {
                            userName.setText(name);
                        }


                        TextView userPhone = (TextView) holder.itemView.findViewById(R.id.tv_sweep_user_phone);
                        userPhone.setText(orderModel.getMobile());

                        TextView orderNumber = (TextView) holder.itemView.findViewById(R.id.tv_order_number);
                        orderNumber.setText(orderModel.getOrderSn());
                        ImageView ivJd = (ImageView) holder.itemView.findViewById(R.id.iv_jd);
                        ivJd.setVisibility(orderModel.getIsJd() == 1 ? View.VISIBLE : View.GONE);
                        TextView tvTemuJit = (TextView) holder.itemView.findViewById(R.id.tv_temu_jit);
                        tvTemuJit.setVisibility(orderModel.getJitFlag() == 1 ? View.VISIBLE : View.GONE);

                        TextView tvOrderPrice = (TextView) holder.itemView.findViewById(R.id.tv_order_price);
                        ImageView ivAuditIcon = (ImageView) holder.itemView.findViewById(R.id.iv_audit_icon);
                        // Status 0 shows a red price with no audit icon, 2 shows a grey price with
                        // the audit icon, and any other value shows grey without the icon.
                        // applyAlterPriceResults writes these statuses.
                        switch (orderModel.getAlterPriceStatus()) {
                            case 0:
                                tvOrderPrice.setTextColor(ColorUtil.parseColor("#FC4260"));/*红色*/
                                ivAuditIcon.setVisibility(View.GONE);
                                break;
                            case 2:
                                tvOrderPrice.setTextColor(ColorUtil.parseColor("#999999"));/*灰色*/
                                ivAuditIcon.setVisibility(View.VISIBLE);
                                break;
                            default:
                                tvOrderPrice.setTextColor(ColorUtil.parseColor("#999999"));/*灰色*/
                                ivAuditIcon.setVisibility(View.GONE);
                                break;
                        }

                        // Rounds through the string form to 2 places, half-up, so 19.995 shows as
                        // 20.00.
                        BigDecimal bigDecimal = new BigDecimal(String.valueOf(orderModel.getGoodsPrice()));
                        bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
                        tvOrderPrice.setText("¥" + bigDecimal);

                        TextView orderNum = (TextView) holder.itemView.findViewById(R.id.tv_sweep_order_num);
                        orderNum.setText("×" + orderModel.getGoodsCount());

                        TextView orderRemark = (TextView) holder.itemView.findViewById(R.id.tv_order_remark);
                        orderRemark.setText(orderModel.getOrderRemark());

                        TextView sellerRemark = (TextView) holder.itemView.findViewById(R.id.tv_seller_remark);
                        sellerRemark.setText(orderModel.getSellerRemark());


                        final ImageView selector = (ImageView) holder.itemView.findViewById(R.id.selector_son);
                        ImageView imagePayment = (ImageView) holder.itemView.findViewById(R.id.image_payment);
                        TextView tvVipIcon = (TextView) holder.itemView.findViewById(R.id.tv_vip_icon);
                        if (orderModel.isVipPrice()) {
                            tvVipIcon.setVisibility(View.VISIBLE);
                        } else {
                            tvVipIcon.setVisibility(View.GONE);
                        }
                        // Only payMeth 6 shows the payment image. applyAlterPriceResults also uses
                        // the same value to split the goods totals.
                        if (orderModel.getPayMeth() == 6) {
                            imagePayment.setVisibility(View.VISIBLE);
                        } else {
                            imagePayment.setVisibility(View.GONE);
                        }
                        // A checked goods forces each order it binds to checked, so the goods flag
                        // wins at draw time. An unchecked goods leaves order flags as they are.
                        if (model.isGoodCheck()) {
                            orderModel.setOrderCheck(model.isGoodCheck());
                        }
                        if (orderModel.isOrderCheck()) {
                            selector.setImageResource(R.mipmap.pitch_on_icon);
                        } else {
                            selector.setImageResource(R.mipmap.unselected_icon);
                        }
                        // Toggles the order and cascades to its codes, then sets the goods as
                        // checked only if every order is checked, and finally rederives select-all
                        // and totals.
                        selector.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                orderModel.setOrderCheck(!orderModel.isOrderCheck());
                                if (orderModel.getUniqueCodeList() != null) {
                                    for (int i = 0; i < orderModel.getUniqueCodeList().size(); i++) {
                                        orderModel.getUniqueCodeList().get(i).setSelectCode(orderModel.isOrderCheck());
                                    }
                                }
                                updateGoodCheck(model);
                                refreshAllChecked(goodsList);
                                calcTotal();
                                // Inside the order adapter, this redraws only this goods row's
                                // nested order list.
                                notifyDataSetChanged();
                            }
                        });
                        // Opens a full-screen popup with copy, call and cancel actions. Copy and
                        // call act, and dismiss the popup, only when the mobile is non-null;
                        // otherwise the popup stays open.
                        userPhone.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                final View contentView = View.inflate(getContext(), R.layout.bottom_select_popwindow, null);
                                LinearLayout copyLinear = (LinearLayout) contentView.findViewById(R.id.copy_layout);
                                LinearLayout phoneLinear = (LinearLayout) contentView.findViewById(R.id.phone_layout);
                                TextView userPhoneNum = (TextView) contentView.findViewById(R.id.tv_user_phone);
                                LinearLayout cancelLinear = (LinearLayout) contentView.findViewById(R.id.cancel_layout);
                                userPhoneNum.setText("呼叫 " + orderModel.getMobile());
                                final PopupWindow window = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
                                window.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                                window.showAsDropDown(v, 100, 100);
                                // These flags are set after the window is shown, and PopupWindow
                                // applies such changes only on the next show or update.
                                window.setOutsideTouchable(false);
                                window.setFocusable(false);
                                copyLinear.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (orderModel.getMobile() != null) {
                                            Utils.copyText(orderModel.getMobile(), getContext());
                                            ToastUtil.showToastAsync(getContext(), "复制成功");
                                            window.dismiss();
                                        }
                                    }
                                });
                                phoneLinear.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (orderModel.getMobile() != null) {
                                            Utils.callPhone(getContext(), orderModel.getMobile());
                                            window.dismiss();
                                        }
                                    }
                                });
                                cancelLinear.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        window.dismiss();
                                    }
                                });
                            }
                        });
                        TextView btnBuyer = (TextView) holder.itemView.findViewById(R.id.btn_buyer);
                        btnBuyer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Edits the order remark, starting from the current text. Blank
                                // input is refused with a toast. On success the list refreshes
                                // from the server, which replaces the models and resets selection
                                // and totals. Errors are silent.
                                final ZDiscountEditDialog dialog = ZDiscountEditDialog.create(getContext(), 100).setTitle("订单备注").setInputText(orderModel.getOrderRemark()).setHint2("请输入原因").setSureListener(new ZDiscountEditDialog.OnSureClickListener() {
                                    @Override
                                    public void onSure(View btn, String content) {
                                        if (StringUtil.isNotBlank(content)) {
                                            ZData.createMiner(StowageMiners.class).updateOrderRemark(orderModel.getOrderId(), content, new DataMiner.DataMinerObserver() {
                                                @Override
                                                public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                                                    return false;
                                                }

                                                @Override
                                                public void onDataSuccess(DataMiner miner) {
                                                    TaskUtil.runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            ToastUtil.showToastAsync(getContext(), "操作成功");
                                                            StockoutListView.this.refresh();
                                                        }
                                                    });

                                                }
                                            }).execute();
                                        } else {
                                            ToastUtil.showToastAsync(getContext(), "不能为空");
                                        }
                                    }
                                });
                                dialog.show();
                            }
                        });

                        TextView btnVendor = (TextView) holder.itemView.findViewById(R.id.btn_vendor);
                        btnVendor.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The seller-remark dialog opens only for a non-null, non-empty
                                // remark; otherwise the tap does nothing.
                                if (orderModel.getSellerRemark() != null && !orderModel.getSellerRemark().equals("")) {
                                    ZAlertDialog.create(holder.itemView.getContext()).setTitle("卖家备注").addMessage(orderModel.getSellerRemark()).setCancelText("关闭").hideOkButton().show();
                                }
                            }

                        });

                        // codeOpen is stored per order, so each order's code list opens
                        // independently. The goods-level expand sets it true for all loaded
                        // orders.
                        if (orderModel.isCodeOpen()) {
                            orderCodeRecycler.setVisibility(View.VISIBLE);
                            codeOpen.setText("收起");
                        } else {
                            orderCodeRecycler.setVisibility(View.GONE);
                            codeOpen.setText("展开");
                        }
                        codeOpen.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                orderModel.setCodeOpen(!orderModel.isCodeOpen());
                                // Redraws this row's nested order list, which rebuilds each
                                // order's code adapter.
                                notifyDataSetChanged();
                            }
                        });

                        // A long press copies the order number. A blank number shows a toast
                        // instead, and the press is consumed either way.
                        orderNumber.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                if (!StringUtil.isBlank(orderModel.getOrderSn())) {
                                    Utils.copyText(orderModel.getOrderSn(), StockoutListView.this.getContext());
                                    ToastUtil.showToastAsync(StockoutListView.this.getContext(), "复制成功");
                                } else {
                                    ToastUtil.showToastAsync(StockoutListView.this.getContext(), "仓库订单号为空");
                                }
                                return true;
                            }
                        });

                        // Built per order bind over that order's unique code list.
                        RecyclerViewBaseAdapter<OrderListModel.UniqueCodeListModel, SimpleViewHolder> codeListAdapter = new RecyclerViewBaseAdapter<OrderListModel.UniqueCodeListModel, SimpleViewHolder>() {
                            @Override
                            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.take_goods_code_view, null));
                            }

                            @Override
                            protected void bindData(SimpleViewHolder holder, final OrderListModel.UniqueCodeListModel codeModel, int position) {
                                ImageView ivselectIcon = (ImageView) holder.itemView.findViewById(R.id.selector_code);
                                TextView codeList = (TextView) holder.itemView.findViewById(R.id.tv_goods_code);
                                codeList.setText("商品唯一码:" + codeModel.getUniqueCode());//商品唯一码

                                codeList.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View v) {
                                        Utils.copyText(codeModel.getUniqueCode(), StockoutListView.this.getContext());
                                        ToastUtil.showToastAsync(StockoutListView.this.getContext(), "复制成功");
                                        return true;
                                    }
                                });
                                // A checked order forces each code it binds to selected, just as a
                                // checked goods forces its orders.
                                if (orderModel.isOrderCheck()) {
                                    codeModel.setSelectCode(orderModel.isOrderCheck());
                                }
                                if (codeModel.isSelectCode()) {
                                    ivselectIcon.setImageResource(R.mipmap.pitch_on_icon);
                                } else {
                                    ivselectIcon.setImageResource(R.mipmap.unselected_icon);
                                }
                                // Toggles one code, then rederives upward: the order is checked
                                // only if every code is selected, and the goods only if every
                                // order is checked, followed by select-all and totals. No local
                                // redraw happens here; updateGoodCheck and refreshAllChecked
                                // notify the goods adapter, which rebuilds the nested lists.
                                ivselectIcon.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        codeModel.setSelectCode(!codeModel.isSelectCode());
                                        updateOrderCheck(orderModel);
                                        updateGoodCheck(model);
                                        refreshAllChecked(goodsList);
                                        calcTotal();
                                    }
                                });
                            }
                        };
                        codeListAdapter.setDataAndNotify(orderModel.getUniqueCodeList());
                        orderCodeRecycler.setAdapter(codeListAdapter);
                        RecyclerViewUtil.setupVerticalDivided(orderCodeRecycler, 0);
                    }
                };
                // Orders may still be null here if the row was never expanded; the nested adapter
                // receives that value as it is.
                orderAdapter.setDataAndNotify(model.getOrderModels());
                orderRecycler.setAdapter(orderAdapter);
                RecyclerViewUtil.setupVerticalDivided(orderRecycler, 0);
            }
        };
    }

    /**
     * Offers three adjustment modes (set to, raise by, lower by) in a non-cyclic wheel that starts
     * at the first mode and shows all three. The dialog submits the request with the given params,
     * using fromType as its submit mode. Results go to applyAlterPriceResults along with the row's
     * views, and the dialog's refresh callback reloads the list.
     */
    private void showAlterPriceDialog(final ArrayMap<String, Object> params, final GoodsListModel model, String orderIdList, final ZRecyclerView orderRecycler, final TextView alterPrice) {

        List<AlterPriceTypeBean> priceType = new ArrayList<>();
        priceType.add(new AlterPriceTypeBean(AlterPriceTypeBean.UPDATE_TO_PRICE, "统一改为"));
        priceType.add(new AlterPriceTypeBean(AlterPriceTypeBean.UPDATE_UP_PRICE, "统一上调"));
        priceType.add(new AlterPriceTypeBean(AlterPriceTypeBean.UPDATE_DOWN_PRICE, "统一下调"));
        // The anonymous listener captures this final copy of the joined order ids.
        final String finalOrderIdList = orderIdList;
        AlterPriceDialog.create(getContext())
                .setParams(params)
                .setPriceTypes(priceType)
                .setSubmitMode(fromType)
                .setCyclic2(false)
                .setCurrentIndex(0)
                .setVisibleItemCount(priceType.size())
                .setTextColorCenter2(ColorUtil.parseColor("#333333"))
                .setTextColorOut2(ColorUtil.parseColor("#999999"))
                .setSelectBgColor2(ColorUtil.parseColor("#ffffebef"))
                .setDividerColor2(ColorUtil.parseColor("#00ffffff"))
                .setTextSize2(16.0f)
                .setDividerType2(WheelView.DividerType.FILL)
                .setLineSpacing(2.5f)
                .setPriceSuccessListener(new AlterPriceDialog.AlterPriceSuccessListener() {
                    @Override
                    public void onSuccess(List<AlterPriceResultModel> data) {
                        applyAlterPriceResults(data, model, finalOrderIdList, orderRecycler, alterPrice);
                    }
                })
                .setRefreshListener(new AlterPriceDialog.onRefreshDataListener() {
                    @Override
                    public void onRefresh() {
                        StockoutListView.this.refresh();
                    }
                })
                .show();
    }

    /**
     * For each order of this goods, matches result rows by detail id, accepting only orders whose
     * id appears in the submitted id string. Status 1 stores the new price, status 0 records the
     * first failing order's index, and every matched status is saved as alterPriceStatus for
     * coloring. It then rebuilds the goods totals from all orders, redraws, recomputes the footer,
     * and on failure scrolls to the failing order and warns.
     */
    private void applyAlterPriceResults(List<AlterPriceResultModel> data, GoodsListModel model, String orderIdList, ZRecyclerView orderRecycler, TextView alterPrice) {
        // A null or empty result list changes nothing, not even totals.
        if (model == null || data == null || data.size() <= 0) {
            return;
        }
        boolean changePriceSuccess = false;
        boolean changePriceFailed = false;
        int failPosition = -1;
        BigDecimal goodsTotalPrice = new BigDecimal(0);
        BigDecimal creditGoodsTotalPrice = new BigDecimal(0);
        BigDecimal balanceGoodsTotalPrice = new BigDecimal(0);
        if (model.getOrderModels() != null && model.getOrderModels().size() > 0) {
            for (int i = 0; i < model.getOrderModels().size(); i++) {
                OrderListModel orderModel = model.getOrderModels().get(i);
                if (orderModel == null) {
                    continue;
                }
                for (AlterPriceResultModel result : data) {
                    if (result == null || result.getTakeGoodsDetailsId() == null) {
                        continue;
                    }
                    // Order ids are checked with contains on the comma-joined string of submitted
                    // ids.
                    if (!StringUtil.equalsNullSafe(result.getTakeGoodsDetailsId(), orderModel.getId()) || !orderIdList.contains(orderModel.getOrderId())) {
                        continue;
                    }
                    switch (result.getStatus()) {
                        case 0:
                            if (!changePriceFailed) {
                                failPosition = i;
                                changePriceFailed = true;
                            }
                            break;
                        case 1:
                            orderModel.setGoodsPrice(result.getNewPrice());
                            changePriceSuccess = true;
                            break;
                        case 2:
                            break;
                    }
                    orderModel.setAlterPriceStatus(result.getStatus());
                }
                // Totals cover every order of the goods, not just the matched ones. payMeth 6
                // orders add to the credit total and all others to the balance total. Example:
                // amounts 20 (payMeth 6) and 35 (other) give a total of 55, credit 20 and balance
                // 35.
                goodsTotalPrice = goodsTotalPrice.add(orderModel.getGoodsAmount());
                if (orderModel.getPayMeth() == 6) {
                    creditGoodsTotalPrice = creditGoodsTotalPrice.add(orderModel.getGoodsAmount());
                } else {
                    balanceGoodsTotalPrice = balanceGoodsTotalPrice.add(orderModel.getGoodsAmount());
                }
            }
        }
        model.setGoodsTotalPrice(goodsTotalPrice);
        model.setCreditGoodsPrice(creditGoodsTotalPrice);
        model.setBalanceGoodsPrice(balanceGoodsTotalPrice);
        adapter.notifyDataSetChanged();
        calcTotal();
        // failPosition is an index into the order list, which scrollToView uses as a child index
        // of the nested list.
        if (failPosition != -1) {
            scrollToView(failPosition, orderRecycler, alterPrice);
        }

        // Failures plus at least one success show the partial-failure dialog and sound. Failures
        // alone show the full-failure dialog and sound. With no failure, no dialog is shown.
        if (failPosition != -1 && changePriceSuccess) {
            DialogView dialog = ZWarnDialog.create(getContext()).setContent("部分改价失败");
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            ScanBeepManager.playSound(ScanBeepManager.partChangePriceFailureSoundId);
        }
        if (failPosition != -1 && !changePriceSuccess) {
            DialogView dialog = ZWarnDialog.create(getContext()).setContent("改价失败");
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            ScanBeepManager.playSound(ScanBeepManager.changePriceFailureSoundId);
        }
    }

    /**
     * Synchronized on the view, so two response callbacks cannot interleave their print calls.
     * Null entries are skipped, and an empty or null list shows a toast. platType 1 uses the Jst
     * label beans, with channels 5 and 16 taking the Wph variant. Every other plat type builds a
     * plain barcode bean whose name and code come from the print config.
     */
    private synchronized void printBarCodeList(ArrayList<PrintBarCodesModel> printBarCodesModelList) {
        if (ListUtil.isEmptyList(printBarCodesModelList)) {
            ToastUtil.showToastAsync(getContext(), "暂无打印数据");
            return;
        }
        for (int i = 0; i < printBarCodesModelList.size(); i++) {
            PrintBarCodesModel model = printBarCodesModelList.get(i);
            if (model != null) {
                String printGoodsName = "";
                String printGoodsCode = "";
                if (model.getPlatType() == 1) {
                    if (model.getQmChannel() == 5 || model.getQmChannel() == 16) {//唯品会
                        BarPrinterBeanForJstWph barPrinterBeanForJST = new BarPrinterBeanForJstWph(model.getQmChannel(), model.getGoodsUniqueCode(), model.getOutOrderSn(), model.getGoodsNum(), model.getWaveName(), model.getWaveType(), model.getEcSpuId(), model.getDiffDateStr(),
                                model.getEcSkuId(), model.getGoodsSpce(), model.getPrintTime(), model.getPickLabel(), model.getPlatform(),model.getDistributeLine());
                        PrinterManager.printJstWphLabel(getContext(), barPrinterBeanForJST);
                    } else {
                        BarPrinterBeanForJST barPrinterBeanForJST = new BarPrinterBeanForJST(model.getGoodsUniqueCode(), model.getOutOrderSn(), model.getGoodsNum(), model.getWaveName(), model.getWaveType(), model.getEcSpuId(), model.getDiffDateStr(),
                                model.getEcSkuId(), model.getGoodsSpce(), model.getPlatform(), model.getPayTime(), model.getPrintTime(), model.getPickLabel());
                        PrinterManager.printJstLabel(getContext(), barPrinterBeanForJST);
                    }
                } else {
                    // Print flags apply only when printConfig is non-blank. The name becomes name
                    // plus spec, name only, spec only, or empty, and the code is printed only when
                    // its flag is set. Without config, name plus spec is printed and the code is
                    // left empty.
                    if (orderConfig != null && StringUtil.isNotBlank(orderConfig.getPrintConfig())) {
                        if (orderConfig.isPrintGoodsName() && orderConfig.isPrintGoodsSpce()) {
                            printGoodsName = model.getGoodsName() + model.getGoodsSpce();
                        } else if (orderConfig.isPrintGoodsName() && !orderConfig.isPrintGoodsSpce()) {
                            printGoodsName = model.getGoodsName();
                        } else if (!orderConfig.isPrintGoodsName() && orderConfig.isPrintGoodsSpce()) {
                            printGoodsName = model.getGoodsSpce();
                        }
                        if (orderConfig.isPrintGoodsCode()) {
                            printGoodsCode = model.getGoodsCode();
                        }
                    } else {
                        printGoodsName = model.getGoodsName() + model.getGoodsSpce();
                    }
                    //打印条形码
                    BarPrinterBean barPrinter = new BarPrinterBean(model.getGoodsUniqueCode(), "订单号" + model.getOrderSn(),
                            model.getBasketName(), model.getGoodsNum(), model.getWaveName(), model.getWaveType(), printGoodsName, model.getDiffDateStr(), printGoodsCode, model.getOrderChannel(), model.getEcStoreName(), model.getPrintMark(), model.getDistributeLine());
                    PrinterManager.printBarcode(getContext(), barPrinter);
                }
            }
        }
    }

    /**
     * Builds the items for printGoods. A checked goods yields one item per comma-separated id in
     * its stored detail-id string. Otherwise each checked order yields an item with its id, and
     * each unchecked order with selected codes yields its id plus those codes. Example: order X
     * checked and order Y with c1 and c3 selected give [{X}, {Y, [c1, c3]}].
     */
    private List<PrintRequestItem> buildPrintRequestItems(GoodsListModel model) {
        List<PrintRequestItem> list = new ArrayList<>();
        if (model == null) {
            return list;
        }
        if (model.isGoodCheck()) {
            String[] detailIds = model.getTakeGoodsDetailsIds().split(",");
            for (int i = 0; i < detailIds.length; i++) {
                PrintRequestItem item = new PrintRequestItem();
                item.setTakeGoodsDetailsId(detailIds[i]);
                list.add(item);
            }
            return list;
        }
        // A goods whose orders were never loaded and that is not checked as a whole prints
        // nothing, and the caller then asks the user to select.
        if (model.getOrderModels() == null) {
            return list;
        }
        for (int i = 0; i < model.getOrderModels().size(); i++) {
            OrderListModel orderModel = model.getOrderModels().get(i);
            if (orderModel.isOrderCheck()) {
                PrintRequestItem item = new PrintRequestItem();
                item.setTakeGoodsDetailsId(orderModel.getId());
                list.add(item);
                continue;
            }
            List<String> uniqueCodes = new ArrayList<>();
            if (orderModel.getUniqueCodeList() == null) {
                continue;
            }
            for (int j = 0; j < orderModel.getUniqueCodeList().size(); j++) {
                OrderListModel.UniqueCodeListModel uniqueCodeListModel = orderModel.getUniqueCodeList().get(j);
                if (uniqueCodeListModel.isSelectCode()) {
                    uniqueCodes.add(uniqueCodeListModel.getUniqueCode());
                }
            }
            // An order with no selected codes yields no item.
            if (!ListUtil.isNotEmptyList(uniqueCodes)) {
                continue;
            }
            PrintRequestItem item = new PrintRequestItem();
            item.setUniqueCodes(uniqueCodes);
            item.setTakeGoodsDetailsId(orderModel.getId());
            list.add(item);
        }
        return list;
    }

    /**
     * Walks the same selection as buildPrintRequestItems but shapes it for printBarCodes. Each
     * entry carries takeGoodsDetailsId, isError "1" and an orders list. The list is empty for a
     * whole goods or order selection and holds one map of comma-joined uniqueCodes for a partial
     * selection. Example: codes c1 and c3 selected in order Y give {Y, "1", [{uniqueCodes:
     * "c1,c3"}]}.
     */
    private List<ArrayMap<String, Object>> buildPrintBarCodeMaps(GoodsListModel model) {
        List<ArrayMap<String, Object>> takeGoodsDataList = new ArrayList<>();
        if (model == null) {
            return takeGoodsDataList;
        }

        if (model.isGoodCheck()) {
            String[] detailIds = model.getTakeGoodsDetailsIds().split(",");
            for (int i = 0; i < detailIds.length; i++) {
                ArrayMap<String, Object> takeGoodsDataMap = new ArrayMap<>();
                List<ArrayMap<String, Object>> ordersList = new ArrayList<>();
                takeGoodsDataMap.put("takeGoodsDetailsId", detailIds[i]);
                takeGoodsDataMap.put("orders", ordersList);
                takeGoodsDataMap.put("isError", "1");
                takeGoodsDataList.add(takeGoodsDataMap);
            }
            return takeGoodsDataList;
        }
        if (model.getOrderModels() == null) {
            return takeGoodsDataList;
        }
        for (int i = 0; i < model.getOrderModels().size(); i++) {
            OrderListModel orderModel = model.getOrderModels().get(i);

            if (orderModel.isOrderCheck()) {
                ArrayMap<String, Object> takeGoodsDataMap = new ArrayMap<>();
                List<ArrayMap<String, Object>> ordersList = new ArrayList<>();
                takeGoodsDataMap.put("orders", ordersList);
                takeGoodsDataMap.put("isError", "1");
                takeGoodsDataMap.put("takeGoodsDetailsId", orderModel.getId());
                takeGoodsDataList.add(takeGoodsDataMap);
                continue;
            }

            if (orderModel.getUniqueCodeList() == null) {
                continue;
            }
            List<ArrayMap<String, Object>> ordersList = new ArrayList<>();
            ArrayMap<String, Object> takeGoodsDataMap = new ArrayMap<>();
            String uniqueCodeStr = "";
            for (int j = 0; j < orderModel.getUniqueCodeList().size(); j++) {
                OrderListModel.UniqueCodeListModel uniqueCodeListModel = orderModel.getUniqueCodeList().get(j);
                if (uniqueCodeListModel.isSelectCode()) {
                    uniqueCodeStr += StringUtil.isNotEmpty(uniqueCodeStr) ? "," + uniqueCodeListModel.getUniqueCode() : uniqueCodeListModel.getUniqueCode();
                }
            }
            // Orders whose codes are all unselected add no entry.
            if (!StringUtil.isBlank(uniqueCodeStr)) {
                takeGoodsDataMap.put("uniqueCodes", uniqueCodeStr);
                ordersList.add(takeGoodsDataMap);

                ArrayMap<String, Object> rootTakeGoodsDataMap = new ArrayMap<>();
                rootTakeGoodsDataMap.put("orders", ordersList);
                rootTakeGoodsDataMap.put("isError", "1");
                rootTakeGoodsDataMap.put("takeGoodsDetailsId", orderModel.getId());
                takeGoodsDataList.add(rootTakeGoodsDataMap);
            }
        }
        return takeGoodsDataList;
    }

    /**
     * Select-all is true only when every goods is checked, so an empty list reports true. The
     * goods adapter is always notified afterwards.
     */
    private void refreshAllChecked(ArrayList<GoodsListModel> goodsList) {
        boolean isSelectedAll = true;
        for (int i = 0; i < goodsList.size(); i++) {
            GoodsListModel goodsListModel = goodsList.get(i);
            if (!goodsListModel.isGoodCheck()) {
                isSelectedAll = goodsListModel.isGoodCheck();
            }
        }
        if (sendItemListener != null) {
            sendItemListener.onAllCheckChanged(isSelectedAll);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Marks the goods checked only when every loaded order is checked, so an empty order list
     * makes it checked. With null orders, neither the flag nor the view changes.
     */
    private void updateGoodCheck(GoodsListModel model) {
        if (model.getOrderModels() != null) {
            boolean isAllSelect = true;
            for (int i = 0; i < model.getOrderModels().size(); i++) {
                OrderListModel orderModel = model.getOrderModels().get(i);
                if (!orderModel.isOrderCheck()) {
                    isAllSelect = false;
                }
            }
            model.setGoodCheck(isAllSelect);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Marks the order checked only when every code is selected, so an empty code list makes it
     * checked. It does not redraw; the caller's later steps do.
     */
    private void updateOrderCheck(OrderListModel orderModel) {
        boolean isOrderChekc = true;
        for (int i = 0; i < orderModel.getUniqueCodeList().size(); i++) {
            OrderListModel.UniqueCodeListModel codeListModel = orderModel.getUniqueCodeList().get(i);
            if (!codeListModel.isSelectCode()) {
                isOrderChekc = false;
            }
        }
        orderModel.setOrderCheck(isOrderChekc);
    }

    /**
     * Sends the items as storeGoodsAdds with isError "1" while a loading message is shown.
     * Non-empty render data is passed to the printer manager, and empty data is ignored without
     * notice. A failed request shows a retry toast.
     */
    private void printGoods(final GoodsListModel model) {
        List<PrintRequestItem> itemList = buildPrintRequestItems(model);
        if (ListUtil.isEmptyList(itemList)) {
            ToastUtil.showToastAsync(getContext(), "请选择打印商品");
            return;
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("storeGoodsAdds", itemList);
        params.put("isError", "1");
        ZData.createMiner(StowageMiners.class).fetchPrintData(
                params,
                new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        ToastUtil.showToastAsync(StockoutListView.this.getContext(), "打印请求失败，请重新打印");
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner miner) {
                        StowageMiners.GetPrintDataEntity result = (StowageMiners.GetPrintDataEntity) miner.getResponse();
                        String data = result.getData();
                        if (StringUtil.isNotEmpty(data)) {
                            PrintDataModel printDataModel = new PrintDataModel();
                            printDataModel.setRenderDataArray(data);
                            // The context is cast to Activity, so this view must be hosted
                            // directly in an Activity for printing to work.
                            PrinterManager.getInstance().printData((Activity) StockoutListView.this.getContext(), printDataModel);
                        }
                    }
                }).showLoading(getContext(), "正在请求打印请稍后").execute();
    }

    /**
     * Posts the maps under printBarCodeDtoList while a loading message is shown. The returned
     * per-label models go to printBarCodeList, which prints each one locally.
     */
    private void printGoodsBarCodes(final GoodsListModel model) {
        List<ArrayMap<String, Object>> takeGoodsDataList = buildPrintBarCodeMaps(model);
        if (takeGoodsDataList.size() == 0) {
            ToastUtil.showToastAsync(getContext(), "请选择打印商品");
            return;
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("printBarCodeDtoList", takeGoodsDataList);

        ZData.createMiner(StowageMiners.class).printBarCodes(params, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                ToastUtil.showToastAsync(StockoutListView.this.getContext(), "打印请求失败，请重新打印");
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner miner) {
                ArrayList<PrintBarCodesModel> printBarCodesModelList = ((StowageMiners.PrintBarCodesEntity) miner.getResponse()).getData();
                printBarCodeList(printBarCodesModelList);
            }
        }).showLoading(getContext(), "正在请求打印请稍后").execute();
    }

    /**
     * Scrolls the outer list by the vertical screen distance between the failing order's child
     * view and the price button. Example: button at y 800 and row at y 1100 scrolls by 300, which
     * brings the row to roughly where the button was. An index outside the nested list's current
     * children leaves itemView null.
     */
    private void scrollToView(int failPosition, ZRecyclerView orderRecycler, TextView alterPrice) {
        Point alterPricePoint = ViewUtil.getScreenLocation(alterPrice);
        View itemView = null;
        if (failPosition >= 0 && failPosition < orderRecycler.getChildCount()) {
            itemView = orderRecycler.getChildAt(failPosition);
        }
        Point itemViewPoint = ViewUtil.getScreenLocation(itemView);
        int slideHeight = itemViewPoint.y - alterPricePoint.y;
        try {
            getRecyclerView().scrollBy(0, slideHeight);
        } catch (Exception e) {
        }
    }

    /**
     * fromType 2 calls cancelException, and any other value calls cancelExp. Both success paths
     * refresh the list, reset select-all and totals to zero, toast, and post a TakeGoodsEvent for
     * subscribers. Errors are silent.
     */
    private void cancelTakeGoods(ArrayMap<String, Object> params) {
        if (fromType == 2) {
            ZData.createMiner(StowageMiners.class).cancelException(params, new DataMiner.DataMinerObserver() {
                @Override
                public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                    return false;
                }

                @Override
                public void onDataSuccess(DataMiner miner) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            StockoutListView.this.refresh();
                            if (sendItemListener != null) {
                                sendItemListener.onAllCheckChanged(false);
                                sendItemListener.onTotalChanged(0, BigDecimal.valueOf(0));
                            }
                            ToastUtil.showToastAsync(StockoutListView.this.getContext(), "取消成功");
                            EventBus.getDefault().post(new TakeGoodsEvent());

                        }
                    });
                }
            }).execute();
        } else {
            ZData.createMiner(StowageMiners.class).cancelExp(params, new DataMiner.DataMinerObserver() {
                @Override
                public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                    return false;
                }

                @Override
                public void onDataSuccess(DataMiner miner) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            StockoutListView.this.refresh();
                            if (sendItemListener != null) {
                                sendItemListener.onAllCheckChanged(false);
                                sendItemListener.onTotalChanged(0, BigDecimal.valueOf(0));
                            }
                            ToastUtil.showToastAsync(StockoutListView.this.getContext(), "取消成功");
                            EventBus.getDefault().post(new TakeGoodsEvent());
                        }
                    });
                }
            }).execute();
        }


    }

    /**
     * Returns null because load-more is switched off in the constructor.
     */
    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        return null;
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        // Posts a TakeGoodsEvent at the start of every refresh. A successful cancel therefore
        // leads to two posts: its own and the one from the refresh it starts.
        EventBus.getDefault().post(new TakeGoodsEvent());
        // delayFlag, isMatchGoods, storeId and orderType are always put in the map, even when the
        // Integer fields are null.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("delayFlag", delayFlag);
        params.put("isMatchGoods", isMatchGoods);
        params.put("storeId", storeId);
        params.put("orderType", orderType);
        if (goodsInfoType == 1 && StringUtil.isNotEmpty(goodsName)) {
            params.put("goodsName", goodsName);
        }
        if (goodsInfoType == 2 && StringUtil.isNotEmpty(goodsCode)) {
            params.put("goodsCode", goodsCode);
        }
        if (fromType == 2) {
            params.put("type", 2);
        }
        return ZData.createMiner(StowageMiners.class).fetchGoodsListV2(params, observer);
    }

    /**
     * Fetches the order config and then calls the base reload on both success and error, so the
     * list loads even without config. On error the previous config is kept. The call goes to
     * super.reload because this class's reload() calls back into this method.
     */
    public void loadOrderConfig() {
        ZData.createMiner(OMSMiners.class).getOrderConfig(new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                StockoutListView.super.reload();
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner miner) {
                OrderConfigModel data = ((OMSMiners.OrderConfigEntity) miner.getResponse()).getData();
                orderConfig = data;
                StockoutListView.super.reload();
            }
        }).execute();
    }

    /**
     * Batch form of the row cancel, covering every goods. A checked goods adds its stored
     * detail-id string; otherwise the joined ids of its checked orders are added. Goods with
     * nothing checked add nothing, and if nothing was added a toast is shown. A null goodsList
     * does nothing.
     */
    public void cancelAbnormalGoods() {
        if (goodsList != null) {
            ArrayList<SimpleArrayMap<String, Object>> takeGoodsDataList = new ArrayList<>();
            for (int i = 0; i < goodsList.size(); i++) {
                GoodsListModel model = goodsList.get(i);
                SimpleArrayMap<String, Object> takeGoodsDataMap = new ArrayMap<>();
                if (model.isGoodCheck()) {
                    takeGoodsDataMap.put("takeGoodsDetailsIds", model.getTakeGoodsDetailsIds());
                } else {
                    if (model.getOrderModels() != null) {
                        String takeGoodsDetailsIds = "";
                        for (int j = 0; j < model.getOrderModels().size(); j++) {
                            OrderListModel orderModel = model.getOrderModels().get(j);
                            if (orderModel.isOrderCheck()) {
                                takeGoodsDetailsIds += StringUtil.isNotEmpty(takeGoodsDetailsIds) ? "," + orderModel.getId() : orderModel.getId();
                                takeGoodsDataMap.put("takeGoodsDetailsIds", takeGoodsDetailsIds);
                            }
                        }
                    }
                }
                if (takeGoodsDataMap.size() > 0) {
                    takeGoodsDataList.add(takeGoodsDataMap);
                }
            }
            if (takeGoodsDataList.size() == 0) {
                ToastUtil.showToastAsync(getContext(), "请先选中取消异常商品！");
                return;
            }
            ArrayMap<String, Object> params = new ArrayMap<>();
            params.put(fromType == 2 ? "cancelExceptionDetailList" : "data", takeGoodsDataList);
            cancelTakeGoods(params);
        }

    }

    /**
     * Keeps the response list for selection and totals, then resets the host's select-all and
     * totals to zero on the UI thread because the list was replaced. The base class produces the
     * list that is displayed.
     */
    @Override
    protected ArrayList<GoodsListModel> parseData(DataMiner miner) {
        StowageMiners.GoodsListEntity entity = (StowageMiners.GoodsListEntity) miner.getResponse();
        goodsList = entity.getData();
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (sendItemListener != null) {
                    sendItemListener.onAllCheckChanged(false);
                    sendItemListener.onTotalChanged(0, BigDecimal.valueOf(0));
                }
            }
        });
        return super.parseData(miner);
    }

    /**
     * These filter setters only store values, which take effect on the next refresh through
     * createRefreshMiner.
     */
    public void setDelayFlay(int d) {
        this.delayFlag = d;
    }

    /**
     * Also read directly by click handlers and cancel routing, so a change affects the next click
     * without a refresh.
     */
    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsInfoType(int i) {
        this.goodsInfoType = i;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setIsMatchGoods(Integer is) {
        this.isMatchGoods = is;
    }

    /**
     * Must be called before rows bind, because binding and calcTotal call this listener without a
     * null check.
     */
    public void setOnSendItemData(OnSendItemData p) {
        this.sendItemListener = p;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public void setStoreId(String id) {
        this.storeId = id;
    }

    /**
     * Cascades the flag to every goods, every loaded order and every code, then recomputes totals
     * and redraws. The host's select-all state is not reported back, since the host drives this
     * call. A null goodsList does nothing.
     */
    public void setAllChecked(boolean result) {
        if (goodsList != null) {
            for (int i = 0; i < goodsList.size(); i++) {
                goodsList.get(i).setGoodCheck(result);
                ArrayList<OrderListModel> orderModels = goodsList.get(i).getOrderModels();
                if (orderModels != null) {
                    for (int j = 0; j < orderModels.size(); j++) {
                        OrderListModel orderListModel = orderModels.get(j);
                        orderListModel.setOrderCheck(result);
                        // Each loaded order's code list is iterated without a null check.
                        for (int k = 0; k < orderListModel.getUniqueCodeList().size(); k++) {
                            orderListModel.getUniqueCodeList().get(k).setSelectCode(result);
                        }
                    }
                }
            }
            calcTotal();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Loads the config first; loadOrderConfig then runs the base reload from its callback, so rows
     * bind with the latest display and print settings.
     */
    @Override
    public void reload() {
        loadOrderConfig();
    }

    /**
     * onAllCheckChanged reports whether every goods is checked. onTotalChanged reports the count
     * and raw amount from calcTotal, or zeros after a refresh or cancel.
     */
    public interface OnSendItemData {
        void onAllCheckChanged(boolean result);

        void onTotalChanged(int count, BigDecimal totalMoney);
    }
}
