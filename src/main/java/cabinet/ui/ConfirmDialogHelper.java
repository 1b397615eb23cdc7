/*
 * Shows a reusable confirm/cancel bottom dialog and passes one payload to a callback on confirm.
 * show closes any earlier dialog first and binds the optional texts. Both buttons and outside
 * cancellation lead to dismiss, so the dialog field holds at most one dialog. Texts and the
 * callback are read when the view is bound, so they must be set before show.
 */
package cabinet.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import dialog.BottomDialogBuilder;

import net.mivabex.opmsdk.R;

public final class ConfirmDialogHelper {
    public interface ConfirmCallback<T> {
        void onConfirm(T data);
    }

    public BottomDialogBuilder dialog;
    public ConfirmCallback callback;
    public String tipsText;
    public String cancelText;
    public String confirmText;

    public final void show(final FragmentActivity activity, final Object data) {
        dismiss();
        BottomDialogBuilder builder = BottomDialogBuilder.newInstance(activity.getSupportFragmentManager());
        builder.viewBinder = new BottomDialogBuilder.ViewBinder() {
            @Override
            public void onBindView(View view) {
                TextView tipsView = view.findViewById(R.id.tv_content_tips);
                TextView cancelView = view.findViewById(R.id.tv_cancel);
                TextView confirmView = view.findViewById(R.id.tv_confirm);
                // Empty or null texts leave the layout's own wording in place.
                if (!TextUtils.isEmpty(tipsText)) {
                    tipsView.setText(tipsText);
                }
                if (!TextUtils.isEmpty(cancelText)) {
                    cancelView.setText(cancelText);
                }
                if (!TextUtils.isEmpty(confirmText)) {
                    confirmView.setText(confirmText);
                }
                cancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                       dismiss();
                    }
                });
                confirmView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        // The callback runs before the dialog closes; with a null callback,
                        // confirm acts like cancel.
                        if (callback != null) {
                            callback.onConfirm(data);
                        }
                        dismiss();
                    }
                });
            }
        };
        // Cancelling the dialog also runs dismiss, so the stored reference is cleared.
        builder.cancelListener = new BottomDialogBuilder.DismissCancelListener() {
            @Override
            public final void cancel() {
                dismiss();
            }
        };
        builder.layoutId = R.layout.confirm_dialog;
        builder.widthRatio = 0.9F;
        builder.tag = "BottomDialog";
        dialog = builder.show();
    }

    public final void dismiss() {
        if (this.dialog != null) {
            this.dialog.dismiss();
            this.dialog = null;
        }
    }

    /**
     * Returns false as soon as dismiss has cleared the field.
     */
    public final boolean isShowing() {
        return this.dialog != null && this.dialog.getShowsDialog();
    }
}
