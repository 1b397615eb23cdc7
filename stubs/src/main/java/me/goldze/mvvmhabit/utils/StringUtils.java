// Stand-in for MVVMHabit's StringUtils (me.goldze.mvvmhabit.utils, not served by Maven Central);
// a is the name its caller uses.
package me.goldze.mvvmhabit.utils;

public final class StringUtils {

    private StringUtils() {
    }

    /** Whether the text is null or empty. */
    public static boolean a(String text) {
        return text == null || text.length() == 0;
    }
}
