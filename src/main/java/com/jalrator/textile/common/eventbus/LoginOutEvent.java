package com.jalrator.textile.common.eventbus;

/**
 * Posted when a web page asks to sign out.
 */
public class LoginOutEvent {
}
