/*
 * Null-tolerant string checks and conversions, mostly treating null like "" (isBlank, isEmpty,
 * length, emptyIfBlank). isBlank is reused by emptyIfBlank, isNotBlank and toIntOrDefault, and by
 * NumberUtil's parsers.
 */
package com.jalrator.android.framework.util;

public class StringUtil {
    public static boolean contains(String s, String substring) {
        if (s == null) {
            return false;
        }

        // Only s is null-checked; a null substring makes String.contains throw.
        return s.contains(substring);
    }

    public static boolean equalsNullSafe(String s, String other) {
        if (s == null) {
            // Two nulls count as equal; null never equals a non-null string.
            return other == null;
        }
        return s.equals(other);
    }

    public static int toIntOrDefault(String s, int defaultValue) {
        if (StringUtil.isBlank(s)) {
            return defaultValue;
        }

        int result;
        try {
            // The same rules apply as in NumberUtil.parseIntOrDefault: " 12", "1.5" or values
            // outside int range give defaultValue.
            result = Integer.parseInt(s);
        } catch (Exception e) {
            result = defaultValue;
        }
        return result;
    }

    /**
     * 如果字符串为空对象或者空白字符串,则返回空字符串
     */
    public static String emptyIfBlank(String s) {
        // Whitespace-only input such as "  " becomes "", while other strings are returned
        // untrimmed.
        return isBlank(s) ? "" : s;
    }

    /**
     * 检查字符串是否为空(null),空字符串,或空白字符串
     *
     * @return true - 字符串为空(null),空字符串,或空白字符串
     */
    public static boolean isBlank(String cs) {
        if (cs == null) {
            return true;
        }

        int strLen = cs.length();
        if (strLen == 0) {
            return true;
        }

        for (int i = 0; i < strLen; i++) {
            if (!Character.isWhitespace(cs.charAt(i))) {
                return false;
            }
        }

        return true;
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotBlank(String cs) {
        return !isBlank(cs);
    }

    /**
     * 是否为非空字符串
     */
    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    public static boolean isMmecImageUrl(String url) {
        // The host prefix may appear anywhere in the string, not only at its start.
        return contains(url, "https://mmecimage.cn") ||
                contains(url, "http://mmecimage.cn");
    }

    /** Whether the url names a GIF file (its name ends with ".gif", any case). */
    public static boolean isGif(String url) {
        // The lowercasing uses the default locale; a URL with a query or fragment after ".gif"
        // doesn't match.
        return url != null && url.toLowerCase().endsWith(".gif");
    }

    public static int length(String s) {
        return s == null ? 0 : s.length();
    }

    /**
     * 去除字符串前后的空格,如果字符串为null,返回的仍然是null
     */
    public static String trimOrNull(String s) {
        // String.trim strips only characters up to U+0020 from both ends.
        return s == null ? null : s.trim();
    }


}
