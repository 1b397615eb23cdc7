/*
 * Shows the goods list for one supplier under store audit. The intent carries the supplier id and
 * two integer switches, and onParseIntent stores them and starts an asynchronous store-detail
 * request. onCreate binds the layout, hands the id to FSPStoreAuditGoodsListView and loads it. The
 * list view reports refund totals back through OnStatisticsListener, which are drawn into two
 * highlighted labels. A search box filters the list on the keyboard search action or is reset by
 * the clear icon, and the store-detail reply fills in the shop name, with optional icons, and the
 * address.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.FSPStoreAuditStoreModel;
import com.pririvel.omsapp.model.FSPStoreDetailModel;
import com.pririvel.omsapp.service.FSPMiners;
import com.pririvel.omsapp.view.FsReturnGoodsView.FSPStoreAuditGoodsListView;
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

/**
 * 商户审核-商品列表界面
 */
public class FSPStoreAuditGoodsListActivity extends TitleBarActivity {

    @BindView(R.id.nameOfShop)
    TextView nameOfShop;
    @BindView(R.id.store_address)
    TextView storeAddress;
    @BindView(R.id.copy)
    TextView copy;
    @BindView(R.id.et_filter)
    EditText etFilter;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.fsp_store_audit_goods_listview)
    FSPStoreAuditGoodsListView fspStoreAuditGoodsListview;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_isall_check)
    TextView tvIsallCheck;

    /**
     * Stored as text because createIntent puts it as a String extra. It is parsed to a long only
     * when handed to the list view.
     */
    private String supplierId;
    /**
     * Flags read from the intent. Only the value 1 shows the matching icon next to the shop name,
     * and a missing extra reads as 0.
     */
    private int deductionSwitch;
    private int alipaySwitch;
    String storeName;
    String shopAddress;
    /**
     * Filled from the store-detail reply. It stays null until that reply arrives, a case the copy
     * handler checks for.
     */
    String shopPhone;
    /**
     * Icons for the shop-name line. onCreate creates and sizes them, and the store-detail callback
     * reads them.
     */
    Drawable diIcon;
    Drawable alipayIcon;

    /**
     * "" + turns the supplier id into a string so onParseIntent can read it back with
     * getStringExtra.
     */
    public static Intent createIntent(Context context, FSPStoreAuditStoreModel.ListBean item) {
        Intent intent = new Intent(context, FSPStoreAuditGoodsListActivity.class);
        intent.putExtra("supplierId", "" + item.getSupplierId());
        intent.putExtra("deductionSwitch", item.getDeductionSwitch());
        intent.putExtra("alipaySwitch", item.getAlipaySwitch());
        return intent;
    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onParseIntent(Intent intent) {
        supplierId = intent.getStringExtra("supplierId");
        deductionSwitch = intent.getIntExtra("deductionSwitch", 0);
        alipaySwitch = intent.getIntExtra("alipaySwitch", 0);
        // Starts the detail request as soon as the id is known. The reply is applied later on the
        // UI thread.
        loadStoreDetail();
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fsp_store_audit_goods_list);
        ButterKnife.bind(this);
        setTitle("商户审核列表");
        setTitleBarOverlay(false);
        // Needs supplierId already set by onParseIntent, because Long.parseLong throws
        // NumberFormatException for null or non-numeric text.
        fspStoreAuditGoodsListview.setSupplierId(Long.parseLong(supplierId));
        fspStoreAuditGoodsListview.loadData();
        fspStoreAuditGoodsListview.setOnStatisticsListener(new FSPStoreAuditGoodsListView.OnStatisticsListener() {
            @Override
            public void onStatistics(BigDecimal refundAmount, int refundQty) {
                // Index 6 is the length of the label prefix including its full-width colon, so
                // only the ¥ sign and the amount are colored. For example, an amount of 12.50
                // shows as the plain prefix followed by ¥12.50 in the highlight color.
                SpannableString ss = new SpannableString("退货总金额："+"¥"+refundAmount.toString());
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#ff2d51")), 6,
                        ss.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvTotalAmount.setText(ss);
                // Here the prefix ends with an ASCII colon and a space, and index 5 falls on that
                // space. So the space and the count, e.g. 3, take the highlight color.
                SpannableString ss1 = new SpannableString("退货总数: "+refundQty);
                ss1.setSpan(new ForegroundColorSpan(Color.parseColor("#ff2d51")), 5, ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvIsallCheck.setText(ss1);
            }
        });

        // 软键盘搜索键触发搜索
        etFilter.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action is consumed by returning true. Other editor actions
                // return false so their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 点击的是搜索按钮
                    String searchText = etFilter.getText().toString().trim();
                    // Whitespace-only input such as three spaces trims to empty and the field is
                    // emptied. The list is then refreshed with an empty filter.
                    if (StringUtil.isBlank(searchText)) {
                        // 搜索内容为空
                        etFilter.setText("");
                    }
                    fspStoreAuditGoodsListview.setText(searchText);
                    fspStoreAuditGoodsListview.refresh();
                    KeyboardUtil.hideKeyboard(etFilter);
                    return true;
                }
                return false;
            }
        });
        etFilter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon shows only while the field holds non-blank text.
                ivClear.setVisibility(StringUtil.isBlank(editable.toString()) ? View.GONE : View.VISIBLE);
            }
        });

        diIcon = getResources().getDrawable(R.mipmap.di_icon);
        // A drawable drawn inside text is sized by its bounds, so both icons are set to 15 dp
        // square here.
        diIcon.setBounds(0, 0, DensityUtil.dip2px(this, 15),
                DensityUtil.dip2px(this, 15));

        alipayIcon = getResources().getDrawable(R.mipmap.alipay_icon);
        alipayIcon.setBounds(0, 0, DensityUtil.dip2px(this, 15),
                DensityUtil.dip2px(this, 15));
    }

    @OnClick({R.id.copy, R.id.iv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.copy:
                // A null phone and an empty phone both show the not-yet-added message and skip
                // copying.
                if (shopPhone==null||shopPhone.equals("")){
                    ToastUtil.showToastAsync(this, "该商家尚未添加手机号");
                    return;
                }
                Utils.copyText(shopPhone, this);
                ToastUtil.showToastAsync(this, "复制成功");
                break;
            case R.id.iv_clear:
                // Clears both the field and the list's filter text before refresh, so the list
                // reloads without a filter.
                etFilter.setText("");
                fspStoreAuditGoodsListview.setText("");
                fspStoreAuditGoodsListview.refresh();
                break;
        }
    }

    public void loadStoreDetail() {
        final FSPMiners miners = ZData.createMiner(FSPMiners.class);
        miners.getStoreDetail(String.valueOf(supplierId), new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                final FSPMiners.FSPStoreDetailEntity entity = (FSPMiners.FSPStoreDetailEntity) dataMiner.getResponse();
                // All widget updates from the reply are posted through TaskUtil.runOnUiThread.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FSPStoreDetailModel storeDetailModel = entity.getData();
                        // A reply without data leaves the phone, name and address as they were.
                        if (storeDetailModel != null) {
                            shopPhone = storeDetailModel.getShopPhone();
                            storeName = storeDetailModel.getStoreName();
                            shopAddress = storeDetailModel.getShopAddress();
                            // A switch equal to 1 appends a placeholder segment paired with its
                            // icon, and any other value appends an empty string instead. "" +
                            // storeName turns a null name into the text null.
                            RxTextTool.of("" + storeName)
                                    .append(alipaySwitch==1?"图片":"").setDrawable(alipayIcon)
                                    .append(deductionSwitch==1?"图片":"").setDrawable(diIcon).into(nameOfShop);

                            storeAddress.setText(shopAddress);
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                // Nothing is shown on error, so the header keeps whatever it displayed before.
                return false;
            }
        }).execute();
    }
}
