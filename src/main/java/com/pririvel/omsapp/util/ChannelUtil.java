/*
 * Reads the channel that Walle wrote into the APK, returning "default" when the reader gives a
 * null or blank result.
 */
package com.pririvel.omsapp.util;

import android.content.Context;

import com.meituan.android.walle.WalleChannelReader;
import com.jalrator.android.framework.util.StringUtil;

/**
 * walle获取渠道号工具类
 */
public class ChannelUtil {

    public static String getChannel(Context context){
        String channel = WalleChannelReader.getChannel(context);
        if(StringUtil.isNotBlank(channel)) {
            return channel;
        }
        return "default";
    }
}
