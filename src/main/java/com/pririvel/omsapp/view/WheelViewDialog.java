/*
 * A centred single-wheel picker dialog. create builds it from its layout, hooks up the cancel and
 * OK buttons and sets a fade animation; the chained setters then configure the one WheelView found
 * by id in the content view. The wheel's listeners keep two pieces of state: the selected index,
 * and a scrolling flag that is raised on a fling and cleared when an item is selected. The OK
 * button reads that flag and refuses to act while the wheel is moving, so an OK listener reading
 * getCurrentItem sees a settled selection. Every setter returns the dialog for chaining.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.wheelview.ArrayWheelAdapter;
import com.jalrator.textile.common.ui.wheelview.listener.OnFlingListener;
import com.jalrator.textile.common.ui.wheelview.listener.OnItemSelectedListener;
import com.jalrator.textile.common.ui.wheelview.view.WheelView;

import java.util.List;

public class WheelViewDialog extends DialogView {




    private String tag = "WheelViewDialog";

    /**
     * The public way to obtain the dialog, since the constructor is package-private. The context
     * is also used for the toast shown when OK is tapped mid-scroll.
     */
    public static WheelViewDialog create(final Context context) {
        final WheelViewDialog dialog = new WheelViewDialog(context, R.style.DialogThemeDefalut, R.layout.wheel_view_dialog);
        View tvCancel = dialog.getContentView().findViewById(R.id.tv_cancel);
        View tvOk = dialog.getContentView().findViewById(R.id.tv_ok);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel dismisses the dialog whether or not a listener is set.
                if (dialog.cancelListener != null) {
                    dialog.cancelListener.onClick(view);
                }
                dialog.dismiss();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While a fling is still settling, OK shows a toast and leaves the dialog open, so
                // the listener never reads an index from a moving wheel.
                if (dialog.isScrolling()) {
                    ToastUtil.showToast(context, "滑动中,请稍后操作");
                    return;
                }
                // The listener runs before dismiss, so it can still read getCurrentItem and the
                // wheel.
                if (dialog.okListener != null) {
                    dialog.okListener.onClick(view);
                }
                dialog.dismiss();
            }
        });
        dialog.setWindowAnim(R.style.CenterFadeAnim);
        dialog.setGravity(Gravity.CENTER);

        return dialog;
    }

    /**
     * The wheel listeners are installed here, before any setter can run, so selection tracking
     * works from creation.
     */
    WheelViewDialog(Context context, int themeResId, int layoutId) {
        super(context, themeResId, layoutId);
        View view = getContentView();
        setupWheel(view);
    }

    private View.OnClickListener cancelListener;
    private View.OnClickListener okListener;

    public WheelViewDialog setOkListener(View.OnClickListener okListener) {
        this.okListener = okListener;
        return this;
    }

    /**
     * Each wheel setter looks up the wheel again by the same id; all of them act on the one view
     * in the content layout.
     */
    public WheelViewDialog setDividerColor4(int dividerColor) {
        View view = getContentView();
        WheelView wheelView = (WheelView) view.findViewById(R.id.wheel_view);
        wheelView.setDividerColor(dividerColor);
        return this;
    }
    public WheelViewDialog setSelectBgColor4(int color) {
        View view = getContentView();
        WheelView wheelView = (WheelView) view.findViewById(R.id.wheel_view);
        wheelView.setSelectBgColor(color);
        return this;
    }
    public WheelViewDialog setTextColorCenter4(int color) {
        View view = getContentView();
        WheelView wheelView = (WheelView) view.findViewById(R.id.wheel_view);
        wheelView.setTextColorCenter(color);
        return this;
    }
    public WheelViewDialog setTextColorOut4(int color) {
        View view = getContentView();
        WheelView wheelView = (WheelView) view.findViewById(R.id.wheel_view);
        wheelView.setTextColorOut(color);
        return this;
    }


    public WheelViewDialog setDividerType4(WheelView.DividerType dividerType) {
        View view = getContentView();
        WheelView wheelView = (WheelView) view.findViewById(R.id.wheel_view);
        wheelView.setDividerType(dividerType);
        return this;
    }

    public WheelViewDialog setCyclic4(boolean cyclic) {
        View view = getContentView();
        WheelView wheelView = (WheelView) view.findViewById(R.id.wheel_view);
        wheelView.setCyclic(cyclic);
        return this;
    }

    public WheelViewDialog setLineSpacingMultiplier3(float lineSpacingMultiplier) {
        View view = getContentView();
        WheelView wheelView = (WheelView) view.findViewById(R.id.wheel_view);
        wheelView.setLineSpacingMultiplier(lineSpacingMultiplier);
        return this;
    }
    public WheelViewDialog setTextSize4(float size) {
        View view = getContentView();
        WheelView wheelView = (WheelView) view.findViewById(R.id.wheel_view);
        wheelView.setTextSize(size);
        return this;
    }


    private void setupWheel(View view) {
        WheelView wheelView = (WheelView) view.findViewById(R.id.wheel_view);
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // This is the only place scrolling is cleared, so OK stays blocked after a fling
                // until the wheel reports a selection.
                currentItem = index;
                scrolling = false;
            }
        });

        // A fling keeps the wheel moving until an item is selected again
        wheelView.setOnFlingListener(new OnFlingListener() {
            @Override
            public void onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                scrolling = true;
            }
        });
    }

    public WheelViewDialog setItemsVisibleCount3(int count) {
        View view = getContentView();
        WheelView wheelView = (WheelView) view.findViewById(R.id.wheel_view);
        wheelView.setItemsVisibleCount(count);
        return this;
    }

    /**
     * Starts at 0 and changes only through a selection callback or setCurrentItem3.
     */
    private int currentItem;

    private boolean scrolling = false;

    public int getCurrentItem() {
        return currentItem;
    }

    public boolean isScrolling() {
        return scrolling;
    }

    /**
     * Stores the index here as well as on the wheel, so getCurrentItem reflects it without waiting
     * for a selection callback.
     */
    public WheelViewDialog setCurrentItem3(int currentItem) {
        this.currentItem = currentItem;
        View view = getContentView();
        WheelView wheelView = (WheelView) view.findViewById(R.id.wheel_view);
        wheelView.setCurrentItem(currentItem);
        return this;
    }

    /**
     * Replaces the wheel's adapter with one over items; the indices that getCurrentItem returns
     * are positions in this list.
     */
    public WheelViewDialog setItems(List<String> items) {
        View view = getContentView();
        WheelView wheelView = (WheelView) view.findViewById(R.id.wheel_view);
        wheelView.setAdapter(new ArrayWheelAdapter<>(items));
        return this;
    }


    public WheelViewDialog setTitle(String title) {

        View view = getContentView();
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText(title);

        return this;
    }

}
