/*
 * Shows an update prompt built from an UpdateModel and carries out the chosen action. The action
 * either installs an APK already downloaded, requests storage permissions through Dexter and then
 * starts and binds UpdateService, or opens the model's update URL in another activity.
 * EnterAppEvent is posted on the default EventBus when the dialog is cancelled, on the website and
 * cancel buttons, and after a background download starts with forceUpdate set. showUpdateDialog
 * must run before setApkInfo, setProgress or any button action, since they all use the dialog
 * field.
 */
package com.dorrodor.textile.user.update;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.pririvel.omsapp.event.EnterAppEvent;
import com.pririvel.omsapp.event.UpdateVersionEvent;
import com.pririvel.omsapp.model.UpdateModel;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.APKUtil;
import com.jalrator.textile.common.ui.dialog.ZUpdateDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ZVersionUpdate {

    /**
     * The download path casts this to Activity, so it must be an Activity there.
     */
    private Context context;
    private String apkUrl, apkFileName;
    /**
     * Set only by setApkInfo; used to install an already downloaded file.
     */
    private Uri apkUri;
    private ZUpdateDialog dialog;
    private VersionUpdateServiceConn serviceConn;
    /**
     * Stored by performUpdate so the later Dexter callback can read it.
     */
    private boolean forceUpdate;

    public ZVersionUpdate(Context context) {
        this.context = context;
        this.serviceConn = new VersionUpdateServiceConn(this.context);
    }

    public void showUpdateDialog(final UpdateModel model, final boolean forceUpdate) {
        // A null model shows nothing and posts no event.
        if (model == null) {
            return;
        }
        dialog = new ZUpdateDialog(context);
        // Touching outside cancels the dialog only when forceUpdate is true, and that cancel then
        // posts EnterAppEvent.
        dialog.setDialogTitle("发现新版本")
                .addMessage(model.message)
                .setCanceledOnTouchOutside(forceUpdate);
        this.apkUrl = model.apkUrl;
        // The download button is added only when apkUrl is non-empty.
        if (StringUtil.isNotEmpty(model.apkUrl)) {
            dialog.addButton("立即下载", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Type 0 is the in-app download or install path.
                    performUpdate(model, 0, forceUpdate);
                }
            }, true);
            this.apkFileName = APKUtil.getApkFileName(this.apkUrl);
            // Gives the dialog whether APKUtil finds this APK already downloaded.
            dialog.setUpdateStatus(APKUtil.isApkDownloaded(context, model.apkUrl));
        }

        if (StringUtil.isNotEmpty(model.updateUrl)) {
            dialog.addButton("官网下载", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    EventBus.getDefault().post(
                            new EnterAppEvent());
                    // Type 1 opens model.updateUrl instead.
                    performUpdate(model, 1, forceUpdate);
                }
            }, false);
        }

        // A cancel button is offered only with forceUpdate.
        if (forceUpdate) {
            dialog.addButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    EventBus.getDefault().post(
                            new EnterAppEvent());
                }
            }, false);
        }

        dialog.createDialog();
        // Cancelling the dialog posts EnterAppEvent, as the cancel button does.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        EventBus.getDefault().post(
                                new EnterAppEvent());
                    }
                });

        dialog.show();
    }

    private void performUpdate(final UpdateModel model, int type, boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
        if (model != null) {
            if (type == 0) {
                // A busy button is taken to mean a download already exists; an installApk result
                // of -1 resets the button so the next tap downloads again.
                if (dialog.isButtonBusy()) {
                    if (APKUtil.installApk(apkUri, context, apkFileName) == -1) {
                        dialog.resetButton();
                    }
                } else {
                    // Throws ClassCastException if context is not an Activity.
                    requestPermissionsAndDownload((Activity) context, model.apkUrl);
                }
            } else {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(model.updateUrl));
                    // NEW_TASK lets the start succeed even from a non-Activity context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception e) {
                    // Covers cases such as no installed app being able to open the URL.
                    ToastUtil.showToast(context, "无法打开官网下载页面");
                }
            }

        }
    }

    private void requestPermissionsAndDownload(final Activity activity, final String url) {
        MultiplePermissionsListener allPermissionsListener =
                new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionRationaleShouldBeShown(
                            List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues the request without showing any explanation first.
                        token.continuePermissionRequest();
                    }

                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            // The download starts only when both storage permissions are granted.
                            startDownloadService(url);
                            if (forceUpdate) {
                                // Posted sticky so a subscriber that registers later still gets
                                // apkUrl.
                                EventBus.getDefault().postSticky(new UpdateVersionEvent(apkUrl));

                                EventBus.getDefault().post(new EnterAppEvent());
                                ToastUtil.showToastAsync(activity, "已进入后台下载");
                            }
                        }

                        // Checked independently of the grant result above.
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            // 权限被永久拒绝时提示用户
                            ToastUtil.showToastAsync(activity, "您拒绝了权限，相关功能将无法使用！");
                        }
                    }
                };

        Dexter.withActivity(activity)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(allPermissionsListener)
                .check();
    }

    private void startDownloadService(String url) {
        Intent intent = new Intent(context, UpdateService.class);
        intent.putExtra("downloadurl", url);
        // Starting first keeps the service alive after unbinding; the bind calls onBind, and that
        // call is what starts the download.
        context.startService(intent);
        context.bindService(intent, serviceConn, Context.BIND_AUTO_CREATE);
    }

    public void release() {
        if (dialog != null) {
            dialog.dismiss();
        }

        // Skips unbinding once the connection has unbound itself on completion, or if it never
        // connected.
        if (serviceConn.isConnected()) {
            context.unbindService(serviceConn);
        }
    }

    public void setApkInfo(Uri apkUri, String apkFileName) {
        // Stores the URI and name that a later tap on the download button passes to installApk.
        dialog.setUpdateStatus(true);
        this.apkUri = apkUri;
        this.apkFileName = apkFileName;
    }

    public void setProgress(int progress) {
        // Expects a percentage, as relayed by VersionUpdateServiceConn.
        dialog.setProgress(progress);
    }
}
