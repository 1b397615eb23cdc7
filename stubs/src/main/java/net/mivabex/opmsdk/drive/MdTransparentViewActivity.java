// Stand-in for the unmanned-car SDK's vehicle control screen (net.mivabex.opmsdk.drive, not served by
// Maven Central): shows the extras it was opened with (vin, vinId, canCloseAeb).
package net.mivabex.opmsdk.drive;

import net.mivabex.opmsdk.ExtrasActivity;

public class MdTransparentViewActivity extends ExtrasActivity {
}
