/*
 * Sends each scanned or typed code to the scanWarehousing request of OMSMiners, together with the
 * logged-in user's name and id, and shows each accepted code at the top of a numbered list. Codes
 * reach uploadCode by two paths. One is the scanner broadcast registered in onCreate. The other is
 * editor actions on etPosition, which pass through KeyUtil and then read whichever
 * EditTextWithDelete holds focus. The list lives only in the adapter held by this activity, so it
 * starts empty each time the activity is created.
 */
package com.pririvel.omsapp.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.service.OMSMiners;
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
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.user.LoginManager;

public class ScanActivity extends TitleBarActivity {


    @BindView(R.id.et_position)
    EditTextWithDelete etPosition;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.zRecy_scan)
    ZRecyclerView zRecyScan;
    /**
     * Built during field initialisation, before onCreate runs. Its callback looks up the focused
     * field at the moment the key arrives, so it reads whatever field has focus then rather than a
     * fixed view.
     */
    private KeyUtil keyUtil = new KeyUtil(new KeyUtil.OnCallBack() {
        @Override
        public void onSingleClick(int keyCode) {
            EditTextWithDelete editTextWithDelete = findFocusedEditText();
            if(editTextWithDelete != null)
                uploadCode(editTextWithDelete.getText().toString());
        }
    });
    /**
     * Looks up the focused view from the window's decor view. It returns null when nothing has
     * focus or the focused view is not an EditTextWithDelete, and in that case the key callback
     * uploads nothing.
     */
    private EditTextWithDelete findFocusedEditText() {
        View focueView = getWindow().getDecorView().findFocus();
        if(focueView instanceof EditTextWithDelete){
            return (EditTextWithDelete) focueView;
        }
        return null;
    }

    /**
     * The field is cleared before the request starts, so the next scan begins in an empty box. The
     * code itself travels in the final parameter s, which the success callback also captures.
     */
    private void uploadCode(final String s) {
        if(etPosition != null)
        etPosition.setText("");
        final User currentUser = LoginManager.getCurrentUser();
        ZData.createMiner(OMSMiners.class)
                .scanWarehousing(s, currentUser.getUser_name(), currentUser.getUser_id(),
                new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        // The adapter change is posted to the UI thread because views may only be
                        // updated there.
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Inserting at index 0 keeps the newest code first.
                                adapter.addItemAtAndNotify(0, s);
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        return false;
                    }
                }).execute();
    }

    TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> onEditorAction(v, actionId, event);

    /**
     * Editor actions from etPosition are handed to keyUtil, with the action id in the key-code
     * position. Its return value tells the framework whether the action was consumed.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return keyUtil.onKey(actionId, event);
    }

    final RecyclerViewBaseAdapter<String, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<String, SimpleViewHolder>() {
        @Override
        protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
            return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.scan_item_view, null));
        }

        @Override
        protected void bindData(SimpleViewHolder holder, String s, int position) {
            ((TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_scan_serial)).setText(String.valueOf(getItemCount() - position));
            ((TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_scan_courier)).setText(s);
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
        setContentView(R.layout.activity_scan);
        ButterKnife.bind(this);
        setTitle("扫描入仓");
        ReceivedCodeUtil.reserved();
        etPosition.setOnEditorActionListener(editorActionListener);
        // Focus goes to etPosition so that findFocusedEditText returns it when an editor action
        // arrives.
        etPosition.requestFocus();
        ScannerHelper.registerScanReceiver(this, new ScannerHelper.OnCallBack() {
            @Override
            public void onScanResult(String result) {
                uploadCode(result);

                // The beep plays only when the device model string contains this text.
                if(Build.MODEL.contains("5501")){
                    ScanBeepManager.playScanBeep();
                }

            }
        });
        zRecyScan.setAdapter(adapter);
        RecyclerViewUtil.setupVerticalDivided(zRecyScan, getResources().getColor(R.color.color_gray_d1));
        InitPermission.requestStoragePermissions(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Focus is requested again when the activity comes back to the foreground, so the next
        // code goes into etPosition.
        etPosition.requestFocus();
    }

}
