/*
 * Builds a full-screen bottom popup for an order's mobile number with copy, call and cancel
 * options. Each option's listener gets this object and the PopupWindow, so it can read the model
 * and dismiss the popup.
 */
package com.pririvel.omsapp.view.stowage;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.OrderListModel;

class CallPopupClickListener implements View.OnClickListener {
    final OrderListAdapter orderAdapter;

    final OrderListModel model;

    CallPopupClickListener(OrderListAdapter orderAdapter, OrderListModel model) {
        this.orderAdapter = orderAdapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // A new layout and PopupWindow are inflated on every click, and nothing is kept between
        // clicks.
        View view = View.inflate(orderAdapter.searchAdapter.putInView.getContext(), R.layout.bottom_select_popwindow, null);
        LinearLayout copyLayout = (LinearLayout) view.findViewById(R.id.copy_layout);
        LinearLayout phoneLayout = (LinearLayout) view.findViewById(R.id.phone_layout);
        TextView tvUserPhone = (TextView) view.findViewById(R.id.tv_user_phone);
        LinearLayout cancelLayout = (LinearLayout) view.findViewById(R.id.cancel_layout);
        // The label is a fixed prefix followed by the number. Java string concatenation turns a
        // null mobile into the text "null".
        tvUserPhone.setText("呼叫 " + model.getMobile());
        // The popup covers the window, and true makes it focusable at creation.
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);// 设置layout在PopupWindow中显示的位置
        popupWindow.showAsDropDown(view, 100, 100);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);

        // Copy, call and cancel all get the same PopupWindow instance, so any of them can close
        // it.
        copyLayout.setOnClickListener(new CopyPhoneClickListener(this, popupWindow));

        phoneLayout.setOnClickListener(new CallPhoneClickListener(this, popupWindow));

        cancelLayout.setOnClickListener(new CancelPopupClickListener(this, popupWindow));
    }


}
