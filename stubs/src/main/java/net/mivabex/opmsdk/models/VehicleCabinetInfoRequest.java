// Stand-in for the unmanned-car SDK's door-state request (net.mivabex.opmsdk.models, not served by
// Maven Central): the body of the cabinet info request.
package net.mivabex.opmsdk.models;

public class VehicleCabinetInfoRequest {
    public String vin;

    public void setVin(String vin) {
        this.vin = vin;
    }
}
