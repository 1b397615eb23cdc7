/*
 * A page view listing users through PickUpOuterView in execution mode, with two buttons that each
 * take the first checked row and open a different activity for it: PickUpActivity for one,
 * ReturnCountActivity for the other. Every time the page is shown the list reloads; hiding it does
 * nothing. The checked rows are read again from the adapter on each click, never cached between
 * clicks.
 */
package com.pririvel.omsapp.view.PickUpOutView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.activity.PickUpActivity;
import com.pririvel.omsapp.activity.ReturnCountActivity;
import com.pririvel.omsapp.model.PickUpOuterModel;
import com.pririvel.omsapp.view.PickUpOuterView;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.ToastUtil;

import java.util.ArrayList;

public class ExecutedView extends LinearLayout implements View.OnClickListener, Page {
    @BindView(R.id.but_pickup)
    Button butPickup;
    @BindView(R.id.but_product)
    Button butProduct;
    @BindView(R.id.pick_up_view)
    PickUpOuterView pickUpView;

    /**
     * Overwritten on each button click with the adapter's checked rows; only the element at index
     * 0 is ever passed on.
     */
    private ArrayList<PickUpOuterModel.DataBaseX> selectedUsers;

    /**
     * Both shorter constructors end in the three-argument one, so inflation, binding and listener
     * setup happen in one place.
     */
    public ExecutedView(Context context) {
        this(context, null);
    }

    public ExecutedView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ExecutedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.executed_view, this, true);
        // Binding must come after inflate, because the annotated fields are looked up among the
        // inflated children; setting listeners before it would hit null fields.
        ButterKnife.bind(this);
        butPickup.setOnClickListener(this);
        butProduct.setOnClickListener(this);
        // PendingView puts the same list view in the other mode by passing false.
        pickUpView.setExecution(true);
    }

    @Override
    public void onPageShow() {
        onRefresh();
    }

    public void onRefresh() {
        pickUpView.loadData();
    }

    @Override
    public void onPageHide() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.but_pickup:
                // With several rows checked, only the first is used; for example, three checked
                // users start the activity for the one at index 0 alone.
                selectedUsers = pickUpView.getAdapter().getCheckedItems();
                // With nothing checked, a toast is shown and no activity starts.
                if (ListUtil.isEmptyList(selectedUsers)) {
                    ToastUtil.showToastAsync(getContext(), "\u8bf7\u9009\u62e9\u9700\u8981\u4ea4\u63a5\u7684\u7528\u6237");
                    return;
                }
                getContext().startActivity(PickUpActivity.createIntent(getContext(), selectedUsers.get(0)));
                break;
            case R.id.but_product:
                selectedUsers = pickUpView.getAdapter().getCheckedItems();
                if (ListUtil.isEmptyList(selectedUsers)) {
                    ToastUtil.showToastAsync(getContext(), "\u8bf7\u9009\u62e9\u9700\u8981\u9000\u4ef6\u7684\u7528\u6237");
                    return;
                } else {
                    getContext().startActivity(ReturnCountActivity.createIntent(getContext(), selectedUsers.get(0)));
                }
                break;
        }
    }
}
