// Stand-in for the unmanned-car SDK's door states of one vehicle (net.mivabex.opmsdk.models, not
// served by Maven Central).
package net.mivabex.opmsdk.models;

import java.util.ArrayList;
import java.util.List;

public class VehicleCabinetInfo {
    public ArrayList<VehicleSmartCabinetInfos> smartCabinetInfos;

    public List<VehicleSmartCabinetInfos> getSmartCabinetInfos() {
        return smartCabinetInfos;
    }
}
