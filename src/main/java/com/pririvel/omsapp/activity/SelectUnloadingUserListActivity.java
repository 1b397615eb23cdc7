/*
 * Shows a searchable list of unloading users for one record and returns the chosen user to the
 * caller. createIntent stores the record id, onParseIntent reads it back, and loadUsers sends it
 * with a keyword to the listUnloadingUsers request. Each response replaces the shared users list,
 * which the adapter displays. Tapping a row's checkbox rewrites every model's selected flag so
 * that one user is marked. The confirm button scans users for that flag and returns its uuid and
 * short name as the activity result.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.UnLoadUserListModel;
import com.pririvel.omsapp.service.UnmannedCarMiners2;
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
import com.jalrator.textile.common.activity.TitleBarActivity;

import java.util.ArrayList;

public class SelectUnloadingUserListActivity extends TitleBarActivity {


    /**
     * Record id read from the "id" extra, or 0 when the extra is absent; it is sent with every
     * user query.
     */
    private long recordId;
    @BindView(R.id.recycler_view_pop)
    ZRecyclerView recyclerViewPop;
    @BindView(R.id.et_search)
    EditText etSearch;

    /**
     * Shared by the adapter, the checkbox handler and the confirm button. It is null until the
     * first response is handled, and a response with no data sets it to an empty list rather than
     * null.
     */
    private ArrayList<UnLoadUserListModel> users;
    private RecyclerViewBaseAdapter<UnLoadUserListModel, SimpleViewHolder> adapter;

    /**
     * The id goes under the same "id" key that onParseIntent reads, so the two must change
     * together.
     */
    public static Intent createIntent(Context context, long recordId) {
        Intent i = new Intent(context, SelectUnloadingUserListActivity.class);
        i.putExtra("id", recordId);
        return i;
    }

    private void initRecyclerView() {

        // Each row shows the model's short name and a checkbox that mirrors the model's selected
        // flag. The flag lives on the model, so a recycled row redraws the right state from the
        // data.
        adapter = new RecyclerViewBaseAdapter<UnLoadUserListModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(parent.getContext(), R.layout.item_car_select_address_popwindow, null);
                return new SimpleViewHolder(view);
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final UnLoadUserListModel item, int position) {
                TextView tvCarTitle = (TextView) holder.itemView.findViewById(R.id.tv_title);
                final CheckBox checkBox = holder.itemView.findViewById(R.id.select_get_goods);
                tvCarTitle.setText(item.getShortName());
                checkBox.setChecked(item.isSelected());
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // single choice: only the clicked user stays selected
                        for (UnLoadUserListModel model : users) {
                            // Every model whose id matches the clicked item is marked, so
                            // duplicate ids in one response would leave several rows checked.
                            if (model.getUnLoadUserId() == item.getUnLoadUserId()) {
                                model.setSelected(true);
                            } else {
                                model.setSelected(false);
                            }

                        }
                        // Rebinds every row, so the box that was checked before is cleared on
                        // screen as well.
                        notifyDataSetChanged();


                    }
                });
            }
        };
        recyclerViewPop.setAdapter(adapter);
        RecyclerViewUtil.setupVerticalDivided(recyclerViewPop, getResources().getColor(R.color.color_gray_d1));

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void onParseIntent(Intent intent) {
        // A missing extra gives 0, which is still sent as the record id.
        recordId = intent.getLongExtra("id", 0);

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_unloading_user_list);
        ButterKnife.bind(this);
        setTitle("选择送货用户");
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                String search = StringUtil.trimOrNull(textView.getText().toString());
                // Only the search action is consumed. Other editor actions return false, so their
                // normal handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    loadUsers(search);
                    KeyboardUtil.hideKeyboard(etSearch);
                    return true;
                }
                return false;
            }
        });

        // The first load uses an empty keyword, so the record's users are listed before any search
        // is made.
        loadUsers("");
        initRecyclerView();
    }

    @OnClick({R.id.tv_sure})
    public void onViewClicked(View view) {
        // This handler is bound only to tv_sure, so this check only guards that one id.
        if (view.getId() == R.id.tv_sure) {
            UnLoadUserListModel canSelected = null;
            if (ListUtil.isNotEmptyList(users)) {

                // If more than one model were flagged, the last one in list order would be
                // returned.
                for (UnLoadUserListModel user : users) {
                    if (user != null && user.isSelected()) {
                        canSelected = user;
                    }

                }
            }
            if (canSelected != null) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The model's uuid, not the unLoadUserId used for selection, is returned under the
                // deliveryUserId key.
                bundle.putSerializable("deliveryUserId", canSelected.getUuid());
                bundle.putSerializable("shortName", canSelected.getShortName());
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                // Reached when nothing is selected, including when the list is empty or not yet
                // loaded; the activity stays open.
                ToastUtil.showToast(SelectUnloadingUserListActivity.this, "请选择送货用户");
            }
        }
    }

    /**
     * Sends the record id and the keyword as request parameters. The result is applied on the UI
     * thread.
     */
    public void loadUsers(String keyword) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("keyWord", keyword);
        params.put("id", recordId);
        ZData.createMiner(UnmannedCarMiners2.class)
                .listUnloadingUsers
                        (params, new DataMiner.DataMinerObserver() {
                            @Override
                            public void onDataSuccess(final DataMiner dataMiner) {
                                // The list and the adapter are updated on the UI thread, where
                                // RecyclerView changes must happen.
                                TaskUtil.runOnUiThread(new Runnable() {
                                     @Override
                                     public void run() {
                                         UnmannedCarMiners2.UnloadingUserListEntity userList = (UnmannedCarMiners2.UnloadingUserListEntity) dataMiner.getResponse();
                                       // Each response replaces users wholesale, so selection
                                       // flags from an earlier search are not carried over. An
                                       // empty result clears the adapter's rows.
                                       users = userList.getData();
                                         if (users == null) {
                                           users = new ArrayList<>();
                                         }
                                         adapter.setDataAndNotify(users);

                                     }
                                 }
                                );
                            }

                            @Override
                            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                                // On an error, users and the adapter keep their previous contents.
                                return false;
                            }
                        })
                .setShowLoading(false).execute();


    }
}
