/*
 * Connects a TallyingGoodsRecordDetailView's four view fields to children of a source view, looked
 * up by id, and clears them again on unbind. Each lookup requires the child to exist with the
 * expected type and uses the quoted field name in its error message.
 */
package com.pririvel.omsapp.view.tallyinggoods;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;

public class TallyingGoodsRecordDetailView_ViewBinding implements Unbinder {
  private TallyingGoodsRecordDetailView target;

  public TallyingGoodsRecordDetailView_ViewBinding(TallyingGoodsRecordDetailView target,
      View source) {
    this.target = target;

    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvTallyingNum = Utils.findRequiredViewAsType(source, R.id.tv_tallying_num, "field 'tvTallyingNum'", TextView.class);
    target.tvTallyingTime = Utils.findRequiredViewAsType(source, R.id.tv_tallying_time, "field 'tvTallyingTime'", TextView.class);
    target.tallyingGoodsRecordDetailGoodsView = Utils.findRequiredViewAsType(source, R.id.tallying_goods_record_detail_goods_view, "field 'tallyingGoodsRecordDetailGoodsView'", TallyingGoodsRecordDetailGoodsView.class);
  }

  @Override
  public void unbind() {
    TallyingGoodsRecordDetailView target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvTallyingNum = null;
    target.tvTallyingTime = null;
    target.tallyingGoodsRecordDetailGoodsView = null;
  }
}
