package cabinet.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import net.mivabex.opmsdk.models.VehicleSmartCabinetInfos;

/**
 * Handles the buttons of the door rows. Action 1 comes from a row's open button (btn_start) and 0
 * from its close button (btn_close), which the side door does not have. The user confirms first;
 * then the helper's doorCallback gets the door and the action.
 */
public final class DoorActionController implements SideDoorAdapter.OnDoorActionListener {
    public final RoofDoorDialogHelper helper;
    public final View dialogView;
    public final FragmentActivity activity;

    public DoorActionController(RoofDoorDialogHelper helper, View dialogView, FragmentActivity activity) {
        this.helper = helper;
        this.dialogView = dialogView;
        this.activity = activity;
    }

    /**
     * sideDoor is the list's first row when the door is a roof door (side 4), else null.
     */
    public void handleDoorAction(VehicleSmartCabinetInfos door, VehicleSmartCabinetInfos sideDoor, int action) {
        if (helper.confirmDialog == null) {
            helper.confirmDialog = new ConfirmDialogHelper();
        }
        ConfirmDialogHelper confirm = helper.confirmDialog;
        confirm.tipsText = (action == 1 ? "确定打开" : "确定关闭") + door.getDoorName() + "吗？";
        confirm.callback = data -> {
            if (helper.doorCallback != null) {
                helper.doorCallback.onDoorAction((VehicleSmartCabinetInfos) data, action);
            }
        };
        confirm.show(activity, door);
    }
}
