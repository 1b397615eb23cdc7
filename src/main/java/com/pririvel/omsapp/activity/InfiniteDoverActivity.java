/*
 * Records unlimited-handover pickups, one waybill code at a time. Codes come either from the
 * scanner broadcast or from an editor action on etPosition, which KeyUtil filters before it
 * submits the focused field's text. submitScanCode rejects blank codes, shows loadingDialog,
 * clears the field, and calls unlimitedPickup with the logged-in user's name and id. On success
 * the code is placed at the top of the list with a success sound. On error a warning dialog shows
 * the server message or a default text, with a failure sound.
 */
package com.pririvel.omsapp.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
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
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;
import com.jalrator.textile.common.user.LoginManager;

public class InfiniteDoverActivity extends TitleBarActivity {

    @BindView(R.id.et_position)
    EditTextWithDelete etPosition;
    @BindView(R.id.zRecy_scan)
    ZRecyclerView zRecyScan;

    /**
     * Shown for each submitted code and dismissed by both the success and the error callbacks.
     */
    private DialogUtils loadingDialog;

    @Override
    protected void onInitView(Bundle savedInstanceState) {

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
        setContentView(R.layout.activity_infinite_dover);
        ButterKnife.bind(this);
        TextChangedListener.attach(etPosition);
        setTitle("无限交接取件");
        ReceivedCodeUtil.reserved();
        etPosition.requestFocus();
        // Editor actions go through keyUtil, which decides whether the action counts as a submit.
        etPosition.setOnEditorActionListener(editorActionListener);

        ScannerHelper.registerScanReceiver(this, new ScannerHelper.OnCallBack() {
            @Override
            public void onScanResult(String result) {
                // The code is submitted before the beep. The beep plays only on devices whose
                // model name contains "5501".
                InfiniteDoverActivity.this.submitScanCode(result);
                if (android.os.Build.MODEL.contains("5501")) {
                    ScanBeepManager.playScanBeep();
                }
                Log.d("TAG", result);
            }
        });
        // The adapter field is initialised with the object, so it exists before this line runs.
        zRecyScan.setAdapter(adapter);
        RecyclerViewUtil.setupVerticalDivided(zRecyScan, this.getResources().getColor(R.color.color_gray_d1));
        InitPermission.requestStoragePermissions(InfiniteDoverActivity.this);
        loadingDialog = new DialogUtils(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Focus returns to the input when the user comes back, so the next scan or typed code
        // lands there.
        etPosition.requestFocus();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Returns the focused view only if it is an EditTextWithDelete, and null otherwise, including
     * when nothing has focus.
     */
    private EditTextWithDelete getFocusedEditText() {
        View focusedView = this.getWindow().getDecorView().findFocus();
        if (focusedView instanceof EditTextWithDelete) {
            return (EditTextWithDelete) focusedView;
        }
        return null;
    }

    private void submitScanCode(String code) {
        // A blank code never reaches the server. It plays the failure sound and shows a warning
        // instead.
        if (StringUtil.isBlank(code)) {
            ScanBeepManager.playSound(ScanBeepManager.scanFailureSoundId);
            ZWarnDialog.create(this)
                    .setDialogTitle("注意")
                    .setContent("该单号不能为空")
                    .show();
            return;
        }
        loadingDialog.show();
        // The field is cleared before the request so the next entry starts empty. The code itself
        // lives on in the captured code parameter.
        if (null != etPosition.getText()) {
            etPosition.getText().clear();
        } else {
            etPosition.setText(code);
        }
        User user = LoginManager.getCurrentUser();
        ZData.createMiner(OMSMiners.class)
                .unlimitedPickup(code, user.getUser_name(), user.getUser_id(), new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        // Callbacks may arrive off the UI thread, so the sound, the dialog and the
                        // list change are posted to it.
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ScanBeepManager.playSound(ScanBeepManager.scanSuccessSoundId);
                                loadingDialog.dismiss();
                                // Inserting at index 0 keeps the newest code at the top of the
                                // list.
                                adapter.addItemAtAndNotify(0, code);
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A blank server message falls back to a fixed "scan failed" text,
                                // so the dialog is never empty.
                                if (StringUtil.isBlank(dataMinerError.getMessage())) {
                                    ZWarnDialog.create(InfiniteDoverActivity.this)
                                            .setDialogTitle("注意")
                                            .setContent("扫描失败")
                                            .show();
                                } else {
                                    ZWarnDialog.create(InfiniteDoverActivity.this)
                                            .setDialogTitle("注意")
                                            .setContent(dataMinerError.getMessage())
                                            .show();
                                }

                                ScanBeepManager.playSound(ScanBeepManager.scanFailureSoundId);
                                loadingDialog.dismiss();
                            }
                        });
                        return false;
                    }
                })
                .setShowLoading(false)
                .execute();

    }

    /**
     * onSingleClick submits whatever the focused EditTextWithDelete contains. It does nothing when
     * no such field has focus.
     */
    private KeyUtil keyUtil = new KeyUtil(new KeyUtil.OnCallBack() {
        @Override
        public void onSingleClick(int event) {
            EditTextWithDelete focusedEditText = InfiniteDoverActivity.this.getFocusedEditText();
            if (focusedEditText != null) {
                InfiniteDoverActivity.this.submitScanCode(focusedEditText.getText().toString());
            }
        }
    });

    TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> onEditorAction(v, actionId, event);

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Whatever keyUtil returns is passed back as the editor action's consumed flag.
        return keyUtil.onKey(actionId, event);
    }

    /**
     * Holds the codes accepted in this session. It is fed only by successful submits and is not
     * persisted.
     */
    final RecyclerViewBaseAdapter<String, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<String, SimpleViewHolder>() {
        @Override
        protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int dataViewType) {
            return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.scan_item_view, null));
        }

        @Override
        protected void bindData(SimpleViewHolder viewHolder, String data, int position) {
            TextView tvId = (TextView) ViewUtil.findChildViewById(viewHolder.itemView, R.id.tv_scan_serial);
            // Rows are numbered in descending order. With 3 items, position 0 shows 3 and position
            // 2 shows 1, so the newest row carries the highest number.
            tvId.setText(String.valueOf(getItemCount() - position));
            TextView tvInfo = (TextView) ViewUtil.findChildViewById(viewHolder.itemView, R.id.tv_scan_courier);
            tvInfo.setText(data);
        }
    };
}
