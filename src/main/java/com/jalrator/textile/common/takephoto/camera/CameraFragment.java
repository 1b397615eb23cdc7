/*
 * Wraps a cwac CameraView in a fragment and forwards focus, flash, recording and picture calls to
 * it. The view is built in onCreateView using the host that getCameraHost returns, so a custom
 * host must be set through setCameraHost before the view exists. While the view is null, each
 * forwarding method does nothing or returns false. The pause and resume callbacks keep the view's
 * camera in step with the fragment lifecycle.
 */
package com.jalrator.textile.common.takephoto.camera;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.commonsware.cwac.camera.CameraHost;
import com.commonsware.cwac.camera.CameraView;
import com.commonsware.cwac.camera.SimpleCameraHost;

import java.io.IOException;

public class CameraFragment extends Fragment {

    private CameraView cameraView = null;
    private CameraHost cameraHost = null;

    /**
     * Starts an autofocus pass on the view; it pairs with autoFocus below, which cancels one.
     */
    public void lockFocus() {
        if (cameraView != null) {
            cameraView.autoFocus();
        }
    }

    public void autoFocus() {
        if (cameraView != null) {
            cameraView.cancelAutoFocus();
        }
    }

    /**
     * Creates a default SimpleCameraHost only on the first call, so a host set earlier through
     * setCameraHost takes precedence.
     */
    public CameraHost getCameraHost() {
        if (cameraHost == null) {
            cameraHost = new SimpleCameraHost(getActivity());
        }

        return (cameraHost);
    }

    public String getFlashMode() {
        return cameraView == null ? "" : cameraView.getFlashMode();
    }

    public boolean isAutoFocusAvailable() {
        return cameraView != null && cameraView.isAutoFocusAvailable();
    }

    public boolean isRecording() {
        return cameraView != null && cameraView.isRecording();
    }

    public void setCameraHost(CameraHost cameraHost) {
        this.cameraHost = cameraHost;
    }

    public void setFlashMode(String flashMode) {
        if (cameraView != null) {
            cameraView.setFlashMode(flashMode);
        }
    }

    public void stopRecording() throws IOException {
        if (cameraView != null) {
            cameraView.stopRecording();
        }
    }

    public void takePicture() {
        // By default a JPEG is produced and front-camera images are mirrored.
        takePictureOptions(false, true);
    }

    public void takePictureOptions(boolean skipJPEG, boolean mirrorFFC) {
        if (cameraView != null) {
            cameraView.takePicture(skipJPEG, mirrorFFC);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        cameraView = new CameraView(getActivity());
        cameraView.setHost(getCameraHost());

        return (cameraView);
    }

    @Override
    public void onPause() {
        // Recording is stopped before the view pauses, and a failure is only logged so the pause
        // still completes.
        if (isRecording()) {
            try {
                stopRecording();
            }
            catch (IOException e) {
                Log.e(getClass().getSimpleName(), "Exception stopping recording in onPause()", e);
            }
        }

        if (cameraView != null) {
            cameraView.onPause();
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (cameraView != null) {
            cameraView.onResume();
        }
    }
}
