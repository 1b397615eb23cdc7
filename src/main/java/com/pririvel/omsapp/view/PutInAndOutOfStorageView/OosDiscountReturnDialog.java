/*
 * Shows a discounted-return dialog where the user enters a reduced unit price and a reason, then
 * submits both with the trade number through FSPReturnGoodsMiners.submitReductionRefund. Callers
 * build it with create, then call setReturnInfo to fill the tip, title, quantity and original
 * price and to store tradeNo, and may call setSuccessListener. A TextWatcher on the price field
 * prefixes a leading dot with 0 and calls limitDecimalPlaces. The OK handler checks the price
 * against 0.01 and originalPrice before sending, and on success runs the listener, shows a toast
 * and dismisses on the UI thread.
 */
package com.pririvel.omsapp.view.PutInAndOutOfStorageView;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.service.FSPReturnGoodsMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 折价退货弹窗
 */
public class OosDiscountReturnDialog extends DialogView {

    private TextView tvTip;
    private TextView tvTitle;
    private TextView tvNum;
    private TextView tvPrice;
    private DiscountReturnSuccessListener successListener;
    /**
     * Stays 0.00 until setReturnInfo receives a non-null price. At 0.00 every price above 0.01
     * fails the "must be lower than the original" check, so OK can only submit after setReturnInfo
     * has set a real price.
     */
    private BigDecimal originalPrice = new BigDecimal("0.00").setScale(2, RoundingMode.UP);
    /**
     * Sent as "tradeNo" in the refund request; it is null until setReturnInfo stores it.
     */
    private String tradeNo;

    OosDiscountReturnDialog(Context context) {
        super(context, R.style.DialogThemeDefalut, R.layout.purchase_return_discount_dialog_layout);
        // Views are looked up once here, so setReturnInfo can write to them right after create
        // returns.
        bindViews(getContentView());
    }

    public static OosDiscountReturnDialog create(Context context) {
        OosDiscountReturnDialog dialog = new OosDiscountReturnDialog(context);
        return dialog;
    }

    /**
     * 金额输入监听：以.开头时在前面补0，并限制小数位数
     */
    private void addPriceWatcher(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.i("Dalven", "内容改变之前调用:" + s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }


            @Override
            public void afterTextChanged(Editable edt) {
                Log.i("Dalven", "内容改变之后调用:" + edt);
                if (edt == null) {
                    return;
                }
                String s = edt.toString() != null ? edt.toString().trim() : "";
                // A leading dot gets a 0 in front, e.g. ".5" becomes "0.5", and the cursor moves
                // to the end of the new text.
                if (edt.toString().startsWith(".")) {
                    editText.setText("0" + s);
                    editText.setSelection(editText.getText().length());
                }
                // Runs after every change and deletes at most one character per call, so limits
                // are kept as the text grows.
                limitDecimalPlaces(edt);
            }
        });
    }


    private void bindViews(View view) {
        tvTip = (TextView) view.findViewById(R.id.tv_tip);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvNum = (TextView) view.findViewById(R.id.tv_num);
        tvPrice = (TextView) view.findViewById(R.id.tv_price);
        final EditText editText = (EditText) view.findViewById(R.id.edit_price);
        final EditText editText1 = (EditText) view.findViewById(R.id.editText);

        TextView cancle = (TextView) view.findViewById(R.id.tv_cancel);
        TextView ok = (TextView) view.findViewById(R.id.tv_ok);

        addPriceWatcher(editText);

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String price = editText.getText().toString();
                String reason = editText1.getText().toString();
                if (!StringUtil.isEmpty(reason) && !StringUtil.isEmpty(price)) {
                    // RoundingMode.UP rounds extra digits away from zero, e.g. "3.001" becomes
                    // 3.01 before the checks and before it is sent.
                    BigDecimal priceF = new BigDecimal(price).setScale(2, RoundingMode.UP);
                    // The check is inclusive, so exactly 0.01 is rejected too and the smallest
                    // accepted price is 0.02.
                    if (priceF.compareTo(new BigDecimal("0.01")) <= 0) {
                        ToastUtil.showToastAsync(context, "输入金额要大于0.01元");
                        return;
                    } else if (priceF.compareTo(originalPrice) >= 0) {
                        ToastUtil.showToastAsync(context, "折价单价必须比原价低");
                        return;
                    }

                    ArrayMap<String, Object> param = new ArrayMap<>();
                    param.put("reason", reason);
                    param.put("reductionPrice", priceF);
                    param.put("tradeNo", tradeNo);

                    // onDataError only returns false here. onDataSuccess posts its work to the UI
                    // thread before calling the listener, showing the toast and dismissing.
                    ZData.createMiner(FSPReturnGoodsMiners.class).submitReductionRefund(param, new DataMiner.DataMinerObserver() {
                        @Override
                        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                            return false;
                        }

                        @Override
                        public void onDataSuccess(DataMiner dataMiner) {
                            TaskUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (successListener != null) {
                                        successListener.onReturnSuccess();
                                    }
                                    ToastUtil.showToastAsync(context, "操作成功");
                                    dismiss();
                                }
                            });
                        }
                    }).execute();
                } else {
                    // Reached when either the price or the reason is empty; no request is sent.
                    ToastUtil.showToastAsync(context, "折价金额和退款原因不能为空");
                }
            }
        });
    }

    /**
     * 限制小数点后最多两位，没有小数点时最多7位
     *
     * @param et 输入内容
     */
    private void limitDecimalPlaces(Editable et) {
        // A dot at index 0 falls into the no-dot branch. Example: "12.345" has posDot 2 and 6 - 2
        // - 1 = 3 decimals, so the character at index 5 is deleted, giving "12.34". Without a dot,
        // "12345678" loses index 7 and becomes "1234567".
        String prices = et.toString();
        int posDot = prices.indexOf(".");
        if (posDot > 0) {
            if (prices.length() - posDot - 1 > 2) {
                et.delete(posDot + 3, posDot + 4);
            }
        } else {
            if (prices.length() <= 7) {
                return;
            } else {
                et.delete(7, 8);
            }
        }
    }

    /**
     * An op of 1 selects the deduction tip and title, and any other value selects the tip about
     * waiting for merchant approval. A null price keeps the previous originalPrice, which also
     * fills the price label.
     */
    public OosDiscountReturnDialog setReturnInfo(int num, BigDecimal price, int op, String tradeNo) {
        if (price != null) {
            originalPrice = price;
        }

        if (op == 1) {
            SpannableStringBuilder spanStr = new SpannableStringBuilder("确认后这部分金额将成为");
            spanStr.append(CharSequenceUtil.colorAll("退款抵扣金额", ColorUtil.parseColor("#fc4260")));
            spanStr.append("，下次采购时可以抵扣。提交后无需商户审核，所以请和商户确认金额无误！");
            tvTip.setText(spanStr);
            tvTitle.setText("折价退货生成抵扣");
        } else {
            SpannableStringBuilder spanStr = new SpannableStringBuilder("请先与客户沟通达成一致，再操作折价退货！确定并");
            spanStr.append(CharSequenceUtil.colorAll("等待商户同意", ColorUtil.parseColor("#fc4260")));
            spanStr.append("后，系统将自动从商家余额中扣款！");
            tvTip.setText(spanStr);
            tvTitle.setText("折价退货");
        }

        tvNum.setText("退货数量：" + num);
        tvPrice.setText("退货单价：" + originalPrice.toString() + "元");
        this.tradeNo = tradeNo;
        return this;

    }

    /**
     * The listener is optional; when it is null, success only shows the toast and closes the
     * dialog.
     */
    public OosDiscountReturnDialog setSuccessListener(DiscountReturnSuccessListener l) {
        this.successListener = l;
        return this;
    }

    /**
     * Called on the UI thread after the server reports success, just before the dialog is
     * dismissed.
     */
    public interface DiscountReturnSuccessListener {
        void onReturnSuccess();
    }

}
