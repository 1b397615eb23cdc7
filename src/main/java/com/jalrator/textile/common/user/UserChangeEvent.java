package com.jalrator.textile.common.user;

/**
 * Posted by LoginManager when a user signs in where nobody was, and when the user signs out.
 */
public class UserChangeEvent {
}
