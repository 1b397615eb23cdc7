/*
 * Builds a dialog at the top of the screen, using a transparent theme, that shows one memo text
 * set through setMemoText. It has no buttons. create() makes it cancelable both by the back action
 * and by a touch outside, so it can always be closed without a handler.
 */
package com.jalrator.textile.common.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.jalrator.textile.common.R;

public class ZPermissionMemoDialog extends DialogView {

	ZPermissionMemoDialog(Context context, int themeId, int layoutId) {
		super(context, themeId, layoutId);
	}

	public static ZPermissionMemoDialog create(Context context) {
		final ZPermissionMemoDialog dialog = new ZPermissionMemoDialog(context, R.style.DialogTransparentTheme, R.layout.dialog_permission_memo);

		dialog.setWindowAnim(R.style.CenterFadeAnim);
		dialog.setGravity(Gravity.TOP);
		// Outside touches close it, since no button view exists to do so.
		dialog.setCanceledOnTouchOutside(true);
		dialog.setCancelable(true);

		return dialog;
	}

	/**
	 * 设置顶部的提示内容
	 * @param text
	 * @return
	 */
	public ZPermissionMemoDialog setMemoText(String text) {
		((TextView) getContentView().findViewById(R.id.tv_text)).setText(text);
		return this;
	}
}
