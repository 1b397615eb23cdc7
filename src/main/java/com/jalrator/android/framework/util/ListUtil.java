/*
 * Null-tolerant list helpers that treat a null list as empty: its size is 0, it contains nothing
 * and isEmptyList reports true.
 */
package com.jalrator.android.framework.util;

import java.util.List;

public class ListUtil {

    public static <T> boolean containsItem(List<T> list, T item) {
        if (isEmptyList(list)) {
            return false;
        }
        // A null item is never reported as contained, even when the list holds null.
        if (item == null) {
            return false;
        }
        return list.contains(item);
    }

    public static boolean isEmptyList(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmptyList(List<?> list) {
        return !isEmptyList(list);
    }

    public static int sizeOf(List<?> list) {
        return list == null ? 0 : list.size();
    }
}
