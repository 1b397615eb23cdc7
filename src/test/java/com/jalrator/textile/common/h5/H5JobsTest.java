/*
 * Drives the web page screen H5Activity through phone and the other helpers of UserTestBase. A
 * test launches UserCenterActivity, opens a link with Router, lets the app settle, and finds views
 * by id name or text. The tests cover the parameters added to a page URL and opening a page by
 * key. They also cover the page's "control" JavaScript interface and image preview. Others cover
 * the file input's camera, gallery and crop path, and the payment requests whose replies come from
 * reply. Asynchronous results are awaited with settle or waitFor before they are checked.
 */
package com.jalrator.textile.common.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.webkit.WebView;

import com.dorrodor.textile.user.UserTestBase;
import com.pririvel.omsapp.start.Phone;
import com.dorrodor.textile.user.activities.LoginActivity;
import com.dorrodor.textile.user.activities.UserCenterActivity;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.takephoto.TakePhotoActivity;
import com.jalrator.textile.common.takephoto.bean.Point;
import com.jalrator.textile.common.ui.CommonWevView;
import com.jalrator.textile.common.user.LoginManager;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;
import com.commonsware.cwac.camera.CameraView;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.UCropView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class H5JobsTest extends UserTestBase {

    /**
     * Opens url from a fresh user centre screen and returns the WebView inside the screen's
     * CommonWevView. The assert fails the test when the link opened any screen other than
     * H5Activity.
     */
    private WebView openPage(String url) {
        phone.launch(UserCenterActivity.class);
        Router.open(phone.top(), url);
        phone.settle();
        assertTrue(phone.top() instanceof H5Activity);
        return (WebView) ((CommonWevView) phone.find("web_view")).getView();
    }

    /** An http link opens the web page screen; the page gets the app's URL parameters. */
    @Test
    public void webPage() throws Exception {
        // Logged in first, so the page URL carries the login's blade-auth value "bearer tok",
        // checked below.
        loginAs("7", "zhang");
        WebView web = openPage("http://127.0.0.1/h5/notice.html?id=5");
        // The shadow WebView records the last URL it was asked to load, so the parameters the
        // screen added can be read back.
        Uri loaded = Uri.parse(shadowOf(web).getLastLoadedUrl());
        assertEquals("/h5/notice.html", loaded.getPath());
        assertEquals("5", loaded.getQueryParameter("id"));
        assertEquals("androidapp", loaded.getQueryParameter("isfrom"));
        assertEquals("bearer tok", loaded.getQueryParameter("blade-auth"));

        // The page went elsewhere; the refresh entry loads it again.
        web.loadUrl("about:blank");
        // Tapping the entry by its text shows the reload toast and loads the page's own URL again,
        // not the about:blank page loaded last.
        phone.tap("重新加载");
        assertTrue(toasts().contains("正在重新加载请稍后..."));
        assertEquals("/h5/notice.html", Uri.parse(shadowOf(web).getLastLoadedUrl()).getPath());
    }

    /** The key with a title and hidden navigation. */
    @Test
    public void webPageByKey() throws Exception {
        phone.launch(UserCenterActivity.class);
        // The key H5Activity takes the page URL in phtml5url and the title in ptitle. Each is
        // encoded so its own characters survive inside the link.
        Router.openHref(phone.top(), "H5Activity?phtml5url=" + Uri.encode("http://127.0.0.1/h5/a.html") + "&ptitle=" + Uri.encode("活动说明"));
        phone.settle();
        assertTrue(phone.texts().contains("活动说明"));
    }

    /** The page's "control" bridge: toast, alert with its answer to the page, copy, open an app page, close, sign out. */
    @Test
    public void jsBridge() throws Exception {
        WebView web = openPage("http://127.0.0.1/h5/a.html");
        // The object the screen registered under the name "control". Its methods are called here
        // directly, as page script would call them.
        JSActionInterface control = (JSActionInterface) shadowOf(web).getJavascriptInterface("control");
        control.hudshow("已保存");
        phone.settle();
        assertTrue(toasts().contains("已保存"));

        // The arguments are a callback id, a title, a message and two button texts. Tapping the
        // second button answers the page by loading onAlertClick with the id cb7 and '1'.
        control.alertTip("cb7", "提示", "确定删除吗", "取消", "删除");
        phone.settle();
        assertTrue(dialogText().contains("确定删除吗"));
        phone.tap("删除");
        assertEquals("javascript:onAlertClick('cb7','1')", shadowOf(web).getLastLoadedUrl());

        control.copy("SN-1001");
        phone.settle();
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SN-1001", clip.getPrimaryClip().getItemAt(0).getText().toString());

        Activity page = phone.top();
        // Opens an app screen by its class name with a query; going back returns to the same web
        // page.
        control.pushpage("UserCenterActivity", "from=h5");
        phone.settle();
        assertTrue(phone.top() instanceof UserCenterActivity);
        phone.back();
        assertEquals(page, phone.top());
        // goback closes the web page, leaving the user centre it was opened from on top.
        control.goback("10");
        phone.settle();
        assertTrue(phone.top() instanceof UserCenterActivity);

        // The page's sign-out signs the user out: the user centre clears the login and opens login.
        loginAs("7", "zhang");
        // The web page was closed above, so a new one is opened after login, and its own interface
        // object is fetched next.
        Router.open(phone.top(), "http://127.0.0.1/h5/a.html");
        phone.settle();
        control = (JSActionInterface) shadowOf((WebView) ((CommonWevView) phone.find("web_view")).getView()).getJavascriptInterface("control");
        control.logoutsuccess();
        phone.settle();
        assertTrue(LoginManager.isLoggedOut());
        assertTrue(phone.top() instanceof LoginActivity);
    }

    /** A page opened by its old name keeps the parameters of its link. */
    @Test
    public void jsBridgeOldPageNameKeepsItsParameters() throws Exception {
        WebView web = openPage("http://127.0.0.1/h5/a.html");
        JSActionInterface control = (JSActionInterface) shadowOf(web).getJavascriptInterface("control");
        // The old screen name WebViewActivity still opens the web page screen. It loads the
        // phtml5url link and shows the ptitle title passed in the second argument.
        control.pushpage("WebViewActivity?phtml5url=" + Uri.encode("http://127.0.0.1/h5/b.html"), "ptitle=" + Uri.encode("活动说明"));
        phone.settle();
        WebView next = (WebView) ((CommonWevView) phone.find("web_view")).getView();
        String loaded = shadowOf(next).getLastLoadedUrl();
        assertTrue(loaded, loaded != null && loaded.startsWith("http://127.0.0.1/h5/b.html"));
        assertTrue(phone.texts().contains("活动说明"));
    }

    /** The page asks to browse its images; they open full screen with a page indicator. */
    @Test
    public void previewImages() throws Exception {
        WebView web = openPage("http://127.0.0.1/h5/a.html");
        JSActionInterface control = (JSActionInterface) shadowOf(web).getJavascriptInterface("control");
        // The first argument names the page's callback. The second holds URL-encoded image
        // addresses joined by |||, here a local file and an http address, which give two pager
        // pages.
        control.browseOrDownloadImage("functionGetBrowseImages", "%2Fsdcard%2Fb.jpg|||http%3A%2F%2F127.0.0.1%2Fa.jpg");
        phone.settle();
        assertTrue(phone.top() instanceof PreviewImageActivity);
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) phone.find("view_pager")).getAdapter().getCount());
        // Saving the first image, a local file, shows a toast that arrives later, hence waitFor.
        phone.tap("btn_save");
        waitFor(() -> "本地图片无需下载".equals(Phone.toast()));
    }

    /**
     * A file input of the page opens the camera screen. Cancel answers the page with no file.
     * The shutter saves the photo and opens it in the crop screen (Robolectric's camera gives an
     * empty picture, which the crop screen reports). A photo picked from the gallery is cropped and
     * its file answers the page. Native graphics: the crop needs real bitmaps and matrices.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void takePhotoForFileInput() throws Exception {
        // Registers one back-facing camera at index 0 and grants the permissions, so the camera
        // screen can open a camera without asking.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openPage("http://127.0.0.1/h5/upload.html");
        // Every answer the screen gives the page's file input lands in this list; a null entry
        // means no file.
        List<Uri[]> answers = phone.pageFiles();
        phone.fileInput();
        assertTrue(phone.top() instanceof TakePhotoActivity);
        // Cancel returns to the web page with exactly one answer, null.
        phone.tap("取消");
        assertTrue(phone.top() instanceof H5Activity);
        assertEquals(1, answers.size());
        assertNull(answers.get(0));

        phone.fileInput();
        // CameraView keeps its camera in a private field. Reflection reads that field from the
        // CameraView found in the current screen's views.
        Field open = CameraView.class.getDeclaredField("camera");
        open.setAccessible(true);
        Camera camera = (Camera) open.get(findCameraView(phone.top().getWindow().getDecorView()));
        // With auto focus supported, the shutter waits for a focus result. Invoking the callback
        // with success lets the photo be taken.
        shadowOf(camera.getParameters()).setSupportedFocusModes(Camera.Parameters.FOCUS_MODE_AUTO);
        tapHere("ib_shooting");
        shadowOf(camera).invokeAutoFocusCallback(true, camera);
        // The photo is saved as one Photo_ file in the app's external pictures folder.
        File[] photos = app.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, photos.length);
        assertTrue(photos[0].getName().startsWith("Photo_"));
        // Each round settles the app until the camera screen is back on top with a toast. That
        // toast carries the crop screen's message, asserted next.
        waitFor(() -> {
            phone.settle();
            return phone.top() instanceof TakePhotoActivity && Phone.toast() != null;
        });
        assertTrue(Phone.toast(), Phone.toast().startsWith("Bounds for bitmap could not be retrieved"));

        tapHere("iv_gallery");
        Intent picker = waitForStart();
        assertEquals(Intent.ACTION_CHOOSER, picker.getAction());
        assertEquals("image/*", ((Intent) picker.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        File picked = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A 40 × 30 PNG, so the cropped result below should keep a 4:3 shape.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers the picked file as the result of the chooser request, which opens the crop
        // screen.
        shadowOf(phone.top()).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        phone.settle();
        assertTrue(phone.top() instanceof UCropActivity);
        UCropView cropView = phone.top().findViewById(com.yalantis.ucrop.R.id.ucrop);
        // The crop menu is used only after the crop view has loaded its picture.
        waitFor(() -> cropView.getCropImageView().getDrawable() != null);
        shadowOf(phone.top()).clickMenuItem(com.yalantis.ucrop.R.id.menu_crop);
        waitFor(() -> {
            phone.settle();
            // The cropped file arrives as the page's second answer, in the crop folder of the app
            // cache.
            return answers.size() == 2;
        });
        assertTrue(phone.top() instanceof H5Activity);
        File cropped = new File(answers.get(1)[0].getPath());
        assertEquals(new File(app.getCacheDir(), "crop"), cropped.getParentFile());
        Bitmap result = BitmapFactory.decodeFile(cropped.getPath());
        // 40 / 30 ≈ 1.333, and the result must be within 0.05 of that.
        assertEquals(4 / 3f, result.getWidth() / (float) result.getHeight(), 0.05f);
    }

    /** Turning the phone keeps the camera screen's gallery button working: it opens the picker. */
    @Test
    public void takePhotoGalleryAfterRotation() throws Exception {
        // Built straight from TakePhotoActivity.newIntent with an empty Point and no web page,
        // then recreated as on a rotation.
        ActivityController<TakePhotoActivity> screen = Robolectric.buildActivity(TakePhotoActivity.class,
                TakePhotoActivity.newIntent(new Point(), app)).setup();
        screen.recreate();
        idle();
        screen.get().findViewById(id("iv_gallery")).performClick();
        assertEquals(Intent.ACTION_CHOOSER, waitForStart().getAction());
        // Takes the screen through the rest of its lifecycle so no screen is left running.
        screen.pause().stop().destroy();
    }

    /**
     * (Nothing calls it.) An H5 pay link's parameters go to the payment service; a WeChat
     * payment then needs WeChat, which this phone lacks. Logged out, login comes first.
     */
    @Test
    public void pay() throws Exception {
        // Reply for the payment service: a paytype and a paymentcode that is itself a JSON string,
        // escaped inside the outer JSON.
        reply("v1/payment/pay", "{\"code\":200,\"success\":true,\"data\":{\"paytype\":\"wxpay\","
                + "\"paymentcode\":\"{\\\"PrepayId\\\":\\\"wx20\\\",\\\"NonceStr\\\":\\\"n1\\\"}\"}}");
        phone.launch(UserCenterActivity.class);
        // Logged out here, so the pay link opens the login screen and no payment request is sent
        // yet.
        new H5PayAction(phone.top()).payByUrl("http://127.0.0.1/h5/pay?order_sn=88&amount=9.5", null);
        phone.settle();
        assertTrue(phone.top() instanceof com.dorrodor.textile.user.activities.LoginActivity);
        assertNull(requestLine("POST /v1/payment/pay"));

        loginAs("7", "zhang");
        // After logging in, finishing the login screen lets the held payment go out. It carries
        // order_sn and amount from the link's query.
        phone.top().finish();
        phone.settle();
        String sent = waitForRequest("POST /v1/payment/pay");
        assertTrue(sent, sent.contains("order_sn=88") && sent.contains("amount=9.5"));
        assertTrue(toasts().contains("当前微信版本不支持支付"));
    }

    /** A parameter value holding '=' (padded data) goes to the payment service whole. */
    @Test
    public void payValueWithEquals() throws Exception {
        reply("v1/payment/pay", "{\"code\":200,\"success\":true,\"data\":{}}");
        loginAs("7", "zhang");
        phone.launch(UserCenterActivity.class);
        // The value of sign ends in two percent-encoded '=' signs. The request must carry it
        // unchanged, not cut at the first '='.
        new H5PayAction(phone.top()).payByUrl("http://127.0.0.1/h5/pay?order_sn=88&sign=YWJjZA%3D%3D", null);
        phone.settle();
        String sent = waitForRequest("POST /v1/payment/pay");
        assertTrue(sent, sent.contains("sign=YWJjZA%3D%3D"));
    }

    /**
     * Depth-first search of the view tree for the first CameraView; returns null when there is
     * none.
     */
    private static CameraView findCameraView(android.view.View view) {
        if (view instanceof CameraView) {
            return (CameraView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                CameraView found = findCameraView(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
