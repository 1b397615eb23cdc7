package com.pririvel.omsapp.view.newunmannedcarview2.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pririvel.omsapp.R;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.jalrator.android.framework.data.annotation.Endpoint;
import com.jalrator.textile.common.tools.H5Helper;
import com.jalrator.textile.common.tools.WebViewUtil;
import com.jalrator.textile.common.ui.CommonWevView;

/**
 * 补能看板：tab 2 of ChargingManagementActivity. A web page of the swap sites' energy figures; it
 * loads when the tab is first chosen and reloads each time the activity calls refresh.
 */
public class EnergyBoardFragment extends Fragment {

    /** The board page, on the Java host. */
    static final String BOARD_PATH = "/fsd-core/h5/energyBoard";

    @BindView(R.id.web_view)
    CommonWevView webView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    private Unbinder unbinder;

    public static EnergyBoardFragment newInstance() {
        return new EnergyBoardFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_energy_board, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Loads the board the first time, reloads it after that. Does nothing while the view is
     * gone.
     */
    public void refresh() {
        if (webView == null) {
            return;
        }
        if (webView.getUrl() == null) {
            setupWebView();
            webView.loadUrl(H5Helper.buildUrl(Endpoint.javaHost + BOARD_PATH));
        } else {
            webView.reload();
        }
    }

    private void setupWebView() {
        webView.init();
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar == null) {
                    return;
                }
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            WebViewUtil.destroyWebView(webView);
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
