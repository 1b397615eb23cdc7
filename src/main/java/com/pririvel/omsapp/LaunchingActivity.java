/*
 * Runs the launch screen. On start it restores the stored test environment, then either shows the
 * privacy dialog or, once consent is stored, starts the SDKs and asks the server for update info.
 * The reply decides whether to open the home route or show an update dialog, sometimes after
 * asking for the install-unknown-apps permission. EventBus events drive the rest: an EnterAppEvent
 * leads home, and progress events feed the update dialog. Leaving for home always goes through
 * enterHome, which waits for login and then finishes this activity.
 */
package com.pririvel.omsapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.pririvel.omsapp.event.EnterAppEvent;
import com.pririvel.omsapp.event.UpdateProgressEvent;
import com.pririvel.omsapp.model.UpdateModel;
import com.dorrodor.textile.user.service.AppMiners;
import com.dorrodor.textile.user.update.UpdateService;
import com.dorrodor.textile.user.update.ZVersionUpdate;
import com.pririvel.omsapp.util.ChannelUtil;
import com.dorrodor.textile.user.view.privacystate.PrivacyStateDialog;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImage;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.VersionUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.tools.APKUtil;
import com.jalrator.textile.common.tools.ActivitiesManager;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.user.LoginManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LaunchingActivity extends BaseActivity {

    /**
     * Follow-on route taken from the launching intent. It is null when the extra is absent, and
     * then enterHome opens plain Home.
     */
    private String chainUri;
    /**
     * Created on the UI thread only when the server returns an update model. It stays null
     * otherwise, so the event handler and onDestroy check for null first.
     */
    private ZVersionUpdate versionUpdate;
    /**
     * Written from the data callback and read later by the install-permission dialog and
     * onActivityResult, which do nothing while it is null.
     */
    private UpdateModel updateModel;

    /**
     * Only has to match the check in onActivityResult for the settings screen started by
     * openInstallSettings.
     */
    private final int installRequestCode = 10086;

    @Override
    protected void onParseIntent(Intent intent) {
        chainUri = intent.getStringExtra("chainUriForMain");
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

        setContentView(R.layout.activity_launching);
        //初始化事件总线
        EventBusHelper.registerWithActivity(this, this);

        //测试环境下继续设置后台切换环境功能
        if (APKUtil.isTestEnv(this)) {
            //取出上次的缓存环境
            Config.setEnv(SettingManager.getStringOrDefault("Flavor", "test1"));
        }
        //是否已同意隐私政策
        Config.debugEnabled = SettingManager.getBoolean("isAggress");
        // With stored consent, the SDKs start and the update check runs at once. Otherwise nothing
        // starts until the user accepts in showPrivacyDialog.
        if (Config.debugEnabled) {
            initSdks();
            checkUpdate();
        } else {
            showPrivacyDialog();
        }
    }

    /**
     * Called only after privacy consent, from onCreate or from the accept callback of the privacy
     * dialog, so none of these SDKs starts before the user agrees.
     */
    private void initSdks() {

        ZImage.init(this);
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY",
                ChannelUtil.getChannel(this), 1, "");
        ActivitiesManager.init(getApplication());
        initCrashReport();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // An updater exists only if an update model arrived, so there may be nothing to release.
        if (versionUpdate != null) {
            versionUpdate.release();
        }
    }

    //检查当前版本信息

    private void checkUpdate() {

        AppMiners appMiners = ZData.createMiner(AppMiners.class);
        // Only the remote source is asked; a reply ends either in enterHome or in the update
        // branch below.
        appMiners.getUpdateInfo("3",
                new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        // A failed check does not block launch; the user goes straight home.
                        enterHome();
                        return true;
                    }

                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {

                        AppMiners.UpdateInfoEntity updateInfoEntity = (AppMiners.UpdateInfoEntity) dataMiner.getResponse();
                        // Kept in the field before the hop to the UI thread so the permission
                        // dialog and onActivityResult can reuse it later.
                        updateModel = updateInfoEntity.getData();
                        //需要检查更新
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                if (updateModel != null) {
                                    versionUpdate = new ZVersionUpdate(LaunchingActivity.this);
                                    //最低更新
                                    int updateType = NumberUtil.parseIntOrDefault(updateModel.needUpdate, 1);
                                    //低版本
                                    if ((VersionUtil.compareVersion(VersionUtil.getVersionName(LaunchingActivity.this),
                                            updateModel.appVersion) < 0) &&
                                            (!StringUtil.isEmpty(updateModel.apkUrl) || !StringUtil.isEmpty(updateModel.updateUrl))) {

                                        // An unparsable needUpdate counts as 1. Example: installed
                                        // 1.2.0, server 1.3.0 with an apkUrl; needUpdate "0" goes
                                        // home, "1" shows the dialog with false, and "2" or any
                                        // other number shows it with true.
                                        if (updateType == 0) {
                                            enterHome();
                                        } else if (updateType == 1) {
                                            // When permission is missing, checkInstallPermission
                                            // shows its own dialog and returns false, and that
                                            // dialog's buttons show the update dialog later, so it
                                            // is skipped here.
                                            if (checkInstallPermission()) {
                                                versionUpdate.showUpdateDialog(updateModel, false);
                                            }
                                        } else {
                                            if (checkInstallPermission()) {
                                                versionUpdate.showUpdateDialog(updateModel, true);
                                            }
                                        }

                                    } else {
                                        // Reached when the installed version is not older, or when
                                        // neither a download URL nor an update URL was given.
                                        enterHome();
                                    }

                                } else {
                                    enterHome();
                                }
                            }
                        });

                    }
                })
                .fetch(DataMiner.FetchType.OnlyRemote);
    }

    /**
     * The route opens only when LoginManager.requireLogin runs the callback. Home gets the chained
     * route from the intent appended, and then this activity finishes.
     */
    private void enterHome() {
        LoginManager.requireLogin(this, new Runnable() {
            @Override
            public void run() {
                String homeUri = Router.hrefOf("Home");
                //如果有后续路由
                if (StringUtil.isNotEmpty(chainUri)) {
                    homeUri = Router.appendChainParam(homeUri, chainUri);
                }
                Router.open(LaunchingActivity.this, homeUri);
                finish();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterAppEvent(EnterAppEvent event) {
        enterHome();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateProgressChangedEvent(UpdateProgressEvent event) {
        // Progress events that arrive before an updater exists are dropped.
        if (versionUpdate != null) {
            // Every value is passed on. The float check below is true only at exactly 200 (199
            // gives 1.99), and then the service is stopped before the updater gets the APK uri and
            // path.
            versionUpdate.setProgress(event.progress);
            //进度值为200时表示下载完成
            if (event.progress / 100.0f == 2.0f) {
                //停止服务
                stopService(new Intent(this, UpdateService.class));
                versionUpdate.setApkInfo(event.apkUri, event.apkPath);
            }
        }
    }

    /**
     * Before Android O it returns true with no prompt. From O on, missing permission shows a
     * dialog and returns false; OK opens the settings screen, while Cancel runs the update-type
     * branch without the permission.
     */
    public boolean checkInstallPermission() {
        boolean installPermission = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            installPermission = getPackageManager().canRequestPackageInstalls();
            if (!installPermission) {
                ZAlertDialog dialog = ZAlertDialog.create(this)
                        .setTitle("安装权限")
                        .addMessage("需要应用安装权限，请去设置中开启此权限")
                        .setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    openInstallSettings();
                                }
                            }

                        }).setCancelListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // With no update model or updater there is nothing to show.
                                if (updateModel == null || versionUpdate == null) {
                                    return;
                                }
                                //最低更新
                                int updateType = NumberUtil.parseIntOrDefault(updateModel.needUpdate, 1);
                                if (updateType == 0) {
                                    enterHome();
                                } else if (updateType == 1) {
                                    versionUpdate.showUpdateDialog(updateModel, false);
                                } else {
                                    versionUpdate.showUpdateDialog(updateModel, true);
                                }
                            }
                        });

                // Back cannot dismiss it, so the user has to pick one of the two buttons.
                dialog.setCancelable(false);
                dialog.show();

            }
        }

        return installPermission;
    }

    private void openInstallSettings() {

        // The package: uri points the system screen at this app's own entry.
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", packageURI);
        startActivityForResult(intent, installRequestCode);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Permission is not checked again and resultCode is ignored. Coming back from settings
        // runs the same update-type branch as the Cancel button.
        if (requestCode == installRequestCode) {
            if (updateModel == null || versionUpdate == null) {
                return;
            }
            //最低更新
            int updateType = NumberUtil.parseIntOrDefault(updateModel.needUpdate, 1);
            if (updateType == 0) {
                enterHome();
            } else if (updateType == 1) {
                versionUpdate.showUpdateDialog(updateModel, false);
            } else {
                versionUpdate.showUpdateDialog(updateModel, true);
            }
        }
    }

    /**
     * The first callback handles refusal: consent stays false and the activity finishes, so the
     * dialog shows again on the next launch. The second handles acceptance: the SDKs start before
     * the flag is saved, and then the update check runs as in onCreate.
     */
    private void showPrivacyDialog() {

        PrivacyStateDialog.createDialog(LaunchingActivity.this, new Runnable() {
                    @Override
                    public void run() {
                        SettingManager.putBoolean(
                                "isAggress", false);
                        Config.debugEnabled = false;
                        finish();
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        initSdks();
                        SettingManager.putBoolean(
                                "isAggress", true);
                        Config.debugEnabled = true;
                        checkUpdate();
                    }
                }
        )
                .show();

    }

    private void initCrashReport() {
        //bugly初始化
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());
        strategy.setAppVersion(VersionUtil.getVersionName(getApplicationContext()));
        strategy.setAppPackageName("com.pririvel.omsapp");
        // The Bugly report delay is in milliseconds, so 20000 means 20 seconds.
        strategy.setAppReportDelay(20000);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true, strategy);
    }
}
