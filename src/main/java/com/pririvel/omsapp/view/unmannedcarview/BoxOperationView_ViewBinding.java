/*
 * Connects a BoxOperationView to its inflated children. The constructor looks up each of the three
 * required ids, stores the view in the target's field and installs a click listener that calls
 * target.onViewClicked; unbind reverses all of it. The three View fields keep the clicked views so
 * that unbind can still remove their listeners after the target's fields are cleared.
 */
package com.pririvel.omsapp.view.unmannedcarview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;

public class BoxOperationView_ViewBinding implements Unbinder {
    private BoxOperationView target;

    private View openView;
    private View pauseView;
    private View closeView;

    public BoxOperationView_ViewBinding(BoxOperationView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source, and the quoted text names the
        // field and the method in that error message.
        view = Utils.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'onViewClicked'");
        target.tvOpen = Utils.castView(view, R.id.tv_open, "field 'tvOpen'", TextView.class);
        openView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before doClick passes the view on
        // to the target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pause, "field 'tvPause' and method 'onViewClicked'");
        target.tvPause = Utils.castView(view, R.id.tv_pause, "field 'tvPause'", TextView.class);
        pauseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
        target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        BoxOperationView target = this.target;
        // A second call to unbind fails here, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOpen = null;
        target.tvPause = null;
        target.tvClose = null;

        openView.setOnClickListener(null);
        openView = null;
        pauseView.setOnClickListener(null);
        pauseView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
