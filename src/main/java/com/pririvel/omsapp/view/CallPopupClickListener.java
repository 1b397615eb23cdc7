/*
 * Opens a full-screen popup for one order's mobile number when a row's phone control is clicked.
 * Its copy, call and cancel rows get CopyPhoneClickListener, DialPhoneClickListener and
 * CancelPopupClickListener. Each of those receives this listener and the same PopupWindow, so they
 * read the number from model and close the popup they came from.
 */
package com.pririvel.omsapp.view;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.OrderListModel;

class CallPopupClickListener implements View.OnClickListener {
    final TakeGoodsListView.BillItemHolder.ItemOnClickListener.OrderGoodsListAdpter.ItemClickListener parent;
    final OrderListModel model;

    CallPopupClickListener(TakeGoodsListView.BillItemHolder.ItemOnClickListener.OrderGoodsListAdpter.ItemClickListener parent,
                           OrderListModel model) {
        this.parent = parent;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // The context comes from the TakeGoodsListView reached through the parent chain; inflating
        // with a null root leaves sizing to the PopupWindow's MATCH_PARENT arguments.
        View popView = View.inflate(parent.parent.view.getContext(), R.layout.bottom_select_popwindow, null);
        LinearLayout copyLayout = (LinearLayout) popView.findViewById(R.id.copy_layout);
        LinearLayout callLayout = (LinearLayout) popView.findViewById(R.id.phone_layout);
        TextView tvPhone = (TextView) popView.findViewById(R.id.tv_user_phone);
        LinearLayout line1 = (LinearLayout) popView.findViewById(R.id.cancel_layout);
        // String concatenation turns a null mobile into the text "null", so the label always shows
        // something.
        tvPhone.setText("呼叫 " + model.getMobile());
        PopupWindow popupWindow = new PopupWindow(popView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        popupWindow.showAsDropDown(popView, 100, 100);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        // All three rows share this popupWindow instance, so whichever row is clicked dismisses
        // the same popup.
        copyLayout.setOnClickListener(new CopyPhoneClickListener(this, popupWindow));
        callLayout.setOnClickListener(new DialPhoneClickListener(this, popupWindow));
        line1.setOnClickListener(new CancelPopupClickListener(this, popupWindow));
    }
}
