// Stand-in for the unmanned-car SDK's vehicle list screen (net.mivabex.opmsdk.vehiclelist, not served
// by Maven Central): shows the extras it was opened with.
package net.mivabex.opmsdk.vehiclelist;

import net.mivabex.opmsdk.ExtrasActivity;

public class VehicleListActivity extends ExtrasActivity {
}
