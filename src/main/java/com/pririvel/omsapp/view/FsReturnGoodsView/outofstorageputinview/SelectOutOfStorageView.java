/*
 * A search panel for choosing an outbound warehouse. The list is filled either from a remote
 * warehouse query or from a list passed to setData. The keyboard's search action reruns the query,
 * using the trimmed text as a name filter. Tapping a row reports that warehouse's id, name and
 * kind to the registered StatisticsListener. Query results arrive through a callback and are
 * applied on the UI thread.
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
import com.pririvel.omsapp.model.FSPPurchaseInStockwarehouseListModel;
import com.pririvel.omsapp.service.FSPPurchaseInStockMiners;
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
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;
import java.util.Map;

/**
 * 选择出库仓库的提示
 */
public class SelectOutOfStorageView extends LinearLayout {
  @BindView(R.id.et_search)
  EditText etSearch;
  @BindView(R.id.recycler_view_pop)
  ZRecyclerView recyclerViewPop;

  /**
   * Replaced as a whole by each successful load and by each setData call, even when the new list
   * is empty.
   */
  ArrayList<FSPPurchaseInStockwarehouseListModel> warehouses;
  private RecyclerViewBaseAdapter<FSPPurchaseInStockwarehouseListModel, SimpleViewHolder> adapter;
  private SelectOutOfStorageView.StatisticsListener statisticsListener;

  public SelectOutOfStorageView(Context context) {
    this(context, null);
  }

  public SelectOutOfStorageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * Inflation must come before ButterKnife.bind, because binding searches this view for et_search
   * and recycler_view_pop. Those fields are null until bind runs, so the listener and adapter
   * setup must follow it.
   */
  public SelectOutOfStorageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater.from(getContext()).inflate(R.layout.view_select_out_of_storage, this);
    ButterKnife.bind(this);
    etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The trimmed text becomes the name filter. When it is empty, loadWarehouses sends no
        // warehouseName, so the query runs without a name filter.
        String s = StringUtil.trimOrNull(v.getText().toString());
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          loadWarehouses(s);
          KeyboardUtil.hideKeyboard(etSearch);
          // Only the search action is consumed. Any other editor action returns false and keeps
          // its default handling.
          return true;
        }
        return false;
      }
    });
    adapter = new RecyclerViewBaseAdapter<FSPPurchaseInStockwarehouseListModel, SimpleViewHolder>() {
      @Override
      protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with no parent, so layout parameters on the row's root element are not
        // applied inside the list.
        return new SimpleViewHolder(
            View.inflate(parent.getContext(), R.layout.item_out_of_storage_select_supplie_popwindow,
                null));
      }

      @Override
      protected void bindData(final SimpleViewHolder holder,
          final FSPPurchaseInStockwarehouseListModel model, int position) {
        final TextView popTypeName = holder.itemView.findViewById(R.id.pop_type_name);
        final RelativeLayout rlLayout=holder.itemView.findViewById(R.id.rl_layout);
        popTypeName.setText(model.getWarehouseName());
        // The listener is replaced on every bind, so a recycled row reports the model it currently
        // shows. setStatisticsListener must be called before any row is tapped, because the click
        // uses the listener without a null check.
        rlLayout.setOnClickListener(new OnClickListener() {
          @Override
          public void onClick(View v) {
            statisticsListener.onWarehouseSelected(model.getId(),model.getWarehouseName(),model.getKind());
          }
        });
      }
    };
    recyclerViewPop.setAdapter(adapter);
    RecyclerViewUtil.setupVerticalDivided(recyclerViewPop,
        context.getResources().getColor(R.color.color_gray_d1));
  }

  /**
   * Builds the query map: the current user's uuid only when someone is logged in, and
   * warehouseName only for a non-empty keyword. For example, loadWarehouses("A") with a logged-in
   * user sends both keys, while loadWarehouses(null) sends only uuid. Both callbacks move their
   * work onto the UI thread before touching views.
   */
  public void loadWarehouses(String keyword) {
    Map<String, Object> map = new ArrayMap<>();
    User user = LoginManager.getCurrentUser();
    if (user != null) {
      map.put("uuid", user.getUuid());
    }
    if (StringUtil.isNotEmpty(keyword)) {
      map.put("warehouseName", keyword);
    }
    ZData.createMiner(FSPPurchaseInStockMiners.class)
        .getWarehouseList(map, new DataMiner.DataMinerObserver() {
          @Override
          public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
            TaskUtil.runOnUiThread(new Runnable() {
              @Override
              public void run() {
                // An error only shows a toast; the list keeps its current contents and visibility.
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
                FSPPurchaseInStockMiners.FSPPurchaseInStockwarehouseListEntity data =
                    (FSPPurchaseInStockMiners.FSPPurchaseInStockwarehouseListEntity) dataMiner.getResponse();
                warehouses = data.getData();
                // An empty result hides the list without clearing the adapter, so the previous
                // rows stay inside it until a later non-empty result replaces them.
                if (ListUtil.isNotEmptyList(warehouses)) {
                  adapter.setDataAndNotify(warehouses);
                  recyclerViewPop.setVisibility(View.VISIBLE);
                } else {
                  recyclerViewPop.setVisibility(View.GONE);
                }
              }
            });
          }
        }).execute();
  }

  /**
   * 设置仓库列表
   */
  public void setData(ArrayList<FSPPurchaseInStockwarehouseListModel> warehouses) {
    // Unlike a load, an empty list here changes neither the adapter nor the visibility, although
    // the field is still overwritten.
    this.warehouses = warehouses;
    if (ListUtil.isNotEmptyList(warehouses)) {
      adapter.setDataAndNotify(warehouses);
      recyclerViewPop.setVisibility(View.VISIBLE);
    }
  }

  public void setStatisticsListener(SelectOutOfStorageView.StatisticsListener statisticsListener) {
    this.statisticsListener = statisticsListener;
  }

  /**
   * Callback for a tapped row, carrying the id, warehouse name and kind read from that row's
   * model.
   */
  public interface StatisticsListener {
    void onWarehouseSelected(int id,String name,int kind);
  }
}
