/*
 * Sends a battery-cabin open command for one vehicle and reports the outcome as toasts.
 * sendOpenCommand issues the request off the main thread, and handleResult receives the reply on
 * the main thread. On failure it resends once and then restores the confirm button. Every message
 * goes through messageHandler on the main looper, so checkDistance and showMessage post a message
 * rather than toasting directly. The caller must set activity, the button views and the progress
 * indicator before a command is sent, because the result path touches all of them.
 */
package cabinet.ui;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import dialog.BottomDialogBuilder;

import errors.ErrorMessageParser;
import api.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.mivabex.opmsdk.R;
import net.mivabex.opmsdk.models.BatteryControlInfo;
import net.mivabex.opmsdk.models.ResponseResult;

public final class BatteryConfirmDialog {
    public FragmentActivity activity;
    public BottomDialogBuilder dialog;
    public TextView confirmText;
    public String message;
    /**
     * Runs on the main looper, so toasts appear on the UI thread whichever thread posted them.
     * Only what == 1 is handled, and obj must be a String.
     */
    public Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1){
                Toast.makeText(activity.getApplicationContext(), (String)msg.obj, Toast.LENGTH_SHORT).show();
            }
        }
    };
    public LinearLayout confirmButton;
    public CircularProgressIndicator progressIndicator;
    /**
     * Counts failures across resends, and nothing in this class resets it. With maxRetries 1, the
     * first failure resends, the second restores the button, and later ones only toast.
     */
    public int retryCount = 0;
    public int maxRetries = 1;

    private void handleError(Throwable throwable) {
        throwable.printStackTrace();
        showMessage(ErrorMessageParser.parse(throwable).message);
    }

    /**
     * Converts the distance label to metres. For example, "1.2km" becomes 1200 and is rejected
     * with a toast, while "850m" stays 850 and passes. Text with neither unit leaves distance at 0
     * and passes. A number that does not parse throws NumberFormatException. The km test must come
     * first because "km" also contains "m".
     */
    public static boolean checkDistance(BatteryConfirmDialog dialog, String distanceText) {
        double distance = 0;

        if (distanceText.contains("km")) {
            distance = Double.parseDouble(distanceText.replaceAll("km", "").trim());
            distance = distance * 1000;
        } else if (distanceText.contains("m")) {
            distance = Double.parseDouble(distanceText.replaceAll("m", "").trim());
        }

        Log.d("BatteryConfirmDialog", "requestOpenBatteryCompartmentDoor distance " + distance);
        if (distance >= 1000) {
            Message message = Message.obtain();
            message.what = 1;
            message.obj = "车辆的距离太远,无法执行该操作";
            dialog.messageHandler.sendMessage(message);
            return false;
        }

        return true;
    }

    @SuppressLint("CheckResult")
    public final void sendOpenCommand(BatteryControlInfo controlInfo) {
        // Control 0 selects the first command code; any other value selects the second.
        String code = controlInfo.getControl() == 0 ? "batterycabinopen0" : "batterycabinopen1";
        ApiClient.getInstance().api.sendCabinCommand(code, controlInfo.getVin(), controlInfo.getVinId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnError(Throwable::printStackTrace).subscribe(res -> handleResult(controlInfo, res), this::handleError);
    }

    private void handleResult(BatteryControlInfo controlInfo, ResponseResult res) {
        // A response missing its code or hit is dropped with no message, even a successful one, so
        // the progress indicator then stays visible.
        if (res == null || res.getCode() == null || res.getHit() == null) return;
        String hit;
        if (!res.getCode().equals("ok")) {
            hit = res.getHit();
            showMessage(hit);
            // Trace with maxRetries 1: the first failure has retryCount 0, resends, and the count
            // becomes 1. The second failure equals maxRetries, so the background, label and
            // indicator are reset and the count becomes 2.
            if (this.retryCount < this.maxRetries) {
                sendOpenCommand(controlInfo);
            } else if (this.retryCount == this.maxRetries) {
                this.confirmButton.setBackgroundResource(R.drawable.shape_button_confirm_bg);
                this.confirmText.setText(this.activity.getResources().getText(R.string.confirm));
                this.progressIndicator.setVisibility(View.GONE);
                this.progressIndicator.setIndeterminate(false);
            }
            this.retryCount++;
            return;
        }
        // On success the indicator is cleared and a toast is posted before the dialog closes.
        this.progressIndicator.setVisibility(View.GONE);
        this.progressIndicator.setIndeterminate(false);
        hit = "开锁指令已下发";
        showMessage(hit);
        this.dismissDialog();
    }

    public final void dismissDialog() {
        // Clearing the reference makes repeat calls no-ops.
        if (this.dialog != null) {
            this.dialog.dismiss();
            this.dialog = null;
        }
    }

    public final void showMessage(String message) {
        Message message2 = Message.obtain();
        message2.what = 1;
        message2.obj = message;
        this.messageHandler.sendMessage(message2);
    }
}
