/*
 * Finds and creates the directory for log files, using a stored application context. The preferred
 * base is the public Documents directory when external storage is mounted; otherwise it is the
 * app's files directory, with "/wmsLog" appended. init stores the context once and resolves the
 * directory eagerly when logDir is empty. getLogDir resolves it lazily if init did not.
 */
package com.jalrator.textile.common.config;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.StringUtil;

import java.io.File;

public class WmsSettings {
    private static Context appContext;

    public static String logDir="";

    public static void init(Context context){

        // Only the first non-null context is kept; later calls cannot replace it. Using the
        // application context avoids holding an Activity.
        if (appContext == null && context!=null) {
            appContext = context.getApplicationContext();//此处应该获取的是整个应用程序的context
        }
        // isLogDirSet() returns true only when logDir is empty, so the directory is resolved only
        // when it is still unset.
        if (appContext!=null && isLogDirSet()){
            updateLogDir(appContext);
        }

    }

    /**
     * 确保指定路径存在
     * @param path 目录路径
     */
    private static void ensureDirectory(String path){
        try {

            if (TextUtils.isEmpty(path)){
                Logger.logInfo("WmsSettings","路径不存在");
            }
            File dir = new File(path);
            dir.mkdirs();
        }catch (Exception e){
            Logger.logError("WmsSettings", e.toString());
        }
    }

    /**
     * Returns "" when no context has been stored yet, because resolveBaseDir returns null and
     * logDir stays empty.
     */
    public static String getLogDir(){
        if (TextUtils.isEmpty(logDir)) {
            Logger.logInfo("WmsSettings", "LOG_FILE 路径不存在");
            String baseDir=resolveBaseDir(appContext);
            if (baseDir == null) {
                return logDir;
            }
            logDir = baseDir+ "/wmsLog";
            ensureDirectory(logDir);
        }
        return logDir;
    }

    private static String resolveBaseDir(Context context){
        if (context==null){
            return null;
        }

        String path=null;

        // Only the mounted state is checked before choosing the public Documents directory.
        if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){
            //第一选择：SD外部存储
            path=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();
        } else {
            Logger.logInfo("WmsSettings", "sd卡不可用");
        }
        if (path==null){
            //第二选择：应用内置存储/内部存储
            path=context.getFilesDir().getAbsolutePath();
        }

        return path;
    }

    /**
     * 设置日志目录并确保其存在
     */
    private static void updateLogDir(Context context){
        if (context==null){
            return;
        }
        String baseDir=resolveBaseDir(context);

        try {
            logDir = baseDir + "/wmsLog";
            File dir = new File(logDir);
            dir.mkdirs();
        }catch (Exception e){
            Logger.logError("WmsSettings", e.toString());
        }
    }

    /**
     * Returns true when logDir is empty, despite the name.
     */
    private static boolean isLogDirSet() {
        return StringUtil.isEmpty(logDir);
    }
}
