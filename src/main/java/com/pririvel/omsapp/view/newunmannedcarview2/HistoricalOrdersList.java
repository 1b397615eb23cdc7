/*
 * Shows a pull-to-refresh, paged list of historical unmanned-car orders. Refresh and load-more
 * each build the same request map from the filter fields and call
 * UnmannedCarMiners2.selectPageByUser for one page. parseData takes the records out of the
 * response, and the adapter draws each record as a card. The filter setters only store values,
 * which are read when the next miner is created, so new filters apply on the next refresh or
 * load-more. hasMoreData compares the size of the returned page with pageSize to decide whether
 * loading continues.
 */
package com.pririvel.omsapp.view.newunmannedcarview2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.SelectPageByUserModel;
import com.pririvel.omsapp.service.UnmannedCarMiners2;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.tools.RxTextTool;
import com.jalrator.textile.common.tools.Utils;

import java.util.ArrayList;

public class HistoricalOrdersList extends PTRListDataView<SelectPageByUserModel.RecordsBean> {
    /**
     * Recomputed each time a miner is created: reset to 1 on refresh, and derived from the row
     * count on load-more.
     */
    private int pageNum = 1;
    /**
     * Serves as the requested page size, the divisor in the load-more page math and the threshold
     * in hasMoreData, so changing it affects all three.
     */
    private int pageSize = 10;
    private String startDate;
    private String endDate;
    /**
     * Zero means no filter; the key is left out of the request while it is 0, and the same holds
     * for consigneeUserId.
     */
    private int sendGoodsUserId;
    private int consigneeUserId;
    /**
     * A null or empty list leaves its filter key out of the request, and so does taskStatusArr.
     */
    private ArrayList<Integer> orderTypeArr;
    private ArrayList<Integer> taskStatusArr;


    public HistoricalOrdersList(Context context) {
        this(context, null);
    }

    public HistoricalOrdersList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMode(0);
    }

    @Override
    protected RecyclerViewBaseAdapter<SelectPageByUserModel.RecordsBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<SelectPageByUserModel.RecordsBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int dataType) {
                // Inflated with a null parent, so layout_ attributes on the item layout's root are
                // not applied by this call.
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_historical_order_list_view, null));
            }

            @SuppressLint("SetTextI18n")
            @Override
            protected void bindData(SimpleViewHolder h, SelectPageByUserModel.RecordsBean record, int dataPosition) {
                // Child views are looked up again on every bind rather than cached in the holder.
                Context context = h.itemView.getContext();
                TextView tvOrderNo = (TextView) ViewUtil.findChildViewById(h.itemView, R.id.tv_order_no);
                TextView tvState = (TextView) ViewUtil.findChildViewById(h.itemView, R.id.tv_state);
                TextView tvTag = (TextView) ViewUtil.findChildViewById(h.itemView, R.id.tv_tag);
                TextView tvcarCode = (TextView) ViewUtil.findChildViewById(h.itemView, R.id.tv_car_code);
                TextView tvTime = (TextView) ViewUtil.findChildViewById(h.itemView, R.id.tv_time);
                TextView tvDepartCarPeople = (TextView) ViewUtil.findChildViewById(h.itemView, R.id.tv_depart_car_people);
                TextView tvUseCarTime = (TextView) ViewUtil.findChildViewById(h.itemView, R.id.tv_use_car_time);
                LinearLayout llAddressLayout = (LinearLayout) ViewUtil.findChildViewById(h.itemView, R.id.ll_address_layout);
                TextView tv_xh_adadress = (TextView) ViewUtil.findChildViewById(h.itemView, R.id.tv_xh_adadress);
                TextView tv_zh_adadress = (TextView) ViewUtil.findChildViewById(h.itemView, R.id.tv_zh_adadress);
                TextView tv_location = (TextView) ViewUtil.findChildViewById(h.itemView, R.id.tv_location);


                tvOrderNo.setText("订单号:" + record.getOrderNo());
                // Returning true consumes the long press after the order number is copied and the
                // toast is shown.
                tvOrderNo.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        Utils.copyText(record.getOrderNo(), context);
                        ToastUtil.showToastAsync(context, "复制成功");
                        return true;
                    }
                });

                // Only status 40 is labelled completed; every other value, including 50, gets the
                // cancelled label and colours.
                int status = record.getStatus();
                if (status == 40) {
                    tvState.setText("已完成");
                    tvState.setBackgroundResource(R.drawable.shape_rectangle_0000_5_stroke_b7e6b6);
                    tvState.setTextColor(context.getResources().getColor(R.color.color_008000));
                } else {
                    tvState.setText("已取消");
                    tvState.setBackgroundResource(R.drawable.shape_rectangle_0000_5_stroke_ec808d);
                    tvState.setTextColor(context.getResources().getColor(R.color.color_D9001B));
                }

                int orderType = record.getOrderType();
                // Types 10–30 and 40/60 label the person line with the delivery user, and type 50
                // labels it with the caller. There is no default, so any other type leaves the tag
                // and person text as the reused view last had them.
                switch (orderType) {
                    case 10:
                    case 20:
                    case 30:
                        tvTag.setText("叫");
                        tvTag.setBackgroundResource(R.drawable.shape_rectangle_0000_2_stroke_f59a23);
                        tvDepartCarPeople.setText("收货人: " + record.getDeliveryUserName());
                        break;
                    case 40:
                    case 60:
                        tvTag.setText("送");
                        tvTag.setBackgroundResource(R.drawable.shape_rectangle_0000_2_stroke_0b52f7);
                        tvDepartCarPeople.setText("收货人: " + record.getDeliveryUserName());
                        break;
                    case 50:
                        tvTag.setText("退");
                        tvTag.setBackgroundResource(R.drawable.shape_rectangle_0000_2_stroke_d9001b);
                        tvDepartCarPeople.setText("发车人: " + record.getCallerUserName());
                        break;
                }
                // Cancelled orders of types 10–30 show only the usage time. Every other
                // combination shows the address block and distance line. Both branches set all
                // three visibilities because item views are reused across records.
                if (status == 50 && (orderType == 10 || orderType == 20 || orderType == 30)) {
                    tvUseCarTime.setVisibility(View.VISIBLE);
                    llAddressLayout.setVisibility(View.GONE);
                    tv_location.setVisibility(View.GONE);
                    tvUseCarTime.setText("用车时间: " + record.getUsingTimeStr());
                } else {
                    tvUseCarTime.setVisibility(View.GONE);
                    llAddressLayout.setVisibility(View.VISIBLE);
                    tv_location.setVisibility(View.VISIBLE);
                    // Departure line pairs the dispatch time with the departure site; the next
                    // line pairs the arrival time with the destination site.
                    tv_zh_adadress.setText(record.getDispatchedAtSimple() + "   " + record.getDepartureSiteName());
                    tv_xh_adadress.setText(record.getArrivedAtSimple() + "   " + record.getDestinationSiteName());
                    // Builds "行驶<time>，共<distance>km", with a colour set after each appended
                    // piece. For example, a distance of 12.5 ends the text with "共12.5km".
                    // Appending "" turns the distance value into text.
                    RxTextTool.of("行驶").append(record.getSituationTime()).setForegroundColor(context.getResources().getColor(R.color.color_blue)).append("，共").setForegroundColor(context.getResources().getColor(R.color.color_333333)).append(record.getEstimatedTotalDrivingDistance() + "").setForegroundColor(context.getResources().getColor(R.color.color_blue)).append("km").setForegroundColor(context.getResources().getColor(R.color.color_333333)).into(tv_location);
                }
                tvcarCode.setText("车辆编号: " + record.getVehicleNo());
                tvTime.setText(record.getCreatedAt());


            }
        };
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        // The page number is derived from the rows already loaded. createRefreshMiner resets it to 1, so
        // the first call here asks for page 2.
        pageNum = ListUtil.sizeOf(getData()) / pageSize + 1;
        // This map must carry the same filter keys as the one built in createRefreshMiner, or
        // later pages would be filtered differently from the first.
        ArrayMap<String, Object> params = new ArrayMap();
        params.put("current", pageNum);
        params.put("size", pageSize);
        // Sent unchanged on every request from this list.
        params.put("orderTypeFront", 6);
        if (ListUtil.isNotEmptyList(orderTypeArr)) {
            params.put("orderTypeForHistoryList", orderTypeArr);
        }

        if (ListUtil.isNotEmptyList(taskStatusArr)) {
            params.put("statusList", taskStatusArr);
        }

        // The range is sent only when both ends are set. Each end is widened to a full day, so
        // start and end date D become D 00:00:00 to D 23:59:59.
        if (StringUtil.isNotEmpty(startDate) && StringUtil.isNotEmpty(endDate)) {
            params.put("startTime", startDate + " 00:00:00");
            params.put("endTime", endDate + " 23:59:59");
        }

        if (sendGoodsUserId != 0) {
            params.put("shipperUserId", sendGoodsUserId);
        }
        if (consigneeUserId != 0) {
            params.put("consigneeUserId", consigneeUserId);
        }

        // The miner's own loading display is turned off for paged requests.
        return ZData.createMiner(UnmannedCarMiners2.class).selectPageByUser(params, observer).setShowLoading(false);
    }


    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        // Refresh always restarts at the first page, whatever is already loaded.
        pageNum = 1;
        ArrayMap<String, Object> params = new ArrayMap();
        params.put("current", pageNum);
        params.put("size", pageSize);
        params.put("orderTypeFront", 6);
        if (ListUtil.isNotEmptyList(orderTypeArr)) {
            params.put("orderTypeForHistoryList", orderTypeArr);
        }
        if (ListUtil.isNotEmptyList(taskStatusArr)) {
            params.put("statusList", taskStatusArr);
        }

        if (StringUtil.isNotEmpty(startDate) && StringUtil.isNotEmpty(endDate)) {
            params.put("startTime", startDate + " 00:00:00");
            params.put("endTime", endDate + " 23:59:59");
        }
        if (sendGoodsUserId != 0) {
            params.put("shipperUserId", sendGoodsUserId);
        }
        if (consigneeUserId != 0) {
            params.put("consigneeUserId", consigneeUserId);
        }

        return ZData.createMiner(UnmannedCarMiners2.class).selectPageByUser(params, observer).setShowLoading(false);

    }

    @Override
    protected boolean hasMoreData(ArrayList<SelectPageByUserModel.RecordsBean> dataList) {
        // A full page is taken to mean more may follow. With exactly 10 total rows, one extra
        // load-more request returns an empty page before loading stops.
        return ListUtil.sizeOf(dataList) >= pageSize;
    }

    @Override
    protected ArrayList<SelectPageByUserModel.RecordsBean> parseData(DataMiner dataMiner) {
        // The response is cast to the entity type that selectPageByUser produces, and the page's
        // records are read from its nested data.
        UnmannedCarMiners2.SelectPageByUserEntity miner = (UnmannedCarMiners2.SelectPageByUserEntity) dataMiner.getResponse();
        return miner.getData().getRecords();
    }


    /**
     * Stored only; both dates must be non-empty for the range to be sent on the next request.
     */
    public void setDateRange(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public void setConsigneeUserId(int consigneeUserId) {
        this.consigneeUserId = consigneeUserId;
    }

    /**
     * The list is kept by reference, so later changes the caller makes to it appear in the next
     * request.
     */
    public void setOrderTypeArr(ArrayList<Integer> orderTypeArr) {
        this.orderTypeArr = orderTypeArr;
    }

    public void setSendGoodsUserId(int sendGoodsUserId) {
        this.sendGoodsUserId = sendGoodsUserId;
    }

    public void setTaskStatusArr(ArrayList<Integer> taskStatusArr) {
        this.taskStatusArr = taskStatusArr;
    }
}
