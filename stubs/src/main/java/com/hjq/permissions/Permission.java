// Stand-in for XXPermissions' Permission constants (com.hjq.permissions, not served by Maven Central).
package com.hjq.permissions;

import android.Manifest;

/** Names of the platform permissions the app asks for. */
public final class Permission {

    public static final String CAMERA = Manifest.permission.CAMERA;
    public static final String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static final String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;

    private Permission() {
    }
}
