// Stand-in for the unmanned-car SDK's confirm prompt factory (package util, not served by Maven Central).
package util;

import android.content.Context;

import power.ConfirmDialog;

public class ConfirmDialogFactory {
    public static ConfirmDialog create(Context context, String message) {
        return new ConfirmDialog(context, message);
    }
}
