package cabinet.ui;

import android.view.View;

/**
 * The door dialog's close button: stops the polling, then closes the dialog, as cancelling does.
 */
public final class DialogCloseListener implements View.OnClickListener {
    public final RoofDoorDialogHelper helper;

    public DialogCloseListener(RoofDoorDialogHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        RoofDoorDialogHelper.release(helper);
        RoofDoorDialogHelper.dismissDialog(helper);
    }
}
