// Stand-in for the unmanned-car SDK's user (package util, not served by Maven Central): the user id the
// app handed to OpmSDK.setToken.
package util;

import net.mivabex.opmsdk.OpmSDK;

public class UserSession {
    private static final UserSession INSTANCE = new UserSession();

    public static UserSession getInstance() {
        return INSTANCE;
    }

    public int getUserId() {
        return OpmSDK.getInstance().userId;
    }
}
