/*
 * Fills the three view fields of MessageRemindActivity from a source view when constructed, and
 * sets them back to null in unbind. findRequiredViewAsType throws if a view id is missing or has
 * the wrong type.
 */
package com.pririvel.omsapp.activity;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.data.DefaultLoadingView;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class MessageRemindActivity_ViewBinding implements Unbinder {
  private MessageRemindActivity target;

  public MessageRemindActivity_ViewBinding(MessageRemindActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", ZRecyclerView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.emptyLoading = Utils.findRequiredViewAsType(source, R.id.empty_loading, "field 'emptyLoading'", DefaultLoadingView.class);
  }

  @Override
  public void unbind() {
    MessageRemindActivity target = this.target;
    // unbind works only once; the target reference is cleared below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swiperefreshlayout = null;
    target.emptyLoading = null;
  }
}
