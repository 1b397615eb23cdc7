// Stand-in for Matisse (com.zhihu.matisse, not served by Maven Central): images are chosen in the
// system picker (ACTION_GET_CONTENT); obtainResult/obtainPathResult read what it returned.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class Matisse {

    /** The selection last sent to the picker: its filters and limits apply to what comes back. */
    static SelectionCreator current;
    private static Intent lastData;
    private static List<Uri> lastChosen;

    private Matisse() {
    }

    public static SelectionCreator from(Activity activity) {
        return new SelectionCreator(activity, null);
    }

    public static SelectionCreator from(Fragment fragment) {
        return new SelectionCreator(fragment.getActivity(), fragment);
    }

    /**
     * The Uris chosen, less those a filter refused (each refusal is shown once, on the main thread)
     * and those past maxSelectable. Callers may read a result from any thread.
     */
    public static synchronized List<Uri> obtainResult(Intent data) {
        if (data == lastData && lastChosen != null) {
            return new ArrayList<>(lastChosen);
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        SelectionCreator spec = current;
        if (spec != null) {
            for (int i = uris.size() - 1; i >= 0; i--) {
                Item item = Item.of(spec.context, uris.get(i));
                for (Filter filter : spec.filters) {
                    IncapableCause cause = filter.filter(spec.context, item);
                    if (cause != null) {
                        new Handler(Looper.getMainLooper()).post(
                                () -> Toast.makeText(spec.context, cause.message, Toast.LENGTH_SHORT).show());
                        uris.remove(i);
                        break;
                    }
                }
            }
            while (uris.size() > spec.maxSelectable) {
                uris.remove(uris.size() - 1);
            }
        }
        lastData = data;
        lastChosen = uris;
        return new ArrayList<>(uris);
    }

    /** Local file paths of the chosen images; a content Uri is copied into the app's cache first. */
    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = new ArrayList<>();
        for (Uri uri : obtainResult(data)) {
            if ("file".equals(uri.getScheme())) {
                paths.add(uri.getPath());
                continue;
            }
            if (current == null) {
                continue;
            }
            Context context = current.context;
            File file = new File(new File(context.getCacheDir(), "picked"), Integer.toHexString(uri.toString().hashCode()) + ".img");
            try {
                if (!file.exists()) {
                    copy(context, uri, file);
                }
                paths.add(file.getAbsolutePath());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return paths;
    }

    private static void copy(Context context, Uri uri, File file) throws IOException {
        file.getParentFile().mkdirs();
        File part = new File(file.getPath() + ".part");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(part)) {
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        if (!part.renameTo(file)) {
            throw new IOException("cannot write " + file);
        }
    }
}
