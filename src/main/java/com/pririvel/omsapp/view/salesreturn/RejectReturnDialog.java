/*
 * Shows a reject-return dialog that collects a reason and a free-text note, then sends them with a
 * store id and goods list to one of two reject-refund requests on the after-sale miner. The caller
 * configures the dialog through chained setters, which set the store and goods, the success
 * listener and the refund type. The reason comes from a wheel picker with five fixed labels. The
 * OK button checks that both inputs are present and picks the request from refundType. On success,
 * the dialog dismisses itself and calls the listener on the UI thread.
 */
package com.pririvel.omsapp.view.salesreturn;

import android.content.Context;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.PurchaseGoodsRequest;
import com.pririvel.omsapp.service.AfterSaleMiners;
import com.pririvel.omsapp.view.WheelViewDialog;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.wheelview.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class RejectReturnDialog extends DialogView {

    private String storeId;
    /**
     * Sent unchanged as the goodsDetails parameter, so it stays null unless setStoreAndGoods ran
     * before OK.
     */
    List<PurchaseGoodsRequest> goodsDetails;
    /**
     * Set only by the picker's OK handler; while it is null or empty, the OK button refuses to
     * submit.
     */
    private String errorType;
    /**
     * Overwritten from the edit text on every OK press, before validation runs.
     */
    private String note;
    private RejectReturnSuccessListener successListener;
    /**
     * Defaults to 0, which routes OK to the online reject request; any other value uses the plain
     * reject request.
     */
    private int refundType = 0;

    /**
     * The super call inflates the layout, and the views are bound right after, so the listeners
     * exist before the dialog can show; outside the package, instances come from create.
     */
    RejectReturnDialog(Context context) {
        super(context, R.style.DialogThemeDefalut, R.layout.edittext_dialog_layout);
        bindViews(getContentView());
    }

    /**
     * Builds a new wheel dialog on every call, so earlier picker state is not kept. The chosen
     * label goes both to the given text view and to errorType, so the visible reason always
     * matches the submitted one.
     */
    private void showReasonPicker(TextView textView) {
        final WheelViewDialog wheelDialog = WheelViewDialog.create(context);
        final List<String> reasons = new ArrayList<>();
        reasons.add("未收到");
        reasons.add("实物不符");
        reasons.add("外观不良");
        reasons.add("水洗过");
        reasons.add("其他");
        wheelDialog.setTitle("原因类型");
        wheelDialog.setCurrentItem3(1);
        wheelDialog.setCyclic4(false);
        wheelDialog.setTextColorCenter4(ColorUtil.parseColor("#333333"));
        wheelDialog.setTextColorOut4(ColorUtil.parseColor("#999999"));
        wheelDialog.setSelectBgColor4(ColorUtil.parseColor("#fff1e9"));
        wheelDialog.setDividerColor4(ColorUtil.parseColor("#00ffffff"));
        wheelDialog.setItemsVisibleCount3(2);
        wheelDialog.setTextSize4(16.0f);
        wheelDialog.setDividerType4(WheelView.DividerType.FILL);
        wheelDialog.setLineSpacingMultiplier3(2.5f);
        wheelDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is read from the same reasons list that was passed to setItems, so the
                // position maps straight to a label; for example, index 2 gives the third label in
                // the list.
                int currentItem = wheelDialog.getCurrentItem();
                textView.setText(reasons.get(currentItem));
                errorType = reasons.get(currentItem);
                wheelDialog.dismiss();
            }
        });
        // The items are set after the OK listener is attached, and both are in place before show.
        wheelDialog.setItems(reasons);
        wheelDialog.show();

    }

    public static RejectReturnDialog create(Context context) {
        RejectReturnDialog rejectReturnDialog = new RejectReturnDialog(context);
        return rejectReturnDialog;
    }

    /**
     * Sends the four collected values as a map to rejectRefund. Nothing happens on error, because
     * only the success path dismisses the dialog, so the user can retry.
     */
    private void postRejectReturn() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("errorType", errorType);
        params.put("note", note);
        params.put("storeId", storeId);
        params.put("goodsDetails", goodsDetails);
        ZData.createMiner(AfterSaleMiners.class).rejectRefund(params, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // Dismissing and calling the listener touch the UI, so both are posted to the UI
                // thread rather than run inside the miner callback.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                        if (successListener != null) {
                            successListener.onSuccess();
                        }
                    }
                });

            }
        }).execute();
    }

    /**
     * Builds the same four-key parameter map as postRejectReturn but calls onlineRejectRefund. It
     * keeps the miner in a local variable and then executes it, with the same success handling.
     */
    private void postRejectReturnByService() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("errorType", errorType);
        params.put("note", note);
        params.put("storeId", storeId);
        params.put("goodsDetails", goodsDetails);
        DataMiner miner = ZData.createMiner(AfterSaleMiners.class).onlineRejectRefund(params, new DataMiner.DataMinerObserver() {

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                        if (successListener != null) {
                            successListener.onSuccess();
                        }
                    }
                });
            }

        });
        miner.execute();

    }

    /**
     * Looks up the dialog's views by id, sets the title, and wires the reason row, Cancel and OK.
     */
    private void bindViews(View contentView) {
        TextView title = (TextView) contentView.findViewById(R.id.tv_title);
        LinearLayout layout = (LinearLayout) contentView.findViewById(R.id.layout);
        final TextView name = (TextView) contentView.findViewById(R.id.tv_name);
        final EditText text = (EditText) contentView.findViewById(R.id.editText);
        TextView cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        TextView ok = (TextView) contentView.findViewById(R.id.tv_ok);
        title.setText("拒退");
        // Tapping anywhere on the reason row opens the picker, which writes its choice into the
        // name text view.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReasonPicker(name);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The note is read first and checked second. An empty reason blocks submission
                // before an empty note does, and each shows its own toast and returns.
                note = text.getText().toString();
                if (StringUtil.isEmpty(errorType)) {
                    ToastUtil.showToast(context, "请选择拒退类型");
                    return;
                }
                if (StringUtil.isEmpty(note)) {
                    ToastUtil.showToast(context, "请填写异常原因");
                    return;
                }
                // refundType 0 goes to the online request; every other value goes to the plain
                // reject request.
                if (refundType == 0) {
                    postRejectReturnByService();
                } else {
                    postRejectReturn();
                }
            }
        });

    }

    /**
     * Stores the store id and goods list sent with either request, and returns this for chaining.
     */
    public RejectReturnDialog setStoreAndGoods(String storeId, List<PurchaseGoodsRequest> goodsDetails) {
        this.storeId = storeId;
        this.goodsDetails = goodsDetails;
        return this;

    }

    /**
     * A null listener is allowed; success then only dismisses the dialog.
     */
    public RejectReturnDialog setSuccessListener(RejectReturnSuccessListener successListener) {
        this.successListener = successListener;
        return this;

    }

    /**
     * Chooses which request OK sends; see the refundType field.
     */
    public RejectReturnDialog setRefundType(int refundType) {
        this.refundType = refundType;
        return this;

    }

    /**
     * Called once after a reject request succeeds, on the UI thread, after the dialog has been
     * dismissed.
     */
    public interface RejectReturnSuccessListener {
        void onSuccess();
    }
}
