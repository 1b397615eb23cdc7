// Stand-in for Baidu TTS's SpeechSynthesizer (com.baidu.tts.client, not served by Maven Central): a
// plain stand-in for the speech service. It speaks nothing; it prints one line per text it is given
// to speak and per stop, so a voice broadcast can be read.
package com.baidu.tts.client;

import android.content.Context;

import java.util.Map;
import java.util.TreeMap;

public class SpeechSynthesizer {

    public static final String PARAM_SPEAKER = "spd_speaker";
    public static final String PARAM_SPEED = "spd_speed";

    private static final SpeechSynthesizer INSTANCE = new SpeechSynthesizer();
    private final Map<String, String> params = new TreeMap<>();

    public static SpeechSynthesizer getInstance() {
        return INSTANCE;
    }

    public void setAppId(String appId) {
    }

    public void setApiKey(String apiKey, String secretKey) {
    }

    public void setContext(Context context) {
    }

    public synchronized void setParam(String key, String value) {
        params.put(key, value);
    }

    public void initTts(TtsMode mode) {
    }

    public synchronized void speak(String text) {
        System.out.println("SpeechSynthesizer speak " + params + " '" + text + "'");
    }

    public void stop() {
        System.out.println("SpeechSynthesizer stop");
    }
}
