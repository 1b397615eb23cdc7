/*
 * Shows a centred dialog in which the user records an offline refund. The user enters a receipt
 * number, an amount and a remark, and picks one of two payment types. setData supplies the order,
 * SKU and store ids and the allowed amount range, and it fills in the maximum as the default
 * amount. On OK the input is checked and sent through AfterSaleMiners.applyOfflineRefund. On
 * success the dialog closes and the optional success listener is called on the UI thread. A text
 * watcher keeps the amount field to at most two decimals.
 */
package com.pririvel.omsapp.view.takeview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.service.AfterSaleMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class OfflineReturnDialog extends DialogView {
    private EditText priceEdit;
    /**
     * Upper limit for the refund, set by setData to the price it is given; lower limit is 0.01 per
     * ordered item.
     */
    private BigDecimal maxRefundAmount;
    private BigDecimal minRefundAmount;
    private String orderSn;
    private String skuIds;
    private String storeId;
    private OfflineReturnSuccessListener successListener;

    /**
     * The views are set up here, so priceEdit already exists when setData is called later.
     */
    OfflineReturnDialog(Context context) {
        super(context, R.style.DialogThemeDefalut, R.layout.offline_return_dialog_layout);
        initViews(context, getContentView());
    }

    public static OfflineReturnDialog create(Context context) {
        return new OfflineReturnDialog(context);
    }

    private void initViews(Context context, View view) {
        final EditText editReceiptNo;
        final CheckedTextView ctZfb;
        final CheckedTextView ctWx;
        EditText editText;
        priceEdit = (EditText) view.findViewById(R.id.edit_price);
        editText = (EditText) view.findViewById(R.id.editText);
        editReceiptNo = (EditText) view.findViewById(R.id.edit_receipt_no);
        ctZfb = (CheckedTextView) view.findViewById(R.id.ct_zfb);
        ctWx = (CheckedTextView) view.findViewById(R.id.ct_wx);
        bindPaymentToggles(ctZfb, ctWx);
        addPriceWatcher();
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvOk = (TextView) view.findViewById(R.id.tv_ok);
        // The dialog is not cancelable, so it closes only through the cancel view, or on a
        // successful refund.
        setCancelable(false);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String receiptNo = editReceiptNo.getText().toString().trim();
                // Exactly one toggle is checked at a time, so the type is the zfb label whenever
                // that toggle is checked and the wx label otherwise.
                String payType = ctZfb.isChecked() ? "支付宝" : "微信";
                String strPrice = priceEdit.getText().toString().trim();
                String remark = editText.getText().toString().trim();
                // The receipt number is checked first, then the amount; on any failure a toast is
                // shown and the dialog stays open.
                if (StringUtil.isEmpty(receiptNo)) {
                    ToastUtil.showToastAsync(context, "请输入收款单号");
                } else if (StringUtil.isEmpty(strPrice)) {
                    ToastUtil.showToastAsync(context, "请输入退款金额");
                } else {

                    // The amount is rounded up to cents, e.g. 12.341 becomes 12.35, before the
                    // range check.
                    BigDecimal price = new BigDecimal(strPrice).setScale(2, RoundingMode.UP);
                    // The range check needs setData to have been called first, since both limits
                    // are set only there.
                    if (price.compareTo(minRefundAmount) == -1) {
                        ToastUtil.showToastAsync(context, "退款最小金额为" + minRefundAmount.toString() + "元");
                    } else if (price.compareTo(maxRefundAmount) == 1) {
                        ToastUtil.showToastAsync(context, "退款最大金额为" + maxRefundAmount.toString() + "元");
                    } else {
                        // The remark sent is the payment type, a semicolon, the receipt label and
                        // number, another semicolon, and then the user's note if one was entered.
                        StringBuilder sb = new StringBuilder();
                        sb.append(payType);
                        sb.append("；");
                        sb.append("收据单号：");
                        sb.append(receiptNo);
                        sb.append("；");
                        if (StringUtil.isNotEmpty(remark)) {
                            sb.append(remark);
                        }

                        ArrayMap<String, Object> params = new ArrayMap<>();
                        params.put("orderSn", orderSn);
                        params.put("refundAmount", price);
                        params.put("remark", sb.toString());
                        params.put("skuIds", skuIds);
                        params.put("storeId", storeId);
                        ZData.createMiner(AfterSaleMiners.class).applyOfflineRefund(params, new DataMiner.DataMinerObserver() {
                            @Override
                            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                                return false;
                            }

                            @Override
                            public void onDataSuccess(DataMiner dataMiner) {
                                // dismiss and the listener run through TaskUtil on the UI thread,
                                // because both act on the dialog.
                                TaskUtil.runOnUiThread(new Runnable() {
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
                }
            }
        });
        setAnimationStyle(R.style.CenterFadeAnim);
        setGravity(Gravity.CENTER);
    }

    /**
     * Makes the two toggles act like radio buttons: the zfb one starts checked, and tapping an
     * already checked toggle leaves the state unchanged.
     */
    private void bindPaymentToggles(final CheckedTextView ctZfb, final CheckedTextView ctWx) {
        ctZfb.setChecked(true);
        ctWx.setChecked(false);
        ctZfb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!ctZfb.isChecked()) {
                    ctZfb.setChecked(true);
                    ctWx.setChecked(false);
                }
            }
        });

        ctWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ctWx.isChecked()) {
                    ctWx.setChecked(true);
                    ctZfb.setChecked(false);
                }
            }
        });
    }

    /**
     * 价格输入框事件监听
     */
    private void addPriceWatcher() {
        priceEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                String strContent = s.toString().trim();
                if (StringUtil.isNotEmpty(strContent)) {
                    try {
                        // A leading dot gets a zero in front, e.g. ".5" becomes "0.5". setText
                        // calls this watcher again with the new text, and the cursor is moved to
                        // the end.
                        if (strContent.startsWith(".")) {
                            priceEdit.setText("0" + strContent);
                            priceEdit.setSelection(priceEdit.getText().length());
                        }
                        int indexOf = strContent.indexOf(".");
                        // More than two digits after the dot removes the third decimal, e.g.
                        // "1.234" has its dot at index 1 and three decimals, so index 4 is
                        // deleted, giving "1.23". The edit calls the watcher again.
                        if (indexOf > 0 && strContent.length() - indexOf - 1 > 2) {
                            s.delete(indexOf + 3, indexOf + 4);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    /**
     * 关键数据设置
     */
    public OfflineReturnDialog setData(String skuIds, String orderSn, int orderQty, BigDecimal price, String storeId) {
        this.skuIds = skuIds;
        this.orderSn = orderSn;
        this.maxRefundAmount = price;
        this.storeId = storeId;
        // Example: orderQty 3 gives a minimum of 0.03; the maximum is the given price.
        this.minRefundAmount = new BigDecimal("0.01").multiply(new BigDecimal(orderQty));
        if (priceEdit != null) {
            // Pre-fills the amount with the maximum refund, so by default the user refunds the
            // full price.
            priceEdit.setText(price.toString());
        }
        return this;
    }

    /**
     * 设置申请成功回调监听
     */
    public OfflineReturnDialog setSuccessListener(OfflineReturnSuccessListener successListener) {
        // The listener is optional; with null, a successful refund only closes the dialog.
        this.successListener = successListener;
        return this;
    }

    public interface OfflineReturnSuccessListener {
        void onSuccess();


    }
}
