/*
 * Shows the privacy agreement. SimpleDataView asks onCreateDataMiner for the request, then hands
 * the loaded model to bindData, which renders its article HTML in a WebView placed inside the
 * FrameLayout returned by onCreateContentView. One WebView is kept in a field: each bind replaces
 * it, and detaching the view from the window destroys it.
 */
package com.dorrodor.textile.user.view.privacystate;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.smtt.sdk.WebView;
import com.dorrodor.textile.user.model.PrivacyStateDetailModel;
import com.dorrodor.textile.user.service.PrivacyStateMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.textile.common.tools.WebViewUtil;

public class PrivacyStateDetailView extends SimpleDataView<PrivacyStateDetailModel> {
    WebView webView = null;

    public PrivacyStateDetailView(Context context) {
        super(context);
    }

    @Override
    protected DataMiner onCreateDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        return ZData.createMiner(PrivacyStateMiners.class).loadPrivacyAgreement(dataMinerObserver);
    }

    @Override
    protected View onCreateContentView(Context context) {
        return new FrameLayout(context);
    }

    @Override
    protected void bindData(View view, PrivacyStateDetailModel privacyStateDetailModel) {
        // The previous WebView is torn down only while it still has a parent, before a new one is
        // built for this model.
        if (webView != null && webView.getParent() != null) {
            ((ViewGroup) webView.getParent()).removeAllViews();
            WebViewUtil.destroyWebView(webView);
        }
        webView = new WebView(getContext());
        WebViewUtil.initWebView(webView);
        // The article is loaded as a UTF-8 HTML string rather than from a page, so the base URL is
        // a placeholder and the history URL is empty.
        webView.loadDataWithBaseURL("fake://not/needed", privacyStateDetailModel.getArticle_content(), "text/html",
                "utf-8", "");

        ((ViewGroup) view).removeAllViews();
        ((ViewGroup) view).addView(webView);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (webView != null) {
            WebViewUtil.destroyWebView(webView);
        }
    }

}
