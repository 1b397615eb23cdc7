package com.jalrator.android.framework.eventbus;

/**
 * Posted on EventBus by a DataMiner whose reply says the login is needed (code 401).
 */
public class NotifyErrorEvent {
    private final boolean needLogin;

    public NotifyErrorEvent(boolean needLogin) {
        this.needLogin = needLogin;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }
}
