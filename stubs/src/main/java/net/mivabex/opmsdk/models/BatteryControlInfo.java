// Stand-in for the unmanned-car SDK's battery cabin command (net.mivabex.opmsdk.models, not served by
// Maven Central): which cabin (control 0 or 1) of which vehicle.
package net.mivabex.opmsdk.models;

public class BatteryControlInfo {
    public int control;
    public String vin;
    public String vinId;

    public BatteryControlInfo(int control, String vin, String vinId) {
        this.control = control;
        this.vin = vin;
        this.vinId = vinId;
    }

    public int getControl() {
        return control;
    }

    public String getVin() {
        return vin;
    }

    public String getVinId() {
        return vinId;
    }
}
