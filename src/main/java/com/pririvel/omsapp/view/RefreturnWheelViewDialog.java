/*
 * Shows a dialog with a scrolling wheel of return reasons and reports the chosen position through
 * button callbacks. The static factory builds the dialog, whose constructor attaches wheel
 * listeners that keep selectedIndex and a scrolling flag up to date. The factory then wires the
 * cancel and OK buttons to the caller's listeners. The OK handler refuses to act while the wheel
 * is still flinging, so a caller reading getSelectedIndex inside its OK listener sees a settled
 * position. Each setter looks up the wheel in the content view, applies one option and returns the
 * dialog so calls can be chained.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.RefreturnReasonModel;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.wheelview.adapter.WheelAdapter;
import com.jalrator.textile.common.ui.wheelview.listener.OnFlingListener;
import com.jalrator.textile.common.ui.wheelview.listener.OnItemSelectedListener;
import com.jalrator.textile.common.ui.wheelview.view.WheelView;

import java.util.ArrayList;

public class RefreturnWheelViewDialog extends DialogView {

    /**
     * Feeds the wheel the getValue result of each reason model, in list order.
     */
    public class ArrayWheelAdapter<T> implements WheelAdapter {
        private ArrayList<RefreturnReasonModel> items;

        public ArrayWheelAdapter(ArrayList<RefreturnReasonModel> items) {
            this.items = items;

        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        @Override
        public Object getItem(int index) {
            // Any index outside 0..size-1 yields an empty string instead of throwing, e.g. index 3
            // on a three-item list returns "".
            if (index >= 0 && index < items.size()) {
                return items.get(index).getValue();
            }
            return "";
        }
    }

    /**
     * Last settled wheel position; starts at 0 and changes only when the wheel reports a selection
     * or setCurrentItem2 is called.
     */
    private int selectedIndex;
    /**
     * True from a fling until the wheel reports the item it stopped on; the OK button checks it.
     */
    private boolean scrolling = false;
    /**
     * Run by the OK handler before dismissal; null means OK only closes the dialog.
     */
    private View.OnClickListener okListener;
    /**
     * Run by the cancel handler before dismissal when non-null.
     */
    private View.OnClickListener cancelListener;

    /**
     * Builds the dialog, wires both buttons, which the constructor alone does not do, and gives it
     * a centred fade window.
     */
    public static RefreturnWheelViewDialog create(final Context context) {
        RefreturnWheelViewDialog dialog = new RefreturnWheelViewDialog(context, R.style.DialogThemeDefalut, R.layout.wheel_view_dialog);
        View tv_cancel = dialog.getContentView().findViewById(R.id.tv_cancel);
        View tv_ok = dialog.getContentView().findViewById(R.id.tv_ok);
        tv_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The caller's listener runs first so it can still read the dialog's state; the
                // dialog is dismissed whether or not one is set.
                if (dialog.cancelListener != null) {
                    dialog.cancelListener.onClick(v);
                }
                dialog.dismiss();
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // A fling may still be settling, so the selection could be stale; the toast asks
                // the user to wait and the dialog stays open.
                if (dialog.isScrolling()) {
                    ToastUtil.showToast(context, "滑动中,请稍后操作");
                    return;
                }
                if (dialog.okListener != null) {
                    dialog.okListener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        dialog.setWindowAnim(R.style.CenterFadeAnim);
        dialog.setGravity(Gravity.CENTER);
        return dialog;
    }

    /**
     * Package-private so outside code goes through create; the wheel listeners are attached here,
     * before any setter can run.
     */
    RefreturnWheelViewDialog(Context context, int style, int layout) {
        super(context, style, layout);
        setupWheelView(getContentView());
    }

    private void setupWheelView(View contentView) {
        WheelView wheelView = (WheelView) contentView.findViewById(R.id.wheel_view);
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(int index) {
                // Fires when the wheel comes to rest on an item, which also ends the scrolling
                // state set by a fling.
                selectedIndex = index;
                scrolling = false;
            }
        });

        wheelView.setOnFlingListener(new OnFlingListener() {

            @Override
            public void onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Marks the wheel as moving so the OK handler waits for onItemSelected.
                scrolling = true;
            }
        });

    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public boolean isScrolling() {
        return scrolling;
    }

    /**
     * Stores the position as well as moving the wheel, so getSelectedIndex matches the shown item
     * without waiting for a selection callback.
     */
    public RefreturnWheelViewDialog setCurrentItem2(int position) {
        selectedIndex = position;
        ((WheelView) getContentView().findViewById(R.id.wheel_view)).setCurrentItem(position);
        return this;
    }

    public RefreturnWheelViewDialog setCyclic3(boolean cyclic) {
        ((WheelView) getContentView().findViewById(R.id.wheel_view)).setCyclic(cyclic);
        return this;
    }

    public RefreturnWheelViewDialog setDividerColor3(int dividerColor) {
        ((WheelView) this.getContentView().findViewById(R.id.wheel_view)).setDividerColor(dividerColor);
        return this;
    }

    public RefreturnWheelViewDialog setDividerType3(WheelView.DividerType dividerType) {
        ((WheelView) this.getContentView().findViewById(R.id.wheel_view)).setDividerType(dividerType);
        return this;
    }

    public RefreturnWheelViewDialog setItemsVisibleCount2(int count) {
        ((WheelView) this.getContentView().findViewById(R.id.wheel_view)).setItemsVisibleCount(count);
        return this;
    }

    public RefreturnWheelViewDialog setLineSpacingMultiplier2(float lineSpacingMultiplier) {
        ((WheelView) this.getContentView().findViewById(R.id.wheel_view))
                .setLineSpacingMultiplier(lineSpacingMultiplier);
        return this;
    }

    public RefreturnWheelViewDialog setOkListener(View.OnClickListener okListener) {
        this.okListener = okListener;
        return this;
    }

    /**
     * Wraps the given list in a new adapter on each call, replacing any earlier one.
     */
    public RefreturnWheelViewDialog setReasons(ArrayList<RefreturnReasonModel> reasons) {
        ((WheelView) this.getContentView().findViewById(R.id.wheel_view)).setAdapter(new ArrayWheelAdapter<>(reasons));
        return this;
    }

    public RefreturnWheelViewDialog setSelectBgColor3(int selectBgColor) {
        ((WheelView) this.getContentView().findViewById(R.id.wheel_view)).setSelectBgColor(selectBgColor);
        return this;
    }

    public RefreturnWheelViewDialog setTextColorCenter3(int textColorCenter) {
        ((WheelView) this.getContentView().findViewById(R.id.wheel_view)).setTextColorCenter(textColorCenter);
        return this;
    }

    public RefreturnWheelViewDialog setTextColorOut3(int textColorOut) {
        ((WheelView) this.getContentView().findViewById(R.id.wheel_view)).setTextColorOut(textColorOut);
        return this;
    }

    public RefreturnWheelViewDialog setTextSize3(float textSize) {
        ((WheelView) this.getContentView().findViewById(R.id.wheel_view)).setTextSize(textSize);
        return this;
    }

    public RefreturnWheelViewDialog setTitle(String title) {
        ((TextView) this.getContentView().findViewById(
                R.id.tv_title)).setText(title);
        return this;
    }

}
