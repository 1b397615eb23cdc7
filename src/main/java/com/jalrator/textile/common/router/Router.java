package com.jalrator.textile.common.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.collection.ArrayMap;

import com.jalrator.android.framework.util.ContextUtil;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.tools.ActivityFunction;

import java.util.Set;

/**
 * app内路由
 * 注册&查询路由表，并根据路由表构建跳转Intent
 */
public class Router {
    private static ArrayMap<String, RouterConfig> routerConfigs = new ArrayMap<>();
    private static ArrayMap<String, String> aliases = new ArrayMap<>();

    public static String appendChainParam(String uri, String chainUri) {
        if (!uri.contains("?")) {// 参数不存在
            uri += "?";
        } else {// 普通参数存在
            uri += "&";
        }
        uri += "_chain_"; // 拼接转跳参数
        uri += "=";
        uri += Uri.encode(chainUri);
        return uri;
    }

    /**
     * Every parameter becomes a String extra, and a later call with the same name overwrites the
     * earlier extra.
     */
    private static void copyQueryParams(Uri sourceUri, Intent intent) {
        Set<String> names = sourceUri.getQueryParameterNames();
        if (names != null) {
            for (String name : names) {
                String value = sourceUri.getQueryParameter(name);
                intent.putExtra(name, value);
            }
        }
    }

    private static String schemeAndHost(Uri uri) {
        return uri.getScheme() + "://" + uri.getHost();
    }

    /**
     * Does nothing for a null context or a blank uri. Any failure while resolving or starting
     * shows a toast instead of propagating.
     */
    public static void open(Context context, String uri) {
        if (context != null && !StringUtil.isBlank(uri)) {
            try {
                Intent intent = resolveIntent(context, uri);
                if (intent != null) {
                    context.startActivity(intent);
                }
            } catch (Throwable e) {
                ToastUtil.showToast(context, "不支持跳转");
            }
        }
    }

    public static void openHref(Context context, String href) {
        open(context, "apphref://" + href);
    }

    /**
     * Opens the page of the href (a router key, with its parameters) for a result.
     */
    public static void openForResult(Activity activity, String href, int requestCode) {
        Intent intent = resolveIntent(activity, hrefOf(href));
        if (intent != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Goes back to the page of the href: the screens above it close; it opens when not in the
     * stack.
     */
    public static void backTo(Activity activity, String href) {
        Intent intent = resolveIntent(activity, hrefOf(href));
        if (intent != null) {
            // CLEAR_TOP closes the screens above an existing instance, and SINGLE_TOP delivers the
            // Intent to that instance instead of creating a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
        }
    }

    public static void register(String uriPattern, Class<? extends Activity> activityClass) {
        RouterConfig config = new RouterConfig();
        config.activityClass = activityClass;
        routerConfigs.put(uriPattern, config);
    }

    public static void registerHref(String urlPattern, Class<? extends Activity> activityClass) {
        register("apphref://" + urlPattern, activityClass);
    }

    public static Intent resolveIntent(Context context, String uri) {
        Uri actUri = Uri.parse(uri);
        String actHost = actUri.getHost();
        String actSchemeHost = schemeAndHost(actUri);
        // functionActivity uris run through ActivityFunction only from a BaseActivity and always
        // return null, so open starts nothing for them.
        if (StringUtil.equalsNullSafe(actHost, "functionActivity")) {
            if (context instanceof BaseActivity) {
                ActivityFunction.dispatchFunction(context, actUri);
            }
            return null;
        }
        // This is a prefix match, so both http and https uris land here. All except the two listed
        // hosts open inside H5Activity, with the full original uri encoded as phtml5url.
        if (uri.startsWith("http")) {
            if (StringUtil.equalsNullSafe(actHost, "wpa.qq.com") ||
                    StringUtil.equalsNullSafe(actHost, "wpa.b.qq.com")) {
                return new Intent(Intent.ACTION_VIEW, actUri);
            }

            actSchemeHost = "apphref://H5Activity";
            actUri = Uri.parse("apphref://H5Activity?phtml5url=" + Uri.encode(uri));
            actHost = actUri.getHost();
        }

        Intent intent = null;
        if (actHost != null && actHost.startsWith("packagename")) {
            // Example: with package com.example, host "packagename.ui.DetailActivity" names the
            // class com.example.ui.DetailActivity. An unknown class leaves the intent null.
            String clzName = actHost.replace("packagename", context.getPackageName());
            try { // 直接跳转到本地Activity
                intent = new Intent(context, Class.forName(clzName));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            if (intent != null) {
                copyQueryParams(actUri, intent);
            }
        } else { // 从已注册列表中选择Activity
            Uri aliasUri = null;
            // The alias uri's parameters are copied before the actual uri's, so the caller's
            // values win when a name appears in both.
            String alias = aliases.get(actSchemeHost);
            if (StringUtil.isNotEmpty(alias)) {
                aliasUri = Uri.parse(alias);
                actSchemeHost = schemeAndHost(aliasUri);
            }
            RouterConfig config = routerConfigs.get(actSchemeHost);
            if (config != null) {
                intent = new Intent(context, config.activityClass);
                // Starting an Activity from a context that is not an Activity requires NEW_TASK.
                if (ContextUtil.getActivity(context) == null) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                if (aliasUri != null) {
                    copyQueryParams(aliasUri, intent);
                }
                copyQueryParams(actUri, intent);
            }
        }
        if (intent == null) {
            Logger.logError("router", "跳转失败 无法识别uri: " + actUri.toString());
        }
        return intent;
    }

    public static String hrefOf(String pagePath) {
        return "apphref://" + pagePath;
    }

    private static class RouterConfig {
        Class<? extends Activity> activityClass;
    }
}
