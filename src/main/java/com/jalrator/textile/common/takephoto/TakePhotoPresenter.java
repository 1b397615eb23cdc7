/*
 * Presenter that registers itself with its view when constructed and passes gallery requests to
 * GalleryManager; start does nothing.
 */
package com.jalrator.textile.common.takephoto;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.jalrator.textile.common.takephoto.manager.GalleryManager;

public class TakePhotoPresenter implements TakePhotoContract.Presenter {

  @NonNull
  private final TakePhotoContract.View view ;
  /**
   * Because setPresenter is called here, constructing the presenter is enough to attach it, as
   * TakePhotoActivity does.
   */
  public TakePhotoPresenter(@NonNull TakePhotoContract.View view) {
     this.view=view;
    view.setPresenter(this);
  }
  
  @Override
  public void start() {
    
  }

  

  @Override
  public void openGallery(Fragment fragment, String title, int requestCode) {
    GalleryManager.openGallery(fragment,title,requestCode);
  }
}
