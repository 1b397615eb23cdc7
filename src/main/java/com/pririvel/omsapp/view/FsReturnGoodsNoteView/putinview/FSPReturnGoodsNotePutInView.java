/*
 * Lets a user build a returned-goods list by scanning codes. It looks each code up remotely, adds
 * the returned entry to the node list shown in a recycler, and sends every listed code to the
 * server as a draft or as a confirmed order. The node list `nodes` is shared by the adapter, the
 * check-all logic, the summary totals and the delete and save paths. After any change to it, the
 * code calls `adapter.setNodes`, `updateCheckAllState` and `updateSummary` to keep the screen
 * consistent. Showing the page posts a refresh event, and hiding it wipes the list and resets the
 * totals.
 */
package com.pririvel.omsapp.view.FsReturnGoodsNoteView.putinview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.event.PutInRefreshEvent;
import com.pririvel.omsapp.event.SwitchPositionEvent;
import com.pririvel.omsapp.model.FSPReturnGoodsNotePutInViewItemModel;
import com.pririvel.omsapp.model.FSPReturnGoodsNoteSummaryListBean;
import com.pririvel.omsapp.service.FSPReturnGoodsNoteMiners;
import com.pririvel.omsapp.util.BaiDuAi;
import com.pririvel.omsapp.util.ClickUtils;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.ui.treerecycler.Node;
import com.jalrator.textile.common.user.LoginManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Works as a `Page`, so the pager drives it through `onPageShow`, `onPageHide` and
 * `onPageDestroy`, and it keeps its list state between those calls.
 */
public class FSPReturnGoodsNotePutInView extends LinearLayout implements Page {

    @BindView(R.id.et_search)
    EditTextWithDelete etSearch;
    @BindView(R.id.zRecy_list)
    ZRecyclerView zRecyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_sum_price)
    TextView tvSumPrice;
    @BindView(R.id.tv_isall_check)
    TextView tvIsallCheck;
    @BindView(R.id.ll_bottom_container)
    RelativeLayout llBottomContainer;
    @BindView(R.id.selector_button)
    CheckedTextView ctAll;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.but_save)
    Button butSave;
    @BindView(R.id.but_save_sure)
    Button butSaveSure;
    /**
     * Mirrors the check-all box. It starts true, so a first tap on the select-all button before
     * any state update unchecks everything. `updateCheckAllState` later recomputes it from the
     * nodes, and `setAll` overwrites it directly.
     */
    private boolean allChecked = true;

    // 总额度
    private BigDecimal totalPrice;

    /**
     * Holds a reference to the same `nodes` list, so changes to `nodes` must be followed by
     * `setNodes` or `notifyDataSetChanged` before the recycler shows them.
     */
    private FSPRetuenGoodsNotePutInViewRecyclerAdapter adapter;

    /**
     * Flat list of tree nodes. Nodes of type 2 are the priced detail rows; the data util decides
     * what the other nodes are and where new ones go.
     */
    List<Node<String, FSPReturnGoodsNoteSummaryListBean>> nodes = new ArrayList<>();

    // 滚动的位置 ：默认0
    private int scrollPosition = 0;

    boolean busy = false;
    // 标记数据是否有变动
    public boolean hasChanged = false;

    /**
     * Chains to the three-argument constructor, so every way of building the view takes the same
     * setup path.
     */
    public FSPReturnGoodsNotePutInView(Context context) {
        this(context, null);
    }

    /**
     * Chains with a zero default style.
     */
    public FSPReturnGoodsNotePutInView(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FSPReturnGoodsNotePutInView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates with attach set to true, so the layout's children become this view's own
        // children; `ButterKnife.bind` must run after this so the `@BindView` fields resolve.
        LayoutInflater.from(getContext()).inflate(R.layout.fsp_return_goods_note_put_in_view, this, true);
        ButterKnife.bind(this);
        etSearch.requestFocus();
        // Treats Enter, or a key with an unknown code, as the end of a scanned or typed code.
        etSearch.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_UNKNOWN) {
                    // Posting delays reading the field until this key event has been handled, and
                    // returning false leaves the event to the other handlers. A repeat event reads
                    // the text that `onSearchSubmitted` has already cleared, so it only refocuses
                    // the field.
                    etSearch.post(new Runnable() {
                        @Override
                        public void run() {
                            String text = etSearch.getText().toString();
                            onSearchSubmitted(text);
                        }
                    });
                }
                return false;
            }
        });
        adapter = new FSPRetuenGoodsNotePutInViewRecyclerAdapter(context, nodes);
        zRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        zRecyclerView.setAdapter(adapter);
        // A row toggle redraws the whole list, then recomputes the check-all box and the checked
        // count and total.
        adapter.setListener(new FSPRetuenGoodsNotePutInViewRecyclerAdapter.OnPutInViewRecyclerListener() {
            @Override
            public void onItemChecked(int position) {
                adapter.notifyDataSetChanged();
                updateCheckAllState();
                updateSummary();
            }
        });

        User user = LoginManager.getCurrentUser();
        // The login label shows only when a real name is set, formatted as "(name(account))".
        if (user != null && StringUtil.isNotBlank(user.getReal_name())) {
            tvUserName.setText("(" + user.getReal_name() + "(" + user.getAccount() + "))");
        }
    }

    /**
     * Null nodes are skipped. One unchecked node clears the flag: with 3 nodes and one unchecked,
     * `allChecked` becomes false. An empty list also gives false, not true.
     */
    private void updateCheckAllState() {
        boolean all = true;
        if (ListUtil.isNotEmptyList(nodes)) {
            for (Node<String, FSPReturnGoodsNoteSummaryListBean> node : nodes) {
                if (node == null) {
                    continue;
                }
                if (!node.isChecked()) {
                    all = false;
                }
            }
            allChecked = all;
        } else {
            allChecked = false;
        }
        ctAll.setChecked(allChecked);
    }

    /**
     * Removes the checked nodes that the data util matches to each group code, then refreshes the
     * check state, the totals and the adapter in that order.
     */
    private void deleteCodes(final List<String> codeList) {
        if (ListUtil.isEmptyList(codeList)) {
            return;
        }

        List<Node<String, FSPReturnGoodsNoteSummaryListBean>> removeNodes = new ArrayList<>();
        // Both branches call `collectCheckedByGroup` once per code, so one code and several codes
        // remove nodes in the same way.
        if (ListUtil.sizeOf(codeList) == 1) {
            FSPReturnGoodsNotePutInViewDataUtil.collectCheckedByGroup(nodes, removeNodes, codeList.get(0));
        } else {
            for (String code : codeList) {
                FSPReturnGoodsNotePutInViewDataUtil.collectCheckedByGroup(nodes, removeNodes, code);
            }
        }

        // Collecting first and removing afterwards avoids changing `nodes` while the data util is
        // still walking it.
        nodes.removeAll(removeNodes);
        updateCheckAllState();
        updateSummary();
        adapter.setNodes(nodes);
        ToastUtil.showToastAsync(getContext(), "已删除");
        hasChanged = true;
    }

    /**
     * `insertScannedItem` returns -1 when it adds nothing, and then the list, sound and totals are
     * left unchanged. Otherwise the returned index becomes the scroll target.
     */
    private void addScannedBean(FSPReturnGoodsNoteSummaryListBean bean) {
        int position = FSPReturnGoodsNotePutInViewDataUtil.insertScannedItem(getContext(), nodes, bean);
        if (position != -1) {
            scrollPosition = position;
            adapter.setNodes(nodes);
            ScanBeepManager.playSound(ScanBeepManager.returnGoodsScanSuccessSoundId);
            updateSummary();
            updateCheckAllState();
        }
    }

    @Override
    public void onPageShow() {
        // Only posts the refresh event; whatever reacts to it lives outside this view.
        EventBus.getDefault().post(new PutInRefreshEvent());
    }

    /**
     * Asks the data util to add each node's codes to one list. Both save paths send this list as
     * `uniqueCodeList`.
     */
    public List<String> getCodeAllList() {
        List<String> codes = new ArrayList<>();
        for (Node<String, FSPReturnGoodsNoteSummaryListBean> node : nodes) {
            FSPReturnGoodsNotePutInViewDataUtil.collectUniqueCodes(codes, node);
        }
        return codes;
    }

    /**
     * 重置所有数据
     */
    @Override
    public void onPageHide() {
        // Clears the flag and the list, then resets the summary labels and totalPrice.
        hasChanged = false;
        nodes.clear();
        // Clearing `nodes` alone would leave stale rows on screen, so the adapter is handed the
        // emptied list.
        adapter.setNodes(nodes);
        updateSummary();
        // On an empty list this sets `allChecked` to false, so the next select-all tap turns it
        // on.
        updateCheckAllState();
    }

    @Override
    public void onPageDestroy() {
    }

    /**
     * 根据条码查询数据详情
     */
    private void searchCode(String code) {
        searchWithCallback(code, null);
    }

    /**
     * A blank code sends no request and only puts focus back on the search field, so the next scan
     * can be typed in. The runnable, when one is given, replaces that refocus on the remote path.
     */
    private void searchWithCallback(String code, final Runnable runnable) {
        if (StringUtil.isNotEmpty(code)) {
            searchRemote(code, runnable);
        } else {
            etSearch.requestFocus();
        }
    }

    /**
     * Adds up the purchase price of the checked detail nodes (type 2, with a bean) and counts
     * them. For example, two checked details priced 12.50 and 7.00 show "合计: ¥19.50" and "全选 (2)".
     * The result is also stored in `totalPrice`.
     */
    private void updateSummary() {
        int checkNum = 0;
        BigDecimal sum = new BigDecimal(0);
        for (Node<String, FSPReturnGoodsNoteSummaryListBean> node : nodes) {
            if (node == null) {
                continue;
            }
            // type 2: 明细节点
            if (node.type == 2 && node.bean != null && node.isChecked()) {
                sum = sum.add(node.bean.getUniqueCode().getPurchasePrice());
                checkNum++;
            }
        }
        totalPrice = sum;
        tvSumPrice.setText("合计: ¥" + sum);
        tvIsallCheck.setText("全选 (" + checkNum + ")");
    }

    /**
     * Sets every non-null node and the box to the same state. It does not redraw rows or totals,
     * so the caller must do that.
     */
    private void setCheckAll(boolean isCheck) {
        if (ListUtil.isNotEmptyList(nodes)) {
            for (Node<String, FSPReturnGoodsNoteSummaryListBean> node : nodes) {
                if (node == null) {
                    continue;
                }
                node.setChecked(isCheck);
            }
        }
        ctAll.setChecked(isCheck);
    }

    /**
     * 后台查询条码数据
     */
    public void searchRemote(final String code, final Runnable runnable) {
        // The lookup always sends a one-element list holding the single scanned code.
        ArrayMap<String, Object> params = new ArrayMap<>();
        List<String> uniqueCodeList = new ArrayList<>();
        uniqueCodeList.add(code);
        params.put("uniqueCodeList", uniqueCodeList);
        FSPReturnGoodsNoteMiners miners = ZData.createMiner(FSPReturnGoodsNoteMiners.class);
        miners.queryDetailByUniqueCode(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                // The observer's callback may run off the main thread, so all view work is moved
                // to the UI thread.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FSPReturnGoodsNoteMiners.SearchCodeEntity response = (FSPReturnGoodsNoteMiners.SearchCodeEntity) dataMiner.getResponse();
                        FSPReturnGoodsNotePutInViewItemModel data = response.getData();
                        FSPReturnGoodsNoteSummaryListBean bean = null;

                        if (data != null) {
                            List<FSPReturnGoodsNoteSummaryListBean> goodsNoteSummaryListBeans = data.getFmcgReturnOrderSummaryList();
                            // Only the first summary entry is used; any others in the response are
                            // ignored.
                            if (ListUtil.isNotEmptyList(goodsNoteSummaryListBeans) && goodsNoteSummaryListBeans.get(0) != null) {
                                bean = goodsNoteSummaryListBeans.get(0);
                            }
                        }

                                // A bean with an empty return list counts as a failed scan, as do
                                // null data and an empty summary list.
                                if (bean == null || !ListUtil.isNotEmptyList(bean.getFmcgReturnList())) {
                                    if (runnable != null) {
                                        runnable.run();
                                    } else {
                                        etSearch.requestFocus();
                                    }
                                    BaiDuAi.getInstance().speak(getContext(), "扫码失败");
                                    ScanBeepManager.playSound(ScanBeepManager.returnGoodsScanFailureSoundId);
                                } else {
                                    // Marks the data as changed before insertion, so `hasChanged`
                                    // is set even when `insertScannedItem` returns -1. In that
                                    // case `scrollPosition` keeps its previous value, and the
                                    // scroll goes back to the last item added.
                                    hasChanged = true;
                                    addScannedBean(bean);
                                    try {
                                        // The bounds check keeps the scroll index within 0 to
                                        // itemCount-1. The `finally` block still runs the runnable
                                        // or refocuses the field when the cast or scroll throws
                                        // and the catch returns early.
                                        if (scrollPosition >= 0 && scrollPosition <= adapter.getItemCount() - 1) {
                                            ((LinearLayoutManager) zRecyclerView.getLayoutManager()).scrollToPositionWithOffset(scrollPosition, 0);
                                        }
                                    } catch (Exception err) {
                                        return;
                                    } finally {
                                        if (runnable != null) {
                                            runnable.run();
                                        } else {
                                            etSearch.requestFocus();
                                        }
                                    }

                                }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                // A failed request plays the failure beep but, unlike a scan with no result, has
                // no spoken message.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (runnable != null) {
                            runnable.run();
                        } else {
                            etSearch.requestFocus();
                        }
                        ScanBeepManager.playSound(ScanBeepManager.returnGoodsScanFailureSoundId);
                    }
                });
                return false;
            }
        }).execute();
    }

    /**
     * The field is cleared before the lookup, and `searchCode` takes the text read earlier, so the
     * next scan starts in an empty field.
     */
    public void onSearchSubmitted(String query) {
        if (etSearch != null) {
            etSearch.setText("");
        }
        searchCode(query);
    }

    public boolean isBusy() {
        return busy;
    }

    /**
     * Sends all listed codes, plus the current user's id as `pickerId` when someone is logged in,
     * to create the return order. An empty list only shows a toast and sends nothing.
     */
    public void saveDraft() {
        List<String> codes = getCodeAllList();
        if (ListUtil.isEmptyList(codes)) {
            ToastUtil.showToastAsync(getContext(), "无可保存的商品，请添加后重试");
            return;
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        User user = LoginManager.getCurrentUser();
        if (user != null) {
            params.put("pickerId", user.getUser_id());
        }
        params.put("uniqueCodeList", codes);
        FSPReturnGoodsNoteMiners miners = ZData.createMiner(FSPReturnGoodsNoteMiners.class);
        miners.createFmcgReturnOrder(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // On success, only the two summary labels are reset; `nodes` and `totalPrice` stay
                // as they are until `onPageHide` clears them. The posted event carries position 0.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hasChanged = true;
                        ToastUtil.showToastAsync(getContext(), "已保存");
                        BaiDuAi.getInstance().speak(getContext(), "保存成功");
                        tvSumPrice.setText("合计: ¥0");
                        tvIsallCheck.setText("全选 (0)");
                        EventBus.getDefault().post(new SwitchPositionEvent(0));
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                // A save error gets no handling here beyond the loading indicator started by
                // `showLoading`.
                return false;
            }
        }).showLoading(getContext(), "正在保存请稍候").execute();
    }

    @OnClick({R.id.selector_button, R.id.but_save, R.id.but_save_sure, R.id.btn_delete})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.selector_button:
                // Flips the flag first, then applies the new value to every node, so each tap
                // toggles the whole list between all checked and none.
                setAll(!allChecked);
                setCheckAll(allChecked);
                updateSummary();
                adapter.notifyDataSetChanged();
                break;
            case R.id.but_save:  // 保存
                // Returns early when `isFastClick` reports a rapid repeat, so a double tap does
                // not send a second save request.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                saveDraft();
                break;

            case R.id.but_save_sure:  //保存并确认

                if (ClickUtils.isFastClick()) {
                    return;
                }
                saveAndConfirm();
                break;
            case R.id.btn_delete: // 删除
                // The data util adds the group codes of checked nodes to `codeList`. An empty
                // result shows a toast and skips `deleteCodes`.
                List<String> codeList = new ArrayList<>();
                for (Node<String, FSPReturnGoodsNoteSummaryListBean> node : nodes) {
                    FSPReturnGoodsNotePutInViewDataUtil.collectCheckedGroupCodes(codeList, node);
                }
                if (ListUtil.isEmptyList(codeList)) {
                    ToastUtil.showToastAsync(getContext(), "无可删除的商品，请添加后重试");
                    return;
                }
                deleteCodes(codeList);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the same request as `saveDraft` but calls `createAndConfirmFmcgReturnOrder`. On
     * success, it gives the same feedback, label reset and page switch.
     */
    public void saveAndConfirm() {
        List<String> codes = getCodeAllList();
        if (ListUtil.isEmptyList(codes)) {
            ToastUtil.showToastAsync(getContext(), "无可保存的商品，请添加后重试");
            return;
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        User user = LoginManager.getCurrentUser();
        if (user != null) {
            params.put("pickerId", user.getUser_id());
        }
        params.put("uniqueCodeList", codes);
        FSPReturnGoodsNoteMiners miners = ZData.createMiner(FSPReturnGoodsNoteMiners.class);
        miners.createAndConfirmFmcgReturnOrder(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hasChanged = true;
                        ToastUtil.showToastAsync(getContext(), "已保存");
                        BaiDuAi.getInstance().speak(getContext(), "保存成功");
                        tvSumPrice.setText("合计: ¥0");
                        tvIsallCheck.setText("全选 (0)");
                        EventBus.getDefault().post(new SwitchPositionEvent(0));
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).showLoading(getContext(), "正在保存请稍候").execute();
    }

    /**
     * Sets only the flag. The box and the nodes follow only when `setCheckAll` or
     * `updateCheckAllState` runs afterwards.
     */
    public void setAll(boolean all) {
        allChecked = all;
    }
}
