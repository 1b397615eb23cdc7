package com.jalrator.android.framework.data.annotation;

/**
 * The hosts the Miners uris are sent to: @JavaApi methods to javaHost, @NodeJS methods to
 * nodeJsHost. Config assigns them per environment. The system property "endpoint.host" is the
 * setting that points both at another server (the server stand-in): when it is given, it wins
 * over Config's hosts, see JavaDomain and NodeJsDomain.
 */
public class Endpoint {
    public static String javaHost = System.getProperty("endpoint.host");
    public static String nodeJsHost = System.getProperty("endpoint.host");
}
