/*
 * Connects TakeGoodsDesignateActivity's @BindView fields and its onViewClicked handler to the
 * views of its layout, and undoes that on unbind. The constructor looks each view up by id in
 * source, casts it to the field's type and stores it on the target. It also keeps the seven
 * clickable views in this object's own fields and gives each a debouncing listener that forwards
 * to onViewClicked. unbind clears the target's fields and those listeners, and may run only once
 * per binding.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.takeview.TakeGoodsDesignateListView;
import com.jalrator.textile.common.ui.SortButton;

public class TakeGoodsDesignateActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which checks it to reject a second call.
     */
    private TakeGoodsDesignateActivity target;

    /**
     * Click views are held here, not only on the target, so unbind can still reach them to detach
     * their listeners after the target's fields are cleared.
     */
    private View sortButtonView;
    private View sortTagButtonView;
    private View checkboxView;
    private View sortButton1View;
    private View sortButton2View;
    private View cancelSelectView;
    private View designateButtonView;

    public TakeGoodsDesignateActivity_ViewBinding(final TakeGoodsDesignateActivity target, View source) {
        this.target = target;

        // The required lookups throw if the id is missing from the layout or the view has another
        // type, and the quoted text names the field in that error, so a layout change fails here
        // at bind time rather than later.
        target.etGoodsInfo = Utils.findRequiredViewAsType(source, R.id.et_goods_info, "field 'etGoodsInfo'", EditText.class);
        target.ivGoodsInfoSearch = Utils.findRequiredViewAsType(source, R.id.iv_goods_info_search, "field 'ivGoodsInfoSearch'", ImageView.class);
        target.llSearchLayout = Utils.findRequiredViewAsType(source, R.id.ll_search_layout, "field 'llSearchLayout'", LinearLayout.class);

        // For clickable views the lookup and the cast are split so the raw View can be stored for
        // unbind and given its listener; the description names both the field and the method it
        // feeds.
        View sortButtonView = Utils.findRequiredView(source, R.id.tv_sortbutton, "field 'tvSortbutton' and method 'onViewClicked'");
        target.tvSortbutton = Utils.castView(sortButtonView, R.id.tv_sortbutton, "field 'tvSortbutton'", SortButton.class);
        this.sortButtonView = sortButtonView;
        // DebouncingOnClickListener drops clicks that arrive before the main thread has re-enabled
        // it after the previous click, so a quick double tap runs onViewClicked once.
        sortButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every forwarder calls the same handler, which tells the views apart by id.
                target.onViewClicked(clickedView);
            }
        });
        View sortTagButtonView = Utils.findRequiredView(source, R.id.tv_sortbutton_tag, "field 'tvSortbuttonTag' and method 'onViewClicked'");
        target.tvSortbuttonTag = Utils.castView(sortTagButtonView, R.id.tv_sortbutton_tag, "field 'tvSortbuttonTag'", SortButton.class);
        this.sortTagButtonView = sortTagButtonView;
        sortTagButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // Views that take no clicks only need their field set, so they use the single-step typed
        // lookup.
        target.llTypeLayout = Utils.findRequiredViewAsType(source, R.id.ll_type_layout, "field 'llTypeLayout'", LinearLayout.class);
        View checkboxView = Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'onViewClicked'");
        target.checkbox = Utils.castView(checkboxView, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        this.checkboxView = checkboxView;
        checkboxView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View sortButton1View = Utils.findRequiredView(source, R.id.tv_sortbutton1, "field 'tvSortbutton1' and method 'onViewClicked'");
        target.tvSortbutton1 = Utils.castView(sortButton1View, R.id.tv_sortbutton1, "field 'tvSortbutton1'", SortButton.class);
        this.sortButton1View = sortButton1View;
        sortButton1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View sortButton2View = Utils.findRequiredView(source, R.id.tv_sortbutton2, "field 'tvSortbutton2' and method 'onViewClicked'");
        target.tvSortbutton2 = Utils.castView(sortButton2View, R.id.tv_sortbutton2, "field 'tvSortbutton2'", SortButton.class);
        this.sortButton2View = sortButton2View;
        sortButton2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.llAllTypeLayout = Utils.findRequiredViewAsType(source, R.id.ll_all_type_layout, "field 'llAllTypeLayout'", LinearLayout.class);
        target.takeGoodsDesignateList = Utils.findRequiredViewAsType(source, R.id.take_goods_designate_list, "field 'takeGoodsDesignateList'", TakeGoodsDesignateListView.class);
        target.tvIsallCheck = Utils.findRequiredViewAsType(source, R.id.tv_isall_check, "field 'tvIsallCheck'", TextView.class);

        View cancelSelectView = Utils.findRequiredView(source, R.id.tv_cancle_select, "field 'tvCancleSelect' and method 'onViewClicked'");
        target.tvCancleSelect = Utils.castView(cancelSelectView, R.id.tv_cancle_select, "field 'tvCancleSelect'", TextView.class);
        this.cancelSelectView = cancelSelectView;
        cancelSelectView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View designateButtonView = Utils.findRequiredView(source, R.id.btn_designate, "field 'btnDesignate' and method 'onViewClicked'");
        target.btnDesignate = Utils.castView(designateButtonView, R.id.btn_designate, "field 'btnDesignate'", Button.class);
        this.designateButtonView = designateButtonView;
        designateButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_container, "field 'llBottomContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TakeGoodsDesignateActivity target = this.target;
        // Fails fast on a second call: target is cleared just below, so a repeat call finds null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the target's fields leaves the activity holding no views after unbind.
        target.etGoodsInfo = null;
        target.ivGoodsInfoSearch = null;
        target.llSearchLayout = null;
        target.tvSortbutton = null;
        target.tvSortbuttonTag = null;
        target.llTypeLayout = null;
        target.checkbox = null;
        target.tvSortbutton1 = null;
        target.tvSortbutton2 = null;
        target.llAllTypeLayout = null;
        target.takeGoodsDesignateList = null;
        target.tvIsallCheck = null;
        target.tvCancleSelect = null;
        target.btnDesignate = null;
        target.llBottomContainer = null;

        // Each listener captures target, so removing it keeps the views from holding the activity;
        // the view references are then dropped as well.
        sortButtonView.setOnClickListener(null);
        sortButtonView = null;
        sortTagButtonView.setOnClickListener(null);
        sortTagButtonView = null;
        checkboxView.setOnClickListener(null);
        checkboxView = null;
        sortButton1View.setOnClickListener(null);
        sortButton1View = null;
        sortButton2View.setOnClickListener(null);
        sortButton2View = null;
        cancelSelectView.setOnClickListener(null);
        cancelSelectView = null;
        designateButtonView.setOnClickListener(null);
        designateButtonView = null;
    }
}
