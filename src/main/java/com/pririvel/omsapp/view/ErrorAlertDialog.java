/*
 * Builds a modal alert from an inflated layout with an optional title, two messages and buttons,
 * plus a text field whose Enter key publishes its contents as a sticky ErrorAlertDialogEvent on
 * the default EventBus. create() must run first, because it inflates the views and builds the
 * Dialog that the setters, dismiss() and show() all use. Setters only store text and raise has*
 * flags. show() then calls refreshViews(), which turns those flags into visibility, default labels
 * and button backgrounds, and afterwards shows the window and refocuses the field.
 */
package com.pririvel.omsapp.view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.event.ErrorAlertDialogEvent;

import me.goldze.mvvmhabit.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class ErrorAlertDialog {
    private Context context;
    private Dialog dialog;
    private EditText searchEdit;
    private TextView copyView;
    WindowManager.LayoutParams layoutParams;
    private TextView titleView;
    private TextView msgView;
    private TextView msg2View;
    private TextView negButton;
    private TextView posButton;
    private View lineView;
    /**
     * The setters raise these flags and refreshViews() reads them to decide what becomes visible,
     * so setting a view's text alone never makes it appear.
     */
    private boolean hasTitle = false;
    private boolean hasMsg = false;
    private boolean hasMsg2 = false;
    private boolean hasPosButton = false;
    private boolean hasNegButton = false;

    public ErrorAlertDialog(Context context) {
        this.context = context;
    }

    public ErrorAlertDialog create() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_alertdialog, null);
        copyView = view.findViewById(R.id.tv_copy);

        titleView = view.findViewById(R.id.txt_title);
        // The optional parts start hidden here, and refreshViews() reveals only the ones the
        // caller configured.
        titleView.setVisibility(View.GONE);
        msgView = view.findViewById(R.id.txt_msg);
        msgView.setVisibility(View.GONE);
        msg2View = view.findViewById(R.id.txt_msg2);
        msg2View.setVisibility(View.GONE);
        negButton = view.findViewById(R.id.tv_neg);
        negButton.setVisibility(View.GONE);
        posButton = view.findViewById(R.id.tv_pos);
        posButton.setVisibility(View.GONE);
        lineView = view.findViewById(R.id.img_line);
        lineView.setVisibility(View.GONE);

        searchEdit = view.findViewById(R.id.etSearch);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        layoutParams = dialog.getWindow().getAttributes();
        // Width comes from the whole display's metrics rather than the context's. On a
        // 1080-pixel-wide screen the dialog is (int)(1080 * 0.75) = 810 pixels wide.
        DisplayMetrics d = Resources.getSystem().getDisplayMetrics();
        layoutParams.width = (int) (d.widthPixels * 0.75);
        dialog.getWindow().setAttributes(layoutParams);
        // By default neither an outside touch nor the back key closes the dialog.
        // setCancelableFlag() can change the back-key behaviour later.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        searchEdit.requestFocus();
        searchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // There is no action check, so one Enter press can match on both key down and key
                // up, and each match posts its own runnable. The first run publishes the text and
                // clears the field, so the second finds it empty, posts no event and only
                // dismisses again. Returning false leaves the key event to the field's normal
                // handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_UNKNOWN) {
                    searchEdit.post(new Runnable() {
                        @Override
                        public void run() {
                            String result = searchEdit.getText().toString();
                            // Empty input publishes nothing but still clears the field and
                            // dismisses. A sticky post keeps the last event so that subscribers
                            // registering later still receive it.
                            if (!StringUtils.isEmpty(result)) {
                                EventBus.getDefault().postSticky(new ErrorAlertDialogEvent(result));
                            }
                            searchEdit.setText("");
                            dismiss();
                        }
                    });
                }
                return false;
            }
        });
        return this;
    }

    public ErrorAlertDialog dismiss() {
        dialog.dismiss();
        return this;
    }

    /**
     * This changes only back-key cancelling; the outside-touch setting made in create() stays as
     * it is.
     */
    public ErrorAlertDialog setCancelableFlag(boolean flag) {
        dialog.setCancelable(flag);
        return this;
    }

    public ErrorAlertDialog setCopyListener(View.OnClickListener listener) {
        // The copy handler runs only the caller's listener and does not close the dialog. A null
        // listener throws when the view is clicked.
        copyView.setOnClickListener(v -> dispatchClick(listener, v));
        return this;
    }

    public ErrorAlertDialog setMsg2(String msg) {
        // Both branches set the given text, and a null msg reaches the else branch unchanged.
        // Raising hasMsg2 is what makes the view visible at show(); setMsg() works the same way
        // for the first message.
        hasMsg2 = true;
        if ("".equals(msg)) {
            msg2View.setText("");
        } else {
            msg2View.setText(msg);
        }
        return this;
    }

    public ErrorAlertDialog setMsg(String msg) {
        hasMsg = true;
        if ("".equals(msg)) {
            msgView.setText("");
        } else {
            msgView.setText(msg);
        }
        return this;
    }

    public ErrorAlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        hasPosButton = true;
        // An empty label falls back to the same default text that refreshViews() uses when no
        // button is set. A null label is passed through as is.
        if ("".equals(text)) {
            posButton.setText("确定");
        } else {
            posButton.setText(text);
        }
        // The caller's listener runs first and the dialog is dismissed afterwards, so the listener
        // must not be null.
        posButton.setOnClickListener(v -> clickAndDismiss(listener, v));
        return this;
    }

    public ErrorAlertDialog setTitle(String title) {
        hasTitle = true;
        if ("".equals(title)) {
            titleView.setText("");
        } else {
            titleView.setText(title);
        }

        return this;
    }

    /**
     * Dispatch onClick() event to {@link View.OnClickListener#onClick(View)}, only execute onClick().
     */
    private static void dispatchClick(View.OnClickListener listener, View v) {
        listener.onClick(v);
    }

    /**
     * Dismiss the {@link Dialog} object.
     */
    private void dismissOnCopy(View view) {
        dialog.dismiss();
    }

    /**
     * Dispatch onClick() event to {@link View.OnClickListener#onClick(View)}, then dismiss the {@link Dialog} object.
     */
    private void clickAndDismiss(View.OnClickListener listener, View v) {
        listener.onClick(v);
        dialog.dismiss();
    }

    /**
     * Display the dialog when it is invoked.
     */
    public void show() {
        // refreshViews() runs on each show, so setters called between shows take effect on the
        // next one. The flags are never reset, so a part that was shown once stays visible.
        refreshViews();
        dialog.show();
        if (searchEdit != null) {
            // The focus request is posted to the window's decor view, so it runs on a later pass
            // of the UI thread's queue after dialog.show() has returned.
            dialog.getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    searchEdit.requestFocus();
                }
            });

        }
    }

    /**
     * Applies visibility and backgrounds of the views before showing.
     */
    private void refreshViews() {
        //Neither title nor message set: show the default title
        if (!hasTitle && !hasMsg) {
            titleView.setText("提示");
            titleView.setVisibility(View.VISIBLE);
        }
        //If there is a title, set the title visible
        if (hasTitle) {
            titleView.setVisibility(View.VISIBLE);
        }
        //If there is a message, set the message visible
        if (hasMsg) {
            msgView.setVisibility(View.VISIBLE);
        }
        if (hasMsg2) {
            msg2View.setVisibility(View.VISIBLE);
        }

        //Neither button
        if (!hasPosButton && !hasNegButton) {
            // When no button is configured, a default positive button appears. Since no caller
            // listener was attached to it, it only closes the dialog.
            posButton.setText("确定");
            posButton.setVisibility(View.VISIBLE);
            posButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
            //The default button only dismisses the dialog
            posButton.setOnClickListener(this::dismissOnCopy);
        }
        //There are two buttons
        if (hasPosButton && hasNegButton) {
            posButton.setVisibility(View.VISIBLE);
            posButton.setBackgroundResource(R.drawable.alertdialog_right_selector);
            negButton.setVisibility(View.VISIBLE);
            negButton.setBackgroundResource(R.drawable.alertdialog_left_selector);
            // The divider line is shown only when both buttons are present.
            lineView.setVisibility(View.VISIBLE);
        }
        //There is only right button
        if (hasPosButton && !hasNegButton) {
            posButton.setVisibility(View.VISIBLE);
            posButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
        }

        //There is only left button
        if (!hasPosButton && hasNegButton) {
            negButton.setVisibility(View.VISIBLE);
            negButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
        }
    }

}
