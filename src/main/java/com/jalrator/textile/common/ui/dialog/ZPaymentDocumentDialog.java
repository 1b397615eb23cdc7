/*
 * Builds a centered dialog with an OK view, a close view and a layout container that callers fill
 * in themselves. Both handlers call their listener, if set, and then always dismiss. The listeners
 * are read through the static getters when a tap happens, so a listener set after create() is
 * honored.
 */
package com.jalrator.textile.common.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.jalrator.textile.common.R;

public class ZPaymentDocumentDialog extends DialogView {

	private View.OnClickListener okListener;
	private View.OnClickListener closeListener;

	ZPaymentDocumentDialog(Context context, int themeId, int layoutId) {
		super(context, themeId, layoutId);
	}

	public static ZPaymentDocumentDialog create(Context context) {
		final ZPaymentDocumentDialog dialog = new ZPaymentDocumentDialog(context, R.style.DialogThemeDefalut, R.layout.dialog_payment_document);

		View okView = dialog.getContentView().findViewById(R.id.tv_ok);
		View closeView = dialog.getContentView().findViewById(R.id.tv_close);
		okView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (getOkListener(dialog) != null)
					getOkListener(dialog).onClick(v);

				dialog.dismiss();
			}
		});

		closeView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// While closeListener is null, the close tap only dismisses.
				if (getCloseListener(dialog) != null)
					getCloseListener(dialog).onClick(v);

				dialog.dismiss();
			}
		});

		dialog.setWindowAnim(R.style.CenterFadeAnim);
		dialog.setGravity(Gravity.CENTER);

		return dialog;
	}

	/**
	 * Returns the ll_layout container so that callers can add or change the dialog's body views.
	 */
	public View getContentLayout() {
		return getContentView().findViewById(R.id.ll_layout);
	}

	public ZPaymentDocumentDialog setOkListener(View.OnClickListener okListener) {
		this.okListener = okListener;
		return this;
	}

	static View.OnClickListener getOkListener(ZPaymentDocumentDialog dialog) {
		return dialog.okListener;
	}

	static View.OnClickListener getCloseListener(ZPaymentDocumentDialog dialog) {
		return dialog.closeListener;
	}
}
