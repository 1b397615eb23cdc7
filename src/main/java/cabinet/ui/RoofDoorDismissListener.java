package cabinet.ui;

import dialog.BottomDialogBuilder;

/**
 * Cancelling the battery cabin dialog clears it from its BatteryDialog.
 */
public final class RoofDoorDismissListener implements BottomDialogBuilder.DismissCancelListener {
    public final BatteryDialog batteryDialog;

    public RoofDoorDismissListener(BatteryDialog batteryDialog) {
        this.batteryDialog = batteryDialog;
    }

    @Override
    public void cancel() {
        batteryDialog.dismiss();
    }
}
