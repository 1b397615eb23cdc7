/*
 * Taps on the cage panel's three buttons share one selection: each tap stores its number (1, 2 or
 * 3) in panel.selected and asks CageControlPanel.updateButtonStates to redraw the panel from that
 * value.
 */
package cabinet.ui;

import android.view.View;

import dialog.BottomDialogBuilder;

import net.mivabex.opmsdk.R;

/**
 * Binds the cage control panel: its three buttons, of which the tapped one is highlighted.
 */
public final class CageControlListener implements BottomDialogBuilder.ViewBinder {
    public final CageControlPanel panel;

    public CageControlListener(CageControlPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onBindView(View view) {
        panel.firstButton = view.findViewById(R.id.ll_cage_first);
        panel.secondButton = view.findViewById(R.id.ll_cage_second);
        panel.thirdButton = view.findViewById(R.id.ll_cage_third);
        panel.firstButton.setOnClickListener(v -> select(1));
        panel.secondButton.setOnClickListener(v -> select(2));
        panel.thirdButton.setOnClickListener(v -> select(3));
        // This runs once at bind time, so the buttons match whatever selected already holds before
        // any tap.
        CageControlPanel.updateButtonStates(panel);
    }

    private void select(int button) {
        panel.selected = button;
        CageControlPanel.updateButtonStates(panel);
    }
}
