package com.jalrator.android.framework.data;

import java.io.File;

/**
 * A file sent as a multipart part (annotation.File) with its media type.
 */
public class UploadFile {
    public final String contentType;
    public final File file;

    public UploadFile(String contentType, File file) {
        this.contentType = contentType;
        this.file = file;
    }
}
