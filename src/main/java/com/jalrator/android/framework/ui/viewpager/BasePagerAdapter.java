/*
 * PagerAdapter that keeps one view per position for its whole life. getItemView creates each view
 * on first request and caches it in a SparseArray that nothing clears, so destroyItem only
 * detaches a view and instantiateItem reattaches the same instance. setPrimaryItem tracks the
 * current object and turns each change into onPageHide on the old page and onPageShow on the new
 * one.
 */
package com.jalrator.android.framework.ui.viewpager;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * 以View为页面的PagerAdapter：每个位置的view只创建一次并缓存；
 * 页面是Page时，创建后回调onPageCreate，成为当前页时回调onPageShow，离开当前页时回调onPageHide。
 */
public abstract class BasePagerAdapter extends PagerAdapter {
    private final SparseArray<View> views = new SparseArray<>();
    private Object primaryItem;

    /**
     * Creates the view of one position; called once per position.
     */
    protected abstract View createView(Context context, int position);

    /**
     * The view of the position, created on first use and the same view afterwards.
     */
    public View getItemView(Context context, int position) {
        View view = views.get(position);
        if (view == null) {
            view = createView(context, position);
            views.put(position, view);
            if (view instanceof Page) {
                ((Page) view).onPageCreate();
            }
        }
        return view;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getItemView(container.getContext(), position);
        // A cached view may still sit in a container, and addView throws for a view that already
        // has a parent, so it is detached first.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // ViewPager calls this repeatedly for the same page; the identity check sends show and
        // hide only when the primary object changes.
        if (object == primaryItem) {
            return;
        }
        if (primaryItem instanceof Page) {
            ((Page) primaryItem).onPageHide();
        }
        primaryItem = object;
        if (object instanceof Page) {
            ((Page) object).onPageShow();
        }
    }
}
