package com.jalrator.textile.common.tools;

import android.graphics.Color;

public class ColorUtil {

    /**
     * Parses "#RRGGBB" or "#AARRGGBB" into a colour int.
     */
    public static int parseColor(String color) {
        return Color.parseColor(color);
    }
}
