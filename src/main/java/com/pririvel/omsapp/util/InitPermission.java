/*
 * Requests location or storage-related runtime permissions through Dexter and records denials in
 * SettingManager. On the first call of each request a memo dialog is shown and a first-request
 * flag is saved, so later calls skip the memo. The dialog is kept in a static field and dismissed
 * when Dexter reports a rationale or a result. A denial sets CAN_NOT_WRITE_EXTERNAL_STORAGE to
 * true, and nothing here sets it back to false.
 */
package com.pririvel.omsapp.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZPermissionMemoDialog;

import java.util.List;

public class InitPermission {
    /**
     * Shared by both requests, so it holds whichever memo was shown last, and it keeps its
     * reference after dismissal, hence the lint suppression.
     */
    @SuppressLint("StaticFieldLeak")
    static DialogView permissionMemoDialog;

    public static void requestLocationPermission(Activity activity) {
        if (!SettingManager.getBoolean("isFirstRequstLocationPermission")) {
            permissionMemoDialog= ZPermissionMemoDialog.create(activity)
                    .setMemoText("权限说明：当您使用app时，会在扫描设置、打印设置访问您的定位权限。不授权上述权限时，不影响App的其它功能")
                    .show();
            SettingManager.putBoolean("isFirstRequstLocationPermission", true);
        }

        // The permission check runs on every call, not only the first.
        Dexter.withActivity(activity)
                .withPermissions(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // Continues straight to the system prompt with no extra rationale screen, then
                // hides the memo.
                token.continuePermissionRequest();
                if(permissionMemoDialog!=null) {
                    permissionMemoDialog.dismiss();
                }
            }

            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                // Any denied location permission sets the same flag the storage request uses.
                if (!report.areAllPermissionsGranted()) {
                    SettingManager.putBoolean("CAN_NOT_WRITE_EXTERNAL_STORAGE", true);
                }
                if(permissionMemoDialog!=null) {
                    permissionMemoDialog.dismiss();
                }
            }
        }).check();

    }

    public static void requestStoragePermissions(Activity activity) {

        // Unlike the location request, the memo keeps the dialog's default text.
        if (!SettingManager.getBoolean("isFirstRequstPermission")) {
            permissionMemoDialog= ZPermissionMemoDialog.create(activity).show();
            SettingManager.putBoolean("isFirstRequstPermission", true);
        }

        Dexter.withActivity(activity)
                .withPermissions(
                        Manifest.permission.INTERNET,
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.MODIFY_AUDIO_SETTINGS,
                        Manifest.permission.WRITE_SETTINGS,
                        Manifest.permission.ACCESS_WIFI_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                token.continuePermissionRequest();
                if(permissionMemoDialog!=null){
                    permissionMemoDialog.dismiss();
                }
            }

            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                // A denied WRITE_SETTINGS alone does not set the flag; any other denied permission
                // in the list does.
                for (PermissionDeniedResponse denied : report.getDeniedPermissionResponses()) {
                    if (!Manifest.permission.WRITE_SETTINGS.equals(denied.getPermissionName())) {
                        SettingManager.putBoolean("CAN_NOT_WRITE_EXTERNAL_STORAGE", true);
                    }
                }
                if(permissionMemoDialog!=null){
                    permissionMemoDialog.dismiss();
                }
            }
        }).check();

    }
}
