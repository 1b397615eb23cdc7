/*
 * Builds a centered dialog with no title, holding cancel and OK buttons below a content container.
 * Callers fill that container with their own views or with text lines from addMessage. Both
 * handlers run their listener, if set, and then always dismiss. Listeners are read through the
 * static getters at tap time, so they can be set after create(). hideOkButton leaves only the
 * cancel button.
 */
package com.jalrator.textile.common.ui.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrator.textile.common.R;

public class ZUnTitledDialog extends DialogView {

	private View.OnClickListener okListener;

	private View.OnClickListener cancelListener;

	ZUnTitledDialog(Context context, int themeId, int layoutId) {
		super(context, themeId, layoutId);
	}

	public static ZUnTitledDialog create(Context context) {
		final ZUnTitledDialog dialog = new ZUnTitledDialog(context, R.style.DialogThemeDefalut, R.layout.dialog_un_tilied);

		// Both ids must exist in the untitled layout, or the setOnClickListener calls below fail
		// on a null view.
		View cancelView = dialog.getContentView().findViewById(R.id.tv_cancel);
		View okView = dialog.getContentView().findViewById(R.id.tv_ok);
		cancelView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (getCancelListener(dialog) != null)
					getCancelListener(dialog).onClick(v);

				// The dismiss is unconditional, so the listener cannot keep the dialog open.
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

	/**
	 * 添加自定义视图显示在content中
	 * @param view
	 * @return
	 */
	public ZUnTitledDialog addContentView(View view) {
		((ViewGroup) getContentView().findViewById(R.id.content)).addView(view);
		return this;
	}

	public ZUnTitledDialog addMessage(CharSequence message) {
		// Appends a centered 15sp line in the color_333333 resource. Each call adds another line
		// below the earlier ones, and none are replaced.
		TextView tvHint = new TextView(context);
		tvHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		tvHint.setTextColor(context.getResources().getColor(R.color.color_333333));
		tvHint.setGravity(Gravity.CENTER);
		tvHint.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		tvHint.setText(message);
		((ViewGroup) getContentView().findViewById(R.id.content)).addView(tvHint);
		return this;
	}

	public ZUnTitledDialog setCancelListener(View.OnClickListener listener) {
		this.cancelListener = listener;
		return this;
	}

	public ZUnTitledDialog setOkListener(View.OnClickListener listener) {
		this.okListener = listener;
		return this;
	}

	public ZUnTitledDialog setCancelText(String text) {
		((TextView) getContentView().findViewById(R.id.tv_cancel)).setText(text);
		return this;
	}

	/**
	 * 隐藏 ok按钮
	 * @return
	 */
	public ZUnTitledDialog hideOkButton() {
		// The separator line is hidden too, so the cancel button stands alone without a leftover
		// divider.
		getContentView().findViewById(R.id.tv_ok).setVisibility(View.GONE);
		getContentView().findViewById(R.id.line).setVisibility(View.GONE);
		return this;
	}

	/**
	 * These getters supply the listeners to the handlers built in create() on each tap.
	 */
	static View.OnClickListener getCancelListener(ZUnTitledDialog dialog) {
		return dialog.cancelListener;
	}

	static View.OnClickListener getOkListener(ZUnTitledDialog dialog) {
		return dialog.okListener;
	}
}
