/*
 * A search panel for choosing a return clerk. It follows the same pattern as the warehouse picker
 * and reuses its layout with a different hint. The search action queries child users with a fixed
 * business type, requesting one page of size 200, optionally filtered by username. Tapping a row
 * reports the user's id and name to the registered StatisticsListener. Query results are applied
 * on the UI thread, and setData can fill the list directly without a query.
 */
package com.pririvel.omsapp.view.FsReturnGoodsView.outofstorageputinview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.ChildUsersModel;
import com.pririvel.omsapp.service.StowageMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;

import java.util.ArrayList;

/**
 * 选择退货员的弹窗
 */
public class SelectReturnClerkView extends LinearLayout {
  @BindView(R.id.et_search)
  EditText etSearch;
  @BindView(R.id.recycler_view_pop)
  ZRecyclerView recyclerViewPop;

  /**
   * Holds the list from the latest successful load or setData call, even when that list is empty.
   */
  ArrayList<ChildUsersModel> clerks;

  private RecyclerViewBaseAdapter<ChildUsersModel, SimpleViewHolder> adapter;
  private SelectReturnClerkView.StatisticsListener statisticsListener;


  public SelectReturnClerkView(Context context) {
    this(context, null);
  }

  public SelectReturnClerkView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SelectReturnClerkView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Inflates the same layout as SelectOutOfStorageView, so the ids bound next match. The hint is
    // set afterwards, which must follow bind because etSearch is null before it.
    LayoutInflater.from(getContext()).inflate(R.layout.view_select_out_of_storage, this);
    ButterKnife.bind(this);
    etSearch.setHint("搜索退货员");
    etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The trimmed text becomes the username filter. An empty box sends no username, so the
        // query runs without a name filter.
        String s = StringUtil.trimOrNull(v.getText().toString());
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          loadClerks(s);
          KeyboardUtil.hideKeyboard(etSearch);
          return true;
        }
        return false;
      }
    });
    adapter = new RecyclerViewBaseAdapter<ChildUsersModel, SimpleViewHolder>() {
      @Override
      protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Rows reuse the warehouse picker's item layout, and only pop_type_name and rl_layout are
        // read from it.
        return new SimpleViewHolder(
            View.inflate(parent.getContext(), R.layout.item_out_of_storage_select_supplie_popwindow,
                null));
      }

      @Override
      protected void bindData(final SimpleViewHolder holder, final ChildUsersModel model,
          int position) {
        final TextView popTypeName = holder.itemView.findViewById(R.id.pop_type_name);
        final RelativeLayout rlLayout=holder.itemView.findViewById(R.id.rl_layout);
        popTypeName.setText(model.getName());
        // Rebinding replaces the listener, so a recycled row reports its current user. The
        // listener must be set before a tap, because it is called without a null check.
        rlLayout.setOnClickListener(new OnClickListener() {
          @Override
          public void onClick(View v) {
            statisticsListener.onClerkSelected(model.getId(),model.getName());
          }
        });
      }
    };
    recyclerViewPop.setAdapter(adapter);
    RecyclerViewUtil.setupVerticalDivided(recyclerViewPop,
        context.getResources().getColor(R.color.color_gray_d1));
  }

  /**
   * Always requests page 1 with size 200, with no uuid, unlike the warehouse query. For example,
   * loadClerks("Li") sends username, businessType, current and size, while loadClerks(null) sends
   * only the last three.
   */
  public void loadClerks(String keyword) {
    ArrayMap<String, Object> param = new ArrayMap<>();
    if (StringUtil.isNotEmpty(keyword)) {
      param.put("username", keyword);
    }
    param.put("businessType", 4);
    param.put("current", 1);
    param.put("size", 200);
    ZData.createMiner(StowageMiners.class)
        .fetchAppChildUsers(param, new DataMiner.DataMinerObserver() {
          @Override
          public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
            TaskUtil.runOnUiThread(new Runnable() {
              @Override
              public void run() {
                // An error only shows a toast and leaves the current list untouched.
                ToastUtil.showToastAsync(getContext(), dataMinerError.getMessage());
              }
            });
            return false;
          }

          @Override
          public void onDataSuccess(DataMiner dataMiner) {
            TaskUtil.runOnUiThread(new Runnable() {
              @Override
              public void run() {
                StowageMiners.ChildUsersEntity userData =
                    (StowageMiners.ChildUsersEntity) dataMiner.getResponse();
                clerks = userData.getData();
                // An empty result hides the list but leaves the adapter holding its previous rows.
                if (ListUtil.isNotEmptyList(clerks)) {
                  adapter.setDataAndNotify(clerks);
                  recyclerViewPop.setVisibility(View.VISIBLE);
                } else {
                  recyclerViewPop.setVisibility(View.GONE);
                }
              }
            });
          }
        }).setShowLoading(false).execute();
  }

  /**
   * 设置退货员列表
   */
  public void setData(ArrayList<ChildUsersModel> clerks) {
    this.clerks = clerks;
    // An empty list leaves the adapter and visibility unchanged, though the field is still
    // overwritten.
    if (ListUtil.isNotEmptyList(clerks)) {
      adapter.setDataAndNotify(clerks);
      recyclerViewPop.setVisibility(View.VISIBLE);
    }
  }

  public void setStatisticsListener(SelectReturnClerkView.StatisticsListener statisticsListener) {
    this.statisticsListener = statisticsListener;
  }

  /**
   * Callback for a tapped row, carrying the user's id and name read from that row's model.
   */
  public interface StatisticsListener {
    void onClerkSelected(int id, String name);
  }
}
