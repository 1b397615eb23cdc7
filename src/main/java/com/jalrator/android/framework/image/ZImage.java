package com.jalrator.android.framework.image;

import android.app.ActivityManager;
import android.content.Context;

import com.facebook.binaryresource.BinaryResource;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.imagepipeline.request.ImageRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片加载库（Fresco）的初始化、释放与缓存操作入口。ZImageView等图片控件使用前须先init。
 */
public class ZImage {

    /**
     * A target size in pixels that images are decoded down to.
     */
    public static class Resize {
        public final int width;
        public final int height;

        public Resize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /**
     * Makes a smaller copy of a local image and returns the copy's path.
     */
    public interface ImageCompressor {
        String compress(Context context, int width, int height, String path);
    }

    /**
     * The box full-screen previews are decoded into.
     */
    public static Resize defaultResize = new Resize(1080, 1920);

    private static ImageCompressor imageCompressor;
    private static boolean initialized;

    /**
     * Caches and pools Fresco registers here are trimmed by trimMemory.
     */
    private static final List<MemoryTrimmable> trimmables = new ArrayList<>();
    private static final MemoryTrimmableRegistry trimmableRegistry = new MemoryTrimmableRegistry() {
        @Override
        public void registerMemoryTrimmable(MemoryTrimmable trimmable) {
            synchronized (trimmables) {
                trimmables.add(trimmable);
            }
        }

        @Override
        public void unregisterMemoryTrimmable(MemoryTrimmable trimmable) {
            synchronized (trimmables) {
                trimmables.remove(trimmable);
            }
        }
    };

    public static ImageCompressor getImageCompressor() {
        return imageCompressor;
    }

    /**
     * Starts the image pipeline; a second call before reset does nothing.
     */
    public static synchronized void init(Context context) {
        if (initialized) {
            return;
        }
        Context app = context.getApplicationContext();
        // Java heap buffers and the platform decoders instead of Fresco's native libraries, so
        // the pipeline runs wherever the app runs, the JVM host of the tests included.
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(app)
                .setDownsampleEnabled(true)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setMemoryTrimmableRegistry(trimmableRegistry)
                .build();
        Fresco.initialize(app, config, null, false);
        initialized = true;
    }

    /**
     * Shuts the pipeline down, dropping its caches in memory; init starts it again.
     */
    public static synchronized void reset() {
        if (!initialized) {
            return;
        }
        Fresco.shutDown();
        synchronized (trimmables) {
            trimmables.clear();
        }
        initialized = false;
    }

    static synchronized boolean isInitialized() {
        return initialized;
    }

    public static void clearMemoryCache() {
        if (isInitialized()) {
            Fresco.getImagePipeline().clearMemoryCaches();
        }
    }

    /**
     * Asks the pipeline's caches and pools to give memory back; more when the system itself is
     * low on memory.
     */
    public static void trimMemory(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        MemoryTrimType type = info.lowMemory
                ? MemoryTrimType.OnSystemMemoryCriticallyLowWhileAppInForeground
                : MemoryTrimType.OnSystemLowMemoryWhileAppInForeground;
        List<MemoryTrimmable> copy;
        synchronized (trimmables) {
            copy = new ArrayList<>(trimmables);
        }
        for (MemoryTrimmable t : copy) {
            t.trim(type);
        }
    }

    /**
     * The file of the url in the disk cache, or null when it is not cached.
     */
    public static File getCacheFile(String url) {
        if (!isInitialized() || url == null) {
            return null;
        }
        CacheKey key = DefaultCacheKeyFactory.getInstance()
                .getEncodedCacheKey(ImageRequest.fromUri(url), null);
        BinaryResource resource = Fresco.getImagePipelineFactory().getMainFileCache().getResource(key);
        return resource instanceof FileBinaryResource ? ((FileBinaryResource) resource).getFile() : null;
    }
}
