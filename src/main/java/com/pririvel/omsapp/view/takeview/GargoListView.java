/*
 * Shows one store's goods as a page. It has a header with the store name, address and phone
 * actions, a FulfilledListView of goods and their orders, a select-all toggle with running totals,
 * and buttons to print labels, submit goods for preparation and switch pages. The setters for
 * name, address, id and phone must be called before onPageShow, which pushes the values into the
 * header and list and starts loading. The list reports back through the IsAllCheck callback, which
 * keeps goodsList, selectedGoods, selectedOrder and allChecked current, and onClick reads these to
 * build request maps. Printing fetches barcode data through StowageMiners and hands it to
 * FulfilledListView.printLabels.
 */
package com.pririvel.omsapp.view.takeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.event.CloseSelfEvent;
import com.pririvel.omsapp.event.SwitchPositionEvent;
import com.pririvel.omsapp.model.GoodsListModel;
import com.pririvel.omsapp.model.OrderListModel;
import com.pririvel.omsapp.model.PrintBarCodesModel;
import com.pririvel.omsapp.service.StowageMiners;
import com.pririvel.omsapp.view.FulfilledListView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.printer.PrinterManager;
import com.jalrator.textile.common.tools.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class GargoListView extends LinearLayout implements Page, View.OnClickListener {
    /**
     * These views are filled in by ButterKnife.bind in the constructor, after the layout is
     * inflated.
     */
    @BindView(R.id.checkbox_select_all_goods)
    ImageView checkboxSelectAllGoods;
    @BindView(R.id.nameOfShop)
    TextView nameOfShop;
    @BindView(R.id.img_site)
    ImageView imgSite;
    @BindView(R.id.img_buck)
    ImageView imgBuck;
    @BindView(R.id.store_address)
    TextView storeAddress;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.ll_bottom_container)
    LinearLayout llBottomContainer;
    @BindView(R.id.take_goods_list)
    FulfilledListView takeGoodsList;
    @BindView(R.id.but_secn)
    Button butSecn;
    @BindView(R.id.but_print)
    Button butPrint;
    /**
     * Bound to tv_boci_type, but onSummaryChanged uses it to show the selected amount.
     */
    @BindView(R.id.tv_boci_type)
    TextView tvNum;
    @BindView(R.id.tv_isall_check)
    TextView tvIsallCheck;
    @BindView(R.id.btn_batch_assign)
    Button btnBatchAssign;
    @BindView(R.id.dialing)
    ImageView dialing;
    @BindView(R.id.copy)
    TextView copy;

    /**
     * The phone used by the dialing and copy buttons; null and empty both count as missing.
     */
    private String shopPhone;

    private String address;
    private String storeName;
    private String storeId;

    /**
     * Mirrors the list's select-all state. onAllCheckChanged updates it, and the select-all button
     * toggles it.
     */
    private boolean allChecked = false;

    /**
     * Each of these holds the last checked item, in list order, found by the most recent callback.
     * They are only ever assigned, never reset to null, so they keep their old value when a later
     * callback finds nothing checked.
     */
    private GoodsListModel selectedGoods;
    private OrderListModel selectedOrder;

    /**
     * The latest goods list from onAllCheckChanged. selectedGoods is only set in the same callback
     * after this, so the selectedGoods != null checks in onClick mean this list has been set.
     */
    private ArrayList<GoodsListModel> goodsList;
    //打印获取的条形码数据
    private ArrayList<PrintBarCodesModel> printBarCodes;

    public GargoListView(Context context) {
        this(context, null);
    }

    public GargoListView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Inflating with attachToRoot true puts the layout's content inside this LinearLayout; bind
     * has to follow the inflate so the view IDs can be found.
     */
    public GargoListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.gargo_list_view, this, true);
        ButterKnife.bind(this);

        // Configures the list once, before any loadData call from onPageShow.
        takeGoodsList.setDelayFlay(0);
        takeGoodsList.setIsMatchGoods(1);

        checkboxSelectAllGoods.setOnClickListener(this);
        butPrint.setOnClickListener(this);
        butSecn.setOnClickListener(this);
        dialing.setOnClickListener(this);
        btnBatchAssign.setOnClickListener(this);
        copy.setOnClickListener(this);

        takeGoodsList.setIsAllCheck(new FulfilledListView.IsAllCheck() {
            @Override
            public void onSummaryChanged(BigDecimal amount, int nums) {
                // The amount is rounded half-up to two decimals for display, so 12.345 shows as
                // ￥12.35; nums is the checked count shown in the select-all label.
                BigDecimal   moneyNum= new BigDecimal(String.valueOf(amount)).setScale(2, BigDecimal.ROUND_HALF_UP);
                tvNum.setText("￥"+moneyNum);
                tvIsallCheck.setText("全选(" + nums + ")");
            }

            @Override
            public void onOrdersChanged(ArrayList<OrderListModel> goodsList) {
                if(goodsList != null)
                    for (int i = 0; i < goodsList.size(); i++) {
                        if(goodsList.get(i).isOrderCheck()){
                            OrderListModel  orders = goodsList.get(i);
                            selectedOrder = orders;
                        }
                    }
            }

            @Override
            public void onAllCheckChanged(boolean allcheck,ArrayList<GoodsListModel> goodsList) {
                //刷新全选按钮
                allChecked = allcheck;
                updateSelectAllIcon(allcheck);
                GargoListView.this.goodsList = goodsList;
                for (int i = 0; i < goodsList.size(); i++) {
                    if (goodsList.get(i).isGoodCheck()) {
                        GoodsListModel goodsListModel = goodsList.get(i);
                        selectedGoods = goodsListModel;
                    }
                }
            }
        });

    }

    /**
     * Each time the page is shown, this copies the current setter values into the list and header,
     * then reloads, so changes made while the page was hidden take effect on the next show.
     */
    @Override
    public void onPageShow() {
        takeGoodsList.setStoreId(storeId);
        takeGoodsList.setStoreName(storeName);
        nameOfShop.setText(storeName);
        storeAddress.setText(address);
        takeGoodsList.loadData();
    }

    @Override
    public void onPageHide() {

    }

    @Override
    public void onPageDestroy() {

    }

    /**
     * Called from the barcode request's success callback; synchronized means calls on this view
     * run one at a time.
     */
    private synchronized void onSyncFinished() {
        FulfilledListView.printLabels(getContext(), printBarCodes);
    }


    @Override
    public void onClick(View v) {
        // Printing builds one of two request shapes: with a checked selected order, each sku
        // carries its checked order ids; otherwise only checked goods are sent. When selectedGoods
        // is null, nothing happens and no toast is shown.
        switch (v.getId()) {
            //打印
            case R.id.but_print:
                if((selectedGoods != null) && (selectedOrder != null) && selectedOrder.isOrderCheck()){
                    // Inside this branch, selectedOrder.isOrderCheck() is already true, so this
                    // test always passes and the printer check decides what happens.
                    if ((allChecked) || (selectedGoods.isGoodCheck()) || (selectedOrder.isOrderCheck())){//有选中的商品或者订单是选中，可以打印
                        // A disconnected printer stops the action with a toast, before any request
                        // is sent.
                        if (PrinterManager.getInstance().isConnected()){
                            ArrayList<ArrayMap<String, String>> arraylist = new ArrayList<>();
                            for (int i = 0; i < goodsList.size(); i++) {
                                String orderIds = "";//订单Id
                                ArrayMap <String , String> map = new ArrayMap<>();
                                map.put("skuId", goodsList.get(i).getSkuId());
                                // Every sku gets a map, which is added to the list once if the sku
                                // has checked orders, holding only that sku's checked order ids.
                                // For example, goods A with o1 and o2 checked adds A's map once,
                                // with "o1,o2". If goods B then has o3 checked, B's map holds
                                // "o3".
                                if (goodsList.get(i).getOrderModels() != null && selectedOrder.isOrderCheck()) {
                                    for (int j = 0; j < goodsList.get(i).getOrderModels().size(); j++) {
                                        if (goodsList.get(i).getOrderModels().get(j).isOrderCheck()) {
                                            // The ids are joined with commas, with no comma before
                                            // the first one, and the map entry is put again after
                                            // each id so it ends up holding the full string.
                                            orderIds = orderIds + (StringUtil.isNotEmpty(orderIds) ? "," + goodsList.get(i).getOrderModels().get(j).getOrderId() : goodsList.get(i).getOrderModels().get(j).getOrderId());
                                            map.put("orderIds", orderIds);//订单ids
                                        }
                                    }
                                    if (StringUtil.isNotEmpty(orderIds)) {
                                        arraylist.add(map);
                                    }
                                }
                            }

                            ArrayMap<String, Object> map2 = new ArrayMap<>();
                            // The per-sku maps are wrapped under printBarCodeDtoList, which
                            // becomes the body of the barcode request.
                            map2.put("printBarCodeDtoList", arraylist);

                            requestPrintBarCodes(map2);//获取的是printBarCodes数据
                        }else{
                            ToastUtil.showToastAsync(getContext(), "请链接打印机");
                        }
                    } else {
                        ToastUtil.showToastAsync(getContext(), "请选择打印商品");
                    }
                }else if(selectedGoods != null){
                    // Without a checked selected order, only checked goods are sent, each with
                    // empty orderIds.
                    if ((allChecked) || (selectedGoods.isGoodCheck())){//有选中的商品，可以打印
                        if (PrinterManager.getInstance().isConnected()){
                            ArrayList<ArrayMap<String, String>> arraylist = new ArrayList<>();
                            for (int i = 0; i < goodsList.size(); i++) {
                                ArrayMap <String , String> map = new ArrayMap<>();
                                if (goodsList.get(i).isGoodCheck()) {
                                    map.put("orderIds", "");
                                    map.put("skuId", goodsList.get(i).getSkuId());
                                    arraylist.add(map);
                                }
                            }

                            ArrayMap<String, Object> map2 = new ArrayMap<>();
                            map2.put("printBarCodeDtoList", arraylist);

                            requestPrintBarCodes(map2);//获取的是printBarCodes数据
                        }else{
                            ToastUtil.showToastAsync(getContext(), "请链接打印机");
                        }
                    } else {
                        ToastUtil.showToastAsync(getContext(), "请选择打印商品");
                    }
                }
                break;
            // Posts two events through EventBus, in this order: close this page, then switch to
            // position 2.
            case R.id.but_secn:
                EventBus.getDefault().post(new CloseSelfEvent());
                EventBus.getDefault().post(new SwitchPositionEvent(2));
                break;
            case R.id.checkbox_select_all_goods:
                // Flips the local flag and the icon, then passes the new state to the list with
                // setAll before checkAllGoods runs.
                allChecked = !allChecked;
                updateSelectAllIcon(allChecked);
                takeGoodsList.setAll(allChecked);
                takeGoodsList.checkAllGoods();
                break;
            case R.id.dialing:
                // Null and empty both show the missing-phone toast instead of dialing.
                if (shopPhone == null || shopPhone.equals("")) {
                    ToastUtil.showToastAsync(getContext(), "该商家尚未添加手机号");
                } else {
                    Utils.callPhone(getContext(), shopPhone);
                }
                break;

            case R.id.copy:
                if (shopPhone == null || shopPhone.equals("")) {
                    ToastUtil.showToastAsync(getContext(), "该商家尚未添加手机号");
                } else {
                    Utils.copyText(shopPhone, getContext());
                    ToastUtil.showToastAsync(getContext(), "复制成功");
                }
                break;

            case R.id.btn_batch_assign:
                // This uses the same two-branch choice as printing, but the maps are handed to the
                // list through setMap and submitPrepareGoods, together with storeId and storeName,
                // instead of going into a barcode request.
                if((selectedGoods != null) && (selectedOrder != null) && selectedOrder.isOrderCheck()){
                    if ((allChecked) || (selectedGoods.isGoodCheck()) || (selectedOrder.isOrderCheck())){//有选中的商品或者订单是选中
                        ArrayList<ArrayMap<String, String>> arraylist = new ArrayList<>();
                        for (int i = 0; i < goodsList.size(); i++) {
                            String orderIds = "";//订单Id
                            ArrayMap <String , String> map = new ArrayMap<>();
                            map.put("skuId", goodsList.get(i).getSkuId());
                            // This follows the same per-sku grouping as printing, but it uses the
                            // order's getId() under takeGoodsDetailsIds.
                            if (goodsList.get(i).getOrderModels() != null && selectedOrder.isOrderCheck()) {
                                for (int j = 0; j < goodsList.get(i).getOrderModels().size(); j++) {
                                    if (goodsList.get(i).getOrderModels().get(j).isOrderCheck()) {
                                        orderIds = orderIds + (StringUtil.isNotEmpty(orderIds) ? "," + goodsList.get(i).getOrderModels().get(j).getId() : goodsList.get(i).getOrderModels().get(j).getId());
                                        map.put("takeGoodsDetailsIds", orderIds);//订单ids
                                    }
                                }
                                if (StringUtil.isNotEmpty(orderIds)) {
                                    arraylist.add(map);
                                }
                            }
                        }

                        ArrayMap<String, Object> map2 = new ArrayMap<>();
                        // storeGoodsAdds carries the per-sku maps; storeId and storeName come from
                        // the setters, so they are null if those setters were never called.
                        map2.put("storeGoodsAdds", arraylist);
                        map2.put("storeId", storeId);
                        map2.put("storeName", storeName);

                        takeGoodsList.setMap(map2);
                        takeGoodsList.submitPrepareGoods();
                    } else {
                        ToastUtil.showToastAsync(getContext(), "请选择备货商品");
                    }
                }else if(selectedGoods != null){
                    if ((allChecked) || (selectedGoods.isGoodCheck())){//有选中的商品
                        ArrayList<ArrayMap<String, String>> arraylist = new ArrayList<>();
                        for (int i = 0; i < goodsList.size(); i++) {
                            ArrayMap <String , String> map = new ArrayMap<>();
                            GoodsListModel goodsListModel = goodsList.get(i);
                            if (goodsListModel.isGoodCheck()) {
                                // Without a checked order, each checked goods sends its own
                                // getTakeGoodsDetailsIds value as it is, instead of joined order
                                // ids.
                                map.put("takeGoodsDetailsIds", goodsListModel.getTakeGoodsDetailsIds());
                                map.put("skuId", goodsListModel.getSkuId());
                                arraylist.add(map);
                            }
                        }

                        ArrayMap<String, Object> map2 = new ArrayMap<>();
                        map2.put("storeGoodsAdds", arraylist);
                        map2.put("storeId", storeId);
                        map2.put("storeName", storeName);

                        takeGoodsList.setMap(map2);
                        takeGoodsList.submitPrepareGoods();
                    } else {
                        ToastUtil.showToastAsync(getContext(), "请选择备货商品！");
                    }
                }

                break;
        }
    }

    /**
     * Only swaps the icon; the callers keep allChecked and the list's state in step themselves.
     */
    public void updateSelectAllIcon(boolean allChecked) {
        if (allChecked) {
            checkboxSelectAllGoods.setImageResource(R.mipmap.pitch_on_icon);
        } else {
            checkboxSelectAllGoods.setImageResource(R.mipmap.unselected_icon);
        }
    }

    /**
     * Only stored here; onPageShow shows it the next time the page appears.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setName(String name) {
        this.storeName = name;
    }

    public void setShopPhone(String phone) {
        this.shopPhone = phone;
    }

    public void setStoreId(String Id) {
        this.storeId = Id;
    }

    /**
     * Sends the map through StowageMiners.printBarCodes. On success, the response data replaces
     * printBarCodes and labels are printed. onDataError does nothing else and returns false, so a
     * failed request prints nothing.
     */
    private void requestPrintBarCodes(ArrayMap<String, Object> map) {
        ZData.createMiner(StowageMiners.class)
                .printBarCodes(map, new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        // The response is cast to PrintBarCodesEntity and its data to a raw
                        // ArrayList, so the element type is not checked here.
                        BaseDataEntity entity = (StowageMiners.PrintBarCodesEntity) dataMiner.getResponse();
                        printBarCodes = (ArrayList) entity.getData();
                        onSyncFinished();
                    }
                })
                .execute();
    }

}
