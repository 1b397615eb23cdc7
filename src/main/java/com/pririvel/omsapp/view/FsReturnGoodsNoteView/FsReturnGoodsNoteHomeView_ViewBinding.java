/*
 * Connects FsReturnGoodsNoteHomeView's annotated fields to views found under a source view, and
 * routes four clickable views to its onViewClicked through debouncing listeners. It must be
 * constructed after the layout exists, because each required lookup throws when its id is absent.
 * The views that get listeners are kept in separate fields so that unbind can detach them later.
 * unbind clears those listeners and nulls every bound field on the target.
 */
package com.pririvel.omsapp.view.FsReturnGoodsNoteView;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;

public class FsReturnGoodsNoteHomeView_ViewBinding implements Unbinder {
	/**
	 * Non-null until unbind; null marks the bindings as already cleared.
	 */
	private FsReturnGoodsNoteHomeView target;

	/**
	 * Views that carry listeners are kept here so unbind can still reach them after the target's
	 * fields are nulled.
	 */
	private View ivOutView;
	private View btnCancelView;
	private View btnSureView;
	private View llFilterTypeView;

	public FsReturnGoodsNoteHomeView_ViewBinding(final FsReturnGoodsNoteHomeView target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws when the id is missing, and the description string names the
		// field and method in that error.
		view = Utils.findRequiredView(source, R.id.iv_out, "field 'ivOut' and method 'onViewClicked'");
		target.ivOut = Utils.castView(view, R.id.iv_out, "field 'ivOut'", ImageView.class);
		ivOutView = view;
		// The debouncing listener drops rapid repeat taps, so one burst calls onViewClicked once
		// with the clicked view.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		// Views without click handlers are found and cast in one step.
		target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
		target.storeTotal = Utils.findRequiredViewAsType(source, R.id.store_total, "field 'storeTotal'", TextView.class);
		target.vgTitle = Utils.findRequiredViewAsType(source, R.id.vg_title, "field 'vgTitle'", LinearLayout.class);
		target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
		target.fsReturnGoodsNoteStoreListView = Utils.findRequiredViewAsType(source, R.id.fs_return_goods_note_store_list_view, "field 'fsReturnGoodsNoteStoreListView'", FsReturnGoodsNoteStoreListView.class);
		view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
		target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
		btnCancelView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
		target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
		btnSureView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
		target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.ll_filter_type, "field 'llFilterType' and method 'onViewClicked'");
		target.llFilterType = Utils.castView(view, R.id.ll_filter_type, "field 'llFilterType'", LinearLayout.class);
		llFilterTypeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
	}

	@Override
	public void unbind() {
		FsReturnGoodsNoteHomeView target = this.target;
		// A second unbind throws; the target is cleared before the fields so any repeat call fails
		// fast.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the fields releases the host's references to its child views.
		target.ivOut = null;
		target.etSearch = null;
		target.tvTitle = null;
		target.tvUserName = null;
		target.storeTotal = null;
		target.vgTitle = null;
		target.tvTotalPrice = null;
		target.fsReturnGoodsNoteStoreListView = null;
		target.btnCancel = null;
		target.btnSure = null;
		target.tvFilter = null;
		target.ivFilter = null;
		target.llFilterType = null;

		// Removing each listener drops the anonymous listener that still references the target,
		// and nulling the field releases the view.
		ivOutView.setOnClickListener(null);
		ivOutView = null;
		btnCancelView.setOnClickListener(null);
		btnCancelView = null;
		btnSureView.setOnClickListener(null);
		btnSureView = null;
		llFilterTypeView.setOnClickListener(null);
		llFilterTypeView = null;
	}
}
