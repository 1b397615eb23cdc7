/*
 * Binds nine child views of a ToPurchaseView by id into its fields, checking each for presence and
 * type, and clears them again in unbind. It attaches no listeners, since ToPurchaseView registers
 * its own in its constructor after binding. Unbind may run only once and throws
 * IllegalStateException on a second call.
 */
package com.pririvel.omsapp.view.takeview;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class ToPurchaseView_ViewBinding implements Unbinder {
    private ToPurchaseView target;

    public ToPurchaseView_ViewBinding(ToPurchaseView target, View source) {
        this.target = target;

        // A missing id or a wrong view class throws IllegalStateException naming the field, so the
        // layout must keep all nine ids with these types.
        target.nameOfShop = Utils.findRequiredViewAsType(source, R.id.nameOfShop, "field 'nameOfShop'", TextView.class);
        target.storeAddress = Utils.findRequiredViewAsType(source, R.id.store_address, "field 'storeAddress'", TextView.class);
        target.copy = Utils.findRequiredViewAsType(source, R.id.copy, "field 'copy'", TextView.class);
        target.dialing = Utils.findRequiredViewAsType(source, R.id.dialing, "field 'dialing'", ImageView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditTextWithDelete.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.btnBatchAssign = Utils.findRequiredViewAsType(source, R.id.btn_batch_assign, "field 'btnBatchAssign'", Button.class);
        target.takeGoodsList = Utils.findRequiredViewAsType(source, R.id.take_goods_list, "field 'takeGoodsList'", ToPurchaseListView.class);
    }

    @Override
    public void unbind() {
        ToPurchaseView target = this.target;
        // target is nulled on the first unbind, which is how a repeated call is detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameOfShop = null;
        target.storeAddress = null;
        target.copy = null;
        target.dialing = null;
        target.etSearch = null;
        target.tvAmount = null;
        target.tvTotalPrice = null;
        target.btnBatchAssign = null;
        target.takeGoodsList = null;
    }
}
