/*
 * Binds the views of a GargoListView layout into that object's fields, and releases them again
 * through ButterKnife's Unbinder contract. The constructor looks up each field by resource id
 * inside the given source view and casts it to the declared widget type. unbind later nulls that
 * same set of fields. The constructor must run before the target reads any bound field, and unbind
 * is meant to run once, when the target's views go away.
 */
package com.pririvel.omsapp.view.takeview;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.FulfilledListView;

public class GargoListView_ViewBinding implements Unbinder {
    private GargoListView target;

    /**
     * Each lookup searches the source view tree. If an id is missing, or the view has a different
     * type, the call fails and uses the description string to name the field, so the layout must
     * contain all fifteen ids.
     */
    public GargoListView_ViewBinding(GargoListView target, View source) {
        this.target = target;

        target.imgBuck = Utils.findRequiredViewAsType(source, R.id.img_buck, "field 'imgBuck'", ImageView.class);
        target.imgSite = Utils.findRequiredViewAsType(source, R.id.img_site, "field 'imgSite'", ImageView.class);
        target.dialing = Utils.findRequiredViewAsType(source, R.id.dialing, "field 'dialing'", ImageView.class);
        // takeGoodsList is cast to FulfilledListView, so the layout must declare that exact class
        // (or a subclass) under take_goods_list.
        target.takeGoodsList = Utils.findRequiredViewAsType(source, R.id.take_goods_list, "field 'takeGoodsList'", FulfilledListView.class);
        target.checkboxSelectAllGoods = Utils.findRequiredViewAsType(source, R.id.checkbox_select_all_goods, "field 'checkboxSelectAllGoods'", ImageView.class);
        target.btnBatchAssign = Utils.findRequiredViewAsType(source, R.id.btn_batch_assign, "field 'btnBatchAssign'", Button.class);
        target.llBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_container, "field 'llBottomContainer'", LinearLayout.class);
        target.nameOfShop = Utils.findRequiredViewAsType(source, R.id.nameOfShop, "field 'nameOfShop'", TextView.class);
        target.storeAddress = Utils.findRequiredViewAsType(source, R.id.store_address, "field 'storeAddress'", TextView.class);
        target.copy = Utils.findRequiredViewAsType(source, R.id.copy, "field 'copy'", TextView.class);
        target.tvIsallCheck = Utils.findRequiredViewAsType(source, R.id.tv_isall_check, "field 'tvIsallCheck'", TextView.class);
        // tvNum is found through the tv_boci_type id, not an id matching its name, so renaming
        // either side must keep the two paired.
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_boci_type, "field 'tvNum'", TextView.class);
        target.butPrint = Utils.findRequiredViewAsType(source, R.id.but_print, "field 'butPrint'", Button.class);
        target.butSecn = Utils.findRequiredViewAsType(source, R.id.but_secn, "field 'butSecn'", Button.class);
        target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GargoListView target = this.target;
        // Clearing target before nulling the fields makes a second unbind throw instead of quietly
        // repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the target's references to the old view tree, so none of
        // these widgets is usable after unbind.
        target.imgBuck = null;
        target.imgSite = null;
        target.dialing = null;
        target.takeGoodsList = null;
        target.checkboxSelectAllGoods = null;
        target.btnBatchAssign = null;
        target.llBottomContainer = null;
        target.nameOfShop = null;
        target.storeAddress = null;
        target.copy = null;
        target.tvIsallCheck = null;
        target.tvNum = null;
        target.butPrint = null;
        target.butSecn = null;
        target.llLayout = null;
    }
}
