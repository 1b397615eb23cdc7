package com.jalrator.textile.common.ui.bubble;

/**
 * Side of the bubble its arrow sticks out of.
 */
public enum ArrowDirection {
    TOP
}
