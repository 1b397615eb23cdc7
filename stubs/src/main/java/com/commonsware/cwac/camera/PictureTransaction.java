// Stand-in for CWAC-Camera's PictureTransaction (com.commonsware.cwac.camera, not served by Maven
// Central): one picture being taken, handed to each host call about it.
package com.commonsware.cwac.camera;

public class PictureTransaction {

    public final CameraHost host;

    PictureTransaction(CameraHost host) {
        this.host = host;
    }
}
