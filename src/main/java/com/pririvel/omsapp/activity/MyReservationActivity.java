/*
 * Shows the user's vehicle reservations and lets them book vehicles through dialogs. onCreate
 * binds the views and loads the list. The booking button first asks the server for booking detail,
 * then either shows the current reservation or opens the booking form. Submitting the form sends a
 * call-car request; on success the list is refreshed and a confirmation dialog is shown. Every
 * server callback hands its view work to the UI thread, and the error callbacks only return false.
 */
package com.pririvel.omsapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.LoadUserListSiteModel;
import com.pririvel.omsapp.model.ReservationInfoModel;
import com.pririvel.omsapp.service.UnmannedCarMiners2;
import com.pririvel.omsapp.view.newunmannedcarview2.AppointmentCarView;
import com.pririvel.omsapp.view.newunmannedcarview2.HasAppointmentCarView;
import com.pririvel.omsapp.view.newunmannedcarview2.MyReservationListView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

/**
 * Views are bound by ButterKnife.bind in onCreate, so the annotated fields stay null until then,
 * and they must stay non-private so the generated binding can set them.
 */
public class MyReservationActivity extends BaseActivity {


    @BindView(R.id.iv_out)
    ImageView ivOut;

    @BindView(R.id.myreservationlistview)
    MyReservationListView myreservationlistview;
    @BindView(R.id.tv_resercation_car)
    TextView tvResercationCar;
    /**
     * Holds the most recently built booking form; showReservationInfoDialog uses its own local
     * dialog instead.
     */
    ZAlertDialog dialog;


    /**
     * 预约车辆
     */
    private void sendCallCarRequest(ArrayMap<String, Object> params, final String siteName,
                                    final String startTime, final int carCount) {

        // params are sent exactly as showAppointmentDialog built them; siteName, startTime and
        // carCount are used only for the confirmation text. The loading indicator cannot be
        // cancelled, so the user waits until the request ends.
        ZData.createMiner(UnmannedCarMiners2.class).callCar(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The list is refreshed before the confirmation is shown so that it
                        // includes the new booking.
                        myreservationlistview.refresh();
                        showHasAppointmentCar(siteName, startTime, carCount);
                    }
                });


            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError e) {

                return false;
            }
        }).setCancelable(false).showLoading(this, "正在叫车中,请稍后").execute();

    }

    /**
     * 预约车辆信息  dialog
     */
    private void checkReservation() {
        // Decides where the booking button leads: if isAfterNow is true, the existing reservation
        // is fetched and shown; if it is false, the empty booking form opens.
        ZData.createMiner(UnmannedCarMiners2.class).getBookingVehicleDetail(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The cast and the getData call require the response to be a
                        // BookingVehicleEntity with non-null data.
                        UnmannedCarMiners2.BookingVehicleEntity bookingVehicleEntity = (UnmannedCarMiners2.BookingVehicleEntity) dataMiner.getResponse();
                        boolean afterNow = bookingVehicleEntity.getData().isAfterNow();
                        if (afterNow) {
                            loadReservationInfo();
                        } else {
                            showAppointmentDialog();
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError e) {
                return false;
            }
        }).execute();
    }

    /**
     * 预约用车dialog
     */
    private void showAppointmentDialog() {

        final AppointmentCarView appointmentCarView = new AppointmentCarView(this);


        dialog = ZAlertDialog.create(this).setTitle("预约用车").addContentView(appointmentCarView)
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checks run in the order site, time, count, and only the first missing
                        // value is reported before returning without sending a request.
                        String startTime = appointmentCarView.getStartTime();
                        int inPutCarNum = appointmentCarView.getInPutCarNum();
                        LoadUserListSiteModel loadGoodModel = appointmentCarView.getLoadUserListSiteModel();

                        if (loadGoodModel == null) {
                            ToastUtil.showToast(MyReservationActivity.this, "请选择装货点");
                            return;
                        }
                        if (StringUtil.isEmpty(startTime)) {
                            ToastUtil.showToast(MyReservationActivity.this, "请选择用车时间");
                            return;
                        }
                        // A count of zero or less is treated as missing.
                        if (inPutCarNum <= 0) {
                            ToastUtil.showToast(MyReservationActivity.this, "请输入用车数");
                            return;
                        }
                        ArrayMap<String, Object> params = new ArrayMap<>();
                        params.put("usingCount", inPutCarNum);
                        // The start time gets ":00" appended for the request, while the
                        // confirmation dialog receives the value without it.
                        params.put("usingTime", startTime + ":00");
                        params.put("destinationSiteId", loadGoodModel.getSiteId());
                        params.put("destinationSiteName", loadGoodModel.getSiteName());

                        sendCallCarRequest(params, loadGoodModel.getSiteName(), startTime, inPutCarNum);
                    }
                });
        dialog.show();


    }

    /**
     * Confirmation after a successful booking; it has no cancel button and no OK action of its
     * own.
     */
    private void showHasAppointmentCar(String siteName, String startTime, int inPutCarNum) {
        HasAppointmentCarView hasAppointmentCarView = new HasAppointmentCarView(this);
        hasAppointmentCarView.showAppointmentSuccess(siteName, startTime, inPutCarNum);
        ZAlertDialog dialog1 = ZAlertDialog.create(this).
                setTitle("提示").addContentView(hasAppointmentCarView).hideCancelButton();
        dialog1.show();
    }

    /**
     * 展示用车成功的dialog  查看预约车辆时使用
     */
    private void showReservationInfoDialog(ReservationInfoModel reservationInfoModel) {
        HasAppointmentCarView hasAppointmentCarView = new HasAppointmentCarView(this);
        hasAppointmentCarView.setHasAppointmentCar(reservationInfoModel);
        // Pressing OK on the reservation summary opens the booking form.
        ZAlertDialog dialog = ZAlertDialog.create(this).
                setTitle("提示").addContentView(hasAppointmentCarView).setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAppointmentDialog();
            }
        });
        dialog.show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_resercation);
        ButterKnife.bind(this);
        // The list load starts right after binding, because myreservationlistview is null before
        // ButterKnife.bind.
        myreservationlistview.loadData();
    }

    /**
     * onInitView, onSaveState and onParseIntent do nothing here; all setup happens in onCreate.
     */
    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onParseIntent(Intent intent) {

    }

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
    }


    /**
     * The generated binding calls this for iv_out and tv_resercation_car; any other id falls
     * through the switch with no action.
     */
    @OnClick({R.id.iv_out, R.id.tv_resercation_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_out:
                finish();
                break;
            case R.id.tv_resercation_car:
                checkReservation();
                break;
        }
    }

    public void loadReservationInfo() {
        ZData.createMiner(UnmannedCarMiners2.class).getReservationInfo(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UnmannedCarMiners2.ReservationInfoEntity reservationInfoEntity = (UnmannedCarMiners2.ReservationInfoEntity) dataMiner.getResponse();
                        // When the server returns no reservation data, no dialog is shown.
                        if (reservationInfoEntity.getData() != null) {
                            showReservationInfoDialog(reservationInfoEntity.getData());
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError e) {
                return false;
            }
        }).execute();
    }
}
