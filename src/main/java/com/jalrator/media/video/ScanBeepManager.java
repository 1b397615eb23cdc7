/*
 * Loads a fixed set of prompt sounds into one shared SoundPool and plays them, each with a short
 * vibration, for scan and operation results. init must run first: it builds the pool once, stores
 * each load id in a public static field and keeps the application context, and further init calls
 * do nothing while the pool exists. playSound and its two shortcuts pass a stored id to the pool,
 * and they skip both sound and vibration when the process is not in the foreground. close releases
 * the pool and sets it to null, after which init can build and load it again.
 */
package com.jalrator.media.video;

import android.app.ActivityManager;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Vibrator;

import com.jalrator.media.R;

import java.io.Closeable;

/**
 * 提示音管理类
 */
public class ScanBeepManager implements Closeable {

    private static final String TAG = ScanBeepManager.class.getSimpleName();

    // 【扫码确认音】
    public static int scanBeepSoundId;
    // 【错误乐】
    public static int errorSoundId;
    /**
     * Each id is 0 until init stores the value returned by SoundPool.load, and an id only means
     * something to the pool that loaded it.
     */
    public static int returnGoodsScanSuccessSoundId;
    public static int returnGoodsScanFailureSoundId;
    public static int scanRepeatSoundId;
    public static int scanFailureSoundId;
    public static int scanSuccessSoundId;
    public static int upShelvesSuccessSoundId;
    public static int pleaseScanLibrarySoundId;
    public static int registrationFailureSoundId;
    public static int registrationSuccessSoundId;
    public static int downShelvesSuccessSoundId;
    public static int noNeedUpShelvesSoundId;
    public static int changePriceFailureSoundId;
    public static int stockFailureSoundId;
    public static int stockSuccessSoundId;
    public static int partChangePriceFailureSoundId;
    public static int failureSoundId;
    public static int sendOutGoodsFailureSoundId;
    public static int sendOutGoodsSuccessSoundId;

    /**
     * Shared by all callers; it is null before init and after close, and playSound checks for that
     * before playing.
     */
    private static SoundPool soundPool = null;
    private static Context appContext;

    public static void init(Context context) {
        if (soundPool == null) {
            // SoundPool.Builder exists from API 21, so older devices use the constructor that
            // takes the music stream; both allow at most 10 streams playing at once.
            if ((Build.VERSION.SDK_INT) >= Build.VERSION_CODES.LOLLIPOP) {
                soundPool = new SoundPool.Builder().setMaxStreams(10).build();
            } else {
                soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
            }
            // load returns the id at once and decodes in the background, so a play issued right
            // after init can be silent until that sound is ready.
            scanBeepSoundId = soundPool.load(context, R.raw.scan_beep, 1);
            errorSoundId = soundPool.load(context, R.raw.error, 1);
            returnGoodsScanSuccessSoundId = soundPool.load(context, R.raw.fsp_return_goods_scan_success_voice, 1);
            returnGoodsScanFailureSoundId = soundPool.load(context, R.raw.fsp_return_goods_scan_failure_voice, 1);
            scanRepeatSoundId = soundPool.load(context, R.raw.scan_repeat_voice, 1);
            scanFailureSoundId = soundPool.load(context, R.raw.scan_failure_voice, 1);
            scanSuccessSoundId = soundPool.load(context, R.raw.scan_success_voice, 1);
            upShelvesSuccessSoundId = soundPool.load(context, R.raw.up_shelves_success_voice, 1);
            pleaseScanLibrarySoundId = soundPool.load(context, R.raw.please_scan_the_library_no, 1);
            registrationFailureSoundId = soundPool.load(context, R.raw.registration_failure_voice, 1);
            registrationSuccessSoundId = soundPool.load(context, R.raw.registration_success_voice, 1);
            downShelvesSuccessSoundId = soundPool.load(context, R.raw.down_shelves_success_voice, 1);
            noNeedUpShelvesSoundId = soundPool.load(context, R.raw.no_need_up_shelves_voice, 1);
            changePriceFailureSoundId = soundPool.load(context, R.raw.change_price_failure_voice, 1);
            stockFailureSoundId = soundPool.load(context, R.raw.stock_failure_voice, 1);
            stockSuccessSoundId = soundPool.load(context, R.raw.stock_success_voice, 1);
            partChangePriceFailureSoundId = soundPool.load(context, R.raw.part_change_price_failure_voice, 1);
            failureSoundId = soundPool.load(context, R.raw.failure_voice, 1);
            sendOutGoodsFailureSoundId = soundPool.load(context, R.raw.send_out_goods_failure_voice, 1);
            sendOutGoodsSuccessSoundId = soundPool.load(context, R.raw.send_out_goods_success_voice, 1);
            // Keeping the application context avoids holding on to the caller's Activity; once it
            // is set, the foreground check and vibration in playSound take effect.
            appContext = context.getApplicationContext();
            isRingerModeNormal(context);
        }
    }

    /**
     * Before init appContext is null and this answers true without asking the system. Otherwise it
     * reads this process's importance via getMyMemoryState, where smaller values mean more
     * important, and accepts anything at or above visible, or a foreground service.
     */
    private static boolean isAppInForeground() {
        if (appContext == null) return true;
    
        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(runningAppProcessInfo);
        return runningAppProcessInfo.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE ||
                runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND_SERVICE;
    }

    public static void playScanBeep() {
        playSound(scanBeepSoundId);
    }

    public static void playErrorBeep() {
        playSound(errorSoundId);
    }

    /**
     * Synchronized on the class, the same lock close takes, so a play never runs while the pool is
     * being released. Any exception is swallowed, so a failed prompt never reaches the caller.
     * After close the pool is null and only the vibration runs. Playback uses full volume on both
     * channels, priority 0, no loop and normal rate.
     */
    public static synchronized void playSound(int soundID) {
        try {
            //后台不触发 SoundPool
            if (!isAppInForeground()) return;
    
            if (soundPool != null) {
                soundPool.play(soundID, 1, 1, 0, 0, 1);
            }
            //震动
            if (appContext != null) {
                Vibrator vibrator = (Vibrator) appContext.getSystemService(Context.VIBRATOR_SERVICE);
                if (vibrator != null) {
                    // Vibrates for 200 ms on each call, whether or not a sound was played.
                    vibrator.vibrate(200);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 判断当前手机是响铃模式下，即声音模式、震动模式、静音模式、三种模式的切换
     */
    private static boolean isRingerModeNormal(Context activity) {
        // Returns true only for RINGER_MODE_NORMAL; vibrate and silent modes both give false.
        AudioManager am = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // 获取手机模式RINGER_MODE_NORMAL、RINGER_MODE_SILENT、RINGER_MODE_VIBRATE
        int mode = am.getRingerMode();
        return mode == AudioManager.RINGER_MODE_NORMAL;
    }

    @Override
    public synchronized void close() {
        // close is an instance method but releases the static pool, so closing any instance stops
        // playback for every caller.
        synchronized (ScanBeepManager.class) {
            if (soundPool != null) {
                soundPool.release();
                // Setting the field to null lets a later init build a fresh pool; until then the
                // stored ids still hold numbers from the released pool.
                soundPool = null;
            }
        }
    }
}
