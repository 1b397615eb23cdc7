// Stand-in for the unmanned-car SDK's reply envelope (net.mivabex.opmsdk.models, not served by Maven
// Central): {"code":"10000","msg":"...","hit":"...","data":...}; code "10000" (or "ok" for cabin
// commands) is success, hit is the text the SDK shows to the user.
package net.mivabex.opmsdk.models;

public class ResponseResult {
    public String code;
    public String msg;
    public String hit;
    public Object data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getHit() {
        return hit;
    }

    public Object getData() {
        return data;
    }
}
