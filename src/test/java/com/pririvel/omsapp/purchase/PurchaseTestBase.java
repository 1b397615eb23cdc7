package com.pririvel.omsapp.purchase;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.dorrodor.textile.user.activities.LoginActivity;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.tools.ActivitiesManager;
import com.jalrator.textile.common.user.LoginManager;
import com.pririvel.omsapp.start.Phone;
import com.pririvel.omsapp.start.ScreenTestBase;

import org.junit.Before;

import java.time.Duration;

/**
 * The purchasing screens against the server stand-in: the replies under src/test/resources/purchase
 * are copied to a folder the server reads, and a test may replace one. The user 张三 (id 9) is
 * signed in.
 */
public abstract class PurchaseTestBase extends ScreenTestBase {

    protected PurchaseTestBase() {
        super("purchase");
    }

    @Before
    public void logIn() throws Exception {
        User user = new User();
        user.setUser_id("9");
        user.setUuid("501");
        user.setReal_name("张三");
        user.setNick_name("小张");
        user.setAccount("zhang3");
        LoginManager.login(user);
        forgetLastTap(com.pririvel.omsapp.util.ClickUtils.class);
    }

    /** Lets a second pass on the main looper: guarded taps (ClickUtils) count as new ones, delayed work runs. */
    protected void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /**
     * Taps a tab that turns the screen's pager, and lets the pager's page change run to its end as
     * the frames of a screen would (the pager scrolls only while it is drawn).
     */
    protected void tapTab(Activity activity, String tabIdName, String pagerIdName) {
        tap(activity, tabIdName);
        drawFrames(view(activity, pagerIdName), 60);
    }

    /** Taps the menu entry of the screen's title bar. */
    protected void tapTitleMenu(Activity activity) {
        com.pririvel.omsapp.start.Phone.titleMenu(activity).performClick();
        idle();
    }

    /**
     * Waits for at least n rows of the list with this id name under root to show in the window
     * (rowsShown); a list view that wraps a RecyclerView is counted by that RecyclerView's rows, looked
     * up at each look (a pager's pages get theirs as their replies come, in any order).
     */
    protected void waitForRows(View root, String idName, int n) throws Exception {
        View list = view(root, idName);
        try {
            waitFor(() -> rowsShown(counted(list)) >= n);
        } catch (AssertionError e) {
            throw new AssertionError(idName + " shows " + rowsShown(counted(list)) + " rows, not " + n);
        }
    }

    private static ViewGroup counted(View list) {
        return (ViewGroup) (listIn(list) != null ? listIn(list) : list);
    }

    protected void waitForRows(Activity activity, String idName, int n) throws Exception {
        waitForRows(activity.getWindow().getDecorView(), idName, n);
    }

    /** The first view of the type under view. */
    protected static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The user was logged out and the login screen is open (the app's start keeps the open screens)
     * when the screen's delayed login check comes; once the user has left the login screen, the next
     * return to the screen (another one opened in front and closed) checks the login again.
     */
    protected void loginCheckedAgainAfterALoginScreenClosed(Class<? extends Activity> screen, Intent intent) {
        Phone phone = new Phone(server);
        try {
            ActivitiesManager.init(app);
            LoginManager.logout();
            Activity login = start(Router.resolveIntent(app, Router.hrefOf("LoginActivity")));
            phone.launch(screen, intent);
            close(login);
            phone.launch(Activity.class);
            phone.back();
            assertTrue(String.valueOf(phone.top()), phone.top() instanceof LoginActivity);
        } finally {
            phone.closeScreens();
        }
    }
}
