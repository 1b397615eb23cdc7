// Stand-in for MVVMHabit's StringUtils (me.goldze.mvvmhabit.utils, not served by Maven Central).
package me.goldze.mvvmhabit.utils;

public final class StringUtils {

    private StringUtils() {
    }

    /** Whether the text is null or empty. */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
