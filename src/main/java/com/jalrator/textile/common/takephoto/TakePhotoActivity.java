/*
 * Hosts TakePhotoFragment in R.id.contentFrame and attaches a new TakePhotoPresenter to it on each
 * creation. Callers use startCameraWithPermissions, which asks Dexter for camera and storage
 * permissions, creates a directory, then launches this activity with request code 4. The launch
 * intent carries the reveal point under "reveal_start_location". The fragment returns its result
 * under "key.uri", which getUriExtra reads. Back presses go to the fragment first.
 */
package com.jalrator.textile.common.takephoto;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.takephoto.bean.Point;
import com.jalrator.textile.common.tools.ActivityUtils;
import com.jalrator.textile.common.tools.FileTools;

import java.util.List;

public class TakePhotoActivity extends BaseActivity {

	private TakePhotoFragment fragment;

	/**
	 * Returns an empty string for a null intent, and null when the intent has no "key.uri" extra.
	 */
	public static String getUriExtra(Intent intent) {
		if (intent != null) {
			return intent.getStringExtra("key.uri");
		}
		return "";
	}

	private void initFragment() {

		FragmentManager fm = getSupportFragmentManager();
		// After recreation the existing fragment is reused. Either way it gets a new presenter,
		// which attaches itself through setPresenter.
		fragment = (TakePhotoFragment) fm.findFragmentById(R.id.contentFrame);
		if (fragment == null) {
			// The activity's launch extras become the fragment arguments, so the Point placed by
			// newIntent reaches readRevealPoint.
			fragment = TakePhotoFragment.newInstance(getIntent().getExtras());
			ActivityUtils.addFragment(getSupportFragmentManager(), fragment, R.id.contentFrame);
		}
		// Create the presenter
		new TakePhotoPresenter(fragment);
	}

	/**
	 * The reveal point is stored with putParcelable, and the fragment reads it back under the same
	 * key.
	 */
	public static Intent newIntent(Point revealPoint, Context context) {
		Intent intent = new Intent(context, TakePhotoActivity.class);
		Bundle args = new Bundle();
		args.putParcelable("reveal_start_location", revealPoint);
		intent.putExtras(args);
		return intent;
	}

	@Override
	protected void onInitView(Bundle savedInstanceState) {

	}

	public static void startCameraWithPermissions(final Point revealPoint, final BaseActivity activity,
			final OnActivityResultListener listener) {

		MultiplePermissionsListener multiplePermissionsListener = new MultiplePermissionsListener() {
			@Override
			public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions,
					PermissionToken token) {
				// Continuing the request shows the system permission dialog without first showing
				// an app-specific rationale.
				token.continuePermissionRequest();
			}

			@Override
			public void onPermissionsChecked(MultiplePermissionsReport report) {
				if (report.areAllPermissionsGranted()) {
					FileTools.createDir("DemoApp");
					Intent intent = newIntent(revealPoint, activity);
					// Launches through BaseActivity.startActivityWithListener with request code 4
					// and the caller's listener.
					activity.startActivityWithListener(intent, 4, listener);
				} else {
					ToastUtil.showToast(activity, "请在设置中开启应用权限");
				}
			}
		};

		Dexter.withActivity(activity).withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(multiplePermissionsListener).check();
	}

	@Override
	protected void onSaveState(Bundle state) {

	}

	@Override
	protected boolean interceptBackPressed() {
		if (fragment == null) {
			return super.interceptBackPressed();
		} else {
			if (fragment.isBackHandled()) {
				return true;
			} else {
				return super.interceptBackPressed();
			}
		}
	}

	@Override
	protected void onParseIntent(Intent intent) {

	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.takephoto_act);
		// The layout must be set before initFragment, which looks up R.id.contentFrame inside it.
		initFragment();
	}
}
