package com.jalrator.android.framework.data;

import java.io.InputStream;

/**
 * An HTTP status and its body as a stream, for downloads.
 */
class StreamResponse {
    final int code;
    final String contentType;
    final InputStream stream;

    StreamResponse(int code, String contentType, InputStream stream) {
        this.code = code;
        this.contentType = contentType;
        this.stream = stream;
    }
}
