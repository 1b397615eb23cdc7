/*
 * Runs a bound Android service that enqueues an APK download with the system DownloadManager when
 * a client binds with a "downloadurl" extra, then reports progress to a single listener. A
 * ContentObserver on the downloads provider starts a two-second poll on a single-thread executor.
 * Each poll reads bytes done and total size and posts them to progressHandler, which turns them
 * into a 0–1 fraction on the looper of the thread that created the service. A broadcast receiver
 * waits for completion of the matching download id, stops polling, passes the file URI to APKUtil
 * for install and reports 2f as the completion value. onDestroy stops polling and undoes both
 * registrations, and onUnbind drops the listener.
 */
package com.dorrodor.textile.user.update;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.tools.APKUtil;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * <pre>
 *     desc   : 下载服务
 * </pre>
 */
public class UpdateService extends Service {
    private final static String TAG = UpdateService.class.getSimpleName();
    /**
     * Created in onCreate and handed out by onBind, so it exists before any client binds.
     */
    private DownloadBinder downloadBinder;
    /**
     * Id returned by enqueue; it filters the progress query and is matched against the id in the
     * completion broadcast.
     */
    private long downloadId;
    private String downloadUrl;
    private DownloadManager downloadManager;
    private DownloadChangeObserver changeObserver;
    private BroadcastReceiver downloadReceiver;
    /**
     * Filled from APKUtil.getApkDir in startDownload and used as a prefix of the destination path.
     */
    private String downloadDir = "";
    /**
     * Created in the DownloadChangeObserver constructor; once shut down it accepts no new polls,
     * so polling cannot restart for this service instance.
     */
    private ScheduledExecutorService executor;
    private String fileName;
    private Uri downloadUri;
    private OnProgressListener progressListener;
    @SuppressLint("HandlerLeak")
    public Handler progressHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (null != progressListener) {
                switch (msg.what) {
                    case 1:
                        // Skips the -1 defaults that queryDownloadStatus returns when no row is
                        // found, and a total of 0, which would divide by zero.
                        if (msg.arg1 >= 0 && msg.arg2 > 0) {
                            progressListener.onProgress((float) msg.arg1 / (float) msg.arg2);
                        }
                        break;
                }
            }
        }
    };
    /**
     * Exceptions are caught because a fixed-rate task that throws is never run again by a
     * ScheduledExecutorService.
     */
    private Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            try {
                pollDownloadProgress();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {

        // The download starts here and not in onStartCommand, so a client must bind with this
        // extra for anything to be enqueued.
        String downloadUrl = intent.getStringExtra("downloadurl");
        this.downloadUrl = downloadUrl;
        startDownload(downloadUrl);

        return downloadBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //创建自己关联的binder给调用者
        downloadBinder = new DownloadBinder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Polling stops first so no poll queries the DownloadManager or posts progress while the
        // registrations are being removed.
        stopPolling();
        unregisterDownloadReceiver();
        unregisterDownloadObserver();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Later progress messages and the completion callback then reach no client.
        progressListener = null;
        return super.onUnbind(intent);
    }

    //每个binder都关联了当前service方便外界调用
    public class DownloadBinder extends Binder {
        //service自己发布一个方法，暴露给客户端
        public UpdateService getService() {
            // Clients cast the binder and call this directly, which works only when they run in
            // the same process.
            return UpdateService.this;
        }
    }

    /*关闭轮询*/
    private void stopPolling() {
        if (executor != null) {
            if (!executor.isShutdown()) {
                // With the default policy, shutdown also cancels the periodic poll, so no further
                // runs follow.
                executor.shutdown();
            }
        }
        if (progressHandler != null) {
            // Drops progress messages still queued, so none arrives after polling has stopped.
            progressHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 下载apk
     */
    private void startDownload(String url) {
        // The observer is registered before enqueue, so the provider change caused by the new
        // download is already observed.
        downloadDir = APKUtil.getApkDir(getApplicationContext());
        // 通过downlaodmanager类获得downloadmanager对象
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        // Created only once, because its constructor also creates the executor.
        if (null == changeObserver) {
            changeObserver = new DownloadChangeObserver();
        }
        // 注册数据改变通知
        registerDownloadObserver();

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // 设置下载类型,允许wifi和移动网络下载
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        // 设置通知栏在下载过程中显示
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        //漫游时不允许下载
        request.setAllowedOverRoaming(false);
        //在系统下载管理界面中显示
        request.setVisibleInDownloadsUi(true);
        //指定在"我的下载"中显示的标题
        fileName = APKUtil.getApkFileName(downloadUrl);
        // The file goes to the app's external files Documents directory under downloadDir +
        // fileName; for example "apk/" and "app.apk" give Documents/apk/app.apk. fileName comes
        // from the downloadUrl field, which onBind sets to the same value as url before this call.
        request.setDestinationInExternalFilesDir(getBaseContext(), Environment.DIRECTORY_DOCUMENTS, downloadDir + fileName);
        request.setTitle(fileName);
        // enqueue  将下载任务加入下载队列，否则不会进行下载 返回一个下载ID
        downloadId = downloadManager.enqueue(request);
        // 注册下载广播接收者
        registerDownloadReceiver();

    }

    /**
     * 查询下载状态
     */
    private int[] queryDownloadStatus(long downloadId) {
        // Holds bytes so far, total bytes and status; the defaults are returned unchanged when no
        // row matches or the query throws.
        int[] bytesAndStatus = new int[] { -1, -1, 0 };
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = null;
        try {
            cursor = downloadManager.query(query);
            // The id filter matches at most one row, so only the first row is read.
            if (cursor != null && cursor.moveToFirst()) {
                // 已经下载的字节数
                bytesAndStatus[0] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                // 总需下载的字节数
                bytesAndStatus[1] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                // status所指的下载状态
                bytesAndStatus[2] = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                // Closed in finally, so the cursor is released on both paths.
                cursor.close();
            }
        }
        return bytesAndStatus;
    }

    /**
     * 注册下载广播接收者
     */
    private void registerDownloadReceiver() {
        // Both actions are registered, but DownLoadBroadcast acts only on a completion whose id
        // matches.
        IntentFilter filter = new IntentFilter();
        // 注册监听下载完成状态广播
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // 注册监听通知栏被点击广播
        filter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
        // Kept in a field so unregisterDownloadReceiver can remove it in onDestroy.
        downloadReceiver = new DownLoadBroadcast();
        registerReceiver(downloadReceiver, filter);
    }

    /**
     * 注册文件下载 ContentObserver
     */
    private void registerDownloadObserver() {
        // Observes the downloads provider's my_downloads URI without descendants; each change
        // there reaches onChange.
        if (changeObserver != null) {
            // 注册数据改变通知
            getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"), false, changeObserver);
        }
    }

    /**
     * 反注册下载广播接收者
     */
    private void unregisterDownloadReceiver() {
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
            // Cleared so a second call does not unregister again, which would throw
            // IllegalArgumentException.
            downloadReceiver = null;
        }
    }

    /**
     * 反注册 ContentObserver
     */
    private void unregisterDownloadObserver() {
        if (null != changeObserver) {
            getContentResolver().unregisterContentObserver(changeObserver);
        }
    }

    /**
     * 轮询
     */
    private void pollDownloadProgress() {
        // Runs on the executor thread and only passes the values to the handler; the status goes
        // in the message's obj.
        int[] bytesAndStatus = queryDownloadStatus(downloadId);
        //更新进度
        progressHandler.sendMessage(progressHandler.obtainMessage(1, bytesAndStatus[0], bytesAndStatus[1], bytesAndStatus[2]));
    }

    // 定义读取下载状态变化的ContentObserver
    private class DownloadChangeObserver extends ContentObserver {

        public DownloadChangeObserver() {
            // Passing progressHandler makes onChange run on that handler's thread.
            super(progressHandler);
            executor = Executors.newSingleThreadScheduledExecutor();
        }

        public void onChange(boolean selfChange) {
            if (!executor.isShutdown()) {
                // Schedules pollTask at once and then every 2 seconds until the executor is shut
                // down.
                executor.scheduleAtFixedRate(pollTask, 0, 2, TimeUnit.SECONDS);
            }
        }
    }

    // 广播监听下载的各个状态
    private class DownLoadBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A missing id extra defaults to -1, which is rejected explicitly in the check below.
            long completeDownLoadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (StringUtil.equalsNullSafe(DownloadManager.ACTION_DOWNLOAD_COMPLETE, action) && downloadId == completeDownLoadId && completeDownLoadId != -1) {
                if (null != downloadManager) {
                    // Returns null when the download did not complete successfully, in which case
                    // no install is attempted.
                    downloadUri = downloadManager.getUriForDownloadedFile(downloadId);
                    stopPolling();
                    if (null != downloadUri) {
                        APKUtil.installApk(downloadUri, context, fileName);
                    }
                    // 2f lies outside the 0–1 range the handler reports, so listeners can tell
                    // completion from progress.
                    if (null != progressListener) {
                        // 下载完成
                        progressListener.onProgress(2f);
                    }
                }
            }
        }
    }

    /**
     * Null until the completion broadcast for this download has been handled.
     */
    public Uri getDownloadUri() {
        return downloadUri;
    }

    //回调接口-监听进度回传
    public interface OnProgressListener {
        /**
         * Receives a 0–1 fraction while downloading and 2f once on completion.
         */
        void onProgress(float progress);
    }

    /**
     * Null until startDownload has run.
     */
    public String getFileName() {
        return fileName;
    }

    //提供了一个可供调用者使用的暴露方法，传入一个自己的callback实例
    public void setProgressListener(OnProgressListener progressListener) {
        // Only one listener is held; each call replaces the previous one.
        this.progressListener = progressListener;
    }
}
