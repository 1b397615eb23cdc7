package com.pririvel.omsapp.event;

/**
 * Posted after a stock-up or put-in changed the lists, so the hosting pages refresh them.
 */
public class PutInRefreshEvent {
}
