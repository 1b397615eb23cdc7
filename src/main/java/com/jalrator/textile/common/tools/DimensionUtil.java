/*
 * Converts dp to pixels by screen density, rounded: 10dp at density 1.5 gives 15.
 */
package com.jalrator.textile.common.tools;

import android.content.Context;

public class DimensionUtil {

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
