/*
 * Binds a client to UpdateService and relays its progress as one reused UpdateProgressEvent posted
 * on the default EventBus. On connect it installs a listener that scales progress to a percentage.
 * On the 2f completion value it unbinds itself once, marks itself disconnected and adds the
 * downloaded URI and file name before posting the event.
 */
package com.dorrodor.textile.user.update;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.pririvel.omsapp.event.UpdateProgressEvent;

import org.greenrobot.eventbus.EventBus;

public class VersionUpdateServiceConn implements ServiceConnection {

    private static final String TAG = VersionUpdateServiceConn.class.getSimpleName();

    private Context context;
    /**
     * Set on connect and cleared when this object unbinds itself; ZVersionUpdate.release checks it
     * before unbinding.
     */
    private boolean connected;
    private UpdateProgressEvent progressEvent;

    public VersionUpdateServiceConn(Context context) {
        this.context = context;
    }

    public boolean isConnected() {
        return connected;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The direct cast works only because the service runs in the same process.
        final UpdateService updateService = ((UpdateService.DownloadBinder) service).getService();
        connected = true;
        progressEvent = new UpdateProgressEvent();
        updateService.setProgressListener(new UpdateService.OnProgressListener() {
            @Override
            public void onProgress(float progress) {
                // For example 0.37 gives 37; the completion value 2f gives 200.
                progressEvent.progress = (int) (progress * 100);
                // The connected flag makes the unbind happen once, and apkUri and apkPath are set
                // only here.
                if (progress == 2f && connected) {
                    context.unbindService(VersionUpdateServiceConn.this);
                    connected = false;
                    progressEvent.apkUri = updateService.getDownloadUri();
                    progressEvent.apkPath = updateService.getFileName();
                }

                EventBus.getDefault().post(progressEvent);
            }
        });
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }
}
