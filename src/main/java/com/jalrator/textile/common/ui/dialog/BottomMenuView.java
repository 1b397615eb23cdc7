/*
 * Builds a bottom menu dialog on top of DialogView. A vertical ZRecyclerView lists string items as
 * centered text rows, and a cancel view dismisses the dialog. Items arrive through setItems, and
 * the adapter forwards taps to the listener passed to setOnItemClickListener. The bottom-to-top
 * animation and bottom gravity are stored during construction and take effect when DialogView
 * builds the window on the first show.
 */
package com.jalrator.textile.common.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 底部菜单
 */
public class BottomMenuView extends DialogView {
    /**
     * Created once in initView; setItems and setOnItemClickListener both act on this instance.
     */
    private RecyclerViewBaseAdapter<String, SimpleViewHolder> adapter;

    public BottomMenuView(Context menuContext) {
        super(menuContext, R.style.DialogThemeDefalut, R.layout.view_bottom_dialog);
        View contextView = getContentView();
        initView(menuContext, contextView);
    }

    private void initView(final Context menuContext, View contentView) {
        // These are only stored here; DialogView applies them when it first creates the dialog.
        setWindowAnim(R.style.BottomToTopAnim);
        setGravity(Gravity.BOTTOM);

        ZRecyclerView menuRecycler = (ZRecyclerView) ViewUtil.findChildViewById(contentView, R.id.rv_menus);
        View cancelText = ViewUtil.findChildViewById(contentView, R.id.tv_cancel);

        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //线性设置分割线
        ListDivider divider = new ListDivider(menuContext, LinearLayout.VERTICAL, menuContext.getResources().getColor(R.color.line_color))
                .setDrawFirst(true)
                .setDrawLast(false);
        // The divider built above draws a line above the first row but none after the last.
        RecyclerViewUtil.setupLinearList(menuRecycler, LinearLayout.VERTICAL, divider);

        menuRecycler.setAdapter(adapter = new RecyclerViewBaseAdapter<String, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                Context context = parent.getContext();
                TextView itemView = new TextView(context);
                // Each row fills the width and is 45dp tall, converted to pixels for the parent's
                // context.
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 45f));
                // The text color is read through the menu's context, while the view itself is
                // built from the parent's context.
                itemView.setTextColor(menuContext.getResources().getColor(R.color.common_text));
                itemView.setTextSize(16);
                itemView.setLayoutParams(params);
                itemView.setGravity(Gravity.CENTER);
                return new SimpleViewHolder(itemView);
            }

            @Override
            protected void bindData(SimpleViewHolder holder, String item, int position) {
                ((TextView) holder.itemView).setText(item);
            }
        });
    }

    public void setItems(String[] items) {
        if (adapter == null || items == null) {
            return;
        }
        // Copies the array into a new list, so later writes to the array do not reach the menu; a
        // null array keeps the current items.
        adapter.setDataAndNotify(new ArrayList<>(Arrays.asList(items)));
    }

    public void setOnItemClickListener(RecyclerViewBaseAdapter.OnItemClickListener<String> onItemClickListener) {
        if (adapter == null) {
            return;
        }
        adapter.setOnItemClickListener(onItemClickListener);
    }
}
