package com.jalrator.textile.common.eventbus;

/**
 * Posted when the take-goods lists have changed and must reload.
 */
public class TakeGoodsEvent {
}
