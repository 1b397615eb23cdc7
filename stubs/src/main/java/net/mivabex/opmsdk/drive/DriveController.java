// Stand-in for the unmanned-car SDK's remote drive controller (net.mivabex.opmsdk.drive, not served by
// Maven Central; the real one drives the vehicle once its QR code is scanned): a plain stand-in that
// prints one line for each call.
package net.mivabex.opmsdk.drive;

public class DriveController {
    public void onScanConfirmed() {
        System.out.println("DriveController scan confirmed");
    }

    public void release() {
        System.out.println("DriveController release");
    }
}
