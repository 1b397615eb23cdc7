/*
 * A warehouse screen for registering returns. Scanned or typed codes are submitted to after-sale
 * services, and each successful code is listed on screen. Scanner broadcasts and the input field's
 * enter action both feed handleScanResult, which clears the field and then routes on
 * isSalesReturn. In sales-return mode the code is a courier tracking number, submitted with the
 * courier picked from a popup. In storage mode it is a unique code sent to scanningCode. Each
 * request's callbacks hop to the UI thread to prepend the code to the matching list, play a
 * success or failure sound, and show a warning dialog on error.
 */
package com.pririvel.omsapp.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.ExpressListModel;
import com.pririvel.omsapp.service.AfterSaleMiners;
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
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;

/**
 * The activity is its own click listener for the two entrance links, the courier selector row and
 * both mode radio buttons; onClick dispatches on view id.
 */
public class ReturnRegistrationActivity extends TitleBarActivity implements View.OnClickListener{

    /**
     * These views are injected by ButterKnife.bind in onCreate, so none of them may be touched
     * before setContentView and bind have run.
     */
    @BindView(R.id.tv_register_entrance)
    TextView tvRegisterEntrance;
    @BindView(R.id.tv_storage_entrance)
    TextView tvStorageEntrance;
    @BindView(R.id.rl_layout)
    RelativeLayout rlLayout;
    @BindView(R.id.tv_select_name)
    TextView tvSelectName;
    @BindView(R.id.et_position)
    EditTextWithDelete etPosition;
    @BindView(R.id.rb_sales_return)
    RadioButton rbSalesReturn;
    @BindView(R.id.rb_storage)
    RadioButton rbStorage;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.zRecy_express)
    ZRecyclerView zRecyExpress;
    @BindView(R.id.zRecy_warehouse)
    ZRecyclerView zRecyWarehouse;

    /**
     * This flag decides how handleScanCode routes a code: true sends it to courier registration,
     * false to the unique-code scan. Only the radio-button clicks change it, through
     * setSalesReturn.
     */
    private boolean isSalesReturn = true;  //是否是售后默认售后
    /**
     * This list holds the courier choices shown in the popup. It stays null until
     * loadExpressList's request succeeds and replaces it with the server data.
     */
    private ArrayList<ExpressListModel> expressList;
    /**
     * This value is set together with logisticsCompany when a popup row is tapped.
     * submitRegistration refuses to send while either of the two is null.
     */
    private String logisticsId;  //物流ID
    private String logisticsCompany;  //物流名称
    /**
     * This holds the last response code written by the logisticsRegistration callbacks and both
     * scanningCode callbacks. The stockrefundlogisticssave branch does not write it.
     */
    private int resultCode;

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
        setContentView(R.layout.activity_return_registration);
        ButterKnife.bind(this);
        //初始化标题
        setTitle("退货登记");
        //点击入口监听
        tvRegisterEntrance.setOnClickListener(this);
        tvStorageEntrance.setOnClickListener(this);
        rlLayout.setOnClickListener(this);
        rbSalesReturn.setOnClickListener(this);
        rbStorage.setOnClickListener(this);

        // The courier list is requested at startup, so it is usually ready before the user opens
        // the popup.
        loadExpressList();
        ReceivedCodeUtil.reserved();

        //实现回车键
        etPosition.setOnEditorActionListener(editorActionListener);
        etPosition.requestFocus();
        // Hardware scanner results enter the same handleScanResult path used by the keyboard enter
        // action.
        ScannerHelper.registerScanReceiver(this, new ScannerHelper.OnCallBack() {
            @Override
            public void onScanResult(String scanResult) {
                handleScanResult(ReturnRegistrationActivity.this,scanResult);
                // The explicit beep plays only on devices whose Build.MODEL string contains this
                // text.
                if (Build.MODEL.contains("5501")) {
                    ScanBeepManager.playScanBeep();
                }
            }
        });

        InitPermission.requestStoragePermissions(ReturnRegistrationActivity.this);
    }

    /**
     * KeyUtil receives the editor actions forwarded by handleEditorAction. Its single-click
     * callback reads the currently focused EditTextWithDelete and submits its text. If focus is on
     * any other view, nothing is submitted.
     */
    private KeyUtil keyHandler = new KeyUtil(new KeyUtil.OnCallBack() {
        @Override
        public void onSingleClick(int keyCode) {
            EditText editTextWithDelete = getFocusedEditTextOf(ReturnRegistrationActivity.this);
            if (editTextWithDelete != null) {
                handleScanResult(ReturnRegistrationActivity.this,editTextWithDelete.getText().toString());
            }
        }
    });

    /**
     * This lambda only delegates, so the editor action and key event reach keyHandler unchanged,
     * along with its boolean result.
     */
    TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> handleEditorAction(v, actionId, event);

    private boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
        return keyHandler.onKey(actionId, event);
    }

    /**
     * This sends one courier tracking number for registration. It needs a courier selected in the
     * popup first; without one it only shows a toast. The endpoint depends on the current user.
     * When getIs_old_system_user() returns 2, it sends company, number and a src of 2. Otherwise,
     * including when no user is logged in, it sends company, courier id and number.
     */
    private void submitRegistration(String logisticsNo) {
        if (logisticsCompany == null || logisticsId == null) {
            ToastUtil.showToastAsync( this,"请选择物流快递！");
        } else {
            User user = LoginManager.getCurrentUser();
            if (user != null && user.getIs_old_system_user() == 2) {
                ArrayMap<String, Object> params = new ArrayMap<>();
                params.put("logisticsCompany", logisticsCompany);
                params.put("logisticsNo", logisticsNo);
                params.put("src", 2);
                // setShowLoading(false) keeps rapid scanning uninterrupted. Each callback posts
                // its work to the UI thread because it changes views and adapters.
                ZData.createMiner(AfterSaleMiners.class).stockrefundlogisticssave(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {

                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                BaseDataEntity baseDataEntity = (BaseDataEntity) dataMiner.getResponse();
                                // This uses the activity's expressAdapter field, which is not the
                                // local adapter of the same name inside showExpressPopup.
                                // Inserting at 0 keeps the newest registration on top.
                                expressAdapter.addItemAtAndNotify(0, logisticsNo);
                                // The adapter and divider are set again after every success. This
                                // makes sure the list is wired even on the first success.
                                zRecyExpress.setAdapter(expressAdapter);
                                RecyclerViewUtil.setupVerticalDivided(zRecyExpress, getResources().getColor(R.color.common_white));
                                // 登记成功声音提示
                                ScanBeepManager.playSound(ScanBeepManager.registrationSuccessSoundId);
                            }
                        });

                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {

                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ScanBeepManager.playSound(ScanBeepManager.registrationFailureSoundId);
                                BaseDataEntity baseDataEntity = (BaseDataEntity) dataMiner.getResponse();

                                // When the error has no message, a generic "registration failed"
                                // text is shown instead of a blank dialog.
                                if (StringUtil.isBlank(dataMinerError.getMessage())) {
                                    ZWarnDialog.create(ReturnRegistrationActivity.this)
                                            .setDialogTitle("注意")
                                            .setContent("登记失败")
                                            .show();
                                } else {
                                    ZWarnDialog.create(ReturnRegistrationActivity.this)
                                            .setDialogTitle("注意")
                                            .setContent(dataMinerError.getMessage())
                                            .show();
                                }
                            }
                        });
                        return true;
                    }

                }).setShowLoading(false).execute();
            } else {
                // The values are passed as strings here, unlike the Object map in the other
                // branch, which carries the numeric src.
                ArrayMap<String, String> map = new ArrayMap<>();
                map.put("logisticsCompany", logisticsCompany);
                map.put("logisticsId", logisticsId);
                map.put("logisticsNo", logisticsNo);
                ZData.createMiner(AfterSaleMiners.class).logisticsRegistration(map, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {

                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The response is cast to BaseDataEntity and read through its
                                // ResultEntity type only to record the code.
                                ResultEntity resultEntity = (BaseDataEntity) dataMiner.getResponse();
                                resultCode = resultEntity.getCode();
                                expressAdapter.addItemAtAndNotify(0, logisticsNo);
                                zRecyExpress.setAdapter(expressAdapter);
                                RecyclerViewUtil.setupVerticalDivided(zRecyExpress, getResources().getColor(R.color.common_white));
                                // 登记成功声音提示
                                ScanBeepManager.playSound(ScanBeepManager.registrationSuccessSoundId);
                            }
                        });

                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ScanBeepManager.playSound(ScanBeepManager.registrationFailureSoundId);
                                ResultEntity resultEntity = (BaseDataEntity) dataMiner.getResponse();
                                resultCode = resultEntity.getCode();
                                if (StringUtil.isBlank(dataMinerError.getMessage())) {
                                    ZWarnDialog.create(ReturnRegistrationActivity.this)
                                            .setDialogTitle("注意")
                                            .setContent("登记失败")
                                            .show();
                                } else {
                                    ZWarnDialog.create(ReturnRegistrationActivity.this)
                                            .setDialogTitle("注意")
                                            .setContent(dataMinerError.getMessage())
                                            .show();
                                }
                            }
                        });
                        return true;
                    }
                }).setShowLoading(false).execute();
            }
        }
    }

    /**
     * This only stores the flag. Callers must also call switchMode to update the visible layout.
     */
    public void setSalesReturn(boolean isSalesReturn) {
        this.isSalesReturn = isSalesReturn;
    }

    //切换售后、库存列表
    private void switchMode(boolean isSalesReturn) {
        if (isSalesReturn) {
            rlLayout.setVisibility(View.VISIBLE);
            tvRegisterEntrance.setVisibility(View.VISIBLE);
            zRecyExpress.setVisibility(View.VISIBLE);
            zRecyWarehouse.setVisibility(View.GONE);
            tvStorageEntrance.setVisibility(View.GONE);

            SpannableString s = new SpannableString("扫描快递单号");
            // The true argument makes 12 a dip size, so the hint is 12dp on every screen density.
            // The span covers the whole hint text.
            AbsoluteSizeSpan size = new AbsoluteSizeSpan(12, true);
            s.setSpan(size, 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            etPosition.setHint(new SpannableString(s));
        } else {
            //需要显示其他布局
            rlLayout.setVisibility(View.GONE);
            tvRegisterEntrance.setVisibility(View.GONE);
            zRecyExpress.setVisibility(View.GONE);
            zRecyWarehouse.setVisibility(View.VISIBLE);
            tvStorageEntrance.setVisibility(View.VISIBLE);

            SpannableString s = new SpannableString("请扫描唯一码");
            AbsoluteSizeSpan size = new AbsoluteSizeSpan(12, true);
            s.setSpan(size, 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            etPosition.setHint(new SpannableString(s));
        }
    }

    /**
     * This opens a focusable dropdown under the courier selector row, listing expressList. Tapping
     * a row stores that courier's id and name for submitRegistration, shows the name in
     * tvSelectName, and closes the popup. A new popup and adapter are built on every open.
     */
    public void showExpressPopup() {
        View view = View.inflate(ReturnRegistrationActivity.this, R.layout.select_expressage_name_pop, null);
        RecyclerView zRecyView = view.findViewById(R.id.zRecy_list);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        // The popup is focusable and does not take outside touches. While it is open it holds
        // input focus and does not close on outside taps.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        // The popup is anchored under rl_layout with a vertical offset of 5 pixels. Its list is
        // filled after it is shown.
        popupWindow.showAsDropDown(findViewById(R.id.rl_layout), 0, 5);

        // This local adapter shadows the expressAdapter field only inside this method. The
        // registration list elsewhere still uses the field.
        RecyclerViewBaseAdapter<ExpressListModel, SimpleViewHolder>
                expressAdapter = new RecyclerViewBaseAdapter<ExpressListModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup viewGroup, int i) {
                View itemView = View.inflate(viewGroup.getContext(),
                        R.layout.select_name_list_view, null);
                SimpleViewHolder simpleViewHolder = new SimpleViewHolder(itemView);
                return simpleViewHolder;
            }

            @Override
            protected void bindData(SimpleViewHolder simpleViewHolder, ExpressListModel model, int i) {
                TextView textView = simpleViewHolder.itemView.findViewById(R.id.tv_name);
                final ExpressListModel expressItem = model;
                textView.setText(expressItem.getName());
                // A new click listener is set on each bind, so a recycled row always reports the
                // courier it currently shows.
                simpleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvSelectName.setText(expressItem.getName());
                        logisticsId = expressItem.getId();
                        logisticsCompany = expressItem.getName();
                        popupWindow.dismiss();
                    }
                });
            }
        };
        // Whatever expressList holds at the moment of opening is shown. Data that arrives later
        // does not reach an already open popup.
        expressAdapter.setDataAndNotify(expressList);
        zRecyView.setAdapter(expressAdapter);
        RecyclerViewUtil.setupVerticalDivided(zRecyView, getResources().getColor(R.color.common_white));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_register_entrance:
                Intent intent = new Intent(this, RegisterEntranceActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_storage_entrance:
                Intent intent2 = new Intent(this, WarehouseStatisticsActivity.class);
                startActivity(intent2);
                break;
            case R.id.rl_layout:
                showExpressPopup();
                break;

            case R.id.rb_sales_return:
                // Each radio button first sets the flag and then redraws the layout from it, so
                // the flag and the visible mode stay in step.
                setSalesReturn(true);
                switchMode(isSalesReturn);
                break;
            case R.id.rb_storage:
                setSalesReturn(false);
                switchMode(isSalesReturn);
                break;
            default:
                break;
        }
    }

    /**
     * This fetches the courier list once. On success, expressList is replaced with the response
     * data. On error the list keeps its previous value.
     */
    private void loadExpressList() {
        ZData.createMiner(AfterSaleMiners.class).expressList( new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                AfterSaleMiners.ExpressListEntity expressEntity = (AfterSaleMiners.ExpressListEntity) dataMiner.getResponse();
                expressList = expressEntity.getData();
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).execute();
    }

    /**
     * This adapter shows registered tracking numbers. Items are prepended, so the serial counts
     * down from the top. For example, with 3 items, position 0 shows "3." and position 2 shows
     * "1.", which makes the first registration number 1.
     */
    final RecyclerViewBaseAdapter<String, SimpleViewHolder> expressAdapter = new RecyclerViewBaseAdapter<String, SimpleViewHolder>() {
        @Override
        protected SimpleViewHolder createDataViewHolder(ViewGroup viewGroup, int i) {
            View view = View.inflate(viewGroup.getContext(), R.layout.register_item_view, null);
            return new SimpleViewHolder(view);
        }

        @Override
        protected void bindData(SimpleViewHolder simpleViewHolder, String s, int i) {
            TextView scanSerial = ViewUtil.findChildViewById(simpleViewHolder.itemView, R.id.tv_scan_serial);
            scanSerial.setText(getItemCount() - i + ".快递单号： ");

            TextView scanCourier = ViewUtil.findChildViewById(simpleViewHolder.itemView, R.id.tv_scan_courier);
            TextView tvType = ViewUtil.findChildViewById(simpleViewHolder.itemView, R.id.tv_type);
            String expressName = s;

            scanCourier.setText(expressName);
            tvType.setText("登记成功");
        }
    };

    /**
     * This adapter works the same way for storage-mode unique codes, using the same row layout
     * with a different label and status text.
     */
    final RecyclerViewBaseAdapter<String, SimpleViewHolder> warehouseAdapter = new RecyclerViewBaseAdapter<String, SimpleViewHolder>() {
        @Override
        protected SimpleViewHolder createDataViewHolder(ViewGroup viewGroup, int i) {
            View view = View.inflate(viewGroup.getContext(), R.layout.register_item_view, null);
            return new SimpleViewHolder(view);
        }

        @Override
        protected void bindData(SimpleViewHolder simpleViewHolder, String s, int i) {
            TextView scanSerial = ViewUtil.findChildViewById(simpleViewHolder.itemView, R.id.tv_scan_serial);
            // The serial is getItemCount() - i. With 5 items, the top row at i = 0 is numbered 5.
            scanSerial.setText(getItemCount() - i + ".唯一码： ");

            TextView scanCourier = ViewUtil.findChildViewById(simpleViewHolder.itemView, R.id.tv_scan_courier);
            TextView tvType = ViewUtil.findChildViewById(simpleViewHolder.itemView, R.id.tv_type);
            String expressName = s;

            scanCourier.setText(expressName);
            tvType.setText("成功");
        }
    };

    /**
     * This looks up focus from the window's decor view. It returns the view only when it is an
     * EditTextWithDelete, and null otherwise, including when nothing has focus.
     */
    private EditTextWithDelete getFocusedEditText() {
        View focusedView = this.getWindow().getDecorView().findFocus();
        if (focusedView instanceof EditTextWithDelete) {
            return (EditTextWithDelete) focusedView;
        }
        return null;
    }

    /**
     * Static bridges let the anonymous callbacks reach the private methods through an explicit
     * activity instance.
     */
    static EditTextWithDelete getFocusedEditTextOf(ReturnRegistrationActivity returnRegistrationActivity) {
        return returnRegistrationActivity.getFocusedEditText();
    }

    static void handleScanResult(ReturnRegistrationActivity returnRegistrationActivity, String scanResult) {
        returnRegistrationActivity.handleScanCode(scanResult);
    }

    /**
     * This is where every code ends up, whether from the scanner or from the enter key. The field
     * is emptied before the request, so the next scan starts blank. The routing then follows
     * isSalesReturn as it is at the moment of the scan.
     */
    private void handleScanCode(final String scanCode) {
        if (etPosition == null) {
           etPosition.setText(scanCode);
        } else {
            etPosition.setText("");
        }
        if (isSalesReturn) {
            submitRegistration(scanCode);
        } else {
            // Storage mode sends the raw code to scanningCode. It does not depend on any selected
            // courier.
            ZData.createMiner(AfterSaleMiners.class).scanningCode(scanCode, new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(DataMiner dataMiner) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ScanBeepManager.playSound(ScanBeepManager.registrationSuccessSoundId);
                            ResultEntity resultEntity = (BaseDataEntity) dataMiner.getResponse();
                            resultCode = resultEntity.getCode();
                            // Successful unique codes go to the top of the warehouse list,
                            // mirroring the courier registration list.
                            warehouseAdapter.addItemAtAndNotify(0, scanCode);
                            zRecyWarehouse.setAdapter(warehouseAdapter);
                            RecyclerViewUtil.setupVerticalDivided(zRecyWarehouse, getResources().getColor(R.color.common_white));
                        }
                    });
                }

                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ScanBeepManager.playSound(ScanBeepManager.registrationFailureSoundId);
                            ResultEntity resultEntity = (BaseDataEntity) dataMiner.getResponse();
                            // Both success and error record the response code. This means a failed
                            // scan also replaces resultCode.
                            ReturnRegistrationActivity.this.resultCode = resultEntity.getCode();
                            if (StringUtil.isBlank(dataMinerError.getMessage())) {
                                ZWarnDialog.create(ReturnRegistrationActivity.this)
                                        .setDialogTitle("注意")
                                        .setContent("登记失败")
                                        .show();
                            } else {
                                ZWarnDialog.create(ReturnRegistrationActivity.this)
                                        .setDialogTitle("注意")
                                        .setContent(dataMinerError.getMessage())
                                        .show();
                            }
                        }
                    });
                    return true;
                }
            }).setShowLoading(false).execute();
        }
    }
}
