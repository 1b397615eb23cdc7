/*
 * Wraps a zoomable Fresco drawee so that images load only through loadImage. loadImage can
 * compress the path through ZImage's compressor, requests the image resized to
 * ZImage.defaultResize, and reports the decoded size to an OnImageLoadedListener. The library's
 * own URI setters, its double-tap hook and the plain long-click setter all throw, so callers must
 * use the typed listeners instead. Each typed setter stores the caller's listener in a field and
 * installs one inner adapter. That adapter reads the field when the event fires and passes this
 * view back, dropping the tap coordinates.
 */
package com.jalrator.android.framework.image;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import me.relex.photodraweeview.PhotoDraweeView;

/**
 * 重新封装PhotoDraweeView 方便加载图片
 */
public class ZPhotoView extends PhotoDraweeView {
	private OnPhotoTapListener photoTapListener;
	private OnViewTapListener viewTapListener;
	/**
	 * Holds the path after compression, so getUri returns what was actually requested rather than
	 * the argument passed to loadImage.
	 */
	private String uri;

	public ZPhotoView(Context context) {
		super(context);
	}

	public ZPhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public String getUri() {
		return this.uri;
	}

	/*
	 * 用该方法来加载图片， 加载完成之后回调OnImageLoadedListener
	 */
	public void loadImage(String path, String thumbnailPath) {
		// One width and height serve both as the compressor's target and as the decode
		// ResizeOptions, so compression and Fresco's downsampling aim at the same size.
		ZImage.Resize zr = ZImage.defaultResize;
		int width = zr.width, height = zr.height;
		if (ZImage.getImageCompressor() != null) {
			// The compressor may return a different path, and that returned path replaces the
			// argument for the rest of the method.
			path = ZImage.getImageCompressor().compress(null, width, height, path);
		}
		this.uri = path;
		final ImageRequest request = ImageRequestBuilder
				.newBuilderWithSource(Uri.parse(path))
				.setResizeOptions(new ResizeOptions(width, height))
				.setAutoRotateEnabled(true).build();
		AbstractDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
		// A non-empty thumbnail is loaded first as the low-res preview and also turns on
		// tap-to-retry. A null or empty thumbnail sets neither.
		if (TextUtils.isEmpty(thumbnailPath) == false) {
			builder.setTapToRetryEnabled(true);
			builder.setLowResImageRequest(ImageRequest.fromUri(thumbnailPath));
		}
		builder.setImageRequest(request);
		// Handing over the current controller lets Fresco reuse it instead of building a new one
		// on every call.
		builder.setOldController(getController());
		builder.setControllerListener(new BaseControllerListener<ImageInfo>() {
			@Override
			public void onFailure(String id, Throwable throwable) {
				super.onFailure(id, throwable);
				if (imageLoadedListener != null) {
					imageLoadedListener.onImageLoadFailed(throwable);
				}
			}

			@Override
			public void onFinalImageSet(String id, ImageInfo imageInfo,
					Animatable animatable) {
				super.onFinalImageSet(id, imageInfo, animatable);
				// A null ImageInfo skips both update and the listener, so onImageLoaded only ever
				// receives real dimensions.
				if (imageInfo == null) {
					return;
				}
				// The decoded size goes to the base view's update before the listener hears of it.
				update(imageInfo.getWidth(),
						imageInfo.getHeight());
				if (imageLoadedListener != null) {
					imageLoadedListener.onImageLoaded(imageInfo.getWidth(), imageInfo.getHeight());
				}
			}
		});
		setController(builder.build());
	}

	@Override
	public void setPhotoUri(Uri uri, Context context) {
		// Blocked so that every load goes through loadImage, which records uri and attaches the
		// load callbacks.
		throw new RuntimeException("请勿调用此方法");
	}

	@Override
	public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener onDoubleTapListener) {
		throw new RuntimeException("请勿调用此方法");
	}

	private OnImageLoadedListener imageLoadedListener;

	public void setOnImageLoadedListener(
			OnImageLoadedListener onImageLoadedListener) {
		this.imageLoadedListener = onImageLoadedListener;
	}

	@Override
	public void setOnLongClickListener(OnLongClickListener l) {
		throw new RuntimeException("请勿调用此方法");
	}

	public interface OnPhotoLongClickListener {
		boolean onPhotoLongClick(ZPhotoView view);
	}

	private OnPhotoLongClickListener photoLongClickListener;

	public void setOnPhotoLongClickListener(
			OnPhotoLongClickListener onPhotoLongClickListener) {
		this.photoLongClickListener = onPhotoLongClickListener;
		// The inner listener reads the field at click time, so calling this again only swaps the
		// target. With a null listener, long clicks return false and are not consumed.
		super.setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if (photoLongClickListener != null) {
					return photoLongClickListener.onPhotoLongClick(ZPhotoView.this);
				}
				return false;
			}
		});
	}

	public interface OnPhotoTapListener {
		void onPhotoTap(ZPhotoView view);
	}

	public void setOnPhotoTapListener(OnPhotoTapListener onPhotoTapListener) {
		this.photoTapListener = onPhotoTapListener;
		// The library's x and y are dropped; only this view reaches the caller's listener.
		super.setOnPhotoTapListener(new me.relex.photodraweeview.OnPhotoTapListener() {

			@Override
			public void onPhotoTap(View view, float x, float y) {
				if (photoTapListener != null) {
					photoTapListener.onPhotoTap(ZPhotoView.this);
				}
			}
		});
	}

	public interface OnViewTapListener {
		void onViewTap(ZPhotoView view);
	}

	public void setOnViewTapListener(OnViewTapListener onViewTapListener) {
		this.viewTapListener = onViewTapListener;
		super.setOnViewTapListener(new me.relex.photodraweeview.OnViewTapListener() {

			@Override
			public void onViewTap(View view, float x, float y) {
				if (viewTapListener != null) {
					viewTapListener.onViewTap(ZPhotoView.this);
				}
			}
		});
	}

	@Override
	public void setPhotoUri(Uri uri) {
		throw new RuntimeException("请勿调用此方法");
	}
}
