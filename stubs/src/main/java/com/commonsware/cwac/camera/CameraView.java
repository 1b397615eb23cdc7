// Stand-in for CWAC-Camera's CameraView (com.commonsware.cwac.camera, not served by Maven Central):
// a preview of android.hardware.Camera that takes pictures for its CameraHost.
// It records no video, so it is never recording.
package com.commonsware.cwac.camera;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.List;

public class CameraView extends FrameLayout implements SurfaceHolder.Callback {

    private final SurfaceView surface;
    private CameraHost host;
    private Camera camera;
    private boolean surfaceReady;

    public CameraView(Context context) {
        super(context);
        surface = new SurfaceView(context);
        addView(surface);
        surface.getHolder().addCallback(this);
    }

    public void setHost(CameraHost host) {
        this.host = host;
    }

    /** Opens the camera the host asks for and starts the preview (call from onResume). */
    public void onResume() {
        if (camera != null) {
            return;
        }
        boolean front = host instanceof SimpleCameraHost && ((SimpleCameraHost) host).useFrontFacingCamera();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if ((info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) == front) {
                try {
                    camera = Camera.open(id);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    return;
                }
                camera.setDisplayOrientation(displayOrientation(info));
                startPreview();
                return;
            }
        }
    }

    private int displayOrientation(Camera.CameraInfo info) {
        int rotation = getContext() instanceof Activity
                ? ((Activity) getContext()).getWindowManager().getDefaultDisplay().getRotation() : Surface.ROTATION_0;
        int degrees = rotation * 90;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    private void startPreview() {
        if (camera == null || !surfaceReady) {
            return;
        }
        try {
            camera.setPreviewDisplay(surface.getHolder());
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    /** Stops the preview and lets the camera go (call from onPause). */
    public void onPause() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** Starts focusing. */
    public void autoFocus() {
        if (camera != null) {
            camera.autoFocus((success, cam) -> {
            });
        }
    }

    /** Stops focusing. */
    public void cancelAutoFocus() {
        if (camera != null) {
            camera.cancelAutoFocus();
        }
    }

    /** Whether the open camera can focus. */
    public boolean isAutoFocusAvailable() {
        if (camera == null) {
            return false;
        }
        List<String> modes = camera.getParameters().getSupportedFocusModes();
        return modes != null && (modes.contains(Camera.Parameters.FOCUS_MODE_AUTO)
                || modes.contains(Camera.Parameters.FOCUS_MODE_MACRO));
    }

    /** Whether video is being recorded. */
    public boolean isRecording() {
        return false;
    }

    /**
     * Does nothing in this stub, as nothing is ever recorded. In CWAC-Camera this stops the
     * MediaRecorder that record() started.
     */
    public void stopRecording() throws IOException {
    }

    public String getFlashMode() {
        return camera == null ? "" : camera.getParameters().getFlashMode();
    }

    public void setFlashMode(String mode) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }

    /**
     * Takes a picture with the host's parameters and size and gives the host its JPEG (none when
     * skipJPEG). The JPEG is kept as the camera gives it, front camera too (mirrorFFC is not applied).
     */
    public void takePicture(boolean skipJPEG, boolean mirrorFFC) {
        if (camera == null) {
            throw new IllegalStateException("camera not open");
        }
        PictureTransaction xact = new PictureTransaction(host);
        Camera.Parameters parameters = host.adjustPictureParameters(xact, camera.getParameters());
        Camera.Size size = host.getPictureSize(xact, parameters);
        if (size != null) {
            parameters.setPictureSize(size.width, size.height);
        }
        camera.setParameters(parameters);
        Camera.PictureCallback jpeg = skipJPEG ? null : (data, cam) -> {
            if (host.restartPreviewAfterPicture()) {
                cam.startPreview();
            }
            host.saveImage(xact, data);
        };
        if (host.autoFocusBeforePicture() && isAutoFocusAvailable()) {
            camera.autoFocus((success, cam) -> cam.takePicture(null, null, jpeg));
        } else {
            camera.takePicture(null, null, jpeg);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        if (camera != null) {
            camera.stopPreview();
        }
    }
}
