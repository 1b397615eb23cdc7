// Stand-in for MobSDK (com.mob, vendor SDK not served by Maven Central): a plain stand-in; there is
// no service to report the user's answer to the privacy policy to.
package com.mob;

public final class MobSDK {

    private MobSDK() {
    }

    /** Takes the answer; callback, when given, runs at once. */
    public static void submitPolicyGrantResult(boolean granted, Runnable callback) {
        if (callback != null) {
            callback.run();
        }
    }
}
