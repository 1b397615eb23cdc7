/*
 * Shrinks, rotates and stores photos. compressImageToMaxSize first runs compressImageFile on the
 * given path, and only if that yields null it copies the content Uri into the app cache and
 * compresses the copy. compressImageFile identifies the format from the file's leading bytes,
 * reads the EXIF rotation, decodes at a power-of-two sample size, scales the side that ends up
 * horizontal to maxSize, rotates the pixels upright and writes a JPEG via saveBitmapToFile.
 * createPhotoFile and nextAvailableFile pick a free timestamped name under the public Documents
 * folder for both saveBitmapToFile and copyFile, and scanMediaFile lets the media scanner index a
 * result.
 */
package com.jalrator.android.framework.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageUtil {

    /**
     * Returns uppercase hex with two digits per byte, e.g. {0x0A, 0xFF} gives "0AFF"; a null or
     * empty array gives null, not "".
     */
    private static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        if (bytes == null || bytes.length <= 0) {
            return null;
        }
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xff turns a negative byte such as -1 into 255, so toHexString yields
            // "FF" instead of a sign-extended eight-digit value.
            int v = bytes[i] & 0xff;
            String hv = Integer.toHexString(v).toUpperCase();
            if (hv.length() < 2) {
                sb.append(0);
            }
            sb.append(hv);
        }
        return sb.toString();
    }

    /**
     * 压缩图片
     */
    public static String compressImage(Context context, String imagePath, Uri uri) {
        // 960 is the limit for the side that ends up as the width after rotation.
        return compressImageToMaxSize(context, imagePath, uri, 960);
    }

    public static String compressImageToMaxSize(Context context, String imagePath, Uri uri, int maxSize) {
        // Null here means a blank path or a file that couldn't be decoded or saved; only then is
        // the Uri used.
        String result = compressImageFile(imagePath, maxSize);
        if (result != null) return result;

        String cachePath = copyUriToCache(context, uri);
        if (cachePath == null) return null;

        return compressImageFile(cachePath, maxSize);
    }

    public static String compressImageFile(String imagePath, int maxSize) {
        if (StringUtil.isBlank(imagePath))
            return null;
        // The type comes from the file's content, not its extension, and the early returns below
        // all need isJpg, so PNG, GIF and other files are always re-encoded as JPEG.
        boolean isJpg = "jpg".equals(getImageFileType(imagePath));

        //小于300k就 不再压缩
        File file = new File(imagePath);
        // 307200 bytes is 300 KiB; a JPEG this small is returned unchanged, without applying its
        // EXIF rotation.
        if (file.exists() && file.length() <= 307200L && isJpg) {
            return imagePath;
        }

        BitmapFactory.Options opts = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, opts);
        int orientation = readExifRotation(imagePath);

        int w = opts.outWidth;
        int h = opts.outHeight;

        int dst_w = w;
        int dst_h = h;
        int sample = 1;
        // For 0 and 180 the stored width is the displayed width; for 90 and 270 the stored height
        // becomes the width after rotation, so that side is compared with maxSize.
        if (orientation == 0 || orientation == 180) {
            if (dst_w <= maxSize && isJpg) {
                return imagePath;
            }

            // Halving stops before the side would drop below maxSize, e.g. width 4000 with maxSize
            // 960 goes 2000, then 1000 (1000 / 2 = 500 < 960 stops), so sample ends at 4.
            while (dst_w / 2 >= maxSize) {
                dst_w /= 2;
                dst_h /= 2;
                sample *= 2;
            }

        } else if (orientation == 90 || orientation == 270) {
            if (dst_h <= maxSize && isJpg) {
                return imagePath;
            }

            while (dst_h / 2 >= maxSize) {
                dst_w /= 2;
                dst_h /= 2;
                sample *= 2;
            }
        }
        opts.inJustDecodeBounds = false;
        // sample is always a power of two, so the decoder can subsample directly.
        opts.inSampleSize = sample;
        Bitmap bm = BitmapFactory.decodeFile(imagePath, opts);
        if (bm == null)
            return null;

        Bitmap scaledBitmap;
        Bitmap tmp = bm;
        if (orientation == 0 || orientation == 180) {
            if (dst_w > maxSize) {
                // The exact resize uses the estimated sampled size, e.g. 1000×750 with maxSize 960
                // gives 750 * 960 / 1000 = 720, so 960×720 keeps the aspect ratio.
                scaledBitmap = Bitmap.createScaledBitmap(bm, maxSize, (int) (dst_h * maxSize / dst_w + 0.5f), true);
                // The scaled bitmap is a separate object here because its width differs, so the
                // decoded one can be freed.
                bm.recycle();
                tmp = scaledBitmap;
            }

        } else if (orientation == 90 || orientation == 270) {
            if (dst_h > maxSize) {
                scaledBitmap = Bitmap.createScaledBitmap(bm, (int) (dst_w * maxSize / dst_h + 0.5f), maxSize, true);
                bm.recycle();
                tmp = scaledBitmap;
            }
        }

        // Positive values are 90, 180 and 270; the matrix bakes the rotation into the pixels, so
        // the output shows upright without relying on an EXIF tag.
        if (orientation > 0) {
            Matrix matrix = new Matrix();
            matrix.setRotate(orientation);
            Bitmap rotatedBitmap = Bitmap.createBitmap(tmp, 0, 0, tmp.getWidth(), tmp.getHeight(), matrix, true);
            tmp.recycle();
            tmp = rotatedBitmap;
        }

        File dstFile = saveBitmapToFile(tmp);
        // The bitmap is freed whether or not the save succeeded.
        tmp.recycle();
        if (dstFile != null) {
            return dstFile.getAbsolutePath();
        }
        return null;
    }

    private static String copyUriToCache(Context context, Uri uri) {
        if (context == null) return null;
        if (uri == null) return null;

        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(uri);
            if (inputStream == null) return null;

            // Copies go into an "image_compress" subfolder of the app cache, which is created if
            // absent.
            File cacheDir = new File(context.getCacheDir(), "image_compress");
            if (!cacheDir.exists() && !cacheDir.mkdirs()) {
                return null;
            }

            // The ".jpg" name doesn't matter, since compressImageFile sniffs bytes. This method
            // never deletes the copy, and a small JPEG copy is itself returned as the result.
            File outputFile = new File(cacheDir, "IMG_" + System.currentTimeMillis() + ".jpg");
            outputStream = new BufferedOutputStream(new FileOutputStream(outputFile));
            byte[] buffer = new byte[8 * 1024];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
            outputStream.flush();
            return outputFile.getAbsolutePath();
        } catch (Exception ignore) {
            return null;
        } finally {
            CloseableUtil.closeQuietly(inputStream);
            CloseableUtil.closeQuietly(outputStream);
        }
    }

    public static File createPhotoFile() {
        String state = Environment.getExternalStorageState();
        if (!Environment.MEDIA_MOUNTED.equals(state))
            return null;

        File picDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) +
                "/ExampleApp" + "/photo");
        if (!picDir.exists()) {
            // The result of mkdirs is ignored; if the folder can't be made, opening the file later
            // throws and saveBitmapToFile or copyFile return null.
            picDir.mkdirs();
        }

        return nextAvailableFile(picDir.getAbsolutePath());
    }

    private static File nextAvailableFile(String folderPath) {
        SimpleDateFormat timeStampFormat = new SimpleDateFormat();
        // "sss" zero-pads the seconds to three digits, e.g. second 7 prints as "007".
        timeStampFormat.applyPattern("yyyyMMdd_HHmmsss");
        String fileName = "IMG_" + timeStampFormat.format(new Date());

        File file = new File(folderPath, fileName + ".jpg");
        if (!file.exists())
            return file;

        // When the name is taken, suffixes _1, _2, … are tried in order until a name is free.
        int num = 1;
        while (true) {
            file = new File(folderPath, fileName + "_" + (num++) + ".jpg");
            if (!file.exists())
                return file;
        }
    }

    public static String getImageFileType(String filePath) {
        FileInputStream is = null;
        String value = null;
        try {
            is = new FileInputStream(filePath);
            // Only the first three bytes are read; if the file is shorter, the unread bytes stay
            // zero.
            byte[] b = new byte[3];
            is.read(b, 0, b.length);
            value = bytesToHex(b);
        } catch (Exception e) {

        } finally {
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }

        // These are the standard leading bytes of JPEG (FF D8 FF), PNG (89 50 4E) and GIF (47 49
        // 46).
        if ("FFD8FF".equals(value))
            return "jpg";
        if ("89504E".equals(value))
            return "png";
        if ("474946".equals(value))
            return "gif";
        // BMP has a two-byte signature, so only the prefix of the three read bytes is compared
        if (value != null && value.startsWith("424D"))
            return "bmp";
        // An unrecognised file returns its raw hex prefix, and an unreadable one returns null, so
        // callers compare against the named types.
        return value;
    }

    private static int readExifRotation(String imagePath) {
        int rotation = 0;
        try {
            ExifInterface exif = new ExifInterface(imagePath);
            // A missing tag defaults to normal, and mirrored or transposed values fall through the
            // switch, so both give 0.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
            }
        } catch (IOException e) {
            // On read failure the image is treated as upright (0).
            e.printStackTrace();
        }
        return rotation;

    }

    public static File saveBitmapToFile(Bitmap bitmap) {
        File file = createPhotoFile();
        if (file == null)
            return null;

        BufferedOutputStream out = null;
        try {
            out = new BufferedOutputStream(new FileOutputStream(file));
            // The output is always JPEG at quality 100, whatever the source format was.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();

        } catch (IOException e) {
            // On failure null is returned; the stream is still closed in finally.
            return null;
        } finally {
            CloseableUtil.closeQuietly(out);
        }
        return file;
    }

    /**
     * Copies the bytes unchanged into a new photo-folder file; the name ends in ".jpg" even for
     * other formats.
     */
    public static File copyFile(File srcFile) {
        File dstFile = createPhotoFile();
        if (dstFile == null)
            return null;

        byte[] buffer = new byte[4096];
        BufferedInputStream inputStream = null;
        OutputStream outputStream = null;

        try {
            inputStream = new BufferedInputStream(new FileInputStream(srcFile));
            outputStream = new BufferedOutputStream(new FileOutputStream(dstFile));

            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            outputStream.flush();

        } catch (IOException e) {
            return null;
        } finally {
            CloseableUtil.closeQuietly(inputStream);
            CloseableUtil.closeQuietly(outputStream);
        }

        return dstFile;
    }

    public static void scanMediaFile(Context context, File file) {
        if (file == null)
            return;

        // The application context is passed to the scanner; null MIME types let it infer the type
        // from the extension, and no completion callback is given.
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{file.getAbsolutePath()}, null, null);
    }

}
