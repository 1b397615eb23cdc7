/*
 * Writes GIF_1X1 as small.gif and an 8x8 JPEG as photo.jpg in the cache, then starts a Matisse
 * picker with a GifSizeFilter. It then hands Matisse's result readers a ClipData with both files.
 * Only the JPEG must come back, and the GIF's refusal must show as a toast.
 */
package com.jalrator.textile.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.webkit.MimeTypeMap;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

/** The picture picker's GIF rule (uploads of receipts, goods and inspection photos). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GifSizeFilterTest {

    /**
     * The bytes written as small.gif, the picture the filter is expected to refuse.
     */
    private static final byte[] GIF_1X1 = {71, 73, 70, 56, 57, 97, 1, 0, 1, 0, -128, 0, 0, 0, 0, 0, -1, -1, -1, 33,
            -7, 4, 1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 68, 1, 0, 59};

    @Test
    public void smallGifIsRefusedWithTheReasonAndOtherImagesPass() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Registers both extensions so each file's mime type can be found from its name.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("gif", "image/gif");
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        File gif = new File(activity.getCacheDir(), "small.gif");
        try (FileOutputStream out = new FileOutputStream(gif)) {
            out.write(GIF_1X1);
        }
        File jpg = new File(activity.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(jpg)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        // 5242880 bytes is 5 × 1048576, which the refusal message shows as "5.0" next to 320.
        Matisse.from(activity).choose(MimeType.ofImage(), false)
                .addFilter(new GifSizeFilter(320, 320, 5242880)).maxSelectable(3).forResult(1000);
        // forResult starts an activity for a result with the GET_CONTENT action.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());

        // The GIF comes first and the JPEG second, so the result shows which file the filter
        // drops.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(gif));
        clip.addItem(new ClipData.Item(Uri.fromFile(jpg)));
        Intent data = new Intent();
        data.setClipData(clip);
        assertEquals(Collections.singletonList(Uri.fromFile(jpg)), Matisse.obtainResult(data));
        assertEquals(Collections.singletonList(jpg.getPath()), Matisse.obtainPathResult(data));
        // The toast is posted to the main looper, so the looper runs before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.error_gif, 320, "5.0"), ShadowToast.getTextOfLatestToast());
    }
}
