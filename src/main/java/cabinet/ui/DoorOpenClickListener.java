/*
 * Forwards a door button tap to the adapter's listener as action 0 and pairs a side 4 door with
 * the adapter's first item; taps do nothing while the listener is null.
 */
package cabinet.ui;

import android.view.View;

import net.mivabex.opmsdk.models.VehicleSmartCabinetInfos;

public final class DoorOpenClickListener implements View.OnClickListener {
    public final SideDoorAdapter adapter;
    public final VehicleSmartCabinetInfos info;

    public DoorOpenClickListener(SideDoorAdapter adapter, VehicleSmartCabinetInfos info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public final void onClick(View v) {
        // The listener must be a DoorActionController; any other OnDoorActionListener would throw
        // ClassCastException at the cast below.
        if (this.adapter.listener != null) {
            VehicleSmartCabinetInfos info = null;
            // For side 4 the second argument is the first entry of the adapter list; for any other
            // side it is null.
            if (this.info.getSide() == 4) {
                info = this.adapter.cabinetInfos.get(0);
            }
            ((DoorActionController) this.adapter.listener).handleDoorAction(this.info, info, 0);
        }
    }
}
