/*
 * Declares one no-argument, no-result callback for implementers to supply.
 */
package com.dorrodor.textile.user.update;

public interface OnCheckUpdateListener {

    void onCheckUpdate();
}
