/*
 * Turns a stream of key events into single-click, double-click and long-press callbacks using
 * delayed runnables posted through TaskUtil. onKeyWithAction routes each ACTION_DOWN to
 * handleKeyDown, which posts a long-press check after 1000 ms. Each ACTION_UP goes to handleKeyUp,
 * which cancels that check and either starts a 500 ms wait for a second tap or reports a double
 * click. firstPressPending and longPressTriggered are read and written both by these handlers and
 * by the runnables when they fire.
 */
package com.pririvel.omsapp.util;

import android.view.KeyEvent;

import com.jalrator.android.framework.util.TaskUtil;

/**
 * 按键单击、双击、长按识别
 */
public class KeyUtil {
    /**
     * These two flags, like the remaining state, are per instance.
     */
    private Boolean firstPressPending = false;
    /**
     * Set when the long-press check fires; the next key up clears it and returns, so the release
     * is not also counted as a tap.
     */
    private Boolean longPressTriggered = false;
    /**
     * When non-null, enter or IME-done input is refused unless the call passes Action.DONE.
     */
    private Action defaultAction;
    private boolean volumeDownHeld = false;
    private boolean volumeUpHeld = false;
    private boolean menuHeld = false;
    /**
     * Key of the last initial key down; an event for another key clears pending tap and long-press
     * state.
     */
    private int lastKeyCode = 0;
    private IOnCallBack callBack;



    private CheckForLongPress longPressChecker = null;
    private CheckForDoublePress doublePressChecker = null;
    public KeyUtil(IOnCallBack callBack){
        this.callBack=callBack;
    }

    /**
     * 判断当前按键是单击还是双击
     */
    private void handleKeyUp(KeyEvent e) {
        cancelLongPressCheck();
        if (longPressTriggered) {
            longPressTriggered = false;
            return;
        }
        // Timeline: a key up at 0 ms posts the checker for 500 ms; a second key up at 300 ms
        // clears the flag and reports a double click, so the checker later finds the flag false
        // and stays silent; with no second tap it reports a single click.
        if (!firstPressPending) {
            firstPressPending = true;
            if (doublePressChecker == null) {
                doublePressChecker = new CheckForDoublePress();
            }
            doublePressChecker.setKeyCode(e.getKeyCode());
            // wait for 2nd tap
            TaskUtil.postDelayed(doublePressChecker, 500);
        } else {
            // second press!
            firstPressPending = false;
            if (callBack != null) {
                callBack.onDoubleClick(e.getKeyCode());
            }
        }
    }

    class CheckForDoublePress implements Runnable {
        int keyCode = 0;

        public void setKeyCode(int keyCode) {
            this.keyCode = keyCode;
        }

        @Override
        public void run() {
            if (firstPressPending) {
                if (callBack != null) {
                    callBack.onSingleClick(keyCode);
                }
            }
            firstPressPending = false;
        }

    }


    /**
     * 计时 判断是否是长按
     */
    private void handleKeyDown(KeyEvent e) {
        // Only the first down of a press (repeat count 0) starts the timer, so auto-repeat downs
        // do not re-post it.
        final int repeatCount = e.getRepeatCount();
        final int keyCode = e.getKeyCode();
        if (repeatCount == 0) {
            lastKeyCode = keyCode;
            // Prepare the long press check.
            if (longPressChecker == null) {
                longPressChecker = new CheckForLongPress();
            }
            longPressChecker.setKeyCode(e.getKeyCode());
            // wait for the long press
            TaskUtil.postDelayed(longPressChecker, (long) 1000);
        }
    }

    /**
     * 取消计时
     */
    private void cancelLongPressCheck() {
        if (longPressChecker != null) {
            TaskUtil.removeCallbacks(longPressChecker);
        }
    }


    public boolean onKey(int actionId, KeyEvent event) {
        return onKeyWithAction(actionId, event, null);
    }

    public boolean onKeyWithAction(int actionId, KeyEvent event, Action action) {
        if (defaultAction != null && action != Action.DONE && KeyActionUtil.isEnterOrImeKey(actionId, event)) {
            return false;
        }
        // With no event, the actionId itself is reported as a single click, with no double-click
        // or long-press detection.
        if (event == null) {
            if (callBack != null) {
                callBack.onSingleClick(actionId);
            }
            return true;
        }
        int keyCode = event.getKeyCode();
        // Changing keys cancels the long-press wait and drops a pending first tap, so the old
        // key's posted double-press check fires without a single-click callback.
        if (lastKeyCode != keyCode) {
            cancelLongPressCheck();
            firstPressPending = false;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            handleKeyDown(event);
        } else if (event.getAction() == KeyEvent.ACTION_UP) {
            handleKeyUp(event);
        }

        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                volumeDownHeld = true;
            } else if (event.getAction() == KeyEvent.ACTION_UP) {
                volumeDownHeld = false;
            }
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                volumeUpHeld = true;
            } else if (event.getAction() == KeyEvent.ACTION_UP) {
                volumeUpHeld = false;
            }
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                menuHeld = true;
            } else if (event.getAction() == KeyEvent.ACTION_UP) {
                menuHeld = false;
            }
        }
        // Volume down, volume up and menu held together: reset the key states
        if (volumeDownHeld && volumeUpHeld && menuHeld && (keyCode == KeyEvent.KEYCODE_VOLUME_UP
                || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
                || keyCode == KeyEvent.KEYCODE_MENU)) {
            // Only a down event of one of these three keys clears the flags, and no callback is
            // made for the combination.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                volumeDownHeld = false;
                volumeUpHeld = false;
                menuHeld = false;
            }
        }

        // Every event that gets this far is consumed.
        return true;
    }


    public interface IOnCallBack {
        void onSingleClick(int keyCode);  //单击回调

        void onLongPress(int keyCode);   //长按回调

        void onDoubleClick(int keyCode); //双击回调
    }

    /**
     * Adapter with empty long-press and double-click handlers, so subclasses need only implement
     * onSingleClick.
     */
    public static abstract class OnCallBack implements IOnCallBack {

        @Override
        public void onLongPress(int keyCode) {

        }

        @Override
        public void onDoubleClick(int keyCode) {

        }
    }

    public enum Action {
        DONE
    }

    class CheckForLongPress implements Runnable {
        int keyCode = 0;

        public void setKeyCode(int keyCode) {
            this.keyCode = keyCode;
        }

        @Override
        public void run() {
            longPressTriggered = true;
            if (callBack != null) {
                callBack.onLongPress(keyCode);
            }
        }

    }
}
