/*
 * Input from the hardware scanner and the editor action of either field both end in handleCode,
 * and keyboard focus decides whether a code is a location or a unique code. locationCode is the
 * shared state: checkLocation sets it only after the server accepts the code and clears it when
 * the server rejects it. handleCode and submitPutaway both refuse unique-code work while
 * locationCode is empty. The adapter's list is the pending batch: addUniqueCode puts each code at
 * the front, and submitPutaway sends the whole list and empties it only on success. Miner
 * callbacks make their field and view changes inside TaskUtil.runOnUiThread.
 */
package com.pririvel.omsapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.service.AfterSaleMiners;
import com.pririvel.omsapp.util.InitPermission;
import com.pririvel.omsapp.util.KeyUtil;
import com.pririvel.omsapp.util.ReceivedCodeUtil;
import com.pririvel.omsapp.util.ScannerHelper;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Return put-away screen (退货上架). A scanned location code is checked with locationCode; unique
 * codes scanned after it collect in the list, newest first; tv_putaway puts them all on that
 * location with shelfBatchArrival. tv_putaway_record opens the put-away records.
 */
public class ReturnPutawayActivity extends TitleBarActivity {

    @BindView(R.id.iv_out)
    ImageView ivOut;
    @BindView(R.id.et_location_code)
    EditTextWithDelete etLocationCode;
    @BindView(R.id.edit_only_code)
    EditTextWithDelete editOnlyCode;
    @BindView(R.id.tv_putaway)
    TextView tvPutaway;
    @BindView(R.id.ll_linear)
    LinearLayout llLinear;
    @BindView(R.id.zRecy_list)
    ZRecyclerView zRecyList;
    @BindView(R.id.tv_putaway_record)
    TextView tvPutawayRecord;

    /**
     * The location the server accepted; empty until a location scan succeeds.
     */
    private String locationCode = "";

    /**
     * When keyUtil fires this callback, the text of whichever field now has focus goes to
     * handleCode, so confirming a typed code acts like a scan.
     */
    private final KeyUtil keyUtil = new KeyUtil(new KeyUtil.OnCallBack() {
        @Override
        public void onSingleClick(int keyCode) {
            View focused = getWindow().getDecorView().findFocus();
            if (focused instanceof EditTextWithDelete) {
                handleCode(((EditTextWithDelete) focused).getText().toString());
            }
        }
    });

    /**
     * Holds the pending batch, with index 0 as the newest code because addUniqueCode inserts at
     * the front.
     */
    final RecyclerViewBaseAdapter<String, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<String, SimpleViewHolder>() {
        @Override
        protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
            return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.register_item_view, null));
        }

        @Override
        protected void bindData(SimpleViewHolder holder, String code, int position) {
            TextView tvSerial = ViewUtil.findChildViewById(holder.itemView, R.id.tv_scan_serial);
            // The serial counts from the oldest code: with three codes, position 0 (newest) shows
            // 3 and position 2 (first scanned) shows 1, so each code keeps its number as newer
            // ones are added on top.
            tvSerial.setText(getItemCount() - position + ".商品唯一码： ");
            TextView tvCode = ViewUtil.findChildViewById(holder.itemView, R.id.tv_scan_courier);
            tvCode.setText(code);
            TextView tvType = ViewUtil.findChildViewById(holder.itemView, R.id.tv_type);
            tvType.setText("待上架");
        }
    };

    @Override
    protected void onParseIntent(Intent intent) {
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
    }

    @Override
    protected void onSaveState(Bundle outState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_putaway);
        ButterKnife.bind(this);
        hideTitleBar();
        // Gives the adapter an empty list before any scan, because addUniqueCode and submitPutaway
        // read and change it through getDataList().
        adapter.setDataAndNotify(new ArrayList<String>());
        zRecyList.setAdapter(adapter);
        RecyclerViewUtil.setupVerticalDivided(zRecyList, getResources().getColor(R.color.common_white));

        ReceivedCodeUtil.reserved();
        // Both fields share one listener, which hands the key event to keyUtil.
        TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> keyUtil.onKey(actionId, event);
        etLocationCode.setOnEditorActionListener(editorActionListener);
        editOnlyCode.setOnEditorActionListener(editorActionListener);
        // Focus starts on the location field, so the first code scanned is treated as a location.
        etLocationCode.requestFocus();
        // Codes from the scanner take the same path as typed ones, and handleCode cannot tell them
        // apart.
        ScannerHelper.registerScanReceiver(this, new ScannerHelper.OnCallBack() {
            @Override
            public void onScanResult(String code) {
                handleCode(code);
            }
        });

        ivOut.setOnClickListener(v -> finish());
        tvPutawayRecord.setOnClickListener(v -> startActivity(new Intent(this, PutawayRecordActivity.class)));
        tvPutaway.setOnClickListener(v -> submitPutaway());
        InitPermission.requestStoragePermissions(this);
    }

    /**
     * A code read while the location field has focus is a location; any other code is a unique
     * code, which needs a location first.
     */
    private void handleCode(String code) {
        if (StringUtil.isBlank(code)) {
            return;
        }
        code = code.trim();
        // Focus is the only switch here: a code read while the location field has focus always
        // goes to the server as a location, even after one was accepted.
        if (etLocationCode.hasFocus()) {
            checkLocation(code);
        } else if (StringUtil.isEmpty(locationCode)) {
            editOnlyCode.setText("");
            ScanBeepManager.playSound(ScanBeepManager.pleaseScanLibrarySoundId);
            ToastUtil.showToast(this, "请先扫描库位码");
            etLocationCode.requestFocus();
        } else {
            addUniqueCode(code);
        }
    }

    /**
     * Only a code the server accepts becomes locationCode, and a rejected code also clears any
     * location accepted earlier, so submitPutaway stays blocked until a valid one is scanned. The
     * pending list is not cleared when the location changes, so codes already scanned go to
     * whichever location is current at submit time.
     */
    private void checkLocation(final String code) {
        ZData.createMiner(AfterSaleMiners.class).locationCode(code, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(() -> {
                    locationCode = code;
                    etLocationCode.setText(code);
                    ScanBeepManager.playSound(ScanBeepManager.scanSuccessSoundId);
                    // Moving focus to the unique-code field makes the following scans count as
                    // unique codes.
                    editOnlyCode.requestFocus();
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(() -> {
                    locationCode = "";
                    etLocationCode.setText("");
                    showError(error.getMessage(), "库位码无效");
                });
                return true;
            }
        }).setShowLoading(false).execute();
    }

    private void addUniqueCode(String code) {
        // The field is emptied on both the duplicate path and the add path, so a scan never leaves
        // its text behind.
        editOnlyCode.setText("");
        // Duplicates are exact matches of the trimmed code, so " A1 " and "A1" count as the same
        // code.
        if (adapter.getDataList().contains(code)) {
            ScanBeepManager.playSound(ScanBeepManager.scanRepeatSoundId);
            ToastUtil.showToast(this, "已扫描，请勿重复扫描");
            return;
        }
        ScanBeepManager.playSound(ScanBeepManager.scanSuccessSoundId);
        // Inserting at 0 keeps the newest code first, and the serial numbers in bindData depend on
        // this order.
        adapter.addItemAtAndNotify(0, code);
    }

    private void submitPutaway() {
        if (StringUtil.isEmpty(locationCode)) {
            ScanBeepManager.playSound(ScanBeepManager.pleaseScanLibrarySoundId);
            ToastUtil.showToast(this, "请先扫描库位码");
            return;
        }
        if (adapter.getDataList().isEmpty()) {
            ToastUtil.showToast(this, "请先扫描商品唯一码");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("locationCode", locationCode);
        // Codes are joined in list order, newest first: scanning A and then B sends "B,A".
        map.put("uniqueCodes", String.join(",", adapter.getDataList()));
        ZData.createMiner(AfterSaleMiners.class).shelfBatchArrival(map, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(() -> {
                    ScanBeepManager.playSound(ScanBeepManager.upShelvesSuccessSoundId);
                    ToastUtil.showToast(ReturnPutawayActivity.this, "上架成功");
                    // Only a success clears the batch; locationCode and its field are kept, so the
                    // next batch goes to the same location without a rescan.
                    adapter.setDataAndNotify(new ArrayList<String>());
                    editOnlyCode.requestFocus();
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                // On failure the list and the location stay as they are, so the same batch can be
                // sent again.
                TaskUtil.runOnUiThread(() -> showError(error.getMessage(), "上架失败"));
                return true;
            }
        }).execute();
    }

    /**
     * A blank message from the server falls back to the caller's text.
     */
    private void showError(String message, String fallback) {
        ScanBeepManager.playSound(ScanBeepManager.scanFailureSoundId);
        ZWarnDialog.create(this).setDialogTitle("注意")
                .setContent(StringUtil.isBlank(message) ? fallback : message).show();
    }
}
