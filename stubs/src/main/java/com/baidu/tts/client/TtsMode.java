// Stand-in for Baidu TTS's TtsMode (com.baidu.tts.client, not served by Maven Central).
package com.baidu.tts.client;

public enum TtsMode {
    ONLINE
}
