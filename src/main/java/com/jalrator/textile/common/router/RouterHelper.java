/*
 * Opens links through the launcher when the main activity is not running, and otherwise opens them
 * directly. It also rewrites old page names into apphref uris using a fixed keyword-to-target
 * table, and normalizeLink turns bare keys into apphref uris.
 */
package com.jalrator.textile.common.router;

import android.content.Context;
import android.net.Uri;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.tools.ActivitiesManager;

public class RouterHelper {
    // APPHref重写路由
    private static FilterModel[] filterModels = new FilterModel[]{
            new FilterModel("WebViewActivity", "H5Activity"),
            new FilterModel("ShopHomeActivity", "StoreDetailActivity"),
            new FilterModel("GoodsListActivity", "GoodsListActivity"),
            new FilterModel("GoodsDetailActivity", "GoodsDetailActivity"),
            new FilterModel("ShoppingCartActivity", "CartActivity"),
            new FilterModel("OrderListActivity", "OrderListActivity")};

    private static class FilterModel {
        String target;
        String keyword;

        /**
         * The first argument is the keyword searched for; the second is the target page.
         */
        FilterModel(String keyWord, String targetModule) {
            target = targetModule;
            keyword = keyWord;
        }
    }

    public static boolean isMainActivityOpen(Context context) {
        return ActivitiesManager.hasActivity(context.getPackageName() + ".activity.MainActivity");
    }

    /**
     * When the main activity is not open, the launcher page opens with the chain uri encoded as
     * chainUriForMain. Otherwise the chain uri opens directly.
     */
    public static void routeWithLauncher(Context context, String chianUri) {
        if (context == null)
            return;

        if (!isMainActivityOpen(context)) {
            String uri = Router.hrefOf("launcher");
            if (StringUtil.isNotBlank(chianUri)) {
                uri += "?chainUriForMain=" + Uri.encode(chianUri);
            }
            Router.open(context, uri);
        } else {
            Router.open(context, chianUri);
        }
    }

    /**
     * A page link from an H5 page as a router uri: old page names rewritten (applyFilters), a bare
     * key made an apphref.
     */
    public static String normalizeLink(String link) {
        String uri = applyFilters(link);
        return uri.contains("://") ? uri : Router.hrefOf(uri);
    }

    public static String applyFilters(String uri) {
        if (StringUtil.isEmpty(uri)) {
            return "";
        }
        for (FilterModel filter : filterModels) {
            if (uri.contains(filter.keyword)) {
                int query = uri.indexOf('?');
                uri = "apphref://" + filter.target + (query >= 0 ? uri.substring(query) : "");
                break;
            }
        }
        return uri;
    }
}
