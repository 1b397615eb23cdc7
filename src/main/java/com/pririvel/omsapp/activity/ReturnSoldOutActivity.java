/*
 * Runs a scanning screen that submits each scanned code to the outShelfBatchArrival request and
 * lists the results. Codes arrive either from a scanner broadcast or from an editor action on the
 * code field, and both paths meet in lookupCode. A successful response inserts the code into the
 * adapter and its response code into resultCodes, both at index 0. This keeps the two lists
 * aligned, newest first. An error response speaks and shows the server message without adding a
 * row. On creation the screen also requests storage permission and fetches a count shown in tvSum.
 */
package com.pririvel.omsapp.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.ExpressListModel;
import com.pririvel.omsapp.service.AfterSaleMiners;
import com.pririvel.omsapp.util.BaiDuAi;
import com.pririvel.omsapp.util.InitPermission;
import com.pririvel.omsapp.util.KeyUtil;
import com.pririvel.omsapp.util.ReceivedCodeUtil;
import com.pririvel.omsapp.util.ScannerHelper;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.data.entity.ResultEntity;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

public class ReturnSoldOutActivity extends TitleBarActivity {

    /**
     * These three view fields are filled by the binding class during ButterKnife.bind in onCreate
     * and are null before that.
     */
    @BindView(R.id.edit_only_code)
    EditTextWithDelete editOnlyCode;
    @BindView(R.id.zRecy_scan)
    ZRecyclerView zRecyScan;
    @BindView(R.id.tv_sum)
    TextView tvSum;


    /**
     * The editor action listener forwards every action to this KeyUtil. When it reports a single
     * click, the text of whichever EditTextWithDelete has focus is looked up. If focus is on any
     * other view, nothing is sent.
     */
    private KeyUtil keyUtil = new KeyUtil(new KeyUtil.OnCallBack() {
        @Override
        public void onSingleClick(int key) {
            EditText editText = findFocusedEditText();
            if (editText != null) {
                lookupCode(editText.getText().toString());

            }
        }
    });
    /**
     * Holds the code of the latest successful response; only onDataSuccess writes it.
     */
    private int resultCode;
    // Response code of each row, in the same order as the adapter's items
    private final List<Integer> resultCodes = new ArrayList<>();


    @Override
    protected void onParseIntent(Intent data) {

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onInitView(Bundle bundle) {

    }

    /**
     * Returns null when nothing in the window has focus or the focused view is not an
     * EditTextWithDelete, so callers must check for null.
     */
    private EditTextWithDelete findFocusedEditText() {

        EditTextWithDelete editText = null;
        View currentFocus = getWindow().getDecorView().findFocus();
        if (currentFocus instanceof EditTextWithDelete) {
            editText = (EditTextWithDelete) currentFocus;
        }

        return editText;
    }

    // Scanned codes, newest first
    final RecyclerViewBaseAdapter<String, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<String, SimpleViewHolder>() {


        @Override
        protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
            View itemView = View.inflate(parent.getContext(), R.layout.register_item_view, null);
            return new SimpleViewHolder(itemView);
        }

        @Override
        protected void bindData(SimpleViewHolder holder, String item, int position) {
            TextView tvSerial = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_scan_serial);
            // Numbers rows so the oldest scan is 1. With three items, position 0 (the newest)
            // shows 3 and position 2 shows 1.
            tvSerial.setText(getItemCount() - position + ".商品唯一码： ");
            TextView tvCourier = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_scan_courier);
            TextView tvType = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_type);
            tvCourier.setText(item);
            // A row whose own code is 200 shows success; any other code shows failure.
            if (resultCodes.get(position) == 200) {
                tvType.setText("下架成功");
            } else {
                tvType.setText("下架失败");
            }

        }
    };

    private void lookupCode(final String s) {
        if (editOnlyCode == null) {
            editOnlyCode.setText(s);
        } else {
            editOnlyCode.setText("");
        }


        // The code s is captured by both callbacks, so the row added on success shows exactly the
        // code that was sent.
        ZData.createMiner(AfterSaleMiners.class)
                .outShelfBatchArrival(s, new DataMiner.DataMinerObserver() {

                    @Override
                    public boolean onDataError(final DataMiner dataMiner, DataMiner.DataMinerError error) {
                        TaskUtil.post(new Runnable() {
                            @Override
                            public void run() {
                                // Reads the error response as a BaseDataEntity to get its message,
                                // which is both spoken aloud and shown in a dialog.
                                ResultEntity resultEntity = (BaseDataEntity) dataMiner.getResponse();
                                BaiDuAi.getInstance().speak(ReturnSoldOutActivity.this, resultEntity.getMsg());
                                ZAlertDialog.create(ReturnSoldOutActivity.this).setTitle("提示").addMessage(resultEntity.getMsg())
                                        .hideOkButton()
                                        .setOkListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                            }

                                        }).show();
                            }
                        });

                        return true;
                    }

                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        TaskUtil.post(new Runnable() {
                            @Override
                            public void run() {
                                // The beep plays for any successful response, even one whose code
                                // is not 200. Such a row is still added, with the failure label.
                                ScanBeepManager.playSound(ScanBeepManager.downShelvesSuccessSoundId);
                                ResultEntity resultEntity = (BaseDataEntity) dataMiner.getResponse();
                                resultCode = resultEntity.getCode();
                                // Must stay paired with the adapter insert on the next line at the
                                // same index. Otherwise bindData would read another row's code, or
                                // read past the end of resultCodes.
                                resultCodes.add(0, resultCode);
                                adapter.addItemAtAndNotify(0, s);
                                // Runs after every successful response: it sets the adapter on the
                                // list and applies the white divider again.
                                zRecyScan.setAdapter(adapter);
                                RecyclerViewUtil.setupVerticalDivided(zRecyScan, getResources().getColor(R.color.common_white));
                            }
                        });


                    }
                })

                .execute();


    }


    /**
     * 获取键盘事件
     */
    TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> {
        return onEditorAction(v, actionId, event);
    };

    /**
     * Returns whatever KeyUtil.onKey reports, which tells the field whether the action was
     * consumed.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return keyUtil.onKey(actionId, event);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_sold_out);
        // Has to run before the next lines, which use editOnlyCode, and before any scan callback
        // can reach lookupCode.
        ButterKnife.bind(this);
        setTitle("退货下架");

        ReceivedCodeUtil.reserved();
        editOnlyCode.setOnEditorActionListener(editorActionListener);
        // Focus on this field lets the KeyUtil path find it through findFocusedEditText.
        editOnlyCode.requestFocus();

        /**
         * 广播监听唯一码
         */
        ScannerHelper.registerScanReceiver(this, new ScannerHelper.OnCallBack() {
            @Override
            public void onScanResult(String s) {
                // Scanner results take the same path as typed codes.
                lookupCode(s);

                // Only devices whose model string contains "5501" get a beep here, right after the
                // lookup is started. Other models get no beep on this path.
                String modul = Build.MODEL;
                if (modul.contains("5501")) {
                    ScanBeepManager.playScanBeep();
                }


            }
        });

        InitPermission.requestStoragePermissions(this);
        ZData.createMiner(AfterSaleMiners.class).putOnTheShelfCount(
                new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        TaskUtil.post(new Runnable() {
                            @Override
                            public void run() {
                                AfterSaleMiners.ExpressListEntity expressListEntity = (AfterSaleMiners.ExpressListEntity) dataMiner.getResponse();
                                // Uses only the first element of the data list; get(0) throws if
                                // the list is empty.
                                ExpressListModel expressListModel = expressListEntity.getData().get(0);
                                tvSum.setText("需取件商品数：" + expressListModel.getCount());

                            }
                        });


                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        // Failure of the count request changes nothing on screen, so tvSum keeps
                        // its layout text.
                        return false;
                    }


                }
        ).execute();
    }


}
