/*
 * Declares callbacks for submitting a choice with two codes, clearing it, and refreshing.
 */
package com.pririvel.omsapp.view.coverlet;

public interface ForSingleKey {
    void submitKey(int selectedIndex, String cgSn, String packNo);

    void clearKey();

    void refresh();
}
