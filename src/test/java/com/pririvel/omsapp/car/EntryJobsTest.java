/*
 * Tests the home menu's unmanned-car entry by hosting HomeMenuView in a minimal activity, logging
 * a user in and tapping the entry. The entry first asks needForceUpdate with clientType=android.
 * Unless that answer demands an update, it asks getUserRole and starts the control panel or my
 * orders according to the roles. Each test checks the started activity, or that none was started.
 */
package com.pririvel.omsapp.car;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.user.LoginManager;
import com.pririvel.omsapp.activity.MyOrderActivity;
import com.pririvel.omsapp.activity.NewUnmannedCarSuperActivity;
import com.pririvel.omsapp.view.HomeMenuView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home menu's unmanned-car entry: the forced-update check, then the role picks the screen. */
@RunWith(RobolectricTestRunner.class)
public class EntryJobsTest extends CarTestBase {

    /** Hosts the home menu as the home screen does. */
    public static class Home extends BaseActivity {
        HomeMenuView menu;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            menu = new HomeMenuView(this);
            setContentView(menu);
            menu.refresh();
        }

        /**
         * Home needs no intent, view setup or saved state beyond the menu built in onCreate.
         */
        @Override
        protected void onParseIntent(Intent intent) {
        }

        @Override
        protected void onInitView(Bundle savedInstanceState) {
        }

        @Override
        protected void onSaveState(Bundle outState) {
        }
    }

    /**
     * Registers the panel's route key, sets up the database, logs in user "1" and builds Home
     * before tapping. The tap then reaches a menu that shows the entry.
     */
    private Activity tapEntry() throws Exception {
        // The key Routers registers for the panel.
        com.jalrator.textile.common.router.Router.registerHref("NewUnmannedCarSuperActivity", NewUnmannedCarSuperActivity.class);
        com.jalrator.textile.common.db.GDaoManager.init();
        User user = new User();
        user.setUser_id("1");
        LoginManager.login(user);
        Activity home = Robolectric.buildActivity(Home.class).setup().get();
        // The entry ignores a second tap within a second.
        forgetLastTap(com.pririvel.omsapp.util.ClickUtils.class);
        tapText(home, "无人车");
        waitForRequest("GET /fsd-core/app/admin/car/needForceUpdate");
        assertTrue(requestLine("GET /fsd-core/app/admin/car/needForceUpdate").contains("clientType=android"));
        return home;
    }

    @Test
    public void zhAndSncRolesOpenThePanel() throws Exception {
        tapEntry();
        waitForRequest("GET /fsd-core/takeApp/getUserRole");
        // With the served default roles, the entry starts the control panel.
        assertTrue(start(waitForStart()) instanceof NewUnmannedCarSuperActivity);
    }

    @Test
    public void otherRolesOpenTheirOrders() throws Exception {
        // A user whose only role is NHY gets MyOrderActivity instead.
        reply("fsd-core/takeApp/getUserRole", ok("{\"roleList\":[\"NHY\"]}"));
        tapEntry();
        assertTrue(start(waitForStart()) instanceof MyOrderActivity);
    }

    @Test
    public void aForcedUpdateKeepsTheUserOut() throws Exception {
        reply("fsd-core/app/admin/car/needForceUpdate", ok("{\"needForceUpdate\":true}"));
        tapEntry();
        // When an update is forced, only the dialog appears: no role request is made and no screen
        // is started.
        waitForDialog("当前版本过低，请更新至最新版本");
        assertTrue(requestLine("GET /fsd-core/takeApp/getUserRole") == null);
        assertTrue(shadowOf(app).getNextStartedActivity() == null);
    }
}
