/*
 * Builds a centered dialog with cancel, OK and close views around a content container that callers
 * fill with addContentView. create() attaches handlers that read the listener and dismiss flag
 * through the static getters at tap time. Cancel and OK call the listener, if set, and dismiss
 * only when their flag is true; close always dismisses.
 */
package com.jalrator.textile.common.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.jalrator.textile.common.R;

public class ZSelectGoodsDialog extends DialogView {

	/**
	 * These fields keep their initial values unless changed through the accessors, so by default
	 * both cancel and OK taps close the dialog.
	 */
	private boolean dismissOnCancel = true;
	private View.OnClickListener cancelListener;

	private boolean dismissOnOk = true;
	private View.OnClickListener okListener;

	ZSelectGoodsDialog(Context context, int themeId, int layoutId) {
		super(context, themeId, layoutId);
	}

	public static ZSelectGoodsDialog create(Context context) {
		final ZSelectGoodsDialog dialog = new ZSelectGoodsDialog(context, R.style.DialogThemeDefalut, R.layout.dialog_select_goods);

		View cancelView = dialog.getContentView().findViewById(R.id.tv_cancel);
		View okView = dialog.getContentView().findViewById(R.id.tv_ok);
		View closeView = dialog.getContentView().findViewById(R.id.iv_close);
		cancelView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (getCancelListener(dialog) != null)
					getCancelListener(dialog).onClick(v);

				if (getDismissOnCancel(dialog))
					dialog.dismiss();
			}
		});
		okView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// okListener is fetched again here rather than captured in create(), so a
				// setOkListener call made after create() is used on the next tap.
				if (getOkListener(dialog) != null)
					getOkListener(dialog).onClick(v);

				if (getDismissOnOk(dialog))
					dialog.dismiss();
			}
		});
		closeView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Close skips all listeners and flags.
				dialog.dismiss();
			}
		});

		dialog.setWindowAnim(R.style.CenterFadeAnim);
		dialog.setGravity(Gravity.CENTER);

		return dialog;
	}

	/**
	 * 添加自定义视图显示在content中
	 * @param view
	 * @return
	 */
	public ZSelectGoodsDialog addContentView(View view) {
		((ViewGroup) getContentView().findViewById(R.id.content)).addView(view);
		return this;
	}

	public ZSelectGoodsDialog setOkListener(View.OnClickListener okListener) {
		this.okListener = okListener;
		return this;
	}

	static boolean getDismissOnCancel(ZSelectGoodsDialog dialog) {
		return dialog.dismissOnCancel;
	}

	static View.OnClickListener getCancelListener(ZSelectGoodsDialog dialog) {
		return dialog.cancelListener;
	}

	static boolean getDismissOnOk(ZSelectGoodsDialog dialog) {
		return dialog.dismissOnOk;
	}

	static View.OnClickListener getOkListener(ZSelectGoodsDialog dialog) {
		return dialog.okListener;
	}
}
