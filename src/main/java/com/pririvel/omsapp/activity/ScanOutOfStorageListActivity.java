/*
 * Runs a scan-driven outbound screen where a scanned code is read as either a cage number or an
 * item code, depending on which of the two input fields has focus. Item codes go to the outbound
 * request; each success is put at the top of the list, and while a cage is active its unique code
 * is added to a persisted list. A cage number is first checked with the server, and if another
 * cage is already active that cage is closed through the finish-cage request before the new one is
 * stored. Cage number, bind value and scanned codes are kept in SettingManager, so
 * restoreCageState in onCreate can rebuild the list after the screen is recreated. Closing a cage
 * from the button, back press or exit dialog clears that state and empties the list, and network
 * callbacks do their view work through TaskUtil.post.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.CageRegisterCheckModel;
import com.pririvel.omsapp.model.PutInOutOfStorageModel;
import com.pririvel.omsapp.service.PutInOutOfStorageMiners;
import com.pririvel.omsapp.service.TallyingGoodsMiners;
import com.pririvel.omsapp.util.BaiDuAi;
import com.pririvel.omsapp.util.InitPermission;
import com.pririvel.omsapp.util.KeyUtil;
import com.pririvel.omsapp.util.ReceivedCodeUtil;
import com.pririvel.omsapp.util.ScannerHelper;
import com.pririvel.omsapp.view.PutInAndOutOfStorageView.ScanPutInStorageSelectGoodsView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.dialog.ZSelectGoodsDialog;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ScanOutOfStorageListActivity extends BaseActivity {
    @BindView(R.id.ll_layout_view)
    LinearLayout llLayoutView;
    @BindView(R.id.vg_title)
    LinearLayout vgTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ll_linear)
    LinearLayout llLinear;
    @BindView(R.id.tv_name_short)
    TextView tvNameShort;
    @BindView(R.id.iv_reset)
    ImageView ivReset;
    @BindView(R.id.edit_only_code)
    EditTextWithDelete editOnlyCode;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.zRecy_list)
    ZRecyclerView zRecyList;
    @BindView(R.id.edit_cage_code)
    EditTextWithDelete editCageCode;
    @BindView(R.id.ll_search_cage)
    LinearLayout llSearchCage;
    @BindView(R.id.tv_cage_code)
    TextView tvCageCode;
    @BindView(R.id.btn_out_of_storage)
    TextView btnOutOfStorage;

    /**
     * Read from the launching intent, shown in the header when non-empty and persisted with the
     * cage in saveCage.
     */
    private String ownerShortName;
    /**
     * Starts from the intent (0 when absent). Only a positive value is sent as uuid/omsUuid, and
     * it can be taken from the first outbound result while a cage is active (see bindPending).
     */
    private int omsUuid;
    private boolean enabled = true;
    /**
     * A non-empty value means a cage is active. That turns on back-press interception, the
     * cageFrameNo request parameter and the persisting of scanned unique codes.
     */
    private String cageFrameNo;
    /**
     * Bind value returned by the cage check. bindCage and restoreCageState both require it
     * together with cageFrameNo.
     */
    private String bindAt;
    /**
     * True only when omsUuid was taken from a scan result rather than from the intent. A
     * successful cage finish then resets omsUuid to 0 so the next cage can take its own.
     */
    private boolean bindPending;
    /**
     * Created on first use and reused by showWarnDialog, so repeated warnings share one dialog.
     */
    private ZWarnDialog warnDialog;

    /**
     * Filled in by fetchScanFieldConfig and used as the subject of the empty-input warning. Until
     * that config arrives it stays empty.
     */
    String scanHintPrefix = "";

    /**
     * A key press resubmits the focused field's text. Nothing happens when focus is not on an
     * EditTextWithDelete.
     */
    private KeyUtil keyHandler = new KeyUtil(new KeyUtil.OnCallBack() {
        @Override
        public void onSingleClick(int keyCode) {
            EditTextWithDelete cageEdit = findFocusedCageEdit();
            if (cageEdit != null) {
                // Goes through handleScanInput, which checks focus again, so the field that owns
                // the text picks the cage path or the item path.
                handleScanInput(cageEdit.getText().toString());
            }
        }
    });

    /**
     * Shared by both edit fields. keyHandler.onKey decides from actionId and event whether
     * onSingleClick fires, and its boolean goes back to the text view as the editor-action result.
     */
    TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> {
        return keyHandler.onKey(actionId, event);
    };

    /**
     * One adapter instance serves the whole screen. Scans insert into it, while resetListAdapter
     * and the cage-list reload replace its data. Each row holds two layouts and bindData shows one
     * of them.
     */
    final RecyclerViewBaseAdapter<PutInOutOfStorageModel, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<PutInOutOfStorageModel, SimpleViewHolder>() {
        @Override
        protected SimpleViewHolder createDataViewHolder(ViewGroup viewGroup, int position) {
            return new SimpleViewHolder(View.inflate(viewGroup.getContext(), R.layout.scan_putin_item_view, null));
        }

        @Override
        protected void bindData(SimpleViewHolder simpleViewHolder, PutInOutOfStorageModel model, int position) {
            ZImageView zimgGoodsImg = (ZImageView) ViewUtil.findChildViewById(simpleViewHolder.itemView, R.id.zimg_goods_img);
            TextView tvGoodsCode = (TextView) ViewUtil.findChildViewById(simpleViewHolder.itemView, R.id.tv_goods_code);
            TextView tvOutOrderSn = (TextView) ViewUtil.findChildViewById(simpleViewHolder.itemView, R.id.tv_out_order_sn);
            TextView tvStashNum = (TextView) ViewUtil.findChildViewById(simpleViewHolder.itemView, R.id.tv_stash_num);
            TextView tvNameShort = (TextView) ViewUtil.findChildViewById(simpleViewHolder.itemView, R.id.tv_name_short);
            TextView tvOrderNum = (TextView) ViewUtil.findChildViewById(simpleViewHolder.itemView, R.id.tv_order_num);
            TextView tvStateText = (TextView) ViewUtil.findChildViewById(simpleViewHolder.itemView, R.id.tv_state_text);
            ImageView ivStateLogo = (ImageView) ViewUtil.findChildViewById(simpleViewHolder.itemView, R.id.iv_state_logo);
            TextView tvGoodsTag = (TextView) ViewUtil.findChildViewById(simpleViewHolder.itemView, R.id.tv_goods_tag);

            RelativeLayout rlLayout = (RelativeLayout) ViewUtil.findChildViewById(simpleViewHolder.itemView, R.id.rl_layout);

            LinearLayout llLayoutBg = (LinearLayout) ViewUtil.findChildViewById(simpleViewHolder.itemView, R.id.ll_layout_bg);
            TextView tvStoreNameBg = (TextView) ViewUtil.findChildViewById(simpleViewHolder.itemView, R.id.tv_store_name_bg);
            TextView tvBgCode = (TextView) ViewUtil.findChildViewById(simpleViewHolder.itemView, R.id.tv_bg_code);
            TextView tvBgNo = (TextView) ViewUtil.findChildViewById(simpleViewHolder.itemView, R.id.tv_bg_no);
            TextView tvPurchaseOrderNumberBg = (TextView) ViewUtil.findChildViewById(simpleViewHolder.itemView, R.id.tv_purchase_order_number_bg);
            TextView tvBgNum = (TextView) ViewUtil.findChildViewById(simpleViewHolder.itemView, R.id.tv_bg_num);
            TextView tvInputWarehouseBg = (TextView) ViewUtil.findChildViewById(simpleViewHolder.itemView, R.id.tv_input_warehouse_bg);
            TextView tvShortNameBg = (TextView) ViewUtil.findChildViewById(simpleViewHolder.itemView, R.id.tv_short_name_bg);
            TextView tvMemoBg = (TextView) ViewUtil.findChildViewById(simpleViewHolder.itemView, R.id.tv_memo_bg);
            ImageView ivStateLogoBg = (ImageView) ViewUtil.findChildViewById(simpleViewHolder.itemView, R.id.iv_state_logo_bg);
            TextView tvStateTextBg = (TextView) ViewUtil.findChildViewById(simpleViewHolder.itemView, R.id.tv_state_text_bg);
            TextView tvSortLine = (TextView) ViewUtil.findChildViewById(simpleViewHolder.itemView, R.id.tv_sortLine);

            // businessType 1 shows the item card (rlLayout); any other value shows the package
            // card (llLayoutBg), whose texts are filled only when purchase package info is
            // present.
            if (model.getBusinessType() == 1) {
                llLayoutBg.setVisibility(View.GONE);
                rlLayout.setVisibility(View.VISIBLE);
                // An image value containing "http" is loaded as given; any other value is treated
                // as a file name and joined with the store id under a fixed base address.
                if (model.getGoodsImage().contains("http")) {
                    zimgGoodsImg.setCornerRadius(10).loadImage(model.getGoodsImage());
                } else {
                    String goodImg = "http://images.example/store/goods/" + model.getStoreId() + "/" + model.getGoodsImage();
                    zimgGoodsImg.setCornerRadius(10).loadImage(goodImg);
                }
                //商品标签
                if (StringUtil.isNotEmpty(model.getOutUniqueTag())) {
                    tvGoodsTag.setText("外部商品标签: " + model.getOutUniqueTag());
                    tvGoodsTag.setVisibility(View.VISIBLE);
                } else {
                    tvGoodsTag.setVisibility(View.GONE);
                }
                tvGoodsCode.setText("商品唯一码：" + model.getUniqueCode());
                tvOutOrderSn.setText("店铺订单号：" + model.getOutOrderSn());
                tvStashNum.setText(model.getOrderSn());
                tvNameShort.setText("用户名简称: " + model.getOwnerShortName());
                tvOrderNum.setText("订单X" + model.getUniqueCodeNum());
                ivStateLogo.setImageResource(R.mipmap.icon_outof_logo);
                tvStateText.setText("出库成功");

                // Joins the chutes with ";". For example, ["A1","B2","C3"] gives "A1", then
                // "A1;B2", then "A1;B2;C3". A null or empty list leaves the string empty.
                String string = "";
                if (ListUtil.isNotEmptyList(model.getChutes())) {
                    for (String chute : model.getChutes()) {
                        if (!StringUtil.isEmpty(string)) {
                            chute = string + ";" + chute;
                        }
                        string = chute;
                    }
                }

                //分拣线
                if (StringUtil.isEmpty(model.getSortLine()) && ListUtil.isEmptyList(model.getChutes())) {
                    tvSortLine.setVisibility(View.GONE);
                } else {
                    tvSortLine.setVisibility(View.VISIBLE);
                    String s = "分拣线：" + model.getSortLine() + " 分拣格口：" + string;
                    tvSortLine.setText(s);
                }

            } else {
                llLayoutBg.setVisibility(View.VISIBLE);
                rlLayout.setVisibility(View.GONE);
                PutInOutOfStorageModel.PurchasePackageInfoBean packageInfo = model.getPurchasePackageInfo();
                if (packageInfo != null) {
                    tvStoreNameBg.setText(packageInfo.getStoreName());
                    tvBgCode.setText("包裹号：" + packageInfo.getPackNo());
                    // Concatenating with "" turns the serial number into a String whatever its
                    // declared type, so setText receives text.
                    String serialNumber = packageInfo.getSerialNumber() + "";
                    tvBgNo.setText(serialNumber);
                    tvPurchaseOrderNumberBg.setText("采购单号：" + packageInfo.getPurchaseOrderSn());
                    tvBgNum.setText(packageInfo.getNum() + "件");
                    tvInputWarehouseBg.setText("入库单号：" + packageInfo.getInStockOrderSn());
                    tvShortNameBg.setText("用户名简称:" + packageInfo.getOwnerShortName());
                    tvMemoBg.setText("备注:" + packageInfo.getRemark());
                    ivStateLogoBg.setImageResource(R.mipmap.icon_putin_logo);
                    tvStateTextBg.setText("出库成功");
                }
            }
        }

    };

    /**
     * Swaps in a fresh empty list and reattaches the adapter. It is used when the first cage
     * starts and after a cage finish succeeds.
     */
    private void resetListAdapter() {
        adapter.setDataAndNotify(new ArrayList<PutInOutOfStorageModel>());
        zRecyList.setAdapter(adapter);
    }

    /**
     * Focus on the cage field sends the text to the cage path. Any other focus, including none,
     * treats it as an item code, and scanType -1 leaves scanType out of the request.
     */
    private void handleScanInput(String text) {
        EditTextWithDelete cageEdit = findFocusedCageEdit();
        if (cageEdit == editCageCode) {
            handleCageScan(text);
        } else {
            submitOnlyCode(text, -1);
        }
    }

    /**
     * Called only after the finish-cage request succeeds and local cage state has been cleared;
     * never called on error.
     */
    public interface OnCageFinishListener {
        void onFinish();
    }

    /**
     * Requires both cageFrameNo and bindAt. If either is empty it shows a toast and the listener
     * never runs. It sends cageFrameNo, bindAt and the uuid when positive.
     */
    private void bindCage(OnCageFinishListener listener) {
        if (StringUtil.isEmpty(cageFrameNo) || StringUtil.isEmpty(bindAt)) {
            ToastUtil.showToastAsync(this, "请先扫描笼筐编号");
            return;
        }
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("cageFrameNo", cageFrameNo);
        arrayMap.put("bindAt", bindAt);
        if (omsUuid > 0) {
            arrayMap.put("uuid", omsUuid);
        }

        ZData.createMiner(PutInOutOfStorageMiners.class).finishCageRegister(
                arrayMap,
                new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.post(new Runnable() {
                            @Override
                            public void run() {
                                // An adopted uuid belonged to the cage being closed, so it is
                                // dropped. A uuid that came from the intent is kept for later
                                // cages.
                                if (bindPending) {
                                    omsUuid = 0;
                                    bindPending = false;
                                }
                                // State is cleared before the listener runs. handleCageScan's
                                // listener then calls saveCage for the new cage, and clearing
                                // afterwards would erase that new cage.
                                clearCageState();
                                resetListAdapter();
                                editOnlyCode.requestFocus();
                                if (listener != null) {
                                    listener.onFinish();
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError e) {
                        // No local handling on failure, so cage state, persisted codes and the
                        // list all stay as they were and the cage can be finished again.
                        return false;
                    }
                }).setShowLoading(false).execute();
    }

    /**
     * saveCageUniqueCode and clearCageState write and remove the same key as a literal, so these
     * strings must stay identical.
     */
    private static final String PREF_CAGE_UNIQUE_CODES = "cageUniqueCodes";

    /**
     * Parses the stored JSON array into a new mutable list. A missing value, an empty value or
     * unparsable JSON (the exception is caught) all give an empty list; for example, a stored
     * ["U1","U2"] yields two entries.
     */
    public static ArrayList<String> getCageUniqueCodes() {
        ArrayList<String> codes = new ArrayList<>();
        try {
            String json = SettingManager.getString(PREF_CAGE_UNIQUE_CODES);
            if (!StringUtil.isEmpty(json)) {
                String[] array = new Gson().fromJson(json, String[].class);
                if (array != null) {
                    codes.addAll(Arrays.asList(array));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return codes;
    }

    /**
     * Looks up the focused view in the whole window. It returns null when nothing has focus or the
     * focused view is not an EditTextWithDelete.
     */
    private EditTextWithDelete findFocusedCageEdit() {
        View focused = getWindow().getDecorView().findFocus();
        if (focused instanceof EditTextWithDelete) {
            return (EditTextWithDelete) focused;
        }
        return null;
    }

    /**
     * The extra keys here must match the ones onParseIntent reads. An omsUuid of 0 or less means
     * no uuid is sent in requests.
     */
    public static Intent createStartIntent(Context context, String ownerShortName, int omsUuid) {
        Intent intent = new Intent(context, ScanOutOfStorageListActivity.class);
        intent.putExtra("ownerShortName", ownerShortName);
        intent.putExtra("omsUuid", omsUuid);
        return intent;
    }

    /**
     * A blank scan plays the failure beep and shows a warning. Otherwise the field is cleared at
     * once, and rescanning the active cage only shows a toast with no request.
     */
    private void handleCageScan(String text) {
        if (StringUtil.isBlank(text)) {
            ScanBeepManager.playSound(ScanBeepManager.scanFailureSoundId);
            showWarnDialog("注意", "笼筐编号不能为空");
            return;
        }
        editCageCode.setText("");
        if (!StringUtil.isEmpty(cageFrameNo) && cageFrameNo.equals(text)) {
            ToastUtil.showToastAsync(this, "已扫描笼框" + text);
            return;
        }
        // Captured before the asynchronous check, so it reflects the state at scan time rather
        // than when the callback arrives.
        boolean hadCurrentCage = !StringUtil.isEmpty(cageFrameNo);
        checkCage(text, new OnCageCheckListener() {
            @Override
            public void onCageChecked(CageRegisterCheckModel model) {
                // With an active cage the old one is finished first and the new one is saved in
                // onFinish. If that finish request fails, the new cage is not saved and the old
                // one stays active.
                if (hadCurrentCage) {
                    bindCage(new OnCageFinishListener() {
                        @Override
                        public void onFinish() {
                            saveCage(model);
                        }
                    });
                } else {
                    resetListAdapter();
                    saveCage(model);
                }
            }
        });
    }

    /**
     * scanType is -1 for a direct scan and 1 when resubmitting the unique code picked in the
     * selection dialog.
     */
    private void submitOnlyCode(String text, int scanType) {
        if (StringUtil.isBlank(text)) {
            ScanBeepManager.playSound(ScanBeepManager.scanFailureSoundId);
            showWarnDialog("注意", scanHintPrefix + "不能为空");
            return;
        }

        if (null == editOnlyCode) {
            editOnlyCode.setText(text);
        } else {
            editOnlyCode.setText("");
        }

        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        // Every outbound request from this screen sends the same fixed operationType.
        arrayMap.put("operationType", 20);
        arrayMap.put("scanParam", text);
        if (scanType != -1) {
            arrayMap.put("scanType", scanType);
        }
        if (omsUuid > 0) {
            arrayMap.put("omsUuid", omsUuid);
        }
        // Attaches the active cage so the request carries which cage the item is going into.
        if (!StringUtil.isEmpty(cageFrameNo)) {
            arrayMap.put("cageFrameNo", cageFrameNo);
        }

        ZData.createMiner(PutInOutOfStorageMiners.class)
                .getOutboundOrInboundV3(arrayMap, new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError e) {
                        TaskUtil.post(new Runnable() {
                            @Override
                            public void run() {
                                //语音播报失败原因
                                BaiDuAi.getInstance().speakWithSpeed(ScanOutOfStorageListActivity.this, "资金不足，出库失败".equals(e.getMessage()) ? e.getMessage() : "出库失败", "15");
                                ZAlertDialog.create(ScanOutOfStorageListActivity.this)
                                        .setTitle("温馨提示")
                                        .hideCancelButton()
                                        .setOkText("知道了")
                                        .addMessage(e.getMessage())
                                        .show();
                            }
                        });
                        // Unlike the other observers in this class, this one returns true after
                        // showing its own dialog.
                        return true;
                    }

                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.post(new Runnable() {
                            @Override
                            public void run() {
                                PutInOutOfStorageModel model = ((PutInOutOfStorageMiners.PutInOutOfStorageEntity) dataMiner.getResponse()).getData();
                                // A null data payload does nothing: no beep, no list change and no
                                // code saved.
                                if (model != null) {
                                    // 需要客户端选择商品的情况
                                    if (model.isNeedChoose()) {
                                        ScanPutInStorageSelectGoodsView selectGoodsView = new ScanPutInStorageSelectGoodsView(ScanOutOfStorageListActivity.this);
                                        selectGoodsView.setDataList(model.getChooseList());
                                        ZSelectGoodsDialog.create(ScanOutOfStorageListActivity.this)
                                                .addContentView(selectGoodsView)
                                                .setOkListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        PutInOutOfStorageModel selectModel = selectGoodsView.getSelectData();
                                                        if (selectModel != null) {
                                                            //在这里选完之后重新请求，选择数据作为选择之后的请求参数
                                                            submitOnlyCode(selectModel.getUniqueCode(), 1);
                                                        }
                                                    }
                                                })
                                                .show();
                                        return;
                                    }
                                    // 直接返回出库数据的情况
                                    adapter.addItemAtAndNotify(0, model);
                                    zRecyList.setAdapter(adapter);
                                    RecyclerViewUtil.setupVerticalDivided(zRecyList, getResources().getColor(R.color.common_white));

                                    // Persists the code only while a cage is active, because
                                    // saveCageUniqueCode checks cageFrameNo.
                                    saveCageUniqueCode(model.getUniqueCode());

                                    // Adopts a uuid only if none is set yet, the response has a
                                    // positive one and a cage is active. For example, opening with
                                    // omsUuid 0 under cage C1 and getting uuid 57 back sets
                                    // omsUuid to 57; later scans send 57, and finishing C1 resets
                                    // it to 0.
                                    if (omsUuid == 0 && model.getUuid() > 0 && !StringUtil.isEmpty(cageFrameNo)) {
                                        omsUuid = model.getUuid();
                                        bindPending = true;
                                    }

                                    ScanBeepManager.playSound(ScanBeepManager.scanSuccessSoundId);

                                    // The 200 ms delay lets the success beep start before any
                                    // broadcast text is spoken.
                                    TaskUtil.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            //语音播报内容
                                            if (!TextUtils.isEmpty(model.getBroadcastContent())) {
                                                BaiDuAi.getInstance().speakWithSpeed(ScanOutOfStorageListActivity.this, model.getBroadcastContent(), "15");
                                            }
                                        }
                                    }, 200L);
                                }
                            }
                        });
                    }
                }).execute();
    }

    /**
     * Needs an active cage. Confirming finishes it with no follow-up, so the screen stays open for
     * the next cage.
     */
    private void confirmEndCageOutOfStorage() {
        if (StringUtil.isEmpty(cageFrameNo)) {
            ToastUtil.showToastAsync(this, "请先扫描笼筐编号");
            return;
        }
        ZAlertDialog.create(this)
                .setTitle("温馨提示")
                .addMessage("是否结束当前笼筐商品的出库")
                .setCancelText("取消")
                .setOkText("确定")
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bindCage(null);
                    }
                })
                .show();
    }

    /**
     * Restores only when both the frame number and the bind value were saved; otherwise the screen
     * starts without a cage.
     */
    private void restoreCageState() {
        String frameNo = SettingManager.getString("cageFrameNo");
        String savedBindAt = SettingManager.getString("cageBindAt");
        if (StringUtil.isEmpty(frameNo) || StringUtil.isEmpty(savedBindAt)) {
            return;
        }
        cageFrameNo = frameNo;
        bindAt = savedBindAt;
        tvCageCode.setText("笼筐编号：" + cageFrameNo);
        tvCageCode.setVisibility(View.VISIBLE);
        btnOutOfStorage.setVisibility(View.VISIBLE);
        loadCageOutboundList();
    }

    /**
     * Skips the request when no codes were persisted. Otherwise it sends the code list, bindAt and
     * omsUuid when positive.
     */
    private void loadCageOutboundList() {
        ArrayList<String> uniqueCodes = getCageUniqueCodes();
        if (ListUtil.isEmptyList(uniqueCodes)) {
            return;
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("uniqueCodeList", uniqueCodes);
        if (omsUuid > 0) {
            params.put("omsUuid", omsUuid);
        }
        params.put("bindAt", bindAt);

        ZData.createMiner(PutInOutOfStorageMiners.class)
                .getScannedCageOutboundList(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.post(new Runnable() {
                            @Override
                            public void run() {
                                PutInOutOfStorageMiners.RecoverCageOutboundListEntity result =
                                        (PutInOutOfStorageMiners.RecoverCageOutboundListEntity) dataMiner.getResponse();
                                List<PutInOutOfStorageModel> models = result.getData();
                                // An empty result leaves the current list untouched instead of
                                // clearing it.
                                if (ListUtil.isEmptyList(models)) {
                                    return;
                                }
                                // Copies the result into a new list before handing it to the
                                // adapter, replacing any rows it held.
                                adapter.setDataAndNotify(new ArrayList<>(models));
                                zRecyList.setAdapter(adapter);
                                RecyclerViewUtil.setupVerticalDivided(zRecyList, getResources().getColor(R.color.common_white));
                                editOnlyCode.requestFocus();
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError e) {
                        return false;
                    }
                }).setShowLoading(false).execute();
    }

    /**
     * Takes the cage number and bind value from the server model rather than from the scanned
     * text. Owner name and uuid are persisted only when present, and callers handle clearing the
     * list.
     */
    private void saveCage(CageRegisterCheckModel model) {
        cageFrameNo = model.getCageFrameNo();
        bindAt = model.getBindAt();
        SettingManager.putString("cageFrameNo", cageFrameNo);
        SettingManager.putString("cageBindAt", bindAt);
        if (!StringUtil.isEmpty(ownerShortName)) {
            SettingManager.putString("cageOwnerShortName", ownerShortName);
        }
        if (omsUuid > 0) {
            SettingManager.putInt("cageOmsUuid", omsUuid);
        }
        tvCageCode.setText("笼筐编号：" + model.getCageFrameNo());
        tvCageCode.setVisibility(View.VISIBLE);
        btnOutOfStorage.setVisibility(View.VISIBLE);
        editOnlyCode.requestFocus();
        ScanBeepManager.playSound(ScanBeepManager.scanSuccessSoundId);
    }

    /**
     * Ignores empty codes and does nothing when no cage is active. Each call reads, appends and
     * rewrites the whole JSON list, and duplicates are kept: [] becomes ["U1"], then ["U1","U2"],
     * and rescanning U1 stores it twice.
     */
    private void saveCageUniqueCode(String uniqueCode) {
        if (StringUtil.isEmpty(uniqueCode) || StringUtil.isEmpty(cageFrameNo)) {
            return;
        }
        try {
            ArrayList<String> codes = getCageUniqueCodes();
            codes.add(uniqueCode);
            SettingManager.putString("cageUniqueCodes", new Gson().toJson(codes));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the configured scan fields and builds the input hint from substring checks for "1",
     * "2" and "3"; the package segment is always added. For example, "1,3" gives unique code,
     * external goods tag and package code in the hint.
     */
    private void fetchScanFieldConfig() {
        androidx.collection.ArrayMap<String, Object> arrayMap = new androidx.collection.ArrayMap<>();
        arrayMap.put("cfgKey", "TAKE_GOODS_SCAN_FIELDS");
        ZData.createMiner(TallyingGoodsMiners.class).getUserCommonConfigValue(arrayMap, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError e) {
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        TallyingGoodsMiners.CanMultipleSupplierConfigEntity sconfEntity =
                                (TallyingGoodsMiners.CanMultipleSupplierConfigEntity) dataMiner.getResponse();
                        String mData = sconfEntity.getData();
                        // A null payload leaves the default hint and an empty scanHintPrefix.
                        if (null != mData) {
                            String string = "请输入";
                            if (mData.contains("1")) {
                                string += "唯一码";
                                scanHintPrefix += "唯一码";
                            }
                            if (mData.contains("2")) {
                                string += "/店铺订单号";
                                scanHintPrefix += "/店铺订单号";
                            }
                            if (mData.contains("3")) {
                                string += "/外部商品标签";
                                scanHintPrefix += "/外部商品标签";
                            }
                            string += "/包裹码";
                            scanHintPrefix += "/包裹码";
                            editOnlyCode.setHint(string);
                        }
                    }
                });
            }
        }).setShowLoading(false).execute();
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void onParseIntent(Intent intent) {
        ownerShortName = intent.getStringExtra("ownerShortName");
        omsUuid = intent.getIntExtra("omsUuid", 0);
    }

    /**
     * With no cage active it returns false. Otherwise confirmExit shows its dialog and true is
     * returned.
     */
    @Override
    protected boolean interceptBackPressed() {
        if (StringUtil.isEmpty(cageFrameNo)) {
            return false;
        }
        confirmExit();
        return true;
    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_color), 0);
    }

    /**
     * Views are bound before anything touches them. The item field gets focus so the first scan
     * takes the item path, and restoreCageState runs last because it updates views and may reload
     * the list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_outof_storage_list);
        ButterKnife.bind(this);
        if (!TextUtils.isEmpty(ownerShortName)) {
            tvNameShort.setText(ownerShortName);
            llLayoutView.setVisibility(View.VISIBLE);
        } else {
            llLayoutView.setVisibility(View.GONE);
        }
        ReceivedCodeUtil.reserved();

        editOnlyCode.setOnEditorActionListener(editorActionListener);
        editCageCode.setOnEditorActionListener(editorActionListener);

        editOnlyCode.requestFocus();
        // Hardware scan results use the same focus-based routing as keyboard entry. An extra beep
        // plays only when the device model string contains "5501".
        ScannerHelper.registerScanReceiver(this, new ScannerHelper.OnCallBack() {
            @Override
            public void onScanResult(String result) {
                handleScanInput(result);
                if (Build.MODEL.contains("5501")) {
                    ScanBeepManager.playScanBeep();
                }
            }
        });
        InitPermission.requestStoragePermissions(this);
        fetchScanFieldConfig();
        restoreCageState();
    }

    /**
     * With no cage active the screen closes at once. Otherwise OK finishes the cage and then the
     * activity; if the finish request fails, or Cancel is pressed, the screen stays open.
     */
    private void confirmExit() {
        if (StringUtil.isEmpty(cageFrameNo)) {
            finish();
            return;
        }
        ZAlertDialog.create(this)
                .setTitle("温馨提示")
                .addMessage("笼筐未登记出库，是否继续返回")
                .setCancelText("取消")
                .setOkText("确定")
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bindCage(new OnCageFinishListener() {
                            @Override
                            public void onFinish() {
                                finish();
                            }
                        });
                    }
                })
                .show();
    }

    /**
     * Invoked by checkCage only with a non-null model.
     */
    public interface OnCageCheckListener {
        void onCageChecked(CageRegisterCheckModel model);
    }

    /**
     * Falls back to a generic failure text when the message is empty.
     */
    private void showToast(String msg) {
        ToastUtil.showToastAsync(this, StringUtil.isEmpty(msg) ? "操作失败" : msg);
    }

    /**
     * The parameter hides the field of the same name, so the candidate number is checked without
     * changing the active cage. Null data shows a toast and the listener is not called.
     */
    private void checkCage(String cageFrameNo, OnCageCheckListener listener) {
        ZData.createMiner(PutInOutOfStorageMiners.class).checkCageRegister(
                omsUuid, cageFrameNo,
                new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.post(new Runnable() {
                            @Override
                            public void run() {
                                CageRegisterCheckModel model = ((PutInOutOfStorageMiners.CageRegisterCheckEntity) dataMiner.getResponse()).getData();
                                if (model == null) {
                                    showToast("笼筐校验失败");
                                    return;
                                }
                                if (listener != null) {
                                    listener.onCageChecked(model);
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError e) {
                        return false;
                    }
                }).setShowLoading(false).execute();
    }

    /**
     * Clears both fields and all five persisted cage keys, including scanned codes, owner name and
     * uuid, and hides the cage label and button. It leaves the list and omsUuid alone.
     */
    private void clearCageState() {
        cageFrameNo = null;
        bindAt = null;
        SettingManager.remove("cageFrameNo");
        SettingManager.remove("cageBindAt");
        SettingManager.remove("cageUniqueCodes");
        SettingManager.remove("cageOwnerShortName");
        SettingManager.remove("cageOmsUuid");
        tvCageCode.setVisibility(View.GONE);
        tvCageCode.setText("");
        btnOutOfStorage.setVisibility(View.GONE);
    }

    /**
     * Updates the one shared dialog and calls show only when it is hidden, so quick repeated
     * failures replace the text instead of stacking dialogs.
     */
    private void showWarnDialog(String title, String content) {
        if (warnDialog == null) {
            warnDialog = ZWarnDialog.create(this);
        }
        warnDialog
                .setDialogTitle(title)
                .setContent(content);
        if (!warnDialog.isShowing()) {
            warnDialog.show();
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_reset, R.id.btn_out_of_storage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The on-screen back icon goes through confirmExit, the same check as the back press
            // when a cage is active.
            case R.id.iv_back:
                confirmExit();
                break;
            case R.id.btn_out_of_storage:
                confirmEndCageOutOfStorage();
                break;
        }
    }
}
