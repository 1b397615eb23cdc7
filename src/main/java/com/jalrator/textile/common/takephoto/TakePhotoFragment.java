/*
 * Camera screen that swaps a back and a front MCameraFragment inside R.id.v_camera, cycles the
 * flash mode and takes a picture. The photo goes through UCrop, and the cropped image's URI is
 * returned to the activity. A picture can also come from the gallery through the presenter with
 * request code 1, and that picture is cropped too. The shutter is disabled during a shot and
 * re-enabled by handler message 0 from onPictureTaken, or after 300 ms on failure. The revealed
 * flag marks the open state; the second toggle finishes the activity, which is how back and cancel
 * close the screen.
 */
package com.jalrator.textile.common.takephoto;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.commonsware.cwac.camera.PictureTransaction;
import com.yalantis.ucrop.UCrop;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.R2;
import com.jalrator.textile.common.activity.BaseFragment;
import com.jalrator.textile.common.takephoto.bean.Point;
import com.jalrator.textile.common.takephoto.camera.MCameraFragment;
import com.jalrator.textile.common.takephoto.manager.UCropManager;
import com.jalrator.textile.common.takephoto.tools.AnimationHelper;

import java.io.File;

public class TakePhotoFragment extends BaseFragment implements TakePhotoContract.View, MCameraFragment.Contract {

	@SuppressLint("HandlerLeak")
   private Handler handler=new Handler(){
	   @Override
	public void handleMessage(Message msg) {
	  if(msg.what==0){
		  ibShooting.setEnabled(true);
	  }
	   } 
   };
	private boolean revealed;
	private TakePhotoContract.Presenter presenter;
	@BindView(R2.id.ib_shooting)
	ImageButton ibShooting;

	private Point revealPoint;
	private MCameraFragment backCameraFragment = null;
	private MCameraFragment frontCameraFragment = null;
	private MCameraFragment currentCameraFragment = null;
	private boolean useFrontCamera;
	/**
	 * Evaluated once when the fragment is constructed; with a single camera, switchCamera returns
	 * at once.
	 */
	private boolean hasMultipleCameras = Camera.getNumberOfCameras() > 1;
	/**
	 * Flash mode that setFlash applies next; it cycles off, auto, on, then off again.
	 */
	private String flashMode = "off";
	private void showCropError(Intent result) {
		Throwable cropError = UCrop.getError(result);
		if (cropError != null) {
			ToastUtil.showToast(getActivity(), cropError.getMessage());
		} else {
			ToastUtil.showToastRes(getActivity(), R.string.toast_unexpected_error);
		}
	}

	/**
	 * A non-null cropped-image URI ends the activity with RESULT_OK; otherwise a toast is shown
	 * and the screen stays open.
	 */
	private void handleCropResult(Intent result) {
		final Uri resultUri = UCrop.getOutput(result);
		if (resultUri != null) {
			finishWithUri(resultUri.toString());
		} else {
			ToastUtil.showToastRes(getActivity(), R.string.toast_cannot_retrieve_cropped_image);
		}
	}
	private void closeActivity() {
		getActivity().finish();
	}


	private void readRevealPoint() {
		// Needs non-null arguments and reads the Point put by TakePhotoActivity.newIntent; start
		// then opens the reveal and attaches the back camera.
		revealPoint = getArguments().getParcelable("reveal_start_location");
		start();
	}

	/**
	 * Created lazily and cached, so switching back reuses the same child fragment with its
	 * contract already set.
	 */
	private MCameraFragment getFrontCameraFragment() {
		if (frontCameraFragment == null) {
			frontCameraFragment = MCameraFragment.newInstance(true);
			frontCameraFragment.setContract(this);
		}
		return frontCameraFragment;
	}

	private void showBackCamera() {
		useFrontCamera = false;
		currentCameraFragment = getBackCameraFragment();
		getFragmentManager().beginTransaction().replace(R.id.v_camera, currentCameraFragment).commit();

	}

	private MCameraFragment getBackCameraFragment() {

		if (backCameraFragment == null) {
			backCameraFragment = MCameraFragment.newInstance(false);
			backCameraFragment.setContract(this);
		}
		return backCameraFragment;
	}

	public static TakePhotoFragment newInstance(Bundle bundle) {
		TakePhotoFragment takePhotoFragment = new TakePhotoFragment();
		takePhotoFragment.setArguments(bundle);
		return takePhotoFragment;
	}

	/**
	 * 切换摄像头
	 */
	private void switchCamera() {
		if (!hasMultipleCameras) {
			return;
		}
		
		if (currentCameraFragment != null) {
			currentCameraFragment.onPause();
		}

		// Toggles between back and front. useFrontCamera also blocks setFlash while the front
		// camera is shown.
		if (!useFrontCamera) {
			useFrontCamera = true;
			currentCameraFragment = getFrontCameraFragment();
		} else {
			useFrontCamera = false;
			currentCameraFragment = getBackCameraFragment();
		}
		getFragmentManager().beginTransaction().replace(R.id.v_camera, currentCameraFragment).commit();

	}

	/**
	 * The URI string goes under "key.uri", which TakePhotoActivity.getUriExtra reads back.
	 */
	private void finishWithUri(String uri) {
		Intent intent = new Intent();
		intent.putExtra("key.uri", uri);
		getActivity().setResult(Activity.RESULT_OK, intent);
		getActivity().finish();
	}

	private void start() {
		
		// On a fresh fragment revealed is false, so this call opens the reveal and enables the
		// shutter.
		toggleReveal(revealPoint);
		showBackCamera();
	}
	@Override
	public void onPictureTaken(PictureTransaction xact, File publicPhoto) {
		// Hides the dialog shown in takePhotograph and re-enables the shutter through the handler.
		// A null file leaves the screen open without cropping.
		LoadingDialog.dismiss();
		handler.sendEmptyMessage(0);
		if(publicPhoto!=null){
			UCropManager.startCropFromFile(this, publicPhoto);
		}
	}
	@Override
	public boolean isBackHandled() {
		if (revealed) {
			toggleReveal(revealPoint);
			return true;
		}else{
			return false;
		}
	}

	@OnClick(R2.id.tv_cancle)
	public void cancleTake() {
	   if(revealed)
		toggleReveal(revealPoint);
	}

	@Override
	public void setPresenter(TakePhotoContract.Presenter presenter) {
		this.presenter = presenter;
	}

	@OnClick(R2.id.iv_takePhotograph)
	public void oerturnPhotograph(ImageView view) {
		if (currentCameraFragment != null && currentCameraFragment.isAutoFocusAvailable()) {
			switchCamera();
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 matches the gallery request from pickFromGallery, and its picked image is
		// sent to UCrop; UCrop.REQUEST_CROP carries the crop result, which handleCropResult turns
		// into the activity result.
		if (resultCode == Activity.RESULT_OK) {
			 if (requestCode == 1) {
				final Uri selectedUri = data.getData();
				if (selectedUri != null) {
					UCropManager.startCrop(this, selectedUri);
				} else {
					ToastUtil.showToastResAsync(getActivity(), R.string.toast_cannot_retrieve_selected_image);
				}
			} else if (requestCode == UCrop.REQUEST_CROP) {
				handleCropResult(data);
			}
		}
		// Checked apart from RESULT_OK; a crop failure shows UCrop's error message, or a generic
		// toast if there is none.
		if (resultCode == UCrop.RESULT_ERROR) {
			showCropError(data);
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.takephoto_frag, container, false);
		ButterKnife.bind(this, view);
		// Runs after ButterKnife has bound ibShooting, which toggleReveal uses, and it attaches
		// the back camera each time the view is created.
		readRevealPoint();
		return view;
	}
	@Override
	public void onResume() {

		super.onResume();
		// The presenter is set when TakePhotoActivity constructs TakePhotoPresenter; if none was
		// attached, resume skips this step.
		if (presenter != null) {
			presenter.start();
		}
	}

	/**
	 * Two-state toggle: the first call marks the view revealed and enables the shutter, and the
	 * next disables the shutter and finishes the activity.
	 */
	public void toggleReveal(Point point) {
		if (!revealed) {
			ibShooting.setEnabled(true);
			revealed = true;
		} else {
			ibShooting.setEnabled(false);
			revealed = false;
			closeActivity();
		}

	}


	@OnClick(R2.id.iv_gallery)
	public void pickFromGallery(ImageView view) {

		if (presenter != null) {
			// Request code 1 routes the picked image into the crop step in onActivityResult.
			presenter.openGallery(this, getString(R.string.label_select_picture), 1);
		} else {
			ToastUtil.showToastAsync(getActivity(), "数据丢失，请重新打开改页面");
		}
	}

	
	@OnClick(R2.id.iv_flash)
	public void setFlash(ImageView ivFlash) {
		// The flash changes only on the back camera, and only when autofocus is available.
		if (currentCameraFragment != null && currentCameraFragment.isAutoFocusAvailable() && !useFrontCamera) {
			// The next mode comes from the camera's current mode, not from flashMode; "auto", for
			// example, gives "on" with ic_flash_on. An unrecognized mode leaves flashMode
			// unchanged and shows the off icon.
			String currentFlash = currentCameraFragment.getFlashMode();
			AnimationHelper.getInstance().animate(ivFlash);
			int resId = R.mipmap.ic_flash_off;
			if ("off".equals(currentFlash)) {
				flashMode = "auto";
				resId = R.mipmap.ic_flash_aut;
			} else if ("auto".equals(currentFlash)) {
				flashMode = "on";
				resId = R.mipmap.ic_flash_on;
			} else if ("on".equals(currentFlash)) {
				flashMode = "off";
			}
			ivFlash.setImageResource(resId);
			currentCameraFragment.setFlashMode(flashMode);
		}
	}

	@OnClick(R2.id.ib_shooting)
	public void takePhotograph() {

		if (currentCameraFragment != null && currentCameraFragment.isAutoFocusAvailable()) {
			
			// The dialog and the disabled shutter are undone in onPictureTaken on success, or by
			// the delayed task below when takePicture throws.
			LoadingDialog.show(getActivity(), getString(R.string.save_local_ing));
			ibShooting.setEnabled(false);
			try {
				currentCameraFragment.takePicture();
			} catch (Exception e) {
				String msg = e.getMessage();
				if (StringUtil.isNotBlank(msg)) {

					// Matches one exact exception message to show the auto-focus toast; any other
					// failure only resets the UI.
					if (msg.equals("Camera cannot take a picture while auto-focusing")) {
						ToastUtil.showToastRes(getContext(), R.string.auto_focusing);
					}
				}
				// After 300 ms the dialog is dismissed and the shutter re-enabled, so the user can
				// try again.
				TaskUtil.postDelayed(new Runnable() {
					@Override
					public void run() {
						LoadingDialog.dismiss();
						ibShooting.setEnabled(true);
					}
				}, 300);

			}
		}
	}

}
