/*
 * Handles a server rejection with code 603 that carries a call order id by asking the user to
 * confirm before retrying. Callers mark outgoing params with markCallVehicleUseConfirmation, then
 * pass a failed request's miner and error to handleCallOrderConflict. extractCallOrderId reads
 * callOrderId from the response entity's data, whether that data is a JSONObject or JSON text. On
 * "继续使用" the id is written into the same params map in place, so the callback's retry carries it
 * only if it resends that map.
 */
package com.pririvel.omsapp.util;

import android.content.Context;
import android.view.View;

import androidx.collection.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

public class CallVehicleUseConfirmHelper {

    /**
     * Returns true only when the error is code 603 and the response carries a non-blank
     * callOrderId; the dialog is then posted to the UI thread, so true means the error was taken
     * over, not that the user confirmed.
     */
    public static boolean handleCallOrderConflict(final Context context,
                                                  DataMiner dataMiner,
                                                  DataMiner.DataMinerError error,
                                                  final ArrayMap<String, Object> params,
                                                  final Runnable confirmedCallback) {
        if (error == null || error.getCode() != 603) {
            return false;
        }

        final String callOrderId = extractCallOrderId(dataMiner);
        if (StringUtil.isBlank(callOrderId)) {
            return false;
        }

        // The server's message is shown when present; the fixed text is used only for a null or
        // empty one.
        final String message = StringUtil.isNotEmpty(error.getMessage())
                ? error.getMessage()
                : "该车辆由您的叫车订单调配到本站，是否继续？";

        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (context == null) {
                    return;
                }
                ZAlertDialog dialog = ZAlertDialog.create(context)
                        .setTitle("提示")
                        .addMessage(message);
                dialog.setCancelText("取消");
                dialog.setOkText("继续使用");
                // Dismissal is done by hand in the OK listener, so it happens before the params
                // are changed and the callback runs.
                dialog.setDismissOnOk(false);
                dialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // A null params map still lets the callback run, but the retry then
                        // carries no confirmed id.
                        if (params != null) {
                            params.put("confirmedCallOrderId", callOrderId);
                        }
                        if (confirmedCallback != null) {
                            confirmedCallback.run();
                        }
                    }
                });
                dialog.show();
            }
        });
        return true;
    }

    public static void markCallVehicleUseConfirmation(ArrayMap<String, Object> params) {
        if (params == null) {
            return;
        }
        params.put("supportCallVehicleUseConfirmation", true);
    }

    private static String extractCallOrderId(DataMiner dataMiner) {
        if (dataMiner == null) {
            return null;
        }

        try {
            Object data = dataMiner.getResponse();
            if (!(data instanceof BaseDataEntity)) {
                return null;
            }

            Object entityData = ((BaseDataEntity) data).getData();
            JSONObject json = null;
            // Data may arrive already parsed or as raw JSON text; any other type, a blank id, or a
            // parse or cast failure caught below yields null.
            if (entityData instanceof JSONObject) {
                json = (JSONObject) entityData;
            } else if (entityData instanceof String && StringUtil.isNotEmpty((String) entityData)) {
                json = JSON.parseObject((String) entityData);
            }

            if (json == null) {
                return null;
            }

            String callOrderId = json.getString("callOrderId");
            return StringUtil.isBlank(callOrderId) ? null : callOrderId;
        } catch (Exception ignored) {
            return null;
        }
    }
}
