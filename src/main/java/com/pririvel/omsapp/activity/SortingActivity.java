/*
 * Runs a barcode sorting screen. A code typed into the focused search field and confirmed by its
 * editor action, or delivered by the scanner broadcast, goes through search. search clears the
 * field, reloads the order display config, then asks the server for the order's distribution data.
 * The answer either opens a chooser, whose pick re-queries with a scan type and uuid, or fills the
 * order, goods and wave/shelf views, announces the result by speech or beep, and stores a
 * SortingRecordModel row locally. orderConfig, written by the config fetch and read by the display
 * code, and one reused warning dialog are the state the calls share.
 */
package com.pririvel.omsapp.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.DistributeModel;
import com.pririvel.omsapp.model.OrderConfigModel;
import com.pririvel.omsapp.service.OMSMiners;
import com.pririvel.omsapp.service.TallyingGoodsMiners;
import com.pririvel.omsapp.util.BaiDuAi;
import com.pririvel.omsapp.util.KeyUtil;
import com.pririvel.omsapp.util.ReceivedCodeUtil;
import com.pririvel.omsapp.util.ScannerHelper;
import com.pririvel.omsapp.view.sorting.SortingSelectGoodsView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.db.GDaoManager;
import com.jalrator.textile.common.model.SortingRecordModel;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.ui.dialog.ZSelectGoodsDialog;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;

import org.greenrobot.greendao.AbstractDao;

public class SortingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditTextWithDelete etSearch;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.tv_product_num)
    TextView tvProductNum;
    @BindView(R.id.tv_out_order_sn)
    TextView tvOutOrderSn;
    @BindView(R.id.rl_layout)
    RelativeLayout rlLayout;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.img_icon)
    ZImageView imgIcon;
    @BindView(R.id.tv_commodity_name)
    TextView tvCommodityName;
    @BindView(R.id.tv_stock_num)
    TextView tvStockNum;
    @BindView(R.id.Divider)
    View Divider;
    @BindView(R.id.tv_boci_type)
    TextView tvBociType;
    @BindView(R.id.boci)
    TextView boci;
    @BindView(R.id.tv_sold_out)
    TextView tvSoldOut;
    @BindView(R.id.tv_goods_no)
    TextView tvGoodsNo;
    @BindView(R.id.tv_good_style_code)
    TextView tvGoodStyleCode;
    @BindView(R.id.fl_goods_tag)
    FrameLayout flGoodsTag;
    @BindView(R.id.tv_goods_tag)
    TextView tvGoodsTag;
    @BindView(R.id.tv_daina_name)
    TextView tvDainaName;
    @BindView(R.id.tv_goods_count)
    TextView tvGoodsCount;

    @BindView(R.id.tv_temu_tag)
    TextView tv_temu_tag;

    /**
     * Last order display config from getOrderConfig. It is null until the first successful fetch
     * and is kept when a later fetch fails. While it is null, the display joins name and spec and
     * hides the code line.
     */
    private OrderConfigModel orderConfig;
    /**
     * Editor actions are handed to KeyUtil. When it reports a single click, the text of whichever
     * EditTextWithDelete has focus is searched, and nothing happens if focus is on any other view.
     */
    private KeyUtil keyUtil = new KeyUtil(new KeyUtil.OnCallBack() {
        @Override
        public void onSingleClick(int keyCode) {
            EditTextWithDelete editTextWithDelete = getFocusedSearchView();
            if (editTextWithDelete != null) {
                search(editTextWithDelete.getText().toString());
            }
        }
    });

    /**
     * Asks the whole window for its focused view instead of using etSearch directly, so it returns
     * null whenever focus sits on a view of another type.
     */
    private EditTextWithDelete getFocusedSearchView() {
        View view = getWindow().getDecorView().findFocus();
        if (view instanceof EditTextWithDelete) {
            return (EditTextWithDelete) view;
        } else {
            return null;
        }
    }


    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_color), 0);
    }

    /**
     * Back closes the screen, and the record and sold-out labels each open their own activity.
     * tvDainaName is registered in onCreate but has no case here, so clicks on it have no effect.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_record:
                startActivity(new Intent(this, RecordActivity.class));
                break;
            case R.id.tv_sold_out:
                startActivity(new Intent(this, SoldOutActivity.class));
                break;
        }
    }

    @Override
    protected void onParseIntent(Intent intent) {

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sorting);
        // The layout must be set before bind, and bind must run before any listener is attached,
        // because the bound fields stay null until then.
        ButterKnife.bind(this);
        ivBack.setOnClickListener(this);
        tvRecord.setOnClickListener(this);
        tvSoldOut.setOnClickListener(this);
        tvDainaName.setOnClickListener(this);
        ReceivedCodeUtil.reserved();

        etSearch.setOnEditorActionListener(editorActionListener);
        // Focus goes to etSearch so that the KeyUtil callback, which reads the focused field,
        // finds it from the first key on.
        etSearch.requestFocus();
        // Scanner results skip the text field and go straight into search, the same entry point
        // that typed codes use.
        ScannerHelper.registerScanReceiver(this, new ScannerHelper.OnCallBack() {
            @Override
            public void onScanResult(String barcode) {
                search(barcode);
                // An extra scan beep plays here only on device models whose name contains "5501".
                // It comes in addition to the sounds played after the server answers.
                if (Build.MODEL.contains("5501")) {
                    ScanBeepManager.playScanBeep();
                }
            }
        });

        loadScanHintConfig();
    }

    /**
     * Editor actions are routed to KeyUtil, whose return value tells the TextView whether the
     * action was consumed.
     */
    TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> handleEditorAction(v, actionId, event);

    private boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
        return keyUtil.onKey(actionId, event);
    }

    /**
     * Fetches the user config stored under TAKE_GOODS_SCAN_FIELDS without a loading indicator and
     * rebuilds the search hint from it. On error, the hint from the layout stays.
     */
    private void loadScanHintConfig() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("cfgKey", "TAKE_GOODS_SCAN_FIELDS");
        ZData.createMiner(TallyingGoodsMiners.class).getUserCommonConfigValue(params, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TallyingGoodsMiners.CanMultipleSupplierConfigEntity entity = (TallyingGoodsMiners.CanMultipleSupplierConfigEntity) miner.getResponse();
                        // The value is checked by substring, and "1", "2" and "3" each append one
                        // field label. For example, a value of "1,3" gives "请输入唯一码/外部商品标签". A null
                        // value leaves the hint unchanged.
                        String content = entity.getData();
                        if (content != null) {
                            String title = "请输入";
                            if (content.contains("1")) {
                                title += "唯一码";
                            }
                            if (content.contains("2")) {
                                title += "/店铺订单号";
                            }
                            if (content.contains("3")) {
                                title += "/外部商品标签";
                            }
                            etSearch.setHint(title);
                        }
                    }
                });
            }
        }).setShowLoading(false).execute();
    }

    /**
     * Single warning dialog, created lazily by showWarnDialog and reused for every later message.
     */
    ZWarnDialog warnDialog;


    /**
     * 通过订单号查询订单
     */
    private void queryOrder(String orderSn) {
        // Passing -1 for both scan type and uuid means no chooser pick exists yet, so only
        // scanParam is sent.
        queryOrderByScanType(orderSn, -1, -1);
    }

    /**
     * 通过订单号查询订单
     */
    private void queryOrderByScanType(String orderSn, int scanType, int uuid) {
        // scanParam is always sent. omsUuid and scanType are added only when both differ from -1,
        // which happens on the repeat call made after the user confirms a pick in the chooser
        // dialog.
        final android.util.ArrayMap<String, Object> params = new android.util.ArrayMap<>();
        params.put("scanParam", orderSn);
        if (scanType != -1 && uuid != -1) {
            params.put("omsUuid", uuid);
            params.put("scanType", scanType);
        }
        ZData.createMiner(OMSMiners.class).getDistribute(params, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                // On failure the result panels are hidden and their texts cleared, so data from an
                // earlier scan cannot be mistaken for this one. The failure sound plays, then the
                // server message is shown, or a generic scan-failed text when the message is
                // blank.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ScanBeepManager.playSound(ScanBeepManager.scanFailureSoundId);
                        rlLayout.setVisibility(View.GONE);
                        llLayout.setVisibility(View.GONE);
                        tvOrderNum.setText("");
                        tvProductNum.setText("");
                        imgIcon.loadImage("");
                        tvCommodityName.setText("");
                        tvBociType.setText("");
                        boci.setText("");
                        if (StringUtil.isBlank(error.getMessage())) {
                            showWarnDialog("注意", "扫描失败");
                        } else {
                            showWarnDialog("注意", error.getMessage());
                        }
                    }
                });
                return true;
            }

            @Override
            public void onDataSuccess(DataMiner miner) {
                // The response is unwrapped before posting, and every view change below happens
                // inside the posted runnable.
                final DistributeModel data = ((OMSMiners.DistributeEntity) miner.getResponse()).getData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // When isNeedChoose is set, the choose list is shown instead of results.
                        // Confirming re-runs the query with the same code plus the picked entry's
                        // scan type enum and uuid. Confirming with nothing selected does nothing,
                        // and no record is stored on this path.
                        if (data.isNeedChoose()) {
                            SortingSelectGoodsView selectGoodsView = new SortingSelectGoodsView(SortingActivity.this);
                            selectGoodsView.setDataList(data.getChooseList());
                            ZSelectGoodsDialog.create(SortingActivity.this).addContentView(selectGoodsView).setOkListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DistributeModel.ChooseListBean chooseData = selectGoodsView.getSelectData();
                                    if (chooseData != null) {
                                        queryOrderByScanType(orderSn, chooseData.getScanTypeEnum(), chooseData.getUuid());
                                    }
                                }
                            }).show();
                        } else {
                            // Normal result path. The panels become visible and the system order
                            // number, unique code and shop order number are written with their
                            // labels.
                            rlLayout.setVisibility(View.VISIBLE);
                            llLayout.setVisibility(View.VISIBLE);
                            tvOrderNum.setText("系统订单号：" + data.getOrderSn());
                            tvProductNum.setText("商品唯一码：" + data.getGoodsUniqueCode());
                            tvOutOrderSn.setText("店铺订单号：" + data.getOutOrderSn());
                            // Only the channel value 47 shows the extra tag label; every other
                            // channel hides it.
                            tv_temu_tag.setVisibility(data.getOrderChannel() == 47 ? View.VISIBLE : View.GONE);

                            // The external goods tag frame appears only when the tag is non-empty,
                            // so a scan without one hides a tag left by the previous scan.
                            if (StringUtil.isNotEmpty(data.getOutUniqueTag())) {
                                tvGoodsTag.setText("外部商品标签: " + data.getOutUniqueTag());
                                flGoodsTag.setVisibility(View.VISIBLE);
                            } else {
                                flGoodsTag.setVisibility(View.GONE);
                            }
                            String content = "";
                            // A daina short name shows its label. If a daina voice text also
                            // exists, it is spoken at speed "15", and the wave-type announcement
                            // further down can follow it.
                            if (!TextUtils.isEmpty(data.getDainaShortName())) {
                                tvDainaName.setText("代拿: " +  data.getDainaShortName());
                                tvDainaName.setVisibility(View.VISIBLE);
                                if (!TextUtils.isEmpty(data.getDainaVoice())) {
                                    BaiDuAi.getInstance().speakWithSpeed(SortingActivity.this, data.getDainaVoice(),"15");
                                }
                            } else {
                                tvDainaName.setVisibility(View.GONE);
                            }
                            // The label is only updated for a positive count. With zero or less it
                            // keeps the text it already had.
                            if (data.getOrderGoodsCount() > 0) {
                                tvGoodsCount.setText("订单×" + data.getOrderGoodsCount());
                            }
                            // Image values containing "http" are loaded as given. Any other value
                            // is treated as a path and prefixed with the fixed image base and the
                            // store id. Both cases use a 10 dp corner radius.
                            if (data.getGoodsImage().contains("http")) {
                                imgIcon.setCornerRadius(DensityUtil.dip2px(SortingActivity.this, 10.0F)).loadImage(data.getGoodsImage());
                            } else {
                                imgIcon.setCornerRadius(DensityUtil.dip2px(SortingActivity.this, 10.0F)).loadImage("http://img.example/store/goods/" + data.getStoreId() + "/" + data.getGoodsImage());
                            }

                            // A config with a non-blank show config drives the name line through
                            // name and spec together, either alone, or neither, which hides it.
                            // The code and style code lines follow their own flags. Without such a
                            // config, name and spec are joined, the code line is hidden and the
                            // style code line keeps its previous state.
                            if (orderConfig != null && StringUtil.isNotBlank(orderConfig.getShowConfig())) {
                                if (orderConfig.isShowGoodsName() && orderConfig.isShowGoodsSpce()) {
                                    tvCommodityName.setText(data.getGoodsName() + data.getGoodsSpce());
                                    tvCommodityName.setVisibility(View.VISIBLE);
                                } else if (orderConfig.isShowGoodsName() && !orderConfig.isShowGoodsSpce()) {
                                    tvCommodityName.setText(data.getGoodsName());
                                    tvCommodityName.setVisibility(View.VISIBLE);
                                } else if (!orderConfig.isShowGoodsName() && orderConfig.isShowGoodsSpce()) {
                                    tvCommodityName.setText(data.getGoodsSpce());
                                    tvCommodityName.setVisibility(View.VISIBLE);
                                } else {
                                    tvCommodityName.setVisibility(View.GONE);
                                }
                                if (orderConfig.isShowGoodsCode()) {
                                    tvGoodsNo.setText("编码: " + data.getGoodsCode());
                                    tvGoodsNo.setVisibility(View.VISIBLE);
                                } else {
                                    tvGoodsNo.setVisibility(View.GONE);
                                }
                                if (orderConfig.isShowGoodsStyleCode()) {
                                    tvGoodStyleCode.setText("款式编码：" + data.getStyleCode());
                                    tvGoodStyleCode.setVisibility(View.VISIBLE);
                                } else {
                                    tvGoodStyleCode.setVisibility(View.GONE);
                                }
                            } else {
                                tvCommodityName.setText(data.getGoodsName() + data.getGoodsSpce());
                                tvCommodityName.setVisibility(View.VISIBLE);
                                tvGoodsNo.setVisibility(View.GONE);
                            }
                            // Concatenating with "" turns a null wave name into the text "null"
                            // instead of throwing.
                            boci.setText(data.getWaveName() + "");
                            // Wave type "0" is labelled "单". The server voice text is spoken if
                            // present; otherwise "扫描成功" is spoken when a daina name exists, else
                            // the success beep plays.
                            if (StringUtil.equalsNullSafe(data.getWaveType(), "0")) {
                                content = data.getVoice();
                                if (StringUtil.isNotEmpty(content)) {
                                    BaiDuAi.getInstance().speak(SortingActivity.this, content);
                                } else {
                                    if (!TextUtils.isEmpty(data.getDainaShortName())) {
                                        BaiDuAi.getInstance().speakWithSpeed(SortingActivity.this, "扫描成功","15");
                                    } else {
                                        ScanBeepManager.playSound(ScanBeepManager.scanSuccessSoundId);
                                    }
                                }
                                tvBociType.setText("单");
                                // The stock label and its divider are hidden when the stock number
                                // is blank. The text is still set afterwards, so a null becomes
                                // "null" in the hidden view.
                                if (StringUtil.isBlank(data.getStockNum())) {
                                    tvStockNum.setVisibility(View.GONE); // 设置隐藏
                                    Divider.setVisibility(View.GONE);
                                } else {
                                    tvStockNum.setVisibility(View.VISIBLE);
                                    Divider.setVisibility(View.VISIBLE);
                                }
                                tvStockNum.setText(data.getStockNum() + "");
                            } else if (StringUtil.equalsNullSafe(data.getWaveType(), "1")) {

                                // Wave type "1" with an open shelf shows the shelf name, made
                                // empty by emptyIfBlank when blank. If shelving is not needed, the
                                // label is replaced by "不用上架" and that phrase leads the spoken
                                // text; otherwise the shelf name followed by the voice text is
                                // spoken.
                                if (data.isShelfIsOpen()) {
                                    tvBociType.setText("货架");
                                    String shelfName = data.getShelfName();
                                    shelfName = StringUtil.emptyIfBlank(shelfName);
                                    tvStockNum.setText(shelfName);
                                    if (!data.isShelveNeedFlag()) {
                                        content = data.getVoice();
                                        if (StringUtil.isNotEmpty(content)) {
                                            BaiDuAi.getInstance().speak(SortingActivity.this, "不用上架" + content);
                                        } else {
                                            if (!TextUtils.isEmpty(data.getDainaShortName())) {
                                                BaiDuAi.getInstance().speakWithSpeed(SortingActivity.this, "不用上架","15");
                                            } else {
                                                ScanBeepManager.playSound(ScanBeepManager.noNeedUpShelvesSoundId);
                                            }
                                        }
                                        tvStockNum.setText("不用上架");
                                        Log.e("SortingActivity", "不用上架");
                                    } else {
                                        content = data.getVoice();
                                        BaiDuAi.getInstance().speak(SortingActivity.this, shelfName + StringUtil.emptyIfBlank(content));
                                    }
                                    Log.e("SortingActivity", "货架号:" + shelfName);

                                } else {
                                    // Without an open shelf, the wave is labelled "多" and the
                                    // stock number takes the shelf name's role in both the label
                                    // and the speech. The no-shelving branch mirrors the shelf
                                    // case.
                                    tvBociType.setText("多");
                                    if (!data.isShelveNeedFlag()) {
                                        content = data.getVoice();
                                        if (StringUtil.isNotEmpty(content)) {
                                            BaiDuAi.getInstance().speak(SortingActivity.this, "不用上架" + content);
                                        } else {
                                            if (!TextUtils.isEmpty(data.getDainaShortName())) {
                                                BaiDuAi.getInstance().speakWithSpeed(SortingActivity.this, "不用上架","15");
                                            } else {
                                                ScanBeepManager.playSound(ScanBeepManager.noNeedUpShelvesSoundId);
                                            }
                                        }
                                        tvStockNum.setText("不用上架");
                                        Log.e("SortingActivity", "不用上架");
                                    } else {
                                        content = data.getVoice();
                                        BaiDuAi.getInstance().speak(SortingActivity.this, data.getStockNum() + StringUtil.emptyIfBlank(content));
                                    }
                                    // The stock number is shown only when shelving is needed, so
                                    // "不用上架" set above stays on the label.
                                    if (data.isShelveNeedFlag()) {
                                        tvStockNum.setText(data.getStockNum() + "");
                                    }
                                    Log.e("SortingActivity", "波次号:" + data.getStockNum());
                                }

                            } else {
                                // Any other wave type only announces the result. The type and
                                // stock labels are not touched, so they keep whatever the previous
                                // scan set.
                                content = data.getVoice();
                                if (StringUtil.isNotEmpty(content)) {
                                    BaiDuAi.getInstance().speak(SortingActivity.this, content);
                                } else {
                                    ScanBeepManager.playSound(ScanBeepManager.scanSuccessSoundId);
                                }
                            }
                            // Store the scan in the local sorting record table
                            AbstractDao dao = GDaoManager.getInstance().getDaoSession().getSortingRecordModelDao();
                            // One row is written for each successful non-chooser result, stamped
                            // with the device time in milliseconds. No duplicate check is made, so
                            // scanning the same code twice stores two rows.
                            SortingRecordModel model = new SortingRecordModel();
                            model.setGoodsUniqueCode(data.getGoodsUniqueCode());
                            model.setOutOrderSn(data.getOutOrderSn());
                            model.setWaveType(data.getWaveType());
                            model.setTime(System.currentTimeMillis());
                            model.setStockNum(data.getStockNum());
                            model.setOutUniqueTag(data.getOutUniqueTag());
                            dao.insert(model);
                        }
                    }
                });
            }
        }).setShowErrorToast(false).execute();
    }

    /**
     * Creates the dialog on first use. Later calls only replace its title and content, and call
     * show only if it is not already showing, so quick successive failures update one dialog
     * instead of stacking several.
     */
    private void showWarnDialog(String title, String content) {
        if (warnDialog == null) {
            warnDialog = ZWarnDialog.create(this);
        }
        warnDialog.setDialogTitle(title)
                .setContent(content);
        if (!warnDialog.isShowing()) {
            warnDialog.show();
        }
    }

    /**
     * Shared entry point for scanned and typed codes. A blank code gets the failure sound and a
     * warning and sends no request.
     */
    private void search(final String orderSn) {
        if (StringUtil.isBlank(orderSn)) {
            ScanBeepManager.playSound(ScanBeepManager.scanFailureSoundId);
            showWarnDialog("注意", "内容不能为空");
            return;
        }

        if (etSearch == null) {
            etSearch.setText(orderSn);
        } else {
            // The field is emptied before any request so the next scan starts clean; the callbacks
            // below use the captured orderSn, not the field.
            etSearch.setText("");
        }

        // The order config is fetched again before every query. Success stores it in orderConfig,
        // failure keeps the old value, and both paths then run queryOrder on the UI thread, so a
        // config outage never blocks the lookup.
        ZData.createMiner(OMSMiners.class).getOrderConfig(new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        queryOrder(orderSn);
                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner miner) {
                OMSMiners.OrderConfigEntity entity = (OMSMiners.OrderConfigEntity) miner.getResponse();
                orderConfig = entity.getData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        queryOrder(orderSn);
                    }
                });
            }
        }).execute();
    }
}
