// Stand-in for the unmanned-car SDK's drive helper (net.mivabex.opmsdk.drive, not served by Maven
// Central): a plain stand-in that prints one line for each call.
package net.mivabex.opmsdk.drive;

public class DriveHelper {
    public void onScanConfirmed() {
        System.out.println("DriveHelper scan confirmed");
    }

    public void release() {
        System.out.println("DriveHelper release");
    }
}
