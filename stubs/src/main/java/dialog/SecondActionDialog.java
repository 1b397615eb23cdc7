// Stand-in for the unmanned-car SDK's choice between the vehicle's and the station's position (package
// dialog, not served by Maven Central).
package dialog;

import android.content.Context;

public class SecondActionDialog extends ActionChoiceDialog {
    public SecondActionDialog(Context context) {
        super(context, "车辆位置", "站点位置");
    }
}
