/*
 * Builds and launches uCrop crop requests from a fragment. startCrop creates a timestamped output
 * file in the app cache, then applies the aspect-ratio settings and the theme-colored style
 * options in that order. It starts the crop activity so that the result comes back to the
 * fragment's onActivityResult under UCrop.REQUEST_CROP.
 */
package com.jalrator.textile.common.takephoto.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.yalantis.ucrop.UCrop;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.tools.FileTools;

import java.io.File;

/**
 * 图片裁剪管理类
 *
 */
public class UCropManager {


    private static float cropRatioX;
    private static float cropRatioY;

    public static UCrop applyStyle(UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        int themeColor = ZData.getContext().getResources().getColor(R.color.theme);
        options.setToolbarColor(themeColor);
        options.setStatusBarColor(themeColor);
        //设置指示器颜色
        options.setActiveWidgetColor(themeColor);
        return uCrop.withOptions(options);
    }

    /**
     * 图片裁剪配比
     */
    public static UCrop applyAspectRatio(UCrop uCrop) {
        // A fixed ratio is used only when both static ratios are positive; otherwise, including
        // their default of zero, the source image's ratio is kept.
        if (cropRatioX > 0 && cropRatioY > 0) {
            return applyFixedAspectRatio(uCrop, cropRatioX, cropRatioY);
        }

        return uCrop.useSourceImageAspectRatio()
                .withMaxResultSize(960, Integer.MAX_VALUE);
    }

    public static UCrop applyFixedAspectRatio(UCrop uCrop, float ratioX, float ratioY) {
        // Width is capped at 960 pixels, while Integer.MAX_VALUE leaves the height unbounded.
        return uCrop.withAspectRatio(ratioX, ratioY)
                .withMaxResultSize(960, Integer.MAX_VALUE);
    }


    private static File createCropFile(Context context) {
        // A null context falls back to the global ZData context; any other context is replaced by
        // its application context before the cache dir is read.
        if(context == null){
            context = ZData.getContext();
        }else {
            context = context.getApplicationContext();
        }
        File dir = new File(context.getCacheDir(), "crop");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The millisecond timestamp gives each crop its own file, so successive crops do not
        // overwrite each other unless they start in the same millisecond.
        return new File(dir, "crop_" + System.currentTimeMillis() + ".jpg");
    }


    /**
     * 裁剪图片，结果在onActivityResult回调
     */
    public static void startCrop(Fragment fragment, Uri sourceUri) {
        UCrop uCrop = UCrop.of(sourceUri, Uri.fromFile(createCropFile(fragment.getContext())));
        uCrop = applyAspectRatio(uCrop);
        uCrop = applyStyle(uCrop);
        fragment.startActivityForResult(uCrop.getIntent(fragment.getContext()), UCrop.REQUEST_CROP);
    }

    public static void startCropFromFile(Fragment fragment, File file) {
        Uri uri = FileTools.getUriForFile(fragment.getContext(), file);
        startCrop(fragment, uri);
    }

}
