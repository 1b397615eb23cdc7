package com.jalrator.textile.common.eventbus;

import android.content.Intent;

/**
 * Carries the intent WeChat's pay result comes back in, to the pay action waiting for it.
 */
public class WxPayEvent {
    public final Intent intent;

    public WxPayEvent(Intent intent) {
        this.intent = intent;
    }
}
