// Stand-in for Matisse's Item (com.zhihu.matisse.internal.entity, not served by Maven Central):
// one chosen image, with its mime type and size in bytes as the content resolver gives them.
package com.zhihu.matisse.internal.entity;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;

public class Item {

    private final Uri uri;
    public final String mimeType;
    public final long size;

    public Item(Uri uri, String mimeType, long size) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.size = size;
    }

    public static Item of(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            String ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            return new Item(uri, MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext), new File(uri.getPath()).length());
        }
        long size = 0;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                size = cursor.getLong(0);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return new Item(uri, context.getContentResolver().getType(uri), size);
    }

    public Uri getContentUri() {
        return uri;
    }
}
