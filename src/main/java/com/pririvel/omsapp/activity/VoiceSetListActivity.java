/*
 * A row click maps to a config type key and a display name, and loadVoiceConfig fetches that
 * type's stored config from VoiceSetMiners. The result goes on the UI thread to
 * showVoiceConfigDialog, which shows a single checkbox. Only the dialog's OK button calls
 * saveVoiceConfig, which sends the checkbox state. The switch is fetched again on every click
 * rather than kept in the activity.
 */
package com.pririvel.omsapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.VoiceConfigModel;
import com.pririvel.omsapp.service.VoiceSetMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

/**
 * 语音设置：one row per function. The unmanned-car row opens its own broadcast screen; every other
 * row shows that function's voice switch (the user's config of that type) and saves it.
 */
public class VoiceSetListActivity extends TitleBarActivity {

    @BindView(R.id.rl_sorting)
    RelativeLayout rlSorting;
    @BindView(R.id.rl_unmanned_car)
    RelativeLayout rlUnmannedCar;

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
        setContentView(R.layout.activity_voice_set_list);
        ButterKnife.bind(this);
        setTitle("语音设置");
    }

    /**
     * Each id listed here must also have a case in the switch below, so a new row needs both; an
     * id listed without a case does nothing when clicked.
     */
    @OnClick({R.id.rl_sorting, R.id.rl_unmanned_car, R.id.rl_home_delivery_service_stock, R.id.rl_no_purchase_into_storage,
            R.id.rl_putin_outof_storage, R.id.rl_tallying_goods_in_storage, R.id.rl_store})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_unmanned_car:
                // This row opens a separate screen by name through Router instead of showing a
                // dialog.
                Router.openHref(this, "UnmannedCarVoiceActivity");
                break;
            case R.id.rl_sorting:
                // The first argument is the configType sent to the server; the second is used only
                // to build the dialog title, for example "分拣语音播报".
                loadVoiceConfig("sorting", "分拣");
                break;
            case R.id.rl_home_delivery_service_stock:
                loadVoiceConfig("homeDeliveryServiceStock", "送货上门备货");
                break;
            case R.id.rl_no_purchase_into_storage:
                loadVoiceConfig("noPurchaseIntoStorage", "无采购入库");
                break;
            case R.id.rl_putin_outof_storage:
                loadVoiceConfig("putInOutOfStorage", "出入库");
                break;
            case R.id.rl_tallying_goods_in_storage:
                loadVoiceConfig("tallyingGoodsInStorage", "点货入库");
                break;
            case R.id.rl_store:
                loadVoiceConfig("store", "门店");
                break;
        }
    }

    private void loadVoiceConfig(final String configType, final String name) {
        ZData.createMiner(VoiceSetMiners.class).getVoiceConfigList(configType, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // The response is cast to VoiceConfigEntity, so getVoiceConfigList must answer
                // with that type.
                final VoiceConfigModel config = ((VoiceSetMiners.VoiceConfigEntity) dataMiner.getResponse()).getData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The box is ticked only when a config exists and its value is exactly
                        // "1"; a null config, a null value or "0" all show it unticked.
                        showVoiceConfigDialog(configType, name, config != null && StringUtil.equalsNullSafe(config.getConfigValue(), "1"));
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).with(this).setShowLoading(true).execute();
    }

    /**
     * The checkbox is built in code, and its state is read only when OK is clicked, so toggling it
     * without pressing OK saves nothing.
     */
    private void showVoiceConfigDialog(final String configType, String name, boolean open) {
        final CheckBox checkBox = new CheckBox(this);
        checkBox.setText("开启语音播报");
        checkBox.setChecked(open);
        ZAlertDialog.create(this)
                .setTitle(name + "语音播报")
                .addContentView(checkBox)
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The boolean goes back to the server as the same "1"/"0" strings that
                        // loadVoiceConfig reads.
                        saveVoiceConfig(configType, checkBox.isChecked() ? "1" : "0");
                    }
                })
                .show();
    }

    private void saveVoiceConfig(String configType, String configValue) {
        // Only configType and configValue are sent, under the same type key that loadVoiceConfig
        // queries with.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("configType", configType);
        params.put("configValue", configValue);
        ZData.createMiner(VoiceSetMiners.class).updateVoiceConfig(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                ToastUtil.showToastAsync(VoiceSetListActivity.this, "保存成功");
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).with(this).setShowLoading(true).execute();
    }
}
