// Stand-in for the unmanned-car SDK's navigation target (package dialog, not served by Maven Central).
package dialog;

public class NavInfo {
    public String address;
    public double lat;
    public double lng;
    /** Whether the target is a kilometre or more away. */
    public boolean useKm;
}
