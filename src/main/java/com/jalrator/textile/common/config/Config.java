/*
 * Maps an environment name to the Java and Node.js API hosts and publishes them on Endpoint. The
 * hosts are applied once when the class loads and again on every setEnv call. After the hosts are
 * set, JavaDomain.init and NodeJsDomain.init are run. The remaining methods answer which
 * environment is active by comparing the stored name.
 */
package com.jalrator.textile.common.config;

import com.jalrator.android.framework.data.annotation.Endpoint;
import com.jalrator.android.framework.data.annotation.JavaDomain;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;

public class Config {
    /**
     * Starts as "prod", which matches no branch in applyEndpoints and so selects the final else
     * hosts.
     */
    private static String env = "prod";

    //是否是debug
    public static boolean debugEnabled;

    // 隐私声明url
    public static String privacyUrl = "https://active.textile.example/privacylite.html";
    // 用户协议
    public static String agreementUrl = "https://www.textile.example/wap/tmpl/agreement.html";

    // 统一provider authory
    public static String providerAuthority = "com.pririvel.omsapp.provider";

    static {
        // Runs on first use of Config, so Endpoint holds hosts even if setEnv is never called.
        applyEndpoints();
    }


    /**
     * Any unrecognized name, including null, falls through to the production hosts. Both init
     * calls run after both hosts have been assigned for the chosen environment.
     */
    private static void applyEndpoints() {
        if ("staging".equals(env)) {
            Endpoint.javaHost = "http://blade-gateway.stage.textile.example";
            Endpoint.nodeJsHost = "http://node.staging-api.textile.example";
        } else if ("test1".equals(env)) {
            Endpoint.javaHost = "http://blade-gateway.test1.textile.example";
            Endpoint.nodeJsHost = "http://nodejs-api.test1.textile.example";
        } else if ("test2".equals(env)) {
            Endpoint.javaHost = "http://blade-gateway.test2.textile.example";
            Endpoint.nodeJsHost = "http://nodejs-api.test2.textile.example";
        } else if ("test3".equals(env)) {
            Endpoint.javaHost = "http://blade-gateway.test3.textile.example";
            Endpoint.nodeJsHost = "http://nodejs-api.test3.textile.example";
        } else if ("test4".equals(env)) {
            Endpoint.javaHost = "http://blade-gateway.test4.textile.example";
            Endpoint.nodeJsHost = "http://nodejs-api.test4.textile.example";
        } else if ("test5".equals(env)) {
            Endpoint.javaHost = "http://blade-gateway.test5.textile.example";
            Endpoint.nodeJsHost = "http://nodejs-api.test5.textile.example";
        } else if ("gray".equals(env)) {
            Endpoint.javaHost = "http://blade-gateway-grayscale-test.textile.example";
            // The gray environment changes only the Java host; its Node.js host equals the default
            // one.
            Endpoint.nodeJsHost = "http://api.textile.example";
        } else {
            Endpoint.javaHost = "https://blade-gateway.textile.example";
            Endpoint.nodeJsHost = "http://api.textile.example";
        }
        JavaDomain.init();

        NodeJsDomain.init();
    }

    /**
     * Covers test1 to test5 only; staging and gray return false.
     */
    public static boolean isTestEnv() {
        return "test1".equals(env)
                || "test2".equals(env)
                || "test3".equals(env)
                || "test4".equals(env)
                || "test5".equals(env);
    }

    /**
     * 灰度测试环境
     */
    public static boolean isGrayEnv() {
        return "gray".equals(env);
    }

    public static boolean isTestOrStagingEnv() {
        return isTestEnv()
                || "staging".equals(env);
    }

    public static boolean isStagingEnv() {
        return "staging".equals(env);
    }

    public static boolean isTest1Env() {
        return "test1".equals(env);
    }

    public static boolean isTest2Env() {
        return "test2".equals(env);
    }

    public static boolean isTest3Env() {
        return "test3".equals(env);
    }

    public static boolean isTest4Env() {
        return "test4".equals(env);
    }

    public static boolean isTest5Env() {
        return "test5".equals(env);
    }

    /**
     * Changing the environment re-applies hosts and domains at once. Calls made before this point
     * keep whatever hosts they already used.
     */
    public static void setEnv(String env) {
        Config.env = env;
        applyEndpoints();
    }
}
