package com.dorrodor.textile.user.event;

/**
 * Posted after the password was changed.
 */
public class PassWordUpdateEvent {
}
