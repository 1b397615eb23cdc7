package com.jalrator.textile.common.tools;

import android.net.Uri;

import androidx.collection.ArrayMap;

import com.jalrator.textile.common.config.ZUrlParamProvider;
import com.tencent.smtt.sdk.WebView;

/**
 * Helpers for the app's H5 pages: the URL a page is opened with, and calls into its scripts.
 */
public class H5Helper {

    /**
     * Calls the page's global function with one string argument. The argument is put between
     * single quotes as it is, so "a','1" passes two arguments.
     */
    public static void callJsFunction(WebView webView, String function, String arg) {
        if (webView == null) {
            return;
        }
        webView.loadUrl("javascript:" + function + "('" + arg + "')");
    }

    /**
     * The page URL with the common URL parameters (ZUrlParamProvider) added, except those the URL
     * already carries or that have no value.
     */
    public static String buildUrl(String url) {
        Uri uri = Uri.parse(url);
        if (uri.isOpaque()) {
            return url;
        }
        Uri.Builder builder = uri.buildUpon();
        ArrayMap<String, Object> params = new ZUrlParamProvider().getDefaultParams();
        for (int i = 0; i < params.size(); i++) {
            Object value = params.valueAt(i);
            if (value != null && uri.getQueryParameter(params.keyAt(i)) == null) {
                builder.appendQueryParameter(params.keyAt(i), String.valueOf(value));
            }
        }
        return builder.build().toString();
    }
}
