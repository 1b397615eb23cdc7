/*
 * Fragment base that registers itself with a BackHandledInterface activity while started and
 * unregisters on stop, so that activity can ask it through isBackHandled whether to consume a back
 * press.
 */
package com.jalrator.textile.common.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * 基类
 */
public class BaseFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        BackHandledInterface backHandledInterface = null;
        FragmentActivity parent = getActivity();
        // Only activities implementing BackHandledInterface take part; in any other activity the
        // fragment is never asked about back presses.
        if (parent instanceof BackHandledInterface) {
            backHandledInterface = ((BackHandledInterface) parent);
            //将自己注册到Activity
            backHandledInterface.registerFragment(this);
        }
    }

    @Override
    public void onStop() {
        BackHandledInterface backHandledInterface = null;
        FragmentActivity parent = getActivity();
        if (parent instanceof BackHandledInterface) {
            backHandledInterface = ((BackHandledInterface) parent);
            //注销
            backHandledInterface.unregisterFragment(this);
        }
        super.onStop();
    }

    /**
     * 是否拦截Back事件
     */
    public boolean isBackHandled() {
        // Default lets the press pass; subclasses return true to consume it, and it is consulted
        // only between onStart and onStop.
        return false;
    }

}
