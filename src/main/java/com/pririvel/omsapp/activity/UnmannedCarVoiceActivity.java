/*
 * Runs the voice broadcast settings screen. On creation it uses the logged-in user's uuid to fetch
 * the store's broadcast configuration, the enabled device list and the enabled scene list. These
 * fill a megaphone panel, a switch and two checkboxes. Clicks send edit requests and reload the
 * data they affect. Adding a megaphone submits its serial, then starts a ten-second countdown that
 * polls the device state on each tick until the server reports 1 or the time runs out. The three
 * loaded models, the uuid and the last submitted serial are shared state that later requests read.
 */
package com.pririvel.omsapp.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.QueryMerchantAppDeviceModel;
import com.pririvel.omsapp.model.QueryMerchantAppSceneModel;
import com.pririvel.omsapp.model.QueryVoiceBroadcastSettingModel;
import com.pririvel.omsapp.service.VoiceSetMiners;
import com.pririvel.omsapp.view.AddMegaphoneView;
import com.pririvel.omsapp.view.DeleteMemoView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.widget.SwitchView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.h5.H5Activity;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;

/**
 * 语音播报设置
 */
public class UnmannedCarVoiceActivity extends TitleBarActivity {
    @BindView(R.id.checkbox_arrival_of_goods)
    CheckBox checkboxArrivalOfGoods;
    @BindView(R.id.checkbox_return_of_goods)
    CheckBox checkboxReturnOfGoods;
    @BindView(R.id.switchview)
    SwitchView switchview;
    @BindView(R.id.tv_add_megaphone)
    TextView tvAddMegaphone;
    @BindView(R.id.tv_how_add)
    TextView tvHowAdd;
    @BindView(R.id.ll_megaphone_layout)
    LinearLayout llMegaphoneLayout;
    @BindView(R.id.ll_megaphone_memo)
    LinearLayout llMegaphoneMemo;
    @BindView(R.id.tv_megaphone_code)
    TextView tvMegaphoneCode;
    @BindView(R.id.tv_megaphone_state)
    TextView tvMegaphoneState;
    @BindView(R.id.tv_megaphone_delete)
    TextView tvMegaphoneDelete;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;

    /**
     * Replaced only by a response that carries a non-empty serial; the delete dialog reads its
     * serial.
     */
    private QueryVoiceBroadcastSettingModel voiceBroadcastSetting;//语音播报
    /**
     * Held so that toggleDeviceSwitch can send its id; while it is null, switch clicks send
     * nothing.
     */
    private QueryMerchantAppDeviceModel merchantAppDevice;//语音设备
    /**
     * Held so that saveScenes can send its id; while it is null, checkbox clicks send nothing.
     */
    private QueryMerchantAppSceneModel merchantAppScene;//语音场景
    /**
     * Read once in onCreate; each request adds it under the uuid key only when it is non-empty.
     */
    private String uuid;
    /**
     * Created after each successful add; onDestroy and a poll that returns state 1 cancel it.
     */
    private MyCountDownTimer countDownTimer;
    /**
     * The serial most recently passed to addMegaphone; every countdown tick polls with it.
     */
    private String sn;

    @Override
    protected void onParseIntent(Intent intent) {

    }

    /**
     * The intent carries no extras, and onParseIntent reads none.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, UnmannedCarVoiceActivity.class);
    }

    @Override
    protected void onInitView(Bundle savedState) {

    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.activity_voice_unmanned_car);
        // Binding has to come after setContentView, because every @BindView field and @OnClick id
        // is looked up in the inflated layout.
        ButterKnife.bind(this);
        setTitle("无人车播报");
        // The uuid must be set before the loads below, because loadVoiceBroadcastSetting puts it
        // in its request. The three loads run independently and may finish in any order.
        uuid = LoginManager.getCurrentUser().getUuid();
        loadVoiceBroadcastSetting();
        loadDevices();
        loadScenes();
    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onDestroy() {
        // Stops an add countdown that is still running, so it cannot keep polling or showing the
        // loading dialog after the screen is gone. The dialog is dismissed only in this branch.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            LoadingDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * 获得语音设备
     */
    private void loadDevices() {
        // The switch is checked exactly when the returned device list contains 2. An empty list
        // unchecks it, and a null model leaves it as it was.
        ZData.createMiner(VoiceSetMiners.class).queryUnloadSelfDevice(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                VoiceSetMiners.QueryMerchantAppDeviceEntity queryMerchantAppDeviceEntity = (VoiceSetMiners.QueryMerchantAppDeviceEntity) dataMiner.getResponse();
                merchantAppDevice = queryMerchantAppDeviceEntity.getData();
                // Widget changes from this reply are posted through TaskUtil.runOnUiThread rather
                // than made directly in the callback.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (merchantAppDevice != null) {
                            ArrayList<Integer> devices = merchantAppDevice.getDevices();
                            if (ListUtil.isNotEmptyList(devices)) {
                                switchview.setChecked(devices.contains(2));
                            } else {
                                switchview.setChecked(false);
                            }
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).setShowErrorToast(false).execute();
    }

    /**
     * 获得语音场景
     */
    private void loadScenes() {
        ZData.createMiner(VoiceSetMiners.class).queryUnloadSelfScene(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                VoiceSetMiners.QueryMerchantAppSceneEntity queryMerchantAppSceneEntity = (VoiceSetMiners.QueryMerchantAppSceneEntity) dataMiner.getResponse();
                merchantAppScene = queryMerchantAppSceneEntity.getData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The arrival checkbox follows whether the list contains 6, and the return
                        // checkbox whether it contains 7. For example, [7] unchecks arrival and
                        // checks return. An empty list clears both, and a null model leaves both
                        // unchanged.
                        if (merchantAppScene != null) {
                            ArrayList<Integer> scenes = merchantAppScene.getScenes();
                            if (ListUtil.isNotEmptyList(scenes)) {
                                checkboxArrivalOfGoods.setChecked(scenes.contains(6));
                                checkboxReturnOfGoods.setChecked(scenes.contains(7));
                            } else {
                                checkboxArrivalOfGoods.setChecked(false);
                                checkboxReturnOfGoods.setChecked(false);
                            }
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).setShowErrorToast(false).execute();
    }

    /**
     * One handler serves all seven clickable views and picks its action by view id.
     */
    @OnClick({R.id.tv_add_megaphone, R.id.tv_how_add, R.id.tv_megaphone_delete, R.id.switchview, R.id.iv_refresh, R.id.checkbox_arrival_of_goods, R.id.checkbox_return_of_goods})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_megaphone:
                //添加云喇叭
                final AddMegaphoneView megaphoneView = new AddMegaphoneView(this);
                ZAlertDialog.create(this)
                        .setTitle("添加云喇叭")
                        .addContentView(megaphoneView)
                        .setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String content = megaphoneView.getContent();
                                // Only a non-empty serial entered in the dialog starts an add;
                                // blank input sends no request.
                                if (StringUtil.isNotEmpty(content)) {
                                    addMegaphone(content);
                                }
                            }
                        })
                        .show();
                break;
            case R.id.tv_how_add:
                // Opens H5Activity on a tutorial image, with the same title as the add dialog.
                startActivity(H5Activity.createIntent(this, "https://static.example/data/upload/shop/common/voice_broadcast_tutorial.jpg", "添加云喇叭"));
                break;
            case R.id.iv_refresh:
                //刷新
                loadVoiceBroadcastSetting();
                break;
            case R.id.tv_megaphone_delete:
                //删除云喇叭
                final DeleteMemoView deleteMemoView = new DeleteMemoView(this);
                ZAlertDialog.create(this)
                        .setTitle("提示")
                        .addContentView(deleteMemoView)
                        .setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Deleting needs a loaded setting to supply the serial; if none is
                                // loaded, confirming does nothing.
                                if (voiceBroadcastSetting != null) {
                                    deleteMegaphone(voiceBroadcastSetting.getSn());
                                }
                            }
                        })
                        .show();
                break;
            case R.id.switchview:
                toggleDeviceSwitch();
                break;
            case R.id.checkbox_arrival_of_goods:
                // Either checkbox saves the whole scene list, built from the states of both boxes,
                // not just the one that was clicked.
                saveScenes();
                break;
            case R.id.checkbox_return_of_goods:
                saveScenes();
                break;
        }
    }

    /**
     * Fetches the store's voice configuration by uuid; the uuid key is left out when uuid is
     * empty.
     */
    private void loadVoiceBroadcastSetting() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        if (StringUtil.isNotEmpty(uuid)) {
            params.put("uuid", uuid);
        }
        ZData.createMiner(VoiceSetMiners.class).selectStoreVoiceConfigByUuid(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                final VoiceSetMiners.QueryVoiceBroadcastSettingEntity queryVoiceBroadcastSettingEntity = (VoiceSetMiners.QueryVoiceBroadcastSettingEntity) dataMiner.getResponse();
                final QueryVoiceBroadcastSettingModel setting = queryVoiceBroadcastSettingEntity.getData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void run() {
                        // The panel is reset to its empty state first, so a reply without a
                        // serial, for example after a delete, shows the memo instead of the
                        // previous device. Only a reply with a serial replaces
                        // voiceBroadcastSetting.
                        llMegaphoneLayout.setVisibility(View.GONE);
                        llMegaphoneMemo.setVisibility(View.VISIBLE);
                        if (setting != null && StringUtil.isNotEmpty(setting.getSn())) {
                            voiceBroadcastSetting = setting;
                            llMegaphoneLayout.setVisibility(View.VISIBLE);
                            switchview.setVisibility(View.VISIBLE);
                            llMegaphoneMemo.setVisibility(View.GONE);
                            tvMegaphoneCode.setText("编号:   " + voiceBroadcastSetting.getSn());
                            // Status 1 shows 在线 in color_2dc475; any other status shows 离线 in
                            // common_12.
                            tvMegaphoneState.setText(voiceBroadcastSetting.getStatus() == 1 ? "在线" : "离线");
                            tvMegaphoneState.setTextColor(voiceBroadcastSetting.getStatus() == 1 ? getResources().getColor(R.color.color_2dc475) : getResources().getColor(R.color.common_12));
                        }
                    }
                });

            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).setShowErrorToast(false).execute();
    }

    /**
     * Needs a loaded device model for its id. The request lists device 2 when the switch is
     * unchecked and sends an empty list when it is checked, which is the opposite of what the
     * switch shows. The switch flips only after the server accepts the edit.
     */
    private void toggleDeviceSwitch() {
        if (merchantAppDevice == null) {
            return;
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("id", merchantAppDevice.getId());
        ArrayList<Integer> devices = new ArrayList<>();
        if (!switchview.isChecked()) {
            devices.add(2);
        }
        params.put("devices", devices);
        ZData.createMiner(VoiceSetMiners.class).editBroadcastDevice(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Flips the switch to the state that was sent, then reloads the device
                        // list so the switch ends up matching what the server stored.
                        switchview.setChecked(!switchview.isChecked());
                        loadDevices();
                    }
                });

            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).setShowErrorToast(false).execute();
    }

    /**
     * The list comes from the checkboxes as they are after the click. Arrival checked and return
     * unchecked sends [6]; both unchecked sends an empty list.
     */
    private void saveScenes() {
        if (merchantAppScene == null) {
            return;
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("id", merchantAppScene.getId());
        ArrayList<Integer> scenes = new ArrayList<>();
        if (checkboxArrivalOfGoods.isChecked()) {
            scenes.add(6);
        }
        if (checkboxReturnOfGoods.isChecked()) {
            scenes.add(7);
        }
        params.put("scenes", scenes);
        // Scenes are reloaded on success and on error alike, so a rejected edit returns the
        // checkboxes to the server's values. Errors from this request are shown as a toast.
        ZData.createMiner(VoiceSetMiners.class).editBroadcastScene(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadScenes();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadScenes();
                    }
                });
                return false;
            }
        }).setShowErrorToast(true).execute();
    }


    /**
     * Stores the serial before the request so that the countdown ticks can poll with it. A
     * successful insert only starts the polling; the panel is refreshed when a poll reports state
     * 1 or when the countdown ends.
     */
    public void addMegaphone(String sn) {
        this.sn = sn;
        ArrayMap<String, Object> params = new ArrayMap<>();
        if (StringUtil.isNotEmpty(uuid)) {
            params.put("uuid", uuid);
        }
        params.put("sn", sn);
        ZData.createMiner(VoiceSetMiners.class).insertStoreVoiceConfig(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Ten seconds with one-second ticks gives about ten state polls before
                        // onFinish runs.
                        countDownTimer = new MyCountDownTimer(10 * 1000, 1 * 1000);
                        countDownTimer.start();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).setShowErrorToast(true).execute();
    }

    /**
     * Runs the wait while a device is being added. Each tick updates the loading dialog with the
     * seconds left and fires one state poll; if the countdown ends before any poll cancels it,
     * failure is reported.
     */
    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Reached only if no poll cancelled the timer first. The setting is still reloaded, so
            // the panel shows whatever the server holds now.
            LoadingDialog.dismiss();
            ToastUtil.showToastAsync(UnmannedCarVoiceActivity.this, "未查询到设备，请检查设备是否在线");
            loadVoiceBroadcastSetting();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The division truncates, so 7400 ms left shows 7 秒. show is called on every tick with
            // the new text.
            LoadingDialog.show(UnmannedCarVoiceActivity.this, "正在添加设备 " + millisUntilFinished / 1000 + " 秒");
            // Each tick starts a poll without waiting for the previous reply, so polls can overlap
            // if a reply takes more than a second.
            queryBroadcastState(UnmannedCarVoiceActivity.this.sn);
        }
    }

    /**
     * Only state 1 counts as added; any other value leaves the countdown running. Loading is
     * turned off for this request because the timer already shows its own dialog.
     */
    public void queryBroadcastState(String sn) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        if (StringUtil.isNotEmpty(uuid)) {
            params.put("uuid", uuid);
        }
        params.put("sn", sn);
        ZData.createMiner(VoiceSetMiners.class).queryBroadcastState(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                VoiceSetMiners.QueryBroadcastStateEntity queryBroadcastStateEntity = (VoiceSetMiners.QueryBroadcastStateEntity) dataMiner.getResponse();
                final Integer state = queryBroadcastStateEntity.getData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (state.intValue() == 1) {
                            ToastUtil.showToastAsync(UnmannedCarVoiceActivity.this, "添加成功");
                            loadVoiceBroadcastSetting();
                            // Cancelling stops further ticks, so no more polls run and onFinish's
                            // failure toast never appears.
                            countDownTimer.cancel();
                            LoadingDialog.dismiss();
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).setShowLoading(false).setShowErrorToast(false).execute();
    }


    /**
     * Sends the serial of the loaded setting. On success, the reload returns the panel to its
     * empty state if the server no longer returns a serial.
     */
    public void deleteMegaphone(String sn) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        if (StringUtil.isNotEmpty(uuid)) {
            params.put("uuid", uuid);
        }
        params.put("sn", sn);
        ZData.createMiner(VoiceSetMiners.class).deleteStoreVoiceConfig(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadVoiceBroadcastSetting();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).setShowErrorToast(false).execute();
    }
}
