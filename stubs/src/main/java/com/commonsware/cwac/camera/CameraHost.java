// Stand-in for CWAC-Camera's CameraHost (com.commonsware.cwac.camera, not served by Maven Central):
// what a CameraView asks of its host when it takes a picture. The one-letter names are the ones
// the host's callers use.
package com.commonsware.cwac.camera;

import android.hardware.Camera;

public interface CameraHost {

    /** Whether the preview starts again once a picture is taken. */
    boolean e();

    /** Whether the camera focuses before it shoots. */
    boolean g();

    /** The picture size to shoot at. */
    Camera.Size f(PictureTransaction xact, Camera.Parameters parameters);

    /** The parameters to shoot with. */
    Camera.Parameters p(PictureTransaction xact, Camera.Parameters parameters);

    /** Takes the JPEG bytes of the picture. */
    void c(PictureTransaction xact, byte[] image);
}
