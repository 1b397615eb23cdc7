/*
 * Connects the activity's annotated fields and click handler to the inflated layout, and undoes
 * this in unbind. The constructor looks up both views by id and fails if either is missing or has
 * the wrong type. It keeps the clickable view so that unbind can later remove its listener.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.tallyinggoods.TallyingGoodsRecordDetailView;

public class TallyingGoodsRecordDetailActivity_ViewBinding implements Unbinder {
  private TallyingGoodsRecordDetailActivity target;

  private View selectShowTypeView;

  public TallyingGoodsRecordDetailActivity_ViewBinding(
      final TallyingGoodsRecordDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tallyingGoodsRecordDetailView = Utils.findRequiredViewAsType(source, R.id.tallying_goods_record_detail_view, "field 'tallyingGoodsRecordDetailView'", TallyingGoodsRecordDetailView.class);
    // The same view backs both the field and the click handler, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_select_show_type, "field 'tvSelectShowType' and method 'onViewClicked'");
    target.tvSelectShowType = Utils.castView(view, R.id.tv_select_show_type, "field 'tvSelectShowType'", TextView.class);
    selectShowTypeView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TallyingGoodsRecordDetailActivity target = this.target;
    // unbind may run only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tallyingGoodsRecordDetailView = null;
    target.tvSelectShowType = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    selectShowTypeView.setOnClickListener(null);
    selectShowTypeView = null;
  }
}
