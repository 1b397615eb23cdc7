/*
 * Fresco postprocessor that blurs the source image. It draws the source into a scratch bitmap,
 * shrunk by the sampling factor and shifted by an offset, and blurs that with RenderScript or a
 * Java fallback. It then scales the result back to the destination size before the base class
 * copies it. The cache key joins radius, sampling and both offsets, so changing any of them yields
 * a separately cached result.
 */
package com.jalrator.android.framework.image.internal.processor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.renderscript.RSRuntimeException;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.imagepipeline.request.BasePostprocessor;

/**
 * 对 原始图片进行 模糊处理
 */
public class BlurPostprocessor extends BasePostprocessor {
	private Context context;
	private int radius;
	private int sampling;
	private static int defaultRadius = 25;
	private static int defaultSampling = 1;

	public BlurPostprocessor(Context context, float x, float y) {
		this(context, defaultRadius, defaultSampling, x, y);
	}

	private float offsetX = 0, offsetY = 0;

	public BlurPostprocessor(Context context, int radius, int sampling, float x, float y) {
		// Only the application context is kept, so the processor does not hold on to the caller's
		// context.
		this.context = context.getApplicationContext();
		this.radius = radius;
		this.sampling = sampling;
		this.offsetX = x;
		this.offsetY = y;
	}

	@Override
	public String getName() {
		return getClass().getSimpleName();
	}

	@Override
	public CacheKey getPostprocessorCacheKey() {
		return new SimpleCacheKey(
				"radius=" + (radius) + ",sampling=" + (sampling)
						+ ",offsetX=" + (offsetX) + ",offsetY=" + (offsetY));
	}

	@Override
	public void process(Bitmap destBitmap, Bitmap sourceBitmap) {
		int w = sourceBitmap.getWidth();
		int h = sourceBitmap.getHeight();
		// Sizes use integer division: a 101x50 source with sampling 2 gives a 50x25 scratch
		// bitmap. Sampling must be at least 1, or this divides by zero.
		Bitmap cherryBitmap = Bitmap.createBitmap(w / sampling, h / sampling,
				Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(cherryBitmap);
		canvas.scale(1 / (float) sampling, 1 / (float) sampling);
		Paint paint = new Paint();
		paint.setFlags(Paint.FILTER_BITMAP_FLAG);
		// 原始bitmap在缩放为样本的情况下偏移
		canvas.drawBitmap(sourceBitmap, offsetX, offsetY, paint);
		Bitmap blurBitmap = null;
		// RenderScript is tried only on API 17 and up. An RSRuntimeException there falls back to
		// FastBlur, so either path produces a blurred bitmap.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			try {
				blurBitmap = RSBlur.blur(context, cherryBitmap, radius);
			} catch (RSRuntimeException e) {
				blurBitmap = FastBlur.blur(cherryBitmap, radius, true);
			}
		} else {
			blurBitmap = FastBlur.blur(cherryBitmap, radius, true);
		}
		// The blurred bitmap is scaled back up to the destination size. The blurred copy is then
		// recycled, because only the scaled one is handed to super.process.
		Bitmap applyBitmap = android.graphics.Bitmap.createScaledBitmap(
				blurBitmap, destBitmap.getWidth(), destBitmap.getHeight(), true);
		blurBitmap.recycle();
		super.process(destBitmap, applyBitmap);
	}
}
