/*
 * Shows a supplier's pending-return goods and lets the user act on the selected items. Intent
 * extras give the supplier id and two switches. A store-detail request fills the shop header, and
 * the embedded FSPOutOfStorageReturnGoodsListView loads and polls the goods. The list view reports
 * the selected amount and count back through a Statistics callback. That count is stored in
 * selectedCount, which gates the QR-code, reject and refund buttons. Polling is stopped in
 * onDestroy.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.FSPReturnGoodsStoreModel;
import com.pririvel.omsapp.model.FSPStoreDetailModel;
import com.pririvel.omsapp.service.FSPMiners;
import com.pririvel.omsapp.view.FsReturnGoodsView.FSPOutOfStorageReturnGoodsListView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.tools.RxTextTool;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;

import java.math.BigDecimal;

/**
 * 本类是待出库退货申请列表类
 */
public class FSPOutOfStorageReturnGoodsListActivity extends TitleBarActivity {

    @BindView(R.id.img_buck)
    ImageView imgBuck;
    @BindView(R.id.nameOfShop)
    TextView nameOfShop;
    @BindView(R.id.img_site)
    ImageView imgSite;
    @BindView(R.id.store_address)
    TextView storeAddress;
    @BindView(R.id.copy)
    TextView copy;
    @BindView(R.id.fsp_out_of_storage_return_goods_listview)
    FSPOutOfStorageReturnGoodsListView fspOutOfStorageReturnGoodsListview;
    @BindView(R.id.tv_isall_check)
    TextView tvIsallCheck;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.but_qr_code_return)
    Button butQrCodeReturn;
    @BindView(R.id.btn_reject_return)
    Button btnRejectReturn;
    @BindView(R.id.ll_bottom_container)
    LinearLayout llBottomContainer;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.but_return)
    Button butReturn;
    @BindView(R.id.et_temp)
    EditText etTemp;

    /**
     * Kept as a string: createIntent appends "" to the model's id, and loadStoreDetail and the
     * list view both receive this text.
     */
    private String supplierId;
    private String fromType;
    /**
     * Number of selected items last reported by the list view's Statistics callback. It stays 0
     * until the first report, so the three action buttons only show their warning until then.
     */
    private int selectedCount = 0;
    /**
     * Only the value 1 counts as on: it shows the refund button and the deduction icon. The same
     * value is passed to the list view.
     */
    private int deductionSwitch;
    private int alipaySwitch;
    Drawable diIconDrawable;
    Drawable alipayIconDrawable;
    String shopPhone;
    String storeName;
    String shopAddress;

    public FSPOutOfStorageReturnGoodsListActivity() {
    }

    /**
     * Packs only the fields that onParseIntent reads back, under the same keys, so the two must
     * change together.
     */
    public static Intent createIntent(Context context, FSPReturnGoodsStoreModel.ListBean model, int fromType) {
        Intent intent = new Intent(context, FSPOutOfStorageReturnGoodsListActivity.class);
        intent.putExtra("supplierId", model.getSupplierId()+"");
        intent.putExtra("fromType", fromType);
        intent.putExtra("deductionSwitch", model.getDeductionSwitch());
        intent.putExtra("alipaySwitch", model.getAlipaySwitch());
        return intent;
    }

    @Override
    protected void onParseIntent(Intent intent) {
        this.supplierId = intent.getStringExtra("supplierId");
        // fromType is stored as an int extra but read as a generic object and turned into text.
        // For example, 2 becomes "2", and a missing extra gives null instead of a default.
        Object fromTypeExtra = intent.getExtras() != null ? intent.getExtras().get("fromType") : null;
        this.fromType = fromTypeExtra != null ? String.valueOf(fromTypeExtra) : null;
        // Missing switches default to 0, which hides the refund button and both icons.
        this.deductionSwitch = intent.getIntExtra("deductionSwitch",0);
        this.alipaySwitch = intent.getIntExtra("alipaySwitch",0);

        // The store request starts as soon as the extras are parsed. Its result is applied later
        // on the UI thread.
        loadStoreDetail();
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_fsp_out_of_storage_return_goods_list);
        ButterKnife.bind(this);
        this.setTitle("待退货列表");
        setTitleBarOverlay(false);
        // This reads deductionSwitch, so it relies on onParseIntent having run before this point.
        butReturn.setVisibility(deductionSwitch == 1 ? View.VISIBLE : View.GONE);
        fspOutOfStorageReturnGoodsListview.setSupplierId(supplierId);
        fspOutOfStorageReturnGoodsListview.setDeductionSwitch(deductionSwitch);
        fspOutOfStorageReturnGoodsListview.setEtTemp(etTemp);
        // The list view is given its supplier id, switch and helper EditText before it loads, so
        // the request and its rows can use them.
        fspOutOfStorageReturnGoodsListview.loadData();
        fspOutOfStorageReturnGoodsListview.setStatistics(new FSPOutOfStorageReturnGoodsListView.Statistics() {
            @Override
            public void onStatisticsChanged(Double totalAmount, int totalCount) {
                // The total is rounded half-up to two decimals through BigDecimal, so 12.345
                // becomes 12.35. The displayed text is then "退款：¥12.35".
                double returnGoodsPrice = BigDecimal.valueOf(totalAmount).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                SpannableString spannableString = new SpannableString("退款：¥" + returnGoodsPrice);
                // Index 3 is the position of "¥" after the three-character label, so only the
                // currency sign and the amount are coloured.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff2d51")), 3,spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // This count is what onViewClicked checks before it forwards any of the three
                // actions.
                selectedCount = totalCount;
                tvIsallCheck.setText("全选（" + totalCount + "）");
                tvTotalAmount.setText(spannableString);
            }
        });

        // Both icons are bounded to a 15dp square so they can sit inline with the shop name. The
        // success callback in loadStoreDetail uses them, so they must exist before it runs.
        diIconDrawable = getResources().getDrawable(R.mipmap.di_icon);
        diIconDrawable.setBounds(0, 0, DensityUtil.dip2px(this, 15),
                DensityUtil.dip2px(this, 15));

        alipayIconDrawable = getResources().getDrawable(R.mipmap.alipay_icon);
        alipayIconDrawable.setBounds(0, 0, DensityUtil.dip2px(this, 15),
                DensityUtil.dip2px(this, 15));
    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the list view's polling so it does not keep running after the screen is gone.
        fspOutOfStorageReturnGoodsListview.stopPolling();
    }

    /**
     * The three action buttons forward to the list view only when at least one item is selected;
     * otherwise a warning dialog is shown. Copy and call both need a non-empty shopPhone, which
     * stays null until loadStoreDetail succeeds.
     */
    @OnClick({R.id.but_qr_code_return, R.id.btn_reject_return, R.id.but_return, R.id.copy, R.id.iv_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.but_qr_code_return:
                if (selectedCount > 0) {
                    //创建二维码
                    fspOutOfStorageReturnGoodsListview.onQrCodeClick();
                }else {
                    ZWarnDialog.create(this).setContent("本次退货数不能为0!").show();
                }
                break;
            case R.id.btn_reject_return:
                if (selectedCount > 0) {
                    fspOutOfStorageReturnGoodsListview.onRejectClick();
                }else {
                    ZWarnDialog.create(this).setContent("本次拒退数不能为0!").show();
                }
                break;
            case R.id.but_return:
                if (selectedCount > 0) {
                    fspOutOfStorageReturnGoodsListview.onRefundClick();
                }else {
                    ZWarnDialog.create(this).setContent("本次退货数不能为0!").show();
                }
                break;
            case R.id.copy:
                // A null or empty phone number gives the same toast for copy and for call.
                if (shopPhone == null || shopPhone.equals("")) {
                    ToastUtil.showToastAsync(this, "该商家尚未添加手机号");
                }else {
                    Utils.copyText(shopPhone,this);
                    ToastUtil.showToastAsync(this, "复制成功");
                }
                break;
            case R.id.iv_call:
                if (shopPhone == null || shopPhone.equals("")) {
                    ToastUtil.showToastAsync(this, "该商家尚未添加手机号");
                }else {
                    Utils.callPhone(this, shopPhone);
                }
                break;
        }
    }

    /**
     * Requests the store detail for supplierId and fills the header with the shop name, the
     * enabled icons and the address. It also passes the name on to the list view.
     */
    public void loadStoreDetail() {
        ZData.createMiner(FSPMiners.class).getStoreDetail(String.valueOf(supplierId), new DataMiner.DataMinerObserver() {

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                // The error is not handled here, so the header and shopPhone keep their previous
                // values.
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner miner) {
                final FSPMiners.FSPStoreDetailEntity entity = (FSPMiners.FSPStoreDetailEntity) miner.getResponse();
                // The response is read on the callback's thread, but every view change is posted
                // to the UI thread.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FSPStoreDetailModel storeDetailModel = entity.getData();
                        // If the response has no data, nothing is updated and the copy and call
                        // actions keep reporting a missing phone.
                        if (storeDetailModel != null) {
                            shopPhone = storeDetailModel.getShopPhone();
                            storeName = storeDetailModel.getStoreName();
                            shopAddress = storeDetailModel.getShopAddress();

                            // shop name followed by the alipay and deduction icons when enabled
                            RxTextTool.of("" + storeName)
                                    .append(alipaySwitch==1?"图片":"").setDrawable(alipayIconDrawable)
                                    .append(deductionSwitch==1?"图片":"").setDrawable(diIconDrawable)
                                    .into(nameOfShop);
                            // An icon's text is appended only when its switch is 1; otherwise an
                            // empty string is appended.
                            storeAddress.setText(shopAddress);

                            // The list view field can be null once the bindings are cleared, so
                            // the name is only passed on while it is still bound.
                            if (fspOutOfStorageReturnGoodsListview != null){
                                fspOutOfStorageReturnGoodsListview.setStoreName(storeName);
                            }
                        }
                    }
                });
            }
        }).execute();
    }

}
