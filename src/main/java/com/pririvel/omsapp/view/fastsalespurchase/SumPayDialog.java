/*
 * A dialog that collects purchase payment figures and reports them with one of two completion
 * types. In mode 4 it shows the total, real and preferential amount fields; in every other mode it
 * shows only the stock amount field. Text watchers keep the mode-4 fields in step: while autoFill
 * is on, an edit copies a value across; once it is off, preferential becomes total minus real, or
 * total becomes real plus preferential. Focus flags limit this to the field the user is editing,
 * so programmatic setText calls do not cascade.
 */
package com.pririvel.omsapp.view.fastsalespurchase;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.util.ClickUtils;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

import java.math.BigDecimal;

public class SumPayDialog extends DialogView {

    LinearLayout realAmountLayout;
    LinearLayout preferentialAmountLayout;
    LinearLayout totalAmountLayout;
    EditText stockAmount;
    LinearLayout stockAmountLayout;
    private EditText totalAmount;
    private EditText realAmount;
    private EditText preferentialAmount;
    private EditText remark;
    private RelativeLayout remarkLayout;
    private TextView title;
    private TextView remarkCount;
    private TextView openText;
    private ImageView helpIcon;
    private OnCallBackListener listener;
    /**
     * Stored for reference. Only setMode compares it with 4 to choose which layouts are visible.
     */
    private int mode;
    /**
     * Starts true. setDefaultAmount or refreshAutoFill can turn it off, and no code sets it back
     * to true.
     */
    private boolean autoFill = true;
    /**
     * Each flag mirrors whether its field has focus and is set by that field's focus listener. A
     * watcher updates other fields only while its own flag is set.
     */
    private boolean totalFocused;
    private boolean realFocused;
    private boolean preferentialFocused;

    /**
     * The constructor is protected, so callers go through create. initViews needs the content view
     * that DialogView inflated from dialog_sum_pay.
     */
    protected SumPayDialog(Context context) {
        super(context, R.style.DialogThemeDefalut, R.layout.dialog_sum_pay);
        initViews(context, getContentView());
    }

    public static SumPayDialog create(Context context, int mode, String title, BigDecimal amount) {
        final SumPayDialog dialog = new SumPayDialog(context);
        dialog.setMode(mode);
        dialog.setTitle(title);
        // The fields are pre-filled only for a positive amount, so a zero amount leaves autoFill
        // on. amount must not be null because compareTo is called on it.
        if (amount.compareTo(new BigDecimal("0.00")) > 0) {
            dialog.setDefaultAmount(amount);
        }
        return dialog;
    }

    public SumPayDialog setCallBackListener(OnCallBackListener listener) {
        this.listener = listener;
        return this;
    }

    public void setMode(int mode) {
        this.mode = mode;
        totalAmountLayout.setVisibility(mode == 4 ? View.VISIBLE : View.GONE);
        realAmountLayout.setVisibility(mode == 4 ? View.VISIBLE : View.GONE);
        preferentialAmountLayout.setVisibility(mode == 4 ? View.VISIBLE : View.GONE);
        stockAmountLayout.setVisibility(mode == 4 ? View.GONE : View.VISIBLE);
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    /**
     * Puts the same value in total, real and stock and leaves preferential empty. Turning autoFill
     * off means later edits derive preferential or total instead of copying values.
     */
    public void setDefaultAmount(BigDecimal amount) {
        totalAmount.setText(amount.toString());
        realAmount.setText(amount.toString());
        stockAmount.setText(amount.toString());
        autoFill = false;
    }

    private void initViews(Context context, View view) {
        setGravity(Gravity.CENTER);
        openText = view.findViewById(R.id.tv_open);
        helpIcon = view.findViewById(R.id.iv_help);
        remarkLayout = view.findViewById(R.id.rl_edit_remark);
        title = view.findViewById(R.id.tv_title);

        totalAmount = view.findViewById(R.id.total_amount);
        realAmount = view.findViewById(R.id.real_amount);
        // Real gets focus first. Its focus listener is not attached yet, so realFocused is set by
        // hand to match.
        realAmount.requestFocus();
        realFocused = true;
        preferentialAmount = view.findViewById(R.id.preferential_amount);
        remark = view.findViewById(R.id.editText);
        remarkCount = view.findViewById(R.id.tv_num);
        stockAmountLayout = view.findViewById(R.id.ll_stock_amount);
        stockAmount = view.findViewById(R.id.stock_amount);
        totalAmountLayout = view.findViewById(R.id.ll_total_amount);
        preferentialAmountLayout = view.findViewById(R.id.ll_preferential_amount);
        realAmountLayout = view.findViewById(R.id.ll_real_amount);

        // The watchers are attached only after every field is looked up, because each watcher
        // reads the other fields.
        bindTotalAmount();
        bindRealAmount();
        bindPreferentialAmount();
        bindStockAmount();
        bindRemarkCounter();

        openText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the remark section. The label is chosen from the visibility after the
                // toggle.
                remarkLayout.setVisibility(remarkLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                openText.setText(remarkLayout.getVisibility() == View.VISIBLE ? "收起" : "展开");
            }
        });
        view.findViewById(R.id.tv_no_take_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // submitResult runs only when ClickUtils.isFastClick() returns false. The
                // listener's doc gives type 1 as "not all taken" and type 0 as "all taken".
                if (!ClickUtils.isFastClick()) {
                    submitResult(1);
                }
            }
        });
        view.findViewById(R.id.tv_take_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick()) {
                    submitResult(0);
                }
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        helpIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showToast(context,"货未拿全：今日还需拿货，供应商拿货任务正常展示\n\n货已拿全：当前拿货任务已完成，供应商拿货任务隐藏，若有新增的拿货任务则重新展示");
            }
        });
    }

    /**
     * Caps the remark at 200 characters and keeps the counter label showing the current length
     * against that limit.
     */
    private void bindRemarkCounter() {
        remarkCount.setText("0/200");
        remark.addTextChangedListener(new TextWatcher() {
            //输入字符总数不能超过200个
            private CharSequence previousText;//onTextChanged中得到的字符串
            private int selectionStart;
            private int selectionEnd;
            private int remaining;

            @Override
            public void afterTextChanged(Editable s) {
                //改变字数统计
                remaining = 200 - s.length();
                // 200 - remaining equals s.length(), so 37 characters display as "37/200".
                remarkCount.setText(200 - remaining + "/" + 200);

                selectionStart = remark.getSelectionStart();
                selectionEnd = remark.getSelectionEnd();
                // previousText is the text captured in onTextChanged. Above 200 characters, the
                // character before the cursor is deleted, and setText runs the watcher again so
                // the counter recounts the shorter text.
                if (previousText.length() > 200) {
                    //超出时删除光标前的一个字符
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    remark.setText(s);
                    remark.setSelection(tempSelection);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                previousText = s;
            }
        });
    }

    private void bindStockAmount() {
        stockAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stock only gets formatting; it takes no part in the total, real and preferential
                // calculations.
                formatAmountInput(s, stockAmount);
            }
        });
    }

    private void bindRealAmount() {
        realAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                formatAmountInput(s, realAmount);
                // While real has focus and autoFill is on, real is copied into total. Otherwise
                // preferential = total - real; for example, total 100 and real 80 give 20.
                if (realFocused) {
                    String t = totalAmount.getText().toString().trim();
                    String r = realAmount.getText().toString().trim();
                    BigDecimal bdT = NumberUtil.parseDecimal(t);
                    BigDecimal bdR = NumberUtil.parseDecimal(r);
                    if (autoFill) {
                        totalAmount.setText(r);
                    } else {
                        BigDecimal bdP = bdT.subtract(bdR);
                        preferentialAmount.setText(StringUtil.isNotEmpty(bdP.toString()) ? bdP.toString() : "0.00");
                    }
                }
            }
        });
        realAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus gain a zero value is cleared so the user types into an empty field.
                // refreshAutoFill runs on both gain and loss of focus.
                realFocused = hasFocus;
                if (hasFocus) {
                    String r = realAmount.getText().toString().trim();
                    BigDecimal bdR = new BigDecimal(StringUtil.isNotEmpty(r) ? r : "0.00");
                    if (bdR.compareTo(new BigDecimal(0)) == 0)
                        realAmount.setText("");
                }
                refreshAutoFill();
            }
        });
    }

    private void bindPreferentialAmount() {
        preferentialAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                formatAmountInput(s, preferentialAmount);
                // While preferential has focus and autoFill is on, its value is copied into total.
                // Otherwise total = real + preferential; for example, real 80 and preferential 30
                // give 110.
                if (preferentialFocused) {
                    String p = preferentialAmount.getText().toString().trim();
                    String r = realAmount.getText().toString().trim();
                    BigDecimal bdP = NumberUtil.parseDecimal(p);
                    BigDecimal bdR = NumberUtil.parseDecimal(r);
                    if (autoFill) {
                        totalAmount.setText(p);
                    } else {
                        BigDecimal bdT = bdR.add(bdP);
                        totalAmount.setText(StringUtil.isNotEmpty(bdT.toString()) ? bdT.toString() : "0.00");
                    }
                }
            }
        });
        preferentialAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                preferentialFocused = hasFocus;
                if (hasFocus) {
                    String p = preferentialAmount.getText().toString().trim();
                    BigDecimal bdP = NumberUtil.parseDecimal(p);
                    if (bdP.compareTo(new BigDecimal(0)) == 0)
                        preferentialAmount.setText("");
                }
                refreshAutoFill();
            }
        });
    }

    private void bindTotalAmount() {
        totalAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                formatAmountInput(s, totalAmount);
                // While total has focus and autoFill is on, total is copied into real. Otherwise
                // preferential = total - real.
                if (totalFocused) {
                    String t = totalAmount.getText().toString().trim();
                    String r = realAmount.getText().toString().trim();
                    BigDecimal bdT = NumberUtil.parseDecimal(t);
                    BigDecimal bdR = NumberUtil.parseDecimal(r);
                    if (autoFill) {
                        realAmount.setText(bdT.toString());
                    } else {
                        BigDecimal bdP = bdT.subtract(bdR);
                        preferentialAmount.setText(StringUtil.isNotEmpty(bdP.toString()) ? bdP.toString() : "0.00");
                    }
                }
            }
        });
        totalAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                totalFocused = hasFocus;
                if (hasFocus) {
                    String t = totalAmount.getText().toString().trim();
                    BigDecimal bdT = NumberUtil.parseDecimal(t);
                    if (bdT.compareTo(new BigDecimal(0)) == 0)
                        totalAmount.setText("");
                }
                refreshAutoFill();
            }
        });
    }

    /**
     * Turns autoFill off as soon as any of the three amounts is above zero. For example, after the
     * user types 80 into real and focus moves, copying stops and values are derived from then on.
     */
    private void refreshAutoFill() {
        String p = preferentialAmount.getText().toString().trim();
        String r = realAmount.getText().toString().trim();
        String t = totalAmount.getText().toString().trim();
        BigDecimal bdP = new BigDecimal(StringUtil.isNotEmpty(p) ? p : "0.00");
        BigDecimal bdR = new BigDecimal(StringUtil.isNotEmpty(r) ? r : "0.00");
        BigDecimal bdT = new BigDecimal(StringUtil.isNotEmpty(t) ? t : "0.00");
        BigDecimal bigDecimal0 = new BigDecimal(0);
        if (bdP.compareTo(bigDecimal0) > 0 || bdR.compareTo(bigDecimal0) > 0 || bdT.compareTo(bigDecimal0) > 0) {
            autoFill = false;
        }
    }

    /**
     * Applies two rules: a leading dot gets a "0" in front, and a third decimal digit is deleted,
     * so "2.345" becomes "2.34". Both edits run the watcher again.
     */
    private void formatAmountInput(Editable s, EditText editText) {
        if (s == null) {
            return;
        }
        String dot = StringUtil.isNotEmpty(s.toString()) ? s.toString().trim() : "0.00";
        if (s.toString().startsWith(".")) {
            editText.setText("0"+dot);
            editText.setSelection(editText.getText().length());
        }

        String strFloat = s.toString();
        int position = strFloat.indexOf(".");
        if (position > 0 && strFloat.length() - (position + 1) > 2) {
            s.delete(position + 3, position + 4);
        }
    }

    /**
     * Parses every field, with empty text treated as 0.00; fields hidden in the current mode are
     * still read. The dialog closes whether or not a listener is set.
     */
    private void submitResult(int type) {
        String t = totalAmount.getText().toString().trim();
        String r = realAmount.getText().toString().trim();
        String p = preferentialAmount.getText().toString().trim();
        String s =stockAmount.getText().toString().trim();
        String rm = remark.getText().toString().trim();

        BigDecimal bdT = new BigDecimal(StringUtil.isNotEmpty(t) ? t : "0.00");
        BigDecimal bdR = new BigDecimal(StringUtil.isNotEmpty(r) ? r : "0.00");
        BigDecimal bdP = new BigDecimal(StringUtil.isNotEmpty(p) ? p : "0.00");
        BigDecimal stock = new BigDecimal(StringUtil.isNotEmpty(s) ? s : "0.00");
        if (listener != null) {
            listener.onResult(type, bdT, bdR, bdP, stock, rm);
        }
        dismiss();
    }

    /**
     * Gets the submit type plus the total, real, preferential and stock amounts in that order, and
     * the trimmed remark.
     */
    public interface OnCallBackListener {
        /**
         * type 0-全部拿全 1-部分没拿全
         */
        void onResult(int type, BigDecimal bdT, BigDecimal bdR, BigDecimal bdP, BigDecimal bdS, String remark);
    }
}
