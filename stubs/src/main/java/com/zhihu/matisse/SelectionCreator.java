// Stand-in for Matisse's SelectionCreator (com.zhihu.matisse, not served by Maven Central): gathers
// the choices of one pick and sends the system picker. The system picker draws its own grid and
// offers its own sources and sizes, so the settings of Matisse's own screen have nothing to set.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SelectionCreator {

    private final Activity activity;
    private final Fragment fragment;
    final Context context;
    final List<Filter> filters = new ArrayList<>();
    int maxSelectable = 1;
    private Set<MimeType> types = MimeType.ofImage();

    SelectionCreator(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        this.context = activity.getApplicationContext();
    }

    /**
     * mediaTypeExclusive is ignored in this stub, unlike Matisse, where it decides whether images
     * and videos may be chosen together.
     */
    public SelectionCreator choose(Set<MimeType> types, boolean mediaTypeExclusive) {
        this.types = types;
        return this;
    }

    /**
     * A null filter is accepted here, unlike Matisse, which throws IllegalArgumentException for
     * it.
     */
    public SelectionCreator addFilter(Filter filter) {
        filters.add(filter);
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy strategy) {
        return this;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    public SelectionCreator gridExpectedSize(int size) {
        return this;
    }

    public SelectionCreator imageEngine(GlideEngine engine) {
        return this;
    }

    public SelectionCreator maxOriginalSize(int size) {
        return this;
    }

    /**
     * This stub does not check the range, unlike Matisse, which throws IllegalArgumentException
     * for a value below one.
     */
    public SelectionCreator maxSelectable(int max) {
        maxSelectable = max;
        return this;
    }

    public SelectionCreator originalEnable(boolean enable) {
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    /** Opens the system picker; the answer reaches onActivityResult with requestCode. */
    public void forResult(int requestCode) {
        String[] mimes = new String[types.size()];
        int i = 0;
        for (MimeType type : types) {
            mimes[i++] = type.mimeTypeName;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(mimes.length == 1 ? mimes[0] : "image/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, mimes)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        Matisse.current = this;
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
