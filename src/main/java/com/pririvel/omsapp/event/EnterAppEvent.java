/*
 * Empty marker event; LaunchingActivity goes home whenever one is posted.
 */
package com.pririvel.omsapp.event;

public class EnterAppEvent {}
