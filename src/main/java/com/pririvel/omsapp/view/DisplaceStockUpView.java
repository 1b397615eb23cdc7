/*
 * Edits the amount moved from a stock-up refund into a displacement. setDisplaceData sets the
 * original total, the allowed maximum and an optional offline payment line. A text watcher keeps
 * the typed amount between 0.01 and that maximum with two decimals. After each non-blank edit the
 * watcher stores the parsed amount in displaceAmount and redraws the remaining total, and
 * getInputDisplaceAmount returns that same stored value to the caller.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.ColorUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DisplaceStockUpView extends LinearLayout {
    @BindView(R.id.et_input_displace_amount)
    EditText etInputDisplaceAmount;
    @BindView(R.id.tv_goods_total_amount)
    TextView tvGoodsTotalAmount;
    @BindView(R.id.tv_goods_displace_total_amount)
    TextView tvGoodsDisplaceTotalAmount;
    @BindView(R.id.tv_goods_offline_amount)
    TextView tvGoodsOfflineAmount;
    @BindView(R.id.tv_offline_tip)
    TextView tvOfflineTip;

    /*最大退款金额*/
    private BigDecimal maxAmount = new BigDecimal("0.00");
    /*最小金额*/
    private BigDecimal minAmount = new BigDecimal("0.01");
    /*退款金额总金额*/
    private BigDecimal totalAmount = new BigDecimal("0.00");
    /*用户从新输入置换退款金额*/
    private BigDecimal displaceAmount = new BigDecimal("0.00");

    public DisplaceStockUpView(Context context) {
        this(context,null);
    }

    public DisplaceStockUpView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public DisplaceStockUpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.dialog_content_displace_stockup,this);
        ButterKnife.bind(this);

        etInputDisplaceAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (editable == null) {
                    return;
                }


                String content = editable.toString();
                // Blank text returns early, so displaceAmount keeps its last value and the
                // remaining total is not redrawn.
                if (!StringUtil.isNotBlank(content)) {
                    return;
                }


                try {
                    // A leading dot gets a zero, so "." becomes "0."; this setText runs the
                    // watcher again.
                    if (editable.toString().startsWith(".")) {
                        etInputDisplaceAmount.setText("0" + content);
                        etInputDisplaceAmount.setSelection(etInputDisplaceAmount.getText().length());
                    }

                    // The bare "0." is not compared. Other text is rounded to two places HALF_UP
                    // and, if above maxAmount, replaced by the maximum: with max 30, input 35
                    // becomes "30.00" with a toast.
                    if (!content.equals("0.")) {
                        BigDecimal exchangeAmount = new BigDecimal(editable.toString()).setScale(2, RoundingMode.HALF_UP);
                        if (exchangeAmount != null &&
                                exchangeAmount.compareTo(maxAmount) == 1) {
                            ToastUtil.showToastAsync(getContext(), "金额已修改为最大金额" + maxAmount.setScale(2,RoundingMode.HALF_UP).toString());
                            etInputDisplaceAmount.setText(maxAmount.setScale(2,RoundingMode.HALF_UP).toString());
                            etInputDisplaceAmount.setSelection(etInputDisplaceAmount.getText().length());
                        }
                    }
                    validateInput(editable);

                    // The stored amount is read back from the field, not from editable, so it
                    // reflects any replacement made above; a parse failure in any step lands in
                    // the catch and stores 0.00.
                    displaceAmount = new BigDecimal(etInputDisplaceAmount.getText().toString());
                }catch (Exception exception) {
                    displaceAmount = new BigDecimal("0.00");
                } finally {
                    // finally redraws the total after both success and failure.
                    refreshDisplayTotal();
                }
            }
        });
    }

    // 刷新置换总金额
    private void refreshDisplayTotal () {
        // Shows totalAmount minus displaceAmount at two decimals: a total of 100 and an entered 30
        // give "...70.00元".
        String showContent = "置换备货退款后总金额：" + totalAmount.subtract(displaceAmount).setScale(2, RoundingMode.HALF_UP).toString() + "元";
        // Index 11 is the first character after the 11-character prefix, and length-1 stops before
        // "元", so only the number is coloured.
        CharSequence charStyleSequence = CharSequenceUtil.colorRange(showContent, ColorUtil.parseColor("#FC4064"), 11, showContent.length() - 1);
        tvGoodsDisplaceTotalAmount.setText(charStyleSequence);
    }

    // 输入合法性校验
    private void validateInput (Editable editable) {
        String content = editable.toString();
        // 只要不是空，就校验小数点后面的位数
        int dotIndex = content.indexOf(".");
        // 如果不是空，但是小数点后面的位数>2
        if (dotIndex > 0 && content.length() - dotIndex - 1 > 2) {
            editable.delete(dotIndex + 1 + 2, dotIndex + 1 + 3);
        }

        // 输入大于0.00校验,否则提示修改
        if (dotIndex > 0 && content.length() - dotIndex - 1 >= 2) {

            BigDecimal exchangeAmount = new BigDecimal(content).setScale(2, RoundingMode.HALF_UP);
            if (exchangeAmount != null &&
                    exchangeAmount.compareTo(minAmount) == -1) {
                ToastUtil.showToastAsync(getContext(), "金额已修改为最小金额" + "0.01");
                etInputDisplaceAmount.setText(minAmount.setScale(2,RoundingMode.HALF_UP).toString());
                etInputDisplaceAmount.setSelection(etInputDisplaceAmount.getText().length());
            }
        }
    }

    // 设置显示数据 totalAmount：原备货金额 displaceAmount：最大置换金额 offlineAmount：线下转账
    public void setDisplaceData (BigDecimal totalAmount, BigDecimal displaceAmount, BigDecimal offlineAmount) {
        // The offline line and its tip appear only for a positive amount; null, zero or a negative
        // amount hides both.
        if (offlineAmount != null &&
                offlineAmount.compareTo(new BigDecimal(0)) == 1) {
            tvGoodsOfflineAmount.setVisibility(VISIBLE);
            tvOfflineTip.setVisibility(VISIBLE);
            tvGoodsOfflineAmount.setText("线下支付金额：" + offlineAmount + "元");
        } else {
            tvGoodsOfflineAmount.setVisibility(GONE);
            tvOfflineTip.setVisibility(GONE);
        }

        if (totalAmount != null) {
            this.totalAmount = totalAmount;
        }

        if (displaceAmount != null) {

            // A maximum below 0.01 is raised to 0.01, so 0.00 gives a range of 0.01~0.01.
            if (displaceAmount.compareTo(minAmount) == -1) {
                this.maxAmount = minAmount;
            } else {
                this.maxAmount = displaceAmount;
            }
        }

        tvGoodsTotalAmount.setText("原备货总金额：" + this.totalAmount.setScale(2, RoundingMode.HALF_UP).toString() + "元");
        // The hint shows the accepted range. The field's text is not changed, so displaceAmount
        // keeps whatever was entered before.
        etInputDisplaceAmount.setHint(minAmount.toString() + "~" + this.maxAmount.setScale(2, RoundingMode.HALF_UP).toString() + "(元)");
        refreshDisplayTotal();
    }

    // 获取输入的置换金额
    public BigDecimal getInputDisplaceAmount () {
        // Returns null for blank input, which separates "nothing entered" from an amount.
        // Otherwise it returns the value the watcher last stored, which is 0.00 after unparsable
        // text.
        if (StringUtil.isBlank(etInputDisplaceAmount.getText().toString())) {
            return null;
        } else {
            return this.displaceAmount;
        }
    }
}
