/*
 * Binds the put-in view's search box, select-all toggle, delete, add and confirm buttons, recycler
 * list and two summary text views from a root view onto the target's fields. The four clickable
 * views each send clicks to target.onViewClicked through ButterKnife's DebouncingOnClickListener.
 * They are kept in fields so that unbind can detach those listeners. unbind clears every bound
 * field and may run only once; a second call throws IllegalStateException.
 */
package com.pririvel.omsapp.view.externalreturn.putinview;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class ExExternalReturnPutInView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ExExternalReturnPutInView target;

  private View ctAllView;

  private View tvDeleteView;

  private View tvAddView;

  private View tvSureView;

  /**
   * Each required lookup throws, naming the field, when the id is missing from source or the view
   * has the wrong type.
   */
  public ExExternalReturnPutInView_ViewBinding(final ExExternalReturnPutInView target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etSearch'", EditTextWithDelete.class);
    view = Utils.findRequiredView(source, R.id.selector_all_button, "field 'ctAll' and method 'onViewClicked'");
    target.ctAll = Utils.castView(view, R.id.selector_all_button, "field 'ctAll'", CheckedTextView.class);
    ctAllView = view;
    // Debouncing drops clicks that arrive in quick succession, so a double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.zRecyclerView = Utils.findRequiredViewAsType(source, R.id.zRecy_list, "field 'zRecyclerView'", ZRecyclerView.class);
    target.tvIsallCheck = Utils.findRequiredViewAsType(source, R.id.tv_isall_check, "field 'tvIsallCheck'", TextView.class);
    target.tvSumPrice = Utils.findRequiredViewAsType(source, R.id.tv_sum_price, "field 'tvSumPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    ExExternalReturnPutInView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.ctAll = null;
    target.tvDelete = null;
    target.tvAdd = null;
    target.tvSure = null;
    target.zRecyclerView = null;
    target.tvIsallCheck = null;
    target.tvSumPrice = null;

    // Clears the listeners on the kept views so that the views no longer reference the target
    // after unbinding.
    ctAllView.setOnClickListener(null);
    ctAllView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
