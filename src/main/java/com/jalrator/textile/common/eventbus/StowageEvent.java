package com.jalrator.textile.common.eventbus;

/**
 * Posted when the stowage screens switch tab; type is the tab (its index as text).
 */
public class StowageEvent {
    private final String type;

    public StowageEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
