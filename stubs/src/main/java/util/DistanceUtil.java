// Stand-in for the unmanned-car SDK's distance helpers (package util, not served by Maven Central):
// great-circle distances and the texts shown for distances and arrival times.
package util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DistanceUtil {
    /** Metres between two points; the arguments come as lat1, lat2, lng1, lng2. */
    public static double calculateDistance(double lat1, double lat2, double lng1, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    /** Kilometres between two points, arguments as in calculateDistance. */
    public static double distanceBetween(double lat1, double lat2, double lng1, double lng2) {
        return calculateDistance(lat1, lat2, lng1, lng2) / 1000;
    }

    /** "850m" below a kilometre, else "1.2km". */
    public static String formatDistance(double metres) {
        return metres < 1000 ? Math.round(metres) + "m" : String.format(Locale.US, "%.1fkm", metres / 1000);
    }

    public static String formatTravelDistance(float metres) {
        return formatDistance(metres);
    }

    /** The clock time (HH:mm) after the given seconds from now. */
    public static String formatArrivalTime(long seconds) {
        return new SimpleDateFormat("HH:mm", Locale.US).format(new Date(System.currentTimeMillis() + seconds * 1000));
    }
}
