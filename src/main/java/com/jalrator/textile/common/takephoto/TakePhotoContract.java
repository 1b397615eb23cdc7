package com.jalrator.textile.common.takephoto;

import androidx.fragment.app.Fragment;

/**
 * The camera screen (View) and what it asks of its presenter.
 */
public interface TakePhotoContract {

    interface View {
        void setPresenter(Presenter presenter);
    }

    interface Presenter {
        void start();

        void openGallery(Fragment fragment, String title, int requestCode);
    }
}
