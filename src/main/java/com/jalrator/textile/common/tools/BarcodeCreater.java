/*
 * Draws a Code 128 barcode into a bitmap with ZXing, and can optionally add its contents as
 * centred text beneath the bars.
 */
package com.jalrator.textile.common.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

import java.util.EnumMap;
import java.util.Map;

public class BarcodeCreater {

    /**
     * A Code 128 barcode of the contents, black on white, with the given quiet-zone margin (in
     * modules); with displayCode the contents are written under the bars in fontSize sp. Null when
     * the contents cannot be encoded.
     */
    public static Bitmap createBarcode(Context context, String contents, int desiredWidth, int desiredHeight,
                                       boolean displayCode, int margin, int fontSize) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // The margin is the quiet zone ZXing leaves on each side of the bars.
        hints.put(EncodeHintType.MARGIN, margin);
        BitMatrix matrix;
        try {
            matrix = new Code128Writer().encode(contents, BarcodeFormat.CODE_128, desiredWidth, desiredHeight, hints);
        } catch (WriterException | IllegalArgumentException e) {
            // Contents the writer rejects end in null instead of an exception, so callers must
            // check for null.
            return null;
        }
        // The bitmap takes the matrix's size, which ZXing may make wider than desiredWidth when
        // the code needs more room.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row-major index: with width 200, pixel (5, 2) goes to 2*200+5 = 405.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bars = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        if (!displayCode) {
            return bars;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, fontSize,
                context.getResources().getDisplayMetrics()));
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Ascent is negative and descent positive, so their difference is the full text height,
        // rounded up so the text is not clipped.
        int textHeight = (int) Math.ceil(metrics.descent - metrics.ascent);
        Bitmap result = Bitmap.createBitmap(width, height + textHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // A new bitmap starts transparent; the white fill keeps the text area white like the bars'
        // background.
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bars, 0, 0, null);
        // With ascent negative, a baseline at height - ascent puts the top of the text at the
        // bars' bottom edge, centred at width / 2.
        canvas.drawText(contents, width / 2f, height - metrics.ascent, paint);
        return result;
    }
}
