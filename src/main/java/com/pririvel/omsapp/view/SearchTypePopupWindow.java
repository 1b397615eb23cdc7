/*
 * Shows a popup list of search types below an anchor view. A caller fills the list with
 * setSearchTypes, registers a callback with setOnItemClickListener, then calls show(anchor).
 * Tapping a row closes the popup and passes the chosen SearchTypeBean to the callback, if one is
 * set.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.SearchTypeBean;
import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.tools.ColorUtil;

import java.util.ArrayList;

public class SearchTypePopupWindow extends PopupWindow {

    /**
     * Kept so that initView can convert the divider size from dp to pixels.
     */
    private Context context;

    private ZRecyclerView recyclerView;
    /**
     * This is a raw type: the generic adapter is created and assigned in initView.
     */
    private RecyclerViewBaseAdapter adapter;
    private SearchTypePopupWindow.OnItemClickListener itemClickListener;

    public SearchTypePopupWindow(Context context) {
        super(context);
        this.context = context;

        initView(context);
    }

    private void initView(Context context) {
        ViewGroup contentView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.popwindow_search_type_view, null);
        recyclerView = contentView.findViewById(R.id.rcv_search_type);

        setContentView(contentView);

        // The window takes focus and touches, and the transparent drawable gives it a background
        // without painting over the layout's own.
        setFocusable(true);
        setTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        adapter = new RecyclerViewBaseAdapter<SearchTypeBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                View itemView = View.inflate(parent.getContext(), R.layout.item_search_type, null);
                return new SimpleViewHolder(itemView);
            }

            @Override
            protected void bindData(SimpleViewHolder holder, SearchTypeBean item, int position) {
                TextView tvContent = ViewUtil.findChildViewById(holder.itemView, R.id.tv_content);
                tvContent.setText(item.getSearchTypeStr());
            }
        };

        adapter.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<SearchTypeBean>() {
            @Override
            public void onItemClick(View itemView, SearchTypeBean item, int position) {
                // The popup closes before the callback runs. With no listener set, a tap only
                // closes it.
                dismiss();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(itemView, item);
                }
            }
        });
        recyclerView.setAdapter(adapter);

        // The divider size is 15dp converted for the current density. It is drawn above the first
        // row but not below the last.
        ListDivider horLineDecoration = new ListDivider(context, 1,
                DensityUtil.dip2px(this.context, 15), ColorUtil.parseColor("#00000000"))
                .setDrawFirst(true).setDrawLast(false);
        RecyclerViewUtil.setupLinearList(recyclerView, 1, horLineDecoration);
    }

    public void setSearchTypes(ArrayList<SearchTypeBean> searchType) {
        // A null list is ignored and keeps the previous items, while an empty list clears them.
        if (searchType != null) {
            adapter.setDataAndNotify(searchType);
        }
    }

    public void setOnItemClickListener(SearchTypePopupWindow.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void show(View view) {
        // Below API 24 the popup drops down from the anchor. From API 24 on, it is placed by the
        // anchor's screen position instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            showAsDropDown(view);
        } else {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // The popup's top sits 2 px below the anchor's bottom edge. For example, an anchor at
            // y=300 with height 100 gives y=402.
            showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] + view.getHeight() + 2);
        }
    }

    /**
     * Gets the row view and bean of the tapped item, after the popup has been dismissed.
     */
    public interface OnItemClickListener {
        void onItemClick(View itemView, SearchTypeBean bean);
    }
}
