// Stand-in for the unmanned-car SDK's video monitor session (net.mivabex.opmsdk.dorvotix, not served by
// Maven Central; the real one holds a WebRTC connection to the vehicle's cameras): a plain type.
package net.mivabex.opmsdk.dorvotix;

public class VideoMonitor {
}
