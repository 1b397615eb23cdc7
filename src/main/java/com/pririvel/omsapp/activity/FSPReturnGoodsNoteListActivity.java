/*
 * Shows the goods lines of one fast-sale return note as a checkable tree list, for the note named
 * by the bizNo and status extras that createIntent packs. On create it fetches the note summary
 * from the server, builds nodeList through FSPReturnGoodsNotePutInViewDataUtil and hands it to the
 * adapter. Codes that are typed or scanned are queried one at a time and inserted into that same
 * list. Each change to nodeList is followed by updateTotal and updateCheckAllState, so the total
 * label, the checked count and the select-all box follow the node check flags. Save posts the
 * collected unique codes under the same bizNo and closes the screen, and leaving after an insert
 * or delete first asks for confirmation.
 */
package com.pririvel.omsapp.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.FSPReturnGoodsNotePutInViewItemModel;
import com.pririvel.omsapp.model.FSPReturnGoodsNoteSummaryListBean;
import com.pririvel.omsapp.model.FSPReturnOrderDetaileListModel;
import com.pririvel.omsapp.service.FSPReturnGoodsNoteMiners;
import com.pririvel.omsapp.util.BaiDuAi;
import com.pririvel.omsapp.util.ScannerHelper;
import com.pririvel.omsapp.view.FsReturnGoodsNoteView.putinview.FSPRetuenGoodsNotePutInViewRecyclerAdapter;
import com.pririvel.omsapp.view.FsReturnGoodsNoteView.putinview.FSPReturnGoodsNotePutInViewDataUtil;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.treerecycler.Node;
import com.jalrator.textile.common.user.LoginManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 快销退货单列表
 **/
public class FSPReturnGoodsNoteListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_site)
    ImageView imgSite;
    @BindView(R.id.store_address)
    TextView storeAddress;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.iv_out)
    ImageView ivOut;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.zRecy_list)
    ZRecyclerView zRecyclerView;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_isall_check)
    TextView tvIsallCheck;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.ct_all)
    CheckedTextView ctAll;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.vg_title)
    LinearLayout vgTitle;
    @BindView(R.id.but_save)
    Button butSave;
    @BindView(R.id.img_buck)
    ImageView imgBuck;
    @BindView(R.id.copy)
    TextView copy;
    @BindView(R.id.ll_bottom_container)
    LinearLayout llBottomContainer;
    @BindView(R.id.nameOfShop)
    TextView nameOfShop;
    /**
     * Raw status extra; onCreate treats any value other than "UNCONFIRMED", including null, as a
     * confirmed note.
     */
    private String status;
    /**
     * Note number read in onParseIntent and sent as the "bizNo" parameter with every query and
     * with the save, so it must be set before loadDetail runs.
     */
    private String bizNo;
    /**
     * Mirror of the select-all box: a ct_all click flips it and pushes the new value to every
     * node, while updateCheckAllState recomputes it from the nodes.
     */
    private boolean allChecked=true;
    private FSPRetuenGoodsNotePutInViewRecyclerAdapter adapter;
    /**
     * Flat node list used by the adapter; buildNodes, insertScannedItem and removeItems change it
     * in place, and it is then passed to the adapter again with setNodes.
     */
    List<Node<String,FSPReturnGoodsNoteSummaryListBean>> nodeList=new ArrayList<>();

    /** 快销商家id **/
    String supplierId;
    /** 快销商家名称 **/
    String supplierName;
    /** 快销商家地址 **/
    String supplierAddress;
    /** 快销商家电话 **/
    String supplierPhone;

    /** 该单据是否已确认 **/
    boolean confirmed;

    /**
     * Sum of the purchase prices of the checked type 2 nodes, written only by updateTotal.
     */
    private BigDecimal totalAmount;

    /**
     * Index returned by the last successful insertScannedItem; queryUniqueCode scrolls the list to
     * it after a scan.
     */
    private int currentPosition=0;

    /**
     * Set by a scan that reaches the insert step and by a delete; while true, both the back key
     * and the exit icon show a confirmation dialog instead of closing at once.
     */
    public boolean modified = false;//是否发生修改

    /** 保存是否可用 **/
    public boolean saveEnabled=false;



    /**
     * True only when the list is non-empty and every non-null node is checked; null nodes are
     * skipped, so a list holding only nulls counts as all checked. Example: three nodes with one
     * unchecked give false, and the box is cleared.
     */
    private void updateCheckAllState() {
        if (ListUtil.isNotEmptyList(nodeList)) {
            boolean all = true;
            for (Node<String, FSPReturnGoodsNoteSummaryListBean> n : nodeList) {
                if (n == null) {
                    continue;
                }
                if (!n.isChecked()) {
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
     * Deletes the checked nodes under each given group code, then refreshes the total, the
     * select-all state and the adapter; an empty code list returns at once, with no toast and no
     * change to modified.
     */
    private void removeItems(List<String> list) {
        if (ListUtil.isEmptyList(list)){
            return;
        }
        ArrayList<Node<String,FSPReturnGoodsNoteSummaryListBean>> removed=new ArrayList<>();
        // Both branches make one collectCheckedByGroup call per code into the same removed list.
        if (ListUtil.sizeOf(list)==1){
            FSPReturnGoodsNotePutInViewDataUtil.collectCheckedByGroup(nodeList,removed,list.get(0));
        }else {
            for (String s : list) {
                FSPReturnGoodsNotePutInViewDataUtil.collectCheckedByGroup(nodeList,removed,s);
            }
        }
        // removeAll drops every element of nodeList that equals any collected node, so a node
        // collected twice does no harm.
        this.nodeList.removeAll(removed);
        updateCheckAllState();
        updateTotal();
        adapter.setNodes(this.nodeList);
        ToastUtil.showToastAsync(this,"已删除");

        // Set whenever the code list was non-empty, even if no node ended up in removed.
        modified=true;
    }


    /**
     * The "status" and "bizNo" keys must match the ones read back in onParseIntent.
     */
    public static Intent createIntent(Context context, String status, String bizNo) {
        Intent i = new Intent(context, FSPReturnGoodsNoteListActivity.class);
        i.putExtra("status",status);
        i.putExtra("bizNo",bizNo);
        return i;
    }

    @Override
    protected void onParseIntent(Intent intent) {
        status = intent.getStringExtra("status");
        bizNo = intent.getStringExtra("bizNo");
    }

    /**
     * When modified, this shows the dialog and returns true so the base class does not close the
     * screen; only the dialog's OK button calls finish.
     */
    @Override
    protected boolean interceptBackPressed() {
        if (modified) {//如果发生修改过
            ZAlertDialog.create(this)
                    .setTitle("提示")
                    .addMessage("快销退货单产生过修改是否退出")
                    .setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    })
                    .show();
            return true;
        }
        return super.interceptBackPressed();
    }

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_color), 0);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fsp_return_goods_note_list);
        ButterKnife.bind(this);
        // For confirmed notes the search box and bottom container are hidden, and the adapter is
        // built with confirmed=true.
        confirmed=!"UNCONFIRMED".equals(status);
        User user= LoginManager.getCurrentUser();
        if (user!=null&& StringUtil.isNotBlank(user.getReal_name())){
            // Shows the user as "(real name(account))", and only when a real name is present.
            tvUserName.setText("("+user.getReal_name()+"("+user.getAccount()+"))");
        }
        tvState.setText(confirmed ? "已确认" : "未确认");
        etSearch.setVisibility(confirmed?View.GONE:View.VISIBLE);
        llBottomContainer.setVisibility(!confirmed?View.VISIBLE:View.GONE);
        // Focus starts on the search box so typed input lands there.
        etSearch.requestFocus();

        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Enter submits the typed code, and KEYCODE_UNKNOWN is accepted too; the read is
                // posted to run after this key event returns, and returning false lets the
                // EditText still handle the key. handleCode clears the box, so a later call that
                // finds it empty only refocuses it.
                if(keyCode == KeyEvent.KEYCODE_ENTER||keyCode == KeyEvent.KEYCODE_UNKNOWN) {
                    etSearch.post(new Runnable() {
                        @Override
                        public void run() {
                            String putInCode = etSearch.getText().toString();
                            handleCode(putInCode);
                        }
                    });

                }
                return false;
            }
        });

        // Broadcast scan results go down the same handleCode path; on devices whose model string
        // contains "5501" a beep is played first.
        ScannerHelper.registerScanReceiver(this, new ScannerHelper.OnCallBack() {
            @Override
            public void onScanResult(String codeStr) {
                if (Build.MODEL.contains("5501")){
                    ScanBeepManager.playScanBeep();
                }
                handleCode(codeStr);
            }
        });

        // Each item check redraws the whole list and recomputes the select-all state and the total
        // from the nodes.
        adapter=new FSPRetuenGoodsNotePutInViewRecyclerAdapter(this,nodeList,confirmed);
        zRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        zRecyclerView.setAdapter(adapter);
        adapter.setListener(new FSPRetuenGoodsNotePutInViewRecyclerAdapter.OnPutInViewRecyclerListener() {
            @Override
            public void onItemChecked(int pos) {
                adapter.notifyDataSetChanged();
                updateCheckAllState();
                updateTotal();
            }
        });

        // Runs last, after the adapter exists, because its success handler calls adapter.setNodes.
        loadDetail();
    }

    @Override
    protected void onSaveState(Bundle outState) {
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @OnClick({R.id.iv_out, R.id.but_save, R.id.ct_all, R.id.iv_call, R.id.btn_delete,R.id.copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Same confirmation as the back key: with unsaved changes, finish only happens from
            // the dialog's OK button.
            case R.id.iv_out:
                if (modified){//如果发生修改过
                    ZAlertDialog.create(this)
                            .setTitle("提示")
                            .addMessage("快销退货单产生过修改是否退出")
                            .setOkListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    finish();
                                }
                            })
                            .show();
                }else {
                    finish();
                }
                break;
            case R.id.but_save:
                // saveEnabled becomes true only after loadDetail receives a non-null model, so
                // saving before the note has loaded does nothing.
                if (saveEnabled){
                    save();
                }
                break;
            case R.id.ct_all:
                // The flag is flipped and then applied to every node; updateCheckAllState is not
                // needed because all non-null nodes now match the box.
                this.setAllChecked(allChecked = !allChecked);
                this.updateTotal();
                adapter.notifyDataSetChanged();
                break;
            case R.id.iv_call:
                // A null or empty phone shows a toast instead of dialling.
                if (supplierPhone==null || supplierPhone.equals("")) {
                    ToastUtil.showToastAsync(this, "该商家尚未添加手机号");
                } else {
                    Utils.callPhone(this, supplierPhone);
                }
                break;
            case R.id.btn_delete:
                // Gathers the group codes of the checked nodes across the whole list; removeItems
                // then deletes the checked nodes under each code.
                ArrayList<String> list = new ArrayList<>();
                for (Node<String,FSPReturnGoodsNoteSummaryListBean> node:nodeList){
                    FSPReturnGoodsNotePutInViewDataUtil.collectCheckedGroupCodes(list,node);
                }
                this.removeItems(list);
                break;
            case R.id.copy:
                // Runs only when a phone value exists, even an empty one; name, address and phone
                // are joined with no separator, and each empty part adds "".
                if (supplierPhone != null) {
                    Utils.copyText((StringUtil.isEmpty(supplierName)?"":supplierName)
                            + (StringUtil.isEmpty(supplierAddress)?"":supplierAddress)
                            + (StringUtil.isEmpty(supplierPhone)?"":supplierPhone),this);
                    ToastUtil.showToastAsync(this, "复制成功");
                }
                break;
        }
    }

    /**
     * 全选
     */
    private void setAllChecked(boolean checked) {
        // Sets every non-null node to the same state and sets the box to match; callers must
        // recompute the total and redraw the adapter themselves.
        if (ListUtil.isNotEmptyList(nodeList)) {
            for (Node<String, FSPReturnGoodsNoteSummaryListBean> node : nodeList) {
                if (node == null) {
                    continue;
                }
                node.setChecked(checked);
            }
        }
        ctAll.setChecked(checked);
    }

    /**
     * 更新合计
     */
    @SuppressLint("SetTextI18n")
    private void updateTotal() {
        // Only nodes of type 2 that carry a bean and are checked add their purchase price and
        // count. Example: two such nodes priced 12.50 and 3.00 give "合计: ¥15.50" and "全选 (2)".
        BigDecimal b=new BigDecimal(0);
        int size = 0;
        for (Node<String, FSPReturnGoodsNoteSummaryListBean> node : nodeList) {
            if (node != null && node.type == 2 ) {
                if (node.bean!=null){
                    if (node.isChecked()) {
                        b=b.add(node.bean.getUniqueCode().getPurchasePrice());
                        size++;
                    }
                }
            }
        }

        totalAmount =b;
        tvTotalAmount.setText("合计: ¥" +  b);
        tvIsallCheck.setText("全选 ("+size+")");
    }

    /**
     * Runs the data util over every node and returns the codes it gathers; save sends this list as
     * the note's content.
     */
    public List<String> collectUniqueCodes() {
        List<String> uniqueCodeList = new ArrayList<>();
        for (Node<String, FSPReturnGoodsNoteSummaryListBean> node : nodeList) {
            FSPReturnGoodsNotePutInViewDataUtil.collectUniqueCodes(uniqueCodeList, node);
        }

        return uniqueCodeList;
    }

    /**
     * 插入扫描到的bean并记录其位置
     */
    private void locateItem(FSPReturnGoodsNoteSummaryListBean bean) {
        // insertScannedItem returns -1 when nothing was inserted; then the adapter, the sound and
        // the totals are left untouched, although queryUniqueCode has already set modified.
        int pos = FSPReturnGoodsNotePutInViewDataUtil.insertScannedItem(this, nodeList, bean);
        if (pos != -1) {
            this.currentPosition=pos;
            adapter.setNodes(this.nodeList);
            //扫描成功声音
            ScanBeepManager.playSound(ScanBeepManager.returnGoodsScanSuccessSoundId);
            updateTotal();//更新合计
            updateCheckAllState();//更新全选状态
        }
    }

    /**
     * Empty text sends no request and only returns focus to the search box.
     */
    private void search(String text) {
        searchOrFocus(text, null);
    }


    private void searchOrFocus(String text, final Runnable runnable) {
        if (StringUtil.isNotEmpty(text)) {
            queryUniqueCode(text, runnable);
        } else {
            etSearch.requestFocus();
        }
    }


    @SuppressLint("SetTextI18n")
    public void queryUniqueCode(String codeStr, final Runnable runnable) {
        // The request carries the current bizNo and a one-element uniqueCodeList holding the
        // scanned code.
        final ArrayMap<String, Object> params = new ArrayMap<>();
        ArrayList<String> list = new ArrayList<>();
        list.add(codeStr);
        params.put("bizNo", bizNo);
        params.put("uniqueCodeList", list);

        final DataMiner dataMiner = ZData.createMiner(FSPReturnGoodsNoteMiners.class)
                .queryDetailByUniqueCode(params, new DataMiner.DataMinerObserver() {

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        // On a request error the callback, or a refocus when there is none, runs
                        // on the UI thread, followed by the failure sound.
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (runnable != null) {
                                    runnable.run();
                                } else {
                                    etSearch.requestFocus();
                                }
                                //扫描失败声音
                                ScanBeepManager.playSound(ScanBeepManager.returnGoodsScanFailureSoundId);
                            }
                        });
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {

                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only the first summary bean of the response is used; if the
                                // model is null or the summary list is empty or starts with null,
                                // the handler ends with no sound, no callback and no refocus.
                                FSPReturnGoodsNotePutInViewItemModel itemModel = ((FSPReturnGoodsNoteMiners.SearchCodeEntity) dataMiner.getResponse()).getData();
                                if (itemModel != null) {
                                    List<FSPReturnGoodsNoteSummaryListBean> list = itemModel.getFmcgReturnOrderSummaryList();
                                    if (ListUtil.isNotEmptyList(list) && list.get(0) != null) {
                                        FSPReturnGoodsNoteSummaryListBean bean = list.get(0);
                                        // The item is inserted only when the bean carries a
                                        // non-empty return list; otherwise the failure path below
                                        // runs.
                                        if (ListUtil.isNotEmptyList(list) && bean != null && ListUtil.isNotEmptyList(bean.getFmcgReturnList())) {
                                            modified = true;
                                            locateItem(bean);
                                            try {
                                                // The scroll happens only when the stored position
                                                // lies inside the adapter's range; any exception
                                                // from the cast or the scroll is swallowed, and
                                                // finally still runs the callback or refocuses so
                                                // the next code can be entered.
                                                if (currentPosition >= 0 && currentPosition <= adapter.getItemCount() - 1) {
                                                    ((LinearLayoutManager) zRecyclerView.getLayoutManager()).scrollToPositionWithOffset(currentPosition, 0);
                                                }
                                            }catch (Exception e){
                                                // 滚动失败时忽略
                                            }finally {
                                                if (runnable != null) {
                                                    runnable.run();
                                                }else{
                                                    etSearch.requestFocus();
                                                }
                                            }
                                        } else {
                                            // Failure path for a bean with no return list: the
                                            // callback or a refocus, then the failure sound.
                                            if (runnable != null) {
                                                runnable.run();
                                            }else{
                                                etSearch.requestFocus();
                                            }
                                            //扫描失败声音
                                            ScanBeepManager.playSound(ScanBeepManager.returnGoodsScanFailureSoundId);
                                        }
                                    }
                                }
                            }
                        });

                    }
                });
        dataMiner.execute();
    }


    /**
     * Fetches the note's supplier details and lines for bizNo; errors are ignored, which leaves
     * saveEnabled false and the list empty.
     */
    public void loadDetail() {
        final ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("bizNo", bizNo);
        final DataMiner dataMiner = ZData.createMiner(FSPReturnGoodsNoteMiners.class).queryFmcgReturnOrderDetailSummary(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void run() {
                        FSPReturnOrderDetaileListModel model = ((FSPReturnGoodsNoteMiners.FSPReturnOrderDetaileListEntity) dataMiner.getResponse()).getData();
                        // A null model leaves the supplier fields unset and saving disabled.
                        if (model!=null){
                            saveEnabled=true;
                            // The id is stored as text by string concatenation.
                            supplierId=model.getSupplierId()+"";
                            supplierName = model.getSupplierName();
                            supplierAddress = model.getSupplierAddress();
                            supplierPhone = model.getSupplierPhone();
                            nameOfShop.setText(supplierName);
                            storeAddress.setText(supplierAddress);
                            ArrayList<FSPReturnGoodsNoteSummaryListBean> list = model.getGoodsSkuSummaryVOS();
                            if (list!=null){
                                // buildNodes fills the shared nodeList in place, then the adapter,
                                // the total and the select-all box are refreshed from it.
                                FSPReturnGoodsNotePutInViewDataUtil.buildNodes(nodeList, list);
                                adapter.setNodes(nodeList);
                                updateTotal();
                                updateCheckAllState();
                            }
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        });
        dataMiner.execute();
    }

    /**
     * The box is cleared before the search starts; the code is passed on as an argument, so
     * clearing does not lose it.
     */
    public void handleCode( String text) {
        if(etSearch!=null){
            etSearch.setText("");
        }
        this.search(text);
    }

    /**
     * Sends whatever collectUniqueCodes gathers from every node. On success it shows a toast,
     * speaks a confirmation and closes the screen; on error the screen stays open with no message.
     */
    public void save(){
        List<String> uniqueCodeList =this.collectUniqueCodes();
        final ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("bizNo", bizNo);
        params.put("uniqueCodeList", uniqueCodeList);
        ZData.createMiner(FSPReturnGoodsNoteMiners.class).saveFmcgReturnOrder(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void run() {
                        ToastUtil.showToastAsync(FSPReturnGoodsNoteListActivity.this, "已保存");
                        BaiDuAi.getInstance().speak(FSPReturnGoodsNoteListActivity.this , "保存成功");
                        finish();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).execute();
    }
}
