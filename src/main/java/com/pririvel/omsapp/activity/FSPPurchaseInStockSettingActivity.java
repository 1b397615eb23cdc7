/*
 * Edits and saves one stock-receipt setting, stockPending, which is 1 or 2, chosen with two
 * mutually exclusive check boxes. On create the current value is fetched through
 * FSPPurchaseInStockMiners and shown. Clicking a box changes only the local field. Save sends that
 * field back as JSON and closes the screen on success. Both requests use the same name, page and
 * type keys, so they read and write the same stored entry.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.FSPPurchaseInStockSetting;
import com.pririvel.omsapp.model.FSPPurchaseInStockSettingModel;
import com.pririvel.omsapp.service.FSPPurchaseInStockMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

public class FSPPurchaseInStockSettingActivity extends TitleBarActivity implements View.OnClickListener {

    private TextView saveButton;
    private CheckedTextView hasPurchaseCheckBox;
    private CheckedTextView waitPurchaseCheckBox;

    /**
     * Current choice: 1 checks the first box and 2 checks the second. It starts at 2 and keeps
     * that value if the server returns no usable setting.
     */
    int stockPending = 2;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, FSPPurchaseInStockSettingActivity.class);
        return intent;
    }


    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    /**
     * Requests the stored setting and, on success, parses its JSON "param" into
     * FSPPurchaseInStockSetting. It then updates stockPending and both boxes on the UI thread. If
     * param is empty or parses to null, the boxes show the current stockPending, which is 2 unless
     * the user has already clicked a box.
     */
    private void loadSettings() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("name", "scanEnterWarehouse-stockPending");
        params.put("page", "scanEnterWarehouse");
        params.put("type", "scanEnterWarehouse-stockPending");
        ZData.createMiner(FSPPurchaseInStockMiners.class)
                .getPurchaseInStockSetting(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                FSPPurchaseInStockSettingModel model = ((FSPPurchaseInStockMiners.FSPPurchaseInStockSettingEntity)dataMiner.getResponse()).getData();
                                if (StringUtil.isNotEmpty(model.getParam())) {
                                    FSPPurchaseInStockSetting settings = ZJson.parseObject(model.getParam(), FSPPurchaseInStockSetting.class);
                                    if (settings != null) {
                                        stockPending = settings.getStockPending();
                                    }
                                }
                                // Both boxes are set from one value, so exactly one is checked
                                // whenever stockPending is 1 or 2.
                                hasPurchaseCheckBox.setChecked(stockPending == 1);
                                waitPurchaseCheckBox.setChecked(stockPending == 2);
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        return false;
                    }
                }).execute();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fsp_purchase_in_stock_setting);
        setTitle("入库设置");

        saveButton = (TextView) findViewById(R.id.btn_save);
        hasPurchaseCheckBox = (CheckedTextView) findViewById(R.id.ctv_has_purchase_in_stock_num);
        waitPurchaseCheckBox = (CheckedTextView) findViewById(R.id.ctv_wait_purchase_in_stock_num);
        saveButton.setOnClickListener(this);
        hasPurchaseCheckBox.setOnClickListener(this);
        waitPurchaseCheckBox.setOnClickListener(this);
        loadSettings();
    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onParseIntent(Intent intent) {

    }

    /**
     * The save request carries the same keys as loadSettings plus the serialized setting and scope
     * 1. The two boxes only change stockPending locally until Save is pressed.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                ArrayMap<String, Object> params = new ArrayMap<>();
                params.put("name", "scanEnterWarehouse-stockPending");
                params.put("page", "scanEnterWarehouse");
                params.put("type", "scanEnterWarehouse-stockPending");
                FSPPurchaseInStockSetting purchaseInStockSetting = new FSPPurchaseInStockSetting();
                purchaseInStockSetting.setStockPending(stockPending);
                params.put("param", ZJson.toJson(purchaseInStockSetting));
                params.put("scope",1);
                ZData.createMiner(FSPPurchaseInStockMiners.class).saveConfig(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The screen closes only after a successful save, and the close is
                                // run on the UI thread.
                                finish();
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        return false;
                    }
                }).execute();
                break;
            case R.id.ctv_has_purchase_in_stock_num:
                // Checking one box always unchecks the other, which keeps the pair acting as a
                // single choice.
                hasPurchaseCheckBox.setChecked(true);
                waitPurchaseCheckBox.setChecked(false);
                stockPending = 1;
                break;
            case R.id.ctv_wait_purchase_in_stock_num:
                hasPurchaseCheckBox.setChecked(false);
                waitPurchaseCheckBox.setChecked(true);
                stockPending = 2;
                break;
        }

    }

}
