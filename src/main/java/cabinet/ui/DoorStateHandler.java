package cabinet.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Polls the door states of one vehicle: each what == 1 message, which RoofDoorDialogHelper keeps
 * 5000 ms ahead while its dialog shows doors, asks for the states again.
 */
public final class DoorStateHandler extends Handler {
    public final RoofDoorDialogHelper helper;
    public final String vin;

    public DoorStateHandler(RoofDoorDialogHelper helper, Looper looper, String vin) {
        super(looper);
        this.helper = helper;
        this.vin = vin;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            helper.requestDoorStates(vin);
        }
    }
}
