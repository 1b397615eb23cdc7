// Stand-in for the unmanned-car SDK's presenter of the vehicle detail screen (net.mivabex.opmsdk.detail,
// not served by Maven Central). Message 1 on uiHandle loads the vehicle from the SDK's server
// (api.ApiClient) and hands it to the screen, then again every 5 s until uiHandle is dropped; the
// route messages (2 to 5) plan no route. The door calls send the door commands to the server; a roof
// door (vehicle types C and D) opens the door list, a gate (cabin G) asks to confirm first. Scan
// reports, camera wake-ups and vehicle actions are printed, one line each.
package net.mivabex.opmsdk.detail;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.route.RouteSearch;

import net.mivabex.opmsdk.R;
import net.mivabex.opmsdk.models.ResponseResult;
import net.mivabex.opmsdk.models.VehicleCabinetDoorInfos;
import net.mivabex.opmsdk.models.VehicleDetail;

import api.ApiClient;
import errors.ErrorMessageParser;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VehiclePresenter {
    public interface Callback {
        void onVehicleUpdated(VehicleDetail vehicle);

        void showCabinetDoorDialog(VehicleCabinetDoorInfos info);

        void showOpenCabinetConfirm(VehicleCabinetDoorInfos info);
    }

    private final Activity activity;
    private final String vin;
    private final Callback callback;
    public Handler uiHandle;
    public RouteSearch routeSearch;
    public boolean paused;
    public int actualSteerType;
    public int missionStatus;
    public boolean vinBusy;
    public int handleTypeId;
    public LatLng vehiclePos;
    public LatLng stationPos;
    private int pilotOrderId;

    public VehiclePresenter(Activity activity, String vin, Callback callback) {
        this.activity = activity;
        this.vin = vin;
        this.callback = callback;
        uiHandle = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    loadVehicle();
                }
            }
        };
    }

    private void loadVehicle() {
        request(ApiClient.getInstance().api.getVehicleDetail(vin), res -> {
            if (uiHandle == null) {
                return;
            }
            if ("10000".equals(res.getCode()) && res.getData() instanceof VehicleDetail) {
                if (!paused) {
                    callback.onVehicleUpdated((VehicleDetail) res.getData());
                }
            } else {
                toast(res.getMsg());
            }
            uiHandle.sendEmptyMessageDelayed(1, 5000L);
        });
    }

    private void request(Observable<ResponseResult> call, io.reactivex.functions.Consumer<ResponseResult> onResult) {
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(onResult, e -> toast(ErrorMessageParser.parse(e).message));
    }

    private void toast(String message) {
        if (uiHandle != null && message != null) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    private void sendDoors(String vin, String cabCode, int[] doors, int action) {
        request(ApiClient.getInstance().api.sendDoorCommand(vin, cabCode, doors, action), res -> toast(res.getMsg()));
    }

    public void openRoofDoor(String vin) {
        callback.showCabinetDoorDialog(new VehicleCabinetDoorInfos(vin));
    }

    public void openGateDoor(String vin) {
        callback.showOpenCabinetConfirm(new VehicleCabinetDoorInfos(vin));
    }

    /** Opens the cabinet's door (side 1). */
    public void sendDoorOpen(String vin, String cabCode) {
        sendDoors(vin, cabCode, new int[]{1}, 1);
    }

    /** Opens (action 1) or closes (action 0) the roof door (side 4). */
    public void sendDoorOpenWithSide(String vin, String cabCode, int action) {
        sendDoors(vin, cabCode, new int[]{4}, action);
    }

    public void openCabinetDoors(String vin, int[] doors, int[] open) {
        sendDoors(vin, null, doors, 1);
    }

    public void performVehicleAction(int action, VehicleDetail vehicle, int confirmed) {
        System.out.println("VehiclePresenter action " + action + " vin=" + vehicle.getVin() + " confirmed=" + confirmed);
    }

    public void reportScanEvent(Context context, int event, String vin) {
        System.out.println("VehiclePresenter scan event " + event + " vin=" + vin);
    }

    public void wakeUpCamera(VehicleDetail vehicle) {
        System.out.println("VehiclePresenter wake up camera vin=" + vehicle.getVin());
    }

    public void setPilotOrderId(int pilotOrderId) {
        this.pilotOrderId = pilotOrderId;
    }

    /** 2 while the vehicle is on a task (the mission view), else 1. */
    public int getVehicleMode(VehicleDetail vehicle) {
        return vehicle.isVinBusy() ? 2 : 1;
    }

    public String getStationLabel(VehicleDetail vehicle) {
        return vehicle.getStationName();
    }

    public int getControlModeBackground(VehicleDetail vehicle) {
        return R.drawable.shape_switch_vehicle_open_bg;
    }

    public int getControlModeColor(VehicleDetail vehicle) {
        return R.color.color_6D7B85;
    }

    public int getTaskBackground(VehicleDetail vehicle) {
        return R.drawable.shape_switch_vehicle_open_bg;
    }

    public int getTaskColor(VehicleDetail vehicle) {
        return R.color.color_6D7B85;
    }
}
