/*
 * Renders text as a QR code bitmap and can paste a logo over its center. createQrCode asks ZXing's
 * QRCodeWriter for a UTF-8 matrix at error correction level H and copies it cell by cell into
 * black and white pixels. When a logo is given it passes the bitmap to overlayBitmap. It returns
 * null for empty content or on a WriterException.
 */
package com.pririvel.omsapp.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

public class EncodingUtils {

    /**
     * 在图像中心叠加缩放后的logo
     *
     * @param bmp     原始图像数据
     * @param overlay 叠加的logo
     * @return 新图像
     */
    private static Bitmap overlayBitmap(Bitmap bmp, Bitmap overlay) {
        // A null base gives null, a null or zero-sized logo returns the base unchanged, and a
        // zero-sized base gives null; otherwise the result is a new bitmap, not the base.
        if (bmp == null) {
            return null;
        }
        if (overlay == null) {
            return bmp;
        }

        int bgWidth = bmp.getWidth();
        int bgHeight = bmp.getHeight();

        int newWidth = overlay.getWidth();
        int newHeight = overlay.getHeight();
        if (bgWidth == 0 || bgHeight == 0) {
            return null;
        }
        if (newWidth == 0 || newHeight == 0) {
            return bmp;
        }

        // The scale makes the logo one fifth of the base width: a 500 px base and a 200 px logo
        // give (500/5)/200 = 0.5, so the logo drawn from 150 to 350 shrinks about the center 250
        // to span 200..300, 100 px wide.
        float centerScale = (bgWidth * 1.0f / 5) / newWidth;
        Bitmap outBitmap = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        try {
            //创建画布
            Canvas canvas = new Canvas(outBitmap);

            // 坐标参数为源图片在宽度、高度方向的偏移
            canvas.drawBitmap(bmp, 0, 0, null);
            // The base is drawn before the scale is applied, so only the logo is scaled.
            canvas.scale(centerScale, centerScale, bgWidth / 2, bgHeight / 2);
            canvas.drawBitmap(overlay,
                    (bgWidth - newWidth) / 2,
                    (bgHeight - newHeight) / 2,
                    null);
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            e.getStackTrace();
            return null;
        }

        return outBitmap;
    }

    /**
     * 二维码: 生成二维码图像，带logo
     *
     * @param content   二维码内容。
     * @param widthPix  二维码图像宽度。
     * @param heightPix 二维码图像高度
     * @param logoBm    二维码logo，空logoBm不会在二维码中显示。
     * @return bitmap
     */
    public static Bitmap createQrCode(String content, int widthPix,
                                      int heightPix, Bitmap logoBm) {
        try {

            if (content == null || "".equals(content)) {
                return null;
            }


            // 配置参数
            Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
            // UTF-8 lets non-ASCII content encode, and level H, set next, recovers about 30% of
            // damaged modules, which leaves room for the logo covering the center.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");

            // 容错级别
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

            // 生成矩阵
            BitMatrix bitMatrix = new QRCodeWriter().encode(content,
                    BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
            // Row-major layout: cell (x, y) goes to index y * widthPix + x, the same stride
            // setPixels uses below.
            int[] pixels = new int[widthPix * heightPix];

            // 下面这里按照二维码的算法，逐个生成二维码的图片，
            // 两个for循环是图片横列扫描的结果
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * widthPix + x] = 0xff000000;
                    } else {
                        pixels[y * widthPix + x] = 0xffffffff;
                    }
                }
            }

            // 生成二维码图片的格式，使用ARGB_8888
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix,
                    Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);


            // 显示二维码logo

            if (logoBm != null) {
                bitmap = overlayBitmap(bitmap, logoBm);
            }

            return bitmap;

        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

}
