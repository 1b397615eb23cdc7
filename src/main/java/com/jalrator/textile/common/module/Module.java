/*
 * Abstract base for a screen module whose view is built lazily and only once, when initialize is
 * first called. Subclasses supply createView, a title and a sort order. After that, the host
 * drives the empty onShow, onHide and onDestroy2 hooks.
 */
package com.jalrator.textile.common.module;

import android.content.Context;
import android.view.View;

public abstract class Module {
    private boolean initialized = false;
    private View view;
    public Context context;

    /** 用户第1次使用这个模块创建View执行的初始化 */
    public void initialize(Context context){
        // Repeated calls return here, so createView and onViewCreated run at most once per
        // instance. getView returns null until the first call.
        if(initialized){
            return;
        }

        initialized = true;
        view = createView(context);

        onViewCreated();

    }

    //模块的view
    public View getView() {
        return view;
    }

    protected abstract View createView(Context context);

    public boolean isInitialized() {
        return initialized;
    }

    /** View刚创建完毕 */
    public void onViewCreated() {}

    /** 页面切换到这个模块 */
    public void onShow() {}

    /** 页面从这个模块切换出去 */
    public void onHide() {}

    /** 页面Destroy */
    public void onDestroy2() {}

    public abstract String getTitle();
    public abstract int getSortOrder();
}
