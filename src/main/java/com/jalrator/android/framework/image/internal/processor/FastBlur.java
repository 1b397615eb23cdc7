package com.jalrator.android.framework.image.internal.processor;

import android.graphics.Bitmap;

/**
 * 纯Java的模糊：横向、纵向各做一遍半径为radius的均值模糊（不依赖RenderScript）
 */
public class FastBlur {

    /**
     * Blurs the bitmap; into a copy unless canReuseInBitmap and the bitmap is mutable. A radius
     * below 1 returns the bitmap unchanged.
     */
    public static Bitmap blur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap = canReuseInBitmap && sentBitmap.isMutable() ? sentBitmap
                : sentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        boxBlur(pix, tmp, w, h, 1, w, radius);
        boxBlur(tmp, pix, h, w, w, 1, radius);
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Averages each pixel with up to radius neighbours on each side along one direction. lines
     * and len count the lines and their length; step is the index distance between neighbours,
     * lineStep between lines.
     */
    private static void boxBlur(int[] in, int[] out, int len, int lines, int step, int lineStep,
                                int radius) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(len - 1, i + radius); k++) {
                    int p = in[base + k * step];
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                out[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
