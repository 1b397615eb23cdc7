// Stand-in for the unmanned-car SDK's video monitor screen (net.mivabex.opmsdk.dorvotix, not served by
// Maven Central; the real one plays the vehicle's cameras over WebRTC): shows the extras it was
// opened with (vin, vinId).
package net.mivabex.opmsdk.dorvotix;

import net.mivabex.opmsdk.ExtrasActivity;

public class DorvoTixActivity extends ExtrasActivity {
}
