/*
 * Shows a supplier's pending-return goods and lets the user scan or search items, select them,
 * change prices, and submit or reject returns. The launch intent carries the supplier id and two
 * switches. onParseIntent reads them and starts loading the store's name, address and phone into
 * the header. onCreate passes the same values to the FSPReturnGoodsListView and refreshes it.
 * After that, the list view does the list work: it reports totals back through its
 * StatisticsListener. The activity keeps only the search mode (scan or query), which it mirrors
 * into the list view whenever the mode changes.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.FSPReturnGoodsStoreModel;
import com.pririvel.omsapp.model.FSPStoreDetailModel;
import com.pririvel.omsapp.model.FiltrateTypeModel;
import com.pririvel.omsapp.service.FSPMiners;
import com.pririvel.omsapp.util.ClickUtils;
import com.pririvel.omsapp.view.FsReturnGoodsView.FSPReturnGoodsListView;
import com.pririvel.omsapp.view.OrderTypeFilterPopupView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.tools.RxTextTool;
import com.jalrator.textile.common.tools.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 *
 * 扫码退货仓列表扫码主界面
 */
public class FSPReturnGoodsListActivity extends TitleBarActivity {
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
    /**
     * Receives every list action from this screen (search, select-all, price change, the three
     * refund submissions) and reports totals back through the listener set in onCreate.
     */
    @BindView(R.id.fsp_return_goods_listview)
    FSPReturnGoodsListView fspReturnGoodsListview;
    @BindView(R.id.ct_all)
    CheckedTextView ctAll;
    @BindView(R.id.tv_isall_check)
    TextView tvIsallCheck;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.but_change_price)
    Button butChangePrice;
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

    /**
     * Builds the launch intent from a store-list row; the extras written here are the ones
     * onParseIntent reads back.
     */
    public static Intent createIntent(Context context, FSPReturnGoodsStoreModel.ListBean model, int fromType) {
        Intent intent = new Intent(context, FSPReturnGoodsListActivity.class);
        // Stored as a String because onParseIntent reads it with getStringExtra, and onCreate
        // later parses it back to a long.
        intent.putExtra("supplierId", model.getSupplierId() + "");
        intent.putExtra("fromType", fromType);
        intent.putExtra("deductionSwitch", model.getDeductionSwitch());
        intent.putExtra("alipaySwitch", model.getAlipaySwitch());
        return intent;
    }

    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.ll_filter_type)
    LinearLayout llFilterType;
    @BindView(R.id.et_filter)
    EditText etFilter;

    /**
     * Filled only by a successful loadStoreDetail; until then shopPhone is null, which the copy
     * and call handlers check for.
     */
    String storeName,shopAddress,shopPhone;

    private String fromType;
    private String supplierId;

    private int alipaySwitch,deductionSwitch;//1：开，0：闭（允许支付宝，允许抵扣）

    /**
     * Created in onCreate with 15dp square bounds and drawn after the shop name in loadStoreDetail
     * when the matching switch is 1.
     */
    Drawable diIcon;
    Drawable alipayIcon;


    /**
     * Built lazily on first use and set back to null by onStatisticsReset, so the next opening
     * rebuilds it with scan preselected to match the reset mode.
     */
    private OrderTypeFilterPopupView filterPopup;
    // 1: scan, 2: query
    private int searchType = 1;

    /**
     * Shows the scan/query mode picker below the filter row; the new mode takes effect only when
     * the popup is dismissed.
     */
    private void showFilterPopup() {
        // While the popup is cached, it keeps the user's last choice between openings.
        if (filterPopup == null) {
            ArrayList<FiltrateTypeModel> list = new ArrayList<>();
            FiltrateTypeModel type1 = new FiltrateTypeModel();
            type1.setTypeStr("扫描");
            type1.setType(1);
            // Scan (type 1) starts checked so the popup agrees with the initial searchType of 1.
            type1.setCheck(true);

            list.add(type1);
            FiltrateTypeModel type2 = new FiltrateTypeModel();
            type2.setTypeStr("查询");
            type2.setType(2);

            list.add(type2);
            filterPopup = OrderTypeFilterPopupView.create(this);
            filterPopup.setData(list);
            filterPopup.setSingleSelect(true);

            filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // A null selection, meaning nothing was picked, leaves the mode, hint and text
                    // unchanged.
                    FiltrateTypeModel type = filterPopup.getSelectedType();
                    if (type != null) {
                        searchType = type.getType();
                        etFilter.setHint(searchType == 1?"唯一码/条码/商品编码":"唯一码/条码/商品编码/款式编码/规格");
                        // Clears both the input and the list view's copy of the text, so a term
                        // typed under one mode is not reused under the other.
                        etFilter.setText("");
                        fspReturnGoodsListview.setText("");
                        tvFilter.setText(type.getTypeStr());
                        fspReturnGoodsListview.setSelectSearchType(type.getType());//同步到fspReturnGoodsListview
                    }
                }
            });
        }

        filterPopup.showAsDropDown(llFilterType, 0, 0);
    }


    /**
     * Reads the launch extras, then starts the store-detail request; the header is filled in
     * later, when that request succeeds.
     */
    @Override
    protected void onParseIntent(Intent intent) {
        supplierId = intent.getStringExtra("supplierId");
        fromType = intent.getStringExtra("fromType");
        // A missing switch defaults to 0, which hides the matching icon next to the shop name.
        deductionSwitch=intent.getIntExtra("deductionSwitch",0);
        alipaySwitch=intent.getIntExtra("alipaySwitch",0);

        loadStoreDetail();
    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fsp_return_goods_list);
        ButterKnife.bind(this);
        setTitle("待退货列表");
        setTitleBarOverlay(false);
        // Requires supplierId to be set by this point; a null or non-numeric value makes
        // Long.parseLong throw NumberFormatException.
        fspReturnGoodsListview.setSupplierId(Long.parseLong(supplierId));
        fspReturnGoodsListview.setDeductionSwitch(deductionSwitch);
        fspReturnGoodsListview.setAlipaySwitch(alipaySwitch);
        // The supplier id and both switches are set before this first refresh so the initial load
        // uses them.
        fspReturnGoodsListview.onRefresh();


        fspReturnGoodsListview.setStatisticsListener(new FSPReturnGoodsListView.StatisticsListener() {
            @Override
            public void onStatisticsChanged(BigDecimal totalPrice, int totalQuantity , boolean checked) {
                // Index 6 is the "¥", so the currency sign and the amount are colored; for
                // example, a total of 12.50 gives "退货总金额：¥12.50" with "¥12.50" highlighted.
                SpannableString textAmount = new SpannableString("退货总金额：¥" + totalPrice.toString());
                textAmount.setSpan(new ForegroundColorSpan(Color.parseColor("#ff2d51")), 6, textAmount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvTotalAmount.setText(textAmount);
                SpannableString textQuantity = new SpannableString("退货总数: " + totalQuantity);
                // The prefix "退货总数: " is six characters long, so coloring from index 5 covers the
                // space and the count that follows it.
                textQuantity.setSpan(new ForegroundColorSpan(Color.parseColor("#ff2d51")), 5, textQuantity.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvIsallCheck.setText(textQuantity);
                // Keeps the select-all box in step with the list view's own selection state, so it
                // is not toggled here independently.
                ctAll.setChecked(checked);
            }

            @Override
            public void onStatisticsReset() {
                // Returns the screen to its default scan mode and clears the search text in both
                // the input and the list view.
                searchType = 1;
                etFilter.setHint("唯一码/条码/商品编码");
                tvFilter.setText("扫描");
                fspReturnGoodsListview.setText("");
                etFilter.setText("");
                // Discards the cached popup so a stale query selection cannot reappear;
                // showFilterPopup rebuilds it with scan checked.
                filterPopup = null;
            }
        });

        etFilter.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action runs a search; returning false for other
                // actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String content = etFilter.getText().toString().trim();
                    fspReturnGoodsListview.search(content, searchType);
                    KeyboardUtil.hideKeyboard(etFilter);
                    // In scan mode, the field is emptied after each search so the next scanned
                    // code starts from a blank input; query mode keeps the typed term on screen.
                    if (searchType == 1) {
                        etFilter.setText("");
                        fspReturnGoodsListview.setText("");
                    }
                    return true;
                }

                return false;
            }
        });
        etFilter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable == null) {
                    return;
                }

                boolean isEmpty = StringUtil.isEmpty(editable.toString().trim());
                // Clearing the field in query mode reloads the unfiltered list. In scan mode, the
                // clear after each search also lands here with empty text, but it triggers no
                // refresh.
                if (isEmpty && searchType == 2) {
                    fspReturnGoodsListview.setText("");
                    fspReturnGoodsListview.refresh();
                }
            }
        });

        // Both icons are given explicit bounds because a Drawable without bounds is drawn at zero
        // size inside text spans.
        diIcon=getResources().getDrawable(R.mipmap.di_icon);
        diIcon.setBounds(0, 0,DensityUtil.dip2px(this,15f),DensityUtil.dip2px(this,15f));

        alipayIcon=getResources().getDrawable(R.mipmap.alipay_icon);
        alipayIcon.setBounds(0, 0,DensityUtil.dip2px(this,15f),DensityUtil.dip2px(this,15f));

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the list view's polling so it does not keep running after the screen is gone.
        fspReturnGoodsListview.stopPolling();
    }

    /**
     * Reject, QR return and direct return also pass through ClickUtils.isFastClick, so a
     * repeated tap cannot submit twice. Price change, copy, select-all, filter and call do not.
     */
    @OnClick({R.id.btn_reject_return, R.id.but_change_price, R.id.but_qr_code_return, R.id.but_return, R.id.copy, R.id.ct_all,R.id.ll_filter_type,R.id.iv_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_reject_return://拒绝退货
                if(ClickUtils.isFastClick()){
                    return;
                }
                fspReturnGoodsListview.refundSelected();
                break;
            case R.id.but_change_price://修改价格
                fspReturnGoodsListview.showAlterPriceDialog();
                break;
            case R.id.but_qr_code_return://二维码退货
                if(ClickUtils.isFastClick()){
                    return;
                }
                fspReturnGoodsListview.submitExchangeRefund();
                break;
            case R.id.but_return://直接退货
                if(ClickUtils.isFastClick()){
                    return;
                }
                fspReturnGoodsListview.submitInstantRefund();
                break;
            case R.id.copy:
                // The copy and call actions both refuse a null or empty phone and show a toast
                // instead.
                if(shopPhone == null || shopPhone.equals("")){
                    ToastUtil.showToastAsync(this,"该商家尚未添加手机号");
                }else {
                    Utils.copyText(shopPhone,this);
                    ToastUtil.showToastAsync(this,"复制成功");
                }
                break;
            case R.id.ct_all://全选
                // The box is toggled by hand, and the new state is then pushed to the list, which
                // selects or clears every row.
                ctAll.setChecked(!ctAll.isChecked());
                fspReturnGoodsListview.selectAll(ctAll.isChecked());
                break;
            case R.id.ll_filter_type:
                showFilterPopup();
                break;
            case R.id.iv_call:
                if(shopPhone == null || shopPhone.equals("")){
                    ToastUtil.showToastAsync(this,"该商家尚未添加手机号");
                }else {
                    Utils.callPhone(this,shopPhone);
                }
                break;
        }
    }

    /**
     * Fetches the store detail for supplierId. Because the success callback may arrive off the UI
     * thread, the header update is posted to the UI thread.
     */
    public void loadStoreDetail() {
        DataMiner miner = ZData.createMiner(FSPMiners.class)
                .getStoreDetail(String.valueOf(supplierId), new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        final FSPMiners.FSPStoreDetailEntity detailEntity= (FSPMiners.FSPStoreDetailEntity) dataMiner.getResponse();
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                FSPStoreDetailModel model=detailEntity.getData();
                                // A response without data leaves the header and the cached phone,
                                // name and address unchanged.
                                if(model!=null){
                                    shopPhone=model.getShopPhone();
                                    storeName=model.getStoreName();
                                    shopAddress=model.getShopAddress();
                                    // String concatenation turns a null storeName into "null".
                                    // When a switch is 1, a placeholder segment is appended and
                                    // paired with its icon via setDrawable; when it is 0, the
                                    // segment is empty.
                                    RxTextTool.of(""+storeName).append(alipaySwitch == 1?"图片":"").setDrawable(alipayIcon).append(deductionSwitch == 1?"图片":"").setDrawable(diIcon).into(nameOfShop);
                                    storeAddress.setText(shopAddress);

                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        // Nothing is shown or retried here on failure, so the header stays blank
                        // and shopPhone stays null.
                        return false;
                    }
                });
        miner.execute();
    }

}
