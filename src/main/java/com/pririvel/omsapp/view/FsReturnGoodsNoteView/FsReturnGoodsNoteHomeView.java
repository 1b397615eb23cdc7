/*
 * Hosts a return-note list screen: it inflates its own layout, binds child views with ButterKnife
 * and passes search text, query type and button actions to the embedded
 * FsReturnGoodsNoteStoreListView. That list reports totals back through a listener, which rewrites
 * the two summary labels. The query type starts at 1 and is pushed to the list at init and again
 * whenever the filter popup closes with a selection. A search only runs when the keyboard's search
 * action fires.
 */
package com.pririvel.omsapp.view.FsReturnGoodsNoteView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.FiltrateTypeModel;
import com.pririvel.omsapp.view.OrderTypeFilterPopupView;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;

public class FsReturnGoodsNoteHomeView extends LinearLayout implements Page {

	@BindView(R.id.iv_out)
	ImageView ivOut;
	@BindView(R.id.et_search)
	EditText etSearch;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tv_user_name)
	TextView tvUserName;
	@BindView(R.id.store_total)
	TextView storeTotal;
	@BindView(R.id.vg_title)
	LinearLayout vgTitle;
	@BindView(R.id.tv_total_price)
	TextView tvTotalPrice;
	@BindView(R.id.fs_return_goods_note_store_list_view)
	FsReturnGoodsNoteStoreListView fsReturnGoodsNoteStoreListView;
	@BindView(R.id.btn_cancel)
	Button btnCancel;
	@BindView(R.id.btn_sure)
	Button btnSure;
	@BindView(R.id.tv_filter)
	TextView tvFilter;
	@BindView(R.id.iv_filter)
	ImageView ivFilter;
	@BindView(R.id.ll_filter_type)
	LinearLayout llFilterType;
	/**
	 * Starts at 1 to match the option that showFilterPopup marks checked, so the label, the popup
	 * and the list agree before the popup is first opened; only the popup's dismiss listener
	 * changes it afterwards.
	 */
	int queryType = 1;
	/**
	 * Built on the first showFilterPopup call and then reused, so the chosen option persists
	 * between openings.
	 */
	private OrderTypeFilterPopupView filterPopup;

	public FsReturnGoodsNoteHomeView(Context context) {
		this(context, null);
	}

	public FsReturnGoodsNoteHomeView(Context context, AttributeSet attrs) {
		// Every constructor ends in the three-argument one with defStyleAttr -1, so initView runs
		// exactly once per instance.
		this(context, attrs, -1);
	}

	public FsReturnGoodsNoteHomeView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}


	private void initView(Context context) {
		// Inflation must come before ButterKnife.bind, because binding looks the children up by id
		// inside this view; attachToRoot true puts the layout directly under this LinearLayout.
		LayoutInflater.from(getContext()).inflate(R.layout.view_fs_return_goods_note_home, this, true);
		ButterKnife.bind(this);

		etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// The text is trimmed on every editor action but used only for the search action,
				// so whitespace-only input such as "   " counts as empty and the box is cleared.
				String filterText = StringUtil.trimOrNull(v.getText().toString());
				if(actionId == EditorInfo.IME_ACTION_SEARCH){
					if(StringUtil.isEmpty(filterText)){
						etSearch.setText("");
					}
					// The filter is handed over before refresh so the refresh sees the new text;
					// returning true consumes the search action.
					fsReturnGoodsNoteStoreListView.setText(filterText);
					fsReturnGoodsNoteStoreListView.refresh();
					KeyboardUtil.hideKeyboard(etSearch);
					return true;
				}
				// Any other action returns false and falls through to default handling.
				return false;
			}
		});
		User user = LoginManager.getCurrentUser();
		// The name line is shown only when someone is logged in with a non-empty real name, for
		// example real name "Li" and account "a01" give "(Li(a01))".
		if (user != null && StringUtil.isNotEmpty(user.getReal_name())) {
			tvUserName.setText("(" + user.getReal_name() + "(" + user.getAccount() + "))");
		}

		fsReturnGoodsNoteStoreListView.setStoreListInfoListener(new FsReturnGoodsNoteStoreListView.StoreListInfoListener() {
			@Override
			public void onTotalChanged(String totalPrice, int total) {
				storeTotal.setText("退货单: " + total);
				tvTotalPrice.setText("退货总价: " + totalPrice);
			}
		});
		// Label and initial query type are set together so the header matches the list's type 1.
		tvFilter.setText("快销退货单号");
		fsReturnGoodsNoteStoreListView.setQueryType(queryType);

	}

	private void showFilterPopup() {
		// Three options with types 1, 2 and 3 are created once, with only type 1 checked, and
		// single selection keeps one active at a time.
		if (filterPopup == null) {
			ArrayList<FiltrateTypeModel> typeList = new ArrayList<>();
			FiltrateTypeModel orderNoType = new FiltrateTypeModel();
			orderNoType.setTypeStr("快销退货单号");
			orderNoType.setType(1);
			orderNoType.setCheck(true);
			typeList.add(orderNoType);
			FiltrateTypeModel uniqueCodeType = new FiltrateTypeModel();
			uniqueCodeType.setTypeStr("唯一码");
			uniqueCodeType.setType(2);
			typeList.add(uniqueCodeType);
			FiltrateTypeModel productCodeType = new FiltrateTypeModel();
			productCodeType.setTypeStr("商品编码");
			productCodeType.setType(3);
			typeList.add(productCodeType);

			filterPopup = OrderTypeFilterPopupView.create(getContext());
			filterPopup.setData(typeList);
			filterPopup.setSingleSelect(true);
			filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					FiltrateTypeModel type = filterPopup.getSelectedType();
					if (type != null) {
						etSearch.setText("");
						tvFilter.setText(type.getTypeStr());
						queryType = type.getType();
						fsReturnGoodsNoteStoreListView.setQueryType(queryType);
					}
				}
			});
		}
		// Opens directly beneath the filter row with no offset.
		filterPopup.showAsDropDown(llFilterType, 0, 0);
	}

	@Override
	public void onPageShow() {

	}

	@Override
	public void onPageHide() {

	}

	/**
	 * Delegates to the list's reload, unlike the search path, which calls the list's refresh.
	 */
	public void refresh() {
		fsReturnGoodsNoteStoreListView.reload();
	}

	@OnClick({R.id.btn_cancel, R.id.btn_sure, R.id.iv_out, R.id.ll_filter_type})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_cancel:
				fsReturnGoodsNoteStoreListView.discardReturnOrders();
				break;
			case R.id.btn_sure:
				fsReturnGoodsNoteStoreListView.confirmReturnOrders();
				break;
			case R.id.iv_out:
				((BaseActivity) getContext()).finish();
				break;
			case R.id.ll_filter_type:
				showFilterPopup();
				break;
		}
	}
}
