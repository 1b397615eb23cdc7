/*
 * Entry point for external links. Schemes that contain "http" and the apphref scheme pass
 * unchanged, and any other scheme is rewritten to apphref. Hosts starting with "packagename" are
 * dropped, the rest go to RouterHelper.routeWithLauncher, and the activity then finishes itself.
 */
package com.jalrator.textile.common.router;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.jalrator.android.framework.util.StringUtil;

/**
 * 将非http、非apphref的scheme替换为apphref后再交给路由处理
 */
public class RouterActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri data = getIntent().getData();
        String uri = null;
        if (data != null) {
            String scheme = data.getScheme() != null
                    ? data.getScheme().toLowerCase() : "";
            boolean supportScheme = StringUtil.contains(scheme.toLowerCase(), "http")
                    || StringUtil.equalsNullSafe(scheme, "apphref");
            if (!supportScheme) {
                data = data.buildUpon().scheme("apphref").build();
            }
            String host = data.getHost();
            // 外部链接仅可跳转已注册的路由，不可按类名直接打开本地Activity
            if (host == null || !host.startsWith("packagename")) {
                uri = data.toString();
            }
        }
        // A null uri, from missing data or a blocked host, still goes through, so the launcher
        // opens when the main screen is not running.
        RouterHelper.routeWithLauncher(this, uri);
        finish();
    }
}
