/*
 * Scan-based put-in-storage page. A code can come from three places: the hardware scanner
 * broadcast, an editor action on the focused input box, or a camera scan. Every one of these ends
 * in submitScan, which posts the code to one of two inbound endpoints, picked by the current
 * user's is_zjf flag. A reply that needs a choice opens a selection dialog, and the chosen item is
 * submitted again with scanType 1, its uuid and its outer tag. Any other reply is put at the top
 * of the adapter's list, with a success beep and optional speech. The page works only after
 * onPageShow has installed the editor listener, the scan receiver and the hint text.
 */
package com.pririvel.omsapp.view.PutInAndOutOfStorageView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.activity.PutInAndOutOfStorageRecordActivity;
import com.pririvel.omsapp.model.PutInOutOfStorageModel;
import com.pririvel.omsapp.service.PutInOutOfStorageMiners;
import com.pririvel.omsapp.service.TallyingGoodsMiners;
import com.pririvel.omsapp.util.BaiDuAi;
import com.pririvel.omsapp.util.InitPermission;
import com.pririvel.omsapp.util.KeyUtil;
import com.pririvel.omsapp.util.ScannerHelper;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.tools.ActivityFunction;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.dialog.ZSelectGoodsDialog;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;
import com.jalrator.textile.common.user.LoginManager;

/**
 * 扫描入库
 */
public class ScanPutInStorageView extends LinearLayout implements Page {

    /**
     * Input box for codes. Every non-blank submission clears it, and loadScanHint sets its hint
     * from the user's config.
     */
    @BindView(R.id.et_search)
    EditTextWithDelete etSearch;//搜索
    @BindView(R.id.tv_record)
    TextView tvRecord;//入库记录
    @BindView(R.id.zRecy_scan_putin)
    ZRecyclerView zRecyScanPutin;//扫描出入库
    @BindView(R.id.iv_scan_code)
    ImageView ivScanCode;

    /**
     * Created lazily on the first warning and then reused, so repeated blank scans update a single
     * dialog instead of stacking new ones.
     */
    private ZWarnDialog warnDialog;

    /**
     * Gets editor actions through onEditorAction. When it reports a single click, the text of
     * whichever EditTextWithDelete holds focus is submitted, which need not be etSearch.
     */
    private KeyUtil keyHandler = new KeyUtil(new KeyUtil.OnCallBack() {
        @Override
        public void onSingleClick(int keyCode) {
            EditTextWithDelete editText = getFocusEditView();
            if (editText != null) {
                onCodeScanned(editText.getText().toString());
            }
        }
    });

    public ScanPutInStorageView(Context context) {
        this(context, null);
    }

    public ScanPutInStorageView(Context context, AttributeSet attrs) {
        // Passes -1 as defStyleAttr to the three-argument constructor, so every constructor path
        // inflates and binds the same way.
        this(context, attrs, -1);
    }

    public ScanPutInStorageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated with attachToRoot true, so its children become children of this
        // LinearLayout. This must run before ButterKnife.bind, which looks those children up by id
        // to fill the annotated fields.
        LayoutInflater.from(getContext()).inflate(R.layout.scan_putin_storage_view, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Handed to etSearch in onPageShow and forwards every editor action to onEditorAction.
     */
    TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> onEditorAction(v, actionId, event);


    /**
     * Holds the successful put-in results, newest first, because submitScan inserts each one at
     * index 0.
     */
    final RecyclerViewBaseAdapter<PutInOutOfStorageModel, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<PutInOutOfStorageModel, SimpleViewHolder>() {
        @Override
        protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
            return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.scan_putin_item_view,
                    null));
        }

        @Override
        protected void bindData(SimpleViewHolder holder, PutInOutOfStorageModel item, int position) {
            ZImageView ivGoods = ViewUtil.findChildViewById(holder.itemView, R.id.zimg_goods_img);
            //商品唯一码
            TextView tvGoodsCode = ViewUtil.findChildViewById(holder.itemView, R.id.tv_goods_code);
            //店铺订单号
            TextView tvOutOrderSn = ViewUtil.findChildViewById(holder.itemView, R.id.tv_out_order_sn);
            TextView tvStashNum = ViewUtil.findChildViewById(holder.itemView, R.id.tv_stash_num);
            //用户名缩写
            TextView tvNameShort = ViewUtil.findChildViewById(holder.itemView, R.id.tv_name_short);
            //订单数量
            TextView tvOrderNum = ViewUtil.findChildViewById(holder.itemView, R.id.tv_order_num);
            //入库成败文字标识
            TextView tvStateText = ViewUtil.findChildViewById(holder.itemView, R.id.tv_state_text);
            //入库成败logo
            ImageView ivStateLogo = ViewUtil.findChildViewById(holder.itemView, R.id.iv_state_logo);
            TextView tvGoodsTag = ViewUtil.findChildViewById(holder.itemView, R.id.tv_goods_tag);
            //普通入库容器
            RelativeLayout rlLayout = ViewUtil.findChildViewById(holder.itemView, R.id.rl_layout);
            //包裹入库容器
            LinearLayout llLayoutBg = ViewUtil.findChildViewById(holder.itemView, R.id.ll_layout_bg);
            //信息标签
            TextView tvStoreNameBg = ViewUtil.findChildViewById(holder.itemView, R.id.tv_store_name_bg);
            TextView tvBgCode = ViewUtil.findChildViewById(holder.itemView, R.id.tv_bg_code);
            TextView tvBgNo = ViewUtil.findChildViewById(holder.itemView, R.id.tv_bg_no);
            TextView tvPurchaseOrderNumberBg = ViewUtil.findChildViewById(holder.itemView, R.id.tv_purchase_order_number_bg);
            TextView tvBgNum = ViewUtil.findChildViewById(holder.itemView, R.id.tv_bg_num);
            TextView tvInputWarehouseBg = ViewUtil.findChildViewById(holder.itemView, R.id.tv_input_warehouse_bg);
            TextView tvShortNameBg = ViewUtil.findChildViewById(holder.itemView, R.id.tv_short_name_bg);
            TextView tvMemoBg = ViewUtil.findChildViewById(holder.itemView, R.id.tv_memo_bg);
            ImageView ivStateLogoBg = ViewUtil.findChildViewById(holder.itemView, R.id.iv_state_logo_bg);
            TextView tvStateTextBg = ViewUtil.findChildViewById(holder.itemView, R.id.tv_state_text_bg);
            //分拣线信息
            TextView tvSotrLine = ViewUtil.findChildViewById(holder.itemView, R.id.tv_sortLine);

            // A businessType of 1 uses the single-item layout. Any other value, including 0, falls
            // to the package layout.
            if (item.getBusinessType() == 1) {
                llLayoutBg.setVisibility(View.GONE);
                rlLayout.setVisibility(View.VISIBLE);
                // An image value that contains "http" is loaded as it is. Otherwise the path is
                // built from a fixed image host, the store id and the image name, for example
                // storeId 12 and "a.jpg" give ".../goods/12/a.jpg".
                if (item.getGoodsImage().contains("http")) {
                    ivGoods.setCornerRadius(10).loadImage(item.getGoodsImage());
                } else {
                    ivGoods.setCornerRadius(10).loadImage("http://images.example/store/goods" + "/" + item.getStoreId() + "/" + item.getGoodsImage());
                }
                // The outer goods tag row is shown only when the tag is non-empty. Otherwise it is
                // hidden, so a recycled row does not keep an old tag.
                if (StringUtil.isNotEmpty(item.getOutUniqueTag())) {
                    tvGoodsTag.setText("外部商品标签: " + item.getOutUniqueTag());
                    tvGoodsTag.setVisibility(VISIBLE);
                } else {
                    tvGoodsTag.setVisibility(GONE);
                }
                tvGoodsCode.setText("商品唯一码：" + item.getUniqueCode());
                tvOutOrderSn.setText("店铺订单号：" + item.getOutOrderSn());
                tvStashNum.setText(item.getOrderSn());
                tvNameShort.setText("用户名简称: " + item.getOwnerShortName());
                tvOrderNum.setText("订单X" + item.getUniqueCodeNum());
                ivStateLogo.setImageResource(R.mipmap.icon_putin_logo);
                tvStateText.setText("入库成功");

                // Joins the chute names with ";". For ["A1","B2"], the first pass sees mChutes
                // empty and keeps "A1", and the second builds "A1;B2". An empty or missing list
                // leaves "".
                String mChutes = "";
                if (ListUtil.isNotEmptyList(item.getChutes())) {
                    for (String str : item.getChutes()) {
                        if (!StringUtil.isEmpty(mChutes)) {
                            str = mChutes + ";" + str;
                        }
                        mChutes = str;
                    }
                }

                // The sort-line row is hidden only when both the sort line and the chute list are
                // empty. If either one has a value, the row shows both labels.
                if (StringUtil.isEmpty(item.getSortLine()) && ListUtil.isEmptyList(item.getChutes())) {
                    tvSotrLine.setVisibility(GONE);
                } else {
                    tvSotrLine.setVisibility(VISIBLE);
                    tvSotrLine.setText("分拣线：" + item.getSortLine() + " " + "分拣格口：" + mChutes);
                }

            } else {
                // Package layout: the fields below are written only when package info is present.
                llLayoutBg.setVisibility(View.VISIBLE);
                rlLayout.setVisibility(View.GONE);
                PutInOutOfStorageModel.PurchasePackageInfoBean purchasePackageInfo = item.getPurchasePackageInfo();
                if (null != purchasePackageInfo) {
                    tvStoreNameBg.setText(purchasePackageInfo.getStoreName());
                    tvBgCode.setText("包裹号：" + purchasePackageInfo.getPackNo());
                    tvBgNo.setText(purchasePackageInfo.getSerialNumber() + "");
                    tvPurchaseOrderNumberBg.setText("采购单号：" + purchasePackageInfo.getPurchaseOrderSn());
                    tvBgNum.setText(purchasePackageInfo.getNum() + "件");
                    tvInputWarehouseBg.setText("入库单号：" + purchasePackageInfo.getInStockOrderSn());
                    // The short name is hidden only for a logged-in user whose is_zjf is false.
                    // With no user, or with is_zjf true, it is shown.
                    User currentUser = LoginManager.getCurrentUser();
                    if (null != currentUser && !currentUser.getIs_zjf()) {
                        tvShortNameBg.setVisibility(GONE);
                    } else {
                        tvShortNameBg.setVisibility(VISIBLE);
                        tvShortNameBg.setText("用户名简称: " + purchasePackageInfo.getOwnerShortName());
                    }
                    tvMemoBg.setText("备注:" + purchasePackageInfo.getRemark());
                    ivStateLogoBg.setImageResource(R.mipmap.icon_putin_logo);
                    tvStateTextBg.setText("入库成功");
                }
            }

        }


    };

    /**
     * Returns the KeyUtil result as the editor listener's handled flag.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        return keyHandler.onKey(actionId, event);
    }

    /**
     * Searches the focused view in the hosting window, so the context must be a BaseActivity or
     * the cast fails. Returns null when focus is not on an EditTextWithDelete.
     */
    private EditTextWithDelete getFocusEditView() {
        View view = ((BaseActivity) getContext()).getWindow().getDecorView().findFocus();
        if (view instanceof EditTextWithDelete) {
            return (EditTextWithDelete) view;
        }
        return null;
    }

    /**
     * Plain scans pass -1 for both scanType and omsUuid, so submitScan sends no selection fields.
     */
    private void onCodeScanned(String scanCode) {
        submitScan(scanCode, -1, -1, "");
    }


    /**
     * Sends one scan to the server. A blank code gives a failure beep and a warning, and no
     * request is sent.
     */
    private void submitScan(String scanParam, int scanType, int omsUuid, String outUniqueTag) {
        if (StringUtil.isBlank(scanParam)) {
            ScanBeepManager.playSound(ScanBeepManager.scanFailureSoundId);
            showWarning("注意", "商品唯一码不能为空");
            return;
        }

        // Clears the box so the next scan starts empty.
        if (etSearch != null) {
            etSearch.setText("");
        } else {
            etSearch.setText(scanParam);
        }

        ArrayMap<String, Object> param = new ArrayMap<>();
        // Every request carries operationType 10.
        param.put("operationType", 10);
        param.put("scanParam", scanParam);
        // The selection fields are sent only when both scanType and omsUuid differ from -1. That
        // happens only when a choice from the selection dialog is submitted again.
        if (scanType != -1 && omsUuid != -1) {
            param.put("omsUuid", omsUuid);
            param.put("scanType", scanType);
            param.put("outUniqueTag", outUniqueTag);
        }

        User user = LoginManager.getCurrentUser();
        // A logged-in user with is_zjf false goes to getOutboundOrInboundV3. A null user, or an
        // is_zjf user, goes to getOutboundOrInbound in the else branch.
        if (null != user && !user.getIs_zjf()) {
            ZData.createMiner(PutInOutOfStorageMiners.class).getOutboundOrInboundV3(param, new DataMiner.DataMinerObserver() {
                @Override
                public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                    // Switches to the UI thread before speaking and opening a dialog, because both
                    // touch the view's context and UI.
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Says the failure aloud at speed "15", then shows the server's error
                            // message in a dialog with a single OK button.
                            BaiDuAi.getInstance().speakWithSpeed(getContext(), "入库失败", "15");
                            ZAlertDialog.create(getContext())
                                    .setTitle("温馨提示")
                                    .hideCancelButton()
                                    .setOkText("知道了")
                                    .addMessage(error.getMessage())
                                    .show();
                        }
                    });
                    return true;
                }

                @Override
                public void onDataSuccess(DataMiner miner) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            PutInOutOfStorageModel model = ((PutInOutOfStorageMiners.PutInOutOfStorageEntity) miner.getResponse()).getData();
                            if (model != null) {
                                // When the server needs a choice, its chooseList is shown.
                                // Pressing OK with an item selected calls submitScan again with
                                // scanType 1, that item's uuid and its outer tag. With nothing
                                // selected, nothing happens.
                                if (model.isNeedChoose()) {
                                    final ScanPutInStorageSelectGoodsView view = new ScanPutInStorageSelectGoodsView(getContext());
                                    view.setDataList(model.getChooseList());
                                    ZSelectGoodsDialog.create(getContext())
                                            .addContentView(view)
                                            .setOkListener(new OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    PutInOutOfStorageModel model = view.getSelectData();
                                                    if (model != null) {
                                                        submitScan(model.getUniqueCode(),
                                                                1,
                                                                model.getUuid(),
                                                                model.getOutUniqueTag());
                                                    }
                                                }
                                            }).show();

                                } else {
                                    // Puts the result at the top of the list. The adapter and the
                                    // white divider are set on the recycler again after every
                                    // success.
                                    adapter.addItemAtAndNotify(0, model);
                                    zRecyScanPutin.setAdapter(adapter);
                                    RecyclerViewUtil.setupVerticalDivided(zRecyScanPutin, getResources().getColor(R.color.common_white));
                                    ScanBeepManager.playSound(ScanBeepManager.returnGoodsScanSuccessSoundId);
                                    // The broadcast text is spoken 200 ms after the success beep,
                                    // and only when it is non-empty.
                                    TaskUtil.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (!TextUtils.isEmpty(model.getBroadcastContent())) {
                                                BaiDuAi.getInstance().speakWithSpeed(getContext(), model.getBroadcastContent(), "15");
                                            }
                                        }
                                    }, 200);
                                }
                            }
                        }
                    });
                }
            }).setShowLoading(false).execute();
        } else {
            // Same handling as the V3 branch above, for users with no login or with is_zjf true.
            ZData.createMiner(PutInOutOfStorageMiners.class).getOutboundOrInbound(param, new DataMiner.DataMinerObserver() {

                @Override
                public boolean onDataError(final DataMiner miner, final DataMiner.DataMinerError error) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            BaiDuAi.getInstance().speakWithSpeed(getContext(), "入库失败", "15");
                            ZAlertDialog.create(getContext())
                                    .setTitle("温馨提示")
                                    .hideCancelButton()
                                    .setOkText("知道了")
                                    .addMessage(error.getMessage())
                                    .show();
                        }
                    });
                    return true;
                }

                @Override
                public void onDataSuccess(final DataMiner miner) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The response is cast to PutInOutOfStorageEntity. Its data is final
                            // so the delayed speech runnable can read it.
                            PutInOutOfStorageMiners.PutInOutOfStorageEntity entity = (PutInOutOfStorageMiners.PutInOutOfStorageEntity) miner.getResponse();
                            final PutInOutOfStorageModel model = entity.getData();
                            if (model != null) {
                                // Same choice flow as above: an OK with a selection submits that
                                // item again with scanType 1.
                                if (model.isNeedChoose()) {
                                    final ScanPutInStorageSelectGoodsView view = new ScanPutInStorageSelectGoodsView(getContext());
                                    view.setDataList(model.getChooseList());
                                    ZSelectGoodsDialog.create(getContext())
                                            .addContentView(view)
                                            .setOkListener(new OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    PutInOutOfStorageModel model = view.getSelectData();
                                                    if (model != null) {
                                                        submitScan(model.getUniqueCode(),
                                                                1,
                                                                model.getUuid(),
                                                                model.getOutUniqueTag());
                                                    }
                                                }
                                            }).show();

                                } else {
                                    // Newest result at index 0, adapter and divider set again,
                                    // then the success beep.
                                    adapter.addItemAtAndNotify(0, model);
                                    zRecyScanPutin.setAdapter(adapter);
                                    RecyclerViewUtil.setupVerticalDivided(zRecyScanPutin, getResources().getColor(R.color.common_white));
                                    ScanBeepManager.playSound(ScanBeepManager.returnGoodsScanSuccessSoundId);
                                    // Speaks the broadcast text after 200 ms, skipped when it is
                                    // empty.
                                    TaskUtil.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (!TextUtils.isEmpty(model.getBroadcastContent())) {
                                                BaiDuAi.getInstance().speakWithSpeed(getContext(), model.getBroadcastContent(), "15");
                                            }
                                        }
                                    }, 200);
                                }
                            }
                        }
                    });
                }
            }).setShowLoading(false).execute();
        }
    }

    /**
     * Builds the input hint from the TAKE_GOODS_SCAN_FIELDS config value. Errors are ignored: the
     * error callback returns false and the error toast is turned off.
     */
    private void loadScanHint() {
        androidx.collection.ArrayMap<String, Object> param = new androidx.collection.ArrayMap<>();
        param.put("cfgKey", "TAKE_GOODS_SCAN_FIELDS");
        ZData.createMiner(TallyingGoodsMiners.class).getUserCommonConfigValue(param, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TallyingGoodsMiners.CanMultipleSupplierConfigEntity dataEntity = (TallyingGoodsMiners.CanMultipleSupplierConfigEntity) miner.getResponse();
                        String strHitn;
                        String value = dataEntity.getData();
                        // A null value leaves the current hint unchanged. Each digit found adds a
                        // field, for example "1,3" gives "请输入唯一码/外部商品标签/包裹码".
                        if (value != null) {
                            strHitn = "请输入";
                            if (value.contains("1")) {
                                strHitn += "唯一码";
                            }
                            if (value.contains("2")) {
                                strHitn += "/店铺订单号";
                            }

                            if (value.contains("3")) {
                                strHitn += "/外部商品标签";
                            }
                            // The package code is always added, whatever digits the value holds.
                            strHitn += "/包裹码";
                            etSearch.setHint(strHitn);
                        }
                    }
                });
            }
        }).setShowErrorToast(false).execute();
    }

    /**
     * The title and content are updated every time. show is called only when the dialog is not
     * already visible, so a second warning replaces the text of the open one.
     */
    private void showWarning(String title, String message) {
        if (warnDialog == null) {
            warnDialog = ZWarnDialog.create(getContext());
        }
        warnDialog.setDialogTitle(title).setContent(message);
        if (!warnDialog.isShowing()) {
            warnDialog.show();
        }
    }

    @Override
    public void onPageHide() {

    }

    @Override
    public void onPageShow() {
        // Installs the editor listener and focuses the input box, so hardware keys and editor
        // actions reach keyHandler.
        etSearch.setOnEditorActionListener(editorActionListener);
        etSearch.requestFocus();
        // Each scanner broadcast result goes through the same path as a typed code.
        ScannerHelper.registerScanReceiver(getContext(), new ScannerHelper.OnCallBack() {
            @Override
            public void onScanResult(String scannerResult) {
                onCodeScanned(scannerResult);
                // An extra scan beep is played only when Build.MODEL contains "5501".
                if (Build.MODEL.contains("5501")) {
                    ScanBeepManager.playScanBeep();
                }
            }
        });

        // Both casts here need the hosting context to be a BaseActivity. loadScanHint then fetches
        // the hint text.
        InitPermission.requestStoragePermissions((BaseActivity) getContext());
        loadScanHint();//加载提示信息
    }

    @Override

    public void onPageDestroy() {

    }

    /**
     * Routes the taps bound in the view binding: the scan icon opens the camera scanner, and the
     * record text opens the history.
     */
    @OnClick({R.id.iv_scan_code, R.id.tv_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scan_code:
                // Request code 100 is passed here and checked again below. A result is used only
                // when it is RESULT_OK and has code 100.
                ActivityFunction.requestCameraScan((BaseActivity) getContext(), 100, new BaseActivity.OnActivityResultListener() {
                    @Override
                    public void deliverResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
                        if (resultCode == Activity.RESULT_OK) {
                            if (requestCode == 100) {
                                // The barcode read from the "SCAN_RESULT" extra is submitted like
                                // a plain scan, with the -1 sentinels.
                                String barcode = data.getStringExtra("SCAN_RESULT");
                                submitScan(barcode, -1, -1, "");
                            }
                        }
                    }
                });
                break;
            case R.id.tv_record://入库记录
                // Opens the put-in and out-of-storage record screen, passing 0 to its
                // createIntent.
                getContext().startActivity(PutInAndOutOfStorageRecordActivity.createIntent(getContext(), 0));
                break;
        }
    }
}
