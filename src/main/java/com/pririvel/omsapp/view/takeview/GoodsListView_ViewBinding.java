/*
 * Fills the widget fields of a GoodsListView from its inflated layout and clears them again on
 * request, following ButterKnife's Unbinder contract. The constructor resolves each field by
 * resource id under the given source view and casts it to the declared type: the list, header and
 * store texts, bottom action buttons, and a row of filter controls made of label, arrow icon and
 * container. unbind nulls the same fields in the same order. The constructor must finish before
 * GoodsListView uses any bound field, and unbind may be called only once per binding.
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
import com.pririvel.omsapp.view.TakeGoodsListView;

public class GoodsListView_ViewBinding implements Unbinder {
    private GoodsListView target;

    /**
     * Every lookup is required: if any id is absent from the source tree, or resolves to a view of
     * another type, binding fails at once and the description string names the field in the error.
     * So the layout behind GoodsListView must define every id listed here.
     */
    public GoodsListView_ViewBinding(GoodsListView target, View source) {
        this.target = target;

        // takeGoodsList is cast to TakeGoodsListView, so the layout must declare that class, or a
        // subclass, under take_goods_list.
        target.takeGoodsList = Utils.findRequiredViewAsType(source, R.id.take_goods_list, "field 'takeGoodsList'", TakeGoodsListView.class);
        target.imgBuck = Utils.findRequiredViewAsType(source, R.id.img_buck, "field 'imgBuck'", ImageView.class);
        target.imgSite = Utils.findRequiredViewAsType(source, R.id.img_site, "field 'imgSite'", ImageView.class);
        // The select-all control is an ImageView, not a CheckBox, so the target tracks its checked
        // state itself rather than reading it from the widget.
        target.checkboxSelectAllGoods = Utils.findRequiredViewAsType(source, R.id.checkbox_select_all_goods, "field 'checkboxSelectAllGoods'", ImageView.class);
        // The batch-assign buttons (btnBatchAssign here, and btnBatchAssignOffline and
        // btnBatchAssignSumPay below) are three separate ids, each of which must exist.
        target.btnBatchAssign = Utils.findRequiredViewAsType(source, R.id.btn_batch_assign, "field 'btnBatchAssign'", Button.class);
        target.llBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_container, "field 'llBottomContainer'", LinearLayout.class);
        target.butDisplace = Utils.findRequiredViewAsType(source, R.id.but_displace, "field 'butDisplace'", Button.class);
        target.butPrint = Utils.findRequiredViewAsType(source, R.id.but_print, "field 'butPrint'", Button.class);
        target.nameOfShop = Utils.findRequiredViewAsType(source, R.id.nameOfShop, "field 'nameOfShop'", TextView.class);
        target.storeAddress = Utils.findRequiredViewAsType(source, R.id.store_address, "field 'storeAddress'", TextView.class);
        target.copy = Utils.findRequiredViewAsType(source, R.id.copy, "field 'copy'", TextView.class);
        // tvNum is resolved through the tv_boci_type id, not an id matching its name; renaming
        // either one requires updating this line.
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_boci_type, "field 'tvNum'", TextView.class);
        target.tvIsallCheck = Utils.findRequiredViewAsType(source, R.id.tv_isall_check, "field 'tvIsallCheck'", TextView.class);
        target.dialing = Utils.findRequiredViewAsType(source, R.id.dialing, "field 'dialing'", ImageView.class);
        target.ivPrint = Utils.findRequiredViewAsType(source, R.id.iv_print, "field 'ivPrint'", ImageView.class);
        target.btnBatchAssignOffline = Utils.findRequiredViewAsType(source, R.id.btn_batch_assign_offline, "field 'btnBatchAssignOffline'", Button.class);
        // The filter controls come in sets of container, label and arrow icon (llFilterType with
        // tvFilter and ivFilter, and so on). Each part is bound on its own, so adding a new filter
        // needs all three ids in the layout and all three fields here.
        target.llFilterType = Utils.findRequiredViewAsType(source, R.id.ll_filter_type, "field 'llFilterType'", LinearLayout.class);
        target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
        target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
        // tvWph is a single TextView with no icon or container bound beside it.
        target.tvWph = Utils.findRequiredViewAsType(source, R.id.tv_wph, "field 'tvWph'", TextView.class);
        target.tvTimeFilter = Utils.findRequiredViewAsType(source, R.id.tv_time_filter, "field 'tvTimeFilter'", TextView.class);
        target.ivTimeFilter = Utils.findRequiredViewAsType(source, R.id.iv_time_filter, "field 'ivTimeFilter'", ImageView.class);
        target.llTimeFilterType = Utils.findRequiredViewAsType(source, R.id.ll_time_filter_type, "field 'llTimeFilterType'", LinearLayout.class);
        target.tvPrintFilter = Utils.findRequiredViewAsType(source, R.id.tv_print_filter, "field 'tvPrintFilter'", TextView.class);
        target.ivPrintFilter = Utils.findRequiredViewAsType(source, R.id.iv_print_filter, "field 'ivPrintFilter'", ImageView.class);
        target.llPrintFilterType = Utils.findRequiredViewAsType(source, R.id.ll_print_filter_type, "field 'llPrintFilterType'", LinearLayout.class);
        // tvJit and ivJd are bound like any other widget. Their names are kept as they stand and
        // match ids tv_Jit and iv_jd, including the capital J in tv_Jit.
        target.tvJit = Utils.findRequiredViewAsType(source, R.id.tv_Jit, "field 'tvJit'", TextView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        target.butBatchOos = Utils.findRequiredViewAsType(source, R.id.but_batch_oos, "field 'butBatchOos'", Button.class);
        // The goods-info search uses a TextView for the filter type, an EditText for input and an
        // ImageView as the search trigger. All three sit under the ll_search container bound a few
        // lines later.
        target.tvGoodsInfoFilterType = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_filter_type, "field 'tvGoodsInfoFilterType'", TextView.class);
        target.etGoodsInfo = Utils.findRequiredViewAsType(source, R.id.et_goods_info, "field 'etGoodsInfo'", EditText.class);
        target.ivGoodsInfoSearch = Utils.findRequiredViewAsType(source, R.id.iv_goods_info_search, "field 'ivGoodsInfoSearch'", ImageView.class);
        target.tvChangeStoreFilter = Utils.findRequiredViewAsType(source, R.id.tv_change_store_filter, "field 'tvChangeStoreFilter'", TextView.class);
        target.ivChangeStoreFilter = Utils.findRequiredViewAsType(source, R.id.iv_change_store_filter, "field 'ivChangeStoreFilter'", ImageView.class);
        target.llChangeStoreFilter = Utils.findRequiredViewAsType(source, R.id.ll_change_store_filter, "field 'llChangeStoreFilter'", LinearLayout.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        // The priority control uses the same layout as the other filters but lists its container
        // first; the order of lookups has no effect, because each is independent.
        target.llPriorityLayout = Utils.findRequiredViewAsType(source, R.id.ll_priority_layout, "field 'llPriorityLayout'", LinearLayout.class);
        target.tvPriority = Utils.findRequiredViewAsType(source, R.id.tv_priority, "field 'tvPriority'", TextView.class);
        target.ivPriority = Utils.findRequiredViewAsType(source, R.id.iv_priority, "field 'ivPriority'", ImageView.class);
        target.tvSellerRemarkFilter = Utils.findRequiredViewAsType(source, R.id.tv_seller_remark_filter, "field 'tvSellerRemarkFilter'", TextView.class);
        target.ivSellerRemarkFilter = Utils.findRequiredViewAsType(source, R.id.iv_seller_remark_filter, "field 'ivSellerRemarkFilter'", ImageView.class);
        target.llSellerRemarkFilterType = Utils.findRequiredViewAsType(source, R.id.ll_seller_remark_filter_type, "field 'llSellerRemarkFilterType'", LinearLayout.class);
        target.tvInitialPriceFilter = Utils.findRequiredViewAsType(source, R.id.tv_initial_price_filter, "field 'tvInitialPriceFilter'", TextView.class);
        target.ivInitialPriceFilter = Utils.findRequiredViewAsType(source, R.id.iv_initial_price_filter, "field 'ivInitialPriceFilter'", ImageView.class);
        target.llInitialPriceFilterType = Utils.findRequiredViewAsType(source, R.id.ll_initial_price_filter_type, "field 'llInitialPriceFilterType'", LinearLayout.class);
        // The more-filter control has only a label and a container, with no arrow icon.
        target.tvMoreFilter = Utils.findRequiredViewAsType(source, R.id.tv_more_filter, "field 'tvMoreFilter'", TextView.class);
        target.llMoreFilter = Utils.findRequiredViewAsType(source, R.id.ll_more_filter, "field 'llMoreFilter'", LinearLayout.class);
        target.butDesignate = Utils.findRequiredViewAsType(source, R.id.but_designate, "field 'butDesignate'", Button.class);
        target.ivJd = Utils.findRequiredViewAsType(source, R.id.iv_jd, "field 'ivJd'", ImageView.class);
        target.btnBatchAssignSumPay = Utils.findRequiredViewAsType(source, R.id.btn_batch_assign_sum_pay, "field 'btnBatchAssignSumPay'", Button.class);
    }

    /**
     * unbind reverses the constructor field by field. Any field added to the constructor must also
     * be nulled here, or GoodsListView keeps a reference to a view from the discarded tree.
     */
    @Override
    public void unbind() {
        GoodsListView target = this.target;
        // target is cleared before the fields are nulled, so a repeated unbind throws instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point every bound field is null, and code in GoodsListView that runs later
        // must not touch them.
        target.takeGoodsList = null;
        target.imgBuck = null;
        target.imgSite = null;
        target.checkboxSelectAllGoods = null;
        target.btnBatchAssign = null;
        target.llBottomContainer = null;
        target.butDisplace = null;
        target.butPrint = null;
        target.nameOfShop = null;
        target.storeAddress = null;
        target.copy = null;
        target.tvNum = null;
        target.tvIsallCheck = null;
        target.dialing = null;
        target.ivPrint = null;
        target.btnBatchAssignOffline = null;
        target.llFilterType = null;
        target.tvFilter = null;
        target.ivFilter = null;
        target.tvWph = null;
        target.tvTimeFilter = null;
        target.ivTimeFilter = null;
        target.llTimeFilterType = null;
        target.tvPrintFilter = null;
        target.ivPrintFilter = null;
        target.llPrintFilterType = null;
        target.tvJit = null;
        target.llTitle = null;
        target.butBatchOos = null;
        target.tvGoodsInfoFilterType = null;
        target.etGoodsInfo = null;
        target.ivGoodsInfoSearch = null;
        target.tvChangeStoreFilter = null;
        target.ivChangeStoreFilter = null;
        target.llChangeStoreFilter = null;
        target.llSearch = null;
        target.llPriorityLayout = null;
        target.tvPriority = null;
        target.ivPriority = null;
        target.tvSellerRemarkFilter = null;
        target.ivSellerRemarkFilter = null;
        target.llSellerRemarkFilterType = null;
        target.tvInitialPriceFilter = null;
        target.ivInitialPriceFilter = null;
        target.llInitialPriceFilterType = null;
        target.tvMoreFilter = null;
        target.llMoreFilter = null;
        target.butDesignate = null;
        target.ivJd = null;
        target.btnBatchAssignSumPay = null;
    }
}
