/*
 * Provides the sales-return screen as a compound LinearLayout: it inflates its layout, binds child
 * views through ButterKnife and handles clicks on its buttons. During construction, it registers a
 * callback on the embedded SalesReturnListView, which supplies totals, the loaded models and check
 * changes, and it requests the refund config, which shows or hides offline return. bindShop
 * supplies the shop details and starts the list load. The reject and refund buttons walk the
 * cached models, collect every checked order row and pass that selection back to the list view to
 * act on.
 */
package com.pririvel.omsapp.view.salesreturn;

import android.content.Context;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.ReturnConfigModel;
import com.pririvel.omsapp.model.SalesReturnListModel;
import com.pririvel.omsapp.service.AfterSaleMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.user.LoginManager;

import java.math.BigDecimal;
import java.util.ArrayList;

public class SalesReturnListParentView extends LinearLayout implements View.OnClickListener {

    /**
     * Set by bindShop; a null or empty value makes copy and dial show a toast instead of acting.
     */
    String phone;
    @BindView(R.id.nameOfShop)
    TextView nameOfShop;
    @BindView(R.id.store_address)
    TextView storeAddress;
    @BindView(R.id.copy)
    TextView copy;
    @BindView(R.id.sales_return_list)
    SalesReturnListView salesReturnList;
    @BindView(R.id.tv_isall_check)
    TextView tvIsallCheck;
    @BindView(R.id.tv_boci_type)
    TextView tvNum;
    @BindView(R.id.but_sales_return)
    Button butSalesReturn;

    @BindView(R.id.btn_reject_return)
    Button btnRejectReturn;
    @BindView(R.id.ct_all)
    CheckedTextView ctAll;
    @BindView(R.id.but_offline_return)
    Button butOfflineReturn;
    @BindView(R.id.img_buck)
    ImageView imgBuck;
    @BindView(R.id.img_site)
    ImageView imgSite;
    @BindView(R.id.tv_actual_payment_price)
    TextView tvActualPaymentPrice;
    @BindView(R.id.ll_bottom_container)
    LinearLayout llBottomContainer;
    @BindView(R.id.dialing)
    ImageView dialing;
    /**
     * Filled only by the list view's onListLoaded callback. Until then it is null, so reject,
     * refund and select-all do nothing beyond a toast.
     */
    private ArrayList<SalesReturnListModel> models;


    /**
     * Delegates to the three-argument constructor, so every construction path runs initView.
     */
    public SalesReturnListParentView(Context context) {
        this(context, null);

    }


    public SalesReturnListParentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public SalesReturnListParentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();

    }

    /**
     * The layout must be inflated before ButterKnife.bind, because binding looks up the inflated
     * ids. The listeners are attached only after bind has filled the fields.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_sales_return, this);
        ButterKnife.bind(this);
        ctAll.setOnClickListener(this);
        dialing.setOnClickListener(this);
        butSalesReturn.setOnClickListener(this);
        btnRejectReturn.setOnClickListener(this);
        copy.setOnClickListener(this);
        butOfflineReturn.setOnClickListener(this);
        salesReturnList.setIsAllCheck(new SalesReturnListView.IsAllCheck() {
            @Override
            public void onTotalsChanged(BigDecimal totalPrice, int c, BigDecimal totalPrce1) {
                CharSequence colorContent = CharSequenceUtil.colorFrom("退款：¥" + totalPrice, ColorUtil.parseColor("#FC4260"), 4);
                tvNum.setText(colorContent);
                tvIsallCheck.setText("全选(" + c + ")");
                if (LoginManager.getCurrentUser() != null) {
                    tvActualPaymentPrice.setVisibility(GONE);
                    tvActualPaymentPrice.setText("用户实付金额: ¥" + totalPrce1);

                }
            }

            @Override
            public void onListLoaded(ArrayList<SalesReturnListModel> models) {
                SalesReturnListParentView.this.models = models;
            }

            // Mirrors the check state passed by the list view into the select-all box.
            @Override
            public void onItemChecked(boolean check, SalesReturnListModel model) {
                ctAll.setChecked(check);
            }
        });
        this.loadRefundConfig();
    }


    /**
     * Sets offline-return availability from the server config. On error, it enables the offline
     * flag and shows the button. On success, it enables them only when offlineRefundFlag is 1, and
     * hides them for any other value. A null config leaves the current state unchanged.
     */
    private void loadRefundConfig() {
        ZData.createMiner(AfterSaleMiners.class).refundConfig(new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {

                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        salesReturnList.setOfflineRefundFlag(true);
                        butOfflineReturn.setVisibility(VISIBLE);
                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // The response is cast to the config entity; the view changes that follow are
                // posted to the UI thread.
                final ReturnConfigModel config = ((AfterSaleMiners.RefundConfigEntity) dataMiner.getResponse()).getData();
                if (config != null) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (config.getOfflineRefundFlag() == 1) {
                                salesReturnList.setOfflineRefundFlag(true);
                                butOfflineReturn.setVisibility(VISIBLE);
                            } else {
                                salesReturnList.setOfflineRefundFlag(false);
                                butOfflineReturn.setVisibility(GONE);
                            }
                            Log.e("offlineRefundFlag", salesReturnList.offlineRefundEnabled + "");
                        }
                    });

                }


            }
        }).setShowLoading(false).execute();
    }

    /**
     * Pushes the store id and deduction switch into the list view before loadData runs, then fills
     * the shop name and address. The phone is kept for the copy and dial buttons.
     */
    public void bindShop(String shopName, String storeAddress, String phone, String storeid, int deductionSwitch) {
        this.phone = phone;
        salesReturnList.setStoreId(storeid);
        salesReturnList.setDeductionSwitch(deductionSwitch);
        salesReturnList.loadData();
        nameOfShop.setText(shopName);
        this.storeAddress.setText(storeAddress);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Collects a map with skuId and orderSn for every checked order row under every model.
            // For example, two models with two and one checked rows give three maps. With no
            // checked rows, it shows a toast and sends nothing.
            case R.id.btn_reject_return:
                if (models != null) {
                    ArrayList<java.util.Map<String, Object>> arrayLists = new ArrayList<>();
                    for (int i = 0; i < models.size(); i++) {
                        SalesReturnListModel model = models.get(i);
                        if (model != null && model.getApprefundListGoodsVOS() != null) {
                            for (int j = 0; j < model.getApprefundListGoodsVOS().size(); j++) {
                                SalesReturnListModel.ApprefundListGoodsVOSBean bean = model.getApprefundListGoodsVOS().get(j);
                                if (bean.isOrderCheck()) {
                                    ArrayMap<String, Object> map = new ArrayMap<>();
                                    map.put("skuId", model.getSkuId());
                                    map.put("orderSn", bean.getOrderSn());
                                    arrayLists.add(map);

                                }

                            }


                        }


                    }
                    if (arrayLists.size() == 0) {
                        ToastUtil.showToastAsync(getContext(), "请选择商品！");
                        return;
                    }
                    // Hands the selection to the list view, which then runs the reject action on
                    // it.
                    salesReturnList.setList(arrayLists);
                    salesReturnList.rejectSelected();
                } else {
                    ToastUtil.showToastAsync(getContext(), "请选择商品！");
                }

                break;

            case R.id.but_offline_return:
                // Passes the cached models as they are; they may still be null if the list has not
                // loaded.
                salesReturnList.startOfflineReturn(models);
                break;
            case R.id.but_sales_return:
                // Like the reject case, but each map also carries the row's refundAmount, and null
                // rows are skipped. The whole list is wrapped under the key appReturnGoodss before
                // it is handed to the list view.
                ArrayList<ArrayMap<String, Object>> list = new ArrayList<>();
                if (models != null) {
                    for (int i = 0; i < models.size(); i++) {
                        SalesReturnListModel model = models.get(i);
                        if (model != null && model.getApprefundListGoodsVOS() != null) {
                            for (int j = 0; j < model.getApprefundListGoodsVOS().size(); j++) {
                                SalesReturnListModel.ApprefundListGoodsVOSBean bean = model.getApprefundListGoodsVOS().get(j);
                                if (bean != null && bean.isOrderCheck()) {
                                    ArrayMap<String, Object> map = new ArrayMap<>();
                                    map.put("skuId", model.getSkuId());
                                    map.put("refundAmount", bean.getRefundAmount());
                                    map.put("orderSn", bean.getOrderSn());
                                    list.add(map);

                                }

                            }
                        }


                    }
                    if (list.size() == 0) {
                        ToastUtil.showToastAsync(getContext(), "请选择商品！");
                        return;
                    }
                    ArrayMap<String, Object> paramsMap = new ArrayMap<>();
                    paramsMap.put("appReturnGoodss", list);
                    salesReturnList.setMap(paramsMap);
                    salesReturnList.refundSelected();
                } else {
                    ToastUtil.showToastAsync(getContext(), "请选择商品！");
                }

                break;
            case R.id.copy:
                // A missing or empty phone stops the copy with a toast; otherwise the number is
                // copied and confirmed.
                if (phone == null || phone.equals("")) {
                    ToastUtil.showToastAsync(getContext(), "该商家尚未添加手机号");
                    return;
                }
                Utils.copyText(phone, getContext());
                ToastUtil.showToastAsync(getContext(), "复制成功");
                break;
            case R.id.ct_all:
                // Toggles the box itself and then passes its new state to the list view to apply
                // to every row. Nothing happens until models have loaded.
                if (models != null) {
                    ctAll.setChecked(!ctAll.isChecked());
                    salesReturnList.setAll(ctAll.isChecked());
                    salesReturnList.applyAllChecked();
                }
                break;
            case R.id.dialing:
                // Uses the same phone check as copy, then starts a call to the bound number.
                if (phone == null || phone.equals("")) {
                    ToastUtil.showToastAsync(getContext(), "该商家尚未添加手机号");
                    return;
                }
                Utils.callPhone(getContext(), phone);
                break;
            default:
                break;
        }
    }

}
