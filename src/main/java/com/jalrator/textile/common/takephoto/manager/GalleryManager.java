package com.jalrator.textile.common.takephoto.manager;

import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * Picks one image through the system's picker; the chosen image's uri comes back as the result's
 * data.
 */
public class GalleryManager {

    public static void openGallery(Fragment fragment, String title, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        fragment.startActivityForResult(Intent.createChooser(intent, title), requestCode);
    }
}
