/*
 * Adds a fragment to the container with the given id in one transaction; commit() schedules the
 * transaction, so the fragment is attached later rather than when this method returns.
 */
package com.jalrator.textile.common.tools;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class ActivityUtils {

    public static void addFragment(FragmentManager fragmentManager, Fragment fragment, int frameId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(frameId, fragment);
        transaction.commit();
    }
}
