/*
 * Shows a pull-to-refresh list of goods rows for one store and lets the user check goods or the
 * orders under them, then act on the checked ones. Each row can expand into a nested order list,
 * which is fetched by SKU on first expand and then kept on the goods model. Check flags live on
 * the GoodsListModel and OrderListModel objects in goodsList. Binding, the check helpers and the
 * checkbox listeners recompute a total price and count from those flags and push them through
 * IsAllCheck. Row buttons build request maps from the checked items for price change, off-shelf,
 * out-of-stock, stocking or label printing, and send them through StowageMiners. Success refreshes
 * the list and posts TakeGoodsEvent. The callback is called without a null check, so setIsAllCheck
 * must run before rows bind or any action starts.
 */
package com.pririvel.omsapp.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.AlterPriceResultModel;
import com.pririvel.omsapp.model.AlterPriceTypeBean;
import com.pririvel.omsapp.model.GoodsListModel;
import com.pririvel.omsapp.model.OrderListModel;
import com.pririvel.omsapp.model.PrintBarCodesModel;
import com.pririvel.omsapp.service.StowageMiners;
import com.pririvel.omsapp.util.ClickUtils;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.DataMiner.DataMinerError;
import com.jalrator.android.framework.data.DataMiner.DataMinerObserver;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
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
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.eventbus.TakeGoodsEvent;
import com.jalrator.textile.common.model.BarPrinterBean;
import com.jalrator.textile.common.model.BarPrinterBeanForJST;
import com.jalrator.textile.common.model.BarPrinterBeanForJstWph;
import com.jalrator.textile.common.model.PrintDataModel;
import com.jalrator.textile.common.printer.PrinterManager;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;
import com.jalrator.textile.common.ui.wheelview.view.WheelView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Has no load-more stage; each refresh fetches the full goods list with the store and filter
 * values that the setters have stored.
 */
public class FulfilledListView extends PTRListDataView<GoodsListModel> {
    /**
     * Sent as "delayFlag" in every refresh request and set through setDelayFlay; the refresh after
     * a change picks up the new value.
     */
    private int delayFlag;
    /**
     * Request map that submitPrepareGoods passes unchanged to both the validateStore and
     * fetchStore requests; set through setMap.
     */
    public ArrayMap<String,Object> extraParams;
    /**
     * May be null. It is sent as "isMatchGoods" in refresh requests and passed to
     * fetchOrderListBySku when a row first expands.
     */
    private Integer isMatchGoods;
    /**
     * Shared by all rows and rewritten each time a row is bound. It tells whether that row has a
     * checked order.
     */
    private boolean hasCheckedOrder;
    /**
     * Receives summary, order-list and all-check updates. It is called without a null check from
     * binding, the dialogs and the check helpers.
     */
    private IsAllCheck allCheckCallback;
    /**
     * Set by setOrdercheck and recomputed on each order checkbox tap. It is true only when a
     * checked order sits under an unchecked goods row. The row buttons accept it as one of three
     * conditions that allow an action, even when the tapped row has nothing checked.
     */
    private boolean orderChecked;//多个订单中订单是否选中状态
    /**
     * Scratch reference overwritten by the button loops; after a loop it holds the last order
     * visited, checked or not.
     */
    private OrderListModel currentOrder;
    /**
     * Scratch reference used only inside refreshGoodCheckState while it walks each goods row.
     */
    private ArrayList<OrderListModel> currentOrderModels;
    /**
     * Set by checkAllGoods callers through setAll, cleared whenever an unchecked row binds, and
     * set true by refreshAllCheckState only when every goods row is checked.
     */
    private boolean allChecked=false;
    /**
     * Data list of the latest goods response, stored in parseData. Every total and check helper
     * walks it. bindData and submitPrepareGoods call size() on it directly, so it must be non-null
     * before they run.
     */
    private ArrayList<GoodsListModel>  goodsList;
    /**
     * Labels from the last printBarCodes response; onSyncComplete prints whatever this holds.
     */
    private ArrayList<PrintBarCodesModel> printBarCodes;
    /**
     * Orders from the most recent by-SKU fetch, also stored on the goods row that asked for them.
     */
    private ArrayList<OrderListModel> orderList;
    private String storeId;
    /**
     * Replaced with a new adapter on every goods bind, so it only refers to the order list of the
     * row bound last.
     */
    private RecyclerViewBaseAdapter<OrderListModel,SimpleViewHolder> orderAdapter;
    private String storeName;
    /**
     * Sent as "isError" in every print request; nothing in this class assigns it after its initial
     * value.
     */
    private String errorFlag="0";

    /**
     * Listener for the host screen. Summaries carry the total price and item count of the current
     * selection, and each action resets them to zero with a count of 0.
     */
    public interface IsAllCheck{
        void onSummaryChanged(BigDecimal price,int orderCount);
        /**
         * Called once per goods bind with that row's order list, which is null until the row has
         * been expanded.
         */
        void onOrdersChanged(ArrayList<OrderListModel> orderModels);
        /**
         * Called at the end of each goods bind with the current allChecked flag and the whole
         * goodsList.
         */
        void onAllCheckChanged(boolean allChecked,ArrayList<GoodsListModel>  goodsList);
    }
    /**
     * Delegates to the two-argument constructor, so load-more is off and mode 0 is set in both
     * cases.
     */
    public FulfilledListView(Context context) {
        this(context, null);
    }
    /**
     * Asks for confirmation and, only on OK, sends fetchLess with the caller's params, which hold
     * the comma-joined takeGoodsDetailsIds and the skuId.
     */
    private void showOutOfStockDialog(final ArrayMap<String, Object> params){
        ZAlertDialog.create(getContext()).setTitle("缺货").addMessage("是否确定缺货" )
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ZData.createMiner(StowageMiners.class).fetchLess(params, new DataMinerObserver() {
                            @Override
                            public void onDataSuccess(DataMiner dataMiner) {

                                // The refresh, toast and event run on the UI thread through
                                // TaskUtil.runOnUiThread.
                                TaskUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                          refresh();
                                        ToastUtil.showToastAsync(getContext(),"状态更改为异常");
                                        // Lets other subscribers on the default bus reload their
                                        // own goods state after the change.
                                        EventBus.getDefault().post(new TakeGoodsEvent());
                                    }
                                });
                            }

                            @Override
                            public boolean onDataError(DataMiner dataMiner, DataMinerError dataMinerError) {
                                return false;
                            }
                        }).execute();
                        // Resets the host summary as soon as the request is started, before any
                        // response arrives.
                        allCheckCallback.onSummaryChanged(BigDecimal.valueOf(0), 0);
                    }
                }).show();
    }
    /**
     * Two-stage stocking flow. validateStore checks the params first, and only its success opens
     * the confirm dialog that shows both amounts. OK then sends fetchStore with the same params.
     * Both amounts must be non-null, because String.valueOf(null) gives "null" and new
     * BigDecimal("null") throws NumberFormatException.
     */
    private void showPrepareGoodsDialog(BigDecimal creditGoodsPrice,BigDecimal balanceGoodsPrice,final ArrayMap<String,Object> params){
        // The amounts are rounded half-up to two places for display only; for example 12.345 shows
        // as 12.35. The request params do not carry these amounts.
        final BigDecimal jiang = new BigDecimal(String.valueOf(creditGoodsPrice)).setScale(2, BigDecimal.ROUND_HALF_UP);
        final BigDecimal min = new BigDecimal(String.valueOf(balanceGoodsPrice)).setScale(2, BigDecimal.ROUND_HALF_UP);
        ZData.createMiner(StowageMiners.class).validateStore(params, new DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The balance amount (min) is listed first, then the credit amount
                        // (jiang).
                        ZAlertDialog.create(getContext()).setTitle("备货").addMessage("余额支付："+String.valueOf(min)+"\n账期支付："+String.valueOf(jiang)).setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ZData.createMiner(StowageMiners.class).fetchStore(params, new DataMinerObserver() {
                                    @Override
                                    public boolean onDataError(DataMiner dataMiner, DataMinerError dataMinerError) {
                                        TaskUtil.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // An empty server message falls back to a fixed
                                                // failure text, so the warning dialog never shows
                                                // blank content.
                                                if (StringUtil.isEmpty(dataMinerError.getMessage())){
                                                    ZWarnDialog.create(getContext()).setDialogTitle("注意").setContent("备货失败").show();
                                                }else {
                                                    ZWarnDialog.create(getContext()).setDialogTitle("注意").setContent(dataMinerError.getMessage()).show();
                                                }
                                                // Failure and success each play their own scan beep,
                                                // so the operator gets audible feedback without
                                                // reading the screen.
                                                ScanBeepManager.playSound(ScanBeepManager.stockFailureSoundId);
                                            }
                                        });

                                        return false;
                                    }
                                    @Override
                                    public void onDataSuccess(DataMiner dataMiner) {
                                        TaskUtil.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                refresh();
                                                ScanBeepManager.playSound(ScanBeepManager.stockSuccessSoundId);
                                                EventBus.getDefault().post(new TakeGoodsEvent());
                                            }
                                        });
                                    }
                                }).setShowErrorToast(false).execute();
                                // Resets the summary when OK is tapped, while fetchStore is still
                                // pending.
                                allCheckCallback.onSummaryChanged(BigDecimal.valueOf(0), 0);
                            }
                        }).show();
                    }
                });
            }
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMinerError dataMinerError) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed validation only shows the server message; the confirm dialog
                        // and fetchStore are never reached.
                        ZWarnDialog.create(getContext()).setContent(dataMinerError.getMessage()).show();
                    }
                });

                // Returns true here, while the fetchStore error handler above returns false after
                // showing its own dialog.
                return true;
            }
        }).execute();
    }
    /**
     * Opens the price dialog with three adjustment types in a fixed order: set to, raise by, lower
     * by. The first is preselected, and all three are visible on the non-cyclic wheel. params is
     * passed through as built by the price button.
     */
    private void showAlterPriceDialog(ArrayMap<String, Object> params){
        final List<AlterPriceTypeBean> alterPriceTypeBeans=new ArrayList<>();
            alterPriceTypeBeans.add(new AlterPriceTypeBean(AlterPriceTypeBean.UPDATE_TO_PRICE, "统一改为"));
            alterPriceTypeBeans.add(new AlterPriceTypeBean(AlterPriceTypeBean.UPDATE_UP_PRICE, "统一上调"));
            alterPriceTypeBeans.add(new AlterPriceTypeBean(AlterPriceTypeBean.UPDATE_DOWN_PRICE, "统一下调"));
                // The wheel settings only affect appearance: centre and outer text colours, a
                // tinted selection band, a transparent full-width divider, 16 text size and 2.5
                // line spacing.
                AlterPriceDialog
                        .create(getContext())
                        .setParams(params)
                        .setPriceTypes(alterPriceTypeBeans)
                        .setCyclic2(false)
                        .setCurrentIndex(0)
                        .setVisibleItemCount(alterPriceTypeBeans.size())
                        .setTextColorCenter2(ColorUtil.parseColor("#333333"))
                        .setTextColorOut2(ColorUtil.parseColor("#999999"))
                        .setSelectBgColor2(ColorUtil.parseColor("#ffffebef"))
                        .setDividerColor2(ColorUtil.parseColor("#00ffffff"))
                        .setTextSize2(16)
                        .setDividerType2(WheelView.DividerType.FILL)
                        .setLineSpacing(2.5f)
                        .setPriceSuccessListener(new AlterPriceDialog.AlterPriceSuccessListener() {

                            @Override
                            public void onSuccess(List<AlterPriceResultModel> list) {
                                // After a successful price change the list reloads so the new
                                // totals show, and the host summary goes back to zero.
                                refresh();
                                allCheckCallback.onSummaryChanged(BigDecimal.valueOf(0), 0);
                            }
                        })
                        .show();

    }


    /**
     * Runs on the printBarCodes success callback without a hop to the UI thread. Being
     * synchronized, two completions cannot run printLabels at the same time on this view.
     */
    private synchronized void onSyncComplete() {
        printLabels(getContext(), printBarCodes);
    }

    /**
     * Prints each fetched label: platType 1 on the JST label (qmChannel 5 or 16 on its Wph variant),
     * any other platform on the barcode label with the goods name and spec. Null prints nothing.
     * In custom printing mode the labels go to the connected printer as print data, as the other
     * prints of this area do in that mode.
     */
    public static void printLabels(Context context, List<PrintBarCodesModel> printBarCodes) {
        if (printBarCodes == null) {
            return;
        }
        // In any mode other than 0 the whole list is serialized to JSON and sent as one print job.
        // context is cast to Activity, so a non-Activity context throws ClassCastException here.
        if (PrinterManager.getInstance().getMode() != 0) {
            PrintDataModel data = new PrintDataModel();
            data.setRenderDataArray(ZJson.toJson(printBarCodes));
            PrinterManager.getInstance().printData((Activity) context, data);
            return;
        }
        // In mode 0 each entry prints its own label, in list order.
        for (PrintBarCodesModel p : printBarCodes) {
            // Only the channel values 5 and 16 of platType 1 pick the Wph label, and only that
            // label receives qmChannel.
            if (p.getPlatType() == 1 && (p.getQmChannel() == 5 || p.getQmChannel() == 16)) {
                PrinterManager.printJstWphLabel(context, new BarPrinterBeanForJstWph(p.getQmChannel(), p.getGoodsUniqueCode(), p.getOutOrderSn(), p.getGoodsNum(), p.getWaveName(), p.getWaveType(), p.getEcSpuId(), p.getDiffDateStr(),
                        p.getEcSkuId(), p.getGoodsSpce(), p.getPrintTime(), p.getPickLabel(), p.getPlatform(), p.getDistributeLine()));
            } else if (p.getPlatType() == 1) {
                // Any other platType 1 entry gets the JST label, which takes payTime instead of
                // the channel, distribution line or print mark.
                PrinterManager.printJstLabel(context, new BarPrinterBeanForJST(p.getGoodsUniqueCode(), p.getOutOrderSn(), p.getGoodsNum(), p.getWaveName(), p.getWaveType(), p.getEcSpuId(), p.getDiffDateStr(),
                        p.getEcSkuId(), p.getGoodsSpce(), p.getPlatform(), p.getPayTime(), p.getPrintTime(), p.getPickLabel()));
            } else {
                // The order number is prefixed with a fixed label, and goods name and spec are
                // joined with no separator; for example "Tee" and "L" become "TeeL".
                PrinterManager.printBarcode(context, new BarPrinterBean(p.getGoodsUniqueCode(), "订单号" + p.getOrderSn(), p.getBasketName(), p.getGoodsNum(), p.getWaveName(), p.getWaveType(),
                        p.getGoodsName() + p.getGoodsSpce(), p.getDiffDateStr(), "", p.getOrderChannel(), p.getEcStoreName(), p.getPrintMark(), p.getDistributeLine()));
            }
        }
    }

    /**
     * Fetches label data for the given printBarCodeDtoList and prints it as soon as it arrives. An
     * error leaves printBarCodes unchanged and prints nothing.
     */
    private void loadPrintBarCodes(ArrayMap<String, Object> params) {
        ZData.createMiner(StowageMiners.class).printBarCodes(params, new DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // The response is cast to PrintBarCodesEntity; a null data list reaches
                // printLabels and prints nothing.
                StowageMiners.PrintBarCodesEntity data = (StowageMiners.PrintBarCodesEntity) dataMiner.getResponse();
                printBarCodes = data.getData();
                onSyncComplete();
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMinerError dataMinerError) {
                return false;
            }
        }).execute();
    }
    /**
     * Same confirm-then-request shape as showOutOfStockDialog, but it sends xiaJia and shows its
     * own success toast.
     */
    private void showOffShelfDialog(final ArrayMap<String, Object> params){
        ZAlertDialog.create(getContext()).setTitle("下架").addMessage("是否确定下架" )
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ZData.createMiner(StowageMiners.class).xiaJia(params, new DataMinerObserver() {
                            @Override
                            public void onDataSuccess(DataMiner dataMiner) {
                                TaskUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        refresh();
                                        ToastUtil.showToastAsync(getContext(),"下架成功");
                                        EventBus.getDefault().post(new TakeGoodsEvent());
                                    }
                                });
                            }
                            @Override
                            public boolean onDataError(DataMiner dataMiner, DataMinerError dataMinerError) {
                                return false;
                            }
                        }).execute();
                        allCheckCallback.onSummaryChanged(BigDecimal.valueOf(0), 0);
                    }
                }).show();
    }

    /**
     * Returns null for load-more; the constructor turns load-more off, so this stage is not used
     * in this view.
     */
    @Override
    protected DataMiner createLoadMoreMiner(DataMinerObserver dataMinerObserver) {
        return null;
    }

    /**
     * Each goods row carries the product info, an expandable nested order list and five action
     * buttons. All listeners are rebuilt on each bind and capture that row's goods.
     */
    @Override
    protected RecyclerViewBaseAdapter<GoodsListModel, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<GoodsListModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup viewGroup, int i) {
                // Inflated with no parent, so the root layout params from the XML are not applied
                // to the row.
                return new SimpleViewHolder(View.inflate(viewGroup.getContext(),R.layout.take_goods_list_view,null));
            }

            @Override
            protected void bindData(final SimpleViewHolder vh, final GoodsListModel goods, final int position) {
                // A checked goods row adds its total price, if present, and its goodsNum. An
                // unchecked row adds goodsAmount and goodsCount of each checked order it has
                // loaded. Example: checked goods 30.00 × 3, plus an unchecked goods whose loaded
                // orders are 10.00 × 1 (checked) and 5.00 × 2 (unchecked), gives 40.00 and 4.
                BigDecimal bigDecimal = new BigDecimal(0);
                int num = 0;
                for (int i = 0; i < goodsList.size(); i++) {
                    GoodsListModel goodsListModel = goodsList.get(i);
                    if (goodsListModel.isGoodCheck()) {
                        if (goodsListModel.getGoodsTotalPrice() != null) {
                            bigDecimal = bigDecimal.add(goodsListModel.getGoodsTotalPrice());
                        }
                        num = num + goodsListModel.getGoodsNum();
                    }else {
                        if (goodsListModel.getOrderModels() != null) {
                            for (int j = 0; j < goodsListModel.getOrderModels().size(); j++) {
                                OrderListModel orderListModel = goodsListModel.getOrderModels().get(j);
                                if (orderListModel.isOrderCheck()) {
                                    // BigDecimal.add throws NullPointerException on null, so every
                                    // checked order must carry a goodsAmount.
                                    bigDecimal = bigDecimal.add(orderListModel.getGoodsAmount());
                                    num = num + orderListModel.getGoodsCount();
                                }
                            }
                        }
                    }
                }
                // Pushed once per bound row, so a full rebind sends the same summary several
                // times.
                allCheckCallback.onSummaryChanged(bigDecimal,num);
                ZImageView imgAvator = vh.itemView.findViewById(R.id.zimg_sweep_goods);
                String goodsImageUrl = goods.getGoodsImage();
                // A value with no "http" in it is treated as a relative path under the store's
                // image folder on a fixed host. Values that contain "http" are used as they are.
                // goodsImage must be non-null, or contains throws.
                if (!goodsImageUrl.contains("http")) {
                    goodsImageUrl = "http://img.shop.example/store/goods/" + storeId + "/" + goodsImageUrl;
                }

                imgAvator.loadImage(goodsImageUrl);
                // The preview receives a one-item list opened at index 0, with the last flag
                // passed as false.
                final ArrayList<String> list = new ArrayList<>();
                list.add(goodsImageUrl);
                imgAvator.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getContext().startActivity(PreviewImageActivity.createIntentWithSave(getContext(), list, 0, false));
                    }
                });
                TextView tvProductName = (TextView) vh.itemView.findViewById(R.id.tv_good_product_name);
                tvProductName.setText(goods.getGoodsName());
                TextView tvProductNum = (TextView) vh.itemView.findViewById(R.id.tv_good_product_num);
                tvProductNum.setText("×"+goods.getGoodsNum());
                TextView tvProductPrice = (TextView) vh.itemView.findViewById(R.id.tv_good_product_price);
                // When the total is null the price text is not set during this bind. Otherwise it
                // reads like "3件共计：￥59.90" after half-up rounding to two places.
                if (goods.getGoodsTotalPrice() != null) {
                    BigDecimal goodsTotalPrice = new BigDecimal(String.valueOf(goods.getGoodsTotalPrice())).setScale(2, BigDecimal.ROUND_HALF_UP);
                    tvProductPrice.setText(String.valueOf(goods.getGoodsNum() + "件共计：￥" + goodsTotalPrice));
                }
                TextView tvAlterPrice = (TextView) vh.itemView.findViewById(R.id.tv_alter_the_price);
                TextView tvUnfold = (TextView) vh.itemView.findViewById(R.id.tv_unfold);
                LinearLayout linearLayout = vh.itemView.findViewById(R.id.linear_unfold);
                final ZRecyclerView listOrder =  vh.itemView.findViewById(R.id.ll_linear);
                ImageView selectorButton = vh.itemView.findViewById(R.id.selector_button);
                View divider2 = vh.itemView.findViewById(R.id.divider2);
                View divider3 = vh.itemView.findViewById(R.id.divider3);
                // The open flag on the model decides both the toggle label and whether the nested
                // order list is shown.
                if (goods.isOpen()) {
                    tvUnfold.setText("收起");
                    listOrder.setVisibility(View.VISIBLE);
                }else {
                    tvUnfold.setText("展开");
                    listOrder.setVisibility(View.GONE);
                }

                // Binding any unchecked row clears allChecked, so the onAllCheckChanged call at
                // the end of the bind reports false.
                if (goods.isGoodCheck()) {
                    selectorButton.setImageResource(R.mipmap.pitch_on_icon);
                }else {
                    setAll(false);
                    selectorButton.setImageResource(R.mipmap.unselected_icon);
                }

                TextView tvPrepareGoods = (TextView) vh.itemView.findViewById(R.id.tv_prepare_goods);
                TextView tvOffTheShelf = (TextView) vh.itemView.findViewById(R.id.tv_off_the_shelf);
                TextView tvoutofstock = (TextView) vh.itemView.findViewById(R.id.tv_outofstock);
                TextView tvgoodsCount = (TextView) vh.itemView.findViewById(R.id.tv_goods_count);
                // True when any loaded order of this row is checked; it stays false while the
                // row's orders are not loaded.
                boolean rowHasCheckedOrder = false;
                if (goods.getOrderModels() != null) {
                    for (int j=0;j<goods.getOrderModels().size();j++){
                        if (goods.getOrderModels().get(j).isOrderCheck()) {
                            rowHasCheckedOrder = true;
                        }
                    }
                }
                // The shared field is overwritten by each bind, so the listeners below capture the
                // final local copy for their own row instead.
                hasCheckedOrder = rowHasCheckedOrder;
                final boolean orderCheckedInRow = rowHasCheckedOrder;
                // Price change. If the row's orders are loaded, the request is built from its
                // checked orders. If not, it uses the ids aggregated on the goods and requires the
                // goods to be checked.
                tvAlterPrice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (goods.getOrderModels() != null) {
                            // Allowed when another row set orderChecked, this row had a checked
                            // order at bind time, or the goods row is checked. If only the first
                            // holds, no order here is checked and params stays empty.
                            if (orderChecked || orderCheckedInRow || goods.isGoodCheck()== true) {
                                final ArrayMap<String, Object> params = new ArrayMap<>();
                                String takeGoodsDetailsIds= "";
                                String omsUuidIds= "";
                                for (int i = 0; i < goods.getOrderModels().size(); i++) {
                                    currentOrder = goods.getOrderModels().get(i);
                                    if (currentOrder.isOrderCheck()) {
                                        // Ids are joined with commas; for example checked orders
                                        // 11 and 12 give "11,12".
                                        takeGoodsDetailsIds += StringUtil.isNotEmpty(takeGoodsDetailsIds) ? "," + currentOrder.getId() : currentOrder.getId();
                                        if (currentOrder.getOmsUuid() != null) {
                                            // Each omsUuid is added only if the joined text does
                                            // not already contain it, so two orders sharing one
                                            // uuid add it once.
                                            if (!omsUuidIds.contains(currentOrder.getOmsUuid())){
                                                omsUuidIds += StringUtil.isNotEmpty(omsUuidIds) ? "," + currentOrder.getOmsUuid() : currentOrder.getOmsUuid();
                                            }
                                        }else{
                                            // An order without omsUuid stops the price change.
                                            ToastUtil.showToastAsync(getContext(),"参数缺失");
                                            return;
                                        }
                                        // The three params are rewritten on each checked order, so
                                        // they end with the full joined strings.
                                        params.put("takeGoodsDetailsIds", takeGoodsDetailsIds);
                                        params.put("omsUuid", omsUuidIds);
                                        params.put("skuId", goods.getSkuId());
                                    }
                                }
                                // One uuid, or an empty string, gives one piece and opens the
                                // dialog. For example "u1,u2" splits into two pieces and shows the
                                // not-supported alert instead.
                                String[] split = omsUuidIds.split(",");
                                if (split.length>1){
                                    ZAlertDialog.create(getContext()).addMessage("不支持多个订单同时改价").show();
                                }else {
                                    showAlterPriceDialog(params);
                                }
                            } else {
                                ToastUtil.showToastAsync(getContext(), "请先选中订单");
                            }
                        }else {
                            // Rows with unloaded orders need the goods checkbox itself, because
                            // their order checks are not known here.
                            if (goods.isGoodCheck() == true) {
                                ArrayMap<String, Object> params = new ArrayMap<>();
                                params.put("takeGoodsDetailsIds", goods.getTakeGoodsDetailsIds());
                                params.put("omsUuid", goods.getOmsUuidIds());
                                params.put("skuId", goods.getSkuId());
                                // A null aggregated uuid shows the missing-parameter toast and no
                                // dialog. Otherwise the same rule of one uuid at most applies.
                                if (goods.getOmsUuidIds()!=null){
                                    String[] split = goods.getOmsUuidIds().split(",");
                                    if (split.length>1){
                                        ZAlertDialog.create(getContext()).addMessage("不支持多个订单同时改价").show();
                                    }else {
                                        showAlterPriceDialog(params);
                                    }
                                }else{
                                    ToastUtil.showToastAsync(getContext(),"参数缺失");
                                }
                            }else {
                                ToastUtil.showToastAsync(getContext(), "请先选中订单");
                            }
                        }
                    }
                });
                // Off-shelf. It collects the comma-joined ids of the row's checked orders, or uses
                // the goods-level ids when orders are not loaded, and opens the xiaJia confirm
                // dialog.
                tvgoodsCount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (goods.getOrderModels()!= null) {
                            if (orderChecked || orderCheckedInRow || goods.isGoodCheck() == true) {
                                final ArrayMap<String, Object> params = new ArrayMap<>();
                                String takeGoodsDetailsIds = "";
                                for (int i = 0; i < goods.getOrderModels().size(); i++) {
                                    final OrderListModel orderModel = goods.getOrderModels().get(i);
                                    if (orderModel.isOrderCheck() == true) {
                                        takeGoodsDetailsIds += StringUtil.isNotEmpty(takeGoodsDetailsIds) ? "," + orderModel.getId() : orderModel.getId();
                                        params.put("takeGoodsDetailsIds", takeGoodsDetailsIds);
                                        params.put("skuId", goods.getSkuId());
                                    }
                                }
                                // The dialog opens even when this row has no checked order
                                // (allowed through orderChecked); in that case params is empty.
                                showOffShelfDialog(params);
                            } else {
                                ToastUtil.showToastAsync(getContext(), "请选择下架商品！");
                            }
                        }else {
                            if (goods.isGoodCheck() == true) {
                                final ArrayMap<String, Object> params = new ArrayMap<>();
                                params.put("takeGoodsDetailsIds", goods.getTakeGoodsDetailsIds());
                                params.put("skuId", goods.getSkuId());
                                showOffShelfDialog(params);
                            } else {
                                ToastUtil.showToastAsync(getContext(), "请选择下架商品！");
                            }
                        }
                    }
                });
                // Marks goods as out of stock. It builds the same id list as the off-shelf button,
                // but opens the fetchLess confirm dialog.
                tvOffTheShelf.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (goods.getOrderModels() != null) {
                            if (orderChecked || orderCheckedInRow || goods.isGoodCheck() == true) {
                                final ArrayMap<String, Object> params = new ArrayMap<>();
                                String takeGoodsDetailsIds = "";
                                for (int i = 0; i < goods.getOrderModels().size(); i++) {
                                    currentOrder = goods.getOrderModels().get(i);
                                    if (currentOrder.isOrderCheck()) {
                                        takeGoodsDetailsIds += StringUtil.isNotEmpty(takeGoodsDetailsIds) ? "," + currentOrder.getId() : currentOrder.getId();
                                        params.put("takeGoodsDetailsIds", takeGoodsDetailsIds);
                                        params.put("skuId", goods.getSkuId());
                                    }
                                }
                                showOutOfStockDialog(params);
                            } else {
                                ToastUtil.showToastAsync(getContext(), "请选择缺货商品！");
                            }
                        }else {
                            if (goods.isGoodCheck() == true) {
                                final ArrayMap<String, Object> params = new ArrayMap<>();
                                params.put("takeGoodsDetailsIds", goods.getTakeGoodsDetailsIds());
                                params.put("skuId", goods.getSkuId());
                                showOutOfStockDialog(params);
                            } else {
                                ToastUtil.showToastAsync(getContext(), "请选择缺货商品！");
                            }
                        }
                        // Rebinds right after the dialog opens, before the user answers, which
                        // also pushes a new summary from the current checks.
                        adapter.notifyDataSetChanged();
                    }
                });
                // Stocking. Checked orders are split by payMeth: 6 goes into jiang1, every other
                // value into min1. Example: orders of 20.00 with payMeth 6 and 15.00 with payMeth
                // 1 give jiang1 20.00 and min1 15.00.
                tvoutofstock.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (goods.getOrderModels() != null) {
                            if (orderChecked|| orderCheckedInRow || goods.isGoodCheck()== true) {
                                final ArrayMap<String, Object> params = new ArrayMap<>();
                                BigDecimal jiang1 = new BigDecimal(0);
                                BigDecimal min1 = new BigDecimal(0);
                                String takeGoodsDetailsIds = "";
                                for (int i = 0; i < goods.getOrderModels().size(); i++) {
                                    currentOrder = goods.getOrderModels().get(i);
                                    if (currentOrder.isOrderCheck()) {
                                        takeGoodsDetailsIds += StringUtil.isNotEmpty(takeGoodsDetailsIds) ? "," + currentOrder.getId() : currentOrder.getId();
                                        params.put("takeGoodsDetailsIds", takeGoodsDetailsIds);
                                        params.put("skuId", goods.getSkuId());
                                        if (currentOrder.getPayMeth()==6) {
                                            jiang1 = jiang1.add(currentOrder.getGoodsAmount());
                                        } else {
                                            min1 = min1.add(currentOrder.getGoodsAmount());
                                        }
                                    }
                                }
                                // The single id map goes in a one-element list under
                                // "storeGoodsAdds", next to the store id and name from the
                                // setters.
                                ArrayList<ArrayMap<String, Object>> orderMaps = new ArrayList<>();
                                orderMaps.add(params);
                                ArrayMap<String,Object> params2 = new ArrayMap<String,Object>();
                                params2.put("storeGoodsAdds", orderMaps);
                                params2.put("storeId", storeId);
                                params2.put("storeName", storeName);
                                showPrepareGoodsDialog(jiang1, min1, params2);
                            } else {
                                ToastUtil.showToastAsync(getContext(), "请选择备货商品！");
                            }
                        }else {
                            if (goods.isGoodCheck() == true) {
                                ArrayMap<String, Object> params = new ArrayMap<>();
                                params.put("takeGoodsDetailsIds", goods.getTakeGoodsDetailsIds());
                                params.put("skuId", goods.getSkuId());
                                ArrayList<ArrayMap<String, Object>> arrayMaps = new ArrayList<>();
                                arrayMaps.add(params);
                                ArrayMap<String,Object> params2 = new ArrayMap<String,Object>();
                                params2.put("storeGoodsAdds",arrayMaps);
                                params2.put("storeId",storeId);
                                params2.put("storeName",storeName);
                                // For an unexpanded row the goods-level credit and balance prices
                                // are passed as they are. showPrepareGoodsDialog needs both to be
                                // non-null.
                                showPrepareGoodsDialog(goods.getCreditGoodsPrice(),goods.getBalanceGoodsPrice(), params2);
                            } else {
                                ToastUtil.showToastAsync(getContext(), "请选择备货商品！");
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
                // Label printing. Taps are ignored while ClickUtils.isFastClick() returns true.
                // Checked orders are sent by orderId, not by the detail id the other buttons use.
                tvPrepareGoods.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ClickUtils.isFastClick()) {
                            if (goods.getOrderModels()!=null) {
                                if (orderChecked || orderCheckedInRow || goods.isGoodCheck()== true) {
                                    final ArrayMap<String, Object> params = new ArrayMap<>();
                                    String takeGoodsDetailsIds = "";
                                    for (int i = 0; i < goods.getOrderModels().size(); i++) {
                                        currentOrder = goods.getOrderModels().get(i);
                                        if (currentOrder.isOrderCheck() == true) {
                                            // The printer state is checked for each checked order.
                                            // With no printer, that order is skipped, a toast is
                                            // shown, and the request below is not sent.
                                            if (PrinterManager.getInstance().isConnected()) {
                                                takeGoodsDetailsIds += StringUtil.isNotEmpty(takeGoodsDetailsIds) ? "," + currentOrder.getOrderId() : currentOrder.getOrderId();
                                                // For example, checked orders with orderIds 7 and 9
                                                // give "orderIds" "7,9", plus the skuId and the
                                                // isError flag.
                                                params.put("orderIds", takeGoodsDetailsIds);
                                                params.put("skuId", goods.getSkuId());
                                                params.put("isError", errorFlag);
                                            } else {
                                                ToastUtil.showToastAsync(getContext(), "请链接打印机");
                                            }
                                        }
                                    }
                                    // Read again after the loop, so the request is skipped
                                    // whenever no printer is connected, including when no order
                                    // was checked.
                                    if (!PrinterManager.getInstance().isConnected()) {
                                        return;
                                    }
                                    // With a printer connected but no checked order in this row,
                                    // the request carries a one-element list holding an empty map.
                                    ArrayList<ArrayMap<String, Object>> orderMaps = new ArrayList<>();
                                    orderMaps.add(params);
                                    ArrayMap<String, Object> parmas = new ArrayMap<String, Object>();
                                    parmas.put("printBarCodeDtoList", orderMaps);
                                    loadPrintBarCodes(parmas);
                                } else {
                                    ToastUtil.showToastAsync(getContext(), "请选择打印商品");
                                }
                            } else {
                            if (goods.isGoodCheck() == true) {
                                if (PrinterManager.getInstance().isConnected()) {
                                    ArrayMap<String, Object> params = new ArrayMap<>();
                                    // An unexpanded row sends an empty orderIds string with its
                                    // skuId, in a one-element printBarCodeDtoList.
                                    params.put("orderIds", "");
                                    params.put("skuId", goods.getSkuId());
                                    params.put("isError", errorFlag);
                                    ArrayList<ArrayMap<String, Object>> arrayMaps = new ArrayList<>();
                                    arrayMaps.add(params);
                                    ArrayMap<String, Object> params2 = new ArrayMap<String, Object>();
                                    params2.put("printBarCodeDtoList", arrayMaps);
                                    loadPrintBarCodes(params2);
                                }else {
                                    ToastUtil.showToastAsync(getContext(), "请链接打印机");
                                }
                            } else {
                                ToastUtil.showToastAsync(getContext(), "请选择打印商品");
                            }
                            }
                        }
                    }
                });
                // Flips the open flag at once. While the row's orders are still null, each tap,
                // collapse or expand, sends another by-SKU fetch.
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goods.setOpen(!goods.isOpen());
                        if (goods.getOrderModels() == null) {
                            // An empty string is passed as the third argument, after the SKU and
                            // the isMatchGoods filter.
                            ZData.createMiner(StowageMiners.class).fetchOrderListBySku(goods.getSkuId(), isMatchGoods, "", new DataMinerObserver() {
                                @Override
                                public void onDataSuccess(DataMiner dataMiner) {
                                    TaskUtil.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The fetched list is stored on the goods, so later
                                            // taps reuse it until a refresh replaces goodsList.
                                            StowageMiners.OrderListEntity data = (StowageMiners.OrderListEntity) dataMiner.getResponse();
                                            orderList = data.getData();
                                            goods.setOrderModels(orderList);
                                            adapter.notifyDataSetChanged();
                                        }
                                    });
                                }

                                @Override
                                public boolean onDataError(DataMiner dataMiner, DataMinerError dataMinerError) {
                                    return false;
                                }
                            }).execute();
                        }
                        // Rebinds straight away so the new open state shows before any fetched
                        // orders arrive.
                        notifyDataSetChanged();
                    }
                });
                // Toggling the goods checkbox sets every loaded order of the row to the same
                // state. refreshAllCheckState then recomputes allChecked and the summary.
                selectorButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goods.setGoodCheck(!goods.isGoodCheck());
                        if (goods.getOrderModels() != null) {
                            for (int i=0;i<goods.getOrderModels().size();i++) {
                                goods.getOrderModels().get(i).setOrderCheck(goods.isGoodCheck());
                                notifyDataSetChanged();
                            }
                            notifyDataSetChanged();
                        }
                        refreshAllCheckState();
                        adapter.notifyDataSetChanged();
                    }
                });
                // Reports allChecked as it stands after this row's bind, which may have just been
                // cleared above.
                allCheckCallback.onAllCheckChanged(allChecked, goodsList);
                // A new nested adapter is created on every bind. Its order listeners capture this
                // row's goods so the goods check can drive the order checks.
                orderAdapter =new RecyclerViewBaseAdapter<OrderListModel,SimpleViewHolder>() {
                    @Override
                    protected SimpleViewHolder createDataViewHolder(ViewGroup viewGroup, int i) {
                        return new SimpleViewHolder(View.inflate(viewGroup.getContext(),R.layout.sweep_size_order_view,null));
                    }

                    @Override
                    protected void bindData(final SimpleViewHolder vh, final OrderListModel order, final int position) {
                        TextView tvUserName = (TextView) vh.itemView.findViewById(R.id.tv_sweep_user_name);
                        String phoneuser = order.getAccount();
                        // Shows shortName when it is present and falls back to the account
                        // otherwise.
                        tvUserName.setText(StringUtil.isEmpty(order.getShortName()) ? phoneuser : order.getShortName());
                        final TextView tvUserPhone = (TextView) vh.itemView.findViewById(R.id.tv_sweep_user_phone);
                        tvUserPhone.setText(order.getMobile());
                        TextView tvOrderNumber = (TextView) vh.itemView.findViewById(R.id.tv_order_number);
                        tvOrderNumber.setText("仓库订单号："+order.getOrderSn());
                        TextView tvOrderPrice = (TextView) vh.itemView.findViewById(R.id.tv_order_price);
                        // The order price is rounded half-up to two places and is only set when it
                        // is non-null.
                        if (order.getGoodsPrice_BigDecimal() != null) {
                            tvOrderPrice.setText("价格："+order.getGoodsPrice_BigDecimal().setScale(2, BigDecimal.ROUND_HALF_UP));
                        }
                        TextView tvSweepOrderNum = (TextView) vh.itemView.findViewById(R.id.tv_sweep_order_num);
                        tvSweepOrderNum.setText("×"+String.valueOf(order.getGoodsCount()));
                        TextView orderRemark = (TextView) vh.itemView.findViewById(R.id.tv_order_remark);
                        orderRemark.setText(order.getBuyerMessage());
                        TextView sellerRemark = (TextView) vh.itemView.findViewById(R.id.tv_seller_remark);
                        sellerRemark.setText(order.getSellerRemark());
                        ImageView selectorSon = vh.itemView.findViewById(R.id.selector_son);
                        final ImageView imgPayMenth = vh.itemView.findViewById(R.id.image_payment);
                        // payMeth 6 is the same value that the stocking totals count as jiang;
                        // such orders show the payment image.
                        if (order.getPayMeth()==6) {
                            imgPayMenth.setVisibility(View.VISIBLE);
                        }else{
                            imgPayMenth.setVisibility(View.GONE);
                        }

                        // A checked goods row forces each of its orders to checked as it binds.
                        // Unchecking is left to the goods checkbox listener.
                        if (goods.isGoodCheck()) {
                            order.setOrderCheck(goods.isGoodCheck());
                        }
                        if (order.isOrderCheck()) {
                            selectorSon.setImageResource(R.mipmap.pitch_on_icon);
                        }else {
                            selectorSon.setImageResource(R.mipmap.unselected_icon);
                        }
                        // Tapping the phone opens a full-size popup with copy, call and cancel
                        // actions. It is anchored to the bottom of the tapped view's window.
                        tvUserPhone.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                View popView = View.inflate(getContext(), R.layout.bottom_select_popwindow, null);
                                LinearLayout copyLayout = (LinearLayout) popView.findViewById(R.id.copy_layout);
                                LinearLayout phoneLayout = (LinearLayout) popView.findViewById(R.id.phone_layout);
                                TextView userPhone = (TextView) popView.findViewById(R.id.tv_user_phone);
                                LinearLayout cancelLayout = (LinearLayout) popView.findViewById(R.id.cancel_layout);
                                userPhone.setText("呼叫 " + order.getMobile());
                                // 创建PopupWindow对象，指定宽度和高度
                                final PopupWindow window = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true);
                                window.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                                window.showAsDropDown(popView, 100, 100);
                                window.setOutsideTouchable(false);
                                window.setFocusable(false);
                                copyLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Copy and call only act when the order has a mobile
                                        // number. The popup stays open when the number is null.
                                        if (order.getMobile()!=null){
                                            Utils.copyText(order.getMobile(),getContext());
                                            ToastUtil.showToastAsync(getContext(),"复制成功");
                                            window.dismiss();
                                        }
                                    }
                                });
                                phoneLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (order.getMobile()!=null){
                                            Utils.callPhone(getContext(),order.getMobile());
                                            window.dismiss();
                                        }
                                    }
                                });
                                cancelLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        window.dismiss();
                                    }
                                });
                            }
                        });
                        TextView buyerMessage = vh.itemView.findViewById(R.id.btn_buyer);
                        buyerMessage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A null or empty buyer message does nothing, so no empty dialog
                                // appears; the seller remark below follows the same rule.
                                if (order.getBuyerMessage() == null || order.getBuyerMessage().equals("")) {
                                    return;
                                } else {
                                    ZAlertDialog.create(vh.itemView.getContext()).setTitle("买家备注").addMessage(order.getBuyerMessage()).setCancelText("关闭").hideOkButton().show();
                                }
                            }
                        });
                        // 卖家备注
                        TextView sellerMessage = vh.itemView.findViewById(R.id.btn_vendor);
                        sellerMessage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (order.getSellerRemark() == null || order.getSellerRemark().equals("")) {
                                    return;
                                } else {
                                    ZAlertDialog.create(vh.itemView.getContext()).setTitle("卖家备注").addMessage(order.getSellerRemark()).setCancelText("关闭").hideOkButton().show();
                                }
                            }
                        });
                        // Order checkbox. refreshGoodCheckState first syncs each goods check to
                        // its orders. refreshAllCheckState then counts the checked goods. The loop
                        // below recomputes the full summary, adding checked orders of unchecked
                        // goods, and decides orderChecked.
                        selectorSon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                order.setOrderCheck(!order.isOrderCheck());
                                refreshGoodCheckState();
                                refreshAllCheckState();
                                // Reset first so it ends true only if the loop finds a checked
                                // order under an unchecked goods row.
                                orderChecked = false;
                                BigDecimal bigDecimal = new BigDecimal(0);
                                int num = 0;
                                for (int i = 0; i < goodsList.size(); i++) {
                                    GoodsListModel goodsListModel = goodsList.get(i);
                                    if (goodsListModel.isGoodCheck()) {
                                        if (goodsListModel.getGoodsTotalPrice()!=null) {
                                            bigDecimal = bigDecimal.add(goodsListModel.getGoodsTotalPrice());
                                        }
                                        num = num + goodsListModel.getGoodsNum();
                                    }else{
                                        if (goodsListModel.getOrderModels()!=null){
                                            for (int j = 0; j < goodsListModel.getOrderModels().size(); j++) {
                                                OrderListModel orderListModel = goodsListModel.getOrderModels().get(j);
                                                if (orderListModel.isOrderCheck()) {
                                                    orderChecked = orderListModel.isOrderCheck();
                                                    bigDecimal = bigDecimal.add(orderListModel.getGoodsAmount());
                                                    num = num + orderListModel.getGoodsCount();
                                                }
                                            }
                                        }else {
                                            // Pushes a zero summary for each unchecked goods with
                                            // unloaded orders. The final call after the loop
                                            // overrides these.
                                            allCheckCallback.onSummaryChanged(BigDecimal.valueOf(0), 0);
                                        }
                                    }
                                }
                                // Example: one unchecked goods with checked orders of 8.00 × 1 and
                                // 12.00 × 2 sends 20.00 and 3, and orderChecked becomes true.
                                allCheckCallback.onSummaryChanged(bigDecimal,num);
                                adapter.notifyDataSetChanged();

                            }
                        });

                    }
                };
                // The host receives this row's order list, which is null for a row that has never
                // been expanded.
                allCheckCallback.onOrdersChanged(goods.getOrderModels());
                // The order rows are attached to this row's nested list on every goods bind,
                // together with a grey vertical divider.
                orderAdapter.setDataAndNotify(goods.getOrderModels());
                listOrder.setAdapter(orderAdapter);
                RecyclerViewUtil.setupVerticalDivided(listOrder,getResources().getColor(R.color.color_gray_d1));
            }
        };
    }

    /**
     * Stocks the whole current selection. It totals checked goods and checked orders of unchecked
     * goods, then opens the stocking dialog with extraParams as the request. The selection itself
     * is not put into those params.
     */
    public void submitPrepareGoods() {
        BigDecimal allbigDecimal = new BigDecimal(0);
        BigDecimal jiang1 = new BigDecimal(0);
        BigDecimal min1 = new BigDecimal(0);
        for (int i = 0; i < goodsList.size(); i++) {
            GoodsListModel goodsListModel = goodsList.get(i);
            // A checked goods row adds its total plus its credit and balance prices; the row's
            // orders are not looked at.
            if (goodsListModel.isGoodCheck() == true) {
                if (goodsListModel.getGoodsTotalPrice() != null) {
                    allbigDecimal = allbigDecimal.add(goodsListModel.getGoodsTotalPrice());//商品总价
                }
                // If either price is present, each price that is present is added.
                if (goodsListModel.getCreditGoodsPrice() != null || goodsListModel.getBalanceGoodsPrice() != null) {
                    if (goodsListModel.getCreditGoodsPrice() != null) {
                        jiang1 = jiang1.add(goodsListModel.getCreditGoodsPrice());//账期金额
                    }
                    if (goodsListModel.getBalanceGoodsPrice() != null) {
                        min1 = min1.add(goodsListModel.getBalanceGoodsPrice());
                    }
                }
            } else {
                if (goodsListModel.getOrderModels() != null) {
                    for (int j = 0; j < goodsListModel.getOrderModels().size(); j++) {
                        OrderListModel orderListModel = goodsListModel.getOrderModels().get(j);
                        // Orders are split by payMeth as the row's stocking button does: 6 into
                        // jiang1, the rest into min1. Each checked order also adds to the overall
                        // total.
                        if (orderListModel.isOrderCheck() == true) {
                            allbigDecimal = allbigDecimal.add(orderListModel.getGoodsAmount());
                            if (orderListModel.getPayMeth()== 6) {
                                jiang1 = jiang1.add(orderListModel.getGoodsAmount());
                            } else {
                                min1 = min1.add(orderListModel.getGoodsAmount());
                            }
                        }
                    }
                }
            }
        }
        // extraParams must be set through setMap first. It is sent as is to validateStore and,
        // after confirmation, to fetchStore.
        showPrepareGoodsDialog(jiang1,min1,extraParams);
        // Sent while the validation request is still pending; it carries the summed total with a
        // count of 0.
        allCheckCallback.onSummaryChanged(allbigDecimal, 0);
    }
    /**
     * Stores the response's data list as goodsList, which the totals and check helpers read. It
     * then lets the base class produce the list it displays.
     */
    @Override
    protected ArrayList<GoodsListModel> parseData(final DataMiner dataMiner) {
        StowageMiners.GoodsListEntity data = (StowageMiners.GoodsListEntity) dataMiner.getResponse();
        goodsList = data.getData();
        return super.parseData(dataMiner);
    }

    /**
     * Only stores the flag. Nothing is rebound and no callback fires until checkAllGoods or a row
     * bind uses it.
     */
    public void setAll(boolean allChecked) {
        this.allChecked = allChecked;
    }

    /**
     * Every refresh first posts TakeGoodsEvent and then builds a fresh fetchGoodsListV2 request.
     * It uses the current delayFlag, isMatchGoods and storeId, so setters take effect on the next
     * refresh.
     */
    @Override
    protected DataMiner createRefreshMiner(DataMinerObserver dataMinerObserver){
        EventBus.getDefault().post(new TakeGoodsEvent());
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("delayFlag", delayFlag);
        params.put("isMatchGoods", isMatchGoods);
        params.put("storeId",storeId);
        return ZData.createMiner(StowageMiners.class).fetchGoodsListV2(params,dataMinerObserver);

    }

    public void setDelayFlay(int delayFlag) {
        this.delayFlag = delayFlag;
    }
    /**
     * Must be set before data binds or any action runs, since the callback is called without a
     * null check.
     */
    public void setIsAllCheck(IsAllCheck allCheckCallback) {
        this.allCheckCallback = allCheckCallback;
    }
    /**
     * Supplies the request map that submitPrepareGoods sends.
     */
    public void setMap(ArrayMap<String, Object> extraParams) {
        this.extraParams = extraParams;
    }

    /**
     * Overrides orderChecked from outside; the next order checkbox tap recomputes it from the
     * list.
     */
    public void setOrdercheck(boolean orderChecked) {
        this.orderChecked = orderChecked;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * Load-more is disabled, which matches the null load-more miner, and mode 0 is set.
     */
    public FulfilledListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCanLoadMore(false);
        setMode(0);
    }
    public void setIsMatchGoods(Integer matchGoods) {
        isMatchGoods = matchGoods;
    }

    /**
     * Applies allChecked, stored earlier through setAll, to every goods row and to each of its
     * loaded orders, then rebinds. Totals are summed only when checking; unchecking sends zero.
     * Example: goods of 10.00 × 1 and 25.50 × 2 give 35.50 and 3.
     */
    public void checkAllGoods() {
        int size = ListUtil.sizeOf(goodsList);
        BigDecimal bigDecimal = new BigDecimal(0);
        int num = 0;
        for (int i = 0; i < size; i++) {
            if (allChecked == true) {
                if (goodsList.get(i).getGoodsTotalPrice() != null) {
                    bigDecimal = bigDecimal.add(goodsList.get(i).getGoodsTotalPrice());
                }
                num = num + goodsList.get(i).getGoodsNum();
            }
            goodsList.get(i).setGoodCheck(allChecked);
            ArrayList<OrderListModel> orderModels = goodsList.get(i).getOrderModels();
            if (orderModels != null) {
                for (int j = 0; j < orderModels.size(); j++) {
                    OrderListModel orderListModel = orderModels.get(j);
                    orderListModel.setOrderCheck(allChecked);
                }
            }
        }
        allCheckCallback.onSummaryChanged(bigDecimal,num);
        adapter.notifyDataSetChanged();
    }

    /**
     * Sums only the checked goods rows and sets allChecked true only when none is unchecked. An
     * empty list leaves it true and sends a zero summary.
     */
    public void refreshAllCheckState() {
        int size = ListUtil.sizeOf(goodsList);
        boolean hasCheckedAll = true;
        BigDecimal bigDecimal = new BigDecimal(0);
        int num = 0;
        for (int i = 0; i < size; i++) {
            GoodsListModel goodsListModel = goodsList.get(i);
            if (goodsListModel.isGoodCheck()) {
                if (goodsListModel.getGoodsTotalPrice() != null) {
                    bigDecimal = bigDecimal.add(goodsListModel.getGoodsTotalPrice());
                }
                num = num + goodsListModel.getGoodsNum();
            }else {
                // Any unchecked row makes the result false for good; a later checked row cannot
                // set it back.
                hasCheckedAll = goodsListModel.isGoodCheck();
            }
        }
        allCheckCallback.onSummaryChanged(bigDecimal,num);
        setAll(hasCheckedAll);
        adapter.notifyDataSetChanged();
    }

    /**
     * Rechecks each goods row whose orders are loaded. It becomes checked only when all of its
     * orders are checked, so an empty order list counts as checked. Rows with unloaded orders keep
     * their flag.
     */
    public void refreshGoodCheckState() {
        int size = ListUtil.sizeOf(goodsList);
        for (int i=0;i<size;i++) {
            currentOrderModels = goodsList.get(i).getOrderModels();
            boolean hasCheckedAll =true;
            if (goodsList.get(i).isGoodCheck()) {
                hasCheckedAll = goodsList.get(i).isGoodCheck();
            }
            if (currentOrderModels!=null) {
                for (int j = 0; j < currentOrderModels.size(); j++) {
                    OrderListModel orderListModel = currentOrderModels.get(j);
                    // Example: orders checked as [true, false] leave the goods unchecked, while
                    // [true, true] check it.
                    if (orderListModel.isOrderCheck() == false) {
                        hasCheckedAll = orderListModel.isOrderCheck();
                    }
                }
                goodsList.get(i).setGoodCheck(hasCheckedAll);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
