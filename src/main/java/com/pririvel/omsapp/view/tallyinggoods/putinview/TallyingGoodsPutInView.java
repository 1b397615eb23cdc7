/*
 * Drives the tallying put-in screen: scanning codes, checking off goods in a tree list, and
 * submitting the checked codes. On construction it asks TallyingGoodsPutInViewNet for the pending
 * scan list and the accepted scan fields. Results come back through the OnDataCallBack methods,
 * which rebuild nodes and update the adapter, the counter, the background tint and the
 * multi-supplier switch. A search goes through net.searchCode and then, when the store changes,
 * through fetchNotInstockNum before handleSearchCodeData applies it. Searches and submits are
 * ignored until onScanList has succeeded and set dataLoaded.
 */
package com.pririvel.omsapp.view.tallyinggoods.putinview;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.ChooseListModel;
import com.pririvel.omsapp.model.NotInstockNumModel;
import com.pririvel.omsapp.model.TallyingGoodsListModel;
import com.pririvel.omsapp.model.TallyingGoodsPutInViewItemModel;
import com.pririvel.omsapp.util.BaiDuAi;
import com.pririvel.omsapp.view.stowage.PutInViewSelectGoodsView;
import com.pririvel.omsapp.view.tallyinggoods.TallyingGoodsSubmitTipLayout;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.ui.widget.SwitchButton;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.dialog.ZSelectGoodsDialog;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;
import com.jalrator.textile.common.ui.treerecycler.Node;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;
import java.util.List;

public class TallyingGoodsPutInView extends LinearLayout implements View.OnClickListener, TallyingGoodsPutInViewNet.OnDataCallBack {
    private final String logTag = "TallyingGoodsPutInView";
    @BindView(R.id.zRecy_list)
    ZRecyclerView zRecyclerView;

    /**
     * Tree rows shared by reference with the adapter. Every change is followed by adapter.setNodes
     * so the list redraws.
     */
    public List<Node<String, TallyingGoodsPutInViewItemModel>> nodes = new ArrayList<>();

    TallyingGoodsPutInViewRecyclerAdapter adapter;

    private TallyingGoodsPutInViewNet net;

    @BindView(R.id.et_search)
    EditTextWithDelete etSearch;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;

    /**
     * Store of the last accepted scan. -1 means none yet; it is reset to -1 after a successful
     * submit, so the next scan always fetches the not-in-stock count.
     */
    private int storeId = -1;
    private String groupCode;

    @BindView(R.id.btn_switch_multiple_supplier_stallying_goods)
    SwitchButton btnSwitchMultipleSupplierStallyingGoods;

    /**
     * Row index that the last scan resolved to, used only to scroll that row to the top.
     */
    private int curGoodsPosition = 0;
    private boolean multipleSupplier = false;
    /**
     * Stays false until the scan list loads, which blocks search and submit before existing data
     * is in nodes.
     */
    private boolean dataLoaded = false;

    @BindView(R.id.fl_content)
    FrameLayout flContent;

    public TallyingGoodsPutInView(Context context) {
        this(context, null);
    }

    @BindView(R.id.ll_layout_taking_Tip)
    LinearLayout mTakingTip;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    public TallyingGoodsPutInView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating and binding must happen before any bound view is used below.
        LayoutInflater.from(getContext()).inflate(R.layout.tallying_goods_put_in_view, this, true);
        ButterKnife.bind(this);

        etSearch.requestFocus();
        etSearch.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // The listener fires for every key action with these codes. Because search clears
                // the field, a later posted run finds empty text and only refocuses the input.
                if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_UNKNOWN) {
                    // The read is posted so it runs after the current key event has been handled
                    // and the field holds the full scanned text.
                    etSearch.post(new Runnable() {
                        @Override
                        public void run() {
                            String searchCode = etSearch.getText().toString();
                            search(searchCode);
                        }
                    });
                }
                // Returning false lets the EditText still process the key itself.
                return false;
            }
        });

        adapter = new TallyingGoodsPutInViewRecyclerAdapter(context, nodes);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        zRecyclerView.setLayoutManager(layoutManager);
        zRecyclerView.setAdapter(adapter);
        net = new TallyingGoodsPutInViewNet();
        net.setCallBack(this);
        btnSubmit.setOnClickListener(this);
        // Toggling tells the server-side config about the choice and changes which storeId later
        // searches send.
        btnSwitchMultipleSupplierStallyingGoods.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
                multipleSupplier = isChecked;
                net.setMultiStoreConfig(multipleSupplier);
            }
        });
        // Both requests are asynchronous. Their answers arrive in onScanList and onScanFields in
        // either order.
        getTakingList();
        requestInitialState();
    }

    private void getTakingList() {
        net.loadScanList();
    }


    //按提示颜色设置背景颜色
    private void updateBackgroundColor(String tipColor) {
        // An empty tip restores the neutral background, as onPickupResult does after a submit.
        // Unknown values fall through to the same tint as "1".
        if (StringUtil.isEmpty(tipColor)) {
            flContent.setBackgroundColor(ColorUtil.parseColor("#F7F7F7"));
        } else if (StringUtil.equalsNullSafe("1", tipColor)) {// 红色
            flContent.setBackgroundColor(ColorUtil.parseColor("#33F03D29"));
        } else if (StringUtil.equalsNullSafe("2", tipColor)) {// 橙色
            flContent.setBackgroundColor(ColorUtil.parseColor("#33FF8D1A"));
        } else if (StringUtil.equalsNullSafe("3", tipColor)) {// 绿色
            flContent.setBackgroundColor(ColorUtil.parseColor("#3343CF7C"));
        } else if (StringUtil.equalsNullSafe("4", tipColor)) {// 蓝色
            flContent.setBackgroundColor(ColorUtil.parseColor("#332A82E4"));
        } else if (StringUtil.equalsNullSafe("5", tipColor)) {// 紫色
            flContent.setBackgroundColor(ColorUtil.parseColor("#33AC33C1"));
        } else {
            flContent.setBackgroundColor(ColorUtil.parseColor("#33F03D29"));
        }
    }

    private void handleSearchCodeData(String code, TallyingGoodsPutInViewItemModel data, Runnable runnable) {
        // More than one candidate means the code is ambiguous. The user picks one in a dialog,
        // which re-runs the search with that candidate's scan type; nothing else changes in the
        // meantime.
        if (ListUtil.sizeOf(data.getChooseList()) > 1) {
            showSelectGoodsDialog(data.getChooseList(), code);
        } else if (!StringUtil.isEmpty(data.getGroupCode()) && (data.getUniqueCode() != null && !StringUtil.isEmpty(data.getUniqueCode().getUniqueCode()))) {
            // Returns the index of the affected row, or -1 when the scan could not be placed, in
            // which case nothing else is updated.
            int handlePosition = TallyingGoodsPutInViewDataUtil.handleScanResult(this.getContext(), nodes, data);

            updateBackgroundColor(data.getTipColor());
            Logger.logInfo(logTag, "handleSearchCodeData handlePosition: " + handlePosition);

            if (handlePosition != -1) {
                // Once any item is scanned, the supplier mode is locked until a successful submit
                // enables the switch again.
                btnSwitchMultipleSupplierStallyingGoods.setEnabled(false);
                this.curGoodsPosition = handlePosition;
                Logger.logInfo(logTag, "handleSearchCodeData mCurGoodsPosition: " + this.curGoodsPosition);
                this.groupCode = data.getGroupCode();
                adapter.setSelectedGroupCode(this.groupCode);
                adapter.setNodes(nodes);
                updateCheckedCount();
                try {
                    // Guards the scroll so that an index beyond the adapter size is only logged.
                    // For example, with 5 items, index 5 is rejected and 0 to 4 scroll.
                    if (this.curGoodsPosition >= 0 && this.curGoodsPosition <= adapter.getItemCount() - 1) {
                        Logger.logInfo(logTag, "scrollToPositionWithOffset mCurGoodsPosition: " + this.curGoodsPosition);
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) zRecyclerView.getLayoutManager();
                        linearLayoutManager.scrollToPositionWithOffset(this.curGoodsPosition, 0);
                    } else {
                        Logger.logInfo(logTag, "index out mCurGoodsPosition: " + this.curGoodsPosition);
                    }
                } catch (Exception e) {
                } finally {
                    // The caller's runnable replaces the default refocus, letting a chained action
                    // decide where focus goes next.
                    if (runnable != null) {
                        runnable.run();
                    } else {
                        etSearch.requestFocus();
                    }
                }
            }
        }
    }

    private void requestInitialState() {
        net.loadScanFields();
    }

    private void searchCode(String code) {
        searchGoods(code, null, null);
    }

    private void searchGoods(String code, Integer scanType, Runnable runnable) {
        if (StringUtil.isNotEmpty(code)) {
            // In multi-supplier mode the search is not limited to a store, so -1 is sent.
            // Otherwise it uses the store of the last scan.
            if (multipleSupplier)
                net.searchCode(-1, code, scanType, runnable);
            else
                net.searchCode(storeId, code, scanType, runnable);
        } else {
            etSearch.requestFocus();
        }
    }

    private void showSelectGoodsDialog(ArrayList<ChooseListModel> chooseListModels, String code) {
        final PutInViewSelectGoodsView putInViewSelectGoodsView = new PutInViewSelectGoodsView(getContext());
        putInViewSelectGoodsView.setDataList(chooseListModels);
        ZSelectGoodsDialog.create(getContext()).addContentView(putInViewSelectGoodsView).setOkListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseListModel selectData = putInViewSelectGoodsView.getSelectData();
                if (selectData != null) {
                    // The choice is re-searched with a null runnable, so focus afterwards returns
                    // to the input.
                    searchGoods(code, selectData.getScanTypeEnum(), null);
                }
            }
        }).show();
    }

    private void showSubmitDialog() {
        // Codes are gathered from every top-level node. The helper is given each node and fills
        // the shared list.
        final List<String> codeList = new ArrayList<>();
        for (Node<String, TallyingGoodsPutInViewItemModel> node : nodes) {
            TallyingGoodsPutInViewDataUtil.collectCheckedCodes(codeList, node);
        }
        if (ListUtil.isEmptyList(codeList)) {
            ToastUtil.showToast(getContext(), "请先扫描商品唯一码");
            return;
        }

        final TallyingGoodsSubmitTipLayout submitTip = new TallyingGoodsSubmitTipLayout(getContext());
        ZAlertDialog.create(getContext()).addContentView(submitTip).setOkListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog's check item becomes the 1/0 flag sent with the submit.
                int isRegisterSkuInfo = submitTip.getCheck() ? 1 : 0;
                net.submitPickup(isRegisterSkuInfo, codeList);
            }
        }).show();
    }

    private void updateCheckedCount() {
        // Counts only top-level entries whose type is 2. For example, types 2, 1 and 2 give
        // "已清点2件", with the number colored.
        int checkedCount = 0;
        for (Node<String, TallyingGoodsPutInViewItemModel> node : nodes) {
            if (node != null) {
                if (node.type == 2) {
                    checkedCount++;
                }
            }
        }

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("已清点");
        spannableStringBuilder.append(CharSequenceUtil.colorAll(checkedCount + "", ColorUtil.parseColor("#FF2D51")));
        spannableStringBuilder.append("件");
        tvSum.setText(spannableStringBuilder);
    }

    public void search(String code) {
        // Scans arriving before the list has loaded are discarded without clearing the field.
        if (!dataLoaded) {
            return;
        }
        if (etSearch != null)
            etSearch.setText("");
        searchCode(code);
    }

    public void exitWithConfirm() {
        // With nothing loaded or scanned, the screen closes without asking.
        if (ListUtil.isEmptyList(nodes)) {
            ((Activity) getContext()).finish();
            return;
        }
        final List<String> codeList = new ArrayList<>();
        for (Node<String, TallyingGoodsPutInViewItemModel> node : nodes) {
            TallyingGoodsPutInViewDataUtil.collectCheckedCodes(codeList, node);
        }
        // The cancel button keeps the user on the screen. Confirming submits the collected codes
        // with flag 0 and closes the activity.
        ZAlertDialog.create(getContext()).addMessage("退出页面必须提交当前点货入库数据，是否提交并退出页面")
                .showCloseButton().setCancelText("继续入库").setOkText("提交并退出").setOkListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                net.submitPickup(0, codeList);
                ((Activity) getContext()).finish();
            }
        }).show();
    }

    @Override
    public void onPickupResult(boolean success, String msg) {
        // Only success resets the screen: the store, the rows, the counter, the tint and the
        // switch lock are all cleared. A failure leaves everything as it was.
        if (success) {
            btnSwitchMultipleSupplierStallyingGoods.setEnabled(true);
            storeId = -1;
            nodes.clear();
            updateCheckedCount();
            adapter.setNodes(nodes);
            updateBackgroundColor("");
            ToastUtil.showToast(getContext(), "点货入库成功");
        }
    }

    @Override
    public void onMultiStoreConfig(boolean            isEnableMultiStore) {
        // The switch ends up checked to match the server config, but stays enabled only when no
        // rows exist.
        multipleSupplier = isEnableMultiStore;
        btnSwitchMultipleSupplierStallyingGoods.setEnabled(true);
        btnSwitchMultipleSupplierStallyingGoods.setChecked(multipleSupplier);
        // 只有当nodes为空的时, 才允许点击按钮
        btnSwitchMultipleSupplierStallyingGoods.setEnabled(ListUtil.isEmptyList(nodes));
    }

    @Override
    public void onNotInstockNum(boolean isOK, String data, NotInstockNumModel notInstockNumModel, String msg, TallyingGoodsPutInViewItemModel itemModel, Runnable runnable) {
        // Without a count model, the item keeps whatever not-in-stock value it already had.
        if (notInstockNumModel != null) {
            itemModel.setNotInstockNum(notInstockNumModel.getNotInstockNum());
        }
        handleSearchCodeData(data, itemModel, runnable);
    }

    @Override
    public void onSearchCode(boolean isOK, String code, final TallyingGoodsPutInViewItemModel data, String msg, Runnable runnable) {
        if (isOK) {
            if (data == null) {
                return;
            }
            User user = LoginManager.getCurrentUser();
            // A scan from a different store first fetches that store's not-in-stock count, which
            // arrives in onNotInstockNum and is then applied. When no user is logged in, storeId
            // still changes but the scan is not applied.
            if (storeId != data.getStoreId()) {
                storeId = data.getStoreId();
                if (user != null) {
                    net.fetchNotInstockNum(code, NumberUtil.parseInt(user.getUuid()), storeId, data, runnable);
                }
            } else {
                handleSearchCodeData(code, data, runnable);
            }
        } else {
            // On failure, the caller's runnable or a refocus runs first; then a spoken notice and
            // a warning dialog with the server message follow.
            if (runnable != null) {
                runnable.run();
            } else {
                etSearch.requestFocus();
            }
            BaiDuAi.getInstance().speakWithSpeed(getContext(), "扫描失败", "15");
            DialogView warnDialog = ZWarnDialog.create(this.getContext()).setContent(msg);
            warnDialog.setCanceledOnTouchOutside(true);
            warnDialog.show();
        }
    }

    @Override
    public void onScanList(boolean isOK, ArrayList<TallyingGoodsListModel> tallyingGoodsListModels) {
        if (isOK) {
            // Each successful load replaces the rows and marks the view as ready for searches.
            nodes.clear();
            dataLoaded = true;
            if (ListUtil.isNotEmptyList(tallyingGoodsListModels)) {
                TallyingGoodsPutInViewDataUtil.buildNodeList(nodes, tallyingGoodsListModels);
                // More than one list forces multi-supplier mode without asking the server. A
                // single list defers to queryMultiStoreConfig, whose answer arrives in
                // onMultiStoreConfig.
                if (ListUtil.sizeOf(tallyingGoodsListModels) > 1) {
                    multipleSupplier = true;
                    btnSwitchMultipleSupplierStallyingGoods.setEnabled(true);
                    btnSwitchMultipleSupplierStallyingGoods.setChecked(multipleSupplier);
                } else {
                    net.queryMultiStoreConfig();
                }
                // After a non-empty load the switch ends up disabled, because rows already exist.
                btnSwitchMultipleSupplierStallyingGoods.setEnabled(false);
                adapter.setNodes(nodes);
                updateCheckedCount();
            } else {
                net.queryMultiStoreConfig();
            }
        } else {
            // A failed load shows a tip whose OK button hides it and retries; dataLoaded stays
            // false until a retry succeeds.
            mTakingTip.setVisibility(VISIBLE);
            tvOk.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    mTakingTip.setVisibility(GONE);
                    getTakingList();
                }
            });
        }
    }

    @Override
    public void onScanFields(String scanFields) {
        if (StringUtil.isEmpty(scanFields)) {
            return;
        }

        String hint = "请输入";
        // Each digit present adds one label. For example, "12" gives "请输入唯一码/店铺订单号". Empty input
        // keeps the layout's hint.
        if (scanFields.contains("1")) {
            hint = hint + "唯一码";
        }
        if (scanFields.contains("2")) {
            hint += "/店铺订单号";
        }
        if (scanFields.contains("3")) {
            hint += "/外部商品标签";
        }

        etSearch.setHint(hint);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Submit taps before the list has loaded are ignored.
                if (!dataLoaded) {
                    break;
                }
                showSubmitDialog();
                break;
        }
    }
}
