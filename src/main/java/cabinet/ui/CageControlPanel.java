/*
 * Holds a bottom dialog with three buttons and tints them by the selected index; dismiss closes
 * the dialog and drops the reference.
 */
package cabinet.ui;

import android.widget.LinearLayout;

import dialog.BottomDialogBuilder;

import net.mivabex.opmsdk.R;

public final class CageControlPanel {
    public interface PanelListener {}

    public BottomDialogBuilder dialog;
    public PanelListener listener;
    public int selected = 0;

    public LinearLayout firstButton;
    public LinearLayout secondButton;
    public LinearLayout thirdButton;

    /**
     * A selected value of 1 to 3 gives the matching button the checked background and the others
     * the open one. The default 0, or any other value, leaves all three open. For example,
     * selected 2 highlights only secondButton.
     */
    public static void updateButtonStates(CageControlPanel panel) {
        panel.firstButton.setBackgroundResource(panel.selected == 1 ? R.drawable.shape_cage_control_check_bg : R.drawable.shape_cage_control_open_bg);
        panel.secondButton.setBackgroundResource(panel.selected == 2 ? R.drawable.shape_cage_control_check_bg : R.drawable.shape_cage_control_open_bg);
        panel.thirdButton.setBackgroundResource(panel.selected == 3 ? R.drawable.shape_cage_control_check_bg : R.drawable.shape_cage_control_open_bg);
    }

    public final void dismiss() {
        if (this.dialog != null) {
            this.dialog.dismiss();
            this.dialog = null;
        }
    }
}
