/*
 * Serves as the X5 WebView's chrome client for two jobs: fullscreen video and file selection. When
 * the page enters fullscreen, the video view is laid over the hidden content layout in landscape
 * with fullscreen and keep-screen-on flags, and leaving fullscreen reverses each step. Every
 * file-chooser request, for any accept type, stores the page's callback and launches the camera
 * through TakePhotoActivity. The photo URI from the result, or null, is then handed to whichever
 * stored callbacks exist through setReceiveValue.
 */
package com.jalrator.textile.common.h5;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.takephoto.TakePhotoActivity;
import com.jalrator.textile.common.takephoto.bean.Point;

public class MWebChromeClient extends WebChromeClient {
    private ValueCallback<Uri[]> filePathCallback;
    private com.tencent.smtt.sdk.ValueCallback<Uri> x5FileCallback;
    private IX5WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * The view added by onShowCustomView, kept so the exit path can remove it from its parent.
     */
    private View customView;

    /**
     * Must be a BaseActivity for fullscreen video, since fullVideo casts it; for file choosing any
     * other context means no camera is started and the callback is never answered.
     */
    private Context context;

    public MWebChromeClient(Context context) {
        this.context = context;
    }

    /**
     * 全屏显示视频播放
     *
     * @param view       全屏显示的视图
     * @param fullscreen 是否是全屏
     */
    private void fullVideo(View view, boolean fullscreen) {
        // Entering hides the content layout before adding the video at MATCH_PARENT, so the video
        // alone fills the window.
        BaseActivity activity = (BaseActivity) context;
        View contentLayout = activity.getContentLayout();
        Window window = activity.getWindow();
        // 如果一个View当前正在全屏显示
        if (fullscreen) {
            WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            window.setAttributes(attrs);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);

            customView = view;
            contentLayout.setVisibility(View.GONE);
            // 然后把当前的view加入到DecorView里
            activity.addContentView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // 横屏显示
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {// 全屏显示转为正常显示
            WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            window.setAttributes(attrs);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            contentLayout.setVisibility(View.VISIBLE);

            // The parent is looked up rather than assumed, so calling exit when the view was never
            // attached does nothing here.
            if (customView != null && customView.getParent() != null) {
                ViewGroup parent = (ViewGroup) customView.getParent();
                parent.removeView(customView);
            }
            // 竖屏显示
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onHideCustomView() {
        // The player is told the view is hidden before the layout is restored and the super call
        // runs.
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
        }
        // No view is needed here; the stored customView is the one removed.
        fullVideo(null, false);
        super.onHideCustomView();
    }

    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        // 显示webview中全屏
        customViewCallback = callback;
        fullVideo(view, true);
        super.onShowCustomView(view, callback);
    }

    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback,
            FileChooserParams fileChooserParams) {
        // Returning true tells the WebView this client will answer the callback itself.
        filePathCallback = valueCallback;
        showAddImgPopup();
        return true;
    }

    public void openFileChooser(com.tencent.smtt.sdk.ValueCallback<Uri> valueCallback) {
        x5FileCallback = valueCallback;
        showAddImgPopup();
    }

    public void openFileChooser(com.tencent.smtt.sdk.ValueCallback<Uri> valueCallback, String acceptType) {
        x5FileCallback = valueCallback;
        showAddImgPopup();
    }

    @Override
    public void openFileChooser(com.tencent.smtt.sdk.ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        x5FileCallback = valueCallback;
        showAddImgPopup();
    }

    /**
     * Both callback styles are served, so a URI reaches whichever one the page supplied. A result
     * URI is passed in a one-element array or as a single Uri; only a null result also clears the
     * stored callback.
     */
    private void setReceiveValue(Uri uri) {
        if (filePathCallback != null) {
            if (uri != null) {
                filePathCallback.onReceiveValue(new Uri[]{uri});
            } else {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
        }

        if (x5FileCallback != null) {
            if (uri != null) {
                x5FileCallback.onReceiveValue(uri);
            } else {
                x5FileCallback.onReceiveValue(null);
                x5FileCallback = null;
            }
        }
    }

    private void showAddImgPopup() {
        if (context instanceof BaseActivity) {
            // The listener receives the camera activity's result; an empty URI extra, such as from
            // a cancelled capture, is reported to the page as null.
            TakePhotoActivity.startCameraWithPermissions(new Point(), (BaseActivity) context, new BaseActivity.OnActivityResultListener() {
                @Override
                public void deliverResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
                    String imageUrl = TakePhotoActivity.getUriExtra(data);
                    if (StringUtil.isNotEmpty(imageUrl)) {
                        setReceiveValue(Uri.parse(imageUrl));
                    } else {
                        setReceiveValue(null);
                    }
                }
            });
        }
    }

    @Override
    public void onShowCustomView(View view, int i, IX5WebChromeClient.CustomViewCallback customViewCallback) {
        onShowCustomView(view, customViewCallback);
    }
}
