/*
 * Screen that records self-initiated returns: each tracking code the user scans or types is sent
 * to the server against one pick-up record, and each accepted code is listed. Codes arrive by two
 * paths, the scanner broadcast callback and the editor action on the input field routed through
 * KeyUtil, and both end in submitCode. submitCode rejects blank codes, shows a progress dialog,
 * clears the field and calls returnExpress with the code and the pick-up uuid. On success the code
 * is added at the top of the list; on error a warning dialog shows the server message or a default
 * text.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.PickUpOuterModel;
import com.pririvel.omsapp.service.OMSMiners;
import com.pririvel.omsapp.util.DialogUtils;
import com.pririvel.omsapp.util.InitPermission;
import com.pririvel.omsapp.util.KeyUtil;
import com.pririvel.omsapp.util.ReceivedCodeUtil;
import com.pririvel.omsapp.util.ScannerHelper;
import com.pririvel.omsapp.util.TextChangedListener;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;

public class ReturnCountActivity extends TitleBarActivity {
    @BindView(R.id.et_position)
    EditTextWithDelete etPosition;
    @BindView(R.id.zRecy_list)
    ZRecyclerView zRecyList;
    /**
     * Filled from the launching intent in onParseIntent; its uuid is sent with every code, so it
     * must be set before submitCode runs.
     */
    private PickUpOuterModel.DataBaseX pickUpData;
    private DialogUtils dialogUtils;
    /**
     * On a single click, reads the text of whichever EditTextWithDelete has focus and submits it;
     * if focus is on any other view or on nothing, the key is ignored.
     */
    private KeyUtil keyUtil = new KeyUtil(new KeyUtil.OnCallBack() {
        @Override
        public void onSingleClick(int keyCode) {
            EditTextWithDelete focusedEditText = findFocusedEditText();
            if (focusedEditText == null) {
                return;
            }
            String code = focusedEditText.getText().toString();
            submitCode(code);
        }
    });
    /**
     * Looks through the whole window via the decor view, so it finds the focused field wherever it
     * sits in the layout.
     */
    private EditTextWithDelete findFocusedEditText() {
        View view = getWindow().getDecorView().findFocus();
        if (view instanceof EditTextWithDelete) {
            return (EditTextWithDelete) view;
        }
        return null;
    }

    /**
     * The "data" key must match the one read in onParseIntent, or pickUpData stays null.
     */
    public static Intent createIntent(Context context, PickUpOuterModel.DataBaseX data) {
        Intent intent = new Intent(context, ReturnCountActivity.class);
        intent.putExtra("data", data);
        return intent;
    }

    public ReturnCountActivity() {
    }

    private void submitCode(String code) {
        // Blank input, including an empty scan result, is rejected with the failure beep and a
        // warning before any request is made.
        if (StringUtil.isBlank(code)) {
            ScanBeepManager.playSound(ScanBeepManager.scanFailureSoundId);
            ZWarnDialog.create(ReturnCountActivity.this)
                    .setDialogTitle("注意")
                    .setContent("该单号不能为空")
                    .show();
            return;
        }
        // Both server callbacks dismiss this dialog, so it stays up for exactly one request.
        dialogUtils.show();
        //清空刚刚输入的code
        if (etPosition != null) {
            etPosition.setText("");
        } else {
            etPosition.setText(code);
        }
        // The callbacks hop to the UI thread through TaskUtil before touching dialogs, sounds or
        // the adapter.
        ZData.<OMSMiners>createMiner(OMSMiners.class)
                .returnExpress(code, pickUpData.getUuid(), new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Falls back to a fixed message when the error carries no text.
                                if (StringUtil.isBlank(error.getMessage())) {
                                    ZWarnDialog.create(ReturnCountActivity.this)
                                            .setDialogTitle("注意")
                                            .setContent("扫描失败")
                                            .show();
                                } else {
                                    ZWarnDialog.create(ReturnCountActivity.this)
                                            .setDialogTitle("注意")
                                            .setContent(error.getMessage())
                                            .show();
                                }
                                ScanBeepManager.playSound(ScanBeepManager.scanFailureSoundId);
                                dialogUtils.dismiss();
                            }
                        });
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ScanBeepManager.playSound(ScanBeepManager.scanSuccessSoundId);
                                dialogUtils.dismiss();
                                // Inserting at index 0 keeps the newest accepted code at the top.
                                adapter.addItemAtAndNotify(0, code);
                            }
                        });
                    }
                })
                .execute();
    }

    /**
     * Holds the accepted codes, newest first, with one row per code.
     */
    final RecyclerViewBaseAdapter<String, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<String, SimpleViewHolder>() {
        @Override
        protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
            View dataView = View.inflate(parent.getContext(), R.layout.pick_up_item_view, null);
            return new SimpleViewHolder(dataView);
        }

        @Override
        protected void bindData(SimpleViewHolder position, String data, int pos) {
            TextView tvSerialNum = (TextView) ViewUtil.findChildViewById(position.itemView, R.id.tv_serial_num);
            // Rows are numbered from the bottom: with 3 items, position 0 shows 3 and position 2
            // shows 1, so the oldest code is 1 and a code keeps its number when newer ones are
            // inserted above it.
            tvSerialNum.setText(String.valueOf(getItemCount() - pos));
            TextView tvCourierNum = (TextView) ViewUtil.findChildViewById(position.itemView, R.id.tv_courier_num);
            tvCourierNum.setText(data);
        }
    };

    /**
     * Android passes the editor action id as the second argument, and KeyUtil receives it as its
     * key code.
     */
    TextView.OnEditorActionListener editorActionListener = (v, keyCode, event) -> onEditorAction(v, keyCode, event);

    private boolean onEditorAction(TextView v, int keyCode, KeyEvent event) {
        return keyUtil.onKey(keyCode, event);
    }

    @Override
    protected void onParseIntent(Intent intent) {
        this.pickUpData = intent.getParcelableExtra("data");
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
        // The layout must be set before ButterKnife binds, or the annotated views cannot be found
        // by id.
        setContentView(R.layout.activity_return_count);
        ButterKnife.bind(this);
        TextChangedListener.attach(etPosition);
        setTitle("自发退件");
        ReceivedCodeUtil.reserved();
        etPosition.setOnEditorActionListener(editorActionListener);
        // Scanned codes go straight to submitCode, the same path as typed input.
        ScannerHelper.registerScanReceiver(this, new ScannerHelper.OnCallBack() {
            @Override
            public void onScanResult(String message) {
                submitCode(message);
                // The extra scan beep plays only on device models whose name contains "5501".
                if (Build.MODEL.contains("5501")) {
                    ScanBeepManager.playScanBeep();
                }
            }
        });
        zRecyList.setAdapter(adapter);
        RecyclerViewUtil.setupVerticalDivided(zRecyList, getResources().getColor(R.color.color_gray_d1));
        InitPermission.requestStoragePermissions(this);
        // submitCode calls show and dismiss on this helper, so it must exist before any code is
        // submitted.
        dialogUtils = new DialogUtils(this);
    }
}
