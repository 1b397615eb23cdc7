/*
 * Booking form with three steps: choose a loading port from a filterable list, choose a time
 * window, then enter a car count. The constructor inflates and binds the layout, sets up the port
 * adapter and the search field listeners, and starts loadPorts to fill ports from the server.
 * Tapping a port row stores selectedPort and clears any chosen time. A time pick sets startTime
 * and endTime and calls getHasCarNum, which fetches the available car count for that port and
 * window. The host screen reads the results through the getters.
 */
package com.pririvel.omsapp.view.newunmannedcarview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.AvailableCarNumModel;
import com.pririvel.omsapp.model.PortsModel;
import com.pririvel.omsapp.service.UnmannedCarMiners;
import com.pririvel.omsapp.view.timepickerview.HMIntervalPickerCustomDialog;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.tools.RxTextTool;

import java.util.ArrayList;

public class AppointmentCarView extends LinearLayout {
    @BindView(R.id.tv_select_loading_order_number)
    TextView tvSelectLoadingOrderNumber;
    @BindView(R.id.tv_select_loading)
    TextView tvSelectLoading;
    @BindView(R.id.tv_revise_loading)
    TextView tvReviseLoading;
    @BindView(R.id.et_select_address)
    EditText etSelectAddress;
    @BindView(R.id.tv_select_time_order_number)
    TextView tvSelectTimeOrderNumber;
    @BindView(R.id.tv_select_time)
    TextView tvSelectTime;
    @BindView(R.id.tv_revise_time)
    TextView tvReviseTime;
    @BindView(R.id.et_select_time)
    TextView etSelectTime;
    @BindView(R.id.tv_car_num_order_number)
    TextView tvCarNumOrderNumber;
    @BindView(R.id.tv_car_num_title)
    TextView tvCarNumTitle;
    @BindView(R.id.tv_can_use_car_num)
    TextView tvCanUseCarNum;
    @BindView(R.id.et_car_num)
    EditText etCarNum;
    @BindView(R.id.recycler_view_pop)
    ZRecyclerView recyclerViewPop;
    @BindView(R.id.layout)
    LinearLayout layout;

    //可用车数
    int canUseCarNum = 0;

    /**
     * Replaced by a new dialog on every showTimePicker call, so it always refers to the most
     * recent picker.
     */
    HMIntervalPickerCustomDialog timePicker;

    //开始时间
    String startTime;
    //结束时间
    String endTime;
    //已选装货点(只能选一个)
    PortsModel selectedPort;
    //装货点
    ArrayList<PortsModel> ports = new ArrayList<>();


    /**
     * minutes comes from the selected port's dispatch duration. On finish, the chosen point
     * becomes startTime and endTime is derived from it with the same minutes. Then getHasCarNum
     * runs; the time labels change only when that request succeeds.
     */
    private void showTimePicker(final int minutes) {
        timePicker = new HMIntervalPickerCustomDialog(5);

        timePicker.setDuration(minutes);

        timePicker.setOnTimeSelectFinishListener(new HMIntervalPickerCustomDialog.OnTimeSelectFinishListener() {
            @Override
            public void onTimeSelectFinish(String timePoint) {
                startTime = timePoint;
                endTime = DateTimeUtils.addMinutesToTime(timePoint, minutes);
                getHasCarNum();
            }
        });

        // getContext() must be an AppCompatActivity, because the dialog is shown through its
        // support fragment manager; any other context makes this cast throw ClassCastException.
        AppCompatActivity activity = (AppCompatActivity) getContext();
        HMIntervalPickerCustomDialog temppicker = timePicker;
        if (temppicker != null && !temppicker.isAdded())
            timePicker.show(activity.getSupportFragmentManager(), "wms");
    }


    private RecyclerViewBaseAdapter<PortsModel, SimpleViewHolder> portAdapter;


    /**
     * Both shorter constructors chain into the three-argument one, so inflating, binding and the
     * first port load happen once per instance.
     */
    public AppointmentCarView(Context context) {
        this(context, null);
    }

    public AppointmentCarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppointmentCarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_appointment_car, this);
        // Binding must follow the inflate call, because the annotated views exist only once the
        // layout is inside this view; every bound field is null before this line.
        ButterKnife.bind(this);

        portAdapter = new RecyclerViewBaseAdapter<PortsModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_add_goods_select_supplie_filter_popwindow, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final PortsModel port, int position) {
                TextView tvTypeName = holder.itemView.findViewById(R.id.pop_type_name);
                RelativeLayout layout = holder.itemView.findViewById(R.id.rl_layout);
                tvTypeName.setText(port.getPortName());
                layout.setOnClickListener(new OnClickListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onClick(View v) {
                        // A new port clears the time step: start and end become empty strings and
                        // the labels reset. This is needed because the picker's window length
                        // comes from the port. No count request is made until another time is
                        // picked.
                        selectedPort = port;
                        tvSelectLoading.setText("已选装货点:" + port.getPortName());
                        tvReviseLoading.setVisibility(VISIBLE);
                        etSelectAddress.setVisibility(GONE);
                        recyclerViewPop.setVisibility(GONE);
                        tvSelectLoadingOrderNumber.setSelected(true);
                        // Clearing the text also fires the TextWatcher, so filterPorts runs with
                        // an empty string and the full port list is restored for the next time the
                        // list opens.
                        etSelectAddress.setText("");

                        tvSelectTimeOrderNumber.setSelected(false);
                        tvSelectTime.setText("选择预约时间");
                        startTime = "";
                        endTime = "";
                        tvReviseTime.setVisibility(GONE);
                        etSelectTime.setVisibility(VISIBLE);


                    }
                });
            }
        };
        recyclerViewPop.setAdapter(portAdapter);
        RecyclerViewUtil.setupVerticalDivided(recyclerViewPop, context.getResources().getColor(R.color.color_gray_d1));
        etSelectAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null)
                    return;
                String str = s.toString();
                filterPorts(str);
            }
        });
        etSelectAddress.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The list opens on focus only once ports holds data; with no ports loaded, focus
                // shows nothing.
                if (hasFocus && ListUtil.isNotEmptyList(ports)) {
                    recyclerViewPop.setVisibility(VISIBLE);
                }
            }
        });
        loadPorts();
    }


    /**
     * Builds a new list of the ports whose name contains s as a case-sensitive substring and hands
     * it to the adapter; ports itself is left unchanged. An empty s keeps every port. With ports
     * A1 and B2, s = "1" leaves only A1.
     */
    public void filterPorts(String s) {

        ArrayList<PortsModel> selected = new ArrayList<>();
        for (int i = 0; i < ports.size(); i++) {
            PortsModel port = ports.get(i);
            if (StringUtil.isEmpty(s)) {
                selected.add(port);
            } else if (port.getPortName().contains(s)) {
                selected.add(port);
            }
        }

        portAdapter.setDataAndNotify(selected);

    }

    public void loadPorts() {
        // Applies the result on the UI thread. An empty list leaves ports and the adapter as they
        // were. Otherwise ports is replaced and shown unfiltered, whatever text is in the search
        // field.
        ZData.createMiner(UnmannedCarMiners.class).availablePorts(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UnmannedCarMiners.PortsEntity portsEntity = (UnmannedCarMiners.PortsEntity) dataMiner.getResponse();
                        if (ListUtil.isNotEmptyList(portsEntity.getData())) {
                            ports.clear();
                            ports.addAll(portsEntity.getData());

                            portAdapter.setDataAndNotify(ports);
                        }
                    }
                });

            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).execute();

    }

    /**
     * Does nothing until a port and both ends of the window are set; it then sends the port id
     * with startMoment and endMoment.
     */
    private void getHasCarNum() {
        if (StringUtil.isNotEmpty(startTime) && StringUtil.isNotEmpty(endTime) && selectedPort != null) {
            ArrayMap<String, Object> param = new ArrayMap<>();
            param.put("startMoment", startTime);
            param.put("endMoment", endTime);
            param.put("portId", selectedPort.getPortId());
            // The request's port and window are copied into finals so the callback can tell
            // whether the user changed either while the call was in flight.
            final PortsModel requestPort = selectedPort;
            final String requestStartTime = startTime;
            final String requestEndTime = endTime;
            ZData.createMiner(UnmannedCarMiners.class).availableCarNum(param, new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(final DataMiner dataMiner) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Drops a stale reply. If the user picks window A and then window B
                            // before A's reply arrives, that reply no longer matches startTime and
                            // is ignored, so only the latest request updates the view.
                            if (requestPort != selectedPort || !requestStartTime.equals(startTime) || !requestEndTime.equals(endTime))
                                return;
                            AvailableCarNumModel availableCarNumModel = ((UnmannedCarMiners.AvailableCarNumEntity) dataMiner.getResponse()).getData();
                            // Holds the figure from the latest accepted reply; it starts at 0 and
                            // a port change does not clear it.
                            canUseCarNum = availableCarNumModel.getAvailableCarNum();

                            RxTextTool.of("当前时段可用车:")
                                    .append(canUseCarNum + "").setForegroundColor(Color.parseColor("#ff4d4d"))
                                    .append("辆").into(tvCanUseCarNum);

                            // The labels switch to the chosen window only here, so a failed
                            // request leaves the step looking unselected even though startTime and
                            // endTime are already set.
                            tvSelectTime.setText("已选时间段:" + startTime + "~" + endTime);
                            tvSelectTimeOrderNumber.setSelected(true);

                            etSelectTime.setVisibility(GONE);
                            tvReviseTime.setVisibility(VISIBLE);

                            etCarNum.setVisibility(VISIBLE);
                        }
                    });

                }

                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                    return false;
                }
            }).execute();
        }

    }

    @OnClick({R.id.et_select_time, R.id.tv_revise_time, R.id.layout, R.id.tv_revise_loading})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_select_time:
            case R.id.tv_revise_time:
                // Time taps are ignored until a port is chosen, because the port supplies the
                // window length.
                if (selectedPort != null)
                    showTimePicker(selectedPort.getCarDispatchDuration());
                break;
            case R.id.layout:
                recyclerViewPop.setVisibility(GONE);
                break;
            case R.id.tv_revise_loading:
                // Only shows the search field again; the list itself appears when the field gains
                // focus and ports is non-empty.
                etSelectAddress.setVisibility(VISIBLE);
                break;
        }
    }


    /**
     * 返回剩余可用车辆
     */
    public int getCanUseCarNum() {
        return canUseCarNum;
    }

    /**
     * Null before the first time pick, empty after a port pick resets it, and otherwise the
     * computed end of the window, even if the count request has not succeeded.
     */
    public String getEndTime() {
        return endTime;
    }

    /**
     * Reads the typed text when called; nothing here compares it with canUseCarNum.
     */
    public int getInPutCarNum() {
        String headCount = etCarNum.getText().toString();
        return NumberUtil.parseInt(headCount);
    }


    /**
     * Returns the port tapped in the list, or null before any row was tapped.
     */
    public PortsModel getLoadingUserListModel() {
        return selectedPort;
    }


    /**
     * Same lifecycle as getEndTime: null at first, then the picked start, and empty again after a
     * port change.
     */
    public String getStartTime() {
        return startTime;
    }
}
