// Stand-in for CWAC-Camera's CameraHost (com.commonsware.cwac.camera, not served by Maven Central):
// what a CameraView asks of its host when it takes a picture.
package com.commonsware.cwac.camera;

import android.hardware.Camera;

public interface CameraHost {

    /** Whether the preview starts again once a picture is taken. */
    boolean restartPreviewAfterPicture();

    /** Whether the camera focuses before it shoots. */
    boolean autoFocusBeforePicture();

    /** The picture size to shoot at. */
    Camera.Size getPictureSize(PictureTransaction xact, Camera.Parameters parameters);

    /** The parameters to shoot with. */
    Camera.Parameters adjustPictureParameters(PictureTransaction xact, Camera.Parameters parameters);

    /** Takes the JPEG bytes of the picture. */
    void saveImage(PictureTransaction xact, byte[] image);
}
