// Stand-in for the unmanned-car SDK's web page screen (net.mivabex.opmsdk.detail.h5manager, not served
// by Maven Central): shows the address (extra loadUrl) it was opened with.
package net.mivabex.opmsdk.detail.h5manager;

import net.mivabex.opmsdk.ExtrasActivity;

public class WebViewActivity extends ExtrasActivity {
}
