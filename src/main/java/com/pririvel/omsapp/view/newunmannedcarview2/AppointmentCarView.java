/*
 * Shows a three-step appointment form: pick a loading site from a searchable list, pick a time in
 * a dialog, then enter a car count. The constructor inflates the layout, binds the views, and
 * wires up a site-list adapter, a text filter and a focus listener. It then starts an asynchronous
 * load of the sites. Choosing a site resets any time already chosen, and choosing a time reveals
 * the car-count field. Callers read the current state through getLoadUserListSiteModel,
 * getStartTime and getInPutCarNum, so the values reflect whatever has been chosen so far.
 */
package com.pririvel.omsapp.view.newunmannedcarview2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.LoadUserListSiteModel;
import com.pririvel.omsapp.service.UnmannedCarMiners2;
import com.pririvel.omsapp.view.timepickerview.HMIntervalPickerCustomDialog;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;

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

    //站点列表数据
    ArrayList<LoadUserListSiteModel> sites = new ArrayList<LoadUserListSiteModel>();
    /**
     * Null until a row in the site list is clicked; getLoadUserListSiteModel returns it as is.
     */
    LoadUserListSiteModel selectedSite;
    /**
     * Null before any choice, set to an empty string whenever a site is chosen, and set to the
     * picker's text when a time is chosen.
     */
    String startTime;
    HMIntervalPickerCustomDialog timePicker;
    /**
     * Shows either the full site list or a filtered copy of it; filterSites never changes the
     * backing sites list.
     */
    private RecyclerViewBaseAdapter<LoadUserListSiteModel, SimpleViewHolder> adapter;

    public AppointmentCarView(Context context) {
        this(context, null);
    }

    public AppointmentCarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppointmentCarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must be inflated into this view before ButterKnife.bind, because the binding
        // looks up every bound id inside this view and throws if one is missing.
        LayoutInflater.from(getContext()).inflate(R.layout.view_appointment_car, this);
        ButterKnife.bind(this);

        adapter = new RecyclerViewBaseAdapter<LoadUserListSiteModel, SimpleViewHolder>(){

            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_add_goods_select_supplie_filter_popwindow, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, LoadUserListSiteModel loadUserListSiteModel, int position) {
                TextView tableName = (TextView) holder.itemView.findViewById(R.id.pop_type_name);
                RelativeLayout rowLayout = (RelativeLayout) holder.itemView.findViewById(R.id.rl_layout);

                tableName.setText(loadUserListSiteModel.getSiteName());

                // Clicking a row selects that site, hides the search field and the list, and marks
                // the first step as selected.
                rowLayout.setOnClickListener(new OnClickListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onClick(View v) {
                        selectedSite = loadUserListSiteModel;
                        tvSelectLoading.setText(selectedSite.getSiteName());
                        tvReviseLoading.setVisibility(View.VISIBLE);
                        etSelectAddress.setVisibility(View.GONE);
                        recyclerViewPop.setVisibility(View.GONE);
                        tvSelectLoadingOrderNumber.setSelected(true);
                        // Clearing the search text fires the TextWatcher, so filterSites runs with
                        // empty text and the adapter shows every site again the next time the list
                        // opens.
                        etSelectAddress.setText("");
                        // Choosing a site undoes the time step: the time indicator is unselected,
                        // the label goes back to its placeholder, startTime becomes empty, and the
                        // time entry replaces the revise control.
                        tvSelectTimeOrderNumber.setSelected(false);
                        tvSelectTime.setText("选择预约时间");
                        startTime = "";
                        tvReviseTime.setVisibility(View.GONE);
                        etSelectTime.setVisibility(View.VISIBLE);
                    }
                });

            }
        };

        recyclerViewPop.setAdapter(adapter);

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
                // Guards the null case before the text is read.
                if(s == null){
                    return;
                }

                // Filters on every edit, so typing "A" and then "AB" narrows the list twice.
                filterSites(s.toString());
            }
        });

        etSelectAddress.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // The list opens only once sites have loaded; losing focus does not hide it, and
                // only a click on the outer layout does.
                if(hasFocus && ListUtil.isNotEmptyList(sites)){
                    recyclerViewPop.setVisibility(VISIBLE);
                }
            }
        });

        loadSiteList();

    }

    /**
     * Called from the constructor, so the request starts as soon as the view is created.
     */
    public void loadSiteList(){
        ZData.createMiner(UnmannedCarMiners2.class)
                .listLoadUserSites(new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        // The callback may arrive off the UI thread, so the sites list and the
                        // adapter are only touched inside this posted runnable.
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                UnmannedCarMiners2.LoadUserListSiteEntity entity = dataMiner.getResponse();
                                ArrayList<LoadUserListSiteModel> result = entity.getData();
                                // Only a non-empty result replaces the cached sites; otherwise the
                                // earlier list stays as it was.
                                if(ListUtil.isNotEmptyList(result)){
                                    sites.clear();
                                    sites.addAll(result);
                                    adapter.setDataAndNotify(sites);
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        return false;
                    }
                })
                .execute();
    }

    /**
     * Builds a new list from sites without changing it. Empty text keeps every site; otherwise a
     * site is kept on a case-sensitive substring match of its name, e.g. "Gate" keeps "North Gate"
     * but not "north gate".
     */
    public void filterSites(String text){
        ArrayList<LoadUserListSiteModel> result = new ArrayList<LoadUserListSiteModel>();
        for(int i = 0;i<sites.size();i++){
            LoadUserListSiteModel site = sites.get(i);
            if(StringUtil.isEmpty(text)){
                result.add(site);
            }else if(site.getSiteName().contains(text)){
                result.add(site);
            }
        }
        adapter.setDataAndNotify(result);
    }

    /**
     * Parses the car-count field with NumberUtil; the field becomes visible only after a time has
     * been chosen.
     */
    public int getInPutCarNum(){
        return NumberUtil.parseInt(etCarNum.getText().toString());
    }

    public LoadUserListSiteModel getLoadUserListSiteModel(){
        return selectedSite;
    }

    public String getStartTime(){
        return startTime;
    }

    @OnClick({R.id.et_select_time, R.id.tv_revise_time, R.id.layout, R.id.tv_revise_loading})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The initial time entry and the revise control both open the same picker with type 1.
            case R.id.et_select_time:
            case R.id.tv_revise_time:
                //预约时间
                showTimePicker(1);
                break;
            case R.id.layout:
                // Tapping the outer layout is how the site list is dismissed.
                recyclerViewPop.setVisibility(GONE);
                break;
            case R.id.tv_revise_loading:
                // Shows the search field again; the list itself appears only when the field gains
                // focus with sites loaded.
                etSelectAddress.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Creates a fresh dialog on every call and replaces timePicker, so only the newest dialog's
     * listener updates this view.
     */
    private void showTimePicker(final int timeType) {
        timePicker = new HMIntervalPickerCustomDialog(timeType);
        timePicker.setOnTimeSelectFinishListener(new HMIntervalPickerCustomDialog.OnTimeSelectFinishListener() {
            @Override
            public void onTimeSelectFinish(String timeHM) {
                // Besides storing the time, this completes step two and reveals the car-count
                // field for step three.
                startTime = timeHM;
                tvSelectTime.setText(timeHM);    //更新时间
                tvSelectTimeOrderNumber.setSelected(true);
                etSelectTime.setVisibility(View.GONE);
                tvReviseTime.setVisibility(View.VISIBLE);
                etCarNum.setVisibility(View.VISIBLE);
            }
        });

        // Requires the view's context to be an AppCompatActivity; any other context fails this
        // cast.
        FragmentActivity fm = (AppCompatActivity) getContext();
        // show is called only when the dialog fragment is not already added.
        if (timePicker != null && !timePicker.isAdded()) {
            timePicker.show(fm.getSupportFragmentManager(), "wms");
        }
    }


}
