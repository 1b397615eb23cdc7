/*
 * Tells whether an editor action or key event means submit: IME done, or an Enter key event; with
 * no event, IME_NULL also counts.
 */
package com.pririvel.omsapp.util;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

public class KeyActionUtil {

    /**
     * 是否为完成动作或回车键
     */
    public static boolean isEnterOrImeKey(int actionId, KeyEvent event) {
        if (event == null) {
            return isImeActionKey(actionId);
        }
        return actionId == EditorInfo.IME_ACTION_DONE
            || event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
    }

    public static boolean isImeActionKey(int actionId) {
        return actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL;
    }

}
