/*
 * Shows a pull-to-refresh, paged list of order records for one order type, fetched through
 * UnmannedCarMiners2.selectPageByUser and drawn in one of two item layouts. Refresh and load-more
 * each build a request map with a page number, pageSize and orderTypeFront. parseData then moves
 * the requested page into currentPage, and a page shorter than pageSize ends paging. Records with
 * status 10 or 20 use the in-task layout and all others use the calling layout; both wire their
 * buttons to a MyOrderDepartCarUtil, created on first use, whose refresh callback reloads this
 * list. orderType, compared against 2, 3 and 8, drives many texts and visibilities.
 */
package com.pririvel.omsapp.view.newunmannedcarview2;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.SelectPageByUserModel;
import com.pririvel.omsapp.service.UnmannedCarMiners2;
import com.pririvel.omsapp.view.newunmannedcarview2.util.MyOrderDepartCarUtil;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.tools.RxTextTool;
import com.jalrator.textile.common.tools.Utils;

import java.util.ArrayList;

public class MyOrderCallCarList extends PTRListDataView<SelectPageByUserModel.RecordsBean> {
    /**
     * Sent as orderTypeFront in every request and tested during binding; it stays 0 when only the
     * (Context, AttributeSet) constructor is used.
     */
    int orderType;
    /**
     * Built on first use by getDepartCarUtil, never in a constructor.
     */
    private MyOrderDepartCarUtil departCarUtil;

    /**
     * Last page whose response went through parseData; it changes only there and in
     * createRefreshMiner.
     */
    private int currentPage = 1;
    /**
     * Page most recently requested; parseData copies it into currentPage once that response is
     * parsed.
     */
    private int loadingPage = 1;

    /**
     * This value is both the requested page size and the threshold in hasMoreData, so the two
     * always stay in step.
     */
    private int pageSize = 10;

    /**
     * 统计数据回调
     */
    public interface StatisticsListener {
        void onStatisticsReady();
    }

    /**
     * Optional; a null value makes parseData skip the notification.
     */
    private StatisticsListener statisticsListener;

    public void setStatisticsListener(StatisticsListener listener) {
        this.statisticsListener = listener;
    }

    /**
     * orderType is assigned after the delegated constructor returns, so it still holds 0 while
     * that constructor runs.
     */
    public MyOrderCallCarList(Context context, int orderType) {
        this(context,null);
        this.orderType = orderType;
    }

    public MyOrderCallCarList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMode(0);
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        // Refresh always restarts from page 1. This also lets parseData treat currentPage == 1
        // as a refresh result.
        currentPage = 1;
        loadingPage = 1;
        // Same three keys as the load-more request, differing only in the page value.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("current", currentPage);
        map.put("size",pageSize);
        map.put("orderTypeFront",orderType);
        return ZData.createMiner(UnmannedCarMiners2.class)
                .selectPageByUser(map, observer)
                .setShowLoading(false);
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        // Each load-more asks for the next page; the page number advances once that page is
        // parsed. After a refresh at page 1, the first load-more requests page 2.
        loadingPage = currentPage + 1;
        // Example: after page 3 has been parsed, currentPage is 3, so this request sends current=4
        // with size=10.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("current", loadingPage);
        map.put("size",pageSize);
        map.put("orderTypeFront",orderType);

        return ZData.createMiner(UnmannedCarMiners2.class)
                .selectPageByUser(map, observer)
                .setShowLoading(false);
    }

    @Override
    protected boolean hasMoreData(ArrayList<SelectPageByUserModel.RecordsBean> list) {
        // Example with pageSize 10: a page of 10 records allows another load-more and a page of 7
        // stops paging. When the total is an exact multiple of 10, one more request runs and comes
        // back short.
        return ListUtil.sizeOf(list) >= pageSize;
    }

    @Override
    protected ArrayList<SelectPageByUserModel.RecordsBean> parseData(DataMiner dataMiner) {
        // The record list is read straight from the response body's data, with no fallback for a
        // missing body.
        UnmannedCarMiners2.SelectPageByUserEntity orderList = dataMiner.getResponse();
        ArrayList<SelectPageByUserModel.RecordsBean> records = orderList.getData().getRecords();
        // Commits the requested page. Example: a load-more for page 2 sets currentPage to 2, so
        // the next load-more asks for 3. A refresh resets both fields to 1, which is what the
        // check below relies on.
        currentPage = loadingPage;

        // 通知统计数据已更新
        if (statisticsListener != null && currentPage == 1) {
            // Runs only for page-1 results, because load-more always requests page 2 or higher.
            statisticsListener.onStatisticsReady();
        }

        return records;
    }


    @Override
    protected RecyclerViewBaseAdapter<SelectPageByUserModel.RecordsBean, ?> createAdapter() {
          RecyclerViewBaseAdapter<SelectPageByUserModel.RecordsBean,SimpleViewHolder>  adapter=new RecyclerViewBaseAdapter<SelectPageByUserModel.RecordsBean, SimpleViewHolder>() {
          @Override
          protected int getDataViewType(int position) {
              // Status 10 or 20 selects view type 1 (the in-task layout); any other status, or a
              // null item, selects type 0 (the calling layout).
              SelectPageByUserModel.RecordsBean t = getItem(position);
              if (t != null) {
                  return t.getStatus() == 20 || t.getStatus() == 10? 1 : 0;
              } else {
                  return 0;
              }
          }

          @Override
          protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
              Context context = parent.getContext();
              // getDataViewType returns only 0 or 1, so the default branch is not reached through
              // it.
              switch (viewType) {
                  case 0:
                      return new SimpleViewHolder(View.inflate(context, R.layout.item_my_order_call_car_list_view, null));
                  case 1:
                      return new SimpleViewHolder(View.inflate(context, R.layout.item_my_order_call_car_ing_list_view, null));
                  default:
                      return null;
              }
          }

          @Override
          protected void bindData(SimpleViewHolder holder, SelectPageByUserModel.RecordsBean t, int position) {
              // Recomputes the type from the item now at this position, matching the layout chosen
              // in createDataViewHolder for that same item.
              int viewType = getDataViewType(position);
              switch (viewType) {
                  case 0:
                  {
                      // 呼车列表项
                      bindCallingItem(holder, t, position);
                  }
                  break;
                  case 1:
                  {
                      // 任务中列表项
                      bindTaskItem(holder, t, position);
                  }
                  break;
              }
          }


              // Looks up every child view by id on each bind and replaces every listener, so a
              // recycled row always acts on the bean it is now showing.
              private void bindCallingItem(SimpleViewHolder holder, SelectPageByUserModel.RecordsBean bean, int position){
                  Context context = holder.itemView.getContext();

                  TextView tvCarCode = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_car_code);
                  TextView tvUserName = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_user_name);
                  TextView tvOrderNo = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_order_no);
                  TextView tvBooked = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_state_is_booked);
                  TextView tvState = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_state);
                  TextView tvBattery = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_battery);
                  TextView location = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.location);
                  TextView tvSelectReturn = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_select_return);
                  // The label follows isCanSelect, and the click handler below branches on the
                  // same flag, so the label and the dialog it opens stay matched.
                  tvSelectReturn.setText(bean.isCanSelect()?"取消自选":"自选退货");
                  // Hidden only when orderType is 8 and neither isCanSelect nor
                  // isCanSelfSelectReturn is true. Example: orderType 8 with canSelect false and
                  // canSelfSelectReturn true keeps it visible. Every other order type always shows
                  // it.
                  tvSelectReturn.setVisibility((orderType == 8 && !bean.isCanSelect() && !bean.isCanSelfSelectReturn()) ? View.GONE : View.VISIBLE);
                  // 卸货停留限制：显示不可用原因或剩余可用时间
                  LinearLayout llStayCountdown = (LinearLayout) ViewUtil.findChildViewById(holder.itemView, R.id.ll_stay_countdown);
                  TextView tvStayLabel = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_stay_countdown_label);
                  TextView tvStayValue = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_stay_countdown_value);
                  // The countdown panel is filled before the button styling below; both read
                  // isUnloadStayRestricted, so a restricted record gets the reason panel together
                  // with a disabled grey button.
                  applyStayCountdown(llStayCountdown, tvStayLabel, tvStayValue, bean);
                  // While restricted, the button cannot be clicked; otherwise it is red with white
                  // text. Visibility is set separately above, so a restricted button can still be
                  // shown.
                  tvSelectReturn.setEnabled(!bean.isUnloadStayRestricted());
                  tvSelectReturn.setBackgroundResource(bean.isUnloadStayRestricted()?R.drawable.shape_rectangle_0000_5_solid_e2e3e5:R.drawable.shape_rectangle_0000_5_solid_ff4d4d);
                  tvSelectReturn.setTextColor(getResources().getColor(bean.isUnloadStayRestricted()?R.color.color_999999:R.color.common_white));
                  // Order type 3 hides the whole action row, including the self-select and pause
                  // buttons.
                  ViewUtil.findChildViewById(holder.itemView, R.id.ll_action_buttons).setVisibility(orderType==3?View.GONE:View.VISIBLE);
                  ((TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_pause))
                          .setOnClickListener(new View.OnClickListener() {
                              @Override
                              public void onClick(View v) {
                                  // Hands the record id to the shared helper; after its work the
                                  // helper's refresh callback reloads this list.
                                  getDepartCarUtil().completeOrder(bean.getId());
                              }
                          });
                  tvSelectReturn.setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View v) {
                          // canSelect false opens the self-select dialog; true means the record is
                          // already self-selected, so the cancel dialog opens instead.
                          if(!bean.isCanSelect()){
                              getDepartCarUtil().showSelfSelectDialog(bean);
                          }else {
                              getDepartCarUtil().showCancelSelfSelectDialog(bean);
                          }
                      }
                  });
                  View llReservation = ViewUtil.findChildViewById(holder.itemView, R.id.ll_reservation);
                  TextView tvReturnReservation = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_return_reservation);
                  String returnReservation = bean.getReturnReservation();
                  // TextUtils.isEmpty treats null and "" alike, so either hides the reservation
                  // row.
                  llReservation.setVisibility(TextUtils.isEmpty(returnReservation) ? View.GONE : View.VISIBLE);
                  tvReturnReservation.setText(returnReservation);
                  TextView tvReturnRoute = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_return_route);
                  String returnRouteText = bean.getReturnRouteText();
                  tvReturnRoute.setVisibility(TextUtils.isEmpty(returnRouteText) ? View.GONE : View.VISIBLE);
                  tvReturnRoute.setText(returnRouteText);
                  // The booked tag needs both orderType 2 or 8 and isBooked exactly 1.
                  tvBooked.setVisibility((orderType == 2 || orderType == 8) && bean.getIsBooked() == 1 ? View.VISIBLE : View.GONE);
                  tvOrderNo.setText("订单号:"+bean.getOrderNo());
                  // Long-press copies the raw order number, without the prefix, and returns true
                  // so no click also fires.
                  tvOrderNo.setOnLongClickListener(new View.OnLongClickListener() {
                      @Override
                      public boolean onLongClick(View view) {
                          Utils.copyText(bean.getOrderNo(), context);
                          ToastUtil.showToastAsync(context, "复制成功");
                          return true;
                      }
                  });
                  // Order types 2 and 8 show the user-side waiting text; every other type shows
                  // the merchant-side one.
                  tvState.setText(orderType == 2 || orderType == 8 ? "待用户收货" : "待商户收货");
                  tvCarCode.setText(bean.getVehicleNo());
                  // Battery value is concatenated as-is with "%", so a null value would show as
                  // "null%".
                  RxTextTool.of("剩余电量: ")
                          .append(bean.getArrivalBatteryPower() + "%").setForegroundColor(context.getResources().getColor(R.color.color_blue))
                          .into(tvBattery);
                  // Label and value go by orderType: 8 gives the operation purpose with a "--"
                  // fallback, 3 gives the consignee name, and anything else gives the shipper
                  // name.
                  RxTextTool.of(orderType == 8?"运营用途: ":orderType == 3 ? "退货商户: " : "送货商户: ").setForegroundColor(context.getResources().getColor(R.color.color_333333))
                          .append(orderType == 8? operationPurpose(bean): orderType == 3 ? bean.getConsigneeUserName() : bean.getShipperUserName()).setForegroundColor(context.getResources().getColor(R.color.color_ff4354))
                          .into(tvUserName);

                  // The place in brackets is the consignee name for types 2 and 8 and the
                  // destination site name otherwise; the stay time follows in red minutes.
                  RxTextTool.of("车辆已到【" + (orderType == 2 || orderType == 8 ? bean.getConsigneeUserName() : bean.getDestinationSiteName()) + "】，已停留").append(bean.getResidenceTime() + "分钟")
                          .setForegroundColor(context.getResources().getColor(R.color.color_ff4354))
                          .into(location);
              }
              //任务中
              private void bindTaskItem(SimpleViewHolder holder, SelectPageByUserModel.RecordsBean bean, int position){
                  // Binds the same fields as bindCallingItem, except that it shows no battery,
                  // stay countdown or restricted styling, and it shows distance and arrival time
                  // instead of stay time.
                  Context context = holder.itemView.getContext();
                  TextView tvCarCode = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_car_code);
                  TextView tvUserName = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_user_name);
                  TextView tvOrderNo = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_order_no);
                  TextView tvBooked = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_state_is_booked);
                  TextView tvState = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_state);
                  TextView location = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.location);
                  TextView tvSelectReturn = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_select_return);
                  tvSelectReturn.setText(bean.isCanSelect()?"取消自选":"自选退货");
                  // Adds one more hiding case to the calling-row rule: orderType 2 with status 10.
                  tvSelectReturn.setVisibility((orderType == 2 && bean.getStatus() == 10) || (orderType == 8 && !bean.isCanSelect() &&  !bean.isCanSelfSelectReturn()) ? View.GONE :View.VISIBLE);
                  ViewUtil.findChildViewById(holder.itemView, R.id.ll_action_buttons).setVisibility(orderType==3?View.GONE:View.VISIBLE);
                  ((TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_pause))
                          .setOnClickListener(new View.OnClickListener() {
                              @Override
                              public void onClick(View v) {
                                  // Same completeOrder call as the calling row.
                                  getDepartCarUtil().completeOrder(bean.getId());
                              }
                          });
                  tvSelectReturn.setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View v) {
                          if(!bean.isCanSelect()){
                              getDepartCarUtil().showSelfSelectDialog(bean);
                          }else {
                              getDepartCarUtil().showCancelSelfSelectDialog(bean);
                          }
                      }
                  });
                  View llReservation = ViewUtil.findChildViewById(holder.itemView, R.id.ll_reservation);
                  TextView tvReturnReservation = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_return_reservation);
                  String returnReservation = bean.getReturnReservation();
                  llReservation.setVisibility(TextUtils.isEmpty(returnReservation) ? View.GONE : View.VISIBLE);
                  tvReturnReservation.setText(returnReservation);
                  TextView tvReturnRoute = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_return_route);
                  String returnRouteText = bean.getReturnRouteText();
                  tvReturnRoute.setVisibility(TextUtils.isEmpty(returnRouteText) ? View.GONE : View.VISIBLE);
                  tvReturnRoute.setText(returnRouteText);
                  // Same booked-tag rule as the calling row.
                  tvBooked.setVisibility((orderType == 2 || orderType==8) && bean.getIsBooked() == 1 ? View.VISIBLE : View.GONE);
                  tvOrderNo.setText("订单号:"+bean.getOrderNo());
                  tvOrderNo.setOnLongClickListener(new View.OnLongClickListener() {
                      @Override
                      public boolean onLongClick(View view) {

                          Utils.copyText(bean.getOrderNo(), context);
                          ToastUtil.showToastAsync(context, "复制成功");
                          return true;
                      }
                  });
                  // For types 2 and 3, status 10 shows "限流待发" and status 20 shows "任务中"; every
                  // other type always shows "任务中".
                  tvState.setText(orderType == 2 || orderType == 3 ? (bean.getStatus() == 10 ? "限流待发" : "任务中") : "任务中");
                  tvCarCode.setText(bean.getVehicleNo());
                  // Same label and value choice by orderType as the calling row.
                  RxTextTool.of(orderType==8?"运营用途: ":orderType == 3 ? "退货商户: " : "送货商户: ").setForegroundColor(context.getResources().getColor(R.color.color_333333))
                          .append(orderType==8? operationPurpose(bean): orderType == 3 ? bean.getConsigneeUserName() : bean.getShipperUserName()).setForegroundColor(context.getResources().getColor(R.color.color_ff4354))
                          .into(tvUserName);
                  // A null arrival time becomes an empty string; the distance is concatenated
                  // as-is before "km".
                  RxTextTool.of("预计总里程")
                          .append(bean.getEstimatedTotalDrivingDistance() + "km")
                          .setForegroundColor(context.getResources().getColor(R.color.color_ff4354))
                          .append("，预计到达时间").setForegroundColor(context.getResources().getColor(R.color.color_333333))
                          .append(bean.getArrivalTime() == null ? "" : bean.getArrivalTime())
                          .setForegroundColor(context.getResources().getColor(R.color.color_ff4354))
                          .into(location);
              }
          };
          return adapter;
    }

    /**
     * 卸货停留：显示剩余可用时间或不可用原因
     */
    private void applyStayCountdown(LinearLayout llStayCountdown, TextView tvStayLabel,
                                    TextView tvStayValue, SelectPageByUserModel.RecordsBean bean) {
        // Has three outcomes: restricted shows the reason, a positive remaining time shows the
        // countdown, and anything else hides the panel. Each branch sets visibility and colours
        // itself because rows are recycled between records.
        if (bean.isUnloadStayRestricted()) {
            llStayCountdown.setVisibility(View.VISIBLE);
            llStayCountdown.setBackgroundResource(R.drawable.shape_rectangle_0000_5_solid_ffebeb);
            String reason = bean.getUnloadStayReason();
            // A null or empty reason from the record falls back to the fixed instruction text.
            if (TextUtils.isEmpty(reason)) {
                reason = "车辆不可用，请点击关笼发车并选择无退货";
            }
            tvStayLabel.setTextColor(getResources().getColor(R.color.color_b93939));
            tvStayLabel.setText(reason);
            // Hidden here, which is why the countdown branch below sets it visible again.
            tvStayValue.setVisibility(View.GONE);
            return;
        }
        // Nullable Long, checked for null before it is unboxed in the comparison.
        Long remaining = bean.getUnloadStayRemainingMinutes();
        // Example: 15 shows "15分钟" on the amber panel, while null, 0 or a negative value falls
        // through and hides the panel.
        if (remaining != null && remaining > 0) {
            llStayCountdown.setVisibility(View.VISIBLE);
            llStayCountdown.setBackgroundResource(R.drawable.shape_rectangle_0000_5_solid_fff2dc);
            tvStayValue.setVisibility(View.VISIBLE);
            tvStayLabel.setTextColor(getResources().getColor(R.color.color_865216));
            tvStayLabel.setText("剩余可用");
            tvStayValue.setTextColor(getResources().getColor(R.color.color_ba6611));
            tvStayValue.setTextSize(16f);
            tvStayValue.setTypeface(Typeface.DEFAULT_BOLD);
            tvStayValue.setText(remaining + "分钟");
            return;
        }
        llStayCountdown.setVisibility(View.GONE);
    }

    private String operationPurpose(SelectPageByUserModel.RecordsBean bean) {
        String purpose = bean.getOperationPurpose();
        // Null or empty purpose shows "--" rather than a blank.
        return TextUtils.isEmpty(purpose) ? "--" : purpose;
    }

    private MyOrderDepartCarUtil getDepartCarUtil(){
        // Created once, with an empty list, and shared by every row's buttons in both layouts.
        if (departCarUtil == null){
            departCarUtil = new MyOrderDepartCarUtil(getContext(),new ArrayList<>());
            departCarUtil.setOnRefreshListener(new MyOrderDepartCarUtil.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Whenever the helper asks for a refresh, this list reloads from page 1, which
                    // also re-fires the statistics callback.
                    refresh();
                }
            });
        }
        return departCarUtil;
    }
}
