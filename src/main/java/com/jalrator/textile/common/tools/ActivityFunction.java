/*
 * Static helpers that act on behalf of an activity. They route a function-name query parameter to
 * dialing, opening a URL or the other handlers, copy text to the clipboard, download images one
 * after another, and request camera permission before opening a QR scanner. Name checks use
 * null-safe equality, so a missing parameter matches no function. Intent launches catch any
 * exception and only print it, so the caller does not see the failure.
 */
package com.jalrator.textile.common.tools;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.collection.ArrayMap;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.king.zxing.CaptureActivity;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.util.ImageUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.ui.PermissionInterceptor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ActivityFunction {


    public static final String PARAMS_FUNC = "params_func";
    private static final String PARAMS_PHONE = "params_phone";
    public static final String PHTML5URL = "phtml5url";

    private static final String FUNC_CALL_OUT_VIEW = "call_out_view";
    public static final String FUNC_FUNCTION_TEL = "functionTel";
    public static final String FUNC_TAG_SEARCH_BY_IMAGE = "searchbyimage";

    /**
     * Routes on the "params_func" query parameter. A missing or unknown value does nothing. For
     * example ?params_func=functionTel&params_phone=123 dials tel:123. The phone and URL branches
     * do nothing when their parameter is empty.
     */
    public static void dispatchFunction(Context context, Uri uri) {
        String func = uri.getQueryParameter(PARAMS_FUNC);
        if (isFunctionTel(func)) {//链接打电话
            String tel = uri.getQueryParameter(PARAMS_PHONE);
            if (StringUtil.isNotEmpty(tel)) {
                dialPhone(context, tel);
            }
        } else if (isSearchByImage(func)) {
            searchByImage(context);
        } else if (isCallOutView(func)) {
            String url = uri.getQueryParameter(PHTML5URL);
            if (StringUtil.isNotEmpty(url)) {
                openUrl(context, url);
            }
        } else if (isFuncShare(func)) {
            // The share fields are read from "title", "text", "img_url" and "page_url" and passed
            // on unchanged, each possibly null.
            String share_title = uri.getQueryParameter("title");
            String share_content = uri.getQueryParameter("text");
            String share_revolutionIcon = uri.getQueryParameter("img_url");
            String share_revolutionUrl = uri.getQueryParameter("page_url");
            share(context, share_title, share_content, share_revolutionIcon, share_revolutionUrl);
        }

    }


    public static void openUrl(Context context, String uri) {
        try {
            // Uses the generic VIEW action, so the system picks whatever app handles the URI's
            // scheme; a URI that no app handles ends in the catch.
            Intent uri1 = new Intent("android.intent.action.VIEW", Uri.parse(uri));
            context.startActivity(uri1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dialPhone(Context context, String phoneNumber) {
        if (StringUtil.isEmpty(phoneNumber)) {
            return;
        }

        // The prefix is added only when "tel:" appears nowhere in the string, so "123" becomes
        // "tel:123" and "tel:123" is left as is.
        if (!phoneNumber.contains("tel:")) {
            phoneNumber = "tel:" + phoneNumber;
        }
        try {
            // VIEW on a tel: URI opens the dialer with the number filled in rather than placing
            // the call.
            Intent uri = new Intent("android.intent.action.VIEW", Uri.parse(phoneNumber));
            context.startActivity(uri);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 复制文字信息到黏贴板
     */
    public static void copyToClipboard(Context context, String content, boolean needToast) {
        // Sets the clipboard's plain text directly; needToast only controls the confirmation
        // toast.
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(content);
        if (needToast) {
            ToastUtil.showToastAsync(context, "复制成功");
        }
    }

    /**
     * 依次下载图片并保存，从index开始
     */
    public static void downloadImages(Context context, int index, ArrayList<String> urls) {
        // Ends the chain once index passes the last URL, so the completion toast shows only after
        // every download succeeded; an index past the list on the first call shows it at once.
        if (index >= ListUtil.sizeOf(urls)) {
            ToastUtil.showToastAsync(context.getApplicationContext(), "下载完成");
            return;
        }
        String url = urls.get(index);

        // A new target file is created for each URL; if none can be created, the chain stops with
        // a storage toast and later URLs are skipped.
        File file = ImageUtil.createPhotoFile();
        if (file == null) {
            ToastUtil.showToastAsync(context.getApplicationContext(), "无可用存储空间,无法生成图片进行转发");
            return;
        }

        DataMiner.DataMinerBuilder dataMinerBuilderPrepared = new DataMiner.DataMinerBuilder().setMethod("GET").setUrl(url);
        dataMinerBuilderPrepared = dataMinerBuilderPrepared.setObserver(new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // index is zero-based, so the first image reports 1. A failure ends the
                        // chain with no completion toast.
                        ToastUtil.showToastAsync(context.getApplicationContext(), "第" + (index + 1) + "张图片保存失败");
                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // The recursive call happens inside this UI-thread callback, so downloads run
                // strictly one at a time. With three URLs, index 0 succeeds, then 1, then 2, and
                // the call with index 3 shows the completion toast.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToastAsync(context.getApplicationContext(), "图片已保存到：" + file.getAbsolutePath());
                        ImageUtil.scanMediaFile(context.getApplicationContext(), file);
                        downloadImages(context, index + 1, urls);

                    }
                });
            }
        });
        DataMiner dataMiner = dataMinerBuilderPrepared.build();
        // Starts the download into the file; the observer above handles both outcomes.
        dataMiner.download(file);
    }

    /**
     * 图片下载
     */
    public static void downloadImage(Context context, String url) {
        // Wraps the single URL in a one-element list so the download reuses the chain from index
        // 0.
        ArrayList<String> urls = new ArrayList<>();
        urls.add(url);
        downloadImages(context, 0, urls);

    }

    public static void share(Context context, String title, String content, String iconURL, String revolutionUrl) {
    }

    /**
     * 以图搜图功能.
     */
    public static void searchByImage(Context context) {

        searchByImageWithParams(context, null);
    }

    /**
     * 以图搜图功能.
     */
    public static void searchByImageWithParams(Context context, ArrayMap<String, String> params) {
        if (context instanceof BaseActivity) {

        }
    }


    public static boolean isCallOutView(String func) {
        return StringUtil.equalsNullSafe(func, FUNC_CALL_OUT_VIEW);
    }

    public static boolean isFunctionTel(String func) {

        return StringUtil.equalsNullSafe(func, FUNC_FUNCTION_TEL);
    }

    public static boolean isSearchByImage(String func) {
        return StringUtil.equalsNullSafe(func, FUNC_TAG_SEARCH_BY_IMAGE);
    }

    private static boolean isFuncShare(String func) {
        return StringUtil.equalsNullSafe(func, "func_share");
    }

    /**
     * 打开二维码扫描
     */
    public static void requestCameraScan(BaseActivity activity, int requestCode, BaseActivity.OnActivityResultListener listener) {
        // Asks for the camera permission only, and gives the interceptor the usage text for that
        // permission.
        XXPermissions.with(activity).permission(new String[]{"android.permission.CAMERA"})
                .interceptor(new PermissionInterceptor(activity, "权限使用说明：\n相机权限:使用摄像头扫描二维码"))
                .unchecked()
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> list, boolean neverAskAgain) {
                        // When the user chose never to be asked again, the system prompt cannot
                        // reappear, so the app's permission settings page is opened; otherwise
                        // only a failure toast is shown.
                        if (neverAskAgain) {
                            ToastUtil.showToastAsync(activity, "请在设置中开启应用权限");
                            XXPermissions.startPermissionActivity(activity, list);
                        } else {
                            ToastUtil.showToastAsync(activity, "获取权限失败");
                        }
                    }

                    @Override
                    public void onGranted(List<String> list, boolean allGranted) {
                        // A partial grant stops here with a toast, so the scanner opens only when
                        // every requested permission was granted.
                        if (!allGranted) {
                            ToastUtil.showToastAsync(activity, "获取部分权限成功，但部分权限未正常授予");
                            return;
                        }
                        if (activity instanceof BaseActivity) {
                            // Launches CaptureActivity through startActivityWithListener, passing
                            // the requestCode and listener along.
                            activity.startActivityWithListener(new Intent(activity, CaptureActivity.class), requestCode, listener);
                        }
                    }
                });
    }

}
