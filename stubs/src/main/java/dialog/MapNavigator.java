// Stand-in for the unmanned-car SDK's hand-over to navigation apps (package dialog, not served by
// Maven Central): asks the platform whether an app is installed and opens it on the target's route.
package dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class MapNavigator {
    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void navigateAmap(Context context, NavInfo target) {
        open(context, "com.autonavi.minimap", "amapuri://route/plan/?dlat=" + target.lat + "&dlon=" + target.lng
                + "&dname=" + Uri.encode(target.address) + "&dev=0&t=0");
    }

    public static void navigateBaidu(Context context, NavInfo target) {
        open(context, "com.baidu.BaiduMap", "baidumap://map/direction?destination=latlng:" + target.lat + "," + target.lng
                + "|name:" + Uri.encode(target.address) + "&coord_type=gcj02&mode=driving");
    }

    private static void open(Context context, String packageName, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(packageName);
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
