/*
 * Shows a popup list of order filter types and tracks which one is checked. create inflates the
 * popup layout and builds the list adapter, setData fills the list, and setSingleSelect chooses
 * how a tap changes the check marks. A tap updates the check flags stored on the FiltrateTypeModel
 * items, refreshes the list and dismisses the popup. getSelectedType then reads the first checked
 * item. clearSelection unchecks every item, and the setters return the popup so calls can be
 * chained.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.FiltrateTypeModel;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.textile.common.ui.dialog.ZPopwindow;

import java.util.ArrayList;

public class OrderTypeFilterPopupView extends ZPopwindow
{

	private RecyclerViewBaseAdapter<FiltrateTypeModel, SimpleViewHolder> adapter;

	/**
	 * False by default, which makes a tap toggle the tapped type; it is read on each tap, so a
	 * change applies to later taps.
	 */
	boolean singleSelect = false;

	/**
	 * Private so that instances come from create, which supplies the inflated layout this
	 * constructor searches.
	 */
	private OrderTypeFilterPopupView(Context context,View view){
		super(context,view);
		initView(context,view);
	}

	private void initView(final Context context,View view){
		RecyclerView recyclerView = (ZRecyclerView) view.findViewById(R.id.recycler_view_pop);
		// The cover view is made transparent, and 16dp of padding, converted to pixels for the
		// screen density, is added around the content.
		View cover = getContentView().findViewById(R.id.cover_view);
		cover.setBackgroundColor(Color.TRANSPARENT);
		int dp16 = DensityUtil.dip2px(context, 16.0F);
		getContentView().setPadding(dp16,dp16,dp16,dp16);
		// Touches outside the popup do not close it; it closes when an item is tapped.
		setOutsideTouchable(false);
		setFocusable(true);
		adapter = new RecyclerViewBaseAdapter<FiltrateTypeModel, SimpleViewHolder>()
		{
			@Override
			protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType)
			{
				return new SimpleViewHolder(View.inflate(parent.getContext(),R.layout.item_order_type_filter_popwindow,null));
			}

			@Override
			protected void bindData(SimpleViewHolder holder,final FiltrateTypeModel item,int position)
			{
				TextView pop_type = (TextView) holder.itemView.findViewById(R.id.pop_type_name);
				RelativeLayout rlLayout = (RelativeLayout) holder.itemView.findViewById(R.id.rl_layout);
				final CheckedTextView iv_select_status = (CheckedTextView) holder.itemView.findViewById(R.id.iv_select_status);
				pop_type.setText(item.getTypeStr());
				iv_select_status.setChecked(item.isCheck());
				rlLayout.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						// Items are matched by getType, so items sharing a type are changed
						// together, and null entries are skipped.
						ArrayList<FiltrateTypeModel> typeArr = adapter.getDataList();
						// In single-select mode the tapped type is always checked and every other
						// type is unchecked, so tapping an already checked item keeps it checked.
						if (OrderTypeFilterPopupView.this.singleSelect){
							for (FiltrateTypeModel data : typeArr)
							{
								if (data == null){
									continue;
								}
								if (data.getType() == item.getType()){
									data.setCheck(true);
								} else
								{
									data.setCheck(false);
								}
							}
						}else {
							// Otherwise the tapped type is toggled and all other types are
							// unchecked, so at most one type ends checked. Example: with A
							// checked, tapping A leaves nothing checked, while tapping B checks B
							// and unchecks A.
							for (FiltrateTypeModel data : typeArr)
							{
								if (data == null){
									continue;
								}
								if (data.getType() == item.getType()){
									// The row's check box is flipped directly so it shows the
									// change before the list refresh.
									iv_select_status.setChecked(!iv_select_status.isChecked());
									data.setCheck(!data.isCheck());
								} else
								{
									data.setCheck(false);
								}
							}
						}

						// Redraws the rows from the updated flags before the popup closes.
						notifyDataSetChanged();
						dismiss();
					}
				});
			}
		};
		recyclerView.setAdapter(adapter);

		RecyclerViewUtil.setupVerticalDivided(recyclerView, context.getResources().getColor(R.color.color_gray_d1));
	}

	public static OrderTypeFilterPopupView create(Context context)
	{
		View baseView = View.inflate(context, R.layout.order_type_filter_popwindow, null);
		OrderTypeFilterPopupView typeFilterPopup = new OrderTypeFilterPopupView(context, baseView);
		return typeFilterPopup;
	}

	/**
	 * Returns the first checked item, or null when the list is empty or nothing is checked.
	 */
	public FiltrateTypeModel getSelectedType()
	{
		ArrayList<FiltrateTypeModel> typeArr = adapter.getDataList();
		if (ListUtil.isNotEmptyList(typeArr))
		{
			for (FiltrateTypeModel data : typeArr)
			{
				if (data == null)
				{
					continue;
				}
				if (data.isCheck())
				{
					return data;
				}
			}
		}
		return null;
	}
	public void clearSelection(){
		ArrayList<FiltrateTypeModel> typeArr = adapter.getDataList();
		if (ListUtil.isNotEmptyList(typeArr))
		{
			for (FiltrateTypeModel data : typeArr)
			{
				if (data == null)
				{
					continue;
				}
				data.setCheck(false);

			}
		}
		adapter.notifyDataSetChanged();
	}

	public OrderTypeFilterPopupView setData(ArrayList<FiltrateTypeModel> typeArr)
	{
		// A null list is ignored, leaving the previous items in place.
		if (adapter != null && typeArr != null)
		{
			adapter.setDataAndNotify(typeArr);
		}
		return this;
	}

	public OrderTypeFilterPopupView setSingleSelect(boolean singleSelect){
		this.singleSelect = singleSelect;
		return this;
	}


}
