/*
 * Compound view for a dialog that lets the user pick one of two modes and enter counts. The
 * constructor inflates the layout into this view, binds the child views through ButterKnife,
 * limits countView to 1–999 and shows the mode-0 panel. Two text watchers clamp each count field
 * to maxNum. maxNum stays 0 until setMaxNum is called, so setMaxNum should run before the user
 * types. Clicking either mode label updates type, refreshes selection and panel visibility, and
 * reports the new type to the listener; getType returns the same value.
 */
package com.pririvel.omsapp.view.takeview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.ui.CountView2;

public class PrintBgCodeView extends LinearLayout {
    @BindView(R.id.et_count)
    public EditText etCount;
    @BindView(R.id.et_count_end)
    public EditText etCountEnd;
    @BindView(R.id.tv_replenish)
    TextView tvReplenish;
    @BindView(R.id.tv_superaddition)
    TextView tvSuperaddition;
    @BindView(R.id.ll_replenish)
    LinearLayout llReplenish;
    @BindView(R.id.count_view)
    public CountView2 countView;
    private OnSelectTypeListener onSelectTypeListener;
    @BindView(R.id.ll_superaddition)
    LinearLayout llSuperaddition;
    /**
     * Selected mode, starting at 0. Value 0 marks tvReplenish and shows llReplenish; value 1 marks
     * tvSuperaddition and shows llSuperaddition.
     */
    private int type;

    /**
     * Upper bound for both count fields. While it is still 0, any positive entry is reset to "0".
     */
    int maxNum;

    public PrintBgCodeView(Context context) {
        this(context, null);
    }

    public PrintBgCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrintBgCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_dialog_print_bg_code, this);
        ButterKnife.bind(this);
        // These bounds and hint messages apply only to countView; the two EditText fields are
        // bounded by maxNum in their watchers instead.
        countView.setMax(999);
        countView.setMin(1);
        countView.setMinHint("数量不能小于1");
        countView.setMaxHint("数量不能大于999");
        // Runs before any click, so the view opens with type 0 selected and only the mode-0 panel
        // visible.
        updateViewState();
        etCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.i("Dorvan", "内容改变之前调用:" + s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                if (StringUtil.isNotEmpty(s.toString())) {
                    // Example: with maxNum 5, typing 12 parses to 12, shows a toast, replaces the
                    // text with "5" and moves the cursor to index 1. The setText call fires this
                    // watcher again, but 5 is not above maxNum, so the cycle stops there.
                    int count = Integer.parseInt(s.toString().trim());
                    if (count > maxNum) {
                        ToastUtil.showToastAsync(getContext(), "不允许超过包裹数量");
                        etCount.setText(maxNum + "");
                        etCount.setSelection(etCount.getText().length());
                    }
                }
            }
        });
        etCountEnd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.i("Dorvan", "内容改变之前调用:" + s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                if (StringUtil.isNotEmpty(s.toString())) {
                    // Same clamp as etCount, applied to the end field.
                    int count = Integer.parseInt(s.toString().trim());
                    if (count > maxNum) {
                        ToastUtil.showToastAsync(getContext(), "不允许超过包裹数量");
                        etCountEnd.setText(maxNum + "");
                        etCountEnd.setSelection(etCountEnd.getText().length());
                    }
                }
            }
        });
    }

    private void updateViewState() {
        tvReplenish.setSelected(type == 0);
        tvSuperaddition.setSelected(type == 1);
        llReplenish.setVisibility(type == 0 ? VISIBLE : GONE);
        llSuperaddition.setVisibility(type == 1 ? VISIBLE : GONE);
    }

    public int getType() {
        return type;
    }

    @OnClick({R.id.tv_replenish, R.id.tv_superaddition})
    public void onViewClicked(View view) {
        // Both branches set type, refresh the label and panel state, then pass the new value to
        // the listener if one is set.
        switch (view.getId()) {
            case R.id.tv_replenish:
                type = 0;
                updateViewState();
                if (onSelectTypeListener != null) {
                    onSelectTypeListener.onTypeSelected(type);
                }

                break;
            case R.id.tv_superaddition:
                type = 1;
                updateViewState();
                if (onSelectTypeListener != null) {
                    onSelectTypeListener.onTypeSelected(type);
                }

                break;
            default:
                break;
        }
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
        // Prefills the end field with the maximum. The watcher then sees a value equal to maxNum
        // and leaves it unchanged.
        etCountEnd.setText(maxNum + "");
        // Moves both cursors to the end of the trimmed text so further typing appends.
        etCount.setSelection(etCount.getText().toString().trim().length());
        etCountEnd.setSelection(etCountEnd.getText().toString().trim().length());
    }

    public void setOnSelectTypeListener(OnSelectTypeListener onSelectTypeListener) {
        this.onSelectTypeListener = onSelectTypeListener;
    }

    /**
     * Callback for the two mode labels; it receives 0 or 1.
     */
    public interface OnSelectTypeListener {
        void onTypeSelected(int type);
    }

}
