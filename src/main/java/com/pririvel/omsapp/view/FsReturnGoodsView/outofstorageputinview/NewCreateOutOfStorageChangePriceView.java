/*
 * Price entry box for an out-of-storage line: it inflates its layout, binds the input field, and
 * attaches a text watcher that normalises what is typed. getPrice and setPrice convert between the
 * field text and BigDecimal. On each edit, a leading dot gets a zero put in front of it, and any
 * digits past the second decimal place are deleted. Because setPrice writes through the same
 * field, values set from code also pass through the watcher.
 */
package com.pririvel.omsapp.view.FsReturnGoodsView.outofstorageputinview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.util.StringUtil;

import java.math.BigDecimal;

public class NewCreateOutOfStorageChangePriceView extends LinearLayout {

    @BindView(R.id.et_input_price)
    EditText etInputPrice;

    public NewCreateOutOfStorageChangePriceView(Context context) {
        this(context, null);
    }

    public NewCreateOutOfStorageChangePriceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewCreateOutOfStorageChangePriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(getContext()).inflate(R.layout.view_new_create_out_of_storage_change_price, this);
        ButterKnife.bind(this);
        etInputPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s == null) {
                    return;
                }

                String numRawText;
                if (StringUtil.isNotEmpty(s.toString())) {
                    numRawText = s.toString().trim();
                } else {
                    numRawText = "0.00";
                }
                // Text such as ".5" is rewritten to "0.5". Setting the text fires this watcher
                // again, but the new text no longer starts with a dot, so the rewrite happens only
                // once.
                if (s.toString().startsWith(".")) {
                    etInputPrice.setText("0" + numRawText);
                    etInputPrice.setSelection(etInputPrice.getText().length());
                }
                NewCreateOutOfStorageChangePriceView.this.truncateExtraDecimals(s);
            }
        });
    }


    /**
     * Cuts one digit after the second decimal place. For "12.345" the point is at index 2, so 6 -
     * 2 - 1 = 3 digits follow it, and delete(5, 6) leaves "12.34". The delete fires the watcher
     * again, so a longer tail is cut one digit per pass. A point at index 0 is skipped here.
     */
    private void truncateExtraDecimals(final Editable s) {
        final String textStr = s.toString();
        int decimalPointIndex = textStr.indexOf(".");
        int maxDecimalDigitsLength = 2;
        int currentDecimalPointIndex = decimalPointIndex;
        if (currentDecimalPointIndex > 0
                && textStr.length() - currentDecimalPointIndex - 1 > maxDecimalDigitsLength) {
            s.delete(currentDecimalPointIndex + 1 + maxDecimalDigitsLength, currentDecimalPointIndex + 1 + maxDecimalDigitsLength + 1);
        }
    }

    public BigDecimal getPrice() {
        String currentPrice = etInputPrice.getText().toString();
        // An empty field reads as zero with scale 2 instead of being passed to the BigDecimal
        // constructor.
        if (StringUtil.isEmpty(currentPrice)) {
            return new BigDecimal("0.00");
        }
        BigDecimal priceDecimal = new BigDecimal(currentPrice);

        return priceDecimal;
    }

    @SuppressLint("SetTextI18n")
    public void setPrice(BigDecimal price) {
        if (price == null || etInputPrice == null) {
            return;
        }
        String priceDecimalStr = price.toString().trim();
        etInputPrice.setText(priceDecimalStr);
        etInputPrice.setSelection(etInputPrice.getText().length());
    }
}
