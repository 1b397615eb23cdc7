package com.dorrodor.textile.user.event;

/**
 * Asks the user centre to log the user out.
 */
public class LogoutEvent {
}
