package com.jalrator.android.framework.data;

/**
 * An HTTP status and its body as text.
 */
class StringResponse {
    final int code;
    final String content;

    StringResponse(int code, String content) {
        this.code = code;
        this.content = content;
    }
}
