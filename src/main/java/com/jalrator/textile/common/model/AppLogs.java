package com.jalrator.textile.common.model;

/**
 * Posted on the EventBus when the app's logs are to be sent.
 */
public class AppLogs {
}
