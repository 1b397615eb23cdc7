/*
 * Builds a centered confirmation dialog with cancel and OK views, a title and a content area for
 * message lines. create() attaches both click handlers. Each handler runs its listener, if set,
 * and then always dismisses, so this dialog has no option to stay open after a button tap.
 * Listeners are read through the static getters at tap time, so setting one after create() works.
 */
package com.jalrator.textile.common.ui.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrator.textile.common.R;

public class ZConfirmDialog extends DialogView {

	private View.OnClickListener okListener;
	/**
	 * Read by the cancel handler; while it is null, a cancel tap only dismisses.
	 */
	private View.OnClickListener cancelListener;

	ZConfirmDialog(Context context, int themeId, int layoutId) {
		super(context, themeId, layoutId);
	}

	public static ZConfirmDialog create(Context context) {
		final ZConfirmDialog dialog = new ZConfirmDialog(context, R.style.DialogThemeDefalut, R.layout.dialog_confirm_ok_cancel);

		View cancelView = dialog.getContentView().findViewById(R.id.tv_cancel);
		View okView = dialog.getContentView().findViewById(R.id.tv_ok);
		cancelView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (getCancelListener(dialog) != null)
					getCancelListener(dialog).onClick(v);
				// The dismiss is unconditional and runs after the listener, so a listener that
				// keeps the dialog for another step cannot prevent the close.
				dialog.dismiss();
			}
		});
		okView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (getOkListener(dialog) != null)
					getOkListener(dialog).onClick(v);
				dialog.dismiss();
			}
		});

		dialog.setWindowAnim(R.style.CenterFadeAnim);
		dialog.setGravity(Gravity.CENTER);

		return dialog;
	}

	public ZConfirmDialog setOkListener(View.OnClickListener okListener) {
		this.okListener = okListener;
		return this;
	}

	/**
	 * 设置标题
	 * @param title
	 * @return
	 */
	public ZConfirmDialog setTitle(String title) {
		((TextView) getContentView().findViewById(R.id.tv_title)).setText(title);
		return this;
	}

	/**
	 * Works like the other dialogs' addMessage, appending a centered 15sp line, but uses a black
	 * color resource. Repeated calls add one line each, in call order.
	 */
	public ZConfirmDialog addMessage(CharSequence message) {
		TextView tvHint = new TextView(context);
		tvHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		tvHint.setTextColor(context.getResources().getColor(R.color.common_text_black));
		tvHint.setGravity(Gravity.CENTER);
		tvHint.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		tvHint.setText(message);
		((ViewGroup) getContentView().findViewById(R.id.content)).addView(tvHint);
		return this;
	}

	static View.OnClickListener getCancelListener(ZConfirmDialog dialog) {
		return dialog.cancelListener;
	}

	static View.OnClickListener getOkListener(ZConfirmDialog dialog) {
		return dialog.okListener;
	}

}
