// Stand-in for the unmanned-car SDK's error toast (package util, not served by Maven Central).
package util;

import android.content.Context;
import android.widget.Toast;

public class ErrorToastUtil {
    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
