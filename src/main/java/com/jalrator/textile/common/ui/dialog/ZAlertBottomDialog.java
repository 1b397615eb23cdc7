/*
 * Builds a dialog anchored at the bottom of the screen, with cancel, OK and close views taken from
 * its layout, and lets callers configure it through chained setters that each return the same
 * dialog. create() attaches the click handlers once. Those handlers read the listener and dismiss
 * flag through the static getters at click time, so setters called after create() still take
 * effect. Cancel and OK run the caller's listener first and then dismiss only if their flag is
 * true; close always dismisses. The remaining setters change views inside the content view
 * directly.
 */
package com.jalrator.textile.common.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrator.textile.common.R;

public class ZAlertBottomDialog extends DialogView {

	/**
	 * Both dismiss flags start as true, so a tap on cancel or OK closes the dialog unless the
	 * caller passes false to the matching setter.
	 */
	private boolean dismissOnCancel = true;
	private View.OnClickListener cancelListener;

	private boolean dismissOnOk = true;
	private View.OnClickListener okListener;

	ZAlertBottomDialog(Context context, int themeId, int layoutId) {
		super(context, themeId, layoutId);
	}

	public static ZAlertBottomDialog create(Context context) {
		final ZAlertBottomDialog dialog = new ZAlertBottomDialog(context, R.style.DialogThemeDefalut, R.layout.dialog_alert_ok_cancel_bottom);

		// Each of these ids must exist in the bottom layout; a missing view makes findViewById
		// return null, and the setOnClickListener call below then throws.
		View cancelView = dialog.getContentView().findViewById(R.id.tv_cancel);
		View okView = dialog.getContentView().findViewById(R.id.tv_ok);
		View closeView = dialog.getContentView().findViewById(R.id.iv_close);
		cancelView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The listener stays null until setCancelListener is called, so the check lets a
				// tap close the dialog without a callback; the listener always runs before any
				// dismiss.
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
		// Close takes no caller listener and ignores both dismiss flags.
		closeView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.setWindowAnim(R.style.CenterFadeAnim);
		dialog.setGravity(Gravity.BOTTOM);

		return dialog;
	}

	/**
	 * 隐藏底部 按钮
	 * @return
	 */
	public ZAlertBottomDialog hideButtons() {
		getContentView().findViewById(R.id.tv_cancel).setVisibility(View.GONE);
		getContentView().findViewById(R.id.tv_ok).setVisibility(View.GONE);
		// The separator line goes with the buttons so that no stray divider is left once both are
		// gone.
		getContentView().findViewById(R.id.line).setVisibility(View.GONE);
		return this;
	}

	/**
	 * 点击OK后是否关闭对话框
	 * @param dimissOnOk
	 * @return
	 */
	public ZAlertBottomDialog setDismissOnOk(boolean dimissOnOk) {
		this.dismissOnOk = dimissOnOk;
		return this;
	}

	public ZAlertBottomDialog setOkListener(View.OnClickListener okListener) {
		this.okListener = okListener;
		return this;
	}

	/**
	 * 点击取消后是否关闭对话框
	 * @param dismissOnCancel
	 * @return
	 */
	public ZAlertBottomDialog setDismissOnCancel(boolean dismissOnCancel) {
		this.dismissOnCancel = dismissOnCancel;
		return this;
	}

	public ZAlertBottomDialog setCancelListener(View.OnClickListener cancelListener) {
		this.cancelListener = cancelListener;
		return this;
	}

	/**
	 * 隐藏 ok按钮
	 * @return
	 */
	public ZAlertBottomDialog hideOkButton() {
		getContentView().findViewById(R.id.tv_ok).setVisibility(View.GONE);
		getContentView().findViewById(R.id.line).setVisibility(View.GONE);
		return this;
	}

	/**
	 * 设置标题
	 * @param title
	 * @return
	 */
	public ZAlertBottomDialog setTitle(String title) {
		((TextView) getContentView().findViewById(R.id.tv_title)).setText(title);
		return this;
	}

	/**
	 * 显示顶部右边关闭按钮
	 * @return
	 */
	public ZAlertBottomDialog showCloseIcon() {
		getContentView().findViewById(R.id.iv_close).setVisibility(View.VISIBLE);
		return this;
	}

	/**
	 * 添加自定义视图显示在content中
	 * @param view
	 * @return
	 */
	public ZAlertBottomDialog addContentView(View view) {
		((ViewGroup) getContentView().findViewById(R.id.content)).addView(view);
		return this;
	}

	/**
	 * The click handlers built in create() call these getters, so each tap uses the field values
	 * current at that moment rather than the values at creation.
	 */
	static boolean getDismissOnCancel(ZAlertBottomDialog dialog) {
		return dialog.dismissOnCancel;
	}

	static View.OnClickListener getCancelListener(ZAlertBottomDialog dialog) {
		return dialog.cancelListener;
	}

	static boolean getDismissOnOk(ZAlertBottomDialog dialog) {
		return dialog.dismissOnOk;
	}

	static View.OnClickListener getOkListener(ZAlertBottomDialog dialog) {
		return dialog.okListener;
	}
}
