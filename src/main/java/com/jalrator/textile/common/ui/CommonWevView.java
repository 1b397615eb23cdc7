package com.jalrator.textile.common.ui;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.jalrator.textile.common.tools.WebViewUtil;
import com.tencent.smtt.sdk.WebView;

/**
 * The app's web view: the common page settings, and the page's scroll position reported to an
 * OnScrollChangeAdapter.
 */
public class CommonWevView extends WebView {

    /**
     * Told each time the page scrolls: the new and the old scroll position.
     */
    public static class OnScrollChangeAdapter {
        public void onScrollChanged(int l, int t, int oldl, int oldt) {
        }
    }

    public CommonWevView(Context context) {
        super(context);
    }

    public CommonWevView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init() {
        WebViewUtil.initWebView(this);
    }

    /**
     * The page scrolls inside the engine's own view, so that view is listened to. Scroll
     * listeners exist from API 23.
     */
    public void setOnScrollChangeListener(final OnScrollChangeAdapter adapter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getView().setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    adapter.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
                }
            });
        }
    }
}
