// Stand-in for the unmanned-car SDK's QR scan screen (net.mivabex.opmsdk.scan, not served by Maven
// Central; the real one scans with HMS Scan Kit and returns the extra "scanResult", an HmsScan):
// shows the extras it was opened with.
package net.mivabex.opmsdk.scan;

import net.mivabex.opmsdk.ExtrasActivity;

public class ScanMivabexActivity extends ExtrasActivity {
}
