/*
 * Builds a title bar inside a RelativeLayout, with a back button on the left, a centered title, a
 * 0.5dp bottom divider and a right-aligned row of action views. Callers set a menu, a "more" menu
 * and a listener, then call refreshMenus() to rebuild the action row. Each menu item becomes a
 * custom view, an icon or a text view. A non-empty "more" menu adds one overflow button, which
 * toggles a bubble popup listing those items. Clicks on either kind of item reach the same
 * OnMenuSelectedListener. The listener is read at click time, so it can be set before or after the
 * menus are built.
 */
package com.jalrator.textile.common.activity.titlebar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrator.android.framework.util.ContextUtil;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.ui.bubble.ArrowDirection;
import com.jalrator.textile.common.ui.bubble.BubbleLayout;
import com.jalrator.textile.common.ui.bubble.BubblePopupHelper;

/**
 * 通用标题栏。
 * <p/>
 * 通过setMenu()和setMoreMenu()设置菜单，菜单会加入在TitleBar的最右边几个位置。
 */
public class TitleBar extends RelativeLayout {
    protected ImageView backIcon;
    protected TextView titleView;
    protected View divider;
    /**
     * Non-null only while the overflow popup is showing; the popup's dismiss listener and the item
     * clicks reset it to null.
     */
    private PopupWindow morePopup;

    /**
     * Created on the first addActionView call and reused afterwards; refreshMenus empties it
     * rather than replacing it.
     */
    private LinearLayout actionContainer;
    private TitleBarMenu menu;
    private TitleBarMenu moreMenu;
    private OnMenuSelectedListener menuListener;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        divider = new View(context);
        divider.setBackgroundColor(getResources().getColor(R.color.line_color));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dip2px(context, 0.5f));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The divider is added first, so later children such as the title and actions are drawn
        // over it.
        addView(divider, layoutParams);
        // Every TitleBar starts with a back button; callers must call setBackButtonVisible(false)
        // to hide it.
        setBackButtonVisible(true);
    }

    /**
     * Appends to the right-aligned horizontal container, so the first view added is the leftmost
     * of the actions. The listener is wrapped by ViewUtil's debounced setter rather than set
     * directly.
     */
    private void addActionView(View actionView, final View.OnClickListener listener) {
        if (actionContainer == null) {
            actionContainer = new LinearLayout(getContext());
            // The container height equals the title bar height dimension, so each action is
            // centered vertically against the full bar.
            RelativeLayout.LayoutParams rlParam = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, TitleBar.getTitleBarHeight(getContext()));
            rlParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            actionContainer.setLayoutParams(rlParam);
            actionContainer.setOrientation(LinearLayout.HORIZONTAL);
            actionContainer.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            addView(actionContainer);
        }
        actionContainer.addView(actionView);
        ViewUtil.setDebouncedClickListener(actionView, listener);
    }

    /**
     * Returns LinearLayout params because action views are placed in the LinearLayout container,
     * not directly in this RelativeLayout.
     */
    public static ViewGroup.LayoutParams createLayoutParams(int width, int height) {
        return new LinearLayout.LayoutParams(width, height);
    }

    /**
     * Picks the view by priority: a custom action view first, then an icon, then a text label. The
     * chosen view is stored back on the item, so the next refresh reuses that same instance.
     */
    private View createMenuItemView(final TitleBarMenuItem item) {
        final View menuView;
        int height = TitleBar.getTitleBarHeight(getContext());
        final ViewGroup.LayoutParams params;
        if (item.getActionView() != null) {
            menuView = item.getActionView();
            // A custom view keeps its own params when it has them; null here means "leave params
            // alone" at the check below.
            params = menuView.getLayoutParams() == null ?
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                            .WRAP_CONTENT, height) : null;
        } else {
            if (item.getIcon() != null) {
                ImageView imageView = (ImageView) View.inflate(getContext(), R.layout.title_bar_image_menu, null);
                menuView = imageView;
                imageView.setImageDrawable(item.getIcon());
                // Icons get a square cell: with a 48px bar height the cell is 48×48.
                params = new LinearLayout.LayoutParams(height, height);
            } else {
                Context context = getContext();
                TextView textView = (TextView) View.inflate(context, R.layout.title_bar_text_menu, null);
                menuView = textView;
                textView.setText(item.getTitle());
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                        .WRAP_CONTENT, height);
            }
        }
        if (params != null) {
            menuView.setLayoutParams(params);
        }
        // On a later refresh, getActionView() returns this view, so the first branch runs and the
        // view's existing params are kept.
        item.setActionView(menuView);
        return menuView;
    }


    /**
     * @return TitleBar的高度
     */
    public static int getTitleBarHeight(Context context) {
        return context.getResources().getDimensionPixelSize(R.dimen.title_bar_height);
    }

    /**
     * Adds one clickable view per item of the main menu; a null or empty menu adds nothing.
     */
    private void addMenuItems() {
        if (menu != null) {
            if (menu.size() != 0) {
                for (int i = 0, count = menu.size(); i < count; i++) {
                    final TitleBarMenuItem item = menu.getItem(i);
                    addActionView(createMenuItemView(item), new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // menuListener is read on click, not captured, so a listener set after
                            // refreshMenus still receives events.
                            if (menuListener != null) {
                                menuListener.onMenuItemSelected(item);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Adds a single overflow button only when the "more" menu has at least one item.
     */
    private void addMoreButton() {
        if (moreMenu != null) {
            if (moreMenu.size() != 0) {
                ImageView imageView = (ImageView) View.inflate(getContext(), R.layout.title_bar_image_menu, null);
                imageView.setImageResource(R.mipmap.menu_more);
                int height = TitleBar.getTitleBarHeight(getContext());
                imageView.setLayoutParams(new LinearLayout.LayoutParams(height, height));
                addActionView(imageView, new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showMorePopup(view);
                    }
                });
            }
        }
    }

    /**
     * Works as a toggle. If the popup is showing, it is dismissed and nothing is rebuilt;
     * otherwise a new bubble is built from the current "more" menu. Rows are 40dp tall. The width
     * is the widest row, measured up to screen width, plus 8dp of padding on each side. For
     * example, at density 2 with a widest row of 200px: padding 16 gives a width of 232,
     * arrowHalfHeight is 16, and the arrow position is 232-16-48 = 168. For 3 rows the height is
     * 3*80+16 = 256.
     */
    private void showMorePopup(View relative) {
        if (morePopup != null && morePopup.isShowing()) {
            morePopup.dismiss();
            morePopup = null;
            return;
        }
        int arrowHeight = DensityUtil.dip2px(getContext(), 16f);
        int arrowHalfHeight = arrowHeight / 2;
        BubbleLayout bubbleLayout = new BubbleLayout(getContext());
        bubbleLayout.setArrowDirection(ArrowDirection.TOP);
        bubbleLayout.setArrowHeight(arrowHalfHeight);
        // The full 16dp is used as the arrow's width and half of it as the arrow's height.
        bubbleLayout.setArrowWidth(arrowHeight);
        bubbleLayout.setBubbleColor(0xaa000000);
        bubbleLayout.setCornersRadius(DensityUtil.dip2px(getContext(), 10f));
        int height = DensityUtil.dip2px(getContext(), 40f);
        LinearLayout rootView = new LinearLayout(getContext());
        rootView.setOrientation(LinearLayout.VERTICAL);
        int menuCount = moreMenu.size();
        int menuMaxWidth = 0;
        int maxWidth = getResources().getDisplayMetrics().widthPixels;
        for (int i = 0; i < menuCount; i++) {
            final TitleBarMenuItem item = moreMenu.getItem(i);
            View menuView = View.inflate(getContext(), R.layout.more_menu_item, null);
            ImageView icon = (ImageView) menuView.findViewById(android.R.id.icon);
            TextView textView = (TextView) menuView.findViewById(android.R.id.text1);
            if (item.getIcon() != null) {
                icon.setImageDrawable(item.getIcon());
            } else {
                // Without an icon, the text is centered so the row does not look left-heavy.
                icon.setVisibility(GONE);
                textView.setGravity(Gravity.CENTER);
            }
            textView.setText(item.getTitle());
            menuView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            // Each row is measured up front so the popup width can be fixed before the bubble is
            // laid out.
            menuView.measure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            int w = menuView.getMeasuredWidth();
            if (w > menuMaxWidth) {
                menuMaxWidth = w;
            }
            rootView.addView(menuView);
            menuView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The popup is dismissed before the listener runs, so a listener that opens
                    // another screen does not leave the popup on top.
                    morePopup.dismiss();
                    morePopup = null;
                    if (menuListener != null) {
                        menuListener.onMenuItemSelected(item);
                    }
                }
            });
            // Dividers go only between rows, never after the last one.
            if (i != menuCount - 1) {
                ViewUtil.addHorizontalDivider(rootView, getResources().getColor(R.color.line_color),
                        DensityUtil.dip2px(getContext(), 0.5f));
            }
        }
        int padding = DensityUtil.dip2px(getContext(), 8f);
        int actualW = menuMaxWidth + padding * 2;
        // Places the arrow under the middle of a 48dp slot at the bubble's right edge, offset by
        // half the arrow's height.
        bubbleLayout.setArrowPosition(actualW - arrowHalfHeight - DensityUtil.dip2px(getContext(), 48f) / 2);
        bubbleLayout.addView(rootView, actualW, menuCount * height + padding);

        morePopup = BubblePopupHelper.createPopupWindow(getContext(), bubbleLayout);
        morePopup.showAsDropDown(relative);
        // Clears the field however the popup closes, including outside touches, so the next click
        // builds a fresh popup instead of toggling a stale one.
        morePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                morePopup = null;
            }
        });
    }

    /**
     * 刷新菜单
     */
    public void refreshMenus() {
        if (actionContainer != null) {
            actionContainer.removeAllViews();
        }
        addMoreButton();
        addMenuItems();
    }

    /**
     * 设置是否显示返回按钮
     *
     * @param visible true为可见
     */
    public void setBackButtonVisible(boolean visible) {
        if (visible) {
            if (backIcon != null) {
                return;
            }
            backIcon = (ImageView) View.inflate(getContext(), R.layout.title_bar_image_menu, null);
            backIcon.setImageResource(R.mipmap.ic_back_white);
            int height = TitleBar.getTitleBarHeight(getContext());
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(height, height);
            backIcon.setLayoutParams(param);
            addView(backIcon);
            backIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Delegates to the back handling of the activity that ContextUtil resolves
                    // from this view's context.
                    ContextUtil.getActivity(getContext()).onBackPressed();
                }
            });
        } else {
            if (backIcon == null) {
                return;
            }
            removeView(backIcon);
            backIcon = null;
        }
    }

    public void setDividerVisible(boolean visible) {
        divider.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 设置返回按钮icon
     *
     * @param resId icon的资源id
     */
    public void setBackIcon(int resId) {
        // -1 is treated as "no icon" and ignored. Nothing happens while the back button is hidden.
        if (backIcon != null && resId != -1) {
            backIcon.setImageResource(resId);
        }
    }

    /**
     * 添加自定义标题
     *
     * @param titleView title view
     */
    public void setCustomTitle(View titleView) {
        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Copies only the width and height from the view's existing params; other params are
        // replaced by the centering rule.
        if (titleView.getLayoutParams() != null) {
            width = titleView.getLayoutParams().width;
            height = titleView.getLayoutParams().height;
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(titleView, params);
    }

    /**
     * Only stores the menu; views appear after refreshMenus().
     */
    public void setMenu(TitleBarMenu menu) {
        this.menu = menu;
    }

    public void setMoreMenu(TitleBarMenu menu) {
        this.moreMenu = menu;
    }

    public void setOnMenuSelectedListener(OnMenuSelectedListener listener) {
        this.menuListener = listener;
    }

    /**
     * 设置标题，使用默认色值和大小
     *
     * @param title 标题文字
     */
    public void setTitle(CharSequence title) {
        // The text view is created lazily on the first call and reused afterwards, so repeated
        // calls only change the text.
        if (titleView == null) {
            titleView = new TextView(getContext());
            RelativeLayout.LayoutParams rlParam = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rlParam.addRule(RelativeLayout.CENTER_IN_PARENT);
            titleView.setLayoutParams(rlParam);
            // The size uses a dip unit rather than sp, so it does not follow the user's font
            // scale.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            titleView.setTextColor(getResources().getColor(R.color.common_bg));
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            titleView.setMaxLines(1);
            // Leaves 100dp of the screen width for the side buttons. For example, a 1080px screen
            // at density 3 gives a maximum of 1080-300 = 780px, and longer titles end with an
            // ellipsis.
            titleView.setMaxWidth(getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(getContext(), 100f));
            addView(titleView);
        }
        titleView.setText(title);
    }

    /**
     * 设置标题，使用默认色值和大小
     *
     * @param id 标题的id
     */
    public void setTitle(int id) {
        // Resolves the string resource, keeping any styling, then reuses the CharSequence
        // overload.
        CharSequence chars = getResources().getText(id);
        setTitle(chars);
    }

    public interface OnMenuSelectedListener {
        /**
         * TitleBar中菜单栏中的某一个被点击后触发
         *
         * @param item 被选中的菜单
         */
        void onMenuItemSelected(TitleBarMenuItem item);
    }
}
