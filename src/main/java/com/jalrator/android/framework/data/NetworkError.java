package com.jalrator.android.framework.data;

/**
 * Codes of a request that brought no usable reply: an HTTP status, or NO_NETWORK, REQUEST_FAILED
 * and PARSE_FAILED.
 */
public class NetworkError {
    public static final int NO_NETWORK = 1;
    public static final int REQUEST_FAILED = 2;
    public static final int PARSE_FAILED = 3;

    public static boolean isValidResponse(int code) {
        return code >= 200 && code < 300;
    }

    public static String getErrorMessage(int code) {
        switch (code) {
            case NO_NETWORK:
                return "网络不可用，请检查网络设置";
            case REQUEST_FAILED:
                return "网络请求失败";
            case PARSE_FAILED:
                return "数据解析失败";
            case 401:
                return "登录已失效，请重新登录";
            case 404:
                return "请求的服务不存在(404)";
            default:
                return "服务器错误(" + code + ")";
        }
    }
}
