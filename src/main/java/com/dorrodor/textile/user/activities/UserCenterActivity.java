/*
 * Runs the user-center settings screen, where one click handler, onViewClicked, routes each tapped
 * row or switch by view id to its action: password change, logout, support call, account
 * cancellation, log upload, update check, push-notice toggle, log-recording flag or location
 * permission. The update flow spans several methods. checkUpdate stores updateModel and
 * versionUpdate, and checkInstallPermission may send the user to system settings. On return,
 * onActivityResult repeats the needUpdate decision, and download progress arrives through an
 * EventBus subscription. EventBus is registered in onCreate, and logout and password-change events
 * close the screen.
 */
package com.dorrodor.textile.user.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.R2;
import com.dorrodor.textile.user.event.PassWordUpdateEvent;
import com.pririvel.omsapp.event.UpdateProgressEvent;
import com.pririvel.omsapp.model.UpdateModel;
import com.dorrodor.textile.user.model.UserWaitChargingNoticeModel;
import com.dorrodor.textile.user.service.AppMiners;
import com.dorrodor.textile.user.update.UpdateService;
import com.dorrodor.textile.user.update.ZVersionUpdate;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.widget.SwitchView;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.VersionUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.eventbus.LoginOutEvent;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.tools.LogCatUtil;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.tools.email.EmailSend;
import com.jalrator.textile.common.ui.PermissionInterceptor;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.user.LoginManager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置
 */
public class UserCenterActivity extends TitleBarActivity {
    /**
     * Toggled only locally in onViewClicked; its state is shown in a toast and not stored or sent
     * anywhere in this class.
     */
    @BindView(R2.id.switchview)
    SwitchView switchview;
    /**
     * Mirrors the server's wait-charging notice flag: set from loadWaitChargingNotice and flipped
     * only after setPushNotice succeeds.
     */
    @BindView(R2.id.switchview_msg)
    SwitchView switchview_msg;
    @BindView(R2.id.tv_arrangement)
    TextView tvArrangement;
    /**
     * Starts from LogCatUtil's current logging state; clicks only write the "saveLog" setting,
     * which the toast says applies after restart.
     */
    @BindView(R2.id.log_switchview)
    SwitchView log_switchview;
    /**
     * Null until a checkUpdate fetch succeeds; the permission dialog's cancel path,
     * onActivityResult and nothing else reuse it to decide whether to show the update dialog.
     */
    private UpdateModel updateModel;
    /**
     * Created on the UI thread when checkUpdate receives a model; the null checks in later
     * handlers cover screens where no check has run yet.
     */
    private ZVersionUpdate versionUpdate;
    /**
     * Tags the trip to the install-sources settings screen so onActivityResult can recognise the
     * return and resume the update decision.
     */
    private final int installRequestCode = 10086;

    /**
     * Opens the system page that lets this package install unknown apps; the result comes back
     * through onActivityResult with installRequestCode.
     */
    private void openInstallSourceSettings() {
        Uri packageUri = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
        startActivityForResult(intent, installRequestCode);
    }

    /**
     * Sends the collected log on a background thread, so both outcomes use the async toast. The
     * subject is the user name plus a fixed label, and any exception from building or sending
     * becomes the failure toast.
     */
    private void uploadLog() {
        TaskUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    StringBuilder builder = new StringBuilder();
                    User mUserData = LoginManager.getCurrentUser();
                    // With no logged-in user the subject is just the fixed label.
                    if (mUserData != null) {
                        builder.append(mUserData.getUser_name() + "：");
                    }
                    builder.append("Android日志上报");
                    EmailSend.send("logs@mailhost.example", builder.toString(), LogCatUtil.getInstance().getLog());
                    ToastUtil.showToastAsync(UserCenterActivity.this, "日志已上报成功");
                } catch (Exception e) {
                    ToastUtil.showToastAsync(UserCenterActivity.this, "日志已上报失败");
                }
            }
        });
    }

    /**
     * If logging is active, it is stopped first and the upload waits for the onStopPrint callback,
     * which turns logging back on before uploading. Otherwise the upload starts at once. The
     * progress toast is shown in both cases before any work.
     */
    private void saveLogAndUpload() {
        ToastUtil.showToastAsync(this, "日志上报中请稍后");
        Logger.logInfo("LogCatUtil", "upload log---------->");
        if (LogCatUtil.getInstance().isLogging()) {
            LogCatUtil.getInstance().setLogging(false);
            LogCatUtil.getInstance().setSwitchListener(new LogCatUtil.SwitchListener() {
                @Override
                public void onStopPrint(int code, String info) {
                    Logger.logInfo("LogCatUtil", "stopPrint  " + code + info);
                    // Logging is restarted before the upload, so recording continues while the
                    // already collected log is sent.
                    LogCatUtil.getInstance().setLogging(true);
                    uploadLog();
                }

                @Override
                public void onStartPrint(int code, String info) {
                    Logger.logInfo("LogCatUtil", "startPrint  " + code + info);
                }
            });
        } else {
            uploadLog();
        }
    }

    /**
     * Fetches update info remotely only. The dialog appears only when the installed version
     * compares lower than appVersion, apkUrl or updateUrl is non-blank, needUpdate is not 0 and
     * install permission is available. For example, installed 1.2.0 against server 1.3.0 with
     * needUpdate "1" shows the dialog. needUpdate "0" gives the no-update toast, and an unparsable
     * needUpdate counts as 1. An equal or higher local version does nothing visible.
     */
    private void checkUpdate() {
        ZData.createMiner(AppMiners.class).getUpdateInfo("3", new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // The response is cast directly, so the miner must return an UpdateInfoEntity
                // here.
                final AppMiners.UpdateInfoEntity updateInfoEntity = (AppMiners.UpdateInfoEntity) dataMiner.getResponse();
                updateModel = updateInfoEntity.getData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (updateModel != null) {
                            versionUpdate = new ZVersionUpdate(UserCenterActivity.this);
                            int needUpdate = NumberUtil.parseIntOrDefault(updateModel.needUpdate, 1);
                            if (VersionUtil.compareVersion(VersionUtil.getVersionName(UserCenterActivity.this), updateModel.appVersion) < 0) {
                                if (!StringUtil.isBlank(updateModel.apkUrl) || !StringUtil.isBlank(updateModel.updateUrl)) {
                                    if (needUpdate == 0) {
                                        ToastUtil.showToast(UserCenterActivity.this, "无需更新");
                                    } else {
                                        // When permission is missing, checkInstallPermission shows
                                        // its own dialog, and that dialog's paths decide whether
                                        // the update dialog follows.
                                        if (checkInstallPermission()) {
                                            versionUpdate.showUpdateDialog(updateModel, true);
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return true;
            }
        }).fetch(DataMiner.FetchType.OnlyRemote);
    }

    /**
     * Makes the first and last 《…》 ranges of the string resource clickable: the first opens the
     * detail page with type=1, the second with type=2, and both are also tinted red. For
     * "阅读《A》和《B》" the first range is 2 to 5 and the second 6 to 9, since each end index adds 1 to
     * include 》. The resource must contain both brackets, or the indices become -1 and setSpan
     * rejects the range.
     */
    private SpannableString buildPrivacyText(final Context context) {
        String text = context.getString(R.string.tip_arrangement2);
        int agreementStartIndex = text.indexOf("《");
        int agreementEndIndex = text.indexOf("》") + 1;

        SpannableString privacyProtocol = new SpannableString(text);
        privacyProtocol.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View v) {
                Router.openHref(context, "PrivacyStateDetailActivity?type=1");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Uses the paint's link color and removes the underline the default ClickableSpan
                // would draw.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, agreementStartIndex, agreementEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyProtocol.setSpan(new ForegroundColorSpan(Color.RED), agreementStartIndex, agreementEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int privacyProtocolStartIndex = text.lastIndexOf("《");
        int privacyProtocolEndIndex = text.lastIndexOf("》") + 1;
        privacyProtocol.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View v) {
                Router.openHref(context, "PrivacyStateDetailActivity?type=2");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, privacyProtocolStartIndex, privacyProtocolEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyProtocol.setSpan(new ForegroundColorSpan(Color.RED), privacyProtocolStartIndex, privacyProtocolEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return privacyProtocol;
    }

    /**
     * Plain explicit intent with no extras, matching onParseIntent, which reads nothing.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, UserCenterActivity.class);
    }

    /**
     * Reads the notice flag for the current user, sending a null memberId when nobody is logged
     * in, without a loading indicator. Success updates the switch on the UI thread.
     */
    public void loadWaitChargingNotice() {
        User mUserData = LoginManager.getCurrentUser();
        String memberId = null;
        if (mUserData != null) {
            memberId = mUserData.getUser_id();
        }
        ZData.createMiner(AppMiners.class).getUserWaitChargingNotice(memberId, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // Cast assumes the miner returns a UserWaitChargingNoticeEntity for this call.
                final AppMiners.UserWaitChargingNoticeEntity userWaitChargingNotice = (AppMiners.UserWaitChargingNoticeEntity) dataMiner.getResponse();
                final UserWaitChargingNoticeModel notice = userWaitChargingNotice.getData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A value of 1 checks the switch and any other value unchecks it; null
                        // data leaves it as it was.
                        if (notice != null) {
                            switchview_msg.setChecked(notice.getWaitChargingNotice() == 1);
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).setShowLoading(false).execute();
    }

    @Override
    protected void onParseIntent(Intent intent) {
    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
    }

    /**
     * Below Android O this returns true at once. From O on it returns canRequestPackageInstalls,
     * and when that is false it also shows a dialog that stays open on outside touches. OK opens
     * the install-source settings; cancel applies the same needUpdate check as onActivityResult.
     * Returning false keeps checkUpdate from showing the update dialog itself.
     */
    public boolean checkInstallPermission() {
        boolean flag = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            flag = getPackageManager().canRequestPackageInstalls();
            if (!flag) {
                DialogView dialog = ZAlertDialog.create(this).setTitle("安装权限").
                        addMessage("需要应用安装权限，请去设置中开启此权限").setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            openInstallSourceSettings();
                        }
                    }
                }).setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling still offers the update dialog, using the same needUpdate
                        // rule as the settings-return path.
                        if (updateModel != null && versionUpdate != null) {
                            int needUpdate = NumberUtil.parseIntOrDefault(updateModel.needUpdate, 1);
                            if (needUpdate == 0) {
                                ToastUtil.showToast(UserCenterActivity.this, "无需更新");
                            } else {
                                versionUpdate.showUpdateDialog(updateModel, true);
                            }
                        }
                    }
                });
                dialog.setCanceledOnTouchOutside(false);//点击其它位置不关闭
                dialog.show();
            }
        }
        return flag;
    }

    /**
     * Sends pushCode for the current user, where the click handler passes 0 to turn off and 1 to
     * turn on. On success the switch is inverted rather than set from pushCode, so it changes only
     * after the server accepts; errors leave it as it was.
     */
    public void setPushNotice(int pushCode) {
        User mUserData = LoginManager.getCurrentUser();
        String memberId = null;
        if (mUserData != null) {
            memberId = mUserData.getUser_id();
        }
        ZData.createMiner(AppMiners.class).updateWaitChargingNotice(memberId, pushCode,
            new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(DataMiner dataMiner) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            switchview_msg.setChecked(!switchview_msg.isChecked());
                        }
                    });
                }

                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                    return false;
                }
            }).setShowLoading(false).execute();
    }

    /**
     * setContentView must run before ButterKnife.bind so the bound ids exist. The text, version
     * label and log switch are then filled in, and the notice state is requested from the server
     * last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center);
        EventBusHelper.registerWithActivity(this, this);
        ButterKnife.bind(this);
        setTitle("个人中心");
        // LinkMovementMethod is what delivers taps to the ClickableSpans built in
        // buildPrivacyText.
        tvArrangement.setMovementMethod(LinkMovementMethod.getInstance());
        tvArrangement.setText(buildPrivacyText(this));
        String versionName = VersionUtil.getVersionName(this);
        TextView tvVersion = (TextView) findViewById(R.id.tv_version_number);
        tvVersion.setText("版本号:" + versionName);

        log_switchview.setChecked(LogCatUtil.getInstance().isLogging());
        loadWaitChargingNotice();
    }

    /**
     * Releases the LogCatUtil singleton's resources and, if an update check created one, the
     * version-update helper.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogCatUtil.getInstance().release();
        if (versionUpdate != null) {
            versionUpdate.release();
        }
    }

    /**
     * Shared by the logout button and LoginOutEvent (account cancellation, a web page's sign-out).
     * The order is: clear the login, open the login screen, then close this one.
     */
    private Runnable logoutRunnable = new Runnable() {
        @Override
        public void run() {
            LoginManager.logout();
            Router.openHref(UserCenterActivity.this, "LoginActivity");
            finish();
        }
    };

    /**
     * Runs on the main thread, so the shared logout can navigate and finish directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doLogoutEvent(LoginOutEvent event) {
        logoutRunnable.run();
    }

    /**
     * resultCode is not examined, so returning from settings always repeats the needUpdate
     * decision whether or not permission was granted. The permission check is not run again
     * either.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == installRequestCode) {
            if (updateModel != null && versionUpdate != null) {
                int needUpdate = NumberUtil.parseIntOrDefault(updateModel.needUpdate, 1);
                if (needUpdate == 0) {
                    ToastUtil.showToast(UserCenterActivity.this, "无需更新");
                } else {
                    versionUpdate.showUpdateDialog(updateModel, true);
                }
            }
        }
    }

    /**
     * A password change closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPassWordUpdateEvent(PassWordUpdateEvent event) {
        finish();
    }

    /**
     * The annotation lists R2 ids while the branches compare R ids; each branch handles one bound
     * view.
     */
    @OnClick({R2.id.rl_update_password, R2.id.tv_logout, R2.id.rl_contact_the_customer_service, R2.id.rl_log_off, R2.id.switchview,R2.id.rl_check_update,R2.id.rl_save_log,R2.id.switchview_msg,R2.id.log_switchview,R2.id.rl_location_layout})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_update_password) {
            startActivity(UpdatePasswordActivity.createIntent(this));
        } else if (id == R.id.tv_logout) {
            logoutRunnable.run();
        } else if (id == R.id.rl_contact_the_customer_service) {
            Utils.callPhone(this, "4000000000");
        } else if (id == R.id.rl_log_off) {
            startActivity(new Intent(this, AccountCancellationActivity.class));
        } else if (id == R.id.switchview) {
            // Only flips the local switch and reports the new state.
            switchview.setChecked(!switchview.isChecked());
            ToastUtil.showToast(this, switchview.isChecked() ? "定向推送已开启" : "定向推送已关闭");
        } else if (id == R.id.rl_check_update) {
            checkUpdate();
        } else if (id == R.id.rl_save_log) {
            saveLogAndUpload();
        } else if (id == R.id.switchview_msg) {
            // Turning notices off needs confirmation, with OK sending 0; turning them on sends 1
            // directly. In both cases the switch waits for setPushNotice's success.
            if (switchview_msg.isChecked()) {
                DialogView dialog = ZAlertDialog.create(this).setTitle("提示")
                        .addMessage("确认关闭吗？应用内有新的消息时将不再主动推送")
                        .setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                setPushNotice(0);
                            }
                        });
                // The dialog's content view must contain tv_ok and tv_cancel for this restyling.
                TextView okView = (TextView) dialog.getContentView().findViewById(R.id.tv_ok);
                TextView cancelView = (TextView) dialog.getContentView().findViewById(R.id.tv_cancel);
                cancelView.setTextColor(getResources().getColor(R.color.color_ff4d4d));
                okView.setTextColor(getResources().getColor(R.color.color_4a94fd));
                okView.setText("确认");
                dialog.show();
            } else {
                setPushNotice(1);
            }
        } else if (id == R.id.log_switchview) {
            // Writes "2" for off and "1" for on; the current LogCatUtil state is left untouched
            // here.
            if (log_switchview.isChecked()) {
                log_switchview.setChecked(false);
                SettingManager.putString("saveLog", "2");
                ToastUtil.showToast(this, "关闭日志记录,重启App即可生效!");
            } else {
                log_switchview.setChecked(true);
                SettingManager.putString("saveLog", "1");
                ToastUtil.showToast(this, "开启日志记录,重启App即可生效!");
            }
        } else if (id == R.id.rl_location_layout) {
            String[] PermissionsStr = new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
            };
            // Requests coarse and fine location through XXPermissions, with an interceptor showing
            // the usage explanation first. When the denial callback's flag is set, the app's
            // permission settings page is opened for the listed permissions; otherwise only a
            // failure toast appears.
            XXPermissions.with(this)
                    .permission(PermissionsStr)
                    .interceptor(new PermissionInterceptor(this, "权限使用说明：\n" + "位置权限:获取当前位置信息,记录所在位置"))
                    .unchecked()
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onDenied(List<String> grantedList, boolean isAll) {
                            if (isAll) {
                                ToastUtil.showToast(UserCenterActivity.this, "请在设置中开启应用权限");
                                XXPermissions.startPermissionActivity(UserCenterActivity.this, grantedList);
                            } else {
                                ToastUtil.showToast(UserCenterActivity.this, "获取权限失败");
                            }
                        }

                        @Override
                        public void onGranted(List<String> grantedList, boolean isAll) {
                            if (isAll) {
                                ToastUtil.showToast(UserCenterActivity.this, "获取权限成功");
                            } else {
                                ToastUtil.showToast(UserCenterActivity.this, "获取部分权限成功，但部分权限未正常授予");
                            }
                        }
                    });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateProgressChangedEvent(UpdateProgressEvent event) {
        // Progress events are ignored when no update check has created versionUpdate on this
        // screen.
        if (versionUpdate != null) {
            versionUpdate.setProgress(event.progress);

            // a progress value of 200 marks a finished download
            if ((float) event.progress / 100 == 2) {
                stopService(new Intent(this, UpdateService.class));
                versionUpdate.setApkInfo(event.apkUri, event.apkPath);
            }
        }
    }
}
