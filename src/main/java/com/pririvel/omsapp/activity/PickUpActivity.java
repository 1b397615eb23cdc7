/*
 * A pick-up scanning screen that sends each scanned or typed waybill code to the server as part of
 * the handover passed in through the intent. Codes arrive in two ways: from a scanner broadcast
 * receiver, or from an editor action on the focused input field, which KeyUtil handles. Both paths
 * end in submitScanCode, which runs the request with a loading dialog shown. On success it adds
 * the code to the top of the list. On failure it shows a warning and plays a failure beep.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public class PickUpActivity extends TitleBarActivity {
    /**dialog*/
    private DialogUtils loadingDialog;
    /**RecyclerView*/
    @BindView(R.id.zRecy_list)
    ZRecyclerView zRecyList;
    /**
     * Parcelable handover record read in onParseIntent. Its account, id and uuid go with every
     * pick-up request.
     */
    private PickUpOuterModel.DataBaseX handoverData;
    private String scanCode = null;

    /**
     * When KeyUtil reports a single key press, the text of the focused input field is submitted.
     * Nothing is sent if focus is on any view that is not an EditTextWithDelete.
     */
    private KeyUtil keyHandler = new KeyUtil(new KeyUtil.OnCallBack() {
        @Override
        public void onSingleClick(int keyCode) {
            EditText focused = PickUpActivity.this.findFocusedEditText();
            if (focused != null) {
                PickUpActivity.this.submitScanCode(focused.getText().toString());
            }
        }
    });

    @BindView(R.id.et_position)
    EditTextWithDelete etPosition;
    TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> onEditorAction(v, actionId, event);


    /**
     * Returns null when no view has focus, or when the focused view is not an EditTextWithDelete.
     */
    private EditTextWithDelete findFocusedEditText() {
        View focusedView = getWindow().getDecorView().findFocus();
        if (focusedView instanceof EditTextWithDelete) {
            return (EditTextWithDelete) focusedView;
        }
        return null;
    }

    /**
     * Puts the handover record under the "data" key, the same key that onParseIntent reads back.
     */
    public static Intent createIntent(Context context, PickUpOuterModel.DataBaseX data){
        Intent intent = new Intent(context, PickUpActivity.class);
        intent.putExtra("data", data);
        return intent;
    }

    /**item*/
    final RecyclerViewBaseAdapter<String,SimpleViewHolder> listAdapter = new RecyclerViewBaseAdapter<String, SimpleViewHolder>() {
        @Override
        protected SimpleViewHolder createDataViewHolder(final ViewGroup parent, int viewType) {
            View view =  View.inflate(parent.getContext(), R.layout.pick_up_item_view,null);
            final SimpleViewHolder holder = new SimpleViewHolder(view);
            return holder;
        }

        @Override
        protected void bindData(SimpleViewHolder vHolder, final String s, int position) {
            TextView tvSerialNum = ViewUtil.findChildViewById(vHolder.itemView,R.id.tv_serial_num);
            // New codes are added at position 0, so numbers count down from the top. With 3 items,
            // position 0 shows 3 and position 2 shows 1, which means the newest scan has the
            // highest number.
            tvSerialNum.setText(String.valueOf(getItemCount()-position));
            TextView tvCourierNum = ViewUtil.findChildViewById(vHolder.itemView,R.id.tv_courier_num);
            tvCourierNum.setText(s);
        }
    };

    /**
     * An empty code is rejected on the spot with a failure beep and a warning dialog, and no
     * request is sent.
     */
    private void submitScanCode(final String code) {
        if(StringUtil.isEmpty(code)){
            ScanBeepManager.playSound(ScanBeepManager.scanFailureSoundId);
            ZWarnDialog.create(this)
                    .setDialogTitle("注意")
                    .setContent("该单号不能为空")
                    .show();
            return;
        }
        loadingDialog.show();
        if(etPosition == null){
            etPosition.setText(code);
        }else{
            // The field is cleared before the request, so the next scan starts with an empty
            // field.
            etPosition.setText("");
        }

        // The activity's own loadingDialog is shown for the request, so the miner's built-in
        // loading view is turned off below.
        ZData.createMiner(OMSMiners.class).handoverPickUp(handoverData.getHandoverAccount(),handoverData.getHandoverId(),code,
                handoverData.getUuid(),new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError e) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Uses the generic "扫描失败" message when the server error has no
                                // text, and the server's message otherwise.
                                if(StringUtil.isEmpty(e.getMessage())){
                                    ZWarnDialog.create(PickUpActivity.this)
                                            .setDialogTitle("注意")
                                            .setContent("扫描失败")
                                            .show();
                                }else{
                                    ZWarnDialog.create(PickUpActivity.this)
                                            .setDialogTitle("注意")
                                            .setContent(e.getMessage())
                                            .show();
                                }
                                ScanBeepManager.playSound(ScanBeepManager.scanFailureSoundId);
                                loadingDialog.dismiss();
                            }
                        });

                        // Returning false makes no claim that this callback fully handled the
                        // error.
                        return false;
                    }
                    @Override
                    public void onDataSuccess(DataMiner miner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ScanBeepManager.playSound(ScanBeepManager.scanSuccessSoundId);
                                loadingDialog.dismiss();
                                // The code is added to the list only after the server accepts it,
                                // and goes at index 0 so the newest scan is at the top.
                                listAdapter.addItemAtAndNotify(0, code);
                            }
                        });
                    }
        })      .setShowLoading(false)
                .execute();
    }

    /**
     * Passes the IME action id and key event to KeyUtil, which decides whether they count as a
     * submit press.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return keyHandler.onKey(actionId, event);
    }

    @Override
    protected void onParseIntent(Intent intent) {
        handoverData = intent.getParcelableExtra("data");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_up);
        ButterKnife.bind(this);
        TextChangedListener.attach(etPosition);
        setTitle("扫描取件");
        //输入框自动获取焦点
        etPosition.requestFocus();
        // Each scan result calls submitScanCode. On device models whose name contains "5501", an
        // extra scan beep also plays.
        ReceivedCodeUtil.reserved();
        etPosition.setOnEditorActionListener(editorActionListener);
        ScannerHelper.registerScanReceiver(this, new ScannerHelper.OnCallBack() {
            @Override
            public void onScanResult(String s) {
                PickUpActivity.this.submitScanCode(s);
                if (Build.MODEL.contains("5501")) {
                    //扫描之后，播放声音
                    ScanBeepManager.playScanBeep();
                }
            }
        });
        zRecyList.setAdapter(listAdapter);
        //分割线
        RecyclerViewUtil.setupVerticalDivided(zRecyList, getResources().getColor(R.color.color_gray_d1));
        InitPermission.requestStoragePermissions(this);
        // Created last in onCreate. submitScanCode and its callbacks call show and dismiss on it.
        loadingDialog = new DialogUtils(this);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
    }

    @Override
    protected void onSaveState(Bundle outState) {
    }

    /**
     * Gives focus back to the input field when the screen comes back into view, so scanner input
     * goes to the field again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        //扫描界面恢复，输入框获取焦点
        etPosition.requestFocus();
    }
}
