/*
 * Shows a paged, pull-to-refresh history of normal call-car orders, one card per record with its
 * state, order kind, people, either route or use time, vehicle and creation time. Refresh restarts
 * at page 1 and load-more asks for the page after the last one that parsed; both build the same
 * request in createPageMiner from the filter fields. The setters only store the filters, so a
 * change shows up when the caller next triggers a refresh. A page shorter than ten rows ends
 * paging.
 */
package com.pririvel.omsapp.view.newunmannedcarview2.normalcallcarorderlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.SelectPageByUserModelNormalCallCar;
import com.pririvel.omsapp.service.TakeGoodsCarNewMiners2NormalCallCar;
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

/**
 * Paged history of the normal call-car orders (orderTypeFront 6), filtered as the setters say; the
 * filters are read when the next page is asked for.
 */
public class HistoricalOrdersListNormalCallCar extends PTRListDataView<SelectPageByUserModelNormalCallCar.RecordsBean> {
    /**
     * The last page that parsed; it moves only in parseData, so a failed load-more leaves it as it
     * was and the retry asks for the same page.
     */
    private int pageNum = 1;
    /**
     * The page being requested. Example: after page 1 parses, load-more sets this to 2, and once
     * that response parses pageNum also becomes 2.
     */
    private int loadingPageNum = 1;
    /**
     * Also the full-page size that hasMoreData compares against.
     */
    private final int pageSize = 10;
    private String startDate;
    private String endDate;
    /**
     * 0 for either user id leaves that field out of the request.
     */
    private int sendGoodsUserId;
    private int consigneeUserId;
    /**
     * Both lists are stored as given, not copied, so later changes by the caller reach the next
     * request; null or empty means the field is not sent.
     */
    private ArrayList<Integer> orderTypeArr;
    private ArrayList<Integer> taskStatusArr;

    public HistoricalOrdersListNormalCallCar(Context context) {
        this(context, null);
    }

    public HistoricalOrdersListNormalCallCar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMode(0);
    }

    @Override
    protected RecyclerViewBaseAdapter<SelectPageByUserModelNormalCallCar.RecordsBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<SelectPageByUserModelNormalCallCar.RecordsBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int dataType) {
                // Each card inflates the same layout; every view in it is reset on bind, so
                // recycled cards show no stale values.
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_historical_order_list_view, null));
            }

            @Override
            protected void bindData(SimpleViewHolder h, SelectPageByUserModelNormalCallCar.RecordsBean record, int dataPosition) {
                Context context = h.itemView.getContext();
                TextView tvOrderNo = (TextView) ViewUtil.findChildViewById(h.itemView, R.id.tv_order_no);
                TextView tvState = (TextView) ViewUtil.findChildViewById(h.itemView, R.id.tv_state);
                TextView tvTag = (TextView) ViewUtil.findChildViewById(h.itemView, R.id.tv_tag);
                TextView tvDepartCarPeople = (TextView) ViewUtil.findChildViewById(h.itemView, R.id.tv_depart_car_people);
                TextView tvUseCarTime = (TextView) ViewUtil.findChildViewById(h.itemView, R.id.tv_use_car_time);
                View llAddressLayout = ViewUtil.findChildViewById(h.itemView, R.id.ll_address_layout);
                TextView tvLocation = (TextView) ViewUtil.findChildViewById(h.itemView, R.id.tv_location);

                tvOrderNo.setText("订单号:" + record.getOrderNo());
                // The long press copies the bare order number without its label, and returning
                // true consumes the press.
                tvOrderNo.setOnLongClickListener(v -> {
                    Utils.copyText(record.getOrderNo(), context);
                    ToastUtil.showToastAsync(context, "复制成功");
                    return true;
                });
                // As in the other history list: status 40 is completed, any other is cancelled.
                int status = record.getStatus();
                boolean completed = status == 40;
                tvState.setText(completed ? "已完成" : "已取消");
                tvState.setBackgroundResource(completed ? R.drawable.shape_rectangle_0000_5_stroke_b7e6b6 : R.drawable.shape_rectangle_0000_5_stroke_ec808d);
                // Green text and border for completed, red for any other status.
                tvState.setTextColor(context.getResources().getColor(completed ? R.color.color_008000 : R.color.color_D9001B));

                int orderType = record.getOrderType();
                // Type 50 gets its own tag and shows the caller; every other type shows the
                // delivery user.
                if (orderType == 50) {
                    tvTag.setText("退");
                    tvTag.setBackgroundResource(R.drawable.shape_rectangle_0000_2_stroke_d9001b);
                    tvDepartCarPeople.setText("发车人: " + record.getCallerUserName());
                } else {
                    // Types 10, 20 and 30 get the 叫 tag, and any other type except 50 gets 送.
                    boolean call = orderType == 10 || orderType == 20 || orderType == 30;
                    tvTag.setText(call ? "叫" : "送");
                    tvTag.setBackgroundResource(call ? R.drawable.shape_rectangle_0000_2_stroke_f59a23 : R.drawable.shape_rectangle_0000_2_stroke_0b52f7);
                    tvDepartCarPeople.setText("收货人: " + record.getDeliveryUserName());
                }
                // A cancelled call shows when the car was to be used, any other order its route.
                boolean useTimeOnly = status == 50 && (orderType == 10 || orderType == 20 || orderType == 30);
                // The time line and the two route views are switched together, so a recycled card
                // never shows both.
                tvUseCarTime.setVisibility(useTimeOnly ? View.VISIBLE : View.GONE);
                llAddressLayout.setVisibility(useTimeOnly ? View.GONE : View.VISIBLE);
                tvLocation.setVisibility(useTimeOnly ? View.GONE : View.VISIBLE);
                if (useTimeOnly) {
                    tvUseCarTime.setText("用车时间: " + record.getUsingTimeStr());
                } else {
                    ((TextView) ViewUtil.findChildViewById(h.itemView, R.id.tv_zh_adadress)).setText(record.getDispatchedAtSimple() + "   " + record.getDepartureSiteName());
                    ((TextView) ViewUtil.findChildViewById(h.itemView, R.id.tv_xh_adadress)).setText(record.getArrivedAtSimple() + "   " + record.getDestinationSiteName());
                    // Builds 行驶<time>，共<distance>km, with the time and the distance in blue and
                    // the joining text in grey.
                    int blue = context.getResources().getColor(R.color.color_blue);
                    int grey = context.getResources().getColor(R.color.color_333333);
                    RxTextTool.of("行驶").append(record.getSituationTime()).setForegroundColor(blue).append("，共").setForegroundColor(grey)
                            .append(record.getEstimatedTotalDrivingDistance() + "").setForegroundColor(blue).append("km").setForegroundColor(grey).into(tvLocation);
                }
                ((TextView) ViewUtil.findChildViewById(h.itemView, R.id.tv_car_code)).setText("车辆编号: " + record.getVehicleNo());
                ((TextView) ViewUtil.findChildViewById(h.itemView, R.id.tv_time)).setText(record.getCreatedAt());
            }
        };
    }

    private DataMiner createPageMiner(DataMiner.DataMinerObserver observer) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // The page number comes from loadingPageNum, which the refresh and load-more hooks set
        // before calling here.
        params.put("current", loadingPageNum);
        params.put("size", pageSize);
        // Sent on every request, whatever filters are set.
        params.put("orderTypeFront", 6);
        // Empty or null lists are left out rather than sent empty.
        if (ListUtil.isNotEmptyList(orderTypeArr)) {
            params.put("orderTypeForHistoryList", orderTypeArr);
        }
        if (ListUtil.isNotEmptyList(taskStatusArr)) {
            params.put("statusList", taskStatusArr);
        }
        // The range counts only with both days, each taken whole.
        if (StringUtil.isNotEmpty(startDate) && StringUtil.isNotEmpty(endDate)) {
            // Example: start day D and end day E go out as D 00:00:00 and E 23:59:59, so both end
            // days are included in full; if either day is missing, neither time is sent.
            params.put("startTime", startDate + " 00:00:00");
            params.put("endTime", endDate + " 23:59:59");
        }
        // 0: no user chosen.
        if (sendGoodsUserId != 0) {
            params.put("shipperUserId", sendGoodsUserId);
        }
        if (consigneeUserId != 0) {
            params.put("consigneeUserId", consigneeUserId);
        }
        // Loading indicator off for both refresh and load-more.
        return ZData.createMiner(TakeGoodsCarNewMiners2NormalCallCar.class).postSelectPageByUser(params, observer).setShowLoading(false);
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        // Both reset, so a refresh after several load-mores starts again from page 1.
        pageNum = 1;
        loadingPageNum = 1;
        return createPageMiner(observer);
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        // Counts from pageNum, not loadingPageNum, so a failed attempt does not skip a page.
        loadingPageNum = pageNum + 1;
        return createPageMiner(observer);
    }

    @Override
    protected boolean hasMoreData(ArrayList<SelectPageByUserModelNormalCallCar.RecordsBean> dataList) {
        // Example: 10 rows means another request, 7 rows stops. When the total is an exact
        // multiple of 10, one more request returns no rows and then paging stops.
        return ListUtil.sizeOf(dataList) >= pageSize;
    }

    @Override
    protected ArrayList<SelectPageByUserModelNormalCallCar.RecordsBean> parseData(DataMiner dataMiner) {
        TakeGoodsCarNewMiners2NormalCallCar.SelectPageByUserEntity entity = (TakeGoodsCarNewMiners2NormalCallCar.SelectPageByUserEntity) dataMiner.getResponse();
        // Commits the page only once a response has reached parsing.
        pageNum = loadingPageNum;
        return entity.getData().getRecords();
    }

    /**
     * Pass both days or the range is ignored; it takes effect at the next refresh.
     */
    public void setDateRange(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public void setSendGoodsUserId(int sendGoodsUserId) {
        this.sendGoodsUserId = sendGoodsUserId;
    }

    public void setConsigneeUserId(int consigneeUserId) {
        this.consigneeUserId = consigneeUserId;
    }

    public void setOrderTypeArr(ArrayList<Integer> orderTypeArr) {
        this.orderTypeArr = orderTypeArr;
    }

    public void setTaskStatusArr(ArrayList<Integer> taskStatusArr) {
        this.taskStatusArr = taskStatusArr;
    }
}
