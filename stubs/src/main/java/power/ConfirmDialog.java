// Stand-in for the unmanned-car SDK's power prompt (package power, not served by Maven Central): a
// message with cancel and confirm; confirm hands on the time it was pressed.
package power;

import android.app.AlertDialog;
import android.content.Context;

public class ConfirmDialog extends AlertDialog {
    public interface OnConfirmListener {
        void onConfirm(long time);
    }

    public OnConfirmListener onConfirmListener;
    public Runnable onCancelListener;

    public ConfirmDialog(Context context, String message) {
        super(context);
        setMessage(message);
        setButton(BUTTON_NEGATIVE, "取消", (d, which) -> {
            if (onCancelListener != null) {
                onCancelListener.run();
            }
        });
        setButton(BUTTON_POSITIVE, "确定", (d, which) -> {
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm(System.currentTimeMillis());
            }
        });
    }
}
