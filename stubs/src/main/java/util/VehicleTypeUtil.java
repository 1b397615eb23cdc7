// Stand-in for the unmanned-car SDK's vehicle model rules (package util, not served by Maven Central):
// the model code (vType) and cabin code pick the picture of the vehicle.
package util;

public class VehicleTypeUtil {
    public static boolean isX3rType(String vType) {
        return "X3R".equalsIgnoreCase(vType);
    }

    /** An X3R with its own cabin (not the H or C cabins, which have their own pictures). */
    public static boolean isX3rVehicle(String vType, String cabinCode) {
        return isX3rType(vType) && !"H".equalsIgnoreCase(cabinCode) && !"C".equalsIgnoreCase(cabinCode);
    }

    public static boolean isX6New(String vType) {
        return "X6N".equalsIgnoreCase(vType);
    }

    public static boolean isX6LargeBox(String vType, String cabinCode) {
        return ("X6".equalsIgnoreCase(vType) || isX6New(vType)) && ("Z".equalsIgnoreCase(cabinCode) || "J".equalsIgnoreCase(cabinCode));
    }

    public static boolean isX3p(String vType) {
        return "X3P".equalsIgnoreCase(vType);
    }
}
