/*
 * Shows a text box that fuzzy-searches suppliers as the user types, lists the matches beneath it
 * and keeps the row the user taps. Each text change goes through the watcher to searchSuppliers,
 * which numbers the request and fetches matches in the background. The reply is applied on the UI
 * thread only if no newer search or tap has happened since. Tapping a row stores it, writes its
 * name back into the box and hides the list, using searchEnabled to keep that write from starting
 * a new search. A separate checkable item flips its checked state on each click.
 */
package com.pririvel.omsapp.view.aftersalescan;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.FuzzyQueryPageModel;
import com.pririvel.omsapp.service.ExExternalReturnGoodsMiners;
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

import java.util.ArrayList;

public class ChangeSupplierView extends LinearLayout {
    @BindView(R.id.et_select_supplier)
    EditText etSelectSupplier;
    @BindView(R.id.recycler_view_pop)
    ZRecyclerView recyclerViewPop;
    /**
     * The last row the user tapped. It is null until a tap, and later typing does not clear it.
     */
    public FuzzyQueryPageModel.RecordsBean selectedRecord;
    @BindView(R.id.ct_remember)
    CheckedTextView ctRemember;

    /**
     * One-shot switch: false means the next text change was made by code and must not search. The
     * watcher sets it back to true as it consumes it.
     */
    private boolean searchEnabled = true;
    /**
     * Number of the latest search. A reply whose number differs is outdated and is dropped.
     */
    private int searchSeq;
    /**
     * Backs the supplier list. Each accepted search reply refills it, and each row's click handler
     * reads the record bound to that row.
     */
    private RecyclerViewBaseAdapter<FuzzyQueryPageModel.RecordsBean, SimpleViewHolder> adapter;

    public ChangeSupplierView(Context context) {
        this(context, null);
    }

    public ChangeSupplierView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChangeSupplierView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_change_supplier, this);
        ButterKnife.bind(this);
        etSelectSupplier.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                String sText = s.toString().trim();

                // Blank or whitespace-only input is not skipped: it still goes out as a search
                // with empty text.
                if (StringUtil.isEmpty(sText)) {
                    sText = "";
                }
                //不允许执行搜索
                if (!searchEnabled) {
                    // Restore the switch before returning, so only this one change is skipped and
                    // the user's next keystroke searches again.
                    searchEnabled = true;
                    return;
                }
                searchSuppliers(sText);
            }
        });

        // 供应商列表
        adapter = new RecyclerViewBaseAdapter<FuzzyQueryPageModel.RecordsBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                View itemView = View.inflate(parent.getContext(), R.layout.item_add_goods_select_supplie_filter_popwindow, null);
                return new SimpleViewHolder(itemView);
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final FuzzyQueryPageModel.RecordsBean record, int position) {
                TextView tvType = (TextView) holder.itemView.findViewById(R.id.pop_type_name);
                RelativeLayout rlLayout = (RelativeLayout) holder.itemView.findViewById(R.id.rl_layout);
                tvType.setText(record.getStoreName());
                // A fresh listener per bind captures this row's record, so a recycled row view
                // always selects what it currently shows.
                rlLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedRecord = record;
                        // Bump the sequence so a search still in flight is treated as outdated and
                        // cannot reopen the list after the choice.
                        searchSeq++;
                        // Must be cleared before setText, because setText runs the watcher at
                        // once. Without it the chosen name would start a new search and show the
                        // list again.
                        searchEnabled = false;
                        etSelectSupplier.setText(selectedRecord.getStoreName());
                        recyclerViewPop.setVisibility(GONE);
                    }
                });
            }
        };
        recyclerViewPop.setAdapter(adapter);
        RecyclerViewUtil.setupVerticalDivided(recyclerViewPop, context.getResources().getColor(R.color.color_gray_d1));
    }

    /**
     * 模糊搜索供应商
     */
    public void searchSuppliers(final String sText) {
        // Each call takes a new number. For example, typing "a" then "ab" sends searches 1 and 2;
        // if reply 1 arrives after that, 1 != 2 and it is dropped.
        final int seq = ++searchSeq;
        ZData.createMiner(ExExternalReturnGoodsMiners.class).fetchFuzzyQueryPage(
                sText,
                50,
                1,
                new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner miner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The compare runs on the UI thread, which is also where the
                                // watcher and row clicks change searchSeq.
                                if (seq != searchSeq) {
                                    return;
                                }
                                ExExternalReturnGoodsMiners.FuzzyQueryPageEntity data = miner.getResponse();
                                FuzzyQueryPageModel dataModel = data.getData();
                                // A reply without a data model leaves the list as it was.
                                if (dataModel == null) {
                                    return;
                                }
                                ArrayList<FuzzyQueryPageModel.RecordsBean> records = dataModel.getRecords();
                                // Non-empty results replace the list and show it. An empty result
                                // hides the list rather than showing it empty.
                                if (ListUtil.isNotEmptyList(records)) {
                                    adapter.setDataAndNotify(records);
                                    recyclerViewPop.setVisibility(VISIBLE);
                                } else {
                                    recyclerViewPop.setVisibility(GONE);
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, final DataMiner.DataMinerError error) {
                        // Errors are not checked against searchSeq, so a failure from an outdated
                        // search still shows its message.
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToastAsync(getContext(), error.getMessage());
                            }
                        });
                        // 已经处理过Error，这边返回false
                        return false;
                    }
                }).execute();
    }

    @OnClick(R.id.ct_remember)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ct_remember) {
            // The view only flips the checked state on each click and never reads it itself.
            ctRemember.setChecked(!ctRemember.isChecked());
        }
    }
}
