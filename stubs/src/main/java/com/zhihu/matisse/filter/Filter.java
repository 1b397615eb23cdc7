// Stand-in for Matisse's Filter (com.zhihu.matisse.filter, not served by Maven Central): a rule that
// may refuse a chosen item; Matisse.obtainResult applies the filters of the selection.
package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

public abstract class Filter {

    /** The types this filter looks at. */
    protected abstract Set<MimeType> constraintTypes();

    /** Why the item may not be chosen, or null when it may. */
    public abstract IncapableCause filter(Context context, Item item);

    /** Whether the item is of a type this filter looks at. */
    protected boolean needFiltering(Context context, Item item) {
        for (MimeType type : constraintTypes()) {
            if (type.checkType(item.mimeType)) {
                return true;
            }
        }
        return false;
    }
}
