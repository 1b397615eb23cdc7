/*
 * Android compound view that collects goods for an external return by scanning codes and then
 * submits them as one refund request. Each scanned or custom-added code is looked up on the server
 * and inserted into a flat list of group rows and their detail rows. That list is shared with the
 * recycler adapter, and the summary bar is recomputed after every change. Shared state ties the
 * steps together: uniqueCodes refuses duplicate codes, scanTimes with scanInterval throttles
 * repeat scans, and submitting blocks a second submit. The scan interval and input hint are loaded
 * once at construction, and a successful submit clears all of this state.
 */
package com.pririvel.omsapp.view.externalreturn.putinview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.EXScanCodePutInViewItemModel;
import com.pririvel.omsapp.model.EXUniqueCodeBean;
import com.pririvel.omsapp.model.GetScanTimeModel;
import com.pririvel.omsapp.model.SelectSupplierStoresModel;
import com.pririvel.omsapp.service.ExExternalReturnGoodsMiners;
import com.pririvel.omsapp.service.TallyingGoodsMiners;
import com.pririvel.omsapp.util.BaiDuAi;
import com.pririvel.omsapp.view.externalreturn.AddGoodsView;
import com.pririvel.omsapp.view.externalreturn.ExExternalReturnSureView;
import com.pririvel.omsapp.view.externalreturn.SelectSupplierFilterPopupView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.RxTextTool;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.treerecycler.Node;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExExternalReturnPutInView extends LinearLayout {
    @BindView(R.id.et_code)
    EditTextWithDelete etSearch;

    @BindView(R.id.zRecy_list)
    ZRecyclerView zRecyclerView;

    @BindView(R.id.selector_all_button)
    CheckedTextView ctAll;

    @BindView(R.id.tv_isall_check)
    TextView tvIsallCheck;

    @BindView(R.id.tv_sure)
    TextView tvSure;

    @BindView(R.id.tv_sum_price)
    TextView tvSumPrice;

    @BindView(R.id.tv_delete)
    TextView tvDelete;

    @BindView(R.id.tv_add)
    TextView tvAdd;

    /**
     * Flat list of rows shared by reference with the adapter: group rows have type 1, and their
     * detail rows, type 2, also sit in this list, which is why the summary can sum type-2 entries
     * directly. Every change here is followed by adapter.setNodes or notifyDataSetChanged.
     */
    List<Node<String, EXScanCodePutInViewItemModel>> nodes = new ArrayList<>();

    private SelectSupplierFilterPopupView storePopup;

    private AddGoodsView addGoodsView;
    private ExExternalReturnPutInViewAdapter adapter;

    /**
     * Adapter position of the most recently inserted row, set by addItem and used by scanCode to
     * scroll the new row into view.
     */
    private int lastPosition = 0;

    /**
     * Cached result of the last updateSummary pass; the select-all button toggles from this value,
     * so it must be recomputed after any check change.
     */
    private boolean allChecked = true;
    private String lastGroupCode;

    private ZAlertDialog addDialog;

    /**
     * Guards the submit dialog's OK button against a second request while one is in flight; reset
     * on both success and error.
     */
    boolean submitting = false;

    /**
     * Keyword to wall-clock millis of its last successful lookup; cleared only when the list
     * empties or a submit succeeds, so removing a single row does not lift the throttle for its
     * code.
     */
    private Map<String, Long> scanTimes = new HashMap<>();
    /**
     * Minimum seconds between two scans of the same keyword, taken from the server's selected
     * option; -1 until loaded or when no option is selected, which turns the throttle off.
     */
    private double scanInterval = -1;

    /**
     * Appended to in addItem and rebuilt from the remaining rows in removeNodes; scanCode refuses
     * any keyword already in it.
     */
    ArrayList<String> uniqueCodes = new ArrayList<>();//条形码存放数组


    public ExExternalReturnPutInView(Context context) {
        this(context, null);
    }

    public ExExternalReturnPutInView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors funnel here; inflating with attachToRoot true must come before
     * ButterKnife.bind, or the bound fields would still be null.
     */
    public ExExternalReturnPutInView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(getContext())
                .inflate(R.layout.view_ex_external_return_view, this, true);
        ButterKnife.bind(this);

        // Focus starts in the input so a hardware scanner's keystrokes land there immediately.
        etSearch.requestFocus();
        etSearch.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // A scanner may end a code with Enter or with an unmapped key code, and either one
                // triggers a search. The check ignores the event action, so the down and up events
                // can each queue a search.
                if ((keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_UNKNOWN)) {
                    // Posting defers reading the text until the current key event has been
                    // dispatched.
                    etSearch.post(new Runnable() {
                        @Override
                        public void run() {
                            String keyword = etSearch.getText().toString();
                            onSearchSubmit(keyword);
                        }
                    });
                }
                // Returning false leaves the key event unconsumed, so the edit text still applies
                // its default handling.
                return false;
            }
        });
        // The adapter receives the same nodes list, so structural changes made here become visible
        // to it once it is notified.
        adapter = new ExExternalReturnPutInViewAdapter(context, nodes);
        zRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        zRecyclerView.setAdapter(adapter);
        adapter.setListener(new ExExternalReturnPutInViewAdapter.OnPutInViewRecyclerListener() {
            @Override
            public void onCheckChanged(int position) {
                // A check on one row can change both the select-all state and the totals, so both
                // are refreshed.
                adapter.notifyDataSetChanged();
                updateSummary();
            }


            // Plus on a group adds one unit to its quantity line, the first type-2 child whose
            // unique-code bean has type 1. Rows holding individual unique codes are never
            // incremented; if the group has no quantity line, createCopy adds a new one holding 1.
            @Override
            public void onAddClick(int i, Node<String, EXScanCodePutInViewItemModel> pNode) {
                EXScanCodePutInViewItemModel groupInfo = pNode.bean;
                boolean hasAddCopy = false;
                for (Node<String, EXScanCodePutInViewItemModel> child : pNode.getChildren()) {
                    if (child == null) {
                        continue;
                    }

                    if (child != null && child.bean != null && child.bean.getUniqueCodeBean() != null && child.type == 2 && child.bean.getUniqueCodeBean().getType() == 1) {
                        child.bean.setAllNum(child.bean.getUniqueCodeBean().getAllNum() + 1);
                        hasAddCopy = true;
                        break;
                    }
                }

                if (!hasAddCopy) {
                    createCopy(1, groupInfo);
                }

                adapter.notifyDataSetChanged();
                updateSummary();
            }

            // Minus takes one unit off every quantity line in the group. When a line reaches 0,
            // the group's codes are collected and removeNodes drops them; otherwise the list is
            // just redrawn. removeNodes also reruns the summary when it has nothing to remove.
            @Override
            public void onMinusClick(int i, Node<String, EXScanCodePutInViewItemModel> pNode) {
                List<String> removeList = new ArrayList<>();
                for (Node<String, EXScanCodePutInViewItemModel> child : pNode.getChildren()) {
                    if (child == null) {
                        continue;
                    }
                    if (child != null && child.bean != null && child.bean.getUniqueCodeBean() != null && child.type == 2 && child.bean.getUniqueCodeBean().getType() == 1) {
                        child.bean.setAllNum(child.bean.getUniqueCodeBean().getAllNum() - 1);
                        if (child.bean.getAllNum() == 0) {
                            ExExternalReturnPutInViewDataUtil.collectGroupCodes(removeList, pNode, false);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                removeNodes(removeList, false);
            }

            // Applies a typed total for a group. Only the quantity line may absorb a decrease,
            // because unique-code rows must be deleted one by one. Example: a group total of 5
            // with a quantity line of 3 (so 2 unique-code rows); entering 4 sets the line to 3 -
            // (5 - 4) = 2, while entering 1 needs 5 - 3 = 2 > 1 and is refused with a toast.
            @Override
            public void onCountInput(int allNum, int type, Node<String, EXScanCodePutInViewItemModel> nodeInfo) {
                EXScanCodePutInViewItemModel groupInfo = nodeInfo.bean;
                int num = groupInfo.getAllNum();

                List<String> removeList = new ArrayList<>();

                boolean hasRemove = false;
                for (Node<String, EXScanCodePutInViewItemModel> child : nodeInfo.getChildren()) {
                    if (child == null) {
                        continue;
                    }
                    if (child != null && child.bean != null && child.bean.getUniqueCodeBean() != null && child.type == 2 && child.bean.getUniqueCodeBean().getType() == 1) {
                        int orginNum = child.bean.getUniqueCodeBean().getAllNum();
                        // num - orginNum is the part of the total held by unique-code rows, which
                        // is the floor the typed value may not go under.
                        if (num - orginNum > allNum) {
                            ToastUtil.showToastAsync(getContext(), "存在唯一码明细，请通过删除按钮操作扣减数量");
                            adapter.notifyDataSetChanged();
                            return;
                        }
                        child.bean.setAllNum(orginNum - (num - allNum));
                        hasRemove = true;

                        if (child.bean.getAllNum() == 0) {
                            // A quantity line reduced to 0 marks the whole group code for removal.
                            removeList.add(nodeInfo.bean.getGroupCode());
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        break;
                    }
                }


                // Without a quantity line, every unit is a unique-code row, so any decrease is
                // refused and an increase creates a quantity line for the difference. Example:
                // with a total of 2, entering 5 gives removeNum -3 and a new line of 3; entering 2
                // gives 0, and createCopy adds nothing.
                if (!hasRemove) {
                    int removeNum = num - allNum;
                    if (removeNum > 0) {
                        ToastUtil.showToastAsync(getContext(), "存在唯一码明细，请通过删除按钮操作扣减数量");
                        adapter.notifyDataSetChanged();
                        return;
                    }

                    createCopy(Math.abs(removeNum), groupInfo);
                }

                // Runs even with an empty list, so the summary is recomputed after the count
                // change.
                removeNodes(removeList, false);
            }

            // Tapping a group's store label opens the store picker anchored under that label.
            @Override
            public void onTypeClick(int i, Node<String, EXScanCodePutInViewItemModel> nodeInfo, TextView tview) {
                showStorePopup(nodeInfo, tview);
            }
        });


        // Startup loads run asynchronously; until getScanTime returns, scanInterval stays -1 and
        // repeat scans are not throttled.
        getScanTime();
        updateSummary();
        loadScanHint();
    }

    /**
     * 新增时弹框 dialog
     */
    private void showAddGoodsDialog() {
        // A fresh form is built each time; the field is kept so onAddGoodsResult can forward
        // image-picker results to the open form.
        addGoodsView = new AddGoodsView(getContext());
        (addDialog = ZAlertDialog.create(getContext()).setTitle("添加自定义商品").addContentView(addGoodsView).setDismissOnOk(false).setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ArrayMap<String, Object> param = addGoodsView.getData();
                // A null map from the form means nothing is sent and the dialog stays open.
                if (param == null) {
                    return;
                }

                ZData.createMiner(ExExternalReturnGoodsMiners.class).saveGoodsInApp(param, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Values are read from the form before it is dismissed, then fed
                                // through the normal scan path with isSelf true. That way the
                                // typed price replaces the looked-up price and the first store's
                                // amount.
                                int goodsNum = addGoodsView.getNum();
                                BigDecimal goodsAmount = addGoodsView.getPrice();
                                String goodsCode = addGoodsView.getGoodsCode();

                                addDialog.dismiss();

                                scanCode(goodsCode, null, goodsNum, goodsAmount, true);
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(final DataMiner dataMiner, DataMiner.DataMinerError error) {
                        return false;
                    }
                }).execute();
            }
        })).show();
    }

    /**
     * 代码查看代表的意思就是  添加多个数量
     *
     * @param num  几个
     * @param data 数据结构
     */
    private void createCopy(int num, EXScanCodePutInViewItemModel data) {
        // Non-positive counts add nothing; onCountInput relies on this when the typed total equals
        // the current one.
        if (num <= 0) {
            return;
        }
        // The copy has an empty unique code and the success flag set. It also inherits the source
        // row's goods details, store list, group identification and index, so it carries the same
        // grouping data as that row.
        EXScanCodePutInViewItemModel info = new EXScanCodePutInViewItemModel();
        info.setAllNum(num);
        info.setSuccess(true);
        info.setUniqueCode("");
        info.setStores(data.getStores());
        info.setSysGoodsId(data.getSysGoodsId());
        info.setSysGoodsName(data.getSysGoodsName());
        info.setSysGoodsCode(data.getSysGoodsCode());
        info.setSysSpuId(data.getSysSpuId());
        info.setSysGoodsSpec(data.getSysGoodsSpec());
        info.setSysGoodsPrice(data.getSysGoodsPrice());
        info.setSysGoodsImage(data.getSysGoodsImage());
        info.setGoodsType(data.getGoodsType());
        info.setGroupIdentification(data.getGroupIdentification());
        info.setIndex(data.getIndex());

        // Passes false for the final flag, unlike scan results, which pass true.
        addItem(info, false);
    }

    private void updateSummary() {
        // Recomputes the select-all state, unit count and total price from the nodes list.
        // allChecked is true only when every non-null row, group or detail, is checked; an empty
        // list counts as not all checked.
        int totalNum = 0;
        BigDecimal totalPrice = new BigDecimal(0);

        if (ListUtil.isNotEmptyList(nodes)) {
            allChecked = true;

            for (Node<String, EXScanCodePutInViewItemModel> node : nodes) {
                if (node != null && !node.isChecked()) {
                    allChecked = false;
                }

                // Only checked detail rows contribute to the totals; group rows only affect
                // allChecked.
                if (node == null || node.type != 2 || node.bean == null) {
                    continue;
                }

                if (!node.isChecked()) {
                    continue;
                }

                EXScanCodePutInViewItemModel info = node.bean;

                // Scan type 2 rows count as one unit. Other rows use their unique-code bean: type
                // 1 is a quantity line worth allNum units, and anything else is one unit. Example:
                // a checked quantity line of 3 at 10.50 adds 3 units and 31.50.
                if (info.getScanType() == 2) {
                    totalNum++;
                    totalPrice = totalPrice.add(info.getSysGoodsPrice());
                } else {
                    EXUniqueCodeBean uniqueCodeBean = info.getUniqueCodeBean();
                    if (uniqueCodeBean.getType() == 1) {
                        totalNum += uniqueCodeBean.getAllNum();
                        totalPrice = totalPrice.add(info.getSysGoodsPrice().multiply(new BigDecimal(uniqueCodeBean.getAllNum())));
                    } else {
                        totalNum++;
                        totalPrice = totalPrice.add(info.getSysGoodsPrice());
                    }
                }
            }

        } else {
            allChecked = false;
        }

        ctAll.setChecked(allChecked);

        tvIsallCheck.setText("全选（" + totalNum + "）");

        // The total is shown with BigDecimal.toString, so its scale follows the prices that were
        // added.
        RxTextTool.of("合计：").append("¥" + totalPrice.toString()).setForegroundColor(Color.parseColor("#FC4260")).into(tvSumPrice);

    }

    /**
     * Removes every row matched by the given group codes, passing removeChecked through to the
     * matcher. It then re-indexes what remains and rebuilds uniqueCodes from the surviving detail
     * rows. The summary is updated even when the code list is empty.
     */
    private void removeNodes(List<String> groupCodes, boolean removeChecked) {
        if (ListUtil.isNotEmptyList(groupCodes)) {
            List<Node<String, EXScanCodePutInViewItemModel>> removeList = new ArrayList<>();
            int sizeOf = ListUtil.sizeOf(groupCodes);
            // The single-code branch does the same work as one pass of the loop below.
            if (sizeOf == 1) {
                ExExternalReturnPutInViewDataUtil.collectCheckedNodes(nodes, removeList, groupCodes.get(0), removeChecked);
            } else {
                for (String groupCode : groupCodes) {
                    ExExternalReturnPutInViewDataUtil.collectCheckedNodes(nodes, removeList, groupCode, removeChecked);
                }
            }

            nodes.removeAll(removeList);

            adapter.setNodes(nodes);

            // Cleared and rebuilt below, so the codes of deleted rows can be scanned again.
            uniqueCodes.clear();

            // An empty list also forgets all scan times, so the throttle no longer blocks any
            // code.
            if (ListUtil.isEmptyList(nodes)) {
                scanTimes.clear();
            } else {
                // Each group's index is its position in the flat list, counting the detail rows
                // before it. Node ids are re-derived from each group's bean so that parent and
                // child ids stay consistent.
                for (int i = 0; i < nodes.size(); i++) {
                    Node<String, EXScanCodePutInViewItemModel> node = nodes.get(i);
                    if (node != null && node.type == 1 && node.bean != null) {
                        node.bean.setIndex(i);
                        node.setNodeId(node.bean.getGroupCode());
                        List<Node<String, EXScanCodePutInViewItemModel>> children = node.getChildren();
                        for (Node<String, EXScanCodePutInViewItemModel> child : children) {
                            if (child == null) {
                                continue;
                            }

                            child.bean.setIndex(i);
                            child.setNodeId(node.bean.getUniqueGroupCode());
                            child.setpNodeId(node.bean.getGroupCode());


                            if (child.bean != null && child.type == 2 && StringUtil.isNotEmpty(child.bean.getUniqueCode())) {
                                uniqueCodes.add(child.bean.getUniqueCode());
                            }
                        }
                    }
                }
            }
        }

        updateSummary();
    }

    /**
     * 添加
     */
    private void addItem(EXScanCodePutInViewItemModel data, boolean isIncreath) {
        // locateAndInsert returns -1 when nothing was inserted; in that case no state changes and
        // the summary is not refreshed.
        int position = ExExternalReturnPutInViewDataUtil.locateAndInsert(getContext(), adapter, nodes, data, isIncreath);
        if (position != -1) {
            this.lastPosition = position;
            this.lastGroupCode = data.getGroupCode();

            // Rows with a unique code are recorded so that later scans of the same code are
            // refused.
            if (StringUtil.isNotEmpty(data.getUniqueCode())) {
                uniqueCodes.add(data.getUniqueCode());
            }

            adapter.setNodes(nodes);

            updateSummary();
        }
    }

    /**
     * 设置全选
     */
    private void setCheckAll(boolean checked) {

        // Applies the state to group and detail rows alike; allChecked and the totals are left for
        // the caller to update.
        if (ListUtil.isNotEmptyList(nodes)) {
            for (Node<String, EXScanCodePutInViewItemModel> node : nodes) {
                if (node != null) {
                    node.setChecked(checked);
                }
            }
        }

        ctAll.setChecked(checked);
    }

    @OnClick({R.id.selector_all_button, R.id.tv_delete, R.id.tv_sure, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.selector_all_button:
                // Toggles from the cached allChecked, so a partly checked list becomes fully
                // checked.
                boolean checked = !allChecked;
                setCheckAll(checked);
                allChecked = checked;

                updateSummary();
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_delete:
                // Group codes are gathered from every row; if none are found, no confirmation is
                // shown. The confirmed removal passes removeChecked as true.
                final List<String> toDeleteGroupCodes = new ArrayList<>();
                for (Node<String, EXScanCodePutInViewItemModel> node : nodes) {
                    ExExternalReturnPutInViewDataUtil.collectGroupCodes(toDeleteGroupCodes, node, true);
                }

                if (!ListUtil.isEmptyList(toDeleteGroupCodes)) {
                    ZAlertDialog.create(getContext()).setTitle("提示").addMessage("是否确定删除").setOkListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            removeNodes(toDeleteGroupCodes, true);
                        }
                    }).show();
                }
                break;
            case R.id.tv_sure:
                submitReturn();
                break;
            case R.id.tv_add:
                showAddGoodsDialog();
                break;
        }
    }

    /**
     * 扫码
     */
    public void scanCode(final String keyword, final Runnable callback, final int num, final BigDecimal
            goodsAmount, final boolean isSelf) {
        // 判断 当前code 已经存储
        if (uniqueCodes.contains(keyword)) {
            ToastUtil.showToast(getContext(), "唯一码已添加，无法重复操作");
            BaiDuAi.getInstance().speak(getContext(), "唯一码已添加，无法重复操作");
            return;
        }

        // Repeat scans of a keyword are refused while within scanInterval seconds of its last
        // successful lookup. Example: with an interval of 3 and the last scan 2500 ms ago, 2500 <=
        // 3000 and the scan is refused; at 3001 ms it goes through. The check is skipped while
        // scanInterval is -1.
        if (scanTimes.containsKey(keyword)) {
            long lastTime = scanTimes.get(keyword);
            long current = System.currentTimeMillis();
            if (scanInterval != -1 && ((current - lastTime) <= (scanInterval * 1000))) {
                ToastUtil.showToast(getContext(), "扫描间隔为" + scanInterval + "s，请勿重复扫描");
                return;
            }
        }

        // The server decides whether the code is valid; both callbacks switch back to the UI
        // thread before touching views or state.
        ZData.createMiner(ExExternalReturnGoodsMiners.class).scanExternalRefundCode(keyword, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, final DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToastAsync(getContext(), error.getMessage());
                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        EXScanCodePutInViewItemModel itemModel = ((ExExternalReturnGoodsMiners.EXScanCodeEntity) dataMiner.getResponse()).getData();
                        // A null model ends the scan without running the callback or refocusing
                        // the input.
                        if (itemModel != null) {
                            // A failed lookup carries a message that is both spoken and shown.
                            if (!itemModel.isSuccess()) {
                                BaiDuAi.getInstance().speak(getContext(), itemModel.getVoice());
                                ToastUtil.showToastAsync(getContext(), itemModel.getVoice());
                            } else {
                                // The time is recorded before the duplicate check below, so even a
                                // refused duplicate restarts the throttle for this keyword.
                                scanTimes.put(keyword, System.currentTimeMillis());

                                // The caller's quantity replaces the server's: 1 for scanned
                                // input, or the form's number for a custom good.
                                itemModel.setAllNum(num);
                                ArrayList<SelectSupplierStoresModel> data = itemModel.getStores();
                                if (data != null && !data.isEmpty()) {
                                    // The first store is preselected, and for custom goods its
                                    // amount takes the typed price; submitReturn later picks the
                                    // first checked store.
                                    SelectSupplierStoresModel model = data.get(0);
                                    if (model != null) {
                                        model.setCheck(true);
                                        if (isSelf) {
                                            model.setAmount(goodsAmount);
                                        }
                                    }
                                }
                                if (isSelf) {
                                    itemModel.setSysGoodsPrice(goodsAmount);
                                }

                                // Checked again because another lookup for the same code may have
                                // finished while this one was pending.
                                if (uniqueCodes.contains(keyword)) {
                                    ToastUtil.showToast(getContext(), "唯一码已添加，无法重复操作");
                                    BaiDuAi.getInstance().speak(getContext(), "唯一码已添加，无法重复操作");
                                    return;
                                }
                                addItem(itemModel, true);
                                try {
                                    // Scrolls only when lastPosition is a valid adapter position;
                                    // a failure to scroll is ignored because the row is already
                                    // added.
                                    if (lastPosition >= 0 && lastPosition <= (adapter.getItemCount() - 1)) {
                                        ((LinearLayoutManager) zRecyclerView.getLayoutManager()).scrollToPositionWithOffset(lastPosition, 0);
                                    }
                                } catch (Exception e) {
                                    // scrolling is optional; the scan result is already added
                                } finally {
                                    // When a callback is given, it runs instead of refocusing the
                                    // input.
                                    if (callback != null) {
                                        callback.run();
                                    } else {
                                        etSearch.requestFocus();
                                    }
                                }
                            }
                        }
                    }
                });
            }
        }).execute();
    }

    private void search(String keyword) {
        searchWithCallback(keyword, null);
    }

    private void searchWithCallback(String keyword, Runnable callback) {
        // An empty keyword only returns focus to the input; anything else is looked up as one unit
        // with no price override.
        if (StringUtil.isNotEmpty(keyword)) {
            scanCode(keyword, callback, 1, null, false);
        } else {
            etSearch.requestFocus();
        }
    }

    public void onSearchSubmit(String keyword) {
        if (etSearch != null) {
            // The field is cleared before the lookup so the next scan starts from an empty input;
            // the keyword has already been read by the caller.
            etSearch.setText("");
        }
        search(keyword);
    }

    public void onAddGoodsResult(int requestCode, int resultCode, Intent data) {
        // addGoodsView stays null until the add dialog has been opened once, and results that
        // arrive before then are ignored.
        if (addGoodsView != null) {
            addGoodsView.handlePickedImages(requestCode, resultCode, data);
        }
    }


    private void loadScanHint() {
        // Fetches the user's configured scan fields and builds the input hint from them. '1' adds
        // the unique code label, '2' the store order number and '3' the external goods tag.
        // Example: a value of "1,3" gives 请输入唯一码/外部商品标签.
        final ArrayMap<String, Object> param = new ArrayMap<>();
        param.put("cfgKey", "TAKE_GOODS_SCAN_FIELDS");
        ZData.createMiner(TallyingGoodsMiners.class).getUserCommonConfigValue(param, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TallyingGoodsMiners.CanMultipleSupplierConfigEntity entity = (TallyingGoodsMiners.CanMultipleSupplierConfigEntity) dataMiner.getResponse();
                        String result = entity.getData();
                        // A null value leaves the layout's hint in place.
                        if (result != null) {
                            String str = "请输入";
                            if (result.contains("1")) {
                                str = str + "唯一码";
                            }
                            if (result.contains("2")) {
                                str = str + "/店铺订单号";
                            }
                            if (result.contains("3")) {
                                str = str + "/外部商品标签";
                            }
                            etSearch.setHint(str);
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).setShowLoading(false).execute();
    }


    private void showStorePopup(final Node<String, EXScanCodePutInViewItemModel> nodeInfo, View viewSelectTxt) {
        // Lets the user pick one store for a group; the choice is applied when the popup closes,
        // not on each tap.
        final EXScanCodePutInViewItemModel item = nodeInfo.bean;
        ArrayList<SelectSupplierStoresModel> stores = item.getStores();
        storePopup = SelectSupplierFilterPopupView.create(getContext());

        storePopup.setStores(stores);
        storePopup.setMultiSelect(true);
        storePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                            @Override
                                            public void onDismiss() {
                                                // Closing without a selection changes nothing.
                                                SelectSupplierStoresModel store = storePopup.getSelectedStore();
                                                if (store != null) {
                                                    BigDecimal amount = null;
                                                    // Only the store whose id equals the selected id
                                                    // stays checked, and its amount is kept for pricing
                                                    // the rows below.
                                                    for (SelectSupplierStoresModel storesModel : item.getStores()) {
                                                        if (storesModel.getStoreId() == store.getStoreId()) {
                                                            storesModel.setCheck(true);
                                                            amount = storesModel.getAmount();
                                                        } else {
                                                            storesModel.setCheck(false);
                                                        }
                                                    }

                                                    List<Node<String, EXScanCodePutInViewItemModel>> children = nodeInfo.getChildren();
                                                    for (Node<String, EXScanCodePutInViewItemModel> child : children) {
                                                        if (child == null || child.bean == null) {
                                                            continue;
                                                        }

                                                        // The group identification becomes the goods code
                                                        // plus the chosen store id. Node ids for the group
                                                        // and each child are then reassigned from the bean's
                                                        // group codes, so the group's identity now includes
                                                        // the store.
                                                        nodeInfo.bean.setGroupIdentification(nodeInfo.bean.getSysGoodsCode() + "-storeId-" + store.getStoreId());
                                                        nodeInfo.setNodeId(nodeInfo.bean.getGroupCode());
                                                        child.setpNodeId(nodeInfo.bean.getGroupCode());
                                                        child.setNodeId(nodeInfo.bean.getUniqueGroupCode());
                                                        child.bean.setGroupIdentification(nodeInfo.bean.getGroupIdentification());

                                                        // For scan type 1, rows without a unique code take
                                                        // the store's amount as their price, while rows with
                                                        // a unique code keep theirs. amount stays null if no
                                                        // store in the list matched.
                                                        if (nodeInfo.bean.getScanType() == 1 && StringUtil.isEmpty(child.bean.getUniqueCode())) {
                                                            child.bean.setSysGoodsPrice(amount);
                                                        }
                                                    }

                                                    adapter.notifyDataSetChanged();
                                                    updateSummary();
                                                }
                                            }
                                        }

        );

        storePopup.showAsDropDown(viewSelectTxt, 0, 0);

    }


    /**
     * 获取扫描数据
     */
    public List<Node<String, EXScanCodePutInViewItemModel>> getData() {
        // Returns the live list that the view and adapter modify, not a copy.
        return nodes;
    }

    /**
     * 提交数据
     */
    private void submitReturn() {
        // An empty list opens no dialog.
        if (ListUtil.isEmptyList(nodes)) {
            return;
        }

        final ExExternalReturnSureView exExternalView = new ExExternalReturnSureView(getContext());
        ZAlertDialog.create(getContext()).setTitle("提示").addContentView(exExternalView).setOkListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the request and cleared in both callbacks, so taps in between only
                // show a wait message.
                if (submitting) {
                    ToastUtil.showToastAsync(getContext(), "退货确认中,请稍后..");
                    return;
                }

                submitting = true;

                // The refund type chosen in the confirmation view applies to every order.
                int refundType = exExternalView.getSelected();
                List<ArrayMap<String, Object>> orders = new ArrayList<>();
                // Builds one order per detail row that has a unique-code bean, grouped under
                // type-1 rows. Check state is not consulted, so every row in the list is sent.
                for (Node<String, EXScanCodePutInViewItemModel> groupNode : nodes) {
                    if (groupNode == null || groupNode.type != 1 || groupNode.bean == null) {
                        continue;
                    }
                    List<Node<String, EXScanCodePutInViewItemModel>> children = groupNode.getChildren();
                    if (!ListUtil.isNotEmptyList(children)) {
                        continue;
                    }

                    for (Node<String, EXScanCodePutInViewItemModel> child : children) {
                        if (child == null || child.type != 2 || child.bean == null || child.bean.getUniqueCodeBean() == null) {
                            continue;
                        }

                        ArrayMap<String, Object> order = new ArrayMap<>();
                        order.put("outOrderSn", child.bean.getOutOrderSn());
                        // Quantity lines send allNum units at price × allNum, and any other row is
                        // a single unit. Example: allNum 4 at 12.50 gives refundNum 4 and
                        // refundAmount 50.00.
                        order.put("refundAmount", child.bean.getUniqueCodeBean().getType() == 1 ? child.bean.getSysGoodsPrice().multiply(new BigDecimal(child.bean.getAllNum())) : child.bean.getSysGoodsPrice());
                        order.put("refundNum", child.bean.getUniqueCodeBean().getType() == 1 ? child.bean.getAllNum() : 1);
                        order.put("refundPrice", child.bean.getSysGoodsPrice());
                        order.put("refundType", refundType);

                        // The store comes from the group's first checked store; if none is
                        // checked, storeId and storeName are left out of the order.
                        ArrayList<SelectSupplierStoresModel> models = groupNode.bean.getStores();
                        if (models != null) {
                            for (SelectSupplierStoresModel selectSupplierStoresModel : models) {
                                if (selectSupplierStoresModel.isCheck()) {
                                    order.put("storeId", selectSupplierStoresModel.getStoreId());
                                    order.put("storeName", selectSupplierStoresModel.getStoreName());
                                    break;
                                }
                            }
                        }

                        // Goods identity comes from the group row, while the price, unique code
                        // and goods type come from the detail row, whose price can differ after a
                        // store change.
                        order.put("sysGoodsCode", groupNode.bean.getSysGoodsCode());
                        order.put("sysGoodsId", groupNode.bean.getSysGoodsId());
                        order.put("sysGoodsImage", groupNode.bean.getSysGoodsImage());
                        order.put("sysGoodsName", groupNode.bean.getSysGoodsName());
                        order.put("sysGoodsPrice", child.bean.getSysGoodsPrice());
                        order.put("sysGoodsSpec", groupNode.bean.getSysGoodsSpec());
                        order.put("sysSpuId", groupNode.bean.getSysSpuId());
                        order.put("uniqueCode", child.bean.getUniqueCode());
                        order.put("goodsType", child.bean.getGoodsType());

                        orders.add(order);
                    }
                }

                ArrayMap<String, Object> param = new ArrayMap<>();
                param.put("items", orders);
                ZData.createMiner(ExExternalReturnGoodsMiners.class).createExternalRefundGoods(param, new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner dataMiner, final DataMiner.DataMinerError error) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                submitting = false;
                                ToastUtil.showToastAsync(getContext(), error.getMessage());
                            }
                        });
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                submitting = false;
                                // A successful submit resets the list, the throttle, the totals
                                // and the duplicate guard together.
                                nodes.clear();
                                scanTimes.clear();
                                updateSummary();
                                adapter.setNodes(nodes);
                                uniqueCodes.clear();
                            }
                        });
                    }
                }).execute();
            }
        }).show();
    }

    /**
     * 获取该次扫描的间隔时间
     */
    public void getScanTime() {
        // Loads the scan throttle options without a loading indicator or error toast; on failure
        // scanInterval keeps its current value.
        ZData.createMiner(ExExternalReturnGoodsMiners.class).getScanTime(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        ArrayList<GetScanTimeModel> models = ((ExExternalReturnGoodsMiners.GetScanTimeEntity) dataMiner.getResponse()).getData();

                        if (ListUtil.isNotEmptyList(models)) {
                            for (GetScanTimeModel model : models) {
                                if (model != null) {
                                    // The option with selected == 1 supplies the interval in
                                    // seconds. If several are selected the last one wins; if none
                                    // is, scanInterval keeps its previous value.
                                    if (model.getSelected() == 1) {
                                        scanInterval = model.getTime();
                                    }
                                }
                            }
                        }

                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).setShowLoading(false).setShowErrorToast(false).execute();
    }


}
