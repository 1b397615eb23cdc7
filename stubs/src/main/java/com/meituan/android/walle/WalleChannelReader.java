// Stand-in for Walle's WalleChannelReader (com.meituan.android.walle, not served by Maven Central):
// reads the channel that the packer wrote into the APK's signing block (entry 0x71777777, a JSON
// object with a "channel" member). Null when the APK holds none or cannot be read.
package com.meituan.android.walle;

import android.content.Context;

import org.json.JSONObject;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public final class WalleChannelReader {

    private static final int CHANNEL_ID = 0x71777777;

    private WalleChannelReader() {
    }

    public static String getChannel(Context context) {
        try (RandomAccessFile apk = new RandomAccessFile(context.getPackageCodePath(), "r")) {
            String json = signingBlockEntry(apk, CHANNEL_ID);
            return json == null ? null : new JSONObject(json).optString("channel", null);
        } catch (IOException | org.json.JSONException | RuntimeException e) {
            return null;
        }
    }

    private static String signingBlockEntry(RandomAccessFile apk, int id) throws IOException {
        long length = apk.length();
        // End of central directory: 22 bytes plus a comment of at most 65535 bytes.
        int tail = (int) Math.min(length, 22 + 65535);
        ByteBuffer end = read(apk, length - tail, tail);
        int eocd = -1;
        for (int i = tail - 22; i >= 0 && eocd < 0; i--) {
            if (end.getInt(i) == 0x06054b50) {
                eocd = i;
            }
        }
        if (eocd < 0) {
            return null;
        }
        long centralDirectory = end.getInt(eocd + 16) & 0xffffffffL;
        if (centralDirectory < 32) {
            return null;
        }
        ByteBuffer footer = read(apk, centralDirectory - 24, 24);
        if (!"APK Sig Block 42".equals(new String(footer.array(), 8, 16, StandardCharsets.US_ASCII))) {
            return null;
        }
        long blockSize = footer.getLong(0);
        if (blockSize < 24 || blockSize > centralDirectory - 8) {
            return null;
        }
        ByteBuffer pairs = read(apk, centralDirectory - blockSize, (int) blockSize - 24);
        while (pairs.remaining() >= 12) {
            long size = pairs.getLong();
            if (size < 4 || size > pairs.remaining()) {
                return null;
            }
            int entryId = pairs.getInt();
            byte[] value = new byte[(int) size - 4];
            pairs.get(value);
            if (entryId == id) {
                return new String(value, StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static ByteBuffer read(RandomAccessFile apk, long offset, int size) throws IOException {
        byte[] bytes = new byte[size];
        apk.seek(offset);
        apk.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
