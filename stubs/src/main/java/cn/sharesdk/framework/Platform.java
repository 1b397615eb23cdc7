// Stand-in for ShareSDK's Platform (cn.sharesdk.framework, vendor SDK not served by Maven Central):
// a plain stand-in for third-party sign-in. No sign-in service is reachable, so asking for the
// user's details always ends in onError.
package cn.sharesdk.framework;

public class Platform {

    public static final int ACTION_USER_INFOR = 8;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public void removeAccount(boolean removeCookie) {
        db.values.clear();
    }

    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void showUser(String account) {
        if (listener != null) {
            listener.onError(this, ACTION_USER_INFOR, new IllegalStateException(name + " sign-in is not available"));
        }
    }

    public PlatformDb getDb() {
        return db;
    }
}
