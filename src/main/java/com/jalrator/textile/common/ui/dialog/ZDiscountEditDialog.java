/*
 * Shows a centered dialog with a length-limited text field, a live "typed/limit" counter, and
 * cancel and OK buttons. create(context, editLen) attaches a TextWatcher that refreshes the
 * counter and cuts input past the limit on each change. That watcher writes the limit into the
 * static maxLength, which all instances share. The OK handler gives the trimmed text to the
 * OnSureClickListener and then closes the dialog only when the field is not empty. Cancel runs its
 * listener, if set, and always dismisses.
 */
package com.jalrator.textile.common.ui.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.R;

public class ZDiscountEditDialog extends DialogView {

	private View.OnClickListener cancelListener;

	/**
	 * 输入最大文本长度
	 */
	private static int maxLength;

	/**
	 * Called with the OK view and the trimmed field text; while it is null, an OK tap only applies
	 * the dismiss rule.
	 */
	private OnSureClickListener sureListener;

	public interface OnSureClickListener {
		void onSure(View v, String editText1);
	}

	ZDiscountEditDialog(Context context, int themeId, int layoutId) {
		super(context, themeId, layoutId);
	}

	/**
	 * editLen is the character limit used by both the counter and the cut-off logic.
	 */
	public static ZDiscountEditDialog create(Context context, final int editLen) {
		final ZDiscountEditDialog dialog = new ZDiscountEditDialog(context, R.style.DialogThemeDefalut, R.layout.dialog_edit_discount);

		View cancelView = dialog.getContentView().findViewById(R.id.tv_cancel);
		View okView = dialog.getContentView().findViewById(R.id.tv_ok);
		final EditText editText = (EditText) dialog.getContentView().findViewById(R.id.editText);

		final TextView countText = (TextView) dialog.getContentView().findViewById(R.id.tv_num);
		// The counter begins at zero before any typing; for example, with editLen 10 it reads
		// "0/10".
		countText.setText("0/" + editLen);
		editText.addTextChangedListener(new TextWatcher() {
			private CharSequence temp;
			private int charLen;
			private int selectionStart;
			private int selectionEnd;

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Keeps the whole current text so afterTextChanged can compare its length against
				// the limit.
				temp = s;

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Because maxLength is static, this rewrites the value for every instance on each
				// edit, using this dialog's editLen.
				ZDiscountEditDialog.setMaxLength(editLen);
				// charLen is the room left, so maxLength - charLen is just s.length(). For
				// example, with limit 10 and 4 characters, charLen is 6 and the counter shows
				// "4/10".
				charLen = maxLength - s.length();
				countText.setText(maxLength - charLen + "/" + editLen);
				selectionStart = editText.getSelectionStart();
				selectionEnd = editText.getSelectionEnd();
				// Past the limit, this deletes from one before the cursor to the selection end
				// (or trims the tail when the cursor is at the start), then puts the cursor back.
				// For example, typing an eleventh character at position 11 with limit 10 removes
				// range 10..11.
				if (temp.length() > maxLength) {
					if (selectionStart > 0) {
						s.delete(selectionStart - 1, selectionEnd);
					} else {
						s.delete(maxLength, s.length());
					}
					// The selection end is saved before setText replaces the content, then
					// restored so the cursor returns to where the edit happened.
					int tempSelection = selectionEnd;
					editText.setText(s);
					editText.setSelection(tempSelection);
				}
			}
		});

		cancelView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (getCancelListener(dialog) != null)
					getCancelListener(dialog).onClick(v);
				dialog.dismiss();
			}
		});
		okView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The listener runs before the dismiss check, so it is told about every tap,
				// including one on an empty field.
				if (getSureListener(dialog) != null) {
					getSureListener(dialog).onSure(v, editText.getText().toString().trim());
				}
				// The check uses the untrimmed text. An empty field keeps the dialog open, while a
				// field of only spaces closes it even though the listener received "".
				if (!StringUtil.equalsNullSafe(editText.getText().toString(), ""))
					dialog.dismiss();
			}
		});

		dialog.setWindowAnim(R.style.CenterFadeAnim);
		dialog.setGravity(Gravity.CENTER);

		return dialog;
	}

	/**
	 * 设置标题
	 * @param title
	 * @return
	 */
	public ZDiscountEditDialog setTitle(String title) {
		((TextView) getContentView().findViewById(R.id.tv_title)).setText(title);
		return this;
	}

	/**
	 * 设置输入框的内容
	 * @param editText1
	 * @return
	 */
	public ZDiscountEditDialog setInputText(String editText1) {
		// A blank value, as judged by StringUtil.isBlank, is written as "", so the field shows its
		// hint instead of whitespace.
		if (StringUtil.isBlank(editText1)) {
			((EditText) getContentView().findViewById(R.id.editText)).setText("");
		} else {
			((EditText) getContentView().findViewById(R.id.editText)).setText(editText1);
		}

		return this;
	}

	/**
	 * 设置输入框提示文字
	 * @param hint
	 * @return
	 */
	public ZDiscountEditDialog setHint2(String hint) {
		((EditText) getContentView().findViewById(R.id.editText)).setHint(hint);
		return this;
	}

	public ZDiscountEditDialog setSureListener(OnSureClickListener sureListener) {
		this.sureListener = sureListener;
		return this;
	}

	public ZDiscountEditDialog setCancelText(String cancelText) {
		((TextView) getContentView().findViewById(R.id.tv_cancel)).setText(cancelText);
		return this;
	}

	public ZDiscountEditDialog setSureText(String sureText) {
		((TextView) getContentView().findViewById(R.id.tv_ok)).setText(sureText);
		return this;
	}

	static View.OnClickListener getCancelListener(ZDiscountEditDialog dialog) {
		return dialog.cancelListener;
	}

	static OnSureClickListener getSureListener(ZDiscountEditDialog dialog) {
		return dialog.sureListener;
	}

	/**
	 * Used only by the watcher in create(); the value is shared by all instances.
	 */
	static void setMaxLength(int maxLength) {
		ZDiscountEditDialog.maxLength = maxLength;
	}

}
