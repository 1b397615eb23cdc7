// Stand-in for the unmanned-car SDK's double-tap guard (package util, not served by Maven Central): a
// tap within 500 ms of the last one counts as a repeat.
package util;

import android.os.SystemClock;

public class FastClickUtil {
    private static long last = Long.MIN_VALUE / 2;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - last < 500;
        last = now;
        return fast;
    }
}
