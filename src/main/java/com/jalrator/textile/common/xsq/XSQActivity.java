/*
 * Entry screen that takes a vehicle and credentials from its launch Intent and opens OpmSDK
 * screens. onCreate validates the extras through handleIntent, which stores vin and vinId and
 * passes the token and user id to setToken2. Only then are the buttons wired; otherwise the
 * activity toasts and finishes. setToken2 calls OpmSdkCompat.init before handing the credentials
 * to OpmSDK, and onDestroy calls the matching release.
 */
package com.jalrator.textile.common.xsq;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.tools.OpmSdkCompat;

import net.mivabex.opmsdk.OpmSDK;
import net.mivabex.opmsdk.drive.MdTransparentViewActivity;
import net.mivabex.opmsdk.vehiclelist.VehicleListActivity;

public class XSQActivity extends BaseActivity {
    /**
     * Static, so the last value set by setToken2 is shared by every instance.
     */
    public static String token = "YOUR_XSQ_TOKEN";

    private static int userId = 21352;
    private String vin = "", vinId = "";


    @Override
    protected void onParseIntent(Intent intent) {
    }

    /**
     * Each string extra is trimmed, and a missing one becomes empty. vin, vinId and fallbackToken
     * must all be non-empty and fallbackUserId must be positive, or the method returns false. A
     * missing fallbackUserId reads as 0 and fails. These checks cover those in setToken2, so the
     * call below does not throw.
     */
    private boolean handleIntent(Intent intent) {
        if(intent == null) {
            return false;
        }

        vin = trimOrEmpty(intent.getStringExtra("vin"));
        vinId = trimOrEmpty(intent.getStringExtra("vinId"));
        String fallbackToken = trimOrEmpty(intent.getStringExtra("fallbackToken"));
        int fallbackUserId = intent.getIntExtra("fallbackUserId", 0);
        if (StringUtil.isEmpty(vin)
                || StringUtil.isEmpty(vinId)
                || StringUtil.isEmpty(fallbackToken)
                || fallbackUserId <= 0) return false;

        setToken2(this, fallbackToken, fallbackUserId);
        return true;
    }

    @Override
    protected void onSaveState(Bundle outState) {
        // 无需保存
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
    }

    private void onVehicleDetailClick(View view) {
        openVehicleDetail();
    }

    //跳转到控制按钮activity
    private void onControlVehicleClick(View view) {
       openControlVehicle();
    }

    //跳转到车辆列表activity
    private void onVehicleListClick(View view) {
        openVehicleList();
    }

    private void openVehicleDetail() {
    }

    //跳转到控制按钮activity
    private void openControlVehicle() {
        // Rechecks the fields, so a toast appears instead of an empty vehicle being sent to
        // MdTransparentViewActivity.
        if (StringUtil.isEmpty(vin)) {
            ToastUtil.showToastAsync(this, "vin为空");
            return;
        }
        if (StringUtil.isEmpty(vinId)) {
            ToastUtil.showToastAsync(this, "vinId为空");
            return;
        }
        Intent intent = new Intent(this, MdTransparentViewActivity.class);

        intent.putExtra("vin", vin);
        intent.putExtra("vinId", vinId);
        intent.putExtra("canCloseAeb", false);
        startActivity(intent);
    }

    private void openVehicleList() {
        Intent intent = new Intent(this, VehicleListActivity.class);
        startActivity(intent);
    }

    private String trimOrEmpty(String value) {
        return value == null ? "" : value.trim();
    }

    /**
     * Throws IllegalArgumentException for an empty token or a user id of zero or less, before any
     * static field changes. The order is init first, then setToken.
     */
    public static void setToken2(Context context, String token2, int userId) {
        if(TextUtils.isEmpty(token2) || userId <= 0) {
            throw new IllegalArgumentException("Invalid XSQ token data");
        }
        token = token2;
        XSQActivity.userId = userId;
        OpmSdkCompat.init(context);
        OpmSDK.getInstance().setToken(token, XSQActivity.userId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xsq);
        // The buttons get listeners only after the extras pass; on failure, finish ends the
        // activity right after setContentView.
        if(handleIntent(getIntent())) {
            // 查车控
            Button controlVehicle = (Button) findViewById(R.id.btn_control_vehicle);
            controlVehicle.setOnClickListener(this::onControlVehicleClick);

            // 车辆列表
            Button vehicleList = (Button) findViewById(R.id.btn_vehicle_list);
            vehicleList.setOnClickListener(this::onVehicleListClick);

            // 车辆详情
            Button vehicleDetail = (Button) findViewById(R.id.btn_vehicle_detail);
            vehicleDetail.setOnClickListener(this::onVehicleDetailClick);
        } else {
            ToastUtil.showToastAsync(this, "缺少传参");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the OpmSdkCompat.init call made in setToken2.
        OpmSdkCompat.release();
    }
}
