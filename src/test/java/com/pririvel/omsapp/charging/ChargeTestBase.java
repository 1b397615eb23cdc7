package com.pririvel.omsapp.charging;

import com.pririvel.omsapp.start.Phone;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.jalrator.android.framework.data.DefaultParamsProvider;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.annotation.Endpoint;
import com.jalrator.textile.common.db.GDaoManager;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.user.LoginManager;
import com.pririvel.omsapp.activity.ChangeBatteryActivity;
import com.pririvel.omsapp.activity.ChargingManagementActivity;
import com.pririvel.omsapp.activity.MessageRemindActivity;
import com.pririvel.omsapp.activity.UnmannedCarVoiceActivity;
import com.pririvel.omsapp.activity.VoiceSetListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import standin.StubServer;

/** The server stand-in with this area's replies, a logged-in user, and the router keys of the area. */
public abstract class ChargeTestBase {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    protected StubServer server;
    protected Application app;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUpServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new StubServer(0, folder.getRoot());
        // Config assigns its own hosts when first loaded; the property keeps the stand-in's
        System.setProperty("endpoint.host", server.url());
        Endpoint.javaHost = server.url();
        Endpoint.nodeJsHost = server.url();
        ZData.init(app, new DefaultParamsProvider() {
            @Override
            public ArrayMap<String, Object> getDefaultParams() {
                return new ArrayMap<>();
            }
        });
        GDaoManager.init();
        SettingManager.init(app);
        User user = new User();
        user.setUser_id("1001");
        user.setUuid("1001");
        user.setAccount("13800000000");
        LoginManager.login(user);
        Router.registerHref("BatterySwappingTaskListActivity", ChargingManagementActivity.class);
        Router.registerHref("ChangeBatteryActivity", ChangeBatteryActivity.class);
        Router.registerHref("MessageRemindActivity", MessageRemindActivity.class);
        Router.registerHref("VoiceSetListActivity", VoiceSetListActivity.class);
        Router.registerHref("UnmannedCarVoiceActivity", UnmannedCarVoiceActivity.class);
    }

    @After
    public void tearDownServer() throws Exception {
        Phone.drain();
        // let replies still on their way reach the screens before they close
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            idle();
        }
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
        shadowOf(Looper.getMainLooper()).idle();
        LoginManager.logout();
        server.stop();
        System.clearProperty("endpoint.host");
    }

    /** Serves json for path (under the stand-in's data folder). */
    protected void reply(String path, String json) throws Exception {
        File file = new File(folder.getRoot(), path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** Serves a copy of the test resource charge/path.json. */
    protected void replyFile(String path) throws Exception {
        reply(path, new String(Files.readAllBytes(new File(getClass().getResource("/charge/" + path + ".json").toURI()).toPath()),
                StandardCharsets.UTF_8));
    }

    protected static String ok(String data) {
        return "{\"code\":200,\"success\":true,\"msg\":\"操作成功\",\"data\":" + data + "}";
    }

    protected static String fail(int code, String msg) {
        return "{\"code\":" + code + ",\"success\":false,\"msg\":\"" + msg + "\",\"data\":null}";
    }

    /** Opens a home-menu key the way HomeMenuView does, and starts the screen it resolves to. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T openKey(String key) {
        Router.openHref(app, key);
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("key " + key + " opened nothing");
        }
        return (T) start(intent);
    }

    protected Activity start(Intent intent) {
        try {
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
            controllers.add(controller);
            controller.setup();
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (requests run on background threads). */
    protected void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        AssertionError last = null;
        while (System.currentTimeMillis() < end) {
            idle();
            try {
                if (condition.call()) {
                    return;
                }
            } catch (AssertionError e) {
                last = e;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("condition not met in time (" + last + "); requests: " + server.requests());
    }

    /** Waits until the stand-in has received a request whose line contains text, and returns it. */
    protected String awaitRequest(final String text) throws Exception {
        final String[] found = new String[1];
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (String line : server.requests()) {
                    if (line.contains(text)) {
                        found[0] = line;
                        return true;
                    }
                }
                return false;
            }
        });
        return found[0];
    }

    protected static View byId(View root, String idName) {
        int id = root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());
        View view = root.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + idName);
        }
        return view;
    }

    protected static View byId(Activity activity, String idName) {
        return byId(activity.getWindow().getDecorView(), idName);
    }

    protected static String textOf(View root, String idName) {
        return ((TextView) byId(root, idName)).getText().toString();
    }

    /** Every text shown under root, joined with '|'. */
    protected static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    /** The text of the latest toast (ToastUtil shows its own text view). */
    protected static String lastToast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        return toast.getView() == null ? ShadowToast.getTextOfLatestToast() : texts(toast.getView());
    }
}
