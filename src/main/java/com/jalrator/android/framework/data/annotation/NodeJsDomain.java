package com.jalrator.android.framework.data.annotation;

/**
 * Settles Endpoint.nodeJsHost after Config has assigned it.
 */
public class NodeJsDomain {
    public static void init() {
        String host = System.getProperty("endpoint.host");
        if (host != null) {
            Endpoint.nodeJsHost = host;
        }
    }
}
