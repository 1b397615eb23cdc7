/*
 * A dropdown-style picker for a battery swap site. Tapping the label toggles the list: opening it
 * fetches the sites through loadSites(1) and shows them, and tapping a row stores that site, shows
 * its name and hides the list. loadSites(0) instead preselects the site whose id was given to
 * setSelectedSiteId. Results arrive asynchronously and are applied on the UI thread. Callers read
 * the choice with getSelectedBatterySite.
 */
package com.pririvel.omsapp.view.newunmannedcarview2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.SwapSitesMineModel;
import com.pririvel.omsapp.service.UnmannedCarMiners2;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;

import java.util.ArrayList;

public class SelectBatteryBatterySiteView extends LinearLayout {
  /**
   * Id of the site to preselect in mode 0. Only values above 0 are matched, so the default 0 means
   * no preselection.
   */
  private int selectedSiteId;

  @BindView(R.id.tv_select_battery_site)
  TextView tvSelectBatterySite;
  @BindView(R.id.recycler_view_pop)
  ZRecyclerView recyclerViewPop;

  private RecyclerViewBaseAdapter<SwapSitesMineModel, SimpleViewHolder> adapter;
  /**
   * The current choice; null until a row is tapped or a mode-0 load finds a match.
   */
  private SwapSitesMineModel selectedSite;

  public SelectBatteryBatterySiteView(Context context) {
    this(context, null);
  }

  public SelectBatteryBatterySiteView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SelectBatteryBatterySiteView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater.from(getContext()).inflate(R.layout.view_select_battery_battery_site, this);
    ButterKnife.bind(this);

    adapter = new RecyclerViewBaseAdapter<SwapSitesMineModel, SimpleViewHolder>() {
      @Override
      protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_add_goods_select_supplie_filter_popwindow, null));
      }

      @Override
      protected void bindData(SimpleViewHolder holder, SwapSitesMineModel item, int position) {
        TextView popTypeName = (TextView) holder.itemView.findViewById(R.id.pop_type_name);
        RelativeLayout rl_layout = (RelativeLayout) holder.itemView.findViewById(R.id.rl_layout);
        // Rows show only the site's swap name.
        popTypeName.setText(item.getBatterySwapName());

        // The listener goes on rl_layout inside the row, not on itemView. It is reset on each
        // bind, so it always captures the row's current item.
        rl_layout.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            selectedSite = item;
            tvSelectBatterySite.setText(selectedSite.getBatterySwapName());
            // Picking a site closes the list without another fetch.
            recyclerViewPop.setVisibility(GONE);
          }
        });
      }
    };
    recyclerViewPop.setAdapter(adapter);
    RecyclerViewUtil.setupVerticalDivided(recyclerViewPop, context.getResources().getColor(R.color.color_gray_d1));
  }

  /**
   * Linear scan that returns the first site whose swap site id equals selectedSiteId. It returns
   * null when the id is 0 or negative, or when nothing matches. Example: with selectedSiteId 7 and
   * sites with ids 3 and 7, it returns the second site.
   */
  private SwapSitesMineModel findSiteById(ArrayList<SwapSitesMineModel> siteModels) {
    if (selectedSiteId > 0) {
      for (SwapSitesMineModel siteModel : siteModels) {
        if (siteModel.getSwapSiteId() == selectedSiteId) {
          return siteModel;
        }
      }
    }

    return null;
  }

  /**
   * mode 0 silently restores the preselected site. Any other value fills and opens the list. The
   * request is sent with an empty parameter map.
   */
  public void loadSites(final int mode) {
    ArrayMap<String, Object> params = new ArrayMap<String, Object>();
    ZData.createMiner(UnmannedCarMiners2.class).listMySwapSites(params, new DataMiner.DataMinerObserver() {
      @Override
      public void onDataSuccess(final DataMiner miner) {
        // The views are updated only from the UI thread, so the response handling is posted there.
        TaskUtil.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            ArrayList<SwapSitesMineModel> dataList = ((UnmannedCarMiners2.GetSwapSitesMineEntity) miner.getResponse()).getData();

            // Mode 0 overwrites selectedSite even if the user already picked a row. The label is
            // blanked whenever the list is empty or has no matching id.
            if (mode == 0) {
              if (ListUtil.isNotEmptyList(dataList)) {
                selectedSite = findSiteById(dataList);

                if (selectedSite != null) {
                  tvSelectBatterySite.setText(selectedSite.getBatterySwapName());
                } else {
                  tvSelectBatterySite.setText("");
                }
              } else {
                selectedSite = null;
                tvSelectBatterySite.setText("");
              }
            } else {
              // An empty result keeps the rows from any earlier load, but the list is still made
              // visible.
              if (ListUtil.isNotEmptyList(dataList)) {
                adapter.setDataAndNotify(dataList);
              }
              recyclerViewPop.setVisibility(View.VISIBLE);
            }
          }
        });
      }

      @Override
      public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
        // Errors leave the selection, label and list as they were.
        return false;
      }
    }).setShowLoading(false).execute();
  }

  public SwapSitesMineModel getSelectedBatterySite() {
    return selectedSite;
  }

  /**
   * Each opening triggers a fresh fetch. A tap while the list is showing only hides it.
   */
  @OnClick({R.id.tv_select_battery_site})
  public void onViewClicked(View view) {
    if (view.getId() == R.id.tv_select_battery_site) {
      if (recyclerViewPop.getVisibility() != VISIBLE) {
        loadSites(1);
      } else {
        recyclerViewPop.setVisibility(GONE);
      }
    }
  }

  /**
   * Stores the id only; it takes effect on the next loadSites(0).
   */
  public void setSelectedSiteId(int selectedSiteId) {
    this.selectedSiteId = selectedSiteId;
  }
}
