/*
 * Shows the page at the intent's URL in a WebView under a title bar that can be hidden, shown
 * plainly, or drawn over the page and faded in as it scrolls. onCreate relies on the url, title
 * and flags that onParseIntent reads from the intent. It then looks up the views, configures the
 * web view and its clients, and loads the URL through H5Helper.buildUrl. Lifecycle events and
 * scanned codes go to page JavaScript through H5Helper.callJsFunction. The page calls back through
 * the "control" interface to store share values. A reload link appears when a page starts but has
 * not finished within two seconds.
 */
package com.jalrator.textile.common.h5;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.printer.PrinterSetting;
import com.jalrator.textile.common.printer.PrinterSettingDialog;
import com.jalrator.textile.common.tools.AppStoreManager;
import com.jalrator.textile.common.tools.H5Helper;
import com.jalrator.textile.common.ui.CommonWevView;
import com.jalrator.textile.common.ui.MoreMenuView;

public class H5Activity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Raw page address from the "phtml5url" extra; loadUrl rewrites it with H5Helper.buildUrl on
     * every load.
     */
    private String url = "";
    private LinearLayout contentRoot;
    private CommonWevView webView;
    private View titleLine;
    private ProgressBar progressBar;
    private String title = "";
    private boolean isShare = false;
    private MoreMenuView moreMenu;
    /**
     * Set from the "catchback" extra; when on, Back moves through page history before leaving the
     * activity.
     */
    private boolean catchBack = false;
    /**
     * Stays false until the first page finishes, so onPageStarted does not send "onPageStarted" to
     * the page for the initial load.
     */
    private boolean pageLoaded = false;
    private JSActionInterface jsActionInterface;
    private boolean hideNavBar;
    private boolean backBtnCircle;
    private View titleLayout;
    private TextView titleText;
    private View titleBg;

    /**
     * Only the value 1 changes the status bar; any other value keeps BaseActivity's setup.
     */
    private int screenType = 0;
    /**
     * Only the value 100 changes the more button, opening the printer settings dialog instead of
     * the popup menu.
     */
    private int moreType = 1;
    /**
     * Scroll distance over which the transparent title fades in; onCreate replaces the default
     * with the title_bar_height dimension in pixels.
     */
    private float titleBarHeight = 45;
    private ImageView backButton;
    /**
     * -1 matches no resource, so the first scroll event always sets the back icon; later events
     * skip unchanged icons.
     */
    private int backIconRes = -1;
    private int moreIconRes = -1;
    private ImageView shareButton;
    private int shareIconRes;
    private RelativeLayout webRootLayout;
    private View refreshView;

    private String shareTitle;
    private String shareContent;
    private String shareImageUrl;
    private String shareLink;


    /**
     * Page events drive the progress bar, the delayed reload link and JavaScript lifecycle calls.
     */
    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onReceivedError(WebView view, int errCode, String description, String failingUrl) {

            super.onReceivedError(view, errCode, description, failingUrl);
            Logger.logDebug("H5Activity", "错误码：" + errCode + "\n" + description + "\n" + failingUrl);
        }

        // Cancelling the handler stops loading any page whose certificate check fails.
        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            sslErrorHandler.cancel();
        }

        // Cancelling refreshRunnable here keeps the reload link hidden for pages that finish
        // within two seconds. Image loading is switched on here in case initWebView left it off on
        // older systems.
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            pageLoaded = true;
            progressBar.setVisibility(View.GONE);
            TaskUtil.removeCallbacks(refreshRunnable);
            setRefreshVisible(false);
            if (!webView.getSettings().getLoadsImagesAutomatically()) {
                webView.getSettings().setLoadsImagesAutomatically(true);
            }
        }

        // Each page start schedules the reload link two seconds ahead; onPageFinished removes that
        // callback.
        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
            if (pageLoaded) {
                H5Helper.callJsFunction(H5Activity.this.webView, "pageViewLifeCycle", "onPageStarted");
            }
            TaskUtil.postDelayed(refreshRunnable, 2000L);
        }
    };

    /**
     * Shows the reload link, only if the page has not finished before the delay ends.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            setRefreshVisible(true);
        }
    };


    @Override
    public void onRefresh() {
        loadUrl();
    }

    /**
     * Extras arrive as strings and are parsed to ints; a missing or non-numeric value falls back
     * to its default, so "phidenav" must be "1" to hide the bar, while any non-zero "catchback"
     * enables history navigation.
     */
    @Override
    protected void onParseIntent(Intent intent) {
        title = intent.getStringExtra("ptitle");
        url = intent.getStringExtra("phtml5url");
        hideNavBar = NumberUtil.parseIntOrDefault(intent.getStringExtra("phidenav"), 0) == 1;
        backBtnCircle = NumberUtil.parseIntOrDefault(intent.getStringExtra("pbackbtncircle"), 0) == 1;
        moreType = NumberUtil.parseIntOrDefault(intent.getStringExtra("moretype"), 1);
        screenType = NumberUtil.parseIntOrDefault(intent.getStringExtra("screen_type"), 0);
        catchBack = NumberUtil.parseIntOrDefault(intent.getStringExtra("catchback"), 0) != 0;
    }

    /**
     * Returns true after stepping back in page history; otherwise the decision is left to
     * BaseActivity.
     */
    @Override
    protected boolean interceptBackPressed() {
        if (catchBack && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.interceptBackPressed();
    }

    /**
     * Screen type 1 draws the status bar transparent with dark icons for a light page behind it.
     */
    @Override
    protected void setupStatusBar() {
        if (screenType == 1) {
            StatusBarUtil.setTransparent(this, null);
            StatusBarUtil.setLightStatusBar(this, true);
        } else {
            super.setupStatusBar();
        }
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    /**
     * Both back buttons close the activity; the refresh link reloads the same URL, hides itself
     * and shows a toast.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back || id == R.id.iv_back_circle) {
            finish();
        } else if (id == R.id.menu_more) {
            if (moreType == 100) {
                PrinterSettingDialog.create(this).show();
            } else {
                moreMenu.showPopup();
            }
        } else if (id == R.id.tv_refresh) {
            loadUrl();
            setRefreshVisible(false);
            ToastUtil.showToastAsync(this, "正在重新加载请稍后...");
        }
    }

    /**
     * Moves the title bar from the linear content root into the relative layout that holds the web
     * view, so the page is drawn underneath it. The bar starts fully transparent with white icons.
     */
    private void initTransparentTitle() {
        contentRoot.removeView(titleLayout);
        webRootLayout.addView(titleLayout);
        titleBg.setAlpha(0);
        backButton.setImageResource(R.mipmap.btn_back_white);
        moreMenu.setIconImageResource(R.mipmap.more_white);
        titleText.setTextColor(getResources().getColor(R.color.common_white));

        webView.setOnScrollChangeListener(new CommonWevView.OnScrollChangeAdapter() {

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                super.onScrollChanged(l, t, oldl, oldt);
                if (t > titleBarHeight && titleBg.getAlpha() >= 1) {
                    if (titleBg.getAlpha() < 1) {
                        titleBg.setAlpha(1);
                    }
                } else {
                    // The alpha grows linearly with scroll and stops at 1. With a bar height of
                    // 135 px, t = 54 gives 0.4 and keeps white icons and text. t = 108 gives 0.8,
                    // above the 0.5 switch, so the dark back and more icons and dark text are
                    // used.
                    float alpha = (t <= 0) ? 0f : Math.min(1f, t / titleBarHeight);
                    titleBg.setAlpha(alpha);
                    int backRes = R.mipmap.btn_back_white;
                    int moreRes = R.mipmap.more_white;
                    int shareRes = R.mipmap.btn_share_white;
                    if (alpha > 0.5) {
                        backRes = R.mipmap.ic_back;
                        moreRes = R.mipmap.menu_more;
                        titleText.setTextColor(getResources().getColor(R.color.common_text));
                    } else {
                        titleText.setTextColor(getResources().getColor(R.color.common_white));
                    }
                    // The last applied resources are remembered so images are reset only when the
                    // chosen icon changes.
                    if (backRes != backIconRes) {
                        backButton.setImageResource(backRes);
                    }
                    if (moreIconRes != moreRes) {
                        moreMenu.setIconImageResource(moreRes);
                    }
                    if (shareRes != shareIconRes) {
                        shareButton.setImageResource(shareRes);
                    }
                    backIconRes = backRes;
                    moreIconRes = moreRes;
                    shareIconRes = shareRes;
                }
            }
        });
    }

    @Override
    protected void onSaveState(Bundle outState) {
        
    }

    /**
     * Carries only the URL and title, so every other flag keeps its default from onParseIntent.
     */
    public static Intent createIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra("phtml5url", url);
        intent.putExtra("ptitle", title);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        // init is called before any settings are applied to the web view.
        webView = (CommonWevView) ViewUtil.findActivityViewById(this, R.id.web_view);
        webView.init();
        contentRoot = (LinearLayout) ViewUtil.findActivityViewById(this, R.id.ll_content_root);
        titleLine = ViewUtil.findActivityViewById(this, R.id.v_title_line);
        progressBar = (ProgressBar) ViewUtil.findActivityViewById(this, R.id.progress_bar);
        webRootLayout = (RelativeLayout) ViewUtil.findActivityViewById(this, R.id.rl_root_web);
        titleLayout = ViewUtil.findActivityViewById(this, R.id.rl_title);
        titleText = (TextView) ViewUtil.findActivityViewById(this, R.id.tv_title);
        titleBg = ViewUtil.findActivityViewById(this, R.id.v_bg);
        refreshView = ViewUtil.findActivityViewById(this, R.id.tv_refresh);
        moreMenu = (MoreMenuView) ViewUtil.findActivityViewById(this, R.id.menu_more);
        ImageView backCircleView = (ImageView) ViewUtil.findActivityViewById(this, R.id.iv_back_circle);
        backButton = (ImageView) ViewUtil.findActivityViewById(this, R.id.iv_back);
        shareButton = (ImageView) ViewUtil.findActivityViewById(this, R.id.iv_share);
        moreMenu.setOnClickListener(this);
        backButton.setOnClickListener(this);
        backCircleView.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        refreshView.setOnClickListener(this);

        titleBarHeight = getResources().getDimensionPixelSize(R.dimen.title_bar_height);
        // The web view is configured even when there is no URL. A blank URL then ends setup here,
        // with no page load and no scan receiver.
        initWebView();
        if (StringUtil.isBlank(url)) {
            return;
        }

        if (StringUtil.isNotBlank(title)) {
            titleText.setText(title);
        }
        // A hidden bar also hides the divider. The circular back button is the only way back on
        // screen, and only when pbackbtncircle is 1.
        if (hideNavBar) {
            titleLayout.setVisibility(View.GONE);
            backCircleView.setVisibility(backBtnCircle ? View.VISIBLE : View.GONE);
            titleLine.setVisibility(View.GONE);
        } else {
            titleLayout.setVisibility(View.VISIBLE);
            // The visible bar reads "navtype" and "isshare" from the page URL's query. A value of
            // 1 for isshare shows the share button, and 1 for navtype switches to the transparent
            // title. Absent or non-numeric values leave both off.
            Uri uri = Uri.parse(url);
            String navType = uri.getQueryParameter("navtype");
            String share = uri.getQueryParameter("isshare");
            isShare = (StringUtil.isNotEmpty(share) && NumberUtil.parseIntOrDefault(share, 0) == 1);
            shareButton.setVisibility(isShare ? View.VISIBLE : View.GONE);
            if (StringUtil.isNotEmpty(navType) && NumberUtil.parseIntOrDefault(navType, 0) == 1) {
                titleLine.setVisibility(View.GONE);
                initTransparentTitle();
            }
        }
        loadUrl();
        // The scanner broadcast is only listened for in the default store; onDestroy unregisters
        // it only if it was registered.
        if (AppStoreManager.getInstance().isDefaultStore()) {//注册扫码广播
            registerScanReceiver();
        }
    }

    private void loadUrl() {
        webView.loadUrl(H5Helper.buildUrl(url));
    }

    /**
     * JavaScript and DOM storage must be on for the page scripts that use the "control" interface
     * and callJsFunction.
     */
    private void initWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(true);//支持缩放(适配)
        webView.getSettings().setBuiltInZoomControls(true);//设置缩放的按钮
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");// 设置默认编码
        webView.getSettings().setDomStorageEnabled(true);
        String AppCachePath = getApplicationContext().getCacheDir().getAbsolutePath();// 设置缓存路径
        webView.getSettings().setAppCachePath(AppCachePath);
        webView.getSettings().setAllowFileAccess(true);// 允许访问文件
        webView.getSettings().setAppCacheEnabled(true);
        // Below KitKat images start off and are enabled in onPageFinished, after the page text has
        // loaded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webView.getSettings().setLoadsImagesAutomatically(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 2: 兼容模式，仅允许部分混合内容（如图片）
            webView.getSettings().setMixedContentMode(2);
        }
        // Share values passed in from the page are kept in the activity's share fields for later
        // use.
        jsActionInterface = new JSActionInterface(this, webView) {
            @Override
            public void setShareParameter(String title, String content, String imgUrl, String link) {
                shareTitle = title;
                shareContent = content;
                shareImageUrl = imgUrl;
                shareLink = link;
            }
        };
        webView.addJavascriptInterface(jsActionInterface, "control");
        webView.setWebViewClient(webViewClient);
        MWebChromeClient webChromeClient = new MWebChromeClient(this) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides; any lower value shows it again if hidden, so a new
                // navigation brings it back.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    if (progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page title is used only when the intent gave none. After the first title
                // sets the field, later page titles no longer replace it.
                if (StringUtil.isBlank(H5Activity.this.title)) {
                    H5Activity.this.title = title;
                    titleText.setText(title);
                }
            }
        };
        webView.setWebChromeClient(webChromeClient);
    }

    @Override
    protected void onDestroy() {
        // The page gets "onDestroy" before the interface and receiver are released.
        H5Helper.callJsFunction(webView, "pageViewLifeCycle", "onDestroy");
        if (jsActionInterface != null) {
            jsActionInterface.onDestroy();
        }
        if (scanReceiver != null) {
            unregisterReceiver(scanReceiver);
        }
        super.onDestroy();
    }

    /**
     * Set while the activity is paused, so scan results arriving then are dropped instead of sent
     * to the page.
     */
    private boolean paused = false;

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        H5Helper.callJsFunction(webView, "pageViewLifeCycle", "onPause");
    }

    /**
     * The first onResume follows creation, so the count makes lifecycle calls fire only when the
     * user returns to the activity.
     */
    private int resumeCount = 0;

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        if (resumeCount > 0) {
            // "onResume" goes to the page only when the progress bar is hidden, so a page still
            // loading is not notified.
            if (progressBar != null && progressBar.getVisibility() == View.GONE) {
                H5Helper.callJsFunction(webView, "pageViewLifeCycle", "onResume");
            }
            if (PrinterSetting.autoConnect) {
                TaskUtil.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                    }
                }, 1000L);
            }
        }
        resumeCount++;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private BroadcastReceiver scanReceiver = null;

    private void registerScanReceiver() {
        scanReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only non-empty "data" extras are sent to the page's scanCode function.
                String text = intent.getStringExtra("data");
                if (!paused && StringUtil.isNotEmpty(text)) {
                    H5Helper.callJsFunction(webView, "scanCode", text);
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED");
        registerReceiver(scanReceiver, filter);
    }

    /**
     * Outside the default store the reload link's visibility is never changed here.
     */
    private void setRefreshVisible(boolean visible) {
        if (AppStoreManager.getInstance().isDefaultStore()) {
            refreshView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

}
