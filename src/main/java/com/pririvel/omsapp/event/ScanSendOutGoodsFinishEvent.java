package com.pririvel.omsapp.event;

/**
 * Posted when a scan-to-send-out run is finished, so its page closes.
 */
public class ScanSendOutGoodsFinishEvent {
}
