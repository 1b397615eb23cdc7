/*
 * Shows the items still waiting to be counted as a tree, with a header total, and lets the user
 * narrow the list to one store picked from a fuzzy search. Typing in the search box calls
 * searchStores, whose matches fill a popup list. Tapping a match stores its id in supplierId and
 * calls loadInventory, which requests the waiting list with that filter and rebuilds the shared
 * nodes list that the tree adapter draws from. The text watcher, the popup click handler and both
 * loaders share isAllowInputText and supplierId, so the order in which they update those fields
 * matters. Every response callback applies its result through TaskUtil.runOnUiThread.
 */
package com.pririvel.omsapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.FuzzyQueryPageModel;
import com.pririvel.omsapp.model.WaitCountListItemModel;
import com.pririvel.omsapp.model.WaitCountListStoreModel;
import com.pririvel.omsapp.service.ExExternalReturnGoodsMiners;
import com.pririvel.omsapp.service.FSPInventoryMiners;
import com.pririvel.omsapp.view.fspInventory.InventoryNumRecyclerAdapter;
import com.pririvel.omsapp.view.fspInventory.InventoryNumViewDataUtil;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.ui.treerecycler.Node;

import java.util.ArrayList;
import java.util.List;

/**
 * description：待清点数量列表
 */
public class InventoryNumListActivity extends TitleBarActivity {


    @BindView(R.id.tv_totle_num)
    TextView tvTotleNum;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.recycler_view_pop)
    ZRecyclerView recyclerViewPop;
    @BindView(R.id.recycler_view)
    ZRecyclerView recyclerView;


    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.ll_layout_taking_Tip)
    LinearLayout llLayoutTakingTip;
    @BindView(R.id.content)
    FrameLayout content;
    /**
     * 搜索框文字变化时是否触发搜索 true 触发 ，false 不触发（选中仓库后程序设置文字时）
     */
    private boolean isAllowInputText = true;
    /**
     * The store record last picked from the popup; it is only read inside the click handler that
     * assigns it.
     */
    FuzzyQueryPageModel.RecordsBean selectData;
    /**
     * Store id used as the supplierId filter. The value 0 means no filter, so loadInventory sends
     * an empty map. Every text change in the search box resets it to 0.
     */
    private int supplierId;
    /**
     * Adapter for the popup of fuzzy-search matches; each non-empty search result replaces its
     * rows.
     */
    private RecyclerViewBaseAdapter<FuzzyQueryPageModel.RecordsBean, SimpleViewHolder> popAdapter;

    //接口数据
    public List<Node<String, WaitCountListItemModel>> nodes = new ArrayList<>();
    /**
     * Draws the nodes list. The activity refills that same list instance in place and passes it
     * back through setNodes.
     */
    private InventoryNumRecyclerAdapter adapter;


    @Override
    protected void onParseIntent(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory_num_list);
        setTitle("待清点数量");
        ButterKnife.bind(this);
        // The first load runs with supplierId still 0, so it requests the unfiltered list.
        loadInventory();
        //search根据输入当前仓库名字 查找仓库
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (null == editable) {
                    return;
                }
                String content = editable.toString().trim();
                // Any edit drops the store filter first. The popup click handler restores it only
                // after its own setText, so the order of steps there matters.
                supplierId = 0;
                if (StringUtil.isEmpty(content)) {
                    content = "";
                }
                // A false flag means a popup selection set the text, not the user's typing. The
                // flag is consumed by resetting it to true, and no search starts, so picking a
                // store does not reopen the popup with its own match.
                if (!isAllowInputText) {
                    isAllowInputText = true;
                } else {
                    searchStores(content);
                }

            }
        });

        //仓库搜索结果弹出列表
        popAdapter = new RecyclerViewBaseAdapter<FuzzyQueryPageModel.RecordsBean, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int itemViewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_add_goods_select_supplie_filter_popwindow, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, FuzzyQueryPageModel.RecordsBean item, int position) {
                // Each row shows the store name, and tapping its container selects that store.
                TextView store = (TextView) holder.itemView.findViewById(R.id.pop_type_name);
                RelativeLayout relativeLayout = holder.itemView.findViewById(R.id.rl_layout);
                store.setText(item.getStoreName());
                relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectData = item;
                        // The flag is lowered before setText so the watcher skips the search.
                        // supplierId is assigned after setText because the watcher zeroes it;
                        // swapping the two lines would reload the unfiltered list.
                        isAllowInputText = false;
                        etSearch.setText(selectData.getStoreName());
                        supplierId = selectData.getStoreId();
                        recyclerViewPop.setVisibility(View.GONE);
                        // Reloads the waiting list filtered by the chosen store.
                        loadInventory();
                    }
                });

            }
        };
        recyclerViewPop.setAdapter(popAdapter);
        RecyclerViewUtil.setupVerticalDivided(recyclerViewPop, getResources().getColor(R.color.color_gray_d1));


        // The tree adapter holds the same nodes list that loadInventory later clears and refills.
        adapter = new InventoryNumRecyclerAdapter(this, nodes);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

    }

    //调用接口获取待清点列表
    public void loadInventory() {
        //传入supplierId
        final ArrayMap<String, Object> map = new ArrayMap<>();
        // Only a nonzero id is put in the map, so the default 0 sends no supplierId key at all.
        if (supplierId != 0) {
            map.put("supplierId", supplierId);
        }
        ZData.createMiner(FSPInventoryMiners.class).getWaitCountList(map, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner miner, final DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On failure the tip layout appears. Its OK button hides the tip and
                        // retries, using whatever supplierId holds at the moment of the tap.
                        llLayoutTakingTip.setVisibility(View.VISIBLE);
                        tvOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                llLayoutTakingTip.setVisibility(View.GONE);
                                loadInventory();
                            }
                        });
                    }
                });


                return false;
            }

            @Override
            public void onDataSuccess(DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Sums countNum across stores for the header. For example, two stores with
                        // 3 and 5 items show "待清点总数: 8".
                        FSPInventoryMiners.WaitCountListEntity entity = (FSPInventoryMiners.WaitCountListEntity) miner.getResponse();
                        ArrayList<WaitCountListStoreModel> data = entity.getData();
                        if (ListUtil.isNotEmptyList(data)) {
                            int totleNum = 0;
                            if (ListUtil.isNotEmptyList(data)) {
                                for (WaitCountListStoreModel store : data) {
                                    totleNum += store.getCountNum();
                                }
                            }
                            tvTotleNum.setText("待清点总数: " + totleNum);

                            // nodes is cleared before fillNodes so the tree holds only the latest
                            // response, and the same list is then handed back to the adapter.
                            nodes.clear();
                            InventoryNumViewDataUtil.fillNodes(nodes, data);
                            adapter.setNodes(nodes);
                        } else {
                            // An empty or null result empties the tree and shows a total of 0.
                            tvTotleNum.setText("待清点总数: " + 0);
                            nodes.clear();
                            adapter.setNodes(nodes);
                        }
                    }
                });

            }
        }).with(this).execute();
    }

    /**
     * 搜索仓库
     *
     * @param content
     */
    public void searchStores(String content) {
        // An empty query hides the popup and drops the filter, then reloads the full list instead
        // of querying stores.
        if (StringUtil.isEmpty(content)) {
            recyclerViewPop.setVisibility(View.GONE);
            supplierId = 0;
            loadInventory();
            return;
        }
        // Fuzzy store query for the typed text. Its result only drives the popup and never changes
        // supplierId.
        ZData.createMiner(ExExternalReturnGoodsMiners.class).fetchFuzzyQueryPage(content, 50, 1, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FuzzyQueryPageModel data = ((ExExternalReturnGoodsMiners.FuzzyQueryPageEntity) miner.getResponse()).getData();
                        // If the response has no data object, the popup keeps its current
                        // visibility.
                        if (data != null) {
                            ArrayList<FuzzyQueryPageModel.RecordsBean> records = data.getRecords();
                            if (ListUtil.isNotEmptyList(records)) {
                                //已经输入搜索框内容才显示
                                if (StringUtil.isNotEmpty(etSearch.getText().toString().trim())) {
                                    popAdapter.setDataAndNotify(records);
                                    recyclerViewPop.setVisibility(View.VISIBLE);
                                } else {
                                    recyclerViewPop.setVisibility(View.GONE);
                                }
                            } else {
                                recyclerViewPop.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(final DataMiner miner, final DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A search failure shows the error message as a toast and leaves the popup
                        // as it was.
                        ToastUtil.showToastAsync(InventoryNumListActivity.this, error.getMessage());
                    }
                });
                return false;
            }
        }).execute();
    }



    @Override
    protected void onInitView(Bundle state) {

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }
}
