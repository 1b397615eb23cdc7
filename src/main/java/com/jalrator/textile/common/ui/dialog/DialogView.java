/*
 * Wraps a Dialog around a content view that is either inflated from a layout id or passed in at
 * construction. The Dialog is built lazily on the first show or createDialog call. The setters for
 * gravity, animation, cancelability and touch-outside cancel only store fields that createDialog
 * reads, so they must be called before the dialog is built. Only the cancel listener is also
 * forwarded to a dialog that already exists. The window is stretched to the display width and
 * placed with the stored gravity.
 */
package com.jalrator.textile.common.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.jalrator.android.framework.util.ContextUtil;

public abstract class DialogView {

    /**
     * Kept for the life of this object and reused each time the dialog is shown.
     */
    private View contentView;
    private Dialog dialog;
    /**
     * Used both to build the Dialog and, in show, to find the activity it belongs to.
     */
    protected Context context;
    // 实现显示动画
    private int animRes;

    private int gravity = Gravity.CENTER;
    private boolean cancelOnTouchOutside = true;
    private boolean cancelable = true;
    /**
     * Only heights of zero or more are applied; the default MATCH_PARENT is -1 and so leaves the
     * window's own height.
     */
    private int height = LinearLayout.LayoutParams.MATCH_PARENT;
    /**
     * Zero means no theme, and the plain Dialog constructor is used.
     */
    private int themeRes;
    private DialogInterface.OnCancelListener cancelListener;

    protected DialogView(Context context, int themeRes, int layoutResId) {
        this.themeRes = themeRes;
        this.context = context;
        contentView = View.inflate(context, layoutResId, null);
    }

    protected DialogView(Context context, int themeRes, View layoutResId) {
        this.themeRes = themeRes;
        this.context = context;
        contentView = layoutResId;
    }

    public void createDialog() {
        // Builds the dialog only once; later calls keep the first dialog and ignore settings
        // changed since.
        if (null == dialog) {
            if (themeRes == 0) {
                dialog = new Dialog(context);
            } else {
                dialog = new Dialog(context, themeRes);
            }
            dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
            dialog.setCancelable(cancelable);
            if (cancelListener != null) {
                dialog.setOnCancelListener(cancelListener);
            }
            // 取消title必须在设置view之前调用
            Window window = dialog.getWindow();
            // Android rejects feature requests made after content is set, so this must stay above
            // setContentView.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(contentView);
            Display d = window.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
            WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
            // The width is taken from the default display's width in pixels.
            p.width = d.getWidth();
            if (height > -1) {
                p.height = height;
            }
            p.gravity = gravity;
            if (animRes != 0) {
                window.setWindowAnimations(animRes);
            }
            window.setAttributes(p); // 设置生效
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public Dialog getDialog() {
        return dialog;
    }

    public View getContentView() {
        return contentView;
    }

    public boolean isShowing() {
        // Returns false before the first show, when no dialog exists yet.
        return dialog == null ? false : dialog.isShowing();
    }

    /**
     * 动画效果
     */
    public void setWindowAnim(int animRes) {
        this.animRes = animRes;
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        // A null listener is ignored, so an existing cancel listener cannot be cleared here.
        if (listener != null) {
            cancelListener = listener;
            if (dialog != null) {
                dialog.setOnCancelListener(listener);
            }
        }
    }

    /**
     * 设置是否允许back健取消
     */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        this.cancelOnTouchOutside = cancel;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public DialogView show() {
        // Any Throwable from building or showing is caught and dropped, and this instance is
        // returned either way for chaining.
        try {
            createDialog();
            Activity activity = ContextUtil.getActivity(context);
            // Showing is skipped when ContextUtil.getActivity yields no activity or one that is
            // finishing, though the dialog has still been created.
            if (activity != null && !activity.isFinishing()) {
                dialog.show();
            }
        } catch (Throwable e) {
        }
        return this;
    }

}
