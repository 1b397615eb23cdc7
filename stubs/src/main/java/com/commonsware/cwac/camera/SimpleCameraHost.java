// Stand-in for CWAC-Camera's SimpleCameraHost (com.commonsware.cwac.camera, not served by Maven
// Central): the back camera, the supported picture size nearest to the one asked for, and the
// picture saved as a JPEG file in the app's pictures folder.
package com.commonsware.cwac.camera;

import android.content.Context;
import android.hardware.Camera;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SimpleCameraHost implements CameraHost {

    private final Context context;

    public SimpleCameraHost(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Whether the front-facing camera is used. */
    protected boolean useFrontFacingCamera() {
        return false;
    }

    @Override
    public boolean restartPreviewAfterPicture() {
        return false;
    }

    @Override
    public boolean autoFocusBeforePicture() {
        return false;
    }

    /** The supported picture size nearest in area to the one the parameters hold. */
    @Override
    public Camera.Size getPictureSize(PictureTransaction xact, Camera.Parameters parameters) {
        Camera.Size wanted = parameters.getPictureSize();
        Camera.Size best = null;
        for (Camera.Size size : parameters.getSupportedPictureSizes()) {
            if (best == null || Math.abs(area(size) - area(wanted)) < Math.abs(area(best) - area(wanted))) {
                best = size;
            }
        }
        return best == null ? wanted : best;
    }

    private static long area(Camera.Size size) {
        return size == null ? 0 : (long) size.width * size.height;
    }

    @Override
    public Camera.Parameters adjustPictureParameters(PictureTransaction xact, Camera.Parameters parameters) {
        return parameters;
    }

    @Override
    public void saveImage(PictureTransaction xact, byte[] image) {
        File file = getPhotoPath();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(image);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        if (scanSavedImage()) {
            MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, new String[]{"image/jpeg"}, null);
        }
    }

    /** A new file in the app's pictures folder for the next picture. */
    protected File getPhotoPath() {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        dir.mkdirs();
        return new File(dir, "Photo_" + new SimpleDateFormat("yyyyMMdd-HHmmss-SSS", Locale.US).format(new Date()) + ".jpg");
    }

    /** Whether a saved picture is handed to the media scanner. */
    protected boolean scanSavedImage() {
        return true;
    }
}
