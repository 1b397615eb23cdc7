// Stand-in for the unmanned-car SDK's OpmSDK (net.mivabex.opmsdk, not served by Maven Central): a
// plain stand-in that prints one line for each token the app hands it, and for the start and stop
// of its location reporting.
package net.mivabex.opmsdk;

import android.content.Context;

public class OpmSDK {

    private static final OpmSDK INSTANCE = new OpmSDK();

    /** The application's context, set by whoever starts the SDK. */
    public Context applicationContext;

    public static OpmSDK getInstance() {
        return INSTANCE;
    }

    public void setToken(String token, int userId) {
        System.out.println("OpmSDK setToken userId=" + userId + " token=" + token);
    }

    public void startLocation() {
        System.out.println("OpmSDK startLocation");
    }

    public void stopLocation() {
        System.out.println("OpmSDK stopLocation");
    }
}
