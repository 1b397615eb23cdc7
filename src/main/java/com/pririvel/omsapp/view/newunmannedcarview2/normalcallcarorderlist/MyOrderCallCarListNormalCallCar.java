/*
 * Shows the user's call-car orders for one order type as a pull-to-refresh, paged list, and lets
 * the user act on each vehicle from its row. The adapter picks one of three row layouts from the
 * list's orderType and the record's status. Row buttons open confirm dialogs, a user picker
 * activity or a scan dialog, then post a request through TakeGoodsCarNewMiners2NormalCallCar; most
 * successful requests reload the list with refresh(). The refresh miner, the load-more miner and
 * parseData share pageNo and loadingPageNo to walk the pages. Departures are limited to one per
 * order every 30 seconds, using a map of timestamps stored as JSON under "lastDepartureTimeMap" in
 * SettingManager, loaded when the view is built and rewritten after every change.
 */
package com.pririvel.omsapp.view.newunmannedcarview2.normalcallcarorderlist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pririvel.omsapp.R;
import com.pririvel.omsapp.activity.SelectUnloadingUserListActivityNormalCallCar;
import com.pririvel.omsapp.model.ObtainXsqAuthModelNormalCallCar;
import com.pririvel.omsapp.model.SelectPageByUserModelNormalCallCar;
import com.pririvel.omsapp.service.TakeGoodsCarNewMiners2NormalCallCar;
import com.pririvel.omsapp.util.CallVehicleUseConfirmHelper;
import com.pririvel.omsapp.view.newunmannedcarview2.DepartCarConfirmDialogView;
import com.pririvel.omsapp.view.newunmannedcarview2.NewUnmannedCarScanCodeView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.tools.CountDownTimer;
import com.jalrator.textile.common.tools.Generator;
import com.jalrator.textile.common.tools.OpmSdkCompat;
import com.jalrator.textile.common.tools.RxTextTool;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.mivabex.opmsdk.OpmSDK;
import net.mivabex.opmsdk.drive.MdTransparentViewActivity;

/**
 * 我的用车列表
 */
public class MyOrderCallCarListNormalCallCar extends PTRListDataView<SelectPageByUserModelNormalCallCar.RecordsBean> {
    /**
     * Is compared with 1, 2, 3 and 8 to choose row layouts, labels, visible buttons and the depart
     * flow, and is sent as "orderTypeFront" in every page request. Only the two-argument
     * constructor sets it; the other constructors leave it at 0.
     */
    int orderType;
    /**
     * Holds the delivery user id for the depart request being prepared. showDepartConfirm seeds it
     * from the record, a pick in SelectUnloadingUserListActivityNormalCallCar overwrites it, and
     * the request map reads it only when the request is built.
     */
    int deliveryUserId;
    /**
     * Holds the scan dialog opened by scanToOpenGate. openGate dismisses whatever dialog this
     * field holds when its request succeeds.
     */
    private DialogView dialog;
    //当前页
    private int pageNo = 1;
    /**
     * Page number of the request in flight. parseData is the only place that copies it into
     * pageNo, so a load-more that never reaches parseData leaves pageNo unchanged, and the next
     * load-more asks for the same page again.
     */
    private int loadingPageNo = 1;
    //每一页条数
    private int pageSize = 10;

    //记录上次发车的时间
    private Map<String, Long> lastDepartureTimes;

    /**
     * Delegates to the two-argument constructor, so the stored departure times are loaded and
     * setMode(0) runs before orderType is assigned. Code that runs during super construction
     * therefore sees orderType as 0.
     */
    public MyOrderCallCarListNormalCallCar(Context context, int orderType) {
        this(context, null);
        this.orderType = orderType;
    }

    @Override
    protected RecyclerViewBaseAdapter<SelectPageByUserModelNormalCallCar.RecordsBean, ?> createAdapter() {
        // The adapter keeps no state of its own. It reads the outer orderType for every row, and
        // each binder wires its buttons to the outer request methods for that row's order id.
        return new RecyclerViewBaseAdapter<SelectPageByUserModelNormalCallCar.RecordsBean, SimpleViewHolder>() {

            // Maps a row to a layout. When orderType is 1, status 30 or 40 gives 0 (arrived), 20
            // gives 1 (running), 10 gives 2 (reservation), and any other status falls through to
            // 0. For every other orderType, status 10 or 20 gives 1 and anything else gives 0, so
            // the reservation layout only appears when orderType is 1. For example, orderType 2
            // with status 10 gives 1. A null item also gives 0.
            @Override
            protected int getDataViewType(int position) {
                SelectPageByUserModelNormalCallCar.RecordsBean item = getItem(position);
                if (item != null) {
                    if (orderType == 1) {
                        if (item.getStatus() == 30) {
                            return 0;
                        } else if (item.getStatus() == 40) {
                            return 0;
                        } else if (item.getStatus() == 20) {
                            //车辆任务中
                            return 1;
                        } else if (item.getStatus() == 10) {
                            //车辆在预约
                            return 2;
                        }
                    } else {
                        if (item.getStatus() == 10) {
                            //限流待发
                            return 1;
                        } else if (item.getStatus() == 20) {
                            //任务中
                            return 1;
                        } else {
                            return 0;
                        }
                    }
                }
                return 0;
            }

            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                // View.inflate with a null root drops the layout params declared on each row's
                // root element, because there is no parent for them to apply to.
                Context context = parent.getContext();
                switch (viewType) {
                    case 1://车辆任务中
                        return new SimpleViewHolder(View.inflate(context, R.layout.item_my_order_call_car_ing_list_view_normal_call_car, null));
                    case 2:
                        return new SimpleViewHolder(View.inflate(context, R.layout.item_my_order_call_car_reservation_list_view_normal_call_car, null));
                    case 0:
                    default:
                        return new SimpleViewHolder(View.inflate(context, R.layout.item_my_order_call_car_list_view_normal_call_car, null));
                }
            }

            // The binder asks getDataViewType again instead of reading the holder's type. Both
            // methods must keep the same mapping, or a holder inflated for one layout gets bound
            // as another and its findChildViewById lookups miss.
            @Override
            protected void bindData(SimpleViewHolder holder, SelectPageByUserModelNormalCallCar.RecordsBean data, int position) {
                // Any value other than 1 or 2 falls through to the arrived-row binder, which
                // matches the default case of createDataViewHolder.
                int dataViewType = getDataViewType(position);
                switch (dataViewType) {
                    case 1:
                        bindRunningItem(holder, data, position);
                        break;
                    case 2:
                        /* 车辆在预约*/
                        bindReservationItem(holder, data, position);
                        break;
                    case 0:
                    default:
                        bindInUseItem(holder, data, position);
                        break;
                }
            }

            // Fills the row for a vehicle that has reached its destination. Recycled holders keep
            // their old state, so every branch sets the visibility of the shared views both ways,
            // and the depart button is fully reset before the orderType 3 restriction may grey it
            // out.
            @SuppressLint("SetTextI18n")
            private void bindInUseItem(SimpleViewHolder holder, SelectPageByUserModelNormalCallCar.RecordsBean item, int position) {
                final Context context = holder.itemView.getContext();

                TextView tv_car_code = ViewUtil.findChildViewById(holder.itemView, R.id.tv_car_code);
                TextView tv_user_name = ViewUtil.findChildViewById(holder.itemView, R.id.tv_user_name);
                TextView tv_cancle_car = ViewUtil.findChildViewById(holder.itemView, R.id.tv_cancle_car);
                TextView tv_control_car = ViewUtil.findChildViewById(holder.itemView, R.id.tv_control_car);
                TextView tv_battery = ViewUtil.findChildViewById(holder.itemView, R.id.tv_battery);
                TextView tv_order_no = ViewUtil.findChildViewById(holder.itemView, R.id.tv_order_no);
                TextView tv_state = ViewUtil.findChildViewById(holder.itemView, R.id.tv_state);
                TextView tv_location = ViewUtil.findChildViewById(holder.itemView, R.id.location);
                LinearLayout ll_stay_countdown = ViewUtil.findChildViewById(holder.itemView, R.id.ll_stay_countdown);
                TextView tv_stay_countdown_label = ViewUtil.findChildViewById(holder.itemView, R.id.tv_stay_countdown_label);
                TextView tv_stay_countdown_value = ViewUtil.findChildViewById(holder.itemView, R.id.tv_stay_countdown_value);
                View line = ViewUtil.findChildViewById(holder.itemView, R.id.line);
                LinearLayout ll_layout_view = ViewUtil.findChildViewById(holder.itemView, R.id.ll_layout_view);
                TextView tv_pause = ViewUtil.findChildViewById(holder.itemView, R.id.tv_pause);
                TextView tv_open_box = ViewUtil.findChildViewById(holder.itemView, R.id.tv_open_box);
                TextView tv_close_box = ViewUtil.findChildViewById(holder.itemView, R.id.tv_close_box);
                TextView tv_depart_car = ViewUtil.findChildViewById(holder.itemView, R.id.tv_depart_car);

                tv_order_no.setText("订单号:" + item.getOrderNo());
                // Long-pressing the order number copies it to the clipboard and shows a toast. The
                // reservation and running binders repeat the same handler.
                tv_order_no.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {

                        Utils.copyText(item.getOrderNo(), context);//复制到剪贴板
                        ToastUtil.showToastAsync(context, "复制成功");
                        return true;
                    }
                });

                // orderType 1 hides the battery and names the delivery user. Types 2, 3 and 8 show
                // the arrival battery percentage. Type 2 also hides the divider, the action strip
                // and the cancel button, while types 3 and 8 show them. Type 3 names the shipper
                // user, and type 8 shows the operation purpose.
                if (orderType == 1) {
                    tv_state.setText("已到达");

                    tv_battery.setVisibility(View.GONE);
                    RxTextTool.of("").append("送货用户: ").setForegroundColor(context.getResources().getColor(R.color.color_333333)).append(item.getDeliveryUserName()).setForegroundColor(context.getResources().getColor(R.color.color_ff4354))
                            .into(tv_user_name);

                    line.setVisibility(View.VISIBLE);
                    ll_layout_view.setVisibility(View.VISIBLE);
                    tv_cancle_car.setVisibility(View.VISIBLE);
                } else if (orderType == 2) {
                    tv_state.setText("待用户收货");

                    tv_battery.setVisibility(View.VISIBLE);
                    RxTextTool.of("剩余电量: ").append(item.getArrivalBatteryPower() + "%").setForegroundColor(context.getResources().getColor(R.color.color_blue)).into(tv_battery);

                    RxTextTool.of("收货用户: ").setForegroundColor(context.getResources().getColor(R.color.color_333333)).append(item.getConsigneeUserName()).setForegroundColor(context.getResources().getColor(R.color.color_ff4354))
                            .into(tv_user_name);
                    line.setVisibility(View.GONE);
                    ll_layout_view.setVisibility(View.GONE);
                    tv_cancle_car.setVisibility(View.GONE);
                } else if (orderType == 3) {
                    tv_state.setText("待商户收货");

                    tv_battery.setVisibility(View.VISIBLE);
                    RxTextTool.of("剩余电量: ").append(item.getArrivalBatteryPower() + "%").setForegroundColor(context.getResources().getColor(R.color.color_blue)).into(tv_battery);

                    RxTextTool.of("退货用户: ").setForegroundColor(context.getResources().getColor(R.color.color_333333)).append(item.getShipperUserName()).setForegroundColor(context.getResources().getColor(R.color.color_ff4354))
                            .into(tv_user_name);

                    line.setVisibility(View.VISIBLE);
                    ll_layout_view.setVisibility(View.VISIBLE);
                    tv_cancle_car.setVisibility(View.VISIBLE);
                } else if (orderType == 8) {
                    tv_state.setText("待商户收货");

                    tv_battery.setVisibility(View.VISIBLE);
                    RxTextTool.of("剩余电量: ").append(item.getArrivalBatteryPower() + "%").setForegroundColor(context.getResources().getColor(R.color.color_blue)).into(tv_battery);

                    RxTextTool.of("运营用途: ").setForegroundColor(context.getResources().getColor(R.color.color_333333)).append(getOperationPurposeText(item)).setForegroundColor(context.getResources().getColor(R.color.color_ff4354))
                            .into(tv_user_name);

                    line.setVisibility(View.VISIBLE);
                    ll_layout_view.setVisibility(View.VISIBLE);
                    tv_cancle_car.setVisibility(View.VISIBLE);
                }
                // toggleRemoteControl reads tv_open_box's own visibility, and this binder never
                // changes it, so here the control button follows the layout's default for
                // tv_open_box together with the canRemoteControl flag.
                toggleRemoteControl(tv_control_car, tv_open_box, item.isCanRemoteControl());
                tv_car_code.setText(item.getVehicleNo());
                // Builds the site text followed by the residence minutes in red. For example, a
                // record at a site with residence time 12 reads as arriving at that site and
                // having stayed "12分钟".
                RxTextTool.of("车辆已到【" + item.getDestinationSiteName() + "】，已停留").append(item.getResidenceTime() + "分钟").setForegroundColor(context.getResources().getColor(R.color.color_ff4354))
                        .into(tv_location);
                bindStayCountdown(ll_stay_countdown, tv_stay_countdown_label, tv_stay_countdown_value, item);
                // Resets the enabled state, text colour, top icon, background and alpha on every
                // bind. Without this, a recycled holder that was greyed out for an earlier
                // restricted record would keep that look.
                tv_depart_car.setEnabled(true);
                tv_depart_car.setTextColor(context.getResources().getColor(R.color.color_333333));
                tv_depart_car.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_depart_car_smore, 0, 0);
                tv_depart_car.setBackgroundResource(R.drawable.shape_rectangle_ffffff_5_stock_666666_1);
                tv_depart_car.setAlpha(1f);
                // The depart button is disabled only for merchant-return rows (orderType 3) whose
                // unload stay is restricted; bindUnloadStay shows the reason text for the same
                // flag.
                if (orderType == 3 && item.isUnloadStayRestricted()) {
                    tv_depart_car.setEnabled(false);
                    tv_depart_car.setTextColor(context.getResources().getColor(R.color.color_999999));
                    tv_depart_car.setBackgroundResource(R.drawable.shape_rectangle_eeeeee_5_stock_bbbbbb_1);
                    tv_depart_car.setAlpha(0.55f);
                }
                //取消车辆
                tv_cancle_car.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UnmannedCarMemoDialogViewNormalCallCar contentView = new UnmannedCarMemoDialogViewNormalCallCar(getContext());
                        RxTextTool.of("是否确认还车，若需用车，可重新叫车")
                                .into(contentView.tvTitle);
                        DialogView tempDialog = ZAlertDialog.create(getContext())
                                .setTitle("提示")
                                .addContentView(contentView)
                                .setOkListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        departVehicle(item.getId());
                                    }
                                });
                        // The OK button is found by id inside the dialog's content view so that
                        // its text and colour can be changed after ZAlertDialog.create.
                        TextView tvOk = tempDialog.getContentView().findViewById(R.id.tv_ok);
                        tvOk.setText("确定");
                        tvOk.setTextColor(getResources().getColor(R.color.color_4a94fd));
                        tempDialog.show();
                    }
                });
                //获取车辆控制权限
                tv_control_car.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        requestVehicleAuth(getContext(), item.getId());
                    }
                });
                //车辆暂停
                tv_pause.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        returnVehicle(item.getId());
                    }
                });
                //扫码开箱
                tv_open_box.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        scanToOpenGate(item.getId());
                    }
                });
                //关闭仓格
                tv_close_box.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        closeGate(item.getId(), item.getVehicleNo());
                    }
                });
                tv_depart_car.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Enforces the 30-second limit per order, keyed by the order id as a
                        // String so the map can round-trip through a JSON object. Example: a last
                        // departure at 100000 ms and a click at 112500 ms give a difference of
                        // 12500, which is under 30000, so the toast shows (30000 − 12500) / 1000 =
                        // 17 seconds (integer division drops the .5). Math.abs also blocks the
                        // click when the clock has moved backwards by less than 30 s.
                        long currentTime = System.currentTimeMillis();
                        Long lastTime = lastDepartureTimes.get(String.valueOf(item.getId()));
                        if (lastTime != null) {
                            long timeDifference = Math.abs(currentTime - lastTime);
                            if (timeDifference < 30 * 1000) {
                                long timeDifference0 = (30 * 1000 - timeDifference) / 1000;
                                ToastUtil.showToastAsync(getContext(), "请 " + timeDifference0 + " 秒后操作!");
                                return;
                            }
                        }
                        // 发车逻辑和其他后续操作
                        showDepartConfirm(item.getId(), item.getVehicleId(), item.getDeliveryUserId(), item.getDeliveryUserName(), item.isHubSite());
                    }
                });
            }

            // Fills the reservation row. The record's own orderType decides the text, not the
            // list's orderType: 10 shows a fixed "1~5分钟" departure estimate, hides the cancel
            // deadline and labels the button "取消用车". Any other value shows the booked time, shows
            // a "cancel before" deadline and labels the button "取消预约". Both labels lead to the
            // same confirmCancelReservation flow.
            private void bindReservationItem(SimpleViewHolder holder, SelectPageByUserModelNormalCallCar.RecordsBean item, int position) {
                final Context context = holder.itemView.getContext();
                TextView tv_time = ViewUtil.findChildViewById(holder.itemView, R.id.tv_time);
                TextView tv_user_name = ViewUtil.findChildViewById(holder.itemView, R.id.tv_user_name);
                TextView tv_cancle_time = ViewUtil.findChildViewById(holder.itemView, R.id.tv_cancle_time);
                TextView tv_order_no = ViewUtil.findChildViewById(holder.itemView, R.id.tv_order_no);
                TextView tv_cancle_reservation = ViewUtil.findChildViewById(holder.itemView, R.id.tv_cancle_reservation);

                tv_order_no.setText("订单号:" + item.getOrderNo());
                tv_order_no.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        Utils.copyText(item.getOrderNo(), context);//复制到剪贴板
                        ToastUtil.showToastAsync(context, "复制成功");
                        return true;
                    }
                });
                // The label always reads "送货用户". The name comes from the delivery user when the
                // list's orderType is 1, and from the consignee otherwise.
                RxTextTool.of("").append("送货用户: ").setForegroundColor(context.getResources().getColor(R.color.color_333333)).append(orderType == 1 ? item.getDeliveryUserName() : item.getConsigneeUserName()).setForegroundColor(context.getResources().getColor(R.color.color_ff4354))
                        .into(tv_user_name);
                if (item.getOrderType() == 10) {
                    RxTextTool.of("车辆预计").append("1~5分钟").setForegroundColor(context.getResources().getColor(R.color.color_ff4354)).append("发车").setForegroundColor(context.getResources().getColor(R.color.color_333333))
                            .into(tv_time);
                    tv_cancle_time.setVisibility(View.GONE);
                    tv_cancle_reservation.setText("取消用车");
                } else {

                    RxTextTool.of("预约用车时间: ").append(item.getUsingTimeStr()).setForegroundColor(context.getResources().getColor(R.color.color_ff4354))
                            .into(tv_time);
                    tv_cancle_time.setVisibility(View.VISIBLE);
                    RxTextTool.of(item.getCancelTimeStr() + "前").append("允许取消预约").setForegroundColor(context.getResources().getColor(R.color.color_666666))
                            .into(tv_cancle_time);
                    tv_cancle_reservation.setText("取消预约");
                }

                tv_cancle_reservation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        confirmCancelReservation(item.getId());
                    }
                });
            }

            // Fills the running row for an order still on its way. For orderType 2 or 3 this
            // layout also covers status 10, which is why the state label depends on the status as
            // well as the type.
            @SuppressLint("SetTextI18n")
            private void bindRunningItem(SimpleViewHolder holder, SelectPageByUserModelNormalCallCar.RecordsBean item, int position) {
                final Context context = holder.itemView.getContext();
                TextView tv_car_code = ViewUtil.findChildViewById(holder.itemView, R.id.tv_car_code);
                TextView tv_user_name = ViewUtil.findChildViewById(holder.itemView, R.id.tv_user_name);
                TextView tv_order_no = ViewUtil.findChildViewById(holder.itemView, R.id.tv_order_no);
                TextView tv_state = ViewUtil.findChildViewById(holder.itemView, R.id.tv_state);
                TextView tv_location = ViewUtil.findChildViewById(holder.itemView, R.id.location);

                View line = ViewUtil.findChildViewById(holder.itemView, R.id.line);
                TextView tv_control_car = ViewUtil.findChildViewById(holder.itemView, R.id.tv_control_car);
                TextView tv_open_box = ViewUtil.findChildViewById(holder.itemView, R.id.tv_open_box);
                TextView tv_cancel_booking = ViewUtil.findChildViewById(holder.itemView, R.id.tv_cancel_booking);


                tv_order_no.setText("订单号:" + item.getOrderNo());
                tv_order_no.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        Utils.copyText(item.getOrderNo(), context);//复制到剪贴板
                        ToastUtil.showToastAsync(context, "复制成功");
                        return true;
                    }
                });
                // Shows "限流待发" only when orderType is 2 or 3 and the status is 10. Every other
                // case, including orderType 8 with status 10, shows "任务中".
                tv_state.setText((orderType == 2 || orderType == 3) && item.getStatus() == 10 ? "限流待发" : "任务中");
                tv_car_code.setText(item.getVehicleNo());

                // Sets tv_open_box's visibility per orderType before toggleRemoteControl reads it.
                // In orderType 2 the open-box button is GONE, so the remote-control button is
                // hidden as well, whatever the record's flag says.
                if (orderType == 1) {
                    tv_open_box.setVisibility(View.VISIBLE);
                    line.setVisibility(View.VISIBLE);
                    RxTextTool.of("").append("送货用户: ").setForegroundColor(context.getResources().getColor(R.color.color_333333)).append(item.getDeliveryUserName()).setForegroundColor(context.getResources().getColor(R.color.color_ff4354))
                            .into(tv_user_name);
                } else if (orderType == 2) {
                    tv_open_box.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                    RxTextTool.of("").append("收货用户: ").setForegroundColor(context.getResources().getColor(R.color.color_333333)).append(item.getConsigneeUserName()).setForegroundColor(context.getResources().getColor(R.color.color_ff4354))
                            .into(tv_user_name);
                } else if (orderType == 3) {
                    tv_open_box.setVisibility(View.VISIBLE);
                    line.setVisibility(View.VISIBLE);
                    RxTextTool.of("").append("退货用户: ").setForegroundColor(context.getResources().getColor(R.color.color_333333)).append(item.getShipperUserName()).setForegroundColor(context.getResources().getColor(R.color.color_ff4354))
                            .into(tv_user_name);
                } else if (orderType == 8) {
                    tv_open_box.setVisibility(View.VISIBLE);
                    line.setVisibility(View.VISIBLE);
                    RxTextTool.of("").append("运营用途: ").setForegroundColor(context.getResources().getColor(R.color.color_333333)).append(getOperationPurposeText(item)).setForegroundColor(context.getResources().getColor(R.color.color_ff4354))
                            .into(tv_user_name);
                }
                toggleRemoteControl(tv_control_car, tv_open_box, item.isCanRemoteControl());
                // The cancel-booking button appears only when the record allows it. Its handler
                // confirms through confirmCancelBooking before cancelBooking posts anything.
                tv_cancel_booking.setVisibility(item.isCanCancelBooking() ? View.VISIBLE : View.GONE);

                // A null arrival time becomes an empty string, so the text ends after "，预计到达时间"
                // instead of showing "null".
                RxTextTool.of("预计总里程").append(item.getEstimatedTotalDrivingDistance() + "km").setForegroundColor(context.getResources().getColor(R.color.color_ff4354))
                        .append("，预计到达时间").setForegroundColor(context.getResources().getColor(R.color.color_333333))
                        .append(item.getArrivalTime() != null ? item.getArrivalTime() : "").setForegroundColor(context.getResources().getColor(R.color.color_ff4354))
                        .into(tv_location);

                //扫码开箱
                tv_open_box.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        scanToOpenGate(item.getId());
                    }
                });
                //取消叫车
                tv_cancel_booking.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Returns early when NormalCallCarUtils.isDoubleClick reports a repeated
                        // tap, so a burst of taps opens only one confirm dialog.
                        if (NormalCallCarUtils.isDoubleClick()) {
                            return;
                        }
                        confirmCancelBooking(item.getId());
                    }
                });
                //获取车辆控制权限
                tv_control_car.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        requestVehicleAuth(getContext(), item.getId());
                    }
                });
            }
        };
    }

    /**
     * Asks for the page after pageNo, which is advanced once that page is parsed, so the first
     * load-more asks for page 2 after a refresh has used page 1.
     */
    @Override
    protected DataMiner createLoadMoreMiner( DataMiner.DataMinerObserver observer) {
        // 加载下一页数据(分页)
        loadingPageNo = pageNo + 1;
        // The paging parameters are "current" for the 1-based page number and "size" for the page
        // length. "orderTypeFront" restricts the results to this list's type.
        ArrayMap<String, Object> data = new ArrayMap<>();
        data.put("current", loadingPageNo);
        data.put("size", pageSize);
        data.put("orderTypeFront", orderType);
        DataMiner dataMiner = ZData.createMiner(TakeGoodsCarNewMiners2NormalCallCar.class).postSelectPageByUser(data, observer);
        return dataMiner.setShowLoading(false);
    }

    /**
     * A refresh always restarts at page 1. This is also the only place pageNo returns to 1, which
     * parseData relies on to detect the first page. hasMoreData treats a page as possibly not the last
     * when it holds at least pageSize (10) records, so a final page of exactly 10 costs one more
     * request that comes back shorter.
     */
    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        // 下拉刷新，从第一页请求
        pageNo = 1;
        loadingPageNo = 1;
        // Sends the same three parameters as load-more, with "current" fixed at 1.
        ArrayMap<String, Object> data = new ArrayMap<>();
        data.put("current", pageNo);
        data.put("size", pageSize);
        data.put("orderTypeFront", orderType);
        DataMiner dataMiner = ZData.createMiner(TakeGoodsCarNewMiners2NormalCallCar.class).postSelectPageByUser(data, observer);
        return dataMiner.setShowLoading(false);
    }

    // 检查返回的数据是否有下一页数据
    @Override
    protected boolean hasMoreData(ArrayList<SelectPageByUserModelNormalCallCar.RecordsBean> rs) {
        // 通过返回数据的长度和请求的page大小比较
        return ListUtil.sizeOf(rs) >= pageSize;
    }

    // region request method
    public void finishOrder(long orderId) {
        // Posts postCancelAppointment with a loading indicator and reloads the list on the UI
        // thread when it succeeds. onDataError does nothing here and returns false.
        ArrayMap<String, Object> data = new ArrayMap<>();
        data.put("orderId", orderId);
        DataMiner miner = ZData.createMiner(TakeGoodsCarNewMiners2NormalCallCar.class).postCancelAppointment(data, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 请求已经成功拿到所有数据
                        // 刷新界面最新的数据
                        refresh();
                    }
                });
            }
        });
        miner.setShowLoading(true).execute();
    }

    public void cancelBooking(long orderId) {
        // Posts postCancelBookedCall. Both the error path and the success path call refresh(), so
        // the list shows the server's state whether or not the cancel worked.
        ArrayMap<String, Object> data = new ArrayMap<>();
        data.put("orderId", orderId);
        DataMiner miner = ZData.createMiner(TakeGoodsCarNewMiners2NormalCallCar.class).postCancelBookedCall(data, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refresh();
                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TakeGoodsCarNewMiners2NormalCallCar.CancelBookedCallEntity ent = (TakeGoodsCarNewMiners2NormalCallCar.CancelBookedCallEntity) miner.getResponse();
                        // Counts as cancelled only when the response entity exists and its data is
                        // Boolean.TRUE. A null entity, false or null data all show the retry
                        // toast. Both branches refresh the list.
                        if (ent != null && Boolean.TRUE.equals(ent.getData())) {
                            refresh();
                            ToastUtil.showToastAsync(getContext(), "已取消");
                        } else {
                            ToastUtil.showToastAsync(getContext(), "取消失败，请重试");
                            refresh();
                        }
                    }
                });
            }
        });
        // Turns off the default loading indicator and shows one with the "正在取消..." message
        // instead.
        miner.setShowLoading(false).showLoading(getContext(), "正在取消...").execute();
    }

    public void closeGate(long orderId, String vehicleNo) {
        // Posts postCloseCage for the order. On success it opens the close-cage notice dialog
        // (action 2) and refreshes. The notice's retry button calls this method again, so every
        // successful retry opens a new notice.
        ArrayMap<String, Object> data = new ArrayMap<>();
        data.put("orderId", orderId);
        DataMiner miner = ZData.createMiner(TakeGoodsCarNewMiners2NormalCallCar.class).postCloseCage(data, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showGateDialog(2, vehicleNo, orderId);
                        refresh();
                    }
                });
            }
        });
        miner.setShowLoading(false).execute();
    }

    /**
     * Needs both a non-blank VIN and a non-blank vehicle number; either one missing shows the same
     * failure toast and stops. It then initialises the SDK, sets the token with the user id parsed
     * by parseIntOrZero, and starts MdTransparentViewActivity. The VIN goes in "vin", the vehicle
     * number in "vinId", and "canCloseAeb" is false.
     */
    public void launchVehicleControl(Context context, ObtainXsqAuthModelNormalCallCar vehicleAuth) {
        if (StringUtil.isBlank(vehicleAuth.getVehicleVin())) {
            ToastUtil.showToastAsync(context, "车辆信息获取失败");
            return;
        }
        if (StringUtil.isBlank(vehicleAuth.getVehicleNo())) {
            ToastUtil.showToastAsync(context, "车辆信息获取失败");
            return;
        }
        OpmSdkCompat.init2(context);
        OpmSDK.getInstance().setToken(vehicleAuth.getToken(), parseIntOrZero(vehicleAuth.getUserId()));
        Intent intent = new Intent(context, MdTransparentViewActivity.class);
        intent.putExtra("vin", vehicleAuth.getVehicleVin());
        intent.putExtra("vinId", vehicleAuth.getVehicleNo());
        intent.putExtra("canCloseAeb", false);
        context.startActivity(intent);
    }

    public void requestVehicleAuth(Context context, long orderRecordId) {
        // Posts postObtainXsqAuth for the order and hands the returned auth model to
        // launchVehicleControl on the UI thread. A null entity or null data shows the failure
        // toast instead.
        ArrayMap<String, Object> data = new ArrayMap<>();
        data.put("orderId", orderRecordId);
        DataMiner miner = ZData.createMiner(TakeGoodsCarNewMiners2NormalCallCar.class).postObtainXsqAuth(data, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TakeGoodsCarNewMiners2NormalCallCar.ObtainXsqAuthEntity ent = (TakeGoodsCarNewMiners2NormalCallCar.ObtainXsqAuthEntity) miner.getResponse();
                        ObtainXsqAuthModelNormalCallCar vehicleAuth = ent == null ? null : ent.getData();
                        if (vehicleAuth == null) {
                            ToastUtil.showToastAsync(context, "车辆信息获取失败");
                            return;
                        }
                        launchVehicleControl(context, vehicleAuth);
                    }
                });
            }
        });
        miner.setShowLoading(false).execute();
    }

    public void openGate(long orderId, String vehicleQrCode) {
        // Sends the scanned or typed code as "vehicleQrCode" along with the order id.
        ArrayMap<String, Object> data = new ArrayMap<>();
        data.put("orderId", orderId);
        data.put("vehicleQrCode", vehicleQrCode);
        DataMiner miner = ZData.createMiner(TakeGoodsCarNewMiners2NormalCallCar.class).postOrderScanCodeOpenCage(data, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Closes the scan dialog that scanToOpenGate stored in the field. The same
                        // code is then shown as the vehicle code in the open-cage notice (action
                        // 1), whose retry calls this method again with that code.
                        dialog.dismiss();
                        showGateDialog(1, vehicleQrCode, orderId);
                        refresh();
                    }
                });
            }
        });
        miner.setShowLoading(false).execute();
    }

    public void returnVehicle(long orderId) {
        // Posts postPauseDepartCar with a loading indicator and refreshes on success.
        ArrayMap<String, Object> data = new ArrayMap<>();
        data.put("orderId", orderId);
        DataMiner miner = ZData.createMiner(TakeGoodsCarNewMiners2NormalCallCar.class).postPauseDepartCar(data, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refresh();
                    }
                });
            }
        });
        miner.setShowLoading(true).execute();
    }

    public void departVehicle(long orderId) {
        // Sends moduleType 70 and the order id to requestDepart, which posts postReturnVehicle and
        // can retry when the call-order conflict helper handles an error.
        ArrayMap<String, Object> data = new ArrayMap<>();
        data.put("moduleType", 70);
        data.put("orderId", orderId);
        requestDepart(data);
    }
    // endregion request method


    private void bindStayCountdown(LinearLayout stayCountdownLayout, TextView stayCountdownLabelView,
                                   TextView stayCountdownValueView, SelectPageByUserModelNormalCallCar.RecordsBean item) {
        // orderType 3 uses the unload-stay rules instead. Any other type except 1 hides the block.
        // For type 1, a null remaining time hides the block. A positive value shows "剩余停留时间" and,
        // for example, a bold 16sp "5分钟" for 5. Zero or less shows "已超时" with a plain 12sp prompt
        // to depart or return the vehicle. Each branch sets colour, size and typeface again
        // because the views are recycled.
        if (orderType == 3) {
            bindUnloadStay(stayCountdownLayout, stayCountdownLabelView, stayCountdownValueView, item);
            return;
        }
        if (orderType != 1) {
            stayCountdownLayout.setVisibility(View.GONE);
            return;
        }
        Long remainingMinutes = item.getCallStayRemainingMinutes();
        if (remainingMinutes == null) {
            stayCountdownLayout.setVisibility(View.GONE);
            return;
        }
        stayCountdownLayout.setVisibility(View.VISIBLE);
        if (remainingMinutes > 0) {
            stayCountdownLabelView.setTextColor(getResources().getColor(R.color.color_244d89));
            stayCountdownLabelView.setText("剩余停留时间");
            stayCountdownValueView.setVisibility(View.VISIBLE);
            stayCountdownValueView.setTextColor(getResources().getColor(R.color.color_b6424c));
            stayCountdownValueView.setTextSize(16);
            stayCountdownValueView.setTypeface(Typeface.DEFAULT_BOLD);
            stayCountdownValueView.setText(remainingMinutes + "分钟");
        } else {
            stayCountdownLabelView.setTextColor(getResources().getColor(R.color.color_a1323e));
            stayCountdownLabelView.setText("已超时");
            stayCountdownValueView.setTextColor(getResources().getColor(R.color.color_a1323e));
            stayCountdownValueView.setTextSize(12);
            stayCountdownValueView.setTypeface(Typeface.DEFAULT);
            stayCountdownValueView.setText("请尽快发车或还车");
        }
    }

    private void bindUnloadStay(LinearLayout stayCountdownLayout, TextView stayCountdownLabelView,
                                TextView stayCountdownValueView, SelectPageByUserModelNormalCallCar.RecordsBean item) {
        // The label's parent must be a LinearLayout in the row layout, or this cast throws
        // ClassCastException. The tinted background goes on that parent, not on the outer
        // countdown block.
        LinearLayout labelLayout = (LinearLayout) stayCountdownLabelView.getParent();
        // A restricted stay takes priority over the remaining minutes. It shows the server's
        // reason, or a default "vehicle unavailable, please return it" text when the reason is
        // empty, and hides the value view.
        if (item.isUnloadStayRestricted()) {
            stayCountdownLayout.setVisibility(View.VISIBLE);
            labelLayout.setBackgroundResource(R.drawable.shape_rectangle_0000_5_solid_ffebeb);
            String reason = item.getUnloadStayReason();
            if (TextUtils.isEmpty(reason)) {
                reason = "车辆不可用，请点击还车";
            }
            stayCountdownLabelView.setTextColor(getResources().getColor(R.color.color_b93939));
            stayCountdownLabelView.setText(reason);
            stayCountdownValueView.setVisibility(View.GONE);
            return;
        }
        Long remainingMinutes = item.getUnloadStayRemainingMinutes();
        // Only a positive remaining time shows the "剩余可用" countdown. Null, 0 or a negative value
        // hides the whole block.
        if (remainingMinutes != null && remainingMinutes > 0) {
            stayCountdownLayout.setVisibility(View.VISIBLE);
            labelLayout.setBackgroundResource(R.drawable.shape_rectangle_0000_5_solid_fff2dc);
            stayCountdownValueView.setVisibility(View.VISIBLE);
            stayCountdownLabelView.setTextColor(getResources().getColor(R.color.color_865216));
            stayCountdownLabelView.setText("剩余可用");
            stayCountdownValueView.setTextColor(getResources().getColor(R.color.color_ba6611));
            stayCountdownValueView.setTextSize(16);
            stayCountdownValueView.setTypeface(Typeface.DEFAULT_BOLD);
            stayCountdownValueView.setText(remainingMinutes + "分钟");
            return;
        }
        stayCountdownLayout.setVisibility(View.GONE);
    }

    private String getOperationPurposeText(SelectPageByUserModelNormalCallCar.RecordsBean item) {
        // An empty purpose is shown as "--", so the red name part of the label is never blank.
        String purpose = item.getOperationPurpose();
        if (!StringUtil.isNotEmpty(purpose)) {
            return "--";
        }
        return purpose;
    }

    private void confirmCancelReservation(long orderId) {
        // Asks for confirmation first; OK calls finishOrder, which posts postCancelAppointment and
        // refreshes on success.
        UnmannedCarMemoDialogViewNormalCallCar contentView = new UnmannedCarMemoDialogViewNormalCallCar(getContext());
        RxTextTool.of("是否确认取消预约，取消后您可重新预约用车;").into(contentView.tvTitle);
        DialogView exitDialog = ZAlertDialog.create(getContext())
                .setTitle("提示")
                .addContentView(contentView)
                .setOkListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finishOrder(orderId);
                    }
                });
        TextView tvOk = exitDialog.getContentView().findViewById(R.id.tv_ok);
        tvOk.setText("确定");
        tvOk.setTextColor(getResources().getColor(R.color.color_4a94fd));
        exitDialog.show();
    }

    private void confirmCancelBooking(long orderId) {
        // Asks for confirmation before cancelBooking. The cancel button reads "暂不取消" and the OK
        // button "确认取消".
        ZAlertDialog.create(getContext())
                .setTitle("确认取消本次叫车？")
                .addMessage("取消后将解除本单车辆预占。")
                .setCancelText("暂不取消")
                .setOkText("确认取消")
                .setOkListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelBooking(orderId);
                    }
                })
                .show();
    }

    private void toggleRemoteControl(TextView tvControlCar, View view, boolean canRemoteControl) {
        // Shows the remote-control button only when the record allows remote control and the given
        // view is itself VISIBLE. Only that view's own flag is checked, not its parents'. Any
        // other combination hides it.
        if (canRemoteControl && view.getVisibility() == View.VISIBLE) {
            tvControlCar.setVisibility(View.VISIBLE);
            return;
        }
        tvControlCar.setVisibility(View.GONE);
    }

    private int parseIntOrZero(String value) {
        // Returns 0 for a blank string or any text Integer.parseInt rejects. For example, "42"
        // gives 42, while "12a" and the out-of-range "3000000000" both give 0.
        if (StringUtil.isBlank(value)) {
            return 0;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException ignored) {
            return 0;
        }
    }

    private void showDepartConfirm(long orderId, long vehicleId, int initialDeliveryUserId, String deliveryUserName, boolean isHubSite) {
        // Stores the record's delivery user as the starting value of the shared field, so a
        // departure without a new pick sends the original user.
        this.deliveryUserId = initialDeliveryUserId;
        // The view must be hosted directly by a BaseActivity, because the picker is launched
        // through its startActivityWithListener.
        final BaseActivity baseActivity = (BaseActivity) getContext();
        // For orderType 3 and 8 the picker opens at once, and a successful pick departs right away
        // with no confirm dialog. Cancelling the picker, or a result without extras, sends
        // nothing.
        if (orderType == 3 || orderType == 8) {
            // 商户用车 / 运营用车，选择卸货用户
            baseActivity.startActivityWithListener(SelectUnloadingUserListActivityNormalCallCar.createIntent(getContext(), vehicleId), Generator.nextId(), new BaseActivity.OnActivityResultListener() {
                @Override
                public void deliverResult(BaseActivity activity, int requestCode, int resultCode, Intent intent) {
                    if (resultCode == Activity.RESULT_OK) {//执行操作
                        Bundle b = intent.getExtras();
                        if (b != null) {
                            try {
                                // 记住选中人
                                deliveryUserId = (int) b.getSerializable("uuid");
                                ArrayMap<String, Object> data = new ArrayMap<>();
                                data.put("deliveryUserId", deliveryUserId);
                                data.put("orderId", orderId);
                                data.put("moduleType", 70);
                                confirmAndDepart(data, orderId);
                            } catch (ClassCastException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        } else {
            final DepartCarConfirmDialogView contentView = new DepartCarConfirmDialogView(getContext());
            contentView.tvCageframe.setVisibility(View.GONE);
            contentView.tvName.setText(deliveryUserName);
            // Hub-site orders hide the user picker and show a title about the hub warehouse. Other
            // orders keep the picker and ask the user to check that the goods belong to the
            // delivery user.
            contentView.tvTitle.setText(isHubSite ? "该车只能送枢纽仓，请确认货物是否无误" : "请确认笼筐货物是否属于送货用户，避免发错货");
            contentView.tvSelectUser.setVisibility(isHubSite ? View.GONE : View.VISIBLE);
            contentView.tvSelectUser.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    baseActivity.startActivityWithListener(SelectUnloadingUserListActivityNormalCallCar.createIntent(getContext(), vehicleId), Generator.nextId(), new BaseActivity.OnActivityResultListener() {
                        @Override
                        public void deliverResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
                            if (resultCode == Activity.RESULT_OK) {//执行操作
                                Bundle b = data.getExtras();
                                if (b != null) {
                                    try {
                                        // 记住选中人
                                        String tempDeliveryUserName = (String) b.getSerializable("shortName");
                                        // Updates the shared deliveryUserId and the shown name
                                        // together. The OK handler reads the field later, so the
                                        // departure uses the last user picked while the dialog was
                                        // open.
                                        deliveryUserId = (int) b.getSerializable("uuid");
                                        contentView.tvName.setText(!StringUtil.isNotEmpty(tempDeliveryUserName) ? "" : tempDeliveryUserName);
                                    } catch (ClassCastException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    });
                }
            });
            // This local dialog shadows the field, so the field keeps pointing at the scan dialog
            // and openGate is not affected by the depart dialog.
            DialogView dialog = ZAlertDialog.create(getContext())
                    .setTitle("发车确认")
                    .addContentView(contentView)
                    .setOkListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Builds the request map when OK is clicked rather than when the
                            // dialog opens, so it always carries the current deliveryUserId.
                            ArrayMap<String, Object> data = new ArrayMap<>();
                            data.put("deliveryUserId", deliveryUserId);
                            data.put("orderId", orderId);
                            data.put("moduleType", 70);
                            confirmAndDepart(data, orderId);
                        }
                    });
            TextView button = dialog.getContentView().findViewById(R.id.tv_ok);
            // Keeps OK disabled and grey with a seconds countdown, for example "确定(2S)" when 2400
            // ms remain (2400 / 1000 = 2). onFinish restores "确定" with the blue colour and enables
            // the button.
            new CountDownTimer(3000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    button.setText("确定(" + (millisUntilFinished / 1000) + "S)");
                    button.setTextColor(getContext().getResources().getColor(R.color.color_666666));
                    button.setEnabled(false);
                }

                @Override
                public void onFinish() {
                    button.setText("确定");
                    button.setTextColor(getContext().getResources().getColor(R.color.color_4a94fd));
                    button.setEnabled(true);
                }
            }.start();
            dialog.show();
        }
    }

    private void confirmAndDepart(ArrayMap<String, Object> data, long orderId) {
        // Passes the request map to CallVehicleUseConfirmHelper before posting; a conflict retry
        // calls the helper again on the same map.
        CallVehicleUseConfirmHelper.markCallVehicleUseConfirmation(data);
        // 记录发车时间
        lastDepartureTimes.put(String.valueOf(orderId), System.currentTimeMillis());
        // 更新 SP
        SettingManager.putString("lastDepartureTimeMap", JSON.toJSONString(lastDepartureTimes));
        // 发车操作
        DataMiner miner = ZData.createMiner(TakeGoodsCarNewMiners2NormalCallCar.class).postDeparture(data, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 发车失败时移除记录
                        lastDepartureTimes.remove(String.valueOf(orderId));
                        SettingManager.putString("lastDepartureTimeMap", JSON.toJSONString(lastDepartureTimes));
                    }
                });
                // When handleCallOrderConflict takes the error, onDataError returns true, and its
                // retry runnable runs confirmAndDepart again with the same map and order id,
                // recording a fresh timestamp.
                if (CallVehicleUseConfirmHelper.handleCallOrderConflict(getContext(), miner, error, data, new Runnable() {
                    @Override
                    public void run() {
                        confirmAndDepart(data, orderId);
                    }
                })) {
                    return true;
                }
                return false;
            }

            // 发车成功时更新 lastDepartureTimes 和 SP
            @Override
            public void onDataSuccess(DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 发车成功时记录发车时间
                        lastDepartureTimes.put(String.valueOf(orderId), System.currentTimeMillis());
                        // 更新 SP
                        SettingManager.putString("lastDepartureTimeMap", JSON.toJSONString(lastDepartureTimes));
                        refresh();
                    }
                });
            }
        });

        miner.setShowLoading(true).execute();
    }

    private void requestDepart(ArrayMap<String, Object> data) {
        // Follows the same mark, post and conflict-retry pattern as confirmAndDepart but posts
        // postReturnVehicle and does not touch the departure timestamps, so it is never throttled.
        CallVehicleUseConfirmHelper.markCallVehicleUseConfirmation(data);
        DataMiner miner = ZData.createMiner(TakeGoodsCarNewMiners2NormalCallCar.class).postReturnVehicle(data, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                if (CallVehicleUseConfirmHelper.handleCallOrderConflict(getContext(), miner, error, data, new Runnable() {
                    @Override
                    public void run() {
                        requestDepart(data);
                    }
                })) {
                    return true;
                }
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 请求已经成功拿到所有数据
                        // 刷新界面最新的数据
                        refresh();
                    }
                });
            }
        });

        miner.setShowLoading(true).execute();
    }

    private void showGateDialog(int gateAction, String vehicleCode, long orderId) {
        // The warning icon is scaled to 15dp square so that it sits inline with the message text.
        Drawable drawable = getContext().getResources().getDrawable(R.mipmap.icon_call_car_error_yelloe);
        drawable.setBounds(0, 0, DensityUtil.dip2px(getContext(), 15), DensityUtil.dip2px(getContext(), 15));
        UnmannedCarMemoDialogViewNormalCallCar contentView = new UnmannedCarMemoDialogViewNormalCallCar(getContext());
        contentView.ivIcon.setVisibility(View.GONE);
        // gateAction 1 writes the opening message and retry hint, and any other value writes the
        // closing ones. The vehicle code is shown in red.
        RxTextTool.of("车辆").append(vehicleCode).setForegroundColor(Color.parseColor("#ff4d4d"))
                .append(gateAction == 1 ? "正在开笼\n\n" : "正在关笼\n\n")
                .append("图片")
                .setDrawable(drawable)
                .append(gateAction == 1 ? " 若开笼失败，请重试" : " 若关笼失败，请重试")
                .into(contentView.tvTitle);
        DialogView dialog = ZAlertDialog.create(getContext())
                .setTitle("提示")
                .addContentView(contentView)
                .setCancelListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (gateAction == 1) {
                            openGate(orderId, vehicleCode);
                        } else if (gateAction == 2) {
                            closeGate(orderId, vehicleCode);
                        }
                    }
                });
        TextView button = dialog.getContentView().findViewById(R.id.tv_cancel);
        button.setText("重试");
        button.setTextColor(getContext().getResources().getColor(R.color.color_ff4d4d));
        button.setEnabled(true);
        TextView button1 = dialog.getContentView().findViewById(R.id.tv_ok);
        button1.setText("完成");
        button1.setTextColor(getContext().getResources().getColor(R.color.color_4a94fd));
        dialog.show();
    }

    public void scanToOpenGate(long orderId) {
        // A blank code shows a toast and leaves the dialog open. Any other code goes to openGate,
        // which closes this dialog on success.
        NewUnmannedCarScanCodeView view = new NewUnmannedCarScanCodeView(getContext());
        view.etCode.setHint("扫描无人车编号");
        view.setStatisticsListener(new NewUnmannedCarScanCodeView.StatisticsListener() {
            @Override
            public void onCodeScanned(String code) {
                if (StringUtil.isBlank(code)) {
                    ToastUtil.showToastAsync(getContext(), "请输入无人车编号");
                    return;
                }
                openGate(orderId, code);
            }
        });
        // The dialog has only a close button, so the user either scans a code or dismisses it.
        dialog = ZAlertDialog.create(getContext()).setTitle("提示").addContentView(view)
                .showCloseButton()
                .hideAllButtons()
                .show();
    }
    /**
     * 解析 JSON 字符串为 Map
     */
    public Map<String, Long> parseDepartureTimes(String jsonString) {
        // Reads back the map that confirmAndDepart writes with fastjson. The TypeToken turns each
        // value into a Long of epoch milliseconds. The constructor's empty default string makes
        // Gson return null.
        Gson gson = new Gson();
        return gson.fromJson(jsonString, new TypeToken<Map<String, Long>>() {}.getType());
    }

    // 定义回调接口
    public interface StatisticsListener {
        /**
         * Called from parseData whenever a page 1 response is parsed, that is, after each refresh.
         */
        void onStatisticsChanged();
    }

    /**
     * Optional; when no listener is set, parseData skips the callback.
     */
    private StatisticsListener statisticsListener;

    public void setStatisticsListener(StatisticsListener listener) {
        this.statisticsListener = listener;
    }

    public MyOrderCallCarListNormalCallCar( Context context) {
        this(context, null);
    }

    public MyOrderCallCarListNormalCallCar( Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs before the stored map is read, so the map is ready before any row can be bound.
        setMode(0);
        // 读取存储的发车时间
        lastDepartureTimes = parseDepartureTimes(SettingManager.getStringOrDefault("lastDepartureTimeMap", ""));
        if (lastDepartureTimes ==null){
            lastDepartureTimes = new HashMap<>();
        }
    }


    @Override
    protected ArrayList<SelectPageByUserModelNormalCallCar.RecordsBean> parseData(DataMiner miner) {
        // The response is cast to SelectPageByUserEntity, so each miner created by the refresh or
        // load-more method must return that entity type.
        TakeGoodsCarNewMiners2NormalCallCar.SelectPageByUserEntity ent = (TakeGoodsCarNewMiners2NormalCallCar.SelectPageByUserEntity) miner.getResponse();
        ArrayList<SelectPageByUserModelNormalCallCar.RecordsBean> list = ent.getData().getRecords();
        // Commits the page only once its data is parsed. Example: a refresh sets pageNo to 1,
        // load-more requests page 2, this line sets pageNo to 2, and the next load-more requests
        // page 3.
        pageNo = loadingPageNo;
        // pageNo is 1 only after a refresh, so a load-more page never triggers onStatisticsChanged.
        if (statisticsListener != null && pageNo == 1) {
            statisticsListener.onStatisticsChanged();
        }
        return list;
    }

}
