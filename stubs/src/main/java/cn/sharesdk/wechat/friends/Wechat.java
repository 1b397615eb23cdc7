// Stand-in for ShareSDK's Wechat platform (cn.sharesdk.wechat.friends, vendor SDK not served by Maven Central).
package cn.sharesdk.wechat.friends;

public final class Wechat {

    public static final String NAME = "Wechat";

    private Wechat() {
    }
}
