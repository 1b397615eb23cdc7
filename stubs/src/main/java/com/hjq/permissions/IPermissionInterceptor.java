// Stand-in for XXPermissions' IPermissionInterceptor (com.hjq.permissions, not served by Maven Central).
package com.hjq.permissions;

import android.app.Activity;

import java.util.List;

/** Stands before a permission request that must ask the user, e.g. to explain why it is asked. */
public interface IPermissionInterceptor {

    /**
     * Called with the permissions not yet granted, before the platform asks for them. Run request to
     * let the platform ask; not running it drops the request.
     */
    void launchPermissionRequest(Activity activity, List<String> permissions, Runnable request);

    /** Called once the platform has answered, before the callback hears it. */
    default void finishPermissionRequest(Activity activity, List<String> permissions) {
    }
}
