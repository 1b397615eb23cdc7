// Stand-in for the unmanned-car SDK's OpmSDK (net.mivabex.opmsdk, not served by Maven Central): a
// plain stand-in that prints one line for each token the app hands it, and for the start and stop
// of its location reporting. The token is kept where the SDK's screens read it (preferences "_TOKEN").
package net.mivabex.opmsdk;

import android.content.Context;

public class OpmSDK {

    private static final OpmSDK INSTANCE = new OpmSDK();

    /** The application's context, set by whoever starts the SDK. */
    public Context applicationContext;
    public int userId;

    public static OpmSDK getInstance() {
        return INSTANCE;
    }

    public void setToken(String token, int userId) {
        System.out.println("OpmSDK setToken userId=" + userId + " token=" + token);
        this.userId = userId;
        if (applicationContext != null) {
            applicationContext.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit().putString("_TOKEN", token).apply();
        }
    }

    public void startLocation() {
        System.out.println("OpmSDK startLocation");
    }

    public void stopLocation() {
        System.out.println("OpmSDK stopLocation");
    }
}
