/*
 * Exposes native actions to page JavaScript in a WebView hosted by a BaseActivity: alerts, image
 * preview and download, clipboard, toasts, navigation back or to routed pages, reload, logout and
 * status-bar height. Each annotated method runs when the page calls it through the JS bridge;
 * those that touch dialogs, the bottom menu or WebView history are posted with
 * TaskUtil.runOnUiThread. The activity and WebView given to the constructor are shared by every
 * method until onDestroy destroys the WebView and clears both references. Results go back to the
 * page only from the alert buttons, through H5Helper.callJsFunction.
 */
package com.jalrator.textile.common.h5;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.eventbus.LoginOutEvent;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.router.RouterHelper;
import com.jalrator.textile.common.tools.ActivityFunction;
import com.jalrator.textile.common.tools.H5Helper;
import com.jalrator.textile.common.ui.dialog.BottomMenuView;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.net.URLDecoder;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class JSActionInterface implements IJSInterface {
    /**
     * Set by the constructor and cleared by onDestroy; the null checks in goback, reload,
     * getStateBarHeight and logoutsuccess depend on this.
     */
    private WebView webView;
    private BaseActivity activity;
    /**
     * Created on the first action-sheet request and reused by later ones, so each call only
     * replaces its items and click listener.
     */
    private BottomMenuView bottomView;

    public JSActionInterface(BaseActivity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    private boolean hasAll() {
        return hasContext() && hasWebView();
    }

    private boolean hasContext() {
        return activity != null;
    }

    private boolean hasWebView() {
        return webView != null;
    }

    /**
     * alert选项
     *
     * @param callback 回调函数
     * @param title    标题
     * @param msg      提示信息
     * @param btn1     按钮1 取消
     * @param btn2     按钮2 确定
     */
    @JavascriptInterface
    public void alertTip(final String callback, final String title,
                         final String msg, final String btn1, final String btn2) {
        // Dialog building and showing happen inside the posted Runnable, not on the bridge thread
        // that calls this method.
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ZAlertDialog dialog = ZAlertDialog
                        .create(activity)
                        .setTitle(title).addMessage(msg);
                // A button is added only when its label is non-empty, so passing empty btn1 gives
                // a dialog with the ok button alone.
                if (StringUtil.isNotEmpty(btn1)) {
                    dialog.setCancelText(btn1);
                    dialog.setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The callback name and a flag are joined with the separator ',' so
                            // that one JS function, onAlertClick, gets the callback plus 0 for the
                            // cancel button or 1 for the ok button.
                            H5Helper.callJsFunction(webView, "onAlertClick", callback + "','0");
                        }
                    });
                }
                if (StringUtil.isNotEmpty(btn2)) {
                    dialog.setOkText(btn2);
                    dialog.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            H5Helper.callJsFunction(webView, "onAlertClick", callback + "','1");
                        }
                    });
                }
                dialog.show();
            }
        });
    }

    @Override
    @JavascriptInterface
    public void browseOrDownloadImage(String type, String arr) {
        if (StringUtil.isEmpty(arr)) {
            return;
        }
        // The list is split on the literal "|||", and each part is URL-decoded, so "a%20b|||c"
        // gives the two entries "a b" and "c".
        String[] split = arr.split("\\|\\|\\|");
        ArrayList<String> list = new ArrayList<>();
        for (String s : split) {
            list.add(URLDecoder.decode(s));
        }
        // Only two type values act: "functionGetBrowseImages" opens the preview at the first
        // image, and "functionSaveImages" downloads the whole list; any other type does nothing.
        if (type.equals("functionGetBrowseImages")) {
            activity.startActivity(PreviewImageActivity.createIntentAtPosition(activity, list, 0));
        } else if (type.equals("functionSaveImages")) {
            ActivityFunction.downloadImages(activity, 0, list);
        }
    }

    @Override
    @JavascriptInterface
    public void callurl(String url) {
        // The URL string is parsed as given and passed as an ACTION_VIEW intent, so the system
        // picks the activity that handles its scheme.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(intent);
    }

    @Override
    @JavascriptInterface
    public void copy(String arg1) {
        ActivityFunction.copyToClipboard(activity, arg1, true);
    }

    @Override
    @JavascriptInterface
    public void checkprinter() {

    }

    @Override
    @JavascriptInterface
    public void functionShare(String urls, String text) {
        if (StringUtil.isEmpty(urls)) {
            return;
        }
        String[] split = urls.split("\\|\\|\\|");
        ArrayList<String> items = new ArrayList<>();
        for (String url : split) {
            // At most nine non-empty entries are collected; empty entries between separators are
            // skipped and do not count toward the limit.
            if (items.size() >= 9) {
                break;
            }
            if (StringUtil.isNotEmpty(url)) {
                url = URLDecoder.decode(url);
                items.add(url);
            }
        }
    }

    @Override
    @JavascriptInterface
    public void functionactionsheet(final String imageUrl, final String canCode) {
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bottomView == null) {
                    bottomView = new BottomMenuView(activity);
                }
                // Both labels come from string resources, so the menu text follows the app's
                // locale.
                String saveImageText = activity.getResources().getString(R.string.btn_save_image);
                String scanningText = activity.getResources().getString(R.string.btn_scanning_code);
                String[] items;
                // The scan entry is shown only when canCode is exactly "1"; a null or any other
                // value leaves just the save-image entry.
                if (StringUtil.equalsNullSafe(canCode, "1")) {
                    items = new String[]{saveImageText, scanningText};
                } else {
                    items = new String[]{saveImageText};
                }
                bottomView.setItems(items);
                bottomView.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<String>() {
                    @Override
                    public void onItemClick(View view, String itemData, int position) {
                        // Position 0 downloads imageUrl and closes the menu; position 1 closes the
                        // menu and does nothing else.
                        if (position == 0) {
                            ActivityFunction.downloadImage(activity, imageUrl);
                            bottomView.dismiss();
                        } else if (position == 1) {
                            bottomView.dismiss();
                        }
                    }
                });
                bottomView.show();
            }
        });
    }

    /**
     * 退出
     */
    @Override
    @JavascriptInterface
    public void goback(String arg) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // A non-numeric or missing arg parses to 0, so "abc" falls through to the history-back
        // path below.
        int value = NumberUtil.parseIntOrDefault(arg, 0);
        if (value == 100) {
            Router.backTo(activity, "Home");
        } else if (value == 10) {
            activity.finish();
        } else {
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // This is checked again here because onDestroy may clear the fields between
                    // posting the Runnable and its running.
                    if (webView == null || activity == null) {
                        return;
                    }
                    // With no page history left, going back closes the activity instead.
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        activity.finish();
                    }
                }
            });
        }
    }

    @Override
    @JavascriptInterface
    public void hudshow(String arg1) {
        ToastUtil.showToastAsync(activity, arg1);
    }

    @Override
    @JavascriptInterface
    public int getStateBarHeight() {
        // 30 is returned only when no activity is attached.
        int result = 30;
        if (activity == null) {
            return result;
        } else {
            // The platform's status_bar_height dimension is read in pixels and converted to dp, so
            // the value matches CSS-style sizes used by the page.
            int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int dpValue = activity.getResources().getDimensionPixelSize(resourceId);
            result = DensityUtil.pxToDp(activity, dpValue);
        }
        return result;
    }

    @Override
    @JavascriptInterface
    public void logoutsuccess() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The logout event is posted before finish so that listeners hear it while this activity
        // is still alive.
        EventBus.getDefault().post(new LoginOutEvent());
        activity.finish();
    }

    @Override
    @JavascriptInterface
    public void printcode(String arg1, String arg2) {
    }

    @JavascriptInterface
    public void pushpage(String link, String arg) {
        link = RouterHelper.normalizeLink(link);
        // The extra query text is joined with "&" when the normalized link already has a "?",
        // otherwise with "?": "page/a?id=1" plus "x=2" gives "page/a?id=1&x=2".
        Router.open(activity, link + (link.contains("?") ? "&" : "?") + arg);
    }

    @JavascriptInterface
    public void pushpage(String arg1) {
        Router.open(activity, arg1);
    }

    @Override
    @JavascriptInterface
    public void reload(int arg1) {
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (webView != null) {
                    webView.reload();
                }
            }
        });
    }

    @Override
    @JavascriptInterface
    public void setShareParameter(String arg1, String arg2, String arg3, String arg4) {

    }

    @Override
    @JavascriptInterface
    public void share(String arg1, String arg2, String arg3, String arg4) {

    }



    /**
     * Call once, when the hosting page closes; after this the WebView is destroyed and the
     * null-guarded methods return early or fall back to defaults.
     */
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        activity = null;
        webView = null;
    }
}
