/*
 * Builds a centered alert dialog with cancel, OK and close views, a content area and a title, all
 * configured through chained setters that return the same dialog. create() attaches the click
 * handlers once. They fetch the listener and dismiss flag through the static getters when a tap
 * happens, so listeners and flags set after create() are honored. Cancel and OK call the caller's
 * listener and then dismiss only when their flag is true; close dismisses unconditionally. Views
 * added with addContentView or addMessage stack inside the content container in call order.
 */
package com.jalrator.textile.common.ui.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrator.textile.common.R;

public class ZAlertDialog extends DialogView {

	/**
	 * Both flags default to true. For example, after setDismissOnOk(false) an OK tap runs
	 * okListener and leaves the dialog open, so the caller must dismiss it.
	 */
	private boolean dismissOnCancel = true;
	private View.OnClickListener cancelListener;

	private boolean dismissOnOk = true;
	private View.OnClickListener okListener;

	ZAlertDialog(Context context, int themeId, int layoutId) {
		super(context, themeId, layoutId);
	}

	public static ZAlertDialog create(Context context) {
		final ZAlertDialog dialog = new ZAlertDialog(context, R.style.DialogThemeDefalut, R.layout.dialog_alert_ok_cancel);

		View cancelView = dialog.getContentView().findViewById(R.id.tv_cancel);
		View okView = dialog.getContentView().findViewById(R.id.tv_ok);
		View closeView = dialog.getContentView().findViewById(R.id.iv_close);
		cancelView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The null check covers the case where no cancel listener was set; the tap then
				// only applies the dismiss flag.
				if (getCancelListener(dialog) != null)
					getCancelListener(dialog).onClick(v);

				if (getDismissOnCancel(dialog))
					dialog.dismiss();
			}
		});
		okView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (getOkListener(dialog) != null)
					getOkListener(dialog).onClick(v);

				if (getDismissOnOk(dialog))
					dialog.dismiss();
			}
		});
		// Close has no listener hook and always dismisses, whatever either flag holds.
		closeView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.setWindowAnim(R.style.CenterFadeAnim);
		dialog.setGravity(Gravity.CENTER);

		return dialog;
	}

	/**
	 * 设置布局背景
	 * @param backgroundRes	所用背景ID
	 * @return
	 */
	public ZAlertDialog setBackgroundRes(int backgroundRes) {
		// The resource is applied to the root container ll_layout_view, not to the window.
		getContentView().findViewById(R.id.ll_layout_view).setBackgroundResource(backgroundRes);
		return this;
	}

	/**
	 * 取消后是否关闭对话框
	 * @param dismissOnCancel
	 * @return
	 */
	public ZAlertDialog setDismissOnCancel(boolean dismissOnCancel) {
		this.dismissOnCancel = dismissOnCancel;
		return this;
	}

	public ZAlertDialog setCancelListener(View.OnClickListener cancelListener) {
		this.cancelListener = cancelListener;
		return this;
	}

	/**
	 * 点击OK后是否关闭对话框
	 * @param dimissOnOk
	 * @return
	 */
	public ZAlertDialog setDismissOnOk(boolean dimissOnOk) {
		this.dismissOnOk = dimissOnOk;
		return this;
	}

	public ZAlertDialog setOkListener(View.OnClickListener okListener) {
		this.okListener = okListener;
		return this;
	}

	/**
	 * 隐藏 ok按钮
	 * @return
	 */
	public ZAlertDialog hideOkButton() {
		getContentView().findViewById(R.id.tv_ok).setVisibility(View.GONE);
		// hideOkButton and hideCancelButton each also hide the separator line but leave the
		// divider visible. Calling both in turn therefore differs from hideAllButtons, which also
		// hides the divider.
		getContentView().findViewById(R.id.line).setVisibility(View.GONE);
		return this;
	}

	/**
	 * 隐藏 cancel按钮
	 * @return
	 */
	public ZAlertDialog hideCancelButton() {
		getContentView().findViewById(R.id.tv_cancel).setVisibility(View.GONE);
		getContentView().findViewById(R.id.line).setVisibility(View.GONE);
		return this;
	}

	/**
	 * 隐藏所有按钮
	 * @return
	 */
	public ZAlertDialog hideAllButtons() {
		getContentView().findViewById(R.id.tv_cancel).setVisibility(View.GONE);
		getContentView().findViewById(R.id.tv_ok).setVisibility(View.GONE);
		getContentView().findViewById(R.id.line).setVisibility(View.GONE);
		// Hiding the divider as well removes the last trace of the button row.
		getContentView().findViewById(R.id.divider).setVisibility(View.GONE);
		return this;
	}

	/**
	 * 隐藏底部 按钮
	 * @return
	 */
	public ZAlertDialog hideButtons() {
		// Does exactly what hideAllButtons does, view for view.
		getContentView().findViewById(R.id.tv_cancel).setVisibility(View.GONE);
		getContentView().findViewById(R.id.tv_ok).setVisibility(View.GONE);
		getContentView().findViewById(R.id.line).setVisibility(View.GONE);
		getContentView().findViewById(R.id.divider).setVisibility(View.GONE);
		return this;
	}

	/**
	 * 设置确定按钮的文字
	 * @param text
	 * @return
	 */
	public ZAlertDialog setOkText(String text) {
		((TextView) getContentView().findViewById(R.id.tv_ok)).setText(text);
		return this;
	}

	/**
	 * 设置取消按钮的文字
	 * @param text
	 * @return
	 */
	public ZAlertDialog setCancelText(String text) {
		((TextView) getContentView().findViewById(R.id.tv_cancel)).setText(text);
		return this;
	}

	/**
	 * 设置标题
	 * @param title
	 * @return
	 */
	public ZAlertDialog setTitle(String title) {
		((TextView) getContentView().findViewById(R.id.tv_title)).setText(title);
		return this;
	}

	/**
	 * 显示顶部右边关闭按钮
	 * @return
	 */
	public ZAlertDialog showCloseIcon() {
		getContentView().findViewById(R.id.iv_close).setVisibility(View.VISIBLE);
		return this;
	}

	/**
	 * 显示关闭按钮
	 * @return
	 */
	public ZAlertDialog showCloseButton() {
		// Sets the same iv_close view as showCloseIcon, so either call has the same effect.
		getContentView().findViewById(R.id.iv_close).setVisibility(View.VISIBLE);
		return this;
	}

	/**
	 * 添加自定义视图显示在content中
	 * @param view
	 * @return
	 */
	public ZAlertDialog addContentView(View view) {
		((ViewGroup) getContentView().findViewById(R.id.content)).addView(view);
		return this;
	}

	/**
	 * Each call appends another TextView below the existing content and replaces nothing. It is a
	 * full-width view as tall as its text.
	 */
	public ZAlertDialog addMessage(CharSequence message) {
		// The text view is built with the context held by DialogView. It is styled at 15sp, in a
		// gray color resource, centered, and appended after any existing children of the content
		// container.
		TextView tvHint = new TextView(context);
		tvHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		tvHint.setTextColor(context.getResources().getColor(R.color.common_text_gray));
		tvHint.setGravity(Gravity.CENTER);
		tvHint.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		tvHint.setText(message);
		((ViewGroup) getContentView().findViewById(R.id.content)).addView(tvHint);
		return this;
	}

	/**
	 * The handlers in create() go through these getters so that they read the current field values
	 * on every tap.
	 */
	static boolean getDismissOnCancel(ZAlertDialog dialog) {
		return dialog.dismissOnCancel;
	}

	static View.OnClickListener getCancelListener(ZAlertDialog dialog) {
		return dialog.cancelListener;
	}

	static boolean getDismissOnOk(ZAlertDialog dialog) {
		return dialog.dismissOnOk;
	}

	static View.OnClickListener getOkListener(ZAlertDialog dialog) {
		return dialog.okListener;
	}
}
