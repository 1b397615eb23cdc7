// Stand-in for the unmanned-car SDK's bottom sheet dialog (package dialog, not served by Maven Central):
// a DialogFragment that shows layoutId at the bottom of the screen, widthRatio of its width, hands
// the inflated view to viewBinder, and tells cancelListener when the user cancels it.
package dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class BottomDialogBuilder extends DialogFragment {
    public interface ViewBinder {
        void onBindView(View view);
    }

    public interface DismissCancelListener {
        void cancel();
    }

    public ViewBinder viewBinder;
    public DismissCancelListener cancelListener;
    public int layoutId;
    public float widthRatio = 1f;
    public String tag;
    private FragmentManager fragmentManager;

    public static BottomDialogBuilder newInstance(FragmentManager fragmentManager) {
        BottomDialogBuilder builder = new BottomDialogBuilder();
        builder.fragmentManager = fragmentManager;
        return builder;
    }

    public BottomDialogBuilder show() {
        show(fragmentManager, tag);
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(layoutId, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (viewBinder != null) {
            viewBinder.onBindView(view);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout((int) (getResources().getDisplayMetrics().widthPixels * widthRatio), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (cancelListener != null) {
            cancelListener.cancel();
        }
    }
}
