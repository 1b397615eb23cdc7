/*
 * Shows a bottom-anchored cashier sheet filled from a CashierDeskAmountModel and reports the
 * deduction switch and the confirm tap through ICallBack. Callers get an instance from create or
 * createWithTitle, then call bindAmounts or bindAmountsBasic and setCallBack in either order. Both
 * listeners do nothing until a model and a callback are both set. The confirm tap sends the trade
 * number and flag of the model stored by the last bind, and the dialog closes itself only after a
 * confirm that reached the callback.
 */
package com.pririvel.omsapp.view.pay;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.CashierDeskAmountModel;
import com.jalrator.android.framework.ui.widget.SwitchButton;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

/**
 * 功能：收银台 dialog
 */
public class CashierDeskDialog extends DialogView {
    private TextView tvTitleSub;
    private TextView btnSure;
    private TextView tvTotalAmount;//合计
    private TextView tvDeductionAmount;//抵扣
    private TextView tvCreditAmount;//赊销
    private TextView tvBalanceAmount;//余额
    private TextView tvZfbAmount;//转账

    private SwitchButton switchDeduction;//抵扣开关
    private RelativeLayout layoutDeduction;//抵扣布局
    private RelativeLayout layoutAli;//转账布局

    /**
     * Read when an event fires, not at construction, so it may be set before or after the amounts
     * are bound.
     */
    ICallBack callBack;
    private CashierDeskAmountModel amountModel;

    /**
     * Protected, so code outside this package goes through the static create factories. The views
     * are looked up right after super inflates the layout, before any bind call can use them.
     */
    protected CashierDeskDialog(Context context) {
        super(context, R.style.DialogThemeDefalut, R.layout.dialog_cashier_desk);
        initView(context, getContentView());
    }

    private void initView(Context context, View view) {
        setGravity(Gravity.BOTTOM);
        ((ImageView) ViewUtil.findChildViewById(view, R.id.iv_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvTitleSub = ViewUtil.findChildViewById(view, R.id.tv_title_sub);
        tvTotalAmount = ViewUtil.findChildViewById(view, R.id.tv_total_amount);
        switchDeduction = ViewUtil.findChildViewById(view, R.id.btn_switch_deduction);
        switchDeduction.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton button, boolean checked) {
                // Reports 1 when the switch is on and 0 when it is off, and only once both a
                // callback and a model exist; toggles made before that are not reported.
                if (callBack != null && amountModel != null) {
                    callBack.onDeductionChanged(switchDeduction.isChecked() ? 1 : 0);
                }
            }
        });
        tvDeductionAmount = ViewUtil.findChildViewById(view, R.id.tv_deduction_amount);
        tvCreditAmount = ViewUtil.findChildViewById(view, R.id.tv_credit_amount);
        tvBalanceAmount = ViewUtil.findChildViewById(view, R.id.tv_balance_amount);
        tvZfbAmount = ViewUtil.findChildViewById(view, R.id.tv_zfb_amount);
        layoutDeduction = ViewUtil.findChildViewById(view, R.id.rl_deduction_layout);
        layoutAli = ViewUtil.findChildViewById(view, R.id.rl_ali_layout);
        btnSure = ViewUtil.findChildViewById(view, R.id.btn_sure);
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a callback or a model the tap does nothing and the dialog stays open.
                if (callBack != null && amountModel != null) {
                    // The deduction flag is read from the switch at tap time, so a toggle made
                    // after binding is included; the third argument is the model's isTakeOrReturn
                    // value.
                    callBack.onConfirm(amountModel.getTradeNo(), switchDeduction.isChecked() ? 1 : 0, amountModel.isTakeOrReturn());
                    dismiss();
                }
            }
        });
    }

    public CashierDeskDialog bindAmounts(CashierDeskAmountModel amountModel) {
        this.amountModel = amountModel;

        // Amounts are shown as the getter's string form behind a ¥ sign, with no rounding or
        // padding done here.
        tvTotalAmount.setText("¥" + String.valueOf(amountModel.getMeetTotalAmount()));
        tvDeductionAmount.setText("¥" + amountModel.getDeductionTotalAmount());
        tvCreditAmount.setText("¥" + amountModel.getCreditTotalAmount());
        tvBalanceAmount.setText("¥" + amountModel.getBalanceTotalAmount());
        tvZfbAmount.setText("¥" + amountModel.getAliTotalAmount());
        // The switch starts on only when getIsDeduction() is exactly 1; any other value leaves it
        // off.
        switchDeduction.setChecked(amountModel.getIsDeduction() == 1);

        //代收
        layoutAli.setVisibility(amountModel.getIsAliOpen() == 1 ? View.VISIBLE : View.GONE);

        //抵扣
        layoutDeduction.setVisibility(amountModel.getIsDeductionOpen() == 1 ? View.VISIBLE : View.GONE);

        return this;
    }

    /**
     * Same as bindAmounts, except that the switch state and the transfer row's visibility are left
     * as they were, whether from the layout or from an earlier bind.
     */
    public CashierDeskDialog bindAmountsBasic(CashierDeskAmountModel amountModel) {
        this.amountModel = amountModel;
        tvTotalAmount.setText("¥" + String.valueOf(amountModel.getMeetTotalAmount()));
        tvDeductionAmount.setText("¥" + amountModel.getDeductionTotalAmount());
        tvCreditAmount.setText("¥" + amountModel.getCreditTotalAmount());
        tvBalanceAmount.setText("¥" + amountModel.getBalanceTotalAmount());
        tvZfbAmount.setText("¥" + amountModel.getAliTotalAmount());
        //抵扣
        layoutDeduction.setVisibility(amountModel.getIsDeductionOpen() == 1 ? View.VISIBLE : View.GONE);
        return this;
    }

    public void setTitleSub(String sub) {
        tvTitleSub.setText(sub);
    }

    public CashierDeskDialog setCallBack(ICallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    //////////callBack////////////////

    public interface ICallBack {
        void onDeductionChanged(int isDeduction);//修改抵扣状态

        void onConfirm(String tradeNo, int isDeduction, boolean isAli);//提交
    }

    public static CashierDeskDialog create(Context context) {
        return new CashierDeskDialog(context);
    }

    public static CashierDeskDialog createWithTitle(Context context, String title) {
        CashierDeskDialog dialog = create(context);
        dialog.setTitleSub(title);
        return dialog;
    }
}
