/*
 * Wraps a VideoMonitor in a WebRTC stats collector callback, so the monitor travels with each
 * stats request.
 */
package app.dorvotix.stats;

import net.mivabex.opmsdk.dorvotix.VideoMonitor;

import org.webrtc.RTCStatsCollectorCallback;
import org.webrtc.RTCStatsReport;

public final class MonitorStatsCallback implements RTCStatsCollectorCallback {
    public final VideoMonitor monitor;

    /**
     * Keeps the monitor reference as given; null is accepted without a check.
     */
    public MonitorStatsCallback(VideoMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onStatsDelivered(RTCStatsReport report) {
    }
}
