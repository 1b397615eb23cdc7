/*
 * An amount input that keeps its text to at most two decimals and no higher than a ceiling set
 * through setAmountAndCallBack. The constructor inflates the layout and binds etAmount with
 * ButterKnife before it attaches the listeners, because both listeners use that field. On each
 * edit the text watcher may rewrite the text, which runs the watcher again on the new text.
 * Pressing the keyboard's done action sends the parsed value to the callback and hides the
 * keyboard.
 */
package com.pririvel.omsapp.view.fastsalespurchase;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StringUtil;

import java.math.BigDecimal;

public class InputAmountView extends LinearLayout {
    @BindView(R.id.et_amount)
    EditText etAmount;
    private CallBack callBack;
    /**
     * Ceiling for typed values. It stays 0.00 until setAmountAndCallBack receives a non-null
     * amount, so before that call any positive input is reset to "0.00".
     */
    private BigDecimal amount = new BigDecimal("0.00");

       public InputAmountView(Context context) {
        this(context, null);
    }

    public InputAmountView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputAmountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_input_amount, this);
        ButterKnife.bind(this);
        etAmount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (callBack != null) {
                        // The value is parsed when confirm is pressed, so an empty field is
                        // reported as 0.00.
                        callBack.onAmountConfirm(getAmount());
                    }
                    KeyboardUtil.hideKeyboard(etAmount);
                    return true;
                }
                return false;
            }
        });
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.i("Morgan", "内容改变之前调用:" + s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                String dot = StringUtil.isNotEmpty(s.toString()) ? s.toString().trim() : "0.00";
                // A leading dot gets a "0" in front, so ".5" becomes "0.5". setText runs this
                // watcher again on the new text, so this pass returns early.
                if (s.toString().startsWith(".")) {
                    etAmount.setText("0"+dot);
                    etAmount.setSelection(etAmount.getText().length());
                    return;
                }
                limitInputDecimals(s);

                String dotValue = StringUtil.isNotEmpty(s.toString()) ? s.toString().trim() : dot;
                // Caps the input at amount. With amount 50.00, typing "60" is replaced by "50.00"
                // and the cursor moves to the end.
                if (amount.compareTo(new BigDecimal(dotValue)) < 0) {
                    etAmount.setText(amount.toString());
                    etAmount.setSelection(amount.toString().length());
                }
            }

        });
    }

    /**
     * Deletes the third decimal digit. For "1.234", position is 1 and the three fraction digits
     * exceed two, so index 4 is removed, giving "1.23". position > 0 skips text that starts with a
     * dot.
     */
    private void limitInputDecimals(Editable s) {
        String strFloat = s.toString();
        int position = strFloat.indexOf(".");
        if (position > 0 && strFloat.length() - (position + 1) > 2) {
            s.delete(position + 3, position + 4);
        }
    }

    public void showKeyboard() {
        etAmount.requestFocus();
        KeyboardUtil.showKeyboardDelayed(getContext(), etAmount, 150L);
    }

    /**
     * A null amount keeps the previous ceiling. callBack is replaced even when it is null, and a
     * null callBack stops confirm notifications.
     */
    public void setAmountAndCallBack(BigDecimal amount, CallBack callBack) {
        if (amount != null) {
            this.amount = amount;
        }
        this.callBack = callBack;
    }
    public BigDecimal getAmount() {
        String tempAmount = etAmount.getText().toString();
        if (StringUtil.isEmpty(tempAmount)) {
            return new BigDecimal("0.00");
        }
        return new BigDecimal(tempAmount);
    }

    public interface CallBack {
        void onAmountConfirm(BigDecimal value);
    }
}
