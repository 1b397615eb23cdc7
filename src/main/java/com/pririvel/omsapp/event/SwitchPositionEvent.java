package com.pririvel.omsapp.event;

/**
 * Asks the hosting page to show the tab at position.
 */
public class SwitchPositionEvent {

    public int position;

    public SwitchPositionEvent(int position) {
        this.position = position;
    }
}
