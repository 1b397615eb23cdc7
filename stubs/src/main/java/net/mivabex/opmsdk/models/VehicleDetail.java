// Stand-in for the unmanned-car SDK's vehicle detail (net.mivabex.opmsdk.models, not served by Maven
// Central): what the SDK's server tells of one vehicle (position, state, batteries, task).
package net.mivabex.opmsdk.models;

public class VehicleDetail {
    public String vin;
    public String vinId;
    public String vinCode;
    public String vType;
    public String parkName;
    public String parkCode;
    public String cabinCode;
    public String cabinTypeName;
    public int cabinNums;
    public boolean online;
    public boolean vinBusy;
    public boolean canMoveCar;
    public double lat;
    public double lng;
    public double vehicleSpeed;
    public int battery;
    public Integer frontBattery;
    public int useBattery;
    public Integer networkDelay;
    public Double temperature;
    public String distance;
    public String controlModeMsg;
    public int showStatus;
    public String showStatusMessage;
    public String shortAddress;
    public String stationName;
    public String stationAddress;
    public double stationLat;
    public double stationLng;
    public int actualSteerType;
    public int missionStatus;
    public int handleTypeId;
    public int pilotOrderId;
    public int pcuPowerState;
    public int volumeValue;

    public String getVin() {
        return vin;
    }

    public String getVinId() {
        return vinId;
    }

    public String getVinCode() {
        return vinCode;
    }

    public String getVType() {
        return vType;
    }

    public String getParkName() {
        return parkName;
    }

    public String getParkCode() {
        return parkCode;
    }

    public String getCabinCode() {
        return cabinCode;
    }

    public String getCabinTypeName() {
        return cabinTypeName;
    }

    public int getCabinNums() {
        return cabinNums;
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isVinBusy() {
        return vinBusy;
    }

    public boolean isCanMoveCar() {
        return canMoveCar;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public double getVehicleSpeed() {
        return vehicleSpeed;
    }

    public int getBattery() {
        return battery;
    }

    public Integer getFrontBattery() {
        return frontBattery;
    }

    public int getUseBattery() {
        return useBattery;
    }

    public Integer getNetworkDelay() {
        return networkDelay;
    }

    public Double getTemperature() {
        return temperature;
    }

    public String getDistance() {
        return distance;
    }

    public String getControlModeMsg() {
        return controlModeMsg;
    }

    public int getShowStatus() {
        return showStatus;
    }

    public String getShowStatusMessage() {
        return showStatusMessage;
    }

    public String getShortAddress() {
        return shortAddress;
    }

    public String getStationName() {
        return stationName;
    }

    public String getStationAddress() {
        return stationAddress;
    }

    public double getStationLat() {
        return stationLat;
    }

    public double getStationLng() {
        return stationLng;
    }

    public int getActualSteerType() {
        return actualSteerType;
    }

    public int getMissionStatus() {
        return missionStatus;
    }

    public int getHandleTypeId() {
        return handleTypeId;
    }

    public int getPilotOrderId() {
        return pilotOrderId;
    }

    public int getPcuPowerState() {
        return pcuPowerState;
    }

    public int getVolumeValue() {
        return volumeValue;
    }

    @Override
    public String toString() {
        return "VehicleDetail{vin=" + vin + ", vinId=" + vinId + ", vType=" + vType + ", cabinCode=" + cabinCode
                + ", online=" + online + ", vinBusy=" + vinBusy + ", lat=" + lat + ", lng=" + lng + "}";
    }
}
