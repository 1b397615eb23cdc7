// Stand-in for the unmanned-car SDK's upgrade step (package support, not served by Maven Central): sends
// the vehicle the upgrade command and shows the server's answer.
package support;

import android.app.Activity;
import android.widget.Toast;

import net.mivabex.opmsdk.models.VehicleDetail;

import api.ApiClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UpgradeCallback implements Runnable {
    private final Activity activity;
    private final VehicleDetail vehicle;

    public UpgradeCallback(Activity activity, VehicleDetail vehicle) {
        this.activity = activity;
        this.vehicle = vehicle;
    }

    @Override
    public void run() {
        ApiClient.getInstance().api.sendCabinCommand("upgrade", vehicle.getVin(), vehicle.getVinId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> Toast.makeText(activity, res.getMsg(), Toast.LENGTH_SHORT).show(),
                        e -> Toast.makeText(activity, errors.ErrorMessageParser.parse(e).message, Toast.LENGTH_SHORT).show());
    }
}
