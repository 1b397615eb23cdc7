/*
 * Hosts one WebView built in the constructor for loading a page by URL. The WebView has JavaScript
 * and DOM storage enabled and pinch zoom without on-screen controls. Its page is laid out on a
 * wide viewport and zoomed out to fit. The WebView is destroyed when the view is detached.
 */
package com.dorrodor.textile.user.view.privacystate;

import android.content.Context;
import android.os.Build;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class PrivacyStateDetailView2 extends FrameLayout {
    WebView webView = null;

    public PrivacyStateDetailView2(Context context) {
        super(context);
        setupWebView();
    }

    private void setupWebView() {
        // In the constructor webView is still null, so this branch only matters if setup runs
        // again with an attached WebView.
        if (webView != null && webView.getParent() != null) {
            ((ViewGroup) webView.getParent()).removeAllViews();
            webView.destroy();
        }
        webView = new WebView(getContext());
        WebSettings settings = webView.getSettings();

        webView.setScrollContainer(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //隐藏原生的缩放控件
        settings.setDisplayZoomControls(false);

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // With a wide viewport, overview mode starts the page zoomed out so its full width fits
        // the view.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // Images load automatically only on KitKat and later; older versions leave them off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLoadsImagesAutomatically(true);
        } else {
            settings.setLoadsImagesAutomatically(false);
        }

        // Clearing first leaves the new WebView as the only child of this frame.
        removeAllViews();
        addView(webView);
    }

    /**
     * Relies on the WebView created in the constructor.
     */
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (webView != null) {
            webView.destroy();
        }
    }
}
