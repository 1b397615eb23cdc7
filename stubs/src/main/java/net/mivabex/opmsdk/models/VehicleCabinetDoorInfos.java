// Stand-in for the unmanned-car SDK's door request of one vehicle (net.mivabex.opmsdk.models, not
// served by Maven Central).
package net.mivabex.opmsdk.models;

public class VehicleCabinetDoorInfos {
    public String vin;

    public VehicleCabinetDoorInfos(String vin) {
        this.vin = vin;
    }

    public String getVin() {
        return vin;
    }
}
