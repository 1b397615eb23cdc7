/*
 * Connects each @BindView field of SoldListView to its view inside the inflated layout, and sets
 * those fields back to null on unbind.
 */
package com.pririvel.omsapp.view.takeview;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.StockoutListView;

/**
 * ButterKnife.bind in SoldListView's constructor creates one of these and returns it as the
 * Unbinder; target stays set until unbind is called.
 */
public class SoldListView_ViewBinding implements Unbinder {
    private SoldListView target;

    public SoldListView_ViewBinding(SoldListView target, View source) {
        this.target = target;

        // Each lookup searches source by id and checks the class, so a missing id or a view of the
        // wrong type fails the bind with an exception whose text names the field, such as
        // stock_out_list not being a StockoutListView.
        target.imgBuck = Utils.findRequiredViewAsType(source, R.id.img_buck, "field 'imgBuck'", ImageView.class);
        target.nameOfShop = Utils.findRequiredViewAsType(source, R.id.nameOfShop, "field 'nameOfShop'", TextView.class);
        target.dialing = Utils.findRequiredViewAsType(source, R.id.dialing, "field 'dialing'", ImageView.class);
        target.imgSite = Utils.findRequiredViewAsType(source, R.id.img_site, "field 'imgSite'", ImageView.class);
        target.storeAddress = Utils.findRequiredViewAsType(source, R.id.store_address, "field 'storeAddress'", TextView.class);
        target.copy = Utils.findRequiredViewAsType(source, R.id.copy, "field 'copy'", TextView.class);
        target.stockOutList = Utils.findRequiredViewAsType(source, R.id.stock_out_list, "field 'stockOutList'", StockoutListView.class);
        target.checkboxSelectAllGoods = Utils.findRequiredViewAsType(source, R.id.checkbox_select_all_goods, "field 'checkboxSelectAllGoods'", ImageView.class);
        target.tvIsallCheck = Utils.findRequiredViewAsType(source, R.id.tv_isall_check, "field 'tvIsallCheck'", TextView.class);
        target.tvBociType = Utils.findRequiredViewAsType(source, R.id.tv_boci_type, "field 'tvBociType'", TextView.class);
        target.btnBatchSold = Utils.findRequiredViewAsType(source, R.id.btn_batch_sold, "field 'btnBatchSold'", Button.class);
        target.llBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_container, "field 'llBottomContainer'", LinearLayout.class);
        target.ivPrint = Utils.findRequiredViewAsType(source, R.id.iv_print, "field 'ivPrint'", ImageView.class);
        target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
        target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
        target.llFilterType = Utils.findRequiredViewAsType(source, R.id.ll_filter_type, "field 'llFilterType'", LinearLayout.class);
        target.tvWph = Utils.findRequiredViewAsType(source, R.id.tv_wph, "field 'tvWph'", TextView.class);
        target.tvJit = Utils.findRequiredViewAsType(source, R.id.tv_Jit, "field 'tvJit'", TextView.class);
        target.tvGoodsInfoFilterType = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_filter_type, "field 'tvGoodsInfoFilterType'", TextView.class);
        target.etGoodsInfo = Utils.findRequiredViewAsType(source, R.id.et_goods_info, "field 'etGoodsInfo'", EditText.class);
        target.ivGoodsInfoSearch = Utils.findRequiredViewAsType(source, R.id.iv_goods_info_search, "field 'ivGoodsInfoSearch'", ImageView.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        target.ivJd = Utils.findRequiredViewAsType(source, R.id.iv_jd, "field 'ivJd'", ImageView.class);
    }

    @Override
    public void unbind() {
        SoldListView target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // once only.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared before the fields, so any later unbind call reaches the guard above.
        this.target = null;

        // From here every bound field of SoldListView is null; of its setters only setFromType
        // checks its view for null before using it.
        target.imgBuck = null;
        target.nameOfShop = null;
        target.dialing = null;
        target.imgSite = null;
        target.storeAddress = null;
        target.copy = null;
        target.stockOutList = null;
        target.checkboxSelectAllGoods = null;
        target.tvIsallCheck = null;
        target.tvBociType = null;
        target.btnBatchSold = null;
        target.llBottomContainer = null;
        target.ivPrint = null;
        target.tvFilter = null;
        target.ivFilter = null;
        target.llFilterType = null;
        target.tvWph = null;
        target.tvJit = null;
        target.tvGoodsInfoFilterType = null;
        target.etGoodsInfo = null;
        target.ivGoodsInfoSearch = null;
        target.llSearch = null;
        target.ivJd = null;
    }
}
