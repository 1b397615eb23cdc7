/*
 * Looks up a typed or scanned code, lists the matching item records and reads each item's store
 * short name aloud. Pressing ENTER, or a key reported as KEYCODE_UNKNOWN, in the search box clears
 * the list and calls queryUniqueCode. If that request fails or returns an empty result,
 * queryScanCodeForSupplier runs with the same id as a fallback. Results collect in the adapter.
 * Both callbacks check it to choose between a "not found" toast with a failure beep and speaking
 * the store names. The search box is cleared and refocused after each step, so the next code can
 * be entered straight away.
 */
package com.pririvel.omsapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.ScanCodeForSupplierModel;
import com.pririvel.omsapp.service.UnmannedCarMiners;
import com.pririvel.omsapp.util.BaiDuAi;
import com.pririvel.omsapp.view.UniqueCodeDetailAdapter;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.activity.TitleBarActivity;

public class UniqueCodeDetailActivity extends TitleBarActivity {


    private ZRecyclerView recyclerView;

    UniqueCodeDetailAdapter adapter;

    private EditText searchEditText;

    /**
     * Treats null, the empty string and the literal texts "null", "[null]", "{null}", "[]" and
     * "{}" as empty. Callers pass a string built from a model, and both String.valueOf and Gson
     * turn a null model into "null", so a null model counts as no result.
     */
    public static boolean isNullOrEmptyText(String id) {
        if (id == null) {
            return true;
        }
        if ("".equals(id)) {
            return true;
        }
        if ("null".equals(id)) {
            return true;
        }
        if ("[null]".equals(id)) {
            return true;
        }
        if ("{null}".equals(id)) {
            return true;
        }
        if ("[]".equals(id)) {
            return true;
        }
        if ("{}".equals(id)) {
            return true;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(
            R.layout.activity_unique_code_detail);
        setTitleBarOverlay(false);
        setTitle("唯一码查询");
        recyclerView = (ZRecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UniqueCodeDetailAdapter(this);
        recyclerView.setAdapter(adapter);
        searchEditText = (EditText) findViewById(R.id.et_search);
        searchEditText.requestFocus();
        // Returning false leaves the key event to the EditText's normal handling.
        searchEditText.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_UNKNOWN) {
                    // post defers reading and clearing the box until this key callback has
                    // returned.
                    searchEditText.post(new Runnable() {
                        @Override
                        public void run() {
                            // trimOrNull turns blank input into null, so isNotEmpty skips the
                            // lookup, but the box is still cleared and refocused.
                            String id = StringUtil.trimOrNull(searchEditText.getText().toString());
                            if (StringUtil.isNotEmpty(id)) {
                                // The list is cleared only when a new non-empty code arrives, so
                                // each lookup starts from an empty adapter.
                                adapter.clear();
                                queryUniqueCode(id);
                            }
                            searchEditText.setText("");
                            searchEditText.requestFocus();
                            KeyboardUtil.hideKeyboard(searchEditText);
                        }
                    });
                }
                return false;
            }
        });
    }


    /**
     * The fallback lookup. On error it shows the toast and beep only if the adapter is still
     * empty, so rows already found suppress the failure feedback.
     */
    public void queryScanCodeForSupplier(final String id) {
        ZData.createMiner(UnmannedCarMiners.class).queryGoodsCode(id, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        searchEditText.setText("");
                        searchEditText.requestFocus();
                        if (ListUtil.isEmptyList(adapter.getModels())) {
                            ToastUtil.showToastAsync(UniqueCodeDetailActivity.this, "查询不到唯一码");
                            ScanBeepManager.playSound(ScanBeepManager.returnGoodsScanFailureSoundId);
                        }
                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                UnmannedCarMiners.appQueryCodeEntity entity = dataMiner.getResponse();
                final ScanCodeForSupplierModel model = entity.getData();
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // For a null model, "" + String.valueOf(model) gives "null", so nothing is
                        // added. A non-null model is added unless its toString matches one of the
                        // empty forms.
                        if (!isNullOrEmptyText("" + String.valueOf(model))) {
                            Log.e("appQueryCode", new Gson().toJson(model));
                            adapter.addModel(model, id);
                        }
                        // This check runs after the add, so the toast and beep fire only when
                        // neither lookup produced a row.
                        if (ListUtil.isEmptyList(adapter.getModels())) {
                            ToastUtil.showToastAsync(UniqueCodeDetailActivity.this, "查询不到唯一码");
                            ScanBeepManager.playSound(ScanBeepManager.returnGoodsScanFailureSoundId);
                        } else {
                            // Speaks the store name of every row in the list, not only the new
                            // one, with speed "10".
                            for (ScanCodeForSupplierModel model : adapter.getModels()) {
                                if (StringUtil.isNotEmpty(model.getStoreShortName())) {
                                    BaiDuAi.getInstance().speakWithSpeed(UniqueCodeDetailActivity.this, model.getStoreShortName(), "10");
                                }
                            }
                        }
                    }
                });

            }
        }).setShowLoading(false).execute();

    }

    /**
     * The primary lookup. An error, or an empty result, falls through to queryScanCodeForSupplier
     * with the same id; otherwise the model is added and the store names are spoken.
     */
    public void queryUniqueCode(final String id) {
        ZData.createMiner(UnmannedCarMiners.class).scanCodeForSupplier(id, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        searchEditText.setText("");
                        searchEditText.requestFocus();
                        queryScanCodeForSupplier(id);
                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                UnmannedCarMiners.scanCodeForSupplierEntity entity = dataMiner.getResponse();

                final ScanCodeForSupplierModel model = entity.getData();
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // Gson writes a null model as "null" and, by default, an object whose
                        // fields are all null as "{}". isNullOrEmptyText treats both as no result,
                        // which sends the lookup to the fallback.
                        if (!isNullOrEmptyText("" + new Gson().toJson(model))) {
                            adapter.addModel(model, id);
                            for (ScanCodeForSupplierModel model : adapter.getModels()) {
                                if (StringUtil.isNotEmpty(model.getStoreShortName())) {
                                    BaiDuAi.getInstance().speak(UniqueCodeDetailActivity.this, model.getStoreShortName());
                                }
                            }
                        } else {
                            // The fallback's callback decides whether to give the not-found
                            // feedback.
                            queryScanCodeForSupplier(id);
                        }
                        // The box is cleared and refocused whichever branch ran.
                        searchEditText.setText("");
                        searchEditText.requestFocus();
                    }
                });
            }
        }).setShowLoading(false).execute();
    }

    @Override
    protected void onParseIntent(Intent intent) {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }
}
