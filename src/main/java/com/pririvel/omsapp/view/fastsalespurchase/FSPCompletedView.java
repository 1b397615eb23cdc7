/*
 * Screen section that lists orders through the embedded FSPCompletedListView, filtered by a search
 * code, a pick-up date and an optional status. The search box, date picker and status popup each
 * update their own piece of state and then call refreshList. refreshList pushes the search text,
 * pickUpTime and status into the list view and asks it to reload. The date picker and the popup
 * are created on first tap and reused after that. Print taps are handed straight to the list view.
 */
package com.pririvel.omsapp.view.fastsalespurchase;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.FiltrateTypeModel;
import com.pririvel.omsapp.util.DateUtil;
import com.pririvel.omsapp.view.OrderTypeFilterPopupView;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.KeyboardUtil;

import java.util.ArrayList;

public class FSPCompletedView extends LinearLayout implements View.OnClickListener{

	@BindView(R.id.et_search)
	EditText etSearch;
	@BindView(R.id.tv_time_screen)
	TextView tvTimeScreen;
	@BindView(R.id.ll_layout)
	LinearLayout llLayout;
	@BindView(R.id.ll_filter_type)
	LinearLayout llFilterType;
	@BindView(R.id.tv_filter)
	TextView tvFilter;
	@BindView(R.id.iv_filter)
	ImageView ivFilter;
	@BindView(R.id.fsp_completed_list_view)
	FSPCompletedListView fspCompletedListView;
	@BindView(R.id.tv_print)
	TextView tvPrint;

	/**
	 * Created on the first tap of the filter row and reused for later taps.
	 */
	private OrderTypeFilterPopupView filterPopupView;
	private TimePickerDialog timePickerDialog;
	/**
	 * Status type taken from the popup, or null when nothing is selected; passed as is to the list
	 * view on each refresh.
	 */
	private Integer status=null;
	/**
	 * Date string in DateTimeUtils.datePattern sent as the list's pick-up time; starts as today
	 * and changes only through the date picker.
	 */
	private String pickUpTime;

	public FSPCompletedView(Context context) {
		this(context,null);
	}

	public FSPCompletedView(Context context, AttributeSet attrs) {
		this(context, attrs,-1);
	}

	public FSPCompletedView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		LayoutInflater.from(getContext()).inflate(R.layout.fsp_completed_view, this, true);
		// Must run before any bound field is used, since the annotated fields stay null until
		// then.
		ButterKnife.bind(this);

		// Set before setupViews because setupViews ends by calling refreshList, which reads
		// pickUpTime; in the other order the first load would send null.
		pickUpTime= DateTimeUtils.formatNow(DateTimeUtils.datePattern);
		llLayout.setOnClickListener(this);
		tvPrint.setOnClickListener(this);

		setupFilterClick();
		setupViews();
	}

	private void setupViews() {
		tvTimeScreen.setText(DateTimeUtils.formatNow(DateTimeUtils.datePattern));

		etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the keyboard's search action triggers a reload; returning true consumes it,
				// while other actions fall through to default handling.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					refreshList();
					KeyboardUtil.hideKeyboard(etSearch);
					return true;
				}
				return false;
			}
		});

		// Initial load with today's date and no status filter.
		refreshList();
	}

	private void setupFilterClick() {
		llFilterType.setOnClickListener(this);
	}

	private void showFilterPopup() {
		// The six rows are built only once; their type values are listed out of order (2, 3, 0, 1,
		// 4, 5), so the popup's row order follows this list, not the numbers.
		if (filterPopupView == null) {
			ArrayList<FiltrateTypeModel> data = new ArrayList<FiltrateTypeModel>();
			FiltrateTypeModel filtrateTypeModel = new FiltrateTypeModel();
			filtrateTypeModel.setTypeStr("未清点");
			filtrateTypeModel.setType(2);
			data.add(filtrateTypeModel);

			filtrateTypeModel = new FiltrateTypeModel();
			filtrateTypeModel.setTypeStr("已清点");
			filtrateTypeModel.setType(3);
			data.add(filtrateTypeModel);

			filtrateTypeModel = new FiltrateTypeModel();
			filtrateTypeModel.setTypeStr("未分拣");
			filtrateTypeModel.setType(0);
			data.add(filtrateTypeModel);

			filtrateTypeModel = new FiltrateTypeModel();
			filtrateTypeModel.setTypeStr("已分拣");
			filtrateTypeModel.setType(1);
			data.add(filtrateTypeModel);

			filtrateTypeModel = new FiltrateTypeModel();
			filtrateTypeModel.setTypeStr("取消备货中");
			filtrateTypeModel.setType(4);
			data.add(filtrateTypeModel);

			filtrateTypeModel = new FiltrateTypeModel();
			filtrateTypeModel.setTypeStr("已支付");
			filtrateTypeModel.setType(5);
			data.add(filtrateTypeModel);

			filterPopupView=OrderTypeFilterPopupView.create(getContext());
			filterPopupView.setData(data);
			// Runs on every dismissal whether or not a row was chosen, so closing the popup always
			// reloads the list.
			filterPopupView.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					FiltrateTypeModel typeModel = filterPopupView.getSelectedType();
					// No selection resets the label, clears the selected state on the row, text
					// and icon, and drops the status filter.
					if (typeModel != null) {
						tvFilter.setText(typeModel.getTypeStr());

						llFilterType.setSelected(true);
						tvFilter.setSelected(true);
						ivFilter.setSelected(true);
						status = typeModel.getType();
					} else {
						tvFilter.setText("状态");
						llFilterType.setSelected(false);
						tvFilter.setSelected(false);
						ivFilter.setSelected(false);
						status=null;
					}

					refreshList();
				}
			});
		}
		// Anchored directly below the filter row with no offset.
		filterPopupView.showAsDropDown(llFilterType, 0, 0);
	}

	public void refreshList() {
		// Trimmed so stray spaces in the search box don't become part of the code sent to the
		// list.
		String uniqueCode = etSearch.getText().toString().trim();

		fspCompletedListView.setUniqueCode(uniqueCode);
		fspCompletedListView.setPickUpTime(pickUpTime);
		fspCompletedListView.setStatus(status);
		fspCompletedListView.refresh();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_layout:
				// When the view's context is not an AppCompatActivity there is no fragment manager
				// to host the picker, so the tap is ignored.
				if(!(getContext() instanceof AppCompatActivity))return;
				AppCompatActivity activity = (AppCompatActivity) getContext();
				if(activity==null)return;
				if (timePickerDialog == null) {
					// Created once, starting at the current time; later taps reopen the same
					// dialog.
					timePickerDialog = DateUtil.createDatePickerDialog(activity,
							new OnDateSetListener() {
								@Override
								public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
									// Stored in the same pattern as the initial value, so the list
									// always gets one date format.
									pickUpTime = DateTimeUtils.formatMillis(millseconds, DateTimeUtils.datePattern);
									tvTimeScreen.setText(pickUpTime);

									refreshList();
								}
							}, System.currentTimeMillis());
				}
				// Showing a dialog fragment that is already added would fail, for example on a
				// quick second tap, so it is shown only when not attached.
				if(!timePickerDialog.isAdded())
					timePickerDialog.show(activity.getSupportFragmentManager(), "ALL");

				break;
			case R.id.ll_filter_type:
				showFilterPopup();
				break;
			case R.id.tv_print:
				fspCompletedListView.startPrint();
				break;
		}
	}
}
