/*
 * Sends one HTTP request for a DataMiner: fetchString reads the whole reply body as text, while
 * fetchStream hands the body over as a stream.
 */
package com.jalrator.android.framework.data;

import java.io.IOException;
import java.util.Map;

/**
 * The HTTP client a DataMiner sends through.
 */
interface HttpImp {
    StringResponse fetchString(String method, String url, Map<String, Object> params,
                               Map<String, String> headers, Map<String, UploadFile> uploadFiles) throws IOException;

    StreamResponse fetchStream(String method, String url, Map<String, Object> params,
                               Map<String, String> headers) throws IOException;
}
