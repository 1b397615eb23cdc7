/*
 * Declares the two calls a fragment uses to join or leave its activity's back-press check.
 */
package com.jalrator.textile.common.activity;

/**
 * FragmentActivity为了拦截Back按键的事件，必须实现的接口。
 */

public interface BackHandledInterface {

    void unregisterFragment(BaseFragment fragment);

    void registerFragment(BaseFragment fragment);
}
