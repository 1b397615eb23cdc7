/*
 * Application subclass that prepares shared services when the process starts. It loads multidex
 * first, then sets up crash handling, the data layer, settings, map privacy state, the local
 * database, the saved login and token, routes, analytics pre-init, dialogs, scan beeps and
 * app-store info. The order in onCreate matters because later steps read state set by earlier
 * ones.
 */
package com.pririvel.omsapp;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.services.core.ServiceSettings;
import com.umeng.commonsdk.UMConfigure;
import com.pririvel.omsapp.util.MemoryExitReporter;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.config.AppBuildConfigClass;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.config.ZDefaultParamProvider;
import com.jalrator.textile.common.db.GDaoManager;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.tools.AppStoreManager;
import com.jalrator.textile.common.tools.CrashHandler;
import com.jalrator.textile.common.tools.DialogUtil;
import com.jalrator.textile.common.user.LoginManager;

public class BaseApplication extends Application {

    /**
     * Reads the stored agreement flag into Config.debugEnabled and passes that same value to the
     * location, map and search SDKs. The show flags are always true, so only the agree state
     * changes between runs.
     */
    private void applyPrivacyAgreement() {
        // 1. 读取隐私协议同意状态
        Config.debugEnabled = SettingManager.getBoolean("isAggress");
        // 2. 高德地图：显示隐私政策
        AMapLocationClient.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyShow(this, true, true);
        ServiceSettings.updatePrivacyShow(this, true, true);

        // 3. 高德地图：统一同步隐私协议状态
        AMapLocationClient.updatePrivacyAgree(this, Config.debugEnabled);
        MapsInitializer.updatePrivacyAgree(this, Config.debugEnabled);
        ServiceSettings.updatePrivacyAgree(this, Config.debugEnabled);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate so that classes in secondary dex files can be loaded on older
        // platforms.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MemoryExitReporter.reportExitReasons(this);

        AppBuildConfigClass.buildConfigClassName = getPackageName() + ".BuildConfig";
        CrashHandler.getInstance().init(this);
        ZData.setDebug(Config.isTestEnv());
        ZData.init(this, new ZDefaultParamProvider("default"));
        SettingManager.init(this);
        // SettingManager.init must come first, because this step reads a stored setting.
        applyPrivacyAgreement();
        //使用GreenDao
        GDaoManager.init();
        LoginManager.loadCurrentUser();
        User user = LoginManager.getCurrentUser();
        // When no user is saved, no token is handed to ZData from here.
        if (null != user) {
            ZData.setToken(user.getBladeAuth());
        }
        //注册路由
        Routers.registerRouters();
        //umeng预初始化
        UMConfigure.preInit(getApplicationContext(), "YOUR_UMENG_APP_KEY", "");
        DialogUtil.init();
        ScanBeepManager.init(this);
        AppStoreManager.getInstance().refreshStoreInfo(this);
    }
}
