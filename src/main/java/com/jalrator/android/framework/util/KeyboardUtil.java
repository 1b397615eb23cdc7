/*
 * Hides or shows the soft keyboard through InputMethodManager. Showing is deferred by posting a
 * Runnable to the EditText's message queue, so it runs after delayedMillis, and the optional
 * callback runs right after showSoftInput in that same Runnable.
 */
package com.jalrator.android.framework.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtil {

    public static void hideKeyboard(View editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        // Only calls hide while an input method is active; flag 0 places no restriction on how the
        // keyboard was originally shown.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public static void showKeyboardDelayed(final Context context, final EditText editText, long
            delayedMillis) {
        showKeyboardDelayedWithCallback(context, editText, delayedMillis, null);
    }

    public static void showKeyboardDelayedWithCallback(final Context context, final EditText
            editText, long delayedMillis, final Runnable callback) {
        // The post runs on the UI thread that owns the view; the context is captured and used only
        // inside the Runnable.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context
                        .INPUT_METHOD_SERVICE);
                // SHOW_IMPLICIT marks the request as not made explicitly by the user; the callback
                // runs whether or not the keyboard actually appears.
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                if (callback != null) {
                    callback.run();
                }
            }
        }, delayedMillis);
    }

}
