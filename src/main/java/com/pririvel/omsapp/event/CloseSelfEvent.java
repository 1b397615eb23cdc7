package com.pririvel.omsapp.event;

/**
 * Asks the page that hosts the goods list to close itself.
 */
public class CloseSelfEvent {
}
