package com.jalrator.textile.common.tools;

/**
 * Called once by the Application. The app's dialogs (ZAlertDialog and the other DialogViews,
 * LoadingDialog) are built on use from the screen that shows them and hold no shared state, so
 * there is nothing to prepare here.
 */
public class DialogUtil {

    public static void init() {
    }
}
