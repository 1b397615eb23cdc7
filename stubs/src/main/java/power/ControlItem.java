// Stand-in for the unmanned-car SDK's power switch of one part (power, gps, pdu) of a vehicle (package
// power, not served by Maven Central).
package power;

public class ControlItem {
    public String key;
    public int state;
}
