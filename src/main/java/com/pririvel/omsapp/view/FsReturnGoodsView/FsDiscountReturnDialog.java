/*
 * A dialog that submits a discounted return: the user enters a lower price and a reason, which are
 * sent with the item's unique code. Callers build it with create and must call setDiscountInfo to
 * supply the code and original price before confirming; setSuccessListener is optional. While the
 * user types, addPriceWatcher and trimDecimals filter the price field. On confirm the values are
 * validated and submitted, and on success the listener runs, a toast shows and the dialog closes.
 */
package com.pririvel.omsapp.view.FsReturnGoodsView;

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
 * 类描述： 提交折价退货 弹框
 */

public class FsDiscountReturnDialog extends DialogView {

    /**
     * Exclusive upper bound for the entered amount; stays null until setDiscountInfo runs.
     */
    private BigDecimal originalPrice;
    private TextView deductionTipText;
    private DiscountReturnSuccessListener successListener;
    /**
     * Identifies the returned item in the submit request; set only by setDiscountInfo.
     */
    private String uniqueCode;
    private TextView tipText;
    private TextView titleText;
    /**
     * Package-private, so create is the public way to build the dialog.
     */
    FsDiscountReturnDialog(Context context) {
        super(context, R.style.DialogThemeDefalut, R.layout.discount_dialog_layout);
        View contentView = getContentView();
        initViews(contentView);
    }

    public static FsDiscountReturnDialog create(Context context) {
        return new FsDiscountReturnDialog(context);
    }

    private void addPriceWatcher(final EditText mPriceEdit) {
        mPriceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.i("DiscountDialog", "内容改变之前调用:" + s);

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i("DiscountDialog", "内容改变之后调用:" + s);
                if (s == null) return;
                //首先，我们需要拿到字符串
                String edit = s.toString() != null ? s.toString().trim() : "";
                //    判断第一个字符是否为 点号 ，如果是点号，改变内容 变为  "0"+edit;
                if (s.toString().startsWith(".")) {
                    edit = "0" + edit;
                    // Replacing the text fires this watcher again with the prefixed value, which
                    // no longer starts with a dot, so it recurses only once. For example, typing
                    // "." becomes "0.".
                    mPriceEdit.setText(edit);
                    //    设置光标
                    mPriceEdit.setSelection(mPriceEdit.getText().length());
                }
//截取小数位数
                trimDecimals(s);
            }
        });
    }


    private void initViews(View contentView) {
        titleText = contentView.findViewById(R.id.tv_title);
        deductionTipText = contentView.findViewById(R.id.tv_deduction_tip);
        tipText = contentView.findViewById(R.id.tv_tip);
        final EditText priceEdit = contentView.findViewById(R.id.edit_price);
        final EditText reasonEdit = contentView.findViewById(R.id.editText);
        TextView cancelButton = contentView.findViewById(R.id.tv_cancel);
        TextView okButton = contentView.findViewById(R.id.tv_ok);

        addPriceWatcher(priceEdit);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String price = priceEdit.getText().toString();
                String reason = reasonEdit.getText().toString();
                if (StringUtil.isBlank(reason) || StringUtil.isBlank(price)) {
                    ToastUtil.showToastAsync(context, "折价金额和退款原因不能为空");
                    return;
                }
                // Rounds up to two places, so "0.001" becomes 0.01 and "0.011" becomes 0.02. As a
                // result, the smallest amount that passes the check below is 0.02.
                BigDecimal discountAmount = new BigDecimal(price).setScale(2, RoundingMode.UP);
                BigDecimal minimum = new BigDecimal("0.01");
                if (discountAmount.compareTo(minimum) <= 0) {
                    ToastUtil.showToastAsync(context, "输入金额要大于0.01元");
                    return;
                }
                // originalPrice is set only by setDiscountInfo, so that must be called before
                // submitting. An amount equal to the original price is rejected.
                if (discountAmount.compareTo(originalPrice) >= 0) {
                    ToastUtil.showToastAsync(context, "折价单价必须比原价低");
                    return;
                }
                // Keys are the field names the submit request receives; discountAmount is the
                // rounded value, not the typed text.
                ArrayMap<String, Object> param = new ArrayMap<>();
                param.put("discountAmount", discountAmount);
                param.put("reason", reason);
                param.put("uniqueCode",uniqueCode);
                ZData.createMiner(FSPReturnGoodsMiners.class).submitDiscountRefund(param, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner miner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (successListener != null) {
                                    // The listener runs before the toast and dismiss, so callers
                                    // can refresh their own data while the dialog is still up.
                                    successListener.onSuccess();
                                }
                                ToastUtil.showToast(context,"操作成功");
                                dismiss();
                            }
                        });

                    }

                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        return false;
                    }
                }).execute();

            }
        });


    }

    //截取小数点位数
    private void trimDecimals(Editable s) {
        String str = s.toString();
        int index = str.indexOf(".");
        // index > 0 excludes a leading dot, which addPriceWatcher has already prefixed with "0".
        if(index >0){
                //获取小数点后的位数
                int lenCH = str.length() - index - 1;
//如小数点后面的位数大于2,删掉多余的位数
                if (lenCH > 2) {
                    // Removes only the character after the second decimal place. For example,
                    // "12.345" loses "5" and becomes "12.34"; because typing adds one character
                    // per change, one removal keeps two places.
                    s.delete(index+3, index + 4);
                }

        }else{
            // Without a decimal point the number is held to 7 characters. For example, "12345678"
            // loses its eighth character.
            if(str.length()>7){
                s.delete(7, 8);
            }
        }

    }


    /**
     * Sets the values the confirm button checks and submits. visible toggles only the deduction
     * tip, and the title and tip texts are fixed. Returns this so it can be chained with
     * setSuccessListener.
     */
    public FsDiscountReturnDialog setDiscountInfo(boolean visible, String uniqueCode, BigDecimal orignalPrice) {

        this.uniqueCode = uniqueCode;
        this.originalPrice = orignalPrice;
        SpannableStringBuilder builder = new SpannableStringBuilder("确认后这部分金额将成为");
        // The key phrase is shown in a fixed highlight colour inside the otherwise plain tip.
        builder.append(CharSequenceUtil.colorAll("退款抵扣金额",ColorUtil.parseColor("#fc4260")));
        builder.append("，下次采购时可以抵扣。提交后无需商户审核，所以请和商户确认金额无误");
        deductionTipText.setText(builder);
        deductionTipText.setVisibility(visible?View.VISIBLE:View.GONE);
        titleText.setText("折价退货");
        tipText.setText("请先与供应商沟通达成一致，再操作折价退货！");
        return this;
    }

    public FsDiscountReturnDialog setSuccessListener(DiscountReturnSuccessListener successListener) {
        this.successListener = successListener;
        return this;
    }

    /**
     * Called on the UI thread after a successful submit, before the dialog closes.
     */
    public interface DiscountReturnSuccessListener{
        void onSuccess();
    }
}
