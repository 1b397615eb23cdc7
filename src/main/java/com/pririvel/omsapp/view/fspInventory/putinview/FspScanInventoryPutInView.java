/*
 * Runs a scan-driven inventory screen. It inflates its layout, binds its views and hands every
 * network action to a FspScanInventoryPutInViewNet: sorting config, cached inventory, code lookup,
 * wait count and submit. Each network result comes back through the OnDataCallBack methods. A
 * scanned code enters through the search box and goes to the net layer; a successful reply is
 * inserted into the shared nodeList by FspScanInventoryPutInViewDataUtil before the adapter is
 * refreshed. Scans are dropped until onInventoryLoaded succeeds, and the sorting switch is kept
 * disabled while nodeList holds nodes.
 */
package com.pririvel.omsapp.view.fspInventory.putinview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.activity.InventoryNumListActivity;
import com.pririvel.omsapp.model.FspScanCheckGoodsPutInViewItemModel;
import com.pririvel.omsapp.util.BaiDuAi;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.ui.widget.SwitchButton;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;
import com.jalrator.textile.common.ui.treerecycler.Node;

import java.util.ArrayList;
import java.util.List;

public class FspScanInventoryPutInView extends LinearLayout implements View.OnClickListener, FspScanInventoryPutInViewNet.OnDataCallBack {
    private final String tag = "FspScanInventoryPutInView";
    /**
     * The adapter receives this same list at construction; it is changed in place and then handed
     * to adapter.setNodes after each change.
     */
    public List<Node<String, FspScanCheckGoodsPutInViewItemModel>> nodeList = new ArrayList<>();
    FspScanInventoryPutInViewRecyclerAdapter adapter;
    private String groupCode; // 分组值
    /**
     * Index returned by addScannedNode: 0 for a new group or the header index of an existing
     * group. Used only to scroll the list.
     */
    private int currentPosition = 0; // 当前位置
    @BindView(R.id.btn_switch)
    SwitchButton btnSwitch; // 分拣开关
    private boolean switchChecked = false;
    /**
     * Stays false until the cached inventory loads successfully; onSearchSubmitted throws input
     * away until then.
     */
    private boolean dataLoaded = false;
    @BindView(R.id.btn_submit)
    TextView btnSubmit; // 提交
    @BindView(R.id.tv_wait_check_num)
    TextView tvWaitCheckNum; // 待清点数量
    @BindView(R.id.tv_current_check_num)
    TextView tvCurrentCheckNum; // 本次清点数量

    @BindView(R.id.zRecy_list)
    ZRecyclerView zRecyclerView;
    @BindView(R.id.et_search)
    EditTextWithDelete etSearch; // 搜索框
    @BindView(R.id.ll_layout_taking_Tip)
    LinearLayout mTakingTip;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    private FspScanInventoryPutInViewNet net;

    public FspScanInventoryPutInView(Context context) {
        this(context, null);
    }

    public FspScanInventoryPutInView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.fsp_scan_inventory_put_in_view, this, true);
        ButterKnife.bind(this);
        // Focus goes to the search box so scanner keystrokes land in it.
        etSearch.requestFocus();
        etSearch.setOnKeyListener(new OnKeyListener() {
            // 扫描枪扫描触发
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // A scan ends with ENTER or an unknown key code. Posting reads the text only after
                // this key event has been handled. Returning false lets the field still process
                // the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_UNKNOWN) {
                    // No check is made on the event action, so this can run twice per scan; the
                    // second run finds the field already cleared, and queryWithCallback ignores
                    // empty text.
                    etSearch.post(new Runnable() {
                        public void run() {
                            String s = etSearch.getText().toString();
                            onSearchSubmitted(s);
                        }
                    });
                }
                return false;
            }
        });

        adapter = new FspScanInventoryPutInViewRecyclerAdapter(context, nodeList);
        zRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        zRecyclerView.setAdapter(adapter);

        net = new FspScanInventoryPutInViewNet();
        net.setCallBack(this);

        btnSubmit.setOnClickListener(this);
        tvWaitCheckNum.setOnClickListener(this);

        // The new switch state is sent to the server; the confirmed value comes back through
        // onSortingConfigUpdated.
        btnSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
                switchChecked = isChecked;
                net.updateSortingConfig(switchChecked);
            }
        });
        // 获取分拣配置
        net.loadSortingConfig();
        // 加载缓存的清点数据
        net.loadCachedInventory();
    }

    /**
     * 处理新扫描的唯一码：插入节点列表（重复时不处理），播放提示，刷新列表
     */
    private void handleUniqueCode(FspScanCheckGoodsPutInViewItemModel model, String msg, int httpCode) {
        // Returns -1 for a duplicate, after addScannedNode has already shown the repeat toast and
        // sound; the list is then left unchanged.
        int position = FspScanInventoryPutInViewDataUtil.addScannedNode(getContext(), nodeList, model);
        Logger.logInfo(tag, "handlePosition: " + position);
        if (position != -1) {
            // The sorting mode cannot be changed once the list holds scanned codes.
            btnSwitch.setEnabled(false);
            // A model that carries an error is still inserted, but the error is voiced and shown
            // instead of the success feedback.
            if (StringUtil.isNotEmpty(model.getErrorMsg())) {
                showError(model.getErrorMsg(), httpCode);
            } else {
                if (StringUtil.isNotEmpty(msg)) {
                    ToastUtil.showToast(getContext(), msg);
                }
                if (StringUtil.isNotEmpty(model.getUniqueCode().getSortingBoxName())) {
                    // 有分拣箱号
                    BaiDuAi.getInstance().stop();
                    BaiDuAi.getInstance().speakWithSpeed(getContext(), "分拣筐号" + model.getUniqueCode().getSortingBoxName(), "10");
                } else {
                    ScanBeepManager.playSound(ScanBeepManager.scanSuccessSoundId);
                }
            }
            // 更新当前位置
            currentPosition = position;
            groupCode = model.getGroupCode();
            adapter.setCurrentGroupCode(groupCode);
            adapter.setNodes(nodeList);
            updateCheckCount();
        }
    }

    private void showError(String errorMsg, int httpCode) {
        ScanBeepManager.playErrorBeep();
        BaiDuAi.getInstance().stop();
        BaiDuAi.getInstance().speakWithSpeed(getContext(), errorMsg, "10");
        // Code 300 only shows a toast; any other code opens a warning dialog whose close handler
        // returns focus to the search box for the next scan.
        if (httpCode == 300) {
            ToastUtil.showToast(getContext(), errorMsg);
        } else {
            DialogView warnDialog = ZWarnDialog.create(getContext())
                    .setContent(errorMsg)
                    .setCloseListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            etSearch.requestFocus();
                        }
                    });
            warnDialog.setCanceledOnTouchOutside(true);
            warnDialog.show();
        }
    }

    private void queryCode(String uniqueCode) {
        queryWithCallback(uniqueCode, null);
    }

    private void queryWithCallback(String uniqueCode, final Runnable onFinish) {
        // An empty code sends no request and only refocuses the box. onFinish passes through the
        // net layer and comes back in onSearchResult.
        if (StringUtil.isNotEmpty(uniqueCode)) {
            net.searchCode(uniqueCode, onFinish);
        } else {
            etSearch.requestFocus();
        }
    }

    private void confirmSubmit() {
        // With nothing scanned, no confirmation dialog is shown.
        if (ListUtil.isEmptyList(nodeList)) {
            ToastUtil.showToast(getContext(), "请扫描唯一码");
            return;
        }
        ZAlertDialog.create(getContext()).
                addMessage("对当前清点成功的唯一码进行确认并生成清点单据")
                .setOkListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A successful submit clears the list in onSubmit.
                        net.submit();
                    }
                })
                .show();
    }

    /**
     * 获取待清点数量
     */
    public void getWaitCount() {
        net.loadWaitCount(); // 加载待清点数量
    }

    /**
     * 更新清点数量：遍历已加载列表，type==2的叶子节点计数
     */
    private void updateCheckCount() {
        // Only unique-code nodes (type 2) count; group headers and footers do not. One group with
        // three codes holds five nodes and shows 3.
        int size = 0;
        for (Node<String, FspScanCheckGoodsPutInViewItemModel> node : nodeList) {
            if (node != null && node.type == 2) size++;
        }
        tvCurrentCheckNum.setText("本次清点数量：" + size);
    }

    /**
     * 搜索框提交（扫码/回车触发）
     */
    public void onSearchSubmitted(String uniqueCode) {
        // 初始化未完成不能进行后续的操作
        if (!dataLoaded) {
            // The text is cleared even when ignored, so it cannot run into the next scan.
            if (etSearch != null) {
                etSearch.setText("");
            }
            return;
        }
        if (etSearch != null) {
            // The code has already been captured in the parameter, so clearing the field first
            // does not lose it.
            etSearch.setText("");
        }
        queryCode(uniqueCode);
    }

    /**
     * 退出清点
     */
    public void exitPage() {
        // With nothing scanned, the screen closes without asking.
        if (ListUtil.isEmptyList(nodeList)) {
            ((Activity) getContext()).finish();
            return;
        }
        ZAlertDialog.create(getContext()).addMessage("退出当前界面并对已清点的唯一码生成清点单据").showCloseButton().setOkListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity finishes right after submit is requested and does not wait for
                // onSubmit.
                net.submit();
                ((Activity) getContext()).finish();
            }
        }).show();
    }



    // ===== OnDataCallBack 回调 =====

    @Override
    public void onSubmit(boolean success, String msg) {
        // On failure the list and switch stay as they were, so the user can submit again.
        if (success) {
            btnSwitch.setEnabled(true);
            nodeList.clear();
            updateCheckCount();
            adapter.setNodes(nodeList);
            ToastUtil.showToast(getContext(), "清点完成！");
        }
    }

    @Override
    public void onSearchResult(boolean success, FspScanCheckGoodsPutInViewItemModel model, String msg, int httpCode, Runnable onFinish) {
        if (success) {
            // A successful reply without a code is ignored entirely: onFinish is not run and focus
            // is not restored.
            if (model != null && model.getUniqueCode() != null && !StringUtil.isEmpty(model.getUniqueCode().getCode())) {
                handleUniqueCode(model, msg, httpCode);
                try {
                    // A duplicate scan leaves currentPosition unchanged, so the list scrolls back
                    // to the previous position.
                    if (currentPosition >= 0 && currentPosition <= adapter.getItemCount() - 1) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) zRecyclerView.getLayoutManager();
                        layoutManager.scrollToPositionWithOffset(currentPosition, 0);
                    }
                } catch (Exception e) {
                    // 滚动失败不影响后续处理
                } finally {
                    // Runs in finally so the callback or refocus happens even if scrolling throws.
                    if (onFinish != null) {
                        onFinish.run();
                    } else {
                        etSearch.requestFocus();
                    }
                }
            }
        } else {
            // On failure onFinish runs before the error is voiced and displayed.
            if (onFinish != null) {
                onFinish.run();
            }
            showError(msg, httpCode);
        }
    }

    @Override
    public void onWaitCount(int count) {
        tvWaitCheckNum.setText("待清点数量：" + count);
    }

    @Override
    public void onInventoryLoaded(boolean success, ArrayList<FspScanCheckGoodsPutInViewItemModel> cachedList) {
        if (success) {
            nodeList.clear();
            // Set even when the cache is empty, which unlocks scanning.
            dataLoaded = true;
            if (ListUtil.isNotEmptyList(cachedList)) {
                FspScanInventoryPutInViewDataUtil.fillNodes(nodeList, cachedList);
                btnSwitch.setEnabled(false);
                adapter.setNodes(nodeList);
                updateCheckCount();
            }
        } else {
            // On failure a tip with a retry button is shown. dataLoaded stays false, so scans are
            // dropped until a retry succeeds.
            mTakingTip.setVisibility(View.VISIBLE);
            tvOk.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 重试
                    mTakingTip.setVisibility(View.GONE);
                    net.loadCachedInventory();
                }
            });
        }
    }

    @Override
    public void onSortingConfigUpdated(boolean b) {
        switchChecked = b;
        btnSwitch.setEnabled(true);
        btnSwitch.setChecked(switchChecked);
        // The switch ends up enabled only while no codes are in the list.
        btnSwitch.setEnabled(ListUtil.isEmptyList(nodeList));
    }

    @Override
    public void onClick(View v) {
        // Dispatches clicks from the wait-count label and the submit button, the two views this
        // listener is registered on.
        switch (v.getId()) {
            case R.id.tv_wait_check_num:
                getContext().startActivity(new Intent(getContext(), InventoryNumListActivity.class));
                break;
            case R.id.btn_submit:
                confirmSubmit();
                break;
            default:
                break;
        }
    }
}
