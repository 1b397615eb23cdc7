/*
 * Fills the battery cabin dialog held by a BatteryDialog and drives its confirm step. Binding
 * hides the door list and shows a single cabin row with an open-battery-cabin label. A tap on that
 * row builds a second bottom dialog from confirm_dialog. Its confirm button first passes the
 * BatteryDialog's distance text to BatteryConfirmDialog.checkDistance, then starts the spinner and
 * sends the open command built from vin and vinId. Both its cancel button and the builder's cancel
 * listener call dismissDialog, which closes only the confirm dialog.
 */
package cabinet.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import dialog.BottomDialogBuilder;

import net.mivabex.opmsdk.R;
import net.mivabex.opmsdk.models.BatteryControlInfo;

/**
 * Binds the battery cabin dialog: its single door is the battery cabin. Tapping it asks to confirm
 * (BatteryConfirmDialog); confirming checks the vehicle's distance, then sends the open command
 * while the confirm button spins.
 */
public final class RoofDoorListener implements BottomDialogBuilder.ViewBinder {
    public final BatteryDialog batteryDialog;
    public final FragmentActivity activity;

    public RoofDoorListener(BatteryDialog batteryDialog, FragmentActivity activity) {
        this.batteryDialog = batteryDialog;
        this.activity = activity;
    }

    @Override
    public void onBindView(View view) {
        // BatteryDialog.dismiss also nulls its dialog field, so a second close does nothing.
        view.findViewById(R.id.iv_close).setOnClickListener(v -> batteryDialog.dismiss());
        view.findViewById(R.id.single_door_rv).setVisibility(View.GONE);
        LinearLayout cabin = view.findViewById(R.id.single_door_ll);
        cabin.setVisibility(View.VISIBLE);
        TextView label = new TextView(activity);
        label.setText("打开电池仓");
        cabin.addView(label);
        cabin.setOnClickListener(v -> showConfirm());
    }

    private void showConfirm() {
        BatteryConfirmDialog confirm = new BatteryConfirmDialog();
        confirm.activity = activity;
        // Each tap makes a new BatteryConfirmDialog and builder, so every confirm dialog has its
        // own views and state.
        BottomDialogBuilder builder = BottomDialogBuilder.newInstance(activity.getSupportFragmentManager());
        builder.viewBinder = view -> {
            ((TextView) view.findViewById(R.id.tv_content_tips)).setText("确定打开电池仓吗？");
            confirm.confirmButton = view.findViewById(R.id.ll_confirm);
            confirm.confirmText = view.findViewById(R.id.tv_confirm);
            confirm.progressIndicator = view.findViewById(R.id.progress_indicator);
            view.findViewById(R.id.tv_cancel).setOnClickListener(v -> confirm.dismissDialog());
            confirm.confirmButton.setOnClickListener(v -> {
                // If the distance check fails, this returns before the spinner is shown, and no
                // command is sent.
                if (!BatteryConfirmDialog.checkDistance(confirm, batteryDialog.distance)) {
                    return;
                }
                confirm.progressIndicator.setVisibility(View.VISIBLE);
                confirm.progressIndicator.setIndeterminate(true);
                confirm.sendOpenCommand(new BatteryControlInfo(0, batteryDialog.vin, batteryDialog.vinId));
            });
        };
        builder.cancelListener = confirm::dismissDialog;
        builder.layoutId = R.layout.confirm_dialog;
        builder.widthRatio = 0.9F;
        builder.tag = "BottomDialog";
        confirm.dialog = builder.show();
    }
}
