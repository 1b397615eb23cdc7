// Stand-in for the unmanned-car SDK's status bar helper (package util, not served by Maven Central):
// the screen is drawn under a transparent status bar.
package util;

import android.app.Activity;
import android.graphics.Color;

public class ActivityUtil {
    public static void applyStatusBar(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
}
