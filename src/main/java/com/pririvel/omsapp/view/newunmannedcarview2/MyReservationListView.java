/*
 * Shows the current user's reservation orders of one order type as a paged pull-to-refresh list,
 * and lets the user act on each order from its row. The paging fields are shared by the two
 * request builders and parseData, which commits a page number only once that page's response is
 * parsed. Each row's layout and bind method are chosen from the order status. The row buttons call
 * the action methods further down, which send a request and call refresh() on success so the list
 * follows the server. Departure attempts are timestamped per order in departureTimeMap and
 * persisted in settings, so the 30-second wait survives the view being rebuilt.
 */
package com.pririvel.omsapp.view.newunmannedcarview2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.SelectPageByUserModel;
import com.pririvel.omsapp.service.UnmannedCarMiners2;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.tools.RxTextTool;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * List items are SelectPageByUserModel.RecordsBean records. The base class drives refresh and
 * load-more through the createRefreshMiner, createLoadMoreMiner, parseData and hasMoreData
 * overrides.
 */
public class MyReservationListView extends PTRListDataView<SelectPageByUserModel.RecordsBean> {
    /**
     * Last page whose response was parsed. It is 1 after a refresh and changes only in parseData
     * and createRefreshMiner.
     */
    private int pageNum;
    /**
     * Page asked for by the most recent request. parseData copies it into pageNum when the
     * response arrives.
     */
    private int loadingPageNum;
    /**
     * Sent as "size" with every request, and also the threshold hasMoreData uses to decide whether
     * another page exists.
     */
    private int pageSize;

    public MyReservationListView(Context context) {
        this(context, null);
    }

    public MyReservationListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pageNum = 1;
        pageSize = 10;

        setMode(0);
        // Restores the per-order departure times that startDeparture saved under the same settings
        // key, so a newly created view still enforces the wait. When nothing usable is stored and
        // the parse gives null, an empty map is used, so later get and put calls never meet null.
        departureTimeMap = parseDepartureMap(SettingManager.getStringOrDefault("lastDepartureTimeMap", ""));
        if (departureTimeMap == null) {
            departureTimeMap = new HashMap<>();
        }
    }

    @Override
    protected RecyclerViewBaseAdapter<SelectPageByUserModel.RecordsBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<SelectPageByUserModel.RecordsBean, SimpleViewHolder>() {
            @Override
            protected int getDataViewType(int position) {
                SelectPageByUserModel.RecordsBean item = getItem(position);
                if (item != null) {
                    //30 已到达
                    if (item.getStatus() == 30) {
                        return 0;
                    }
                    if (item.getStatus() == 40) {
                        return 0;
                    }
                    //20 任务中
                    if (item.getStatus() == 20) {
                        return 1;
                    }
                    // 10 待使用
                    if (item.getStatus() == 10) {
                        return 2;
                    }
                }
                return 0;
            }

            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                Context context = parent.getContext();
                switch (viewType) {
                    case 0:
                        return new SimpleViewHolder(View.inflate(context, R.layout.item_my_reservation_list_view
                                , null));
                    case 1:
                        return new SimpleViewHolder(View.inflate(context, R.layout.item_my_reservation_ing_list_view
                                , null));
                    case 2:
                        return new SimpleViewHolder(View.inflate(context, R.layout.item_my_reservation_reservation_list_view
                                , null));
                    default:
                        return new SimpleViewHolder(View.inflate(context, R.layout.item_my_reservation_list_view
                                , null));
                }
            }

            @Override
            protected void bindData(SimpleViewHolder holder, SelectPageByUserModel.RecordsBean model, int position) {
                // The kind is recomputed from the item at this position with the same method that
                // chose the holder's layout. That keeps each bind method paired with the layout
                // whose view ids it looks up.
                int dataViewType = getDataViewType(position);
                switch (dataViewType) {
                    case 0:
                        bindArrivedItem(holder, model, position);
                        break;
                    case 1:
                        bindInProgressItem(holder, model, position);
                        break;
                    case 2:
                        bindReservationItem(holder, model, position);
                    default:
                        break;
                }
            }

            // Reservation row (status 10): shows the site, the reserved time and the cancel
            // deadline. The cancel button only opens a confirmation dialog; no request is sent
            // until the dialog is confirmed.
            private void bindReservationItem(SimpleViewHolder holder, SelectPageByUserModel.RecordsBean model, int position) {
                Context context = holder.itemView.getContext();
                TextView tv_time = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_time);
                TextView tv_user_name = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_user_name);
                TextView tv_cancle_time = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_cancle_time);
                TextView tv_order_no = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_order_no);
                TextView tv_cancle_reservation = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_cancle_reservation);

                // The order number doubles as a copy control. A long press copies the raw order
                // number, without the label prefix, to the clipboard and toasts that the copy
                // succeeded. Returning true consumes the long press so no click follows.
                tv_order_no.setText("订单号:"+model.getOrderNo());
                tv_order_no.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        Utils.copyText(model.getOrderNo(), context);
                        ToastUtil.showToastAsync(context, "复制成功");
                        return true;
                    }
                });
                tv_user_name.setText("用车站点: " + model.getDestinationSiteName());
                RxTextTool.of("预约用车时间: ").append(model.getUsingTimeStr())
                        .setForegroundColor(context.getResources().getColor(R.color.color_ff4354))
                        .into(tv_time);
                // Reads as the cancel time followed by "before, cancellation allowed", so the
                // deadline string from the model comes first.
                RxTextTool.of(model.getCancelTimeStr() + "前")
                        .append("允许取消预约")
                        .setForegroundColor(context.getResources().getColor(R.color.color_666666))
                        .into(tv_cancle_time);
                tv_cancle_reservation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showCancelReservationDialog(model.getId());
                    }
                });
            }

            @SuppressLint("SetTextI18n")
            private void bindInProgressItem(SimpleViewHolder holder, SelectPageByUserModel.RecordsBean model, int position) {
                Context context = holder.itemView.getContext();
                TextView tv_car_code = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_car_code);
                TextView tv_user_name = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_user_name);
                TextView tv_order_no = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_order_no);
                TextView tv_state = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_state);
                TextView tv_location = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.location);

                tv_order_no.setText("订单号:"+model.getOrderNo());
                tv_order_no.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        Utils.copyText(model.getOrderNo(), context);
                        ToastUtil.showToastAsync(context, "复制成功");
                        return true;
                    }
                });
                // The state label is a fixed string because this layout is only used for status
                // 20.
                tv_state.setText("任务中");
                tv_car_code.setText(model.getVehicleNo());
                tv_user_name.setText("用车站点: " + model.getDestinationSiteName());
                RxTextTool.of("预计总里程").append(model.getEstimatedTotalDrivingDistance() + "km")
                        .setForegroundColor(context.getResources().getColor(R.color.color_ff4354))
                        .append("，预计到达时间")
                        .setForegroundColor(context.getResources().getColor(R.color.color_333333))
                        .append(model.getArrivalTime())
                        .setForegroundColor(context.getResources().getColor(R.color.color_ff4354))
                        .into(tv_location);
            }

            @SuppressLint("SetTextI18n")
            private void bindArrivedItem(SimpleViewHolder holder, SelectPageByUserModel.RecordsBean model, int position) {
                Context context = holder.itemView.getContext();
                TextView tv_car_code = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_car_code);
                TextView tv_user_name = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_user_name);
                TextView tv_cancle_car = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_cancle_car);
                TextView tv_order_no = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_order_no);
                TextView tv_state = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_state);
                TextView tv_location = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.location);
                TextView tv_battery = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_battery);
                TextView tv_pause = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_pause);
                TextView tv_open_box = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_open_box);
                TextView tv_close_box = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_close_box);
                TextView tv_depart_car = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_depart_car);

                tv_order_no.setText("订单号:"+model.getOrderNo());
                tv_order_no.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        Utils.copyText(model.getOrderNo(), context);
                        ToastUtil.showToastAsync(context, "复制成功");
                        return true;
                    }
                });
                // The label is fixed to "arrived" for every status routed here, including 40 and
                // any unrecognised status.
                tv_state.setText("已到达");
                tv_car_code.setText(model.getVehicleNo());

                RxTextTool.of("剩余电量: ").append(model.getArrivalBatteryPower() + "%")
                        .setForegroundColor(context.getResources().getColor(R.color.color_blue))
                        .into(tv_battery);

                tv_user_name.setText("用车站点: " + model.getDestinationSiteName());
                // The dwell time from getResidenceTime is shown as minutes at the destination site
                // named in the same line.
                RxTextTool.of("车辆正在【" + model.getDestinationSiteName() + "】，已停留")
                        .append(model.getResidenceTime() + "分钟")
                        .setForegroundColor(context.getResources().getColor(R.color.color_ff4354))
                        .into(tv_location);

                // The button with id tv_cancle_car calls departCar, which sends a returnVehicle
                // request with moduleType 10 and reloads the list on success.
                tv_cancle_car.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        departCar(model.getId());
                    }
                });
                tv_pause.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pauseCar(model.getId());
                    }
                });
                tv_open_box.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openBox(model.getId(), model.getVehicleNo());
                    }
                });
                tv_close_box.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        closeBox(model.getId(), model.getVehicleNo());
                    }
                });
                tv_depart_car.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Example: the last attempt was 12,500 ms ago, so remainTime is 17,500 and
                        // integer division gives 17, and the toast asks for 17 seconds. Because of
                        // Math.abs, a stored time that is ahead of the current clock also blocks
                        // the tap.
                        long currentTime = System.currentTimeMillis();
                        // Keys are the order id as a string because the map is round-tripped
                        // through a JSON object, whose keys are always strings.
                        Long lastTime = departureTimeMap.get(String.valueOf(model.getId()));

                        // allow departing the same order again only 30 seconds after the last attempt
                        if (lastTime != null && Math.abs(currentTime - lastTime) < 30000) {
                            long remainTime = 30000 - Math.abs(currentTime - lastTime);
                            long remainSeconds = remainTime / 1000;
                            ToastUtil.showToastAsync(getContext(), "请 " + remainSeconds + " 秒后操作!");
                            return;
                        }
                        // The request body nests the order id under hubWarehousePickingClerkParam
                        // and sets moduleType 10 at the top level.
                        ArrayMap<String, Object> wra = new ArrayMap<>();
                        wra.put("orderId", model.getId());
                        ArrayMap<String, Object> data = new ArrayMap<>();
                        data.put("hubWarehousePickingClerkParam", wra);
                        data.put("moduleType", 10);

                        startDeparture(data, model.getId());
                    }
                });
            }
        };
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        // The page number is advanced once the requested page is parsed. So the first load-more
        // after a refresh asks for page 2.
        loadingPageNum = pageNum + 1;
        // Because pageNum only changes when a response is parsed, a load-more whose response never
        // reaches parseData leaves the next load-more asking for the same page again.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("current", loadingPageNum);
        params.put("size", pageSize);
        // orderTypeFront 7 is sent with both refresh and load-more, so every page comes from the
        // same filtered list. The two request builders must change together.
        params.put("orderTypeFront", 7);
        DataMiner miner = ZData.createMiner(UnmannedCarMiners2.class).selectPageByUser(params, observer);
        // Paging requests run without the loading indicator, unlike the row actions, which turn it
        // on.
        return miner.setShowLoading(false);
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        // Both counters are reset before the request is built. The first parsed page then leaves
        // pageNum at 1, and the next load-more asks for page 2.
        pageNum = 1;
        loadingPageNum = 1;
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("current", pageNum);
        params.put("size", pageSize);
        params.put("orderTypeFront", 7);
        DataMiner miner = ZData.createMiner(UnmannedCarMiners2.class).selectPageByUser(params, observer);
        return miner.setShowLoading(false);
    }

    @Override
    protected ArrayList<SelectPageByUserModel.RecordsBean> parseData(DataMiner dataMiner) {
        // The response is cast to SelectPageByUserEntity. Its records list is handed to the base
        // class as is.
        UnmannedCarMiners2.SelectPageByUserEntity e = (UnmannedCarMiners2.SelectPageByUserEntity) dataMiner.getResponse();
        // Committing the page here, only after the response has arrived, keeps pageNum equal to
        // the last page actually shown.
        pageNum = loadingPageNum;
        return e.getData().getRecords();
    }

    @Override
    protected boolean hasMoreData(ArrayList<SelectPageByUserModel.RecordsBean> data) {
        // Example with pageSize 10: a page of 10 records allows another load-more, while a page of
        // 7 ends paging. When the total is an exact multiple of 10, one extra request returns a
        // short or empty page before paging stops.
        return ListUtil.sizeOf(data) >= pageSize;
    }

    /**
     * Maps the order id, as a string, to the epoch milliseconds of its latest departure attempt.
     * startDeparture writes it, the depart button's wait check reads it, and it is stored in
     * settings as a JSON object.
     */
    private Map<String, Long> departureTimeMap;

    /**
     * The TypeToken tells Gson both the key and value types, so the numbers come back as Long. The
     * result may be null, which the constructor replaces with an empty map. The map is written
     * with fastjson in startDeparture; both sides use a plain JSON object with string keys and
     * numeric values.
     */
    public Map<String, Long> parseDepartureMap(String jsonStr) {
        Gson gson = new Gson();
        Type departureMapType = new TypeToken<Map<String, Long>>() {
        }.getType();
        return gson.fromJson(jsonStr, departureMapType);
    }

    /**
     * Sends returnVehicle for the order with moduleType 10 and the loading indicator on. On
     * success the list is reloaded through runOnUiThread, so the refresh runs on the UI thread
     * whatever thread calls the observer.
     */
    public void departCar(long id) {
        ArrayMap<String, Object> paramsMap = new ArrayMap<>();
        paramsMap.put("moduleType", 10);
        paramsMap.put("orderId", id);
        ZData.createMiner(UnmannedCarMiners2.class)
                .returnVehicle(paramsMap, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                refresh();
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        return false;
                    }
                })
                .setShowLoading(true)
                .execute();
    }

    /**
     * pauseOrder needs only the order id. Success is handled the same way as in departCar.
     */
    public void pauseCar(long id) {
        ArrayMap<String, Object> paramsMap = new ArrayMap<>();
        paramsMap.put("orderId", id);
        ZData.createMiner(UnmannedCarMiners2.class)
                .pauseOrder(paramsMap, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                refresh();
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        return false;
                    }
                })
                .setShowLoading(true)
                .execute();
    }

    /**
     * Opens the cage without a loading indicator. Only after success does it show the operation
     * dialog (action 1) and reload the list. The dialog's retry button calls back into this
     * method, so each retry sends a new request and, if that succeeds, shows another dialog.
     */
    public void openBox(final long orderId, final String vehicleNo) {
        ArrayMap<String, Object> paramsMap = new ArrayMap<>();
        paramsMap.put("orderId", orderId);
        ZData.createMiner(UnmannedCarMiners2.class)
                .orderOpenCage(paramsMap, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showBoxOperationDialog(1, vehicleNo, orderId);
                                refresh();
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        return false;
                    }
                })
                .setShowLoading(false)
                .execute();
    }

    /**
     * Mirror of openBox that uses closeOrderCage and dialog action 2.
     */
    public void closeBox(final long orderId, final String vehicleNo) {
        ArrayMap<String, Object> paramsMap = new ArrayMap<>();
        paramsMap.put("orderId", orderId);
        ZData.createMiner(UnmannedCarMiners2.class)
                .closeOrderCage(paramsMap, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showBoxOperationDialog(2, vehicleNo, orderId);
                                refresh();
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        return false;
                    }
                })
                .setShowLoading(false)
                .execute();
    }

    /**
     * Action 1 means open and 2 means close. Any other value gets the close wording in the text,
     * and its retry button does nothing.
     */
    private void showBoxOperationDialog(int action, final String vehicleNo, final long orderId) {
        Drawable drawable = getContext().getResources().getDrawable(R.mipmap.icon_call_car_error_yelloe);
        // The icon is sized to 15dp square before it is given to the text builder. A drawable
        // drawn inline in text needs explicit bounds, or it has zero size.
        drawable.setBounds(0, 0, DensityUtil.dip2px(getContext(), 15.0F), DensityUtil.dip2px(getContext(), 15.0F));

        UnmannedCarMemoDialogView contentView = new UnmannedCarMemoDialogView(getContext());
        contentView.ivIcon.setVisibility(View.GONE);
        RxTextTool.of("车辆")
                .append(vehicleNo).setForegroundColor(Color.parseColor("#ff4d4d"))
                .append(action == 1 ? "正在开笼\n\n" : "正在关笼\n\n")
                .append("图片").setDrawable(drawable)
                .append(action == 1 ? " 若开笼失败，请重试" : " 若关笼失败，请重试")
                .into(contentView.tvTitle);

        // The dialog's cancel slot is used for retry. The lines after this relabel it as retry in
        // red and enable it, and relabel ok as done; no ok listener is set here.
        DialogView view = ZAlertDialog.create(getContext())
                .setTitle("提示")
                .addContentView(contentView)
                .setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (action == 1) {
                            openBox(orderId, vehicleNo);
                        } else if (action == 2) {
                            closeBox(orderId, vehicleNo);
                        }
                    }
                });
        // The buttons are looked up in the dialog's content view after it has been created, so
        // these ids must exist in the ZAlertDialog layout.
        TextView tv_cancel = (TextView) view.getContentView().findViewById(R.id.tv_cancel);
        tv_cancel.setText("重试");
        tv_cancel.setTextColor(getContext().getResources().getColor(R.color.color_ff4d4d));
        tv_cancel.setEnabled(true);
        TextView tv_ok = (TextView) view.getContentView().findViewById(R.id.tv_ok);
        tv_ok.setText("完成");
        tv_ok.setTextColor(getContext().getResources().getColor(R.color.color_4a94fd));
        view.show();
    }

    /**
     * Confirmation step: only the ok button triggers cancelReservation. The cancel button keeps
     * the dialog's default label and behaviour.
     */
    private void showCancelReservationDialog(final long orderId) {
        UnmannedCarMemoDialogView contentView = new UnmannedCarMemoDialogView(getContext());
        RxTextTool.of("是否确认取消预约，取消后您可重新预约用车;")
                .into(contentView.tvTitle);

        DialogView view = ZAlertDialog.create(getContext())
                .setTitle("提示")
                .addContentView(contentView)
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelReservation(orderId);
                    }
                });
        TextView tv_ok = (TextView) view.getContentView().findViewById(R.id.tv_ok);
        tv_ok.setText("确定");
        tv_ok.setTextColor(getResources().getColor(R.color.color_4a94fd));

        view.show();
    }

    /**
     * Sends cancelAppointment for the order with the loading indicator on, and reloads the list on
     * the UI thread when the server reports success.
     */
    public void cancelReservation(long orderId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("orderId", orderId);
        ZData.createMiner(UnmannedCarMiners2.class)
                .cancelAppointment(params, new DataMiner.DataMinerObserver() {

                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                refresh();
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        return false;
                    }
                })
                .setShowLoading(true)
                .execute();
    }

    private void startDeparture(ArrayMap<String, Object> data, final long orderId) {
        // The timestamp is stored and persisted before the request is sent. A second tap while the
        // request is in flight is therefore already blocked by the wait check.
        departureTimeMap.put(String.valueOf(orderId), System.currentTimeMillis());
        SettingManager.putString("lastDepartureTimeMap", JSON.toJSONString(departureTimeMap));
        ZData.createMiner(UnmannedCarMiners2.class)
                .submitDeparture(
                        data,
                        new DataMiner.DataMinerObserver() {
                            @Override
                            public void onDataSuccess(DataMiner dataMiner) {
                                TaskUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // On success the timestamp is renewed, so the 30-second
                                        // wait counts from when the success callback runs rather
                                        // than from the tap.
                                        departureTimeMap.put(String.valueOf(orderId), System.currentTimeMillis());
                                        SettingManager.putString("lastDepartureTimeMap", JSON.toJSONString(departureTimeMap));
                                        refresh();
                                    }
                                });
                            }

                            @Override
                            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                                TaskUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // On failure the entry is removed and the change is
                                        // persisted, so the user can retry at once instead of
                                        // waiting out the 30 seconds.
                                        departureTimeMap.remove(String.valueOf(orderId));
                                        SettingManager.putString("lastDepartureTimeMap", JSON.toJSONString(departureTimeMap));
                                    }
                                });
                                return false;
                            }
                        }
                )
                .setShowLoading(true)
                .execute();
    }

}
