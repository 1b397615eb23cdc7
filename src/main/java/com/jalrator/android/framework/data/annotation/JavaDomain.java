package com.jalrator.android.framework.data.annotation;

/**
 * Settles Endpoint.javaHost after Config has assigned it.
 */
public class JavaDomain {
    public static void init() {
        String host = System.getProperty("endpoint.host");
        if (host != null) {
            Endpoint.javaHost = host;
        }
    }
}
