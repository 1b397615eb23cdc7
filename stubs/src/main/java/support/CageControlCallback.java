// Stand-in for the unmanned-car SDK's listener of the cage control panel (package support, not served
// by Maven Central); the panel hands it nothing, so it keeps only what it is made with.
package support;

import android.app.Activity;

import net.mivabex.opmsdk.models.VehicleDetail;

import cabinet.ui.CageControlPanel;

public class CageControlCallback implements CageControlPanel.PanelListener {
    public final Activity activity;
    public final VehicleDetail vehicle;

    public CageControlCallback(Activity activity, VehicleDetail vehicle) {
        this.activity = activity;
        this.vehicle = vehicle;
    }
}
