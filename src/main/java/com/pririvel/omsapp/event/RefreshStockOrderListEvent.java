/*
 * Marker event with no fields; its type alone is the signal.
 */
package com.pririvel.omsapp.event;

public class RefreshStockOrderListEvent {
}
