// Stand-in for the unmanned-car SDK's upgrade prompt (package dialog, not served by Maven Central): the
// vehicle's software must be upgraded before it is driven remotely; confirming runs the callback.
package dialog;

import android.app.AlertDialog;
import android.content.Context;

public class UpgradeDialog extends AlertDialog {
    public Runnable callback;

    public UpgradeDialog(Context context) {
        super(context);
        setMessage("车辆需升级后才能远程控制，是否升级？");
        setButton(BUTTON_NEGATIVE, "取消", (d, which) -> { });
        setButton(BUTTON_POSITIVE, "升级", (d, which) -> {
            if (callback != null) {
                callback.run();
            }
        });
    }
}
