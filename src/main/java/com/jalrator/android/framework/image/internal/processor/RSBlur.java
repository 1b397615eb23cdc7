/*
 * Blurs a bitmap with RenderScript's blur intrinsic. Its pixels are copied into an input
 * allocation and blurred into a second allocation of the same type. The result is then copied back
 * over the given bitmap, which is also returned.
 */
package com.jalrator.android.framework.image.internal.processor;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * RenderScript高斯模糊（ScriptIntrinsicBlur），结果写回传入的bitmap
 */
public class RSBlur {

    /**
     * The radius is clamped to the 1..25 that the intrinsic accepts. Throws RSRuntimeException
     * where RenderScript cannot run.
     */
    public static Bitmap blur(Context context, Bitmap bitmap, int radius) throws RSRuntimeException {
        // Starts as null so the finally block destroys the context only if create succeeded,
        // whether the blur finished or threw.
        RenderScript rs = null;
        try {
            rs = RenderScript.create(context);
            Allocation input = Allocation.createFromBitmap(rs, bitmap,
                    Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            // Same type (size and element) as the input, so copyTo can write the result back into
            // the bitmap.
            Allocation output = Allocation.createTyped(rs, input.getType());
            ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            blur.setInput(input);
            // For example, 40 becomes 25, and 0 or -3 becomes 1.
            blur.setRadius(Math.max(1, Math.min(25, radius)));
            blur.forEach(output);
            // The blur lands in the caller's bitmap; no new bitmap is made.
            output.copyTo(bitmap);
        } finally {
            if (rs != null) {
                rs.destroy();
            }
        }
        return bitmap;
    }
}
