/*
 * Shows a pull-to-refresh, paged list of unmanned cars and runs a multi-step dispatch flow from
 * each row. The framework base class asks for refresh and load-more requests, parses each response
 * into records, and binds them through the adapter built here. The userType field decides both
 * which filters go into the request and how each row looks. The row's button opens a confirm
 * dialog, then a server check on whether the car sits at the current loading point; if it does
 * not, a scan-code dialog leads through a lookup and an ownership check. Both paths meet in
 * fetchCarDetail, which warns, shows a refund notice, or calls startVehicle, whose loading dialog
 * and shared message field a delayed task clears.
 */
package com.pririvel.omsapp.view.newunmannedcarview;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.activity.NewUnmannedCarDetailesActivity;
import com.pririvel.omsapp.model.CarInfoModel;
import com.pririvel.omsapp.model.NewTakeGoodsCarInfoModel;
import com.pririvel.omsapp.model.NewUnmannedCarDetailesModel;
import com.pririvel.omsapp.model.UnmannedCarNewModel;
import com.pririvel.omsapp.service.UnmannedCarMiners;
import com.pririvel.omsapp.view.newunmannedcarview2.NewUnmannedCarScanCodeView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.RxTextTool;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;

import java.util.ArrayList;

/**
 * Rows are NewTakeGoodsCarInfoModel.RecordsBean items; the base class holds the list and calls the
 * create, parse and hasMoreData hooks below.
 */
public class NewTakeGoodsCarList extends PTRListDataView<NewTakeGoodsCarInfoModel.RecordsBean> {
    /**
     * Page number of the last request built: 1 after a refresh, raised by each load-more before it
     * is sent.
     */
    private int page = 1;
    /**
     * Sent as the size parameter and reused by hasMoreData as the full-page threshold, so both
     * uses must stay equal.
     */
    private int pageSize = 10;
    /**
     * Holds the latest scan-code dialog so fetchCarDetail can close it once a car's detail
     * arrives; null until showScanCodeDialog first runs.
     */
    private ZAlertDialog alertDialog;
    /**
     * Empty until setUserType is called; every comparison is null-safe, so an empty or null value
     * matches none of the role checks and takes the non-NH_ADMIN paths.
     */
    private String userType = "";
    /**
     * Filters sent only when userType is NH_ADMIN; both default to 0.
     */
    int carStatus;
    int battery;
    /**
     * Optional order filter, added to the request only when non-empty and only for NH_ADMIN.
     */
    private String outCode;
    /**
     * Hand-off between startVehicle's success callback and the delayed task in showStartLoading,
     * which toasts it once and then clears it.
     */
    private String message;

    /**
     * Only stores the value; the rows already shown stay until refresh runs.
     */
    public void setCarStatus(int carStatus) {
        this.carStatus = carStatus;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    /**
     * Both constructors set the same mode, so a list created in code and one inflated from XML
     * behave alike.
     */
    public NewTakeGoodsCarList(Context context) {
        super(context);
        setMode(0);
    }

    public NewTakeGoodsCarList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMode(0);
    }

    /**
     * Sends the car id through the returnTheCar request while a cancelable loading dialog counts
     * down. A business code of 0000 keeps that dialog open and only stores the message for the
     * delayed task. Any other code closes the dialog at once and shows a warning whose close
     * button copies the phone number, if there is one.
     */
    private void startVehicle(final int carId) {
        // Showing the loading dialog also schedules its 60-second dismissal and refresh, which
        // then run whatever the request's outcome.
        showStartLoading();
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("id", carId);
        ZData.createMiner(UnmannedCarMiners.class)
                .returnTheCar(map, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        // The response is handled on the UI thread because both result paths touch
                        // dialogs and list state.
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                UnmannedCarMiners.UnmannedCarNewEntity entity = dataMiner.getResponse();
                                UnmannedCarNewModel data = entity.getData();
                                String msg = data.getMsg();
                                // Example: msg "X" with phone "123" becomes "X", a new line, then
                                // "(123)".
                                if (StringUtil.isNotEmpty(data.getPhone())) {
                                    msg = msg + "\n(" + data.getPhone() + ")";
                                }

                                // On success the list refreshes now and again when the delayed
                                // task fires.
                                if (StringUtil.equalsNullSafe(data.getBusinessCode(), "0000")) {
                                    message = msg;
                                    refresh();
                                } else {
                                    LoadingDialog.dismiss();
                                    ZWarnDialog.create(getContext())
                                            .setDialogTitle("注意")
                                            .setContent(msg)
                                            .setCloseListener(new OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    if (StringUtil.isNotEmpty(data.getPhone())) {
                                                        Utils.copyText(data.getPhone(), getContext());
                                                        ToastUtil.showToastAsync(getContext(), "复制成功");
                                                    }
                                                }
                                            }).show();
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        // Only the loading dialog is closed here; the delayed task from
                        // showStartLoading still fires later and refreshes.
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadingDialog.dismiss();
                            }
                        });
                        return false;
                    }
                }).setShowLoading(false).execute();
    }
    
    /**
     * Asks for confirmation with the back_parking_lot_view layout; only its OK button sends the
     * loading-point check for the row's car id.
     */
    private void confirmBackParkingLot(NewTakeGoodsCarInfoModel.RecordsBean bean) {

        View view = LayoutInflater.from(getContext()).inflate(R.layout.back_parking_lot_view, null);

        ZAlertDialog.create(getContext()).addContentView(view)
                .setOkListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ZData.createMiner(UnmannedCarMiners.class).singleVerifyVehicleAtCurrentLoadingPoint(
                            bean.getId(), 
                                new DataMiner.DataMinerObserver() {
                                    // true means the car passed the loading-point check and goes
                                    // straight to fetchCarDetail; false routes it through the
                                    // scan-code confirmation.
                                    private void onVerified(boolean ret, NewTakeGoodsCarInfoModel.RecordsBean bean) {
                                        if (ret) {
                                            fetchCarDetail(bean.getId());
                                        } else {
                                            // 车辆不在装货点，提示扫码
                                            showScanCodeDialog();
                                        }
                                    }

                                    @Override
                                    public void onDataSuccess(DataMiner dataMiner) {
                                        UnmannedCarMiners.VolumeControlEntity entity = dataMiner.getResponse();
                                        boolean ret = entity.getData();
                                        NewTakeGoodsCarInfoModel.RecordsBean bean1 = bean;

                                        // The result is read on the callback thread, and only the
                                        // dialog work is posted to the UI thread.
                                        TaskUtil.runOnUiThread(() -> onVerified(ret, bean1));
                                    }

                                    @Override
                                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                                        // Errors are not handled here, so a failed check ends the
                                        // flow with no further dialog from this class.
                                        return false;
                                    }
                                }
                        ).setShowLoading(false).execute();
                    }
                }).show();
    }

    @Override
    protected RecyclerViewBaseAdapter<NewTakeGoodsCarInfoModel.RecordsBean, ?> createAdapter() {
        RecyclerViewBaseAdapter<NewTakeGoodsCarInfoModel.RecordsBean, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<NewTakeGoodsCarInfoModel.RecordsBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                // Each row inflates item_take_goods_car_list_view_new without a parent; its child
                // views are looked up again on every bind.
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_take_goods_car_list_view_new, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, NewTakeGoodsCarInfoModel.RecordsBean bean, int position) {
                ImageView ivCarLog = ViewUtil.findChildViewById(holder.itemView, R.id.iv_take_goods_car_log);
                ImageView ivCarStatus = ViewUtil.findChildViewById(holder.itemView, R.id.iv_car_status);
                TextView tvOutCode = ViewUtil.findChildViewById(holder.itemView, R.id.out_code);
                // 分割线
                View line = ViewUtil.findChildViewById(holder.itemView, R.id.line);
                // carState 2 shows the divider, and the same value gates the back-to-parking
                // button below.
                line.setVisibility(bean.getCarState() == 2 ? View.VISIBLE : View.GONE);
                // 回停车场
                TextView tvBackToParkingLot = ViewUtil.findChildViewById(holder.itemView, R.id.tv_back_parking_lot);
                // 车辆绑定用户名
                TextView tvUserNmae = ViewUtil.findChildViewById(holder.itemView, R.id.tv_user_name);
                tvBackToParkingLot.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // These role values, and ZXC_NHY just below, get a toast and return before
                        // any dialog opens; every other value, including an empty one, reaches
                        // confirmBackParkingLot.
                        if (StringUtil.equalsNullSafe(userType, "ZXC_ADMIN")
                                || StringUtil.equalsNullSafe(userType, "ZXC_FHY")
                                || StringUtil.equalsNullSafe(userType, "ZXC_SHY")
                                || StringUtil.equalsNullSafe(userType, "ZXC_NHY_FHY")
                                || StringUtil.equalsNullSafe(userType, "ZXC_NHY_SHY")
                                || StringUtil.equalsNullSafe(userType, "ZXC_NHY_FHY_SHY")) {
                            ToastUtil.showToastAsync(NewTakeGoodsCarList.this.getContext(), "中心仓账号请到ERP后台回停车场");
                            return;
                        }

                        if (StringUtil.equalsNullSafe(userType, "ZXC_NHY")) {
                            ToastUtil.showToastAsync(NewTakeGoodsCarList.this.getContext(), "中心仓账号请到ERP后台回停车场");
                            return;
                        }

                        confirmBackParkingLot(bean);
                    }
                });
                // 车辆编号
                TextView tvCarNo = ViewUtil.findChildViewById(holder.itemView, R.id.car_no);
                // 电量
                TextView tvBattiery = ViewUtil.findChildViewById(holder.itemView, R.id.power_batt_level);
                // 行驶中还是停车中
                TextView tvLoaction = ViewUtil.findChildViewById(holder.itemView, R.id.location);
                // 退货提示
                TextView tvMemo = ViewUtil.findChildViewById(holder.itemView, R.id.tv_memo);
                // 车辆电量是否低于阈值
                TextView tvBatteryTips = ViewUtil.findChildViewById(holder.itemView, R.id.tv_low_battery);


                LinearLayout llLayout = ViewUtil.findChildViewById(holder.itemView, R.id.ll_layout);
                // The one flag picks both the warning text's visibility and the card background,
                // so the two always change together.
                if (bean.isLessThenLoadUser2CarParkLowBattery()) {
                    tvBatteryTips.setVisibility(View.VISIBLE);
                    llLayout.setBackgroundResource(R.drawable.shape_rectangle_0000_5_stroke_ffffff_1_sloid_fc4260);
                } else {
                    tvBatteryTips.setVisibility(View.GONE);
                    llLayout.setBackgroundResource(R.drawable.shape_rectangle_0000_5_stroke_ffffff_1_sloid_62af62);
                }

                // 如果是NH_ADMIN账号
                if (StringUtil.equalsNullSafe(userType, "NH_ADMIN")) {
                    // 不能回停车场、显示"绑定user"、不显示备注状态。
                    tvBackToParkingLot.setVisibility(View.GONE);
                    tvUserNmae.setVisibility(View.VISIBLE);
                    tvMemo.setVisibility(View.GONE);
                    if (StringUtil.isEmpty(bean.getBindUserShortName()) &&
                            StringUtil.isEmpty(bean.getBindUserName())) {
                        // 车辆没有绑定user时显示"未关联"
                        tvUserNmae.setText("未关联");
                    } else {
                        // The short name wins when present. Otherwise the full name is shown,
                        // which is non-empty here because the branch above already caught both
                        // being empty.
                        tvUserNmae.setText(StringUtil.isNotEmpty(bean.getBindUserShortName()) ? bean.getBindUserShortName() : bean.getBindUserName());
                    }
                } else {
                    // 显示退货和回停车场按钮，不显示绑定user
                    tvBackToParkingLot.setVisibility(bean.getCarState() == 2 ? View.VISIBLE : View.GONE);
                    tvUserNmae.setVisibility(View.GONE);

                    // 退货状态
                    if (StringUtil.isNotEmpty(bean.getRefundShortName())) {
                        tvMemo.setVisibility(View.VISIBLE);
                        // Only the bracketed short name is coloured red; the text around it keeps
                        // the view's default colour.
                        RxTextTool.of("来自")
                                .append("【" + bean.getRefundShortName() + "】").setForegroundColor(Color.parseColor("#fc4260"))
                                .append("的退货车辆，请及时收货").into(tvMemo);
                    } else {
                        tvMemo.setVisibility(View.GONE);
                    }
                }

                // 订单编号
                tvOutCode.setText(bean.getOutCode());
                // 车辆编号
                tvCarNo.setText(bean.getCarNo());
                // 电量
                SpannableStringBuilder sb = new SpannableStringBuilder("剩余电量：");
                // Levels of 35 or below are drawn red and higher ones green, so 35 shows red and
                // 36 green.
                if (bean.getPowerBattLevel() <= 35) {
                    sb.append(CharSequenceUtil.colorAll(bean.getPowerBattLevel() + "%", ColorUtil.parseColor("#fc4260")));
                } else {
                    sb.append(CharSequenceUtil.colorAll(bean.getPowerBattLevel() + "%", ColorUtil.parseColor("#62af62")));
                }
                tvBattiery.setText(sb);
                // 车类型
                ivCarLog.setImageResource(StringUtil.equalsNullSafe("X6", bean.getCarModel()) ? R.mipmap.icon_detailes_car_x6 : R.mipmap.icon_detailes_car);

                // NH_ADMIN rows take their icon from getCarState and all others from
                // getCarBusinessStatus. Values outside 1 to 4 set no image, so a recycled row
                // keeps the icon it had before.
                int carState = StringUtil.equalsNullSafe(userType, "NH_ADMIN") ? bean.getCarState() : bean.getCarBusinessStatus();
                // 车状态
                if (carState == 1) {
                    ivCarStatus.setImageResource(R.mipmap.icon_car_tasking);
                } else if (carState == 2) {
                    ivCarStatus.setImageResource(R.mipmap.icon_car_available);
                } else if (carState == 3) {
                    ivCarStatus.setImageResource(R.mipmap.icon_car_power_off);
                } else if (carState == 4) {
                    ivCarStatus.setImageResource(R.mipmap.icon_car_unavailable);
                }
                // This check reads getCarState for every user type, so state 4 hides the battery
                // figure even when the icon came from the business status.
                if (bean.getCarState() == 4) {
                    tvBattiery.setText("剩余电量：-");
                }

                // 判断车辆正在往哪
                if (StringUtil.isNotEmpty(bean.getDestinationUserName())) {
                    String destinationLoadUserName = bean.getDestinationUserName();
                    String stayTime = bean.getDistanceStr();
                    // 当前时间戳 + 剩余时间（秒）
                    long time = System.currentTimeMillis() + (bean.getEta() * 1000);
                    // 计算预计到达时间
                    String dateStr = DateTimeUtils.formatMillis(time, DateTimeUtils.timePattern);
                    // Example: an eta of 600 seconds puts the arrival time ten minutes after now,
                    // formatted with timePattern; the remaining text and that time are drawn in
                    // blue.
                    RxTextTool.of("正在前往【" + destinationLoadUserName + "】，剩余").append(stayTime).setForegroundColor(Color.parseColor("#5C9EFD"))
                            .append("，预计").append(dateStr).setForegroundColor(Color.parseColor("#5C9EFD"))
                            .append("到达").into(tvLoaction);
                } else {
                    // Rows without a destination show where the car is parked and how long it has
                    // stayed there.
                    String stayLocation = bean.getLocationShortName();
                    String stayTime = bean.getStayTime();
                    RxTextTool.of("车辆正在【" + stayLocation + "】，已停留").append(stayTime).setForegroundColor(Color.parseColor("#5C9EFD")).into(tvLoaction);
                }

            }

        };

        // Tapping a row opens the detail screen with the row's outCode and id plus the current
        // userType.
        adapter.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<NewTakeGoodsCarInfoModel.RecordsBean>() {
            @Override
            public void onItemClick(View view, NewTakeGoodsCarInfoModel.RecordsBean bean, int position) {
                getContext().startActivity(NewUnmannedCarDetailesActivity.createIntent(getContext(), bean.getOutCode(), bean.getId(), userType));
            }
        });
        return adapter;
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        // The page is advanced before the request is built. A refresh sets it back to 1, and a
        // failed request steps it back so the same page is asked for again.
        page++;
        // Captures this request's page so the error handler steps back only if nothing changed
        // page in the meantime. Example: a request for page 2 fails after a refresh has reset page
        // to 1; page != 2, so it stays 1.
        final int requestedPage = page;
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("current", page);
        map.put("size", pageSize);
        // Filter fields are sent only for NH_ADMIN; other user types request the plain list.
        if (StringUtil.equalsNullSafe(userType, "NH_ADMIN")) {
            map.put("carStatus", carStatus);
            map.put("battery", battery);
            if (StringUtil.isNotEmpty(outCode))
                map.put("outCode", outCode);
        }
        return ZData.createMiner(UnmannedCarMiners.class)
                .carList(map, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        // Success passes straight through; only the error path adjusts page.
                        dataMinerObserver.onDataSuccess(dataMiner);
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        if (page == requestedPage) {
                            page--;
                        }
                        return dataMinerObserver.onDataError(dataMiner, dataMinerError);
                    }
                }).setShowLoading(false);
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        // Refresh always restarts at page 1 and builds the same parameters as load-more.
        page = 1;
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("current", page);
        map.put("size", pageSize);
        if (StringUtil.equalsNullSafe(userType, "NH_ADMIN")) {
            map.put("carStatus", carStatus);
            map.put("battery", battery);
            if (StringUtil.isNotEmpty(outCode))
                map.put("outCode", outCode);
        }
        // The framework observer is passed on directly, since a refresh has no page to roll back.
        return ZData.createMiner(UnmannedCarMiners.class)
                .carList(map, dataMinerObserver).setShowLoading(false);
    }

    @Override
    protected boolean hasMoreData(ArrayList<NewTakeGoodsCarInfoModel.RecordsBean> arrayList) {
        // A page holding pageSize or more rows means more may follow: 10 rows trigger another
        // load-more, 9 end paging. A final page of exactly 10 leads to one more request that comes
        // back short.
        return ListUtil.sizeOf(arrayList) >= pageSize;
    }

    @Override
    protected ArrayList<NewTakeGoodsCarInfoModel.RecordsBean> parseData(DataMiner dataMiner) {
        UnmannedCarMiners.NewTakeGoodsCarEntity minersCarList = dataMiner.getResponse();
        // Only the records list is kept; no other field of the paged response is read here.
        return minersCarList.getData().getRecords();
    }

    /**
     * 弹出扫码弹窗
     */
    public void showScanCodeDialog() {
        // A new scan view and dialog are built on every call, and alertDialog is replaced by the
        // newest one.
        NewUnmannedCarScanCodeView scanCodeView = new NewUnmannedCarScanCodeView(getContext());
        RxTextTool.of("车辆不在您的装货点，为防误操作，请扫码确认车辆发车").into(scanCodeView.tvTitle);
        scanCodeView.tvTitle.setVisibility(View.VISIBLE);
        scanCodeView.etCode.setHint("扫描无人车编号");
        scanCodeView.setStatisticsListener(new NewUnmannedCarScanCodeView.StatisticsListener() {
            @Override
            public void onCodeScanned(String code) {
                // 查询车辆信息
                if (StringUtil.isBlank(code)) {
                    // A blank code stops here with a toast and leaves the dialog open for another
                    // try.
                    ToastUtil.showToastAsync(getContext(), "请输入无人车编号");
                    return;
                }
                queryCarByScanCode(code);
            }
        });

        // Both buttons are hidden, so the dialog closes only through its close button or when
        // fetchCarDetail dismisses it.
        alertDialog = ZAlertDialog.create(getContext())
                .setTitle("提示")
                .addContentView(scanCodeView)
                .showCloseButton()
                .hideAllButtons();
        alertDialog.show();
    }

    /**
     * Looks up the car by the scanned code. A found car moves on to the ownership check by its id;
     * a missing one gets a warning while the scan dialog stays open.
     */
    private void queryCarByScanCode(String inputCode) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("scanCode", inputCode);
        ZData.createMiner(UnmannedCarMiners.class)
                .checkCarStatusV2(arrayMap, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                UnmannedCarMiners.GetCarInfoEntity entity = dataMiner.getResponse();
                                CarInfoModel car = entity.getData();
                                if (car != null) {
                                    // 校验车辆归属
                                    verifyCarOwnership(car.getId());
                                } else {
                                    // 查询不到车辆
                                    ZWarnDialog.create(getContext())
                                            .setDialogTitle("提示")
                                            .setContent("车辆编号不存在或暂无权限，请重试或联系管理员")
                                            .show();
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        // A failed lookup shows nothing from this class and leaves the scan dialog
                        // open.
                        return false;
                    }
                }).setShowLoading(false).execute();
    }

    /**
     * 查询车辆详情，再执行发车
     */
    private void fetchCarDetail(final int id) {
        // Shared by the loading-point path and the scan-code path. The car's state is checked
        // again from fresh detail, so a car that changed since the list was loaded is caught here.
        ZData.createMiner(UnmannedCarMiners.class)
                .getCarInfo(id, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        // The response is read on the callback thread; a null detail ends the flow
                        // without any dialog.
                        UnmannedCarMiners.NewUnmannedCarDetailesEntity entity = dataMiner.getResponse();
                        NewUnmannedCarDetailesModel data = entity.getData();
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (data != null) {
                                    // The scan dialog is closed before any result dialog,
                                    // whichever path led here; on the loading-point path
                                    // alertDialog may still hold an earlier dialog.
                                    if (alertDialog != null) {
                                        alertDialog.dismiss();
                                    }
                                    // 任务中，已关机车辆
                                    if (2 != data.getCarState()) {
                                        ZWarnDialog.create(getContext())
                                                .setDialogTitle("提示")
                                                .setContent("车辆任务中或关机，请确认车辆状态后重试")
                                                .show();
                                        return;
                                    }
                                    if (StringUtil.isNotEmpty(data.getRefundShortName())) {
                                        // A pending refund blocks the start, because the notice is
                                        // shown instead of calling startVehicle, not before it.
                                        showRefundDialog(id, data.getRefundShortName());
                                    } else {
                                        // 直接执行发车
                                        startVehicle(id);
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        return false;
                    }
                }).setShowLoading(false).execute();
    }

    /**
     * Tells the user about the refund and keeps only the OK button, with new text and colour; no
     * request is sent from this dialog.
     */
    private void showRefundDialog(int id, String refundShortName) {
        UnmannedCarMemoDialogView view = new UnmannedCarMemoDialogView(getContext());
        RxTextTool.of("车辆有来自")
                .append("[" + refundShortName + "]").setForegroundColor(Color.parseColor("#ff4d4d"))
                .append("的退货，请先打开笼箱收货")
                .into(view.tvTitle);

        DialogView builder = ZAlertDialog.create(getContext())
                .setTitle("提示")
                .addContentView(view)
                .hideCancelButton();
        // tv_ok is looked up in the dialog's own content view, not in the added memo view.
        TextView tvOk = (TextView) builder.getContentView().findViewById(R.id.tv_ok);
        tvOk.setText("确定");
        tvOk.setTextColor(getResources().getColor(R.color.color_4a94fd));
        builder.show();
    }

    private void showStartLoading() {
        // The dialog can be cancelled, but the delayed task still runs after 60 seconds. It
        // dismisses whatever loading dialog is showing, toasts any stored message, clears it and
        // refreshes.
        LoadingDialog.showCancelable(getContext(),
                "正在启动车辆，预计60秒左右"
                , true);
        // 60 * 1000 is 60000 ms, the same 60 seconds as the loading text.
        TaskUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                LoadingDialog.dismiss();
                if (StringUtil.isNotEmpty(message)) {
                    ToastUtil.showToast(getContext(), message);
                }
                message = "";
                refresh();
            }
        }, 60 * 1000);
    }

    /**
     * Checks that the scanned car belongs to the current load user before fetching its detail. A
     * false result shows the same warning as an unknown code, so the user sees both cases alike.
     */
    private void verifyCarOwnership(final int id) {
        ZData.createMiner(UnmannedCarMiners.class)
                .singleVerifyVehicleIsSelfLoadUser(id, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                UnmannedCarMiners.SingleVerifyVehicleIsSelfLoadUserEntity entity = dataMiner.getResponse();
                                boolean ret = entity.getData();
                                if (ret) {
                                    // 车辆归属校验通过，查询车辆详情
                                    fetchCarDetail(id);
                                } else {
                                    // 提示用户
                                    ZWarnDialog.create(getContext())
                                            .setDialogTitle("提示")
                                            .setContent("车辆编号不存在或暂无权限，请重试或联系管理员")
                                            .show();
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        return false;
                    }
                }).setShowLoading(false).execute();
    }

    /**
     * Only stores the filter; the parameter's name differs from the field's, but both hold the
     * same order code.
     */
    public void setOutCode(String orderNo) {
        this.outCode = orderNo;
    }

    /**
     * A new user type takes effect on the next request and the next bind, not on rows already
     * shown.
     */
    public void setUserType(String userType) {
        this.userType = userType;
    }
}
