// Stand-in for the unmanned-car SDK's state of one cabinet door (net.mivabex.opmsdk.models, not served
// by Maven Central): side 1 is the side door, 4 the roof door; doorStatus 0 closed, 1 open, 2 moving.
package net.mivabex.opmsdk.models;

public class VehicleSmartCabinetInfos {
    public int side;
    public int doorStatus;
    public String doorName;

    public int getSide() {
        return side;
    }

    public int getDoorStatus() {
        return doorStatus;
    }

    public String getDoorName() {
        return doorName;
    }

    public void setDoorName(String doorName) {
        this.doorName = doorName;
    }
}
