// Stand-in for the unmanned-car SDK's power-on sheet (package power, not served by Maven Central):
// "开机" sends the vehicle one power-on command naming the parts to switch on (power, gps, pdu), then
// the sheet closes through onConfirmListener.
package power;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;

import api.ApiClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SwitchOnDialog extends AlertDialog {
    public static class Builder {
        final Context context;
        public int themeResId = -1;
        public boolean cancelable;
        public int layoutResId;
        public ArrayList<ControlItem> controlList;
        public String vin;

        public Builder(Context context) {
            this.context = context;
        }
    }

    public ConfirmDialog.OnConfirmListener onConfirmListener;

    public SwitchOnDialog(Builder builder, int themeResId) {
        this(builder);
    }

    public SwitchOnDialog(Builder builder) {
        super(builder.context);
        setCancelable(builder.cancelable);
        setMessage("车辆 " + builder.vin);
        StringBuilder code = new StringBuilder("poweron");
        for (ControlItem item : builder.controlList) {
            code.append(':').append(item.key).append('=').append(item.state);
        }
        setButton(BUTTON_POSITIVE, "开机", (d, which) -> ApiClient.getInstance().api.sendCabinCommand(code.toString(), builder.vin, null)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    Toast.makeText(builder.context, res.getMsg(), Toast.LENGTH_SHORT).show();
                    if (onConfirmListener != null) {
                        onConfirmListener.onConfirm(System.currentTimeMillis());
                    }
                }, e -> Toast.makeText(builder.context, errors.ErrorMessageParser.parse(e).message, Toast.LENGTH_SHORT).show()));
    }
}
