/*
 * Builds the URL parameters added to requests: source tag, install ID, app version, auth token,
 * optional store flag and timestamp. The install ID is read from the same "INSTALLATION" file name
 * in the app's files directory that ZDefaultParamProvider uses, so both classes return the same
 * stored ID once it exists. Whichever class runs first generates the file. The ID comes from
 * hashed telephony and Android ID values, or is random on failure.
 */
package com.jalrator.textile.common.config;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.collection.ArrayMap;

import com.jalrator.android.framework.data.DefaultParamsProvider;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.VersionUtil;
import com.jalrator.textile.common.model.AppStoreInfo;
import com.jalrator.textile.common.tools.AppStoreManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

/**
 * 请求的公共url参数
 */
public class ZUrlParamProvider implements DefaultParamsProvider {

    private static String installationId;

    public static String getInstallationId(Context context) {
        if (context == null) {
            return null;
        }

        // Cleared on every call, so the field only mirrors the last read.
        installationId = null;
        File installation = new File(context.getFilesDir(), "INSTALLATION");
        try {
            if (!installation.exists()) {
                writeInstallationId(installation, context);
            }

            installationId = readFile(installation);

        } catch (Exception e) {
            // Unlike ZDefaultParamProvider, read errors also end up here, because readFile throws
            // instead of returning null.
            throw new RuntimeException(e);
        }
        return installationId;
    }

    /**
     * 生成设备Id
     */
    private static String generateDeviceUuid(Context context) {
        try {
            // 步骤一：从设备获取硬件信息
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String deviceId = "" + tm.getDeviceId();
            String simSerial = "" + tm.getSimSerialNumber();
            // "" + value turns a null Android ID into "null" before hashing, so hashCode never
            // fails.
            long part1 = ("" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)).hashCode();

            // 步骤二：更近一步混淆
            long deviceIdBits = (long) deviceId.hashCode() << 32;
            // The deviceId hash is shifted into the upper 32 bits and ORed with the SIM serial
            // hash.
            long part2 = simSerial.hashCode() | deviceIdBits;
            return new UUID(part1, part2).toString();

        } catch (Throwable e) {
            // 获取失败时随机生成
            return UUID.randomUUID().toString();
        }
    }

    /**
     * Reads the whole file in one buffer sized from its length; an IOException propagates to
     * getInstallationId.
     */
    private static String readFile(File file) throws IOException {
        RandomAccessFile f = new RandomAccessFile(file, "r");
        byte[] bytes = new byte[(int) f.length()];
        f.readFully(bytes);
        f.close();
        return new String(bytes);
    }

    private static void writeInstallationId(File installation, Context context)
            throws IOException {
        FileOutputStream out = new FileOutputStream(installation);
        String id = generateDeviceUuid(context);
        out.write(id.getBytes());
        out.close();
    }

    /**
     * 公共请求参数
     */
    @Override
    public ArrayMap<String, Object> getDefaultParams() {
        // A new map is built per call, so the token and timestamp reflect the moment of the
        // request.
        ArrayMap<String, Object> urlParams = new ArrayMap<>();
        String version = VersionUtil.getVersionName(ZData.getContext());
        urlParams.put("isfrom", "androidapp");
        urlParams.put("udid", ZUrlParamProvider.getInstallationId(ZData.getContext()));
        urlParams.put("appversion", version);
        // ZData.getToken() is passed as is, so the map may carry whatever it returns, including
        // null.
        urlParams.put("blade-auth", ZData.getToken());
        AppStoreInfo storeInfo = AppStoreManager.getInstance().getStoreInfo();
        if (storeInfo != null) {
            // Added only when a store is known; otherwise the key is absent rather than null.
            urlParams.put("industrialBeltFlag", storeInfo.getIndustrialBeltFlag());
        }
        urlParams.put("timestamp", String.valueOf(System.currentTimeMillis()));
        return urlParams;
    }

}
