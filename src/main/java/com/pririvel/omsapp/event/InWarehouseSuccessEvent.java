package com.pririvel.omsapp.event;

/**
 * Posted after goods were received into the warehouse, so the lists showing them reload.
 */
public class InWarehouseSuccessEvent {
}
