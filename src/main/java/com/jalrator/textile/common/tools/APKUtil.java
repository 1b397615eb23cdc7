package com.jalrator.textile.common.tools;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

/**
 * Facts about the installed package and the update package it downloads.
 */
public class APKUtil {
    private static final String APK_DIR = "apk" + File.separator;

    /**
     * True for a debuggable (test) build: it shows the server switch and uses the test image
     * hosts.
     */
    public static boolean isTestEnv(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isWechatInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The folder, under the app's external Documents folder, the update package is downloaded
     * into.
     */
    public static String getApkDir(Context context) {
        return APK_DIR;
    }

    /**
     * The last path segment of the download url, e.g. "app-1.2.apk".
     */
    public static String getApkFileName(String url) {
        String path = Uri.parse(url).getPath();
        return path == null ? "" : path.substring(path.lastIndexOf('/') + 1);
    }

    public static boolean isApkDownloaded(Context context, String url) {
        return getApkFile(context, getApkFileName(url)).exists();
    }

    /**
     * Hands the package to the system installer: the downloaded uri, or the file downloaded earlier
     * when there is no uri. Returns -1 when there is nothing to install or no installer.
     */
    public static int installApk(Uri uri, Context context, String fileName) {
        if (uri == null) {
            File file = getApkFile(context, fileName);
            if (!file.exists()) {
                return -1;
            }
            uri = FileTools.getUriForFile(context, file);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }

    private static File getApkFile(Context context, String fileName) {
        return new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), getApkDir(context) + fileName);
    }
}
