/*
 * Shows a bottom dialog listing a vehicle's side and top cabinet doors and refreshes it from the
 * cabinet-info API. requestDoorStates fetches the states for a VIN. handleResponse filters them
 * into sideDoors, then either rebuilds the dialog through showDialog or pushes the list into the
 * adapter that showDialog created. Each non-empty response re-arms message 1 on timeoutHandler
 * five seconds out. release cancels that message and stops workerThread, and the dialog's cancel
 * listener calls it before dismissing. The caller supplies activity, timeoutHandler and
 * workerThread.
 */
package cabinet.ui;

import android.os.HandlerThread;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import support.LogMessageBuilder;

import dialog.BottomDialogBuilder;

import errors.ErrorMessageParser;
import api.ApiClient;
import util.ErrorToastUtil;
import decoration.SpacingItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import net.mivabex.opmsdk.R;
import net.mivabex.opmsdk.models.ResponseResult;
import net.mivabex.opmsdk.models.VehicleCabinetInfo;
import net.mivabex.opmsdk.models.VehicleCabinetInfoRequest;
import net.mivabex.opmsdk.models.VehicleSmartCabinetInfos;

public final class RoofDoorDialogHelper {
    public interface DoorControlCallback {
        void onDoorAction(VehicleSmartCabinetInfos door, int actionType);
    }

    public FragmentActivity activity;
    public DoorControlCallback doorCallback;
    public ArrayList<VehicleSmartCabinetInfos> sideDoors = new ArrayList<>();
    /**
     * Index 0 names side 1 doors and index 1 names side 4 doors; SideDoorAdapter compares a row's
     * shown name with the index 0 text.
     */
    public String[] sideNames = {"侧柜门", "顶柜门"};
    public SideDoorAdapter adapter;
    public BottomDialogBuilder dialog;
    public ConfirmDialogHelper confirmDialog;
    public HandlerThread workerThread;
    public DoorStateHandler timeoutHandler;
    /**
     * When set, the next non-empty response rebuilds the whole dialog instead of updating the
     * adapter, and the flag then clears itself.
     */
    public boolean refreshPending = false;

    /**
     * Removing message 1 and nulling timeoutHandler also stops handleResponse from re-arming the
     * timer. quit stops the worker looper without processing messages still queued.
     */
    public static void release(RoofDoorDialogHelper helper) {
        if (helper.timeoutHandler != null) {
            helper.timeoutHandler.removeMessages(1);
            helper.timeoutHandler = null;
        }

        if (helper.workerThread != null) {
            helper.workerThread.quit();
            helper.workerThread = null;
        }
    }

    private void handleError(Throwable t) {
        t.printStackTrace();
        ErrorToastUtil.show(this.activity, ErrorMessageParser.parse(t).message);
    }

    /**
     * Only code "10000" with data is handled; any other result is ignored without a message.
     */
    private void handleResponse(ResponseResult res) {
        if (res != null && res.getCode().equals("10000") && res.getData() != null) {
            ArrayList<VehicleSmartCabinetInfos> cabinetInfos;
            // A non-null but empty list shows the dialog in its single-door layout and skips the
            // timer.
            if (((VehicleCabinetInfo) res.getData()).getSmartCabinetInfos() != null
                    && ((VehicleCabinetInfo) res.getData()).getSmartCabinetInfos().size() == 0) {
                showDialog(this.activity, null);
                return;
            }
            // Restarts the countdown by dropping any pending message 1 and queuing a new one 5000
            // ms from now.
            if (this.timeoutHandler != null) {
                this.timeoutHandler.removeMessages(1);
                this.timeoutHandler.sendEmptyMessageDelayed(1, 5000);
            }
            if (res.getData() != null && ((VehicleCabinetInfo) res.getData()).getSmartCabinetInfos() != null
                    && ((VehicleCabinetInfo) res.getData()).getSmartCabinetInfos().size() > 0) {
                cabinetInfos = (ArrayList<VehicleSmartCabinetInfos>) ((VehicleCabinetInfo) res.getData()).getSmartCabinetInfos();
                Log.d("OpenRoofSideDoorView", LogMessageBuilder.start("getDoorStateList: ").append(cabinetInfos.size()).toString());
                // The list is filtered only when it has more than three entries; with one to
                // three, sideDoors keeps its previous contents. For example, sides 1, 2, 3, 4, 1
                // yield three doors in response order, named index 0, index 1 and index 0.
                if (cabinetInfos.size() > 3) {
                    ArrayList<VehicleSmartCabinetInfos> currentDoors = this.sideDoors;
                    if (currentDoors != null && currentDoors.size() > 0) {
                        this.sideDoors.clear();
                    }
                    for (int i = 0; i < cabinetInfos.size(); i++) {
                        VehicleSmartCabinetInfos info = cabinetInfos.get(i);
                        if (info.getSide() == 1 || info.getSide() == 4) {
                            String doorName;
                            if (info.getSide() == 1) {
                                doorName = this.sideNames[0];
                            } else {
                                doorName = this.sideNames[1];
                            }
                            info.setDoorName(doorName);
                            this.sideDoors.add(info);
                        }
                    }
                }

                if (refreshPending) {
                    refreshPending = false;
                    showDialog(activity, sideDoors);
                    return;
                }

                // Requires that showDialog has already created the adapter from a non-empty list.
                adapter.cabinetInfos = this.sideDoors;
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Replaces any open dialog. A null or empty list shows the single-door layout. Otherwise a
     * fresh SideDoorAdapter is built over the given list and handed a DoorActionController, which
     * gives each row's door listeners a target.
     */
    public final void showDialog(FragmentActivity activity, ArrayList<VehicleSmartCabinetInfos> sideDoors) {
        if (this.dialog != null) {
            this.dialog.dismiss();
            this.dialog = null;
        }

        BottomDialogBuilder builder = BottomDialogBuilder.newInstance(activity.getSupportFragmentManager());
        builder.viewBinder = new BottomDialogBuilder.ViewBinder() {
            @Override
            public final void onBindView(View view) {
                ImageView closeButton = view.findViewById(R.id.iv_close);
                RecyclerView doorRecyclerView = view.findViewById(R.id.single_door_rv);
                LinearLayout singleDoorLayout = view.findViewById(R.id.single_door_ll);
                closeButton.setOnClickListener(new DialogCloseListener(RoofDoorDialogHelper.this));
                if (sideDoors != null && sideDoors.size() != 0) {
                    doorRecyclerView.setVisibility(View.VISIBLE);
                    singleDoorLayout.setVisibility(View.GONE);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                    adapter = new SideDoorAdapter(sideDoors);
                    doorRecyclerView.setLayoutManager(layoutManager);
                    doorRecyclerView.addItemDecoration(new SpacingItemDecoration());
                    doorRecyclerView.setAdapter(adapter);
                    adapter.listener = new DoorActionController(RoofDoorDialogHelper.this, view, activity);
                } else {
                    doorRecyclerView.setVisibility(View.GONE);
                    singleDoorLayout.setVisibility(View.VISIBLE);
                }
            }
        };
        builder.cancelListener = new BottomDialogBuilder.DismissCancelListener() {
            @Override
            public final void cancel() {
                // release runs first, so the pending timeout message is dropped before the dialog
                // goes.
                release(RoofDoorDialogHelper.this);
                dismissDialog(RoofDoorDialogHelper.this);
            }
        };
        builder.layoutId = R.layout.open_roof_side_door_view_dialog;
        builder.widthRatio = 0.9f;
        builder.tag = "BottomDialog";
        dialog = builder.show();
    }

    public static void dismissDialog(RoofDoorDialogHelper helper) {
        if (helper.dialog != null) {
            helper.dialog.dismiss();
            helper.dialog = null;
        }
    }

    /**
     * Results arrive on the main thread; failures are printed and shown through ErrorToastUtil
     * with the parsed message.
     */
    public final void requestDoorStates(String vin) {
        VehicleCabinetInfoRequest request = new VehicleCabinetInfoRequest();
        request.setVin(vin);
        ApiClient.getInstance().api.getVehicleCabinetInfo(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnError(Throwable::printStackTrace).subscribe(this::handleResponse, this::handleError);
    }
}
