// Stand-in for the unmanned-car SDK's last known user position (package util, not served by Maven
// Central): 0,0 until a position is put in.
package util;

public class LocationCache {
    private static final LocationCache INSTANCE = new LocationCache();
    public double latitude;
    public double longitude;

    public static LocationCache getInstance() {
        return INSTANCE;
    }
}
