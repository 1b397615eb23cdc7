/*
 * Stores each reply as a JSON-encoded Cache record in a file named by the MD5 of its key, under
 * zdata in the app's cache directory. put stamps the current time and overwrites any earlier entry
 * for the key; get reads the whole file back and parses it. Both are synchronized on the single
 * instance, so reads and writes through it never interleave. Errors in put are ignored, and an
 * IOException in get returns null.
 */
package com.jalrator.android.framework.data.cache;

import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.CloseableUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Replies kept on disk, one file per cache key under the app's cache folder (zdata/).
 */
public class DiskCache {
    private static final DiskCache INSTANCE = new DiskCache();

    public static DiskCache getInstance() {
        return INSTANCE;
    }

    public synchronized void put(String key, String data, int options, String extras) {
        Cache cache = new Cache();
        cache.data = data;
        cache.time = System.currentTimeMillis();
        cache.options = options;
        cache.extras = extras;
        FileOutputStream out = null;
        try {
            File file = fileOf(key);
            // Creates the zdata folder on the first put; the result is not checked.
            file.getParentFile().mkdirs();
            out = new FileOutputStream(file);
            out.write(ZJson.toJson(cache).getBytes(StandardCharsets.UTF_8));
        } catch (Exception ignored) {
        } finally {
            CloseableUtil.closeQuietly(out);
        }
    }

    /**
     * Null when nothing is stored under the key.
     */
    public synchronized Cache get(String key) {
        FileInputStream in = null;
        try {
            File file = fileOf(key);
            if (!file.exists()) {
                return null;
            }
            in = new FileInputStream(file);
            // The buffer is sized to the file; read may return fewer bytes, so the loop runs until
            // it is full or the stream ends, and only the n bytes read are decoded.
            byte[] bytes = new byte[(int) file.length()];
            int n = 0;
            while (n < bytes.length) {
                int r = in.read(bytes, n, bytes.length - n);
                if (r < 0) break;
                n += r;
            }
            return ZJson.parseObject(new String(bytes, 0, n, StandardCharsets.UTF_8), Cache.class);
        } catch (IOException e) {
            return null;
        } finally {
            CloseableUtil.closeQuietly(in);
        }
    }

    private static File fileOf(String key) throws IOException {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            // BigInteger(1, md5) makes the digest a positive number and toString(16) drops leading
            // zeros, so a digest starting with byte 0x0a gives a name beginning "a" and shorter
            // than 32 digits.
            return new File(new File(ZData.getContext().getCacheDir(), "zdata"), new BigInteger(1, md5).toString(16));
        } catch (Exception e) {
            // Digest or context failures surface as IOException, handled like file errors by the
            // callers.
            throw new IOException(e);
        }
    }
}
