/*
 * Download progress event handled by LaunchingActivity. Progress 200 marks completion, and then
 * apkUri and apkPath locate the downloaded APK.
 */
package com.pririvel.omsapp.event;

import android.net.Uri;

public class UpdateProgressEvent {
    public int progress;
    public Uri apkUri;
    public String apkPath;

    public UpdateProgressEvent() {
        this(0, null, null);
    }

    public UpdateProgressEvent(int progress, Uri apkUri ,String apkPath) {
        this.progress = progress;
        this.apkUri = apkUri;
        this.apkPath = apkPath;
    }
}
