/*
 * Shows the results of scan-to-ship operations as a list, with the newest at the top. submitScan
 * rejects repeat, weightless or blank scans locally. Otherwise it sends the waybill number and
 * weight through OMSMiners.scanDelivery and, on the reply, plays a success or failure beep,
 * records shipped numbers and inserts the result row. scannedNos is the in-memory list of waybills
 * already shipped through this view, and it is what blocks repeats. A ScanSendOutGoodsFinishEvent
 * is posted on the duplicate path, on a server reply and on a server error, but not when the
 * weight or number checks fail. UI work inside the callbacks is posted through
 * TaskUtil.runOnUiThread.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.event.ScanSendOutGoodsFinishEvent;
import com.pririvel.omsapp.model.ScanSendOutGoodsModel;
import com.pririvel.omsapp.service.OMSMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.tools.ColorUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ScanSendOutGoodsView extends FrameLayout {
    /**
     * Assigned by ButterKnife.bind in initView and null until then.
     */
    @BindView(R.id.zRecy_list)
    ZRecyclerView zRecyList;

    /**
     * 已成功扫描过的运单号
     */
    private List<String> scannedNos = new ArrayList<>();

    /**
     * Field initializers run before the constructor body, so the adapter already exists when
     * initView attaches it.
     */
    final RecyclerViewBaseAdapter<ScanSendOutGoodsModel, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<ScanSendOutGoodsModel, SimpleViewHolder>() {

        @Override
        protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
            View itemView = View.inflate(parent.getContext(), R.layout.item_scan_send_out_goods_view, null);
            return new SimpleViewHolder(itemView);
        }

        @Override
        protected void bindData(SimpleViewHolder holder, ScanSendOutGoodsModel model, int position) {
            TextView tvCourierNumber = holder.itemView.findViewById(R.id.tv_courier_number);
            TextView tvSendGoodsStatus = holder.itemView.findViewById(R.id.tv_send_goods_status);
            TextView tvOrderSn = holder.itemView.findViewById(R.id.tv_order_sn);
            TextView tvCourierName = holder.itemView.findViewById(R.id.tv_courier_name);
            TextView tvRealWeight = holder.itemView.findViewById(R.id.tv_real_weight);
            TextView tvCalculateTransportationExpenses = holder.itemView.findViewById(R.id.tv_calculate_transportation_expenses);
            TextView tvPayTransportationExpenses = holder.itemView.findViewById(R.id.tv_pay_transportation_expenses);
            TextView tvFailReason = holder.itemView.findViewById(R.id.tv_fail_reason);

            String courierNumberTest =  "快递单号：" + StringUtil.emptyIfBlank(model.getLogisticsNo());
            tvCourierNumber.setText(courierNumberTest);

            // A failed row always shows the reason line. A blank error message leaves only the
            // label with nothing after it.
            if (model.isSendSuccess()) {
                tvSendGoodsStatus.setText("发货成功");
                tvSendGoodsStatus.setTextColor(ColorUtil.parseColor("#00B87C"));
                tvFailReason.setVisibility(View.GONE);

            } else {
                tvSendGoodsStatus.setText("发货失败");
                tvSendGoodsStatus.setTextColor(ColorUtil.parseColor("#FF2D51"));
                tvFailReason.setVisibility(View.VISIBLE);
                if (StringUtil.isNotBlank(model.getErrorMsg())) {
                    tvFailReason.setText("失败原因：" + StringUtil.emptyIfBlank(model.getErrorMsg()));
                } else {
                    tvFailReason.setText("失败原因：");
                }
            }

            tvOrderSn.setText("系统订单号：" + StringUtil.emptyIfBlank(model.getOrderSn()));
            tvCourierName.setText("发货快递：" + StringUtil.emptyIfBlank(model.getLogisticsName()));
            // The weight goes to the numeric BigDecimal constructor, while the freight lines below
            // go through String.valueOf first. Either way, the value is rounded half-up to two
            // places, so 1.5 shows as "1.50kg".
            tvRealWeight.setText("实际重量：" + new BigDecimal(model.getRealWeight()).setScale(2, BigDecimal.ROUND_HALF_UP) + "kg");

            String tmp = "计费运费：¥" + new BigDecimal(String.valueOf(model.getBillFreeAmount())).setScale(2, BigDecimal.ROUND_HALF_UP);
            // Index 5 is the ¥ sign, because the prefix before it is five characters long. The
            // colour therefore covers the sign and the amount, as in "¥12.30", and leaves the
            // label in the default colour.
            tvCalculateTransportationExpenses.setText(CharSequenceUtil.colorRange(tmp, ColorUtil.parseColor("#FF2D51"), 5, tmp.length()));

            tmp = "支付运费：¥" + new BigDecimal(String.valueOf(model.getPayFreeAmount())).setScale(2, BigDecimal.ROUND_HALF_UP);
            tvPayTransportationExpenses.setText(CharSequenceUtil.colorRange(tmp, ColorUtil.parseColor("#FF2D51"), 5, tmp.length()));
        }
    };


    public ScanSendOutGoodsView(Context context) {
        this(context, null);
    }

    public ScanSendOutGoodsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScanSendOutGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // The layout is inflated into this frame before binding, because zRecy_list lives inside
        // it.
        LayoutInflater.from(getContext()).inflate(R.layout.scan_send_out_goods_view, this);
        ButterKnife.bind(this);
        zRecyList.setAdapter(adapter);

        RecyclerViewUtil.setupVerticalDivided(zRecyList, getResources().getColor(R.color.color_00000000));
    }

    /**
     * 显示扫描的结果
     *
     * @param model 要显示的信息
     */
    public
    void addScanResult(ScanSendOutGoodsModel model) {
        if (adapter == null) return;
        // Inserting at position 0 keeps the most recent scan at the top.
        adapter.addItemAtAndNotify(0, model);
    }

    /**
     * 提交扫描的物流单号
     * 先判断是否可以发货
     * @param logisticsNo
     */
    public
    void submitScan(final String logisticsNo, final float realWeight) {

        // Only successfully shipped numbers are stored, so a scan that failed on the server can be
        // submitted again.
        if (scannedNos.contains(logisticsNo)) {
            ToastUtil.showToast(getContext(), "该订单已称重");
            EventBus.getDefault().post(new ScanSendOutGoodsFinishEvent());
            ScanBeepManager.playSound(ScanBeepManager.sendOutGoodsFailureSoundId);
            return;
        }

        // The checks run in order: duplicate, then weight, then blank number. A weight of 0 is
        // rejected even for a valid number, and these two rejections post no finish event.
        if (realWeight <= 0) {
            ToastUtil.showToast(getContext(), "未获取到重量，不能发货");
            ScanBeepManager.playSound(ScanBeepManager.sendOutGoodsFailureSoundId);
            return;
        }

        if (StringUtil.isBlank(logisticsNo)) {
            ToastUtil.showToast(getContext(), "未获取到运单号，不能发货");
            ScanBeepManager.playSound(ScanBeepManager.sendOutGoodsFailureSoundId);
            return;
        }

        // The request runs asynchronously once execute() is called at the end of this chain.
        ZData.createMiner(OMSMiners.class).scanDelivery(logisticsNo, realWeight, new DataMiner.DataMinerObserver() {

            @Override
            public void onDataSuccess(DataMiner miner) {
                // The finish event is posted from the callback before the response is read, so it
                // fires even when the data turns out to be null.
                EventBus.getDefault().post(new ScanSendOutGoodsFinishEvent());
                OMSMiners.ScanDeliveryEntity scanDeliveryEntity = (OMSMiners.ScanDeliveryEntity) miner.getResponse();
                final ScanSendOutGoodsModel result = scanDeliveryEntity.getData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null result posts the event but gives no beep and adds no row.
                        if (result != null) {
                            // The stored key is the number returned by the server, not the scanned
                            // string, and it is added only once.
                            if (result.isSendSuccess() && ! scannedNos.contains(result.getLogisticsNo())) {
                                scannedNos.add(result.getLogisticsNo());
                            }
                            if (result.isSendSuccess()) {
                                ScanBeepManager.playSound(ScanBeepManager.sendOutGoodsSuccessSoundId);
                            } else {
                                ScanBeepManager.playSound(ScanBeepManager.sendOutGoodsFailureSoundId);
                            }

                            addScanResult(result);
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, final DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ScanBeepManager.playSound(ScanBeepManager.sendOutGoodsFailureSoundId);
                        ToastUtil.showToast(ScanSendOutGoodsView.this.getContext(), error.getMessage());
                        EventBus.getDefault().post(new ScanSendOutGoodsFinishEvent());
                    }
                });
                return false;
            }

        }).execute();
    }
}
