package cabinet.ui;

import dialog.BottomDialogBuilder;

/**
 * The battery cabin dialog of one vehicle. distance is the vehicle's distance text ("850m",
 * "1.2km") that BatteryConfirmDialog.checkDistance reads before the cabin is opened.
 */
public final class BatteryDialog {
    public BottomDialogBuilder dialog;
    public String distance;
    public String vin;
    public String vinId;

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
