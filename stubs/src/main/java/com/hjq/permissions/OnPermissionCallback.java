// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions, not served by Maven Central).
package com.hjq.permissions;

import java.util.List;

/** Hears the answer to an XXPermissions request. */
public interface OnPermissionCallback {

    /** The permissions now held; all is true when every requested one is. */
    void onGranted(List<String> permissions, boolean all);

    /** The permissions refused; never is true when one of them may no longer be asked for. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
