/*
 * Turns the gap between now and a target time into Chinese text: elapsed time for a past target,
 * or a 还有-prefixed countdown for a future one. The string and Date entry points both end in
 * formatElapsed, which picks the formatter by the sign of the difference.
 */
package com.pririvel.omsapp.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 *
 * 正数：已过期（毫秒差值越大，表示过期时间越长）
 * <p>
 *     负数：距离到期还有（毫秒差值的绝对值，即剩余时间）
 */
public class TimeElapsedCalculator {
    /**
     * 私有辅助方法：将已过去的毫秒数格式化（时间单位换算）
     *
     * @param diff 毫秒差值（当前时间 - 目标时间，非负数）
     * @return 格式化的时间字符串
     */
    private static String formatElapsedMillis(long diff) {
        // Integer division drops sub-second parts, so 999 ms gives 0秒.
        long seconds = diff / 1000;
        if (seconds < 60) { // 不足1分钟：显示xx秒
            return String.format(Locale.getDefault(), "%d秒", seconds);
        }

        long minutes = seconds / 60;
        seconds = seconds % 60;

        if (minutes < 60) { // 分钟 < 60 : xx分xx秒
            return String.format(Locale.getDefault(), "%d分%02d秒", minutes, seconds);
        }

        // For example, 3,725,000 ms → 3725 s → 62 min 5 s → 1 h 2 min 5 s, which is formatted
        // below as 1小时02分05秒.
        long hours = minutes / 60;
        minutes = minutes % 60;
        if (hours < 24) { // 小时 < 24 : xx小时xx分xx秒
            return String.format(Locale.getDefault(), "%d小时%02d分%02d秒", hours, minutes, seconds);
        }

        // 天 >= 1 : xx天xx小时xx分xx秒
        long days = hours / 24;
        // Days have no upper limit while hours wrap at 24; e.g. 90,000 s is 1500 min, or 25 h,
        // giving 1天01小时00分00秒.
        hours = hours % 24;

        return String.format(Locale.getDefault(), "%d天%02d小时%02d分%02d秒", days, hours, minutes, seconds);
    }

    /**
     * 根据 "yyyy-MM-dd HH:mm:ss" 字符串格式计算时间差（适配正数/负数）
     *
     * @param pdt 目标时间
     * @return String：
     */
    public static String formatElapsedFromString(String pdt) {
        try {
            // The pattern is read in the device's default time zone. A string that does not match
            // it falls to the ParseException branch and returns 时间计算错误.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date targetDate = sdf.parse(pdt);
            return formatElapsed(targetDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return "时间计算错误";
        }
    }

    /**
     * 根据Date对象计算时间差（支持正数/负数）
     *
     * @param targetDate 目标时间Date对象
     * @return String：
     */
    public static String formatElapsed(Date targetDate) {
        long currentMillis = System.currentTimeMillis();
        long targetMillis = targetDate.getTime();
        // Positive means the target is past; equal times give 0 and take the elapsed branch.
        long timeDiff = currentMillis - targetMillis;


        if (timeDiff < 0) {
            return formatRemainingMillis(-timeDiff);
        }
        // 正数：调用辅助方法格式化时间，自动适配过期时长的单位
        return formatElapsedMillis(timeDiff);
    }

    /**
     * Unlike formatElapsedMillis there is no seconds-only case, so 45,000 ms gives 还有0分45秒.
     */
    private static String formatRemainingMillis(long diff) {
        // 显示各单位时间（添加“还有”前缀）
        long seconds = diff / 1000;

        long minutes = seconds / 60;
        seconds = seconds % 60;
        if (minutes < 60) { // 分钟 < 60 : xx分xx秒
            return String.format(Locale.getDefault(), "还有%d分%02d秒", minutes, seconds);
        }

        long hours = minutes / 60;
        minutes = minutes % 60;
        if (hours < 24) { // 小时 < 24 : xx小时xx分xx秒
            return String.format(Locale.getDefault(), "还有%d小时%02d分%02d秒", hours, minutes, seconds);
        }

        // 天 >= 1 : xx天xx小时xx分xx秒
        long days = hours / 24;
        hours = hours % 24;
        return String.format(Locale.getDefault(), "还有%d天%02d小时%02d分%02d秒", days, hours, minutes, seconds);
    }

}
