// Stand-in for Matisse's MimeType (com.zhihu.matisse, not served by Maven Central).
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/x-ms-bmp"),
    WEBP("image/webp");

    final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.allOf(MimeType.class);
    }

    /** Whether a mime type names this type. */
    public boolean checkType(String mime) {
        return mimeTypeName.equalsIgnoreCase(mime);
    }
}
