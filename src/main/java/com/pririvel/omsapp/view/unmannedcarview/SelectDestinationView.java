/*
 * A vertical panel for setting up an unmanned-car trip. Tapping the destination field fetches
 * destinations from UnmannedCarMiners into an inline RecyclerView. Tapping a row records that
 * destination, fills in its name and phone, collapses the list and notifies the
 * StatisticsListener. A bottom dialog hosting SelectDeparturePointView picks the departure point,
 * whose position is kept in departurePointIndex. Callers read both choices through
 * getDeparturePointData and getSelectData. The view fields are filled by
 * SelectDestinationView_ViewBinding during construction, so every other method relies on
 * construction having finished.
 */
package com.pririvel.omsapp.view.unmannedcarview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.CarInfoModel;
import com.pririvel.omsapp.model.DestinationListModel;
import com.pririvel.omsapp.service.UnmannedCarMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertBottomDialog;

import java.util.ArrayList;

public class SelectDestinationView extends LinearLayout {
    @BindView(R.id.recycler_view_pop)
    ZRecyclerView recyclerViewPop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_select_destination)
    TextView tvSelectDestination;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_battery)
    TextView tvBattery;
    @BindView(R.id.tv_departure_point)
    TextView tvDeparturePoint;
    @BindView(R.id.tv_update_departure_point)
    TextView tvUpdateDeparturePoint;
    @BindView(R.id.ll_departure_point_layout)
    LinearLayout llDeparturePointLayout;

    /**
     * Position of the chosen departure point as reported by SelectDeparturePointView. It is -1
     * until the user picks one, and it is passed into each new dialog so the previous choice can
     * be shown as selected.
     */
    private int departurePointIndex=-1;
    private int selectedDestinationId;

    private StatisticsListener statisticsListener;
    /**
     * Set only by tapping a row in the destination list and null until then. Both the copy action
     * and callers of getSelectData have to allow for null.
     */
    private DestinationListModel selectedDestination;
    private DialogView departureDialog;
    private CarInfoModel carInfo;
    public int getDeparturePointData()
    {
        return departurePointIndex;
    }
    public DestinationListModel getSelectData()
    {
        return selectedDestination;
    }
    /**
     * Runs on every tap of the destination field, and each successful response is handed whole to
     * setDataAndNotify.
     */
    public void loadDestinations() {
         DataMiner dm=ZData.createMiner(UnmannedCarMiners.class).destinationList(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // The callback switches to the UI thread because it changes adapter data and view
                // visibility.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UnmannedCarMiners.DestinationListEntity e=(UnmannedCarMiners.DestinationListEntity) dataMiner.getResponse();
                        ArrayList<DestinationListModel> data=(ArrayList<DestinationListModel>) e.getData();
                        // A response with zero destinations hides the RecyclerView, leaving
                        // nothing on screen to pick.
                        if (ListUtil.isNotEmptyList(data)){
                            destinationAdapter.setDataAndNotify(data);
                            recyclerViewPop.setVisibility(VISIBLE);
                        }else {
                            recyclerViewPop.setVisibility(GONE);
                        }
                    }
                });

            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        });
        dm.execute();
    }
    /**
     * Builds a fresh SelectDeparturePointView each time it opens. The view is seeded with
     * departurePointIndex and, when carInfo has been set, with its mileage.
     */
    public void showDeparturePointDialog() {

        final SelectDeparturePointView dView=new SelectDeparturePointView(getContext());
        if (carInfo !=null){
            dView.setMile(carInfo.getMile());
        }
        dView.setSelectedAddress(departurePointIndex);
        // These callbacks dismiss departureDialog, which is only assigned below. That works
        // because they fire on user taps, which can only arrive after show() has returned and the
        // field holds the dialog.
        dView.setStatisticsListener(new SelectDeparturePointView.StatisticsListener() {
            @Override
            public void onDeparturePointSelected(int position,String addressName) {
               // The label and the index are only ever changed here, and always together, so
               // getDeparturePointData matches what the label shows.
               tvDeparturePoint.setText("出发站点："+addressName);
               departurePointIndex=position;
                departureDialog.dismiss();
            }

            @Override
            public void onCancel() {
                departureDialog.dismiss();
            }
        });

        departureDialog = ZAlertBottomDialog.create(getContext())
                .setTitle("选择出发站点")
                .addContentView(dView)
                .hideButtons()
                .showCloseIcon()
                .show();

    }

    /**
     * The adapter is built in an instance initializer, which Java runs after the LinearLayout
     * super constructor but before the body of the three-argument constructor. So it already
     * exists when that constructor attaches it to recyclerViewPop.
     */
    private RecyclerViewBaseAdapter<DestinationListModel, SimpleViewHolder> destinationAdapter;
    {
        destinationAdapter = new RecyclerViewBaseAdapter<DestinationListModel, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_add_goods_select_supplie_filter_popwindow,null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final DestinationListModel item, int position) {

                TextView tvSupplierName= (TextView) holder.itemView.findViewById(R.id.pop_type_name);
                RelativeLayout rlLayout= (RelativeLayout) holder.itemView.findViewById(R.id.rl_layout);
                tvSupplierName.setText(item.getAddressName());
                // Tapping a row makes it the selected destination: its name and id are stored and
                // the list collapses. The phone label shows the number, or "--" when the
                // destination has none.
                rlLayout.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onClick(View v) {
                        selectedDestination=item;
                        tvSelectDestination.setText(selectedDestination.getAddressName());
                        selectedDestinationId=selectedDestination.getId();
                        recyclerViewPop.setVisibility(GONE);
                        String phone = selectedDestination.getPhone();
                        if (StringUtil.isNotEmpty(phone)){
                            tvPhone.setText("电话："+phone);
                        }else {
                            tvPhone.setText("电话："+"--");
                        }

                        // The listener is optional; without one, a selection still updates this
                        // view.
                        if (statisticsListener != null) {
                            statisticsListener.onDestinationSelected();
                        }
                    }
                });

            }
        };
    }
    @OnClick({R.id.tv_select_destination, R.id.tv_copy, R.id.tv_update_departure_point})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_destination:
                //查看所有目的地
                loadDestinations();
                break;
            case R.id.tv_copy:
                //复制电话
                if (selectedDestination !=null){
                    // Nothing is copied and no toast appears unless a destination is selected and
                    // its phone is non-empty.
                    String phone = selectedDestination.getPhone();
                    if (StringUtil.isNotEmpty(phone)){
                        Utils.copyText(phone,getContext());
                        ToastUtil.showToastAsync(getContext(),"复制成功");
                    }
                }
                break;
            case R.id.tv_update_departure_point:
                //修改出发站点
                showDeparturePointDialog();
                break;
        }
    }
    public interface StatisticsListener{
        void onDestinationSelected();
    }

    public void setStatisticsListener(StatisticsListener statisticsListener) {
        this.statisticsListener = statisticsListener;
    }

    /**
     * Every constructor funnels into the three-argument one, so inflation and binding happen once
     * per instance.
     */
    public SelectDestinationView(Context context) {
        this(context,null);
    }

    public SelectDestinationView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SelectDestinationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout has to be inflated into this view before ButterKnife.bind, because binding
        // finds the fields among the inflated children. setAdapter then needs recyclerViewPop to
        // be bound already.
        LayoutInflater.from(getContext()).inflate(R.layout.view_select_destination,this);
        ButterKnife.bind(this);
        recyclerViewPop.setAdapter(destinationAdapter);
        RecyclerViewUtil.setupVerticalDivided(recyclerViewPop, context.getResources().getColor(R.color.color_gray_d1));
    }
}
