/*
 * Wraps one shared speech synthesizer for online text-to-speech. getInstance hands out a single
 * instance whose constructor obtains the synthesizer and sets its app id and keys once. speak and
 * speakWithSpeed skip a null context or blank text; otherwise they set context and speaker, run
 * initTts in online mode and then speak. stop halts playback.
 */
package com.pririvel.omsapp.util;

import android.content.Context;

import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.TtsMode;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.StringUtil;

public class BaiDuAi {


    private SpeechSynthesizer speechSynthesizer;

    private BaiDuAi() {
        speechSynthesizer = SpeechSynthesizer.getInstance();
        speechSynthesizer.setAppId("YOUR_APP_ID");
        speechSynthesizer.setApiKey("YOUR_API_KEY", "YOUR_SECRET_KEY");
    }

    /**
     * Holder idiom: the instance is built when getInstance first touches Holder, and JVM class
     * initialization makes the constructor run once.
     */
    private static class Holder {
        private static BaiDuAi instance = new BaiDuAi();

        static BaiDuAi getInstance() {
            return instance;
        }
    }

    public static BaiDuAi getInstance() {
        return Holder.getInstance();
    }


    /**
     * 语音合成（在线）
     *
     * @param context
     * @param text    待朗读文本
     */
    public void speak(Context context, String text) {
        if (context == null || StringUtil.isBlank(text)) {
            Logger.logDebug("BaiDuAi", "================文本为空================");
            return;
        }

        // Context, speaker and online mode are set again on every call, so the synthesizer holds
        // the application context of the latest caller.
        speechSynthesizer.setContext(context.getApplicationContext());
        speechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER, "0");
        speechSynthesizer.initTts(TtsMode.ONLINE);
        speechSynthesizer.speak(text);
    }

    /**
     * 语音合成（在线）
     *
     * @param context
     * @param text    待朗读文本
     * @param speed   播报速度，为空时使用5
     */
    public void speakWithSpeed(Context context, String text, String speed) {
        if (context == null || StringUtil.isBlank(text)) {
            Logger.logDebug("BaiDuAi", "================文本为空================");
            return;
        }

        speechSynthesizer.setContext(context.getApplicationContext());
        speechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER, "0");
        // A null or empty speed falls back to "5", and a non-empty value is passed through
        // unchecked; speak never sets speed, so it does not reset a value set here.
        speechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEED, StringUtil.isEmpty(speed) ? "5" : speed);
        speechSynthesizer.initTts(TtsMode.ONLINE);
        speechSynthesizer.speak(text);
    }

    public void stop() {
        speechSynthesizer.stop();
    }


}
