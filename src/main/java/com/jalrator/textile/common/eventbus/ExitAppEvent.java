package com.jalrator.textile.common.eventbus;

/**
 * Posted to close the app's screens (the main screen finishes on it).
 */
public class ExitAppEvent {
}
