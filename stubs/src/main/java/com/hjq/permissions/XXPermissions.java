// Stand-in for XXPermissions (com.hjq.permissions, not served by Maven Central): asks through the
// platform's permission calls and reports the granted and denied lists to an OnPermissionCallback.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class XXPermissions {

    private final Context context;
    private final List<String> permissions = new ArrayList<>();
    private IPermissionInterceptor interceptor;

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... names) {
        Collections.addAll(permissions, names);
        return this;
    }

    public XXPermissions permission(List<String> names) {
        permissions.addAll(names);
        return this;
    }

    public XXPermissions interceptor(IPermissionInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    /** Skips the manifest checks of a debug build; this stand-in makes none. */
    public XXPermissions unchecked() {
        return this;
    }

    /**
     * Answers at once when every permission is held; else lets the interceptor speak first, asks
     * the platform for the missing ones and reports what it answered.
     */
    public void request(OnPermissionCallback callback) {
        List<String> missing = missing(context, permissions);
        Activity activity = activityOf(context);
        if (missing.isEmpty() || activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            report(activity, callback);
            return;
        }
        Runnable ask = () -> PermissionFragment.ask(activity, missing, () -> {
            if (interceptor != null) {
                interceptor.finishPermissionRequest(activity, missing);
            }
            report(activity, callback);
        });
        if (interceptor != null) {
            interceptor.launchPermissionRequest(activity, missing, ask);
        } else {
            ask.run();
        }
    }

    private void report(Activity activity, OnPermissionCallback callback) {
        List<String> denied = missing(context, permissions);
        List<String> granted = new ArrayList<>(permissions);
        granted.removeAll(denied);
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            boolean never = false;
            for (String name : denied) {
                never |= activity != null && !ActivityCompat.shouldShowRequestPermissionRationale(activity, name);
            }
            callback.onDenied(denied, never);
        }
    }

    public static boolean isGranted(Context context, String... names) {
        List<String> list = new ArrayList<>();
        Collections.addAll(list, names);
        return missing(context, list).isEmpty();
    }

    /** Opens the app's page in the system settings, where the user can grant what was refused. */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        // The permissions argument is not used here, so this stub always opens the app's details
        // page. XXPermissions picks a settings page that fits the permissions it is given, using
        // the details page only as a fallback.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (activityOf(context) == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static List<String> missing(Context context, List<String> names) {
        List<String> missing = new ArrayList<>();
        for (String name : names) {
            if (ContextCompat.checkSelfPermission(context, name) != android.content.pm.PackageManager.PERMISSION_GRANTED
                    && !missing.contains(name)) {
                missing.add(name);
            }
        }
        return missing;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** A headless fragment that carries one platform request and hears its answer. */
    public static final class PermissionFragment extends Fragment {

        private String[] asked;
        private Runnable answered;

        static void ask(Activity activity, List<String> permissions, Runnable answered) {
            PermissionFragment fragment = new PermissionFragment();
            fragment.asked = permissions.toArray(new String[0]);
            fragment.answered = answered;
            activity.getFragmentManager().beginTransaction().add(fragment, "XXPermissions").commitAllowingStateLoss();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (answered == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else {
                requestPermissions(asked, 1025);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            Runnable done = answered;
            answered = null;
            if (done != null) {
                done.run();
            }
        }
    }
}
