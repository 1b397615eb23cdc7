/*
 * Builds the purchase screen for one supplier: a store header, a barcode search box, a
 * PMPToPurchaseListView and a bar showing count, total and the submit button. setStoreData records
 * the supplier and its two switch flags, hands the supplier to the list and starts the
 * store-detail request. That request's result fills the header on the UI thread. The list reports
 * totals and offline-pay state through its Statistics callback, which drives the bar and gates
 * submitting. A keyboard action in the search box goes through KeyUtil to search, which empties
 * the box and passes the code to the list.
 */
package com.pririvel.omsapp.view.purMenuPurchase;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.FSPStoreDetailModel;
import com.pririvel.omsapp.service.FSPMiners;
import com.pririvel.omsapp.util.KeyUtil;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.RxTextTool;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;

import java.math.BigDecimal;

/**
 * 功能：俺只要采购
 */
public class PMPToPurchaseView extends LinearLayout implements View.OnClickListener {

    @BindView(R.id.nameOfShop)
    TextView nameOfShop;//门店名称
    @BindView(R.id.dialing)
    ImageView dialing;//拨打电话
    @BindView(R.id.copy)
    TextView copy;//复制
    @BindView(R.id.store_address)
    TextView storeAddress;//门店地址
    @BindView(R.id.et_search)
    EditTextWithDelete etSearch;//搜索输入框
    @BindView(R.id.pmp_to_purchase_list_view)
    PMPToPurchaseListView pmpToPurchaseListView;
    @BindView(R.id.btn_batch_assign)
    Button btnBatchAssign;//确定采购
    @BindView(R.id.tv_amount)
    TextView tvAmount;//数量
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;//合计

    private String phone;//手机号
    private String storeName;//门店名称
    private String shopAddress;//门店地址
    private String supplierId;//供应商id
    private int alipaySwitch;//代收款开关
    private int deductionSwitch;//抵扣开关
    /**
     * Set only from onTotalChanged. It stays 0 until the list first reports totals, so submit is
     * refused until then.
     */
    private int purchaseCount = 0;//采购数量
    /**
     * Only the button label depends on this here; the submit path calls submitOrder the same way
     * either way.
     */
    private boolean offlinePurchase = false;//线下采购

    public PMPToPurchaseView(Context context) {
        this(context, null);
    }

    public PMPToPurchaseView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);

    }

    public PMPToPurchaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_pmp_to_purchase, this, true);
        // Binding must follow the inflate, and the listener setup below must follow binding,
        // because the @BindView fields are null until then.
        ButterKnife.bind(this);
        btnBatchAssign.setOnClickListener(this);
        dialing.setOnClickListener(this);
        copy.setOnClickListener(this);
        // editorActionListener is a field initializer, which Java runs after super returns and
        // before the rest of this body, so it is already non-null here.
        etSearch.setOnEditorActionListener(editorActionListener);
        etSearch.requestFocus();

        pmpToPurchaseListView.setStatistics(new PMPToPurchaseListView.Statistics() {
            @Override
            public void onTotalChanged(Double totalPrice, int totalNum) {
                // Rounds half up to two places from the decimal form, so 12.345 becomes 12.35. The
                // double is then concatenated as is, so 12.5 shows as ¥12.5, not ¥12.50.
                double price = BigDecimal.valueOf(totalPrice).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                SpannableString span = new SpannableString("合计：¥" + price);
                // Index 3 skips the three-character label, so the colour span covers the ¥ sign
                // and the amount.
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#ff2d51")), 3, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                purchaseCount = totalNum;
                tvAmount.setText(totalNum + "件");
                tvTotalPrice.setText(span);
            }

            @Override
            public void onOfflinePayChanged(boolean offlinePay) {
                offlinePurchase = offlinePay;
                btnBatchAssign.setText(offlinePurchase ? "线下采购" : "确定采购");
            }
        });

        deductionIcon = getContext().getResources().getDrawable(R.mipmap.di_icon);
        deductionIcon.setBounds(0, 0, DensityUtil.dip2px(getContext(), 15), DensityUtil.dip2px(getContext(), 15));
        alipayIcon = getContext().getResources().getDrawable(R.mipmap.alipay_icon);
        alipayIcon.setBounds(0, 0, DensityUtil.dip2px(getContext(), 15), DensityUtil.dip2px(getContext(), 15));
    }

    private final KeyUtil keyUtil = new KeyUtil(new KeyUtil.OnCallBack() {
        @Override
        public void onSingleClick(int keyCode) {
            // The search uses whatever is in the box at the moment KeyUtil calls back.
            if (etSearch != null) search(etSearch.getText().toString());
        }
    });

    private TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> handleEditorAction(v, actionId, event);

    private boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
        // KeyUtil's result is returned to the editor as its handled flag.
        return keyUtil.onKey(actionId, event);
    }

    public void getStoreInfo() {
        ZData.createMiner(FSPMiners.class).getStoreDetail(String.valueOf(supplierId), new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                FSPMiners.FSPStoreDetailEntity rsp = (FSPMiners.FSPStoreDetailEntity) miner.getResponse();
                // The result is posted to the UI thread before any view or field is touched, so
                // the view updates happen there whatever thread delivers the callback.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FSPStoreDetailModel storeDetail = rsp.getData();
                        // If the response has no data, the header keeps its previous text.
                        if (storeDetail != null) {
                            phone = storeDetail.getShopPhone();
                            storeName = storeDetail.getStoreName();
                            shopAddress = storeDetail.getShopAddress();

                            nameOfShop.setText(storeName);//门店名称

                            // Replaces the plain name set just above with the name plus an icon
                            // for each switch that equals 1, using the flags stored by
                            // setStoreData.
                            RxTextTool.of("" + storeName)
                                    .append(alipaySwitch == 1 ? "图片" : "")
                                    .setDrawable(alipayIcon)
                                    .append(deductionSwitch == 1 ? "图片" : "")
                                    .setDrawable(deductionIcon)
                                    .into(nameOfShop);
                            storeAddress.setText(shopAddress);//地址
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
     * The box is emptied and the code is handed to the list's onBarcodeScanned; the list does not
     * read the box itself.
     */
    public void search(String barcode) {
        if (etSearch == null) etSearch.setText(barcode);
        else etSearch.setText("");
        pmpToPurchaseListView.onBarcodeScanned(barcode);
    }

    /**
     * The flags are stored before getStoreInfo runs, because its response handler reads them to
     * choose the header icons.
     */
    public void setStoreData(String supplierId, int alipaySwitch, int deductionSwitch) {
        this.supplierId = supplierId;
        this.alipaySwitch = alipaySwitch;
        this.deductionSwitch = deductionSwitch;
        pmpToPurchaseListView.setSupplierId(supplierId);
        getStoreInfo();
    }

    public void reload() {
        pmpToPurchaseListView.refresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_batch_assign://确定采购
                // A count of zero, including before any totals arrive, shows a warning dialog
                // instead of submitting.
                if (purchaseCount > 0) {
                    pmpToPurchaseListView.submitOrder();
                } else {
                    ZWarnDialog.create(getContext()).setContent("本次采购数不能为0!").show();
                }
                break;
            case R.id.dialing://拨打电话
                // A null or empty phone stops here with a toast, for both calling and copying.
                if (phone == null || phone.equals("")) {
                    ToastUtil.showToastAsync(getContext(), "该商家尚未添加手机号");
                    return;
                }
                Utils.callPhone(getContext(), phone);
                break;
            case R.id.copy://复制
                if (phone == null || phone.equals("")) {
                    ToastUtil.showToastAsync(getContext(), "该商家尚未添加手机号");
                    return;
                }
                Utils.copyText(phone, getContext());
                ToastUtil.showToastAsync(getContext(), "复制成功");
                break;
        }
    }

    /**
     * Created in the constructor and reused each time the store header is rebuilt.
     */
    Drawable deductionIcon;
    Drawable alipayIcon;
}
