/*
 * Registers six user-module screens with the shared Router, each under a string key equal to the
 * activity's simple class name. Nothing is registered until registerRoutes is called.
 */
package com.dorrodor.textile.user;

import com.dorrodor.textile.user.activities.ForgetPasswordActivity;
import com.dorrodor.textile.user.activities.LoginActivity;
import com.dorrodor.textile.user.activities.PrivacyStateDetailActivity;
import com.dorrodor.textile.user.activities.RegisterActivity;
import com.dorrodor.textile.user.activities.UpdatePasswordActivity;
import com.dorrodor.textile.user.activities.UserCenterActivity;
import com.jalrator.textile.common.router.Router;

public class UserRouter {

    public static void registerRoutes() {
        // Each key is spelled the same as its class's simple name, so a renamed activity needs its
        // key string updated to match whatever callers pass to Router.
        Router.registerHref("LoginActivity", LoginActivity.class);
        Router.registerHref("RegisterActivity", RegisterActivity.class);
        Router.registerHref("UpdatePasswordActivity", UpdatePasswordActivity.class);
        Router.registerHref("ForgetPasswordActivity", ForgetPasswordActivity.class);
        Router.registerHref("UserCenterActivity", UserCenterActivity.class);
        Router.registerHref("PrivacyStateDetailActivity", PrivacyStateDetailActivity.class);
    }
}
