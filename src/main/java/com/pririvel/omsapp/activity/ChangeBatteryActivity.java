/*
 * Drives a three-step battery swap: scan the removed low battery, then the spare battery, then the
 * vehicle, and submit the swap for a chosen site. Each step has a state of 0 (locked), 1 (active)
 * or 2 (done), and a scan completes the active step and unlocks the next one. The vehicle scan
 * also queries the server, which supplies the vehicle id and its site. Steps, codes and site data
 * are written to SettingManager after each change and on pause, and read back on a fresh start, so
 * an unfinished swap survives the app being closed. A rescan rolls its step and every later step
 * back before recording the new code, and a successful submit clears the stored flow and closes
 * the page.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.BatteryChargingScanVehicleModel;
import com.pririvel.omsapp.model.SwapSitesMineModel;
import com.pririvel.omsapp.service.UnmannedCarMiners2;
import com.pririvel.omsapp.view.newunmannedcarview2.NewUnmannedCarScanCodeView;
import com.pririvel.omsapp.view.newunmannedcarview2.SelectBatteryBatterySiteView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.RxTextTool;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

/**
 * 换电页面。
 */
public class ChangeBatteryActivity extends TitleBarActivity {

    /**
     * Title and hint colours for active and locked steps; they are read from resources in onCreate
     * before the first refreshSteps.
     */
    private int activeTextColor;
    private int inactiveTextColor;

    /**
     * Step states: 0 is locked (grey, scan disabled), 1 is active (blue, scan enabled) and 2 is
     * done (shows the scanned code). A new flow starts with only step 1 active.
     */
    private int step1State = 1;
    private int step2State = 0;
    private int step3State = 0;

    /**
     * Scanned codes, in step order: removedBatteryCode for step 1, spareBatteryCode for step 2 and
     * vehicleCode for step 3. Null or empty means not yet scanned.
     */
    private String spareBatteryCode;
    private String vehicleCode;
    private String removedBatteryCode;
    /**
     * siteId 0 means no site; submitSwap refuses to send until siteId is above 0, so the user must
     * pick one if the vehicle lookup returned none.
     */
    private String batterySwapSiteName = "";
    private int siteId;
    private int vehicleId;

    /**
     * Set only after the server accepts the swap, so onPause stops writing the flow cache once
     * resetFlow has cleared it.
     */
    private boolean swapCompleted;
    private DialogView dialog;
    /**
     * SettingManager keys for the cached flow. They are kept apart from the Bundle keys in
     * onSaveState, which use the bare field names.
     */
    private static final String CACHE_PREFIX = "change_battery_cache_";
    private static final String KEY_FLOW_VERSION = CACHE_PREFIX + "flowVersion";
    private static final String KEY_STEP1_STATE = CACHE_PREFIX + "step1State";
    private static final String KEY_STEP2_STATE = CACHE_PREFIX + "step2State";
    private static final String KEY_STEP3_STATE = CACHE_PREFIX + "step3State";
    private static final String KEY_SPARE_BATTERY_CODE = CACHE_PREFIX + "spareBatteryCode";
    private static final String KEY_VEHICLE_CODE = CACHE_PREFIX + "vehicleCode";
    private static final String KEY_REMOVED_BATTERY_CODE = CACHE_PREFIX + "removedBatteryCode";
    private static final String KEY_BATTERY_SWAP_SITE_NAME = CACHE_PREFIX + "batterySwapSiteName";
    private static final String KEY_SITE_ID = CACHE_PREFIX + "siteId";
    private static final String KEY_VEHICLE_ID = CACHE_PREFIX + "vehicleId";
    /**
     * Stored with every cache write and compared in restoreState. A cache holding any other
     * version, or none (read as 0), is discarded through resetFlow.
     */
    private static final int FLOW_VERSION = 2;

    @BindView(R.id.ll_step1_card)
    LinearLayout llStep1Card;
    @BindView(R.id.tv_step1_index)
    TextView tvStep1Index;
    @BindView(R.id.iv_step1_done)
    ImageView ivStep1Done;
    @BindView(R.id.tv_step1_title)
    TextView tvStep1Title;
    @BindView(R.id.ll_step1_scan)
    LinearLayout llStep1Scan;
    @BindView(R.id.iv_step1_scan_icon)
    ImageView ivStep1ScanIcon;
    @BindView(R.id.tv_step1_scan_hint)
    TextView tvStep1ScanHint;
    @BindView(R.id.ll_step1_result)
    LinearLayout llStep1Result;
    @BindView(R.id.iv_step1_result_icon)
    ImageView ivStep1ResultIcon;
    @BindView(R.id.tv_step1_code)
    TextView tvStep1Code;
    @BindView(R.id.tv_step1_rescan)
    TextView tvStep1Rescan;

    @BindView(R.id.ll_step2_card)
    LinearLayout llStep2Card;
    @BindView(R.id.tv_step2_index)
    TextView tvStep2Index;
    @BindView(R.id.iv_step2_done)
    ImageView ivStep2Done;
    @BindView(R.id.tv_step2_title)
    TextView tvStep2Title;
    @BindView(R.id.ll_step2_scan)
    LinearLayout llStep2Scan;
    @BindView(R.id.iv_step2_scan_icon)
    ImageView ivStep2ScanIcon;
    @BindView(R.id.tv_step2_scan_hint)
    TextView tvStep2ScanHint;
    @BindView(R.id.ll_step2_result)
    LinearLayout llStep2Result;
    @BindView(R.id.iv_step2_result_icon)
    ImageView ivStep2ResultIcon;
    @BindView(R.id.tv_step2_code)
    TextView tvStep2Code;
    @BindView(R.id.tv_step2_rescan)
    TextView tvStep2Rescan;

    @BindView(R.id.ll_step3_card)
    LinearLayout llStep3Card;
    @BindView(R.id.tv_step3_index)
    TextView tvStep3Index;
    @BindView(R.id.iv_step3_done)
    ImageView ivStep3Done;
    @BindView(R.id.tv_step3_title)
    TextView tvStep3Title;
    @BindView(R.id.ll_step3_scan)
    LinearLayout llStep3Scan;
    @BindView(R.id.iv_step3_scan_icon)
    ImageView ivStep3ScanIcon;
    @BindView(R.id.tv_step3_scan_hint)
    TextView tvStep3ScanHint;
    @BindView(R.id.ll_step3_result)
    LinearLayout llStep3Result;
    @BindView(R.id.iv_step3_result_icon)
    ImageView ivStep3ResultIcon;
    @BindView(R.id.tv_step3_code)
    TextView tvStep3Code;
    @BindView(R.id.tv_step3_rescan)
    TextView tvStep3Rescan;

    @BindView(R.id.tv_step3_site)
    TextView tvStep3Site;
    @BindView(R.id.tv_complete_swap)
    TextView tvCompleteSwap;

    /**
     * The intent carries no extras, which matches the empty onParseIntent.
     */
    public static Intent createStartIntent(Context context) {
        return new Intent(context, ChangeBatteryActivity.class);
    }

    @Override
    protected void onParseIntent(Intent intent) {
    }

    /**
     * A fresh start loads the persisted flow; a recreated activity takes every field from the
     * Bundle instead, using the same defaults as the field initialisers.
     */
    @Override
    protected void onInitView(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            restoreState();
            return;
        }
        siteId = savedInstanceState.getInt("siteId", 0);
        vehicleId = savedInstanceState.getInt("vehicleId", 0);
        step1State = savedInstanceState.getInt("step1State", 1);
        step2State = savedInstanceState.getInt("step2State", 0);
        step3State = savedInstanceState.getInt("step3State", 0);
        spareBatteryCode = savedInstanceState.getString("spareBatteryCode");
        vehicleCode = savedInstanceState.getString("vehicleCode");
        removedBatteryCode = savedInstanceState.getString("removedBatteryCode");
        // Falls back to the current name, so a missing key leaves "" rather than null.
        batterySwapSiteName = savedInstanceState.getString("batterySwapSiteName", batterySwapSiteName);
    }

    /**
     * Saves the same nine values that onInitView reads back, under the same plain keys.
     */
    @Override
    protected void onSaveState(Bundle outState) {
        outState.putInt("step1State", step1State);
        outState.putInt("step2State", step2State);
        outState.putInt("step3State", step3State);
        outState.putString("spareBatteryCode", spareBatteryCode);
        outState.putString("vehicleCode", vehicleCode);
        outState.putString("removedBatteryCode", removedBatteryCode);
        outState.putString("batterySwapSiteName", batterySwapSiteName);
        outState.putInt("siteId", siteId);
        outState.putInt("vehicleId", vehicleId);
    }

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_color), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_battery);
        ButterKnife.bind(this);
        setTitle("更换电池");
        activeTextColor = ContextCompat.getColor(this, R.color.color_333333);
        inactiveTextColor = ContextCompat.getColor(this, R.color.color_999999);
        // Loads the cache only on a fresh start. restoreState only reads, or resets to the same
        // defaults, so running it from both here and onInitView gives the same fields.
        if (savedInstanceState == null) {
            restoreState();
        }
        // Draws the restored or default states; until this runs, the cards show the layout's
        // defaults.
        refreshSteps();
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window, so the scan
        // dialog is closed first.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Persists any change since the last write, such as a site picked in the dialog.
        if (!swapCompleted) {
            saveState();
        }
        super.onPause();
    }

    @OnClick({R.id.tv_step1_rescan, R.id.tv_step2_rescan, R.id.tv_step3_rescan, R.id.ll_step1_scan, R.id.ll_step2_scan, R.id.ll_step3_scan, R.id.tv_step3_site, R.id.tv_complete_swap, R.id.ll_bottom_charging, R.id.ll_bottom_battery_swap})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_step1_scan:
                // The scan areas open the dialog only for the active step; a locked step ignores
                // taps, and a done step hides its scan area. Either way, the disabled views from
                // setScanEnabled are backed up here.
                if (step1State == 1) {
                    showScanDialog(1, false);
                }
                break;
            case R.id.ll_step2_scan:
                if (step2State == 1) {
                    showScanDialog(2, false);
                }
                break;
            case R.id.ll_step3_scan:
                if (step3State == 1) {
                    showScanDialog(3, false);
                }
                break;
            // Rescan opens the dialog whatever the state. The rollback is deferred until a code is
            // actually entered, so closing the dialog keeps the previous result.
            case R.id.tv_step1_rescan:
                showScanDialog(1, true);
                break;
            case R.id.tv_step2_rescan:
                showScanDialog(2, true);
                break;
            case R.id.tv_step3_rescan:
                showScanDialog(3, true);
                break;
            // The site label appears only once step 3 is done, so the site can be changed only
            // after the vehicle scan.
            case R.id.tv_step3_site:
                showSiteSelectDialog();
                break;
            case R.id.tv_complete_swap:
                submitSwap();
                break;
            // Leaves the page without submitting; onPause still caches the unfinished flow.
            case R.id.ll_bottom_charging:
                finish();
                break;
            default:
                break;
        }
    }

    /** 设置各步骤扫码入口与结果区域的图标 */
    private void updateStepIcons() {
        // Each refresh sets the same fixed images, so the icons never depend on the step state.
        ivStep1ScanIcon.setImageResource(R.mipmap.icon_change_battery_25_battery_gray);
        ivStep1ResultIcon.setImageResource(R.mipmap.icon_change_battery_25_battery_red);
        ivStep2ScanIcon.setImageResource(R.mipmap.icon_change_battery_100_battery_gray);
        ivStep2ResultIcon.setImageResource(R.mipmap.icon_change_battery_100_battery_blue);
        ivStep3ScanIcon.setImageResource(R.mipmap.icon_change_battery_car_gray);
        ivStep3ResultIcon.setImageResource(R.mipmap.icon_change_battery_car_blue);
    }

    /**
     * Applies one step's state to its card. State 2 leaves the scan area hidden and does not touch
     * its enabled flag. Any value other than 1 or 2 is drawn as locked.
     */
    private void updateStepView(int stepState, LinearLayout card, TextView index, ImageView done,
                                TextView title, LinearLayout scanLayout, ImageView scanIcon,
                                TextView scanHint, LinearLayout resultLayout, TextView resultCode,
                                String scannedCode) {
        switch (stepState) {
            case 1:
                card.setBackgroundResource(R.drawable.shape_change_battery_card_border_blue);
                index.setVisibility(View.VISIBLE);
                index.setBackgroundResource(R.drawable.shape_change_battery_step_circle_blue);
                done.setVisibility(View.GONE);
                title.setTextColor(activeTextColor);
                scanLayout.setVisibility(View.VISIBLE);
                resultLayout.setVisibility(View.GONE);
                setScanEnabled(scanLayout, scanIcon, scanHint, true);
                break;
            case 2:
                card.setBackgroundResource(R.drawable.shape_change_battery_card_border_blue);
                index.setVisibility(View.GONE);
                done.setVisibility(View.VISIBLE);
                title.setTextColor(activeTextColor);
                scanLayout.setVisibility(View.GONE);
                resultLayout.setVisibility(View.VISIBLE);
                // Shows the code stored for this step; a code restored from the cache may be ""
                // rather than null.
                resultCode.setText(scannedCode);
                break;
            case 0:
            default:
                card.setBackgroundResource(R.drawable.shape_change_battery_card_border_gray);
                index.setVisibility(View.VISIBLE);
                index.setBackgroundResource(R.drawable.shape_change_battery_step_circle_gray);
                done.setVisibility(View.GONE);
                title.setTextColor(inactiveTextColor);
                scanLayout.setVisibility(View.VISIBLE);
                resultLayout.setVisibility(View.GONE);
                setScanEnabled(scanLayout, scanIcon, scanHint, false);
                break;
        }
    }

    /** 根据车辆二维码查询车辆，成功后写入站点信息 */
    private void queryVehicleByCode(final int step, final String qrCode, final boolean isRescan) {
        // The scanned step-3 code is sent as the vehicle QR code; the response supplies the
        // vehicle id and its swap site.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("vehicleQrCode", qrCode);
        ZData.createMiner(UnmannedCarMiners2.class)
                .scanBatteryChargingVehicle(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner miner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                BatteryChargingScanVehicleModel model =
                                        ((UnmannedCarMiners2.BatteryChargingScanVehicleEntity) miner.getResponse()).getData();
                                // The rollback runs only after the lookup succeeds, and before the
                                // site and vehicle fields are written, because rollbackStep calls
                                // clearSiteInfo and would wipe them. A failed lookup changes no
                                // field, so the previous step-3 result stays.
                                if (isRescan) rollbackStep(step);
                                // With no site in the response, the ids are zeroed and submitSwap
                                // will ask for a site to be chosen.
                                if (model.getBatterySwapSite() != null) {
                                    siteId = model.getBatterySwapSite().getBatterySwapSiteId();
                                    batterySwapSiteName = StringUtil.emptyIfBlank(model.getBatterySwapSite().getBatterySwapName());
                                } else {
                                    siteId = 0;
                                    batterySwapSiteName = "";
                                }
                                vehicleId = model.getVehicleId();
                                // Records the vehicle code, marks step 3 done, then refreshes and
                                // saves, so the new site and vehicle id are cached too.
                                handleScanResult(step, qrCode);
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        return false;
                    }
                })
                .execute();
    }

    /**
     * Clears the fields and overwrites every cached key at once, stamping the current
     * FLOW_VERSION. A later restoreState therefore sees a valid but empty flow and starts at step
     * 1.
     */
    private void resetFlow() {
        step1State = 1;
        step2State = 0;
        step3State = 0;
        spareBatteryCode = null;
        vehicleCode = null;
        removedBatteryCode = null;
        batterySwapSiteName = "";
        siteId = 0;
        vehicleId = 0;
        SettingManager.putInt(KEY_FLOW_VERSION, FLOW_VERSION);
        SettingManager.putInt(KEY_STEP1_STATE, step1State);
        SettingManager.putInt(KEY_STEP2_STATE, step2State);
        SettingManager.putInt(KEY_STEP3_STATE, step3State);
        SettingManager.putString(KEY_SPARE_BATTERY_CODE, "");
        SettingManager.putString(KEY_VEHICLE_CODE, "");
        SettingManager.putString(KEY_REMOVED_BATTERY_CODE, "");
        SettingManager.putString(KEY_BATTERY_SWAP_SITE_NAME, "");
        SettingManager.putInt(KEY_SITE_ID, 0);
        SettingManager.putInt(KEY_VEHICLE_ID, 0);
    }

    /**
     * Site and vehicle come from the step-3 lookup, so every rollback clears them together with
     * the vehicle code.
     */
    private void clearSiteInfo() {
        vehicleId = 0;
        siteId = 0;
        batterySwapSiteName = "";
    }

    /** 提交换电请求，成功后关闭页面 */
    private void submitSwap() {
        // All three steps must be done; for example, states 2, 2, 1 stop here with a toast.
        if (step1State != 2 || step2State != 2 || step3State != 2) {
            ToastUtil.showToastAsync(this, "请先完成全部扫码步骤");
            return;
        }
        if (siteId <= 0) {
            ToastUtil.showToastAsync(this, "请选择当前所在充电站");
            return;
        }
        // The server receives the battery numbers and the vehicle and site ids. The vehicle code
        // itself is not sent; its id came from the step-3 lookup.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("backupBatteryNo", spareBatteryCode);
        params.put("oldBatteryNo", removedBatteryCode);
        params.put("vehicleId", vehicleId);
        params.put("siteId", siteId);
        ZData.createMiner(UnmannedCarMiners2.class)
                .exchangeBattery(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner miner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Order matters: swapCompleted is set before finish() triggers
                                // onPause, so the cache resetFlow just cleared is not rewritten.
                                ToastUtil.showToastAsync(ChangeBatteryActivity.this, "换电完成");
                                swapCompleted = true;
                                resetFlow();
                                setResult(RESULT_OK);
                                finish();
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        // A failed request changes nothing, so the steps and cache stay as they
                        // were and the user can submit again.
                        return false;
                    }
                })
                .setShowLoading(false)
                .execute();
    }

    /** 按步骤处理扫码结果，写入 code 并切换状态 */
    private void handleScanResult(int step, String qrCode) {
        // Completing steps 1 and 2 also activates the next step; step 3 is the last, so it
        // activates nothing. An unknown step changes no state but still refreshes and saves.
        switch (step) {
            case 1:
                removedBatteryCode = qrCode;
                step1State = 2;
                step2State = 1;
                break;
            case 2:
                spareBatteryCode = qrCode;
                step2State = 2;
                step3State = 1;
                break;
            case 3:
                vehicleCode = qrCode;
                step3State = 2;
                break;
            default:
                break;
        }
        // The UI is redrawn before the cache write, and both come after the state change, so
        // screen and storage agree.
        refreshSteps();
        saveState();
    }

    /** 刷新三个卡片、扫码入口、底部按钮等 UI 状态 */
    private void refreshSteps() {
        // Draws all three steps; each passes the code that step shows once done.
        updateStepView(step1State, llStep1Card, tvStep1Index, ivStep1Done, tvStep1Title, llStep1Scan,
                ivStep1ScanIcon, tvStep1ScanHint, llStep1Result, tvStep1Code, removedBatteryCode);
        updateStepView(step2State, llStep2Card, tvStep2Index, ivStep2Done, tvStep2Title, llStep2Scan,
                ivStep2ScanIcon, tvStep2ScanHint, llStep2Result, tvStep2Code, spareBatteryCode);
        updateStepView(step3State, llStep3Card, tvStep3Index, ivStep3Done, tvStep3Title, llStep3Scan,
                ivStep3ScanIcon, tvStep3ScanHint, llStep3Result, tvStep3Code, vehicleCode);
        updateStepIcons();
        refreshSiteLabel();
        // The complete button depends only on step 3. Steps 1 and 2 are done by then, since step 3
        // becomes active only after step 2, and submitSwap checks all three anyway.
        tvCompleteSwap.setVisibility(step3State == 2 ? View.VISIBLE : View.GONE);
    }

    /** 退回到指定步骤，向后的步骤清空已录入的 code / 站点信息 */
    private void rollbackStep(int targetStep) {
        // Rolls back to the target step and locks everything after it. Example: rescanning step 2
        // keeps step 1 done and the removed battery code, sets step 2 to 1 and step 3 to 0, and
        // clears the spare code, vehicle code and site. handleScanResult then sets step 2 to 2 and
        // step 3 to 1.
        if (targetStep <= 1) {
            removedBatteryCode = null;
            spareBatteryCode = null;
            vehicleCode = null;
            clearSiteInfo();
            step1State = 1;
            step2State = 0;
            step3State = 0;
        } else if (targetStep <= 2) {
            spareBatteryCode = null;
            vehicleCode = null;
            clearSiteInfo();
            step2State = 1;
            step3State = 0;
        } else {
            vehicleCode = null;
            clearSiteInfo();
            step3State = 1;
        }
        // Redraws and saves right away, so the rolled-back state is stored even before the new
        // code is recorded.
        refreshSteps();
        saveState();
    }

    private void restoreState() {
        // A missing version reads as 0, which never equals FLOW_VERSION, so a first run always
        // takes the reset path.
        int version = SettingManager.getIntOrDefault(KEY_FLOW_VERSION, 0);
        if (version != FLOW_VERSION) {
            resetFlow();
            return;
        }
        // Each default is the field's initial value, so a missing key leaves that field unchanged.
        step1State = SettingManager.getIntOrDefault(KEY_STEP1_STATE, step1State);
        step2State = SettingManager.getIntOrDefault(KEY_STEP2_STATE, step2State);
        step3State = SettingManager.getIntOrDefault(KEY_STEP3_STATE, step3State);
        spareBatteryCode = SettingManager.getStringOrDefault(KEY_SPARE_BATTERY_CODE, spareBatteryCode);
        vehicleCode = SettingManager.getStringOrDefault(KEY_VEHICLE_CODE, vehicleCode);
        removedBatteryCode = SettingManager.getStringOrDefault(KEY_REMOVED_BATTERY_CODE, removedBatteryCode);
        batterySwapSiteName = SettingManager.getStringOrDefault(KEY_BATTERY_SWAP_SITE_NAME, batterySwapSiteName);
        siteId = SettingManager.getIntOrDefault(KEY_SITE_ID, siteId);
        vehicleId = SettingManager.getIntOrDefault(KEY_VEHICLE_ID, vehicleId);
    }

    private void saveState() {
        // The version is written with every save, so any cache this method writes passes the check
        // in restoreState.
        SettingManager.putInt(KEY_FLOW_VERSION, FLOW_VERSION);
        SettingManager.putInt(KEY_STEP1_STATE, step1State);
        SettingManager.putInt(KEY_STEP2_STATE, step2State);
        SettingManager.putInt(KEY_STEP3_STATE, step3State);
        // Null codes are written as empty strings; after a restore the fields therefore hold ""
        // rather than null.
        SettingManager.putString(KEY_SPARE_BATTERY_CODE, StringUtil.emptyIfBlank(spareBatteryCode));
        SettingManager.putString(KEY_VEHICLE_CODE, StringUtil.emptyIfBlank(vehicleCode));
        SettingManager.putString(KEY_REMOVED_BATTERY_CODE, StringUtil.emptyIfBlank(removedBatteryCode));
        SettingManager.putString(KEY_BATTERY_SWAP_SITE_NAME, StringUtil.emptyIfBlank(batterySwapSiteName));
        SettingManager.putInt(KEY_SITE_ID, siteId);
        SettingManager.putInt(KEY_VEHICLE_ID, vehicleId);
    }

    /**
     * A disabled scan area also stops taking clicks, and its icon is dimmed to 40% opacity.
     */
    private void setScanEnabled(LinearLayout scanLayout, ImageView scanIcon, TextView scanHint, boolean enabled) {
        scanLayout.setEnabled(enabled);
        scanLayout.setClickable(enabled);
        scanHint.setTextColor(enabled ? activeTextColor : inactiveTextColor);
        scanIcon.setAlpha(enabled ? 1f : 0.4f);
    }

    /** 弹出扫码框，按步骤设置标题与提示文案 */
    private void showScanDialog(final int step, final boolean isRescan) {
        String dialogTitle;
        String hint = "扫描电池编号";
        String emptyToast;
        String subTitle = "扫描充电口附近的二维码";
        // Step 2 takes the default branch. Steps 1 and 2 share the battery-number hint and
        // subtitle, and step 3 switches them to vehicle wording.
        switch (step) {
            case 1:
                dialogTitle = "扫码换下的低电电池";
                emptyToast = "请输入换下电池编码";
                break;
            case 3:
                dialogTitle = "扫码换电车辆";
                hint = "扫描车辆编号";
                emptyToast = "请输入车辆编号";
                subTitle = "扫描车辆侧边编号条码";
                break;
            default:
                dialogTitle = "扫码备用电池";
                emptyToast = "请输入备用电池编码";
                break;
        }
        // Only one scan dialog is kept in the field at a time; an open one is closed before the
        // new dialog replaces it.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        NewUnmannedCarScanCodeView scanCodeView = new NewUnmannedCarScanCodeView(this);
        // The subtitle is drawn entirely in red as guidance on where to scan.
        scanCodeView.tvTitle.setText(CharSequenceUtil.colorAll(subTitle, ColorUtil.parseColor("#EE1B1B")));
        scanCodeView.tvTitle.setVisibility(View.VISIBLE);
        scanCodeView.etCode.setHint(hint);
        final String emptyHint = emptyToast;
        scanCodeView.setStatisticsListener(new NewUnmannedCarScanCodeView.StatisticsListener() {
            @Override
            public void onCodeScanned(String code) {
                // A blank code keeps the dialog open and shows the step's toast, so nothing is
                // recorded.
                if (StringUtil.isBlank(code)) {
                    ToastUtil.showToastAsync(ChangeBatteryActivity.this, emptyHint);
                    return;
                }
                // Closes the dialog now held in the field, which is this dialog, because it is
                // assigned below before any code can be entered.
                dialog.dismiss();
                // Codes are trimmed before storing; for example, " B123 " is recorded as "B123".
                String scanned = code.trim();
                // Step 3 needs the server lookup and finishes asynchronously. Steps 1 and 2 roll
                // back, if this is a rescan, and record the code at once.
                if (step == 3) {
                    queryVehicleByCode(step, scanned, isRescan);
                } else {
                    if (isRescan) rollbackStep(step);
                    handleScanResult(step, scanned);
                }
            }
        });
        dialog = ZAlertDialog.create(this)
                .setTitle(dialogTitle)
                .addContentView(scanCodeView)
                .hideAllButtons()
                .showCloseButton()
                .show();
    }

    /** 弹出当前补能点选择弹窗 */
    private void showSiteSelectDialog() {
        // Opens the list with the current site already selected, which is 0 when none was set.
        final SelectBatteryBatterySiteView siteView = new SelectBatteryBatterySiteView(this);
        siteView.setSelectedSiteId(siteId);
        siteView.loadSites(0);
        ZAlertDialog.create(this)
                .setTitle("请选择补能点")
                .addContentView(siteView)
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SwapSitesMineModel site = siteView.getSelectedBatterySite();
                        // With nothing selected, the site fields stay unchanged.
                        if (site == null) {
                            ToastUtil.showToastAsync(ChangeBatteryActivity.this, "请先选择补能点");
                            return;
                        }
                        // The chosen site replaces the one from the vehicle lookup and is saved
                        // right away, so the choice persists even if the swap is not submitted.
                        siteId = site.getSwapSiteId();
                        batterySwapSiteName = site.getBatterySwapName();
                        refreshSteps();
                        saveState();
                    }
                })
                .show();
    }

    /** 渲染当前补能点文案（含「修改」彩色按钮） */
    private void refreshSiteLabel() {
        // The label shows only when step 3 is done; it is tapped to open the site dialog, and the
        // "修改" link is drawn in blue.
        if (step3State == 2) {
            tvStep3Site.setVisibility(View.VISIBLE);
            RxTextTool.of("所在补能点：")
                    .append(StringUtil.isNotEmpty(batterySwapSiteName) ? batterySwapSiteName : "")
                    .append("  ")
                    .append("修改")
                    .setForegroundColor(Color.parseColor("#057dff"))
                    .into(tvStep3Site);
        } else {
            tvStep3Site.setVisibility(View.GONE);
        }
    }
}
