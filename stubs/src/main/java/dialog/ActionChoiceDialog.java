// Stand-in for the unmanned-car SDK's choice of navigation app (package dialog, not served by Maven
// Central): a prompt with two choices and a cancel button.
package dialog;

import android.app.AlertDialog;
import android.content.Context;

public class ActionChoiceDialog extends AlertDialog {
    public Runnable onFirstListener;
    public Runnable onSecondListener;
    public Runnable onCancelListener;

    public ActionChoiceDialog(Context context) {
        this(context, "百度地图", "高德地图");
    }

    protected ActionChoiceDialog(Context context, String first, String second) {
        super(context);
        setButton(BUTTON_POSITIVE, first, (d, which) -> run(onFirstListener));
        setButton(BUTTON_NEUTRAL, second, (d, which) -> run(onSecondListener));
        setButton(BUTTON_NEGATIVE, "取消", (d, which) -> run(onCancelListener));
    }

    private static void run(Runnable listener) {
        if (listener != null) {
            listener.run();
        }
    }
}
