/*
 * Shows a full-screen filter popup for a goods list, where the user picks three yes/no filters and
 * ticks sizes and colours to leave out. The constructor inflates the layout, shows the window at
 * once, then binds the views. Callers then pass the current filter values to setFilters and the
 * size and colour lists to setItems. Every tap goes through onClick, which updates the filter
 * fields or item check flags and then restyles. The confirm button joins the checked names into
 * strings and passes them, with the three filters and both lists, to the listener before
 * dismissing.
 */
package com.pririvel.omsapp.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.GoodsListBean;
import com.pririvel.omsapp.view.takeview.GoodsListColoursPopAdapter;
import com.pririvel.omsapp.view.takeview.GoodsListSizesPopAdapter;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses one OnClickListener, itself, for every clickable view and tells them apart by view id in
 * onClick.
 */
public class GoodsListRightPopWindow extends PopupWindow implements View.OnClickListener {

    private TextView showMoreSizesView;
    private TextView showMoreColorsView;
    private TextView isFirstView;
    private TextView noFirstView;
    private TextView hasRemarkView;
    private TextView noRemarkView;
    private TextView hasOriginPriceView;
    private TextView noOriginPriceView;
    private ZRecyclerView colorsRecyclerView;
    private ZRecyclerView sizesRecyclerView;
    private Button resetButton;
    private Button confirmButton;
    private LinearLayout dismissLayout;
    private LinearLayout contentLayout;
    /**
     * Each of the three filters has three states: null means no choice, 1 selects the "is"/"has"
     * option, and 0 selects the "no" option.
     */
    private Integer firstFilter;
    private Integer remarkFilter;
    private Integer originPriceFilter;
    /**
     * Records whether the colour grid is at its full height; onClick flips it each time the
     * show-more text is tapped.
     */
    private Boolean colorsExpanded = false;
    private Boolean sizesExpanded = false;
    /**
     * Holds copies of the items given to setItems, not the caller's objects, so check changes made
     * here stay in the popup until confirm passes the lists out.
     */
    private List<GoodsListBean> sizeItems = new ArrayList<>();
    private List<GoodsListBean> colorItems = new ArrayList<>();
    private mOnConfirmListener confirmListener;
    GoodsListColoursPopAdapter colorsAdapter;
    GoodsListSizesPopAdapter sizesAdapter;
    private Context context;

    /**
     * Receives the three filter values, the checked size and colour names each joined with ",,,",
     * and the two item lists when confirm is tapped.
     */
    public interface mOnConfirmListener {
        void onConfirm(Integer isFirst, Integer isRemark,
                       Integer isOriginPrice, String noSizesFilter,
                       String noColorsFilter, List<GoodsListBean> sizeItems,
                       List<GoodsListBean> colorItems);

    }

    public GoodsListRightPopWindow(Context context) {
        super(context);

        this.context = context;
        // 加载布局
        View view = LayoutInflater.from(context).inflate(R.layout.view_good_list_popwindow, null);
        // Popupwindow设置布局
        setContentView(view);
        // 设置弹出窗口的宽
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置弹出窗口的高
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        //设置弹出窗体获取焦点
        setFocusable(true);
        // 设置弹出窗体的背景
        setBackgroundDrawable(new BitmapDrawable());
        //设置点击弹窗外隐藏自身
        setOutsideTouchable(true);
        //设置弹窗位置
        showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        // Runs after the window is shown and sets every view field. No other method in this class
        // can be called before this, because the constructor must finish first.
        bindViews(view);
    }

    /**
     * 根据筛选条件设置筛选按钮的样式
     */
    private void updateFilterStyles() {
        // Each filter gets a pair of buttons. The selected one gets the light background and red
        // text, and the other gets the grey border and grey text. Null greys out both. A value
        // other than null, 0 or 1 matches no branch and leaves that pair styled as it was.
        if (firstFilter == null) {
            isFirstView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp2));
            isFirstView.setTextColor(context.getResources().getColor(R.color.gray_999999));
            noFirstView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp2));
            noFirstView.setTextColor(context.getResources().getColor(R.color.gray_999999));
        } else if (firstFilter == 1) {
            isFirstView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_4dp2));
            isFirstView.setTextColor(context.getResources().getColor(R.color.red_FC4260));
            noFirstView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp2));
            noFirstView.setTextColor(context.getResources().getColor(R.color.gray_999999));
        } else if (firstFilter == 0) {
            noFirstView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_4dp2));
            noFirstView.setTextColor(context.getResources().getColor(R.color.red_FC4260));
            isFirstView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp2));
            isFirstView.setTextColor(context.getResources().getColor(R.color.gray_999999));
        }

        if (originPriceFilter == null) {
            hasOriginPriceView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp2));
            hasOriginPriceView.setTextColor(context.getResources().getColor(R.color.gray_999999));
            noOriginPriceView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp2));
            noOriginPriceView.setTextColor(context.getResources().getColor(R.color.gray_999999));
        } else if (originPriceFilter == 1) {
            hasOriginPriceView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_4dp2));
            hasOriginPriceView.setTextColor(context.getResources().getColor(R.color.red_FC4260));
            noOriginPriceView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp2));
            noOriginPriceView.setTextColor(context.getResources().getColor(R.color.gray_999999));
        } else if (originPriceFilter == 0) {
            noOriginPriceView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_4dp2));
            noOriginPriceView.setTextColor(context.getResources().getColor(R.color.red_FC4260));
            hasOriginPriceView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp2));
            hasOriginPriceView.setTextColor(context.getResources().getColor(R.color.gray_999999));
        }

        if (remarkFilter == null) {
            noRemarkView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp2));
            noRemarkView.setTextColor(context.getResources().getColor(R.color.gray_999999));
            hasRemarkView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp2));
            hasRemarkView.setTextColor(context.getResources().getColor(R.color.gray_999999));
        } else if (remarkFilter == 1) {
            hasRemarkView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_4dp2));
            hasRemarkView.setTextColor(context.getResources().getColor(R.color.red_FC4260));
            noRemarkView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp2));
            noRemarkView.setTextColor(context.getResources().getColor(R.color.gray_999999));
        } else if (remarkFilter == 0) {
            noRemarkView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_fff3f3_4dp2));
            noRemarkView.setTextColor(context.getResources().getColor(R.color.red_FC4260));
            hasRemarkView.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_cccccc_4dp2));
            hasRemarkView.setTextColor(context.getResources().getColor(R.color.gray_999999));
        }
    }

    /**
     * 绑定视图、以及设置点击事件
     */
    private void bindViews(View view) {
        // The ids looked up here must exist in view_good_list_popwindow. findViewById returns null
        // for a missing id, and the setOnClickListener calls below would then throw.
        showMoreSizesView = (TextView) view.findViewById(R.id.tv_showMoreSizes);
        showMoreColorsView = (TextView) view.findViewById(R.id.tv_showMoreColors);
        isFirstView = (TextView) view.findViewById(R.id.tv_is_first);
        noFirstView = (TextView) view.findViewById(R.id.tv_no_first);
        hasRemarkView = (TextView) view.findViewById(R.id.tv_has_remark);
        noRemarkView = (TextView) view.findViewById(R.id.tv_no_remark);
        hasOriginPriceView = (TextView) view.findViewById(R.id.tv_has_origin_price);
        colorsRecyclerView = (ZRecyclerView) view.findViewById(R.id.rv_colors);
        // Nested scrolling is turned off on both grids so they don't scroll on their own inside
        // the popup. Their size comes from the layout params set in onClick.
        colorsRecyclerView.setNestedScrollingEnabled(false);
        sizesRecyclerView = (ZRecyclerView) view.findViewById(R.id.rv_sizes);
        sizesRecyclerView.setNestedScrollingEnabled(false);
        noOriginPriceView = (TextView) view.findViewById(R.id.tv_no_origin_price);
        resetButton = (Button) view.findViewById(R.id.btn_reset);
        confirmButton = (Button) view.findViewById(R.id.btn_confirm);
        dismissLayout = (LinearLayout) view.findViewById(R.id.ll);
        contentLayout = (LinearLayout) view.findViewById(R.id.ll2);

        showMoreSizesView.setOnClickListener(this);
        showMoreColorsView.setOnClickListener(this);
        isFirstView.setOnClickListener(this);
        noFirstView.setOnClickListener(this);
        hasRemarkView.setOnClickListener(this);
        noRemarkView.setOnClickListener(this);
        hasOriginPriceView.setOnClickListener(this);
        noOriginPriceView.setOnClickListener(this);
        // Both grids and contentLayout have no case in onClick, so clicks on them do nothing.
        // dismissLayout is the only area whose click closes the popup.
        colorsRecyclerView.setOnClickListener(this);
        sizesRecyclerView.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        dismissLayout.setOnClickListener(this);
        contentLayout.setOnClickListener(this);
        // Styles the buttons for the null defaults, so all start grey until setFilters is called.
        updateFilterStyles();
    }

    /**
     * 设置用户选择的筛选信息
     */
    public void setFilters(Integer isFirst, Integer isRemark, Integer isOriginPrice) {
        originPriceFilter = isOriginPrice;
        firstFilter = isFirst;
        remarkFilter = isRemark;
        updateFilterStyles();
    }

    /**
     * 设置确认按钮监听
     */
    public void setOnConfirmListener(mOnConfirmListener listener) {
        confirmListener = listener;
    }

    /**
     * Each call clears and rebuilds both lists and creates new layout managers and adapters, so it
     * can be called again to swap the data. noColorItems and noSizeItems must not be null, because
     * their size() is read. Call this before the reset button is tapped, since reset notifies both
     * adapters and they are only created here.
     */
    public void setItems(final List<GoodsListBean> noSizeItems, final List<GoodsListBean> noColorItems) {
        colorItems.clear();
        sizeItems.clear();

        //创建GridLayoutManager,参数2 ,设置每行3列
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context,3){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        colorsRecyclerView.setLayoutManager(gridLayoutManager);
        colorsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Copies only the check flag and name into new beans. Any other fields of the caller's
        // items are not carried over.
        for (int i = 0; i < noColorItems.size(); i++) {
            GoodsListBean item = new GoodsListBean();
            item.setCheck(noColorItems.get(i).getCheck());
            item.setName(noColorItems.get(i).getName());
            colorItems.add(item);
        }
        colorsAdapter = new GoodsListColoursPopAdapter(context, colorItems);
        colorsRecyclerView.setAdapter(colorsAdapter);
        colorsAdapter.setOnItemClickListener(new GoodsListColoursPopAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(List<GoodsListBean> colors) {
                colorItems = colors;
            }
        });

        // With three columns, more than 3 items means more than one row. Example: 4 colours make
        // two rows and show the toggle, while 3 fit one row and hide it. INVISIBLE keeps the
        // toggle's space in the layout, unlike GONE.
        if (ListUtil.isNotEmptyList(colorItems) && colorItems.size() > 3) {
            showMoreColorsView.setVisibility(View.VISIBLE);
        } else {
            showMoreColorsView.setVisibility(View.INVISIBLE);
        }

        //创建GridLayoutManager,参数2 ,设置每行3列
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(context,3){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        sizesRecyclerView.setLayoutManager(gridLayoutManager2);
        sizesRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Same copying as for the colours: only the check flag and name are kept, so reset and
        // taps never change the caller's beans.
        for (int i = 0; i < noSizeItems.size(); i++) {
            GoodsListBean item = new GoodsListBean();
            item.setCheck(noSizeItems.get(i).getCheck());
            item.setName(noSizeItems.get(i).getName());
            sizeItems.add(item);
        }
        sizesAdapter = new GoodsListSizesPopAdapter(context, sizeItems);
        sizesRecyclerView.setAdapter(sizesAdapter);
        sizesAdapter.setOnItemClickListener(new GoodsListSizesPopAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(List<GoodsListBean> sizes) {
                sizeItems = sizes;
            }
        });
        // Same rule as for the colours: the size toggle shows only when the sizes need a second
        // grid row.
        if (ListUtil.isNotEmptyList(sizeItems) && sizeItems.size() > 3) {
            showMoreSizesView.setVisibility(View.VISIBLE);
        } else {
            showMoreSizesView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // The switch on resource ids needs them to be compile-time constants, which holds in an
        // app module.
        switch (v.getId()) {
            case R.id.btn_confirm:
                if (confirmListener != null) {
                    // The strings start empty, so when nothing is checked or a list is empty, the
                    // listener gets "" for that list.
                    String noSizesFilter = "";
                    String noColorsFilter = "";
                    if (ListUtil.isNotEmptyList(sizeItems)) {
                        for (GoodsListBean item : sizeItems) {
                            // Each checked name is added with ",,," between names. Example:
                            // checked sizes "S" and "XL" give "S,,,XL", and one checked size "M"
                            // gives "M".
                            if (item.getCheck()) {
                                if (StringUtil.isEmpty(noSizesFilter)) {
                                    noSizesFilter = item.getName();
                                } else {
                                    noSizesFilter = noSizesFilter + ",,," +item.getName();
                                }
                            }
                        }
                    }
                    if (ListUtil.isNotEmptyList(colorItems)) {
                        for (GoodsListBean item : colorItems) {
                            if (item.getCheck()) {
                                if (StringUtil.isEmpty(noColorsFilter)) {
                                    noColorsFilter = item.getName();
                                } else {
                                    noColorsFilter = noColorsFilter + ",,," +item.getName();
                                }
                            }
                        }
                    }
                    // Hands over the current list fields, which may be the lists the adapters last
                    // reported, not the copies made in setItems.
                    confirmListener.onConfirm(firstFilter, remarkFilter, originPriceFilter, noSizesFilter, noColorsFilter, sizeItems, colorItems);
                }
                // Dismisses even when no listener is set, so the choices are simply thrown away in
                // that case.
                dismiss();
                break;
            case R.id.btn_reset:
                // 初始化筛选条件
                firstFilter = null;
                remarkFilter = null;
                originPriceFilter = null;
                // 初始化颜色和尺码的选择

                for (int i = 0; i < sizeItems.size(); i++) {
                    sizeItems.get(i).setCheck(false);
                }
                // notifyDataSetChanged is needed because the check flags were changed directly on
                // the list, and the adapter would not otherwise redraw them.
                sizesAdapter.notifyDataSetChanged();

                for (int i = 0; i < colorItems.size(); i++) {
                    colorItems.get(i).setCheck(false);
                }
                colorsAdapter.notifyDataSetChanged();

                updateFilterStyles();

                break;
            case R.id.ll:
                // Tapping dismissLayout, outside the content area, closes the popup without
                // calling the listener.
                dismiss();
                break;
            case R.id.tv_has_origin_price:
                // Tapping the selected option again clears it. Example: originPriceFilter is 1;
                // tapping "has" sets it to null, while tapping "no" switches it to 0. The null
                // check comes first because unboxing a null Integer in the comparison would throw.
                if (originPriceFilter != null && originPriceFilter == 1) {
                    originPriceFilter = null;
                } else {
                    originPriceFilter = 1;
                }
                updateFilterStyles();
                break;
            case R.id.tv_no_origin_price:

                // Same toggle as above with 0. If 1 is selected, tapping here switches straight to
                // 0.
                if (originPriceFilter != null && originPriceFilter == 0) {
                    originPriceFilter = null;
                } else {
                    originPriceFilter = 0;
                }

                updateFilterStyles();

                break;
            case R.id.tv_is_first:
                // Clears firstFilter when 1 is already selected, otherwise sets it to 1, whether
                // it was null or 0.
                if (firstFilter != null && firstFilter == 1) {
                    firstFilter = null;
                } else {
                    firstFilter = 1;
                }
                updateFilterStyles();
                break;
            case R.id.tv_no_first:
                // Clears firstFilter when 0 is already selected, otherwise sets it to 0.
                if (firstFilter != null && firstFilter == 0) {
                    firstFilter = null;
                } else {
                    firstFilter = 0;
                }
                updateFilterStyles();
                break;
            case R.id.tv_has_remark:
                // The remark filter toggles the same way: a second tap on the selected option
                // returns it to null.
                if (remarkFilter != null && remarkFilter == 1) {
                    remarkFilter = null;
                } else {
                    remarkFilter = 1;
                }
                updateFilterStyles();
                break;
            case R.id.tv_no_remark:
                // Clears remarkFilter when 0 is already selected, otherwise sets it to 0.
                if (remarkFilter != null && remarkFilter == 0) {
                    remarkFilter = null;
                } else {
                    remarkFilter = 0;
                }
                updateFilterStyles();
                break;
            case R.id.tv_showMoreColors:
                ViewGroup.LayoutParams layoutParams2 = colorsRecyclerView.getLayoutParams();
                // colorsExpanded starts false, so the first tap takes the else branch and expands
                // the grid to full height. Tapping again collapses it to a fixed height.
                if (colorsExpanded) {
                    showMoreColorsView.setText("展开");
                    colorsExpanded = false;
                    int maxHeightInDp = 42;
                    // Converts 42dp to pixels for the screen density, which is about one grid row.
                    // Example: at density 3.0 the grid shrinks to 126 pixels, and at 2.0 to 84
                    // pixels.
                    int maxHeightInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, maxHeightInDp, context.getResources().getDisplayMetrics());
                    layoutParams2.height = maxHeightInPixels;

                } else {
                    showMoreColorsView.setText("收起");
                    colorsExpanded = true;
                    layoutParams2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                // setLayoutParams is called again after changing the height so the view re-lays
                // itself out. Editing the params object alone does not do that.
                colorsRecyclerView.setLayoutParams(layoutParams2);
                break;
            case R.id.tv_showMoreSizes:
                ViewGroup.LayoutParams layoutParams = sizesRecyclerView.getLayoutParams();
                // Same expand and collapse as for the colours, using sizesExpanded and the size
                // grid's own layout params.
                if (sizesExpanded) {
                    showMoreSizesView.setText("展开");
                    sizesExpanded = false;
                    int maxHeightInDp = 42;
                    int maxHeightInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, maxHeightInDp, context.getResources().getDisplayMetrics());
                    layoutParams.height = maxHeightInPixels;

                } else {
                    showMoreSizesView.setText("收起");
                    sizesExpanded = true;
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                sizesRecyclerView.setLayoutParams(layoutParams);
                break;

        }
    }
}
