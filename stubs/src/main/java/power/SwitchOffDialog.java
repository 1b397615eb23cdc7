// Stand-in for the unmanned-car SDK's power-off sheet (package power, not served by Maven Central):
// "关机" sends the vehicle the power-off command; once the server takes it, onCloseListener hears the
// time and the sheet closes through onConfirmListener.
package power;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import api.ApiClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SwitchOffDialog extends AlertDialog {
    public static class Builder {
        final Context context;
        public int themeResId = -1;
        public boolean cancelable;
        public int layoutResId;
        public String vin;

        public Builder(Context context) {
            this.context = context;
        }
    }

    public ConfirmDialog.OnConfirmListener onConfirmListener;
    public ConfirmDialog.OnConfirmListener onCloseListener;

    public SwitchOffDialog(Builder builder, int themeResId) {
        this(builder);
    }

    public SwitchOffDialog(Builder builder) {
        super(builder.context);
        setCancelable(builder.cancelable);
        setMessage("车辆 " + builder.vin);
        setButton(BUTTON_POSITIVE, "关机", (d, which) -> ApiClient.getInstance().api.sendCabinCommand("poweroff", builder.vin, null)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    Toast.makeText(builder.context, res.getMsg(), Toast.LENGTH_SHORT).show();
                    if ("10000".equals(res.getCode()) && onCloseListener != null) {
                        onCloseListener.onConfirm(System.currentTimeMillis());
                    }
                    if (onConfirmListener != null) {
                        onConfirmListener.onConfirm(System.currentTimeMillis());
                    }
                }, e -> Toast.makeText(builder.context, errors.ErrorMessageParser.parse(e).message, Toast.LENGTH_SHORT).show()));
    }
}
