/*
 * Two-option yes/no filter widget: every click toggles that option's selected state on its own, so
 * both, one or neither can be selected. The selection is read back or restored as a list of
 * integer codes, 0 for the "no" option and 1 for the "yes" option.
 */
package com.pririvel.omsapp.view.stowage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.util.ListUtil;

import java.util.ArrayList;

public class PutInViewPriceFilterView extends LinearLayout {
    @BindView(R.id.tv_yes)
    TextView tvYes;
    @BindView(R.id.tv_no)
    TextView tvNo;

    public PutInViewPriceFilterView(Context context) {
        this(context, null);
    }

    public PutInViewPriceFilterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PutInViewPriceFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Binding must come after inflation, since the bound views only exist once the layout is
     * attached to this view.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_put_in_view_price_filter, this);
        ButterKnife.bind(this);
    }


    public void clearSelection() {
        tvYes.setSelected(false);
        tvNo.setSelected(false);
    }


    /**
     * Codes are added in a fixed order, "no" before "yes", so both selected gives [0, 1]. Nothing
     * selected gives an empty list, not null.
     */
    public ArrayList<Integer> getFilterList() {
        ArrayList<Integer> filterList = new ArrayList<>();
        if (tvNo.isSelected()) filterList.add(0);
        if (tvYes.isSelected()) filterList.add(1);
        return filterList;
    }

    /**
     * Codes other than 0 and 1 are ignored; for example [1, 5] selects only "yes" and clears "no".
     */
    public void setFilterList(ArrayList<Integer> filterList) {
        if (ListUtil.isEmptyList(filterList)) {
            tvNo.setSelected(false);
            tvYes.setSelected(false);
        } else {
            tvNo.setSelected(filterList.contains(0));
            tvYes.setSelected(filterList.contains(1));
        }
    }

    @OnClick({R.id.tv_no, R.id.tv_yes})
    public void onViewClicked(View view) {
        // Each click flips only the tapped option and leaves the other as it was.
        switch (view.getId()) {
            case R.id.tv_yes:
                tvYes.setSelected(!tvYes.isSelected());
                break;
            case R.id.tv_no:
                tvNo.setSelected(!tvNo.isSelected());
                break;
        }
    }
}
